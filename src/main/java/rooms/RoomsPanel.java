/*
 * Provides an empty, transparent vertical BoxLayout column fixed at 201x480, with 1 px light gray
 * lines on its left and right; its 201 px width matches RoomPanel and RoomsTools.
 */
package rooms;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class RoomsPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private Color lightgray = new Color(159, 160, 164);

	public RoomsPanel() {

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(201, 480));
		setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, lightgray));
		setMaximumSize(getPreferredSize());
		setOpaque(false);

	}
	
}
