package main;
import components.MainPanel;
import components.MenuBar;
import components.OPCAddressDialog;
import components.ProjectMenuDialog;
import components.TopBar;
import devices.DevicePanel;
import devices.DevicesPanel;

import information.DeviceInformation;
import information.RoomInformation;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import model.Project;

import rooms.RoomPanel;
import rooms.RoomsPanel;

import utils.ESFFilter;
import utils.KNXFilter;
import utils.ReadFile;
import utils.SHBFilter;
import utils.SaveFile;

/**
 * Central static state for the editor: the frame, the project model, the room and device panels
 * and the current selection. All handlers wired in initListeners read and write these fields
 * directly. The value 99 means "nothing selected" or "not yet set".
 */
public class InsideControl {

	public static JFrame mainframe;
	public static MainPanel mainpanel;
	public static MenuBar menubar;
	public static TopBar topbar;
	public static ReadFile readknxfile;
	private static SaveFile save;
	public static String lastpath;
	public static String openpath = "";
	public static Project house;
	/**
	 * One flag per history slot. Redo moves only onto a slot marked true.
	 */
	public static boolean[] valid_projects;
	public static boolean opc_option_enabled = false;

	public static RoomsPanel roomspanel;
	public static RoomInformation roominfo;
	public static JScrollPane DevicesScroll;
	public static DevicesPanel devicespanel;
	public static DeviceInformation deviceinfo;
	/**
	 * 99 means no room selected, and the handlers test against it before indexing.
	 */
	public static int roomselected = 99;
	public static int deviceselected = 99;
	
	/**
	 * The history slot currently shown. Undo and redo move it by one.
	 */
	private static int indexrestored = 99;

	private static ProjectMenuDialog projectMenu;
	private static OPCAddressDialog opcDialog;

	public static int language = 99;
	public static ResourceBundle mess;

	/**
	 * Wires every menu, dialog and form handler. menubar, projectMenu, roominfo and deviceinfo
	 * must already exist, since each is dereferenced here.
	 */
	public static void initListeners(){
		MenuBar.undo.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				// Undo stops at slot 0.
				if(indexrestored-1 >= 0){
					indexrestored = indexrestored-1;
					copyProjectToActualVersion(indexrestored);
					// When OPC mode was on, the flag is set back to true after initHome, so the
					// mode stays on after the rebuild whatever initHome does with it.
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

				// Redo is bounded at slot 9 and needs the next slot to hold a saved state. The
				// bound is tested first, so valid_projects is never read past index 9.
				if(indexrestored < 9 && valid_projects[indexrestored + 1]){	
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

				roominfo.roomiconpanel.remove(roominfo.label);
				roominfo.roomiconpanel.remove(roominfo.change);
				roominfo.roomiconpanel.remove(roominfo.auxapply);
				// auxapply is emptied before refilling, so buttons are not duplicated and the
				// order stays: toggle button, 3-pixel spacer, apply.
				roominfo.auxapply.removeAll();
				roominfo.roomiconpanel.add(roominfo.roomcombo);
				roominfo.auxapply.add(roominfo.donechangeicon);
				roominfo.auxapply.add(Box.createRigidArea(new Dimension(0,3)));
				roominfo.auxapply.add(roominfo.applychanges);
				roominfo.roomiconpanel.add(roominfo.auxapply);
				roominfo.roomcombo.selectIcon(roominfo.iconstring);

				// Swing needs revalidate and then repaint after children are added or removed, or
				// the old layout stays on screen.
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

				// The icon path is the item name plus "darkgray.png". For example, "kitchen" gives
				// "/icons_rooms/kitchendarkgray.png", shown at 65 by 65, while the room list gets
				// the white variant.
				roominfo.path = "/icons_rooms/"+ roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()) + "darkgray.png";
				roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
				URL url = getClass().getResource(roominfo.path);
				Image image = Toolkit.getDefaultToolkit().getImage(url);
				Image imgresized = image.getScaledInstance( 65, 65,  java.awt.Image.SCALE_SMOOTH ) ; 
				roominfo.icon = new ImageIcon( imgresized );
				roominfo.label.setIcon( roominfo.icon );

				house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				// The children of roomspanel are indexed by room, so the component at roomselected
				// belongs to the selected room.
				RoomPanel z = (RoomPanel)roomspanel.getComponent(roomselected);
				z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
				roominfo.roomiconpanel.revalidate();
				roominfo.roomiconpanel.repaint();
				roomspanel.revalidate();
				roomspanel.repaint();
				// Each confirmed edit records a state in the undo history.
				saveProjectState(house);
			}
		});
		
		menubar.newroom.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				// A project holds at most 20 rooms. At 20, a warning is shown instead.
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
		
		// Import offers ESF files and remembers the chosen path as the start folder for the next
		// chooser.
		projectMenu.import_button.addActionListener(new ActionListener(){ 
			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("Import button pressed");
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
				String aux_name = "";
				if(deviceselected != 99){
					aux_name = deviceinfo.devicename.getText();
				}
				StringBuffer saux = new StringBuffer("");
				saux = InsideControl.roominfo.parselastdevice(InsideControl.roominfo.roomname.getText());
				RoomPanel yy = (RoomPanel) roomspanel.getComponent(roomselected);
				// The room's device count label is rewritten when the parsed count is empty or
				// differs in length from the shown text.
				if((saux.length() == 0) || (yy.num.getText().length()) != saux.length()){
					yy.num.setText(saux+""+mess.getString("STR_DEVICES"));
				}
				
				// When no device was selected, aux_name stays empty and the left side holds.
				// Otherwise && binds tighter than ||, so the current device must have a type other
				// than 0 and complete address fields before a new one is started. The else branch
				// reports which of the two failed.
				if(aux_name.equals("")||InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType() != 0 && InsideControl.deviceinfo.getAddressesOfType(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType(), InsideControl.deviceinfo.tabsfields).checkAddressesEntries() == true){

					deviceinfo.applychanges.setBackground(null);
					// For the first device in the form, the device form replaces the room info.
					// Otherwise the current device is saved before moving on.
					if(deviceselected == 99){
						mainpanel.add(deviceinfo);
					}
					if(deviceselected != 99){
						saveDeviceInfo(false);
					}

					DevicePanel z = (DevicePanel)devicespanel.getComponent(deviceselected);
					if(deviceselected != 99){
						z.deselectPanel();
					}else{
						InsideControl.mainpanel.remove(InsideControl.roominfo);
						InsideControl.mainpanel.add(InsideControl.deviceinfo);
					}

					//Check New Device//
					House2Panel currentroom = (House2Panel)InsideControl.mainpanel.communpanel.getComponent(InsideControl.roomselected);
					currentroom.newdevice = true;
					currentroom.roominfo = new JTextField("Introduzca el nombre del dispositivo -> ["+InsideControl.roomspanel.parselastdevice(InsideControl.roominfo.roomname.getText())+"]");
					int vertpos = InsideControl.DevicesScroll.getVerticalScrollBar().getValue();
					int horpos = InsideControl.DevicesScroll.getHorizontalScrollBar().getValue();
					JScrollBar sb;
					sb = InsideControl.DevicesScroll.getVerticalScrollBar();
					sb.setUnitIncrement(20);
					InsideControl.mainpanel.currentroom = InsideControl.roomselected;
					InsideControl.mainpanel.communpanel.currentroom = InsideControl.mainpanel.currentroom;
					InsideControl.deviceselected = 99;

					// A placeholder panel is appended while the name is typed. The Enter handler
					// below swaps it for the named panel.
					DeviceAddressPanel devaddpanel = new DeviceAddressPanel("0","0",InsideControl.deviceselected,true);

					InsideControl.devicespanel.add(devaddpanel);

					InsideControl.deviceinfo.setFieldsBlank();
					InsideControl.deviceinfo.devicecombo.setItemSelected(0);
					InsideControl.deviceinfo.containerpanel.removeAll();
					InsideControl.addComponentsToInfoPanel();
					InsideControl.deviceinfo.devicefav.setSelected(false);

					InsideControl.deviceinfo.containerpanel.revalidate();
					InsideControl.deviceinfo.containerpanel.repaint();

					z = (DevicePanel)InsideControl.devicespanel.getComponent(InsideControl.deviceselected);
					if(InsideControl.opc_option_enabled == true){
						z.setEditable(false);
					}
					z.setTodosIcon();

					// The first listener on the text field is removed before the new one is added,
					// so pressing new device again does not stack handlers. The field must already
					// hold at least one listener, or the [0] index throws.
					currentroom.textfield.removeActionListener(currentroom.textfield.getActionListeners()[0]);
					currentroom.textfield.addActionListener(new ActionListener(){ 
						@Override
						public void actionPerformed(ActionEvent e) {
							
							// On Enter, the index comes from currentroom.devicenumber, and only
							// that panel stays selected.
							deviceselected =  currentroom.devicenumber;
							DevicePanel y = (DevicePanel) InsideControl.devicespanel.getComponent(deviceselected);
							y.selectPanel();
							for (int i = 0;i<InsideControl.devicespanel.getComponents().length;i++){
								DevicePanel g;
								if (i!=deviceselected){
									g = (DevicePanel)InsideControl.devicespanel.getComponent(i);
									g.deselectPanel();
								}
							}

							currentroom.newdevice = false;
							InsideControl.mainpanel.remove(InsideControl.roominfo);
							InsideControl.mainpanel.add(InsideControl.deviceinfo);
							currentroom.devicenumber = InsideControl.deviceselected;
							currentroom.devicename = currentroom.textfield.getText();
							InsideControl.deviceinfo.containerpanel.removeAll();

							if(!InsideControl.deviceinfo.devicename.getText().equals(currentroom.textfield.getText())){
								RoomPanel roompanel = (RoomPanel) InsideControl.roomspanel.getComponent(InsideControl.roomselected);
								roompanel.num.setText(InsideControl.roomspanel.parselastdevice(InsideControl.roominfo.roomname.getText())+InsideControl.mess.getString("STR_DEVICES"));

							}

							//DEVICE ADDRESS PANEL
							DeviceAddressPanel devaddpanel = new DeviceAddressPanel(currentroom.textfield.getText(),"0",InsideControl.deviceselected,false);

							// The new device enters the model at the selected index with type 0,
							// meaning no type chosen yet, and it is not a favourite.
							InsideControl.house.getRoomAt(InsideControl.roomselected).addDeviceAt(InsideControl.deviceselected, new Device(InsideControl.deviceselected,currentroom.textfield.getText(),InsideControl.roomselected,0,false));

							// The placeholder at deviceselected is replaced by the named panel at
							// the same index, which keeps the order. The scroll pane is then
							// rebuilt around devicespanel and added again.
							InsideControl.mainpanel.remove(InsideControl.DevicesScroll);
							InsideControl.devicespanel.remove(InsideControl.deviceselected);
							InsideControl.devicespanel.add(devaddpanel, InsideControl.deviceselected);
							InsideControl.DevicesScroll = new JScrollPane(InsideControl.devicespanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
							InsideControl.DevicesScroll.setBorder(null);
							InsideControl.DevicesScroll.setPreferredSize(new Dimension(200,InsideControl.mainpanel.currentroom*80));
							InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());
							InsideControl.mainpanel.add(InsideControl.DevicesScroll);

							InsideControl.devicespanel.revalidate();
							InsideControl.devicespanel.repaint();

							DevicePanel x = (DevicePanel) InsideControl.devicespanel.getComponent(InsideControl.deviceselected);
							x.selectPanel();
							// Device panels are editable only when OPC mode is off.
							if(InsideControl.opc_option_enabled == true){
								x.setEditable(false);
							}else{
								x.setEditable(true);
							}
							x.setTodosIcon();


							//INSIDE DEVICE PANEL
							InsideControl.deviceinfo.setFieldsBlank();
							InsideControl.deviceinfo.devicecombo.setItemSelected(0);
							InsideControl.deviceinfo.containerpanel.removeAll();


							InsideControl.deviceinfo.devicename.setText(currentroom.textfield.getText());
							InsideControl.deviceinfo.setDeviceName(currentroom.textfield.getText()); //For the text in devicepanel
							InsideControl.deviceinfo.devicefav.setSelected(false);
							InsideControl.addComponentsToInfoPanel();
							InsideControl.deviceinfo.containerpanel.revalidate();
							InsideControl.deviceinfo.containerpanel.repaint();

							// Each device row is 80 pixels high at width 201, so five devices give
							// a panel of 201 by 400. The maximum size is pinned to the preferred
							// size so the layout does not stretch the list.
							InsideControl.devicespanel.setPreferredSize(new Dimension(201,InsideControl.devicespanel.getComponents().length*80));
							InsideControl.DevicesScroll.setPreferredSize(new Dimension(201,InsideControl.devicespanel.getComponents().length*80));
							InsideControl.devicespanel.setMaximumSize(InsideControl.devicespanel.getPreferredSize());
							InsideControl.DevicesScroll.setMaximumSize(InsideControl.DevicesScroll.getPreferredSize());

							InsideControl.devicesPanelListener();

							// deviceselected is read again from the device combo. Addresses are
							// stored, the apply button turns cyan and a history state is saved
							// only when that returns a device other than 99.
							InsideControl.deviceselected =  InsideControl.deviceinfo.devicecombo.getCurrentDevice();
							
							if(InsideControl.deviceselected != 99){
								InsideControl.saveDeviceAddress(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType(), InsideControl.roomselected, InsideControl.deviceselected);
								InsideControl.deviceinfo.applychanges.setBackground(Color.CYAN);
								InsideControl.deviceinfo.applychanges.setOpaque(true);
								InsideControl.saveProjectState(InsideControl.house);
							}
						}
					});
				}else{
					if(InsideControl.house.getRoomAt(InsideControl.roomselected).getDeviceAt(InsideControl.deviceselected).getType() == 0){
						JOptionPane.showMessageDialog(InsideControl.mainframe, InsideControl.mess.getString("NO_DEVICE_TYPE_SELECTED"),InsideControl.mess.getString("ATTENTION"),JOptionPane.WARNING_MESSAGE);
					}else{
						JOptionPane.showMessageDialog(InsideControl.mainframe, InsideControl.mess.getString("NO_ADDRESS_INFO_FOUND"),InsideControl.mess.getString("ATTENTION"),JOptionPane.WARNING_MESSAGE);
					}
				}
			}		
		});
		
		menubar.removedevice.addActionListener(new ActionListener(){ 
			@Override 
			public void actionPerformed(ActionEvent arg0) {

				if (deviceselected != 99){
					System.out.println("REMOVE DEVICE");
					// The panel and the model entry are removed at the same index, so the children
					// of devicespanel and the room's device list must stay in the same order. The
					// ids after the removed one are then shifted down by one in both lists, so
					// each id again equals its position. For example, removing index 2 from five
					// devices turns ids 3 and 4 into 2 and 3.
					InsideControl.devicespanel.remove(deviceselected);
					InsideControl.house.getRoomAt(roomselected).removeAt(deviceselected);

					//Redefine the id for devices//
					for(int i = deviceselected; i < house.getRoomAt(roomselected).getDevices().size(); i++){
						house.getRoomAt(roomselected).getDeviceAt(i).setId(house.getRoomAt(roomselected).getDeviceAt(i).getId()-1);
					}

					//Redefine the id for panels//
					for (int i = deviceselected;i<devicespanel.getComponents().length;i++){
						DevicePanel z = (DevicePanel)devicespanel.getComponent(i);
						z.setId(z.getId()-1);
					}

					// After removal the selection moves. An empty room leaves no selection (99)
					// and hides the device form. Removing the first device selects the new first
					// one. Removing a later one selects the one before it.
					if(deviceselected == 0 && devicespanel.getComponents().length == 0 &&  house.getRoomAt(roomselected).getDevices().size() == 0){
						deviceselected = 99;
						mainpanel.remove(deviceinfo);					    

					}else if(deviceselected == 0 && devicespanel.getComponents().length >= 0 && house.getRoomAt(roomselected).getDevices().size()>0){
						DevicePanel z = (DevicePanel)devicespanel.getComponent(0);
						z.selectPanel();
						deviceselected = 0;
						deviceinfo.comboselected = 1;
						deviceinfo.setTodosIcon();
						deviceinfo.containerpanel.removeAll();


						addComponentsToInfoPanel();
						deviceinfo.devicecombo.setItemSelected(deviceinfo.devicecombo.getPosition(house.getRoomAt(roomselected).getDeviceAt(deviceselected).getType()));
						deviceinfo.devicename.setText(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).getName());
						deviceinfo.setDeviceName(InsideControl.house.getRoomAt(roomselected).getDeviceAt(0).getName());
						deviceinfo.devicefav.setSelected(InsideControl.house.getRoomAt(roomselected).getDeviceAt(deviceselected).isFavourite());

						// When favourites are full, the box is disabled for a device that is not
						// already a favourite, so only existing favourites can still be unchecked.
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
						DevicePanel z = (DevicePanel)devicespanel.getComponent(deviceselected-1);
						z.selectPanel();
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

					RoomPanel y = (RoomPanel) InsideControl.roomspanel.getComponent(roomselected);
					y.num.setText(house.getRoomAt(roomselected).getDevices().size()+mess.getString("STR_DEVICES"));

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

				// Pending edits in the device and room forms are written into the model before
				// saving, so the exported file matches the screen. Export uses the .knx extension.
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

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected != 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					// While the icon combo is showing, an icon change is in progress. The combo's
					// selection then wins over the stored iconstring and becomes the new
					// iconstring.
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						z.setIconWhite(roominfo.iconstring);
					} 
					z.setRoomName(roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				save.saveHome(lastpath,language, mainframe,house,topbar,".knx");
				projectMenu.closeDialog();
			}
		});


		projectMenu.save_button.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 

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

					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						z.setIconWhite(roominfo.iconstring);
					} 
					z.setRoomName(roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}

				// An empty openpath means no target file is known, so saveHome is used with the
				// .shb extension. Otherwise the project is written straight to openpath and a
				// message shows that path.
				if(openpath.equals("")){
					save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
				}else{
					File savefile = new File(openpath);
					try {
						save.saveNewFile(house,topbar,savefile);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS")+openpath,mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
				}
				projectMenu.closeDialog();

			}
		});

		// Save as always goes through saveHome with .shb and ignores openpath.
		projectMenu.saveas_button.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent e) { 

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
					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						roominfo.iconstring = roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex());
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						z.setIconWhite(roominfo.iconstring);
					} 
					z.setRoomName(roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
				}
				save.saveHome(lastpath,language,mainframe,house,topbar,".shb");
				projectMenu.closeDialog();

			}
		});

		MenuBar.projectmenu.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 
				projectMenu.setVisible();
			} 
		});

		//Open new project//
		projectMenu.open_button.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent arg0) { 

				// Option 0 saves first and option 1 proceeds without saving. showOptionDialog
				// returns the index of the chosen option. Closing the dialog returns -1, which
				// takes the branch that does not save.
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
					DevicePanel z = (DevicePanel) devicespanel.getComponent(deviceselected);
					z.setDeviceName(deviceinfo.devicename.getText());
				}

				if (roomselected!= 99){
					InsideControl.house.getRoomAt(roomselected).setName(roominfo.roomname.getText());
					RoomPanel z = (RoomPanel) roomspanel.getComponent(roomselected);
					if(roominfo.roomcombo.isShowing()){
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
						z.setIconWhite(roominfo.roomcombo.getItemName(roominfo.roomcombo.getItemSelectedIndex()));
					}else{
						InsideControl.house.getRoomAt(roomselected).setImage(roominfo.iconstring);
						z.setIconWhite(roominfo.iconstring);
					} 
					z.setRoomName(roominfo.roomname.getText());
					z.revalidate();
					z.repaint();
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
						// setFileFilter also adds the filter to the choosable list, so both stay
						// selectable, and the SHB filter, set last, is the active one.
						chooser2.setFileFilter(new KNXFilter());
						chooser2.setFileFilter(new SHBFilter());
						int returnVal = chooser2.showOpenDialog(chooser2);
						if(returnVal == JFileChooser.APPROVE_OPTION) {
							lastpath = chooser2.getSelectedFile().getAbsolutePath();
							String path = chooser2.getSelectedFile().getPath().toString();					
							// A fresh Project is assigned before readFile. The top bar is filled
							// from house only after reading.
							house = new Project();
							// For an opened .knx file, openpath becomes the same path ending in
							// .shb. For example, "/a/home.knx" gives "/a/home.shb", so a later
							// Save writes the .shb file beside it instead of the .knx.
							if (lastpath.substring(lastpath.length() - 3, lastpath.length()).equals("knx")){
								String aux = lastpath.substring(0, lastpath.length()-4);
								aux = aux+".shb";	    
								openpath = aux;
							}
							readknxfile.readFile(path);
							topbar.getHousename().setText(house.getName());
							
							// A MAC equal to twelve Z characters is shown as an empty field.
							if (house.getMac().equals("ZZZZZZZZZZZZ")){
								topbar.getHousemacfield().setText("");
							}else{
								topbar.getHousemacfield().setText(house.getMac());	
							}
							
							initHome();
						}
					}else{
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

				projectMenu.closeDialog();

			}
		});

		menubar.exit.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 

				Object[] options = {"", ""};
				options[0] = mess.getString("OPT_YES_SAVE");
				options[1] = mess.getString("OPT_NO_PROCEED");

				// The save prompt appears only when the project has rooms. Both answers exit, and
				// the first one saves first.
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



				// After newHome, openpath is cleared, so the next Save goes through saveHome
				// again.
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
						}else{
							File savefile = new File(openpath);
							try {
								save.saveNewFile(house,topbar,savefile);
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							JOptionPane.showMessageDialog(mainframe, mess.getString("PROJECT_SAVED_SUCCESS")+openpath,mess.getString("PROJECT_SAVED"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png")));
							newHome();
							openpath = "";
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

		// Each combo passes its own code, 1 to 8, to the shared handler, which uses the code to
		// tell them apart.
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

		// Device edits are applied first, then recorded as a history state.
		deviceinfo.applychanges.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) {


				saveDeviceInfo(true);
				saveProjectState(house);

			}
		});

		// Room edits are applied first, then recorded as a history state.
		roominfo.applychanges.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 


				saveRoomInfo();
				saveProjectState(house);

			}
		});

		// b1 to b6 open the OPC address dialog for slots 1 to 6 of the selected device's type. A
		// device must be selected.
		deviceinfo.b1.addActionListener(new ActionListener() { 
			@Override 
			public void actionPerformed(ActionEvent arg0) { 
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
}
