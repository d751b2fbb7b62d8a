package components.simulation;

/**
 * Model of a simulation, such as one cell of a Cell-DEVS model.
 */
public class Model {

	/**
	 * Kind of model.
	 */
	public enum Type { ATOMIC }

	private String id;
	private Type type;
	private String template;

	/**
	 * Creates a model from its <id>, its <type> and the <template> of its messages.
	 */
	public Model (String id, Type type, String template) {
		this.id = id;
		this.type = type;
		this.template = template;
	}

	/**
	 * Returns the id of the model.
	 */
	public String getId () {
		return id;
	}
}
