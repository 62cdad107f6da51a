/*
 * Provides a transparent 201x480 column that stacks its children top to bottom, with 1-pixel gray
 * lines on its left and right edges.
 */
package devices;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class DevicesPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private Color lightgray = new Color(159, 160, 164);

	public DevicesPanel(){
		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setPreferredSize(new Dimension(201, 480));
	    this.setMaximumSize(this.getPreferredSize());	    
		this.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 1, lightgray));
		this.setOpaque(false);
				
	}
}
