package components.simulation;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of a simulation: its timesteps and the messages emitted at them.
 */
public class Messages {

	private List<String> timesteps = new ArrayList<String>();
	private List<Message> messages = new ArrayList<Message>();

	/**
	 * Returns the timesteps, as a list that can be changed.
	 */
	public List<String> getTimesteps () {
		return timesteps;
	}

	/**
	 * Sets the messages of the simulation.
	 */
	public void setMessages (List<Message> messages) {
		this.messages = messages;
	}
}
