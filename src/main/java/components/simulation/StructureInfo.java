package components.simulation;

/**
 * Metadata of a simulation: its name, the simulator and the type of model.
 */
public class StructureInfo {

	private String name;
	private String simulator;
	private String type;

	/**
	 * Creates the metadata from the simulation <name>, its <simulator> and its model <type>.
	 */
	public StructureInfo (String name, String simulator, String type) {
		this.name = name;
		this.simulator = simulator;
		this.type = type;
	}
}
