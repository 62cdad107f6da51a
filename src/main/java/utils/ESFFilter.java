package utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and .esf group address exports in the file choosers.
 */
public class ESFFilter extends FileFilter {

	public boolean accept(File f) {
		// The extension is lower-cased first, so "EXPORT.ESF" is listed too.
		return f.isDirectory() || KNXFilter.getExtension(f).equals(".esf");
	}

	public String getDescription() {
		return "ESF (*.esf)";
	}
}
