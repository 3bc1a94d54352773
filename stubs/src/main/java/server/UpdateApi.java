// Replacement for the plugin's update API: an HTTP server on 127.0.0.1 whose every answer is one version.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public final class UpdateApi {

	private UpdateApi() {
	}

	/** Starts answering the version on the port (0 picks a free one). */
	public static HttpServer start(String version, int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		byte[] body = version.getBytes(StandardCharsets.UTF_8);
		http.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		return http;
	}

	/** java -cp server.jar server.UpdateApi VERSION [PORT] */
	public static void main(String[] args) throws IOException {
		HttpServer http = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8765);
		System.out.println("Update API answering " + args[0] + " on http://127.0.0.1:" + http.getAddress().getPort() + "/");
	}
}
