/*
 * Drives the import of an ESF export through the project menu and the file chooser, then the
 * warning and address dialogs it leads to. Each test starts from a new home with one room and one
 * device, so the import fills the data shown by that device's form. esf writes the export into a
 * temporary folder that JUnit removes after each test.
 */
package main;

import static information.DeviceInformation.*;
import static main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import components.OPCAddressDialog;
import components.OPCWarningDialog;

/** Import of group addresses from an ESF export and the OPC dialogs. */
public class ImportTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void startProgram() throws Exception {
		start("English");
	}

	@Before
	public void oneDevice() throws Exception {
		closeDialogs();
		edt(InsideControl::newHome);
		click(InsideControl.menubar.newroom);
		click(InsideControl.menubar.newdevice);
	}

	private File esf(String... lines) throws Exception {
		File f = dir.newFile("export.esf");
		// The file is written in ISO-8859-1, so the umlaut takes one byte; the test expects the
		// import to read the name back unchanged.
		Files.write(f.toPath(), Arrays.asList(lines), StandardCharsets.ISO_8859_1);
		return f;
	}

	private static void importFile(File f) throws Exception {
		// menu does not wait for what it opens, so choose has to wait for the file chooser.
		menu(m -> m.import_button);
		choose(f);
	}

	private static JTable table(JDialog d) throws Exception {
		return get(() -> find(d, JTable.class, t -> true).get(0));
	}

	@Test
	public void importedAddressesFillTheDeviceForm() throws Exception {
		// The first line is the project name. Each other line holds a dotted path ending in a
		// group address, then a tab, the name, another tab and the type.
		importFile(esf("Haus",
				"Main.Lights.1/2/3\tK\u00fcche switch\tEIS 1 'Switching' (1 Bit)",
				"Main.Lights.1/2/4\tKitchen status\tEIS 1 (1 Bit)",
				"Main.Dimm.1/3/10\tDim value\tEIS 6 (1 Byte)",
				"Main.X.2/0/1\tStrange 1\tUncertain (4 Bit)",
				"Main.X.2/0/2\tStrange 2\tUncertain (4 Bit)",
				"Main.X.2/0/3\tStrange 3\tUncertain (4 Bit)",
				"Main.X.2/0/4\tStrange 4\tUncertain (4 Bit)"));
		// more incompatible than compatible lines: all four are listed
		JDialog warning = waitDialog(d -> d instanceof OPCWarningDialog);
		JTable incompatible = table(warning);
		// Four incompatible lines, more than the three compatible ones, are expected to be listed
		// in full, in file order.
		assertEquals(4, incompatible.getRowCount());
		assertEquals("Strange 4", incompatible.getValueAt(3, 0));
		edt(() -> button(warning, InsideControl.mess.getString("ROOMINFO_DONE")).doClick());
		waitIdle();

		assertEquals("Haus", InsideControl.topbar.getHousename().getText());
		assertEquals("K\u00fcche switch", InsideControl.opc_device_names.get(0));
		assertTrue(get(() -> InsideControl.deviceinfo.b1.isShowing()));

		clickLater(InsideControl.deviceinfo.b1);
		JDialog dialog = waitDialog(d -> d instanceof OPCAddressDialog);
		JTable datapoints = table(dialog);
		// Only the two 1-bit lines are expected to be offered for this device. A click on row 1
		// copies its address into the form.
		assertEquals(2, datapoints.getRowCount());
		assertEquals("1/2/4", datapoints.getValueAt(1, 1));
		edt(() -> {
			Rectangle r = datapoints.getCellRect(1, 0, true);
			datapoints.dispatchEvent(new MouseEvent(datapoints, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false));
			// The dialog is closed in the same event-thread task, so no later step sees it open.
			dialog.dispose();
		});
		assertEquals("4", aW1b3.getText());
		click(InsideControl.deviceinfo.applychanges);
		assertArrayEquals(new int[] {1, 2, 4}, InsideControl.house.getRoomAt(0).getDeviceAt(0).getAddressAt(1));
	}

	@Test
	public void withoutCompatibleLinesTheAddressButtonWarns() throws Exception {
		// A first line that is too long is expected to leave the house name empty. With no
		// compatible line, the address button then reports that there are no datapoints.
		importFile(esf("A name that is too long", "Main.X.2/0/1\tStrange\tUncertain (4 Bit)"));
		JDialog warning = waitDialog(d -> d instanceof OPCWarningDialog);
		edt(() -> button(warning, InsideControl.mess.getString("ROOMINFO_DONE")).doClick());
		waitIdle();
		assertEquals("", InsideControl.topbar.getHousename().getText());
		clickLater(InsideControl.deviceinfo.b1);
		assertEquals(InsideControl.mess.getString("NODATAPOINTS"), answer("OK"));
	}
}
