/*
 * Builds a 201x80 header for the device list: a localized title row above a row of three 67x40
 * image buttons for duplicate, up and down. The language index picks a Locale, which loads the
 * "Messages" bundle, and that bundle supplies both the title text and the resource path of each
 * button's resting and hover image. The buttons are public fields, and no listener is added to
 * them here.
 */
package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

public class DevicesTools extends JPanel {

	private static final long serialVersionUID = 1L;
	
	public JButton up;
	public JButton down;
	public JButton duplicate;
	
	private JPanel toolscontainer;
	private JPanel toolstitle;
	
	private Color darkgray = new Color(98, 100, 105);
	
	private JLabel title;
	
	private int lang = 99;
	
	/**
	 * Static, so each new instance replaces the Locale and bundle seen through these fields by all
	 * code.
	 */
	public static Locale loc;
	public static ResourceBundle mess;

	public DevicesTools(int language){
		
		this.setOpaque(false);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setPreferredSize(new Dimension(201, 80));
		this.setMaximumSize(this.getPreferredSize());
		
		lang = language;
		
        // Maps index 0 to 6 to a Locale; any other index leaves loc as it was, which is null
        // before the first valid construction, and getBundle then throws NullPointerException.
        if(lang == 0){
        	loc = new Locale( "es", "ES" );
        }else if(lang == 1){
        	loc = new Locale( "en", "UK" );
        }else if(lang == 2){
        	loc = new Locale( "de", "DE" );
        }else if(lang == 3){
        	loc = new Locale( "fr", "FR" );
        }else if(lang == 4){
        	loc = new Locale( "ru", "RU" );
        }else if(lang == 5){
        	loc = new Locale( "sv", "SV" );
        }else if(lang == 6){
        	loc = new Locale( "da", "DA" );
        }

	 	// Looks up the "Messages" bundle on the classpath for loc, using ResourceBundle's usual
	 	// fallback to less specific bundles.
	 	mess =  ResourceBundle.getBundle("Messages", loc );
		
		toolstitle = new JPanel();
		toolstitle.setLayout(new BorderLayout());
		toolstitle.setPreferredSize(new Dimension(201, 40));
		toolstitle.setOpaque(false);
		toolstitle.setMaximumSize(toolstitle.getPreferredSize());
		
		toolscontainer = new JPanel();
		toolscontainer.setOpaque(false);
		toolscontainer.setLayout(new BoxLayout(toolscontainer, BoxLayout.X_AXIS));
		toolscontainer.setPreferredSize(new Dimension(201, 40));
		toolscontainer.setMaximumSize(toolscontainer.getPreferredSize());

		title = new JLabel("");
		title.setText(mess.getString("DEVICETOOLS_DEVICES"));
		
	    // The left inset differs per language, between 60 and 80 px, with a 10 px top inset in
	    // every case.
	    if(lang == 0){
	    	title.setBorder(new EmptyBorder(10, 60 , 0, 0));
	    }else if(lang == 1){
	    	title.setBorder(new EmptyBorder(10, 75 , 0, 0));
	    }else if(lang == 2){
	    	title.setBorder(new EmptyBorder(10, 80 , 0, 0));
	    }else if(lang == 3){
	    	title.setBorder(new EmptyBorder(10, 70 , 0, 0));
	    }else if(lang == 4){
	    	title.setBorder(new EmptyBorder(10, 60 , 0, 0));
	    }else if(lang == 5){
	    	title.setBorder(new EmptyBorder(10, 72 , 0, 0));
	    }else if(lang == 6){
	    	title.setBorder(new EmptyBorder(10, 67 , 0, 0));
	    }

		title.setFont(new Font( "MS Song", Font.BOLD , 13));
		title.setForeground(darkgray);
		
		// Image paths are bundle entries, so each language can point at its own button images; the
		// *_HOVER image becomes the pressed and rollover icon and the plain one is the resting
		// icon.
		URL urlcopy = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DUPLICATE_HOVER"));
		Image copy = Toolkit.getDefaultToolkit().getImage(urlcopy);
		// 67x40 matches the button size; three buttons at 67 px fill the 201 px width.
		Image copyresized = copy.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon copyicon = new ImageIcon(copyresized);
        
        URL urlcopyp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DUPLICATE"));
		Image copyp = Toolkit.getDefaultToolkit().getImage(urlcopyp);
		Image copyresizedp = copyp.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon copyiconp = new ImageIcon(copyresizedp);
        
        URL urlup = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_UP_HOVER"));
		Image up2 = Toolkit.getDefaultToolkit().getImage(urlup);
		Image upresized = up2.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon upicon = new ImageIcon(upresized);
        
        URL urlupp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_UP"));
		Image upp = Toolkit.getDefaultToolkit().getImage(urlupp);
		Image upresizedp = upp.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon upiconp = new ImageIcon(upresizedp);
        
        URL urldown = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DOWN_HOVER"));
		Image down2 = Toolkit.getDefaultToolkit().getImage(urldown);
		Image downresized = down2.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon downicon = new ImageIcon(downresized);
        
        URL urldownp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DOWN"));
		Image downp = Toolkit.getDefaultToolkit().getImage(urldownp);
		Image downresizedp = downp.getScaledInstance(67, 40, Image.SCALE_SMOOTH); 
        Icon downiconp = new ImageIcon(downresizedp);
				
		duplicate = new JButton("");
		duplicate.setPreferredSize(new Dimension(67,40));
		duplicate.setMaximumSize(duplicate.getPreferredSize());
		duplicate.setIcon(copyiconp);
		duplicate.setPressedIcon(copyicon);
		duplicate.setRolloverIcon(copyicon);
		duplicate.setOpaque(false);
		// No border, focus ring or filled background are painted, so each button shows only its
		// icon.
		duplicate.setBorderPainted(false);
		duplicate.setFocusPainted(false);
		duplicate.setContentAreaFilled(false);
		
		up = new JButton("");
		up.setPreferredSize(new Dimension(67,40));
		up.setMaximumSize(up.getPreferredSize());
		up.setIcon(upiconp);
		up.setPressedIcon(upicon);
		up.setRolloverIcon(upicon);
		up.setOpaque(false);
		up.setBorderPainted(false);
		up.setFocusPainted(false);
		up.setContentAreaFilled(false);
	
		down = new JButton("");
		down.setPreferredSize(new Dimension(67,40));
		down.setMaximumSize(down.getPreferredSize());
		down.setIcon(downiconp);
		down.setPressedIcon(downicon);
		down.setRolloverIcon(downicon);
		down.setOpaque(false);
		down.setBorderPainted(false);
		down.setFocusPainted(false);
		down.setContentAreaFilled(false);
		
		// The title sits at the left edge of the title row; its horizontal position comes from the
		// border chosen above.
		toolstitle.add(title,BorderLayout.LINE_START );
		
		// Order matters in the vertical BoxLayout: the title row goes on top and the button row
		// below it.
		this.add(toolstitle);
		toolscontainer.add(duplicate);
		toolscontainer.add(up);
		toolscontainer.add(down);
		this.add(toolscontainer);
	}
}
