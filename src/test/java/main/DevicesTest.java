/*
 * Runs against the one program instance that Gui.start launches, so every test first resets it to
 * a new home with one room, made through the menu. Helpers read the model at
 * InsideControl.roomselected and the view through the device and room panels, always on the event
 * thread. Tests act as a user would: they click the program's own buttons or set form fields, then
 * check both the Device objects and what the form shows. The address fields such as aW1b1 come
 * from the static import of DeviceInformation.
 */
package main;

import static information.DeviceInformation.*;
import static main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import components.MenuBar;
import devices.DeviceDescription;
import devices.DevicePanel;
import model.Device;
import rooms.RoomPanel;

/** Devices, the device form and its special types, through the running program. */
public class DevicesTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		start("English");
	}

	@Before
	public void oneEmptyRoom() throws Exception {
		// Closing dialogs first matters because a modal dialog left by a failed test would block
		// the clicks that follow.
		closeDialogs();
		// newHome changes Swing components, so it runs on the event thread and finishes before the
		// room is added.
		edt(InsideControl::newHome);
		click(InsideControl.menubar.newroom);
	}

	/**
	 * Reads the model, not the panel; after the setup the selected room is room 0.
	 */
	private static Device device(int i) {
		return InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(i);
	}

	private static DevicePanel row(int i) throws Exception {
		// Assumes each child of devicespanel is a DevicePanel in device order, so row i shows
		// device i.
		return get(() -> (DevicePanel) InsideControl.devicespanel.getComponent(i));
	}

	private static String roomCount() throws Exception {
		// The room panel's num label holds the count text checked below, for example "2 devices".
		return get(() -> ((RoomPanel) InsideControl.roomspanel.getComponent(InsideControl.roomselected)).num.getText());
	}

	private static void newDevice() throws Exception {
		click(InsideControl.menubar.newdevice);
	}

	private static void setType(int type) throws Exception {
		// setItemSelected takes a position in the combo, not a type number, so getPosition maps
		// the type first.
		edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(type)));
	}

	private static void address(String a, String b, String c) throws Exception {
		edt(() -> {
			aW1b1.setText(a);
			aW1b2.setText(b);
			aW1b3.setText(c);
		});
	}

	@Test
	public void newDeviceIsAppendedAndSelected() throws Exception {
		newDevice();
		newDevice();
		// Two clicks give two devices; the second has id 1, equal to its index.
		assertEquals(2, InsideControl.house.getRoomAt(0).getDevices().size());
		Device d = device(1);
		assertEquals(1, d.getId());
		assertEquals("New device", d.getName());
		assertEquals(1, d.getType());
		assertEquals(DeviceDescription.getDeviceIcon(1), d.getIcon());
		assertEquals(9, d.getAddress().size());
		assertEquals(5, d.getParams().length);
		assertFalse(d.isFavourite());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("2 devices", roomCount());
		assertTrue(get(() -> InsideControl.deviceinfo.isShowing()));
		// never addressed: empty fields, and 999 (no value) in every slot of the first device
		assertEquals("", get(() -> aW1b1.getText() + aW1b2.getText() + aW1b3.getText() + aR1b1.getText() + aR1b2.getText() + aR1b3.getText()));
		// 999 stands for a part with no value; each of the nine slots has three parts.
		for (int[] slot : device(0).getAddress()) {
			assertArrayEquals(new int[] {999, 999, 999}, slot);
		}
	}

	@Test
	public void removeDeviceShiftsIdsAndSelectsTheDeviceAbove() throws Exception {
		newDevice();
		newDevice();
		newDevice();
		// The name is typed into the third device's form with no Apply. The test expects it to
		// survive, moving to index 1 with id 1 once the second device is removed.
		edt(() -> InsideControl.deviceinfo.devicename.setText("Last"));
		mouseClick(row(1));
		click(InsideControl.menubar.removedevice);
		assertEquals(2, InsideControl.house.getRoomAt(0).getDevices().size());
		assertEquals("Last", device(1).getName());
		assertEquals(1, device(1).getId());
		assertEquals(1, row(1).getId());
		assertEquals(0, InsideControl.deviceselected);
		assertEquals("2 devices", roomCount());
		// A selection past the end of the list must make Remove do nothing.
		edt(() -> InsideControl.deviceselected = 99);
		click(InsideControl.menubar.removedevice);
		assertEquals(2, InsideControl.house.getRoomAt(0).getDevices().size());
	}

	@Test
	public void devicesUpAndDownSwapAndKeepTheirAddresses() throws Exception {
		newDevice();
		address("1", "2", "3");
		newDevice();
		address("4", "5", "6");
		// Both addresses were typed with no Apply. Up swaps the devices, and the selection and
		// form follow the moved device to index 0.
		click(InsideControl.devicetools.up);
		assertEquals(4, device(0).getAddressAt(1)[0]);
		assertEquals(1, device(1).getAddressAt(1)[0]);
		assertEquals(0, InsideControl.deviceselected);
		assertEquals("4", aW1b1.getText());

		// Up on the first device leaves its addresses in the form and in the model
		click(InsideControl.devicetools.up);
		assertEquals("4", aW1b1.getText());
		click(InsideControl.deviceinfo.applychanges);
		assertEquals(4, device(0).getAddressAt(1)[0]);

		click(InsideControl.devicetools.down);
		assertEquals(4, device(1).getAddressAt(1)[0]);
		assertEquals(1, InsideControl.deviceselected);
		// At the bottom, Down moves nothing, and the form still shows the device's second part.
		click(InsideControl.devicetools.down);
		assertEquals("5", aW1b2.getText());
	}

	@Test
	public void deviceFormStoresTypeAndAddresses() throws Exception {
		newDevice();
		newDevice();
		// The lighting button switches to the lights combo; the type is read from that combo's
		// entry 1, not from devicecombo.
		click(InsideControl.deviceinfo.iluminacion);
		edt(() -> InsideControl.deviceinfo.devicelights.setItemSelected(1));
		int type = InsideControl.deviceinfo.devicelights.getType(1);
		edt(() -> {
			aW1b1.setText("1");
			aW1b2.setText("2");
			aW1b3.setText("30");
			aR1b1.setText("4");
			// An empty field is expected to be stored as 999. Write fields go to slot 1 and read
			// fields to slot 0.
			aR1b2.setText("");
			aR1b3.setText("60");
		});
		click(InsideControl.deviceinfo.applychanges);
		assertEquals(type, device(1).getType());
		assertArrayEquals(new int[] {1, 2, 30}, device(1).getAddressAt(1));
		assertArrayEquals(new int[] {4, 999, 60}, device(1).getAddressAt(0));

		// Selecting another row and coming back reloads the form from the model: the typed parts,
		// the empty one and the combo position of the type.
		mouseClick(row(0));
		mouseClick(row(1));
		assertEquals("30", aW1b3.getText());
		assertEquals("", aR1b2.getText());
		assertEquals(InsideControl.deviceinfo.devicecombo.getPosition(type), InsideControl.deviceinfo.devicecombo.getItemSelectedIndex());
	}

	@Test
	public void aFifthFavouriteIsRefused() throws Exception {
		// Five devices are made, and only the first four are marked as favourites.
		for (int i = 0; i < 5; i++) {
			newDevice();
			if (i < 4) {
				click(InsideControl.deviceinfo.devicefav);
			}
		}
		assertTrue(device(3).isFavourite());
		// With four favourites, the box is expected to be disabled for a non-favourite device, and
		// enabled and checked for a favourite.
		assertFalse(InsideControl.deviceinfo.devicefav.isEnabled());
		mouseClick(row(2));
		assertTrue(InsideControl.deviceinfo.devicefav.isEnabled());
		assertTrue(InsideControl.deviceinfo.devicefav.isSelected());
	}

	@Test
	public void customIconsAreStoredInTheParams() throws Exception {
		newDevice();
		// Type 67 shows two icon selectors; their item names, not their indexes, go into params 0
		// and 1.
		setType(67);
		String first = get(() -> InsideControl.deviceinfo.icon_selector0.getItemName(2));
		String second = get(() -> InsideControl.deviceinfo.icon_selector1.getItemName(4));
		edt(() -> {
			InsideControl.deviceinfo.icon_selector0.icons.setSelectedIndex(2);
			InsideControl.deviceinfo.icon_selector1.icons.setSelectedIndex(4);
		});
		click(InsideControl.deviceinfo.applychanges);
		assertEquals(first, device(0).getParamAt(0));
		assertEquals(second, device(0).getParamAt(1));

		newDevice();
		mouseClick(row(0));
		// Going back to the device must restore each selector's index from the stored name.
		assertEquals(2, InsideControl.deviceinfo.icon_selector0.getItemSelectedIndex());
		assertEquals(4, InsideControl.deviceinfo.icon_selector1.getItemSelectedIndex());
	}

	@Test
	public void ipCameraFieldsGoToTheParams() throws Exception {
		newDevice();
		// For type 51 the four fields fill params 0 to 3, and param 4 gets the "320x240" value the
		// assertion expects.
		setType(51);
		edt(() -> {
			aW1b1.setText("192.168.1.300");
			aR1B1.setText("8080");
			aR1b1.setText("admin");
			aW1B1.setText("secret");
		});
		click(InsideControl.deviceinfo.applychanges);
		assertArrayEquals(new String[] {"192.168.1.300", "8080", "admin", "secret", "320x240"}, device(0).getParams());
		newDevice();
		mouseClick(row(0));
		// The first part holds an octet above 255. It is stored as typed, and shown in red once
		// the form is reloaded.
		assertEquals(Color.red, aW1b1.getForeground());

		// Type 70 keeps the second port typed in its field
		setType(70);
		edt(() -> {
			aW1b1.setText("10.0.0.2");
			aR1b1.setText("80");
			aW1B1.setText("8554");
		});
		click(InsideControl.deviceinfo.applychanges);
		assertEquals("8554", device(0).getParamAt(2));

		// A type 51 camera turned into type 70 keeps its user and password as ports: shown in red
		newDevice();
		setType(51);
		edt(() -> {
			aR1b1.setText("admin");
			aW1B1.setText("secret");
		});
		click(InsideControl.deviceinfo.applychanges);
		setType(70);
		click(InsideControl.deviceinfo.applychanges);
		mouseClick(row(0));
		mouseClick(row(2));
		assertEquals("admin", aR1b1.getText());
		assertEquals(Color.red, aR1b1.getForeground());
		assertEquals("secret", aW1B1.getText());
	}

	@Test
	public void anAddressFieldThatIsNotANumberLeavesTheDeviceUnchanged() throws Exception {
		newDevice();
		// Type 51 leaves non-numeric text in aR1b1. With type 1 that field becomes an address
		// part, so Apply must refuse.
		setType(51);
		edt(() -> aR1b1.setText("admin"));
		click(InsideControl.deviceinfo.applychanges);
		setType(1);
		address("1", "2", "3");
		// clickLater is used because the error dialog is modal and would block edt; answer reads
		// its message.
		clickLater(InsideControl.deviceinfo.applychanges);
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_INVALIDADDRESSES"), answer("OK"));
		waitIdle();
		assertArrayEquals(new int[] {999, 999, 999}, device(0).getAddressAt(1));
	}

	@Test
	public void undoRestoresAnEditOfTheLastAddressPart() throws Exception {
		newDevice();
		address("1", "2", "3");
		click(InsideControl.deviceinfo.applychanges);
		address("1", "2", "4");
		click(InsideControl.deviceinfo.applychanges);
		// Undo is expected to bring back the previous applied address, here a change in the last
		// part only.
		click(MenuBar.undo);
		assertArrayEquals(new int[] {1, 2, 3}, device(0).getAddressAt(1));
	}

	@Test
	public void aType3SecondWriteAddressKeepsItsRangeAfterType48() throws Exception {
		newDevice();
		// Visiting type 48 first checks that type 3's range check on aW2B1 is not left changed by
		// it.
		setType(48);
		setType(3);
		edt(() -> {
			aW2B1.setText("20");
			// The key event is dispatched by hand because setText does not fire key listeners, and
			// the range check runs on key release.
			aW2B1.dispatchEvent(new KeyEvent(aW2B1, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
		});
		assertEquals(Color.red, aW2B1.getForeground());
	}

	@Test
	public void duplicateDeviceAppendsASelectedCopy() throws Exception {
		// With no device, Duplicate is expected to add nothing: after one more new device the
		// count below is 2.
		click(InsideControl.devicetools.duplicate);
		newDevice();
		address("7", "1", "20");
		click(InsideControl.deviceinfo.devicefav);
		click(InsideControl.devicetools.duplicate);
		assertEquals(2, InsideControl.house.getRoomAt(0).getDevices().size());
		Device copy = device(1);
		assertEquals("New device (2)", copy.getName());
		assertEquals(1, copy.getId());
		assertArrayEquals(new int[] {7, 1, 20}, copy.getAddressAt(1));
		// The copy must hold its own address arrays, so that editing one device cannot change the
		// other.
		assertNotSame(device(0).getAddressAt(1), copy.getAddressAt(1));
		assertTrue(copy.isFavourite());
		assertEquals(1, InsideControl.deviceselected);
		assertEquals("2 devices", roomCount());
		assertEquals("7", aW1b1.getText());
	}
}
