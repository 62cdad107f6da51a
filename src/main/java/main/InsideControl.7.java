package main;
import components.MainPanel;
import components.OPCAddressDialog;
import components.OPCWarningDialog;
import components.PanelList;
import components.ProjectMenuDialog;
import components.TopBar;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import model.Device;
import model.Project;
import model.Room;

import rooms.RoomPanel;
import rooms.RoomsPanel;

public class InsideControl {
	
	public static JFrame mainframe;
	public static MainPanel mainpanel;
	public static TopBar topbar;
	public static Project house;
	//devices read from the OPC file whose data type is compatible
	public static ArrayList<String> opc_device_names;
	/**
	 * Parallel to opc_device_names and opc_device_address: the same index describes one device in
	 * all three lists.
	 */
	public static ArrayList<Integer> opc_device_types;
	public static ArrayList<int []> opc_device_address;
	//we will manage the incompatible ones too
	public static ArrayList<String> opc_device_uncompatible_name;
	/**
	 * Parallel to the other two uncompatible lists; this one keeps the raw type text from the
	 * file, not a type constant.
	 */
	public static ArrayList<String> opc_device_uncompatible_type;
	public static ArrayList<int []> opc_device_uncompatible_address;
	public static boolean opc_option_enabled = false;
	public static JScrollPane RoomsScroll;
	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	public static PanelList roomscontainer;
	public static JScrollPane DevicesScroll;
	public static DevicesPanel devicespanel;
	public static PanelList devicescontainer;
	public static DeviceInformation deviceinfo;
	/**
	 * 99 is the "nothing selected" value for the room index; saveRoomInfo checks for it before
	 * writing anything back.
	 */
	public static int roomselected = 99;
	/**
	 * 99 is the "nothing selected" value for the device index within the selected room; it is
	 * reset to 99 whenever the device list is cleared or rebuilt.
	 */
	public static int deviceselected = 99;
	private static ProjectMenuDialog projectMenu;
	public static int language = 99;
	public static ResourceBundle mess;
	
	public static void newRoom()
	{
		// The device and the current room are saved before the new room changes roomselected,
		// because both saves write to the current indices.
		saveDeviceInfo(false);
		saveRoomInfo();
		roominfo.roomcombo.selectIcon("house");
		roominfo.iconstring = "house";
		Room aux = null;
		// The new room's id is the room count before it is added. This keeps id equal to list
		// index and to its component index in roomspanel, which getComponent(roomselected) relies
		// on.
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
		// Each row is 80 pixels high, so 3 rooms need a height of 240.
		roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
		RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
		roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
		RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
		if (house.getRooms().size()>0)
		{
			// Unselects every panel, including the new one, before only the new room is selected.
			for (int i=0;i<house.getRooms().size();i++)
			{
				RoomPanel z = (RoomPanel)(roomspanel.getComponent(i));
				z.unSelectPanel();
			}
		}
		room.selectPanel();
		roomselected = room.getId();
		scrollRoomsToBottom();
		devicespanel.removeAll();
		// The device list was just emptied, so no device index remains valid.
		deviceselected = 99;
		roominfo.setIcon("house");
		if (roominfo.roomcombo.isShowing())
		{
			roominfo.roomcombo.selectIcon(house.getRoomAt(roomselected).getImage());
			roominfo.roomcombo.roomIcons.ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		}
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
		saveProjectState(house);
	}
	
	public static void saveRoomInfo()
	{
		// Does nothing when no room is selected.
		if (roomselected != 99)
		{
			house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
			RoomPanel z = (RoomPanel)(roomspanel.getComponent(roomselected));
			//the icon is taken from the combo if it is showing,
			//otherwise from the stored icon name
			if (roominfo.roomcombo.isShowing())
			{
				house.getRoomAt(roomselected).setImage
					(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
				z.setIconWhite(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.iconstring = roominfo.roomcombo.
					getItemName(roominfo.roomcombo.getItemSelectedIndex());
			}
			else
			{
				house.getRoomAt(roomselected).setImage(roominfo.iconstring);
				z.setIconWhite(roominfo.iconstring);
			}
			z.setRoomName(roominfo.roomname.getText());
			z.revalidate();
			z.repaint();
		}
	}
	
	//THIS FUNCTION IMPORTS THE ADDRESSES, THE NAMES AND THE TYPES
	//OF THE DEVICES READ FROM AN OPC FILE
	public static void readOPCFile(String path)
	{
		//constant strings of the OPC data types
		String type_1bit = "1 Bit";
		String type_1byte = "1 Byte";
		String type_2byte = "2 Byte";
		String type_4byte = "4 Byte";
		// All six lists are replaced on every import, so devices from an earlier file do not
		// remain.
		opc_device_address = new ArrayList<int []>();
		opc_device_names = new ArrayList<String>();
		opc_device_types = new ArrayList<Integer>();
		opc_device_uncompatible_address = new ArrayList<int []>();
		opc_device_uncompatible_name = new ArrayList<String>();
		opc_device_uncompatible_type = new ArrayList<String>();
		try
		{
		BufferedReader br = new BufferedReader
				(new InputStreamReader
						(new FileInputStream(path),"ISO-8859-1"));
		String line = "_";
		String first_line = br.readLine();
		// The first line is taken as the house name only if it has 1 to 12 characters. Otherwise
		// it is read and skipped.
		if ((first_line.length()<=12)&&(first_line.length()>0))
		{
			house.setName(first_line);
			topbar.setHouseName(first_line);
		}
		while (line != null)
		{
			line = br.readLine();
			System.out.println("LINE: "+line);
			if (line!=null)
			{
				// Each line is expected to hold at least three tab-separated fields: address, name
				// and type text.
				String [] first_split = line.split("\\t");
				int aux_index = 99;
				boolean first_digit = false;
				boolean second_digit = false;
				boolean third_digit = false;
				int address_last = 999;
				int i_pointer = 999;
				// Reads the last address part right to left, back to the last '/'. Each character
				// counts as its code minus '0', and only the first three are kept. "ab.1/2/34"
				// gives 4 + 3*10 = 34. The loop stops at i>0, so index 0 is never read. If no
				// digit is read, the part stays 999.
				for (int i = first_split[0].length()-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='/')
					{
						i_pointer = i;
						break;
					}
					if (first_digit == false)
					{
						address_last = Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48);
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_last += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_last += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				int address_middle = 999;
				int i_pointer_bis = 999;
				// Same scan for the middle part, starting just left of the last '/'. "ab.1/2/34"
				// gives 2. i_pointer keeps 999 when the field has no '/'.
				for (int i = i_pointer-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='/')
					{
						i_pointer_bis = i;
						break;
					}
					if (first_digit == false)
					{
						address_middle = Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48);
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_middle += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_middle += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				int address_main = 999;
				// The first part ends at a '.' instead of a '/'. "ab.1/2/34" gives 1, so the
				// address becomes {1, 2, 34}.
				for (int i = i_pointer_bis-1;i>0;i--)
				{
					if (first_split[0].charAt(i)=='.')
					{
						break;
					}
					if (first_digit == false)
					{
						address_main = Integer.valueOf(
								Character.valueOf(first_split[0].charAt(i))-48);
						first_digit = true;
					}
					else if((second_digit == false)&&(first_digit == true))
					{
						address_main += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*10;
						second_digit = true;
					}
					else if((third_digit == false)&&(first_digit==true)&&(second_digit==true))
					{
						address_main += Integer.valueOf
								(Character.valueOf(first_split[0].charAt(i))-48)*100;
						third_digit = true;
					}
				}
				third_digit = false;
				second_digit = false;
				first_digit = false;
				int [] address = new int[3];
				address[0] = address_main;
				address[1] = address_middle;
				address[2] = address_last;
				//CHECKING THE COMPATIBILITY
				//THE TYPE STRING MUST BE INSIDE PARENTHESES
				int start_string = first_split[2].indexOf('(');
				int end_string = first_split[2].indexOf(')');
				System.out.println("STRING: "+start_string+"/"+end_string);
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
		// This line is reached only if the whole file was read. After an IOException the flag and
		// the project menu stay as they were.
		opc_option_enabled = true;
		if (deviceselected != 99)
		{
			// Rebuilds the address fields of the open device so they reflect the OPC data just
			// loaded.
			deviceinfo.addresspanel.removeAll();
			deviceinfo.addTextFields(house.getRoomAt(roomselected).
				getDeviceAt(deviceselected).getType());
		}
		
		projectMenu.setVisible(false);
		projectMenu.dispose();
		// The warning dialog opens only when at least one line could not be matched.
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
			e.printStackTrace();
		}
		catch (FileNotFoundException e) {
            e.printStackTrace();
		}
		catch (IOException e) {
            e.printStackTrace();
		}
	}
	
	public static void saveDeviceInfo(boolean buttonpressed)
	{
		if (deviceselected != 99)
		{
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).
						setName(deviceinfo.devicename.getText());
			saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),
					roomselected, deviceselected);
			// When buttonpressed is true the fields keep their contents; otherwise they are
			// cleared.
			if (buttonpressed == false)
			{
				deviceinfo.setFieldsBlank();				
			}
			// The device panel's component index equals the device index in the room.
			DevicePanel z = (DevicePanel)(devicespanel.getComponent(deviceselected));
			z.setDeviceName(deviceinfo.devicename.getText());
		}
	}

	public static void deviceListenerFunction(DevicePanel device)
	{
		// Both saves must run before deviceselected changes, since they write into the current
		// selection.
		saveRoomInfo();
		saveDeviceInfo(false);
		for (int i=0;i<house.getRoomAt(roomselected).getDevices().size();i++)
		{
			DevicePanel z = (DevicePanel)(devicespanel.getComponent(i));
			z.unSelectPanel();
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
		// When all favourite slots are full, only a device that is already a favourite can use the
		// button, so it can still be unmarked.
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
		addAddressToFields(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(),
								roomselected,deviceselected);
		deviceinfo.devicefav.setSelected
			(house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());
		// The components are re-added in a fixed order after removeAll.
		deviceinfo.comboselected = 1;
		deviceinfo.setTodosIcon();
		deviceinfo.containerpanel.removeAll();
		addComponentsToInfoPanel();
		deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.
			getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
		deviceinfo.containerpanel.revalidate();
		deviceinfo.containerpanel.repaint();
		deviceinfo.repaint();
		deviceinfo.revalidate();
		saveProjectState(house);
	}
	
	public static void addComponentsToInfoPanel()
	{
		// The order and gaps of the device panel are fixed here. The caller must empty
		// containerpanel first, or the components are added twice.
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
	
	public static void roomListenerFunction(RoomPanel room)
	{
		//Save the room before doing any operation
		//saving the part of the device too, if in any case
		//there was a device selected in the device left panel
		house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
		RoomPanel z = (RoomPanel)(roomspanel.getComponent(roomselected));
		if (roominfo.roomcombo.isShowing())
		{
			house.getRoomAt(roomselected).setImage
			(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
			z.setIconBlack(roominfo.roomcombo.getItemName
					(roominfo.roomcombo.getItemSelectedIndex()));
		}	
		else
		{
			house.getRoomAt(roomselected).setImage(roominfo.iconstring);
			z.setIconBlack(roominfo.iconstring);
		}
		z.setRoomName(roominfo.roomname.getText());
		z.revalidate();
		z.repaint();
	    //Saving Device Info
		if (deviceselected != 99)
		{
			house.getRoomAt(roomselected).getDeviceAt(deviceselected).
				setName(deviceinfo.devicename.getText());
		    saveDeviceAddress(house.getRoomAt(roomselected).getDeviceAt(deviceselected).
		    	getType(), roomselected, deviceselected);
		 	deviceinfo.setFieldsBlank();
		    DevicePanel z1 = (DevicePanel)(devicespanel.getComponent(deviceselected));
		    z1.setDeviceName(deviceinfo.devicename.getText());
		    // The device list is about to be rebuilt for another room, so the old device index is
		    // dropped.
		    deviceselected = 99;
		}
		//Select the corresponding room and change the devices list for the
		//devices of the selected room in the left side
		for (int i=0;i<house.getRooms().size();i++)
		{
			RoomPanel z2 = (RoomPanel)(roomspanel.getComponent(i));
		    z2.unSelectPanel();
		}
		room.selectPanel();
		roomselected = room.getId();
		roominfo.roomcombo.selectIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.roomcombo.roomIcons.
			ensureIndexIsVisible(roominfo.roomcombo.roomIcons.getSelectedIndex());
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		devicespanel.removeAll();
		for (int i=0;i<house.getRoomAt(roomselected).getDevices().size();i++)
		{
			// Panel ids are device list indices, so deviceListenerFunction can use getId() as
			// deviceselected.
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
		// The height follows the same 80 pixels per row as the room list.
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
		mainpanel.add(roominfo);
		roominfo.setIcon(house.getRoomAt(room.getId()).getImage());
		roominfo.setRoomName(house.getRoomAt(room.getId()).getName());
		roominfo.repaint();
		roominfo.revalidate();
		saveProjectState(house);
	}
}
