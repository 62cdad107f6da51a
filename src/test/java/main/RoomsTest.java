/*
 * Drives the running program through its Swing controls and checks both the house model and the
 * visible room rows after each action. One program start, in English, serves the whole class, and
 * before each test any open dialogs are closed and a new home is started, so each test begins with
 * no rooms. Row checks read the RoomPanel at a given index of the rooms panel, so model order and
 * row order must match. The tests cover creating, removing, reordering and duplicating rooms,
 * editing a room's form, and walking the undo and redo history.
 */
package main;

import static main.Gui.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import components.MenuBar;
import rooms.RoomPanel;

/** Rooms, their form, their order and the undo history, through the running program. */
public class RoomsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		start("English");
	}

	@Before
	public void emptyProject() throws Exception {
		// A dialog left open by a failed test would otherwise still be up when the next test
		// starts.
		closeDialogs();
		// The tests below rely on the new home being empty, as the remove and duplicate clicks on
		// no rooms show.
		edt(InsideControl::newHome);
	}

	private static RoomPanel row(int i) throws Exception {
		// The cast assumes every child of the rooms panel is a RoomPanel, and index i is expected
		// to match the room's position in the house.
		return get(() -> (RoomPanel) InsideControl.roomspanel.getComponent(i));
	}

	private static void newRoom() throws Exception {
		click(InsideControl.menubar.newroom);
	}

	@Test
	public void newRoomIsSelectedWithItsFormAndTheTwentyFirstIsRefused() throws Exception {
		newRoom();
		newRoom();
		assertEquals(2, InsideControl.house.getRooms().size());
		// New rooms are named from their index, so the second room is Room 1 and the first is Room
		// 0.
		assertEquals("Room 1", InsideControl.house.getRoomAt(1).getName());
		// Creating a room selects it, so roomselected moves to the newest index.
		assertEquals(1, InsideControl.roomselected);
		assertEquals("Room 1", row(1).getRoomName());
		assertEquals("0 devices", row(1).num.getText());
		assertTrue(get(() -> InsideControl.roominfo.isShowing()));
		assertEquals("Room 1", InsideControl.roominfo.roomname.getText());

		// Two rooms already exist, so this loop adds 18 more and reaches the limit of 20.
		for (int i = 2; i < 20; i++) {
			newRoom();
		}
		// clickLater lets the test go on while the refusal dialog is up; answer presses OK and
		// returns the message, which must be the MAX_ROOMS text.
		clickLater(InsideControl.menubar.newroom);
		assertEquals(InsideControl.mess.getString("MAX_ROOMS"), answer("OK"));
		assertEquals(20, InsideControl.house.getRooms().size());
	}

	@Test
	public void removeRoomShiftsIdsAndSelectsTheRoomAbove() throws Exception {
		// With no rooms, the remove command changes nothing.
		click(InsideControl.menubar.removeroom);
		assertEquals(0, InsideControl.house.getRooms().size());
		newRoom();
		newRoom();
		newRoom();
		// Clicking the middle row selects it, so the removal takes Room 1 out of Room 0, Room 1
		// and Room 2.
		mouseClick(row(1));
		click(InsideControl.menubar.removeroom);
		assertEquals(2, InsideControl.house.getRooms().size());
		assertEquals("Room 2", InsideControl.house.getRoomAt(1).getName());
		// Ids are renumbered after a removal: Room 2 goes from id 2 to id 1 in both the model and
		// its row, while its name stays.
		assertEquals(1, InsideControl.house.getRoomAt(1).getId());
		assertEquals(1, row(1).getId());
		// Selection falls to the room above the removed one, index 0, and the form shows Room 0.
		assertEquals(0, InsideControl.roomselected);
		assertEquals("Room 0", InsideControl.roominfo.roomname.getText());
	}

	@Test
	public void roomFormRenamesAndChangesTheIcon() throws Exception {
		newRoom();
		edt(() -> InsideControl.roominfo.roomname.setText("Kitchen"));
		// The icon list must be opened with changeicon before an entry can be chosen and confirmed
		// with donechangeicon.
		mouseClick(InsideControl.roominfo.changeicon);
		// The name of entry 3 is read first so the stored image can be compared with it.
		String icon = get(() -> InsideControl.roominfo.roomcombo.getItemName(3));
		edt(() -> InsideControl.roominfo.roomcombo.roomIcons.setSelectedIndex(3));
		mouseClick(InsideControl.roominfo.donechangeicon);
		// The name and icon reach the room and its row only through applychanges.
		click(InsideControl.roominfo.applychanges);
		assertEquals("Kitchen", InsideControl.house.getRoomAt(0).getName());
		assertEquals(icon, InsideControl.house.getRoomAt(0).getImage());
		assertEquals("Kitchen", row(0).getRoomName());
	}

	@Test
	public void roomsUpAndDownSwapNeighbours() throws Exception {
		newRoom();
		newRoom();
		// With Room 1 selected, up swaps it with Room 0 and the selection follows to index 0; down
		// swaps it back to index 1.
		click(InsideControl.roomtools.up);
		assertEquals("Room 1", InsideControl.house.getRoomAt(0).getName());
		assertEquals("Room 1", row(0).getRoomName());
		assertEquals(0, InsideControl.roomselected);
		click(InsideControl.roomtools.down);
		assertEquals("Room 1", InsideControl.house.getRoomAt(1).getName());
		assertEquals("Room 0", row(0).getRoomName());
		assertEquals(1, InsideControl.roomselected);
	}

	@Test
	public void duplicateRoomCopiesItsDevicesDeeply() throws Exception {
		// Duplicate with no rooms does nothing.
		click(InsideControl.roomtools.duplicate);
		assertEquals(0, InsideControl.house.getRooms().size());
		newRoom();
		click(InsideControl.menubar.newdevice);
		// One address field of the device is set to 3 and the device is marked favourite, so the
		// copy can be checked for both.
		edt(() -> information.DeviceInformation.aW1b1.setText("3"));
		click(InsideControl.deviceinfo.devicefav);
		click(InsideControl.roomtools.duplicate);
		assertEquals(2, InsideControl.house.getRooms().size());
		model.Room copy = InsideControl.house.getRoomAt(1);
		// The copy gets the name with (2) appended, the next id, and the selection.
		assertEquals("Room 0 (2)", copy.getName());
		assertEquals(1, copy.getId());
		assertEquals(1, InsideControl.roomselected);
		assertEquals("1 devices", row(1).num.getText());
		assertEquals(3, copy.getDeviceAt(0).getAddressAt(1)[0]);
		assertTrue(copy.getDeviceAt(0).isFavourite());
		// Separate address arrays show the device was copied deeply, not shared.
		assertNotSame(InsideControl.house.getRoomAt(0).getDeviceAt(0).getAddressAt(1), copy.getDeviceAt(0).getAddressAt(1));
		assertEquals(1, get(() -> InsideControl.devicespanel.getComponentCount()).intValue());
	}

	@Test
	public void undoAndRedoWalkTheHistory() throws Exception {
		newRoom();
		newRoom();
		edt(() -> InsideControl.roominfo.roomname.setText("Hall"));
		click(InsideControl.roominfo.applychanges);
		// The history is undone one step at a time: the first undo reverts the rename to Room 1,
		// the second removes the second room.
		click(MenuBar.undo);
		assertEquals("Room 1", InsideControl.house.getRoomAt(1).getName());
		click(MenuBar.undo);
		assertEquals(1, InsideControl.house.getRooms().size());
		assertEquals(1, get(() -> InsideControl.roomspanel.getComponentCount()).intValue());
		// Redo restores the room as created, before the rename.
		click(MenuBar.redo);
		assertEquals(2, InsideControl.house.getRooms().size());
		assertEquals("Room 1", InsideControl.house.getRoomAt(1).getName());
		click(MenuBar.undo);
		click(MenuBar.undo);
		assertEquals(1, InsideControl.house.getRooms().size());

		// back to the state with no rooms
		click(InsideControl.menubar.removeroom);
		// After the last room is removed, a new room followed by undo empties both the house and
		// the panel, and roomselected returns to 99.
		newRoom();
		click(MenuBar.undo);
		assertEquals(0, InsideControl.house.getRooms().size());
		assertEquals(0, get(() -> InsideControl.roomspanel.getComponentCount()).intValue());
		assertEquals(99, InsideControl.roomselected);
	}

	@Test
	public void redoAfterNewHomeDoesNothing() throws Exception {
		newRoom();
		newRoom();
		click(MenuBar.undo);
		// The new home asks for confirmation; answering with the OPT_NO_PROCEED option lets it go
		// ahead, and waitIdle lets it finish before redo.
		clickLater(InsideControl.menubar.newhome);
		answer(InsideControl.mess.getString("OPT_NO_PROCEED"));
		waitIdle();
		// The new home leaves nothing to redo, so the house stays empty.
		click(MenuBar.redo);
		assertEquals(0, InsideControl.house.getRooms().size());
	}
}
