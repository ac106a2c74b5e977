package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Stand-in for the remote config server, on the JDK's HTTP server. POST /api/queryConfigByKey
 * with the form field key answers from the file key.properties in its folder: closeAd and vacation
 * as top-level numbers, the other entries in obj, code 200. A key without a file gets code 404.
 */
public final class ConfigServer {
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("key=")) {
                    key = URLDecoder.decode(field.substring(4), StandardCharsets.UTF_8);
                }
            }
            Path file = folder.resolve(key + ".properties");
            StringBuilder json = new StringBuilder("{\"code\":");
            if (Files.isRegularFile(file)) {
                Properties config = new Properties();
                try (Reader in = Files.newBufferedReader(file)) {
                    config.load(in);
                }
                json.append(200);
                for (String number : new String[]{"closeAd", "vacation"}) {
                    Object value = config.remove(number);
                    if (value != null) {
                        json.append(",\"").append(number).append("\":").append(Integer.parseInt(value.toString().trim()));
                    }
                }
                String sep = ",\"obj\":{";
                for (String name : config.stringPropertyNames()) {
                    json.append(sep).append(quote(name)).append(':').append(quote(config.getProperty(name)));
                    sep = ",";
                }
                json.append(sep.equals(",") ? "}" : ",\"obj\":{}");
            } else {
                json.append("404,\"msg\":").append(quote("no config for key " + key));
            }
            byte[] body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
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
