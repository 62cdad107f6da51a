package utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and .shb project files in the file choosers.
 */
public class SHBFilter extends FileFilter {

	public boolean accept(File f) {
		// Directories always pass, so the user can still move between folders.
		return f.isDirectory() || KNXFilter.getExtension(f).equals(".shb");
	}

	public String getDescription() {
		return "Project (*.shb)";
	}
}
