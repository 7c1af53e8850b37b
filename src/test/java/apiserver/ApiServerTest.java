/*
 * Starts ApiServer on a free port once for the class and checks it over real HTTP: search
 * filtering and paging, walking videos by cursor, chart order, hash checks and byte-for-byte
 * media. search and videos build request bodies, sign stamps them, and post sends them and parses
 * the JSON reply. assertMedia compares a served URL with a file under stubs/apiserver/data/media.
 * The expected counts come from the server's fixed data: 23 users matching "a", 25 users in all
 * and 16 videos for MAPLE_FOX.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiServerTest {
    /**
     * The tiktokId whose videos the tests walk and whose media they fetch.
     */
    private static final String MAPLE_FOX = "1001";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; base() reads it back through server.port().
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchFiltersByNameAndPagesByPageIndex() throws Exception {
        JsonArray first = search("a", 0);
        // Paging counts whole pages, not items: page 1 with count 20 returns matches 21 to 23 of
        // 23.
        JsonArray rest = search("a", 1);
        assertEquals(20, first.size());
        assertEquals(3, rest.size());
        Set<String> ids = new HashSet<>();
        for (JsonArray page : new JsonArray[]{first, rest}) {
            for (JsonElement info : page) {
                JsonObject user = info.getAsJsonObject().getAsJsonObject("user");
                // Each hit must contain the query in its uniqueId or nickname, ignoring case.
                assertTrue((user.get("uniqueId").getAsString() + user.get("nickname").getAsString()).toLowerCase().contains("a"));
                ids.add(user.get("id").getAsString());
            }
        }
        // 23 distinct ids across both pages show that the pages do not overlap.
        assertEquals(23, ids.size());
        assertEquals(0, search("a", 2).size());
        // The server trims and lowercases the query, so " RIVER " matches two users.
        assertEquals(2, search("  RIVER ", 0).size());
        assertEquals(0, search("zzz", 0).size());
        // A null name matches every user: 20 on page 0 plus 5 on page 1 makes 25.
        assertEquals(20, search(null, 0).size());
        assertEquals(5, search(null, 1).size());
    }

    @Test
    public void videosComeNewestFirstBelowTheCursorWithoutRepeats() throws Exception {
        Set<String> seen = new HashSet<>();
        long cursor = System.currentTimeMillis();
        JsonArray page = videos("videos", MAPLE_FOX, cursor);
        assertEquals(10, page.size());
        while (page.size() > 0) {
            for (JsonElement item : page) {
                long createTime = item.getAsJsonObject().get("createTime").getAsLong();
                // createTime is in seconds and the cursor in milliseconds, hence the *1000. Every
                // item must be strictly older than the cursor.
                assertTrue(createTime * 1000 < cursor);
                assertTrue(seen.add(item.getAsJsonObject().get("id").getAsString()));
                // The next request starts below the oldest createTime seen, and the loop ends only
                // on an empty page. A failing seen.add above would mean a video appeared again at
                // a page edge.
                cursor = createTime * 1000;
            }
            page = videos("videos", MAPLE_FOX, cursor);
        }
        // The first page held 10, so later pages brought 6 more.
        assertEquals(16, seen.size());
        // An unknown id gives an empty data array, not an error.
        assertEquals(0, videos("videos", "999", System.currentTimeMillis()).size());
    }

    @Test
    public void chartGivesTheTenNearestBelowTheCursorOldestFirst() throws Exception {
        long cursor = System.currentTimeMillis();
        JsonArray videos = videos("videos", MAPLE_FOX, cursor);
        JsonArray chart = videos("chart", MAPLE_FOX, cursor);
        assertEquals(10, chart.size());
        for (int i = 0; i < 10; i++) {
            JsonObject item = chart.get(i).getAsJsonObject();
            // Chart item i matches videos item 9 - i: the same ten videos in reverse, so the chart
            // starts with the oldest.
            assertEquals(videos.get(9 - i).getAsJsonObject().get("id"), item.get("id"));
            assertTrue(item.getAsJsonObject("stats").get("playCount").getAsInt() > 0);
        }
    }

    @Test
    public void requestsWithoutAValidHashAreRefused() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", "a");
        JsonObject unsigned = post("search", body);
        // A body without bundleId, time and hash gets error 1 and null data.
        assertEquals(1, unsigned.get("error").getAsInt());
        assertTrue(unsigned.get("data").isJsonNull());
        sign(body);
        // The hash now belongs to time "0", not to the time field that sign set, so the server
        // refuses the request.
        body.addProperty("hash", ApiServer.sha256("0|YOUR_HASH_SALT"));
        assertEquals(1, post("search", body).get("error").getAsInt());
    }

    @Test
    public void mediaAndMusicAreServedAsTheFilesHoldThem() throws Exception {
        JsonObject user = search("maple", 0).get(0).getAsJsonObject().getAsJsonObject("user");
        assertMedia(user.get("avatarThumb").getAsString(), "avatar_1001.png", "image/png");
        JsonObject video = videos("videos", MAPLE_FOX, System.currentTimeMillis()).get(0).getAsJsonObject();
        String id = video.get("id").getAsString();
        assertMedia(video.getAsJsonObject("video").get("cover").getAsString(), "cover_" + id + ".png", "image/png");
        // Videos are served under the uniqueId path form; music below is fetched under the
        // numeric-id form, while playUrl uses the uniqueId form.
        assertMedia(base() + "/@maple_fox/video/" + id, "video_" + id + ".mp4", "video/mp4");
        assertMedia(base() + "/@" + MAPLE_FOX + "/video/" + id + "/music", "music_" + id + ".mp3", "audio/mpeg");
        assertEquals(video.getAsJsonObject("music").get("playUrl").getAsString(), base() + "/@maple_fox/video/" + id + "/music");
        // A video id under another user's handle gives 404.
        assertEquals(404, ((HttpURLConnection) new URL(base() + "/@river_stone/video/" + id).openConnection()).getResponseCode());
    }

    private static String base() {
        return "http://localhost:" + server.port();
    }

    private static void assertMedia(String url, String file, String type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The path is relative, so the tests must run from the directory that holds stubs.
        byte[] bytes = Files.readAllBytes(new File("stubs/apiserver/data/media", file).toPath());
        assertEquals(type, connection.getContentType());
        // Content-Length must equal the file size exactly.
        assertEquals(bytes.length, connection.getContentLength());
        assertArrayEquals(bytes, read(connection.getInputStream()));
    }

    private static JsonArray search(String name, int page) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("offset", page);
        body.addProperty("count", 20);
        JsonObject data = post("search", sign(body)).getAsJsonObject("data");
        // The reply echoes the page index in offset.
        assertEquals(page, data.get("offset").getAsInt());
        return data.getAsJsonArray("userInfoList");
    }

    private static JsonArray videos(String path, String id, long maxCursor) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("tiktokId", id);
        body.addProperty("maxCursor", maxCursor);
        body.addProperty("minCursor", 0);
        return post(path, sign(body)).getAsJsonArray("data");
    }

    private static JsonObject sign(JsonObject body) {
        // time is in whole seconds, as a string; the hash covers "time|YOUR_HASH_SALT", so a hash
        // only matches the time it was made with.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        body.addProperty("bundleId", "app.dorneno.tracker");
        body.addProperty("time", time);
        body.addProperty("hash", ApiServer.sha256(time + "|YOUR_HASH_SALT"));
        return body;
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base() + "/api/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on HTTP status 400 and above, so reading the error field of a
        // refused request depends on the server answering it with a success status.
        return JsonParser.parseString(new String(read(connection.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Closing the stream after reading it fully lets HttpURLConnection reuse the connection.
        in.close();
        return out.toByteArray();
    }
}
