package parsers.cadmium.devs.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

/**
 * Tests of a port read from JSON.
 */
class JsonPortTest {

	/**
	 * The port kind gives the type, and a kind other than "in" or "out" throws an Error.
	 */
	@Test
	void GivesTypeOfKind () throws Exception {
		JsonPort port = new ObjectMapper().readValue("{\"name\": \"out1\", \"message_type\": \"int\", \"port_kind\": \"out\"}", JsonPort.class);
		assertEquals("output", port.getType());
		assertEquals("out1", port.getName());

		port.port_kind = "in";
		assertEquals("input", port.getType());
		port.port_kind = "inout";
		assertThrows(Error.class, port::getType);
	}
}
