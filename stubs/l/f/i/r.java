/*
 * Stand-in for the HTTP request library (a shrunk build's names; the served one has none of
 * them): a form POST under the base URL of the system property melneria.api.
 */
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public abstract class r {
    private final String path;
    private final StringBuilder form = new StringBuilder();

    r(String path) {
        this.path = path;
    }

    void add(String key, Object value) {
        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    /** The request, its answer parsed into type. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(this, type);
    }

    public String execute() throws IOException {
        URL url = new URL(System.getProperty("melneria.api", "http://127.0.0.1:8080/") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
