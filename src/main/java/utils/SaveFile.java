/*
 * Turns an in-memory project into one line of marker-delimited text, encrypts it and writes it to
 * disk, with a Swing save dialog in front. saveHome asks for a target file, adjusts the extension,
 * sets the .knx or .shb mode through generateKNXFile and confirms overwrites, then hands the
 * project to saveNewFile. saveNewFile reads the project, the top bar fields and the integrator
 * dialog, and appends each item to the shared ecrypt_out buffer. Along the way it checks addresses
 * and values and shows warnings, then calls encryptFile, which encrypts the buffer and writes it
 * as UTF-8. The static loc and mess fields hold the message bundle that every dialog reads, and
 * both public entry points load it first.
 */
package utils;

import components.IntegratorDataDialog;
import components.MenuBar;
import components.TopBar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import main.InsideControl;

import model.DeviceType;
import model.Project;

import security.AES256Cipher;
import security.Aes256Constants;

/**
 * Class that contains the methods that write the new file
 * 
 */
public class SaveFile {

	// ***** Characters to write on the file for the format
	// Project
	public static String PROJECT_OPEN = "{";
	/**
	 * Every item is written as an open marker, NAME=value and a close marker. The plain close
	 * follows ordinary items. The _LAST variant, with a leading slash, ends the final item of a
	 * group, e.g. {NUM_OF_ROOMS=0/} for a .shb project without rooms.
	 */
	public static String PROJECT_CLOSE = "}";
	public static String PROJECT_CLOSE_LAST = "/}";

	// Rooms
	public static String ROOM_OPEN = "[";
	/**
	 * Room-level items use square brackets, e.g. [ROOM_NAME=Kitchen]. "/]" closes a room's DEVICES
	 * list, or the NUM_OF_DEVICES item of a .shb room that has no devices.
	 */
	public static String ROOM_CLOSE = "]";
	public static String ROOM_CLOSE_LAST = "/]";

	// Devices
	public static String DEVICE_OPEN = "<";
	/**
	 * Device-level items use angle brackets. The last item a device type writes ends with "/>",
	 * e.g. <DEVICE_READ_ADD1=a:b/> for the single-read-address types.
	 */
	public static String DEVICE_CLOSE = ">";
	public static String DEVICE_CLOSE_LAST = "/>";

	/**
	 * ADDRESS_SEPARATOR joins the two numbers of an address holder inside an address item.
	 * PARAMETER_SEPARATOR splits each item name from its value.
	 */
	public static String ADDRESS_SEPARATOR = ":";
	public static String PARAMETER_SEPARATOR = "=";
	/**
	 * Written as the project MAC when macAddressIsOK rejects the top bar MAC field.
	 */
	public static String DEFAULT_MACADDRESS = "ZZZZZZZZZZZZ";

	// ***** Items names to write on the file
	// Builder
	public static String BUILDER_VERSION = "BUILDER_VERSION";
	/**
	 * The builder pair comes from the Project getters and opens every file.
	 */
	public static String MIN_APP_VERSION = "MIN_APP_VERSION";

	// Home
	public static String PROJECT_NAME = "PROJECT_NAME";
	/**
	 * Project items, filled from the top bar text fields and the room count.
	 */
	public static String PROJECT_MACADDRESS = "MAC_ADDRESS";
	public static String PROJECT_NUMOFROOMS = "NUM_OF_ROOMS";

	// Integrator
	public static String INTEGRATOR_NAME = "INTEGRATOR_NAME";
	public static String INTEGRATOR_WEB = "INTEGRATOR_WEB";
	public static String INTEGRATOR_EMAIL = "INTEGRATOR_EMAIL";

	// Rooms
	public static String ROOMS = "ROOMS";

	/**
	 * Per-room item names, written only for rooms that the room loop does not skip.
	 */
	public static String ROOM_NAME = "ROOM_NAME";
	public static String ROOM_ICON = "ROOM_ICON";
	public static String ROOM_NUMOFDEVICES = "NUM_OF_DEVICES";

	// Devices
	public static String DEVICES = "DEVICES";

	/**
	 * Per-device item names. Which of the names below a device gets depends on its numeric type in
	 * the switch of saveNewFile.
	 */
	public static String DEVICE_NAME = "DEVICE_NAME";
	public static String DEVICE_TYPE = "DEVICE_TYPE";
	public static String DEVICE_ISFAVOURITE = "DEVICE_ISFAVOURITE";
	public static String DEVICE_ICON = "DEVICE_ICON";
	public static String DEVICE_ICON_0 = "DEVICE_ICON_0";
	public static String DEVICE_ICON_1 = "DEVICE_ICON_1";

	/**
	 * Only type 70 writes DEVICE_URL, always with the same fixed path.
	 */
	public static String DEVICE_URL = "DEVICE_URL";

	/**
	 * Address slots, each written as two numbers joined by ADDRESS_SEPARATOR. The slot number
	 * counts within its kind (read or write), not the index in the device's address list.
	 */
	public static String DEVICE_READ_ADD1 = "DEVICE_READ_ADD1";
	public static String DEVICE_READ_ADD2 = "DEVICE_READ_ADD2";
	public static String DEVICE_READ_ADD3 = "DEVICE_READ_ADD3";
	public static String DEVICE_READ_ADD4 = "DEVICE_READ_ADD4";
	public static String DEVICE_READ_ADD5 = "DEVICE_READ_ADD5";

	public static String DEVICE_WRITE_ADD1 = "DEVICE_WRITE_ADD1";
	public static String DEVICE_WRITE_ADD2 = "DEVICE_WRITE_ADD2";
	public static String DEVICE_WRITE_ADD3 = "DEVICE_WRITE_ADD3";
	public static String DEVICE_WRITE_ADD4 = "DEVICE_WRITE_ADD4";
	public static String DEVICE_WRITE_ADD5 = "DEVICE_WRITE_ADD5";

	/**
	 * Network items written for device types 50, 51, 53 and 70 from the device's string
	 * parameters.
	 */
	public static String DEVICE_IPADDRESS = "DEVICE_IPADDRESS";
	public static String DEVICE_USER = "DEVICE_USER";
	public static String DEVICE_PASSWORD = "DEVICE_PASSWORD";
	public static String DEVICE_PORT = "DEVICE_PORT";
	public static String DEVICE_RESOLUTION = "DEVICE_RESOLUTION";

	/**
	 * Value items. They hold integers for types 8, 60 and 48, and strings for types 62, 63 to 69
	 * and 70.
	 */
	public static String DEVICE_VAL1 = "DEVICE_VAL1";
	public static String DEVICE_VAL2 = "DEVICE_VAL2";
	public static String DEVICE_VAL3 = "DEVICE_VAL3";

	// **************************
	// ****** INTERNAL SAVE VARIABLES
	// **************************

	// File to save
	private Project house;
	/**
	 * Icon loaded once per instance from the class path relative to InsideControl and shown in the
	 * overwrite and error dialogs.
	 */
	private ImageIcon message_icon = new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png"));
	/**
	 * Dialog parent. Only saveHome sets it, so after a direct saveNewFile call the error dialogs
	 * use whatever saveHome last stored, or null, which JOptionPane treats as its default frame.
	 */
	private JFrame mainframe;
	/**
	 * Set by saveHome from the chosen extension, cleared before the direct .shb saves, and read by
	 * saveNewFile. It decides the empty-room handling and the closing markers.
	 */
	public boolean generateKNXFile = false;
	// Aux to encrypt
	public String ecrypt_out;
	
	/**
	 * Set at the start of each save; only its name and MAC text fields are read.
	 */
	private TopBar topbar;
	// Language
	public static Locale loc;
	/**
	 * Static, so the locale and bundle loaded by the latest saveHome or saveNewFile call apply to
	 * the dialogs of every instance.
	 */
	public static ResourceBundle mess;

	// ****************************
	// ****** GET THE FILE TO SAVE/MODIFY AND ENCRYPT THE DATA
	// *****************************
	public void saveNewFile(Project h, TopBar top, File file) throws IOException {

		// Builds the whole plain text in ecrypt_out in a fixed order: versions, project name, MAC,
		// optional integrator data, room count, then each room with its devices, then the closing
		// markers. Checks never stop the save. A bad address or value is written as a fallback and
		// only sets a flag, which becomes a warning dialog once the text is complete. The method
		// ends by calling encryptFile, whose IOException passes on to the caller.
		house = h;
		topbar = top;
		
		// Load internationalization
		if (InsideControl.language == 0) { //Spanish
			// InsideControl.language picks the bundle locale. A value outside 0 to 6 leaves loc as
			// the previous call set it.
			loc = new Locale("es","ES");
		} else if (InsideControl.language == 1) { //English
			loc = new Locale("en", "UK");
		} else if (InsideControl.language == 2) { //German
			loc = new Locale("de", "DE");
		} else if (InsideControl.language == 3) { //French
			loc = new Locale("fr", "FR");
		} else if (InsideControl.language == 4) { //Russian
			loc = new Locale("ru", "RU");
		} else if (InsideControl.language == 5) { //Swedish
			loc = new Locale("sv", "SV");
		} else if (InsideControl.language == 6) { //Danish
			loc = new Locale("da", "DA");
		}
		// mess must be loaded here, because the default project name and every warning text below
		// come from it.
		mess = ResourceBundle.getBundle("Messages", loc);
		

		// Flags gathered while the text is built and reported only after it is complete.
		boolean empty_rooms = false;
		boolean invalid_addresses = false;
		boolean NO_project_name = true;
		boolean wrong_macaddress = false;

		// *** Variables
		// Builder
		String var_builder_version = house.getBuilderVersion();
		// Both version strings are written exactly as the Project getters return them, with no
		// check.
		String var_min_app_version = house.getMinAppVersion();

		// Project
		String var_project_name = "";
		String var_project_macaddress = "";
		// var_num_of_rooms drives the room count item, the ROOMS opener and the final project
		// close.
		int var_num_of_rooms = 0;

		// Integrator
		String var_integrator_name = "";
		String var_integrator_web = "";
		String var_integrator_email = "";

		// Room
		String var_room_name = "";
		String var_room_icon = "";
		// Reassigned for each room before the device loop reads it as its bound.
		int var_num_of_devices = 0;
		// Device
		String var_device_name = "";
		// Starting values only. Each device case assigns every field it writes before writing it,
		// so nothing from these values or from an earlier device reaches the text.
		int var_device_type = 999;
		boolean var_device_isfavourite = false;
		String var_device_icon = "";
		String var_device_icon_0 = "";
		String var_device_icon_1 = "";
		// Two-slot holders, filled by Utils.getIntAddress or set to 0:0 when the range check
		// fails.
		int[] var_device_read_add1 = new int[2];
		int[] var_device_read_add2 = new int[2];
		int[] var_device_read_add3 = new int[2];
		int[] var_device_read_add4 = new int[2];
		int[] var_device_read_add5 = new int[2];
		int[] var_device_write_add1 = new int[2];
		int[] var_device_write_add2 = new int[2];
		int[] var_device_write_add3 = new int[2];
		int[] var_device_write_add4 = new int[2];
		int[] var_device_write_add5 = new int[2];
		String var_device_ipaddress = "";
		String var_device_url = "";
		String var_device_user = "";
		String var_device_password = "";
		String var_device_port = "";
		int var_device_val1 = 999;
		int var_device_val2 = 999;
		int var_device_val3 = 999;
		String var_device_val1_string = "";
		String var_device_val2_string = "";
		String var_device_val3_string = "";

		//Init
		ecrypt_out = "";
		
		/* *** BUILDER VERSION *** */
		String PARAM_BUILDER_VERSION = PROJECT_OPEN + BUILDER_VERSION + PARAMETER_SEPARATOR + var_builder_version + PROJECT_CLOSE;
		// The buffer is emptied just above, so each call holds only this project's text. The two
		// version items always come first, as {BUILDER_VERSION=v}{MIN_APP_VERSION=m}.
		System.out.println("____DEBUG: " + PARAM_BUILDER_VERSION);
		ecrypt_out += PARAM_BUILDER_VERSION;
		/* *** MIN APP VERSION *** */
		String PARAM_MIN_APP_VERSION = PROJECT_OPEN + MIN_APP_VERSION + PARAMETER_SEPARATOR + var_min_app_version + PROJECT_CLOSE;
		System.out.println("____DEBUG: " + PARAM_MIN_APP_VERSION);
		ecrypt_out += PARAM_MIN_APP_VERSION;
		/* *** PROJECT NAME *** */
		if (topbar.getHousename().getText().isEmpty()) {
			// An empty name field falls back to the localized SAVEFILE_DEFAULTNAME text and keeps
			// NO_project_name set for the .knx warning.
			System.out.println("______________________________ No project name included. Set default");
			var_project_name = mess.getString("SAVEFILE_DEFAULTNAME");
			NO_project_name = true;
		} else {
			System.out.println("______________________________ Project name is: " + topbar.getHousename().getText());
			var_project_name = topbar.getHousename().getText();
			NO_project_name = false;
		}
		String PARAM_PROJECT_NAME = PROJECT_OPEN + PROJECT_NAME + PARAMETER_SEPARATOR + var_project_name + PROJECT_CLOSE;		
		// The name item is always written, whether typed or default, right after the version
		// items.
		ecrypt_out += PARAM_PROJECT_NAME;
		/* *** PROJECT MAC ADDRESS *** */
		if (macAddressIsOK(topbar.getHousemacfield().getText())) {
			// macAddressIsOK returns true for a rejected MAC, so this branch is the failure path:
			// DEFAULT_MACADDRESS is written and the .knx warning flag is set. For example, an
			// 11-character entry or FFFFFFFFFFFF lands here, while a 12-character entry such as
			// 001122AABBCC is written as typed.
			System.out.println("______________________________ Mac address has not been set up correctly");
			wrong_macaddress = true;
			var_project_macaddress = DEFAULT_MACADDRESS;
		} else {
			System.out.println("______________________________ Mac address is: " + topbar.getHousemacfield().getText());
			wrong_macaddress = false;
			var_project_macaddress = topbar.getHousemacfield().getText();
		}
		String PARAM_MACADDRESS = PROJECT_OPEN + PROJECT_MACADDRESS + PARAMETER_SEPARATOR + var_project_macaddress + PROJECT_CLOSE;
		ecrypt_out += PARAM_MACADDRESS;
		/* *** INTEGRATOR *** */
		if (MenuBar.integrator_include.isSelected()) {
			// Email
			var_integrator_email = IntegratorDataDialog.email;
			// Integrator items are written only while the menu option is ticked. They come in the
			// order name, email, website, taken from the values held statically by
			// IntegratorDataDialog.
			System.out.println("______________________________ Integrator email is: " + IntegratorDataDialog.email);
			// Name
			var_integrator_name = IntegratorDataDialog.name;
			System.out.println("______________________________ Integrator name is: " + IntegratorDataDialog.name);
			// Web
			var_integrator_web = IntegratorDataDialog.website;	
			System.out.println("______________________________ Integrator website is: " + IntegratorDataDialog.website);
			// Add the integrator data
			String PARAM_INTEGRATOR_NAME = PROJECT_OPEN + INTEGRATOR_NAME + PARAMETER_SEPARATOR + var_integrator_name + PROJECT_CLOSE;
			ecrypt_out += PARAM_INTEGRATOR_NAME;
			String PARAM_INTEGRATOR_MAIL = PROJECT_OPEN + INTEGRATOR_EMAIL + PARAMETER_SEPARATOR+ var_integrator_email + PROJECT_CLOSE;
			ecrypt_out += PARAM_INTEGRATOR_MAIL;
			String PARAM_INTEGRATOR_WEB = PROJECT_OPEN + INTEGRATOR_WEB + PARAMETER_SEPARATOR + var_integrator_web + PROJECT_CLOSE;
			ecrypt_out += PARAM_INTEGRATOR_WEB;		
		}
		/* *** NUMBER OF ROOMS *** */
		var_num_of_rooms = house.getRooms().size();
		// The room count item ends with /} only for a .shb project without rooms, because nothing
		// follows it then. A .knx project, or any project with rooms, uses } here, and the final
		// /} is appended after the rooms when there are any.
		System.out.println("______________________________ Number of rooms is: " + house.getRooms().size());
		String PARAM_NUMOFROOMS = PROJECT_OPEN + PROJECT_NUMOFROOMS + PARAMETER_SEPARATOR + var_num_of_rooms;		
		if (var_num_of_rooms == 0 && generateKNXFile==false) { //For .shb files
			PARAM_NUMOFROOMS += PROJECT_CLOSE_LAST;
		} else { // For .knx files
			PARAM_NUMOFROOMS += PROJECT_CLOSE;	
		}		
		ecrypt_out += PARAM_NUMOFROOMS;
		/* *** INI ROOMS *** */
		if (var_num_of_rooms > 0) {
			// ROOMS= has no close marker of its own; the /} appended after the room loop ends it.
			String PARAM_ROOMS_INIT = PROJECT_OPEN + ROOMS + PARAMETER_SEPARATOR;
			ecrypt_out += PARAM_ROOMS_INIT;
		}		

		// Each room either writes its three header items or, in a .knx file, is skipped when it
		// has no devices.
		for (int i = 0; i < house.getRooms().size(); i++) {	
			// .knx files leave out rooms without devices entirely. Only empty_rooms is set and
			// var_num_of_devices becomes 0, so both the device loop and the room's /] are skipped.
			// In a .shb file the same room is written ending with [NUM_OF_DEVICES=0/].
			if (house.getRoomAt(i).getDevices().size() <= 0 && generateKNXFile==true) { // For .knx
				//Empty room
				empty_rooms = true;				
				// Name and icon are still read for the skipped room, but none of it reaches the
				// text.
				var_room_name = house.getRoomAt(i).getName();				
				var_room_icon =  house.getRoomAt(i).getImage();				
				var_num_of_devices = house.getRoomAt(i).getDevices().size();
			} else { // Save data or values
				/* *** ROOM NAME *** */
				var_room_name = house.getRoomAt(i).getName();
				// Room names are inserted as stored, between ROOM_NAME= and the close marker.
				String PARAM_ROOM_NAME = ROOM_OPEN + ROOM_NAME + PARAMETER_SEPARATOR + var_room_name + ROOM_CLOSE;		
				ecrypt_out += PARAM_ROOM_NAME;	
				/* *** ROOM ICON *** */
				var_room_icon =  house.getRoomAt(i).getImage();
				// The icon is the string returned by getImage, written unchanged.
				String PARAM_ROOM_ICON = ROOM_OPEN + ROOM_ICON + PARAMETER_SEPARATOR + var_room_icon + ROOM_CLOSE;		
				ecrypt_out += PARAM_ROOM_ICON;		
				/* *** ROOM NUMBER OF DEVICES *** */
				var_num_of_devices = house.getRoomAt(i).getDevices().size();
				// In a .shb room with zero devices, /] ends the room right here, since no DEVICES
				// list follows. Otherwise ] is used, and the list's own /] comes after the
				// devices.
				String PARAM_ROOM_NUMOFDEVICES = ROOM_OPEN + ROOM_NUMOFDEVICES + PARAMETER_SEPARATOR + var_num_of_devices;
				if (var_num_of_devices == 0 && generateKNXFile==false) { //For .shb file
					PARAM_ROOM_NUMOFDEVICES += ROOM_CLOSE_LAST;
				} else { // For .knx file
					PARAM_ROOM_NUMOFDEVICES += ROOM_CLOSE;
				}
				ecrypt_out += PARAM_ROOM_NUMOFDEVICES;
				/* *** INI DEVICES *** */
				if (var_num_of_devices > 0) {
					// DEVICES= stays open until the /] appended after the device loop.
					String PARAM_DEVICES_INIT = ROOM_OPEN + DEVICES + PARAMETER_SEPARATOR;
					ecrypt_out += PARAM_DEVICES_INIT;
				}
			} // End of if valid room
			
			/* *** DEVICES *** */
			for (int j = 0; j < var_num_of_devices; j++) {
				/* *** DEVICE NAME *** */
				var_device_name = house.getRoomAt(i).getDeviceAt(j).getName();				
				// Every device starts with name, type and favourite flag. var_num_of_devices
				// bounds this loop and is 0 for skipped .knx rooms.
				String PARAM_DEVICE_NAME = DEVICE_OPEN + DEVICE_NAME + PARAMETER_SEPARATOR + var_device_name + DEVICE_CLOSE;		
				ecrypt_out += PARAM_DEVICE_NAME;	
				/* *** DEVICE TYPE *** */				
				var_device_type = house.getRoomAt(i).getDeviceAt(j).getType();					
				// The type is written as a decimal integer and also selects the switch case below.
				String PARAM_DEVICE_TYPE = DEVICE_OPEN + DEVICE_TYPE + PARAMETER_SEPARATOR + var_device_type + DEVICE_CLOSE;	
				ecrypt_out += PARAM_DEVICE_TYPE;
				/* *** DEVICE IS FAVOURITE... *** */
				var_device_isfavourite = house.getRoomAt(i).getDeviceAt(j).isFavourite();
				// String concatenation writes the boolean as true or false.
				String PARAM_DEVICE_ISFAVOURITE = DEVICE_OPEN + DEVICE_ISFAVOURITE + PARAMETER_SEPARATOR + var_device_isfavourite + DEVICE_CLOSE;		
				ecrypt_out += PARAM_DEVICE_ISFAVOURITE;					
				/* *** DEVICE ADDRESSES AND VALUES *** */
				String PARAM_READ_ADD1 = "";
				String PARAM_READ_ADD2 = "";
				String PARAM_READ_ADD3 = "";
				String PARAM_READ_ADD4 = "";
				String PARAM_READ_ADD5 = "";
				String PARAM_WRITE_ADD1 = "";
				String PARAM_WRITE_ADD2 = "";
				String PARAM_WRITE_ADD3 = "";
				String PARAM_WRITE_ADD4 = "";
				String PARAM_WRITE_ADD5 = "";
				String PARAM_IPADDRESS = "";
				String PARAM_USER = "";
				String PARAM_PASSWORD = "";
				String PARAM_PORT = "";
				String PARAM_RESOLUTION = "";
				String PARAM_VAL1 = "";
				String PARAM_VAL2 = "";
				String PARAM_VAL3 = "";
				String PARAM_ICON0 = "";
				String PARAM_ICON1 = "";
				String PARAM_URL = "";
				// The type decides how many address and value slots a device has and which index
				// of its address list feeds each slot. Types not listed fall to default.
				switch (var_device_type) {
				case 1:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 20:
				case 25:
				case 26:
				case 27:
				case 28:
				case 32:
				case 44:
				case 46:
					// READ Addresses GA: 1 unit --> 1:1:1 -> 1st: numbers from 0 to 15 --- 2nd: from 0 to 7 --- 3rd: from 0 to 255					
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						// A valid list entry is converted by Utils.getIntAddress from its three
						// parts. A failed range check writes 0:0 and sets the warning flag, so the
						// item is still present and the file keeps its shape.
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					// The slot is written as <DEVICE_READ_ADD1=a:b>, with a and b the holder's two
					// ints. DEVICE_CLOSE keeps the device open for the write slot that follows.
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					// WRITE
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					// The write slot, from address index 1, is the last item of these types and so
					// ends with />.
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD1;	
					break;
				// Types 2 and 23 alternate read and write slots. Indices 0, 1, 2 and 3 feed
				// READ_ADD1, WRITE_ADD1, READ_ADD2 and WRITE_ADD2, and the last of these closes
				// the device.
				case 2:
				case 23:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(2);
						var_device_read_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add2[1] = 0;
						var_device_read_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD2 = DEVICE_OPEN + DEVICE_READ_ADD2 + PARAMETER_SEPARATOR + var_device_read_add2[0] + ADDRESS_SEPARATOR + var_device_read_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD2;						
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(3);
						var_device_write_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add2[1] = 0;
						var_device_write_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD2 = DEVICE_OPEN + DEVICE_WRITE_ADD2 + PARAMETER_SEPARATOR + var_device_write_add2[0] + ADDRESS_SEPARATOR + var_device_write_add2[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD2;			
					break;						
				// Type 3 carries the same alternation to three pairs, reading indices 0 to 5.
				// WRITE_ADD3 closes the device.
				case 3:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(2);
						var_device_read_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add2[1] = 0;
						var_device_read_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD2 = DEVICE_OPEN + DEVICE_READ_ADD2 + PARAMETER_SEPARATOR + var_device_read_add2[0] + ADDRESS_SEPARATOR + var_device_read_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD2;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(3);
						var_device_write_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add2[1] = 0;
						var_device_write_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD2 = DEVICE_OPEN + DEVICE_WRITE_ADD2 + PARAMETER_SEPARATOR + var_device_write_add2[0] + ADDRESS_SEPARATOR + var_device_write_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD2;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(4);
						var_device_read_add3 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add3[1] = 0;
						var_device_read_add3[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD3 = DEVICE_OPEN + DEVICE_READ_ADD3 + PARAMETER_SEPARATOR + var_device_read_add3[0] + ADDRESS_SEPARATOR + var_device_read_add3[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD3;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(5);
						var_device_write_add3 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add3[1] = 0;
						var_device_write_add3[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD3 = DEVICE_OPEN + DEVICE_WRITE_ADD3 + PARAMETER_SEPARATOR + var_device_write_add3[0] + ADDRESS_SEPARATOR + var_device_write_add3[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD3;							
					break;	
				// Types 4 and 6 have one read slot from index 0 and four write slots from indices
				// 1 to 4.
				case 4:
				case 6:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					// WRITE Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(2);
						var_device_write_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add2[1] = 0;
						var_device_write_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD2 = DEVICE_OPEN + DEVICE_WRITE_ADD2 + PARAMETER_SEPARATOR + var_device_write_add2[0] + ADDRESS_SEPARATOR + var_device_write_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD2;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(3);
						var_device_write_add3 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add3[1] = 0;
						var_device_write_add3[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD3 = DEVICE_OPEN + DEVICE_WRITE_ADD3 + PARAMETER_SEPARATOR + var_device_write_add3[0] + ADDRESS_SEPARATOR + var_device_write_add3[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD3;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(4);
						var_device_write_add4 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add4[1] = 0;
						var_device_write_add4[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD4 = DEVICE_OPEN + DEVICE_WRITE_ADD4 + PARAMETER_SEPARATOR + var_device_write_add4[0] + ADDRESS_SEPARATOR + var_device_write_add4[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD4;	
					break;
				// Type 5 has two read slots from indices 0 and 1 and five write slots from indices
				// 2 to 6. WRITE_ADD5 closes the device.
				case 5:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_read_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add2[1] = 0;
						var_device_read_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD2 = DEVICE_OPEN + DEVICE_READ_ADD2 + PARAMETER_SEPARATOR + var_device_read_add2[0] + ADDRESS_SEPARATOR + var_device_read_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD2;
					// WRITE Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(2);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(3);
						var_device_write_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add2[1] = 0;
						var_device_write_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD2 = DEVICE_OPEN + DEVICE_WRITE_ADD2 + PARAMETER_SEPARATOR + var_device_write_add2[0] + ADDRESS_SEPARATOR + var_device_write_add2[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD2;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(4);
						var_device_write_add3 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add3[1] = 0;
						var_device_write_add3[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD3 = DEVICE_OPEN + DEVICE_WRITE_ADD3 + PARAMETER_SEPARATOR + var_device_write_add3[0] + ADDRESS_SEPARATOR + var_device_write_add3[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD3;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(5))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(5);
						var_device_write_add4 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add4[1] = 0;
						var_device_write_add4[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD4 = DEVICE_OPEN + DEVICE_WRITE_ADD4 + PARAMETER_SEPARATOR + var_device_write_add4[0] + ADDRESS_SEPARATOR + var_device_write_add4[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD4;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(6))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(6);
						var_device_write_add5 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add5[1] = 0;
						var_device_write_add5[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD5 = DEVICE_OPEN + DEVICE_WRITE_ADD5 + PARAMETER_SEPARATOR + var_device_write_add5[0] + ADDRESS_SEPARATOR + var_device_write_add5[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD5;	
					break;
				// Types 7 and 33 write no read slot, only two write slots from indices 0 and 1.
				case 7:
				case 33:
					// WRITE Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;	
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add2 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add2[1] = 0;
						var_device_write_add2[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD2 = DEVICE_OPEN + DEVICE_WRITE_ADD2 + PARAMETER_SEPARATOR + var_device_write_add2[0] + ADDRESS_SEPARATOR + var_device_write_add2[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_WRITE_ADD2;	
					break;					
				// Types 8 and 60 write one address from index 0 and a value taken from the third
				// element of address index 1.
				case 8:
				case 60:
					// WRITE address
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;	
					// Value
					if ((var_device_type == 8 && sceneValueIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2])) || (var_device_type == 60 && ValueIsOKNoFB(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2]))) {
						// The limit depends on the type: type 8 accepts up to 64 through
						// sceneValueIsOK, and type 60 accepts up to 1 through ValueIsOKNoFB. For
						// example, type 8 with 12 writes 12, while type 60 with 2 fails and writes
						// 999 with the warning flag set.
						var_device_val1 = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[2];
					} else {
						var_device_val1 = 999;
						invalid_addresses= true;
					}					
					// VAL1 closes these devices. The fallback 999 is written as that number.
					PARAM_VAL1 = DEVICE_OPEN + DEVICE_VAL1 + PARAMETER_SEPARATOR + var_device_val1 + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_VAL1;	
					break;
				// These types have a single read slot from index 0, which also closes the device.
				case 9:
				case 19:
				case 21:
				case 22:
				case 24:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 45:
				case 47:
				case 61:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_READ_ADD1;					
					break;
				// Type 48 writes read and write addresses from indices 0 and 1, then three
				// percentages taken from the first element of indices 2, 3 and 4.
				case 48:
					// READ Addresses
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_READ_ADD1;						
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(1))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(1);
						var_device_write_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_write_add1[1] = 0;
						var_device_write_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_WRITE_ADD1 = DEVICE_OPEN + DEVICE_WRITE_ADD1 + PARAMETER_SEPARATOR + var_device_write_add1[0] + ADDRESS_SEPARATOR + var_device_write_add1[1] + DEVICE_CLOSE;	
					ecrypt_out += PARAM_WRITE_ADD1;
					// Values, percentages scaled to 0-255
					if (valueIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0])) {
						// The scaling runs in integer arithmetic before Math.floor, so the result
						// is already truncated: 50 gives 12750/100 = 127, and 100 gives 255. A
						// value over 100 writes 299 instead, above the scaled range, and sets the
						// warning flag.
						var_device_val1 = (int) Math.floor((house.getRoomAt(i).getDeviceAt(j).getAddressAt(2)[0])*255/100);
					} else {
						var_device_val1 = 299;
						invalid_addresses = true;
					}
					// VAL1 and VAL2 use a plain close; VAL3 ends the device.
					PARAM_VAL1 = DEVICE_OPEN + DEVICE_VAL1 + PARAMETER_SEPARATOR + var_device_val1 + DEVICE_CLOSE;	
					ecrypt_out += PARAM_VAL1;	
					if (valueIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0])) {
						var_device_val2 = (int) Math.floor((house.getRoomAt(i).getDeviceAt(j).getAddressAt(3)[0])*255/100);
					} else {
						var_device_val2 = 299;
						invalid_addresses = true;
					}
					PARAM_VAL2 = DEVICE_OPEN + DEVICE_VAL2 + PARAMETER_SEPARATOR + var_device_val2 + DEVICE_CLOSE;	
					ecrypt_out += PARAM_VAL2;
					if (valueIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0])) {
						var_device_val3 = (int) Math.floor((house.getRoomAt(i).getDeviceAt(j).getAddressAt(4)[0])*255/100);
					} else {
						var_device_val3 = 299;
						invalid_addresses = true;
					}
					PARAM_VAL3 = DEVICE_OPEN + DEVICE_VAL3 + PARAMETER_SEPARATOR + var_device_val3 + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_VAL3;
					break;
				// Types 50, 51, 53 and 70 take string parameters instead of addresses: parameter 0
				// is the IP address and parameter 1 the port. No range check applies to them.
				case 50:
				case 51:
				case 53:
				case 70:
					// IP address
					var_device_ipaddress = house.getRoomAt(i).getDeviceAt(j).getParamAt(0);	
					PARAM_IPADDRESS = DEVICE_OPEN + DEVICE_IPADDRESS + PARAMETER_SEPARATOR + var_device_ipaddress + DEVICE_CLOSE;	
					ecrypt_out += PARAM_IPADDRESS;
					var_device_port = house.getRoomAt(i).getDeviceAt(j).getParamAt(1);
					// The port is the last item only for type 53
					if (53 == var_device_type) {
						// For type 53 the port is the last item, so only it takes />. Types 50, 51
						// and 70 continue with further items.
						PARAM_PORT = DEVICE_OPEN + DEVICE_PORT + PARAMETER_SEPARATOR + var_device_port + DEVICE_CLOSE_LAST;							
					} else {
						PARAM_PORT = DEVICE_OPEN + DEVICE_PORT + PARAMETER_SEPARATOR + var_device_port + DEVICE_CLOSE;
					}
					ecrypt_out += PARAM_PORT;
					if (70 == var_device_type) {
						// Type 70 adds parameter 2 as a string value and a fixed stream path as
						// DEVICE_URL, which closes the device.
						var_device_val1_string = house.getRoomAt(i).getDeviceAt(j).getParamAt(2);	
						PARAM_VAL1 = DEVICE_OPEN + DEVICE_VAL1 + PARAMETER_SEPARATOR + var_device_val1_string + DEVICE_CLOSE;	
						ecrypt_out += PARAM_VAL1;
						var_device_url = "/mpeg4/ch01/main/av_stream";
						PARAM_URL = DEVICE_OPEN + DEVICE_URL + PARAMETER_SEPARATOR + var_device_url + DEVICE_CLOSE_LAST;	
						ecrypt_out += PARAM_URL;
					}
					if ((51 == var_device_type) || (50 == var_device_type)) {
						// USER
						var_device_user = house.getRoomAt(i).getDeviceAt(j).getParamAt(2);	
						PARAM_USER = DEVICE_OPEN + DEVICE_USER + PARAMETER_SEPARATOR + var_device_user + DEVICE_CLOSE;	
						ecrypt_out += PARAM_USER;
						// PASSWORD
						var_device_password = house.getRoomAt(i).getDeviceAt(j).getParamAt(3);	
						PARAM_PASSWORD = DEVICE_OPEN + DEVICE_PASSWORD + PARAMETER_SEPARATOR + var_device_password + DEVICE_CLOSE;	
						ecrypt_out += PARAM_PASSWORD;
						// RESOLUTION
						String var_device_resolution = house.getRoomAt(i).getDeviceAt(j).getParamAt(4);
						PARAM_RESOLUTION = DEVICE_OPEN + DEVICE_RESOLUTION + PARAMETER_SEPARATOR + var_device_resolution + DEVICE_CLOSE_LAST;	
						ecrypt_out += PARAM_RESOLUTION;
					}						
					break;
				// Type 62 writes one read address, then parameters 0 and 1 as two string values,
				// the second closing the device.
				case 62:
					//ADDRESS READ
					// 1
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;
					ecrypt_out += PARAM_READ_ADD1;
					//VALUE 1
					var_device_val1_string = house.getRoomAt(i).getDeviceAt(j).getParamAt(0);	
					PARAM_VAL1 = DEVICE_OPEN + DEVICE_VAL1 + PARAMETER_SEPARATOR + var_device_val1_string + DEVICE_CLOSE;	
					ecrypt_out += PARAM_VAL1;
					//VALUE 2
					var_device_val2_string = house.getRoomAt(i).getDeviceAt(j).getParamAt(1);	
					PARAM_VAL2 = DEVICE_OPEN + DEVICE_VAL2 + PARAMETER_SEPARATOR + var_device_val2_string + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_VAL2;
					break;
				// Each of these types selects an entry of a DeviceType table using the first
				// element of address index 1. Type 63 uses DTP7, 68 uses DTP8, 64 uses DTP9, 65
				// uses DTP12, 69 uses DTP13 and 66 uses DTP14.
				case 63:
				case 64:
				case 65:
				case 66:
				case 68:
				case 69:
					//ADDRESS READ
					// 1
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;
					ecrypt_out += PARAM_READ_ADD1;
					// VALUE_1: leading code of the selected datapoint entry
					if (63 == var_device_type) {
						// Entries from the first three tables are cut to 5 characters, and entries
						// from the other three to 6.
						var_device_val1_string = DeviceType.DTP7[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,5);
					}
					else if (68 == var_device_type) {
						var_device_val1_string = DeviceType.DTP8[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,5);
					}
					else if (64 == var_device_type) {
						var_device_val1_string = DeviceType.DTP9[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,5);
					}
					else if (65 == var_device_type) {
						var_device_val1_string = DeviceType.DTP12[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,6);
					}
					else if (69 == var_device_type) {
						var_device_val1_string = DeviceType.DTP13[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,6);
					}
					else if (66 == var_device_type) {
						var_device_val1_string = DeviceType.DTP14[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(0,6);
					}					
					PARAM_VAL1 = DEVICE_OPEN + DEVICE_VAL1 + PARAMETER_SEPARATOR + var_device_val1_string + DEVICE_CLOSE;	
					ecrypt_out += PARAM_VAL1;
					// VALUE_2: text between parentheses of the selected entry, or a blank
					if (63 == var_device_type) {
						// VAL2 is the text between the first ( and the first ) of the same entry,
						// so an entry ending in "(ms)" gives ms. An entry without ( gives a single
						// space.
						if (DeviceType.DTP7[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP7[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP7[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP7[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					} 					
					else if (68 == var_device_type) {
						if (DeviceType.DTP8[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP8[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP8[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP8[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					} 					
					else if (64 == var_device_type) {
						if (DeviceType.DTP9[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP9[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP9[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP9[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					}
					else if (65 == var_device_type) {
						if (DeviceType.DTP12[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP12[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP12[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP12[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					} 
					else if (69 == var_device_type) {
						if (DeviceType.DTP13[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP13[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP13[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP13[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					} 
					else if (66 == var_device_type) {
						if (DeviceType.DTP14[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(") != -1 ) {
							var_device_val2_string = DeviceType.DTP14[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].substring(DeviceType.DTP14[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf("(")+1,DeviceType.DTP14[house.getRoomAt(i).getDeviceAt(j).getAddressAt(1)[0]].indexOf(")"));
						} else {
							var_device_val2_string = " ";
						}
					}
					PARAM_VAL2 = DEVICE_OPEN + DEVICE_VAL2 + PARAMETER_SEPARATOR + var_device_val2_string + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_VAL2;					
					break;
				// Type 67 writes one read address and two icon names from parameters 0 and 1. The
				// second icon closes the device.
				case 67:
					//ADDRESS READ
					if (knxAddressIsOK(house.getRoomAt(i).getDeviceAt(j).getAddressAt(0))) {
						int[] add = house.getRoomAt(i).getDeviceAt(j).getAddressAt(0);
						var_device_read_add1 = Utils.getIntAddress(add[0], add[1], add[2]);
					} else {
						var_device_read_add1[1] = 0;
						var_device_read_add1[0] = 0;
						invalid_addresses = true;
					}					
					PARAM_READ_ADD1 = DEVICE_OPEN + DEVICE_READ_ADD1 + PARAMETER_SEPARATOR + var_device_read_add1[0] + ADDRESS_SEPARATOR + var_device_read_add1[1] + DEVICE_CLOSE;
					ecrypt_out += PARAM_READ_ADD1;
					//KEYVALS (ICONS)
					var_device_icon_0 = house.getRoomAt(i).getDeviceAt(j).getParamAt(0);	
					// Icon names are written exactly as stored in the parameters.
					PARAM_ICON0 = DEVICE_OPEN + DEVICE_ICON_0 + PARAMETER_SEPARATOR + var_device_icon_0 + DEVICE_CLOSE;	
					ecrypt_out += PARAM_ICON0;		
					//KEYVALS (ICONS)
					var_device_icon_1 = house.getRoomAt(i).getDeviceAt(j).getParamAt(1);
					PARAM_ICON1 = DEVICE_OPEN + DEVICE_ICON_1 + PARAMETER_SEPARATOR + var_device_icon_1 + DEVICE_CLOSE_LAST;	
					ecrypt_out += PARAM_ICON1;						
					break;
				// Unknown types add no slots, so the device's last item is the favourite flag with
				// a plain > close.
				default:
					break;
				}// END OF DEVICE SWITCH
			} // end of devices writing
			// Closes the DEVICES list opened above. Rooms with no devices, and skipped .knx rooms,
			// get no /] here.
			if (var_num_of_devices > 0) {
				ecrypt_out += ROOM_CLOSE_LAST;		
			}
		} // end of rooms writing

		// Closes the ROOMS list. A .shb text with one room holding one type 9 device ends like
		// {NUM_OF_ROOMS=1}{ROOMS=[ROOM_NAME=Hall][ROOM_ICON=i][NUM_OF_DEVICES=1][DEVICES=<DEVICE_NAME=Lamp><DEVICE_TYPE=9><DEVICE_ISFAVOURITE=false><DEVICE_READ_ADD1=a:b/>/]/}.
		if (var_num_of_rooms > 0) {
			ecrypt_out += PROJECT_CLOSE_LAST;
		}

		// let the user know about the empty rooms and wrong addresses
		if (invalid_addresses) {
			// The invalid address warning is shown for both file kinds. The text is already
			// complete and is still saved after the dialog is dismissed.
			System.out.println("____________________________________________Invalid addresses");
			// These warnings use InsideControl.mainframe as parent, not the mainframe field.
			JOptionPane.showMessageDialog(InsideControl.mainframe, mess.getString("SAVEFILE_MESSAGE_INVALIDADDRESSES"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
		}
		// Warnings only shown for .knx files
		if (generateKNXFile) {	
			// The empty room, missing name and MAC warnings appear only for .knx. Each dialog
			// blocks until dismissed, and the file is written after the last one.
			if (empty_rooms) {
				System.out.println("________________________________________Empty rooms found");
				JOptionPane.showMessageDialog(InsideControl.mainframe, mess.getString("SAVEFILE_MESSAGE_EMPTYROOMS"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);		
			} 
			// Missing project name
			if (NO_project_name) {
				System.out.println("________________________________________No project name found");
				JOptionPane.showMessageDialog(InsideControl.mainframe, mess.getString("SAVEFILE_MESSAGE_NOINSTALLNAME"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
			}
			// Missing or wrong MAC address
			if (wrong_macaddress) {
				System.out.println("________________________________________No MAC address");
				JOptionPane.showMessageDialog(InsideControl.mainframe, mess.getString("SAVEFILE_MESSAGE_NOMAC"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
			}
		}

		// reset values
		wrong_macaddress = false;
		invalid_addresses = false;
		empty_rooms=false;
		
		// Encrypting and writing come last, after every warning.
		encryptFile(file);

	} // End

	// ******************************************************
	 //*********** ENCRYPT THE FILE AND SAVE IT
	 //********************************************************
	 private void encryptFile(File f) throws IOException {
	 
	 // Encrypts the whole ecrypt_out text in a single AES256Cipher.AES_Encode call with the key
	 // from Aes256Constants, then writes the result as one string.
	 f.getAbsolutePath().toString();
	 
	 BufferedWriter bw;
	
	// A write error is shown here and also thrown, so the caller does not report a save.
	try {
		System.out.println("FILE TO WRITE: " + f.getAbsolutePath());		
		// Opening the FileOutputStream creates or empties the target before the text is encoded,
		// so a failure in AES_Encode leaves an empty file. "UTF8" is a Java alias of the UTF-8
		// charset.
		bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f.getAbsolutePath().toString()), "UTF8"));
		String enc_line = null;
		enc_line = AES256Cipher.AES_Encode(ecrypt_out, Aes256Constants.key);
		bw.write(enc_line);
		bw.close();
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR1" + e.toString());		
		throw e;
	} catch (FileNotFoundException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR2" + e.toString());		
		throw e;
	} catch (IOException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR3" +e.toString());
		throw e;
	} catch (IllegalBlockSizeException e) {
		// The cryptographic failures here and below, and any other exception, are only shown.
		// encryptFile then returns normally, so saveNewFile ends without an exception.
		e.printStackTrace();
		showOptionDialogERROR("ERROR4" +e.toString());
	} catch (BadPaddingException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR5" +e.toString());
	} catch (InvalidKeyException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR6" +e.toString());
	} catch (NoSuchAlgorithmException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR7" +e.toString());
	} catch (NoSuchPaddingException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR8" +e.toString());
	} catch (InvalidAlgorithmParameterException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR9" +e.toString());
	} catch (NoSuchProviderException e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR10" +e.toString());
	}catch (Exception e) {
		e.printStackTrace();
		showOptionDialogERROR("ERROR11" +e.toString());
	}
	
	}
	
	// ********************************************
	// ********** CHECK IS THE MAC ADDRESS IS OK
	// *********************************************
	private boolean macAddressIsOK(String s) {

		// Returns true when the MAC is empty, all F's or not exactly 12 characters long
		String WRONG_MACADDRESS1 = "FFFFFFFFFFFF";
		String WRONG_MACADDRESS2 = "ffffffffffff";
		int MAXSIZE = 12;

		// Callers treat true as rejection. Only emptiness, length and the two all-F spellings are
		// checked, so any 12 characters pass, hex or not, while 00:11:22:33, at 11 characters,
		// fails on length.
		if (s.isEmpty() || s.equals(WRONG_MACADDRESS1) || s.equals(WRONG_MACADDRESS2) || s.length() != MAXSIZE) {
			return true;
		}

		return false;
	}

	// ************************************************
	// ********** CHECK IS THE ADDRESS IS OK
	// ***********************************************
	private boolean knxAddressIsOK(int[] address) {

		// Upper limits of the main, middle and individual groups
		int MAINGROUP_MAX = 15;
		int MIDDLEGROUP_MAX = 7;
		int INDIVIDUALGROUP_MAX = 255;

		// Only upper bounds are compared: 1/2/3 passes, while 16/0/0 and 1/8/0 fail. The array
		// must have at least three elements, since all three are read.
		if (address[0] > MAINGROUP_MAX || address[1] > MIDDLEGROUP_MAX || address[2] > INDIVIDUALGROUP_MAX) {
			return false;
		}

		return true;
	}
	
	// ************************************************
	// ********** CHECK IS THE VALUE IS OK
	// ***********************************************
	private boolean valueIsOK(int a) {

		int MAX_VALUE = 100; 

		// Accepts up to 100, the top of the percentage scaling used for type 48; 101 fails.
		if (a > MAX_VALUE) {
			return false;
		}

		return true;
	}
	
	// ************************************************
	// ********** CHECK IS THE BOOL VALUE (NO FEEDBACK IN SCENES) IS OK
	// ***********************************************
	private boolean ValueIsOKNoFB(int a) {

		int MAX_BOOL_VALUE = 1; 

		// Accepts 0 and 1 for type 60; 2 fails.
		if (a > MAX_BOOL_VALUE) {
			return false;
		}

		return true;
	}
	
	// ************************************************
	// ********** CHECK IS THE VALUE IS OK IN SCENES
	// ***********************************************
	private boolean sceneValueIsOK(int a) {

		int MAX_SCENE = 64; 

		// Accepts up to 64 for type 8; 65 fails.
		if (a > MAX_SCENE) {
			return false;
		}

		return true;
	}
	
	// ***************************************************
	// ********** SHOW OPTION DIALOG YES/NO/OPTION
	// **************************************************
	private int showOptionDialogYESNOOPTION(String s) {
		// Returns the index of the chosen button: 0 for overwrite, 1 for change name, or
		// JOptionPane.CLOSED_OPTION (-1) when the dialog is closed. saveHome treats every result
		// but 0 as a request for another name.
		Object[] options = { "", "" };
		options[0] = mess.getString("SAVEFILE_OPTION_OVERWRITE");
		options[1] = mess.getString("SAVEFILE_OPTION_CHANGE");
		int n =0;
		n = JOptionPane.showOptionDialog(mainframe, s, mess.getString("ATTENTION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, message_icon, options, options[0]);
		return n;
	}

	 /**
	  * Shows s as a warning titled with the localized ERROR text. mess must already be loaded,
	  * which both entry points do first.
	  */
	 public void showOptionDialogERROR(String s) {

	 // Warn it
	 JOptionPane.showMessageDialog(mainframe, (s), mess.getString("ERROR"),
	 JOptionPane.WARNING_MESSAGE, message_icon);
	 }

	// ***************************************
	// ***** FILE CHOOSER TO SAVE THE FILE
	// *****************************************
	public void saveHome(String lastpath, int language, JFrame mainframe, Project h, TopBar t, String extension) {

		// Show dialog
		JFileChooser chooser = new JFileChooser(lastpath);

		// Stores the project, top bar and frame for the later saveNewFile call and the dialogs. It
		// also loads the bundle from the language argument and sets the file mode from extension.
		topbar = t;
		house = h;
		
		this.mainframe = mainframe;
		
		// Load internationalization
		if (language == 0) { //Spanish
			// Same mapping as in saveNewFile, here taken from the argument. saveNewFile later
			// reloads it from InsideControl.language.
			loc = new Locale("es","ES");
		} else if (language == 1) { //English
			loc = new Locale("en", "UK");
		} else if (language == 2) { //German
			loc = new Locale("de", "DE");
		} else if (language == 3) { //French
			loc = new Locale("fr", "FR");
		} else if (language == 4) { //Russian
			loc = new Locale("ru", "RU");
		} else if (language == 5) { //Swedish
			loc = new Locale("sv", "SV");
		} else if (language == 6) { //Danish
			loc = new Locale("da", "DA");
		}
		// The bundle is reloaded on every call, so a language change takes effect at the next
		// save.
		mess = ResourceBundle.getBundle("Messages", loc);

		if (extension.equals(".knx")) {
			// The filters only shape what the chooser lists; the typed name is still checked for
			// its extension below. Any extension other than .knx or .shb sets no filter and leaves
			// generateKNXFile as it was.
			chooser.setFileFilter(new KNXFilter());
			generateKNXFile = true;
		} else if (extension.equals(".shb")) {
			chooser.setFileFilter(new SHBFilter());
			generateKNXFile  =false;
		}


		// Show saving dialog
		int returnVal = chooser.showSaveDialog(chooser);

		// Cancel or a chooser error ends the method without writing anything.
		if (returnVal == JFileChooser.APPROVE_OPTION) {

			File savefile = chooser.getSelectedFile();

			// Check there it is already exists
			lastpath = savefile.getAbsolutePath();

			// The chosen name keeps its extension only when it matches the requested one.
			// Otherwise the extension is appended to the full path, so home becomes home.knx, and
			// home.shb picked for .knx becomes home.shb.knx.
			String ext = KNXFilter.getExtension(savefile);

			if (ext.equals(extension)) {
				if (savefile.exists()) {

					int n = 0;
					n = showOptionDialogYESNOOPTION(mess.getString("SAVEFILE_MESSAGE_ALREADYEXISTS"));
					// Overwrite deletes the old file before writing. Any other answer, including
					// closing the dialog, opens the chooser again for another name.
					if (n == 0) { // Press Overwrite

						// A .knx save of a house that checkEmptyHouse reports as empty is refused
						// with an error, and the existing file stays in place. .shb projects are
						// saved regardless.
						try {
							// If we have an empty home, warn about it
							if (house.checkEmptyHouse() && !extension.equals(".shb")) {
								showOptionDialogERROR(mess.getString("SAVEFILE_MESSAGE_NODEVICES"));
							} else {
								// The old file is deleted before saveNewFile runs, so an exception
								// while the text is built leaves no file at this path.
								savefile.delete();
								if (extension.equals(".shb")) {
									// Only .shb saves record their path in InsideControl.openpath,
									// and they do so before the save itself.
									InsideControl.openpath = savefile.getAbsolutePath();
								}
								saveNewFile(house,topbar, savefile);
							}

						} catch (Exception e2) {
							// An IOException from encryptFile was already shown there, so this
							// adds a second, generic ERROR dialog.
							e2.printStackTrace();
							showOptionDialogERROR(mess.getString("ERROR"));
						}
					} else { // Press change the file name
						// The recursive call reopens the chooser at the path just picked. Each
						// declined overwrite adds one nested call.
						saveHome(lastpath, language, mainframe, house, topbar, extension);
					}
				} else { // not exists the file
					// Same steps as the overwrite path, without the prompt and the delete.
					try {

						// If we have an empty home, warn about it
						if (house.checkEmptyHouse() && !extension.equals(".shb")) {
							showOptionDialogERROR(mess.getString("SAVEFILE_MESSAGE_NODEVICES"));
						} else {
							if (extension.equals(".shb")) {
								InsideControl.openpath = savefile.getAbsolutePath();
							}
							saveNewFile(house,topbar, savefile);
						}

					} catch (Exception e2) {
						e2.printStackTrace();
						showOptionDialogERROR(mess.getString("ERROR"));
					}
				}
			} else {
				// Rename the file with the selected extension
				File savef2 = new File(savefile + extension);

				// lastpath follows the renamed file, so a declined overwrite reopens the chooser
				// there.
				lastpath = savef2.getAbsolutePath();

				// Check again if the file already exists
				if (savef2.exists()) { // file already exists

					// warn it
					int m = 0;
					// The existence check is repeated because the appended name refers to a
					// different file from the one selected.
					m = showOptionDialogYESNOOPTION(mess.getString("SAVEFILE_MESSAGE_ALREADYEXISTS"));

					// As above, declining to overwrite opens the chooser again.
					if (m == 0) { // Overwrite
						try {
							if (house.checkEmptyHouse() && !extension.equals(".shb")) {
								showOptionDialogERROR(mess.getString("SAVEFILE_MESSAGE_NODEVICES"));
							} else {
								savef2.delete();
								if (extension.equals(".shb")) {
									InsideControl.openpath = savef2.getAbsolutePath();
								}
								// Writes to the renamed file, not to the name the chooser
								// returned.
								saveNewFile(house,topbar, savef2);
							}

						} catch (Exception e2) {
							e2.printStackTrace();
							showOptionDialogERROR(mess.getString("ERROR"));
						}
					} else { // Change the file name
						saveHome(lastpath, language, mainframe, house, topbar, extension);
					}
				} else { // File doesnt exists
					// Same steps as for an existing renamed file, without the prompt and the
					// delete.
					try {

						// need to check if is empty home
						if (house.checkEmptyHouse() && !extension.equals(".shb")) {
							showOptionDialogERROR(mess.getString("SAVEFILE_MESSAGE_NODEVICES"));
						} else {
							if (extension.equals(".shb")) {
								InsideControl.openpath = savef2.getAbsolutePath();
							}
							saveNewFile(house,topbar, savef2);
						}

					} catch (Exception e2) {
						e2.printStackTrace();
						showOptionDialogERROR(mess.getString("ERROR"));
					}
				}
			}
		}
	}

}
