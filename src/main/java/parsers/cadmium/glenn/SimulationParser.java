/*
 * Reads a Cadmium cell-DEVS run. ParseStructure builds one atomic model per element of the JSON
 * "cells", each sharing a message template built from the JSON "fields". ParseResults then splits
 * the message log into timesteps and messages attached to those models by name. A structure from
 * ParseStructure is needed first, since ParseResults resolves names through structure.FindNode.
 */
package parsers.cadmium.glenn;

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

public class SimulationParser implements ISimulationParser  {

	@Override
	public void SetInfo (Structure structure, HashMap<String, byte[]> files) {
		String name = Helper.FindName(files, "message");
		StructureInfo info = new StructureInfo(name, "Cadmium", "Irregular Cell-DEVS");
		structure.setInfo(info);
	}

	@Override
	public Structure ParseStructure (HashMap<String, byte[]> files)  throws IOException {

		Structure structure = new Structure();
		SetInfo(structure, files);

		InputStream json = Helper.FindFileStream(files, ".json");
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = mapper.readTree(json);
		json.close();

		List<String> fields = new ArrayList<String>();
		// Each field name is quoted, so fields a and b give the template ["a","b"].
		node.get("fields").forEach(f -> fields.add("\"" + f.asText() + "\""));

		String template = "[" + String.join(",", fields) + "]";

		Iterator<JsonNode> cells = node.get("cells").elements();
		while (cells.hasNext()) {
			// Every element of "cells" must carry a "cell_id", whose text becomes the model name.
			String id = cells.next().get("cell_id").asText();
			Model model = new Model(id, Model.Type.ATOMIC, template);
			structure.AddModel(model);
		}

		return structure;
	}
	
	@Override
	public Messages ParseResults (Structure structure, HashMap<String, byte[]> files) throws IOException {

		InputStream log = Helper.FindFileStream(files, "message");
		Messages output = new Messages();
		List<Message> messages = new ArrayList<Message>();

		Helper.ReadFile(log, l -> {
			if (l.startsWith("[")){
				// The text between the braces, minus its last character, is split on ';' and
				// trimmed; the first part is the model name, the second part minus its first
				// character is the values.
				int i = l.indexOf('{') + 1;
				int j = l.indexOf('}') - 1;
				String[] content = Stream.of( l.substring(i, j).split(";")).map(s -> s.trim()).toArray(String[]::new);
				String name = content[0];
				String values = content[1].substring(1);
				messages.add(new Message(output.getTimesteps().size() - 2, structure.FindNode(name), values));
			}
			else{
				output.getTimesteps().add(l);
			}
		});
		log.close();
		output.getTimesteps().remove(0);
		output.setMessages(messages);

		return output;
	}

	@Override
	public Boolean Detect(HashMap<String, byte[]> files) throws IOException {

		InputStream messages = Helper.FindFileStream(files, "message");
		if (messages == null) return false;

		List<String> lines = Helper.ReadNLines(messages, 3);
		messages.close();

		// Requires at least three log lines, since index 2 is read unchecked.
		if (!lines.get(2).contains("cadmium::celldevs") || lines.get(2).contains("std::vector")) {
			return false;
		}

		InputStream json = Helper.FindFileStream(files, ".json");
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node = mapper.readTree(json);
		json.close();

		// A "scenario" key is what selects this parser; the irregular parser requires its absence.
		return node.has("scenario");
	}
}
