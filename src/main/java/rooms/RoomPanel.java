/*
 * Builds a fixed 201x80 tile for one room: a 55x55 icon on the left, with the room name above a
 * device-count line to its right. The icon file comes from the room's image name plus a suffix:
 * "black" at construction, "lightblue" in selectPanel and "mhg" in unSelectPanel. The select and
 * unselect methods also swap the background and text colours. The language number picks a locale
 * kept in static fields that every RoomPanel shares.
 */
package rooms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RoomPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private int id;
	private String path;
	private ImageIcon icon;
	private JLabel label;
	private JLabel name;
	public JLabel num;
	private JPanel info;
	private String roomname,roomimg;
	private int lang = 99;
	
	/**
	 * These fields are static, so each new panel overwrites them, and setNum on an older panel
	 * uses the bundle of the most recently built one.
	 */
	public static Locale loc;
	public static ResourceBundle mess; 
	
	public RoomPanel(int id, String img, String roomName, int numDevices, int language) {
		this.id = id;
		lang=language;
		roomimg=img;
		
		// A language outside 0 to 3 leaves loc at its previous value; if no panel has set it yet,
		// getBundle receives a null locale and throws NullPointerException.
		if (lang==0) {
			loc = new Locale("es", "ES");
		} else if (lang==1) {
			loc = new Locale("en", "UK");
		} else if (lang==2) {
			loc = new Locale("de", "DE");
		} else if (lang==3) {
			loc = new Locale("fr", "FR");
		}
		mess = ResourceBundle.getBundle("Messages",loc);

		info = new JPanel();
		info.setOpaque(false);
		info.setLayout(new BoxLayout(info, BoxLayout.Y_AXIS));

		// For example, img "kitchen" gives "/icons_rooms/kitchenblack.png", scaled to 55x55.
		path = "/icons_rooms/" + img + "black.png";
		URL url = getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(55, 55,Image.SCALE_SMOOTH);
		icon = new ImageIcon(imgresized);

		label = new JLabel("");
		label.setIcon(icon);
		label.setPreferredSize(new Dimension(55, 55));
		// Setting the maximum size equal to the preferred size stops BoxLayout from stretching the
		// icon.
		label.setMaximumSize(label.getPreferredSize());

		name = new JLabel(roomName);
		name.setOpaque(false);
		name.setPreferredSize(new Dimension(160, 20));
		name.setFont(new Font("Arial", Font.BOLD, 14));
		name.setForeground(new Color(80, 40, 38));

		num = new JLabel("");
		// The count and the localized text are joined with no separator added here, e.g. 3
		// followed by the STR_DEVICES value.
		num.setText(numDevices + mess.getString("STR_DEVICES"));
		num.setOpaque(false);
		num.setPreferredSize(new Dimension(160, 20));
		num.setFont(new Font("Arial", Font.BOLD, 12));
		num.setForeground(new Color(80, 40, 38));

		info.add(name);
		info.add(num);

		setBackground(new Color(210, 230, 250));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setPreferredSize(new Dimension(201, 80));
		// A fixed maximum keeps the tile at 201x80 when a BoxLayout parent has spare room.
		setMaximumSize(getPreferredSize());

		add(Box.createRigidArea(new Dimension(5, 0)));
		add(label);
		add(Box.createRigidArea(new Dimension(10, 0)));
		add(info);
	}
	
	/**
	 * The selected state inverts the colour pair, with a dark background and light text, and
	 * switches to the "lightblue" icon for roomimg.
	 */
	public void selectPanel() {
		setBackground(new Color(74, 41, 36));
		name.setForeground(new Color(210, 230, 250));
		num.setForeground(new Color(210, 230, 250));
		
		String auxpath = "/icons_rooms/" + roomimg + "lightblue.png";
		URL url = getClass().getResource(auxpath);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(55, 55, Image.SCALE_SMOOTH);
		label.setIcon(new ImageIcon(imgresized));
		
		// The background and icon change at runtime, so the panel is revalidated and repainted to
		// show them.
		revalidate();
		repaint();
	}

	public void unSelectPanel() {
		setBackground(new Color(210, 230, 250));
		// The text colour set here differs slightly from the constructor's colour (80, 40, 38).
		name.setForeground(new Color(74, 41, 36));
		num.setForeground(new Color(74, 41, 36));
		
		String auxpath = "/icons_rooms/" + roomimg + "mhg.png";
		URL url = getClass().getResource(auxpath);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(55, 55, Image.SCALE_SMOOTH);
		label.setIcon(new ImageIcon(imgresized));		
		
		revalidate();
		repaint();
	}
	
	public int getId () {
		return this.id;
	}

	public void setId (int id) {
		this.id = id;
	}

	public void setNum(int n) {
		num.setText(n + mess.getString("STR_DEVICES"));
	}
	
	public void setRoomName(String n) {
		name.setText(n);
		roomname = n;
	}
	
	public String getRoomName() {		
		return name.getText();
	}

	/**
	 * Updates roomimg, so later selectPanel and unSelectPanel calls load icons for the new name;
	 * this swaps the icon only, without the colour changes.
	 */
	public void setIconWhite (String m) {
		roomimg = m;
		path = "/icons_rooms/" + m + "lightblue.png";
		URL url = getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(55, 55, Image.SCALE_SMOOTH);
		icon = new ImageIcon(imgresized);
		label.setIcon(icon);		
	}
	
	/**
	 * Same as setIconWhite but with the "mhg" icon that unSelectPanel also uses.
	 */
	public void setIconBlack (String m) {
		roomimg = m;
		path = "/icons_rooms/" + m + "mhg.png";
		URL url = getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
		Image imgresized = image.getScaledInstance(55, 55, Image.SCALE_SMOOTH);
		icon = new ImageIcon(imgresized);
		label.setIcon(icon);
	}

}
