/*
 * Starts the program in Spanish and checks the texts of a new room and a new device in the room
 * list, the room form, the model and the device panel. Gui.start returns at once when the program
 * already runs in this JVM, so these texts hold only when this class is the first to start it.
 */
package main;

import static main.Gui.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import devices.DevicePanel;
import rooms.RoomPanel;

/** The language chosen at start sets the texts of every part. */
public class LanguageTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		start("Espa\u00f1ol");
	}

	@Test
	public void spanishTextsShowInRoomsAndDevices() throws Exception {
		click(InsideControl.menubar.newroom);
		click(InsideControl.menubar.newdevice);
		RoomPanel room = get(() -> (RoomPanel) InsideControl.roomspanel.getComponent(0));
		assertEquals("Estancia 0", room.getRoomName());
		// The count text keeps the plural form even for one device.
		assertEquals("1 dispositivos", room.num.getText());
		assertEquals("Estancia 0", InsideControl.roominfo.roomname.getText());
		assertEquals("Nuevo dispositivo", InsideControl.house.getRoomAt(0).getDeviceAt(0).getName());
		DevicePanel device = get(() -> (DevicePanel) InsideControl.devicespanel.getComponent(0));
		assertEquals("Luz", device.num.getText());
	}
}
