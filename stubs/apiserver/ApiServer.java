// Stand-in for the app's API server (UserService's api/search, api/videos, api/chart) and its media host.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the accounts and videos of data/accounts.json (directory from the system property apiserver.data)
 * on the loopback interface:
 * POST /api/search, /api/videos, /api/chart (JSON bodies carrying the interceptor's hash fields; each answer
 * is {"data":..,"error":0,"message":null}), GET /media/<file> (avatars, covers), GET /@<user>/video/<id>
 * (the video's bytes) and /@<user>/video/<id>/music (its background music).
 * A video's createTime is fixed when the server starts: start of its month (0 = current, 1 = previous)
 * + fraction * span, the span being now - start of the current month, or the previous month's length.
 */
public class ApiServer {
    static final String BUNDLE_ID = "app.dorneno.tracker";
    static final String SALT = "YOUR_HASH_SALT";
    static final int VIDEO_PAGE = 10;

    static class Account {
        String id, uniqueId, nickname, signature;
        boolean verified;
        int following, followers, hearts, diggs;
        List<Clip> videos = new ArrayList<>();
    }

    static class Clip {
        String id, desc, song, artist;
        int month, plays, likes, comments, shares, duration;
        double fraction;
        transient long createTime;
        transient Account owner;
    }

    static class Data {
        List<Account> accounts;
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File mediaDir;
    private final List<Account> accounts;

    private ApiServer(int port, File dataDir) throws IOException {
        mediaDir = new File(dataDir, "media");
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "accounts.json").toPath(), StandardCharsets.UTF_8)) {
            accounts = new Gson().fromJson(reader, Data.class).accounts;
        }
        Calendar month = Calendar.getInstance();
        long now = month.getTimeInMillis();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        long currentStart = month.getTimeInMillis();
        month.add(Calendar.MONTH, -1);
        long previousStart = month.getTimeInMillis();
        for (Account account : accounts) {
            for (Clip clip : account.videos) {
                long start = clip.month == 0 ? currentStart : previousStart;
                long span = clip.month == 0 ? now - currentStart : currentStart - previousStart;
                clip.createTime = (start + (long) (clip.fraction * span)) / 1000;
                clip.owner = account;
            }
            Collections.sort(account.videos, new Comparator<Clip>() {
                @Override
                public int compare(Clip a, Clip b) {
                    return Long.compare(b.createTime, a.createTime);
                }
            });
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "apiserver");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, new File(System.getProperty("apiserver.data", "stubs/apiserver/data")));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API server on http://localhost:" + apiServer.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port());
            if (path.startsWith("/api/")) {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", new byte[0]);
                    return;
                }
                JsonObject body = JsonParser.parseString(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement data;
                if (!signed(body)) {
                    reply(exchange, JsonNull.INSTANCE, 1, "invalid hash");
                    return;
                } else if (path.equals("/api/search")) {
                    data = search(body, base);
                } else if (path.equals("/api/videos")) {
                    data = videos(body, base, false);
                } else if (path.equals("/api/chart")) {
                    data = videos(body, base, true);
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                reply(exchange, data, 0, null);
            } else if (path.startsWith("/media/")) {
                File file = new File(mediaDir, path.substring("/media/".length()));
                sendFile(exchange, file.getParentFile().equals(mediaDir) ? file : null);
            } else if (path.startsWith("/@")) {
                // /@<uniqueId or id>/video/<id>, /@<uniqueId or id>/video/<id>/music
                String[] parts = path.substring(2).split("/");
                boolean music = parts.length == 4 && parts[3].equals("music");
                Clip clip = (parts.length == 3 || music) && parts[1].equals("video") ? findVideo(parts[2]) : null;
                if (clip != null && !parts[0].equals(clip.owner.uniqueId) && !parts[0].equals(clip.owner.id)) {
                    clip = null;
                }
                sendFile(exchange, clip == null ? null : new File(mediaDir, (music ? "music_" + clip.id + ".mp3" : "video_" + clip.id + ".mp4")));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private boolean signed(JsonObject body) {
        if (!body.has("time") || !body.has("hash") || !body.has("bundleId")
                || !BUNDLE_ID.equals(body.get("bundleId").getAsString())) {
            return false;
        }
        return sha256(body.get("time").getAsString() + "|" + SALT).equals(body.get("hash").getAsString());
    }

    /** Accounts whose uniqueId or nickname holds the trimmed query (any case); offset is the page index. */
    private JsonElement search(JsonObject body, String base) {
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim().toLowerCase(Locale.ROOT) : "";
        int page = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : 20;
        List<Account> matches = new ArrayList<>();
        for (Account account : accounts) {
            if (account.uniqueId.toLowerCase(Locale.ROOT).contains(name) || account.nickname.toLowerCase(Locale.ROOT).contains(name)) {
                matches.add(account);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * count; i < matches.size() && i < (page + 1) * count; i++) {
            list.add(userInfo(matches.get(i), base));
        }
        JsonObject result = new JsonObject();
        result.addProperty("statusCode", 0);
        result.add("userInfoList", list);
        result.addProperty("offset", page);
        return result;
    }

    /** The account's videos older than maxCursor (ms): the newest page of them; for the chart oldest first. */
    private JsonElement videos(JsonObject body, String base, boolean chart) {
        String id = body.has("tiktokId") && !body.get("tiktokId").isJsonNull() ? body.get("tiktokId").getAsString() : null;
        long maxCursor = body.has("maxCursor") ? body.get("maxCursor").getAsLong() : Long.MAX_VALUE;
        List<JsonObject> page = new ArrayList<>();
        for (Account account : accounts) {
            if (!account.id.equals(id)) {
                continue;
            }
            for (Clip clip : account.videos) {
                if (clip.createTime * 1000 < maxCursor && page.size() < VIDEO_PAGE) {
                    page.add(chart ? chartItem(clip) : video(clip, base));
                }
            }
        }
        if (chart) {
            Collections.reverse(page);
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : page) {
            list.add(item);
        }
        return list;
    }

    private Clip findVideo(String id) {
        for (Account account : accounts) {
            for (Clip clip : account.videos) {
                if (clip.id.equals(id)) {
                    return clip;
                }
            }
        }
        return null;
    }

    private JsonObject userInfo(Account account, String base) {
        String avatar = base + "/media/avatar_" + account.id + ".png";
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("uniqueId", account.uniqueId);
        user.addProperty("nickname", account.nickname);
        user.addProperty("avatarThumb", avatar);
        user.addProperty("avatarMedium", avatar);
        user.addProperty("avatarLarger", avatar);
        user.addProperty("signature", account.signature);
        user.addProperty("verified", account.verified);
        user.addProperty("secUid", "sec" + account.id);
        user.addProperty("secret", false);
        user.addProperty("ftc", false);
        user.addProperty("relation", 0);
        user.addProperty("openFavorite", false);
        user.addProperty("commentSetting", 0);
        user.addProperty("duetSetting", 0);
        user.addProperty("stitchSetting", 0);
        user.addProperty("privateAccount", false);
        JsonObject stats = new JsonObject();
        stats.addProperty("followingCount", account.following);
        stats.addProperty("followerCount", account.followers);
        stats.addProperty("heartCount", account.hearts);
        stats.addProperty("videoCount", account.videos.size());
        stats.addProperty("diggCount", account.diggs);
        stats.addProperty("heart", account.hearts);
        stats.addProperty("shareCount", 0);
        stats.addProperty("commentCount", 0);
        stats.addProperty("playCount", 0);
        JsonObject info = new JsonObject();
        info.add("user", user);
        info.add("stats", stats);
        return info;
    }

    private JsonObject chartItem(Clip clip) {
        JsonObject stats = new JsonObject();
        stats.addProperty("diggCount", clip.likes);
        stats.addProperty("shareCount", clip.shares);
        stats.addProperty("commentCount", clip.comments);
        stats.addProperty("playCount", clip.plays);
        JsonObject item = new JsonObject();
        item.addProperty("id", clip.id);
        item.addProperty("desc", clip.desc);
        item.addProperty("createTime", clip.createTime);
        item.add("stats", stats);
        return item;
    }

    private JsonObject video(Clip clip, String base) {
        String cover = base + "/media/cover_" + clip.id + ".png";
        String page = base + "/@" + clip.owner.uniqueId + "/video/" + clip.id;
        String avatar = base + "/media/avatar_" + clip.owner.id + ".png";
        JsonObject video = new JsonObject();
        video.addProperty("id", clip.id);
        video.addProperty("height", 1024);
        video.addProperty("width", 576);
        video.addProperty("duration", clip.duration);
        video.addProperty("ratio", "720p");
        video.addProperty("cover", cover);
        video.addProperty("originCover", cover);
        video.addProperty("dynamicCover", cover);
        video.addProperty("playAddr", page);
        video.addProperty("downloadAddr", page);
        JsonArray shareCover = new JsonArray();
        shareCover.add(cover);
        video.add("shareCover", shareCover);
        video.addProperty("reflowCover", cover);
        JsonObject music = new JsonObject();
        music.addProperty("id", "m" + clip.id);
        music.addProperty("title", clip.song != null ? clip.song : "original sound - " + clip.owner.uniqueId);
        music.addProperty("playUrl", page + "/music");
        music.addProperty("coverThumb", avatar);
        music.addProperty("coverMedium", avatar);
        music.addProperty("coverLarge", avatar);
        music.addProperty("authorName", clip.artist != null ? clip.artist : clip.owner.nickname);
        music.addProperty("original", clip.song == null);
        JsonObject item = chartItem(clip);
        item.add("video", video);
        item.add("music", music);
        return item;
    }

    static String sha256(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void reply(HttpExchange exchange, JsonElement data, int error, String message) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        envelope.addProperty("error", error);
        envelope.addProperty("message", message);
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        String name = file == null ? "" : file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "audio/mpeg";
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
