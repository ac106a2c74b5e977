/*
 * Stand-in for the remote config server, on the JDK's HTTP server. POST /api/queryConfigByKey
 * with the form field key answers from the file key.properties in its folder: closeAd and vacation
 * as top-level numbers, the other entries in obj, code 200. A key without a file gets code 404.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class ConfigServer {
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = URLDecoder.decode(form.replaceAll(".*\\bkey=([^&]*).*", "$1"), StandardCharsets.UTF_8);
            Path file = folder.resolve(key + ".properties");
            String json = "{\"code\":404}";
            if (Files.isRegularFile(file)) {
                Properties config = new Properties();
                try (Reader in = Files.newBufferedReader(file)) {
                    config.load(in);
                }
                StringBuilder obj = new StringBuilder();
                StringBuilder top = new StringBuilder("{\"code\":200");
                for (String name : config.stringPropertyNames()) {
                    String value = config.getProperty(name);
                    if (name.equals("closeAd") || name.equals("vacation")) {
                        top.append(",\"").append(name).append("\":").append(Integer.parseInt(value.trim()));
                    } else {
                        obj.append(obj.length() == 0 ? "" : ",").append(quote(name)).append(':').append(quote(value));
                    }
                }
                json = top + ",\"obj\":{" + obj + "}}";
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** Arguments: the port (8080) and the folder of config files (stubs/config). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of(args.length > 1 ? args[1] : "stubs/config"));
    }
}
