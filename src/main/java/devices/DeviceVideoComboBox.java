/*
 * Offers a combo box of four fixed video device kinds, held in parallel arrays where position i
 * pairs the type code devicevideo[i] with the image base name stringvideo[i]. initComboBox builds,
 * for each position, two icons and a localized description, and the model holds only the Integer
 * indices 0 to 3. The inner renderer turns each index back into its icon and text. Callers can
 * select an entry by type code, by base name or by index, and can read its type, name or icon back
 * by index.
 */
package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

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

public class DeviceVideoComboBox extends JPanel{
	private static final long serialVersionUID = 1L;
	JComboBox deviceIcons;
	private ImageIcon[] imagesLong;
	private ImageIcon[] imagesBlack;
	private ImageIcon[] imagesSmaller;
	private String[] descriptions;
	private int[] types;
	private Integer[] intArray;
    /**
     * Static, so each new instance replaces the language used by every instance for later
     * description lookups.
     */
    private static int lang = 99;
	private DefaultComboBoxModel comboModel;
	
	/**
	 * Must have the same length and order as stringvideo: entry i of both arrays describes the
	 * same device.
	 */
	private int[] devicevideo = { 50, 51, 53, 70 };
	
	private String[] stringvideo = {"cameraptz","camera","pelco1", "hikvision"};
	
	public DeviceVideoComboBox(int language){
		super(new BorderLayout());
		setOpaque(false);
		lang = language;
		setMaximumSize(getPreferredSize());
		initComboBox();
	}

	public void initComboBox(){
		
		imagesLong = new ImageIcon[stringvideo.length];
	    imagesBlack = new ImageIcon[stringvideo.length];
		imagesSmaller = new ImageIcon[stringvideo.length];
		intArray = new Integer[stringvideo.length];
		descriptions = new String[stringvideo.length];
		types = new int[stringvideo.length];
		
		//Load the pictures.
		for (int i = 0; i < stringvideo.length; i++) {
			// The model stores indices rather than icons; the renderer casts each value back to
			// Integer to index the arrays.
			intArray[i] = new Integer(i);
			descriptions[i] = DeviceDescription.getDeviceDescription(devicevideo[i], lang);
			types[i] = devicevideo[i];
			// The long and the smaller icon are both read from the same "long.png" file and are
			// both scaled to 120x33.
			imagesLong[i] = createImageIcon("/icons_devices/" + stringvideo[i] + "long.png");
			imagesSmaller[i] = createSmallerImageIcon("/icons_devices/" + stringvideo[i] + "long.png");
			imagesBlack[i] = createImageIcon("/icons_devices/" + stringvideo[i] + "black.png");
			// The path is never null here, so createImageIcon returns an icon and the descriptions
			// are always set; the base name stored as the description is what selectIcon and
			// getItemName match and return.
			if (imagesLong[i] != null) {
				imagesBlack[i].setDescription(stringvideo[i]);
				imagesLong[i].setDescription(stringvideo[i]);
				imagesSmaller[i].setDescription(stringvideo[i]);
			}
		}
		    
		comboModel = new DefaultComboBoxModel(intArray);
		deviceIcons = new JComboBox(comboModel);
		
	    
         //OS X UI CUSTOM COMBOBOX
        if(System.getProperty("os.name").equals("Mac OS X")) {
        	// On macOS the Metal look is forced for this combo box instead of the platform look.
        	deviceIcons.setUI(new MetalComboBoxUI());
        }
        
		// A limit of five rows is above the four entries, so the whole list opens without
		// scrolling.
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);
		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// The renderer's preferred size sets each row to 54 px high.
		renderer.setPreferredSize(new Dimension(450, 54));
		deviceIcons.setFocusable(false);
		deviceIcons.setRenderer(renderer);
		deviceIcons.setSelectedIndex(0);
		add(deviceIcons);
		
		revalidate();
	}
	
	/**
	 * pos keeps the last matching index. If no type matches, it stays 99, which is outside the
	 * four entries, and the selection is left as it is.
	 */
	public void setIconType(int type){
		int pos = 99;
		for(int i = 0; i< devicevideo.length;i++){
			if(types[i]==type){
				pos = i;
			}
		}
		if (pos!=99) deviceIcons.setSelectedIndex(pos);
	}
	
	public void setItemSelected(int pos){
		deviceIcons.setSelectedIndex(pos);
	}
	
	/**
	 * Compares s with each entry's base name; with no match the selection stays unchanged.
	 */
	public void selectIcon(String s) {
		for (int i = 0;i<intArray.length;i++) {
			if (imagesLong[i].getDescription().equals(s)){
			    deviceIcons.setSelectedIndex(i);
			}
		}
	}
	
	public JComboBox getComboBox(){
		return deviceIcons;
	}
	
	/**
	 * getItemSelectedIndex returns -1 when nothing is selected, and passing that value here throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public int getType(int selected){
	    return types[selected];	    
	}
	
	public int getItemSelectedIndex(){
	    return deviceIcons.getSelectedIndex();
	}
	
	public String getItemName(int pos){
	    return imagesLong[pos].getDescription();
	}
	
	/**
	 * The label only wraps the icon, so the same smaller ImageIcon object is returned.
	 */
	public Icon getDeviceIcon(int pos){
		JLabel aux = new JLabel(imagesSmaller[pos]);
		return aux.getIcon();
	}
	
	protected ImageIcon createImageIcon(String path) {
	    if (path != null) {
	        // Resolved against InsideControl's class loader; the leading slash in the paths built
	        // above searches from the classpath root.
	        URL url1 = InsideControl.class.getResource(path);
	        Image img = Toolkit.getDefaultToolkit().getImage(url1);
	        Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
	        ImageIcon iconresized = new ImageIcon(imgresized);
	        return iconresized;
	    } else {
	        System.err.println("Couldn't find file: " + path);
	        return null;
	    }
	}
	/**
	 * Same loading and 120x33 scaling as createImageIcon.
	 */
	protected ImageIcon createIconsImage(String path) {
	    if (path != null) {
	        URL url1 = InsideControl.class.getResource(path);
	        Image img = Toolkit.getDefaultToolkit().getImage(url1);
	        Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
	        ImageIcon iconresized = new ImageIcon(imgresized);
	        return iconresized;
	    } else {
	        System.err.println("Couldn't find file: " + path);
	        return null;
	    }
	}
	/** Returns an ImageIcon, or null if the path is null. */
	protected ImageIcon createSmallerImageIcon(String path) {
	    if (path != null) {
	        URL url1 = InsideControl.class.getResource(path);
	        Image img = Toolkit.getDefaultToolkit().getImage(url1);
	        Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH);
	        ImageIcon iconresized = new ImageIcon(imgresized);
	        return iconresized;
	    } else {
	        System.err.println("Couldn't find file: " + path);
	        return null;
	    }
	}

	//Renderer for comboBoxes
	class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

		public ComboBoxRenderer() {
			setOpaque(false);
			setHorizontalAlignment(LEFT);
			setVerticalAlignment(CENTER);	
		}
		@Override
		public Component getListCellRendererComponent(
				JList list,
				Object value, 
				int index,
				boolean isSelected,
				boolean cellHasFocus) {

			int selectedIndex = ((Integer)value).intValue();
			
			ImageIcon icon = imagesLong[selectedIndex];
			ImageIcon iconBlack = imagesBlack[selectedIndex];
			String device = descriptions[selectedIndex];
									
			// Unselected rows show the long icon; the selected or highlighted row shows the
			// "black" variant of the same device.
			if (!isSelected) {
				setIcon(icon);
			} else {
				setIcon(iconBlack);
			}
			// Text and font are set only when an icon exists; they reset the font to the list's
			// own font.
			if (icon != null) {
				setText(device);
				//Return font to original (normal) font
				setFont(list.getFont());
			} 
			return this;
	    }
		
		protected void setUhOhText(String uhOhText, Font normalFont) {
			// The italic font is derived once from the first normalFont given; later calls reuse
			// it.
			if (uhOhFont == null) { //lazily create this font
				uhOhFont = normalFont.deriveFont(Font.ITALIC);
			}
			setFont(uhOhFont);
			setText(uhOhText);
		}
	}
		
}
