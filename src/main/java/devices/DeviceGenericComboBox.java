/*
 * Builds a Swing panel holding a combo box of twelve fixed device types, each shown as an icon
 * plus its localized long description. The parallel arrays devicegeneric and stringgeneric define
 * the entries, and initComboBox turns them into per-index icons, descriptions and type codes. The
 * combo model holds only the Integer indexes 0..11, which ComboBoxRenderer maps back to those
 * arrays when drawing rows. Callers select by type code, icon name or index, then read the
 * selected index back to get its type, name or preview icon.
 */
package devices;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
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

public class DeviceGenericComboBox extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Type codes offered in the combo. Position i pairs with stringgeneric[i] and is the index
	 * stored in the model, so both arrays must keep the same length and order.
	 */
	int devicegeneric[]={20,32,60,1,44,7,8,25,26,27,28,51};
	String stringgeneric[]={"onoff","onoffupdate","switchnofb","light","lightupdate","scene","scenebyte","slider25","slider26","slider27","slider28","camera"};		//Icon names, same order as devicegeneric
	  

	  private JComboBox deviceIcons;
      private ImageIcon images[];
      private ImageIcon imagesBlack[];
      private ImageIcon imagesPreview[];
      private String descriptions[];
      private int[] types; 
      private Integer[] intArray;
      
      /**
       * Static, so it holds the last language passed to any constructor. Descriptions already
       * built keep the language they were built with.
       */
      private static int lang=99;    //Language selected
      
      private DefaultComboBoxModel model;

	  public DeviceGenericComboBox(int language) {
		
		 super(new BorderLayout());
		 setOpaque(false); 
	     lang=language;
	 	 // Taken while the panel is still empty, before initComboBox adds the combo box.
	 	 setMaximumSize(getPreferredSize());
	 	 
	 	 initComboBox();  	    
	  }
	  
	  /**
	   * Builds the arrays from devicegeneric and stringgeneric, then the combo box. For index 3,
	   * the type is 1, the description comes from getDeviceDescription(1, lang), and the icons
	   * load from /icons_devices/lightlong.png and /icons_devices/lightblack.png.
	   */
	  public void initComboBox(){
		  
	        images = new ImageIcon[stringgeneric.length];
	        imagesBlack = new ImageIcon[stringgeneric.length];
	        imagesPreview = new ImageIcon[stringgeneric.length];
	        intArray = new Integer[stringgeneric.length];
	        descriptions = new String[stringgeneric.length];
	        types= new int[stringgeneric.length];

	        for (int i = 0; i < stringgeneric.length; i++) {
	            intArray[i] = new Integer(i);
	            descriptions[i] = DeviceDescription.getDeviceDescription(devicegeneric[i],lang); 
	            types[i]=devicegeneric[i];
	            // The long.png image is shown for unselected rows and is also loaded as the
	            // preview, while black.png is used for the highlighted row.
	            images[i]=createImageIcon("/icons_devices/"+stringgeneric[i]+"long.png");
	            imagesPreview[i]=createSmallerImageIcon("/icons_devices/"+stringgeneric[i]+"long.png");
	            imagesBlack[i]=createImageIcon("/icons_devices/"+stringgeneric[i]+"black.png");
	            
	            // Each icon gets its stringgeneric name as its description. selectIcon and
	            // getItemName read the name back from images, so it must be set there.
	            if (images[i] != null) {
	            	imagesBlack[i].setDescription(stringgeneric[i]);
	              	images[i].setDescription(stringgeneric[i]);
	              	imagesPreview[i].setDescription(stringgeneric[i]);	              	
	            }
	        }
	        
	        
	        
	        // The model holds indexes rather than descriptions, so each item is an Integer that
	        // the renderer resolves. DefaultComboBoxModel preselects index 0.
	        model = new DefaultComboBoxModel(intArray);
	    	deviceIcons = new JComboBox(model);
	    	
	    	if(System.getProperty("os.name").equals("Mac OS X")){
				deviceIcons.setUI(new MetalComboBoxUI());
			}
		        
	        // There are 12 entries but only 5 visible rows, so the popup scrolls.
	        deviceIcons.setMaximumRowCount(5);
	        deviceIcons.setOpaque(true);
	        deviceIcons.setBackground(Color.white);
		
	        ComboBoxRenderer renderer = new ComboBoxRenderer();
	        // Gives every row a size of 450x54, larger than the 120x33 icons.
	        renderer.setPreferredSize(new Dimension(450, 54));
	        deviceIcons.setFocusable(false);
	        deviceIcons.setRenderer(renderer);
	
	        add(deviceIcons);
	    
	        revalidate();
	    }
	  
	  	  
	    /**
	     * If the type appears more than once, the last match wins. A type not in devicegeneric
	     * leaves the selection as it is.
	     */
	    public void setIconType(int type){
	 	   int pos=99;
	 	   
	 	   for (int i=0;i<devicegeneric.length;i++){
	 		   if (types[i]==type) pos=i;
	 	   }
	 	   // 99 marks "no match" and cannot collide with a real index, because the arrays hold 12
	 	   // entries.
	 	   if (pos!=99) deviceIcons.setSelectedIndex(pos);
	    }
	    
	    public void setItemSelected(int pos){
		   // JComboBox throws IllegalArgumentException for values outside -1..11.
		   deviceIcons.setSelectedIndex(pos);
	    }
	    
		/**
		 * Matches against the stringgeneric names stored as icon descriptions, so "scene" selects
		 * index 5. An unknown name leaves the selection unchanged.
		 */
		public void selectIcon(String iconName){
			for (int i = 0; i < intArray.length; i++) {
	    		if (images[i].getDescription().equals(iconName))
	        		deviceIcons.setSelectedIndex(i);
			}
		}
	    
		public JComboBox getComboBox(){
			return deviceIcons;
		}
		
		/**
		 * selected is a position in the combo, not a type code. Passing -1 (nothing selected)
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public int getType(int selected){
			return types[selected];
		}
		
		public int getItemSelectedIndex(){
			return deviceIcons.getSelectedIndex();
		}
		
		public String getItemName(int pos){
			return images[pos].getDescription();
		}
		
	    /**
	     * Returns the preview icon at pos. Wrapping it in a JLabel and reading it back yields the
	     * same ImageIcon object.
	     */
	    public Icon getDeviceIcon(int pos){
	    	JLabel aux = new JLabel(imagesPreview[pos]);
	    	return aux.getIcon();
	    }
	  
	  
	    class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		  private static final long serialVersionUID = 1L;
		  private Font uhOhFont;

		     public ComboBoxRenderer() {
		         setOpaque(false);
		         setHorizontalAlignment(LEFT);
		         setVerticalAlignment(CENTER);
		     }
		
		     public Component getListCellRendererComponent(JList list, Object value,
		        		int index, boolean isSelected,
		                                                    boolean cellHasFocus) {
		      	
		    	 // value is the Integer index from the model, and it selects this row's normal
		    	 // icon, highlighted icon and text.
		    	 int selectedIndex = ((Integer)value).intValue();
		     
		         ImageIcon icon = images[selectedIndex];
		         ImageIcon iconBlack = imagesBlack[selectedIndex];
		         String device = descriptions[selectedIndex];
		         
		         if (!isSelected){
		        	 setIcon(icon);
		         }else{
		        	 setIcon(iconBlack);
		         }   
		         
		         // The same label is reused for every row, and text and font are updated only when
		         // an icon is present.
		         if (icon != null) {
		             setText(device);
		             setFont(list.getFont());
		         } 

		         return this;
		        }
		      
		        /**
		         * Derives an italic form of the first font it is given, then reuses that cached
		         * font on later calls.
		         */
		        protected void setUhOhText(String uhOhText, Font normalFont) {
		            if (uhOhFont == null) {
		                uhOhFont = normalFont.deriveFont(Font.ITALIC);
		            }
		            setFont(uhOhFont);
		            setText(uhOhText);
		        }
		    }
		  	
	  
	    
	    /**
	     * Resolves the absolute classpath path through InsideControl and scales the image smoothly
	     * to 120x33. The ImageIcon constructor waits for the scaled image to load.
	     */
	    protected ImageIcon createImageIcon(String path) {
			if (path != null) {
				
				java.net.URL url1 = InsideControl.class.getResource(path);
				Image img = Toolkit.getDefaultToolkit().getImage(url1);
				Image imgresized = img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
				ImageIcon iconresized = new ImageIcon(imgresized);
				return iconresized;
			}
			else{
				System.err.println("Couldn't find file: " + path);
				return null;
			}
		}
	    
	    /**
	     * Same loading and 120x33 scaling as createImageIcon.
	     */
	    protected ImageIcon createIconsImage(String path) {
			if (path != null) {
				
				java.net.URL url1 = InsideControl.class.getResource(path);
				Image img = Toolkit.getDefaultToolkit().getImage(url1);
				Image imgresized = img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
				ImageIcon iconresized = new ImageIcon(imgresized);
				return iconresized;
			}
			else{
				System.err.println("Couldn't find file: " + path);
				return null;
			}
		}

	    
	    /**
	     * Scales to the same 120x33 as createImageIcon, so preview and list icons are equal in
	     * size.
	     */
	    protected ImageIcon createSmallerImageIcon(String path) {
			if (path != null) {
				
				java.net.URL url1 = InsideControl.class.getResource(path);
				Image img = Toolkit.getDefaultToolkit().getImage(url1);
				Image imgresized = img.getScaledInstance(120, 33,java.awt.Image.SCALE_SMOOTH);
				ImageIcon iconresized = new ImageIcon(imgresized);
				return iconresized;
			}
			else{
				System.err.println("Couldn't find file: " + path);
				return null;
			}
		}
	    
}
