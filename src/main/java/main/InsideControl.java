/*
 * Runs a Swing editor for a house project made of rooms, each holding devices with group addresses
 * and text parameters, and keeps all of its state in static fields shared by every handler. main
 * asks for a language, loads the message bundle, builds the window and wires the listeners through
 * initTools and initListeners. Each user action first commits the visible room or device form into
 * house with saveRoomInfo, saveDeviceInfo or saveDeviceAddress, then updates the list panels,
 * whose component order must match the room and device indexes, and then calls saveProjectState to
 * record an undo snapshot. Undo and redo copy a snapshot back into house and rebuild the panels
 * with initHome. readOPCFile fills the OPC lists from an imported text file, and the project
 * dialog saves or opens files through SaveFile and ReadFile.
 */
package main;

import static information.DeviceInformation.aR1B1;
import static information.DeviceInformation.aR1B2;
import static information.DeviceInformation.aR1B3;
import static information.DeviceInformation.aR1b1;
import static information.DeviceInformation.aR1b2;
import static information.DeviceInformation.aR1b3;
import static information.DeviceInformation.aR2B1;
import static information.DeviceInformation.aR2B2;
import static information.DeviceInformation.aR2B3;
import static information.DeviceInformation.aW1B1;
import static information.DeviceInformation.aW1B2;
import static information.DeviceInformation.aW1B3;
import static information.DeviceInformation.aW1b1;
import static information.DeviceInformation.aW1b2;
import static information.DeviceInformation.aW1b3;
import static information.DeviceInformation.aW2B1;
import static information.DeviceInformation.aW2B2;
import static information.DeviceInformation.aW2B3;

import components.BackgroundPanel;
import components.MainPanel;
import components.MenuBar;
import components.OPCAddressDialog;
import components.PanelList;
import components.ProjectMenuDialog;
import components.TopBar;
import devices.DevicesPanel;
import devices.DevicesTools;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import model.Device;
import model.Project;
import model.Room;
import rooms.RoomsPanel;
import rooms.RoomsTools;
import utils.ReadFile;
import utils.SaveFile;
import utils.Utils;
import components.OPCWarningDialog;
import devices.DeviceDescription;
import devices.DevicePanel;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import rooms.RoomPanel;
import utils.ESFFilter;
import utils.KNXFilter;
import utils.SHBFilter;

/**
 * Entry point of the builder: holds the shared application state, builds the GUI
 * and keeps the undo history of the house project.
 */
public class InsideControl {
	
	/**
	 * Name, builder version and minimum app version stay null until main reads them from the
	 * bundle of the chosen language. The frame title is set a second time once they are loaded.
	 */
	public static String 				SOFTWARE_NAME; 
	public static String 				BUILDER_VERSION;
	public static String 				MIN_APP_VERSION;
	/**
	 * Window created by main. It is also the parent of every dialog and file chooser the handlers
	 * show, so those appear centred on it and block it while they are modal.
	 */
	public static JFrame 				mainframe;
	/**
	 * This panel will contain all the GUI
	 */
	public static MainPanel				mainpanel;
	/**
	 * This background panel will keep the background and will contain the mainpanel for building the GUI
	 */
	public static BackgroundPanel	 	bigpanel;
	/**
	 * The undo, redo and project menu buttons are reached through the MenuBar class itself, while
	 * the other buttons are reached through this instance.
	 */
	public static MenuBar 				menubar;
	/**
	 * Holds the house name and MAC fields. The open and new-home handlers write to them directly,
	 * and the save calls receive the whole bar.
	 */
	public static TopBar 				topbar;
	
	/** KNX file reader */
	public static ReadFile 				readknxfile;
	/**
	 * Writer used by the export, save, save-as, open, exit and new-home handlers. Its
	 * generateKNXFile flag is cleared before each direct write to openpath.
	 */
	private static SaveFile 				save;
	
	/** Last path used, starting at the user's home */
	public static String				lastpath;
	/**
	 * Empty while no file has been opened, and the save and new-home handlers then go through
	 * saveHome. Otherwise they write straight to this path. Opening name.knx sets it to name.shb,
	 * and opening a .shb file sets it to that file.
	 */
	public static String 				openpath = "";
	
	/** It is the main house object to work with */
	public static Project				house;
	
	/** Stored project states for undo, and which of them are valid */
	public static Project[] 			projects;
	/**
	 * After each stored state, valid_projects[i] is true for slots 0 to indexrestored and false
	 * above them, and redo only moves into a slot marked true. Both arrays have MAX_UNDOS slots,
	 * and newHome creates them again.
	 */
	public static boolean[]				valid_projects;
	
	/** Device names, types and addresses from OPC, imported and not imported */
	//devices read from the OPC file whose data type is compatible
	public static ArrayList<String>		opc_device_names;
	/**
	 * The three compatible lists are parallel: entry i of names, types and addresses describes one
	 * line of the imported file. readOPCFile replaces all of them on each import, so entries never
	 * mix two files.
	 */
	public static ArrayList<Integer>	opc_device_types;
	/**
	 * Each address is {main, middle, last}, with 999 for any part in which the parser found no
	 * digit.
	 */
	public static ArrayList<int[]> 		opc_device_address;
	//we will manage the incompatible ones too
	public static ArrayList<String>		opc_device_uncompatible_name;
	/**
	 * Lines whose type text has no parentheses or names some other type. Entry i of the
	 * incompatible name, type and address lists belongs to one line, and the type keeps the raw
	 * third field for OPCWarningDialog.
	 */
	public static ArrayList<String>		opc_device_uncompatible_type;
	public static ArrayList<int[]> 		opc_device_uncompatible_address;	
	/**
	 * Set to true after an import. initHome sets it to false, and undo and redo set it back after
	 * their rebuild when it was true before.
	 */
	public static boolean				opc_option_enabled = false;
	
	/**
	 * ROOMS 
	 */
	public static JScrollPane 			RoomsScroll;
	/**
	 * Up, down and duplicate buttons for rooms. initTools adds their listeners.
	 */
	public static RoomsTools 			roomtools;
	/**
	 * Component i must be the RoomPanel of room i. Handlers cast getComponent(roomselected), and
	 * clicks pass panel ids back as room indexes, so every add or remove must keep the panels in
	 * step with house.
	 */
	public static RoomsPanel			roomspanel; //Panels
	/**
	 * Room form. Handlers add either this form or deviceinfo to mainpanel, removing the other one
	 * first.
	 */
	public static RoomInformation		roominfo;
	/**
	 * Holds roomtools above RoomsScroll.
	 */
	public static PanelList				roomscontainer;
	
	/**
	 * DEVICES
	 */
	public static JScrollPane 			DevicesScroll;	
	/**
	 * Up, down and duplicate buttons for the devices of the selected room.
	 */
	public static DevicesTools 			devicetools;
	/**
	 * One DevicePanel per device of the selected room, in device order. The panels are built again
	 * whenever another room is selected or the house is rebuilt.
	 */
	public static DevicesPanel			devicespanel; //Panels
	public static PanelList				devicescontainer;
	/**
	 * Device form. Its address text fields are static members of DeviceInformation, which
	 * addAddressToFields and saveDeviceAddress read and write directly.
	 */
	public static DeviceInformation		deviceinfo;
	
	/**
	 * Indexes of the selected room and of the selected device within it. 99 marks "nothing
	 * selected", and every handler checks for it before indexing.
	 */
	public static int 					roomselected = 99; 
	/**
	 * deviceselected indexes a device of the room at roomselected, so it only has a meaning while
	 * roomselected is not 99.
	 */
	public static int 					deviceselected = 99;
	
	/**
	 * Slot of projects that holds the state now shown. It is 99 before main runs, -1 while no
	 * state has been stored, and 0 to MAX_UNDOS - 1 afterwards.
	 */
	private static int					indexrestored = 99;
	
	/**
	 * Project dialog with open, save, save-as, export and import buttons. It must exist before
	 * initListeners adds listeners to those buttons.
	 */
	private static ProjectMenuDialog 	projectMenu;
	/**
	 * Last OPC address dialog opened by one of the b1 to b6 buttons of the device form.
	 */
	private static OPCAddressDialog 	opcDialog;
	
	/**
	 * 0 is Spanish, 1 English, 2 German and 3 French. main sets it, and it is passed to every
	 * widget that shows text. It is 99 before the choice.
	 */
	public static int					language = 99;
	/**
	 * Locale of the chosen language. mess is the Messages bundle loaded for it, and every visible
	 * text comes from mess.
	 */
	public static Locale 				loc;
	public static ResourceBundle 		mess;
	
	/**
	 * Number of snapshot slots. With ten slots, at most nine undo steps lead back from the newest
	 * state.
	 */
	private static int MAX_UNDOS = 10;
	
	/**
	 * Asks for the language, then builds the window. The order matters, because initTools and
	 * initListeners attach listeners to widgets that must already exist. Cancelling the language
	 * choice ends the program before any window is shown.
	 */
	public static void main(String[] args) throws IOException {
		
		/** Locale language loading for texts and messages */
		loc = new Locale("en","UK");
		// This first bundle only supplies the texts of the language question. It is replaced once
		// the user has chosen.
		mess = ResourceBundle.getBundle("Messages",loc);
				
		/** mainframe is the window for the GUI */
		mainframe = new JFrame(SOFTWARE_NAME + " " +BUILDER_VERSION);	
		mainframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The window has a fixed minimum size and cannot be resized, which is why the panel sizes
		// below are given in pixels.
		mainframe.setMinimumSize(new Dimension(1024,748));
		mainframe.setResizable(false);
		mainframe.setLocation(Utils.getXPosition(mainframe), Utils.getYPosition(mainframe));

		// The four labels come from the English bundle, and the string the dialog returns is
		// compared with them below to pick the locale.
		Object[] possibilities = {mess.getString("LANG_ENG"),mess.getString("LANG_ESP"),mess.getString("LANG_DE"),mess.getString("LANG_FR")};
		// Returns the chosen label, or null when the dialog is cancelled or closed.
		String s = (String) JOptionPane.showInputDialog(
		        mainframe,
		        mess.getString("CHOOSE_LANG_MESS"),
		        mess.getString("CHOOSE_LANG_OPT"),
		        JOptionPane.PLAIN_MESSAGE,
		        new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
		        possibilities,
		        mess.getString("LANG_ENG"));
		
		// Null ends the program, and so does any label other than the four offered.
		if(s != null){
			if (s.equals(mess.getString("LANG_ESP"))){
				loc = new Locale("es","ES");
				language = 0;
			}
			else if (s.equals(mess.getString("LANG_ENG"))) {
				loc = new Locale("en","UK");
				language = 1;
			}
			else if (s.equals(mess.getString("LANG_DE"))) {
				loc = new Locale("de","DE");
				language = 2;
			}
			else if (s.equals(mess.getString("LANG_FR"))) {
				loc = new Locale("fr","FR");
				language = 3;
			}
			else{
				System.exit(0);
			}
		}
		else{
			System.exit(0);
		}
		
		// Reloaded for the chosen locale, so every later getString call returns text in that
		// language.
		mess = ResourceBundle.getBundle("Messages",loc);
		
		// The version and name strings come from the bundle, so every language file must define
		// them.
		BUILDER_VERSION = mess.getString("BUILDER_VERSION");
		MIN_APP_VERSION = mess.getString("MIN_APP_VERSION");
		SOFTWARE_NAME = mess.getString("SOFTWARE_NAME");
		
		// The title is set again now that the name and version are known.
		mainframe.setTitle(SOFTWARE_NAME + " " + BUILDER_VERSION);
		
		// File choosers start in the user's home directory until a file has been picked.
		lastpath = System.getProperty("user.home");
			
		/**
		 * The house is the main object here and will keep the information of the entire project
		 */
		house = new Project();
		// Fresh undo history: no slot is valid, and indexrestored is -1, so the first
		// saveProjectState writes slot 0.
		projects = new Project[MAX_UNDOS];
		valid_projects = new boolean[MAX_UNDOS];
		indexrestored = -1;
		
		/** KNX file reader and file saver */
		readknxfile = new ReadFile ();
		save = new SaveFile();
		
		// The list widgets and both tool bars are created before initTools, which adds listeners
		// to roomtools and devicetools.
		roomspanel = new RoomsPanel();
		roomtools = new RoomsTools(language);
		
		// Modal project dialog. It is created here because initListeners attaches listeners to its
		// buttons.
		projectMenu = new ProjectMenuDialog(mainframe,true,language);
		
		/**
		 * The background panel is loaded with the background image
		 */
		URL url = InsideControl.class.getResource("/icons/merten_insidecontrol_builder_background.png");
		// Toolkit loads the background image from the class path for the panel that holds the
		// whole GUI.
		Image img = Toolkit.getDefaultToolkit().getImage( url );
		bigpanel = new BackgroundPanel(img);
		bigpanel.setLayout(new BoxLayout(bigpanel,BoxLayout.Y_AXIS));

		// The preferred size follows the frame, which is at least 1024 by 748 pixels after
		// setMinimumSize.
		bigpanel.setPreferredSize(new Dimension(mainframe.getWidth(),mainframe.getHeight()));
		bigpanel.setMaximumSize(new Dimension(1280,748));
		bigpanel.setOpaque(false);
		/** All the GUI is loaded into the panel */
		mainpanel = new MainPanel();
		menubar = new MenuBar(language);
		topbar = new TopBar(language);
		
		// Each PanelList holds a tool bar above a scroll pane.
		roomscontainer = new PanelList(); 
		devicescontainer = new PanelList(); 
		RoomsScroll 	= new JScrollPane(roomspanel);
		RoomsScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		// Only vertical scrolling, because the list columns have a fixed width of 201 pixels.
		RoomsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		RoomsScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		// The list starts 2000 pixels high. initHome, newRoom and the other room handlers later
		// set it to 80 pixels per room.
		RoomsScroll.setPreferredSize(new Dimension(201,2000));
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		// A transparent scroll pane and viewport let the background image show through the list.
		RoomsScroll.setOpaque(false);
		RoomsScroll.getViewport().setOpaque(false);
		RoomsScroll.setViewportBorder(null);
		RoomsScroll.setBorder(null);
		
		devicespanel = new DevicesPanel();
		devicetools = new DevicesTools(language);
		
		/** Both tools must be initialized here */
		initTools();
		
		DevicesScroll 	= new JScrollPane(devicespanel);

		DevicesScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		DevicesScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		DevicesScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		// Same fixed width and starting height as the room scroll pane.
		DevicesScroll.setPreferredSize(new Dimension(201,2000));
		
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		
		DevicesScroll.setOpaque(false);
		DevicesScroll.getViewport().setOpaque(false);
		DevicesScroll.setViewportBorder(null);
		DevicesScroll.setBorder(null);
			
		/**
		 * Information boxes for the room and the device
		 */
		roominfo = new RoomInformation(mess.getString("NEW_ROOM"),"house",language);
		deviceinfo = new DeviceInformation(mess.getString("NEW_DEVICE"),"light",1,language);
		
		/** All the listeners will be initialized here */
		initListeners();
		

		/** All the GUI elements are added to the panel */
		bigpanel.add(topbar,BorderLayout.NORTH);
		// topbar went into the vertical box of bigpanel first, and mainpanel follows it. mainpanel
		// holds, in this order, the menu bar, the room column and the device column, with 10-pixel
		// gaps, and roominfo or deviceinfo is added after them.
		mainpanel.add(menubar);		
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		roomscontainer.add(roomtools, BorderLayout.NORTH);
		roomscontainer.add(RoomsScroll);
		mainpanel.add(roomscontainer);	
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		devicescontainer.add(devicetools, BorderLayout.NORTH);
		devicescontainer.add(DevicesScroll);
		mainpanel.add(devicescontainer);
		mainpanel.add(Box.createRigidArea(new Dimension(10, 0)));
		bigpanel.add(mainpanel, BorderLayout.SOUTH);
		/** All this GUI is added to the mainframe */
		mainframe.add(bigpanel);
		
		
		/** Finally the mainframe is shown */
		mainframe.setVisible(true);
	}

	/**
	 * Replaces the project without touching the undo history or the panels. A caller must rebuild
	 * those, for example with initHome.
	 */
	public static void setHouse(Project p) {
		house = p;
	}
	
	/**
	 * We save here the house state
	 */
	static void saveProjectState(Project p) {
		// The snapshot is always taken from house. There are three cases: an empty history writes
		// slot 0, a history below the last slot writes the next slot when house differs from the
		// current one, and a full history drops slot 0 first. A write after undo lands on the slot
		// after indexrestored, and the loops below mark every later slot invalid. Example: after
		// undoing from slot 3 to slot 2, a change writes slot 3 and marks slots 4 to 9 invalid, so
		// redo cannot reach the old slot 4.
		if(indexrestored >= -1) {
			if(indexrestored == -1) {
				// First stored state: indexrestored goes from -1 to 0, and house is copied into
				// slot 0 without any comparison.
				indexrestored++;
				copyProjectToArray(indexrestored);
			}
			else {
				// A new state is stored only when the house differs from the newest stored one, so
				// saving an unchanged house leaves the history as it is.
				if(indexrestored > -1 && indexrestored < MAX_UNDOS - 1) {
					if(compareProjectWith(indexrestored) == true) {
						indexrestored++;
						copyProjectToArray(indexrestored);
					}
				}
				else {
					// With all slots full, the oldest state is dropped. The shift moves every slot
					// down by one, then the last slot is overwritten with a fresh copy, so
					// indexrestored stays on it.
					if(indexrestored == MAX_UNDOS - 1) {
						if(compareProjectWith(indexrestored) == true) {
							shiftProjects();
							copyProjectToArray(indexrestored);
						}
					}
				}
			}
			/** We block the files rest */
			for(int i = indexrestored + 1; i < MAX_UNDOS; i++) {
				// Slots above the current one no longer belong to the history.
				valid_projects[i] = false;
			}
			/** We validate the files previous */
			for(int i = 0; i < indexrestored + 1; i++) {
				// Slots up to the current one are the states that undo may return to.
				valid_projects[i] = true;
			}
		}
	}

	/**
	 * Moves every reference down one slot, so slot 0 is lost. The last two slots then hold the
	 * same object until copyProjectToArray replaces the last one with a fresh copy.
	 */
	private static void shiftProjects() {
		for(int i = 0; i < projects.length - 1; i++) {
			projects[i] = projects[i + 1];
		}
	}

	/**
	 * We restore here the stored project at the given index as the current house
	 */
	private static void copyProjectToActualVersion(int i) {
		/** We copy the stored project into a new project*/
		Project aux = new Project();
		// Builds a fresh Project from slot i, so later edits to house cannot change the stored
		// snapshot. Handing out the stored object itself would let edits leak into the history,
		// and undo would then return the edited state. Rooms, devices, address arrays and the
		// params array are all new. Strings are shared, which does no harm because strings cannot
		// change.
		aux.setBuilderVersion(projects[i].getBuilderVersion());
		aux.setMac(projects[i].getMac());
		aux.setName(projects[i].getName());
		aux.setMinAppVersion(projects[i].getMinAppVersion());
		
		// Rooms are rebuilt with their stored id, name and image, and their devices are added one
		// by one.
		for(int j = 0; j < projects[i].getRooms().size(); j++) {
			int aux_id = projects[i].getRoomAt(j).getId();
			String aux_name = projects[i].getRoomAt(j).getName();
			String aux_image = projects[i].getRoomAt(j).getImage();
			ArrayList<Device> aux_devices = new ArrayList<Device>(); 
			Room aux_r = new Room(aux_id,aux_name,aux_image,aux_devices);
			
			for(int z = 0; z < projects[i].getRoomAt(j).getDevices().size(); z++) {
				int aux_id_device  = projects[i].getRoomAt(j).getDeviceAt(z).getId();
				String aux_name_device = projects[i].getRoomAt(j).getDeviceAt(z).getName();
				String aux_icon_device = projects[i].getRoomAt(j).getDeviceAt(z).getIcon();
				int aux_type_device = projects[i].getRoomAt(j).getDeviceAt(z).getType();
				boolean aux_favourite_device = projects[i].getRoomAt(j).getDeviceAt(z).isFavourite();
				ArrayList<int[]> aux_address = new ArrayList<int[]>();
				for(int k = 0; k < projects[i].getRoomAt(j).getDeviceAt(z).getAddress().size(); k++) {
					// Only the first three entries of each stored address are copied, into a new
					// array.
					int[] aux_add_int = new int[3]; aux_add_int[0] = 0; aux_add_int[1] = 0; aux_add_int[2] = 0;
					aux_add_int[0] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[0];
					aux_add_int[1] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[1];
					aux_add_int[2] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[2];
					aux_address.add(aux_add_int);
				}
				// The new params array has five slots, so the stored array must have at most five
				// entries.
				String[] aux_params = new String[5];
				for(int k = 0; k < projects[i].getRoomAt(j).getDeviceAt(z).getParams().length; k++) {
					aux_params[k] = projects[i].getRoomAt(j).getDeviceAt(z).getParamAt(k);
				}
				Device aux_d = new Device(aux_id_device,aux_name_device,aux_icon_device,aux_type_device,aux_address,aux_params,aux_favourite_device);
				aux_r.add(aux_d);
			}
			aux.add(aux_r);
		}
		
		// Only the model changes here. The undo and redo handlers call initHome afterwards to
		// rebuild the panels.
		house = aux;
	}

	/**
	 * We save here one project into 
	 * an specific index in the projects array
	 */
	private static void copyProjectToArray(int i) {
		/** We save current home into a new project*/
		Project aux = new Project();
		// Deep copy of house into slot i, the mirror of copyProjectToActualVersion. Rooms,
		// devices, address arrays and params arrays are all new, so later edits of house leave the
		// snapshot as it was.
		aux.setBuilderVersion(house.getBuilderVersion());
		aux.setMac(house.getMac());	
		aux.setMinAppVersion(house.getMinAppVersion());
		aux.setName(house.getName());
		
		for(int j = 0; j < house.getRooms().size(); j++) {
			// Debug output: one line per room, naming the slot being written.
			System.out.println("********************************************** " + i + "*************************");
			int aux_id = house.getRoomAt(j).getId();
			String aux_name = house.getRoomAt(j).getName();
			String aux_image = house.getRoomAt(j).getImage();
			ArrayList<Device> aux_devices = new ArrayList<Device>(); 
			Room aux_r = new Room(aux_id,aux_name,aux_image,aux_devices);
			
			for(int k = 0; k < house.getRoomAt(j).getDevices().size(); k++) {
				int aux_id_device  = house.getRoomAt(j).getDeviceAt(k).getId();
				String aux_name_device = house.getRoomAt(j).getDeviceAt(k).getName();
				String aux_icon_device = house.getRoomAt(j).getDeviceAt(k).getIcon();
				int aux_type_device = house.getRoomAt(j).getDeviceAt(k).getType();
				boolean aux_favourite_device = house.getRoomAt(j).getDeviceAt(k).isFavourite();
				ArrayList<int[]> aux_address = new ArrayList<int[]>();
				for(int l = 0; l < house.getRoomAt(j).getDeviceAt(k).getAddress().size(); l++) {
					int[] aux_add_int = new int[3]; aux_add_int[0] = 0; aux_add_int[1] = 0; aux_add_int[2] = 0;
					aux_add_int[0] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[0];
					aux_add_int[1] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[1];
					aux_add_int[2] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[2];
					aux_address.add(aux_add_int);
				}
				String[] aux_params = new String[5];
				for(int m = 0; m < house.getRoomAt(j).getDeviceAt(k).getParams().length; m++) {
					aux_params[m] = house.getRoomAt(j).getDeviceAt(k).getParamAt(m);
				}
				Device aux_d = new Device(aux_id_device,aux_name_device,aux_icon_device,aux_type_device,aux_address,aux_params,aux_favourite_device);
				
				aux_r.add(aux_d);
			}
			aux.add(aux_r);
		}
		
		// Any earlier object in slot i is replaced.
		projects[i] = aux;
	}


	/*
	 * We must compare here the last saved project state
	 * with the current one
	 */
	private static boolean compareProjectWith(int index) {
		// Returns true when house differs from slot index. It compares name and MAC (only when
		// both sides are present) and the room count. For each room it compares the name, image
		// and device count, and for each device the name, type, favourite flag, address count and
		// the three parts of each address. Ids, icons and params are not compared, so changing
		// only a device param does not create a new undo state. A null slot gives false.
		boolean different = false;
		boolean samesize = true;
		
		Project project_stored = projects[index];
		
		
		// A null house name skips this comparison instead of counting as a difference.
		if(house.getName() != null) {
			if(project_stored != null) {
				if(house.getName().equals(project_stored.getName()) == false) {
					different = true;
				}
			}
		}
		
		if(house.getMac() != null) {
			if(project_stored != null) {
				if(house.getMac().equals(project_stored.getMac()) == false) {
					different = true;
				}
			}
		}
		// A different room count ends the comparison here, because the loops below index both
		// projects by the stored room count.
		if(project_stored != null) {
			if(project_stored.getRooms().size() != house.getRooms().size()) {
				different = true;
				samesize = false;
			}
		}
		if(samesize == true) {
			/** ROOM COMPARISON */
			if(project_stored != null) {
				// Each break only leaves the loop it is in. different is already true by then, so
				// nothing in the rest of the scan can turn the result back to false.
				for(int i = 0; i < project_stored.getRooms().size(); i++) {
					boolean samesizedevices = true;
					if(project_stored.getRoomAt(i).getName().equals(house.getRoomAt(i).getName()) == false) {
						different = true;
						break;
					}
					if(project_stored.getRoomAt(i).getImage().equals(house.getRoomAt(i).getImage()) == false) {
						different = true;
						break;
					}
					// A different device count stops before the device loop, which indexes both
					// rooms by the stored count.
					if(project_stored.getRoomAt(i).getDevices().size() != house.getRoomAt(i).getDevices().size()) {
						different = true;
						samesizedevices = false;
						break;
					}
					if(samesizedevices == true) {
						/** DEVICE COMPARISON */
						for(int j = 0; j < project_stored.getRoomAt(i).getDevices().size(); j++) {
							// Example: a stored device of type 1 and a house device of type 2 at
							// the same position set different to true.
							if(project_stored.getRoomAt(i).getDeviceAt(j).getName().equals(house.getRoomAt(i).getDeviceAt(j).getName()) == false) {
								different = true;
								break;
							}
							if(project_stored.getRoomAt(i).getDeviceAt(j).getType() != house.getRoomAt(i).getDeviceAt(j).getType()) {
								different = true;
								break;
							}
							if(project_stored.getRoomAt(i).getDeviceAt(j).isFavourite() != house.getRoomAt(i).getDeviceAt(j).isFavourite()) {
								different = true;
								break;
							}
							boolean samesizeaddress = true;
							// The address loop runs only when both devices have the same number of
							// addresses, because it indexes both lists by the stored count.
							if(project_stored.getRoomAt(i).getDeviceAt(j).getAddress().size() != house.getRoomAt(i).getDeviceAt(j).getAddress().size()) {
								different = true;
								samesizeaddress = false;
							}
							if(samesizeaddress == true) {
								/** ADDRESS COMPARISON */
								for(int l = 0; l < project_stored.getRoomAt(i).getDeviceAt(j).getAddress().size(); l++) {
									// All three address values are compared.
									if(project_stored.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[0] != house.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[0] 
									   || project_stored.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[1] != house.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[1]
									   || project_stored.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[2] != house.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[2]) {
										different = true;
										break;
									}
								}
							}
						}
					}
				}
			}			
		}

		return different;
	}

    /**
     * Rebuilds the room and device lists from house and selects the first room and its first
     * device, when there is a room.
     */
    public static void initHome(){


        // Both lists are emptied first, so the rebuilt panels sit at the same positions as the
        // rooms and devices of house.
        devicespanel.removeAll();
        roomspanel.removeAll();
        
        // Cleared here. Undo and redo restore it after calling this method.
        opc_option_enabled=false;
        
        //OPEN HOME FUNCTION
        for (int i=0; i<house.getRooms().size();i++){

        	// The room id is passed to the panel, and a click uses it as the room index, so ids
        	// must equal positions in house.
        	final RoomPanel room=new RoomPanel(house.getRoomAt(i).getId(),house.getRoomAt(i).getImage(),house.getRoomAt(i).getName(),house.getRoomAt(i).getDevices().size() ,language);
        	room.addMouseListener(new MouseListener(){

				public void mouseReleased(MouseEvent arg0) {
				}
				public void mousePressed(MouseEvent arg0) {
				}
				public void mouseExited(MouseEvent arg0) {
				}
				public void mouseEntered(MouseEvent arg0) {
				}
				public void mouseClicked(MouseEvent arg0) {roomListenerFunction(room);}
				
        	});
        	roomspanel.add(room);
        }
        if (house.getRooms().size()>0){
        	for (int i=0; i<house.getRooms().size();i++){
				// Every room panel starts unselected. Room 0 is selected below.
				RoomPanel room=(RoomPanel)roomspanel.getComponent(i);
				room.unSelectPanel();
        	}	
        }
        // A house with no rooms, such as an undone first room, leaves nothing selected.
        if (house.getRooms().size()==0){
        	roomselected=99;
        	deviceselected=99;
        	mainpanel.remove(deviceinfo);
        	mainpanel.remove(roominfo);
        	mainpanel.repaint();
        	roomspanel.repaint();
        	return;
        }

        // Room 0 is always selected after a rebuild, whatever was selected before.
        RoomPanel room0=(RoomPanel)roomspanel.getComponent(0);
        room0.selectPanel();
        roomselected=0;
        
        // 80 pixels per row. With 3 rooms, the list and its scroll pane become 240 pixels high.
        roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
        RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
        // The room form is filled from room 0 and shown in place of the device form.
        roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
        roominfo.setIcon(house.getRoomAt(0).getImage());
        roominfo.setRoomName(house.getRoomAt(0).getName());
        
        mainpanel.remove(deviceinfo);
    	mainpanel.add(roominfo);
    	roomscontainer.repaint();
    	roomscontainer.revalidate(); 
    	RoomsScroll.revalidate();
    	RoomsScroll.repaint();
        roomspanel.repaint();
    	
    	mainpanel.repaint();
        roomspanel.revalidate();
        mainpanel.revalidate();

        // The device panels of room 0 take their loop index as id, which matches their position.
        for (int i=0; i<house.getRoomAt(0).getDevices().size();i++){
            final DevicePanel device=new DevicePanel(i,house.getRoomAt(0).getDeviceAt(i).getName(),house.getRoomAt(0).getDeviceAt(i).getType(), language);
            device.addMouseListener(new MouseListener(){
            	public void mouseReleased(MouseEvent arg0) {}
				public void mousePressed(MouseEvent arg0) {}
				public void mouseExited(MouseEvent arg0) {}
				public void mouseEntered(MouseEvent arg0) {}
				public void mouseClicked(MouseEvent arg0) {deviceListenerFunction(device);}
            });
            devicespanel.add(device);
        }

        devicespanel.setPreferredSize(new Dimension(201,house.getRoomAt(0).getDevices().size()*80));
        DevicesScroll.setPreferredSize(new Dimension(201,house.getRoomAt(0).getDevices().size()*80));
        devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
        DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
        // When room 0 has devices, device 0 becomes selected and the device form is filled for it,
        // although the room form stays on screen. When it has none, deviceselected is 99.
        if (house.getRoomAt(0).getDevices().size()!=0){
	        deviceinfo.devicename.setText(house.getRoomAt(0).getDeviceAt(0).getName());
	        // Address fields are filled from device 0 of room 0 according to its type.
	        addAddressToFields(house.getRoomAt(0).getDeviceAt(0).getType(),0,0);
			// The favourite box is disabled when the favourite list is full and this device is not
			// already in it. A full list can therefore only lose entries.
			if (house.checkFavouriteFull()==true && house.getRoomAt(0).getDeviceAt(0).isFavourite()==false) {deviceinfo.devicefav.setEnabled(false);}
			else {deviceinfo.devicefav.setEnabled(true);}
	        deviceinfo.devicefav.setSelected(house.getRoomAt(0).getDeviceAt(0).isFavourite());
	        deviceselected=0;
	        // The form is reset to its first combo and its container rebuilt, as the other
	        // selection paths do.
	        deviceinfo.comboselected=1;
	        deviceinfo.setTodosIcon();
	        deviceinfo.containerpanel.removeAll();
	        addComponentsToInfoPanel();
	        // The type combo is set to the position of the device type.
	        deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(0).getDeviceAt(0).getType()));
	        deviceinfo.containerpanel.revalidate();
	        deviceinfo.containerpanel.repaint();
	        for (int j=0; j<house.getRoomAt(0).getDevices().size();j++){
				DevicePanel auxdevice=(DevicePanel)devicespanel.getComponent(j);
				auxdevice.unSelectPanel();
	        }
	        // Device 0 is highlighted: white background, black texts and a 45 by 45 pixel darkgray
	        // icon for its type, taken from /icons_devices/.
	        DevicePanel auxdevice=(DevicePanel)devicespanel.getComponent(0);
	        auxdevice.selectPanel();
	        auxdevice.setBackground(Color.white);
	        auxdevice.name.setForeground(Color.black);
	        auxdevice.num.setForeground(Color.black);
	        String auxpath="/icons_devices/"+DeviceDescription.getDeviceIcon(house.getRoomAt(0).getDeviceAt(0).getType())+"darkgray.png";
			URL url = InsideControl.class.getResource(auxpath);
			Image image = Toolkit.getDefaultToolkit().getImage(url);
			Image imgresized = image.getScaledInstance( 45, 45,  java.awt.Image.SCALE_SMOOTH ) ;
			auxdevice.label.setIcon(new ImageIcon(imgresized));
        }else{deviceselected=99;}
		
        deviceinfo.repaint();
        deviceinfo.revalidate();
        
        roominfo.repaint();
        roominfo.revalidate();
        
        devicespanel.repaint();
        devicespanel.revalidate();

        roomspanel.revalidate();
        roomspanel.repaint();

    }
	
	/**
	 * Scrolls to a 10 by 10 rectangle at the preferred height of the list, and the request reaches
	 * the enclosing scroll pane. With 5 rooms the rectangle starts at y = 400, the bottom edge of
	 * the list.
	 */
	public static void scrollRoomsToBottom(){
        int heightspace=(int)roomspanel.getPreferredSize().getHeight();
        Rectangle rect=new Rectangle(0,heightspace,10,10);
		roomspanel.scrollRectToVisible(rect);
	}
	/**
	 * The same for the device list. It is used after a device is appended.
	 */
	public static void scrollDevicesToBottom(){
        int heightspace=(int)devicespanel.getPreferredSize().getHeight();
        Rectangle rect=new Rectangle(0,heightspace,10,10);
		devicespanel.scrollRectToVisible(rect);
	}
	
    /**
     * Starts an empty project: a new house, an empty undo history with indexrestored -1, no
     * selection, empty name and MAC fields, and both forms removed. It stores no undo state
     * itself, so the first later change fills slot 0.
     */
    public static void newHome(){

        house=new Project();
        
        // Debug output of the room count of the new house.
        System.out.println("Size of the new house: "+house.getRooms().size());
        projects=new Project[MAX_UNDOS];
        valid_projects=new boolean[MAX_UNDOS];
        
        indexrestored=-1;
        
    	opc_option_enabled=false;
    	
        roomselected=99;
        deviceselected=99;

        topbar.getHousename().setText("");
        topbar.getHousemacfield().setText("");
        mainpanel.remove(deviceinfo);
        mainpanel.remove(roominfo);
        // With no rooms, both lists get a preferred height of 0.
        roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
        RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
        // The device list height is also computed from the room count, which is 0 here.
        devicespanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        DevicesScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        devicespanel.setMaximumSize(roomscontainer.getPreferredSize());
        DevicesScroll.setMaximumSize(RoomsScroll.getPreferredSize());
        devicespanel.removeAll();
        roomspanel.removeAll();
        devicespanel.repaint();
        devicespanel.revalidate();
        deviceinfo.repaint();
        deviceinfo.revalidate();
        roominfo.repaint();
        roominfo.revalidate();
        roomspanel.revalidate();
        roomspanel.repaint();
        mainpanel.repaint();
        mainpanel.revalidate();

    }
	
	public static void removeRoom(){

		//REMOVE ROOM FUNCTION
    	System.out.println("REMOVE ROOM CALL");
        // Does nothing when no room is selected. Otherwise the room and its panel are removed, and
        // the ids after it move down by one so ids stay equal to positions. Then a neighbour is
        // selected: removing room 0 selects the new room 0, removing room k selects room k - 1,
        // and an empty house leaves nothing selected. Example: with rooms 0 to 3 and room 2
        // removed, old room 3 becomes id 2 and room 1 is selected.
        if (roomselected!=99){

            // The panel and the room are removed at the same index, which keeps the list and the
            // model aligned.
            roomspanel.remove(roomselected);
            devicespanel.removeAll();
            house.removeAt(roomselected);
            
            // Rooms after the removed one shift down in the list, so their ids are lowered to
            // match.
            for (int i=roomselected; i<house.getRooms().size(); i++){
            	house.getRoomAt(i).setId(house.getRoomAt(i).getId()-1);}
            // The same for the remaining panels, whose ids clicks use as room indexes.
            for (int i=roomselected; i<roomspanel.getComponents().length; i++){
            	RoomPanel auxroom=(RoomPanel)roomspanel.getComponent(i);
            	auxroom.setId(auxroom.getId()-1);}

            // The last room was removed: nothing is left to select, so the room form is taken
            // away.
            if (roomselected==0&&roomspanel.getComponents().length==0&&house.getRooms().size()==0){
                roomselected=99;
                mainpanel.remove(roominfo);
            }
            else if (roomselected==0&&roomspanel.getComponents().length>=0&&house.getRooms().size()>0){
            	// The room that was at position 1 is now at 0 and becomes the selection.
            	RoomPanel roomauxselect=(RoomPanel)roomspanel.getComponent(0);
            	roomauxselect.selectPanel();
                roomselected=0;
                roominfo.setIcon(house.getRoomAt(0).getImage());
                roominfo.setRoomName(house.getRoomAt(0).getName());
                if (roominfo.roomcombo.isShowing()==true){
                	roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
                	roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());}
                mainpanel.add(roominfo);
            }
            else if(roomspanel.getComponents().length>=0&&roomselected>0){
            	// The room before the removed one becomes the selection.
            	RoomPanel roomauxselect=(RoomPanel)roomspanel.getComponent(roomselected-1);
            	roomauxselect.selectPanel();
                roomselected--;
                if (roominfo.roomcombo.isShowing()==true)
                	roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
                roominfo.setIcon(house.getRoomAt(roomselected).getImage());
                roominfo.setRoomName(house.getRoomAt(roomselected).getName());
                mainpanel.add(roominfo);
            }
            else{
                mainpanel.remove(roominfo);
                roomselected=99;
            }
            mainpanel.repaint();
            mainpanel.revalidate();

            // Extra guard so that no selection survives in an empty house.
            if (house.getRooms().size()<=0)roomselected=99;

            devicespanel.removeAll();
            // The device list is rebuilt for the new selection, with no device selected in it.
            if (roomselected!=99){
	            for (int j=0; j<house.getRoomAt(roomselected).getDevices().size();j++){
	            	// Device panels take their index as id, which matches their position in the
	            	// room.
	            	final DevicePanel auxdevice=new DevicePanel(j, house.getRoomAt(roomselected).getDeviceAt(j).getName(),house.getRoomAt(roomselected).getDeviceAt(j).getType(),language);
	            	devicespanel.add(auxdevice);
	                auxdevice.unSelectPanel();
	                auxdevice.addMouseListener(new MouseListener(){
	                	public void mouseReleased(MouseEvent arg0) {}
	    				public void mousePressed(MouseEvent arg0) {}
	    				public void mouseExited(MouseEvent arg0) {}
	    				public void mouseEntered(MouseEvent arg0) {}
	    				public void mouseClicked(MouseEvent arg0) {deviceListenerFunction(auxdevice);
	    				}
	                });
	            }
	            // 80 pixels per device of the newly selected room.
	            devicespanel.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));
	            DevicesScroll.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));
	            devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
	            DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
            }
            devicespanel.repaint();
            devicespanel.revalidate();

            // The device form is removed, because the rebuilt list has no selected device.
            if (deviceinfo.isShowing()) mainpanel.remove(deviceinfo);


            // The room list shrinks by one row.
            roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
            RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
            roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
            RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
            
            roomscontainer.repaint();
        	roomscontainer.revalidate(); 
        	RoomsScroll.revalidate();
        	RoomsScroll.repaint();
            roomspanel.repaint();
        	
        	mainpanel.repaint();
            roomspanel.revalidate();
            mainpanel.revalidate();
            
            //UNDO FUNCTION
            saveProjectState(house);
        }
    }

	/* INITIALIZATION */

	public static void initTools() {
		// ROOMS DUPLICATE BUTTON
		roomtools.duplicate.addActionListener(new ActionListener() {
			// Duplicates the selected room. Both forms are committed, a room named after the
			// original plus " (2)" is appended with the same image and copies of all its devices,
			// a panel is added for it, and the new room is selected.
			public void actionPerformed(ActionEvent e) {
				if (roomselected != 99) {
					// Both forms are committed first; the device form keeps its fields.
					saveRoomInfo();
					saveDeviceInfo(true);

					// CREATING COPY OF ROOMS AND DEVICES
					String origname = house.getRoomAt(roomselected).getName();
					String newname = origname + " (2)";
					// The new id equals the room count before the add, so it matches the position
					// of the appended room. With 3 rooms it is 3.
					int oldid = house.getRooms().size() - 1;
					int newid = oldid + 1;
					Room newroom = new Room(newid, newname, house.getRoomAt(roomselected).getImage(), new ArrayList<Device>());
					// The new room is added before its devices, so checkFavouriteFull counts the
					// copied favourites too.
					house.getRooms().add(newroom);
					ArrayList<Device> deviceslist = house.getRoomAt(
							InsideControl.roomselected).getDevices();
					// Each copy keeps the id of its original, so the ids in the new room run from
					// 0 to n - 1, as in the original.
					for (int i = 0; i < deviceslist.size(); i++) {
						int devid = deviceslist.get(i).getId();
						newroom.add(copyDevice(deviceslist.get(i), devid, deviceslist.get(i).getName()));
					}
					// The panel shows the device count of the original, which the copy shares.
					final RoomPanel roompanel = new RoomPanel(newid, newroom.getImage(), newname, deviceslist.size(), language);
					roompanel.addMouseListener(new MouseListener() {
						public void mouseReleased(MouseEvent arg0) {}
						public void mousePressed(MouseEvent arg0) {}
						public void mouseExited(MouseEvent arg0) {}
						public void mouseEntered(MouseEvent arg0) {}
						public void mouseClicked(MouseEvent arg0) {roomListenerFunction(roompanel);}
					});
					InsideControl.roomspanel.add(roompanel);
					// Both lists grow by 80 pixels for the new row.
					roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
					RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
					roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
					RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
					scrollRoomsToBottom();
					// Selecting the new room also stores the undo state.
					roomListenerFunction(roompanel);
				}
			}
		});
	
		// ROOMS DOWN BUTTON
		roomtools.down.addActionListener(new ActionListener() {
			// Moves the selected room one place down. The rooms and their ids are swapped, every
			// room panel is refreshed from house, and the selection follows the moved room. The
			// outer test skips the last room, and the inner check skips 99. Example: rooms A, B, C
			// with B selected become A, C, B, with B at id 2 and selected.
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
						// The panels stay at their positions, so each one is rewritten from the
						// room now at its index: name, black icon and device count.
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel auxpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(i));
							auxpanel.setRoomName(InsideControl.house.getRoomAt(i).getName());
							auxpanel.setIconBlack(InsideControl.house.getRoomAt(i).getImage());
							auxpanel.num.setText(InsideControl.house.getRoomAt(i).getDevices().size() + InsideControl.mess.getString("STR_DEVICES"));
						}
						
						// SELECTING NEW ROOM
						for (int i = 0; i < InsideControl.house.getRooms().size(); i++) {
							RoomPanel roompanel = (RoomPanel) InsideControl.roomspanel.getComponent(i);
							roompanel.unSelectPanel();
						}	
						// roomselected is taken from the panel id, which equals the new position
						// of the moved room. The device list needs no rebuild, because it still
						// shows the moved room.
						RoomPanel selectedpanel = ((RoomPanel) InsideControl.roomspanel.getComponent(InsideControl.roomselected + 1));
						selectedpanel.selectPanel();
						InsideControl.roomselected = selectedpanel.getId();
						
						// REFRESH
						InsideControl.roominfo.roomiconpanel.revalidate();
						InsideControl.roominfo.roomiconpanel.repaint();
						InsideControl.roomspanel.revalidate();
						InsideControl.roomspanel.repaint();
						// Stores the new order for undo.
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});
		
		// ROOMS UP BUTTON
		roomtools.up.addActionListener(new ActionListener() {
			// Mirror of the down button: the room moves one place up. The outer test skips room 0,
			// and the inner test is needed because 99 is also above 0.
			public void actionPerformed(ActionEvent e) {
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
							RoomPanel roompanel = (RoomPanel) InsideControl.roomspanel.getComponent(i);
							roompanel.unSelectPanel();
						}	
						// The panel above the old position now shows the moved room and becomes
						// the selection.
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
			// Commits the form of the selected device, then moves that device one place up,
			// refreshes every device panel from house, selects the moved device and refills the
			// form. The commit runs even for device 0, which cannot move. Example: devices a, b, c
			// with c selected become a, c, b, with c selected at index 1.
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					// Name and address fields are stored before the swap, so they land on the
					// device they were typed for.
					InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setName(InsideControl.deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(InsideControl.roomselected).getDeviceAt( InsideControl.deviceselected).getType(), InsideControl.roomselected,InsideControl.deviceselected);
					DevicePanel devicepanel = (DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected);
					devicepanel.setDeviceName(InsideControl.deviceinfo.devicename.getText());
				}	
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
							// The icon name is looked up in the type combo at the position of the
							// device type.
							auxpanel.setIconBlack(InsideControl.deviceinfo.devicecombo.getItemName(InsideControl.deviceinfo.devicecombo.getPosition(house.getRoomAt(InsideControl.roomselected).getDeviceAt(i).getType())));
						}
						for (int i = 0; i < house.getRoomAt( InsideControl.roomselected).getDevices().size(); i++)
						{
							DevicePanel devicepanel = (DevicePanel) InsideControl.devicespanel.getComponent(i);
							devicepanel.unSelectPanel();
						}	
						// SELECT DEVICE
						DevicePanel selectedpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected - 1));
						selectedpanel.selectPanel();
						// deviceselected follows the moved device through the id of its new panel.
						InsideControl.deviceselected = selectedpanel.getId();
						InsideControl.deviceinfo.devicename.setText(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getName());
						InsideControl.deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite());
						// Same favourite rule as everywhere else: the box is disabled only when
						// the list is full and this device is not a favourite.
						if ((house.checkFavouriteFull() == true) && (house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite()==false)) {
							InsideControl.deviceinfo.devicefav.setEnabled(false);
						} else {
							InsideControl.deviceinfo.devicefav.setEnabled(true);
						}
						// Reload the address fields from the moved device.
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
						// Stores the new order for undo.
						InsideControl.saveProjectState(InsideControl.house);
					}
				}
			}
		});
		
		// DEVICES DOWN BUTTON
		devicetools.down.addActionListener(new ActionListener() {
			// Mirror of the up button: it commits the form, then moves the selected device one
			// place down when it is not the last one.
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).setName(InsideControl.deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt( InsideControl.deviceselected).getType(), InsideControl.roomselected,InsideControl.deviceselected);
					
					DevicePanel devicepanel = (DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected);
					devicepanel.setDeviceName(InsideControl.deviceinfo.devicename.getText());
				}	
				// The last device cannot move down, and the inner test stops the handler when
				// deviceselected is 99.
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
							DevicePanel devicepanel = (DevicePanel) InsideControl.devicespanel.getComponent(i);
							devicepanel.unSelectPanel();
						}	
						
						// SELECT
						DevicePanel selectedpanel = ((DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected + 1));
						selectedpanel.selectPanel();
						InsideControl.deviceselected = selectedpanel.getId();
						InsideControl.deviceinfo.devicename.setText(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getName());
						InsideControl.deviceinfo.devicefav.setSelected(house.getRoomAt( InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).isFavourite());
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
			// Duplicates the selected device within its room. The form is committed, a copy with "
			// (2)" appended to its name is added at the end of the room, and a panel is added and
			// selected for it.
			public void actionPerformed(ActionEvent e) {

				// CHECK LAST SELECTED DEVICE
				if (InsideControl.deviceselected != 99) {
					// saveDeviceInfo(false) would blank the fields, and a later commit would
					// store 999s from them.
					saveDeviceInfo(true);

					// COPY DEVICE
					Device original = InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected);
					String devicename = original.getName() + " (2)";
					int type = original.getType();
					int roomid = InsideControl.roomselected;
					// devid is the index of the current last device, so the copy takes devid + 1,
					// its position. With 4 devices the copy gets id 4.
					int devid = InsideControl.house.getRoomAt(
							InsideControl.roomselected).getDevices().size() - 1;
					// copyDevice gives the copy its own address and params arrays, so editing one
					// of the two devices leaves the other as it is.
					InsideControl.house.getRoomAt(roomid).add(copyDevice(original, devid + 1, devicename));

					// ADDING DEVICE UI
					final DevicePanel devicepanel = new DevicePanel(devid + 1, devicename, type, language);
					devicepanel.addMouseListener(new MouseListener() {
						public void mouseReleased(MouseEvent arg0) {}
						public void mousePressed(MouseEvent arg0) {}
						public void mouseExited(MouseEvent arg0) {}
						public void mouseEntered(MouseEvent arg0) {}
						public void mouseClicked(MouseEvent arg0) {deviceListenerFunction(devicepanel);}
					});
					InsideControl.devicespanel.add(devicepanel);
					InsideControl.devicespanel.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomid).getDevices().size()*80));
					InsideControl.DevicesScroll.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomid).getDevices().size()*80));
					InsideControl.devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
					InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());
					// The room panel shows the new device count.
					RoomPanel roompanel = (RoomPanel) InsideControl.roomspanel.getComponent(roomid);
					roompanel.num.setText(house.getRoomAt(roomid).getDevices().size()+mess.getString("STR_DEVICES"));
					scrollDevicesToBottom();
					// Selecting the copy also stores the undo state.
					deviceListenerFunction(devicepanel);
				}
			}
		});
	}

	/**
	 * Deep copy of a device with the given id and name: new address arrays and params array. The
	 * favourite mark is kept only while the favourites are not full.
	 */
	private static Device copyDevice(Device d, int id, String name) {
		ArrayList<int[]> address = new ArrayList<int[]>();
		for (int i = 0; i < d.getAddress().size(); i++) {
			address.add(d.getAddressAt(i).clone());
		}
		// The params clone is a new array holding the same strings, which is enough because
		// strings cannot change. Example: when the favourite list is full, a favourite original
		// gives a copy that is not a favourite.
		return new Device(id, name, d.getIcon(), d.getType(), address, d.getParams().clone(),
				d.isFavourite() && !house.checkFavouriteFull());
	}

    /**
     * Fills the text fields of the device form from the device at the given room and device index,
     * picking the slots by type. A stored 999 shows as an empty field, and other values above 15,
     * 7 and 255 in the three parts turn a field red on light red. The slot choice mirrors
     * saveDeviceAddress, so each field is written back to the slot it came from. Several types
     * read slots up to 6, which the nine slots of a new device cover. Types not listed leave the
     * fields as they are.
     */
    static void addAddressToFields(int address_type, int room_number, int device_number){

        /* THIS OPERATION FILLS THE ADDRESS FIELDS OF THE DEVICE INFORMATION PANEL
         * BY WRITING THE CORRECT ADDRESS CONTENTS ON THEM.
         */

        int i1=0,i2=0,i3=0;

        // Light red background for values out of range.
        Color lightred = new Color(255,192,192);
        switch (address_type) {
            
            // These types use two addresses: slot 1 in the aW1b fields and slot 0 in the aR1b
            // fields. Example: slot 1 = {16, 3, 200} shows 16, 3 and 200, and only the first field
            // turns red.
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
            case 29:
            case 30:
            case 31:
            case 32:
            case 44:
            case 46:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}
                        
                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}
                
                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // Types 2 and 23 add a second pair: slot 3 in the aW1B fields and slot 2 in the aR1B
            // fields.
            case 2:
            case 23:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level2 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                break;
            // Type 3 shows six slots: 1, 0, 3 and 2 as for type 2, plus slot 5 in the aW2B fields
            // and slot 4 in the aR2B fields.
            case 3:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level2 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[2];

                if(i1==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW2B2.setText("");} else {DeviceInformation.aW2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW2B3.setText("");} else {DeviceInformation.aW2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW2B2.setForeground(Color.red); DeviceInformation.aW2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW2B3.setForeground(Color.red); DeviceInformation.aW2B3.setBackground(lightred);}

                // binary level2 dimming address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aR2B1.setText("");} else {DeviceInformation.aR2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR2B2.setText("");} else {DeviceInformation.aR2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR2B3.setText("");} else {DeviceInformation.aR2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR2B1.setForeground(Color.red); DeviceInformation.aR2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR2B2.setForeground(Color.red); DeviceInformation.aR2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR2B3.setForeground(Color.red); DeviceInformation.aR2B3.setBackground(lightred);}

                break;
            // Type 4 shows slot 1 in the aW1b fields and slot 3 in the aR1b fields.
            // saveDeviceAddress also writes the aW1b value into slot 2 and zeros into slots 0 and
            // 4.
            case 4:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}
                
                break;
            // Type 5 uses its own layout: slot 2 in aW1b, 4 in aR1b, 5 in aW1B, 0 in aR1B, 6 in
            // aW2B and 1 in aR2B. These are the same slots that saveDeviceAddress writes for this
            // type.
            case 5:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(5)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(6)[2];

                if(i1==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW2B2.setText("");} else {DeviceInformation.aW2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW2B3.setText("");} else {DeviceInformation.aW2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW2B2.setForeground(Color.red); DeviceInformation.aW2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW2B3.setForeground(Color.red); DeviceInformation.aW2B3.setBackground(lightred);}

                // binary level2 dimming address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aR2B1.setText("");} else {DeviceInformation.aR2B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR2B2.setText("");} else {DeviceInformation.aR2B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR2B3.setText("");} else {DeviceInformation.aR2B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR2B1.setForeground(Color.red); DeviceInformation.aR2B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR2B2.setForeground(Color.red); DeviceInformation.aR2B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR2B3.setForeground(Color.red); DeviceInformation.aR2B3.setBackground(lightred);}

                break;

            // Type 6: slot 1 in aW1b, 3 in aR1b, 4 in aW1B and 0 in aR1B.
            case 6:

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level2 dimming address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i1==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1B2.setText("");} else {DeviceInformation.aW1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1B3.setText("");} else {DeviceInformation.aW1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1B2.setForeground(Color.red); DeviceInformation.aW1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1B3.setForeground(Color.red); DeviceInformation.aW1B3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1B2.setText("");} else {DeviceInformation.aR1B2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aR1B3.setText("");} else {DeviceInformation.aR1B3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1B2.setForeground(Color.red); DeviceInformation.aR1B2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1B3.setForeground(Color.red); DeviceInformation.aR1B3.setBackground(lightred);}

                break;

            // Type 7, like type 33, shows slot 0 in the aW1b fields and slot 1 in the aR1b fields.
            case 7:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999)  {DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // Types 60 and 8 show slot 0 in the aW1b fields and a single value in aR1b1, taken
            // from part 2 of slot 1. saveDeviceAddress writes that one field into all three parts,
            // so any part would give the same value.
            case 60:
            case 8:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = 0;
                i2 = 0;
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i3==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i3));}
                // The limit for the single value is 63 for type 8 and 1 for type 60. A value of 64
                // on type 8, or 2 on type 60, turns the field red.
                if(address_type==8){if(i3>63 && i3!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}}else{if(i3>1 && i3!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}}

                break;

            // These types have only one address: slot 0 in the aW1b fields.
            case 9:
            case 19:
            case 21:
            case 22:
            case 24:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 34:
            case 45:
            case 47:
            case 61:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}
                
                break;
            // Type 33 uses the same layout as type 7.
            case 33:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                break;
            // Type 48 shows slot 1 in the aW1b fields and slot 0 in the aR1b fields. Then come
            // three single values with a limit of 100: part 2 of slots 2, 3 and 4 in aW1B1, aR1B1
            // and aW2B1.
            case 48:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aW1b1.setForeground(Color.red); DeviceInformation.aW1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aW1b2.setForeground(Color.red); DeviceInformation.aW1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aW1b3.setForeground(Color.red); DeviceInformation.aW1b3.setBackground(lightred);}

                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999)  {DeviceInformation.aR1b1.setText("");} else {DeviceInformation.aR1b1.setText(String.valueOf(i1));}
                if(i2==999)  {DeviceInformation.aR1b2.setText("");} else {DeviceInformation.aR1b2.setText(String.valueOf(i2));}
                if(i3==999) {DeviceInformation.aR1b3.setText("");} else {DeviceInformation.aR1b3.setText(String.valueOf(i3));}

                if(i1>15 && i1!=999){DeviceInformation.aR1b1.setForeground(Color.red); DeviceInformation.aR1b1.setBackground(lightred);}
                if(i2>7 && i2!=999){DeviceInformation.aR1b2.setForeground(Color.red); DeviceInformation.aR1b2.setBackground(lightred);}
                if(i3>255 && i3!=999){DeviceInformation.aR1b3.setForeground(Color.red); DeviceInformation.aR1b3.setBackground(lightred);}

                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(2)[2];

                if(i3==999)  {DeviceInformation.aW1B1.setText("");} else {DeviceInformation.aW1B1.setText(String.valueOf(i3));}
                // A value of 101 turns the field red, while 100 stays normal.
                if(i3>100 && i3!=999){DeviceInformation.aW1B1.setForeground(Color.red); DeviceInformation.aW1B1.setBackground(lightred);}


                // binary level1 address to set
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(3)[2];

                if(i3==999)  {DeviceInformation.aR1B1.setText("");} else {DeviceInformation.aR1B1.setText(String.valueOf(i3));}
                if(i3>100 && i3!=999){DeviceInformation.aR1B1.setForeground(Color.red); DeviceInformation.aR1B1.setBackground(lightred);}


                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(4)[2];

                if(i3==999)  {DeviceInformation.aW2B1.setText("");} else {DeviceInformation.aW2B1.setText(String.valueOf(i3));}
                if(i3>100 && i3!=999){DeviceInformation.aW2B1.setForeground(Color.red); DeviceInformation.aW2B1.setBackground(lightred);}

                break;
            // Types 50 and 51 keep texts in params instead of addresses: param 0 in aW1b1, checked
            // by deviceinfo.validate, param 2 in aR1b1, param 3 in aW1B1 and param 1 in aR1B1. A
            // null param leaves its field as it was.
            case 50:
            case 51:
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2)!=null) DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2));
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(3)!=null) DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(3));

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                { 
                    DeviceInformation.aR1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    // Parameter 1 turns red when it is not a number or above 6000. A value of
                    // 6000 stays normal, and 6001, an empty string or "admin" turns red.
                    if(!house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1B1.setBackground(lightred);
                        DeviceInformation.aR1B1.setForeground(Color.red);
                    }
                }

                break;
            // Type 53 shows param 0 in aW1b1 and param 1 in aR1b1, where param 1 is checked
            // against the same limit of 6000.
            case 53:
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                { 
                    DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    // The regular expression runs first, so Integer.valueOf only ever sees one to
                    // nine digits. It therefore can neither throw nor overflow, since 999999999
                    // fits in an int.
                    if(!house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1b1.setBackground(lightred);
                        DeviceInformation.aR1b1.setForeground(Color.red);
                    }
                }
                

                break;
            // Type 62 shows slot 0 in the aW1b fields, param 0 in aR1b1 and param 1 in aW1B1, with
            // no range check.
            case 62:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null) DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null) DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));

                break;
            // These types store a units choice: slot 0 in the aW1b fields, and part 0 of slot 1 as
            // the selected index of the units combo that belongs to the type.
            case 63:
            case 68:
            case 64:
            case 65:
            case 69:
            case 66:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];

                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                // Each type has its own combo: 63 uses units_dtp7, 68 units_dtp8, 64 units_dtp9,
                // 65 units_dtp12, 69 units_dtp13 and 66 units_dtp14. saveDeviceAddress reads the
                // same pairs.
                if(address_type==63){
                    deviceinfo.units_dtp7.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);}
                else
                {
                    if(address_type==68) deviceinfo.units_dtp8.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                    else
                    {
                        if(address_type==64) deviceinfo.units_dtp9.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                        else
                        {
                            if(address_type==65) deviceinfo.units_dtp12.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                            else
                            {
                                if(address_type==69) deviceinfo.units_dtp13.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);
                                else
                                {if(address_type==66){deviceinfo.units_dtp14.setSelectedIndex(house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(1)[0]);}
                                }
                            }
                        }
                    }
                }                
                break;

            // Type 67 shows slot 0 in the aW1b fields and the two icon names from params 0 and 1
            // in the two icon selectors.
            case 67:
                // binary level1 address to reset
                i1 = 999;
                i2 = 999;
                i3 = 999;

                i1 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[0];
                i2 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[1];
                i3 = house.getRoomAt(room_number).getDeviceAt(device_number).getAddressAt(0)[2];
                if(i1==999){DeviceInformation.aW1b1.setText("");} else {DeviceInformation.aW1b1.setText(String.valueOf(i1));}
                if(i2==999){DeviceInformation.aW1b2.setText("");} else {DeviceInformation.aW1b2.setText(String.valueOf(i2));}
                if(i3==999){DeviceInformation.aW1b3.setText("");} else {DeviceInformation.aW1b3.setText(String.valueOf(i3));}

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    deviceinfo.icon_selector0.selectIcon(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    deviceinfo.icon_selector0.icons.ensureIndexIsVisible(deviceinfo.icon_selector0.getItemSelectedIndex());
                }
                else
                {
                    // With no stored name, the selectors fall back to "auto" and "cool".
                    deviceinfo.icon_selector0.selectIcon("auto");
                }

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null){
                    deviceinfo.icon_selector1.selectIcon(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    deviceinfo.icon_selector1.icons.ensureIndexIsVisible(deviceinfo.icon_selector1.getItemSelectedIndex());
                }
                else
                {
                    deviceinfo.icon_selector1.selectIcon("cool");
                }

                break;
            // Parameter 0 is validated as in types 50 and 51. Parameters 1 and 2 each have the
            // limit of 6000, and a non-numeric value in either of them is red too.
            case 70:

                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0)!=null){
                    DeviceInformation.aW1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(0));
                    if(!deviceinfo.validate(DeviceInformation.aW1b1.getText())){
                        DeviceInformation.aW1b1.setBackground(lightred);
                        DeviceInformation.aW1b1.setForeground(Color.red);
                    }
                }
                
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1)!=null)
                {
                    DeviceInformation.aR1b1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1));
                    if(!house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(1))>6000){
                        DeviceInformation.aR1b1.setBackground(lightred);
                        DeviceInformation.aR1b1.setForeground(Color.red);
                    }
                }
                if(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2)!=null)
                {
                    DeviceInformation.aW1B1.setText(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2));
                    if(!house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2).matches("[0-9]{1,9}") || Integer.valueOf(house.getRoomAt(room_number).getDeviceAt(device_number).getParamAt(2))>6000){
                        DeviceInformation.aW1B1.setBackground(lightred);
                        DeviceInformation.aW1B1.setForeground(Color.red);
                    }
                }
                break;
            default:
                break;
        }

        // The address panel is laid out again to show the new values.
        deviceinfo.addresspanel.revalidate();
        deviceinfo.addresspanel.repaint();
    }

    /*
     * Reads the address and parameter text fields of the device information panel
     * and stores them on the given device. An empty address field is stored as 999.
     */
    public static void saveDeviceAddress(int type, int room, int device) {
        // Any non-empty field that is not a plain integer, for example " 5" with a leading space
        // or "a", makes Integer.parseInt throw NumberFormatException. The device then gets all of
        // its earlier addresses back, and a warning is shown.
        ArrayList<int[]> stored = new ArrayList<int[]>(house.getRoomAt(room).getDeviceAt(device).getAddress());
        int[] addW = new int[3];
        int[] addR = new int[3];
        int[] addW1 = new int[3];
        int[] addR1 = new int[3];
        int[] addW2 = new int[3];
        int[] addR2 = new int[3];
        int[] nulladd = new int[3];
        nulladd[0] = nulladd[1] = nulladd[2] = 0;

        try {
        // The slot each field goes to mirrors addAddressToFields. An empty field stores 999, and a
        // field such as "12" stores 12. Example: fields holding 1, nothing and 5 give {1, 999, 5}.
        switch (type) {

            // Two addresses: the aW1b fields go to slot 1 and the aR1b fields to slot 0.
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
            case 29:
            case 30:
            case 31:
            case 32:
            case 44:
            case 46:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                break;
            // Types 2 and 23 also send the aW1B fields to slot 3 and the aR1B fields to slot 2.
            case 2:
            case 23:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);

                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
                break;
            // Type 3 writes the four slots of type 2, and also the aW2B fields to slot 5 and the
            // aR2B fields to slot 4.
            case 3:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addR1);
                if (aW2B1.getText().equals("")) {
                    addW2[0] = 999;
                } else {
                    addW2[0] = Integer.parseInt(aW2B1.getText());
                }
                if (aW2B2.getText().equals("")) {
                    addW2[1] = 999;
                } else {
                    addW2[1] = Integer.parseInt(aW2B2.getText());
                }
                if (aW2B3.getText().equals("")) {
                    addW2[2] = 999;
                } else {
                    addW2[2] = Integer.parseInt(aW2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW2);
                if (aR2B1.getText().equals("")) {
                    addR2[0] = 999;
                } else {
                    addR2[0] = Integer.parseInt(aR2B1.getText());
                }
                if (aR2B2.getText().equals("")) {
                    addR2[1] = 999;
                } else {
                    addR2[1] = Integer.parseInt(aR2B2.getText());
                }
                if (aR2B3.getText().equals("")) {
                    addR2[2] = 999;
                } else {
                    addR2[2] = Integer.parseInt(aR2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR2);
                break;
            // Type 4: the aW1b value goes to slots 1 and 2, the aR1b value to slot 3, and slots 0
            // and 4 are set to {0, 0, 0}.
            case 4: {
                int[] aux = new int[3];
                aux[0] = aux[1] = aux[2] = 0;
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, aux);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, aux);
                break;
            }
            // Type 5: aW1b goes to slots 2 and 3, aR1b to 4, aW1B to 5, aR1B to 0, aW2B to 6 and
            // aR2B to 1.
            case 5:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(5, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
                if (aW2B1.getText().equals("")) {
                    addW2[0] = 999;
                } else {
                    addW2[0] = Integer.parseInt(aW2B1.getText());
                }
                if (aW2B2.getText().equals("")) {
                    addW2[1] = 999;
                } else {
                    addW2[1] = Integer.parseInt(aW2B2.getText());
                }
                if (aW2B3.getText().equals("")) {
                    addW2[2] = 999;
                } else {
                    addW2[2] = Integer.parseInt(aW2B3.getText());
                }
                // Debug output of the slot count before slot 6 is written.
                System.out.println("SIZE OF ADDRESSES: " + house.getRoomAt(room).getDeviceAt(device).getAddress().size());
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(6, addW2);
                if (aR2B1.getText().equals("")) {
                    addR2[0] = 999;
                } else {
                    addR2[0] = Integer.parseInt(aR2B1.getText());
                }
                if (aR2B2.getText().equals("")) {
                    addR2[1] = 999;
                } else {
                    addR2[1] = Integer.parseInt(aR2B2.getText());
                }
                if (aR2B3.getText().equals("")) {
                    addR2[2] = 999;
                } else {
                    addR2[2] = Integer.parseInt(aR2B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR2);
                break;
            // Type 6: aW1b goes to slots 1 and 2, aR1b to 3, aW1B to 4 and aR1B to 0.
            case 6:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR);
                if (aW1B1.getText().equals("")) {
                    addW1[0] = 999;
                } else {
                    addW1[0] = Integer.parseInt(aW1B1.getText());
                }
                if (aW1B2.getText().equals("")) {
                    addW1[1] = 999;
                } else {
                    addW1[1] = Integer.parseInt(aW1B2.getText());
                }
                if (aW1B3.getText().equals("")) {
                    addW1[2] = 999;
                } else {
                    addW1[2] = Integer.parseInt(aW1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW1);
                if (aR1B1.getText().equals("")) {
                    addR1[0] = 999;
                } else {
                    addR1[0] = Integer.parseInt(aR1B1.getText());
                }
                if (aR1B2.getText().equals("")) {
                    addR1[1] = 999;
                } else {
                    addR1[1] = Integer.parseInt(aR1B2.getText());
                }
                if (aR1B3.getText().equals("")) {
                    addR1[2] = 999;
                } else {
                    addR1[2] = Integer.parseInt(aR1B3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR1);
                break;
            // Types 7 and 33: the aW1b fields go to slot 0 and the aR1b fields to slot 1.
            case 7:
            case 33:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);
                break;
            // Types 8 and 60: the aW1b fields go to slot 0, and the single aR1b1 value fills every
            // part of slot 1, so entering 12 stores {12, 12, 12}.
            case 8:
            case 60:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }

                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);

                // a single field fills all three parts of the address
                if (aR1b1.getText().equals("")) {
                    addR[0] = addR[1] = addR[2] = 999;
                } else {
                    addR[0] = addR[1] = addR[2] = Integer.parseInt(aR1b1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addR);

                break;
            // Type 48: the aW1b fields go to slot 1 and the aR1b fields to slot 0. The single
            // values of aW1B1, aR1B1 and aW2B1 are repeated into slots 2, 3 and 4.
            case 48:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, addW);
                if (aR1b1.getText().equals("")) {
                    addR[0] = 999;
                } else {
                    addR[0] = Integer.parseInt(aR1b1.getText());
                }
                if (aR1b2.getText().equals("")) {
                    addR[1] = 999;
                } else {
                    addR[1] = Integer.parseInt(aR1b2.getText());
                }
                if (aR1b3.getText().equals("")) {
                    addR[2] = 999;
                } else {
                    addR[2] = Integer.parseInt(aR1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addR);

                if (aW1B1.getText().equals("")) {
                    addW1[0] = addW1[1] = addW1[2] = 999;
                } else {
                    addW1[0] = addW1[1] = addW1[2] = Integer.parseInt(aW1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(2, addW1);

                if (aR1B1.getText().equals("")) {
                    addR1[0] = addR1[1] = addR1[2] = 999;
                } else {
                    addR1[0] = addR1[1] = addR1[2] = Integer.parseInt(aR1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(3, addR1);

                if (aW2B1.getText().equals("")) {
                    addW2[0] = addW2[1] = addW2[2] = 999;
                } else {
                    addW2[0] = addW2[1] = addW2[2] = Integer.parseInt(aW2B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(4, addW2);
                break;

            // Only one address: the aW1b fields go to slot 0.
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

                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                break;

            // Units types: the aW1b fields go to slot 0, and the selected index of the matching
            // units combo is repeated into slot 1, so index 2 stores {2, 2, 2}.
            case 63:
            case 64:
            case 65:
            case 66:
            case 68:
            case 69:
                //address 0
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                int[] units = new int[3];
                if (type == 63) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp7.getSelectedIndex();
                } else if (type == 65) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp12.getSelectedIndex();
                } else if (type == 69) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp13.getSelectedIndex();
                } else if (type == 68) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp8.getSelectedIndex();
                } else if (type == 64) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp9.getSelectedIndex();
                } else if (type == 66) {
                    units[0] = units[1] = units[2] = deviceinfo.units_dtp14.getSelectedIndex();
                }
                //address 1 holds the selected units
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(1, units);

                break;
            // Type 67: the aW1b fields go to slot 0, then the names chosen in both icon selectors
            // go to params 0 and 1. The parse comes before the param writes, so a throw leaves the
            // params as they were.
            case 67:
                //address 0
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);

                //param 0
                // The name of the selected item is stored, not its index.
                house.getRoomAt(room).getDeviceAt(device).setParamAt(0, deviceinfo.icon_selector0.getItemName(deviceinfo.icon_selector0.getItemSelectedIndex()));

                //param 1
                house.getRoomAt(room).getDeviceAt(device).setParamAt(1, deviceinfo.icon_selector1.getItemName(deviceinfo.icon_selector1.getItemSelectedIndex()));


                break;
            // Types 50 and 51 store only params. An empty field keeps the old value, except param
            // 1, which falls back to "80", and param 4 is always set to "320x240". Nothing is
            // parsed here, so these types never reach the catch.
            case 50:
            case 51:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }

                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, aR1b1.getText());
                }

                if (!aW1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(3, aW1B1.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setParamAt(4, "320x240");
                break;


            // Type 53: param 0 when the field is not empty, and param 1 from its field or "80".
            case 53:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }
                break;
            // Type 62: slot 0 from the aW1b fields, then param 0 from aR1b1 or "Text0" and param 1
            // from aW1B1 or "Text1". A parse failure stops before the params are written.
            case 62:
                if (aW1b1.getText().equals("")) {
                    addW[0] = 999;
                } else {
                    addW[0] = Integer.parseInt(aW1b1.getText());
                }
                if (aW1b2.getText().equals("")) {
                    addW[1] = 999;
                } else {
                    addW[1] = Integer.parseInt(aW1b2.getText());
                }
                if (aW1b3.getText().equals("")) {
                    addW[2] = 999;
                } else {
                    addW[2] = Integer.parseInt(aW1b3.getText());
                }
                house.getRoomAt(room).getDeviceAt(device).setAddressAt(0, addW);
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, "Text0");
                }
                if (!aW1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aW1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "Text1");
                }
                break;
            // Type 70: param 0 when the field is not empty, param 1 from its field or "80", and
            // param 2 from its field or "554".
            case 70:
                //param 0
                if (!aW1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(0, aW1b1.getText());
                }
                //param 1
                if (!aR1b1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, aR1b1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(1, "80");
                }

                //param 2
                if (!aW1B1.getText().equals("")) {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, aW1B1.getText());
                } else {
                    house.getRoomAt(room).getDeviceAt(device).setParamAt(2, "554");
                }
                break;

            default:
                break;
        }
        } catch (NumberFormatException e) {
            // The address list of the device is emptied and refilled with the entries listed at
            // the start of this call.
            house.getRoomAt(room).getDeviceAt(device).getAddress().clear();
            house.getRoomAt(room).getDeviceAt(device).getAddress().addAll(stored);
            // Tells the user that the addresses were not taken, while the form still shows the
            // typed text.
            JOptionPane.showMessageDialog(mainframe, mess.getString("SAVEFILE_MESSAGE_INVALIDADDRESSES"), mess.getString("ATTENTION"), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Handles a selection in one of the eight type combos of the device form. t names the combo,
     * and that combo's getType maps the selected index to a device type. The type is stored on the
     * selected device, its panel gets the icon and short description of that type, and the address
     * fields are built again with addTextFields. It needs a selected room and device. An unknown t
     * leaves type at 99. The stored addresses stay as they were.
     */
    public static void comboListenerFunction(int t, ActionEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        int type = 99;
        switch (t) {
            case 1:
                type = deviceinfo.devicecombo.getType(cb.getSelectedIndex());
                break;
            case 2:
                type = deviceinfo.devicealarms.getType(cb.getSelectedIndex());
                break;
            case 3:
                type = deviceinfo.deviceclima.getType(cb.getSelectedIndex());
                break;
            case 4:
                type = deviceinfo.devicegenericos.getType(cb.getSelectedIndex());
                break;
            case 5:
                type = deviceinfo.deviceindicadores.getType(cb.getSelectedIndex());
                break;
            case 6:
                type = deviceinfo.devicelights.getType(cb.getSelectedIndex());
                break;
            case 7:
                type = deviceinfo.devicepersianas.getType(cb.getSelectedIndex());
                break;
            case 8:
                type = deviceinfo.devicevideo.getType(cb.getSelectedIndex());
                break;
            default:
                break;
        }
        house.getRoomAt(roomselected).getDeviceAt(deviceselected).setType(type);

        DevicePanel aux = (DevicePanel) devicespanel.getComponent(deviceselected);

        aux.setIconWhite(DeviceDescription.getDeviceIcon(type));
        aux.setDescription(DeviceDescription.getShortDescription(type, language));

        // The fields are removed and added again for the new type, not filled from the device.
        deviceinfo.addresspanel.removeAll();
        deviceinfo.addTextFields(type);
        deviceinfo.addresspanel.repaint();
        deviceinfo.addresspanel.revalidate();

        devicespanel.repaint();
        devicespanel.revalidate();
    }

	/**
	 * Attaches the listeners of the menu bar, the project dialog and both forms. main calls it
	 * after menubar, roominfo, deviceinfo and projectMenu exist, because it adds listeners to
	 * their controls.
	 */
	public static void initListeners(){
		MenuBar.undo.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				// Undo needs a state below the current one. Slots 0 to indexrestored are always
				// valid, so no valid_projects check is needed. The restored house is rebuilt by
				// initHome, which selects room 0.
				if(indexrestored-1 >= 0){
					indexrestored = indexrestored-1;
					copyProjectToActualVersion(indexrestored);
					// initHome clears the OPC flag, so the flag is set again when it was on
					// before.
					if(opc_option_enabled == true){
						initHome();
						opc_option_enabled = true;
					}else{
						initHome();
					} 
				}
			} 
		});

		MenuBar.redo.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) {          	

				// Redo is bounded at the last slot and needs the next slot to hold a saved state. The
				// bound is tested first, so valid_projects is never read past its end.
				if(indexrestored < MAX_UNDOS - 1 && valid_projects[indexrestored + 1]){	
					indexrestored = indexrestored+1;
					copyProjectToActualVersion(indexrestored);
					if (opc_option_enabled == true){
						initHome();
						opc_option_enabled = true;
					}else{
						initHome();
					}
				}
			} 
		});
		
		roominfo.changeicon.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent arg0) {}

			@Override
			public void mousePressed(MouseEvent arg0) {}

			@Override
			public void mouseExited(MouseEvent arg0) {}

			@Override 
			public void mouseEntered(MouseEvent arg0) {}
			@Override
			public void mouseClicked(MouseEvent arg0) {

				// Switches the icon panel into edit mode: the label and the change control give
				// way to the icon combo, and the done button replaces the change-icon control in
				// the apply box. The combo starts on the current iconstring.
				roominfo.roomiconpanel.remove(roominfo.label);
				roominfo.roomiconpanel.remove(roominfo.change);
				roominfo.roomiconpanel.remove(roominfo.auxapply);
				roominfo.auxapply.removeAll();
				roominfo.roomiconpanel.add(roominfo.roomcombo);
				roominfo.auxapply.add(roominfo.donechangeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0,3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);
				roominfo.roomcombo.selectIcon(roominfo.iconstring);

				roominfo.roomiconpanel.revalidate();
				roominfo.roomiconpanel.repaint();

			}
		});
		
		roominfo.donechangeicon.addMouseListener(new MouseListener() {
			@Override
			public void mouseReleased(MouseEvent arg0) {}

			@Override
			public void mousePressed(MouseEvent arg0) {}

			@Override
			public void mouseExited(MouseEvent arg0) {}

			@Override
			public void mouseEntered(MouseEvent arg0) {}

			@Override
			public void mouseClicked(MouseEvent arg0) {

				System.out.println("CHANGE ICON BUTTON");

				// Leaves edit mode: the combo is removed, and the label and the change-icon
				// control come back.
				roominfo.roomiconpanel.remove(roominfo.roomcombo);
				roominfo.roomiconpanel.remove(roominfo.changed);
				roominfo.roomiconpanel.remove(roominfo.auxapply);
				roominfo.auxapply.removeAll();
				roominfo.roomiconpanel.add(roominfo.label);
				roominfo.roomiconpanel.add(roominfo.change);
				roominfo.auxapply.add(roominfo.changeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0,3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);

				// The chosen icon name gives the image path, for example name x gives
				// /icons_rooms/xdarkgray.png. The image is scaled to 65 by 65 pixels.
				roominfo.path = "/icons_rooms/"+ roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()) + "darkgray.png";
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
				URL url = getClass().getResource(roominfo.path);
				Image image = Toolkit.getDefaultToolkit().getImage(url);
				Image imgresized = image.getScaledInstance( 65, 65,  java.awt.Image.SCALE_SMOOTH ) ; 
				roominfo.icon = new ImageIcon( imgresized );
				roominfo.label.setIcon( roominfo.icon );

				// The chosen icon goes to the selected room and its panel, and an undo state is
				// stored.
				house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
				roompanel.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.roomiconpanel.revalidate();
				roominfo.roomiconpanel.repaint();
				roomspanel.revalidate();
				roomspanel.repaint();
				saveProjectState(house);
			}
		});
		
		menubar.newroom.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				// At most 20 rooms. Asking for one more shows a warning instead.
				if(house.getRooms().size() < 20){
					newRoom();
				}else{
					JOptionPane.showMessageDialog(mainframe, mess.getString("MAX_ROOMS"),mess.getString("ATTENTION"),JOptionPane.WARNING_MESSAGE);
				}
			} 
		});
		
		menubar.removeroom.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 
				removeRoom();  
			} 
		});
		
		projectMenu.import_button.addActionListener(new ActionListener(){ 
			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("Import button pressed");
				// Import asks for an ESF file, starting in lastpath. The chosen path becomes the
				// new lastpath and is read by readOPCFile.
				JFileChooser chooser2 = new JFileChooser(lastpath);
				chooser2.setFileFilter(new ESFFilter());
				int returnVal = chooser2.showOpenDialog(chooser2);
				if(returnVal == JFileChooser.APPROVE_OPTION) {
					lastpath = chooser2.getSelectedFile().getAbsolutePath();
					String path = chooser2.getSelectedFile().getPath().toString();			
					readOPCFile(path);	
				}
			}
		});
		
		menubar.newdevice.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent arg0) {
				if (roomselected != 99) {
					// The new device takes type 1, which the form then shows, with its icon, nine
					// empty address slots of three 999s (the mark for no value) and five params,
					// and it is not a favourite.
					ArrayList<int[]> address = new ArrayList<int[]>();
					for (int i = 0; i < 9; i++) {
						address.add(new int[] {999, 999, 999});
					}
					// The new id is the device count before the add, which equals the new device's
					// position.
					int newid = InsideControl.house.getRoomAt(InsideControl.roomselected).getDevices().size();
					InsideControl.house.getRoomAt(InsideControl.roomselected).add(new Device(newid, mess.getString("NEW_DEVICE"), DeviceDescription.getDeviceIcon(1), 1, address, new String[5], false));

					final DevicePanel devicepanel = new DevicePanel(newid, mess.getString("NEW_DEVICE"), 1, language);
					devicepanel.addMouseListener(new MouseListener() {
						public void mouseReleased(MouseEvent arg0) {}
						public void mousePressed(MouseEvent arg0) {}
						public void mouseExited(MouseEvent arg0) {}
						public void mouseEntered(MouseEvent arg0) {}
						public void mouseClicked(MouseEvent arg0) {deviceListenerFunction(devicepanel);}
					});
					InsideControl.devicespanel.add(devicepanel);

					// List heights follow the number of panels, at 80 pixels each.
					InsideControl.devicespanel.setPreferredSize(new Dimension(201,InsideControl.devicespanel.getComponents().length*80));
					InsideControl.DevicesScroll.setPreferredSize(new Dimension(201,InsideControl.devicespanel.getComponents().length*80));
					InsideControl.devicespanel.setMaximumSize(InsideControl.devicespanel.getPreferredSize());
					InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());

					// The room panel shows the new device count.
					RoomPanel yy = (RoomPanel) roomspanel.getComponent(roomselected);
					yy.num.setText(house.getRoomAt(roomselected).getDevices().size()+mess.getString("STR_DEVICES"));
					scrollDevicesToBottom();
					// Commits the previous device, shows the form and stores the undo state.
					deviceListenerFunction(devicepanel);
				}
			}		
		});
		
		menubar.removedevice.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) {

				// Removes the selected device from the selected room. The panel and the device go
				// at the same index, later ids shift down by one, and a neighbour is selected as
				// in removeRoom. The form is not committed first, because the device is being
				// deleted. Example: with devices 0 to 2 and device 1 removed, old device 2 becomes
				// 1 and device 0 is selected.
				if (deviceselected != 99){
					System.out.println("REMOVE DEVICE");
					InsideControl.devicespanel.remove(deviceselected);
					InsideControl.house.getRoomAt(roomselected).removeAt(deviceselected);

					//Redefine the id for devices//
					for(int i = deviceselected; i < house.getRoomAt(roomselected).getDevices().size(); i++){
						// Later devices shift down in the room, so their ids go down by one to
						// match.
						house.getRoomAt(roomselected).getDeviceAt(i).setId(house.getRoomAt(roomselected).getDeviceAt(i).getId()-1);
					}

					//Redefine the id for panels//
					for (int i = deviceselected;i<devicespanel.getComponents().length;i++){
						// The same for the panels, whose ids clicks use as indexes.
						DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(i);
						devicepanel.setId(devicepanel.getId()-1);
					}

					// The room is now empty: nothing is selected and the device form is removed.
					if(deviceselected == 0 && devicespanel.getComponents().length == 0 &&  house.getRoomAt(roomselected).getDevices().size() == 0){
						deviceselected = 99;
						mainpanel.remove(deviceinfo);					    

					}else if(deviceselected == 0 && devicespanel.getComponents().length >= 0 && house.getRoomAt(roomselected).getDevices().size()>0){
						// Removing device 0 selects the device now at position 0 and refills the
						// form for it.
						DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(0);
						devicepanel.selectPanel();
						deviceselected = 0;
						deviceinfo.comboselected = 1;
						deviceinfo.setTodosIcon();
						deviceinfo.containerpanel.removeAll();


						addComponentsToInfoPanel();
						deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
						deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.setDeviceName(InsideControl.house.getRoomAt(roomselected).getDeviceAt(0).getName());
						deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());

						if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
							deviceinfo.devicefav.setEnabled(false);
						}else{
							deviceinfo.devicefav.setEnabled(true);
						}
						addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);
						deviceinfo.containerpanel.revalidate();
						deviceinfo.containerpanel.repaint();

						InsideControl.devicespanel.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomselected).getDevices().size()*80));
						InsideControl.DevicesScroll.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomselected).getDevices().size()*80));
						InsideControl.devicespanel.setMaximumSize(InsideControl.devicespanel.getPreferredSize());
						InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());			

						mainpanel.add(deviceinfo);

					}else if(devicespanel.getComponents().length >= 0 && deviceselected > 0){
						// Removing device k selects device k - 1.
						DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected-1);
						devicepanel.selectPanel();
						deviceselected = deviceselected-1;
						deviceinfo.comboselected = 1;
						deviceinfo.setTodosIcon();
						deviceinfo.containerpanel.removeAll();
						addComponentsToInfoPanel();
						deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
						deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.setDeviceName(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
						if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
							deviceinfo.devicefav.setEnabled(false);
						}else{
							deviceinfo.devicefav.setEnabled(true);
						}
						addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);
						deviceinfo.containerpanel.revalidate();
						deviceinfo.containerpanel.repaint();

						// When the room form is showing, it gives way to the device form.
						if(roominfo.isShowing()){
							mainpanel.remove(roominfo);
							mainpanel.add(deviceinfo);
						}

						InsideControl.devicespanel.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomselected).getDevices().size()*80));
						InsideControl.DevicesScroll.setPreferredSize(new Dimension(201,InsideControl.house.getRoomAt(roomselected).getDevices().size()*80));
						InsideControl.devicespanel.setMaximumSize(InsideControl.devicespanel.getPreferredSize());
						InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());	

						mainpanel.add(deviceinfo);

					}else{
						mainpanel.remove(deviceinfo);
						deviceselected = 99;
					}

					// The room panel shows the new count, and an undo state is stored.
					RoomPanel roompanel = (RoomPanel) InsideControl.roomspanel.getComponent(roomselected);
					roompanel.num.setText(house.getRoomAt(roomselected).getDevices().size()+mess.getString("STR_DEVICES"));

					InsideControl.roomspanel.repaint();
					InsideControl.roomspanel.revalidate();
					InsideControl.mainpanel.repaint();
					InsideControl.mainpanel.revalidate();

					saveProjectState(house);
				}
			} 
		});
		
		projectMenu.export_button.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				// Commits the selected device, then blanks the form and refills it from house, so
				// the fields show what was actually stored. After a rejected address, the stored
				// values come back into the fields. The room form is committed the same way before
				// the project is written through saveHome with the .knx extension.
				if (deviceselected  != 99){
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.setFieldsBlank();
					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
						deviceinfo.devicefav.setEnabled(false);
					}else{
						deviceinfo.devicefav.setEnabled(true);
					}
					addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);

					DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
					devicepanel.setDeviceName(deviceinfo.devicename.getText());
				}

				// Room name and icon come from the room form. The icon is taken from the combo
				// while it shows, and from iconstring otherwise.
				if (roomselected != 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roompanel.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						roompanel.setIconWhite(roominfo.iconstring);
					} 
					roompanel.setRoomName(roominfo.roomname.getText());
					roompanel.revalidate();
					roompanel.repaint();
				}

				// Export writes a .knx file, starting from lastpath, and then closes the dialog.
				save.saveHome(lastpath,language, mainframe,house,topbar,".knx");
				projectMenu.closeDialog();
			}
		});


		projectMenu.save_button.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 

				// Same commit of both forms as the export button.
				if (deviceselected  != 99){
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.setFieldsBlank();
					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
					if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
						deviceinfo.devicefav.setEnabled(false);
					}else{
						deviceinfo.devicefav.setEnabled(true);
					}
					addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);

					DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
					devicepanel.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roompanel.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						roompanel.setIconWhite(roominfo.iconstring);
					} 
					roompanel.setRoomName(roominfo.roomname.getText());
					roompanel.revalidate();
					roompanel.repaint();
				}

				// With no file opened yet, saveHome asks where to write a .shb file. Otherwise the
				// project is written straight to openpath without a KNX file, and a message shows
				// that path.
				if(openpath.equals("")){
					save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
				}else{
					File savefile = new File(openpath);
					// A failed write has shown its error, and no success follows.
					try {
						save.generateKNXFile = false;
						save.saveNewFile(house,topbar,savefile);
						JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS")+openpath,mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
					} catch (IOException e1) {
						// An IOException is only printed, and the dialog still closes.
						e1.printStackTrace();
					}
				}
				projectMenu.closeDialog();

			}
		});

		projectMenu.saveas_button.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 

				// Save as commits both forms as export does, and then always asks for a .shb
				// target through saveHome.
				if (deviceselected  != 99){
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.setFieldsBlank();
					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());

					if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
						deviceinfo.devicefav.setEnabled(false);
					}else{
						deviceinfo.devicefav.setEnabled(true);
					}
					addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);
					DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
					devicepanel.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roompanel.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						roompanel.setIconWhite(roominfo.iconstring);
					} 
					roompanel.setRoomName(roominfo.roomname.getText());
					roompanel.revalidate();
					roompanel.repaint();
				}
				save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
				projectMenu.closeDialog();

			}
		});

		// Opens the project dialog.
		MenuBar.projectmenu.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 
				projectMenu.setVisible();
			} 
		});

		//Open new project//
		projectMenu.open_button.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent arg0) { 

				// Both forms are committed before anything is opened. A house with rooms asks
				// whether to save first: the first option saves through saveHome, and any other
				// answer, including closing the dialog with -1, opens without saving.
				Object[] options = {"", ""};
				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");
				if (deviceselected != 99){
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setName(deviceinfo.devicename.getText());
					InsideControl.saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), roomselected, deviceselected);
					deviceinfo.setFieldsBlank();
					deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
					deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());

					if(InsideControl.house.checkFavouriteFull() && !InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()){
						deviceinfo.devicefav.setEnabled(false);
					}else{
						deviceinfo.devicefav.setEnabled(true);
					}
					addAddressToFields(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),roomselected,deviceselected);
					DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
					devicepanel.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roompanel.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						roompanel.setIconWhite(roominfo.iconstring);
					} 
					roompanel.setRoomName(roominfo.roomname.getText());
					roompanel.revalidate();
					roompanel.repaint();
				}
				if(house.getRooms().size() != 0){
					int n = 0;

					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_OPEN_SAVE"),
							mess.getString("ATTENTION"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
							options,
							options[0]);

					if (n == 0){
						save.saveHome(lastpath,language,mainframe,house,topbar,".shb");

						JFileChooser chooser2 = new JFileChooser(lastpath);
						chooser2.setFileFilter(new KNXFilter());
						chooser2.setFileFilter(new SHBFilter());
						int returnVal = chooser2.showOpenDialog(chooser2);
						if(returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser2.getSelectedFile().getAbsolutePath();
							String path = chooser2.getSelectedFile().getPath().toString();					
							// house is replaced by an empty Project before reading, and the lines
							// after readFile read the name and MAC from house.
							house = new Project();
							// The last three characters choose openpath. For dir/house.knx the
							// four characters ".knx" are replaced, giving dir/house.shb. A .shb
							// file is its own openpath, and any other ending keeps the previous
							// openpath.
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")){
								String aux = lastpath.substring(0, lastpath.length()-4);
								aux = aux+".shb";	    
								openpath = aux;
							}else if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("shb")){
								openpath = lastpath;
							}
							readknxfile.readFile(path);
							topbar.getHousename().setText(house.getName());
							
							// A MAC equal to twelve Z characters shows as an empty field.
							if (house.getMac().equals("ZZZZZZZZZZZZ")){
								topbar.getHousemacfield().setText("");
							}else{
								topbar.getHousemacfield().setText(house.getMac());	
							}
							
							// Rebuilds both lists from the loaded house and selects room 0.
							initHome();
						}
					}else{
						// Any answer other than saving: the same open steps, without a save.
						JFileChooser chooser3 = new JFileChooser(lastpath);
						chooser3.setFileFilter(new KNXFilter());
						chooser3.setFileFilter(new SHBFilter());
						int returnVal = chooser3.showOpenDialog(chooser3);
						if(returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser3.getSelectedFile().getAbsolutePath();
							String path = chooser3.getSelectedFile().getPath().toString();					
							house = new Project();
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")){
								String aux = lastpath.substring(0, lastpath.length()-4);
								aux = aux+".shb";	    
								openpath = aux;
							}else if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("shb")){
								openpath = lastpath;
							}
							readknxfile.readFile(path);
							
							topbar.getHousename().setText(house.getName());
							
							if (house.getMac().equals("ZZZZZZZZZZZZ")){
								topbar.getHousemacfield().setText("");
							}else{
								topbar.getHousemacfield().setText(house.getMac());	
							}
							
							initHome();
							
						}
					}
				}else{
					// A house with no rooms opens a file without asking.
					JFileChooser chooser2 = new JFileChooser(lastpath);
					chooser2.setFileFilter(new KNXFilter());
					chooser2.setFileFilter(new SHBFilter());
					int returnVal = chooser2.showOpenDialog(chooser2);
					if(returnVal == JFileChooser.APPROVE_OPTION) {
						lastpath = chooser2.getSelectedFile().getAbsolutePath();
						String path = chooser2.getSelectedFile().getPath().toString();					
						house = new Project();
						if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")){
							String aux = lastpath.substring(0, lastpath.length()-4);
							aux = aux+".shb";	    
							openpath = aux;
						}else if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("shb")){
							openpath = lastpath;
						}
						readknxfile.readFile(path);
						topbar.getHousename().setText(house.getName());
						
						if (house.getMac().equals("ZZZZZZZZZZZZ")){
							topbar.getHousemacfield().setText("");
						}else{
							topbar.getHousemacfield().setText(house.getMac());	
						}
						initHome();
					}
				}

				// The dialog closes whether or not a file was chosen.
				projectMenu.closeDialog();

			}
		});

		menubar.exit.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				Object[] options = {"", ""};
				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				// Exit asks about saving only when the house has rooms. The first option saves
				// through saveHome, and every path then ends the program, including closing the
				// question dialog.
				if(house.getRooms().size() != 0){
					int n = 0;

					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_EXIT_SAVE"),
							mess.getString("ATTENTION"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
							options,
							options[0]);

					if (n == 0){
						save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
						System.exit(0);
					}else{
						System.exit(0);
					}
				}else{
					System.exit(0);
				}
			} 
		});

		menubar.newhome.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) { 
				Object[] options = {"", ""};
				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");



				// A house with rooms asks first. Saving goes through saveHome when no file is
				// open, and straight to openpath otherwise. Any other answer, including -1, starts
				// the new project without saving. Each path that reaches newHome also clears
				// openpath.
				if(house.getRooms().size() != 0){
					int n = 0;

					n = JOptionPane.showOptionDialog(mainframe, mess.getString("MESS_NEW_SAVE"),
							mess.getString("ATTENTION"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
							options,
							options[0]);

					if (n == 0){
						if(openpath.equals("")){
							save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
							newHome();			
							openpath = "";
						}else{
							File savefile = new File(openpath);
							// After a failed write the project stays, with its error shown.
							try {
								save.generateKNXFile = false;
								save.saveNewFile(house,topbar,savefile);
								JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS")+openpath,mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
								newHome();
								openpath = "";
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}else{
						newHome();
						openpath = "";
					}
				}else{
					newHome();
					openpath = "";
				}

			}
		});

		// Each combo passes its own code from 1 to 8, so comboListenerFunction knows which combo
		// maps the index to a type.
		deviceinfo.devicecombo.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(1,e);
			} 
		});

		deviceinfo.devicealarms.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(2,e);
			} 
		});

		deviceinfo.deviceclima.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(3,e);
			} 
		});

		deviceinfo.devicegenericos.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(4,e);
			} 
		});

		deviceinfo.deviceindicadores.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(5,e);
			} 
		});

		deviceinfo.devicelights.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(6,e);
			} 
		});

		deviceinfo.devicepersianas.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(7,e);
			} 
		});

		deviceinfo.devicevideo.getComboBox().addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 
				comboListenerFunction(8,e);
			} 
		});

		deviceinfo.devicefav.addActionListener(new ActionListener() { 
			// A favourite can only be added while the list is not full. Unchecking the box, or
			// checking it while the list is full, stores false and unchecks it. No undo state is
			// stored here, but compareProjectWith includes the flag, so the next stored state
			// carries it.
			public void actionPerformed(ActionEvent arg0) { 

				//REDEFINE FAVOURITES IN ROOMS//
				if (house.checkFavouriteFull() == false && deviceinfo.devicefav.isSelected()){
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setFavourite(true);
					deviceinfo.devicefav.setSelected(true);	
				}else{
					InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).setFavourite(false);
					deviceinfo.devicefav.setSelected(false);
				}
			} 
		});

		deviceinfo.applychanges.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) {


				// Apply keeps the fields as typed, then records the state for undo.
				saveDeviceInfo(true);
				saveProjectState(house);

			}
		});

		roominfo.applychanges.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 


				// Commits the room form, then records the state for undo.
				saveRoomInfo();
				saveProjectState(house);

			}
		});

		deviceinfo.b1.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 
				// b1 to b6 each open a modal OPC address dialog for the type of the selected
				// device and pass their own number, 1 to 6. Each needs a selected room and device.
				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),1,language);	
			} 
		});

		deviceinfo.b2.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),2,language);	
			} 
		});

		deviceinfo.b3.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),3,language);
			} 
		});

		deviceinfo.b4.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),4,language);

			} 
		});

		deviceinfo.b5.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),5,language);

			} 
		});

		deviceinfo.b6.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				opcDialog = new OPCAddressDialog(mainframe,true,house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),6,language);

			} 
		});
	}

	/**
	 * Appends a room with the house icon and no devices, named with the NEW_ROOM text followed by
	 * its index, and selects it. The forms are committed first, while roomselected and
	 * deviceselected still point at the old selection. Example: with 2 rooms, the new room gets id
	 * 2 and the NEW_ROOM text followed by 2 as its name.
	 */
	public static void newRoom()
	{
		// The device form is blanked after the commit, because no device is selected in the new
		// room.
		saveDeviceInfo(false);
		saveRoomInfo();
		// The room form is reset to the house icon for the new room.
		roominfo.roomcombo.selectIcon("house");
		roominfo.iconstring = "house";
		Room aux = null;
		// The id is the room count before the add, which equals the new position.
		aux = new Room(house.getRooms().size(), 
				mess.getString("NEW_ROOM")+house.getRooms().size(),
				"house", new ArrayList<Device>());
		house.add(aux);
		RoomPanel room = new RoomPanel(house.getRoomAt(house.getRooms().size()-1).getId(), 
				house.getRoomAt(house.getRooms().size()-1).getImage(), 
				house.getRoomAt(house.getRooms().size()-1).getName(),
				house.getRoomAt(house.getRooms().size()-1).getDevices().size(), language);
		room.addMouseListener(new MouseListener() {
			public void mouseReleased(MouseEvent arg0) {}
			public void mousePressed(MouseEvent arg0) {}
			public void mouseExited(MouseEvent arg0) {}
			public void mouseEntered(MouseEvent arg0) {}
			public void mouseClicked(MouseEvent arg0) {
				roomListenerFunction(room);
			}
		});
		roomspanel.add(room);
		roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
		RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		if (house.getRooms().size()>0)
		{
			// Every panel is unselected before the new one is selected.
			for (int i=0;i<house.getRooms().size();i++)
			{
				RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(i);
				roompanel.unSelectPanel();
			}
		}
		room.selectPanel();
		// roomselected follows the id of the new panel.
		roomselected = room.getId();
		scrollRoomsToBottom();
		// The new room has no devices: the list is empty and no device is selected.
		devicespanel.removeAll();
		deviceselected = 99;
		roominfo.setIcon("house");
		if (roominfo.roomcombo.isShowing())
		{
			roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
			roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		}
		// size - 1 is the index of the new room, so the name in the form matches the stored one.
		roominfo.setRoomName(mess.getString("NEW_ROOM")+
				(house.getRooms().size()-1));
		if (deviceinfo.isShowing())
		{
			mainpanel.remove(deviceinfo);
		}
		mainpanel.add(roominfo);
		roomscontainer.repaint();
		roomscontainer.revalidate();
		RoomsScroll.revalidate();
		RoomsScroll.repaint();
		roomspanel.repaint();
		mainpanel.repaint();
		roomspanel.revalidate();
		mainpanel.revalidate();
		// Stores the new room for undo.
		saveProjectState(house);
	}
	
	/**
	 * Copies the room form into the selected room and its panel: the name, and the icon from the
	 * combo while it shows or from iconstring otherwise. Does nothing when no room is selected,
	 * and needs roomspanel in the same order as the rooms.
	 */
	public static void saveRoomInfo()
	{
		if (roomselected != 99)
		{
			house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
			RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
			//the icon is taken from the combo if it is showing,
			//otherwise from the stored icon name
			if (roominfo.roomcombo.isShowing())
			{
				house.getRoomAt(roomselected).setImage
					(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
				// The panel gets the icon through setIconWhite here, while roomListenerFunction
				// uses setIconBlack for the room it commits.
				roompanel.setIconWhite(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.iconstring = roominfo.roomcombo.
					getItemName(roominfo.roomcombo.getItemSelectedIndex());
			}
			else
			{
				house.getRoomAt(roomselected).setImage(roominfo.iconstring);
				roompanel.setIconWhite(roominfo.iconstring);
			}
			roompanel.setRoomName(roominfo.roomname.getText());
			roompanel.revalidate();
			roompanel.repaint();
		}
	}
	
	//THIS FUNCTION IMPORTS THE ADDRESSES, THE NAMES AND THE TYPES
	//OF THE DEVICES READ FROM AN OPC FILE
	public static void readOPCFile(String path)
	{
		//constant strings of the OPC data types
		String type_1bit = "1 Bit";
		// Type texts expected inside the parentheses. Each of the four maps to one of the
		// compatible type constants of OPCAddressDialog.
		String type_1byte = "1 Byte";
		String type_2byte = "2 Byte";
		String type_4byte = "4 Byte";
		// All six lists are replaced before the file is opened, so a failed open leaves them empty
		// and the flag unchanged.
		opc_device_address = new ArrayList<int []>();
		opc_device_names = new ArrayList<String>();
		opc_device_types = new ArrayList<Integer>();
		opc_device_uncompatible_address = new ArrayList<int []>();
		opc_device_uncompatible_name = new ArrayList<String>();
		opc_device_uncompatible_type = new ArrayList<String>();
		// The file is read as ISO-8859-1 text and closed by the try block.
		try (BufferedReader br = new BufferedReader
				(new InputStreamReader
						(new FileInputStream(path),"ISO-8859-1")))
		{
		String line = "_";
		// The first line is taken as the house name when it has 1 to 12 characters. A longer or
		// empty line is ignored, and the name stays as it was.
		String first_line = br.readLine();
		if ((first_line!=null)&&(first_line.length()<=12)&&(first_line.length()>0))
		{
			house.setName(first_line);
			topbar.setHouseName(first_line);
		}
		// line starts as "_" so the loop runs at least once. It ends when readLine returns null.
		while (line != null)
		{
			line = br.readLine();
			System.out.println("LINE: "+line);
			// A line is read only when it holds at least three tab-separated fields: address,
			// name and type text.
			if ((line!=null)&&(line.split("\\t").length>2))
			{
				// Field 0 is the address text, field 1 the device name and field 2 the type text.
				String [] first_split = line.split("\\t");
				int aux_index = 99;
				boolean first_digit = false;
				boolean second_digit = false;
				boolean third_digit = false;
				int address_last = 999;
				int i_pointer = 0;
				// Scans field 0 from the right up to the last '/'. The first digit counts once,
				// the second ten times, the third a hundred times, and any later digits are
				// ignored. Example: "x.12/5/200" gives last 200, middle 5, and main 12, which is
				// read up to the '.' before it.
				for (int i = first_split[0].length()-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='/')
					{
						i_pointer = i;
						break;
					}
					if (first_digit == false)
					{
						// charAt(i) - '0' turns a digit character into its value.
						address_last = first_split[0].charAt(i)-'0';
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_last += (first_split[0].charAt(i)-'0')*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_last += (first_split[0].charAt(i)-'0')*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				int address_middle = 999;
				int i_pointer_bis = 0;
				// Same scan for the middle part, starting just left of the last '/'. "ab.1/2/34"
				// gives 2. i_pointer stays 0 when the field has no '/', and the part stays 999.
				for (int i = i_pointer-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='/')
					{
						i_pointer_bis = i;
						break;
					}
					if (first_digit == false)
					{
						address_middle = first_split[0].charAt(i)-'0';
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_middle += (first_split[0].charAt(i)-'0')*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_middle += (first_split[0].charAt(i)-'0')*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				int address_main = 999;
				// The main part stops at a '.' instead of a '/'.
				for (int i = i_pointer_bis-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='.')
					{
						break;
					}
					if (first_digit == false)
					{
						address_main = first_split[0].charAt(i)-'0';
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_main += (first_split[0].charAt(i)-'0')*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_main += (first_split[0].charAt(i)-'0')*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				// The address is {main, middle, last}, and each part is 999 when no digit was
				// found for it.
				int [] address = new int[3];
				address[0] = address_main;
				address[1] = address_middle;
				address[2] = address_last;
				//CHECKING THE COMPATIBILITY
				//THE TYPE STRING MUST BE INSIDE PARENTHESES
				int start_string = first_split[2].indexOf('(');
				int end_string = first_split[2].indexOf(')');
				System.out.println("STRING: "+start_string+"/"+end_string);
				// A line whose type text lacks '(' or ')' goes to the incompatible lists with its
				// raw text.
				if ((start_string==-1)||(end_string==-1))
				{
					//INCOMPATIBLE DEVICE
					System.out.println("*************************************************************************");
					System.out.println("NAME OF THE DEVICE: "+first_split[1]);
					System.out.println("ADDRESS RESULT: "+address[0]+
							"_"+address[1]+"_"+address[2]);
					opc_device_uncompatible_type.add(first_split[2]);
					opc_device_uncompatible_name.add(first_split[1]);
					opc_device_uncompatible_address.add(address);
				}
				else
				{
					//CHECKING COMPATIBILITY (for importing the address)
					String aux_type = first_split[2].substring(first_split[2].indexOf('(')+1,first_split[2].indexOf(')'));
					if (aux_type.equals(type_1bit))
					{
						opc_device_types.add(OPCAddressDialog.TYPE_1BIT);
						opc_device_address.add(address);
						opc_device_names.add(first_split[1]);
					}
					else if(aux_type.equals(type_1byte))
					{
						opc_device_types.add(OPCAddressDialog.TYPE_1BYTE);
						opc_device_address.add(address);
						opc_device_names.add(first_split[1]);
					}
					else if(aux_type.equals(type_2byte))
					{
						opc_device_types.add(OPCAddressDialog.TYPE_2BYTE);
						opc_device_address.add(address);
						opc_device_names.add(first_split[1]);
					}
					else if(aux_type.equals(type_4byte))
					{
						opc_device_types.add(OPCAddressDialog.TYPE_4BYTE);
						opc_device_address.add(address);
						opc_device_names.add(first_split[1]);
					}
					else
					{
						//possible incompatible device
						opc_device_uncompatible_type.add(first_split[2]);
						opc_device_uncompatible_name.add(first_split[1]);
						opc_device_uncompatible_address.add(address);
					}
				}
			}
		}
		br.close();
		// The flag marks the lists as loaded.
		opc_option_enabled = true;
		// A selected device gets its address fields built again now that the import data is there.
		if (deviceselected != 99)
		{
			deviceinfo.addresspanel.removeAll();
			deviceinfo.addTextFields(house.getRoomAt(roomselected).
				getDeviceAt(deviceselected).getType());
		}
		
		// The project dialog is hidden and disposed after an import.
		projectMenu.setVisible(false);
		projectMenu.dispose();
		// Incompatible lines are listed in a modal warning dialog.
		if (opc_device_uncompatible_name.size()>0)
		{
			System.out.println("There are uncompatible devices");
			new OPCWarningDialog
					(mainframe, true, opc_device_uncompatible_name,
							opc_device_uncompatible_type,
							opc_device_uncompatible_address,
							language);
		}
		
		}
		catch (UnsupportedEncodingException e)
		{
			// Read errors are only printed. The lists keep whatever was read before the error, and
			// the flag stays as it was.
			e.printStackTrace();
		}
		catch (FileNotFoundException e) {
            e.printStackTrace();
		}
		catch (IOException e) {
            e.printStackTrace();
		}
	}
	
	/**
	 * Commits the device form to the selected device: the name, then the addresses and params
	 * through saveDeviceAddress, then the panel name. buttonpressed false blanks the fields
	 * afterwards, as is done before another device or room is shown, while true keeps them for
	 * apply and duplicate. Does nothing when no device is selected.
	 */
	public static void saveDeviceInfo(boolean buttonpressed)
	{
		if (deviceselected != 99)
		{
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).
						setName(deviceinfo.devicename.getText());
			saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),
					roomselected, deviceselected);
			if (buttonpressed == false)
			{
				deviceinfo.setFieldsBlank();				
			}
			DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
			devicepanel.setDeviceName(deviceinfo.devicename.getText());
		}
	}

	/**
	 * Selects a clicked device panel. Both forms are committed to the old selection before
	 * deviceselected changes, then the device form replaces the room form and is filled for the
	 * new device, and an undo state is stored. The panel id is used as the device index, so it
	 * must equal the panel's position.
	 */
	public static void deviceListenerFunction(DevicePanel device)
	{
		saveRoomInfo();
		// Blanking the fields before addAddressToFields leaves empty any field that the new type
		// does not use.
		saveDeviceInfo(false);
		// Every panel of the room is unselected before the clicked one is selected.
		for (int i=0;i<house.getRoomAt(roomselected).getDevices().size();i++)
		{
			DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(i);
			devicepanel.unSelectPanel();
		}
		device.selectPanel();
		deviceselected = device.getId();
		if (roominfo.isShowing())
		{
			mainpanel.remove(roominfo);
		}
		mainpanel.add(deviceinfo);
		deviceinfo.devicename.setText(house.getRoomAt(roomselected).
				getDeviceAt(deviceselected).getName());
		if ((house.checkFavouriteFull())&&
				(!house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite()))
		{
			//the button is not possible to use because the favourite slots are all filled
			//and this device is not one of the favourites
			deviceinfo.devicefav.setEnabled(false);
		}
		else
		{
			deviceinfo.devicefav.setEnabled(true);
		}
		// Address fields are filled according to the type of the new device.
		addAddressToFields(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),
								roomselected,deviceselected);
		deviceinfo.devicefav.setSelected
			(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
		deviceinfo.comboselected = 1;
		deviceinfo.setTodosIcon();
		// containerpanel is emptied first, because addComponentsToInfoPanel adds without clearing.
		deviceinfo.containerpanel.removeAll();
		addComponentsToInfoPanel();
		deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.
			getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
		deviceinfo.containerpanel.revalidate();
		deviceinfo.containerpanel.repaint();
		deviceinfo.repaint();
		deviceinfo.revalidate();
		// Selecting a device also records the committed state for undo. Nothing new is stored when
		// house did not change.
		saveProjectState(house);
	}
	
	/**
	 * Adds the name panel, favourite box, name limit label, button panel and type combo to
	 * containerpanel in that order, with gaps of 40, 10, 5, 10 and 20 pixels. It creates new gaps
	 * on every call, so callers empty containerpanel first.
	 */
	public static void addComponentsToInfoPanel()
	{
		deviceinfo.containerpanel.add
		(Box.createRigidArea(new Dimension(0,40)));
	    deviceinfo.containerpanel.add(deviceinfo.devicenamepanel);
	    deviceinfo.containerpanel.add
	    (Box.createRigidArea(new Dimension(0,10)));
	    deviceinfo.containerpanel.add(deviceinfo.devicefav);
	    deviceinfo.containerpanel.add
	    (Box.createRigidArea(new Dimension(0,5)));
	    deviceinfo.containerpanel.add(deviceinfo.devicenamelimit);
	    deviceinfo.containerpanel.add
	    (Box.createRigidArea(new Dimension(0,10)));
	    deviceinfo.containerpanel.add(deviceinfo.buttonspanel);
	    deviceinfo.containerpanel.add
	    (Box.createRigidArea(new Dimension(0,20)));
	    deviceinfo.containerpanel.add(deviceinfo.devicecombo);
	}
	
	/**
	 * Selects a clicked room panel. The room form and the selected device are committed to the old
	 * selection first, so roomselected must still name an existing room. Then the clicked room
	 * becomes the selection, its devices fill the device list with none selected, the room form
	 * replaces the device form, and an undo state is stored.
	 */
	public static void roomListenerFunction(RoomPanel room)
	{
		//Save the room before doing any operation
		//saving the part of the device too, if in any case
		//there was a device selected in the device left panel
		house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
		// The icon of the old room comes from the combo while it shows and from iconstring
		// otherwise, as in saveRoomInfo.
		RoomPanel roompanel = (RoomPanel) roomspanel.getComponent(roomselected);
		if (roominfo.roomcombo.isShowing())
		{
			house.getRoomAt(roomselected).setImage
			(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
			roompanel.setIconBlack(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
		}	
		else
		{
			house.getRoomAt(roomselected).setImage(roominfo.iconstring);
			roompanel.setIconBlack(roominfo.iconstring);
		}
		roompanel.setRoomName(roominfo.roomname.getText());
		roompanel.revalidate();
		roompanel.repaint();
	    //Saving Device Info
		if (deviceselected != 99)
		{
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).
				setName(deviceinfo.devicename.getText());
		    saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).
		    	getType(), roomselected, deviceselected);
		 	// The fields are blanked and deviceselected is reset, because the new room starts with
		 	// no device selected.
		 	deviceinfo.setFieldsBlank();
		    DevicePanel devicepanel = (DevicePanel) devicespanel.getComponent(deviceselected);
		    devicepanel.setDeviceName(deviceinfo.devicename.getText());
		    deviceselected = 99;
		}
		//Select the corresponding room and change the devices list for the
		//devices of the selected room in the left side
		for (int i=0;i<house.getRooms().size();i++)
		{
			RoomPanel auxroom = (RoomPanel) roomspanel.getComponent(i);
		    auxroom.unSelectPanel();
		}
		room.selectPanel();
		// roomselected comes from the panel id, which equals the room's position.
		roomselected = room.getId();
		roominfo.roomcombo.selectIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.roomcombo.roomIcons.
			ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		devicespanel.removeAll();
		// Device panels are rebuilt with their index as id, and each gets a click listener that
		// selects it.
		for (int i=0;i<house.getRoomAt(roomselected).getDevices().size();i++)
		{
			final DevicePanel device = new DevicePanel(i, house.getRoomAt(roomselected).getDeviceAt(i).getName(),
					  house.getRoomAt(roomselected).getDeviceAt(i).getType(), language);
			devicespanel.add(device);
			device.unSelectPanel();
			//Adding a listener function to devices panels in case someone clicks on it
			device.addMouseListener(new MouseListener() {
				
				@Override
				public void mouseReleased(MouseEvent arg0) {}
				
				@Override
				public void mousePressed(MouseEvent arg0) {}
				
				@Override
				public void mouseExited(MouseEvent arg0) {}
				
				@Override
				public void mouseEntered(MouseEvent arg0) {}
				
				@Override
				public void mouseClicked(MouseEvent arg0) {
					deviceListenerFunction(device);
				}
			});
		}
		// 80 pixels per device of the new room.
		devicespanel.setPreferredSize(new Dimension(201,
				house.getRoomAt(roomselected).getDevices().size()*80));
		DevicesScroll.setPreferredSize(new Dimension(201,
				house.getRoomAt(roomselected).getDevices().size()*80));
		devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
		DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
		devicespanel.repaint();
		devicespanel.revalidate();
	    //Detecting if the deviceinfo panel is shown, if it is the case it takes
		//out of that panel and puts into the other panel for roominfo panel
		if (deviceinfo.isShowing())
		{
			mainpanel.remove(deviceinfo);
		}
		// The room form is shown, and its icon and name are set again after the switch.
		mainpanel.add(roominfo);
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		roominfo.repaint();
		roominfo.revalidate();
		// Stores the state for undo. Nothing new is stored when house did not change.
		saveProjectState(house);
	}
}
