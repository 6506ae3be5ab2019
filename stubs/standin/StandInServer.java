// Stand-in for the app's own servers, which can't be had here: answers each request path (and parameter) from a JSON file in a data folder.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Listens on 127.0.0.1. A request for /a/b is answered, with status 200, by the first of these files that exists:
 * data/a/b@NAME=VALUE.json for each of the request's parameters in turn (query, then a form or JSON object body and
 * the objects inside it; names and values of letters, digits and . , _ - only), data/a/b.METHOD.json, data/a/b.json.
 * A path with no file gets 404. Every request is kept for the caller to read. It computes nothing of the app's: the
 * data folder is the input.
 */
public final class StandInServer {

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        /** The file that answered it, null for 404. */
        public final File file;

        Received(String method, String path, String query, String body, File file) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.file = file;
        }
    }

    private static final Pattern SAFE = Pattern.compile("[\\w.,-]+");

    private final File data;
    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base url to point the app at, e.g. http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String query = exchange.getRequestURI().getRawQuery();
        String text = new String(body, StandardCharsets.UTF_8);
        List<String[]> params = params(query == null ? "" : query);
        params.addAll(params(text));
        List<File> candidates = new ArrayList<>();
        for (String[] param : params) {
            if (SAFE.matcher(param[0]).matches() && SAFE.matcher(param[1]).matches()) {
                candidates.add(new File(data, path + "@" + param[0] + "=" + param[1] + ".json"));
            }
        }
        candidates.add(new File(data, path + "." + method + ".json"));
        candidates.add(new File(data, path + ".json"));
        File file = candidates.stream().filter(File::isFile).findFirst().orElse(null);
        received.add(new Received(method, path, query, text, file));
        boolean found = file != null;
        byte[] reply = found ? Files.readAllBytes(file.toPath()) : ("{\"code\":\"404\",\"msg\":\"no file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The request's parameters in order: a JSON object's fields with plain values (and those of the objects inside it), or name=value pairs. */
    private static List<String[]> params(String text) {
        List<String[]> params = new ArrayList<>();
        if (text.trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement value = field.getValue();
                    String plain = value.isJsonPrimitive() ? value.getAsString() : null;
                    if (value.isJsonObject() || plain != null && plain.trim().startsWith("{")) {
                        // an inner object, or JSON text such as the stock part's bodyEncrypt with its reqData
                        params.addAll(params(value.isJsonObject() ? value.toString() : plain));
                    } else if (plain != null) {
                        params.add(new String[]{field.getKey(), plain});
                    }
                }
            } catch (RuntimeException notJson) {
                // answered by path alone
            }
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.add(new String[]{URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)});
                } catch (IllegalArgumentException notEncoded) {
                    // left out
                }
            }
        }
        return params;
    }
}
