/*
 * Builds a room-settings panel with a room-name text field, a language-dependent hint under it,
 * the room's icon scaled to 65x65, and a column of image buttons for changing the icon and saving.
 * The constructor first turns the language code into a Locale and loads the "Messages" bundle into
 * static fields. All label texts and button image paths come from that bundle, so it must be
 * loaded before any widget is built. The widgets are then nested: roomnamepanel and roomiconpanel
 * go into the vertical containerpanel, which goes into this panel. After construction, setIcon and
 * setRoomName update the shown icon and name, and outside code reaches the public buttons and
 * combo directly.
 */
package information;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

import rooms.RoomComboBox;

public class RoomInformation extends JPanel  {
	
private static final long serialVersionUID = 1L;

//PANELS
public JPanel titlepanel;
public JPanel containerpanel;
public JPanel roomnamepanel;
public JPanel roomiconpanel;
public RoomComboBox roomcombo;	

//LABELS
public String path;
public ImageIcon icon;
public JLabel label;
public JLabel change;
public JLabel changed;
public JLabel roomnamelabel;
public JTextField roomname;
public JLabel roomnamelimit;

//BUTTONS
public JButton applychanges;
public JButton changeicon;
public JButton donechangeicon;

public JPanel auxapply;
public String iconstring;

//languages
public int lang = 99;
/**
 * loc and mess are static, so every instance shares the bundle of the most recently constructed
 * one.
 */
public static Locale loc;
public static ResourceBundle mess;

	/*
	 * Constructor
	 */
	public RoomInformation(String rn, String ic, int language) {	
		setOpaque(false);
	    setLayout(new BorderLayout());
	    // The 2000-pixel height and the equal maximum size fix the panel at 425 wide and let its
	    // contents run far down, for example inside a scroll pane.
	    setPreferredSize(new Dimension(425, 2000));
		setMaximumSize(getPreferredSize());
		
		//languages choose
		lang = language;
		
        // Codes 0 to 6 each select one Locale. Any other code leaves loc as it was, which is null
        // on the first construction, and ResourceBundle.getBundle then throws
        // NullPointerException.
        if (lang == 0){
     	   loc = new Locale("es", "ES");
        }else if (lang == 1){
     	   loc = new Locale("en", "UK");
        }else if (lang == 2){
     	   loc = new Locale("de", "DE");
        }else if (lang == 3){
     	   loc = new Locale("fr", "FR");
        }else if (lang == 4){
     	   loc = new Locale("ru", "RU");
        }else if (lang == 5){
     	   loc = new Locale("sv", "SV");
        }else if (lang == 6){
     	   loc = new Locale("da", "DA");
        }
      	  // The lookup follows the standard candidate chain: for code 1 it tries Messages_en_UK,
      	  // then Messages_en, then the default-locale and base Messages bundles.
      	  mess = ResourceBundle.getBundle("Messages", loc);
		
		roomcombo = new RoomComboBox();
        roomcombo.setFocusable(true);
        roomcombo.setAlignmentX(Component.CENTER_ALIGNMENT);
        roomcombo.setAlignmentY(Component.TOP_ALIGNMENT);
        roomcombo.setPreferredSize(new Dimension(300, 275));
      	roomcombo.setMaximumSize(roomcombo.getPreferredSize());
      	roomcombo.setOpaque(false);
		
		titlepanel = new JPanel();
		titlepanel.setLayout(new BorderLayout());
		titlepanel.setPreferredSize(new Dimension(425, 40));
		titlepanel.setOpaque(false);
		titlepanel.setMaximumSize(titlepanel.getPreferredSize());

		containerpanel = new JPanel();
		containerpanel.setLayout(new BoxLayout(containerpanel, BoxLayout.Y_AXIS));
		containerpanel.setPreferredSize(new Dimension(425, 2000));
		containerpanel.setOpaque(false);
		containerpanel.setMaximumSize(containerpanel.getPreferredSize());
		
		roomnamepanel = new JPanel();
		roomnamepanel.setLayout(new BorderLayout());
		roomnamepanel.setOpaque(false);
		roomnamepanel.setBorder(new EmptyBorder(0, 10, 0, 10));
		roomnamepanel.setPreferredSize(new Dimension(425, 35));
		roomnamepanel.setMaximumSize(roomnamepanel.getPreferredSize());
		
		roomnamelabel = new JLabel("");
		roomnamelabel.setText(mess.getString("ROOMINFO_ROOMNAMELABEL")); //LANGUAGE
		roomnamelabel.setBorder(new EmptyBorder(0, 17, 0, 0));
		roomnamelabel.setFont(new Font("MS Song", Font.PLAIN, 12));
		roomnamelabel.setForeground(Color.black);
		roomnamelabel.setPreferredSize(new Dimension(170, 40));
		roomnamelabel.setMaximumSize(roomnamelabel.getPreferredSize());
		
		roomnamelimit = new JLabel("");
		roomnamelimit.setText(mess.getString("ROOMINFO_NAMELIMIT")); //LANGUAGE
    	// The left inset changes per language, for example 35 for codes 0 and 1, 75 for code 2 and
    	// 95 for codes 5 and 6. For any other code no border is set.
    	if (lang == 0){
    		roomnamelimit.setBorder(new EmptyBorder(15, 35, 0, 0));
        }else if (lang == 1){
        	roomnamelimit.setBorder(new EmptyBorder(15, 35, 0, 0));
        }else if (lang == 2){
        	roomnamelimit.setBorder(new EmptyBorder(15, 75, 0, 0));
        }else if (lang == 3){
        	roomnamelimit.setBorder(new EmptyBorder(15, 55, 0, 0));
        }else if (lang == 4){
        	roomnamelimit.setBorder(new EmptyBorder(15, 45, 0, 0));
        }else if (lang == 5){
        	roomnamelimit.setBorder(new EmptyBorder(15, 95, 0, 0));
        }else if (lang == 6){
        	roomnamelimit.setBorder(new EmptyBorder(15, 95, 0, 0));
        }
		roomnamelimit.setFont(new Font("MS Song", Font.ITALIC, 13));
		roomnamelimit.setForeground(Color.black);
		roomnamelimit.setAlignmentX(Component.CENTER_ALIGNMENT);
		roomnamelimit.setPreferredSize(new Dimension(300, 40));
		roomnamelimit.setMaximumSize(roomnamelimit.getPreferredSize());
		
		// The 20-column hint is overridden by the fixed 350x20 preferred and maximum size set
		// next.
		roomname = new JTextField(20);
		roomname.setText(rn);
		roomname.setPreferredSize(new Dimension(350, 20));
		roomname.setMaximumSize(roomname.getPreferredSize());
		
		// Rejects '_' and limits the room name to 15 characters
		roomname.addKeyListener(new KeyListener(){
		       // Both checks run on every typed key, and either can consume it. At 13 characters,
		       // two more are accepted, and from 15 on every typed key is consumed. The limit
		       // reads the current text length, so replacing a selection in a 15-character name is
		       // blocked too.
		       public void keyTyped    (KeyEvent e){
                  char c = e.getKeyChar();
                  if (c == '_'){
                  	e.consume();
                  }
               
               // The initial name from the constructor and setRoomName bypass this listener, so a
               // longer name can still be shown.
               if( roomname. getText( ). length( ) >= 15) {
            	   e.consume();
               }

		       }
		       public void keyReleased(KeyEvent e) {
		    	   
		       }
		       public void keyPressed (KeyEvent e) {
		       }
		});
		
		
		roomiconpanel = new JPanel();
		roomiconpanel.setLayout(new FlowLayout());
		// Because the panel is not opaque, this red background is never painted.
		roomiconpanel.setBackground(Color.red);
		roomiconpanel.setOpaque(false);
		roomiconpanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		roomiconpanel.setPreferredSize(new Dimension(425, 550));
		roomiconpanel.setMaximumSize(roomiconpanel.getPreferredSize());
		
		
		// The constructor loads the "black" variant of the icon, while setIcon loads the
		// "darkgray" one. The leading slash makes the path absolute on the classpath.
		path = "/icons_rooms/"+ic+"black.png";
	    // iconstring keeps the bare icon name, without folder or suffix, for outside code to read.
	    iconstring = ic;
		URL url = this.getClass().getResource(path);
		System.out.println("___________________________________________35");
		Image image = Toolkit.getDefaultToolkit().getImage(url);		
		// The ImageIcon constructor waits for the scaled image to load, so the icon has its 65x65
		// size when the label is laid out.
		Image imgresized = image.getScaledInstance( 65, 65,  java.awt.Image.SCALE_SMOOTH );		
		icon = new ImageIcon(imgresized);
		label = new JLabel("");
		label.setIcon(icon); 
	    label.setPreferredSize(new Dimension(65, 65));
		label.setMaximumSize(label.getPreferredSize());
		
		
		change = new JLabel(""); 
		change.setBorder(new EmptyBorder(45, 5, 0, 0));
		change.setFont(new Font("MS Song", Font.PLAIN, 10));
		change.setForeground(Color.black);
		change.setPreferredSize(new Dimension(320, 60));
		change.setMaximumSize(change.getPreferredSize());
		change.setAlignmentY(Component.TOP_ALIGNMENT);
		
		changed = new JLabel(""); 
		changed.setBorder(new EmptyBorder(0, 0,0 , 0));
		changed.setFont(new Font("MS Song", Font.PLAIN, 10));
		changed.setForeground(Color.black);
		changed.setPreferredSize(new Dimension(375, 20));
		changed.setMaximumSize(change.getPreferredSize());
		change.setAlignmentX(Component.LEFT_ALIGNMENT);
		changed.setAlignmentY(Component.TOP_ALIGNMENT);
		 
		// Button images are named by bundle keys, so each language can supply its own artwork. The
		// paths are resolved against InsideControl rather than this class.
		URL saveUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL"));
	    System.out.println("___________________________________________36");
		Image saveImage = Toolkit.getDefaultToolkit().getImage(saveUrl);		
		Image saveResized = saveImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon saveIcon = new ImageIcon(saveResized);
	   URL saveHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL_HOVER"));
	    System.out.println("___________________________________________37");
		Image saveHoverImage = Toolkit.getDefaultToolkit().getImage(saveHoverUrl);		
		Image saveHoverResized = saveHoverImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon saveHoverIcon = new ImageIcon(saveHoverResized);
		applychanges = new JButton("");
		applychanges.setPreferredSize(new Dimension(80, 25));
		applychanges.setMaximumSize(applychanges.getPreferredSize());
	    applychanges.setIcon(saveIcon);
	    // The pressed and rollover states share one hover image, so pressing looks the same as
	    // hovering.
	    applychanges.setPressedIcon(saveHoverIcon);
	    applychanges.setRolloverIcon(saveHoverIcon);
	    applychanges.setOpaque(false);
	    // Turning off the border, focus ring and content fill leaves only the image visible, with
	    // no default button chrome.
	    applychanges.setBorderPainted(false);
	    applychanges.setFocusPainted(false);
	    applychanges.setContentAreaFilled(false);  
		
	    // auxapply stacks changeicon above applychanges with a 3-pixel gap inside a fixed 376x80
	    // box.
	    auxapply = new JPanel();
	    auxapply.setLayout(new BoxLayout(auxapply, BoxLayout.Y_AXIS));
	    auxapply.setPreferredSize(new Dimension(376, 80));
		auxapply.setMaximumSize(auxapply.getPreferredSize());
		auxapply.setOpaque(false);
		
	    URL changeUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_CHANGE"));
	    System.out.println("___________________________________________38");
		Image changeImage = Toolkit.getDefaultToolkit().getImage(changeUrl);		
		Image changeResized = changeImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon changeIcon = new ImageIcon(changeResized);
		URL changeHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_CHANGE_HOVER"));
	    System.out.println("___________________________________________39");
		Image changeHoverImage = Toolkit.getDefaultToolkit().getImage(changeHoverUrl);		
		Image changeHoverResized = changeHoverImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon changeHoverIcon = new ImageIcon(changeHoverResized);
		changeicon = new JButton("");
		changeicon.setPreferredSize(new Dimension(80, 25));
		changeicon.setMaximumSize(changeicon.getPreferredSize());
	    changeicon.setIcon(changeIcon);
	    changeicon.setPressedIcon(changeHoverIcon);
	    changeicon.setRolloverIcon(changeHoverIcon);
	    changeicon.setOpaque(false);
	    changeicon.setBorderPainted(false);
	    changeicon.setFocusPainted(false);
	    changeicon.setContentAreaFilled(false);  
	    
	    URL doneUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_DONE"));
	    System.out.println("___________________________________________40");
		Image doneImage = Toolkit.getDefaultToolkit().getImage(doneUrl);		
		Image doneResized = doneImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon doneIcon = new ImageIcon(doneResized);
		URL doneHoverUrl = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_DONE_HOVER"));
		Image doneHoverImage = Toolkit.getDefaultToolkit().getImage(doneHoverUrl);		
		Image doneHoverResized = doneHoverImage.getScaledInstance( 80, 25,  java.awt.Image.SCALE_SMOOTH );		
		Icon doneHoverIcon = new ImageIcon(doneHoverResized);
	    System.out.println("___________________________________________41");
		// donechangeicon is built and styled like the other two buttons, and outside code can
		// reach it through its public field.
		donechangeicon = new JButton("");
		donechangeicon.setPreferredSize(new Dimension(80, 25));
		donechangeicon.setMaximumSize(donechangeicon.getPreferredSize());
	    donechangeicon.setIcon(doneIcon);
	    donechangeicon.setPressedIcon(doneHoverIcon);
	    donechangeicon.setRolloverIcon(doneHoverIcon);
	    donechangeicon.setOpaque(false);
	    donechangeicon.setBorderPainted(false);
	    donechangeicon.setFocusPainted(false);
	    donechangeicon.setContentAreaFilled(false);  
	    auxapply.add(changeicon);
	    auxapply.add(Box.createRigidArea(new Dimension(0, 3)));
	    auxapply.add(applychanges);
		
		roomnamepanel.add(roomnamelabel,BorderLayout.WEST);
		roomnamepanel.add(roomname,BorderLayout.EAST);

		// FlowLayout ignores the PAGE_START constraint, so the order of the adds alone places the
		// icon, the change label and the button column from left to right.
		roomiconpanel.add(label,BorderLayout.PAGE_START);
		roomiconpanel.add(change);
		roomiconpanel.add(auxapply);

		// The 40-pixel rigid area leaves space above the name row. The zero-height area that
		// follows adds no visible gap.
		containerpanel.add(Box.createRigidArea(new Dimension(0, 40)));
		containerpanel.add(roomnamepanel);
		containerpanel.add(Box.createRigidArea(new Dimension(0, 0)));
		containerpanel.add(roomnamelimit);
		containerpanel.add(roomiconpanel);
		
		// BorderLayout treats PAGE_START as the orientation-relative form of NORTH and lays it out
		// in preference to NORTH when both are filled, so containerpanel takes the top slot.
		add(titlepanel, BorderLayout.NORTH);
		add(containerpanel, BorderLayout.PAGE_START);		
		
		System.out.println("___________________________________________END OF");

	} 
	/**
	 * Method to set icon, used when room is selected
	 */
public void setIcon(String ic){
	// iconstring and the icon field are replaced along with the label's image, so callers reading
	// them afterwards see the newly selected room icon.
	path = "/icons_rooms/"+ic+"darkgray.png";
	iconstring = ic;
	System.out.println("___________________________________________SET ICON");
	URL url = this.getClass().getResource(path);
	System.out.println("___________________________________________ICON SET");
	Image image = Toolkit.getDefaultToolkit().getImage(url);
	Image imgresized = image.getScaledInstance( 65, 65,  java.awt.Image.SCALE_SMOOTH );
	icon = new ImageIcon(imgresized);
	label.setIcon(icon); 
}

public void setRoomName(String name) {
	
	// setText does not pass through the key listener, so neither the underscore rule nor the
	// 15-character limit applies here.
	roomname.setText(name);
}

}
