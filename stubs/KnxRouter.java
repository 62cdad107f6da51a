/*
 * Stand-in for a KNXnet/IP router, for the MAC search of the top bar only: not a router.
 * Run as: java stubs/KnxRouter.java <port> <mac>   (mac as 12 hex digits, e.g. 00a0b1c2d3e4)
 * It listens on 127.0.0.1:<port> and answers each SEARCH_REQUEST with a SEARCH_RESPONSE whose
 * device-information DIB carries the given MAC; anything else is ignored.
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class KnxRouter {

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		byte[] mac = new byte[6];
		for (int i = 0; i < 6; i++) {
			mac[i] = (byte) Integer.parseInt(args[1].substring(2 * i, 2 * i + 2), 16);
		}
		try (DatagramSocket socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"))) {
			System.out.println("listening on " + port);
			byte[] buffer = new byte[512];
			while (true) {
				DatagramPacket request = new DatagramPacket(buffer, buffer.length);
				socket.receive(request);
				if (request.getLength() < 6 || buffer[0] != 0x06 || buffer[1] != 0x10 || buffer[2] != 0x02 || buffer[3] != 0x01) {
					continue;
				}
				byte[] answer = response(port, mac);
				// Always answers the sender's address and ignores the request's discovery HPAI, to
				// which a KNXnet/IP router sends its reply.
				socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
			}
		}
	}

	/** Header, control-endpoint HPAI, device-information DIB and supported-service-families DIB. */
	static byte[] response(int port, byte[] mac) {
		byte[] r = new byte[6 + 8 + 54 + 8];
		int i = 0;
		// Header: SEARCH_RESPONSE with the total length
		r[i++] = 0x06; r[i++] = 0x10; r[i++] = 0x02; r[i++] = 0x02;
		r[i++] = (byte) (r.length >> 8); r[i++] = (byte) r.length;
		// HPAI: IPv4 UDP, 127.0.0.1 and the listening port
		r[i++] = 0x08; r[i++] = 0x01; r[i++] = 127; r[i++] = 0; r[i++] = 0; r[i++] = 1;
		r[i++] = (byte) (port >> 8); r[i++] = (byte) port;
		// Device information DIB: length, type, medium (IP), status, address, project id,
		// serial number, multicast address, MAC, then a 30-byte friendly name
		int dib = i;
		r[i++] = 54; r[i++] = 0x01; r[i++] = 0x20; r[i++] = 0x00;
		r[i++] = 0x11; r[i++] = 0x01; r[i++] = 0x00; r[i++] = 0x00;
		System.arraycopy(mac, 0, r, i, 6); i += 6;
		r[i++] = (byte) 224; r[i++] = 0; r[i++] = 23; r[i++] = 12;
		System.arraycopy(mac, 0, r, i, 6); i += 6;
		byte[] name = "KNX IP router stand-in".getBytes();
		System.arraycopy(name, 0, r, i, name.length);
		i = dib + 54;
		// Supported service families: core, device management and tunnelling, version 1
		r[i++] = 8; r[i++] = 0x02;
		r[i++] = 0x02; r[i++] = 0x01; r[i++] = 0x03; r[i++] = 0x01; r[i++] = 0x04; r[i++] = 0x01;
		return r;
	}
}
