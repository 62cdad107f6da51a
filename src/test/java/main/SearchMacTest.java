/*
 * Checks the top bar's MAC search from the button click to the MAC field, using a separate process
 * that answers search requests on a local UDP port. The target is set through the
 * knx.search.address and knx.search.port system properties before each click. Each click first
 * waits for port 3671 to be free and checks that the click returns quickly; the tests then either
 * poll the field for the answered MAC or expect the warning when nothing replies.
 */
package main;

import static main.Gui.*;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.net.SocketException;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The top bar's MAC search, against the router stand-in under stubs/. */
public class SearchMacTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		start("English");
	}

	/**
	 * Binding port 0 lets the system pick an unused UDP port; the socket closes at once, so the
	 * port is only likely to be free when used.
	 */
	private static int freePort() throws Exception {
		try (DatagramSocket s = new DatagramSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static AbstractButton searchButton() {
		// The first button found in the top bar is taken as the search button.
		return find(InsideControl.topbar, AbstractButton.class, b -> true).get(0);
	}

	private static JTextField macField() {
		return InsideControl.topbar.getHousemacfield();
	}

	/** The click returns at once and the event thread stays free while the search waits. */
	private static void clickAndCheckFree() throws Exception {
		// an earlier search closes its socket on port 3671 only after its dialog
		for (int i = 0; i < 100; i++) {
			// Tries port 3671 up to 100 times, 50 ms apart, about 5 seconds in all; a bind that
			// succeeds is closed at once and ends the wait.
			try (DatagramSocket s = new DatagramSocket(3671)) {
				break;
			} catch (SocketException e) {
				Thread.sleep(50);
			}
		}
		long before = System.currentTimeMillis();
		click(searchButton());
		// The empty task is timed together with the click, so the 2-second bound shows the event
		// thread is not held by the search.
		edt(() -> {});
		assertTrue(System.currentTimeMillis() - before < 2000);
	}

	@Test
	public void theRouterAnswerFillsTheMacField() throws Exception {
		int port = freePort();
		// Starts the router under the running Java with the port and MAC as arguments, merging its
		// error output into its standard output.
		Process router = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"stubs/KnxRouter.java", String.valueOf(port), "00a0b1c2d3e4").redirectErrorStream(true).start();
		try {
			// Its first line is printed after its socket is bound, so the router is listening
			// before the search is sent.
			new BufferedReader(new InputStreamReader(router.getInputStream())).readLine();
			System.setProperty("knx.search.address", "127.0.0.1");
			System.setProperty("knx.search.port", String.valueOf(port));
			edt(() -> macField().setText(""));
			clickAndCheckFree();
			// The answer arrives later, so the field is polled every 50 ms for up to 5 seconds.
			long end = System.currentTimeMillis() + 5000;
			while (!"00a0b1c2d3e4".equals(get(() -> macField().getText())) && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			assertEquals("00a0b1c2d3e4", get(() -> macField().getText()));
		} finally {
			// The router loops forever, so it is destroyed and awaited even when the test fails.
			router.destroy();
			router.waitFor();
		}
	}

	@Test(timeout = 30000)
	public void withoutAnswerTheWarningShowsAndTheFieldKeepsItsText() throws Exception {
		System.setProperty("knx.search.address", "127.0.0.1");
		// A fresh free port with nothing listening means no answer comes back.
		System.setProperty("knx.search.port", String.valueOf(freePort()));
		edt(() -> macField().setText("0011"));
		clickAndCheckFree();
		// The warning must carry the SEARCHMAC_MESSAGE text, and the field keeps its earlier value
		// 0011.
		assertEquals(InsideControl.mess.getString("SEARCHMAC_MESSAGE"), answer("OK"));
		assertEquals("0011", get(() -> macField().getText()));
	}
}
