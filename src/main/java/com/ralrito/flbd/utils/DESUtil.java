/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding and carries the ciphertext as
 * Base64. Both methods rebuild the same key from KEY_STR and the same IV from iv on every call, so
 * output from getEncryptString decrypts with getDecryptString only while those fields are
 * unchanged.
 */
package com.ralrito.flbd.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密
 */
public class DESUtil {

	private static String ALGORITHM = "DES/CBC/PKCS5Padding";
	private static String KEY_STR = "CHANGEME";
	private static byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8 };
	
	/**
	 * 加密
	 * @param input
	 * @return
	 */
	public static String getEncryptString(String input) {
		try {
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			// The key bytes come from the platform default charset, as do the input bytes and the
			// decrypted string.
			SecretKeySpec key = new SecretKeySpec(KEY_STR.getBytes(), "DES");
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv); 
			byte[] encryptedData = cipher.doFinal(input.getBytes()); 
			
			// Base64.DEFAULT output includes line breaks, and decoding with the same flag accepts
			// them.
			return Base64.encodeToString(encryptedData, Base64.DEFAULT);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 解密
	 *
	 * @param input
	 * @return
	 */
	public static String getDecryptString( String input) {
		try {
			byte[] srcBuff = Base64.decode(input, Base64.DEFAULT);
			IvParameterSpec zeroIv = new IvParameterSpec(iv);
			SecretKeySpec key = new SecretKeySpec(KEY_STR.getBytes(), "DES");
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
			byte[] decryptedData = cipher.doFinal(srcBuff);
			
			return new String(decryptedData);
		} catch (Exception e) {
			
			// Any failure, such as bad Base64, a wrong key or bad padding, is rethrown unchecked,
			// so callers must catch RuntimeException.
			throw new RuntimeException(e);
		}
	}
}
