/*
 * The stand-in server (see README, "Stand-ins"): one small HTTP server on 127.0.0.1:80 for every
 * server the app names (stubs/hosts points their names at this machine): the game's content
 * server, the engine server, the ad server, the login server and the billing server. It answers
 * from a data folder: stubs/data, or the folder that the system property stubs.data or the first
 * argument names.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StandInServer {

	/** Every request, as "METHOD uri" and its body on the next line. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	/** The feedback texts that WriteFeedBack.aspx was sent. */
	public final List<String> feedback = new CopyOnWriteArrayList<String>();

	private final File data;
	private final Set<String> registeredImeis = Collections.synchronizedSet(new HashSet<String>());
	private HttpServer server;

	public StandInServer(File data) {
		this.data = data;
	}

	/** The data folder that the system property stubs.data names, else stubs/data. */
	public static File dataFolder() {
		return new File(System.getProperty("stubs.data", "stubs/data"));
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(args.length > 0 ? new File(args[0]) : dataFolder());
		server.start();
		System.out.println("Stand-in server on 127.0.0.1:80, data " + server.data.getAbsolutePath());
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				answer(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().toLowerCase();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + body);
		Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
		if (!body.startsWith("<"))
			params.putAll(params(body));
		String host = exchange.getRequestHeaders().getFirst("Host");

		if (path.startsWith("/files/")) {
			File file = dataFile(exchange.getRequestURI().getPath().substring("/files/".length()));
			if (file == null || !file.isFile())
				answer(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			else
				answer(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
		} else if (path.equals("/java/videoresponse.aspx")) {
			text(exchange, "text/xml", content(params, host));
		} else if (path.equals("/android/engine/master.aspx")) {
			// The licence server's part always refuses: field 0 is never "2" (authorised).
			String master = read("engine/master.txt").trim();
			text(exchange, "text/plain", "0" + master.substring(master.indexOf('#')));
		} else if (path.equals("/android/engine/appprice.aspx")) {
			text(exchange, "text/plain", read("engine/price.txt").trim());
		} else if (path.equals("/android/engine/writefeedback.aspx")) {
			String text = params.get("feedback");
			if (text != null)
				feedback.add(text);
			text(exchange, "text/plain", text != null ? "1" : "0");
		} else if (path.equals("/android/engine/freeapps.aspx")) {
			text(exchange, "text/html", read("engine/freeapps.html"));
		} else if (path.equals("/android/engine/test.aspx")) {
			StringBuilder page = new StringBuilder("<html><body><h1>Config test</h1><table>");
			for (Map.Entry<String, String> param : params.entrySet())
				page.append("<tr><td>").append(param.getKey()).append("</td><td>")
						.append(param.getValue()).append("</td></tr>");
			text(exchange, "text/html", page.append("</table></body></html>").toString());
		} else if (path.equals("/services/android.svc")) {
			text(exchange, "text/xml", ads(body));
		} else if (path.equals("/appservices/login/checklogin.aspx")) {
			text(exchange, "text/plain", registeredImeis.contains(params.get("imei")) ? "yes" : "no");
		} else if (path.equals("/appservices/facebook/fblogin.aspx")) {
			boolean complete = params.get("email") != null && params.get("imei") != null;
			if (complete)
				registeredImeis.add(params.get("imei"));
			text(exchange, "text/plain", complete ? "1" : "0");
		} else if (path.equals("/android/facebookid.aspx")) {
			text(exchange, "text/plain", read("login/facebookid.txt").trim());
		} else if (path.equals("/appservices/appuses/appuses.aspx")) {
			text(exchange, "text/plain", "1");
		} else if (path.equals("/android/download/bangobill.aspx")) {
			// The billing server's part answers unpaid, always.
			boolean complete = true;
			for (String field : Arrays.asList("name", "cardno", "expiry", "cvv", "email", "phone"))
				complete &= params.get(field) != null && params.get(field).length() > 0;
			text(exchange, "text/plain", complete ? "Error:Payment declined, the card was not charged." : "-1");
		} else if (path.equals("/android/download/bangodetails.aspx")) {
			text(exchange, "text/plain", "0");
		} else {
			answer(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The game's content: categories, a category's sub-categories, a sub-category's picture or video. */
	private String content(Map<String, String> params, String host) {
		StringBuilder xml = new StringBuilder("<Root>");
		File category = params.containsKey("catid") ? numbered(new File(data, "content"), params.get("catid")) : null;
		File sub = category != null && params.containsKey("scatid") ? numbered(category, params.get("scatid")) : null;
		if (params.containsKey("getcat")) {
			for (File folder : folders(new File(data, "content")))
				xml.append("<Record><CatId>").append(number(folder)).append("</CatId><CatName>")
						.append(name(folder)).append("</CatName></Record>");
		} else if (sub != null && params.containsKey("imgsize")) {
			xml.append("<ImagePath>").append(fileUrl(host, sub, "picture")).append("</ImagePath>");
		} else if (sub != null && params.containsKey("videosize")) {
			xml.append("<VideoPath>").append(fileUrl(host, sub, "video")).append("</VideoPath>");
		} else if (category != null && !params.containsKey("scatid")) {
			for (File folder : folders(category))
				xml.append("<Record><subcatid>").append(number(folder)).append("</subcatid><subcatname>")
						.append(name(folder)).append("</subcatname><ThumbNail>")
						.append(fileUrl(host, folder, "thumb")).append("</ThumbNail></Record>");
		}
		return xml.append("</Root>").toString();
	}

	/** A SOAP answer with the URL-encoded "imageURL#redirectURL" of the header or footer ad. */
	private String ads(String soap) throws IOException {
		String method = soap.contains("<getFooterAds1") ? "getFooterAds1" : "getHeaderAds1";
		String add = read(method.equals("getFooterAds1") ? "ads/footer.txt" : "ads/header.txt").trim();
		return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + method
				+ "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
				+ URLEncoder.encode(add, "UTF-8") + "</" + method + "Result></" + method
				+ "Response></s:Body></s:Envelope>";
	}

	/** Folders named "number-name", in the order of their numbers. */
	private static List<File> folders(File parent) {
		List<File> folders = new ArrayList<File>();
		File[] files = parent.listFiles();
		if (files != null)
			for (File file : files)
				if (file.isDirectory() && file.getName().matches("\\d+-.*"))
					folders.add(file);
		folders.sort((a, b) -> Integer.compare(Integer.parseInt(number(a)), Integer.parseInt(number(b))));
		return folders;
	}

	private static File numbered(File parent, String number) {
		for (File folder : folders(parent))
			if (number(folder).equals(number))
				return folder;
		return null;
	}

	private static String number(File folder) {
		return folder.getName().substring(0, folder.getName().indexOf('-'));
	}

	private static String name(File folder) {
		return folder.getName().substring(folder.getName().indexOf('-') + 1);
	}

	/** The URL of the file in the folder whose name starts with that word. */
	private String fileUrl(String host, File folder, String word) {
		File[] files = folder.listFiles();
		if (files != null)
			for (File file : files)
				if (file.getName().startsWith(word + "."))
					try {
						String relative = data.toURI().relativize(file.toURI()).getPath();
						return new URI("http", host, "/files/" + relative, null).toASCIIString();
					} catch (Exception e) {
						e.printStackTrace();
					}
		return "";
	}

	private File dataFile(String relative) throws IOException {
		File file = new File(data, URLDecoder.decode(relative, "UTF-8")).getCanonicalFile();
		return file.getPath().startsWith(data.getCanonicalPath() + File.separator) ? file : null;
	}

	private String read(String relative) throws IOException {
		return new String(Files.readAllBytes(new File(data, relative).toPath()), StandardCharsets.UTF_8);
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<String, String>();
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.length() > 0) {
					String[] keyValue = pair.split("=", 2);
					params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).toLowerCase(),
							keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
				}
		return params;
	}

	private static String contentType(String name) {
		return name.endsWith(".png") ? "image/png" : name.endsWith(".3gp") ? "video/3gpp"
				: name.endsWith(".xml") ? "text/xml" : name.endsWith(".html") ? "text/html"
				: "application/octet-stream";
	}

	private static void text(HttpExchange exchange, String type, String text) throws IOException {
		answer(exchange, 200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
