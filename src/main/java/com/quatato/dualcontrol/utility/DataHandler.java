/*
 * Keeps small settings in one encrypted file of fixed size. Every access decrypts the whole file
 * into a buffer. A read copies a four-byte slot out of it; a write patches a slot and encrypts the
 * whole buffer back. Slot 0 sits at offset 0 and slot 1 at offset 4. create has to run first,
 * because getPart and setPart expect the file to hold a buffer produced by Crypt.encrypt.
 */
package com.quatato.dualcontrol.utility;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class DataHandler {

	/**
	 * One Crypt serves both directions, so the file is always decrypted with the key it was
	 * encrypted with.
	 */
	private Crypt crypt = new Crypt();
	
	
	//-- DEN TEILBEREICH ENTSCHLÜSSELT ZURÜCKGEBEN
	public byte[] getPart(int key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException, IOException
	{
		byte[] data = crypt.decrypt(readData());
		byte[] part = null;
		byte[] sBytes = null;
		int d = 0; 
		
		// The key chooses the slot: 0 gives offset 0, 1 gives offset 4, and each slot is four
		// bytes wide.
		switch(key)
		{
			case 0:
				d = 0; sBytes = new byte[4]; break; //-- HIGHSCORE
				
			case 1:
				d = 4; sBytes = new byte[4]; break; //-- OBJECTSTYLE

			default:
				break;
		}
		
		
		if(key != 0 && key != 1)
		{
			for(int a = 0; a < sBytes.length; a++)
			{
				if(data[d + a] == 0) //-- WENN NULL ERREICHT
				{
					//-- DATA AB NULL LÖSCHEN
					part = Arrays.copyOfRange(sBytes, 0, a);
					
					break;
				}
				else
					sBytes[a] = data[d + a];
			}
		}
		else
		{
			// For keys 0 and 1 the four bytes are copied as they are, zeros included; for key 1
			// that is data[4] to data[7].
			part = new byte[sBytes.length];
			
			for(int a = 0; a < sBytes.length; a++)
			{
				part[a] = data[d + a];
			}
		}
		
		if(part == null)
			return sBytes;
		else
			return part;
	}
	
	
	//-- DEN TEILBEREICH VERSCHLÜSSELT ZURÜCKSCHREIBEN
	public void setPart(int key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException, IOException
	{
		byte[] aData = crypt.decrypt(readData());

		// Replaced by the switch for keys 0 and 1.
		int d = 1;
		
		byte[] sBytes = null;
				
		switch(key)
		{
			case 0:
				d = 0; sBytes = new byte[4]; break; //-- HIGHSCORE
				
			case 1: 
				d = 4; sBytes = new byte[4]; break; //-- OBJECTSTYLE

			default:
				break;
		}
		
		//-- DATA IN BYTE-ZEICHENFOLGE SCHREIBEN
		for(int a = 0; a < data.length; a++)
		{
			// data must hold at most four bytes, or this write runs past sBytes.
			sBytes[a] = data[a];
		}
		
		//-- DIE RESTLICHEN STELLEN MIT 0 BESCHREIBEN
		for(int a = 0; a < sBytes.length - data.length; a++)
		{
			sBytes[data.length + a] = 0;
		}
		
		//-- BYTE-ZEICHENFOLGE IN DATA SCHREIBEN
		for(int a = 0; a < sBytes.length; a++)
		{
			aData[d + a] = sBytes[a]; 
		}
      
      // Only the chosen slot changes; every other byte of the decrypted buffer is encrypted back
      // unchanged.
      writeData(crypt.encrypt(aData));
	}
	
	
	//-- ROHDATEN AUS DER DATEI LESEN
	public byte[] readData() throws IOException {		
		// Sized to match create: under the default AES padding, 1023 plain bytes encrypt to 1024.
		byte[] rawData = new byte[1024];

		// Mode "rw" creates the file if it is missing, and bytes beyond the end of a shorter file
		// stay zero in the buffer.
		RandomAccessFile raf = new RandomAccessFile(Gdx.files.local("/data/data.dat").file(), "rw");
		raf.read(rawData, 0, 1024);
      
		raf.close();
    	
		return rawData;
	}
	
	
	//-- ROHDATEN IN DIE DATEI SCHREIBEN
	public void writeData(byte[] rawData) throws IOException {		
		RandomAccessFile raf = new RandomAccessFile(Gdx.files.local("/data/data.dat").file(), "rw");
		// Writes from the start without truncating the file, so the new ciphertext overwrites the
		// old one of the same length.
		raf.write(rawData, 0, rawData.length);
      
		raf.close();
	}
	
	
	//-- DATA-DATEI ERSTELLEN
	public void create() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, NoSuchProviderException, IOException
	{		
		// 1023 zero bytes give an empty slot 0 and slot 1, which read back as highscore 0 and
		// style 0.
		byte[] data = new byte[1023];
		for(int a = 0; a < 1023; a++) data[a] = 0;
		
      	this.writeData(crypt.encrypt(data));
	}
}
