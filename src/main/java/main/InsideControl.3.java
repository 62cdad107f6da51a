package main;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;
import devices.DevicesTools;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import model.Device;
import model.Project;
import model.Room;

import rooms.RoomPanel;
import rooms.RoomsPanel;
import rooms.RoomsTools;

public class InsideControl {

	// OBJECTS
	public static Project house;
	public static RoomsTools roomtools;
	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	public static DevicesTools devicetools;
	public static DevicesPanel devicespanel;
	public static DeviceInformation deviceinfo;
	
	// VARS
	public static int roomselected = 99;
	/**
	 * roomselected above and deviceselected use 99 to mean nothing is selected, and every handler
	 * checks for it. So 99 is never treated as a real index, and a project with 100 or more rooms
	 * or devices would collide with it.
	 */
	public static int deviceselected = 99;
	public static int language = 99;

	// MESSAGES
	public static ResourceBundle mess;
	
	/* INITIALIZATION */

	public static void initTools() {
		// ROOMS DUPLICATE BUTTON
		roomtools.duplicate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// CREATING COPY OF ROOMS AND DEVICES
				String origname = roominfo.roomname.getText();
				String newname = origname + " (2)";
				Room newroom = new Room(newname);
				// The new room id is the current room count, so it matches the index it gets when
				// appended below. For example, with 3 rooms the new room gets id 3.
				int oldid = house.getRooms().size() - 1;
				int newid = oldid + 1;
				newroom.setId(newid);
				newroom.setImage(InsideControl.roominfo.roomiconpanel
						.getNameSelected());
				// Devices are copied from the room at roomselected, so a room must be selected.
				// The new name and icon come from the info panel, not from the stored room.
				ArrayList<Device> deviceslist = house.getRoomAt(
						InsideControl.roomselected).getDevices();
				for (int i = 0; i < deviceslist.size(); i++) {
					String devicename = deviceslist.get(i).getName();
					int type = deviceslist.get(i).getType();
					// Device ids are kept as they are, since they are positions inside their own
					// room and the copy keeps the same order.
					int devid = deviceslist.get(i).getId();
					String extra = deviceslist.get(i).getExtra();
					String comments = deviceslist.get(i).getDescription();
					boolean favourite = deviceslist.get(i).isFavourite();
					Device device = new Device(devicename, type);
					device.setId(devid);
					device.setExtra(extra);
					device.setDescription(comments);
					device.setAutoAddress(deviceslist.get(i).isAutoAddress());
					device.setLocation(deviceslist.get(i).getLocation());
					device.setIp(deviceslist.get(i).getIp());
					device.setPort(deviceslist.get(i).getPort());
					device.setFavourite(favourite);
					
					// KNX COUNT ADDRESSES
					if (favourite) {
						int tco = deviceslist.get(i).getEntity();
						device.setEntity(tco);
						int area = deviceslist.get(i).getArea();
						device.setArea(area);
						int line = deviceslist.get(i).getLine();
						device.setLine(line);
						int address = deviceslist.get(i).getAddress();
						device.setAddress(address);
						int addressbit = deviceslist.get(i).getAddressBit();
						device.setAddressBit(addressbit);
					}					
					newroom.addDevice(device, house);					
				}
				house.getRooms().add(newroom);
				RoomPanel roompanel = new RoomPanel(
						InsideControl.roomselected + 1);
				roompanel.setRoomName(newname);
				roompanel.num.setText(deviceslist.size() + " "
						+ InsideControl.mess.getString("STR_DEVICES"));
				roompanel.setIconBlack(InsideControl.roominfo.roomiconpanel
						.getNameSelected());
				roompanel.addListenerToComp(roompanel);
				InsideControl.roomspanel.addPanel(roompanel);
				int lastindex = (InsideControl.roomspanel.getComponentCount() - 1);
				RoomPanel lastpanel = (RoomPanel) InsideControl.roomspanel
						.getComponent(lastindex);
				// Clear the highlight on the new panel, then on every panel, then select it, so
				// that exactly one room panel stays highlighted.
				lastpanel.unSelectPanel();
				InsideControl.roomspanel.cancelSelection();
				lastpanel.selectPanel();
				
				// From here on, lookups use the new room through the id of its panel.
				InsideControl.roomselected = lastpanel.getId();

				// REFRESH Room INFO FIELDS
				InsideControl.devicespanel.removeAll();
				InsideControl.devicetools.numroomdevices
						.setText(String
								.valueOf(InsideControl.house
										.getRoomAt(InsideControl.roomselected)
										.getDevices().size()));
				int devarea = house.calculateArea(InsideControl.roomselected);
				// The area fields are enabled and filled only when calculateArea returns a
				// positive value; otherwise they keep their previous state.
				if (devarea > 0) {
					InsideControl.devicetools.arealabel.setEnabled(true);
					InsideControl.devicetools.areafield.setText(String
							.valueOf(devarea));
					InsideControl.devicetools.areafield.setEnabled(true);
				}

				InsideControl.saveProjectState(InsideControl.house);
			}
		});
	
		// ROOMS DOWN BUTTON
		roomtools.down.addActionListener(new ActionListener() {
			// The first check rejects the last room, which has nowhere to move down. The second
			// excludes the 99 "no selection" value.
			public void actionPerformed(ActionEvent e) {
				if (InsideControl.roomselected < InsideControl.house.getRooms()
						.size() - 1) {
					if (InsideControl.roomselected != 99) {
						System.out.println("ROOM TOOLS: DOWN");
						Room selected = InsideControl.house.getRoomAt(InsideControl.roomselected);
						Room switched = InsideControl.house.getRoomAt(InsideControl.roomselected + 1);

						// SWITCHING ROOMS
						InsideControl.house.getRooms().set(InsideControl.roomselected, switched);
						InsideControl.house.getRooms().set(InsideControl.roomselected + 1, selected);
						int aux = InsideControl.house.getRoomAt(InsideControl.roomselected).getId();
						InsideControl.house.getRoomAt( InsideControl.roomselected).setId(InsideControl.house.getRoomAt(InsideControl.roomselected + 1).getId());
						InsideControl.house.getRoomAt(InsideControl.roomselected + 1).setId(aux);

						// REFRESH ROOM INFO PANEL
						InsideControl.roominfo.roomname.setText(InsideControl.house.getRoomAt(InsideControl.roomselected + 1).getName());
						InsideControl.roominfo.setIcon(InsideControl.house.getRoomAt(InsideControl.roomselected + 1).getImage());
						// The panels are not reordered; each panel at index i is relabelled from
						// room i. This relies on the panel count and order matching the room list.
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel auxpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(i));
							auxpanel.setRoomName(InsideControl.house.getRoomAt(i).getName());
							auxpanel.setIconBlack(InsideControl.house.getRoomAt(i).getImage());
							auxpanel.num.setText(InsideControl.house.getRoomAt(i).getDevices().size() + InsideControl.mess.getString("STR_DEVICES"));
						}
						
						// SELECTING NEW ROOM
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel z = ((RoomPanel) InsideControl.roomspanel.getComponent(i));
							z.unSelectPanel();
						}	
						// Select the panel at the moved room's new position and take roomselected
						// from its id, so the selection follows the room.
						RoomPanel selectedpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(InsideControl.roomselected + 1));
						selectedpanel.selectPanel();
						InsideControl.roomselected = selectedpanel.getId();
						
						// REFRESH
						InsideControl.roominfo.roomiconpanel.revalidate();
						InsideControl.roominfo.roomiconpanel.repaint();
						InsideControl.roomspanel.revalidate();
						InsideControl.roomspanel.repaint();
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});
		
		// ROOMS UP BUTTON
		roomtools.up.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The first room cannot move up; the 99 check excludes the "no selection" value.
				if (InsideControl.roomselected > 0) {
					if (InsideControl.roomselected != 99) {
						System.out.println("ROOM TOOLS: UP");
						Room selected = InsideControl.house.getRoomAt(InsideControl.roomselected);
						Room switched = InsideControl.house.getRoomAt(InsideControl.roomselected - 1);

						// SWITCHING ROOMS
						InsideControl.house.getRooms().set(InsideControl.roomselected, switched);
						InsideControl.house.getRooms().set(InsideControl.roomselected - 1, selected);						
						int aux = InsideControl.house.getRoomAt(InsideControl.roomselected).getId();
						InsideControl.house.getRoomAt(InsideControl.roomselected).setId(InsideControl.house.getRoomAt(InsideControl.roomselected - 1).getId());
						InsideControl.house.getRoomAt(InsideControl.roomselected - 1).setId(aux);

						// REFRESH ROOM INFO PANEL
						InsideControl.roominfo.roomname.setText(InsideControl.house.getRoomAt(InsideControl.roomselected - 1).getName());
						InsideControl.roominfo.setIcon(InsideControl.house.getRoomAt(InsideControl.roomselected - 1).getImage());
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel auxpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(i));
							auxpanel.setRoomName(InsideControl.house.getRoomAt(i).getName());
							auxpanel.setIconBlack(InsideControl.house.getRoomAt(i).getImage());
							auxpanel.num.setText(InsideControl.house.getRoomAt(i).getDevices().size() + InsideControl.mess.getString("STR_DEVICES"));
						}
					
						// SELECTING NEW ROOM
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel z = ((RoomPanel) InsideControl.roomspanel.getComponent(i));
							z.unSelectPanel();
						}	
						RoomPanel selectedpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(InsideControl.roomselected - 1));
						selectedpanel.selectPanel();
						InsideControl.roomselected = selectedpanel.getId();
						
						// REFRESH
						InsideControl.roominfo.roomiconpanel.revalidate();
						InsideControl.roominfo.roomiconpanel.repaint();
						InsideControl.roomspanel.revalidate();
						InsideControl.roomspanel.repaint();
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});

		// DEVICES UP BUTTON
		devicetools.up.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setName(InsideControl.deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(InsideControl.roomselected).getDeviceAt( InsideControl.deviceselected).getType(), InsideControl.roomselected,InsideControl.deviceselected);
					InsideControl.deviceinfo.setFieldsBlank();
					DevicePanel z = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected));
					z.setDeviceName(InsideControl.deviceinfo.devicename.getText());
				}	
				// The first device cannot move up; the 99 check excludes the "no selection" value.
				if (InsideControl.deviceselected > 0) {
					if (InsideControl.deviceselected != 99) {
						System.out.println("DEVICE TOOLS: UP");
						Device selected = InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected);
						Device switched = InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected - 1);

						// SWITCH DEVICES
						InsideControl.house.getRoomAt(InsideControl.roomselected).getDevices().set(InsideControl.deviceselected, switched);
						InsideControl.house.getRoomAt(InsideControl.roomselected).getDevices().set(InsideControl.deviceselected - 1, selected);
						int aux = InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getId();
						InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setId(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected - 1).getId());
						InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected - 1).setId(aux);

						// REFRESH DEVICES PANEL
						for (int i = 0; i < InsideControl.house.getRoomAt( InsideControl.roomselected).getDevices().size(); i++) {
							DevicePanel auxpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(i));
							auxpanel.setNum(DeviceDescription.getShortDescription(house.getRoomAt(InsideControl.roomselected).getDeviceAt(i).getType(), language));
							auxpanel.setDeviceName(house.getRoomAt( InsideControl.roomselected).getDeviceAt(i).getName());
							auxpanel.setIconBlack(InsideControl.deviceinfo.devicecombo.getItemName(InsideControl.deviceinfo.devicecombo.getPosition(house.getRoomAt(InsideControl.roomselected).getDeviceAt(i).getType())));
						}
						for (int i = 0; i < house.getRoomAt( InsideControl.roomselected).getDevices().size(); i++)
						{
							DevicePanel z = ((DevicePanel) InsideControl.devicespanel.getComponent(i));
							z.unSelectPanel();
						}	
						// SELECT DEVICE
						DevicePanel selectedpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected - 1));
						selectedpanel.selectPanel();
						InsideControl.deviceselected = selectedpanel.getId();
						InsideControl.deviceinfo.devicename.setText(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getName());
						InsideControl.deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite());
						// The favourite box is disabled only when the favourite list is full and
						// this device is not already a favourite. A favourite can therefore always
						// be unmarked, but no new one can be added beyond the limit.
						if ((house.checkFavouriteFull() == true) && (house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite()==false)) {
							InsideControl.deviceinfo.devicefav.setEnabled(false);
						} else {
							InsideControl.deviceinfo.devicefav.setEnabled(true);
						}
						// Reload the address fields from the moved device, since they were blanked
						// when its edits were committed.
						InsideControl.addAddressToFields(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType(),InsideControl.roomselected,InsideControl.deviceselected);
						InsideControl.deviceinfo.comboselected = 1;
						InsideControl.deviceinfo.setTodosIcon();
						InsideControl.deviceinfo.containerpanel.removeAll();
						InsideControl.addComponentsToInfoPanel();
						InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType()));
						InsideControl.deviceinfo.containerpanel.revalidate();
						InsideControl.deviceinfo.containerpanel.repaint();
						InsideControl.deviceinfo.repaint();
						InsideControl.deviceinfo.revalidate();
						InsideControl.devicespanel.revalidate();
						InsideControl.devicespanel.repaint();
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});
		
		// DEVICES DOWN BUTTON
		devicetools.down.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setName(InsideControl.deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt( InsideControl.deviceselected).getType(), InsideControl.roomselected,InsideControl.deviceselected);
					InsideControl.deviceinfo.setFieldsBlank();
					
					DevicePanel z = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected));
					z.setDeviceName(InsideControl.deviceinfo.devicename.getText());
				}	
				// The last device cannot move down; the 99 check excludes the "no selection"
				// value.
				if (InsideControl.deviceselected < InsideControl.house.getRoomAt(InsideControl.roomselected).getDevices().size() - 1) {
					if (InsideControl.deviceselected != 99) {
						System.out.println("DEVICE TOOLS: DOWN");
						Device selected = house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected);
						Device switched = house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected + 1);

						// SWITCH DEVICES
						house.getRoomAt(InsideControl.roomselected).getDevices().set(InsideControl.deviceselected, switched);
						house.getRoomAt(InsideControl.roomselected).getDevices().set(InsideControl.deviceselected + 1,selected);
						int aux = house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getId();
						house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setId(house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected + 1).getId());
						house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected + 1).setId(aux);

						// REFRESH DEVICES PANEL
						for (int i = 0; i < house.getRoomAt(InsideControl.roomselected).getDevices().size(); i++) {
							DevicePanel auxpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(i));
							auxpanel.setDeviceName(house.getRoomAt( InsideControl.roomselected).getDeviceAt(i).getName());
							auxpanel.setNum(DeviceDescription.getShortDescription(house.getRoomAt(InsideControl.roomselected).getDeviceAt(i).getType(), language));
							auxpanel.setIconBlack(InsideControl.deviceinfo.devicecombo.getItemName(InsideControl.deviceinfo.devicecombo.getPosition(house.getRoomAt(InsideControl.roomselected).getDeviceAt(i).getType())));
						}
						for (int i = 0; i < InsideControl.house.getRoomAt( InsideControl.roomselected).getDevices().size(); i++)
						{
							DevicePanel z = ((DevicePanel) InsideControl.devicespanel.getComponent(i));
							z.unSelectPanel();
						}	
						
						// SELECT
						DevicePanel selectedpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected + 1));
						selectedpanel.selectPanel();
						InsideControl.deviceselected = selectedpanel.getId();
						InsideControl.deviceinfo.devicename.setText(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getName());
						InsideControl.deviceinfo.devicefav.setSelected(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite());
						// Same favourite limit rule as in the up handler.
						if ((house.checkFavouriteFull() == true) && (house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite()==false)) {
							InsideControl.deviceinfo.devicefav.setEnabled(false);
						} else {
							InsideControl.deviceinfo.devicefav.setEnabled(true);
						}
						InsideControl.addAddressToFields(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType(),InsideControl.roomselected,InsideControl.deviceselected);
						InsideControl.deviceinfo.comboselected = 1;
						InsideControl.deviceinfo.setTodosIcon();
						InsideControl.deviceinfo.containerpanel.removeAll();
						InsideControl.addComponentsToInfoPanel();
						InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType()));
						InsideControl.deviceinfo.containerpanel.revalidate();
						InsideControl.deviceinfo.containerpanel.repaint();
						InsideControl.deviceinfo.repaint();
						InsideControl.deviceinfo.revalidate();
						InsideControl.devicespanel.revalidate();
						InsideControl.devicespanel.repaint();
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});
		
		// DEVICES DUPLICATE BUTTON
		devicetools.duplicate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setName(
							InsideControl.deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(
							InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType(), 
							InsideControl.roomselected, InsideControl.deviceselected);
					InsideControl.deviceinfo.setFieldsBlank();
					
					DevicePanel z = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected));
					z.setDeviceName(InsideControl.deviceinfo.devicename.getText());
				}
				
				// COPY DEVICE
				String origname = InsideControl.deviceinfo.devicename.getText();
				String devicename = origname + " (2)";
				int type = InsideControl.deviceinfo.devicecombo.getDeviceAt(InsideControl.deviceinfo.devicecombo.getPosition(InsideControl.deviceinfo.devicecombo.getPositionSelected()));
				int roomid = InsideControl.roomselected;
				// The new device's id is the current device count, which is also the index it gets
				// when appended. For example, with 4 devices, devid is 3 and the copy gets id 4 at
				// index 4.
				int devid = InsideControl.house.getRoomAt(
						InsideControl.roomselected).getDevices().size() - 1;
				String comments = InsideControl.house.getRoomAt(roomid)
						.getDeviceAt(deviceselected).getDescription();
				String extra = InsideControl.house.getRoomAt(roomid)
						.getDeviceAt(deviceselected).getExtra();
				boolean favourite = house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite();
				Device device = new Device(devicename, type);
				device.setId(devid + 1);
				device.setExtra(extra);
				device.setDescription(comments);
				// Auto addressing on the copy is the inverse of the getautoaddress checkbox state.
				device.setAutoAddress((InsideControl.devicetools.getautoaddress.isSelected() ? false: true));
				device.setFavourite(favourite);
				if (InsideControl.devicetools.devicelocation.getText() != null) device.setLocation(InsideControl.devicetools.devicelocation.getText());
				
				// copying KNX data
				if (favourite) {
					int entity = InsideControl.house.getRoomAt(roomid).getDeviceAt(
							deviceselected).getEntity();
					device.setEntity(entity);
					int area = InsideControl.house.getRoomAt(roomid).getDeviceAt(
							deviceselected).getArea();
					device.setArea(area);
					int line = InsideControl.house.getRoomAt(roomid).getDeviceAt(
							deviceselected).getLine();
					device.setLine(line);
					int address = InsideControl.house.getRoomAt(roomid).getDeviceAt(
							deviceselected).getAddress();
					device.setAddress(address);
					int addressbit = InsideControl.house.getRoomAt(roomid).getDeviceAt(
							deviceselected).getAddressBit();
					device.setAddressBit(addressbit);
				}

				// The group is copied only for types where isDAIKINModel is true.
				if (tools.isDAIKINModel(type)==true) {
					// copying DAIKIN data
				int group = InsideControl.house.getRoomAt(roomid).getDeviceAt(
						deviceselected).getGroup();
				device.setGroup(group);
				}
				
				// The device must be in the room before saveGroup, saveDeviceAddress and
				// addAddressToFields run, because they look it up by room and index devid + 1.
				InsideControl.house.getRoomAt(roomid).addDevice(device, house);

				// ADDING DEVICE UI
				DevicePanel devicepanel = new DevicePanel(devid + 1);
				devicepanel.setNum(DeviceDescription.getShortDescription(type, language));
				devicepanel.setIconBlack(InsideControl.deviceinfo.devicecombo.getItemName(InsideControl.deviceinfo.devicecombo.getPosition(type)));
				devicepanel.setDeviceName(devicename);
				devicepanel.addListenerToComp(devicepanel);
				
				InsideControl.devicespanel.addPanel(devicepanel);
				int lastindex = (InsideControl.devicespanel).getComponentCount() - 1;
				DevicePanel lastpanel = (DevicePanel) InsideControl.devicespanel.getComponent(lastindex);
				lastpanel.unSelectPanel();
				InsideControl.devicespanel.cancelSelection();
				lastpanel.selectPanel();
				InsideControl.deviceselected = lastpanel.getId();
				
				// SAVE ADDRESSING FIELDS
				InsideControl.devicetools.numroomdevices.setText(String.valueOf(InsideControl.house.getRooms().get(InsideControl.roomselected).getDevices().size()));
				// Save the panel's group and address fields into the new device, then read them
				// back into the fields.
				saveGroup(roomid,devid + 1);
				saveDeviceAddress(type,roomid,devid + 1);
				
				InsideControl.addAddressToFields(type,roomid,devid + 1);
				InsideControl.deviceinfo.comboselected = 1;
				InsideControl.deviceinfo.setTodosIcon();
				InsideControl.deviceinfo.containerpanel.removeAll();
				InsideControl.addComponentsToInfoPanel();
				InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(type));
				InsideControl.deviceinfo.containerpanel.revalidate();
				InsideControl.deviceinfo.containerpanel.repaint();
				InsideControl.deviceinfo.repaint();
				
				InsideControl.deviceinfo.container.setSelected(true);
				InsideControl.deviceinfo.setUserDevice();
				// The advanced-mode listeners are switched according to the isAdvMode flag.
				if (InsideControl.deviceinfo.isAdvMode == false) InsideControl.deviceinfo.addAdvModeListeners();
				else if (InsideControl.deviceinfo.isAdvMode == true) InsideControl.deviceinfo.removeAdvModeListeners();
				
				// Refresh the device tools for a state with a device selected.
				InsideControl.devicetools.checkDeviceSelected(1);
				InsideControl.deviceinfo.revalidate();
				InsideControl.devicespanel.revalidate();
				InsideControl.devicespanel.repaint();
				// Every handler ends by saving the project, so each reorder or copy is persisted
				// immediately.
				InsideControl.saveProjectState(InsideControl.house);
			}
		});
	}
	
}
