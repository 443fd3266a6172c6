/*
 * String encoders on Android Base64 and commons-codec. md5 gives the lowercase hex digest used to
 * name cached images, and urlEncode returns null if UTF-8 is unsupported.
 */
package tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class StringTools {
	public static String base64E(String input){
		// Padding and newlines are stripped, so "ab" becomes "YWI" instead of "YWI=\n".
		return Base64.encodeToString(input.getBytes(), Base64.DEFAULT).replaceAll("=", "").replaceAll("\n", "");
	}
	public static String md5(String input){
		return new String(Hex.encodeHex(DigestUtils.md5(input)));
	}
	public static String base64D(String input){
		byte[] data = Base64.decode(input, Base64.DEFAULT);
		return new String(data);
	}
	public static String urlEncode(String url){
		String urlResult = null;
		try {
			urlResult = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return urlResult;
	}
}
