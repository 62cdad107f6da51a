package main;
import components.MainPanel;
import components.PanelList;
import components.TopBar;

import devices.DeviceDescription;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import information.RoomInformation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import model.Project;

import rooms.RoomPanel;
import rooms.RoomsPanel;

/**
 * Manages the home, room and device panels.
 */
public class InsideControl {

    //COMPONENT DECLARATION SECTION
    public static MainPanel mainpanel;
    public static TopBar topbar;


	//ROOT PANEL SECTION
	public static Project house;
	public static Project[] projects;
    public static boolean opc_option_enabled=false;
    
    //ROOMS PANEL SECTION
    public static JScrollPane RoomsScroll;
    public static RoomsPanel roomspanel; //Panels
    public static RoomInformation roominfo;
    public static PanelList roomscontainer;
    
    
    //DEVICES PANEL SECTION
    public static JScrollPane DevicesScroll;
    public static DevicesPanel devicespanel; //Panels
    public static PanelList devicescontainer;
    public static DeviceInformation deviceinfo;

    /**
     * 99 marks "nothing selected"; code below compares against it rather than using -1.
     */
    public static int roomselected=99;
    public static int deviceselected=99;
	
	
    //LANGUAGE CONTROL
    public static int language=99;
    
    
    //UNDO FUNCTION SECTION
    private static int MAX_UNDOS=10;
    private static int indexrestored=99;

    /**
     * Rebuilds the room and device lists from house and selects the first room and its first
     * device. Needs at least one room: getComponent(0) and getRoomAt(0) below have nothing to read
     * otherwise.
     */
    public static void initHome(){


        devicespanel.removeAll();
        roomspanel.removeAll();
        
        opc_option_enabled=false;
        
        //OPEN HOME FUNCTION
        for (int i=0; i<house.getRooms().size();i++){

        	// The panel gets the room's id and device count, so the list shows each room's number
        	// of devices.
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
        // Clears any selection on every room panel before the first one is marked selected below.
        if (house.getRooms().size()>0){
        	for (int i=0; i<house.getRooms().size();i++){
				RoomPanel room=(RoomPanel)roomspanel.getComponent(i);
				room.unSelectPanel();
        	}	
        }

        RoomPanel room0=(RoomPanel)roomspanel.getComponent(0);
        room0.selectPanel();
        roomselected=0;
        
        // Each row is 80 px high and 201 px wide, so 5 rooms give a 201x400 list that the scroll
        // pane can scroll.
        roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
        RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
        roominfo.roomcombo.selectIcon(house.getRoomAt(0).getImage());
        roominfo.setIcon(house.getRoomAt(0).getImage());
        roominfo.setRoomName(house.getRoomAt(0).getName());
        
        // The room details replace the device details in the main panel while a room is selected.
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

        for (int i=0; i<house.getRoomAt(0).getDevices().size();i++){
            // The device panel's id is its index within room 0, which is what
            // deviceListenerFunction receives through the panel.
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
        // With an empty room deviceselected goes back to 99 and the device details are left
        // untouched.
        if (house.getRoomAt(0).getDevices().size()!=0){
	        deviceinfo.devicename.setText(house.getRoomAt(0).getDeviceAt(0).getName());
	        addAddressToFields(house.getRoomAt(0).getDeviceAt(0).getType(),0,0);
			// Once the favourites are full, only a device that is already a favourite keeps the
			// box enabled, so it can still be unticked.
			if (house.checkFavouriteFull()==true && house.getRoomAt(0).getDeviceAt(0).isFavourite()==false) {deviceinfo.devicefav.setEnabled(false);}
			else {deviceinfo.devicefav.setEnabled(true);}
	        deviceinfo.devicefav.setSelected(house.getRoomAt(0).getDeviceAt(0).isFavourite());
	        deviceselected=0;
	        deviceinfo.comboselected=1;
	        deviceinfo.setTodosIcon();
	        deviceinfo.containerpanel.removeAll();
	        addComponentsToInfoPanel();
	        deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(0).getDeviceAt(0).getType()));
	        deviceinfo.containerpanel.revalidate();
	        deviceinfo.containerpanel.repaint();
	        for (int j=0; j<house.getRoomAt(0).getDevices().size();j++){
				DevicePanel auxdevice=(DevicePanel)devicespanel.getComponent(j);
				auxdevice.unSelectPanel();
	        }
	        DevicePanel auxdevice=(DevicePanel)devicespanel.getComponent(0);
	        auxdevice.selectPanel();
	        auxdevice.setBackground(Color.white);
	        auxdevice.name.setForeground(Color.black);
	        auxdevice.num.setForeground(Color.black);
	        // The selected device shows the dark gray variant of its type's icon, scaled to 45x45.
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
	 * A rectangle placed at the list's preferred height lies below the last row, so scrolling it
	 * into view shows the bottom.
	 */
	public static void scrollRoomsToBottom(){
        int heightspace=(int)roomspanel.getPreferredSize().getHeight();
        Rectangle rect=new Rectangle(0,heightspace,10,10);
		roomspanel.scrollRectToVisible(rect);
	}
	public static void scrollDevicesToBottom(){
        int heightspace=(int)devicespanel.getPreferredSize().getHeight();
        Rectangle rect=new Rectangle(0,heightspace,10,10);
		devicespanel.scrollRectToVisible(rect);
	}
	
    /**
     * Starts an empty project and drops every earlier state from the undo buffer of MAX_UNDOS
     * slots.
     */
    public static void newHome(){

        house=new Project();
        
        System.out.println("Size of the new house: "+house.getRooms().size());
        projects=new Project[MAX_UNDOS];
        
        // Undo position is reset together with the fresh buffer.
        indexrestored=-1;
        
    	opc_option_enabled=false;
    	
        roomselected=99;
        deviceselected=99;

        topbar.getHousename().setText("");
        topbar.getHousemacfield().setText("");
        mainpanel.remove(deviceinfo);
        mainpanel.remove(roominfo);
        roomspanel.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        RoomsScroll.setPreferredSize(new Dimension(201,house.getRooms().size()*80));
        roomspanel.setMaximumSize(roomscontainer.getPreferredSize());
        RoomsScroll.setMaximumSize(RoomsScroll.getPreferredSize());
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
        // Does nothing when no room is selected.
        if (roomselected!=99){

            // The panel and the room are removed at the same index, keeping roomspanel and
            // house.getRooms() in step.
            roomspanel.remove(roomselected);
            devicespanel.removeAll();
            house.removeAt(roomselected);
            
            // Rooms after the removed one move up a place, so their ids drop by one to match.
            // Removing index 2 of 5 turns ids 3 and 4 into 2 and 3.
            for (int i=roomselected; i<house.getRooms().size(); i++){
            	house.getRoomAt(i).setId(house.getRoomAt(i).getId()-1);}
            // The same shift is applied to the panels so each panel's id still matches its room.
            for (int i=roomselected; i<roomspanel.getComponents().length; i++){
            	RoomPanel auxroom=(RoomPanel)roomspanel.getComponent(i);
            	auxroom.setId(auxroom.getId()-1);}

            // Selection after removal: the new first room if the first was removed, otherwise the
            // room just above. Nothing is selected when no room is left.
            if (roomselected==0&&roomspanel.getComponents().length==0&&house.getRooms().size()==0){
                roomselected=99;
                mainpanel.remove(roominfo);
            }
            else if (roomselected==0&&roomspanel.getComponents().length>=0&&house.getRooms().size()>0){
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

            // An empty house always ends with no room selected, whichever branch ran.
            if (house.getRooms().size()<=0)roomselected=99;

            // The device list is rebuilt for the newly selected room; its panels start unselected.
            devicespanel.removeAll();
            if (roomselected!=99){
	            for (int j=0; j<house.getRoomAt(roomselected).getDevices().size();j++){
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
	            devicespanel.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));
	            DevicesScroll.setPreferredSize(new Dimension(201,house.getRoomAt(roomselected).getDevices().size()*80));
	            devicespanel.setMaximumSize(devicescontainer.getPreferredSize());
	            DevicesScroll.setMaximumSize(DevicesScroll.getPreferredSize());
            }
            devicespanel.repaint();
            devicespanel.revalidate();

            // No device is selected after the rebuild, so the device details are taken off the
            // main panel.
            if (deviceinfo.isShowing()) mainpanel.remove(deviceinfo);


            // The room list shrinks by one 80 px row.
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

}
