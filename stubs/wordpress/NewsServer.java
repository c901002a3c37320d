// Stand-in for the WordPress news site: a small local HTTP server serving the REST posts list,
// article pages (posts' links are on the site's host) and featured images, for tests and the
// example runner.
package wordpress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsServer {
    /** The news site's host, which the manifest's link filter names; news.server maps it here. */
    public static final String SITE = "https://newsdesk.example";
    public final List<JSONObject> posts = new ArrayList<>();   // in file order; id = index + 1
    public final HttpServer server;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);

    public NewsServer(String postsJson) throws IOException {
        try {
            JSONArray array = new JSONArray(postsJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject post = array.getJSONObject(i);
                post.put("id", i + 1);
                posts.add(post);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static NewsServer fromFile(String path) throws IOException {
        return new NewsServer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/wp-json/wp/v2/posts")) {
                postsList(exchange);
            } else if (path.matches("/news/\\d+/?") && post(path.split("/")[2]) != null) {
                send(exchange, 200, "text/html; charset=UTF-8",
                        articlePage(post(path.split("/")[2])).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/images/[a-z0-9]+\\.png") && colour(path.substring(8, path.length() - 4)) != -1) {
                send(exchange, 200, "image/png", png(colour(path.substring(8, path.length() - 4))));
            } else {
                // Unknown paths get a plain-text 404, whereas WordPress answers unknown REST
                // routes with a JSON rest_no_route error.
                send(exchange, 404, "text/plain; charset=UTF-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    void postsList(HttpExchange exchange) throws IOException, JSONException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Unlike WordPress, page and per_page are not range-checked; WordPress rejects a page
        // below 1 or a per_page outside 1 to 100 with a 400 error.
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject post : posts) {
            if (!query.containsKey("categories") || inCategories(post, query.get("categories"))) {
                matches.add(post);
            }
        }
        // Order is always newest first by date; WordPress's orderby and order parameters, and
        // every filter but categories, are ignored.
        matches.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        int from = (page - 1) * perPage;
        if (page > 1 && from >= matches.size()) {
            JSONObject error = new JSONObject();
            error.put("code", "rest_post_invalid_page_number");
            error.put("message", "The page number requested is larger than the number of pages available.");
            error.put("data", new JSONObject().put("status", 400));
            send(exchange, 400, "application/json; charset=UTF-8", error.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONArray result = new JSONArray();
        for (int i = from; i < Math.min(from + perPage, matches.size()); i++) {
            result.put(restPost(matches.get(i), query.containsKey("_embed")));
        }
        // No X-WP-Total or X-WP-TotalPages headers are sent, though WordPress adds them to list
        // responses.
        send(exchange, 200, "application/json; charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    boolean inCategories(JSONObject post, String wanted) throws JSONException {
        JSONArray categories = post.getJSONArray("categories");
        for (String id : wanted.split(",")) {
            for (int i = 0; i < categories.length(); i++) {
                if (id.trim().equals(String.valueOf(categories.getInt(i)))) {
                    return true;
                }
            }
        }
        return false;
    }

    JSONObject restPost(JSONObject post, boolean embed) throws JSONException {
        int id = post.getInt("id");
        // Only a subset of WordPress's post fields is given (no slug, excerpt, author or modified,
        // no protected flag), and content goes out as stored, without WordPress's content filters.
        JSONObject out = new JSONObject();
        out.put("id", id);
        out.put("date", post.getString("date"));
        out.put("link", SITE + "/news/" + id + "/");
        out.put("title", new JSONObject().put("rendered", post.getString("title")));
        out.put("content", new JSONObject().put("rendered", post.getString("content")));
        out.put("categories", post.getJSONArray("categories"));
        if (embed) {
            // Every post gets a featured image here, and the embed holds only wp:featuredmedia
            // with a source_url; WordPress embeds media only when a post has some, alongside
            // author and terms.
            JSONArray media = new JSONArray().put(new JSONObject().put("source_url", url() + "/images/" + id + ".png"));
            out.put("_embedded", new JSONObject().put("wp:featuredmedia", media));
        }
        return out;
    }

    String articlePage(JSONObject post) throws JSONException {
        int id = post.getInt("id");
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + post.getString("title") + "</title></head>\n"
                + "<body>\n<header><img src=\"" + url() + "/images/logo.png\" alt=\"logo\"></header>\n"
                + "<div class=\"banner\"><img src=\"" + url() + "/images/banner.png\" alt=\"banner\"></div>\n"
                + "<article>\n"
                + "<img src=\"" + url() + "/images/" + id + ".png\" alt=\"featured\">\n"
                + "<div class=\"article-post-content clearfix\">" + post.getString("content") + "</div>\n"
                + "</article>\n</body></html>\n";
    }

    JSONObject post(String id) {
        int index = Integer.parseInt(id) - 1;
        return index >= 0 && index < posts.size() ? posts.get(index) : null;
    }

    // RGB colour of an image name: fixed greys for the page images, one derived colour per post id; -1 if unknown.
    int colour(String name) {
        if (name.equals("logo")) {
            return 0x404040;
        }
        if (name.equals("banner")) {
            return 0xA0A0A0;
        }
        if (!name.matches("\\d+") || post(name) == null) {
            return -1;
        }
        int id = Integer.parseInt(name);
        return ((id * 53) % 256) << 16 | ((id * 101 + 40) % 256) << 8 | ((id * 151 + 90) % 256);
    }

    byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
