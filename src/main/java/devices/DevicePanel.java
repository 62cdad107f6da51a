/*
 * Builds a fixed-size 201x80 tile for one device: a 45x45 icon on the left and, stacked to its
 * right, the device name over a short description of its type. The icon file comes from a base
 * name that DeviceDescription.getDeviceIcon returns for the type, plus a suffix: "mhg.png" for the
 * normal look and "lightblue.png" for the selected look. selectPanel and unSelectPanel switch
 * colours and icon between those two looks. setIconWhite and setIconBlack replace the stored base
 * name deviceimg, so later select or unselect calls load images for the new name.
 */
package devices;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DevicePanel extends JPanel{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts equal to deviceid, but setId changes only this field, so after setId the two can
	 * differ; getId reads this one.
	 */
	private int id;
	private String path;
	private ImageIcon icon;
	public JLabel label;
	public JLabel name;
	public JLabel num;
	public JPanel info;
	
	public String devicename;
	public int deviceid;
	public String deviceimg;
	public JLabel devicetype;
	
	/**
	 * Overwritten by the constructor; the value passed there is what getShortDescription receives.
	 */
	public int lang = 99;
	
	public DevicePanel(int id, String deviceName, int deviceType, int lang){
		this.lang = lang;
		this.id = id;
		this.deviceid = id;
		this.devicename = deviceName;
		// The base name is kept so selectPanel, unSelectPanel and setIconBlack can rebuild the
		// icon path later.
		deviceimg = DeviceDescription.getDeviceIcon(deviceType);
		
		info = new JPanel();
		info.setOpaque(false);
		info.setLayout(new BoxLayout(info, BoxLayout.Y_AXIS));
				
		String icons = DeviceDescription.getDeviceIcon(deviceType);

		// For a base name B this gives "/icons_devices/Bmhg.png"; the leading slash makes
		// getResource search from the classpath root.
		path = "/icons_devices/" + icons +"mhg.png";
		URL url = getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
        // Forced to 45x45 whatever the source aspect ratio, matching the label size set below.
        Image imgresized = image.getScaledInstance(45, 45, Image.SCALE_SMOOTH); 
        icon = new ImageIcon(imgresized);
        label = new JLabel("");
		label.setIcon(icon);
		label.setPreferredSize(new Dimension(45,45));
		// Maximum equals preferred so the horizontal BoxLayout cannot stretch the icon; the same
		// is done for the tile itself below.
		label.setMaximumSize(label.getPreferredSize());
		
		name = new JLabel(deviceName);
		name.setOpaque(false);
		name.setPreferredSize(new Dimension(160,20));
		name.setFont(new Font( "MS Song", Font.PLAIN , 13));
		
		num = new JLabel(DeviceDescription.getShortDescription(deviceType,this.lang));
		num.setOpaque(false);
		num.setPreferredSize(new Dimension(160,20));
		num.setFont(new Font( "MS Song", Font.PLAIN , 11));
		
		info.add(name);
		info.add(num);
		
		// The first look is plain white; unSelectPanel and setIconBlack later use the light blue
		// (210, 230, 250) instead.
		this.setBackground(Color.white);
		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		this.setPreferredSize(new Dimension(201,80));
		this.setMaximumSize(this.getPreferredSize());
		
		// Row layout from left: a 5 px gap, the icon, a 10 px gap, then the name/description
		// column.
		this.add(Box.createRigidArea(new Dimension(5,0)));
		this.add(label);
		this.add(Box.createRigidArea(new Dimension(10,0)));
		this.add(info);
				
	}

	/**
	 * Selected look uses a dark background (74, 41, 36) with light text (210, 230, 250);
	 * unSelectPanel swaps those two colours, and each method loads the icon variant that matches.
	 */
	public void selectPanel() {
		this.setBackground(new Color(74, 41, 36));
		this.name.setForeground(new Color(210, 230, 250));
		this.num.setForeground(new Color(210, 230, 250));
		
		String auxpath = "/icons_devices/" + deviceimg +"lightblue.png";
		URL url = getClass().getResource(auxpath);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
        Image imgresized = image.getScaledInstance(45, 45, Image.SCALE_SMOOTH); 
        ImageIcon auxicon = new ImageIcon(imgresized);
		label.setIcon(auxicon);
		
		this.revalidate();
        this.repaint();
	}
	/**
	 * Same effect as setNum: both replace only the description label's text.
	 */
	public void setDescription(String description) {
		num.setText(description);
	}
	public void unSelectPanel() {
		this.setBackground(new Color(210, 230, 250));
		this.name.setForeground(new Color(74,41,36));
		this.num.setForeground(new Color(74,41,36));
		
		String auxpath = "/icons_devices/" + deviceimg +"mhg.png";
		URL url = getClass().getResource(auxpath);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
        Image imgresized = image.getScaledInstance(45, 45, Image.SCALE_SMOOTH); 
        ImageIcon auxicon = new ImageIcon(imgresized);
		label.setIcon(auxicon);
		
		this.revalidate();
        this.repaint();
		
		
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNum(String text) {
		num.setText(text);
		
	}
	public void setDeviceName(String deviceName){
		name.setText(deviceName);
		devicename=deviceName;
	}
	/**
	 * Reads the label text rather than the devicename field; setDeviceName keeps the two equal.
	 */
	public String getDeviceName(){
		return name.getText();
	}
	/**
	 * Switches to the selected-style icon for the new base name but leaves background and text
	 * colours as they are; it also replaces the path and icon fields.
	 */
	public void setIconWhite(String imageName){
		deviceimg = imageName;
		
		path = "/icons_devices/" + imageName +"lightblue.png";
		URL url = getClass().getResource(path);
		Image image = Toolkit.getDefaultToolkit().getImage(url);
        Image imgresized = image.getScaledInstance(45, 45, Image.SCALE_SMOOTH);
        icon = new ImageIcon(imgresized);
        label.setIcon(icon);
        
		this.repaint();
		this.revalidate();
		
	}
	/**
	 * Same result as unSelectPanel, except that the base name is replaced first.
	 */
	public void setIconBlack(String imageName){
		deviceimg = imageName;
		
	    setBackground(new Color(210, 230, 250));
		name.setForeground(new Color(74,41,36));
		num.setForeground(new Color(74,41,36));
		
		String auxpath = "/icons_devices/" + deviceimg +"mhg.png";
		URL url = getClass().getResource(auxpath);
        Image image = Toolkit.getDefaultToolkit().getImage(url);
        Image imgresized = image.getScaledInstance(45, 45, Image.SCALE_SMOOTH); 
        ImageIcon auxicon = new ImageIcon(imgresized);
		label.setIcon(auxicon);
		
		this.revalidate();
        this.repaint();
        
	}
}
