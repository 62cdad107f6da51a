/*
 * AES_Encode and AES_Decode undo each other, and both build a fresh Cipher through the shared
 * cipher helper. Encoding turns the text's UTF-8 bytes into cipher bytes and then into Base64
 * text. Decoding runs the same steps backwards. No state is kept between calls, so the two methods
 * can be called in any order and from any thread.
 */
package security;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key string's UTF-8 bytes and Aes256Constants.ivBytes; the cipher
 * text travels as Base64 text.
 */
public class AES256Cipher {

	public static String AES_Encode(String plain, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException, NoSuchProviderException {
		Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
		// doFinal pads the UTF-8 bytes to whole 16-byte AES blocks, so even an empty string yields
		// one block of cipher text.
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
	}

	public static String AES_Decode(String text, String key) throws UnsupportedEncodingException, NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException, NoSuchProviderException {
		Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
		// The Base64 decoder throws IllegalArgumentException on text that is not Base64; a wrong
		// key or altered text usually surfaces as BadPaddingException from doFinal.
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String key) throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		// A new instance per call keeps calls independent, since a Cipher object holds mode and
		// progress state.
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// AES accepts only 16, 24 or 32 key bytes, so the key string's UTF-8 length must be one of
		// these or init throws InvalidKeyException.
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(Aes256Constants.ivBytes));
		return cipher;
	}
}
