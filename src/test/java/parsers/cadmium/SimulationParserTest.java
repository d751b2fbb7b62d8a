package parsers.cadmium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import components.parsing.ISimulationParser;
import components.simulation.Structure;
import example.Example;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Tests of the irregular and the glenn simulation parsers on the sample inputs.
 */
class SimulationParserTest {

	static final ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);

	/**
	 * Returns the parser of the <format>.
	 */
	static ISimulationParser Parser (String format) {
		return format.equals("glenn") ? new parsers.cadmium.glenn.SimulationParser() : new parsers.cadmium.irregular.SimulationParser();
	}

	/**
	 * Returns the files of the sample input of the <format>.
	 */
	static HashMap<String, byte[]> Files (String format) throws Exception {
		return Example.ReadFolder(Path.of("src/test/resources", format));
	}

	/**
	 * Each parser detects its own format and not the other, then parses the models and messages.
	 */
	@ParameterizedTest
	@CsvSource({ "irregular, glenn", "glenn, irregular" })
	void ParsesItsOwnFormat (String own, String other) throws Exception {
		ISimulationParser parser = Parser(own);
		HashMap<String, byte[]> files = Files(own);
		assertTrue(parser.Detect(files));
		assertFalse(parser.Detect(Files(other)));

		Structure structure = parser.ParseStructure(files);
		String c1 = "{\"id\": \"c1\", \"type\": \"ATOMIC\", \"template\": \"[\\\"a\\\",\\\"b\\\"]\"}";
		String c2 = c1.replace("c1", "c2");
		assertEquals(mapper.readTree("""
			{"info": {"name": "messages.log", "simulator": "Cadmium", "type": "Irregular Cell-DEVS"},
			"models": [%s, %s]}""".formatted(c1, c2)), mapper.valueToTree(structure));
		assertEquals(mapper.readTree("""
			{"timesteps": ["0", "1"], "messages": [{"timestep": 0, "model": %s, "values": "1,2"},
			{"timestep": 0, "model": %s, "values": "3,4"}, {"timestep": 1, "model": %s, "values": "5,6"}]}
			""".formatted(c1, c2, c1)), mapper.valueToTree(parser.ParseResults(structure, files)));
	}

	/**
	 * Neither parser detects files without a message log, or a log whose third line names std::vector.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "irregular", "glenn" })
	void DetectsNoOtherLog (String format) throws Exception {
		HashMap<String, byte[]> files = Files(format);
		String log = new String(files.remove("messages.log"), StandardCharsets.UTF_8);
		assertFalse(Parser(format).Detect(files));

		files.put("messages.log", log.replace("cell_ports_def", "std::vector<int>").getBytes(StandardCharsets.UTF_8));
		assertFalse(Parser(format).Detect(files));
	}
}
