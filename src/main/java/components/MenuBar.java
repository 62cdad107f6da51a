/*
 * Builds a fixed-width vertical side panel of image buttons, two section labels and a checkbox.
 * Every visible string and image path comes from a "Messages" resource bundle chosen by a language
 * number. The constructor does all the work in one pass: it picks a Locale, loads the bundle into
 * static fields, turns bundle keys into scaled icons, sets up each button so only its icon is
 * drawn, and stacks the chosen components into an inner BoxLayout panel. The locale, the bundle
 * and several controls are static, so the newest MenuBar replaces what other classes reach through
 * the class name. Only the integrator-data button gets an action listener here, and it opens a
 * dialog owned by InsideControl.mainframe.
 */
package components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

/**
 * Extends JPanel so it can be placed straight into another container; its buttons and labels are
 * exposed as fields rather than through methods.
 */
public class MenuBar extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Inner panel that holds the stacked components; it is added to the center of this panel's
	 * BorderLayout at the end of the constructor.
	 */
	public JPanel containerpanel;
	
	/**
	 * Text color shared by the three section title labels, RGB 98, 100, 105.
	 */
	public Color darkgray = new Color(98, 100, 105);
	
	/**
	 * Section headings for the room and device button groups; their text comes from the bundle
	 * keys MENUBAR_ROOMSMENU and MENUBAR_DEVICESMENU.
	 */
	public JLabel devicestitle,roomstitle;
	/**
	 * Each of these buttons is built with empty text and a 140x37 icon, and none of them gets an
	 * action listener in this class.
	 */
	public JButton newhome,openhome,exit,savehome,saveashome,
	generatefile,newroom,newdevice,removedevice,removeroom;
	/**
	 * Copy of the constructor's language number, read only by the locale selection at the top of
	 * the constructor.
	 */
	private int lang = 99;
	
	/**
	 * Static, so its checked state can be read as MenuBar.integrator_include from any class; each
	 * new MenuBar replaces the instance behind that name.
	 */
	public static JCheckBox integrator_include;
	/**
	 * The only button given a listener in this constructor; being private, its click behavior is
	 * fixed here.
	 */
	private JButton integratordata;
	/**
	 * Static like integrator_include: building a second MenuBar rebinds these names to the newer
	 * buttons, while references copied earlier still point at the old ones.
	 */
	public static JButton undo,redo,projectmenu;
	
	// Language Stuff
	public static Locale loc;
	/**
	 * Source of every label text and icon resource path below; static, so it stays set to the
	 * language of the last MenuBar constructed.
	 */
	public static ResourceBundle mess;
	
	
	/**
	 * language selects the locale: 0 is es_ES, 1 is English with country UK, 2 is de_DE and 3 is
	 * fr_FR. The same value is passed unchanged to IntegratorDataDialog on each click of the
	 * integrator-data button.
	 */
	public MenuBar (int language)
	{
		//Language Stuff
		lang = language;
		
		// Any other number leaves loc as it was: the locale of an earlier MenuBar, or null on the
		// first one, and ResourceBundle.getBundle throws NullPointerException for a null locale.
		// For language 1 the lookup tries Messages_en_UK, then Messages_en, then the default
		// locale's candidates, then the base Messages bundle.
		if (lang == 0)	loc = new Locale("es", "ES");
		else if (lang == 1) loc = new Locale("en", "UK");
		else if (lang == 2)	loc = new Locale("de", "DE");
		else if (lang == 3) loc = new Locale("fr", "FR");
		// Must run before any icon or label code, since every path and text is read as a bundle
		// key. A key missing from the resolved bundle makes getString throw
		// MissingResourceException, and the constructor fails.
		mess = ResourceBundle.getBundle("Messages", loc);
				
		// Transparent so the parent's background shows around the borderless, unfilled buttons.
		this.setOpaque(false);
		// BorderLayout with a single CENTER child gives containerpanel the full size that MenuBar
		// receives.
		this.setLayout(new BorderLayout());
		// 150 wide to match every button and label. The 2000 height is far more than the stacked
		// content needs, which is about 655 px as summed where the components are added.
		this.setPreferredSize(new Dimension(150,2000));
		// Maximum equals preferred, so a parent layout that honors maximum sizes will not widen
		// the column past 150.
		this.setMaximumSize(this.getPreferredSize());

		// Iconos para los distintos botones del panel izquierdo
		
		URL integratorDataUrl = null;
		// Every icon repeats the same four steps. A bundle key gives a resource path, which
		// resolves relative to InsideControl's class: absolute on the classpath with a leading
		// slash, otherwise inside that class's package. The URL is then loaded as an Image and
		// rescaled smoothly. Toolkit.getImage and getScaledInstance are lazy; the ImageIcon
		// constructor waits through a MediaTracker until the scaled image has loaded.
		integratorDataUrl = InsideControl.class.getResource(mess.getString("MENUBAR_INTREGATORDATA_ICON"));
		Image integratorDataImage = Toolkit.getDefaultToolkit().getImage(integratorDataUrl);
		// 140 wide plus the 10 px left EmptyBorder each button gets equals the 150 px button
		// width, and 37 equals the button height, so the icon fills the button exactly.
		Image integratorDataResized = integratorDataImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon integratorDataIcon = new ImageIcon(integratorDataResized);
		
		// Hover images are set as both the pressed and the rollover icon of the same button, so
		// pressing shows the same picture as hovering.
		URL integratorDataHoverUrl = null;
		integratorDataHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_INTEGRATORDATA_ICON_HOVER"));
		Image integratorDataHoverImage = Toolkit.getDefaultToolkit().getImage(integratorDataHoverUrl);
		Image integratorDataHoverResized = integratorDataHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon integratorDataHoverIcon = new ImageIcon(integratorDataHoverResized);
		
		// Room and device icons come next. The order in which icons are loaded does not matter,
		// only that both the normal and the hover key exist in the bundle.
		URL newRoomUrl = null;
		newRoomUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEWROOM"));
		Image newRoomImage = Toolkit.getDefaultToolkit().getImage(newRoomUrl);
		Image newRoomResized = newRoomImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newRoomIcon = new ImageIcon(newRoomResized);
		
		URL newRoomHoverUrl = null;
		newRoomHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEWROOM_HOVER"));
		Image newRoomHoverImage = Toolkit.getDefaultToolkit().getImage(newRoomHoverUrl);
		Image newRoomHoverResized = newRoomHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newRoomHoverIcon = new ImageIcon(newRoomHoverResized);
		
		URL removeRoomUrl = null;
		removeRoomUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_DELETEROOM"));
		Image removeRoomImage = Toolkit.getDefaultToolkit().getImage(removeRoomUrl);
		Image removeRoomResized = removeRoomImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon removeRoomIcon = new ImageIcon(removeRoomResized);
		
		URL removeRoomHoverUrl = null;
		removeRoomHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_DELETEROOM_HOVER"));
		Image removeRoomHoverImage = Toolkit.getDefaultToolkit().getImage(removeRoomHoverUrl);
		Image removeRoomHoverResized = removeRoomHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon removeRoomHoverIcon = new ImageIcon(removeRoomHoverResized);
		
		URL newDeviceUrl = null;
		newDeviceUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEWDEVICE"));
		Image newDeviceImage = Toolkit.getDefaultToolkit().getImage(newDeviceUrl);
		Image newDeviceResized = newDeviceImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newDeviceIcon = new ImageIcon(newDeviceResized);
		
		URL newDeviceHoverUrl = null;
		newDeviceHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEWDEVICE_HOVER"));
		Image newDeviceHoverImage = Toolkit.getDefaultToolkit().getImage(newDeviceHoverUrl);
		Image newDeviceHoverResized = newDeviceHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newDeviceHoverIcon = new ImageIcon(newDeviceHoverResized);
		
		URL removeDeviceUrl = null;
		removeDeviceUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_DELETEDEVICE"));
		Image removeDeviceImage = Toolkit.getDefaultToolkit().getImage(removeDeviceUrl);
		Image removeDeviceResized = removeDeviceImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon removeDeviceIcon = new ImageIcon(removeDeviceResized);
		
		URL removeDeviceHoverUrl = null;
		removeDeviceHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_DELETEDEVICE_HOVER"));
		Image removeDeviceHoverImage = Toolkit.getDefaultToolkit().getImage(removeDeviceHoverUrl);
		Image removeDeviceHoverResized = removeDeviceHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon removeDeviceHoverIcon = new ImageIcon(removeDeviceHoverResized);
		
		// Icons for the home-file actions follow. The save hover icon is loaded after the generate
		// pair, but it is built and used the same way as the others.
		URL newHomeUrl = null;
		newHomeUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEW"));
		Image newHomeImage = Toolkit.getDefaultToolkit().getImage(newHomeUrl);
		Image newHomeResized = newHomeImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newHomeIcon = new ImageIcon(newHomeResized);
		
		URL newHomeHoverUrl = null;
		newHomeHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_NEW_HOVER"));
		Image newHomeHoverImage = Toolkit.getDefaultToolkit().getImage(newHomeHoverUrl);
		Image newHomeHoverResized = newHomeHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon newHomeHoverIcon = new ImageIcon(newHomeHoverResized);
		
		URL openHomeUrl = null;
		openHomeUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_OPEN"));
		Image openHomeImage = Toolkit.getDefaultToolkit().getImage(openHomeUrl);
		Image openHomeResized = openHomeImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon openHomeIcon = new ImageIcon(openHomeResized);
		
		URL openHomeHoverUrl = null;
		openHomeHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_OPEN_HOVER"));
		Image openHomeHoverImage = Toolkit.getDefaultToolkit().getImage(openHomeHoverUrl);
		Image openHomeHoverResized = openHomeHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon openHomeHoverIcon = new ImageIcon(openHomeHoverResized);
		
		URL saveHomeUrl = null;
		saveHomeUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_SAVE"));
		Image saveHomeImage = Toolkit.getDefaultToolkit().getImage(saveHomeUrl);
		Image saveHomeResized = saveHomeImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon saveHomeIcon = new ImageIcon(saveHomeResized);
		
		URL saveAsHomeUrl = null;
		saveAsHomeUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_SAVEAS"));
		Image saveAsHomeImage = Toolkit.getDefaultToolkit().getImage(saveAsHomeUrl);
		Image saveAsHomeResized = saveAsHomeImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon saveAsHomeIcon = new ImageIcon(saveAsHomeResized);
		
		URL saveAsHomeHoverUrl = null;
		saveAsHomeHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_SAVEAS_HOVER"));
		Image saveAsHomeHoverImage = Toolkit.getDefaultToolkit().getImage(saveAsHomeHoverUrl);
		Image saveAsHomeHoverResized = saveAsHomeHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon saveAsHomeHoverIcon = new ImageIcon(saveAsHomeHoverResized);
		
		URL generateFileUrl = null;
		generateFileUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_GENERATE"));
		Image generateFileImage = Toolkit.getDefaultToolkit().getImage(generateFileUrl);
		Image generateFileResized = generateFileImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon generateFileIcon = new ImageIcon(generateFileResized);
		
		URL generateFileHoverUrl = null;
		generateFileHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_GENERATE_HOVER"));
		Image generateFileHoverImage = Toolkit.getDefaultToolkit().getImage(generateFileHoverUrl);
		Image generateFileHoverResized = generateFileHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon generateFileHoverIcon = new ImageIcon(generateFileHoverResized);
		
		
		URL saveHomeHoverUrl = null;
		saveHomeHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_SAVE_HOVER"));
		Image saveHomeHoverImage = Toolkit.getDefaultToolkit().getImage(saveHomeHoverUrl);
		Image saveHomeHoverResized = saveHomeHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon saveHomeHoverIcon = new ImageIcon(saveHomeHoverResized);
		
		// Exit, project, undo and redo icons follow the same 140x37 scaling, so they line up with
		// the buttons above them.
		URL exitUrl = null;
		exitUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_EXIT"));
		Image exitImage = Toolkit.getDefaultToolkit().getImage(exitUrl);
		Image exitResized = exitImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon exitIcon = new ImageIcon(exitResized);
		
		URL exitHoverUrl = null;
		exitHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_EXIT_HOVER"));
		Image exitHoverImage = Toolkit.getDefaultToolkit().getImage(exitHoverUrl);
		Image exitHoverResized = exitHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon exitHoverIcon = new ImageIcon(exitHoverResized);
		
		URL projectMenuUrl = null;
		projectMenuUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_PROJECT"));
		Image projectMenuImage = Toolkit.getDefaultToolkit().getImage(projectMenuUrl);
		Image projectMenuResized = projectMenuImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon projectMenuIcon = new ImageIcon(projectMenuResized);
		
		URL projectMenuHoverUrl = null;
		projectMenuHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_PROJECT_HOVER"));
		Image projectMenuHoverImage = Toolkit.getDefaultToolkit().getImage(projectMenuHoverUrl);
		Image projectMenuHoverResized = projectMenuHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon projectMenuHoverIcon = new ImageIcon(projectMenuHoverResized);
		
		URL undoUrl = null;
		undoUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_UNDO"));
		Image undoImage = Toolkit.getDefaultToolkit().getImage(undoUrl);
		Image undoResized = undoImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon undoIcon = new ImageIcon(undoResized);
		
		URL undoHoverUrl = null;
		undoHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_UNDO_HOVER"));
		Image undoHoverImage = Toolkit.getDefaultToolkit().getImage(undoHoverUrl);
		Image undoHoverResized = undoHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon undoHoverIcon = new ImageIcon(undoHoverResized);
				
		URL redoUrl = null;
		redoUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_REDO"));
		Image redoImage = Toolkit.getDefaultToolkit().getImage(redoUrl);
		Image redoResized = redoImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon redoIcon = new ImageIcon(redoResized);
		
		URL redoHoverUrl = null;
		redoHoverUrl = InsideControl.class.getResource(mess.getString("MENUBAR_ICONS_REDO_HOVER"));
		Image redoHoverImage = Toolkit.getDefaultToolkit().getImage(redoHoverUrl);
		Image redoHoverResized = redoHoverImage.getScaledInstance(140, 37, java.awt.Image.SCALE_SMOOTH);
		Icon redoHoverIcon = new ImageIcon(redoHoverResized);
				// panel que contiene los botones

		containerpanel = new JPanel();
		// A Y-axis BoxLayout stacks children top to bottom in the order they are added and
		// respects each child's maximum size. That is why every child below pins its maximum to
		// its preferred size: otherwise BoxLayout could stretch it.
		containerpanel.setLayout(new BoxLayout(containerpanel,BoxLayout.Y_AXIS));
		containerpanel.setPreferredSize(new Dimension(150,2000));
		containerpanel.setOpaque(false);
		// Same 150x2000 preferred and maximum as the outer panel, so the inner and outer panels
		// report identical sizes.
		containerpanel.setMaximumSize(containerpanel.getPreferredSize());
		
		
		// Integrator data title label & checkbox
		
		JLabel integrator_title = new JLabel ("");
		// A local label rather than a field, so its text cannot be changed from outside after
		// construction.
		integrator_title.setText(mess.getString("MENUBAR_INTEGRATORDATA"));
		integrator_title.setHorizontalAlignment(SwingConstants.CENTER);
		// If this font family is not installed, the Font falls back to the default logical font,
		// so the size and bold style stay but the face changes.
		integrator_title.setFont(new Font ("MS Song",Font.BOLD,12));
		integrator_title.setForeground(darkgray);	
		// A fixed 150x20 size gives labels the same width as the buttons. Centered text in the 140
		// px left over after the 10 px left border sits 5 px right of the panel's true center.
		integrator_title.setPreferredSize(new Dimension(150,20));
		integrator_title.setMinimumSize(integrator_title.getPreferredSize());
		integrator_title.setMaximumSize(integrator_title.getPreferredSize());
		integrator_title.setBorder(new EmptyBorder(0,10,0,0));
		
		// Created per MenuBar but stored in a static field; its text comes from
		// MENUBAR_INCLUDE_INTEGRATORDATA.
		integrator_include = new JCheckBox ();
		integrator_include.setText(mess.getString("MENUBAR_INCLUDE_INTEGRATORDATA"));
		integrator_include.setHorizontalAlignment(SwingConstants.CENTER);
		// Style 0 is Font.PLAIN, unlike the bold titles.
		integrator_include.setFont(new Font ("MS Song",0,12));
		// White background, unlike the transparent buttons and panels around it.
		integrator_include.setBackground(Color.white);
		integrator_include.setPreferredSize(new Dimension(150,20));
		integrator_include.setMinimumSize(integrator_include.getPreferredSize());
		integrator_include.setMaximumSize(integrator_include.getPreferredSize());
		// The same 10 px left inset as the labels and buttons keeps all text and icons on one
		// column edge.
		integrator_include.setBorder(new EmptyBorder(0,10,0,0));
		

		// Rooms & devices label & buttons

		roomstitle = new JLabel ("");
		roomstitle.setText(mess.getString("MENUBAR_ROOMSMENU"));
		roomstitle.setHorizontalAlignment(SwingConstants.CENTER);
		roomstitle.setFont(new Font ("MS Song",Font.BOLD,12));
		roomstitle.setForeground(darkgray);	
		roomstitle.setPreferredSize(new Dimension(150,20));
		roomstitle.setMinimumSize(roomstitle.getPreferredSize());
		roomstitle.setMaximumSize(roomstitle.getPreferredSize());
		roomstitle.setBorder(new EmptyBorder(0,10,0,0));
		
		devicestitle = new JLabel ("");
		devicestitle.setText(mess.getString("MENUBAR_DEVICESMENU"));
		devicestitle.setBorder(new EmptyBorder(0,10,0,0));
		devicestitle.setFont(new Font ("MS Song",Font.BOLD,12));
		devicestitle.setForeground(darkgray);	
		devicestitle.setHorizontalAlignment(SwingConstants.CENTER);
		devicestitle.setPreferredSize(new Dimension(150,20));
		devicestitle.setMaximumSize(devicestitle.getPreferredSize());

		// Every button follows this pattern: empty text, an icon for the normal state, and the
		// hover icon for pressed and rollover. Opacity, border, focus ring and content fill are
		// all switched off so only the image is drawn. Preferred, minimum and maximum are all
		// 150x37, so BoxLayout neither stretches nor shrinks it.
		integratordata = new JButton("");
		integratordata.setPreferredSize(new Dimension(150,37));
		integratordata.setMaximumSize(integratordata.getPreferredSize());
		integratordata.setMinimumSize(integratordata.getPreferredSize());
		integratordata.setIcon(integratorDataIcon);
		integratordata.setPressedIcon(integratorDataHoverIcon);
		integratordata.setRolloverIcon(integratorDataHoverIcon);
		integratordata.setOpaque(false);
		integratordata.setBorderPainted(false);
		integratordata.setFocusPainted(false);
		integratordata.setContentAreaFilled(false);
		integratordata.setBorder(new EmptyBorder(0,10,0,0));
		
		// The anonymous listener captures the constructor parameter language, not the field lang.
		// language is never reassigned, so it is effectively final and may be captured.
		integratordata.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0){
				// A new dialog object is created on every click, and no reference to it is kept
				// here.
				new IntegratorDataDialog (InsideControl.mainframe,true,language);
			}});
		
		newroom = new JButton("");
		newroom.setPreferredSize(new Dimension(150,37));
		newroom.setMaximumSize(newroom.getPreferredSize());
		newroom.setMinimumSize(newroom.getPreferredSize());
		newroom.setIcon(newRoomIcon);
		newroom.setPressedIcon(newRoomHoverIcon);
		newroom.setRolloverIcon(newRoomHoverIcon);
		newroom.setOpaque(false);
		newroom.setBorderPainted(false);
		newroom.setFocusPainted(false);
		newroom.setContentAreaFilled(false);
		newroom.setBorder(new EmptyBorder(0,10,0,0));
		
		removeroom = new JButton("");
		removeroom.setPreferredSize(new Dimension(150,37));
		removeroom.setMaximumSize(removeroom.getPreferredSize());
		removeroom.setMinimumSize(removeroom.getPreferredSize());
		removeroom.setIcon(removeRoomIcon);
		removeroom.setPressedIcon(removeRoomHoverIcon);
		removeroom.setRolloverIcon(removeRoomHoverIcon);
		removeroom.setOpaque(false);
		removeroom.setBorderPainted(false);
		removeroom.setFocusPainted(false);
		removeroom.setContentAreaFilled(false);
		removeroom.setBorder(new EmptyBorder(0,10,0,0));
		
		newdevice = new JButton("");
		newdevice.setPreferredSize(new Dimension(150,37));
		newdevice.setMaximumSize(newdevice.getPreferredSize());
		newdevice.setMinimumSize(newdevice.getPreferredSize());
		newdevice.setIcon(newDeviceIcon);
		newdevice.setPressedIcon(newDeviceHoverIcon);
		newdevice.setRolloverIcon(newDeviceHoverIcon);
		newdevice.setOpaque(false);
		newdevice.setBorderPainted(false);
		newdevice.setFocusPainted(false);
		newdevice.setContentAreaFilled(false);
		newdevice.setBorder(new EmptyBorder(0,10,0,0));

		removedevice = new JButton("");
		removedevice.setPreferredSize(new Dimension(150,37));
		removedevice.setMaximumSize(removedevice.getPreferredSize());
		removedevice.setMinimumSize(removedevice.getPreferredSize());
		removedevice.setIcon(removeDeviceIcon);
		removedevice.setPressedIcon(removeDeviceHoverIcon);
		removedevice.setRolloverIcon(removeDeviceHoverIcon);
		removedevice.setOpaque(false);
		removedevice.setBorderPainted(false);
		removedevice.setFocusPainted(false);
		removedevice.setContentAreaFilled(false);
		removedevice.setBorder(new EmptyBorder(0,10,0,0));
		
		newhome = new JButton("");
		newhome.setPreferredSize(new Dimension(150,37));
		newhome.setMaximumSize(newhome.getPreferredSize());
		newhome.setMinimumSize(newhome.getPreferredSize());
		newhome.setIcon(newHomeIcon);
		newhome.setPressedIcon(newHomeHoverIcon);
		newhome.setRolloverIcon(newHomeHoverIcon);
		newhome.setOpaque(false);
		newhome.setBorderPainted(false);
		newhome.setFocusPainted(false);
		newhome.setContentAreaFilled(false);
		newhome.setBorder(new EmptyBorder(0,10,0,0));
		
		openhome = new JButton ("");
		openhome.setPreferredSize(new Dimension(150,37));
		openhome.setMaximumSize(openhome.getPreferredSize());
		openhome.setMinimumSize(openhome.getPreferredSize());
		openhome.setIcon(openHomeIcon);
		openhome.setPressedIcon(openHomeHoverIcon);
		openhome.setRolloverIcon(openHomeHoverIcon);
		openhome.setOpaque(false);
		openhome.setBorderPainted(false);
		openhome.setFocusPainted(false);
		openhome.setContentAreaFilled(false);
		openhome.setBorder(new EmptyBorder(0,10,0,0));
		
		savehome = new JButton ("");
		savehome.setPreferredSize(new Dimension(150,37));
		savehome.setMaximumSize(savehome.getPreferredSize());
		savehome.setMinimumSize(savehome.getPreferredSize());
		savehome.setIcon(saveHomeIcon);
		savehome.setPressedIcon(saveHomeHoverIcon);
		savehome.setRolloverIcon(saveHomeHoverIcon);
		savehome.setOpaque(false);
		savehome.setBorderPainted(false);
		savehome.setFocusPainted(false);
		savehome.setContentAreaFilled(false);
		savehome.setBorder(new EmptyBorder(0,10,0,0));
				
		// The same setup as the other buttons, with the minimum size set last; the result is
		// identical because the preferred size is already fixed at 150x37 by then.
		exit = new JButton ("");
		exit.setPreferredSize(new Dimension(150,37));
		exit.setMaximumSize(exit.getPreferredSize());
		exit.setIcon(exitIcon);
		exit.setPressedIcon(exitHoverIcon);
		exit.setRolloverIcon(exitHoverIcon);	
		exit.setOpaque(false);
		exit.setBorderPainted(false);
		exit.setFocusPainted(false);
		exit.setContentAreaFilled(false);
		exit.setBorder(new EmptyBorder(0,10,0,0));
		exit.setMinimumSize(exit.getPreferredSize());
		
		// Sizes and icons are set in a different order than for the earlier buttons, with the same
		// end result: a fixed 150x37 icon-only button.
		saveashome = new JButton ("");
		saveashome.setPreferredSize(new Dimension(150,37));
		saveashome.setBorder(new EmptyBorder(0,10,0,0));
		saveashome.setIcon(saveAsHomeIcon);
		saveashome.setPressedIcon(saveAsHomeHoverIcon);
		saveashome.setRolloverIcon(saveAsHomeHoverIcon);
		saveashome.setOpaque(false);
		saveashome.setBorderPainted(false);
		saveashome.setFocusPainted(false);
		saveashome.setContentAreaFilled(false);
		saveashome.setMaximumSize(saveashome.getPreferredSize());
		saveashome.setMinimumSize(saveashome.getPreferredSize());

		generatefile = new JButton ("");
		generatefile.setIcon(generateFileIcon);
		generatefile.setPressedIcon(generateFileHoverIcon);
		generatefile.setRolloverIcon(generateFileHoverIcon);
		generatefile.setOpaque(false);
		generatefile.setBorderPainted(false);
		generatefile.setFocusPainted(false);
		generatefile.setContentAreaFilled(false);
		generatefile.setPreferredSize (new Dimension (150,37));
		generatefile.setBorder(new EmptyBorder(0,10,0,0));
		generatefile.setMaximumSize(generatefile.getPreferredSize());
		generatefile.setMinimumSize(generatefile.getPreferredSize());
		
		projectmenu = new JButton ("");
		projectmenu.setIcon(projectMenuIcon);
		projectmenu.setPressedIcon(projectMenuHoverIcon);
		projectmenu.setRolloverIcon(projectMenuHoverIcon);
		projectmenu.setOpaque(false);
		projectmenu.setBorderPainted(false);
		projectmenu.setFocusPainted(false);
		projectmenu.setContentAreaFilled(false);
		projectmenu.setPreferredSize (new Dimension (150,37));
		projectmenu.setBorder(new EmptyBorder(0,10,0,0));
		projectmenu.setMaximumSize(projectmenu.getPreferredSize());
		projectmenu.setMinimumSize(projectmenu.getPreferredSize());

		undo = new JButton ("");
		undo.setIcon(undoIcon);
		undo.setPressedIcon(undoHoverIcon);
		undo.setRolloverIcon(undoHoverIcon);
		undo.setOpaque(false);
		undo.setBorderPainted(false);
		undo.setFocusPainted(false);
		undo.setContentAreaFilled(false);
		undo.setPreferredSize (new Dimension (150,37));
		undo.setBorder(new EmptyBorder(0,10,0,0));
		undo.setMaximumSize(undo.getPreferredSize());
		undo.setMinimumSize(undo.getPreferredSize());
		
		redo = new JButton ("");
		redo.setIcon(redoIcon);
		redo.setPressedIcon(redoHoverIcon);
		redo.setRolloverIcon(redoHoverIcon);
		redo.setOpaque(false);
		redo.setBorderPainted(false);
		redo.setFocusPainted(false);
		redo.setContentAreaFilled(false);
		redo.setPreferredSize (new Dimension (150,37));
		redo.setBorder(new EmptyBorder(0,10,0,0));
		redo.setMaximumSize(redo.getPreferredSize());
		redo.setMinimumSize(redo.getPreferredSize());
		
		// Top to bottom, with heights in pixels: a 110 gap, integrator title 20, gap 3, checkbox
		// 20, gap 3, integrator button 37, gap 15, rooms title 20 plus two 37 buttons, gap 15,
		// devices title 20 plus two 37 buttons, gap 24, undo and redo at 37 each, gap 35, then
		// three 37 buttons. That totals about 655 px, and changing any gap shifts everything below
		// it.
		containerpanel.add(Box.createRigidArea(new Dimension (0,110)));
		containerpanel.add(integrator_title);
		containerpanel.add(Box.createRigidArea(new Dimension (0,3)));
		containerpanel.add(integrator_include);
		containerpanel.add(Box.createRigidArea(new Dimension (0,3)));
		containerpanel.add(integratordata);
		containerpanel.add(Box.createRigidArea(new Dimension (0,15)));
		containerpanel.add(roomstitle);
		// Within a group, buttons are added back to back with no spacer, so their 37 px icons
		// touch and the rigid areas alone set the spacing between groups.
		containerpanel.add(newroom);
		containerpanel.add(removeroom);
		containerpanel.add(Box.createRigidArea(new Dimension (0,15)));
		containerpanel.add(devicestitle);
		containerpanel.add(newdevice);
		containerpanel.add(removedevice);
		containerpanel.add(Box.createRigidArea(new Dimension (0,24)));
		containerpanel.add(undo);
		containerpanel.add(redo);
		containerpanel.add(Box.createRigidArea(new Dimension (0,35)));
		// Final group of three stacked buttons: new home, project menu and exit.
		containerpanel.add(newhome);
		containerpanel.add(projectmenu);
		containerpanel.add(exit);
		
		// CENTER lets containerpanel take all of this panel's space; the column's width still
		// comes from the 150 px preferred sizes set above.
		this.add(containerpanel,BorderLayout.CENTER);
	}

}
