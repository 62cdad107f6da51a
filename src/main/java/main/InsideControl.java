package main;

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

/**
 * Entry point of the builder: holds the shared application state, builds the GUI
 * and keeps the undo history of the house project.
 */
public class InsideControl {
	
	public static String 				SOFTWARE_NAME; 
	public static String 				BUILDER_VERSION;
	public static String 				MIN_APP_VERSION;
	public static JFrame 				mainframe;
	/**
	 * This panel will contain all the GUI
	 */
	public static MainPanel				mainpanel;
	/**
	 * This background panel will keep the background and will contain the mainpanel for building the GUI
	 */
	public static BackgroundPanel	 	bigpanel;
	public static MenuBar 				menubar;
	public static TopBar 				topbar;
	
	/** KNX file reader */
	public static ReadFile 				readknxfile;
	private static SaveFile 				save;
	
	/** Last path used, starting at the user's home */
	public static String				lastpath;
	public static String 				openpath = "";
	
	/** It is the main house object to work with */
	public static Project				house;
	
	/** Stored project states for undo, and which of them are valid */
	public static Project[] 			projects;
	public static boolean[]				valid_projects;
	
	/** Device names, types and addresses from OPC, imported and not imported */
	public static ArrayList<String>		opc_device_names;
	public static ArrayList<Integer>	opc_device_types;
	public static ArrayList<int[]> 		opc_device_address;
	public static ArrayList<String>		opc_device_uncompatible_name;
	public static ArrayList<String>		opc_device_uncompatible_type;
	public static ArrayList<int[]> 		opc_device_uncompatible_address;	
	public static boolean				opc_option_enabled = false;
	
	/**
	 * ROOMS 
	 */
	public static JScrollPane 			RoomsScroll;
	public static RoomsTools 			roomtools;
	public static RoomsPanel			roomspanel;
	public static RoomInformation		roominfo;
	public static PanelList				roomscontainer;
	
	/**
	 * DEVICES
	 */
	public static JScrollPane 			DevicesScroll;	
	public static DevicesTools 			devicetools;
	public static DevicesPanel			devicespanel;
	public static PanelList				devicescontainer;
	public static DeviceInformation		deviceinfo;
	
	/**
	 * Indexes of the selected room and device
	 */
	public static int 					roomselected = 99; 
	public static int 					deviceselected = 99;
	
	private static int					indexrestored = 99;
	
	private static ProjectMenuDialog 	projectMenu;
	private static OPCAddressDialog 	opcDialog;
	
	public static int					language = 99;
	public static Locale 				loc;
	public static ResourceBundle 		mess;
	
	/**
	 * saveProjectState treats 9 as the last slot, so this must stay at 10 unless that bound
	 * changes too.
	 */
	private static int MAX_UNDOS = 10;
	
	public static void main(String[] args) throws IOException {
		
		/** Locale language loading for texts and messages */
		loc = new Locale("en","UK");
		mess = ResourceBundle.getBundle("Messages",loc);
				
		/** mainframe is the window for the GUI */
		mainframe = new JFrame(SOFTWARE_NAME + " " +BUILDER_VERSION);	
		mainframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainframe.setMinimumSize(new Dimension(1024,748));
		mainframe.setResizable(false);
		mainframe.setLocation(Utils.getXPosition(mainframe), Utils.getYPosition(mainframe));

		Object[] possibilities = {mess.getString("LANG_ENG"),mess.getString("LANG_ESP"),mess.getString("LANG_DE"),mess.getString("LANG_FR")};
		String s = (String) JOptionPane.showInputDialog(
		        mainframe,
		        mess.getString("CHOOSE_LANG_MESS"),
		        mess.getString("CHOOSE_LANG_OPT"),
		        JOptionPane.PLAIN_MESSAGE,
		        new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")),
		        possibilities,
		        mess.getString("LANG_ENG"));
		
		// Cancelling or closing the dialog returns null and ends the program. A valid choice sets
		// language to 0 for Spanish, 1 for English, 2 for German or 3 for French.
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
		
		// The first bundle only labels the language dialog. Texts are reloaded here for the chosen
		// locale.
		mess = ResourceBundle.getBundle("Messages",loc);
		
		BUILDER_VERSION = mess.getString("BUILDER_VERSION");
		MIN_APP_VERSION = mess.getString("MIN_APP_VERSION");
		SOFTWARE_NAME = mess.getString("SOFTWARE_NAME");
		
		mainframe.setTitle(SOFTWARE_NAME + " " + BUILDER_VERSION);
		
		lastpath = System.getProperty("user.home");
			
		/**
		 * The house is the main object here and will keep the information of the entire project
		 */
		house = new Project();
		// Both arrays hold MAX_UNDOS entries, indexed in the same way.
		projects = new Project[MAX_UNDOS];
		valid_projects = new boolean[MAX_UNDOS];
		indexrestored = -1;
		
		/** KNX file reader and file saver */
		readknxfile = new ReadFile ();
		save = new SaveFile();
		
		roomspanel = new RoomsPanel();
		roomtools = new RoomsTools(language);
		
		projectMenu = new ProjectMenuDialog(mainframe,true,language);
		
		/**
		 * The background panel is loaded with the background image
		 */
		URL url = InsideControl.class.getResource("/icons/merten_insidecontrol_builder_background.png");
		Image img = Toolkit.getDefaultToolkit().getImage( url );
		bigpanel = new BackgroundPanel(img);
		bigpanel.setLayout(new BoxLayout(bigpanel,BoxLayout.Y_AXIS));

		// setMinimumSize has already enlarged the frame to 1024 x 748, so that is the preferred
		// size given here.
		bigpanel.setPreferredSize(new Dimension(mainframe.getWidth(),mainframe.getHeight()));
		bigpanel.setMaximumSize(new Dimension(1280,748));
		bigpanel.setOpaque(false);
		/** All the GUI is loaded into the panel */
		mainpanel = new MainPanel();
		menubar = new MenuBar(language);
		topbar = new TopBar(language);
		
		roomscontainer = new PanelList(); 
		devicescontainer = new PanelList(); 
		RoomsScroll 	= new JScrollPane(roomspanel);
		RoomsScroll.setAlignmentX(Component.LEFT_ALIGNMENT);
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		RoomsScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		RoomsScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		// The scroll pane gets a fixed width of 201 and a tall height. The maximum size is set
		// again just below so that it follows this preferred size rather than the default one read
		// earlier.
		RoomsScroll.setPreferredSize(new Dimension(201,2000));
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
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
		// bigpanel uses a vertical BoxLayout, which ignores the BorderLayout constraints. topbar
		// sits above mainpanel only because it is added first.
		bigpanel.add(mainpanel, BorderLayout.SOUTH);
		/** All this GUI is added to the mainframe */
		mainframe.add(bigpanel);
		
		
		/** Finally the mainframe is shown */
		mainframe.setVisible(true);
	}

	/**
	 * Replaces the house without storing a state in the undo history.
	 */
	public static void setHouse(Project p) {
		house = p;
	}
	
	/**
	 * We save here the house state
	 */
	static void saveProjectState(Project p) {
		// indexrestored is the slot of the newest stored state. main sets it to -1 to mean an
		// empty history.
		if(indexrestored >= -1) {
			// The first save after startup goes to slot 0 without comparison, since there is
			// nothing yet to compare with.
			if(indexrestored == -1) {
				indexrestored++;
				copyProjectToArray(indexrestored);
			}
			else {
				// A new state is stored only when the house differs from the newest stored one, so
				// saving an unchanged house leaves the history as it is. The bound 9 is MAX_UNDOS
				// - 1 and must change with it.
				if(indexrestored > -1 && indexrestored < 9) {
					if(compareProjectWith(indexrestored) == true) {
						indexrestored++;
						copyProjectToArray(indexrestored);
					}
				}
				else {
					// With all ten slots full, the oldest state is dropped. The shift moves slots
					// 1..9 down to 0..8, then slot 9 is overwritten with a fresh copy, so
					// indexrestored stays at 9.
					if(indexrestored == 9) {
						if(compareProjectWith(indexrestored) == true) {
							shiftProjects();
							copyProjectToArray(indexrestored);
						}
					}
				}
			}
			/** We block the files rest */
			for(int i = indexrestored + 1; i < MAX_UNDOS; i++) {
				valid_projects[i] = false;
			}
			/** We validate the files previous */
			for(int i = 0; i < indexrestored + 1; i++) {
				valid_projects[i] = true;
			}
		}
	}

	private static void shiftProjects() {
		for(int i = 0; i < projects.length - 1; i++) {
			// After this loop the last two slots refer to the same object until the caller
			// replaces the last one.
			projects[i] = projects[i + 1];
		}
	}

	/**
	 * We restore here the stored project at the given index as the current house
	 */
	@SuppressWarnings("unused")
	private static void copyProjectToActualVersion(int i) {
		/** We copy the stored project into a new project*/
		Project aux = new Project();
		// Builds a new project from the stored one so that the house and the history slot share no
		// rooms, devices or addresses. The slot at i must be non-null.
		aux.setBuilderVersion(projects[i].getBuilderVersion());
		aux.setMac(projects[i].getMac());
		aux.setName(projects[i].getName());
		aux.setMinAppVersion(projects[i].getMinAppVersion());
		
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
					int[] aux_add_int = new int[3]; aux_add_int[0] = 0; aux_add_int[1] = 0; aux_add_int[2] = 0;
					aux_add_int[0] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[0];
					aux_add_int[1] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[1];
					aux_add_int[2] = projects[i].getRoomAt(j).getDeviceAt(z).getAddressAt(k)[2];
					aux_address.add(aux_add_int);
				}
				String[] aux_params = new String[5];
				for(int k = 0; k < projects[i].getRoomAt(j).getDeviceAt(z).getParams().length; k++) {
					aux_params[k] = projects[i].getRoomAt(j).getDeviceAt(z).getParamAt(k);
				}
				Device aux_d = new Device(aux_id_device,aux_name_device,aux_icon_device,aux_type_device,aux_address,aux_params,aux_favourite_device);
				aux_r.add(aux_d);
			}
			aux.add(aux_r);
		}
		
		house = aux;
	}

	/**
	 * We save here one project into 
	 * an specific index in the projects array
	 */
	private static void copyProjectToArray(int i) {
		/** We save current home into a new project*/
		Project aux = new Project();
		// Stores a deep copy so that later edits to the house do not change the saved state.
		aux.setBuilderVersion(house.getBuilderVersion());
		aux.setMac(house.getMac());	
		aux.setMinAppVersion(house.getMinAppVersion());
		aux.setName(house.getName());
		
		for(int j = 0; j < house.getRooms().size(); j++) {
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
					// Each address is copied into a new array of three, so the stored state shares
					// no arrays with the house. An address shorter than three values throws.
					int[] aux_add_int = new int[3]; aux_add_int[0] = 0; aux_add_int[1] = 0; aux_add_int[2] = 0;
					aux_add_int[0] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[0];
					aux_add_int[1] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[1];
					aux_add_int[2] = house.getRoomAt(j).getDeviceAt(k).getAddressAt(l)[2];
					aux_address.add(aux_add_int);
				}
				// Parameters are copied into a fixed array of five. A device with more than five
				// throws ArrayIndexOutOfBoundsException, and with fewer the remaining entries stay
				// null.
				String[] aux_params = new String[5];
				for(int m = 0; m < house.getRoomAt(j).getDeviceAt(k).getParams().length; m++) {
					aux_params[m] = house.getRoomAt(j).getDeviceAt(k).getParamAt(m);
				}
				Device aux_d = new Device(aux_id_device,aux_name_device,aux_icon_device,aux_type_device,aux_address,aux_params,aux_favourite_device);
				
				aux_r.add(aux_d);
			}
			aux.add(aux_r);
		}
		
		projects[i] = aux;
	}


	/*
	 * We must compare here the last saved project state
	 * with the current one
	 */
	private static boolean compareProjectWith(int index) {
		// Returns true when the house differs from the stored state. Name and MAC are compared
		// only when the house value is non-null, and nothing counts as different when the slot is
		// empty. Rooms and devices are matched by position, so reordering them counts as a change.
		// Room and device ids and device icons are not compared.
		boolean different = false;
		boolean samesize = true;
		
		Project project_stored = projects[index];
		
		
		if(house.getName() != null) {
			if(project_stored != null) {
				if(project_stored.getName().equals(house.getName()) == false) {
					different = true;
				}
			}
		}
		
		if(house.getMac() != null) {
			if(project_stored != null) {
				if(project_stored.getMac().equals(house.getMac()) == false) {
					different = true;
				}
			}
		}
		if(project_stored != null) {
			if(project_stored.getRooms().size() != house.getRooms().size()) {
				different = true;
				samesize = false;
			}
		}
		if(samesize == true) {
			/** ROOM COMPARISON */
			if(project_stored != null) {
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
					if(project_stored.getRoomAt(i).getDevices().size() != house.getRoomAt(i).getDevices().size()) {
						different = true;
						samesizedevices = false;
						break;
					}
					if(samesizedevices == true) {
						/** DEVICE COMPARISON */
						for(int j = 0; j < project_stored.getRoomAt(i).getDevices().size(); j++) {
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
							if(project_stored.getRoomAt(i).getDeviceAt(j).getAddress().size() != house.getRoomAt(i).getDeviceAt(j).getAddress().size()) {
								different = true;
								samesizeaddress = false;
							}
							if(samesizeaddress == true) {
								/** ADDRESS COMPARISON */
								for(int l = 0; l < project_stored.getRoomAt(i).getDeviceAt(j).getAddress().size(); l++) {
									// Only the first two address values are compared, so a change
									// in the third value alone is not reported as a difference.
									if(project_stored.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[0] != house.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[0] 
									   || project_stored.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[1] != house.getRoomAt(i).getDeviceAt(j).getAddressAt(l)[1]) {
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
}
