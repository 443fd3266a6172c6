/*
 * Static HTTP helpers on the Apache client: client() returns a fresh DefaultHttpClient per call,
 * and a response is then either read into a string or streamed to a file. Only a 200 status is
 * read; any other status leaves the body unread without raising an error. getString chains a GET
 * with the string reader and prints and swallows failures.
 */
package tools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HTTPtools {
	public static String resPonsToString(HttpResponse response) throws Exception{
		String responseString = "";
		StatusLine statusLine = response.getStatusLine();
		// A non-200 status yields "" here, while getString returns null when an exception is
		// thrown.
		if(statusLine.getStatusCode() == HttpStatus.SC_OK){
		    HttpEntity entity = response.getEntity();
		    BufferedInputStream bis = new BufferedInputStream(entity.getContent());
		    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		    byte[] data = new byte[1024];
		    int inByte;
		    try{
		    	while((inByte = bis.read(data)) != -1){
		    		bytes.write(data, 0, inByte);
		    	}
		    }finally{
		    	bis.close();
		    }
		    // Bytes are turned into text with the platform default charset.
		    responseString = bytes.toString();
		}
		return responseString;
	}
	
	public static void responseToFile(HttpResponse response, String filename) throws Exception{
		// The body goes to a sibling .temp file first, so "a/menu.txt" is written as
		// "a/menu.txt.temp" and only takes the real name after the whole body has arrived.
		String tempFile = filename+".temp";
		File tempFileR = new File(tempFile);

		StatusLine statusLine = response.getStatusLine();
		// On a non-200 status nothing is written, so an existing file at filename stays as it was.
		if(statusLine.getStatusCode() == HttpStatus.SC_OK){
		    HttpEntity entity = response.getEntity();
		    BufferedInputStream bis = new BufferedInputStream(entity.getContent());
		    
		    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFileR));
		    
		    byte[] data = new byte[1024];
		    int inByte;
		    try{
		    	while((inByte = bis.read(data)) != -1){
		    		bos.write(data, 0, inByte);
		    	}
		    	bos.flush();
		    }finally{
		    	bis.close();
		    	bos.close();
		    }
		    
		    File oldfile = new File(filename);
		    // The results of delete and renameTo are not checked.
		    if(oldfile.exists() ) oldfile.delete();
		    tempFileR.renameTo(oldfile);
		    
		}
	}
	public static HttpClient client() {
		return new DefaultHttpClient();
	}
	public static String getString(String url){
		String result = null;
		try {
			result = resPonsToString(client().execute(new HttpGet(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
