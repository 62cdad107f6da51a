/*
 * Shows a Swing combo box for picking a device kind from a fixed catalogue, with each entry drawn
 * as an icon and a localized description. Two parallel arrays tie each position to a resource base
 * name and a numeric type code. initComboBox builds the icons, descriptions and types for every
 * position and fills the model with the positions themselves as Integer values. The inner renderer
 * turns each Integer back into the icon and text at that position, so every lookup by position,
 * type code or name depends on these arrays staying aligned.
 */
package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.metal.MetalComboBoxUI;

import main.InsideControl;

public class DeviceAllComboBox extends JPanel  {

	private static final long serialVersionUID = 1L;

	/**
	 * Resource base names, where entry i pairs with devicetype[i]; each name builds icon paths
	 * such as /icons_devices/dimmerlong.png and also becomes the icon description that selectIcon
	 * and getItemName work with.
	 */
	String[] deviceStrings = {"onoff","onoffupdate","switchnofb","light","lightupdate",  //5
							  "dimmer","rgb","blindupdown","blindvenetian","blindupreg",//10
							  "blindisg","scene","scenebyte","slider25","slider26",     //15
							  "slider27","slider28","percentind","icondisplay","textdisplay",//20
							  "dtp7","dtp8","dtp9","dtp12","dtp13","dtp14",             //26
							 "writetemp","writetemp1degree","acknxnew","acintesisdtp","acintesis", //31
							 "hotcold","fanslider13","fanslider14","fanslider15","fancoil",//36
							 "vaneslider","fire","flood","gas","wind",                             //41
                             "presence","cameraptz","camera","pelco1","hikvision"};            //46
	                         
	/**
	 * Type codes by position; for example position 5 ("dimmer") carries type 2. Both arrays must
	 * keep the same length and order, because initComboBox walks deviceStrings.length and reads
	 * devicetype at the same index.
	 */
	int[] devicetype = {20,32,60,1,44,2,3,4,5,6,33,7,8,25,26,27,28,61,67,62,63,68,64,65,69,66,10,46,12,16,17,23,13,14,15,
			            48,18,38,39,40,41,42,50,51,53,70};//46
	
	private JComboBox deviceIcons;
	/**
	 * Per-position icons: the long icon is drawn in unselected cells, the black one for the
	 * selected cell, and the smaller one is handed out by getDeviceIcon.
	 */
	private ImageIcon imagesLong[];
	private ImageIcon imagesBlack[];
	private ImageIcon imagesSmaller[];
	private String descriptions[];
	private int types[];
	/**
	 * Model items are just their own positions, so the renderer and getItemSelectedIndex deal in
	 * indexes into the parallel arrays.
	 */
	private Integer intArray[];
	/**
	 * Static, so it is shared by every instance; it stays 99 until a constructor assigns the
	 * caller's language, and it is read only while descriptions are built.
	 */
	private static int lang = 99;
	private DefaultComboBoxModel model;
	
    public DeviceAllComboBox(int language) {
    	super(new BorderLayout());
    	this.setOpaque(false);
   	    lang = language; 
   	    
   	 // The maximum size is taken from the preferred size measured before the combo box is added to
   	 // the panel.
   	 this.setMaximumSize( this.getPreferredSize() );
   	    
        initComboBox();
    }
 
    public void initComboBox()  {
    	imagesLong = new ImageIcon[deviceStrings.length];
    	imagesBlack = new ImageIcon[deviceStrings.length];
    	imagesSmaller = new ImageIcon[deviceStrings.length];
    	intArray = new Integer[deviceStrings.length];
    	descriptions = new String[deviceStrings.length];
    	types = new int[deviceStrings.length];
    	
        // For each position, fetch the localized description for its type code and load the long
        // and black PNGs; the smaller icon is read from the same long PNG.
        for (int i = 0; i < deviceStrings.length; i++) {
            intArray[i] = new Integer(i);
            descriptions[i] = DeviceDescription.getDeviceDescription(devicetype[i],lang);
            types[i] = devicetype[i];
           
            imagesLong[i] = createImageIcon("/icons_devices/"+deviceStrings[i]+"long.png");
            imagesSmaller[i] = createSmallerImageIcon("/icons_devices/"+deviceStrings[i]+"long.png");
            imagesBlack[i]= createImageIcon("/icons_devices/"+deviceStrings[i]+"black.png");
            // Each icon's description is set to the resource base name, which selectIcon compares
            // and getItemName returns.
            if (imagesLong[i] != null) {  //image found
            	imagesBlack[i].setDescription(deviceStrings[i]);
				imagesLong[i].setDescription(deviceStrings[i]);
				imagesSmaller[i].setDescription(deviceStrings[i]);
            } 
        }
        
        model = new DefaultComboBoxModel(intArray);
        deviceIcons = new JComboBox(model);
    	
        // Only on this exact os.name value, the platform combo look is replaced by the Metal UI.
        if (System.getProperty("os.name").equals("Mac OS X")) {
        	deviceIcons.setUI(new MetalComboBoxUI());
        }
 
        // Five rows show in the popup before it scrolls.
        deviceIcons.setMaximumRowCount(5);
        deviceIcons.setOpaque(true);
        deviceIcons.setBackground(Color.white);
 
        ComboBoxRenderer renderer = new ComboBoxRenderer();
        // Every cell is rendered at 440 by 54 pixels.
        renderer.setPreferredSize(new Dimension(440, 54));
        deviceIcons.setFocusable(false);
        deviceIcons.setRenderer(renderer); 
        deviceIcons.setSelectedIndex(0);
        this.add(deviceIcons);
        this.revalidate();	     
    } 
    
    /**
     * Selects by resource base name; for example "rgb" selects position 6. Each matching position
     * is selected in turn, so the last match stays, and an unknown name changes nothing.
     */
    public void selectIcon(String description) {

    	for (int i=0; i < intArray.length; i++) {
    		if ((imagesLong[i]).getDescription().equals(description)) {
    			deviceIcons.setSelectedIndex(i);	
    		}	    			
    	}
    } 
    
    public void setItemSelected(int pos) {
    	deviceIcons.setSelectedIndex(pos);	
    }
    public JComboBox getComboBox() {
    	return this.deviceIcons;
    }
    
    /**
     * Maps a position, such as the one from getItemSelectedIndex, to its type code; a position
     * outside the arrays throws ArrayIndexOutOfBoundsException.
     */
    public int getType(int selected) {
    	return types[selected];
    }
    
	public int getItemSelectedIndex() {
    	return (deviceIcons.getSelectedIndex());
    }
	
	public String getItemName(int pos) {
        return imagesLong[pos].getDescription();
    }
	
	/**
	 * Returns the smaller icon stored at that position; the temporary label only passes it
	 * through.
	 */
	public Icon getDeviceIcon(int pos) {
		JLabel aux = new JLabel(imagesSmaller[pos]);
		return aux.getIcon();
	}
	
	/**
	 * Reverse lookup from type code to position that keeps the last match and returns 99 when none
	 * is found; for example type 2 gives 5.
	 */
	public int getPosition(int type) {
		int pos=99;
		for (int i=0; i<devicetype.length; i++) {
			if (type==devicetype[i]) {
				pos = i;
			}
		}
		return pos;
    }
	
	/**
	 * An unknown type leaves the selection as it is.
	 */
	public void setIconType(int type) {
		// Scans types, which initComboBox copied from devicetype, so it finds the same positions
		// as getPosition.
		int pos=99;
		for (int i=0; i<deviceStrings.length; i++) {
			if (types[i]==type) {
				pos = i;
			}
		}
		if (pos!=99) deviceIcons.setSelectedIndex(pos);
	}
	
	
	/**
	 * Maps a type code to its resource base name, e.g. type 3 gives "rgb"; an unknown type leaves
	 * pos at 99, and the array access then throws ArrayIndexOutOfBoundsException.
	 */
	public String getDevicePath(int type) {
		int pos=99;
		for (int i=0; i<deviceStrings.length; i++) {
			if (types[i]==type) {
				pos = i;
			}
		}
		return deviceStrings[pos];
	}
	
	
    /**
     * Loads a classpath resource relative to InsideControl and scales it to 120 by 33 pixels with
     * smooth scaling; the else branch reacts only to a null path.
     */
    protected ImageIcon createImageIcon(String path) {
    	if (path != null) {
    		
    		java.net.URL url1=InsideControl.class.getResource(path);
        	java.awt.Image img = Toolkit.getDefaultToolkit().getImage(url1);
        	java.awt.Image imgresized = img.getScaledInstance(120, 33 ,java.awt.Image.SCALE_SMOOTH);
        	ImageIcon iconresized = new ImageIcon(imgresized);
        	return iconresized;
    		
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }	
    
    /**
     * Same loading and 120 by 33 scaling as createImageIcon.
     */
    protected ImageIcon createIconsImage(String path){
		 
	       
        if (path != null) {
    		java.net.URL url1=InsideControl.class.getResource(path);
        	java.awt.Image img = Toolkit.getDefaultToolkit().getImage(url1);
        	java.awt.Image imgresized = img.getScaledInstance(120, 33 ,java.awt.Image.SCALE_SMOOTH);
        	ImageIcon iconresized = new ImageIcon(imgresized);
        	return iconresized;
        } else { 
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * Uses the same 120 by 33 size as createImageIcon.
     */
    protected ImageIcon createSmallerImageIcon(String path) {
        if (path != null) {
       
        	java.net.URL url1=InsideControl.class.getResource(path);
        	java.awt.Image img = Toolkit.getDefaultToolkit().getImage(url1);
        	java.awt.Image imgresized = img.getScaledInstance(120, 33 ,java.awt.Image.SCALE_SMOOTH);
        	ImageIcon iconresized = new ImageIcon(imgresized);
        	
        	return iconresized;

        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * One label instance is reused for every cell, and it is reconfigured on each call.
     */
    class ComboBoxRenderer extends JLabel implements ListCellRenderer {

		private static final long serialVersionUID = 1L;

		private Font uhOhFont;
        
        public ComboBoxRenderer() {
        	
        	setOpaque(false);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
            
        }
 
        public Component getListCellRendererComponent(
          JList list,
          Object value,
          int index,
          boolean isSelected,
          boolean cellHasFocus) {
 
        	// The value is the Integer position placed in the model, so it indexes the parallel
        	// arrays directly.
        	int selectedIndex = ((Integer)value).intValue();
        	ImageIcon icon = imagesLong[selectedIndex];
        	// The selected state uses the black icon, the unselected one the long icon.
        	ImageIcon iconBlack = imagesBlack[selectedIndex];
        	String device = descriptions[selectedIndex];
        	
        	if (isSelected) {
        		setIcon(iconBlack);
        	}
        	else {
            	setIcon(icon);
        	}

            // Text and font change only when a long icon exists; otherwise the reused label keeps
            // the text from the cell it drew before.
            if (icon != null) {
                setText(device);
                setFont(list.getFont());
            } 

            return this;
        }
 
        /**
         * Shows the text in an italic form of the given font; the italic font is derived on the
         * first call and cached for later calls.
         */
        protected void setUhOhText(String uhOhText, Font normalFont) {
            if (uhOhFont == null) {
                uhOhFont = normalFont.deriveFont(Font.ITALIC);
            }
            setFont(uhOhFont);
            setText(uhOhText);
        }
    }
}
