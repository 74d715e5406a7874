/*
 * Stand-in for the app's backend and the hosts it loads from, which can't be had here: the API
 * (api.fitness-video.example), the image, page, playlist and file hosts, and the sniff script
 * hosts. One server on port 80 answers them all from the data set in stubs/backend/data.json;
 * stubs/hosts sends their names to 127.0.0.1. Images, the mp4 and the apk are plain placeholders.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer implements HttpHandler {

    static final String IMG = "http://img.fitness-video.example";
    static final String PAGES = "http://v.fitness-video.example";
    static final String FILES = "http://dl.fitness-video.example";
    static final String PLAY_API = "http://api.fitness-video.example/jspt/play";
    static final int PAGE_SIZE = 6;

    private static HttpServer server;
    private static final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, Object> data;
    private final String hash;
    private final Map<String, Map<String, Object>> albums = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> albumOfVideo = new HashMap<>();
    private final Map<String, Map<String, Object>> categoryOfAlbum = new HashMap<>();

    /**
     * Starts the server once; later calls do nothing. A second copy of this class (another
     * Robolectric sandbox in the same JVM) finds the port taken by the first and leaves it be.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        String text = new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()), StandardCharsets.UTF_8);
        try {
            server = HttpServer.create(new InetSocketAddress(80), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", new BackendServer(text));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /**
     * The reports received (playback time, errors) as path and decoded query, in the order they
     * came; a list per copy of this class, the one whose start() bound the port.
     */
    public static List<String> reports() {
        return reports;
    }

    @SuppressWarnings("unchecked")
    BackendServer(String text) {
        data = (Map<String, Object>) new Json(text).value();
        hash = Integer.toHexString(text.hashCode());
        for (Map<String, Object> category : list(data, "categories")) {
            for (Map<String, Object> album : list(category, "albums")) {
                albums.put(str(album, "pos"), album);
                categoryOfAlbum.put(str(album, "pos"), category);
                for (Map<String, Object> video : list(album, "videos")) {
                    videos.put(str(video, "vid"), video);
                    albumOfVideo.put(str(video, "vid"), album);
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        try {
            if (Boolean.getBoolean("backend.offline")) {
                // Host.offline(true): the hosts are down for the app, every request fails.
                send(exchange, 503, "text/plain", "offline".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/common/config/get")) {
                json(exchange, answer(config()));
            } else if (path.endsWith("/fenlei/getfenlei")) {
                json(exchange, answer(home()));
            } else if (path.endsWith("/shipin/getshipin")) {
                Map<String, Object> album = albums.get(q.get("pos"));
                json(exchange, album == null ? fail() : answer(videoList(list(album, "videos"), str(album, "desc"), "")));
            } else if (path.endsWith("/album/more")) {
                json(exchange, answer(albumPage(q.get("type"))));
            } else if (path.endsWith("/shipin/ufsearch")) {
                json(exchange, answer(videoList(search(q.get("k")), "", "")));
            } else if (path.endsWith("/shipin/hotsearch")) {
                json(exchange, answer(videoList(mostPlayed(4), "", "")));
            } else if (path.endsWith("/shipin/byask")) {
                json(exchange, answer(picks(q.get("interest"), q.get("sex"), q.get("figure"), q.get("page"))));
            } else if (path.endsWith("/shipin/goods")) {
                json(exchange, answer(goods(q.get("vid"), q.get("goods_switch"))));
            } else if (path.endsWith("/tips/summary")) {
                json(exchange, answer(tip(q.get("answer"))));
            } else if (path.endsWith("/shipin/sprp") || path.endsWith("/shipin/errpv2")) {
                reports.add(path + "?" + decode(String.valueOf(exchange.getRequestURI().getRawQuery())));
                json(exchange, answer(null));
            } else if (path.endsWith("/jspt/play")) {
                json(exchange, videos.containsKey(q.get("vid"))
                        ? answer(Arrays.asList(FILES + "/video/" + q.get("vid") + ".mp4")) : fail());
            } else if (path.endsWith("/js/index.js")) {
                send(exchange, 200, "application/javascript", SNIFF_JS.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/tips/") && id.matches("\\d{1,4}") && Integer.parseInt(id) < list(data, "tips").size()) {
                send(exchange, 200, "text/html; charset=utf-8", tipPage(list(data, "tips").get(Integer.parseInt(id))));
            } else if ((path.startsWith("/page/") || path.startsWith("/v_show/")) && videos.containsKey(id.replace("id_", ""))) {
                send(exchange, 200, "text/html; charset=utf-8", videoPage(videos.get(id.replace("id_", ""))));
            } else if (path.startsWith("/hls/") && videos.containsKey(id)) {
                send(exchange, 200, "application/x-mpegURL", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:600\n"
                        + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:600.0,\n" + FILES + "/video/" + id + ".mp4\n#EXT-X-ENDLIST\n")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/video/") && name.endsWith(".mp4") && videos.containsKey(id)) {
                // An "ftyp" box and a 64 KiB "free" box: nothing here decodes video, and the app
                // counts download progress in whole KiB.
                byte[] mp4 = new byte[0x14 + 0x10000];
                System.arraycopy("\0\0\0\u0014ftypisom\0\0\u0002\0isom\0\u0001\0\0free".getBytes(StandardCharsets.ISO_8859_1), 0, mp4, 0, 0x1c);
                send(exchange, 200, "video/mp4", mp4);
            } else if (path.startsWith("/apk/") && name.endsWith(".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk(id));
            } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
                send(exchange, 200, "image/png", image(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the JSON answers ----

    private Map<String, Object> answer(Object body) {
        Map<String, Object> json = obj("status", 0, "hash", hash);
        if (body != null) {
            json.put("data", body);
        }
        return json;
    }

    /** The config; a test changes a key through a "backend.config.<key>" system property. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> config() {
        Map<String, Object> config = new LinkedHashMap<>((Map<String, Object>) data.get("config"));
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("backend.config.")) {
                config.put(key.substring("backend.config.".length()), System.getProperty(key));
            }
        }
        return config;
    }

    private Map<String, Object> fail() {
        return obj("status", 1, "hash", hash, "msg", "not found");
    }

    private Map<String, Object> home() {
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> category : list(data, "categories")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> album : list(category, "albums")) {
                items.add(albumItem(album, IMG + "/albums/" + str(album, "pic")));
            }
            types.add(obj("type", str(category, "type"), "title", str(category, "title"),
                    "img_dic", str(category, "img_dic"), "key", str(category, "key"), "items", items));
        }
        return obj("img_url", IMG, "use_pic", "1", "type_items", types, "app_recommend", data.get("apps"));
    }

    /** Albums of one category type; pictures as bare names under img_url/img_dic. */
    private Map<String, Object> albumPage(String type) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> album : albums.values()) {
            if (str(categoryOfAlbum.get(str(album, "pos")), "type").equals(type)) {
                items.add(albumItem(album, str(album, "pic")));
            }
        }
        return obj("img_url", IMG, "img_dic", "albums", "album_type", type, "album_items", items);
    }

    private Map<String, Object> albumItem(Map<String, Object> album, String pic) {
        long plays = 0;
        for (Map<String, Object> video : list(album, "videos")) {
            plays += Long.parseLong(str(video, "plays").isEmpty() ? "0" : str(video, "plays"));
        }
        return obj("name", str(album, "name"), "pos", str(album, "pos"), "layout", str(album, "layout"),
                "zhishu", str(album, "zhishu"), "pic", pic, "plays", String.valueOf(plays));
    }

    private Map<String, Object> videoList(List<Map<String, Object>> list, String description, String nextPage) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> video : list) {
            String vid = str(video, "vid");
            String ad = str(video, "ad");
            items.add(obj("vid", vid, "name", str(video, "name"), "pic", IMG + "/videos/" + vid + ".png",
                    "plays", str(video, "plays"), "definition", "高清", "strength", str(video, "strength"),
                    "type", str(video, "type").isEmpty() ? "video" : str(video, "type"), "real_link", link(video),
                    "ad_vid", ad, "ad_url", ad.isEmpty() ? "" : link(videos.get(ad))));
        }
        return obj("img_url", IMG, "img_dic", "videos", "use_pic", "1", "shipin_jianjie", description,
                "api_player", PLAY_API, "nextPage", nextPage, "shipin_items", items);
    }

    /** The videos (ads aside) whose name or name initials hold the keyword, in any case. */
    private List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.toLowerCase();
        for (Map<String, Object> video : playable()) {
            if (!k.isEmpty() && (str(video, "name").toLowerCase().contains(k) || str(video, "py").contains(k))) {
                found.add(video);
            }
        }
        return found;
    }

    private List<Map<String, Object>> mostPlayed(int count) {
        List<Map<String, Object>> all = playable();
        all.sort((a, b) -> Long.compare(Long.parseLong(str(b, "plays")), Long.parseLong(str(a, "plays"))));
        return all.subList(0, Math.min(count, all.size()));
    }

    /** The questionnaire's picks: videos of the albums tagged with all three answers, a page at a time. */
    private Map<String, Object> picks(String interest, String sex, String figure, String page) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> video : playable()) {
            List<String> tags = Arrays.asList(str(albumOfVideo.get(str(video, "vid")), "tags").split(" "));
            if (tags.contains(interest) && tags.contains(sex) && tags.contains(figure)) {
                found.add(video);
            }
        }
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min((n - 1) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        Map<String, Object> result = videoList(found.subList(from, to), "", to < found.size() ? String.valueOf(n + 1) : "1");
        result.put("ad_item", data.get("ad_item"));
        return result;
    }

    private Map<String, Object> goods(String vid, String goodsSwitch) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> good : list(data, "goods")) {
            if (!"off".equals(goodsSwitch) && Arrays.asList(str(good, "vids").split(" ")).contains(vid)) {
                Map<String, Object> item = new LinkedHashMap<>(good);
                item.remove("vids");
                items.add(item);
            }
        }
        return obj("app_img", str(data, "goods_img"), "goods_list", items);
    }

    /** The tip for the first answer, or the general one (answer "") for any other. */
    private Map<String, Object> tip(String answer) {
        List<Map<String, Object>> tips = list(data, "tips");
        int index = 0;
        for (int i = 0; i < tips.size(); i++) {
            if (str(tips.get(i), "answer").equals(answer)) {
                index = i;
            }
        }
        Map<String, Object> tip = tips.get(index);
        return obj("source", str(tip, "source"), "summary", str(tip, "summary"),
                "source_url", PAGES + "/tips/" + index + ".html");
    }

    private List<Map<String, Object>> playable() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> video : videos.values()) {
            if (!"ad".equals(str(video, "type"))) {
                list.add(video);
            }
        }
        return list;
    }

    private String link(Map<String, Object> video) {
        return video.containsKey("link") ? str(video, "link") : PAGES + "/page/" + str(video, "vid") + ".html";
    }

    // ---- pages and files ----

    /** The page the player sniffs: the injected script reports the video's playlist. */
    private static byte[] videoPage(Map<String, Object> video) {
        String name = str(video, "name");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><video controls src=\"" + PAGES + "/hls/" + str(video, "vid") + ".m3u8\"></video></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The tips page: one paragraph shows at a time, next() and previous() turn them. */
    @SuppressWarnings("unchecked")
    private static byte[] tipPage(Map<String, Object> tip) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(str(tip, "source")).append("</title><script>var n=0;function show(d){var p=document.getElementsByTagName('p');")
                .append("n=Math.max(0,Math.min(p.length-1,n+d));for(var i=0;i<p.length;i++)p[i].style.display=i==n?'block':'none';}")
                .append("function next(){show(1);}function previous(){show(-1);}window.onload=function(){show(0);};</script></head><body><h1>")
                .append(str(tip, "summary")).append("</h1>");
        for (Object paragraph : (List<Object>) tip.get("text")) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        return html.append("<footer>").append(str(tip, "source")).append("</footer></body></html>").toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A solid PNG whose colour follows the path, so that tiles tell apart. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * A zip with one text entry, stored uncompressed and padded to 64 KiB: nothing here installs
     * it, and the app counts download progress in whole KiB.
     */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            byte[] text = new byte[0x10000];
            Arrays.fill(text, (byte) ' ');
            byte[] words = ("placeholder for " + name).getBytes(StandardCharsets.UTF_8);
            System.arraycopy(words, 0, text, 0, words.length);
            zip.write(text);
        }
        return out.toByteArray();
    }

    /** Reports the page's playlist through the bridge JsWebView adds, or alert() without it. */
    static final String SNIFF_JS = "(function(){var v=document.querySelector('video');"
            + "var r=JSON.stringify({header:{'Referer':location.href,'User-Agent':navigator.userAgent},"
            + "data:v?[['高清',v.src]]:[]});"
            + "if(window.JSBridge){JSBridge.invoke('sniff_callback',v?'success':'fail',r);}else{alert(r);}})();\n";

    // ---- HTTP and JSON helpers ----

    private static void json(HttpExchange exchange, Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, body);
        send(exchange, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) value;
    }

    private static void write(StringBuilder sb, Object o) {
        if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ",");
                write(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            for (Object item : (List<?>) o) {
                sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",");
                write(sb, item);
            }
            sb.append(']');
        } else if (o instanceof Number || o == null) {
            sb.append(o);
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < ' ') {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    /** Reads the data file: objects, arrays and strings; other literals stay as their text. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            char c = peek();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                if (peek() == '}') {
                    i++;
                    return map;
                }
                do {
                    peek();
                    String key = string();
                    if (peek() != ':') {
                        throw new IllegalArgumentException("':' expected at " + i);
                    }
                    i++;
                    map.put(key, value());
                } while (more('}'));
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                if (peek() == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                } while (more(']'));
                return list;
            } else if (c == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String literal = s.substring(start, i);
            return literal.equals("null") ? null : literal;
        }

        private boolean more(char close) {
            char c = peek();
            i++;
            if (c == ',' || c == close) {
                return c == ',';
            }
            throw new IllegalArgumentException("',' or '" + close + "' expected at " + i);
        }

        private char peek() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            for (char c = s.charAt(++i); c != '"'; c = s.charAt(++i)) {
                if (c == '\\') {
                    c = s.charAt(++i);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else if (c == 'n' || c == 't') {
                        c = c == 'n' ? '\n' : '\t';
                    }
                }
                sb.append(c);
            }
            i++;
            return sb.toString();
        }
    }
}
