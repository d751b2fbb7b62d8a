package components.simulation;

import java.util.ArrayList;
import java.util.List;

/**
 * Structure of a simulation: its metadata and its models, in order.
 */
public class Structure {

	private StructureInfo info;
	private List<Model> models = new ArrayList<Model>();

	/**
	 * Sets the metadata of the simulation.
	 */
	public void setInfo (StructureInfo info) {
		this.info = info;
	}

	/**
	 * Adds <model> after the models already held.
	 */
	public void AddModel (Model model) {
		models.add(model);
	}

	/**
	 * Returns the model whose id is <name>, or null if none is.
	 */
	public Model FindNode (String name) {
		for (Model model: models)
			if (model.getId().equals(name))
				return model;

		return null;
	}
}
