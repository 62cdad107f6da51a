package components;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints the given image over its whole area behind its children.
 */
public class BackgroundPanel extends JPanel {

	/**
	 * super.paintComponent runs first so the panel's background is cleared; the image is then
	 * stretched to the panel's current size on every repaint.
	 */
	private static final long serialVersionUID = 1L;

	private Image image;

	public BackgroundPanel(Image image) {
		this.image = image;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
	}
}
