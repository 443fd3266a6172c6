/*
 * Server base URL, overridable by system property, and derived endpoints.
 */
package content;

public class MainServer {
	public static String server = System.getProperty("jadwalbola.server", "http://content.example"), 
		daftarmenu = server+"/menu", version = server+"/version.txt";
}
