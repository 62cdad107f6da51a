/*
 * A transparent horizontal BoxLayout panel fixed at 1024 by 680, with its maximum equal to its
 * preferred size so parent layouts can't stretch it.
 */
package components;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class MainPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	public MainPanel(){
		
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		this.setPreferredSize(new Dimension(1024,680));
		this.setMaximumSize(this.getPreferredSize());
		this.setOpaque(false);
	}
}
