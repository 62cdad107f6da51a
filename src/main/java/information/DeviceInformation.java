/*
 * Builds a Swing panel for editing one device: a name field, a favourites check box, two rows of
 * category buttons, one category combo box, and rows of address fields whose count, labels, range
 * checks and widths depend on a numeric device type. The constructor loads the localized strings
 * into the static bundle and builds the fixed parts. A category click clears containerpanel, calls
 * loadComponents to put back the fixed parts plus that category's combo, selects the combo's first
 * entry and passes its type to addTextFields. addTextFields rebuilds addresspanel and appends it
 * with the save button. The address text fields are static, so every rebuild reattaches the same
 * field objects with fresh listeners, and setFieldsBlank clears them.
 */
package information;

import devices.DeviceAlarmsComboBox;
import devices.DeviceAllComboBox;
import devices.DeviceBlindsComboBox;
import devices.DeviceGenericComboBox;
import devices.DeviceHVACComboBox;
import devices.DeviceLightsComboBox;
import devices.DeviceMeteringComboBox;
import devices.DeviceVideoComboBox;

import iconselector.IconSelector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

import model.DeviceType;

public class DeviceInformation extends JPanel {

	private static final long serialVersionUID = 1L;

	public JPanel titlepanel;
	public JPanel containerpanel;
	public JPanel devicenamepanel;
	public JPanel addresspanel;
	
	/**
	 * Written by validate on every call, so after any validation they hold the IPv4 pattern and
	 * the matcher for the last text checked.
	 */
	private static Matcher matcher;
	private static Pattern pattern;
	
	//COMBO BUTTONS
	public DeviceAllComboBox devicecombo;
	public String path;
	public ImageIcon icon;
	public JLabel label;
	public JLabel change;
	public JLabel changed;
	/**
	 * Category buttons, created in initButtons. Each click sets comboselected, swaps in one combo
	 * box and rebuilds the address rows for that combo's first entry.
	 */
	public JButton todos;
	public JButton iluminacion;
	public JButton persianas;
	public JButton clima;
	public JButton genericos;
	public JButton alarmas;
	public JButton indicadores;
	public JButton videoip;
	

	//DEVICE COMBOS
	public DeviceAlarmsComboBox devicealarms;
	/**
	 * Per-category combo boxes, all created in initCombos with the same language index;
	 * loadComponents adds only the one matching its type argument.
	 */
	public DeviceLightsComboBox devicelights;
	public DeviceHVACComboBox deviceclima;
	public DeviceMeteringComboBox deviceindicadores;
	public DeviceGenericComboBox devicegenericos;
	public DeviceBlindsComboBox devicepersianas;
	public DeviceVideoComboBox devicevideo;
	
	
	/**
	 * Unit pickers filled from the DeviceType arrays. addTextFields shows exactly one of them, in
	 * the read row, for types 63, 64, 65, 66, 68 and 69 (63 → units_dtp7, 68 → units_dtp8, 64 →
	 * units_dtp9, 65 → units_dtp12, 69 → units_dtp13, 66 → units_dtp14).
	 */
	public JComboBox units_dtp7 = new JComboBox(DeviceType.DTP7);
	public JComboBox units_dtp8 = new JComboBox(DeviceType.DTP8);
	public JComboBox units_dtp9 = new JComboBox(DeviceType.DTP9);
	public JComboBox units_dtp12 = new JComboBox(DeviceType.DTP12);
	public JComboBox units_dtp13 = new JComboBox(DeviceType.DTP13);
	public JComboBox units_dtp14 = new JComboBox(DeviceType.DTP14);
	
	/**
	 * Icon pickers shown only for type 67: icon_selector0 sits in the first read row and
	 * icon_selector1 in the second write row. initIconSelectors gives them their size and starting
	 * selection.
	 */
	public IconSelector icon_selector0 = new IconSelector();
	public IconSelector icon_selector1 = new IconSelector();
	
	public int comboselected=99;
	
	//addresses
	public static JTextField aW1b1, aW1b2, aW1b3;
	/**
	 * Each group of three is one address written as part/part/part with "/" labels between. The
	 * first part is checked against 0–15, the second against 0–7 and the third against 0–255,
	 * unless addTextFields swaps the check for a type. Fields named W sit in write rows and fields
	 * named R in read rows; the lowercase-b set fills the first pair of rows, 1B the second pair
	 * and 2B the third pair.
	 */
	public static JTextField aR1b1, aR1b2, aR1b3;
	public static JTextField aW1B1, aW1B2, aW1B3;
	public static JTextField aR1B1, aR1B2, aR1B3;
	public static JTextField aW2B1, aW2B2, aW2B3;
	public static JTextField aR2B1, aR2B2, aR2B3;
	// The 0–15 check of aW2B1, put back for types 3 and 5 after type 48 replaced it.
	private KeyListener aW2B1range;
	
	/**
	 * Small "..." buttons appended after a three-part row only when
	 * InsideControl.opc_option_enabled is set: b1 follows aW1b, b2 follows aR1b, b3 follows aW1B,
	 * b4 follows aR1B, b5 follows aW2B and b6 follows aR2B.
	 */
	public JButton b1 = new JButton("...");
	public JButton b2 = new JButton("...");
	public JButton b3 = new JButton("...");
	public JButton b4 = new JButton("...");
	public JButton b5 = new JButton("...");
	public JButton b6 = new JButton("...");
	
	/**
	 * GridLayout(2,0) fixes two rows and derives the column count from the number of children, so
	 * the eight category buttons form two rows of four.
	 */
	public JPanel buttonspanel;
	public JLabel devicenamelabel;
	public JTextField devicename;
	public JCheckBox devicefav; 
	public JButton applychanges;
	public JPanel auxapply;
	/**
	 * Localized hint placed under the favourites box; its left inset is chosen per language in the
	 * constructor.
	 */
	public JLabel devicenamelimit;
	public String iconstring;
	
	/**
	 * Language index 0–6, kept so initCombos can pass it to every combo constructor.
	 */
	public int lang;
	/**
	 * Static, so each new panel replaces the locale and bundle seen by every instance. Every
	 * getString call in this class reads from whichever bundle was loaded last.
	 */
	public static Locale loc;
	public static ResourceBundle mess; 

  /**
   * rn is the starting device name and language selects the locale. The fixed parts are added
   * here, and category clicks later rebuild containerpanel through loadComponents and
   * addTextFields.
   */
  public DeviceInformation(String rn,String ic,int type,int language){ 
  	// Preferred, minimum and maximum are set to the same 20x18 size so the horizontal BoxLayout in
  	// each address row cannot stretch or squeeze the "..." buttons.
  	b1.setPreferredSize(new Dimension(20,18));
  	b1.setMinimumSize(b1.getPreferredSize());
  	b1.setMaximumSize(b1.getPreferredSize());
  	b2.setPreferredSize(new Dimension(20,18));
  	b2.setMinimumSize(b2.getPreferredSize());
  	b2.setMaximumSize(b2.getPreferredSize());
  	b3.setPreferredSize(new Dimension(20,18));
  	b3.setMinimumSize(b3.getPreferredSize());
  	b3.setMaximumSize(b3.getPreferredSize());
  	b4.setPreferredSize(new Dimension(20,18));
  	b4.setMinimumSize(b4.getPreferredSize());
  	b4.setMaximumSize(b4.getPreferredSize());
  	b5.setPreferredSize(new Dimension(20,18));
  	b5.setMinimumSize(b5.getPreferredSize());
  	b5.setMaximumSize(b5.getPreferredSize());
  	b6.setPreferredSize(new Dimension(20,18));
  	b6.setMinimumSize(b6.getPreferredSize());
  	b6.setMaximumSize(b6.getPreferredSize());
  	
  	// The selectors already exist as field initializers; this sets their sizes and default icons
  	// before addTextFields can place them for type 67.
  	initIconSelectors();
  	setOpaque(false);
  	setLayout(new BorderLayout());
  	// Preferred and maximum size are both 425x2000, giving containerpanel room to stack the fixed
  	// parts, a combo and up to six address rows.
  	setPreferredSize(new Dimension(425, 2000)); 
  	setMaximumSize(getPreferredSize());
  	lang=language;
  	
	// Maps 0 to Spanish, 1 to English, 2 to German, 3 to French, 4 to Russian, 5 to Swedish and 6
	// to Danish. Any other value leaves loc as it was. On the first construction loc is still
	// null, and ResourceBundle.getBundle then throws a NullPointerException.
	if(lang==0){
		loc = new Locale("es","ES");
	}
	else if(lang==1){
		loc = new Locale("en","UK");
	}
	else if(lang==2){
		loc = new Locale("de","DE");
	}
	else if(lang==3){
		loc = new Locale("fr","FR");
	}
	else if(lang==4){
		loc = new Locale("ru","RU");
	}
	else if(lang==5){
		loc = new Locale("sv","SV");
	}
	else if(lang==6){
		loc = new Locale("da","DA");
	}
	// Must run before initButtons, initTextFields and every label below, because they all read
	// keys from mess.
	mess=ResourceBundle.getBundle("Messages",loc);
	
  	// Empty 40-pixel strip placed in the NORTH slot of this panel.
  	titlepanel = new JPanel();
  	titlepanel.setLayout(new BorderLayout());
    titlepanel.setPreferredSize(new Dimension(425, 40)); 
    titlepanel.setOpaque(false);
    titlepanel.setMaximumSize(titlepanel.getPreferredSize());
    // Vertical box that holds everything below the title. The category handlers empty it and
    // rebuild it through loadComponents and addTextFields.
    containerpanel = new JPanel();
  	containerpanel.setLayout(new BoxLayout(containerpanel,BoxLayout.Y_AXIS));
    containerpanel.setPreferredSize(new Dimension(425, 2000)); 
    containerpanel.setOpaque(false);
    containerpanel.setMaximumSize(containerpanel.getPreferredSize());
    
    buttonspanel = new JPanel();
    buttonspanel.setLayout(new GridLayout(2,0));
    buttonspanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    buttonspanel.setBorder(new EmptyBorder(0,0,0,0));
    buttonspanel.setPreferredSize(new Dimension(408, 70)); 
    buttonspanel.setMaximumSize(buttonspanel.getPreferredSize());
    buttonspanel.setOpaque(false);
    
    // Holds the address rows. addTextFields only appends to it, so callers empty it before each
    // rebuild.
    addresspanel = new JPanel();
    addresspanel.setLayout(new BoxLayout(addresspanel,BoxLayout.Y_AXIS));
    addresspanel.setBorder(new EmptyBorder(25,25,0,0));
    addresspanel.setOpaque(false);
    addresspanel.setPreferredSize(new Dimension(480, 300));
    
    // Needs mess set and buttonspanel created, because it reads icon paths from the bundle and
    // adds the eight buttons to buttonspanel.
    initButtons();
    
    // Creates the static address fields, which must exist before any call to addTextFields or
    // setFieldsBlank.
    initTextFields();
    
    devicenamepanel = new JPanel();
    devicenamepanel.setLayout(new BorderLayout());
    devicenamepanel.setOpaque(false);
    devicenamepanel.setBorder(new EmptyBorder(0,10,0,10));
    devicenamepanel.setPreferredSize(new Dimension(425, 35)); 
    devicenamepanel.setMaximumSize(devicenamepanel.getPreferredSize());
    
    
    
    devicenamelabel = new JLabel("");
    devicenamelabel.setText(mess.getString("DEVICEINFO_DEVICENAME"));
    devicenamelabel.setBorder(new EmptyBorder(0,17,0,0));
    devicenamelabel.setFont(new Font("MS Song", Font.PLAIN, 12));
    devicenamelabel.setForeground(Color.black);
    devicenamelabel.setPreferredSize(new Dimension(170, 40));
    devicenamelabel.setMaximumSize(devicenamelabel.getPreferredSize());
    
    devicefav = new JCheckBox("");
    devicefav.setBorder(new EmptyBorder(0,50,0,0));
    devicefav.setAlignmentX(Component.CENTER_ALIGNMENT);
    devicefav.setPreferredSize(new Dimension(300, 30));
    devicefav.setOpaque(false);
    devicefav.setFont(new Font("MS Song", Font.PLAIN, 12));
    devicefav.setMaximumSize(devicefav.getPreferredSize());
    devicefav.setForeground(Color.black);
    devicefav.setText(mess.getString("DEVICEINFO_FAVS"));
    
    
    
    devicenamelimit = new JLabel("");
    devicenamelimit.setText(mess.getString("DEVICEINFO_LIMIT"));
    // Left inset per language index: 30 for 0 and 1, 70 for 2, 50 for 3, 40 for 4 and 90 for 5 and
    // 6. Any other index keeps the label's default border.
    if(lang==0) {
        devicenamelimit.setBorder(new EmptyBorder(0,30,0,0));
    }
    else if(lang==1) {
        devicenamelimit.setBorder(new EmptyBorder(0,30,0,0));
    }
    else if(lang==2) {
        devicenamelimit.setBorder(new EmptyBorder(0,70,0,0));
    }
    else if(lang==3) {
        devicenamelimit.setBorder(new EmptyBorder(0,50,0,0));
    }
    else if(lang==4) {
        devicenamelimit.setBorder(new EmptyBorder(0,40,0,0));
    }
    else if(lang==5) {
        devicenamelimit.setBorder(new EmptyBorder(0,90,0,0));
    }
    else if(lang==6) {
        devicenamelimit.setBorder(new EmptyBorder(0,90,0,0));
    }
    devicenamelimit.setFont(new Font("MS Song", Font.ITALIC, 13));
    devicenamelimit.setForeground(Color.black);
    devicenamelimit.setAlignmentX(Component.CENTER_ALIGNMENT);
    devicenamelimit.setPreferredSize(new Dimension(300, 30));
    devicenamelimit.setMaximumSize(devicenamelimit.getPreferredSize());
    
   
    
    auxapply = new JPanel();
    auxapply.setLayout(new BorderLayout());
    auxapply.setPreferredSize(new Dimension(376, 30)); 
    auxapply.setMaximumSize(auxapply.getPreferredSize());
    auxapply.setOpaque(false);
    
		// The image path is itself a bundle entry, so each language can point at its own artwork.
		// The image is scaled to 80x25 to match the button size set below.
		URL saveUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_SMALL_SAVEICON"));
		Image saveImage = Toolkit.getDefaultToolkit().getImage(saveUrl);
		Image saveResized = saveImage.getScaledInstance(80,25,Image.SCALE_SMOOTH);
		Icon saveIcon = new ImageIcon(saveResized);
		
		URL saveHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_SMALL_SAVEICON_HOVER"));
		System.out.println("___________________________________________43");
		Image saveHoverImage = Toolkit.getDefaultToolkit().getImage(saveHoverUrl);
		Image saveHoverResized = saveHoverImage.getScaledInstance(80,25,Image.SCALE_SMOOTH);
		Icon saveHoverIcon = new ImageIcon(saveHoverResized);
    // Only the icon is drawn: border, focus ring and content fill are all switched off. The hover
    // image doubles as the pressed image.
    applychanges = new JButton("");
    applychanges.setPreferredSize(new Dimension(80, 25)); 
    applychanges.setMaximumSize(applychanges.getPreferredSize());
    applychanges.setIcon(saveIcon);
    applychanges.setPressedIcon(saveHoverIcon);
    applychanges.setRolloverIcon(saveHoverIcon);
    applychanges.setOpaque(false);
    applychanges.setBorderPainted(false);
    applychanges.setFocusPainted(false);
    applychanges.setContentAreaFilled(false);
    auxapply.add(applychanges,BorderLayout.WEST);
    initCombos();
    
	// Sized for 20 columns. The text from rn is set directly, so it is not subject to the typing
	// filter added below.
	devicename = new JTextField(20);
	
	devicename.setText(rn);
	// keyTyped drops underscores and drops every typed key once the text reaches 15 characters.
	// For example, after 15 characters the 16th keystroke is discarded. Text placed by setText or
	// setDeviceName is not limited.
	devicename.addKeyListener(new KeyListener(){
	   	public void keyTyped(KeyEvent event) {
	   		char c=event.getKeyChar();
			 if(c=='_') event.consume();
			 
	   		if(devicename.getText().length()>=15){
				 event.consume();
			 }
		 	}
	   	public void keyReleased(KeyEvent evt){          
           }
        public void keyPressed(KeyEvent evt){        	
        }
       });
	devicenamepanel.add(devicenamelabel,BorderLayout.WEST);
    devicenamepanel.add(devicename,BorderLayout.EAST);
    // Same order as loadComponents(1) except that the last gap is 30 pixels here and 20 there, so
    // the first view shows the all-devices combo.
    containerpanel.add(Box.createRigidArea(new Dimension(0,40)));
    containerpanel.add(devicenamepanel);
    containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
    containerpanel.add(devicefav);
    containerpanel.add(Box.createRigidArea(new Dimension(0,5)));
    containerpanel.add(devicenamelimit);
    containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
    containerpanel.add(buttonspanel);
    containerpanel.add(Box.createRigidArea(new Dimension(0,30)));
    containerpanel.add(devicecombo);
    // Title strip at the top and the content box filling the rest of this BorderLayout panel.
    add(titlepanel,BorderLayout.NORTH);
    add(containerpanel,BorderLayout.CENTER);
    
  }
   
  /**
   * Only appends, so callers must call containerpanel.removeAll first, as every category handler
   * does. The fixed parts always go in the same order: gap, name row, gap, favourites, gap, limit
   * hint, gap, buttons, gap.
   */
  public void loadComponents(int type){//available types: 1-all, 2-alarms, 3-hvac, 4-generic, 5-metering, 6-lights, 7-blinds, 8-video 
	  
	  	containerpanel.add(Box.createRigidArea(new Dimension(0,40)));
		containerpanel.add(devicenamepanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
		containerpanel.add(devicefav);
		containerpanel.add(Box.createRigidArea(new Dimension(0,5)));
		containerpanel.add(devicenamelimit);
		containerpanel.add(Box.createRigidArea(new Dimension(0,10)));
		containerpanel.add(buttonspanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0,20)));
		
	  // A type outside 1–8 matches no case, so only the fixed parts are added and no combo is
	  // shown.
	  switch(type){
	  	case 1:
	  		containerpanel.add(devicecombo);
	  		break;
	  	case 2:
	  		containerpanel.add(devicealarms);
	  		break;
	  	case 3:
	  		containerpanel.add(deviceclima);
	  		break;
	  	case 4:
	  		containerpanel.add(devicegenericos);
	  		break;
	  	case 5:
	  		containerpanel.add(deviceindicadores);
	  		break;
	  	case 6:
	  		containerpanel.add(devicelights);
	  		break;
	  	case 7:
	  		containerpanel.add(devicepersianas);
	  		break;
	  	case 8:
	  		containerpanel.add(devicevideo);
	  		break;
	  }
  }
  
  
  /**
   * Sets the text directly, so the underscore and 15-character filters on devicename do not apply.
   */
  public void setDeviceName(String name){
	  	devicename.setText(name);
	}
  
  
  /**
   * For each of the eight categories it loads a normal and a hover image from bundle paths, scaled
   * to 102x35. The hover image serves as the pressed image, the rollover image and, after a click,
   * the marker of the active category.
   */
  public void initButtons(){
	  System.out.println("INIT BUTTONS");
		URL allUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALL"));
		System.out.println("___________________________________________44");
		Image allImage = Toolkit.getDefaultToolkit().getImage(allUrl);
		Image allResized = allImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon todosicon = new ImageIcon(allResized);
		URL allHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALL_HOVER"));
		System.out.println("___________________________________________45");
		Image allHoverImage = Toolkit.getDefaultToolkit().getImage(allHoverUrl);
		Image allHoverResized = allHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon todosicons = new ImageIcon(allHoverResized);

		
		URL genericUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_GENERIC"));
		System.out.println("___________________________________________46");
		Image genericImage = Toolkit.getDefaultToolkit().getImage(genericUrl);
		Image genericResized = genericImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon genericosicon = new ImageIcon(genericResized);
		
		URL genericHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_GENERIC_HOVER"));
		System.out.println("___________________________________________47");
		Image genericHoverImage = Toolkit.getDefaultToolkit().getImage(genericHoverUrl);
		Image genericHoverResized = genericHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon genericosicons = new ImageIcon(genericHoverResized);
		
		URL hvacUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_HVAC"));
		System.out.println("___________________________________________48");
		Image hvacImage = Toolkit.getDefaultToolkit().getImage(hvacUrl);
		Image hvacResized = hvacImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon climaicon = new ImageIcon(hvacResized);
		URL hvacHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_HVAC_HOVER"));
		System.out.println("___________________________________________49");
		Image hvacHoverImage = Toolkit.getDefaultToolkit().getImage(hvacHoverUrl);
		Image hvacHoverResized = hvacHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon climaicons = new ImageIcon(hvacHoverResized);
		
		URL videoUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_VIDEO"));
		System.out.println("___________________________________________50");
		Image videoImage = Toolkit.getDefaultToolkit().getImage(videoUrl);
		Image videoResized = videoImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon videoicon = new ImageIcon(videoResized);

		URL videoHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_VIDEO_HOVER"));
		System.out.println("___________________________________________51");
		Image videoHoverImage = Toolkit.getDefaultToolkit().getImage(videoHoverUrl);
		Image videoHoverResized = videoHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon videoicons = new ImageIcon(videoHoverResized);
		
		URL lightsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_LIGHTS"));
		System.out.println("___________________________________________52");
		Image lightsImage = Toolkit.getDefaultToolkit().getImage(lightsUrl);
		Image lightsResized = lightsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon iluminacionicon = new ImageIcon(lightsResized);
		URL lightsHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_LIGHTS_HOVER"));
		System.out.println("___________________________________________53");
		Image lightsHoverImage = Toolkit.getDefaultToolkit().getImage(lightsHoverUrl);
		Image lightsHoverResized = lightsHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon iluminacionicons = new ImageIcon(lightsHoverResized);
		
		URL alarmsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALARMS"));
		System.out.println("___________________________________________54");
		Image alarmsImage = Toolkit.getDefaultToolkit().getImage(alarmsUrl);
		Image alarmsResized = alarmsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon alarmasicon = new ImageIcon(alarmsResized);
		URL alarmsHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALARMS_HOVER"));
		System.out.println("___________________________________________55");
		Image alarmsHoverImage = Toolkit.getDefaultToolkit().getImage(alarmsHoverUrl);
		Image alarmsHoverResized = alarmsHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon alarmasicons = new ImageIcon(alarmsHoverResized);
		
		URL blindsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_BLINDS"));
		System.out.println("___________________________________________56");
		Image blindsImage = Toolkit.getDefaultToolkit().getImage(blindsUrl);
		Image blindsResized = blindsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon persianasicon = new ImageIcon(blindsResized);
		URL blindsHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_BLINDS_HOVER"));
		System.out.println("___________________________________________57");
		Image blindsHoverImage = Toolkit.getDefaultToolkit().getImage(blindsHoverUrl);
		Image blindsHoverResized = blindsHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon persianasicons = new ImageIcon(blindsHoverResized);
		
		URL indicatorsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_INDICATORS"));
		System.out.println("___________________________________________58");
		Image indicatorsImage = Toolkit.getDefaultToolkit().getImage(indicatorsUrl);
		Image indicatorsResized = indicatorsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon indicadoresicon = new ImageIcon(indicatorsResized);
		URL indicatorsHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_INDICATORS_HOVER"));
		System.out.println("___________________________________________59");
		Image indicatorsHoverImage = Toolkit.getDefaultToolkit().getImage(indicatorsHoverUrl);
		Image indicatorsHoverResized = indicatorsHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon indicadoresicons = new ImageIcon(indicatorsHoverResized);
		
		
		
		// The handler works in this order: it records the category, clears containerpanel, re-adds
		// the fixed parts with devicecombo, selects entry 0, empties addresspanel and rebuilds it
		// from the type of entry 0. Emptying addresspanel first matters because addTextFields only
		// appends. addTextFields also re-adds addresspanel and the save row below the combo.
		todos = new JButton("");
		todos.setIcon(todosicon);
		todos.setPressedIcon(todosicons);
		todos.setRolloverIcon(todosicons);
		todos.setOpaque(false);
		todos.setBorderPainted(false);
		todos.setFocusPainted(false);
		todos.setContentAreaFilled(false);
		todos.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				comboselected=1;
				containerpanel.removeAll();
				loadComponents(1);
				devicecombo.setItemSelected(0);
				addresspanel.removeAll();
	    		addTextFields(devicecombo.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();
		 		// Puts the hover image on this button and the normal image on the other seven, so
		 		// only the active category looks highlighted.
		 		todos.setIcon(todosicons);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
		  	}
		});
    	
    	// Stores 2 in comboselected but loads code 6 (lights) and builds the address rows from
    	// devicelights entry 0.
    	iluminacion = new JButton("");
    	iluminacion.setIcon(iluminacionicon);
    	iluminacion.setPressedIcon(iluminacionicons);
    	iluminacion.setRolloverIcon(iluminacionicons);
    	iluminacion.setOpaque(false);
    	iluminacion.setBorderPainted(false);
    	iluminacion.setFocusPainted(false);
    	iluminacion.setContentAreaFilled(false);
    	iluminacion.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=2;
    			containerpanel.removeAll();
    			loadComponents(6);
    			devicelights.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(devicelights.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicons);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
    		}
    	});
    	
    	// Stores 3 and loads code 7 (blinds); the address rows come from devicepersianas entry 0.
    	persianas = new JButton("");
    	persianas.setIcon(persianasicon);
    	persianas.setPressedIcon(persianasicons);
    	persianas.setRolloverIcon(persianasicons);
    	persianas.setOpaque(false);
    	persianas.setBorderPainted(false);
    	persianas.setFocusPainted(false);
    	persianas.setContentAreaFilled(false);
    	persianas.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=3;
    			containerpanel.removeAll();
    			loadComponents(7);
    			devicepersianas.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(devicepersianas.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicons);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
    		}
    	});
    	
    	// Stores 4 and loads code 3 (HVAC); the address rows come from deviceclima entry 0.
    	clima = new JButton("");
    	clima.setIcon(climaicon);
    	clima.setPressedIcon(climaicons);
    	clima.setRolloverIcon(climaicons);
    	clima.setOpaque(false);
    	clima.setBorderPainted(false);
    	clima.setFocusPainted(false);
    	clima.setContentAreaFilled(false);
    	clima.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=4;
    			containerpanel.removeAll();
    			loadComponents(3);
    			deviceclima.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(deviceclima.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicons);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
    		}
    	});
		
		// Stores 5 and loads code 4 (generic); the address rows come from devicegenericos entry 0.
		genericos = new JButton("");
    	genericos.setIcon(genericosicon);
    	genericos.setPressedIcon(genericosicons);
    	genericos.setRolloverIcon(genericosicons);
    	genericos.setOpaque(false);
    	genericos.setBorderPainted(false);
    	genericos.setFocusPainted(false);
    	genericos.setContentAreaFilled(false);
    	genericos.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=5;
    			containerpanel.removeAll();
    			loadComponents(4);
    			devicegenericos.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(devicegenericos.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicons);
    		}
    	});
    	
    	// Stores 6 and loads code 2 (alarms); the address rows come from devicealarms entry 0.
    	alarmas = new JButton("");
    	alarmas.setIcon(alarmasicon);
    	alarmas.setPressedIcon(alarmasicons);
    	alarmas.setRolloverIcon(alarmasicons);
    	alarmas.setOpaque(false);
    	alarmas.setBorderPainted(false);
    	alarmas.setFocusPainted(false);
    	alarmas.setContentAreaFilled(false);
    	alarmas.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=6;
    			containerpanel.removeAll();
    			loadComponents(2);
    			devicealarms.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(devicealarms.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicons);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
    		}
    	});
		
		// Stores 7 and loads code 5 (metering); the address rows come from deviceindicadores entry
		// 0.
		indicadores = new JButton("");
    	indicadores.setIcon(indicadoresicon);
    	indicadores.setPressedIcon(indicadoresicons);
    	indicadores.setRolloverIcon(indicadoresicons);
    	indicadores.setOpaque(false);
    	indicadores.setBorderPainted(false);
    	indicadores.setFocusPainted(false);
    	indicadores.setContentAreaFilled(false);
    	indicadores.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=7;
    			containerpanel.removeAll();
    			loadComponents(5);
    			deviceindicadores.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(deviceindicadores.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicons);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicon);
				genericos.setIcon(genericosicon);
    		}
    	});
		
		// Stores 8 and loads code 8 (video); the address rows come from devicevideo entry 0.
		videoip = new JButton("");
    	videoip.setIcon(videoicon);
    	videoip.setPressedIcon(videoicons);
    	videoip.setRolloverIcon(videoicons);
    	videoip.setOpaque(false);
    	videoip.setBorderPainted(false);
    	videoip.setFocusPainted(false);
    	videoip.setContentAreaFilled(false);
    	videoip.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			comboselected=8;
    			containerpanel.removeAll();
    			loadComponents(8);
    			devicevideo.setItemSelected(0);
    			addresspanel.removeAll();
	    		addTextFields(devicevideo.getType(0));
	    		addresspanel.repaint();
	    		addresspanel.revalidate();
				containerpanel.revalidate();
				containerpanel.repaint();		
				todos.setIcon(todosicon);
		 		iluminacion.setIcon(iluminacionicon);
		 		alarmas.setIcon(alarmasicon);
		 		persianas.setIcon(persianasicon);
		 		indicadores.setIcon(indicadoresicon);
		 		clima.setIcon(climaicon);
				videoip.setIcon(videoicons);
				genericos.setIcon(genericosicon);
    		}
    	});
		
		
		buttonspanel.add(todos);
		buttonspanel.add(iluminacion);
		buttonspanel.add(persianas);
		buttonspanel.add(clima);
		buttonspanel.add(genericos);
		
		buttonspanel.add(alarmas);
		buttonspanel.add(indicadores);
		buttonspanel.add(videoip);
	
  }
  
  public void setTodosIcon(){
		URL allHoverUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALL_HOVER"));
		System.out.println("___________________________________________60");
		Image allHoverImage = Toolkit.getDefaultToolkit().getImage(allHoverUrl);
		Image allHoverResized = allHoverImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon todosicons = new ImageIcon(allHoverResized);
		
		URL genericUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_GENERIC"));
		System.out.println("___________________________________________61");
		Image genericImage = Toolkit.getDefaultToolkit().getImage(genericUrl);
		Image genericResized = genericImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon genericosicon = new ImageIcon(genericResized);
		
		
		URL hvacUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_HVAC"));
		System.out.println("___________________________________________62");
		Image hvacImage = Toolkit.getDefaultToolkit().getImage(hvacUrl);
		Image hvacResized = hvacImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon climaicon = new ImageIcon(hvacResized);
		
		URL videoUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_VIDEO"));
		System.out.println("___________________________________________63");
		Image videoImage = Toolkit.getDefaultToolkit().getImage(videoUrl);
		Image videoResized = videoImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon videoicon = new ImageIcon(videoResized);

		URL lightsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_LIGHTS"));
		System.out.println("___________________________________________64");
		Image lightsImage = Toolkit.getDefaultToolkit().getImage(lightsUrl);
		Image lightsResized = lightsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon iluminacionicon = new ImageIcon(lightsResized);
		
		URL alarmsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_ALARMS"));
		System.out.println("___________________________________________65");
		Image alarmsImage = Toolkit.getDefaultToolkit().getImage(alarmsUrl);
		Image alarmsResized = alarmsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon alarmasicon = new ImageIcon(alarmsResized);
		
		URL blindsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_BLINDS"));
		System.out.println("___________________________________________66");
		Image blindsImage = Toolkit.getDefaultToolkit().getImage(blindsUrl);
		Image blindsResized = blindsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon persianasicon = new ImageIcon(blindsResized);
		
		
		URL indicatorsUrl = InsideControl.class.getResource(mess.getString("DEVICEINFO_CATICONS_INDICATORS"));
		System.out.println("___________________________________________67");
		Image indicatorsImage = Toolkit.getDefaultToolkit().getImage(indicatorsUrl);
		Image indicatorsResized = indicatorsImage.getScaledInstance(102,35,Image.SCALE_SMOOTH);
		Icon indicadoresicon = new ImageIcon(indicatorsResized);

		
		
		
		todos.setIcon(todosicons);
		iluminacion.setIcon(iluminacionicon);
    	alarmas.setIcon(alarmasicon);
    	persianas.setIcon(persianasicon);
		indicadores.setIcon(indicadoresicon);
		clima.setIcon(climaicon);
		videoip.setIcon(videoicon);
		genericos.setIcon(genericosicon);
  }
  
  /**
   * Every combo gets the same setup: a fixed 450x54 size, centered, and a compound border whose
   * matte part is zero pixels wide. The net effect of the border is a 10-pixel left inset.
   */
  public void initCombos(){
	  devicecombo = new DeviceAllComboBox(lang);
	  devicecombo.setFocusable(true);
	  devicecombo.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicecombo.setPreferredSize(new Dimension(450, 54));
	  devicecombo.setMaximumSize(devicecombo.getPreferredSize());
	  devicecombo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicecombo.setOpaque(false);
	  
	  devicepersianas = new DeviceBlindsComboBox(lang);
	  devicepersianas.setFocusable(true);
	  devicepersianas.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicepersianas.setPreferredSize(new Dimension(450, 54));
	  devicepersianas.setMaximumSize(devicepersianas.getPreferredSize());
	  devicepersianas.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicepersianas.setOpaque(false);
	  
	  devicelights = new DeviceLightsComboBox(lang);
	  devicelights.setFocusable(true);
	  devicelights.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicelights.setPreferredSize(new Dimension(450, 54));
	  devicelights.setMaximumSize(devicelights.getPreferredSize());
	  devicelights.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicelights.setOpaque(false);
	  
	  deviceindicadores = new DeviceMeteringComboBox(lang);
	  deviceindicadores.setFocusable(true);
	  deviceindicadores.setAlignmentX(Component.CENTER_ALIGNMENT);
	  deviceindicadores.setPreferredSize(new Dimension(450, 54));
	  deviceindicadores.setMaximumSize(deviceindicadores.getPreferredSize());
	  deviceindicadores.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  deviceindicadores.setOpaque(false);
	  
	  devicevideo = new DeviceVideoComboBox(lang);
	  devicevideo.setFocusable(true);
	  devicevideo.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicevideo.setPreferredSize(new Dimension(450, 54));
	  devicevideo.setMaximumSize(devicevideo.getPreferredSize());
	  devicevideo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicevideo.setOpaque(false);
	  
	  devicealarms =  new DeviceAlarmsComboBox(lang);
	  devicealarms.setFocusable(true);
	  devicealarms.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicealarms.setPreferredSize(new Dimension(450, 54));
	  devicealarms.setMaximumSize(devicealarms.getPreferredSize());
	  devicealarms.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicealarms.setOpaque(false);
	  
	  deviceclima = new DeviceHVACComboBox(lang);
	  deviceclima.setFocusable(true);
	  deviceclima.setAlignmentX(Component.CENTER_ALIGNMENT);
	  deviceclima.setPreferredSize(new Dimension(450, 54));
	  deviceclima.setMaximumSize(deviceclima.getPreferredSize());
	  deviceclima.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  deviceclima.setOpaque(false);
	  
	  devicegenericos = new DeviceGenericComboBox(lang);
	  devicegenericos.setFocusable(true);
	  devicegenericos.setAlignmentX(Component.CENTER_ALIGNMENT);
	  devicegenericos.setPreferredSize(new Dimension(450, 54));
	  devicegenericos.setMaximumSize(devicegenericos.getPreferredSize());
	  devicegenericos.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0,0,0,0,Color.white),new EmptyBorder(0,10,0,0)));
	  devicegenericos.setOpaque(false);
	  
  }
  
  /**
   * Creates all eighteen static fields, each capped at 40x20. Only aR1B2, aR1B3, the three aW2B
   * fields and the three aR2B fields get range listeners here; addTextFields attaches the rest,
   * per type, when it builds the rows.
   */
  public void initTextFields(){
	  // Background used to flag an out-of-range value. The text turns red at the same time.
	  final Color lightred = new Color(255,192,192);
	  	aW1b1 = new JTextField();
	  	aW1b1.setMaximumSize(new Dimension(40,20));
	  
	  	aW1b2 = new JTextField();
	  	aW1b2.setMaximumSize(new Dimension(40,20));
	 
	  	aW1b3 = new JTextField();
	  	aW1b3.setMaximumSize(new Dimension(40,20));
	   
	  
	  	aR1b1 = new JTextField();
	  	aR1b1.setMaximumSize(new Dimension(40,20));
	 
	  	aR1b2 = new JTextField();
	  	aR1b2.setMaximumSize(new Dimension(40,20));
	  
	  	aR1b3 = new JTextField();
	  	aR1b3.setMaximumSize(new Dimension(40,20));
	   
	  
	  	aW1B1 = new JTextField();
	  	aW1B1.setMaximumSize(new Dimension(40,20));
	 
	  	aW1B2 = new JTextField();
	  	aW1B2.setMaximumSize(new Dimension(40,20));
	 
	  	aW1B3 = new JTextField();
	  	aW1B3.setMaximumSize(new Dimension(40,20));
	   
	  
	  	aR1B1 = new JTextField();
	  	aR1B1.setMaximumSize(new Dimension(40,20));
	 
	  	aR1B2 = new JTextField();
	  	// keyTyped consumes any character outside '0'..'9' except backspace, so only digits reach
	  	// the field. keyReleased then parses the text: above 7 it shows red on light red, 0–7 it
	  	// shows black on white, and an empty field is reset to black on white. For example, "9"
	  	// turns red and "5" stays black.
	  	aR1B2.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	public void keyReleased(KeyEvent evt){          
				if(!aR1B2.getText().equals("")){
					if(Integer.parseInt(aR1B2.getText())>7){
						aR1B2.setBackground(lightred);
						aR1B2.setForeground(Color.red);
					}
					else if( Integer.parseInt(aR1B2.getText())>=0  && Integer.parseInt(aR1B2.getText())<=7){
						aR1B2.setBackground(java.awt.Color.white);
						aR1B2.setForeground(java.awt.Color.black);
					}
				}
				else{
					aR1B2.setBackground(java.awt.Color.white);
					aR1B2.setForeground(java.awt.Color.black);
				}
           }
        public void keyPressed(KeyEvent evt){        	
        	
        }
	   });
	  	aR1B2.setMaximumSize(new Dimension(40,20));
	  
	  	
	  	aR1B3 = new JTextField();
	  	// Same digit filter with a 0–255 bound, so "255" stays black and "256" turns red.
	  	aR1B3.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	public void keyReleased(KeyEvent evt){          
				if(!aR1B3.getText().equals("")){
					if(Integer.parseInt(aR1B3.getText())>255){
						aR1B3.setBackground(lightred);
						aR1B3.setForeground(Color.red);
					}
					else if( Integer.parseInt(aR1B3.getText())>=0  && Integer.parseInt(aR1B3.getText())<=255){
						aR1B3.setBackground(java.awt.Color.white);
						aR1B3.setForeground(java.awt.Color.black);
					}
				}
				else{
					aR1B3.setBackground(java.awt.Color.white);
					aR1B3.setForeground(java.awt.Color.black);
				}
           }
        public void keyPressed(KeyEvent evt){        	
        	
        }
	   });
	  	aR1B3.setMaximumSize(new Dimension(40,20));
	   
	  	
	  	aW2B1 = new JTextField();
	  	
	  	// Kept in a field instead of being added inline so that addTextFields can reattach this
	  	// exact 0–15 check after the type-48 branch has removed it.
	  	aW2B1range = new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	public void keyReleased(KeyEvent evt){          
				if(!aW2B1.getText().equals("")){
					if(Integer.parseInt(aW2B1.getText())>15){
						aW2B1.setBackground(lightred);
						aW2B1.setForeground(Color.red);
					}
					else if( Integer.parseInt(aW2B1.getText())>=0  && Integer.parseInt(aW2B1.getText())<=15){
						aW2B1.setBackground(java.awt.Color.white);
						aW2B1.setForeground(java.awt.Color.black);
					}
				}
				else{
					aW2B1.setBackground(java.awt.Color.white);
					aW2B1.setForeground(java.awt.Color.black);
				}
           }
        public void keyPressed(KeyEvent evt){        	
        	
        }
	   };
	  	aW2B1.addKeyListener(aW2B1range);
	  	
	  	aW2B1.setMaximumSize(new Dimension(40,20));
	  	aW2B2 = new JTextField();
	  	
	  	// Digits only with a 0–7 bound, the same as the middle part of every three-part address.
	  	aW2B2.addKeyListener(new KeyListener(){
	   	public void keyTyped(KeyEvent event) {
	   		char c=event.getKeyChar();
			 if(c>'9' || c<'0'){
				 if(c!='\b') event.consume();
			 }
			 
		 	}
	   	public void keyReleased(KeyEvent evt){          
			if(!aW2B2.getText().equals("")){
				if(Integer.parseInt(aW2B2.getText())>7){
					aW2B2.setBackground(lightred);
					aW2B2.setForeground(Color.red);
				}
				else if( Integer.parseInt(aW2B2.getText())>=0  && Integer.parseInt(aW2B2.getText())<=7){
					aW2B2.setBackground(java.awt.Color.white);
					aW2B2.setForeground(java.awt.Color.black);
				}
			}
			else{
				aW2B2.setBackground(java.awt.Color.white);
				aW2B2.setForeground(java.awt.Color.black);
			}
       }
    public void keyPressed(KeyEvent evt){        	
    	
    }
   });
	  	aW2B2.setMaximumSize(new Dimension(40,20));
	  	aW2B3 = new JTextField();
	  	
	  	// Digits only with a 0–255 bound for the last part of the second write address.
	  	aW2B3.addKeyListener(new KeyListener(){
	   	public void keyTyped(KeyEvent event) {
	   		char c=event.getKeyChar();
			 if(c>'9' || c<'0'){
				 if(c!='\b') event.consume();
			 }
			 
		 	}
	   	public void keyReleased(KeyEvent evt){          
			if(!aW2B3.getText().equals("")){
				if(Integer.parseInt(aW2B3.getText())>255){
					aW2B3.setBackground(lightred);
					aW2B3.setForeground(Color.red);
				}
				else if( Integer.parseInt(aW2B3.getText())>=0  && Integer.parseInt(aW2B3.getText())<=255){
					aW2B3.setBackground(java.awt.Color.white);
					aW2B3.setForeground(java.awt.Color.black);
				}
			}
			else{
				aW2B3.setBackground(java.awt.Color.white);
				aW2B3.setForeground(java.awt.Color.black);
			}
       }
    public void keyPressed(KeyEvent evt){        	
    	
    }
   });
	   	 
	  	aW2B3.setMaximumSize(new Dimension(40,20));
	   
	  
	  	aR2B1 = new JTextField();
	  	
	  	// Digits only with a 0–15 bound for the first part of the second read address; "15" stays
	  	// black and "16" turns red.
	  	aR2B1.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	 public void keyReleased(KeyEvent evt){          
					if(!aR2B1.getText().equals("")){
											
						if(Integer.parseInt(aR2B1.getText())>15){
							aR2B1.setBackground(lightred);
							aR2B1.setForeground(Color.red);
						}
						else if( Integer.parseInt(aR2B1.getText())>=0  && Integer.parseInt(aR2B1.getText())<=15){
							aR2B1.setBackground(java.awt.Color.white);
							aR2B1.setForeground(java.awt.Color.black);
						}
					}
					else{
						aR2B1.setBackground(java.awt.Color.white);
						aR2B1.setForeground(java.awt.Color.black);
					}
	           }
	        public void keyPressed(KeyEvent evt){        	
	        	
	        }
	   });
	  	
	  	aR2B1.setMaximumSize(new Dimension(40,20));
	  
	  	aR2B2 = new JTextField();
	  
	  	// Digits only with a 0–7 bound for the middle part of the second read address.
	  	aR2B2.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	 public void keyReleased(KeyEvent evt){          
					if(!aR2B2.getText().equals("")){
						if(Integer.parseInt(aR2B2.getText())>7){
							aR2B2.setBackground(lightred);
							aR2B2.setForeground(Color.red);
						}
						else if( Integer.parseInt(aR2B2.getText())>=0  && Integer.parseInt(aR2B2.getText())<=7){
							aR2B2.setBackground(java.awt.Color.white);
							aR2B2.setForeground(java.awt.Color.black);
						}
					}
					else{
						aR2B2.setBackground(java.awt.Color.white);
						aR2B2.setForeground(java.awt.Color.black);
					}
	           }
	        public void keyPressed(KeyEvent evt){        	
	        	
	        }
	   });
	  	
	  	aR2B2.setMaximumSize(new Dimension(40,20));
	 
	  	aR2B3 = new JTextField();
	  	
	  	// Digits only with a 0–255 bound for the last part of the second read address.
	  	aR2B3.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	 public void keyReleased(KeyEvent evt){          
					if(!aR2B3.getText().equals("")){
						if(Integer.parseInt(aR2B3.getText())>255){
							aR2B3.setBackground(lightred);
							aR2B3.setForeground(Color.red);
						}
						else if( Integer.parseInt(aR2B3.getText())>=0  && Integer.parseInt(aR2B3.getText())<=255){
							aR2B3.setBackground(java.awt.Color.white);
							aR2B3.setForeground(java.awt.Color.black);
						}
					}
					else{
						aR2B3.setBackground(java.awt.Color.white);
						aR2B3.setForeground(java.awt.Color.black);
					}
	           }
	        public void keyPressed(KeyEvent evt){        	
	        	
	        }
	   });
	   
	   aR2B3.setMaximumSize(new Dimension(40,20));
  }

  
  /**
   * Appends up to three pairs of write and read rows to addresspanel, then appends addresspanel
   * and the save row to containerpanel. Block one runs for types 1–70, block two for types 2–6,
   * 23, 48, 50, 51, 62, 67 and 70, and block three for types 3, 5 and 48. For a type outside 1–70
   * only the empty addresspanel and the save row are added. Callers empty addresspanel first.
   */
  public void addTextFields(int type){
	  final Color lightred = new Color(255,192,192);
    // First block: one write row built around aW1b and one read row built around aR1b, for every
    // type from 1 to 70.
    if(type<=70&&type>0){
    	
	    JPanel aW = new JPanel();
	    aW.setOpaque(false);
	    aW.setLayout(new GridLayout(0,2,30,5));
	    aW.setPreferredSize(new Dimension(550, 35)); 
	    aW.setMaximumSize(aW.getPreferredSize());
	    JLabel aWL = new JLabel("");
	    aWL.setForeground(new Color(98,100,105));
	    // The label key depends on the type. Types with no branch here, such as 29 or 49, keep an
	    // empty label while their fields are still shown.
	    if(type==1||type==2||type==20||type==32||type==44||type==60) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_1"));
	    else if(type==3) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_2"));
	    else if(type==4||type==5||type==6) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_3"));
	    else if(type==7) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_4"));
	    else if(type==8) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_5"));
	    else if(type==9) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_6"));
	    else if(type==10||type==46) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_7"));
	    else if(type==11||type==12||type==16||type==17) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_8"));
	    else if(type==13||type==14||type==15||type==18||type==25||type==26||type==27||type==28) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_9"));
	    else if(type==19) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_10"));
	    else if(type==21) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_11"));
	    else if(type==22) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_12"));
	    else if(type==23) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_13"));
	    else if(type==24) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_14"));
	    else if(type==33) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_15"));
	    else if(type==34) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_16"));
	    else if(type==35) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_17"));
	    else if(type==36) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_18"));
	    else if(type==37) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_19"));
	    else if(type==38) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_20"));
	    else if(type==39) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_21"));
	    else if(type==40) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_22"));
	    else if(type==41) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_23"));
	    else if(type==42) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_24"));
	    else if(type==43) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_25"));
	    else if(type==45) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_26"));
	    else if(type==47) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_27"));
	    else if(type==48) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_28"));
	    else if(type==50||type==51||type==53||type==70) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_29"));
	    else if(type==61) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_41"));
	    else if(type==62||type==67) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_62"));
	    else if(type==63) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_65"));
	    else if(type==68) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_66"));
	    else if(type==64) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_67"));
	    else if(type==65) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_68"));
	    else if(type==69) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_69"));
	    else if(type==66) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_70"));
	    // Overrides the grey set a few lines earlier, so this label always ends up black.
	    aWL.setForeground(Color.black);
  		aWL.setBorder(new EmptyBorder(0,0,0,-35));
	    // Horizontal box that lines up fields, "/" labels and the optional "..." button inside the
	    // second grid cell of the row.
	    JPanel addFields = new JPanel();
	    addFields.setLayout(new BoxLayout(addFields,BoxLayout.X_AXIS));
	    addFields.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields.setPreferredSize(new Dimension(420,50));
	    addFields.setMaximumSize(addFields.getPreferredSize());
	    addFields.setOpaque(false);
	    if(type==50||type==51||type==53||type==70){
	    	// single field holding an IPv4 address
	    	KeyListener[] listeners = aW1b1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aW1b1.removeKeyListener(listeners[i]);
	    	aW1b1.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 // Allows digits, backspace and dots. keyReleased passes the whole text to
						 // validate, so four dot-separated parts with values such as 250 stay
						 // black, while a part of 256 turns the field red.
						 if(c!='\b'&&c!='.') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
					if(!aW1b1.getText().equals("")){
						if(!validate(aW1b1.getText())){
							
							aW1b1.setBackground(lightred);
							aW1b1.setForeground(Color.red);
						}
						else{
							aW1b1.setBackground(java.awt.Color.white);
							aW1b1.setForeground(java.awt.Color.black);
						}
					}
					else{
						aW1b1.setBackground(java.awt.Color.white);
						aW1b1.setForeground(java.awt.Color.black);
					}
	           }
	        public void keyPressed(KeyEvent evt){        	
	        	
	        }
	   });
	    	
	    		
	    	// selectAll is queued with invokeLater so it runs after the focus event has been fully
	    	// handled. Any caret move made during that handling therefore cannot undo the
	    	// selection.
	    	aW1b1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW1b1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
	    	
	    	aW1b1.setEditable(true);  
	    	// Widened to 200 so a full dotted address fits. The else branch sets the width back to
	    	// 40 for types that use the three-part form.
	    	aW1b1.setMaximumSize(new Dimension(200,20));
	    	aW.add(aWL);
	    	addFields.add(aW1b1);
	    }
	    else{
	    	// Resets the width that an earlier IP-type call may have set to 200, then replaces all
	    	// key listeners with the 0–15 check. "12" stays black and "16" turns red.
	    	aW1b1.setMaximumSize(new Dimension(40,20));
		    KeyListener[] listeners = aW1b1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aW1b1.removeKeyListener(listeners[i]);
		    aW1b1.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 if(c!='\b') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
					if(!aW1b1.getText().equals("")){
						if(Integer.parseInt(aW1b1.getText())>15){
							
							aW1b1.setBackground(lightred);
							aW1b1.setForeground(Color.red);
						}
						else if( Integer.parseInt(aW1b1.getText())>=0  && Integer.parseInt(aW1b1.getText())<=15){
							
							aW1b1.setBackground(java.awt.Color.white);
							aW1b1.setForeground(java.awt.Color.black);
						}
					}
					else{
						aW1b1.setBackground(java.awt.Color.white);
						aW1b1.setForeground(java.awt.Color.black);
					}
	           }
	        public void keyPressed(KeyEvent evt){        	
	        	
	        }
	   });
		   
			aW1b1.addFocusListener(new FocusAdapter(){
		    	    public void focusGained(final FocusEvent evt) {
		    	        SwingUtilities.invokeLater(new Runnable(){
		    	            public void run() {
		    	            	aW1b1.selectAll();
		    	            }
		    	        });
		    	    }
		    	});
		    
		    	aW1b1.setEditable(true);  
	    
	    aW.add(aWL);
	    addFields.add(aW1b1);
	    JLabel slash = new JLabel("/");
	    slash.setForeground(Color.black);
	    slash.setBorder(new EmptyBorder(0,5,0,5));
	    addFields.add(slash);
	    
	    // Checked against 0–7. This is the first time in the method that aW1b2 gets a listener,
	    // since initTextFields gave it none.
	    aW1b2.setMaximumSize(new Dimension(40,20));
	    aW1b2.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	 public void keyReleased(KeyEvent evt){          
				if(!aW1b2.getText().equals("")){
					if(Integer.parseInt(aW1b2.getText())>7){
						aW1b2.setBackground(lightred);
						aW1b2.setForeground(Color.red);
					}
					else if( Integer.parseInt(aW1b2.getText())>=0  && Integer.parseInt(aW1b2.getText())<=7){
						aW1b2.setBackground(java.awt.Color.white);
						aW1b2.setForeground(java.awt.Color.black);
					}
				}
				else{
					aW1b2.setBackground(java.awt.Color.white);
					aW1b2.setForeground(java.awt.Color.black);
				}
           }
        public void keyPressed(KeyEvent evt){        	
        	
        }
   });
	    
	    aW1b2.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW1b2.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
	    aW1b2.setEditable(true); 
	    addFields.add(aW1b2);
	    
	    JLabel slash2 = new JLabel("/");
	    slash2.setForeground(Color.black);
	    slash2.setBorder(new EmptyBorder(0,5,0,5));
	    addFields.add(slash2);
	    
	    // Checked against 0–255. This completes the x/y/z first write address.
	    aW1b3.setMaximumSize(new Dimension(40,20));
	    aW1b3.addKeyListener(new KeyListener(){
		   	public void keyTyped(KeyEvent event) {
		   		char c=event.getKeyChar();
				 if(c>'9' || c<'0'){
					 if(c!='\b') event.consume();
				 }
				 
			 	}
		   	public void keyReleased(KeyEvent evt){          
				if(!aW1b3.getText().equals("")){
					if(Integer.parseInt(aW1b3.getText())>255){
						aW1b3.setBackground(lightred);
						aW1b3.setForeground(Color.red);
					}
					else if( Integer.parseInt(aW1b3.getText())>=0  && Integer.parseInt(aW1b3.getText())<=255){
						aW1b3.setBackground(java.awt.Color.white);
						aW1b3.setForeground(java.awt.Color.black);
					}
				}
				else{
					aW1b3.setBackground(java.awt.Color.white);
					aW1b3.setForeground(java.awt.Color.black);
				}
           }
        public void keyPressed(KeyEvent evt){        	
        	
        }
   });
	    
	    aW1b3.addFocusListener(new FocusAdapter(){
    	    public void focusGained(final FocusEvent evt) {
    	        SwingUtilities.invokeLater(new Runnable(){
    	            public void run() {
    	            	aW1b3.selectAll();
    	            }
    	        });
    	    }
    	});
	    aW1b3.setEditable(true); 
	    addFields.add(aW1b3);
	    // The "..." button and its 2-pixel gap are shown only when the option flag is set;
	    // otherwise the row ends at the third field.
	    if(InsideControl.opc_option_enabled){
	    	addFields.add(Box.createRigidArea(new Dimension(2,0)));
	    	addFields.add(b1);
	    }
	    	    
	  }   
    	// Runs for both the IP branch and the three-part branch, placing the filled box in the
    	// second grid column next to the label.
    	aW.add(addFields);
	    addresspanel.add(aW);
	    
	    // First read row, 800 pixels wide. It may end up empty, with a label, fields, an icon
	    // picker or a unit combo, depending on the branches below.
	    JPanel aR = new JPanel();
	    aR.setOpaque(false);
	    aR.setLayout(new GridLayout(0,2,30,5));
	    aR.setPreferredSize(new Dimension(800, 35)); 
	    aR.setMaximumSize(aR.getPreferredSize());
	    JLabel aRL = new JLabel("");
	    aRL.setForeground(new Color(98,100,105));
	    aRL.setBorder(new EmptyBorder(0,0,0,-35));
	    // Types that are not listed, such as 9, 19 or 21, get no read label text. Most of them
	    // also take the empty-row path further down.
	    if(type==1||type==2||type==20||type==32||type==44) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_30"));
	    else if(type==3) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_31"));
	    else if(type==4||type==5||type==6) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_32"));
	    else if(type==7) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_33"));
	    else if(type==8) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_34"));
	    else if(type==10||type==46) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_35"));
	    else if(type==11||type==12||type==16||type==17) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_36"));
	    else if(type==13||type==14||type==15||type==18||type==25||type==26||type==27||type==28) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_37"));
	    else if(type==23) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_38"));
	    else if(type==33) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_39"));
	    else if(type==43) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_40"));
	    else if(type==48) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_41"));
	    else if(type==50||type==51) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_42"));
	    else if(type==53||type==70) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_43"));
	    else if(type==60) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_61"));
	    else if(type==62) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_63"));
	    else if(type==63||type==68||type==64||type==65||type==69||type==66) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_71"));
	    else if(type==67) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_72"));
	    JPanel addFields2 = new JPanel();
	    addFields2.setLayout(new BoxLayout(addFields2,BoxLayout.X_AXIS));
	    addFields2.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields2.setPreferredSize(new Dimension(380,50));
	    addFields2.setMaximumSize(addFields2.getPreferredSize());
	    addFields2.setOpaque(false);
	    // The panel is not opaque, so Swing never paints this blue background.
	    addFields2.setBackground(Color.blue);
	    // Types not in this exclusion list get a numeric aR1b row. For example, type 1 enters
	    // here, while type 50 falls through to the single-text-field branch.
	    if(type!=9&&type!=19&&type!=21&&type!=22&&type!=24&&type!=34&&type!=35&&type!=36&&type!=37&&type!=38&&type!=39&&type!=40&&type!=41&&type!=42&&type!=45&&type!=47&&type!=50&&type!=51&&type!=53&&type!=61&&type!=62&&type!=63&&type!=68&&type!=64&&type!=65&&type!=69&&type!=66&&type!=67&&type!=70){
	    		aRL.setForeground(Color.black);
	    		aRL.setBorder(new EmptyBorder(0,0,0,0));
	    		aR1b1.setMaximumSize(new Dimension(40,20));
	    		// The range for the first read part depends on the type: 0–15 by default, 0–64 for
	    		// type 8 and 0–1 for type 60. Each branch removes the old key listeners first, so
	    		// only one range check stays active.
	    		if(type!=8&&type!=60){
	    			KeyListener[] listeners = aR1b1.getKeyListeners();
	    			for(int i=0;i<listeners.length;i++)
	    				aR1b1.removeKeyListener(listeners[i]);
	    			aR1b1.addKeyListener(new KeyListener(){
						   	public void keyTyped(KeyEvent event) {
						   		char c=event.getKeyChar();
								 if(c>'9' || c<'0'){
									 if(c!='\b') event.consume();
								 }
								 
							 	}
						   	public void keyReleased(KeyEvent evt){          
								if(!aR1b1.getText().equals("")){
									if(Integer.parseInt(aR1b1.getText())>15){
										aR1b1.setBackground(lightred);
										aR1b1.setForeground(Color.red);
									}
									else if( Integer.parseInt(aR1b1.getText())>=0  && Integer.parseInt(aR1b1.getText())<=15){
										aR1b1.setBackground(java.awt.Color.white);
										aR1b1.setForeground(java.awt.Color.black);
									}
								}
								else{
									aR1b1.setBackground(java.awt.Color.white);
									aR1b1.setForeground(java.awt.Color.black);
								}
		           }
		        public void keyPressed(KeyEvent evt){        	
		        	
		        }
		   });
	    			 
	    			aR1b1.addFocusListener(new FocusAdapter(){
	        	    public void focusGained(final FocusEvent evt) {
	        	        SwingUtilities.invokeLater(new Runnable(){
	        	            public void run() {
	        	            	aR1b1.selectAll();
	        	            }
	        	        });
	        	    }
	        	});
	    		}
	    		else if(type==8){
	    			KeyListener[] listeners = aR1b1.getKeyListeners();
	    			for(int i=0;i<listeners.length;i++)
	    				aR1b1.removeKeyListener(listeners[i]);
	    			aR1b1.addFocusListener(new FocusAdapter(){
	        	    public void focusGained(final FocusEvent evt) {
	        	        SwingUtilities.invokeLater(new Runnable(){
	        	            public void run() {
	        	            	aR1b1.selectAll();
	        	            }
	        	        });
	        	    }
	        	});
	    			aR1b1.addKeyListener(new KeyListener(){
						   	public void keyTyped(KeyEvent event) {
						   		char c=event.getKeyChar();
								 if(c>'9' || c<'0'){
									 if(c!='\b') event.consume();
								 }
								 
							 	}
						   	public void keyReleased(KeyEvent evt){     
								if(!aR1b1.getText().equals("")){
									if(Integer.parseInt(aR1b1.getText())>64){
										aR1b1.setBackground(lightred);
										aR1b1.setForeground(Color.red);
									}
									else if( Integer.parseInt(aR1b1.getText())>=0  && Integer.parseInt(aR1b1.getText())<=64){
										aR1b1.setBackground(java.awt.Color.white);
										aR1b1.setForeground(java.awt.Color.black);
									}
								}
								else{
									aR1b1.setBackground(java.awt.Color.white);
									aR1b1.setForeground(java.awt.Color.black);
								}
		           }
		        public void keyPressed(KeyEvent evt){        	
		        	
		        }
		   });
	    		}
	    		else if(type==60){
	    			KeyListener[] listeners = aR1b1.getKeyListeners();
	    			for(int i=0;i<listeners.length;i++)
	    				aR1b1.removeKeyListener(listeners[i]);
	    			aR1b1.addFocusListener(new FocusAdapter(){
	        	    public void focusGained(final FocusEvent evt) {
	        	        SwingUtilities.invokeLater(new Runnable(){
	        	            public void run() {
	        	            	aR1b1.selectAll();
	        	            }
	        	        });
	        	    }
	        	});
	    			aR1b1.addKeyListener(new KeyListener(){
						   	public void keyTyped(KeyEvent event) {
						   		char c=event.getKeyChar();
								 if(c>'9' || c<'0'){
									 if(c!='\b') event.consume();
								 }
								 
							 	}
						   	public void keyReleased(KeyEvent evt){          
								if(!aR1b1.getText().equals("")){
									if(Integer.parseInt(aR1b1.getText())>1){
										aR1b1.setBackground(lightred);
										aR1b1.setForeground(Color.red);
									}
									else if( Integer.parseInt(aR1b1.getText())>=0  && Integer.parseInt(aR1b1.getText())<=1){
										aR1b1.setBackground(java.awt.Color.white);
										aR1b1.setForeground(java.awt.Color.black);
									}
								}
								else{
									aR1b1.setBackground(java.awt.Color.white);
									aR1b1.setForeground(java.awt.Color.black);
								}
		           }
		        public void keyPressed(KeyEvent evt){        	
		        	
		        }
		   });
	    		}
	    		
	    		aR1b1.setEditable(true);
	    		aR.add(aRL);
	    		addFields2.add(aR1b1);
	    		aR.add(addFields2);
	    		// The empty statement means types 8 and 60 stop after the single field; the other
	    		// types go on to add "/ part / part".
	    		if(type==8||type==9||type==60||type==62);
	    		else{
	    			JLabel slashR1 = new JLabel("/");
		    	    slashR1.setForeground(Color.black);
		    	    slashR1.setBorder(new EmptyBorder(0,5,0,5));
		    	    addFields2.add(slashR1);
		    	    
		    	    aR1b2.setMaximumSize(new Dimension(40,20));
		    	    
		    	    // Checked against 0–7 for the middle part of the first read address.
		    	    aR1b2.addKeyListener(new KeyListener(){
						   	public void keyTyped(KeyEvent event) {
						   		char c=event.getKeyChar();
								 if(c>'9' || c<'0'){
									 if(c!='\b') event.consume();
								 }
								 
							 	}
						   	public void keyReleased(KeyEvent evt){          
								if(!aR1b2.getText().equals("")){
									if(Integer.parseInt(aR1b2.getText())>7){
										aR1b2.setBackground(lightred);
										aR1b2.setForeground(Color.red);
									}
									else if( Integer.parseInt(aR1b2.getText())>=0  && Integer.parseInt(aR1b2.getText())<=7){
										aR1b2.setBackground(java.awt.Color.white);
										aR1b2.setForeground(java.awt.Color.black);
									}
								}
								else{
									aR1b2.setBackground(java.awt.Color.white);
									aR1b2.setForeground(java.awt.Color.black);
								}
		           }
		        public void keyPressed(KeyEvent evt){        	
		        	
		        }
		   });
		    	    
		    	    aR1b2.addFocusListener(new FocusAdapter(){
		        	    public void focusGained(final FocusEvent evt) {
		        	        SwingUtilities.invokeLater(new Runnable(){
		        	            public void run() {
		        	            	aR1b2.selectAll();
		        	            }
		        	        });
		        	    }
		        	});
		    	    aR1b2.setEditable(true); 
		    	    addFields2.add(aR1b2);
		    	    JLabel slashR2 = new JLabel("/");
		    	    slashR2.setForeground(Color.black);
		    	    slashR2.setBorder(new EmptyBorder(0,5,0,5));
		    	    addFields2.add(slashR2);
		    	    aR1b3.setMaximumSize(new Dimension(40,20));
		    	    

		    	    aR1b3.addFocusListener(new FocusAdapter(){
		        	    public void focusGained(final FocusEvent evt) {
		        	        SwingUtilities.invokeLater(new Runnable(){
		        	            public void run() {
		        	            	aR1b3.selectAll();
		        	            }
		        	        });
		        	    }
		        	});
		    	    
		    	    // Checked against 0–255 for the last part of the first read address.
		    	    aR1b3.addKeyListener(new KeyListener(){
						   	public void keyTyped(KeyEvent event) {
						   		char c=event.getKeyChar();
								 if(c>'9' || c<'0'){
									 if(c!='\b') event.consume();
								 }
								 
							 	}
						   	public void keyReleased(KeyEvent evt){          
								if(!aR1b3.getText().equals("")){
									if(Integer.parseInt(aR1b3.getText())>255){
										aR1b3.setBackground(lightred);
										aR1b3.setForeground(Color.red);
									}
									else if( Integer.parseInt(aR1b3.getText())>=0  && Integer.parseInt(aR1b3.getText())<=255){
										aR1b3.setBackground(java.awt.Color.white);
										aR1b3.setForeground(java.awt.Color.black);
									}
								}
								else{
									aR1b3.setBackground(java.awt.Color.white);
									aR1b3.setForeground(java.awt.Color.black);
								}
		           }
		        public void keyPressed(KeyEvent evt){        	
		        	
		        }
		   });

		    	    aR1b3.setEditable(true); 
		    	    addFields2.add(aR1b3);
		    	    if(InsideControl.opc_option_enabled){
		    	    	addFields2.add(Box.createRigidArea(new Dimension(2,0)));
		    	    	addFields2.add(b2);
		    	    }

		    	    aR.add(addFields2);
	    		}
	    	
	    }
	    else if(type==50||type==51||type==62) {
	    	aRL.setForeground(Color.black);
    		aRL.setBorder(new EmptyBorder(0,0,0,17));
    		
    		KeyListener[] listeners = aR1b1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aR1b1.removeKeyListener(listeners[i]);
			aR1b1.setEditable(true);
    		if(type==50||type==51){
    			aR1b1.addFocusListener(new FocusAdapter(){
    	    	    public void focusGained(final FocusEvent evt) {
    	    	        SwingUtilities.invokeLater(new Runnable(){
    	    	            public void run() {
    	    	            	aR1b1.selectAll();
    	    	            }
    	    	        });
    	    	    }
    	    	});
    			aR1b1.addKeyListener(new KeyListener(){ //no spaces
    				public void keyTyped(KeyEvent event) {
    					char c = event.getKeyChar();
    					if(c == ' ') event.consume();
    				}
    				public void keyReleased(KeyEvent evt){          
    				}
    				public void keyPressed(KeyEvent evt){        	
    				}
    			});
    		}
    		else if(type==62){
    			aR1b1.addFocusListener(new FocusAdapter(){
    	    	    public void focusGained(final FocusEvent evt) {
    	    	        SwingUtilities.invokeLater(new Runnable(){
    	    	            public void run() {
    	    	            	aR1b1.selectAll();
    	    	            }
    	    	        });
    	    	    }
    	    	});
    			aR1b1.addKeyListener(new KeyListener(){
    				public void keyTyped(KeyEvent event) {
    					if(aR1b1.getText().length()>=10) event.consume();
    				}
    	    		public void keyReleased(KeyEvent evt){          
    				}
    				public void keyPressed(KeyEvent evt){        	
    				}
    			});
    		}
    		
    		aR1b1.setMaximumSize(new Dimension(200,20));
    		aR.add(aRL);
    		addFields2.add(aR1b1);
    		aR.add(addFields2);
    	}
	    	
	    else if(type==53||type==70){
    		aRL.setForeground(Color.black);
    		aRL.setBorder(new EmptyBorder(0,0,0,12));
    		aR1b1.setMaximumSize(new Dimension(60,20));
    		KeyListener[] listeners1 = aR1b1.getKeyListeners();
			for(int i=0;i<listeners1.length;i++)
				aR1b1.removeKeyListener(listeners1[i]);
    		aR1b1.addFocusListener(new FocusAdapter(){
    	    public void focusGained(final FocusEvent evt) {
    	        SwingUtilities.invokeLater(new Runnable(){
    	            public void run() {
    	            	aR1b1.selectAll();
    	            }
    	        });
    	    }
    	});
    		aR1b1.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 if(c!='\b') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
				if(!aR1b1.getText().equals("")){
					if(Integer.parseInt(aR1b1.getText())>6000){
						aR1b1.setBackground(lightred);
						aR1b1.setForeground(Color.red);
					}
					else if( Integer.parseInt(aR1b1.getText())>=0  && Integer.parseInt(aR1b1.getText())<=6000){
						aR1b1.setBackground(java.awt.Color.white);
						aR1b1.setForeground(java.awt.Color.black);
					}
				}
				else{
					aR1b1.setBackground(java.awt.Color.white);
					aR1b1.setForeground(java.awt.Color.black);
				}
		           }
		        public void keyPressed(KeyEvent evt){}
		   });
    		aR.add(aRL);
			addFields2.add(aR1b1);
			aR.add(addFields2);
    	}
	    else if(type!=63 && type!=68 && type!=64 && type!=65 && type!=69 && type!=66){
	    	if(type==67){
			    aR.setPreferredSize(new Dimension(800, 70));
			    aR.setMaximumSize(aR.getPreferredSize());
			    aRL.setForeground(Color.black);
			    aRL.setBorder(new EmptyBorder(0,0,0,12));
			    aR.add(aRL);
			    addFields2.add(icon_selector0);
			    aR.add(addFields2);
	    	}
    	}
    	else{
	    	// Runs for types 63, 64, 65, 66, 68 and 69. Adding the chosen combo to the new box
	    	// detaches it from any panel it sat in from an earlier call, because Container.add
	    	// removes a component from its previous parent.
	    	initUnitsCombos();
	    	addFields2.remove(units_dtp7);
			addFields2.remove(units_dtp8);
			addFields2.remove(units_dtp9);
			addFields2.remove(units_dtp12);
			addFields2.remove(units_dtp13);
			addFields2.remove(units_dtp14);
			aRL.setForeground(Color.black);
			aRL.setBorder(new EmptyBorder(0,0,0,12));
			aR.add(aRL);
			if(type==63) addFields2.add(units_dtp7);
			else if(type==68) addFields2.add(units_dtp8);
			else if(type==64) addFields2.add(units_dtp9);
			else if(type==65) addFields2.add(units_dtp12);
			else if(type==69) addFields2.add(units_dtp13);
			else if(type==66) addFields2.add(units_dtp14);
			aR.add(addFields2);
    	}
	    addresspanel.add(aR);

	  
  }
	// && binds tighter than ||, so this reads as (2 ≤ type ≤ 6) or one of the listed types. Type 4
	// enters, type 1 does not and type 48 does.
	if(type<=6&&type>1||type==23||type==48||type==50||type==51||type==62||type==67||type==70){
		JPanel aW = new JPanel();
	    aW.setOpaque(false);
	    aW.setLayout(new GridLayout(0,2,30,5));
	    aW.setPreferredSize(new Dimension(550, 35)); 
	    aW.setMaximumSize(aW.getPreferredSize());
	    JLabel aWL = new JLabel("");
	    aWL.setForeground(new Color(98,100,105));
	    aWL.setBorder(new EmptyBorder(0,0,0,-35));
	    if(type==2) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_44"));
	    else if(type==3) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_45"));
	    else if(type==5||type==6) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_46"));
	    else if(type==23) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_47"));
	    else if(type==48) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_48"));
	    else if(type==50||type==51) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_49"));
	    else if(type==62) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_64"));
	    else if(type==67) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_73"));
	    else if(type==70) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_74"));
	    
	    JPanel addFields = new JPanel();
	    addFields.setLayout(new BoxLayout(addFields,BoxLayout.X_AXIS));
	    addFields.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields.setPreferredSize(new Dimension(420,50));
	    addFields.setMaximumSize(addFields.getPreferredSize());
	    addFields.setOpaque(false);
	    // Types 2, 3, 5, 6 and 23 get a three-part aW1B address: the first part is cleared of old
	    // listeners and checked against 0–15, the second against 0–7 and the third against 0–255.
	    // Type 4 matches no branch in this chain, so its write row stays empty.
	    if(type!=50&&type!=51&&type!=4&&type!=48&&type!=62&&type!=67&&type!=70){
	    	aWL.setForeground(Color.black);
    		aWL.setBorder(new EmptyBorder(0,0,0,15));
    		aW1B1.setMaximumSize(new Dimension(40,20));
    		KeyListener[] listeners = aW1B1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aW1B1.removeKeyListener(listeners[i]);
			aW1B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW1B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
			aW1B1.addKeyListener(new KeyListener(){
				public void keyTyped(KeyEvent event) {
					char c=event.getKeyChar();
					if(c>'9' || c<'0'){
						if(c!='\b') event.consume();
					}
				}
				public void keyReleased(KeyEvent evt){          
					if(!aW1B1.getText().equals("")){
						if(Integer.parseInt(aW1B1.getText())>15){
							aW1B1.setBackground(lightred);
							aW1B1.setForeground(Color.red);
						}
						else if(Integer.parseInt(aW1B1.getText())>=0  && Integer.parseInt(aW1B1.getText())<=15){
							aW1B1.setBackground(java.awt.Color.white);
							aW1B1.setForeground(java.awt.Color.black);	
						}
					}
					else{
						aW1B1.setBackground(java.awt.Color.white);
						aW1B1.setForeground(java.awt.Color.black);
					}
				}
				public void keyPressed(KeyEvent evt){}
			});
    		aW1B1.setEditable(true);
    		aW.add(aWL);
    		addFields.add(aW1B1);
    		JLabel slash = new JLabel("/");
    		slash.setForeground(Color.black);
    		slash.setBorder(new EmptyBorder(0,5,0,5));
    		addFields.add(slash);
    		
    		aW1B2.setMaximumSize(new Dimension(40,20));
    		aW1B2.addFocusListener(new FocusAdapter(){
 	    	    public void focusGained(final FocusEvent evt) {
 	    	        SwingUtilities.invokeLater(new Runnable(){
 	    	            public void run() {
 	    	            	aW1B2.selectAll();
 	    	            }
 	    	        });
 	    	    }
 	    	});
    		aW1B2.addKeyListener(new KeyListener(){
    			public void keyTyped(KeyEvent event) {
    				char c=event.getKeyChar();
    				if(c>'9' || c<'0'){
    					if(c!='\b') event.consume();
    				}
    			}
    			public void keyReleased(KeyEvent evt){          
    				if(!aW1B2.getText().equals("")){
    					if(Integer.parseInt(aW1B2.getText())>7){
    						aW1B2.setBackground(lightred);
    						aW1B2.setForeground(Color.red);
    					}
    					else if(Integer.parseInt(aW1B2.getText())>=0  && Integer.parseInt(aW1B2.getText())<=7){
    						aW1B2.setBackground(java.awt.Color.white);
    						aW1B2.setForeground(java.awt.Color.black);	
    					}
    				}
    				else{
    					aW1B2.setBackground(java.awt.Color.white);
    					aW1B2.setForeground(java.awt.Color.black);
    				}
    			}
    			public void keyPressed(KeyEvent evt){}
    		});
    		aW1B2.setEditable(true); 
    		addFields.add(aW1B2);
    		JLabel slash2 = new JLabel("/");
    		slash2.setForeground(Color.black);
    		slash2.setBorder(new EmptyBorder(0,5,0,5));
    		addFields.add(slash2);
    		aW1B3.setMaximumSize(new Dimension(40,20));
    		aW1B3.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW1B3.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
    		aW1B3.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 if(c!='\b') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
					if(!aW1B3.getText().equals("")){
						if(Integer.parseInt(aW1B3.getText())>255){
							aW1B3.setBackground(lightred);
							aW1B3.setForeground(Color.red);
						}
						else if(Integer.parseInt(aW1B3.getText())>=0  && Integer.parseInt(aW1B3.getText())<=255){
							aW1B3.setBackground(java.awt.Color.white);
							aW1B3.setForeground(java.awt.Color.black);	
						}
					}
					else{
						aW1B3.setBackground(java.awt.Color.white);
						aW1B3.setForeground(java.awt.Color.black);
					}
		           }
			        public void keyPressed(KeyEvent evt){        	
			        	
			        }
			   });

    		aW1B3.setEditable(true); 
    		addFields.add(aW1B3);
    		if(InsideControl.opc_option_enabled){
    			addFields.add(Box.createRigidArea(new Dimension(2,0)));
    			addFields.add(b3);
    		}
    	  
    		aW.add(addFields);
    	}
	    else if(type==50||type==51||type==62){
    		aWL.setForeground(Color.black);
    		aWL.setBorder(new EmptyBorder(0,0,0,15));

    		KeyListener[] listeners = aW1B1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aW1B1.removeKeyListener(listeners[i]);
			aW1B1.setEditable(true);
    		if(type==50||type==51){
    			aW1B1.addFocusListener(new FocusAdapter(){
    	    	    public void focusGained(final FocusEvent evt) {
    	    	        SwingUtilities.invokeLater(new Runnable(){
    	    	            public void run() {
    	    	            	aW1B1.selectAll();
    	    	            }
    	    	        });
    	    	    }
    	    	});
    			aW1B1.addKeyListener(new KeyListener(){
    				public void keyTyped(KeyEvent event) {
    				}
    				public void keyReleased(KeyEvent evt){          
    				}
    				public void keyPressed(KeyEvent evt){}
    			});
    		}
    		else{
		    	aW1B1.addFocusListener(new FocusAdapter(){
		    	    public void focusGained(final FocusEvent evt) {
		    	        SwingUtilities.invokeLater(new Runnable(){
		    	            public void run() {
		    	            	aW1B1.selectAll();
		    	            }
		    	        });
		    	    }
		    	});
		    	aW1B1.addKeyListener(new KeyListener(){
		    		public void keyTyped(KeyEvent event){
		    			if(aW1B1.getText().length()>=10) event.consume();
		    	    }
		    		public void keyReleased(KeyEvent evt){          
		    		}
		    		public void keyPressed(KeyEvent evt){        	
				        	
				    }
		    	});
    		}
    		
    		aW1B1.setMaximumSize(new Dimension(200,20));
    		aW.add(aWL);
    		addFields.add(aW1B1);
    		aW.add(addFields);
    	}
	    else if(type==48){
	    	aWL.setForeground(Color.black);
    		aWL.setBorder(new EmptyBorder(0,0,0,15));
    		KeyListener[] listeners = aW1B1.getKeyListeners();
			for(int i=0;i<listeners.length;i++)
				aW1B1.removeKeyListener(listeners[i]);
    		aW1B1.setMaximumSize(new Dimension(40,20));
    		aW1B1.setEditable(true);
    		aW1B1.addFocusListener(new FocusAdapter(){
        	    public void focusGained(final FocusEvent evt) {
        	        SwingUtilities.invokeLater(new Runnable(){
        	            public void run() {
        	            	aW1B1.selectAll();
        	            }
        	        });
        	    }
        	});
    		aW1B1.addKeyListener(new KeyListener(){
				public void keyTyped(KeyEvent event) {
					char c=event.getKeyChar();
					if(c>'9' || c<'0'){
						if(c!='\b') event.consume();
					}
					 
				}
				public void keyReleased(KeyEvent evt){          
					if(!aW1B1.getText().equals("")){
						if(Integer.parseInt(aW1B1.getText())>100){
							aW1B1.setBackground(lightred);
							aW1B1.setForeground(Color.red);
						}
						else if(Integer.parseInt(aW1B1.getText())>=0  && Integer.parseInt(aW1B1.getText())<=100){
							aW1B1.setBackground(java.awt.Color.white);
							aW1B1.setForeground(java.awt.Color.black);	
						}
					}
					else{
						aW1B1.setBackground(java.awt.Color.white);
						aW1B1.setForeground(java.awt.Color.black);
					}
				}
				public void keyPressed(KeyEvent evt){}      	
			});
    		aW.add(aWL);
    		addFields.add(aW1B1);
    		aW.add(addFields);
	    }
	    else if(type==67){
	    	aW.setPreferredSize(new Dimension(800, 70));
   		    aW.setMaximumSize(aW.getPreferredSize());
	    	aWL.setForeground(Color.black);
		    aWL.setBorder(new EmptyBorder(0,0,0,12));
		    aW.add(aWL);
		    addFields.add(icon_selector1);
		    aW.add(addFields);
	    	
    	}
	    else if(type==70){
	    	aWL.setForeground(Color.black);
    		aWL.setBorder(new EmptyBorder(0,0,0,15));
    		aW.add(aWL);
    		aW1B1.setMaximumSize(new Dimension(60,20));
    		KeyListener[] listeners1 = aW1B1.getKeyListeners();
			for(int i=0;i<listeners1.length;i++)
				aW1B1.removeKeyListener(listeners1[i]);
    		aW1B1.addFocusListener(new FocusAdapter(){
    	    public void focusGained(final FocusEvent evt) {
    	        SwingUtilities.invokeLater(new Runnable(){
    	            public void run() {
    	            	aW1B1.selectAll();
    	            }
    	        });
    	    }
    	});
    		aW1B1.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 if(c!='\b') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
				if(!aW1B1.getText().equals("")){
					if(Integer.parseInt(aW1B1.getText())>6000){
						aW1B1.setBackground(lightred);
						aW1B1.setForeground(Color.red);
					}
					else if( Integer.parseInt(aW1B1.getText())>=0  && Integer.parseInt(aW1B1.getText())<=6000){
						aW1B1.setBackground(java.awt.Color.white);
						aW1B1.setForeground(java.awt.Color.black);
					}
				}
				else{
					aW1B1.setBackground(java.awt.Color.white);
					aW1B1.setForeground(java.awt.Color.black);
				}
		           }
		        public void keyPressed(KeyEvent evt){}
		   });
    		addFields.add(aW1B1);
    		aW.add(addFields);
    		
    	}
	    // Added for every type in this block, including type 4, whose row has no children and only
	    // takes up 35 pixels of height.
	    addresspanel.add(aW);
	    JPanel aR = new JPanel();
	    aR.setOpaque(false);
	    aR.setLayout(new GridLayout(0,2,30,5));
	    aR.setPreferredSize(new Dimension(550, 35)); 
	    aR.setMaximumSize(aR.getPreferredSize());
	    JLabel aRL = new JLabel("");
	    aRL.setBorder(new EmptyBorder(0,0,0,-35));
	    aRL.setForeground(new Color(98,100,105));
	    if(type==2) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_50"));
	    else if(type==3) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_51"));
	    else if(type==5||type==6) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_52"));
	    else if(type==23) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_53"));
	    else if(type==48) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_54"));
	    else if(type==50||type==51) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_55"));
	    
	    JPanel addFields2 = new JPanel();
	    addFields2.setLayout(new BoxLayout(addFields2,BoxLayout.X_AXIS));
	    addFields2.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields2.setPreferredSize(new Dimension(420,50));
	    addFields2.setMaximumSize(addFields.getPreferredSize());
	    addFields2.setOpaque(false);
	    
  				
	    // Types 4, 62, 67 and 70 get no second read row; every other type in this block builds one
	    // around aR1B1.
	    if(type==4||type==62||type==67||type==70);
	    else{
	    		aRL.setForeground(Color.black);
	    		aRL.setBorder(new EmptyBorder(0,0,0,12));
	    		
	    		// Old listeners on aR1B1 are removed before the 0–15 check is added, because an
	    		// earlier call may have left a 0–100 or 0–6000 check on the same field.
	    		KeyListener[] listeners = aR1B1.getKeyListeners();
				for(int i=0;i<listeners.length;i++)
					aR1B1.removeKeyListener(listeners[i]);
				
	    		aR1B1.setMaximumSize(new Dimension(40,20));
	    		 aR1B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aR1B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
	    		 
	    		
	    		aR1B1.addKeyListener(new KeyListener(){
				   	public void keyTyped(KeyEvent event) {
				   		char c=event.getKeyChar();
						 if(c>'9' || c<'0'){
							 if(c!='\b') event.consume();
						 }
						 
					 	}
				   	public void keyReleased(KeyEvent evt){          
					if(!aR1B1.getText().equals("")){
						if(Integer.parseInt(aR1B1.getText())>15){
							aR1B1.setBackground(lightred);
							aR1B1.setForeground(Color.red);
						}
						else if( Integer.parseInt(aR1B1.getText())>=0  && Integer.parseInt(aR1B1.getText())<=15){
							aR1B1.setBackground(java.awt.Color.white);
							aR1B1.setForeground(java.awt.Color.black);
						}
					}
					else{
						aR1B1.setBackground(java.awt.Color.white);
						aR1B1.setForeground(java.awt.Color.black);
					}
			           }
			        public void keyPressed(KeyEvent evt){        	
			        	
			        }
			   });
	    		
	    		
	    		aR1B1.setEditable(true);
	    		aR.add(aRL);
	    		addFields2.add(aR1B1);
		    // Types 48, 50 and 51 keep only the first part. Other types add aR1B2 and aR1B3, whose
		    // 0–7 and 0–255 checks come from initTextFields, so only focus handling is added here.
		    if(type==50||type==51||type==48);
		    else{
		    	JLabel slashR1 = new JLabel("/");
	    	    slashR1.setForeground(Color.black);
	    	    slashR1.setBorder(new EmptyBorder(0,5,0,5));
	    	    addFields2.add(slashR1);
	    	    aR1B2.setMaximumSize(new Dimension(40,20));
	    	    
	    	    aR1B2.addFocusListener(new FocusAdapter(){
	        	    public void focusGained(final FocusEvent evt) {
	        	        SwingUtilities.invokeLater(new Runnable(){
	        	            public void run() {
	        	            	aR1B2.selectAll();
	        	            }
	        	        });
	        	    }
	        	});
	    	    aR1B2.setEditable(true);
	    	    addFields2.add(aR1B2);
	    	    
	    	    JLabel slashR2 = new JLabel("/");
	    	    slashR2.setForeground(Color.black);
	    	    slashR2.setBorder(new EmptyBorder(0,5,0,5));
	    	    addFields2.add(slashR2);	    	    			    	

    		    aR1B3.addFocusListener(new FocusAdapter(){
        	    public void focusGained(final FocusEvent evt) {
        	        SwingUtilities.invokeLater(new Runnable(){
        	            public void run() {
        	            	aR1B3.selectAll();
        	            }
        	        });
        	    }
        	});
    		    aR1B3.setMaximumSize(new Dimension(40,20));
    		    aR1B3.setEditable(true); 
	    	    addFields2.add(aR1B3);
	    	    if(InsideControl.opc_option_enabled){
	    	    	addFields2.add(Box.createRigidArea(new Dimension(2,0)));
	    	    	addFields2.add(b4);
	    	    }
		    }
		    // For type 48 the 0–15 check just attached is removed and replaced with a 0–100 check.
		    if(type==48){
		    	aRL.setForeground(Color.black);
	    		aRL.setBorder(new EmptyBorder(0,0,0,15));
	    		KeyListener[] listeners1 = aR1B1.getKeyListeners();
				for(int i=0;i<listeners1.length;i++)
					aR1B1.removeKeyListener(listeners1[i]);
	    		aR1B1.setMaximumSize(new Dimension(40,20));
	    		aR1B1.setEditable(true);
	    		aR1B1.addFocusListener(new FocusAdapter(){
	        	    public void focusGained(final FocusEvent evt) {
	        	        SwingUtilities.invokeLater(new Runnable(){
	        	            public void run() {
	        	            	aR1B1.selectAll();
	        	            }
	        	        });
	        	    }
	        	});
	    		aR1B1.addKeyListener(new KeyListener(){
					public void keyTyped(KeyEvent event) {
						char c=event.getKeyChar();
						if(c>'9' || c<'0'){
							if(c!='\b') event.consume();
						}
						
					}
					public void keyReleased(KeyEvent evt){          
						if(!aR1B1.getText().equals("")){
							if(Integer.parseInt(aR1B1.getText())>100){
								aR1B1.setBackground(lightred);
								aR1B1.setForeground(Color.red);
							}
							else if(Integer.parseInt(aR1B1.getText())>=0  && Integer.parseInt(aR1B1.getText())<=100){
								aR1B1.setBackground(java.awt.Color.white);
								aR1B1.setForeground(java.awt.Color.black);
							}
						}
						else{
							aR1B1.setBackground(java.awt.Color.white);
							aR1B1.setForeground(java.awt.Color.black);
						}
					}
					public void keyPressed(KeyEvent evt){
					}
				});
	    		aR.add(aRL);
	    		addFields2.add(aR1B1);
	    		
		    }
		    // For types 50 and 51 the 0–15 check is replaced with a 0–6000 bound.
		    if(type==50||type==51){
		    	KeyListener[] listeners1 = aR1B1.getKeyListeners();
    			for(int i=0;i<listeners1.length;i++)
    				aR1B1.removeKeyListener(listeners1[i]);
		    	aR1B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aR1B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
	    		
	    		aR1B1.addKeyListener(new KeyListener(){
			   	public void keyTyped(KeyEvent event) {
			   		char c=event.getKeyChar();
					 if(c>'9' || c<'0'){
						 if(c!='\b') event.consume();
					 }
					 
				 	}
			   	public void keyReleased(KeyEvent evt){          
				if(!aR1B1.getText().equals("")){
					if(Integer.parseInt(aR1B1.getText())>6000){
						aR1B1.setBackground(lightred);
						aR1B1.setForeground(Color.red);
					}
					else if( Integer.parseInt(aR1B1.getText())>=0  && Integer.parseInt(aR1B1.getText())<=6000){
						aR1B1.setBackground(java.awt.Color.white);
						aR1B1.setForeground(java.awt.Color.black);
					}
				}
				else{
					aR1B1.setBackground(java.awt.Color.white);
					aR1B1.setForeground(java.awt.Color.black);
				}
		           }
		        public void keyPressed(KeyEvent evt){		        	
		        }
		   });
		    }
		    aR.add(addFields2);
		    addresspanel.add(aR);
			}
	}
    // Third block, using the aW2B and aR2B fields. Type 48 gets a single write field, while types
    // 3 and 5 get full three-part write and read addresses.
    if(type==3||type==5||type==48){
    	JPanel aW = new JPanel();
    	aW.setOpaque(false);
    	aW.setLayout(new GridLayout(0,2,30,5));
    	aW.setPreferredSize(new Dimension(550, 35)); 
    	aW.setMaximumSize(aW.getPreferredSize());
    	JLabel aWL = new JLabel("");
    	aWL.setForeground(new Color(98,100,105));
    	aWL.setBorder(new EmptyBorder(0,0,0,-35));
    	if(type==3) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_56"));
	    else if(type==5) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_57"));
	    else if(type==48) aWL.setText(mess.getString("DEVICEINFO_DEVICETEXT_58"));
    	
    	JPanel addFields = new JPanel();
	    addFields.setLayout(new BoxLayout(addFields,BoxLayout.X_AXIS));
	    addFields.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields.setPreferredSize(new Dimension(420,50));
	    addFields.setMaximumSize(addFields.getPreferredSize());
	    addFields.setOpaque(false);
	    
	    JPanel addFields2 = new JPanel();
	    addFields2.setLayout(new BoxLayout(addFields2,BoxLayout.X_AXIS));
	    addFields2.setAlignmentX(Component.LEFT_ALIGNMENT);
	    addFields2.setPreferredSize(new Dimension(420,50));
	    addFields2.setMaximumSize(addFields.getPreferredSize());
	    addFields2.setOpaque(false);
	    
	    JPanel aR = new JPanel();
	    aR.setOpaque(false);
	    aR.setLayout(new GridLayout(0,2,30,15));
	    aR.setPreferredSize(new Dimension(550, 35)); 
	    aR.setMaximumSize(aR.getPreferredSize());
	    
	    // Type 48 removes the shared aW2B1range listener and adds a 0–100 check, then adds only
	    // the write row, with no read row.
	    if(type==48){
	    	aWL.setForeground(Color.black);
    		aWL.setBorder(new EmptyBorder(0,0,0,15));
    		aW2B1.setMaximumSize(new Dimension(40,20));
    		aW2B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW2B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
    		aW2B1.setEditable(true);
    		KeyListener[] listeners1 = aW2B1.getKeyListeners();
			for(int i=0;i<listeners1.length;i++)
				aW2B1.removeKeyListener(listeners1[i]);
    		aW2B1.addKeyListener(new KeyListener(){
				public void keyTyped(KeyEvent event) {
					char c=event.getKeyChar();
					if(c>'9' || c<'0'){
						if(c!='\b') event.consume();
					}
					 
				}
				public void keyReleased(KeyEvent evt){          
					if(!aW2B1.getText().equals("")){
						if(Integer.parseInt(aW2B1.getText())>100){
							aW2B1.setBackground(lightred);
							aW2B1.setForeground(Color.red);
						}
						else if(Integer.parseInt(aW2B1.getText())>=0 && Integer.parseInt(aW2B1.getText())<=100){
							aW2B1.setBackground(java.awt.Color.white);
							aW2B1.setForeground(java.awt.Color.black);
						}
					}
					else{
						aW2B1.setBackground(java.awt.Color.white);
						aW2B1.setForeground(java.awt.Color.black);
					}
				}
				public void keyPressed(KeyEvent evt){
				}
			});
    		aW.add(aWL);
    		addFields.add(aW2B1);
    		aW.add(addFields);
    		addresspanel.add(aW);
        
	    }
	    else if(type!=48){
		    aWL.setForeground(Color.black);
	    	aWL.setBorder(new EmptyBorder(0,0,0,15));
		   
		    aW2B1.setMaximumSize(new Dimension(40,20));
		    aW2B1.setEditable(true);
		    KeyListener[] listeners1 = aW2B1.getKeyListeners();
			for(int i=0;i<listeners1.length;i++)
				aW2B1.removeKeyListener(listeners1[i]);
		    aW2B1.addKeyListener(aW2B1range);
		    aW2B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW2B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		    aW.add(aWL);
		    addFields.add(aW2B1);
		    JLabel slash = new JLabel("/");
		    slash.setForeground(Color.black);
		    slash.setBorder(new EmptyBorder(0,5,0,5));
		    addFields.add(slash);
		    aW2B2.setMaximumSize(new Dimension(40,20));
		    aW2B2.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW2B2.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		    aW2B2.setEditable(true); 
		    addFields.add(aW2B2);
		    JLabel slash2 = new JLabel("/");
		    slash2.setForeground(Color.black);
		    slash2.setBorder(new EmptyBorder(0,5,0,5));
		    addFields.add(slash2);
		    aW2B3.setMaximumSize(new Dimension(40,20));
		    aW2B3.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aW2B3.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		    aW2B3.setEditable(true); 
		    addFields.add(aW2B3);
		    if(InsideControl.opc_option_enabled){
		    	addFields.add(Box.createRigidArea(new Dimension(2,0)));
		    	addFields.add(b5);
		    }

		    
		    aW.add(addFields);
	    
		   addresspanel.add(aW);
		   
		   // The label is capped at its preferred size. The three aR2B fields rely on the 0–15,
		   // 0–7 and 0–255 checks attached in initTextFields.
		   JLabel aRL = new JLabel("");
		   aRL.setBorder(new EmptyBorder(0,0,0,-35));
		   if(type==3) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_59"));
		    else if(type==5) aRL.setText(mess.getString("DEVICEINFO_DEVICETEXT_60"));
		   aRL.setForeground(Color.black);
		   aRL.setMaximumSize(aRL.getPreferredSize());
		   aR2B1.setMaximumSize(new Dimension(40,20));
		   aR2B1.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aR2B1.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		   aR2B1.setEditable(true); 
		   aR.add(aRL);
		   addFields2.add(aR2B1);
		   JLabel slashR1 = new JLabel("/");
		   slashR1.setForeground(Color.black);
		   slashR1.setBorder(new EmptyBorder(0,5,0,5));
		   addFields2.add(slashR1);
		   aR2B2.setMaximumSize(new Dimension(40,20));
		   aR2B2.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aR2B2.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		   aR2B2.setEditable(true); 
		   addFields2.add(aR2B2);
		   JLabel slashR2 = new JLabel("/");
		   slashR2.setForeground(Color.black);
		   slashR2.setBorder(new EmptyBorder(0,5,0,5));
		   addFields2.add(slashR2);
		   aR2B3.setMaximumSize(new Dimension(40,20));
		   aR2B3.addFocusListener(new FocusAdapter(){
	    	    public void focusGained(final FocusEvent evt) {
	    	        SwingUtilities.invokeLater(new Runnable(){
	    	            public void run() {
	    	            	aR2B3.selectAll();
	    	            }
	    	        });
	    	    }
	    	});
		   aR2B3.setEditable(true); 
		   addFields2.add(aR2B3);
		   
		   if(InsideControl.opc_option_enabled){
		    	addFields2.add(Box.createRigidArea(new Dimension(2,0)));
		    	addFields2.add(b6);
		    }
		   aR.add(addFields2);
		   addresspanel.add(aR);
		}
	}
	
    // Appended last, so the address rows and the save button always sit below the combo that
    // loadComponents added. Because every handler empties containerpanel first, each appears only
    // once.
    containerpanel.add(addresspanel);
    containerpanel.add(auxapply);
    containerpanel.revalidate();
    containerpanel.repaint();
  }
  
  // checks for a dotted IPv4 address
  public boolean validate(final String ip){		  
		  // Each of the four parts must match one alternative: [01]?\d\d? covers 0–199, including
		  // forms like 007; 2[0-4]\d covers 200–249; and 25[0-5] covers 250–255. A part of 256
		  // matches none of these. The ^ and $ anchors reject extra text, and the pattern is
		  // compiled again on every call.
		  String IPADDRESS_PATTERN = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
			"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
			"([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
			"([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
		  
		  pattern = Pattern.compile(IPADDRESS_PATTERN);
		  matcher = pattern.matcher(ip);
		  return matcher.matches();	    	    
	}
  
  /**
   * Both pickers get a fixed 300x275 size, top alignment and a starting selection ("auto" for the
   * read picker, "cool" for the write picker) before addTextFields can show them for type 67.
   */
  private void initIconSelectors() {
      icon_selector0.setFocusable(true);
      icon_selector0.setAlignmentX(Component.CENTER_ALIGNMENT);
      icon_selector0.setAlignmentY(Component.TOP_ALIGNMENT);
      icon_selector0.setPreferredSize(new Dimension(300, 275));
      icon_selector0.setMaximumSize(icon_selector0.getPreferredSize());
      icon_selector0.setOpaque(false);
      icon_selector0.selectIcon("auto");
      
      icon_selector1.setFocusable(true);
      icon_selector1.setAlignmentX(Component.CENTER_ALIGNMENT);
      icon_selector1.setAlignmentY(Component.TOP_ALIGNMENT);
      icon_selector1.setPreferredSize(new Dimension(300, 275));
      icon_selector1.setMaximumSize(icon_selector1.getPreferredSize());
      icon_selector1.setOpaque(false);     
      icon_selector1.selectIcon("cool");
  }
  
  /**
   * Minimum and maximum are both set to 185x25 and preferred copies maximum, so BoxLayout keeps
   * each combo at exactly that size. addTextFields calls this on each units rebuild, which only
   * reapplies the same values.
   */
  private void initUnitsCombos() {   
    units_dtp7.setMaximumSize(new Dimension(185,25));
    units_dtp7.setMinimumSize(new Dimension(185,25));
    units_dtp7.setPreferredSize(units_dtp7.getMaximumSize()); 
    units_dtp7.setBackground(Color.WHITE);
    
    units_dtp8.setMaximumSize(new Dimension(185,25));
    units_dtp8.setMinimumSize(new Dimension(185,25));
    units_dtp8.setPreferredSize(units_dtp8.getMaximumSize()); 
    units_dtp8.setBackground(Color.WHITE);
    
    units_dtp9.setMaximumSize(new Dimension(185,25));
    units_dtp9.setMinimumSize(new Dimension(185,25));
    units_dtp9.setPreferredSize(units_dtp9.getMaximumSize()); 
    units_dtp9.setBackground(Color.WHITE);
    
    units_dtp12.setMaximumSize(new Dimension(185,25));
    units_dtp12.setMinimumSize(new Dimension(185,25));
    units_dtp12.setPreferredSize(units_dtp12.getMaximumSize()); 
    units_dtp12.setBackground(Color.WHITE);
    
    units_dtp13.setMaximumSize(new Dimension(185,25));
    units_dtp13.setMinimumSize(new Dimension(185,25));
    units_dtp13.setPreferredSize(units_dtp13.getMaximumSize()); 
    units_dtp13.setBackground(Color.WHITE);
    
    units_dtp14.setMaximumSize(new Dimension(185,25));
    units_dtp14.setMinimumSize(new Dimension(185,25));
    units_dtp14.setPreferredSize(units_dtp14.getMaximumSize()); 
    units_dtp14.setBackground(Color.WHITE);
    
  }
  
    /**
     * Empties all eighteen address fields and resets them to black on white, clearing any red
     * out-of-range marking. Listeners, layout, the name field and the combos are left untouched.
     */
    public void setFieldsBlank(){
    	aW1b1.setText("");
		aW1b1.setBackground(java.awt.Color.white);
		aW1b1.setForeground(java.awt.Color.black);
		aW1b2.setText("");
		aW1b2.setBackground(java.awt.Color.white);
		aW1b2.setForeground(java.awt.Color.black);
		aW1b3.setText("");
		aW1b3.setBackground(java.awt.Color.white);
		aW1b3.setForeground(java.awt.Color.black);
		
		aR1b1.setText("");
		aR1b1.setBackground(java.awt.Color.white);
		aR1b1.setForeground(java.awt.Color.black);
		aR1b2.setText("");
		aR1b2.setBackground(java.awt.Color.white);
		aR1b2.setForeground(java.awt.Color.black);
		aR1b3.setText("");
		aR1b3.setBackground(java.awt.Color.white);
		aR1b3.setForeground(java.awt.Color.black);
		
		aW1B1.setText("");
		aW1B1.setBackground(java.awt.Color.white);
		aW1B1.setForeground(java.awt.Color.black);
		aW1B2.setText("");
		aW1B2.setBackground(java.awt.Color.white);
		aW1B2.setForeground(java.awt.Color.black);
		aW1B3.setText("");
		aW1B3.setBackground(java.awt.Color.white);
		aW1B3.setForeground(java.awt.Color.black);
		
		aR1B1.setText("");
		aR1B1.setBackground(java.awt.Color.white);
		aR1B1.setForeground(java.awt.Color.black);
		aR1B2.setText("");
		aR1B2.setBackground(java.awt.Color.white);
		aR1B2.setForeground(java.awt.Color.black);
		aR1B3.setText("");
		aR1B3.setBackground(java.awt.Color.white);
		aR1B3.setForeground(java.awt.Color.black);
		
		aW2B1.setText("");
		aW2B1.setBackground(java.awt.Color.white);
		aW2B1.setForeground(java.awt.Color.black);
		aW2B2.setText("");
		aW2B2.setBackground(java.awt.Color.white);
		aW2B2.setForeground(java.awt.Color.black);
		aW2B3.setText("");
		aW2B3.setBackground(java.awt.Color.white);
		aW2B3.setForeground(java.awt.Color.black);
		
		aR2B1.setText("");
		aR2B1.setBackground(java.awt.Color.white);
		aR2B1.setForeground(java.awt.Color.black);
		aR2B2.setText("");
		aR2B2.setBackground(java.awt.Color.white);
		aR2B2.setForeground(java.awt.Color.black);
		aR2B3.setText("");
		aR2B3.setBackground(java.awt.Color.white);
		aR2B3.setForeground(java.awt.Color.black);
    }
 
}
