package utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and .knx files in the file choosers.
 */
public class KNXFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || getExtension(f).equals(".knx");
	}

	public String getDescription() {
		return "KNX (*.knx)";
	}

	/**
	 * Lower-case extension with its dot, or "" when the name has none.
	 */
	public static String getExtension(File f) {
		String name = f.getName();
		int i = name.lastIndexOf('.');
		// Only the last dot counts: "Home.KNX" gives ".knx" and "a.knx.bak" gives ".bak".
		return i < 0 ? "" : name.substring(i).toLowerCase();
	}
}
