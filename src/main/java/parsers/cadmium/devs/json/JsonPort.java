package parsers.cadmium.devs.json;

/**
 * Class representing a port in the alternative message parser for Cadmium DEVS models.
 */
public class JsonPort {
	
	/**
	 * Name of the port.
	 */
	public String name;
	
	/**
	 * Type of the messages in the port.
	 */
	public String message_type;
	
	/**
	 * Kind of the port ("in" or "out").
	 */
	public String port_kind;
	
	/**
	 * Returns the type of the port.
	 * @return "output" or "input", depending on the port kind
	 */
	public String getType() {
		if (port_kind.equals("out"))
			return "output";
		else if (port_kind.equals("in"))
			return "input";
		
		// Any kind other than "in" or "out" raises an Error rather than an exception. A null kind
		// fails earlier, on equals.
		throw new Error("Unrecognized type for port." );
	}
	
	/**
	 * Returns the name of the port.
	 * @return the port name
	 */
	public String getName() {
		return name;
	}
}
