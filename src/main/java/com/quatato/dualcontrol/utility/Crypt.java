/*
 * Encrypts and decrypts byte arrays with AES, using a 16-byte key made by hashing the stored key
 * bytes with MD5. Each call builds its own digest and cipher, so the two methods share only the
 * key bytes, and decrypt reverses encrypt only because both derive the key the same way.
 */
package com.quatato.dualcontrol.utility;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Crypt {

	private byte[] key = {0, 0}; // placeholder key

	
	//-- VERSCHLÜSSELT
	public byte[] encrypt(byte[] array) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchProviderException
	{ 
		MessageDigest md = MessageDigest.getInstance("MD5");
        Cipher cipher = Cipher.getInstance("AES");
       
        // The MD5 digest is already 16 bytes long, so copyOf keeps it whole and yields a 128-bit
        // AES key.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(md.digest(key), 16), "AES"));
       
        return cipher.doFinal(array);
	}
	
	
	//-- ENTSCHLÜSSELT
	public byte[] decrypt(byte[] array) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, NoSuchProviderException
	{ 
		MessageDigest md = MessageDigest.getInstance("MD5");
        Cipher cipher = Cipher.getInstance("AES");
       
        // Same key derivation as encrypt; any change to one must be made in both, or stored data
        // can no longer be read.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(md.digest(key), 16), "AES"));
       
        return cipher.doFinal(array);
	}
}
