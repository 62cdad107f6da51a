/*
 * Builds a project menu dialog with six rows, each an icon button followed by a localized label:
 * open, save, save as, export, import and back. Icon paths and labels come from the resource
 * bundle chosen by the language index, and each icon is scaled to 40x40 with a separate image for
 * hover and press. Only the exit button gets a listener here, which hides and disposes the dialog.
 * The other buttons are public so the caller can attach its own listeners after construction and
 * before showing the dialog. setVisible() and closeDialog() are shortcuts for showing the dialog
 * and for hiding and releasing it.
 */
package components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

/**
 * Nothing in this class shows the dialog; the caller must call setVisible() or setVisible(true).
 */
public class ProjectMenuDialog extends JDialog {
	
	//Parameters
	private int lang;
    private Locale loc;
    private ResourceBundle mess;
    
	//Panel
	private JPanel mPanel;
	private JPanel option1Panel;
	private JPanel option2Panel;
	private JPanel option3Panel;
	private JPanel option4Panel;
	private JPanel option5Panel;
	
	//Buttons
	public JButton cancel;
	/**
	 * Left without listeners so the owning code decides what open, save, save as, export and
	 * import do.
	 */
	public JButton open_button;
	public JButton save_button;
	public JButton saveas_button;
	
	public JButton export_button;
	public JButton import_button;
	public JButton exit_button;
	
	/**
	 * Public, unlike the other option panels, so outside code can reach the row holding the exit
	 * button.
	 */
	public JPanel option6Panel;
	
	/**
	 * The modal flag decides whether the dialog blocks its parent frame while open.
	 */
	public ProjectMenuDialog(JFrame parent, boolean modal, int language){
		
		super(parent, modal);
		
		//Asignar idioma al área del programa
    	lang=language;
    	
        // Index 0 to 6 selects Spanish, English, German, French, Russian, Swedish or Danish; any
        // other value leaves loc null, and getBundle then throws NullPointerException.
        if(lang==0){
    		loc = new Locale("es","ES");
    	}else if(lang==1){
    		loc = new Locale("en","UK");
    	}else if(lang==2){
    		loc = new Locale("de","DE");
    	}else if(lang==3){
    		loc = new Locale("fr","FR");
    	}else if(lang==4){
    		loc = new Locale("ru","RU");
    	}else if(lang==5){
    		loc = new Locale("sv","SV");
    	}else if(lang==6){
    		loc = new Locale("da","DA");
    	}
    	
      	//Message bundle
    	mess= ResourceBundle.getBundle("Messages",loc);
    	
		// The window can't be resized and is positioned against the parent before any content is
		// added.
		this.setMinimumSize(new Dimension(250,350));
        
        //Cannot scale
        setResizable(false);
        
        setLocationRelativeTo(parent);
		
        setBackground(Color.white);
        	
    	// The only opaque panel, so its white background shows behind every row; the border leaves
    	// 13 px above and 25 px on the other sides.
    	mPanel=new JPanel();
		mPanel.setLayout(new BoxLayout(mPanel,BoxLayout.Y_AXIS));
		mPanel.setOpaque(true);
		mPanel.setBackground(Color.white);
		mPanel.setBorder(new EmptyBorder(13,25,25,25));
		
		//Option 1 panel
		option1Panel=new JPanel();
		option1Panel.setLayout(new BoxLayout(option1Panel, BoxLayout.X_AXIS));
    	// Preferred, maximum and minimum sizes are all 400x50, so the vertical BoxLayout of mPanel
    	// gives every row the same fixed size instead of stretching it.
    	option1Panel.setPreferredSize(new Dimension(400,50));
    	option1Panel.setMaximumSize(option1Panel.getPreferredSize());
    	option1Panel.setMinimumSize(option1Panel.getPreferredSize());
    	// The panel is not opaque, so the background colour set next is not painted and mPanel's
    	// white shows through; the same holds for every option panel below.
    	option1Panel.setOpaque(false);
		option1Panel.setBackground(Color.pink);
		option1Panel.setBorder(new EmptyBorder(0,0,0,0));
    	
		//Option 2 panel
		option2Panel=new JPanel();
		option2Panel.setLayout(new BoxLayout(option2Panel, BoxLayout.X_AXIS));
    	option2Panel.setPreferredSize(new Dimension(400,50));
    	option2Panel.setMaximumSize(option2Panel.getPreferredSize());
    	option2Panel.setMinimumSize(option2Panel.getPreferredSize());
    	option2Panel.setOpaque(false);
		option2Panel.setBackground(Color.gray);
		option2Panel.setBorder(new EmptyBorder(0,0,0,0));
		
    	//Option 3 panel
		option3Panel=new JPanel();
		option3Panel.setLayout(new BoxLayout(option3Panel, BoxLayout.X_AXIS));
    	option3Panel.setPreferredSize(new Dimension(400,50));
    	option3Panel.setMaximumSize(option3Panel.getPreferredSize());
    	option3Panel.setMinimumSize(option3Panel.getPreferredSize());
    	option3Panel.setOpaque(false);
		option3Panel.setBackground(Color.white);
		option3Panel.setBorder(new EmptyBorder(0,0,0,0));
		
		//Option 4 panel
		option4Panel=new JPanel();
		option4Panel.setLayout(new BoxLayout(option4Panel, BoxLayout.X_AXIS));
    	option4Panel.setPreferredSize(new Dimension(400,50));
    	option4Panel.setMaximumSize(option4Panel.getPreferredSize());
    	option4Panel.setMinimumSize(option4Panel.getPreferredSize());
    	option4Panel.setOpaque(false);
		option4Panel.setBackground(Color.green);
		option4Panel.setBorder(new EmptyBorder(0,0,0,0));
		
		//Option 5 panel
		option5Panel=new JPanel();
		option5Panel.setLayout(new BoxLayout(option5Panel, BoxLayout.X_AXIS));
    	option5Panel.setPreferredSize(new Dimension(400,50));
    	option5Panel.setMaximumSize(option5Panel.getPreferredSize());
    	option5Panel.setMinimumSize(option5Panel.getPreferredSize());
    	option5Panel.setOpaque(false);
		option5Panel.setBackground(Color.red);
		option5Panel.setBorder(new EmptyBorder(0,0,0,0));
		
		//Option 6 panel (Exit panel)
		option6Panel=new JPanel();
		option6Panel.setLayout(new BoxLayout(option6Panel, BoxLayout.X_AXIS));
    	option6Panel.setPreferredSize(new Dimension(400,50));
    	option6Panel.setMaximumSize(option6Panel.getPreferredSize());
    	option6Panel.setMinimumSize(option6Panel.getPreferredSize());
    	option6Panel.setOpaque(false);
		option6Panel.setBackground(Color.red);
		option6Panel.setBorder(new EmptyBorder(0,0,0,0));
		
		//OPEN icon
		URL open_url=null;
	    // The bundle stores a classpath path for the icon rather than the image itself, so each
	    // language can point to its own image file.
	    open_url = InsideControl.class.getResource(mess.getString("MENU_OPEN_ICON"));
	 
	    Image open_icon1=Toolkit.getDefaultToolkit().getImage(open_url);
	    
	    //Resize image icon	    
		Image open_icon_resized = open_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		// getScaledInstance gives a 40x40 image with smooth scaling, matching the 40x40 size fixed
		// on the button below.
		Icon open_icon_final = new ImageIcon(open_icon_resized);
		
		URL open_hover_url=null;		
		// The hover image is loaded and scaled the same way and serves as both the pressed and the
		// rollover icon.
		open_hover_url = InsideControl.class.getResource(mess.getString("MENU_OPEN_ICON_HOVER"));
		Image open_hover_icon1=Toolkit.getDefaultToolkit().getImage(open_hover_url);
	    
	    //Resize image icon	    
		Image open_hover_icon_resized = open_hover_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon open_hover_icon_final = new ImageIcon(open_hover_icon_resized);
		
		//Open project button
		open_button = new JButton("");
		open_button.setPreferredSize(new Dimension(40,40));
    	open_button.setMaximumSize(open_button.getPreferredSize());
    	open_button.setMinimumSize(open_button.getPreferredSize());
		open_button.setIcon(open_icon_final);
		// Swing swaps in the hover image while the pointer is over the button or it is held down,
		// and restores the normal icon afterwards.
		open_button.setPressedIcon(open_hover_icon_final);
		open_button.setRolloverIcon(open_hover_icon_final);
		open_button.setOpaque(false);
		// With border, focus ring and content fill all turned off, only the icon is drawn, so the
		// button looks like a flat image.
		open_button.setBorderPainted(false);
		open_button.setFocusPainted(false);
		open_button.setContentAreaFilled(false);
		open_button.setBorder(new EmptyBorder(0,0,0,0));
		
		//Add button to option1 panel
		option1Panel.add(open_button);
		
		//Add Open project text
		JLabel open_text= new JLabel(mess.getString("MENU_OPEN"));
		// The same font, grey colour and 20 px left gap are used on every row label, so the text
		// lines up at the same distance from each icon.
		open_text.setFont(new Font("MS Song",Font.PLAIN,14));
	    open_text.setForeground(new Color(98,100,105));
		open_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option1 panel
		option1Panel.add(open_text);
		//OPEN icon
		
		//SAVE icon
		URL save_url=null;
	    save_url = InsideControl.class.getResource(mess.getString("MENU_SAVE_ICON"));
	    Image save_icon1=Toolkit.getDefaultToolkit().getImage(save_url);
	    
	    //Resize image icon	    
		Image save_icon_resized = save_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon save_icon_final = new ImageIcon(save_icon_resized);
		
		URL save_hover_url=null;		
		save_hover_url = InsideControl.class.getResource(mess.getString("MENU_SAVE_ICON_HOVER"));
		Image save_hover_icon1=Toolkit.getDefaultToolkit().getImage(save_hover_url);
	    
	    //Resize image icon	    
		Image save_hover_icon_resized = save_hover_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon save_hover_icon_final = new ImageIcon(save_hover_icon_resized);
		
		//Save project button
		save_button = new JButton("");
		save_button.setPreferredSize(new Dimension(40,40));
    	save_button.setMaximumSize(save_button.getPreferredSize());
    	save_button.setMinimumSize(save_button.getPreferredSize());
		save_button.setIcon(save_icon_final);
		save_button.setPressedIcon(save_hover_icon_final);
		save_button.setRolloverIcon(save_hover_icon_final);
		save_button.setOpaque(false);
		save_button.setBorderPainted(false);
		save_button.setFocusPainted(false);
		save_button.setContentAreaFilled(false);
		save_button.setBorder(new EmptyBorder(0,0,0,0));
		
		//Add button to option2 panel
		option2Panel.add(save_button);
		
		//Add Save project text
		JLabel save_text= new JLabel(mess.getString("MENU_SAVE"));
		save_text.setFont(new Font("MS Song",Font.PLAIN,14));
		save_text.setForeground(new Color(98,100,105));
		save_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option2 panel
		option2Panel.add(save_text);
		//SAVE icon
		
		//SAVE AS icon
		URL saveas_url=null;
	    // Save as reuses the save icon keys, so both rows show the same images and only their
	    // labels differ.
	    saveas_url = InsideControl.class.getResource(mess.getString("MENU_SAVE_ICON"));
	    Image saveas_icon1=Toolkit.getDefaultToolkit().getImage(saveas_url);
	    
	    //Resize image icon	    
		Image saveas_icon_resized = saveas_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon saveas_icon_final = new ImageIcon(saveas_icon_resized);
		
		URL saveas_hover_url=null;		
		saveas_hover_url = InsideControl.class.getResource(mess.getString("MENU_SAVE_ICON_HOVER"));
		Image saveas_hover_icon1=Toolkit.getDefaultToolkit().getImage(saveas_hover_url);
	    
	    //Resize image icon	    
		Image saveas_hover_icon_resized = saveas_hover_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon saveas_hover_icon_final = new ImageIcon(saveas_hover_icon_resized);
		
		//Save project as button
		saveas_button = new JButton("");
		saveas_button.setPreferredSize(new Dimension(40,40));
    	saveas_button.setMaximumSize(saveas_button.getPreferredSize());
    	saveas_button.setMinimumSize(saveas_button.getPreferredSize());
		saveas_button.setIcon(saveas_icon_final);
		saveas_button.setPressedIcon(saveas_hover_icon_final);
		saveas_button.setRolloverIcon(saveas_hover_icon_final);
		saveas_button.setOpaque(false);
		saveas_button.setBorderPainted(false);
		saveas_button.setFocusPainted(false);
		saveas_button.setContentAreaFilled(false);
		saveas_button.setBorder(new EmptyBorder(0,0,0,0));
		
		//Add button to option3 panel
		option3Panel.add(saveas_button);
		
		//Add Save as project text
		JLabel saveas_text= new JLabel(mess.getString("MENU_SAVEAS"));
		saveas_text.setFont(new Font("MS Song",Font.PLAIN,14));
		saveas_text.setForeground(new Color(98,100,105));
		saveas_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option3 panel
		option3Panel.add(saveas_text);
		//SAVE AS icon
				
		//EXPORT icon
		URL export_url=null;
	    export_url = InsideControl.class.getResource(mess.getString("MENU_EXPORT_ICON"));
	    Image export_icon1=Toolkit.getDefaultToolkit().getImage(export_url);
	    
	    //Resize image icon	    
		Image export_icon_resized = export_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon export_icon_final = new ImageIcon(export_icon_resized);
		
		URL export_hover_url=null;		
		export_hover_url = InsideControl.class.getResource(mess.getString("MENU_EXPORT_ICON_HOVER"));
		Image export_hover_icon1=Toolkit.getDefaultToolkit().getImage(export_hover_url);
	    
	    //Resize image icon	    
		Image export_hover_icon_resized = export_hover_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon export_hover_icon_final = new ImageIcon(export_hover_icon_resized);
		
		//Export project button
		export_button = new JButton("");
		export_button.setPreferredSize(new Dimension(40,40));
    	export_button.setMaximumSize(export_button.getPreferredSize());
    	export_button.setMinimumSize(export_button.getPreferredSize());
		export_button.setIcon(export_icon_final);
		export_button.setPressedIcon(export_hover_icon_final);
		export_button.setRolloverIcon(export_hover_icon_final);
		export_button.setOpaque(false);
		export_button.setBorderPainted(false);
		export_button.setFocusPainted(false);
		export_button.setContentAreaFilled(false);
		export_button.setBorder(new EmptyBorder(0,0,0,0));
		
		//Add button to option4 panel
		option4Panel.add(export_button);
		
		//Add Export project text
		JLabel export_text= new JLabel(mess.getString("MENU_EXPORT"));
		export_text.setFont(new Font("MS Song",Font.PLAIN,14));
		export_text.setForeground(new Color(98,100,105));
		export_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option4 panel
		option4Panel.add(export_text);
		//EXPORT icon
		
		//IMPORT OPC icon, use same icon as open but text is different
		//Import button
		import_button = new JButton("");
		// No new images are loaded; the open icons built earlier are reused, so this row differs
		// from the open row only by its label.
		import_button.setPreferredSize(new Dimension(40,40));
    	import_button.setMaximumSize(import_button.getPreferredSize());
    	import_button.setMinimumSize(import_button.getPreferredSize());
		import_button.setIcon(open_icon_final);
		import_button.setPressedIcon(open_hover_icon_final);
		import_button.setRolloverIcon(open_hover_icon_final);
		import_button.setOpaque(false);
		import_button.setBorderPainted(false);
		import_button.setFocusPainted(false);
		import_button.setContentAreaFilled(false);
		import_button.setBorder(new EmptyBorder(0,0,0,0));
		
		//Add button to option5 panel
		option5Panel.add(import_button);
		
		//Add import OPC project text
		JLabel import_text= new JLabel(mess.getString("MENU_IMPORTOPC"));
		import_text.setFont(new Font("MS Song",Font.PLAIN,14));
		import_text.setForeground(new Color(98,100,105));
		import_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option5 panel
		option5Panel.add(import_text);
		//IMPORT OPC icon
		
		//EXIT icon
		URL exit_url=null;
	    // The back row gets its own normal and hover icon keys, loaded and scaled like the other
	    // rows.
	    exit_url = InsideControl.class.getResource(mess.getString("MENU_EXIT_ICON"));
	    Image exit_icon1=Toolkit.getDefaultToolkit().getImage(exit_url);
	    
	    //Resize image icon	    
		Image exit_icon_resized = exit_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon exit_icon_final = new ImageIcon(exit_icon_resized);
		
		URL exit_hover_url=null;		
		exit_hover_url = InsideControl.class.getResource(mess.getString("MENU_EXIT_ICON_HOVER"));
		Image exit_hover_icon1=Toolkit.getDefaultToolkit().getImage(exit_hover_url);
	    
	    //Resize image icon	    
		Image exit_hover_resized = exit_hover_icon1.getScaledInstance( 40, 40, java.awt.Image.SCALE_SMOOTH );  
		Icon exit_hover_icon_final = new ImageIcon(exit_hover_resized);
		
		//Exit menu button
		exit_button = new JButton("");
		exit_button.setPreferredSize(new Dimension(40,40));
    	exit_button.setMaximumSize(exit_button.getPreferredSize());
    	exit_button.setMinimumSize(exit_button.getPreferredSize());
		exit_button.setIcon(exit_icon_final);
		exit_button.setPressedIcon(exit_hover_icon_final);
		exit_button.setRolloverIcon(exit_hover_icon_final);
		exit_button.setOpaque(false);
		exit_button.setBorderPainted(false);
		exit_button.setFocusPainted(false);
		exit_button.setContentAreaFilled(false);
		exit_button.setBorder(new EmptyBorder(0,0,0,0));
		// This is the only action wired inside the dialog; it hides the window and releases its
		// native resources, like closeDialog.
		exit_button.addActionListener(new ActionListener() {							
		      public void actionPerformed(ActionEvent arg0) {
		    	 setVisible(false);
		    	 dispose();								    	 
		      }				
		});
		
		//Add button to option6 panel (Exit panel)
		option6Panel.add(exit_button);
		
		//Add back to main menu text
		JLabel back_text= new JLabel(mess.getString("MENU_BACK"));
		back_text.setFont(new Font("MS Song",Font.PLAIN,14));
		back_text.setForeground(new Color(98,100,105));
		back_text.setBorder(new EmptyBorder(0,20,0,0));
		
		//Add text to option6 panel (Exit panel)
		option6Panel.add(back_text);
		
		// The order of these calls sets the order of the rows from top to bottom.
		mPanel.add(option1Panel);
		mPanel.add(option2Panel);
		mPanel.add(option3Panel);
		mPanel.add(option4Panel);
		mPanel.add(option5Panel);
				
		// Added last so the back-to-main-menu row sits at the bottom of the list.
		mPanel.add(option6Panel);
		
		// mPanel becomes the dialog content; no pack call follows, so the window keeps the size
		// Swing gives it when first shown.
		this.add(mPanel);
		
	}
	
	/**
	 * Overload with no argument that shows the dialog; for a modal dialog the call returns only
	 * once it is hidden again.
	 */
	public void setVisible(){
		setVisible(true);
	}
	
	/**
	 * Hides the dialog and then releases its resources, so a later show rebuilds its native
	 * window.
	 */
	public void closeDialog(){
		setVisible(false);
		dispose();
	}
	
	
}
