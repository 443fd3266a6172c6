// Stand-in for the app's content server, which can't be had here: it serves the files of one
// folder over HTTP on this machine's loopback, and answers 404 for a file that is not there. The
// query of a URL is not read, so "live.html?contenttype=html" is the file live.html.
// Run alone: java -cp target/test-classes contentserver.ContentServer [folder] [port]
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
	/** The port that stubs/sample names in its links, and that the tests' setting points at. */
	public static final int PORT = 8089;

	final File folder;
	final HttpServer server;

	public ContentServer(File folder, int port) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	void answer(HttpExchange exchange) throws IOException {
		File file = new File(folder, exchange.getRequestURI().getPath());
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		File folder = new File(args.length > 0 ? args[0] : "stubs/sample");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
		new ContentServer(folder, port);
		System.out.println("Serving " + folder.getAbsolutePath() + " at http://127.0.0.1:" + port);
	}
}
