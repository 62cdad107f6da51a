/*
 * Builds a fixed-size top strip with an installation-name field, a MAC address field and a button
 * that looks up a MAC over UDP. The constructor first picks a locale from the language index and
 * loads the "Messages" bundle into static fields; the label texts, icon paths and dialog messages
 * are all read from that bundle, so it must be loaded before any widget is built. Key listeners
 * limit what users can type into both fields. The button starts a SearchMac thread that sends one
 * datagram, waits for a single reply and writes six bytes taken from it into the MAC field as
 * twelve lowercase hex digits.
 */
package components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import main.InsideControl;

public class TopBar extends JPanel {


	private static final long serialVersionUID = 1L;

	private JTextField housemacfield;
	private JTextField housename;
	
	/**
	 * Static, so every TopBar shares it and each construction overwrites it; for a language index
	 * outside 0 to 3 it keeps its previous value.
	 */
	public static Locale loc;
	/**
	 * Read by the constructor and later by SearchMac on its own thread for the dialog texts.
	 */
	public static ResourceBundle mess;

	
	/**
	 * The TopBar holds the installation name and MAC address fields.
	 * Language 0 is Spanish, 1 is English, 2 is German and 3 is French.
	 * @param language index of the interface language
	 */
	public TopBar(int language) {

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		setPreferredSize(new Dimension(1024, 46));
		// Capping the maximum at the preferred size stops a BoxLayout parent from stretching the
		// bar beyond 1024x46.
		setMaximumSize(getPreferredSize());
		setOpaque(false);
		setBackground(Color.pink);
		
		add(Box.createRigidArea(new Dimension(1024, 12)));
		
		//Language set
		if (language==0) {loc=new Locale("es", "ES");} //Spanish
		else if (language==1) {loc=new Locale("en", "UK");} //English
		else if (language==2) {loc=new Locale("de", "DE");} //Deutsch
		else if (language==3) {loc=new Locale("fr", "FR");} //French
		mess=ResourceBundle.getBundle("Messages",loc);
		
		

		// Toolbar items
		JPanel container = new JPanel();
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		container.setPreferredSize(new Dimension(1024, 30));
		container.setMaximumSize(getPreferredSize());
		container.setOpaque(false);
		container.setBackground(Color.blue);

		// Toolbar item for House Name
		JLabel housenamelabel = new JLabel("");
		housenamelabel.setFont(new Font("Arial", Font.PLAIN, 12));
		housenamelabel.setBorder(new EmptyBorder(0, 0, 0, 5));
		housenamelabel.setForeground(Color.black);
		housenamelabel.setText(mess.getString("TOPBAR_INSTALLNAME"));
		// The 371 px gap pushes the label and fields to the right of the bar.
		container.add(Box.createRigidArea(new Dimension(371, 0)));
		container.add(housenamelabel);
		
		housename = new JTextField(15);
		housename.setPreferredSize(new Dimension(125, 20));
		// getHousename() returns the field assigned just above, so its maximum becomes 125x20 and
		// the horizontal BoxLayout cannot widen it.
		housename.setMaximumSize(getHousename().getPreferredSize());
		container.add(housename);

		// Toolbar item for Mac Address
		JLabel housemac = new JLabel("");
		housemac.setText(mess.getString("TOPBAR_MACADDRESS"));
		housemac.setFont(new Font("Arial", Font.PLAIN, 12));
		housemac.setBorder(new EmptyBorder(0, 25, 0, 5));
		housemac.setForeground(Color.black);
		container.add(housemac);
		
		housemacfield = new JTextField(15);
		housemacfield.setPreferredSize(new Dimension(125, 20));
		housemacfield.setMaximumSize(getHousemacfield().getPreferredSize());
		
		//Searchmac icon

		  URL searchMacUrl = InsideControl.class.getResource(mess.getString("TOOLS_SEARCHMAC"));
		  Image searchMacImage = Toolkit.getDefaultToolkit().getImage(searchMacUrl);
		  // Scaled to 30x30 to match the fixed button size set below.
		  Image searchMacResized = searchMacImage.getScaledInstance(30, 30,java.awt.Image.SCALE_SMOOTH); 
		  Icon searchMacIcon = new ImageIcon(searchMacResized);
   	      URL searchMacHoverUrl = InsideControl.class.getResource(mess.getString("TOOLS_SEARCHMAC_HOVER"));
		  Image searchMacHoverImage = Toolkit.getDefaultToolkit().getImage(searchMacHoverUrl);
		  Image searchMacHoverResized = searchMacHoverImage.getScaledInstance(30, 30,java.awt.Image.SCALE_SMOOTH); 
		  Icon searchMacHoverIcon = new ImageIcon(searchMacHoverResized);
		
		  JButton searchmac = new JButton("");
		  searchmac.setSize(new Dimension(30, 30));
		  searchmac.setPreferredSize(new Dimension(30, 30));
		  searchmac.setMaximumSize(searchmac.getPreferredSize());
		  searchmac.setMinimumSize(searchmac.getPreferredSize());
		  searchmac.setIcon(searchMacIcon);
		  // The hover image serves as both the pressed and rollover icon, so the button changes
		  // look on mouse-over and click.
		  searchmac.setPressedIcon(searchMacHoverIcon);
		  searchmac.setRolloverIcon(searchMacHoverIcon);
		
		// These settings leave only the icon visible, with no border, focus ring or filled
		// background.
		searchmac.setOpaque(false);
		searchmac.setBorderPainted(false);
		searchmac.setFocusPainted(false);
		searchmac.setContentAreaFilled(false);
		
		searchmac.setBorder(new EmptyBorder(0, 0, 0, 0));
		searchmac.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			System.out.println("Click search mac");
			// A new thread is started per click so the blocking receive, up to five seconds, does
			// not freeze the Swing event thread.
			SearchMac s=new SearchMac();
			s.start();
		}
		});
		
		container.add(housemacfield);
		container.add(Box.createRigidArea(new Dimension(5, 0)));
		container.add(searchmac);
		
		container.add(Box.createRigidArea(new Dimension(50, 0)));

		add(container);

		//Initialize key listeners
		initKeyListeners();

	}

	public JTextField getHousemacfield() {
		return housemacfield;
	}
	
	/**
	 * Text set here bypasses the key listeners, so neither the 12-character limit nor the
	 * underscore filter applies.
	 */
	public void setHouseName(String name) {
		housename.setText(name);
	}
	
	public JTextField getHousename() {
		return housename;
	}
	

private void initKeyListeners() {
		
		// Blocks typed underscores and, once the text already has 12 or more characters, every
		// further typed character.
		housename.addKeyListener(new KeyListener()
        {
			public void keyPressed(KeyEvent arg0) {}		
			public void keyReleased(KeyEvent arg0) {}
			public void keyTyped(KeyEvent e) {
				
				char c=e.getKeyChar();
				if (c=='_')
				e.consume();
				
				if (housename.getText().length()>=12) {
	                e.consume();
	            }
				}
		});
		
		// Keeps the field to lowercase hex digits and at most 12 characters, the same shape
		// SearchMac writes.
		housemacfield.addKeyListener(new KeyListener()
        {
			public void keyPressed(KeyEvent arg0) {}		
			public void keyReleased(KeyEvent arg0) {}
			public void keyTyped(KeyEvent e) {
				if (housemacfield.getText().length()>=12) {
	                e.consume();
	            }
				
				char c=e.getKeyChar();
				// Because && binds tighter than ||, this reads (not a digit and not a to f) or
				// backspace or delete; for example 'g' and 'A' are consumed while '7' and 'c'
				// pass.
				if ((c<'0'||c>'9')&& (c<'a'||c>'f')||(c=='\b')||(c==KeyEvent.VK_DELETE)) e.consume();

				}
		});
		}	

/**
 * An inner, non-static class so run() can reach housemacfield and the static bundle of the
 * enclosing TopBar.
 */
public class SearchMac extends Thread {
		
		//Multicast address used for the search request
		private InetAddress broadcast;


		
		public void run()
		{
			System.out.println(" Searching mac");
			// The same port is used for the local bind and, unless knx.search.port is set, as the
			// destination port.
			int port=3671;
			boolean notreceived=true;
			
			byte[] receiveData = new byte[1024];
			DatagramSocket serverSocket = null;
	
		try {
			
			// The request goes to knx.search.address and knx.search.port when they are set.
			broadcast=InetAddress.getByName(System.getProperty("knx.search.address","224.0.23.12"));
			serverSocket = new DatagramSocket(port);
			// If no datagram arrives within 5000 ms, receive throws SocketTimeoutException and the
			// warning dialog below is shown.
			serverSocket.setSoTimeout(5000);
			
			//Local address
			String address=InetAddress.getLocalHost().getHostAddress();		
			String[] ipbytes = address.split("\\.");

			int byte1 = Integer.parseInt(ipbytes[0]);
			int byte2 = Integer.parseInt(ipbytes[1]);
			int byte3 = Integer.parseInt(ipbytes[2]);
			int byte4 = Integer.parseInt(ipbytes[3]);

			byte[] searchRequest= new byte[14];

			searchRequest[0]=(byte)0x06;
			searchRequest[1]=(byte)0x10;
			searchRequest[2]=(byte)0x02;
			searchRequest[3]=(byte)0x01;
			searchRequest[4]=(byte)0x00;
			searchRequest[5]=(byte)0x0E;
			searchRequest[6]=(byte)0x08;
			searchRequest[7]=(byte)0x01;

			//Local IP address
			searchRequest[8]=(byte)byte1;
			searchRequest[9]=(byte)byte2;
			searchRequest[10]=(byte)byte3;
			searchRequest[11]=(byte)byte4;

			searchRequest[12]=(byte)0x0E;
			searchRequest[13]=(byte)0x57;
			

			// Input message to devices
			DatagramPacket sendPacket= new DatagramPacket(searchRequest, searchRequest.length,broadcast,Integer.getInteger("knx.search.port",port));
			serverSocket.send(sendPacket);
			
		// Runs once, because notreceived is cleared after the first packet.
		while (notreceived) {
			//Prepare receive packet
			DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);

			//Receive packet with responses
			serverSocket.receive(receivePacket);
			// getData returns the receiveData buffer itself; the MAC is read from its offsets 32
			// to 37 whatever the received length.
			byte[] response = receivePacket.getData();

			//String Mac Address
			int iprouter_mac_1=response[32] & 0xFF;
			int iprouter_mac_2=response[33] & 0xFF;
			int iprouter_mac_3=response[34] & 0xFF;
			int iprouter_mac_4=response[35] & 0xFF;
			int iprouter_mac_5=response[36] & 0xFF;
			int iprouter_mac_6=response[37] & 0xFF;
			
			String mac1=Integer.toHexString(iprouter_mac_1);
			// Single-digit values are left-padded, so 0x0A gives "0a" and the joined result is
			// always 12 characters.
			if (mac1.length()<2) {mac1="0"+mac1; System.out.println("_too short 1");}
			String mac2=Integer.toHexString(iprouter_mac_2);
			if (mac2.length()<2) {mac2="0"+mac2;System.out.println("_too short 2");}
			String mac3=Integer.toHexString(iprouter_mac_3);
			if (mac3.length()<2) {mac3="0"+mac3;System.out.println("_too short 3");}
			String mac4=Integer.toHexString(iprouter_mac_4);
			if (mac4.length()<2) {mac4="0"+mac4;System.out.println("_too short 4");}
			String mac5=Integer.toHexString(iprouter_mac_5);
			if (mac5.length()<2) {mac5="0"+mac5;System.out.println("_too short 5");}
			String mac6=Integer.toHexString(iprouter_mac_6);
			if (mac6.length()<2) {mac6="0"+mac6;System.out.println("_too short 6");}
			
			
			housemacfield.setText(mac1+mac2+mac3+mac4+mac5+mac6);
			
							
			//Stop after the first response
			notreceived=false;
		} //End of while
		System.out.println("End of");
		
		serverSocket.close(); //CLOSE SOCKETS
		}
		
		catch (SocketTimeoutException e) {
			System.out.println("TIMEOUT");
			// The dialog is parented on InsideControl.mainframe and uses a fixed 128 px icon from
			// the classpath.
			JOptionPane.showMessageDialog(InsideControl.mainframe,
				    mess.getString("SEARCHMAC_MESSAGE"),
				    mess.getString("ATTENTION"),
				    JOptionPane.WARNING_MESSAGE,
				    new ImageIcon(InsideControl.class.getResource("/icons/insidecontrol_icon_128x128.png"))
				    );
	
		} catch (IOException e) {
			// For example port 3671 already taken by another search.
			e.printStackTrace();
			JOptionPane.showMessageDialog(InsideControl.mainframe,
				    mess.getString("ERROR") + ": " + e.getMessage(),
				    mess.getString("ATTENTION"),
				    JOptionPane.WARNING_MESSAGE);
		} finally {
			// The null check covers failures in getByName or the socket constructor before the
			// socket exists; closing here also covers the timeout and error paths.
			if (serverSocket != null) serverSocket.close();
		}
		
		
		}
	}
}
