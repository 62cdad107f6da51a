/*
 * Shows a drop-down list of eleven HVAC device kinds inside a transparent panel, each row drawn as
 * an icon beside a description in the chosen language. The constructor stores the language and
 * calls initComboBox, which fills parallel arrays (type codes, descriptions and three icon sets)
 * indexed by list position and gives the combo box model the positions 0 to 10 as Integers. The
 * inner renderer turns each Integer back into an array index to pick the icon and text, using the
 * black icon for the highlighted row. Callers select a row by device type code, by position or by
 * icon base name, and read back the type, name or icon for a position.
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

public class DeviceHVACComboBox extends JPanel{
	private static final long serialVersionUID = 1L;
	private JComboBox deviceIcons;
	private ImageIcon[] imagesLong;
	private ImageIcon[] imagesBlack;
	private ImageIcon[] imagesSmaller;
	private String[] descriptions; 
	 private int[] types;
	 private Integer[] intArray;
	 /**
	  * Static, so every instance of this class shares one value: the last constructor run sets it,
	  * while boxes already built keep the descriptions they fetched during their own initComboBox.
	  */
	 private static int lang=99;
	 private DefaultComboBoxModel model;
	 
	 
		
	 /**
	  * Device type codes paired by index with stringhvac: entry i here and entry i there describe
	  * the same row, so both arrays need the same length and order.
	  */
	 private int[] devicehvac={10,
			 	46,
			 	12,
			 	13,
			 	14,
			 	15,
			 	48,
			 	16,
			 	17,
			 	18,
			 	23
	 };
	 
	  /**
	   * Icon base names; each is joined with "/icons_devices/" and the suffix "long.png" or
	   * "black.png" to form a classpath path, e.g. "fancoil" gives
	   * "/icons_devices/fancoillong.png".
	   */
	  private String[] stringhvac={"writetemp",
			"writetemp1degree","acknxnew","fanslider13","fanslider14",
			"fanslider15","fancoil",
			"acintesisdtp","acintesis","vaneslider","hotcold"
			
	};
	
		public DeviceHVACComboBox(int language) {
	        super(new BorderLayout());
	        setOpaque(false);
	        lang=language;
	        // The maximum size is taken from the preferred size before initComboBox adds the combo
	        // box.
	        setMaximumSize(getPreferredSize());
	        initComboBox();
	         
	 }
	
	 /**
	  * Each call builds fresh arrays and adds another combo box to this panel, pointing
	  * deviceIcons at the newest one; the constructor already makes one call.
	  */
	 public void initComboBox() {

		 String display1; 
		
		
	   	 imagesLong=new ImageIcon[stringhvac.length];
	   	 imagesBlack=new ImageIcon[stringhvac.length];
	   	 imagesSmaller=new ImageIcon[stringhvac.length];
	 	 intArray = new Integer[stringhvac.length];
	 	 descriptions=new String[stringhvac.length];
	 	 types=new int[stringhvac.length];
	 
			 
			 for (int i = 0; i < stringhvac.length; i++) {
				 // The model holds positions rather than icons or strings, so the renderer and the
				 // getters use one number to index every parallel array.
				 intArray[i]=new Integer(i);
				 descriptions[i]=DeviceDescription.getDeviceDescription(devicehvac[i],lang);
				 types[i]=devicehvac[i];
			     display1="/icons_devices/"+stringhvac[i]+"long.png";
			     imagesLong[i]=createImageIcon(display1); 
			     imagesSmaller[i]=createSmallerImageIcon(display1);
			     
			    display1="/icons_devices/"+stringhvac[i]+"black.png";
				imagesBlack[i]=createImageIcon(display1); 
			    

				 // The description is set to the base name, which selectIcon compares against and
				 // getItemName returns.
				 if (imagesLong[i] != null) {
		            imagesBlack[i].setDescription(stringhvac[i]);
			        imagesLong[i].setDescription(stringhvac[i]);
			        imagesSmaller[i].setDescription(stringhvac[i]);
			        
			     }
			 
			 }
			 
		
		 model= new DefaultComboBoxModel(intArray);
	     deviceIcons = new JComboBox(model);
	     // The Metal UI is used only when the os.name property equals "Mac OS X" exactly; other
	     // systems keep the default combo box UI.
	     if (System.getProperty("os.name").equals("Mac OS X")){
				deviceIcons.setUI(new MetalComboBoxUI());
			}
	     // With eleven entries and at most five visible rows, the popup scrolls.
	     deviceIcons.setMaximumRowCount(5);
	     deviceIcons.setOpaque(true);
	     deviceIcons.setBackground(Color.white);
	    
	     ComboBoxRenderer renderer = new ComboBoxRenderer();
	     renderer.setPreferredSize(new Dimension(450, 54));
	   
	     deviceIcons.setFocusable(false);
	     deviceIcons.setRenderer(renderer);
	     
	     add(deviceIcons);
	     revalidate();

	 }
	 
	 /**
	  * Linear scan of types; pos starts at 99 as a not-found marker, which cannot clash with a
	  * real index in an eleven-entry list. Example: type 48 matches at index 6 ("fancoil") and
	  * that row is selected; an unknown type leaves the selection unchanged.
	  */
	 public void setIconType(int type){
		 
		 int pos=99;
		 
		 for (int i = 0; i < stringhvac.length; i++) {
			if(types[i]==type){
			  pos=i;	
			}
			
		 }
		 
		 if (pos!=99) deviceIcons.setSelectedIndex(pos);
	 }
	 
	 /**
	  * JComboBox throws IllegalArgumentException for an index below -1 or not less than the item
	  * count; -1 clears the selection.
	  */
	 public void setItemSelected(int pos){
	
		  deviceIcons.setSelectedIndex(pos);
	 }
	 
	 /**
	  * Exact, case-sensitive match on the base name, e.g. "vaneslider" selects index 9; if nothing
	  * matches, the selection stays as it was.
	  */
	 public void selectIcon( String s){
		 
		 for (int i = 0; i < intArray.length; i++) {
			
			 if( imagesLong[i].getDescription().equals(s))
			    	{
					 
					deviceIcons.setSelectedIndex(i);
					 
			    	}
			}
		 
	 }
	 
	 public JComboBox getComboBox(){
		
		return deviceIcons;
		 
	 }
	 
	 /**
	  * Maps a list position to its type code, e.g. getType(2) returns 12; -1, which
	  * getItemSelectedIndex gives when nothing is selected, throws ArrayIndexOutOfBoundsException.
	  */
	 public int getType(int selected){
		 
		 return types[selected];
		
	 }
	 
	 public int getItemSelectedIndex(){
		 
		 return deviceIcons.getSelectedIndex();
	 
	 }
	 
	 /**
	  * Returns the base name stored as the icon description, e.g. position 10 gives "hotcold".
	  */
	 public String getItemName(int pos){
		 return imagesLong[pos].getDescription();
	 
	 }
	 
	 /**
	  * The label only wraps the icon, so this returns the same ImageIcon object held in
	  * imagesSmaller.
	  */
	 public Icon getDeviceIcon(int pos){
		JLabel aux=new JLabel(imagesSmaller[pos]);
		return aux.getIcon();
		 
	 }
	 
	    /**
	     * The leading slash makes the path absolute on the classpath seen by InsideControl; the
	     * image is stretched to exactly 120 by 33 pixels whatever its own proportions. The error
	     * branch runs only for a null path.
	     */
	    protected ImageIcon createImageIcon(String path) {
	    	 
	        if (path != null) {
	        	
	        	URL url1 = InsideControl.class.getResource(path);
	        	Image img = Toolkit.getDefaultToolkit().getImage(url1); 
	            //Scale it to 120 x 33 pixels
	            Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH ); 
	            ImageIcon iconresized=new ImageIcon(imgresized);
	            return iconresized;
	          
	        } else {                                    
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }
	    
	    /**
	     * Loads and scales exactly as createImageIcon does.
	     */
	    protected ImageIcon createIconsImage(String path) {
	    	 
	        if (path != null) { 
	            URL url1 = InsideControl.class.getResource(path);
	        	Image img = Toolkit.getDefaultToolkit().getImage(url1); 
	            //Scale it to 120 x 33 pixels
	            Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH ); 
	            ImageIcon iconresized=new ImageIcon(imgresized);
	            return iconresized;
	          
	        }
	        else {                                    
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }
	    
	    
	    
	    /**
	     * Scales to the same 120 by 33 pixels as createImageIcon, so these icons match the long
	     * ones in size.
	     */
	    protected ImageIcon createSmallerImageIcon(String path) {
	    	 
	        if (path != null) {
	        	
	        	URL url1 = InsideControl.class.getResource(path);
	        	Image img = Toolkit.getDefaultToolkit().getImage(url1); 
	            //Scale it 
	            Image imgresized = img.getScaledInstance(120, 33, Image.SCALE_SMOOTH ); 
	            ImageIcon iconresized=new ImageIcon(imgresized);
	            
	            return iconresized;
	          
	        }
	        else {
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }


	 
	    /**
	     * One label paints every row: Swing calls getListCellRendererComponent for each cell and
	     * draws the returned component, so state set for one row carries into the next unless
	     * overwritten.
	     */
	    class ComboBoxRenderer extends JLabel
        										implements ListCellRenderer {
			private static final long serialVersionUID = 1L;
			private Font uhOhFont;
	      
	        public ComboBoxRenderer() {
	            setOpaque(false);
	            setHorizontalAlignment(LEFT);
	            setVerticalAlignment(CENTER);
	        }
	      
	        /*
	         * This method finds the image and text corresponding
	         * to the selected value and returns the label, set up
	         * to display the text and image.
	         */
	        public Component getListCellRendererComponent(
	                                           JList list,
	                                           Object value,
	                                           int index,
	                                           boolean isSelected,
	                                           boolean cellHasFocus) {
	            //Get the selected index. (The index param isn't
	            //always valid, so just use the value.)
	        	int selectedIndex = ((Integer)value).intValue();
	          
		        // The value is one of the Integer positions placed in the model by initComboBox.
		        ImageIcon icon =imagesLong[selectedIndex];
		        ImageIcon iconBlack =imagesBlack[selectedIndex];
		        String device=descriptions[selectedIndex];
		        
		        // The highlighted row gets the black variant, the other rows the long variant.
		        if (isSelected==false) {
		            setIcon(icon);
		        } else {
		        	setIcon(iconBlack);
		           
		       }
		        
		       

		        // Text and font change only when the long icon exists; otherwise the label keeps
		        // whatever text the previous row left.
		        if (icon != null){
		        
		        	setText(device);
		            setFont(list.getFont());
		        
		       }
		        
		        return this;
	        }
	      
	       
	        //Set the font and text when no image was found.
	        protected void setUhOhText(String uhOhText, Font normalFont) {
	            // The italic font is derived once from the first font passed in and reused on
	            // later calls.
	            if (uhOhFont == null) { //lazily create this font
	                uhOhFont = normalFont.deriveFont(Font.ITALIC);
	            }
	            setFont(uhOhFont);
	            setText(uhOhText);
	           
	        }
	         
	    }

}
