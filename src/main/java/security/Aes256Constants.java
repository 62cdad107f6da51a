/*
 * Holds a shared key string and 16-byte IV array as public, non-final static fields.
 */
package security;

public class Aes256Constants {

	public static String key = "CHANGE_ME_16BYTE";
	/**
	 * The array can be reassigned or edited in place by any caller.
	 */
	public static byte[] ivBytes = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0, 0, 0};
}
