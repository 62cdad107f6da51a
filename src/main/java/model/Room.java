package model;

import java.util.ArrayList;

/**
 * Holds a room's id, name, image name and its devices in display order.
 */
public class Room {

	private int id;
	private String name;
	private String image;
	private ArrayList<Device> devices;

	public Room(int id, String name, String image, ArrayList<Device> devices) {
		this.id = id;
		this.name = name;
		this.image = image;
		// Keeps the caller's list itself, so later changes through either reference show in both.
		this.devices = devices;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Returns the live list, so callers can change the room's devices through it.
	 */
	public ArrayList<Device> getDevices() {
		return devices;
	}

	/**
	 * Throws IndexOutOfBoundsException when i is outside 0 to size - 1, as ArrayList.get does.
	 */
	public Device getDeviceAt(int i) {
		return devices.get(i);
	}

	public void add(Device d) {
		devices.add(d);
	}

	/**
	 * Devices after pos move down one index.
	 */
	public void removeAt(int pos) {
		devices.remove(pos);
	}
}
