// Stand-in for the app's backend server (apps, categories and colorpixel API hosts), which can't be had.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on the loopback address that answers the app's backend calls. Every answer
 * is computed from a JSON data file holding "apps", "categories", "pictures", "users" and "works".
 */
public class BackendStandIn {

    /** The default data file, relative to the project folder. */
    public static final String DEFAULT_DATA = "stubs/standin/backend.json";

    /** The path of the colorpixel API's base URL. */
    private static final String API = "/colorpixel/public/api/v1/";

    private static final int PNG_SIZE = 96;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private HttpServer server;

    /** Reads the data file. */
    public BackendStandIn(Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Binds 127.0.0.1 on the port (0 = any free one), starts, and returns the base URL. */
    public String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server. */
    public void stop() {
        server.stop(0);
    }

    /** Sends the answer to a request: JSON, a PNG, or 404 when there is none. */
    private void handle(HttpExchange exchange) throws IOException {
        Object answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Computes the answer to a path: a JsonObject, PNG bytes, or null for none. */
    private Object answer(String method, String path) throws IOException {
        if (!method.equals("GET")) {
            return null;
        }
        if (path.equals("/apps")) {
            return wrap(pick(list("apps"), "package_name", "active", "change"));
        }
        if (path.equals("/api/v1/categories")) {
            return wrap(pick(list("categories"), "id", "name", "picture"));
        }
        if (!path.startsWith(API)) {
            return null;
        }
        String[] p = path.substring(API.length()).split("/", -1);
        if (p.length == 2 && p[0].equals("category")) {
            List<JsonObject> pictures = where("pictures", x -> x.get("category").getAsString().equals(p[1]));
            return wrap(pick(pictures, "id", "picture", "name", "type"));
        }
        if (p.length == 2 && p[0].equals("works") && p[1].equals("new")) {
            return wrap(images(newest(list("works"))));
        }
        if (p.length == 2 && p[0].equals("works") && p[1].equals("popular")) {
            return wrap(images(sorted(list("works"), Comparator.comparingInt(BackendStandIn::likes).reversed())));
        }
        if (p.length == 2 && p[0].equals("users") && p[1].equals("top")) {
            return wrap(topUsers());
        }
        if (p.length == 2 && p[0].equals("users")) {
            return profile(p[1]);
        }
        if (p.length == 3 && p[0].equals("users") && p[2].equals("works")) {
            return wrap(images(newest(worksOf(p[1]))));
        }
        if (p.length == 3 && p[0].equals("users") && p[2].equals("following")) {
            JsonObject user = user(p[1]);
            JsonArray follows = user == null ? new JsonArray() : user.getAsJsonArray("follows");
            return wrap(images(newest(where("works", w -> has(follows, w.get("user_id").getAsString())))));
        }
        if (p.length == 2 && p[0].equals("images") && files().contains(p[1])) {
            return png(p[1]);
        }
        return null;
    }

    /** The users, highest score first, with their counts of works and likes. */
    private JsonArray topUsers() {
        JsonArray out = new JsonArray();
        Comparator<JsonObject> byScore = Comparator.comparingInt(u -> u.get("score").getAsInt());
        for (JsonObject user : sorted(list("users"), byScore.reversed())) {
            List<JsonObject> works = worksOf(user.get("id").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", user.get("id"));
            item.add("username", user.get("username"));
            item.add("link_profile", user.get("link_profile"));
            item.addProperty("score", user.get("score").getAsString());
            item.addProperty("noimages", works.size());
            item.addProperty("nolikes", likesOf(works));
            out.add(item);
        }
        return out;
    }

    /** A user's profile with totals (as strings) and works newest first; null for an unknown user. */
    private JsonObject profile(String id) {
        JsonObject user = user(id);
        if (user == null) {
            return null;
        }
        List<JsonObject> works = worksOf(id);
        int followers = where("users", u -> has(u.getAsJsonArray("follows"), id)).size();
        int liked = where("works", w -> has(w.getAsJsonArray("liked_by"), id)).size();
        JsonObject out = new JsonObject();
        out.add("link_profile", user.get("link_profile"));
        out.addProperty("total_image", String.valueOf(works.size()));
        out.addProperty("total_followed", String.valueOf(followers));
        out.addProperty("total_like", String.valueOf(likesOf(works)));
        out.addProperty("like_image", String.valueOf(liked));
        out.add("data", images(newest(works)));
        return out;
    }

    /** Works as the app's Image JSON, with the owner's username. */
    private JsonArray images(List<JsonObject> works) {
        JsonArray out = new JsonArray();
        for (JsonObject work : works) {
            JsonObject image = new JsonObject();
            image.add("id", work.get("id"));
            image.add("picture", work.get("picture"));
            image.add("user_id", work.get("user_id"));
            image.add("username", user(work.get("user_id").getAsString()).get("username"));
            image.addProperty("likes", likes(work));
            image.add("date", work.get("date"));
            out.add(image);
        }
        return out;
    }

    /** Every picture file that the data names. */
    private Set<String> files() {
        Set<String> files = new HashSet<>();
        for (String[] source : new String[][] {{"pictures", "picture"}, {"categories", "picture"},
                {"works", "picture"}, {"users", "link_profile"}}) {
            for (JsonObject item : list(source[0])) {
                files.add(item.get(source[1]).getAsString());
            }
        }
        return files;
    }

    /** A small solid PNG in a mid-tone colour computed from the file name. */
    private static byte[] png(String file) throws IOException {
        Color color = Color.getHSBColor(new Random(file.hashCode()).nextFloat(), 0.45f, 0.8f);
        int[] pixels = new int[PNG_SIZE * PNG_SIZE];
        Arrays.fill(pixels, color.getRGB());
        BufferedImage image = new BufferedImage(PNG_SIZE, PNG_SIZE, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, PNG_SIZE, PNG_SIZE, pixels, 0, PNG_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The objects of a data list. */
    private List<JsonObject> list(String key) {
        return StreamSupport.stream(data.getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    /** The items of a data list that pass the test, in data order. */
    private List<JsonObject> where(String key, Predicate<JsonObject> test) {
        return list(key).stream().filter(test).collect(Collectors.toList());
    }

    /** The user with the id, or null. */
    private JsonObject user(String id) {
        return where("users", u -> u.get("id").getAsString().equals(id)).stream().findFirst().orElse(null);
    }

    private List<JsonObject> worksOf(String userId) {
        return where("works", w -> w.get("user_id").getAsString().equals(userId));
    }

    /** The works sorted by date, newest first. */
    private static List<JsonObject> newest(List<JsonObject> works) {
        return sorted(works, Comparator.comparing((JsonObject w) -> w.get("date").getAsString()).reversed());
    }

    /** A sorted copy; equal items keep their order. */
    private static List<JsonObject> sorted(List<JsonObject> items, Comparator<JsonObject> order) {
        return items.stream().sorted(order).collect(Collectors.toList());
    }

    private static int likes(JsonObject work) {
        return work.getAsJsonArray("liked_by").size();
    }

    private static int likesOf(List<JsonObject> works) {
        return works.stream().mapToInt(BackendStandIn::likes).sum();
    }

    private static boolean has(JsonArray ids, String id) {
        for (JsonElement item : ids) {
            if (item.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Copies only the given keys of each item. */
    private static JsonArray pick(List<JsonObject> items, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            JsonObject copy = new JsonObject();
            for (String key : keys) {
                copy.add(key, item.get(key));
            }
            out.add(copy);
        }
        return out;
    }

    /** Wraps a list as {"data": [...]}. */
    private static JsonObject wrap(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("data", items);
        return out;
    }
}
