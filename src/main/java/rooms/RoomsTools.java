/*
 * Builds a 201x80 header strip holding a localized title above a row of three image buttons:
 * duplicate, up and down. The language number picks a locale kept in static fields shared by every
 * instance. The resulting bundle supplies both the title text and the classpath paths of each
 * button's icons. Each button shows its normal image and switches to the hover image on rollover
 * and press. The buttons are public fields, so other code can attach listeners to them.
 */
package rooms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

public class RoomsTools extends JPanel {

	private static final long serialVersionUID = 1L;

	public JButton up;
	public JButton down;
	public JButton duplicate;
	private JPanel toolscontainer;
	private JPanel toolstitle;

	private Color darkgray = new Color(98, 100, 105);
	private JLabel title;
	/**
	 * Starts at 99 and is overwritten by the constructor argument.
	 */
	private int lang = 99;
	
	public static Locale loc;
	public static ResourceBundle mess;	
	
	public RoomsTools(int language) {
		
		setOpaque(false);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(201, 80));
		setMaximumSize(getPreferredSize());

		lang=language;
		
		// A language outside 0 to 3 leaves loc unchanged; if it was never set, getBundle receives
		// null and throws NullPointerException.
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
		
		toolstitle = new JPanel();
		toolstitle.setLayout(new BorderLayout());
		toolstitle.setPreferredSize(new Dimension(201, 40));
		toolstitle.setOpaque(false);
		toolstitle.setMaximumSize(toolstitle.getPreferredSize());

		toolscontainer = new JPanel();
		toolscontainer.setLayout(new BoxLayout(toolscontainer, BoxLayout.X_AXIS));
		toolscontainer.setPreferredSize(new Dimension(201, 40));
		toolscontainer.setMaximumSize(toolscontainer.getPreferredSize());

		title = new JLabel("");
		title.setText(mess.getString("ROOMTOOLS_ROOMS"));

		// The left inset positions the title: 72 px for Spanish and 80 px for the other three
		// languages. Any other language value leaves the title with no border.
		if (lang==0) {
			title.setBorder(new EmptyBorder(10, 72, 0, 0));
		} else if (lang==1) {
			title.setBorder(new EmptyBorder(10, 80, 0, 0));
		} else if (lang==2) {
			title.setBorder(new EmptyBorder(10, 80, 0, 0));
		} else if (lang==3) {
			title.setBorder(new EmptyBorder(10, 80, 0, 0));
		}		
		
		title.setFont(new Font("Arial", Font.BOLD, 13));
		title.setForeground(darkgray);
		//set Image icons
		URL urlcopy = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DUPLICATE_HOVER"));
		Image copy = Toolkit.getDefaultToolkit().getImage(urlcopy);
		Image copyresized = copy.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon copyicon = new ImageIcon(copyresized);
		URL urlcopyp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DUPLICATE"));
		Image copyp = Toolkit.getDefaultToolkit().getImage(urlcopyp);
		Image copyresizedp = copyp.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon copyiconp = new ImageIcon(copyresizedp);
		
		URL urlup = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_UP_HOVER"));
		Image up2 = Toolkit.getDefaultToolkit().getImage(urlup);
		Image upresized = up2.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon upicon = new ImageIcon(upresized);
		URL urlupp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_UP"));
		Image upp = Toolkit.getDefaultToolkit().getImage(urlupp);
		Image upresizedp = upp.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon upiconp = new ImageIcon(upresizedp);
		
		URL urldown = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DOWN_HOVER"));
		Image down2 = Toolkit.getDefaultToolkit().getImage(urldown);
		Image downresized = down2.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon downicon = new ImageIcon(downresized);
		URL urldownp = InsideControl.class.getResource(mess.getString("TOOLS_ICONS_DOWN"));
		Image downp = Toolkit.getDefaultToolkit().getImage(urldownp);
		Image downresizedp = downp.getScaledInstance(67, 40, Image.SCALE_SMOOTH);
		Icon downiconp = new ImageIcon(downresizedp);

		// Three buttons, each 67 px wide, total 201 px, which fills the container's width exactly.
		duplicate = new JButton("");
		duplicate.setPreferredSize(new Dimension(67, 40));
		duplicate.setMaximumSize(duplicate.getPreferredSize());
		duplicate.setIcon(copyiconp);
		duplicate.setPressedIcon(copyicon);
		duplicate.setRolloverIcon(copyicon);
		duplicate.setOpaque(false);
		// Turning off the border, focus ring and content fill leaves only the icon painted, so the
		// transparent images show what is behind them.
		duplicate.setBorderPainted(false);
		duplicate.setFocusPainted(false);
		duplicate.setContentAreaFilled(false);

		up = new JButton("");
		up.setPreferredSize(new Dimension(67, 40));
		up.setMaximumSize(up.getPreferredSize());
		up.setIcon(upiconp);
		up.setPressedIcon(upicon);
		up.setRolloverIcon(upicon);
		up.setOpaque(false);
		up.setBorderPainted(false);
		up.setFocusPainted(false);
		up.setContentAreaFilled(false);

		down = new JButton("");
		down.setPreferredSize(new Dimension(67, 40));
		down.setMaximumSize(down.getPreferredSize());
		down.setIcon(downiconp);
		down.setPressedIcon(downicon);
		down.setRolloverIcon(downicon);
		down.setOpaque(false);
		down.setBorderPainted(false);
		down.setFocusPainted(false);
		down.setContentAreaFilled(false);

		// LINE_START anchors the title at the leading edge, and the EmptyBorder inset above then
		// moves it right.
		toolstitle.add(title, BorderLayout.LINE_START);

		add(toolstitle);

		// Adding the buttons in this order places them left to right as duplicate, up, down.
		toolscontainer.add(duplicate);
		toolscontainer.add(up);
		toolscontainer.add(down);

		add(toolscontainer);

	}

}
