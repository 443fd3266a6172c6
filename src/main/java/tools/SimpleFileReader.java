/*
 * File utilities: two whole-file readers, a byte copy and an age check that decides when a cached
 * file must be refetched. Errors are printed and swallowed, so callers judge failure by the return
 * value.
 */
package tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class SimpleFileReader {
	/**
	 * Uses the default charset and returns null when the file can't be opened or read, which
	 * callers treat as a missing cache.
	 */
	public static String read(String filepath){
		String readString = null;
		try{
		FileInputStream fis = new FileInputStream(filepath);
		try{
		InputStreamReader isr = new InputStreamReader(fis);
		StringBuilder sb = new StringBuilder();
		char[] data = new char[2048];
		int l;
		while( (l = isr.read(data)) != -1){
			sb.append(data, 0, l);
			}
			readString = sb.toString();
		}finally{
			fis.close();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return readString;
	}
	/**
	 * Reads as UTF-8, and readLine drops line breaks, so "a\nb" comes back as "ab".
	 */
	public static String read(String filepath, String charset){
		String readString = "";
		try{
		BufferedReader in = new BufferedReader(
		        new InputStreamReader(
		                new FileInputStream(filepath), "UTF-8"));
		String str;
		try{
			while ((str = in.readLine()) != null) {
				readString += str;
			    }
		}finally{
			in.close();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return readString;
	}
	public static void copyFile(File file, File fileDest){
		if(file.exists())
			try {
				FileInputStream fis = new FileInputStream(file);
				FileOutputStream fos = new FileOutputStream(fileDest);
				byte[] buffer = new byte[1024];
				int length;
				try{
				while ( ( length = fis.read(buffer) ) != -1 ){
					fos.write(buffer, 0, length);
					}
				fos.flush();
				}finally{
				fis.close();
				fos.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
	}
	/**
	 * A missing file counts as expired. Otherwise whole seconds since the last change are compared
	 * with berapamenit*60. For 120 the limit is 7200 s, so a file aged 7201 s is expired and one
	 * aged 7200 s is not.
	 */
	public static boolean file_expire(File file, int berapamenit){
		boolean result = false; 
		if(file.exists()){
			int satuMenit = 60;
			long timenow = System.currentTimeMillis()/1000;
			long selisihWaktu = timenow - (file.lastModified()/1000);
			long waktuExpire = berapamenit*satuMenit;
			if(selisihWaktu>waktuExpire) result = true;
		}else{
			result = true;
		}
		return result;
	}
}
