package example;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import components.parsing.ISimulationParser;
import components.simulation.Structure;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.stream.Stream;

/**
 * Example that finds the parser of a folder of result files and prints what it parses.
 */
public class Example {

	/**
	 * Reads the folder <args[0]>, asks each parser whether it detects the files, and prints the
	 * name of the first that does, then the structure and the messages that it parses.
	 */
	public static void main (String[] args) throws IOException {
		HashMap<String, byte[]> files = ReadFolder(Path.of(args[0]));
		ISimulationParser[] parsers = { new parsers.cadmium.irregular.SimulationParser(), new parsers.cadmium.glenn.SimulationParser() };
		ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY).enable(SerializationFeature.INDENT_OUTPUT);

		for (ISimulationParser parser: parsers) {
			if (parser.Detect(files)) {
				System.out.println("Parsed by " + parser.getClass().getName());
				Structure structure = parser.ParseStructure(files);
				System.out.println(mapper.writeValueAsString(structure));
				System.out.println(mapper.writeValueAsString(parser.ParseResults(structure, files)));
				return;
			}
		}

		System.out.println("No parser detects the files in " + args[0]);
	}

	/**
	 * Returns the files of <folder> as a map of file name to bytes.
	 */
	public static HashMap<String, byte[]> ReadFolder (Path folder) throws IOException {
		HashMap<String, byte[]> files = new HashMap<String, byte[]>();
		try (Stream<Path> paths = Files.list(folder)) {
			for (Path path: paths.filter(Files::isRegularFile).toList())
				files.put(path.getFileName().toString(), Files.readAllBytes(path));
		}

		return files;
	}
}
