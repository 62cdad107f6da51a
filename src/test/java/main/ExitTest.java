package main;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Exit with rooms asks to save, saves and ends with status 0: the program runs in a child JVM. */
public class ExitTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** The child: starts the program, adds a room and exits through the menu, saving. */
	public static void main(String[] args) throws Exception {
		// Exit ends the whole JVM, so this runs as a child process started by the test below.
		Gui.start("English");
		Gui.click(InsideControl.menubar.newroom);
		Gui.clickLater(InsideControl.menubar.exit);
		Gui.answer(InsideControl.mess.getString("OPT_YES_SAVE"));
		Gui.choose(new File(args[0]));
		// Keeps main alive while the exit ends the process. If it never does, the parent's
		// 60-second wait fails.
		Thread.sleep(20000);
	}

	@Test
	public void exitSavesAndEndsWithStatusZero() throws Exception {
		File target = new File(dir.getRoot(), "last");
		// The child needs the program's classes, the test classes and JUnit. Its output is
		// discarded so a full pipe cannot stall it.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", "target/classes" + File.pathSeparator + "target/test-classes" + File.pathSeparator + System.getProperty("java.class.path"),
				"main.ExitTest", target.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		try {
			assertTrue(child.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, child.exitValue());
		} finally {
			// Runs even after a failed assertion, so a hung child never outlives the test.
			child.destroyForcibly();
		}
		// The chooser got "last" and the file is "last.shb", so Save adds the extension.
		assertTrue(new File(dir.getRoot(), "last.shb").length() > 0);
	}
}
