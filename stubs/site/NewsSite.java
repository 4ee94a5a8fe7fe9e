// Stand-in for the WordPress news site the app's URLs name (www.news.example, www.newsportal.example,
// www.news-site.example, and the RSS feeds); the real site can't be had here. The app's JVM reaches it
// as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so request URIs are absolute;
// answers go by path and query whatever the host, computed from site.json and the request.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class NewsSite {
    static final int PAGE_SIZE = 3;
    static final DateTimeFormatter WP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter RFC822 = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
    static final Pattern SIZE = Pattern.compile("-(\\d{1,4})x(\\d{1,4})\\.[a-z]+$");

    record Reply(int code, String type, byte[] body) {}

    private final HttpServer server;
    private final Map<String, Object> site;
    private final List<Map<String, Object>> users, categories, posts, all = new ArrayList<>();
    private final List<Object> notices;

    @SuppressWarnings("unchecked")
    private NewsSite(HttpServer server, Map<String, Object> data) {
        this.server = server;
        site = (Map<String, Object>) data.get("site");
        users = maps(data.get("users"));
        categories = maps(data.get("categories"));
        posts = maps(data.get("posts"));
        notices = (List<Object>) data.get("notices");
        for (String kind : new String[] {"post", "page", "product"})
            for (Map<String, Object> p : maps(data.get(kind + "s"))) {
                p.put("type", kind);
                all.add(p);
            }
    }

    public static NewsSite start(int port) {
        return start(port, null);
    }

    /** dataFile: a site.json path, or null for the one on the class path (or stubs/site/site.json). */
    public static NewsSite start(int port, String dataFile) {
        try {
            String text;
            try (InputStream in = dataFile == null ? NewsSite.class.getResourceAsStream("site.json") : null) {
                text = in != null ? new String(in.readAllBytes(), UTF_8)
                        : Files.readString(Path.of(dataFile != null ? dataFile : "stubs/site/site.json"), UTF_8);
            }
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            @SuppressWarnings("unchecked")
            NewsSite site = new NewsSite(s, (Map<String, Object>) new JsonReader(text).value());
            s.createContext("/", site::handle);
            s.start();
            return site;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] a) {
        NewsSite s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0, a.length > 1 ? a[1] : null);
        System.out.println(s.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI u = ex.getRequestURI();
            String path = u.getPath() == null || u.getPath().isEmpty() ? "/" : u.getPath();
            Map<String, String> q = query(u.getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (body.contains("=")) query(body).forEach(q::putIfAbsent);
            Reply r;
            try {
                r = route(path, u.getRawQuery(), q);
            } catch (RuntimeException e) {
                r = error(500, String.valueOf(e));
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(r.code(), head || r.body().length == 0 ? -1 : r.body().length);
            if (!head) ex.getResponseBody().write(r.body());
        } finally {
            ex.close();
        }
    }

    Reply route(String path, String rawQuery, Map<String, String> q) {
        String lp = path.toLowerCase(Locale.ROOT);
        // Every .png, .jpg, .jpeg or .gif path gets a generated single-colour PNG sent as
        // image/png, where the real site returns the uploaded file; for example /photo-300x200.jpg
        // gives a 300 by 200 picture.
        if (lp.matches(".*\\.(png|jpe?g|gif)$")) return new Reply(200, "image/png", png(lp));
        if (lp.endsWith("notification_wordpress.php"))
            return json(obj("counts", notices.size(), "matne", notices.isEmpty() ? "" : notices.get(notices.size() - 1)));
        // The method: /api/<group>/<method>/ or ?json=<group>.<method>; "1" for the plain ?json=1 views.
        String m = lp.startsWith("/api/") ? lp.substring(5) : q.getOrDefault("json", "");
        m = m.replaceAll("/+$", "");
        // Only the text after the last slash or dot is kept, so the group is dropped:
        // ?json=respond.submit_comment and /api/core/submit_comment/ both reach the submit_comment
        // case.
        m = m.substring(Math.max(m.lastIndexOf('/'), m.lastIndexOf('.')) + 1);
        String[] seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        int page = Math.max(1, num(q.get("page"), 1)), size = Math.max(1, num(q.get("count"), PAGE_SIZE));
        switch (m) {
            case "get_category_index": return categoryIndex();
            case "get_category_posts": return categoryPosts(q.get("slug"), page, size);
            case "get_search_results": return search(q.getOrDefault("search", ""), page, size);
            case "submit_comment": return comment(q);
            case "generate_auth_cookie": return signIn(q.get("username"), q.get("password"));
            case "get_recent_posts": return listing(posts, page, size, null);
            case "1": case "get_post": case "get_page": {
                String id = q.containsKey("p") ? q.get("p") : q.containsKey("post_id") ? q.get("post_id") : q.get("id");
                if (id == null && !m.equals("1")) id = q.containsKey("page_id") ? q.get("page_id") : null;
                if (id != null) return single(find("id", id));
                if (seg.length >= 2 && seg[0].equals("category")) return categoryPosts(seg[1], page, size);
                String slug = q.containsKey("slug") ? q.get("slug") : seg.length > 0 ? seg[seg.length - 1] : null;
                return slug == null ? listing(posts, page, size, null) : single(find("slug", slug));
            }
            default:
        }
        // Any other address whose path or query holds feed or rss, in any letter case, gets the
        // one RSS document, whatever category or page that address names.
        if ((lp + "?" + rawQuery).toLowerCase(Locale.ROOT).matches(".*(feed|rss).*")) return rss();
        return error(404, "Not found.");
    }

    // ---- JSON views ----

    Reply listing(List<Map<String, Object>> items, int page, int size, Map<String, Object> category) {
        int total = items.size(), from = Math.min(total, (page - 1) * size), to = Math.min(total, from + size);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : items.subList(from, to)) out.add(post(p));
        Map<String, Object> r = obj("status", "ok", "count", out.size(), "count_total", total, "pages", (total + size - 1) / size);
        if (category != null) r.put("category", category);
        r.put("posts", out);
        return json(r);
    }

    Reply single(Map<String, Object> p) {
        if (p == null) return error(404, "Not found.");
        return json(obj("status", "ok", p.get("type").equals("page") ? "page" : "post", post(p)));
    }

    Reply categoryIndex() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : categories) out.add(category(c));
        return json(obj("status", "ok", "count", out.size(), "categories", out));
    }

    Reply categoryPosts(String slug, int page, int size) {
        for (Map<String, Object> c : categories)
            if (c.get("slug").equals(slug)) return listing(inCategory(slug), page, size, category(c));
        return error(404, "Not found.");
    }

    Reply search(String term, int page, int size) {
        String t = term.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        if (!t.isEmpty())
            for (Map<String, Object> p : all)
                if ((p.get("title") + " " + text((String) p.get("content"))).toLowerCase(Locale.ROOT).contains(t)) hits.add(p);
        return listing(hits, page, size, null);
    }

    Reply comment(Map<String, String> q) {
        Map<String, Object> p = find("id", q.get("post_id"));
        if (p == null) return json(obj("status", "error", "error", "Post not found."));
        String name = q.getOrDefault("name", "").trim(), content = q.getOrDefault("content", "").trim();
        if (name.isEmpty() || content.isEmpty())
            return json(obj("status", "error", "error", "Please include all required arguments (name, email, content)."));
        long id = 0;
        // A new comment is numbered one past the highest comment id anywhere on the site and lives
        // only in memory, so it is gone when the server stops; comments with ids 4 and 9 make the
        // next one 10.
        for (Map<String, Object> x : all) for (Map<String, Object> c : maps(x.get("comments"))) id = Math.max(id, num(c.get("id"), 0));
        Map<String, Object> c = obj("id", id + 1, "name", name, "url", "", "date", LocalDateTime.now().withNano(0).format(WP_DATE),
                "content", "<p>" + escape(content) + "</p>", "parent", 0);
        if (!(p.get("comments") instanceof List)) p.put("comments", new ArrayList<>());
        maps(p.get("comments")).add(c);
        Map<String, Object> r = new LinkedHashMap<>(c);
        c.put("email", q.getOrDefault("email", ""));
        r.put("status", "ok");
        return json(r);
    }

    Reply signIn(String username, String password) {
        for (Map<String, Object> u : users)
            if (u.get("username").equals(username) && u.get("password").equals(password)) {
                // The password is matched as plain text from site.json, and the cookie is the
                // name, an expiry 1209600 seconds from now and a hex String hash of name and
                // password, not a signed WordPress cookie.
                String cookie = username + "|" + (System.currentTimeMillis() / 1000 + 1209600) + "|"
                        + Integer.toHexString((username + password).hashCode());
                return json(obj("status", "ok", "cookie", cookie, "cookie_name", "wordpress_logged_in",
                        "user", obj("id", u.get("id"), "username", username, "nicename", username, "email", u.get("email"),
                                "url", "", "registered", u.get("registered"), "displayname", u.get("displayname"),
                                "firstname", u.get("first_name"), "lastname", u.get("last_name"),
                                "nickname", username, "description", "", "capabilities", "", "avatar", null)));
            }
        return json(obj("status", "error", "error", "Invalid username and/or password."));
    }

    Map<String, Object> post(Map<String, Object> p) {
        String type = (String) p.get("type"), content = (String) p.get("content"), thumb = (String) p.get("thumbnail");
        Map<String, Object> o = obj("id", p.get("id"), "type", type, "slug", p.get("slug"), "url", url(p),
                "status", "publish", "title", p.get("title"), "title_plain", p.get("title"), "content", content,
                "excerpt", "<p>" + excerpt(content) + "</p>", "date", p.get("date"), "modified", p.get("date"));
        List<Object> cats = new ArrayList<>();
        for (Map<String, Object> c : categories)
            if (p.get("categories") instanceof List && ((List<?>) p.get("categories")).contains(c.get("slug"))) cats.add(category(c));
        o.put("categories", cats);
        o.put("author", author(p.get("author")));
        List<Map<String, Object>> comments = maps(p.get("comments"));
        List<Object> cs = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.remove("email");
            cs.add(v);
        }
        o.put("comments", cs);
        o.put("comment_count", cs.size());
        o.put("comment_status", "open");
        o.put("thumbnail", thumb);
        if (thumb != null) {
            Map<String, Object> img = image(thumb);
            o.put("thumbnail_size", "full");
            o.put("thumbnail_images", obj("full", img, "thumbnail", img));
        }
        return o;
    }

    Map<String, Object> category(Map<String, Object> c) {
        return obj("id", c.get("id"), "slug", c.get("slug"), "title", c.get("title"), "description",
                c.getOrDefault("description", ""), "parent", 0, "post_count", inCategory((String) c.get("slug")).size());
    }

    Map<String, Object> author(Object id) {
        for (Map<String, Object> u : users)
            if (String.valueOf(u.get("id")).equals(String.valueOf(id)))
                return obj("id", u.get("id"), "slug", u.get("username"), "name", u.get("displayname"),
                        "first_name", u.get("first_name"), "last_name", u.get("last_name"),
                        "nickname", u.get("username"), "url", "", "description", "");
        return obj("id", 0, "slug", "", "name", "", "first_name", "", "last_name", "", "nickname", "", "url", "", "description", "");
    }

    static Map<String, Object> image(String url) {
        int[] wh = size(url);
        return obj("url", url, "width", wh[0], "height", wh[1]);
    }

    String url(Map<String, Object> p) {
        String base = (String) site.get("url");
        switch ((String) p.get("type")) {
            case "page": return base + "/" + p.get("slug") + "/";
            case "product": return base + "/product/" + p.get("slug") + "/";
            default: return base + "/?p=" + p.get("id");
        }
    }

    List<Map<String, Object>> inCategory(String slug) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> p : posts)
            if (p.get("categories") instanceof List && ((List<?>) p.get("categories")).contains(slug)) r.add(p);
        return r;
    }

    /** By id, or by slug compared decoded (the page slug is stored and requested url-encoded). */
    Map<String, Object> find(String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> p : all)
            if (key.equals("id") ? String.valueOf(p.get("id")).equals(value.trim())
                    : decode(String.valueOf(p.get("slug"))).equalsIgnoreCase(decode(value))) return p;
        return null;
    }

    // ---- RSS 2.0 ----

    Reply rss() {
        // The channel lists every post with no limit and states fa-IR as its language whatever
        // site.json holds.
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n");
        b.append("<title>").append(escape((String) site.get("title"))).append("</title>\n<link>").append(escape((String) site.get("url")))
                .append("</link>\n<description>").append(escape(String.valueOf(site.get("description"))))
                .append("</description>\n<language>fa-IR</language>\n");
        // lastBuildDate is taken from the first post in the data, not from the newest date.
        if (!posts.isEmpty()) b.append("<lastBuildDate>").append(rfc822(posts.get(0))).append("</lastBuildDate>\n");
        for (Map<String, Object> p : posts) {
            // The app cuts the enclosure url up to the item's first "' " (quotes made single), so it comes first.
            b.append("<item>\n");
            String thumb = (String) p.get("thumbnail");
            if (thumb != null)
                b.append("<enclosure url=\"").append(escape(thumb)).append("\" length=\"").append(png(thumb).length)
                        .append("\" type=\"image/png\" />\n");
            b.append("<title>").append(escape((String) p.get("title"))).append("</title>\n<link>").append(escape(url(p)))
                    .append("</link>\n<guid>").append(escape(url(p))).append("</guid>\n<pubDate>").append(rfc822(p))
                    .append("</pubDate>\n<description>").append(escape(excerpt((String) p.get("content"))))
                    .append("</description>\n</item>\n");
        }
        return new Reply(200, "application/rss+xml; charset=utf-8", b.append("</channel>\n</rss>\n").toString().getBytes(UTF_8));
    }

    /**
     * The stored date carries no zone and is read as UTC, so the feed shows the stored clock time
     * with +0000.
     */
    static String rfc822(Map<String, Object> p) {
        return LocalDateTime.parse((String) p.get("date"), WP_DATE).atOffset(ZoneOffset.UTC).format(RFC822);
    }

    // ---- images: a solid-colour PNG, sized by a WordPress-style "-WxH" name suffix ----

    static int[] size(String path) {
        Matcher m = SIZE.matcher(path.toLowerCase(Locale.ROOT));
        // The -WxH suffix must end the name; each side is held to 1..2000, so logo-5000x0.png
        // gives 2000 by 1, and a name without the suffix gives 640 by 360.
        return m.find() ? new int[] {Math.min(2000, Math.max(1, Integer.parseInt(m.group(1)))),
                Math.min(2000, Math.max(1, Integer.parseInt(m.group(2))))} : new int[] {640, 360};
    }

    static byte[] png(String path) {
        String p = path.replaceFirst("^[a-z]+://[^/]*", "");
        int[] wh = size(p);
        BufferedImage img = new BufferedImage(wh[0], wh[1], BufferedImage.TYPE_INT_RGB);
        int[] px = new int[wh[0] * wh[1]];
        // The fill comes from the path's hash, so one path keeps the same colour across requests
        // and restarts.
        Arrays.fill(px, (p.hashCode() & 0x7f7f7f) + 0x404040);
        img.setRGB(0, 0, wh[0], wh[1], px, 0, wh[0]);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    static Reply json(Map<String, Object> v) {
        return json(200, v);
    }

    static Reply json(int code, Map<String, Object> v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return new Reply(code, "application/json; charset=utf-8", b.toString().getBytes(UTF_8));
    }

    static Reply error(int code, String message) {
        return json(code, obj("status", "error", "error", message));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static int num(Object v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) q.putIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String text(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    static String excerpt(String html) {
        String t = text(html);
        return t.length() > 120 ? t.substring(0, 120) + " ..." : t;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void write(Object v, StringBuilder b) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object x : (List<?>) v) {
                b.append(sep);
                write(x, b);
                sep = ",";
            }
            b.append(']');
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** Minimal JSON reader: objects -> LinkedHashMap, arrays -> ArrayList, integers -> Long. */
    static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        private boolean more(char close) {
            char c = next();
            i++;
            if (c == ',') return true;
            if (c == close) return false;
            throw new IllegalArgumentException("bad JSON at " + (i - 1));
        }

        Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (next() == '}') { i++; return m; }
                do {
                    String k = (String) value();
                    if (next() != ':') throw new IllegalArgumentException("bad JSON at " + i);
                    i++;
                    m.put(k, value());
                } while (more('}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (next() == ']') { i++; return l; }
                do l.add(value()); while (more(']'));
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c != '\\') { b.append(c); continue; }
                    c = s.charAt(i++);
                    int k = "bfnrt".indexOf(c);
                    if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else b.append(k >= 0 ? "\b\f\n\r\t".charAt(k) : c);
                }
                return b.toString();
            }
            for (String w : new String[] {"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : Double.parseDouble(n);
        }
    }
}
