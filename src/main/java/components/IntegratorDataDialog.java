/*
 * Builds a Swing dialog that collects a name, website and email, taking its label texts and
 * save-button icon paths from the Messages bundle in one of four languages. The constructor
 * creates every component, fills the fields from the class's static name, website and email, and
 * shows the dialog last. Key listeners limit field lengths and filter typed characters. The save
 * button copies the three texts back into those statics and disposes the dialog, so the values
 * outlive it and fill the next instance.
 */
package components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

import utils.Utils;

public class IntegratorDataDialog extends JDialog implements ActionListener{
	
	private static final long serialVersionUID = 2953332465445630973L;
	
	private JPanel mPanel;
	
	private JLabel mTitle1, mTitle2, mTitle3, mTitle4;
	
	private JTextField mText1;
	private JTextField mText2;
	private JTextField mText3;
	
	/**
	 * Static, so the values are shared by all instances: whatever one dialog saves appears in the
	 * next dialog opened.
	 */
	public static String name;
	public static String website;
	public static String email;
	
	private JButton ok, cancel;
	
	private int lang;
	private Locale loc;
	private ResourceBundle mess;
	private JButton savedata;
	
	public IntegratorDataDialog(JFrame owner, boolean modal, int language){
		
		/*******************************************************************
		 * Estableixo l'idioma en funció de la variable passada per paràmetre
		 *******************************************************************/
		super(owner,modal);
		this.lang = language;
		
		// Only codes 0 to 3 set a locale. 0 is Spanish, 1 English, 2 German and 3 French.
		if (this.lang==0){
			loc = new Locale("es","ES");
		}else if (this.lang==1){
			loc = new Locale("en","UK");
		}else if (this.lang==2){
			loc = new Locale("de","DE");
		}else if (this.lang==3){
			loc = new Locale("fr","FR");
		}
		
		// The bundle supplies every visible text here and also the resource paths of both save
		// icons.
		mess = ResourceBundle.getBundle("Messages", loc);
		/*******************************************************************/
		
		
		this.setMinimumSize(new Dimension(280,350));
		this.setResizable(false);
		// Utils computes the screen position from the owner frame, so the dialog opens placed
		// relative to it.
		this.setLocation(Utils.getXPosition(owner), Utils.getYPosition(owner));
		
		this.setBackground(Color.white);
		
		this.mPanel=new JPanel();
		mPanel.setLayout(new BoxLayout(mPanel, BoxLayout.Y_AXIS));
		mPanel.setOpaque(true);
		mPanel.setBackground(Color.white);
		mPanel.setBorder(new EmptyBorder(0,25,0,0));
		
		mTitle1 = new JLabel("");
		mTitle1.setText(mess.getString("INTEGRATORDATA_TITLE"));
		// German (lang 2) gets a 16-point title instead of 18.
		if (this.lang==2){
			mTitle1.setFont(new Font("MS Song",Font.BOLD,16));
		} else{
			mTitle1.setFont(new Font("MS Song",Font.BOLD,18));
		}
		mTitle1.setForeground(new Color(74, 41, 36));
		mTitle1.setBorder(new EmptyBorder(35,0,0,0));
		
		
		mTitle2=new JLabel("");
		mTitle2.setText(mess.getString("INTEGRATORDATA_NAME"));
		mTitle2.setFont(new Font("MS Song",Font.PLAIN,12));
		mTitle2.setForeground(new Color(98, 100, 105));
		mTitle2.setBorder(new EmptyBorder(20,0,0,0));
		
		mText1 = new JTextField(40);
		mText1.setSize(new Dimension(325,20));
        // Capping the maximum at the preferred size stops the Y-axis BoxLayout from stretching the
        // field to the panel's full width.
        mText1.setMaximumSize(mText1.getPreferredSize());
		        
        mText1.addKeyListener(new KeyListener(){
	       	 public void keyPressed(KeyEvent e){}
	       	 public void keyReleased(KeyEvent e){}
	       	 public void keyTyped(final KeyEvent e){
	 			// The length is measured before the typed character is inserted. With 19
	 			// characters the 20th is accepted; with 20, any further typed key is dropped.
	 			if (mText1.getText().length() >= 20 ) // limit to 20 chars
	 				e.consume(); 
	 			char c = e.getKeyChar(); //captura del caracter introducido en el JTextField
	 			// The key is accepted only if it is an ASCII digit (48-57), lowercase (97-122) or
	 			// uppercase (65-90) letter, or a space (32). Backspace (8) and delete (127) typed
	 			// events are also consumed.
	 			if (!((c>=48 && c<=57) || (c>=97 && c<=122) || (c>=65 && c<=90) || c==32 ) || (c==8 || c==127) )
	 			    {
	 				e.consume(); //si no es alfanumerico no lo imprime, se liquida el keyTyped y no se produce el efecto
	 			}   
	 		}
	     });     
		
		
		
		mTitle3 =new JLabel("");
		mTitle3.setText(mess.getString("INTEGRATORDATA_WEBSITE"));
		mTitle3.setFont(new Font("MS Song",Font.PLAIN,12));
		mTitle3.setForeground(new Color(98, 100, 105));
		mTitle3.setBorder(new EmptyBorder(15,0,0,0));
		
		mText2 = new JTextField(40);
		mText2.setSize(new Dimension(325,20));
        mText2.setMaximumSize(mText1.getPreferredSize());
        
        mText2.addKeyListener(new KeyListener(){
	       	 public void keyPressed(KeyEvent e){}
	       	 public void keyReleased(KeyEvent e){}
	       	 public void keyTyped(final KeyEvent e){
	 			// The website and email fields allow up to 35 characters and reject only '<'.
	 			if (mText2.getText().length() >= 35 ) // limit to 35 chars
	 				e.consume(); 
	 			char c = e.getKeyChar(); //captura del caracter introducido en el JTextField
	 			if (c=='<' )
	 			    {
	 				e.consume(); //'<' no se imprime
	 			}   
	 		}
	     });     
        
		
		
	
		mTitle4 =new JLabel("");
		mTitle4.setText(mess.getString("INTEGRATORDATA_EMAIL"));
		mTitle4.setFont(new Font("MS Song",Font.PLAIN,12));
		mTitle4.setForeground(new Color(98, 100, 105));
		mTitle4.setBorder(new EmptyBorder(15,0,0,0));
		
		mText3 = new JTextField(40);
		mText3.setSize(new Dimension(325,20));
        mText3.setMaximumSize(mText1.getPreferredSize());
                       
        mText3.addKeyListener(new KeyListener(){
	       	 public void keyPressed(KeyEvent e){}
	       	 public void keyReleased(KeyEvent e){}
	       	 public void keyTyped(final KeyEvent e){
	 			if (mText3.getText().length() >= 35 ) // limit to 35 chars
	 				e.consume(); 
	 			char c = e.getKeyChar(); //captura del caracter introducido en el JTextField
	 			if (c=='<')
	 			    {
	 				e.consume(); //'<' no se imprime
	 			}   
	 		}
	     });     
        
		
		
		URL url_estado = null;
		// Icon paths are resolved against the InsideControl class's resources. Both images are
		// scaled to 80x25 to match the button's preferred size.
		url_estado = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL"));
		Image img_estado = Toolkit.getDefaultToolkit().getImage(url_estado);
		Image img_estado_red = img_estado.getScaledInstance(80,25,java.awt.Image.SCALE_SMOOTH);
		Icon new_icon = new ImageIcon(img_estado_red);
		
		URL url_estado_on = null;
		url_estado_on = InsideControl.class.getResource(mess.getString("ROOMINFO_ICON_SAVE_SMALL_HOVER"));
		Image img_estado_on = Toolkit.getDefaultToolkit().getImage(url_estado_on);
		Image img_estado_on_red = img_estado_on.getScaledInstance(80,25,java.awt.Image.SCALE_SMOOTH);
		Icon new_icon_on = new ImageIcon(img_estado_on_red);		
		
		savedata = new JButton("");
		savedata.setPreferredSize(new Dimension(80,25));
		savedata.setMaximumSize(savedata.getPreferredSize());
		savedata.setIcon(new_icon);
		// The hover image serves for both the pressed and rollover states, so the button reacts
		// visually with no painted border or fill.
		savedata.setPressedIcon(new_icon_on);
		savedata.setRolloverIcon(new_icon_on);
		savedata.setOpaque(false);
		savedata.setBorderPainted(false);
		savedata.setFocusPainted(false);
		savedata.setContentAreaFilled(false);
		savedata.setBorder(new EmptyBorder(0,0,0,0));
		savedata.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent ae) {
    			System.out.println("Saving data");
				// The results go to the statics rather than to instance fields, so the caller can
				// read them after the dialog has been disposed.
				name = mText1.getText(); 
				website = mText2.getText(); 
				email = mText3.getText();
				System.out.println("DATA STORED_ " + name + website + email );
				setVisible(false);
        		dispose();
    		}
    	});
		
		// This must run after the fields exist. It shows whatever a previous dialog saved.
		mText1.setText(name);
		mText2.setText(website);
		mText3.setText(email);
		
		
		mPanel.add(mTitle1);
		mPanel.add(mTitle2);
		// Each 5-pixel rigid area separates a label from its field, and the final 20-pixel one
		// sets the save button apart.
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText1);
		mPanel.add(mTitle3);
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText2);
		mPanel.add(mTitle4);
		mPanel.add(Box.createRigidArea(new Dimension(0,5)));
		mPanel.add(mText3);
		mPanel.add(Box.createRigidArea(new Dimension(0,20)));
		mPanel.add(savedata);
		
		this.add(mPanel);
		// The dialog is shown only after all components are added. When modal is true, this call
		// blocks the constructor until the dialog is closed.
		this.setVisible(true);
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {}
	
}
