/*
 * Builds a scrollable, wrapping grid of room icons for the user to pick from, with each item keyed
 * by its position in a fixed list of icon names. initComboBox loads a normal and a highlighted
 * icon for every name from classpath resources, each scaled to 65x65. It then fills a JList with
 * the integers 0 to n-1, and the renderer maps each integer back to those icon arrays. selectIcon,
 * getItemSelectedIndex and getItemName convert between a name and a list index, so the order of
 * roomStrings, the icon arrays and the list model must stay aligned.
 */
package rooms;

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

import main.InsideControl;

public class RoomComboBox extends JPanel {

	private static final long serialVersionUID = 1L;

	public JList roomIcons;
	public JScrollPane listScroller;
	private ImageIcon[] images;
	private ImageIcon[] imagesWhiteYellow;
	private ImageIcon[] imageicons;
	/**
	 * The order of these names fixes each item's index; each resource path is built from the name
	 * plus a suffix, e.g. "kitchen" gives "/icons_rooms/kitchendarkgray.png" and
	 * "/icons_rooms/kitchendarkgrayyellow.png".
	 */
	private String[] roomStrings = { "house", "home4", "home3", "homelock",
			"inhome", "kitchen2", "kitchen3", "bedroom2", "bathroom2",
			"dressing", "lounge", "stairs", "garage2", "outhome", "garden2",
			"terrace", "irrigation", "swimmingpool", "entrance", "bedroom",
			"bathroom", "kitchen", "library", "livingroom", "study", "tvroom",
			"gameroom", "garden", "parking", "storage", "camera", "spot",
			"settings", "tools", "maintenance", "scene", "nightmode",
			"buildings" };
	/**
	 * List model values: element i holds i, which the renderer uses as an index into images and
	 * imagesWhiteYellow.
	 */
	private Integer intArray[];

	public RoomComboBox() {
		super(new FlowLayout());
		setOpaque(false);
		initComboBox();
	}

	public void initComboBox() {
		images = new ImageIcon[roomStrings.length];
		imagesWhiteYellow = new ImageIcon[roomStrings.length]; 
		imageicons = new ImageIcon[roomStrings.length];
		intArray = new Integer[roomStrings.length];

		/* Loading images from url jar */
		for (int i = 0; i < roomStrings.length; i++) {
			intArray[i] = new Integer(i);
			images[i] = createImageIcon("/icons_rooms/" + roomStrings[i]
					+ "darkgray.png");
			imagesWhiteYellow[i] = createImageIcon("/icons_rooms/" + roomStrings[i]
				                     + "darkgrayyellow.png");
			imageicons[i] = createImageIcon("/icons_rooms/" + roomStrings[i]
					+ "darkgray.png");
			// The description carries the room name, so selectIcon and getItemName can map between
			// an index and a name.
			if (images[i] != null) {
				images[i].setDescription(roomStrings[i]);
				imagesWhiteYellow[i].setDescription(roomStrings[i]);
			}
		}

		/* Create JList */
		roomIcons = new JList<>(intArray);
		// HORIZONTAL_WRAP with a visible row count of -1 fills rows left to right and wraps to as
		// many rows as the width allows.
		roomIcons.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		roomIcons.setVisibleRowCount(-1);
		roomIcons.setOpaque(false);
		roomIcons.setSelectionBackground(Color.white);
		ComboBoxRenderer renderer = new ComboBoxRenderer();
		// Each cell takes the renderer's preferred size, 70x70, which leaves a margin around the
		// 65x65 icons; at 300 px of width about four cells fit in a row.
		renderer.setPreferredSize(new Dimension(70, 70));
		roomIcons.setFocusable(false);
		roomIcons.setCellRenderer(renderer);

		/* JList scroller */
		listScroller = new JScrollPane(roomIcons);
		listScroller.setPreferredSize(new Dimension(300, 265));
		listScroller.setAlignmentX(Component.LEFT_ALIGNMENT);
		listScroller.setBackground(Color.white);
		listScroller.setOpaque(false);
		// Making the viewport non-opaque, as well as the list and the scroller, lets the panel
		// behind show through.
		listScroller.getViewport().setOpaque(false);
		listScroller.setViewportBorder(null);
		// With horizontal scrolling off, the wrap layout must fit the cells to the width; the
		// vertical bar appears only when the rows exceed the 265 px height.
		listScroller
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		listScroller
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		add(listScroller);
	}

	/* Select the item whose icon has the given name */
	public void selectIcon(String s) {
		// The loop does not stop at the first match; the names are unique, so at most one index
		// matches, and a name with no match leaves the current selection unchanged.
		for (int i = 0; i < intArray.length; i++) {
			if (images[i].getDescription().equals(s)) {
				roomIcons.setSelectedIndex(i);
			}
		}
	}

	public boolean itemSelected() {
		return !roomIcons.isSelectionEmpty();
	}

	public int getItemSelectedIndex() {
		// Returns -1 when nothing is selected, so call itemSelected first before passing the
		// result to getItemName.
		return roomIcons.getSelectedIndex();
	}

	public String getItemName(int pos) {
		// pos must lie between 0 and roomStrings.length - 1, otherwise the array access throws.
		return images[pos].getDescription();
	}

	/**
	 * A single JLabel is reused to paint every cell; as an inner class it reads the outer icon
	 * arrays directly.
	 */
	class ComboBoxRenderer extends JLabel implements ListCellRenderer {

		private static final long serialVersionUID = 1L;
		private Font uhOhFont;

		public ComboBoxRenderer() {
			setOpaque(false);
			setHorizontalAlignment(CENTER);
			setVerticalAlignment(CENTER);
		}

		/* Shows the highlighted icon for selected items */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// The value is the model Integer, which equals the cell's index because intArray holds
			// 0 to n-1.
			int selectedIndex = ((Integer) value).intValue();
			ImageIcon icon = images[selectedIndex];
			ImageIcon iconBlack = imagesWhiteYellow[selectedIndex];

			if (isSelected) {
				setIcon(iconBlack);
			} else {
				setIcon(icon);
			}
			if (icon != null) {
				setFont(list.getFont());
			} 
			return this;
		}

		/**
		 * The italic font is derived on the first call only and reused afterwards, even if a later
		 * call passes a different normalFont.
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
	 * The leading slash resolves the path from the classpath root. Every image is scaled to 65x65
	 * whatever its aspect ratio; a null path prints a message and returns null.
	 */
	protected ImageIcon createImageIcon(String path) {
		if (path != null) {
			URL url = InsideControl.class.getResource(path);
			Image img = Toolkit.getDefaultToolkit().getImage(url);
			Image imgresized = img.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
			ImageIcon iconresized = new ImageIcon(imgresized);
			return iconresized;
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
	
	/**
	 * Follows the same steps as createImageIcon, with the same 65x65 scaling.
	 */
	protected ImageIcon createIconsImage(String path) {
		if (path != null) {
			URL url = InsideControl.class.getResource(path);
			Image img = Toolkit.getDefaultToolkit().getImage(url);
			Image imgresized = img.getScaledInstance(65, 65, Image.SCALE_SMOOTH);
			ImageIcon iconresized = new ImageIcon(imgresized);
			return iconresized;
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

}
