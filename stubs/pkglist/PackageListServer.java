/*
 * Stand-in for the package-list server: serves GET /pkg/list on this machine from the JSON file
 * it is given. The app reaches it through http.proxyHost/http.proxyPort.
 * Run: java -cp target/classes pkglist.PackageListServer PORT FILE
 */
package pkglist;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PackageListServer
{
	public static HttpServer start(int port, Path json) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pkg/list", exchange -> {
			byte[] body = Files.readAllBytes(json);
			System.out.println("serving " + exchange.getRequestURI());
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try(OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}
	
	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("package-list server on port " + args[0]);
	}
}
