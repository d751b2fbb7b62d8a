package components.simulation;

/**
 * Message emitted by a model at a timestep.
 */
public class Message {

	private int timestep;
	private Model model;
	private String values;

	/**
	 * Creates a message from the index of its <timestep>, the <model> that emits it and its <values>.
	 */
	public Message (int timestep, Model model, String values) {
		this.timestep = timestep;
		this.model = model;
		this.values = values;
	}
}
