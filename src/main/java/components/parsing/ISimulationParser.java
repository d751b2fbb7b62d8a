package components.parsing;

import components.simulation.Messages;
import components.simulation.Structure;

import java.io.IOException;
import java.util.HashMap;

/**
 * Interface of a parser that reads the result files of one simulator format.
 */
public interface ISimulationParser {

	/**
	 * Retrieves metadata for the simulation contained in <files> and stores it in <structure>.
	 */
	void SetInfo (Structure structure, HashMap<String, byte[]> files);

	/**
	 * Parses the structure of the model represented by <files>.
	 */
	Structure ParseStructure (HashMap<String, byte[]> files) throws IOException;

	/**
	 * Parses the messages from the <files> using the <structure>.
	 */
	Messages ParseResults (Structure structure, HashMap<String, byte[]> files) throws IOException;

	/**
	 * Detects if the <files> match the parser format.
	 */
	Boolean Detect (HashMap<String, byte[]> files) throws IOException;
}
