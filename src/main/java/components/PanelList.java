/*
 * Transparent BorderLayout panel fixed at 201 px wide and 2000 px tall as preferred and maximum
 * size.
 */
package components;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class PanelList extends JPanel{
	
	private static final long serialVersionUID = 1L;
	
	public PanelList (){
		
	    setOpaque(false);
		setLayout(new BorderLayout());
	    setPreferredSize(new Dimension(201,2000));
		setMaximumSize(getPreferredSize());
	}
	
}
