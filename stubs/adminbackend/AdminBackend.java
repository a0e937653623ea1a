// Stand-in for the app's admin backend, which can't be had here: a small working replacement.
// It serves GET <base path>/homepage.php?name=N with the ad ids of app N, looked up in a data file
// (apps.csv beside this file unless another is given), as the JSON that Gson reads into
// AdMobIdList: status "0" with the ids for a known name, status "1" for an unknown or missing one.
// Start: java -cp target/classes adminbackend.AdminBackend PORT [DATA_FILE]
package adminbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AdminBackend {
    public static final String PATH = "/app_admin/appadmin/homepage.php";
    private static final String[] FIELDS = {"appId", "appBannerId", "appInterracilId", "appNativeId", "appRewardedId"};

    private final Map<String, String[]> apps = new HashMap<>();
    private final HttpServer server;

    public AdminBackend(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] cells = line.split(",", -1);
            if (!line.startsWith("#") && cells.length == FIELDS.length + 1) {
                apps.put(cells[0].trim(), cells);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            code = 404;
            body = "{}";
        } else if (!"GET".equals(exchange.getRequestMethod())) {
            code = 405;
            body = "{}";
        } else {
            body = "{\"data\":" + data(apps.get(name(exchange.getRequestURI().getRawQuery()))) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String name(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("name=")) {
                    return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String data(String[] app) {
        if (app == null) {
            return "{\"status\":\"1\"}";
        }
        StringBuilder json = new StringBuilder("{\"status\":\"0\"");
        for (int i = 0; i < FIELDS.length; i++) {
            json.append(",\"").append(FIELDS[i]).append("\":\"").append(escape(app[i + 1].trim())).append('"');
        }
        return json.append('}').toString();
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/adminbackend/apps.csv");
        int port = new AdminBackend(Integer.parseInt(args[0]), data).start();
        System.out.println("Admin backend on http://127.0.0.1:" + port + "/app_admin/appadmin/ with " + data);
    }
}
