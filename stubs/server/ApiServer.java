/*
 * Stand-in for the app's API server, which can't be had: answers model=news, method=detail with the
 * article of newsId in news.txt beside this file (a line each: id, a space, the article as JSON),
 * and an error for anything else.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
	public static void start(String address) throws IOException {
		URI uri = URI.create(address);
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		} catch (BindException running) {
			return;
		}
		server.createContext(uri.getPath(), exchange -> {
			Map<String, String> form = new HashMap<String, String>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
			}
			String answer = "{\"code\":404,\"message\":\"资讯不存在\"}";
			for (String line : Files.readAllLines(Paths.get("stubs/server/news.txt"))) {
				String[] article = line.split(" ", 2);
				if ("news".equals(form.get("model")) && "detail".equals(form.get("method")) && article[0].equals(form.get("newsId"))) {
					answer = "{\"code\":200,\"data\":" + article[1] + "}";
				}
			}
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
