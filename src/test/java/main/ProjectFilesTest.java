/*
 * Exercises the project file paths through the program's own menu, file chooser and option
 * dialogs: save, save as, export, open of the current format and of the old line-based format,
 * integrator data and new home. Files go to a temporary folder. Saved files are decrypted with
 * AES256Cipher and the same key to check their content. InsideControl.openpath is the Save target:
 * it is cleared before each test and checked after opening or saving.
 */
package main;

import static information.DeviceInformation.*;
import static main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import components.IntegratorDataDialog;
import components.MenuBar;
import model.Device;
import security.AES256Cipher;
import security.Aes256Constants;

/** Save, save as, export, open (current and old format), integrator data and new home. */
public class ProjectFilesTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void startProgram() throws Exception {
		start("English");
	}

	@Before
	public void emptyProject() throws Exception {
		closeDialogs();
		// Clearing openpath makes the first Save ask for a file. Unchecking integrator_include
		// keeps integrator data out unless a test turns it on.
		edt(() -> {
			InsideControl.newHome();
			InsideControl.openpath = "";
			MenuBar.integrator_include.setSelected(false);
		});
	}

	/** Kitchen with a favourite lamp, an empty second room, name and MAC. */
	private static void build() throws Exception {
		click(InsideControl.menubar.newroom);
		edt(() -> InsideControl.roominfo.roomname.setText("Kitchen"));
		// The room name reaches the model only through Apply, unlike the house name and MAC set at
		// the end.
		click(InsideControl.roominfo.applychanges);
		click(InsideControl.menubar.newdevice);
		edt(() -> {
			InsideControl.deviceinfo.devicename.setText("Lamp");
			aW1b1.setText("1");
			aW1b2.setText("2");
			aW1b3.setText("3");
			aR1b1.setText("1");
			aR1b2.setText("2");
			aR1b3.setText("4");
		});
		click(InsideControl.deviceinfo.devicefav);
		click(InsideControl.deviceinfo.applychanges);
		click(InsideControl.menubar.newroom);
		edt(() -> {
			InsideControl.topbar.getHousename().setText("Home");
			InsideControl.topbar.getHousemacfield().setText("00a0b1c2d3e4");
		});
	}

	private static void open(File f) throws Exception {
		// Checked before the menu opens: with rooms present, Open first asks whether to save, and
		// the test answers no.
		boolean rooms = !InsideControl.house.getRooms().isEmpty();
		menu(m -> m.open_button);
		if (rooms) {
			answer(InsideControl.mess.getString("OPT_NO_PROCEED"));
		}
		choose(f);
		waitIdle();
	}

	/**
	 * A name given without .shb is expected to be saved with that extension added, as the "home"
	 * and "next" tests check.
	 */
	private static void save(File f) throws Exception {
		menu(m -> m.save_button);
		choose(f);
		waitIdle();
	}

	private static String decoded(File f) throws Exception {
		// The file is read as UTF-8 Base64 text, then decrypted with the key the program uses.
		return AES256Cipher.AES_Decode(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Aes256Constants.key);
	}

	private static Device lamp() {
		return InsideControl.house.getRoomAt(0).getDeviceAt(0);
	}

	@Test
	public void saveWritesAnEncryptedFileThatOpensTheSameProject() throws Exception {
		build();
		save(new File(dir.getRoot(), "home"));
		File saved = new File(dir.getRoot(), "home.shb");
		String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
		// Neither a leading brace nor the field name may show in the raw file, so it is not plain
		// text.
		assertFalse(text.startsWith("{"));
		assertFalse(text.contains("PROJECT_NAME"));
		assertTrue(decoded(saved).contains("{PROJECT_NAME=Home}"));

		menu(m -> m.saveas_button);
		choose(new File(dir.getRoot(), "copy.shb"));
		waitIdle();
		// Clearing the project before Open makes the loaded rooms come only from the file.
		edt(InsideControl::newHome);
		open(saved);
		assertEquals(2, InsideControl.house.getRooms().size());
		assertEquals("Kitchen", InsideControl.house.getRoomAt(0).getName());
		assertEquals("Lamp", lamp().getName());
		assertArrayEquals(new int[] {1, 2, 3}, lamp().getAddressAt(1));
		assertArrayEquals(new int[] {1, 2, 4}, lamp().getAddressAt(0));
		assertTrue(lamp().isFavourite());
		assertEquals("Home", InsideControl.topbar.getHousename().getText());
		assertEquals("00a0b1c2d3e4", InsideControl.topbar.getHousemacfield().getText());
		assertEquals("Lamp", get(() -> ((devices.DevicePanel) InsideControl.devicespanel.getComponent(0)).getDeviceName()));
		// the opened file is the Save target
		assertEquals(saved.getAbsolutePath(), InsideControl.openpath);
	}

	@Test
	public void saveAsWritesASecondFileThatSaveThenKeeps() throws Exception {
		build();
		File a = new File(dir.getRoot(), "a.shb");
		File b = new File(dir.getRoot(), "b.shb");
		save(a);
		menu(m -> m.saveas_button);
		choose(b);
		waitIdle();
		assertTrue(b.exists());
		byte[] first = Files.readAllBytes(a.toPath());
		edt(() -> InsideControl.roominfo.roomname.setText("Hall"));
		menu(m -> m.save_button);
		// After Save as b, Save writes to b without a chooser and reports b's path, while a stays
		// byte for byte the same.
		assertEquals(InsideControl.mess.getString("PROJECT_SAVED_SUCCESS") + b.getAbsolutePath(), answer("OK"));
		waitIdle();
		assertArrayEquals(first, Files.readAllBytes(a.toPath()));
		assertTrue(decoded(b).contains("Hall"));
	}

	@Test
	public void exportNeedsADeviceAndLeavesSaveInShbForm() throws Exception {
		click(InsideControl.menubar.newroom);
		menu(m -> m.export_button);
		// With rooms but no device, export is expected to refuse with a message and write no .knx
		// file.
		choose(new File(dir.getRoot(), "none"));
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_NODEVICES"), answer("OK"));
		waitIdle();
		assertFalse(new File(dir.getRoot(), "none.knx").exists());

		edt(InsideControl::newHome);
		build();
		File shb = new File(dir.getRoot(), "home.shb");
		save(shb);
		menu(m -> m.export_button);
		choose(new File(dir.getRoot(), "home"));
		// An empty room only triggers a warning; the .knx file is written without that room.
		assertEquals(InsideControl.mess.getString("SAVEFILE_MESSAGE_EMPTYROOMS"), answer("OK"));
		waitIdle();
		assertTrue(new File(dir.getRoot(), "home.knx").exists());
		assertFalse(decoded(new File(dir.getRoot(), "home.knx")).contains("Room 1"));

		// Save after the export still keeps the empty room
		menu(m -> m.save_button);
		answer("OK");
		waitIdle();
		assertTrue(decoded(shb).contains("Room 1"));
	}

	@Test
	public void oldFilesOpenWithFavouritesAndCurrentTypes() throws Exception {
		File empty = dir.newFile("empty.knx");
		// Despite its name, this file holds one room with a device. It is opened first, so the
		// second Open goes through the save question.
		Files.write(empty.toPath(), Arrays.asList("#E_1_00a0b1c2d3e4", "@0_Hall_house_1", "$0_Bulb_1_9:5", "@1_Favs_favs_0"));
		File old = dir.newFile("old.knx");
		// Old format: a "%" line for integrator data, "#" for the house, "@" for rooms and "$" for
		// devices, with a room named favs listing the favourite ids.
		Files.write(old.toPath(), Arrays.asList("%Ann<www.example.com<ann@example.com", "#Old_1_00a0b1c2d3e4",
				"@0_Kitchen_kitchen_3", "$0_Lamp_1_9:5=10:6", "$1_Heater_9_9:7=9:8", "$2_Sensor_47_9:9",
				"@1_Favs_favs_2", "$0_Lamp_1_9:5=10:6", "$2_Sensor_47_9:9", "x"));

		open(empty);
		assertEquals("Bulb", lamp().getName());
		open(old);
		assertEquals(1, InsideControl.house.getRooms().size());
		assertEquals("Kitchen", InsideControl.house.getRoomAt(0).getName());
		assertTrue(lamp().isFavourite());
		// The test expects the stored "9:5" to load as {1, 1, 5}, with the address list padded to
		// nine slots.
		assertArrayEquals(new int[] {1, 1, 5}, lamp().getAddressAt(0));
		assertEquals(9, lamp().getAddress().size());
		Device heater = InsideControl.house.getRoomAt(0).getDeviceAt(1);
		// An old type 9 is expected to be converted to type 64.
		assertEquals(64, heater.getType());
		assertFalse(heater.isFavourite());
		// a converted device keeps its id, so the favourite mark finds it
		assertTrue(InsideControl.house.getRoomAt(0).getDeviceAt(2).isFavourite());
		assertEquals("Old", InsideControl.topbar.getHousename().getText());
		assertEquals("Ann", IntegratorDataDialog.name);
		// The Save target becomes a .shb path next to the old file, so Save never overwrites the
		// .knx.
		assertEquals(new File(dir.getRoot(), "old.shb").getAbsolutePath(), InsideControl.openpath);

		// a padded device takes a type with more addresses
		edt(() -> InsideControl.deviceinfo.devicecombo.setItemSelected(InsideControl.deviceinfo.devicecombo.getPosition(5)));
		click(InsideControl.deviceinfo.applychanges);
		assertEquals(5, lamp().getType());
	}

	@Test
	public void anOldFileWithABlankLineShowsAnErrorAndOpensNothing() throws Exception {
		File bad = dir.newFile("bad.knx");
		Files.write(bad.toPath(), Arrays.asList("#Old_1_00a0b1c2d3e4", "@0_Kitchen_kitchen_1", "$0_Lamp_1_9:5", "", "@1_Favs_favs_0"));
		menu(m -> m.open_button);
		choose(bad);
		// A blank line is expected to abort the whole open with ERROR11, leaving no rooms.
		assertTrue(answer("OK").startsWith("ERROR11"));
		waitIdle();
		assertEquals(0, InsideControl.house.getRooms().size());
	}

	@Test
	public void changeNameOnAnExistingFileAsksForAnotherName() throws Exception {
		build();
		File a = new File(dir.getRoot(), "a.shb");
		save(a);
		byte[] first = Files.readAllBytes(a.toPath());
		edt(() -> InsideControl.roominfo.roomname.setText("Hall"));
		menu(m -> m.saveas_button);
		choose(a);
		// Choosing an existing file offers the change option; taking it opens the chooser again
		// for another name, and a stays unchanged.
		answer(InsideControl.mess.getString("SAVEFILE_OPTION_CHANGE"));
		File b = new File(dir.getRoot(), "b.shb");
		choose(b);
		waitIdle();
		assertArrayEquals(first, Files.readAllBytes(a.toPath()));
		assertTrue(decoded(b).contains("Hall"));
	}

	@Test
	public void aFailedWriteIsNotReportedAsSavedAndKeepsTheProject() throws Exception {
		build();
		File a = new File(dir.getRoot(), "a.shb");
		save(a);
		// the Save target can no longer be written
		assertTrue(a.delete() && a.mkdir());
		menu(m -> m.save_button);
		assertTrue(answer("OK").startsWith("ERROR2"));
		waitIdle();

		clickLater(InsideControl.menubar.newhome);
		// Save before New home fails the same way, and the project must not be cleared: both rooms
		// remain.
		answer(InsideControl.mess.getString("OPT_YES_SAVE"));
		assertTrue(answer("OK").startsWith("ERROR2"));
		waitIdle();
		assertEquals(2, InsideControl.house.getRooms().size());
	}

	@Test
	public void integratorDataIsSavedOnlyWhenIncluded() throws Exception {
		build();
		Container panel = MenuBar.integrator_include.getParent();
		int index = Arrays.asList(panel.getComponents()).indexOf(MenuBar.integrator_include);
		// The button that opens the integrator dialog is found as the component two places after
		// the include checkbox in its parent.
		clickLater((AbstractButton) panel.getComponent(index + 2));
		JDialog dialog = waitDialog(d -> d instanceof IntegratorDataDialog);
		edt(() -> {
			// The fields are expected in the order name, website, email; the first button confirms
			// them.
			java.util.List<JTextField> fields = find(dialog, JTextField.class, f -> true);
			fields.get(0).setText("Ann");
			fields.get(1).setText("www.example.com");
			fields.get(2).setText("ann@example.com");
			find(dialog, AbstractButton.class, x -> true).get(0).doClick();
		});
		waitIdle();

		File without = new File(dir.getRoot(), "without.shb");
		save(without);
		assertFalse(decoded(without).contains("INTEGRATOR"));

		click(MenuBar.integrator_include);
		File with = new File(dir.getRoot(), "with.shb");
		menu(m -> m.saveas_button);
		choose(with);
		waitIdle();
		edt(() -> {
			// Clearing the static fields before Open proves that the values come back from the
			// file.
			IntegratorDataDialog.name = null;
			IntegratorDataDialog.website = null;
			IntegratorDataDialog.email = null;
		});
		open(with);
		assertEquals("Ann", IntegratorDataDialog.name);
		assertEquals("www.example.com", IntegratorDataDialog.website);
		assertEquals("ann@example.com", IntegratorDataDialog.email);
	}

	private static void type(JTextField field, String text) throws Exception {
		edt(() -> {
			field.requestFocusInWindow();
			for (char c : text.toCharArray()) {
				// One KEY_TYPED event per character makes the fields' typing filters run, which
				// setText would bypass.
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
			}
		});
	}

	@Test
	public void nameAndMacFieldsFilterTypingAndAreSaved() throws Exception {
		JTextField name = InsideControl.topbar.getHousename();
		JTextField mac = InsideControl.topbar.getHousemacfield();
		edt(() -> {
			name.setText("");
			mac.setText("");
		});
		type(name, "My_Home_Sweet_Home");
		type(mac, "00:A0:b1c2d3e4ff");
		// The name drops underscores and stops at 12 characters; the MAC field drops colons and
		// the upper-case letter and also stops at 12.
		assertEquals("MyHomeSweetH", name.getText());
		assertEquals("000b1c2d3e4f", mac.getText());
		click(InsideControl.menubar.newroom);
		File f = new File(dir.getRoot(), "named.shb");
		save(f);
		assertTrue(decoded(f).contains("{PROJECT_NAME=MyHomeSweetH}{MAC_ADDRESS=000b1c2d3e4f}"));
	}

	@Test
	public void newHomeAsksToSaveAndThenStartsEmpty() throws Exception {
		build();
		clickLater(InsideControl.menubar.newhome);
		// answer returns the question's text, so this checks both the prompt and the "no" path.
		assertEquals(InsideControl.mess.getString("MESS_NEW_SAVE"), answer(InsideControl.mess.getString("OPT_NO_PROCEED")));
		waitIdle();
		assertEquals(0, InsideControl.house.getRooms().size());
		assertEquals(0, get(() -> InsideControl.roomspanel.getComponentCount()).intValue());
		assertEquals("", InsideControl.topbar.getHousename().getText());
		save(new File(dir.getRoot(), "next"));
		// After New home, Save is expected to ask for a file again and add .shb to the name.
		assertTrue(new File(dir.getRoot(), "next.shb").exists());
	}

	@Test
	public void newHomeWithSaveLeavesNoSaveTarget() throws Exception {
		click(InsideControl.menubar.newroom);
		File a = new File(dir.getRoot(), "a.shb");
		clickLater(InsideControl.menubar.newhome);
		answer(InsideControl.mess.getString("OPT_YES_SAVE"));
		// Saving from the New home question writes a but does not keep it as the Save target, so
		// the next Save asks for b and a is left unchanged.
		choose(a);
		waitIdle();
		byte[] first = Files.readAllBytes(a.toPath());
		click(InsideControl.menubar.newroom);
		File b = new File(dir.getRoot(), "b.shb");
		save(b);
		assertTrue(b.exists());
		assertArrayEquals(first, Files.readAllBytes(a.toPath()));
	}
}
