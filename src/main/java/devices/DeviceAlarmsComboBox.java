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
import javax.swing.SwingConstants;
import javax.swing.plaf.metal.MetalComboBoxUI;

import main.InsideControl;

/**
 * This is a class to generate the combobox component which enable to select 
 * different alarm device types.
 */
public class DeviceAlarmsComboBox extends JPanel {
	

	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;

	//String for the combo box devices
	private String[] deviceStrings = {"fire", "flood", "gas", "wind", "presence"};
	//String for the descriptions of the devices (pictograms)	
	private String[] descriptions;
	//The types of the devices from devicedescription
	private int[] types;
	//The type of device
	private int[] devicetype = {38, 39, 40, 41, 42};
	
	
	private JComboBox deviceIcons;
	//Long icons
	private ImageIcon[] imagesLong;
	//Black icon
	private ImageIcon[] imagesBlack;
	//Small icons
	private ImageIcon[] imagesSmaller;

	private Integer[] intArray;
	private DefaultComboBoxModel model;

	/**
	 * Static, so the language of the last instance built applies to all instances.
	 */
	private static int lang=99;

	
	public DeviceAlarmsComboBox (int language) {
		super(new BorderLayout());
		setOpaque(false);
		lang=language;
		// Set before initComboBox adds the combo, so the maximum is the size of the empty panel.
		setMaximumSize(getPreferredSize());
		initComboBox();
	}


	//initialize combo box
	public void initComboBox() {

		imagesLong = new ImageIcon[deviceStrings.length];
		imagesBlack=new ImageIcon[deviceStrings.length];
		imagesSmaller=new ImageIcon[deviceStrings.length];
		intArray = new Integer[deviceStrings.length];
		descriptions = new String[deviceStrings.length];
		types=new int[deviceStrings.length];
		
		for (int i = 0; i < deviceStrings.length; i++) {
			// The model holds indices 0-4 rather than names; the renderer maps each index to its
			// icon and text.
			intArray[i]=new Integer(i);
			descriptions[i]=DeviceDescription.getDeviceDescription(devicetype[i], lang);
			types[i]=devicetype[i];
			// Resource names follow the pattern /icons_devices/<name>long.png and <name>black.png.
			imagesLong[i] = createImageIcon("/icons_devices/" + deviceStrings[i]+"long"+".png");
			imagesSmaller[i] = createSmallerImageIcon("/icons_devices/" + deviceStrings[i]+"long"+".png");
			imagesBlack[i] = createImageIcon("/icons_devices/" + deviceStrings[i]+"black"+".png");
			if (imagesLong[i] != null) {
				// createImageIcon returns null only for a null path, and the path here is never
				// null, so this check always passes.
				imagesBlack[i].setDescription(deviceStrings[i]);
				imagesLong[i].setDescription(deviceStrings[i]);
				imagesSmaller[i].setDescription(deviceStrings[i]);
			}
		}

		model= new DefaultComboBoxModel<Integer>(intArray);

		deviceIcons = new JComboBox<Integer>(model); //Combo box control
		// The Metal UI is used on macOS so the custom renderer and the white background are
		// applied.
		if (System.getProperty ("os.name").equals("Mac OS X")) 
			deviceIcons.setUI( new MetalComboBoxUI());
		deviceIcons.setMaximumRowCount(5);
		deviceIcons.setOpaque(true);
		deviceIcons.setBackground(Color.white);

		//Renderer for the pictograms
		ComboBoxRenderer renderer = new ComboBoxRenderer();

		//Size of each rendered cell
		renderer.setPreferredSize(new Dimension(450, 54));
		//No focus on combo box
		deviceIcons.setFocusable(false);
		//Renderer of pictograms
		deviceIcons.setRenderer(renderer);
		//Fire option selected by default
		deviceIcons.setSelectedIndex(0);
		
		this.add(deviceIcons);
		
		revalidate();
	} //End of method initComboBox()
	
	
	public void selectIcon(String s) {
		int i;
		// There is no break, so if two descriptions matched, the last match would win; no match
		// leaves the selection as it was.
		for (i=0;i<intArray.length;i++) {
			 if (imagesLong[i].getDescription().equals(s))
				 deviceIcons.setSelectedIndex(i);
		}
	} //End of method selectIcon(String s)
	

	
	/**
	 * Method that sets the selected item to the input item.
	 * @param pos to set a new item.
	 */
	public void setItemSelected(int pos) {
		deviceIcons.setSelectedIndex(pos);
	} //End of method setItemSelected(int pos)
	
	/**
	 * Method that returns the combo box widget. 
	 * @return JComboBox to get the combo box.
	 */
	public JComboBox getComboBox() {
		return deviceIcons;
	} //End of method getComboBox()
		
	
	/**
	 * The argument is a combo index from 0 to 4, not a device type.
	 */
	public int getType(int selected) {
		return (types[selected]);
	} //End of method getType(int selected)
	
	
	public int getItemSelectedIndex() {

		return deviceIcons.getSelectedIndex();

	} //End of method getItemSelectedIndex()


	public String getItemName(int pos) {
		return imagesLong[pos].getDescription();
		
	} //End of method getItemName(int pos)
	
	
	//Returns the smaller icon
	public Icon getDeviceIcon(int pos) {
		// The label is only a holder; the icon returned is the same imagesSmaller entry.
		JLabel aux=new JLabel(imagesSmaller[pos]);
		
		return aux.getIcon();
	} //End of method getDeviceIcon(int pos)	
	
	
	public void setIconType(int type) {
		// If the type is not in devicetype, pos stays 99 and the selection is left as it is.
		int pos=99;
		for (int i=0;i<deviceStrings.length;i++){
			if (types[i]==type)
				pos=i;
		}
		if (pos!=99) deviceIcons.setSelectedIndex(pos);
	} //End of setIconType(int type)

		
	public String getDevicePath(int type) {
		// If the type is not found, pos stays 99 and the array lookup throws
		// ArrayIndexOutOfBoundsException.
		int pos=99;
		for (int i=0;i<deviceStrings.length;i++){

			if (types[i]==type)
				pos=i;
		}
		return deviceStrings[pos];
	} //End of method getDevicePath(int type)





	/** Returns an ImageIcon, or null if the path was null. */
	protected ImageIcon createImageIcon(String path) {
		if (path != null) {
			// A missing resource gives a null URL; the path check does not cover that case.
			URL url1=InsideControl.class.getResource(path);
			
			Image img=Toolkit.getDefaultToolkit().getImage(url1);
			// All three icon loaders scale to the same 120x33 size, so the small icon is no
			// smaller than the long one.
			Image imgresized=img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
			
			ImageIcon iconresized=new ImageIcon(imgresized);
			
			return iconresized;
			
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	} //End of protected ImageIcon createImageIcon(String path)

	
	protected ImageIcon createIconsImage(String path) {
		if (path != null) {
			URL url1=InsideControl.class.getResource(path);
			
			Image img=Toolkit.getDefaultToolkit().getImage(url1);
			Image imgresized=img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
			
			ImageIcon iconresized=new ImageIcon(imgresized);
			
			return iconresized;
			
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	} //End of protected ImageIcon createIconsImage(String path)
	

	protected ImageIcon createSmallerImageIcon(String path) {
		if (path != null) {
			URL url1=InsideControl.class.getResource(path);
			
			Image img=Toolkit.getDefaultToolkit().getImage(url1);
			Image imgresized=img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
			
			ImageIcon iconresized=new ImageIcon(imgresized);
			
			return iconresized;
			
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	} //End of protected ImageIcon createSmallerImageIcon(String path)
	
	
	// This class is needed to generate the icons in the combo box	
	class ComboBoxRenderer extends JLabel implements ListCellRenderer {

		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

		public ComboBoxRenderer() {
			setOpaque(false);
			setHorizontalAlignment(SwingConstants.LEFT);
			setVerticalAlignment(SwingConstants.CENTER);
		} //End of ComboBoxRenderer() method


		//This is the only method defined by ListCellRenderer.  We just reconfigure the Jlabel each time it's called.
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// The value is an index from the model, not a device type.
			int selectedIndex = ((Integer) value).intValue();

			//Setting the right icons and strings if selected or not
			ImageIcon icon = imagesLong[selectedIndex];
			// Selected rows get the black icon, the others the long one.
			ImageIcon iconBlack =imagesBlack[selectedIndex];
			String device = descriptions[selectedIndex];
			if (isSelected) {
				setIcon(iconBlack);
			} else {
				setIcon(icon);
			}

			// Text is set only when an icon exists, so a cell with a null icon keeps the text from
			// the cell drawn before it.
			if (icon != null) {
				setText(device);
				setFont(list.getFont());
			}

			return this;
		} //End of getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) method


		/**
		 * The italic font is derived once from the first font passed in and is reused after that.
		 */
		protected void setUhOhText(String uhOhText, Font normalFont) {
			if (uhOhFont == null) {
				uhOhFont = normalFont.deriveFont(Font.ITALIC);
			}
			setFont(uhOhFont);
			setText(uhOhText);
		} //End of protected void setUhOhText(String uhOhText, Font normalFont)
	} //End of class ComboBoxRenderer

} //End of class DeviceAlarmsComboBox
