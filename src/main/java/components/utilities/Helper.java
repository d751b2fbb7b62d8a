package components.utilities;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/**
 * Static helpers over the result files, a map of file name to bytes.
 */
public class Helper {

	/**
	 * Returns the name of a file of <files> whose name contains <key>, or null if none does.
	 */
	public static String FindName (HashMap<String, byte[]> files, String key) {
		for (String name: files.keySet())
			if (name.contains(key))
				return name;

		return null;
	}

	/**
	 * Returns a stream over the file of <files> whose name contains <key>, or null if none does.
	 */
	public static InputStream FindFileStream (HashMap<String, byte[]> files, String key) {
		String name = FindName(files, key);
		return name == null ? null : new ByteArrayInputStream(files.get(name));
	}

	/**
	 * Hands each line of <stream>, in order, to <consumer>.
	 */
	public static void ReadFile (InputStream stream, Consumer<String> consumer) throws IOException {
		Reader(stream).lines().forEach(consumer);
	}

	/**
	 * Returns the first <n> lines of <stream>, or fewer if it has fewer.
	 */
	public static List<String> ReadNLines (InputStream stream, int n) throws IOException {
		BufferedReader reader = Reader(stream);
		List<String> lines = new ArrayList<String>();
		String line;
		while (lines.size() < n && (line = reader.readLine()) != null)
			lines.add(line);

		return lines;
	}

	/**
	 * Returns a reader over the UTF-8 text of <stream>.
	 */
	private static BufferedReader Reader (InputStream stream) {
		return new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}
}
