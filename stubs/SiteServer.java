/*
 * Stand-in for the firm's site (attorneys.appmaker.example), which can't be reached from here. It
 * is a small server on the JDK's own HTTP server that answers the two requests the app makes, from
 * the data files beside it (one a table, named <table>.tsv, a post a line: post_type, post_name,
 * post_title and content, tab-separated):
 *   POST .../requests.php with get=apples&table=<table>: a JSON array with an entry for each
 *        attorney and practice-area post, attorneys first, each entry an array whose first
 *        element is the post object;
 *   GET .../<post_type>/<post_name>/?get=applesauce: that post's page as plain HTML.
 * The tests point the JVM's http proxy at it. It also runs on its own:
 *   java stubs/SiteServer.java <port>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteServer {

    private static final Path DATA = Paths.get("stubs");
    private static final String[] LISTED = {"attorney", "practice-area"};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SiteServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Site stand-in listening on 127.0.0.1:" + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        int status = 404;
        String type = "text/plain";
        String body = "Not found";
        if (path.endsWith("/requests.php") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String table = form.getOrDefault("table", "");
            Path file = DATA.resolve(table + ".tsv");
            if (!"apples".equals(form.get("get")) || !table.matches("wp_\\d+") || !Files.exists(file)) {
                status = 400;
                body = "Unknown request";
            } else {
                List<String[]> posts = posts(file);
                StringBuilder json = new StringBuilder("[");
                for (String listed : LISTED) {
                    for (String[] post : posts) {
                        if (!post[0].equals(listed)) continue;
                        if (json.length() > 1) json.append(',');
                        json.append("[{\"post_type\":").append(quote(post[0]))
                            .append(",\"post_name\":").append(quote(post[1]))
                            .append(",\"post_title\":").append(quote(post[2])).append("}]");
                    }
                }
                status = 200;
                type = "application/json";
                body = json.append(']').toString();
            }
        } else if ("get=applesauce".equals(query)) {
            String[] parts = path.split("/");
            String[] post = parts.length < 2 ? null : find(parts[parts.length - 2], parts[parts.length - 1]);
            if (post != null) {
                status = 200;
                type = "text/html";
                body = "<html><head><title>" + post[2] + "</title></head><body><h1>" + post[2]
                    + "</h1><p>" + post[3] + "</p></body></html>";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static List<String[]> posts(Path file) throws IOException {
        List<String[]> posts = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", 4);
            if (fields.length == 4) posts.add(fields);
        }
        return posts;
    }

    /** The post of that type and name in any table, or null. */
    private static String[] find(String type, String name) throws IOException {
        try (DirectoryStream<Path> tables = Files.newDirectoryStream(DATA, "*.tsv")) {
            for (Path table : tables) {
                for (String[] post : posts(table)) {
                    if (post[0].equals(type) && post[1].equals(name)) return post;
                }
            }
        }
        return null;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
