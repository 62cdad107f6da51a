package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import components.MenuBar;
import components.ProjectMenuDialog;

/**
 * Test helper: starts the real program through InsideControl.main, answers its language dialog
 * and drives its own controls and dialogs on the event thread.
 */
public class Gui {

	/**
	 * Read and set only inside the synchronized start.
	 */
	private static boolean started;

	/** Starts the program once per test JVM, choosing the given language in its dialog. */
	public static synchronized void start(String language) throws Exception {
		if (started) {
			return;
		}
		started = true;
		// InsideControl.main stays blocked on the modal language dialog, so it runs on its own
		// thread while this one answers the dialog.
		Thread main = new Thread(() -> {
			try {
				InsideControl.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		main.start();
		// The language dialog is recognised as the showing dialog that holds a combo box.
		JDialog dialog = waitDialog(d -> !find(d, JComboBox.class, c -> true).isEmpty());
		edt(() -> {
			JComboBox<?> combo = find(dialog, JComboBox.class, c -> true).get(0);
			combo.setSelectedItem(language);
			button(dialog, "OK").doClick();
		});
		// Waits at most 30 s. The check below turns a start that did not finish into a clear
		// failure.
		main.join(30000);
		if (InsideControl.mainframe == null || !InsideControl.mainframe.isShowing()) {
			throw new IllegalStateException("the program did not start");
		}
	}

	/**
	 * Must not be called on the event thread itself, where invokeAndWait throws an Error.
	 */
	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static <T> T get(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		// An exception from c is rethrown on the caller's thread as itself, not wrapped by
		// invokeAndWait.
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	public static void click(AbstractButton b) throws Exception {
		edt(b::doClick);
	}

	/** Clicks a button whose action opens a modal dialog, without waiting for it. */
	public static void clickLater(AbstractButton b) {
		// doClick returns only when the modal dialog it opens closes, so invokeAndWait would hang
		// here.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** Opens the project menu and clicks one of its buttons, without waiting for what it opens. */
	public static void menu(Function<ProjectMenuDialog, AbstractButton> which) throws Exception {
		clickLater(MenuBar.projectmenu);
		JDialog dialog = waitDialog(d -> d instanceof ProjectMenuDialog);
		// Posted later too, because the chosen button may itself open a modal dialog.
		SwingUtilities.invokeLater(() -> which.apply((ProjectMenuDialog) dialog).doClick());
	}

	/** Sends a mouse click, as the room, device and icon panels listen for clicks. */
	public static void mouseClick(Component c) throws Exception {
		// Sends only MOUSE_CLICKED, with no press or release, at (5, 5): one click, no modifiers.
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
	}

	public static JDialog waitDialog(Predicate<JDialog> which) throws Exception {
		// Polls every 50 ms for up to 20 s. The window list is read on the event thread.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			JDialog found = get(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && which.test((JDialog) w)) {
						return (JDialog) w;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no such dialog appeared");
	}

	/** Answers the JOptionPane dialog that shows now with the button of the given text. */
	public static String answer(String buttonText) throws Exception {
		JDialog d = waitDialog(x -> !find(x, JOptionPane.class, p -> true).isEmpty());
		// getMessage returns an Object, so it is turned into text for comparison.
		String message = get(() -> String.valueOf(find(d, JOptionPane.class, p -> true).get(0).getMessage()));
		edt(() -> button(d, buttonText).doClick());
		return message;
	}

	/** Chooses the file in the file chooser that shows now. */
	public static void choose(File f) throws Exception {
		JDialog d = waitDialog(x -> !find(x, JFileChooser.class, c -> true).isEmpty());
		edt(() -> {
			JFileChooser chooser = find(d, JFileChooser.class, c -> true).get(0);
			chooser.setSelectedFile(f);
			chooser.approveSelection();
		});
	}

	/** Waits until the event thread has handled everything queued, dialogs included. */
	public static void waitIdle() throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			boolean open = get(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						return true;
					}
				}
				return false;
			});
			if (!open) {
				// The empty task runs after everything already queued, so the events left by the
				// closed dialogs are handled before returning.
				edt(() -> {});
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("a dialog stayed open");
	}

	/** Closes what a failed test left open, so that the next test starts clean. */
	public static void closeDialogs() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					w.dispose();
				}
			}
		});
		// Lets the events of the disposed dialogs run before the next test begins.
		edt(() -> {});
	}

	public static AbstractButton button(Container c, String text) {
		// Searches depth first and the first match wins, so two buttons with the same text resolve
		// to the outer one.
		List<AbstractButton> found = find(c, AbstractButton.class, b -> text.equals(b.getText()));
		if (found.isEmpty()) {
			throw new AssertionError("no button " + text);
		}
		return found.get(0);
	}

	public static <T extends Component> List<T> find(Container c, Class<T> type, Predicate<T> which) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			// Matches and their children are both searched, so nested matches are found too.
			if (type.isInstance(child) && which.test(type.cast(child))) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type, which));
			}
		}
		return found;
	}
}
