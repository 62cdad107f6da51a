package iconselector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ScrollPaneConstants;

import main.InsideControl;

/**
 * Panel of icons shown as a wrapping list; each list value is the Integer index into the
 * parallel icon arrays, and the renderer draws the icon for that index.
 */
public class IconSelector extends JPanel {
	private static final long serialVersionUID = 1L;
	public JList icons;
	public JScrollPane listScroller;
    private ImageIcon[] images;
    private ImageIcon[] imagesWhiteYellow;
    private ImageIcon[] imageicons;
    
   /**
    * The order of these names fixes the list index of each icon; the names also build the resource
    * paths and become the descriptions that selectIcon and getItemName match against.
    */
   private String iconStrings[] = {"auto","cool","dry","fanbig","fire","flood","garden2","gas","heatplus","home3",
    		"home4","homelock","inhome","irrigation","night","outhome","presence","protection","scene","sun","swimmingpool",
    		"wind","rain","dooropen","doorclosed","windowopen","windowclosed" };
   private Integer intArray[];
  
	
	/**
	 * Constructor. 
	 */
	public IconSelector() {
		super(new FlowLayout());
        setOpaque(false);
        initComboBox();		
	}
		/**
		 * The component selector for creating the icon combo box.
		 */
		public void initComboBox() {
			// make the combo box 
		
	        images = new ImageIcon[iconStrings.length];
	        imagesWhiteYellow = new ImageIcon[iconStrings.length];
	        imageicons = new ImageIcon[iconStrings.length];
	        intArray = new Integer[iconStrings.length];
	        

	        // All four arrays are filled at the same index, so they stay parallel with
	        // iconStrings.
	        for (int i = 0; i < iconStrings.length; i++) {
	        	System.out.println("selector: " + i + iconStrings[i]);
	        	intArray[i] = new Integer(i);
	            // For example, "sun" loads "/icons_icondisplay/sunmhg.png" for normal cells and
	            // "sunlightblue.png" for the selected cell, each scaled to 40x40.
	            images[i] = createImageIcon("/icons_icondisplay/"+iconStrings[i]+"mhg.png");
	            imagesWhiteYellow[i] = createImageIcon("/icons_icondisplay/"+iconStrings[i]+"lightblue.png");
	            imageicons[i]= createImageIcon("/icons_icondisplay/"+iconStrings[i]+"mhg.png");
	            // createImageIcon returns null only for a null path, and this path is never null,
	            // so the description is always set here.
	            if (images[i] != null) {
	                images[i].setDescription(iconStrings[i]);
	                imagesWhiteYellow[i].setDescription(iconStrings[i]);	
	                	               
	            }
	        }
	        // The list holds indices rather than icons so the renderer can pick the plain or the
	        // selected image for the same entry.
	        icons = new JList<Integer>(intArray);
	        icons.setLayoutOrientation(JList.VERTICAL_WRAP);
	        // A row count of -1 with VERTICAL_WRAP fills as many rows as the viewport height
	        // allows, then wraps into new columns.
	        icons.setVisibleRowCount(-1);
	        icons.setOpaque(false);
	        icons.setSelectionBackground(Color.white);
	        
	        ComboBoxRenderer renderer = new ComboBoxRenderer();
	        renderer.setPreferredSize(new Dimension(40, 40));
	        icons.setFocusable(false);
	        icons.setCellRenderer(renderer);
	        listScroller = new JScrollPane(icons);
	        listScroller.setPreferredSize(new Dimension(180,60));
	        listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);
	        listScroller.setBackground(Color.white);
	        
	        // The scroll pane and its viewport are both made transparent so the panel background
	        // shows through behind the icons.
	        listScroller.setOpaque(false);
	        listScroller.getViewport().setOpaque(false);
	        listScroller.setViewportBorder(null);
	        
	      //Lay everything out.
	        listScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        listScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED); 
	        add(listScroller);
		}
		
		/*
		 * Select picture
		 */
		public void selectIcon(String newIcon) {
			// Every entry is checked, so if two descriptions matched, the last one would stay
			// selected; a name with no match leaves the selection unchanged.
			for (int i = 0;i < intArray.length;i++) {
				if (images[i].getDescription().equals(newIcon)) {
					icons.setSelectedIndex(i);
				}
		
			} 
		}
		/**
		 * To see if any icon has been selected
		 */
		public boolean itemSelected(){
			// True when at least one entry is selected.
			return !icons.isSelectionEmpty();
		}
		/**
		 * return selected icon
		 */
		public int getItemSelectedIndex(){
			// Returns -1 when nothing is selected.
			return icons.getSelectedIndex();
		}
		/*
		 * To obtain the name of the picture at the given position
		 */
		public String getItemName(int pos) {
			// pos must be a valid list index, from 0 to iconStrings.length - 1.
			return images[pos].getDescription();
		}
		/**
		 * Returns an ImageIcon, or null if the path is null.
		 */
		protected ImageIcon createImageIcon(String path) {
	        if (path != null) {
	        	// The resource is looked up through InsideControl's class, so the path resolves
	        	// against that class's loader.
	        	URL url = InsideControl.class.getResource(path);
	    		Image img = Toolkit.getDefaultToolkit().getImage(url);
	    		// Scaling to 40x40 matches the renderer's 40x40 preferred cell size.
	    		Image imgresized = img.getScaledInstance( 40, 40,  java.awt.Image.SCALE_SMOOTH );      
	    		ImageIcon iconresized = new ImageIcon(imgresized);
				return iconresized;
	        } else {
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }
		/**
		 * Returns an ImageIcon, or null if the path is null.
		 */
		protected ImageIcon createIconsImage(String path) {
	        if (path != null) {
	        	URL url = InsideControl.class.getResource(path);
	    		Image img = Toolkit.getDefaultToolkit().getImage(url);
	    		Image imgresized = img.getScaledInstance( 40, 40,  java.awt.Image.SCALE_SMOOTH );      
	    		ImageIcon iconresized = new ImageIcon(imgresized);
				return iconresized;
	        } else {
	            System.err.println("Couldn't find file: " + path);
	            return null;
	        }
	    }
		
	/*
	 * This is our custom cell renderer. It shows icons only, without
	 * descriptions.
	 */
	class ComboBoxRenderer extends JLabel implements ListCellRenderer {
		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

		public ComboBoxRenderer() {
			setOpaque(false);
			setHorizontalAlignment(CENTER);
			setVerticalAlignment(CENTER);
		}

		/*
		 * This method finds the image corresponding to the value and
		 * returns the label, set up to display the image.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// The value holds the index of the image.
			int selectedIndex = (Integer) value;

			// The value is a list entry from intArray, so it is always a valid index into both
			// arrays.
			ImageIcon icon = images[selectedIndex];
			ImageIcon iconBlack = imagesWhiteYellow[selectedIndex];

			// Selected cells show the light-blue variant and unselected cells show the plain one.
			if (!isSelected) {
				this.setIcon(icon);
			} else {
				this.setIcon(iconBlack);
			}

			if (icon != null) {
				setFont(list.getFont());
			}
			return this;
		}
		/*
		 * Set an italic font and the given text.
		 */
		protected void setUhOhText(String uhOhText, Font normalFont) {
			// The italic font is derived once from the first normalFont passed in and reused after
			// that.
			if (uhOhFont == null) { // lazily create this font
				uhOhFont = normalFont.deriveFont(Font.ITALIC);
			}
			setFont(uhOhFont);
			setText(uhOhText);
		}
	}

	
}
