/*
 * Shows a Swing combo box limited to four blind device kinds, each drawn as an icon and a
 * localized description. The parallel arrays deviceblinds and stringblinds tie each position to a
 * type code and a resource base name. initComboBox builds the icons, descriptions and types for
 * each position and puts the positions themselves into the model as Integer values. The inner
 * renderer maps each Integer back to the arrays, while setIconType, selectIcon and getType
 * translate between type codes, names and positions.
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

public class DeviceBlindsComboBox extends JPanel  {

	private static final long serialVersionUID = 1L;
	
	JComboBox deviceIcons;
	
	private ImageIcon imagesLong[];
	private ImageIcon imagesBlack[];
	private ImageIcon imagesSmaller[];
	
	/**
	 * Type codes by position; for example position 1 ("blindvenetian") is type 5. This array must
	 * stay in step with stringblinds, whose length drives initComboBox.
	 */
	int[] deviceblinds = {6,5,4,33};
	String[] stringblinds = {"blindupreg","blindvenetian","blindupdown","blindisg"};
	
	private String descriptions[];
	private int types[];
	private Integer intArray[];
	/**
	 * Static and shared by all instances; it stays 99 until a constructor assigns a language
	 * before initComboBox reads it.
	 */
	private static int lang = 99;
	private DefaultComboBoxModel model;
	
	
    public DeviceBlindsComboBox(int language) {
    	super(new BorderLayout());
    	this.setOpaque(false);
   	    lang = language;
   	    // The maximum size comes from the preferred size measured before the combo box is added.
   	    this.setMaximumSize( this.getPreferredSize() );
   	    initComboBox();
    }
 
    public void initComboBox() {
    	imagesLong = new ImageIcon[stringblinds.length];
    	imagesBlack = new ImageIcon[stringblinds.length];
    	imagesSmaller = new ImageIcon[stringblinds.length];
    	intArray = new Integer[stringblinds.length];
    	descriptions = new String[stringblinds.length];
    	types = new int[stringblinds.length];

        // For each blind, fetch its localized description by type code, then load the long and
        // black PNGs; the smaller icon reuses the long PNG.
        for (int i = 0; i < stringblinds.length; i++) {
            intArray[i] = new Integer(i);
            descriptions[i] = DeviceDescription.getDeviceDescription(deviceblinds[i],lang);
            types[i] = deviceblinds[i];

            imagesLong[i] = createImageIcon("/icons_devices/"+stringblinds[i]+"long.png");
            imagesSmaller[i] = createSmallerImageIcon("/icons_devices/"+stringblinds[i]+"long.png");
            imagesBlack[i]= createImageIcon("/icons_devices/"+stringblinds[i]+"black.png");
            // Descriptions are set to the base name, which selectIcon matches and getItemName
            // returns.
            if (imagesLong[i] != null) {  //image found

            	imagesBlack[i].setDescription(stringblinds[i]);  
				imagesLong[i].setDescription(stringblinds[i]);
				imagesSmaller[i].setDescription(stringblinds[i]); 

            } 
        }
        
        // No explicit selection is made here; a DefaultComboBoxModel built from a non-empty array
        // starts with its first item selected.
        model = new DefaultComboBoxModel(intArray);
        deviceIcons = new JComboBox(model);
    	
        // Only on this exact os.name value, the Metal combo UI replaces the platform look.
        if (System.getProperty("os.name").equals("Mac OS X")) {
        	deviceIcons.setUI(new MetalComboBoxUI());
        }
 
        deviceIcons.setMaximumRowCount(5);
        deviceIcons.setOpaque(true);
        deviceIcons.setBackground(Color.white);
 
        ComboBoxRenderer renderer = new ComboBoxRenderer();
        // Cells render at 450 by 54 pixels, with at most five rows visible before scrolling.
        renderer.setPreferredSize(new Dimension(450, 54));
        deviceIcons.setFocusable(false);
        deviceIcons.setRenderer(renderer); 

        this.add(deviceIcons);
        this.revalidate();	     
    } 
    
    /**
     * An unknown type leaves pos at 99, and the selection as it is.
     */
    public void setIconType(int type) {
		// Bounded by deviceblinds.length but reads types, which holds the same codes; for example
		// type 33 selects position 3.
		int pos=99;
		for (int i=0; i<deviceblinds.length; i++) {
			if (types[i]==type) {
				pos = i;
			}
		}
		if (pos!=99) deviceIcons.setSelectedIndex(pos);
	}
    public void setItemSelected(int pos) {
    	deviceIcons.setSelectedIndex(pos);	
    }
    
    /**
     * For example, "blindupdown" selects position 2; the last match wins, and an unknown name
     * leaves the selection unchanged.
     */
    public void selectIcon(String description) {

    	for (int i=0; i < intArray.length; i++) {
    		if ((imagesLong[i]).getDescription().equals(description)) {
    			deviceIcons.setSelectedIndex(i);	
    		}	    			
    	}
    }
    
    public JComboBox getComboBox() {
    	return this.deviceIcons;
    }
   
    /**
     * Translates a position, such as getItemSelectedIndex returns, into its type code;
     * out-of-range positions throw ArrayIndexOutOfBoundsException.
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
	 * Returns the smaller icon at that position; the label only passes it through.
	 */
	public Icon getDeviceIcon(int pos) {
		JLabel aux = new JLabel(imagesSmaller[pos]);
		return aux.getIcon();
	}

	
    /**
     * Resolves the path against InsideControl's classpath resources and scales the image smoothly
     * to 120 by 33 pixels; the else branch handles only a null path.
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
        	java.awt.Image imgresized = img.getScaledInstance(120,33 ,java.awt.Image.SCALE_SMOOTH);
        	ImageIcon iconresized = new ImageIcon(imgresized);
        	return iconresized;
        	
    		
        } else { 
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * Produces the same 120 by 33 size as createImageIcon.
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
     * A single label is reused to draw every cell, showing the blind's icon and description.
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
 
        	// The model value is the position, so it indexes the icon and description arrays
        	// directly.
        	int selectedIndex = ((Integer)value).intValue();
        	ImageIcon icon = imagesLong[selectedIndex];
        	// Uses the black icon for the selected state.
        	ImageIcon iconBlack = imagesBlack[selectedIndex];
        	String device = descriptions[selectedIndex];
        	
        	if (isSelected) {
        		setIcon(iconBlack);
        	}
        	else {
            	setIcon(icon);
        	}

            // Text and font are updated only when a long icon exists; otherwise the label keeps
            // its previous text.
            if (icon != null  ) {
                setText(device);
                setFont(list.getFont());
            } 

            return this;
        }
 
        /**
         * Derives an italic font once from the given font, caches it, and shows the text in it.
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
