package utils;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Utils {

    // Packs area and line into one value (8 lines per area), device kept separately
    public static int[] getIntAddress(int area, int line, int device) {
        int[] aux = new int[2];

        aux[1] = device;
        aux[0] = area * 8 + line;
        return aux;
    }

    // Splits a packed address back into area, line and device
    public static int[] getAddressKNX(int address, int device) {
        int[] aux = new int[3];

        aux[2] = device;
        aux[1] = address % 8;
        aux[0] = address / 8;

        return aux;
    }

    public static int getXPosition(JFrame frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

        int w = frame.getSize().width;
        // Centering offset; negative when the frame exceeds the screen width.
        return (dim.width - w) / 2;
    }

    public static int getYPosition(JFrame frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int h = frame.getSize().height;

        return (dim.height - h) / 2;
    }
}
