/*
 * Stand-in for the package-list server: serves GET /pkg/list for api.example over TLS on this
 * machine, from the JSON file it is given and with the key the build makes (target/pkglist.p12).
 * The app reaches it as its HTTPS proxy (https.proxyHost/https.proxyPort), which answers CONNECT.
 * Run: java -cp target/classes pkglist.PackageListServer PORT FILE KEYSTORE
 */
package pkglist;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class PackageListServer
{
	public static ServerSocket start(int port, Path json, Path keyStore) throws Exception
	{
		char[] password = "pkglist".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try(InputStream in = Files.newInputStream(keyStore))
		{
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		ServerSocket server = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while(!server.isClosed())
			{
				try(Socket tunnel = server.accept())
				{
					readHead(tunnel.getInputStream());
					tunnel.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
					try(SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(tunnel, null, tunnel.getPort(), true))
					{
						socket.setUseClientMode(false);
						String request = readHead(socket.getInputStream());
						boolean found = request.startsWith("GET /pkg/list");
						byte[] body = found ? Files.readAllBytes(json) : new byte[0];
						System.out.println("serving " + request.split("\r\n")[0]);
						OutputStream out = socket.getOutputStream();
						out.write(((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
								+ body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
						out.write(body);
					}
				}catch(final IOException e)
				{
					// Closed, or the client went away.
				}
			}
		}).start();
		return server;
	}
	
	private static String readHead(InputStream in) throws IOException
	{
		StringBuilder head = new StringBuilder();
		int c;
		while(!head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1)
			head.append((char) c);
		return head.toString();
	}
	
	public static void main(String[] args) throws Exception
	{
		start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
		System.out.println("package-list server on port " + args[0]);
	}
}
