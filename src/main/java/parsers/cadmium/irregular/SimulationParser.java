package parsers.cadmium.irregular;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import components.parsing.ISimulationParser;
import components.simulation.Message;
import components.simulation.Messages;
import components.simulation.Model;
import components.simulation.Structure;
import components.simulation.StructureInfo;
import components.utilities.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Simulation parser class for Cadmium's Irregular CellDEVS log file.
 */
public class SimulationParser implements ISimulationParser {
	
	/**
	 * Retrieves metadata for the simulation contained in <files> and stores it in <structure>.
	 */
	@Override
	public void SetInfo (Structure structure, HashMap<String, byte[]> files) {
		String name = Helper.FindName(files, "message");
		StructureInfo info = new StructureInfo(name, "Cadmium", "Irregular Cell-DEVS");
		structure.setInfo(info);
	}

	/**
	 * Parses the structure of the model represented by <files>.
	 */
	@Override
	public Structure ParseStructure (HashMap<String, byte[]> files)  throws IOException {

		// Setting structure information
		Structure structure = new Structure();
		SetInfo(structure, files);

		// Parsing JSON file
		InputStream json = Helper.FindFileStream(files, ".json");
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = mapper.readTree(json);
		json.close();

		// Getting properties
		Iterator<JsonNode> props = node.get("fields").elements();
		List<String> fieldList = new ArrayList<String>();
		while (props.hasNext())
			fieldList.add("\"" + props.next().asText() + "\"");

		// Building the message template from the field names
		String template = "[" + String.join(",", fieldList) + "]";

	    // Getting cells from file
		// Cell ids are the keys of the "cells" object. If "cells" were an array, no cells would be
		// added.
		Iterator<String> cellKeys = node.get("cells").fieldNames();
		List<String> cellList = new ArrayList<String>();
		while (cellKeys.hasNext())
			cellList.add(cellKeys.next());

		// Parsing each cell
		for (String cell: cellList) {
			Model model = new Model(cell, Model.Type.ATOMIC, template);
			structure.AddModel(model);
		}

		return structure;
	}
	
	/**
	 * Parses the messages from the <files> using the <structure>.
	 */
	@Override
	public Messages ParseResults (Structure structure, HashMap<String, byte[]> files) throws IOException {

		InputStream log = Helper.FindFileStream(files, "message");
		Messages output = new Messages();
		List<Message> messages = new ArrayList<Message>();

		Helper.ReadFile(log, l -> {
			// Message
			if (l.startsWith("["))
			{
				int i = l.indexOf('{') + 1;
		    	int j = l.indexOf('}') - 1;
		    	// Only the text from after the first '{' up to two characters before the first '}'
		    	// is kept, then split on ';'. For "{c1;<1,2>}" this gives "c1" and "<1,2", and
		    	// values become "1,2". A line without ';' fails on content[1].
		    	String[] content = Stream.of( l.substring(i, j).split(";")).map(s -> s.trim()).toArray(String[]::new);
		    	String name = content[0];
		    	String values = content[1].substring(1);
		    	// At this point the timesteps still include the leading non-message line.
		    	// Subtracting two maps messages after the first timestep to index 0.
		    	messages.add(new Message(output.getTimesteps().size() - 2, structure.FindNode(name), values));
			}
			// Timestep
			else   
			{
				output.getTimesteps().add(l);
			}
		});
		log.close();
		// This drops that leading line. It throws if the log held no non-message line.
		output.getTimesteps().remove(0);
		output.setMessages(messages);

		return output;
	}

	/**
	 * Detects if the <files> match the parser format.
	 */
	@Override
	public Boolean Detect(HashMap<String, byte[]> files) throws IOException {

		InputStream messages = Helper.FindFileStream(files, "message");
		if (messages == null) return false;

		List<String> lines = Helper.ReadNLines(messages, 3);
		messages.close();

		// The log needs at least three lines, and the third must name cadmium::celldevs without
		// std::vector.
		if (!lines.get(2).contains("cadmium::celldevs") || lines.get(2).contains("std::vector"))
			return false;

		InputStream json = Helper.FindFileStream(files, ".json");
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = mapper.readTree(json);
		json.close();

		// This is the exact opposite of the glenn parser's check.
		return !node.has("scenario");

	}
}
