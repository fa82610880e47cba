/*
 * Serves local imitations of the Dropbox, OneDrive (Graph) and Google Drive APIs on one HTTP
 * server, so the sync code can run against real HTTP without the real services. handle checks for
 * a bearer header, then routes by path prefix to Dropbox, Graph or Drive, each under its own class
 * lock, turns any exception into a 500 and always closes the exchange. Dropbox and Graph each keep
 * a Tree, which finds paths on disk case-insensitively, hands out ids per path and keeps a
 * sequence-numbered change log; cursors and delta tokens are built from that sequence and from
 * RUN, so tokens from another run are answered as expired. Drive keeps its metadata in memory by
 * id, stores content in files named by id, and uses a flat change list whose 1-based index serves
 * as the page token. start must run before any request, since it creates the folders and the
 * static trees the handlers use.
 */
package com.solvavan.superrecorder.testhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stands in for the cloud storages the sync code (app/cloudsync2) talks to, which can't be had
 * here, in one local server (com.sun.net.httpserver on 127.0.0.1, a free port). Files are kept in a
 * temp folder ({@link #folder()}): dropbox/ and onedrive/ mirror the remote trees, drive/ holds
 * Google Drive contents by file id.
 * <ul>
 * <li>Dropbox API v2 (api.dropboxapi.com, content.dropboxapi.com): files/get_metadata, list_folder,
 * list_folder/continue, list_folder/get_latest_cursor, create_folder_v2, delete_v2, move_v2, users/get_current_account (RPC,
 * JSON bodies) and files/upload, files/download (Dropbox-API-Arg header). Paths are
 * case-insensitive, "id:..." paths are accepted, content_hash is Dropbox's content hash and errors
 * are 409 with the API's error unions.</li>
 * <li>Microsoft Graph v1.0 OneDrive, app folder (graph.microsoft.com): me/drive/special/approot,
 * approot:/path:, approot:/path:/content (GET, PUT), approot/delta, me/drive/items/{id} (GET,
 * PATCH, DELETE) and its children (GET, POST). Files carry their QuickXorHash.</li>
 * <li>Google Drive v3 (www.googleapis.com): files (list with q, create, get, alt=media, PATCH,
 * DELETE), changes and changes/startPageToken, upload/drive/v3/files (multipart create, media
 * update). Files carry their md5Checksum.</li>
 * </ul>
 * Any bearer token is accepted; a request without one gets 401. {@link #start()} sets the system
 * properties the code reads its hosts from (when not set already), so it must run before the app
 * classes that read them load.
 */
public final class CloudStorageHost {

    private static HttpServer server;
    private static String baseUrl;
    private static Path folder;
    /** Cursors and delta tokens of another server run are answered as expired. */
    private static final String RUN = Long.toHexString(System.nanoTime());

    private CloudStorageHost() {
    }

    /** Starts the server once and returns its base url, e.g. http://127.0.0.1:41234. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        if (System.getProperty("cloud_storage_host.folder") != null && folder == null) {
            // Started by this class under another class loader (a test's outer and sandbox loads):
            // that server holds the files, so this load reads its folder and url.
            folder = Path.of(System.getProperty("cloud_storage_host.folder"));
            baseUrl = System.getProperty("dropbox_api.base_url");
            return baseUrl;
        }
        if (folder != null) {
            return baseUrl;
        }
        try {
            folder = Files.createTempDirectory("cloud-storage-host");
            Dropbox.tree = new Tree(Files.createDirectories(folder.resolve("dropbox")), "id:");
            Graph.tree = new Tree(Files.createDirectories(folder.resolve("onedrive")), "");
            Drive.dir = Files.createDirectories(folder.resolve("drive"));
            server = LocalHosts.serve("cloud-storage-host", CloudStorageHost::handle);
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LocalHosts.setDefault("dropbox_api.base_url", baseUrl);
        LocalHosts.setDefault("dropbox_content.base_url", baseUrl);
        LocalHosts.setDefault("graph.base_url", baseUrl);
        LocalHosts.setDefault("drive.base_url", baseUrl);
        System.setProperty("cloud_storage_host.folder", folder.toString());
        return baseUrl;
    }

    /** The folder the files are kept in (dropbox/, onedrive/, drive/); null before start(). */
    public static synchronized Path folder() {
        return folder;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The JDK's HttpURLConnection (the host under Robolectric) refuses PATCH, which Android's
     * accepts and the Drive and OneDrive code sends (Drive media update, appProperties and move;
     * OneDrive move). This lets PATCH through in place of TRACE, which nothing sends; returns
     * whether PATCH is allowed.
     */
    public static synchronized boolean allowPatch() {
        try {
            java.lang.reflect.Field f = java.net.HttpURLConnection.class.getDeclaredField("methods");
            // Without the --add-opens the array is read through Unsafe (the array itself is writable).
            java.lang.reflect.Field u = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            u.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) u.get(null);
            String[] methods = (String[]) unsafe.getObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f));
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].equals("TRACE")) {
                    methods[i] = "PATCH";
                }
            }
            return java.util.Arrays.asList(methods).contains("PATCH");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            byte[] body = LocalHosts.readAll(ex.getRequestBody());
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                json(ex, 401, Map.of("error", Map.of("code", 401, "message", "missing access token")));
            } else if (path.startsWith("/2/")) {
                synchronized (Dropbox.class) {
                    Dropbox.handle(ex, dec(path.substring(2)), body);
                }
            } else if (path.startsWith("/v1.0/")) {
                synchronized (Graph.class) {
                    Graph.handle(ex, path.substring(5), body);
                }
            } else if (path.startsWith("/drive/v3/") || path.startsWith("/upload/drive/v3/")) {
                synchronized (Drive.class) {
                    Drive.handle(ex, path, body);
                }
            } else {
                LocalHosts.send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LocalHosts.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        LocalHosts.send(ex, code, "application/json; charset=utf-8",
                LocalHosts.Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(byte[] body) {
        Object o = body.length == 0 ? null : LocalHosts.Json.parse(new String(body, StandardCharsets.UTF_8));
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static String dec(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String host(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static byte[] read(Path p) {
        try {
            return Files.readAllBytes(p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long mtime(Path p) {
        try {
            return Files.getLastModifiedTime(p).toMillis();
        } catch (IOException e) {
            return 0L;
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static byte[] digest(String alg, byte[] data, int off, int len) {
        try {
            MessageDigest md = MessageDigest.getInstance(alg);
            md.update(data, off, len);
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dropbox's content_hash: SHA-256 of the SHA-256 digests of each 4 MiB block, in hex. */
    public static String dropboxContentHash(byte[] data) {
        try {
            MessageDigest all = MessageDigest.getInstance("SHA-256");
            for (int off = 0; off < data.length; off += 4 * 1024 * 1024) {
                all.update(digest("SHA-256", data, off, Math.min(4 * 1024 * 1024, data.length - off)));
            }
            return hex(all.digest());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** OneDrive's QuickXorHash (Base64 of 160 bits: bytes xor-ed in at 11-bit steps, then the length). */
    public static String quickXorHash(byte[] data) {
        long[] cells = new long[3];
        int width = 160;
        int index = 0;
        int offset = 0;
        for (int i = 0; i < Math.min(data.length, width); i++) {
            boolean last = index == cells.length - 1;
            int bits = last ? 32 : 64;
            int x = 0;
            for (int j = i; j < data.length; j += width) {
                x ^= data[j] & 0xff;
            }
            if (offset <= bits - 8) {
                cells[index] ^= (long) x << offset;
            } else {
                cells[index] ^= (long) x << offset;
                cells[last ? 0 : index + 1] ^= (long) x >>> (bits - offset);
            }
            offset += 11;
            while (offset >= bits) {
                index = last ? 0 : index + 1;
                offset -= bits;
            }
        }
        byte[] out = new byte[20];
        for (int i = 0; i < 20; i++) {
            out[i] = (byte) (cells[i / 8] >>> (8 * (i % 8)));
        }
        long length = data.length;
        for (int i = 0; i < 8; i++) {
            out[12 + i] ^= (byte) (length >>> (8 * i));
        }
        return Base64.getEncoder().encodeToString(out);
    }

    // ---------------------------------------------------------------- a path tree on disk

    /**
     * A remote tree kept on disk, looked up case-insensitively, with ids per path and a change log
     * for cursors. Paths are "" (the root) or "/a/b".
     */
    static final class Tree {
        final Path base;
        final String idPrefix;
        final Map<String, String> ids = new HashMap<>();
        final Map<String, Long> revs = new HashMap<>();
        final List<Change> log = new ArrayList<>();
        long seq;

        static final class Change {
            long seq;
            String lower, display, id, parentId;
        }

        Tree(Path base, String idPrefix) {
            this.base = base;
            this.idPrefix = idPrefix;
        }

        static List<String> segments(String path) {
            List<String> out = new ArrayList<>();
            for (String s : path.split("/")) {
                if (s.isEmpty()) {
                    continue;
                }
                if (s.equals(".") || s.equals("..")) {
                    throw new IllegalArgumentException("malformed path " + path);
                }
                out.add(s);
            }
            return out;
        }

        /** The existing file or folder at path, matched case-insensitively; null if none. */
        Path find(String path) {
            Path cur = base;
            for (String seg : segments(path)) {
                cur = child(cur, seg);
                if (cur == null) {
                    return null;
                }
            }
            return cur;
        }

        /** Where path is or would be: existing parts in their stored case, the rest as given. */
        Path target(String path) {
            Path cur = base;
            for (String seg : segments(path)) {
                Path next = child(cur, seg);
                cur = next != null ? next : cur.resolve(seg);
            }
            return cur;
        }

        static Path child(Path dir, String name) {
            if (!Files.isDirectory(dir)) {
                return null;
            }
            Path exact = dir.resolve(name);
            if (Files.exists(exact)) {
                return exact;
            }
            try (Stream<Path> s = Files.list(dir)) {
                return s.filter(p -> p.getFileName().toString().equalsIgnoreCase(name)).findFirst().orElse(null);
            } catch (IOException e) {
                return null;
            }
        }

        String display(Path p) {
            String rel = base.relativize(p).toString().replace('\\', '/');
            return rel.isEmpty() ? "" : "/" + rel;
        }

        static String lower(String display) {
            return display.toLowerCase(Locale.ROOT);
        }

        String id(Path p) {
            return ids.computeIfAbsent(lower(display(p)),
                    k -> idPrefix + UUID.randomUUID().toString().replace("-", "").substring(0, 22).toUpperCase(Locale.ROOT));
        }

        Path byId(String id) {
            for (Map.Entry<String, String> e : ids.entrySet()) {
                if (e.getValue().equals(id)) {
                    Path p = find(e.getKey());
                    if (p != null) {
                        return p;
                    }
                }
            }
            return null;
        }

        long rev(Path p) {
            return revs.getOrDefault(lower(display(p)), 1L);
        }

        String parentId(Path p) {
            return p.equals(base) ? null : id(p.getParent());
        }

        /** Logs path (and, for a folder, everything under it) as changed. */
        void changed(Path p) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.sorted().collect(Collectors.toList())) {
                    seq++;
                    revs.put(lower(display(x)), seq);
                    log(x, seq);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** Logs path as deleted and, unless it moves, forgets the ids under it. */
        void deleted(Path p, boolean moving) {
            seq++;
            log(p, seq);
            String l = lower(display(p));
            if (!moving) {
                ids.keySet().removeIf(k -> k.equals(l) || k.startsWith(l + "/"));
            }
        }

        private void log(Path p, long s) {
            Change c = new Change();
            c.seq = s;
            c.display = display(p);
            c.lower = lower(c.display);
            c.id = id(p);
            c.parentId = parentId(p);
            log.add(c);
        }

        /** Moves the ids under from to the same places under to. */
        void rekey(String fromLower, String toLower) {
            Map<String, String> moved = new HashMap<>();
            ids.entrySet().removeIf(e -> {
                if (e.getKey().equals(fromLower) || e.getKey().startsWith(fromLower + "/")) {
                    moved.put(toLower + e.getKey().substring(fromLower.length()), e.getValue());
                    return true;
                }
                return false;
            });
            ids.putAll(moved);
        }

        /** The last change of each path logged after seq, in log order. */
        List<Change> since(long after) {
            Map<String, Change> last = new LinkedHashMap<>();
            for (Change c : log) {
                if (c.seq > after) {
                    last.remove(c.lower);
                    last.put(c.lower, c);
                }
            }
            return new ArrayList<>(last.values());
        }

        List<Path> list(Path dir, boolean recursive) {
            try (Stream<Path> s = recursive ? Files.walk(dir) : Files.list(dir)) {
                return s.filter(p -> !p.equals(dir)).sorted().collect(Collectors.toList());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        static void deleteAll(Path p) throws IOException {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(x);
                }
            }
        }
    }

    // ---------------------------------------------------------------- Dropbox API v2

    static final class Dropbox {
        static Tree tree;

        static void handle(HttpExchange ex, String ep, byte[] body) throws IOException {
            String argHeader = ex.getRequestHeaders().getFirst("Dropbox-API-Arg");
            Map<String, Object> arg = "/files/upload".equals(ep) || "/files/download".equals(ep)
                    ? obj(argHeader == null ? new byte[0] : argHeader.getBytes(StandardCharsets.UTF_8))
                    : obj(body);
            try {
                switch (ep) {
                    case "/files/get_metadata": getMetadata(ex, arg); break;
                    case "/files/list_folder": listFolder(ex, arg); break;
                    case "/files/list_folder/continue": listContinue(ex, arg); break;
                    case "/files/list_folder/get_latest_cursor": latestCursor(ex, arg); break;
                    case "/files/create_folder_v2": createFolder(ex, arg); break;
                    case "/files/delete_v2": delete(ex, arg); break;
                    case "/files/move_v2": move(ex, arg); break;
                    case "/files/upload": upload(ex, arg, body); break;
                    case "/files/download": download(ex, arg); break;
                    case "/users/get_current_account": account(ex); break;
                    default:
                        LocalHosts.send(ex, 400, "text/plain", ("Unknown API function: " + ep).getBytes(StandardCharsets.UTF_8));
                }
            } catch (IllegalArgumentException e) {
                LocalHosts.send(ex, 400, "text/plain", ("Error in call to API function: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        }

        /** users/get_current_account: one local account per bearer token. */
        static void account(HttpExchange ex) throws IOException {
            String token = ex.getRequestHeaders().getFirst("Authorization").substring(7).trim();
            // Each distinct token string becomes its own account, with an id taken from the
            // token's hashCode and a fixed name and email, whereas Dropbox answers with the
            // account that authorised the token.
            json(ex, 200, map("account_id", "dbid:" + Integer.toHexString(token.hashCode()),
                    "name", map("display_name", "Local User"), "email", "local@example.com"));
        }

        /** A 409 with the error union {".tag": outer, outer: {".tag": inner[, inner: {".tag": detail}]}}. */
        static void error(HttpExchange ex, String outer, String inner, String detail) throws IOException {
            Map<String, Object> in = map(".tag", inner, inner, detail == null ? null : map(".tag", detail));
            json(ex, 409, map("error_summary", outer + "/" + inner + "/" + (detail == null ? "" : detail + "/") + "..",
                    "error", map(".tag", outer, outer, in)));
        }

        /** The file or folder a path argument names ("", "/a/b" or "id:..."); null if none. */
        static Path lookup(Object pathArg) {
            String p = str(pathArg);
            if (p == null) {
                throw new IllegalArgumentException("missing path");
            }
            if (p.startsWith("id:")) {
                return tree.byId(p);
            }
            if (!p.isEmpty() && !p.startsWith("/")) {
                throw new IllegalArgumentException("path: '" + p + "' did not match pattern");
            }
            return tree.find(p);
        }

        static String time(long ms) {
            return Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).toString();
        }

        static Map<String, Object> meta(Path p) {
            String display = tree.display(p);
            Map<String, Object> m = map(".tag", Files.isDirectory(p) ? "folder" : "file",
                    "name", p.getFileName().toString(), "path_lower", Tree.lower(display), "path_display", display,
                    "id", tree.id(p));
            if (!Files.isDirectory(p)) {
                byte[] data = read(p);
                m.put("client_modified", time(mtime(p)));
                // server_modified is the file's mtime, which an upload sets from client_modified
                // when one is given, so both times match; on Dropbox, server_modified is when the
                // server stored that revision.
                m.put("server_modified", time(mtime(p)));
                m.put("rev", String.format("%015x", tree.rev(p)));
                m.put("size", (long) data.length);
                m.put("is_downloadable", true);
                m.put("content_hash", dropboxContentHash(data));
            }
            return m;
        }

        static Map<String, Object> deletedMeta(Tree.Change c) {
            return map(".tag", "deleted", "name", c.display.substring(c.display.lastIndexOf('/') + 1),
                    "path_lower", c.lower, "path_display", c.display);
        }

        static void getMetadata(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path p = lookup(arg.get("path"));
            if (p == null || p.equals(tree.base)) {
                error(ex, "path", "not_found", null);
            } else {
                json(ex, 200, meta(p));
            }
        }

        static String cursor(String kind, long seq, boolean recursive, int offset, int limit, String scope) {
            String raw = kind + "|" + RUN + "|" + seq + "|" + recursive + "|" + offset + "|" + limit + "|" + scope;
            return Base64.getUrlEncoder().withoutPadding().encodeToString(raw.getBytes(StandardCharsets.UTF_8));
        }

        static void listFolder(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path dir = lookup(arg.get("path"));
            if (dir == null) {
                error(ex, "path", "not_found", null);
            } else if (!Files.isDirectory(dir)) {
                error(ex, "path", "not_folder", null);
            } else {
                int limit = arg.get("limit") instanceof Number ? ((Number) arg.get("limit")).intValue() : 2000;
                page(ex, tree.seq, Boolean.TRUE.equals(arg.get("recursive")), 0, limit, Tree.lower(tree.display(dir)));
            }
        }

        static void page(HttpExchange ex, long seq, boolean recursive, int offset, int limit, String scope) throws IOException {
            Path dir = tree.find(scope);
            if (dir == null) {
                error(ex, "path", "not_found", null);
                return;
            }
            List<Path> all = tree.list(dir, recursive);
            int end = Math.min(all.size(), offset + Math.max(1, limit));
            List<Object> entries = new ArrayList<>();
            for (Path p : all.subList(Math.min(offset, end), end)) {
                entries.add(meta(p));
            }
            boolean more = end < all.size();
            json(ex, 200, map("entries", entries,
                    "cursor", more ? cursor("L", seq, recursive, end, limit, scope) : cursor("C", seq, recursive, 0, limit, scope),
                    "has_more", more));
        }

        static void listContinue(HttpExchange ex, Map<String, Object> arg) throws IOException {
            String[] c;
            try {
                c = new String(Base64.getUrlDecoder().decode(str(arg.get("cursor"))), StandardCharsets.UTF_8).split("\\|", 7);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("cursor is malformed");
            }
            if (c.length != 7) {
                throw new IllegalArgumentException("cursor is malformed");
            }
            long seq = Long.parseLong(c[2]);
            boolean recursive = Boolean.parseBoolean(c[3]);
            String scope = c[6];
            if (!c[1].equals(RUN) || seq > tree.seq || tree.find(scope) == null) {
                json(ex, 409, map("error_summary", "reset/..", "error", map(".tag", "reset")));
            } else if (c[0].equals("L")) {
                page(ex, seq, recursive, Integer.parseInt(c[4]), Integer.parseInt(c[5]), scope);
            } else {
                List<Object> entries = new ArrayList<>();
                for (Tree.Change ch : tree.since(seq)) {
                    String parent = ch.lower.substring(0, ch.lower.lastIndexOf('/'));
                    if (recursive ? ch.lower.startsWith(scope + "/") : parent.equals(scope)) {
                        Path now = tree.find(ch.lower);
                        entries.add(now == null ? deletedMeta(ch) : meta(now));
                    }
                }
                // Every change after the cursor's seq comes back in this one page with has_more
                // false, and a path changed several times appears once, in its last state; Dropbox
                // can split such results over several pages.
                json(ex, 200, map("entries", entries, "cursor", cursor("C", tree.seq, recursive, 0, 0, scope), "has_more", false));
            }
        }

        static void latestCursor(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path dir = lookup(arg.get("path"));
            if (dir == null) {
                error(ex, "path", "not_found", null);
            } else if (!Files.isDirectory(dir)) {
                error(ex, "path", "not_folder", null);
            } else {
                json(ex, 200, map("cursor", cursor("C", tree.seq, Boolean.TRUE.equals(arg.get("recursive")), 0, 0,
                        Tree.lower(tree.display(dir)))));
            }
        }

        static void createFolder(HttpExchange ex, Map<String, Object> arg) throws IOException {
            String path = str(arg.get("path"));
            Path existing = lookup(path);
            if (existing != null) {
                error(ex, "path", "conflict", Files.isDirectory(existing) ? "folder" : "file");
                return;
            }
            Path target = tree.target(path);
            Path top = target;
            while (!Files.exists(top.getParent())) {
                top = top.getParent();
            }
            if (!Files.isDirectory(top.getParent())) {
                error(ex, "path", "conflict", "file");
                return;
            }
            Files.createDirectories(target);
            tree.changed(top);
            json(ex, 200, map("metadata", meta(target)));
        }

        static void delete(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path p = lookup(arg.get("path"));
            if (p == null || p.equals(tree.base)) {
                error(ex, "path_lookup", "not_found", null);
                return;
            }
            Map<String, Object> m = meta(p);
            tree.deleted(p, false);
            Tree.deleteAll(p);
            json(ex, 200, map("metadata", m));
        }

        static void move(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path from = lookup(arg.get("from_path"));
            String toPath = str(arg.get("to_path"));
            if (from == null || from.equals(tree.base)) {
                error(ex, "from_lookup", "not_found", null);
                return;
            }
            Path existing = lookup(toPath);
            if (existing != null && !existing.equals(from)) {
                error(ex, "to", "conflict", Files.isDirectory(existing) ? "folder" : "file");
                return;
            }
            Path to = tree.target(toPath);
            if (to.startsWith(from) && !to.equals(from)) {
                // A move of a folder into itself is answered with from_lookup/not_found here,
                // while Dropbox's relocation error has its own cant_move_folder_into_itself tag
                // for this case.
                error(ex, "from_lookup", "not_found", null);
                return;
            }
            Files.createDirectories(to.getParent());
            String fromLower = Tree.lower(tree.display(from));
            tree.deleted(from, true);
            tree.rekey(fromLower, Tree.lower(tree.display(to)));
            Files.move(from, to);
            tree.changed(to);
            json(ex, 200, map("metadata", meta(to)));
        }

        static void upload(HttpExchange ex, Map<String, Object> arg, byte[] body) throws IOException {
            String path = str(arg.get("path"));
            if (path == null || !path.startsWith("/") || path.endsWith("/")) {
                throw new IllegalArgumentException("path: '" + path + "' did not match pattern");
            }
            Object modeArg = arg.get("mode");
            String mode = modeArg instanceof Map ? str(((Map<?, ?>) modeArg).get(".tag")) : modeArg == null ? "add" : str(modeArg);
            Path target = tree.target(path);
            if (Files.exists(target)) {
                boolean same = Files.isRegularFile(target) && java.util.Arrays.equals(read(target), body);
                boolean revMatches = "update".equals(mode) && Files.isRegularFile(target)
                        && String.format("%015x", tree.rev(target)).equals(str(((Map<?, ?>) modeArg).get("update")));
                if (Files.isDirectory(target) || !("overwrite".equals(mode) || revMatches || same)) {
                    if (Boolean.TRUE.equals(arg.get("autorename"))) {
                        target = free(target);
                    } else {
                        uploadConflict(ex, Files.isDirectory(target) ? "folder" : "file");
                        return;
                    }
                } else if (same) {
                    json(ex, 200, meta(target));
                    return;
                }
            }
            Path top = target;
            while (!Files.exists(top.getParent())) {
                top = top.getParent();
            }
            if (!Files.isDirectory(top.getParent())) {
                uploadConflict(ex, "file_ancestor");
                return;
            }
            Files.createDirectories(target.getParent());
            Files.write(target, body);
            String clientModified = str(arg.get("client_modified"));
            if (clientModified != null) {
                Files.setLastModifiedTime(target, FileTime.from(Instant.parse(clientModified)));
            }
            tree.changed(top);
            json(ex, 200, meta(target));
        }

        /** Upload's own error: {".tag": "path", "reason": {".tag": "conflict", ...}, "upload_session_id": ...}. */
        static void uploadConflict(HttpExchange ex, String what) throws IOException {
            json(ex, 409, map("error_summary", "path/conflict/" + what + "/..", "error", map(".tag", "path",
                    "reason", map(".tag", "conflict", "conflict", map(".tag", what)), "upload_session_id", "none")));
        }

        /** "name (1).ext", "name (2).ext" ... beside p, the first that is free. */
        static Path free(Path p) {
            String name = p.getFileName().toString();
            int dot = name.lastIndexOf('.');
            String stem = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int i = 1; ; i++) {
                Path c = p.getParent().resolve(stem + " (" + i + ")" + ext);
                if (Tree.child(p.getParent(), c.getFileName().toString()) == null) {
                    return c;
                }
            }
        }

        static void download(HttpExchange ex, Map<String, Object> arg) throws IOException {
            Path p = lookup(arg.get("path"));
            if (p == null || p.equals(tree.base)) {
                error(ex, "path", "not_found", null);
            } else if (Files.isDirectory(p)) {
                error(ex, "path", "not_file", null);
            } else {
                ex.getResponseHeaders().set("Dropbox-API-Result", ascii(LocalHosts.Json.write(meta(p))));
                LocalHosts.send(ex, 200, "application/octet-stream", read(p));
            }
        }

        static String ascii(String s) {
            StringBuilder sb = new StringBuilder();
            for (char ch : s.toCharArray()) {
                sb.append(ch < 0x80 ? String.valueOf(ch) : String.format("\\u%04x", (int) ch));
            }
            return sb.toString();
        }
    }

    // ---------------------------------------------------------------- Microsoft Graph (OneDrive)

    static final class Graph {
        static Tree tree;
        static final String APP_FOLDER = "SuperRecorder";
        static final String DRIVE_ID = "b!local-onedrive";

        static void handle(HttpExchange ex, String raw, byte[] body) throws IOException {
            String method = ex.getRequestMethod();
            Map<String, String> q = LocalHosts.parseQuery(ex.getRequestURI().getRawQuery());
            String approot = "/me/drive/special/approot";
            Matcher m;
            if (raw.equals(approot) && method.equals("GET")) {
                json(ex, 200, item(tree.base));
            } else if (raw.equals(approot + "/delta") && method.equals("GET")) {
                delta(ex, q.get("token"));
            } else if (raw.startsWith(approot + ":") && raw.lastIndexOf(':') > approot.length()) {
                int end = raw.lastIndexOf(':');
                String path = dec(raw.substring(approot.length() + 1, end));
                String rest = raw.substring(end + 1);
                if (rest.equals("/content") && method.equals("PUT")) {
                    putContent(ex, path, body);
                } else {
                    Path p = tree.find(path);
                    if (p == null || p.equals(tree.base)) {
                        notFound(ex);
                    } else if (rest.isEmpty() && method.equals("GET")) {
                        json(ex, 200, item(p));
                    } else if (rest.equals("/content") && method.equals("GET")) {
                        content(ex, p);
                    } else {
                        badRequest(ex, method + " " + raw);
                    }
                }
            } else if ((m = Pattern.compile("^/me/drive/items/([^/]+)(/children|/content)?$").matcher(raw)).find()) {
                String id = dec(m.group(1));
                Path p = id.equals(tree.id(tree.base)) ? tree.base : tree.byId(id);
                String sub = m.group(2);
                if (p == null) {
                    notFound(ex);
                } else if (sub == null && method.equals("GET")) {
                    json(ex, 200, item(p));
                } else if (sub == null && method.equals("DELETE") && !p.equals(tree.base)) {
                    tree.deleted(p, false);
                    Tree.deleteAll(p);
                    LocalHosts.send(ex, 204, "text/plain", new byte[0]);
                } else if (sub == null && method.equals("PATCH") && !p.equals(tree.base)) {
                    patch(ex, p, obj(body));
                } else if ("/children".equals(sub) && method.equals("GET") && Files.isDirectory(p)) {
                    children(ex, p, q);
                } else if ("/children".equals(sub) && method.equals("POST") && Files.isDirectory(p)) {
                    createChild(ex, p, obj(body), q);
                } else if ("/content".equals(sub) && method.equals("GET") && Files.isRegularFile(p)) {
                    content(ex, p);
                } else {
                    badRequest(ex, method + " " + raw);
                }
            } else {
                badRequest(ex, method + " " + raw);
            }
        }

        static void fail(HttpExchange ex, int code, String error, String message) throws IOException {
            json(ex, code, map("error", map("code", error, "message", message)));
        }

        static void notFound(HttpExchange ex) throws IOException {
            fail(ex, 404, "itemNotFound", "The resource could not be found.");
        }

        static void badRequest(HttpExchange ex, String what) throws IOException {
            fail(ex, 400, "invalidRequest", "Invalid request: " + what);
        }

        static String time(long ms) {
            return Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).toString();
        }

        /** The Graph path of a folder: /drive/root:/Apps/SuperRecorder[/sub/folders]. */
        static String graphPath(Path dir) {
            return "/drive/root:/Apps/" + APP_FOLDER + tree.display(dir);
        }

        static Map<String, Object> item(Path p) {
            boolean root = p.equals(tree.base);
            // createdDateTime is the file's mtime, the same as lastModifiedDateTime, so it changes
            // on every write, unlike Graph, which keeps the item's creation time.
            Map<String, Object> m = map("id", tree.id(p), "name", root ? APP_FOLDER : p.getFileName().toString(),
                    "eTag", "\"{" + tree.id(p) + "}," + tree.rev(p) + "\"",
                    "createdDateTime", time(mtime(p)), "lastModifiedDateTime", time(mtime(p)),
                    "parentReference", root
                            ? map("driveId", DRIVE_ID, "driveType", "personal", "path", "/drive/root:/Apps")
                            : map("driveId", DRIVE_ID, "driveType", "personal", "id", tree.parentId(p), "path", graphPath(p.getParent())));
            if (Files.isDirectory(p)) {
                List<Path> kids = tree.list(p, false);
                long size = 0;
                for (Path x : tree.list(p, true)) {
                    size += Files.isRegularFile(x) ? read(x).length : 0;
                }
                m.put("size", size);
                m.put("folder", map("childCount", kids.size()));
                if (root) {
                    m.put("specialFolder", map("name", "approot"));
                }
            } else {
                byte[] data = read(p);
                String type = java.net.URLConnection.guessContentTypeFromName(p.getFileName().toString());
                m.put("size", (long) data.length);
                m.put("file", map("mimeType", type == null ? "application/octet-stream" : type,
                        "hashes", map("quickXorHash", quickXorHash(data),
                                "sha1Hash", hex(digest("SHA-1", data, 0, data.length)).toUpperCase(Locale.ROOT),
                                "sha256Hash", hex(digest("SHA-256", data, 0, data.length)).toUpperCase(Locale.ROOT))));
            }
            return m;
        }

        static void content(HttpExchange ex, Path p) throws IOException {
            LocalHosts.send(ex, 200, "application/octet-stream", read(p));
        }

        static void putContent(HttpExchange ex, String path, byte[] body) throws IOException {
            Path target = tree.target(path);
            if (Tree.segments(path).isEmpty() || Files.isDirectory(target)) {
                fail(ex, 409, "nameAlreadyExists", "A folder with this name already exists.");
                return;
            }
            Path top = target;
            while (!Files.exists(top.getParent())) {
                top = top.getParent();
            }
            if (!Files.isDirectory(top.getParent())) {
                fail(ex, 409, "nameAlreadyExists", "A file stands where a folder is needed.");
                return;
            }
            boolean existed = Files.exists(target);
            Files.createDirectories(target.getParent());
            Files.write(target, body);
            tree.changed(top);
            json(ex, existed ? 200 : 201, item(target));
        }

        static void children(HttpExchange ex, Path dir, Map<String, String> q) throws IOException {
            List<Path> all = tree.list(dir, false);
            int top = (int) LocalHosts.parseLong(q.get("$top"), 200);
            int skip = LocalHosts.parseInt(q.get("$skiptoken"), 0);
            int end = Math.min(all.size(), skip + Math.max(1, top));
            List<Object> value = new ArrayList<>();
            for (Path p : all.subList(Math.min(skip, end), end)) {
                value.add(item(p));
            }
            Map<String, Object> out = map("value", value);
            if (end < all.size()) {
                out.put("@odata.nextLink", host(ex) + "/v1.0/me/drive/items/" + tree.id(dir) + "/children?%24top=" + top + "&%24skiptoken=" + end);
            }
            json(ex, 200, out);
        }

        static void createChild(HttpExchange ex, Path dir, Map<String, Object> b, Map<String, String> q) throws IOException {
            String name = str(b.get("name"));
            if (name == null || name.isEmpty() || name.contains("/") || Tree.segments(name).size() != 1 || !b.containsKey("folder")) {
                badRequest(ex, "a folder needs a name and a folder facet");
                return;
            }
            String conflict = str(b.getOrDefault("@microsoft.graph.conflictBehavior", q.getOrDefault("@microsoft.graph.conflictBehavior", "fail")));
            Path existing = Tree.child(dir, name);
            Path target = dir.resolve(name);
            if (existing != null) {
                if ("rename".equals(conflict)) {
                    target = Dropbox.free(existing);
                } else if ("replace".equals(conflict) && Files.isDirectory(existing)) {
                    json(ex, 200, item(existing));
                    return;
                } else if ("replace".equals(conflict)) {
                    tree.deleted(existing, false);
                    Tree.deleteAll(existing);
                    target = existing;
                } else {
                    fail(ex, 409, "nameAlreadyExists", "An item with the same name already exists under the parent");
                    return;
                }
            }
            Files.createDirectories(target);
            tree.changed(target);
            json(ex, 201, item(target));
        }

        static void patch(HttpExchange ex, Path p, Map<String, Object> b) throws IOException {
            Path parent = p.getParent();
            Object ref = b.get("parentReference");
            if (ref instanceof Map && ((Map<?, ?>) ref).get("id") != null) {
                String pid = str(((Map<?, ?>) ref).get("id"));
                parent = pid.equals(tree.id(tree.base)) ? tree.base : tree.byId(pid);
                if (parent == null || !Files.isDirectory(parent)) {
                    fail(ex, 404, "itemNotFound", "The parent item could not be found.");
                    return;
                }
            }
            String name = b.get("name") == null ? p.getFileName().toString() : str(b.get("name"));
            if (Tree.segments(name).size() != 1 || name.contains("/")) {
                badRequest(ex, "invalid name");
                return;
            }
            Path existing = Tree.child(parent, name);
            if (existing != null && !existing.equals(p)) {
                fail(ex, 409, "nameAlreadyExists", "An item with the same name already exists under the parent");
                return;
            }
            Path to = parent.resolve(name);
            if (to.startsWith(p) && !to.equals(p)) {
                badRequest(ex, "an item cannot move into itself");
                return;
            }
            if (!to.equals(p)) {
                String fromLower = Tree.lower(tree.display(p));
                tree.deleted(p, true);
                tree.rekey(fromLower, Tree.lower(tree.display(to)));
                Files.move(p, to);
                tree.changed(to);
            }
            json(ex, 200, item(to));
        }

        static String deltaLink(HttpExchange ex) {
            return host(ex) + "/v1.0/me/drive/special/approot/delta?token=" + RUN + "." + tree.seq;
        }

        static void delta(HttpExchange ex, String token) throws IOException {
            List<Object> value = new ArrayList<>();
            // Without a token, the whole tree, root first, comes back in one response together
            // with the deltaLink, whereas Graph may page a first sync through @odata.nextLink; the
            // token in that link is RUN, a dot, then the tree's current seq.
            if (token == null) {
                value.add(item(tree.base));
                for (Path p : tree.list(tree.base, true)) {
                    value.add(item(p));
                }
            } else if (!token.equals("latest")) {
                String[] t = token.split("\\.", 2);
                long seq = t.length == 2 && t[0].equals(RUN) ? LocalHosts.parseLong(t[1], -1) : -1;
                if (seq < 0 || seq > tree.seq) {
                    ex.getResponseHeaders().set("Location", host(ex) + "/v1.0/me/drive/special/approot/delta");
                    fail(ex, 410, "resyncRequired", "Resync required. Replace any local items with the server's version.");
                    return;
                }
                for (Tree.Change c : tree.since(seq)) {
                    Path now = tree.find(c.lower);
                    value.add(now != null ? item(now) : map("id", c.id,
                            "name", c.display.substring(c.display.lastIndexOf('/') + 1),
                            "parentReference", map("driveId", DRIVE_ID, "driveType", "personal", "id", c.parentId),
                            "deleted", map("state", "deleted")));
                }
            }
            json(ex, 200, map("value", value, "@odata.deltaLink", deltaLink(ex)));
        }
    }

    // ---------------------------------------------------------------- Google Drive v3

    static final class Drive {
        static Path dir;
        static final String FOLDER = "application/vnd.google-apps.folder";
        static final String ROOT = "0AlocalRootFolderUk9PVA";
        static final Map<String, DFile> files = new LinkedHashMap<>();
        static final List<Object[]> changes = new ArrayList<>();

        static final class DFile {
            String id, name, mimeType;
            List<String> parents = new ArrayList<>();
            Map<String, Object> appProperties = new LinkedHashMap<>();
            long created, modified;
            boolean trashed;
        }

        static void handle(HttpExchange ex, String path, byte[] body) throws IOException {
            String method = ex.getRequestMethod();
            Map<String, String> q = LocalHosts.parseQuery(ex.getRequestURI().getRawQuery());
            boolean upload = path.startsWith("/upload/");
            String rest = path.substring(upload ? "/upload/drive/v3".length() : "/drive/v3".length());
            Matcher m = Pattern.compile("^/files/([^/]+)$").matcher(rest);
            String id = m.find() ? dec(m.group(1)) : null;
            if (id != null && id.equals("root")) {
                id = ROOT;
            }
            try {
                if (upload && rest.equals("/files") && method.equals("POST") && "multipart".equals(q.get("uploadType"))) {
                    createMultipart(ex, body);
                } else if (upload && id != null && method.equals("PATCH") && "media".equals(q.get("uploadType"))) {
                    DFile f = get(ex, id);
                    if (f != null) {
                        Files.write(dir.resolve(f.id), body);
                        touch(f);
                        json(ex, 200, resource(f));
                    }
                } else if (upload) {
                    error(ex, 400, "badRequest", "Unsupported upload: " + method + " " + rest + " " + q);
                } else if (rest.equals("/files") && method.equals("GET")) {
                    list(ex, q);
                } else if (rest.equals("/files") && method.equals("POST")) {
                    json(ex, 200, resource(create(obj(body), null)));
                } else if (rest.equals("/changes/startPageToken") && method.equals("GET")) {
                    json(ex, 200, map("kind", "drive#startPageToken", "startPageToken", String.valueOf(changes.size() + 1)));
                } else if (rest.equals("/changes") && method.equals("GET")) {
                    changeList(ex, q);
                } else if (id != null && method.equals("GET")) {
                    DFile f = get(ex, id);
                    if (f != null && "media".equals(q.get("alt"))) {
                        if (FOLDER.equals(f.mimeType)) {
                            error(ex, 403, "fileNotDownloadable", "Only files with binary content can be downloaded.");
                        } else {
                            LocalHosts.send(ex, 200, f.mimeType, read(dir.resolve(f.id)));
                        }
                    } else if (f != null) {
                        json(ex, 200, resource(f));
                    }
                } else if (id != null && !id.equals(ROOT) && method.equals("PATCH")) {
                    DFile f = get(ex, id);
                    if (f != null) {
                        patch(ex, f, obj(body), q);
                    }
                } else if (id != null && !id.equals(ROOT) && method.equals("DELETE")) {
                    DFile f = get(ex, id);
                    if (f != null) {
                        delete(f);
                        LocalHosts.send(ex, 204, "text/plain", new byte[0]);
                    }
                } else {
                    error(ex, 404, "notFound", "Not Found: " + method + " " + path);
                }
            } catch (IllegalArgumentException e) {
                error(ex, 400, "invalid", e.getMessage());
            }
        }

        static void error(HttpExchange ex, int code, String reason, String message) throws IOException {
            json(ex, code, map("error", map("code", code, "message", message,
                    "errors", List.of(map("domain", "global", "reason", reason, "message", message)))));
        }

        static DFile get(HttpExchange ex, String id) throws IOException {
            DFile f = files.get(id);
            if (f == null && !id.equals(ROOT)) {
                error(ex, 404, "notFound", "File not found: " + id + ".");
            }
            if (f == null && id.equals(ROOT)) {
                f = new DFile();
                f.id = ROOT;
                f.name = "My Drive";
                f.mimeType = FOLDER;
            }
            return f;
        }

        static void touch(DFile f) {
            f.modified = Math.max(System.currentTimeMillis(), f.modified + 1);
            changes.add(new Object[]{f.id, f.modified});
        }

        static String time(long ms) {
            return Instant.ofEpochMilli(ms).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
        }

        static Map<String, Object> resource(DFile f) {
            Map<String, Object> m = map("kind", "drive#file", "id", f.id, "name", f.name, "mimeType", f.mimeType,
                    "parents", f.parents.isEmpty() ? null : f.parents, "trashed", f.trashed,
                    "createdTime", time(f.created), "modifiedTime", time(f.modified),
                    "appProperties", f.appProperties.isEmpty() ? null : f.appProperties);
            if (!FOLDER.equals(f.mimeType)) {
                byte[] data = read(dir.resolve(f.id));
                m.put("size", String.valueOf(data.length));
                m.put("md5Checksum", hex(digest("MD5", data, 0, data.length)));
            }
            return m;
        }

        static DFile create(Map<String, Object> meta, byte[] content) throws IOException {
            DFile f = new DFile();
            f.id = "1" + UUID.randomUUID().toString().replace("-", "").substring(0, 32);
            f.name = meta.get("name") == null ? "Untitled" : str(meta.get("name"));
            f.mimeType = meta.get("mimeType") == null ? "application/octet-stream" : str(meta.get("mimeType"));
            if (meta.get("parents") instanceof List) {
                for (Object p : (List<?>) meta.get("parents")) {
                    String pid = "root".equals(p) ? ROOT : str(p);
                    DFile parent = files.get(pid);
                    if (!pid.equals(ROOT) && (parent == null || !FOLDER.equals(parent.mimeType))) {
                        throw new IllegalArgumentException("File not found: " + pid + ".");
                    }
                    f.parents.add(pid);
                }
            }
            if (f.parents.isEmpty()) {
                f.parents.add(ROOT);
            }
            if (meta.get("appProperties") instanceof Map) {
                setProperties(f, (Map<?, ?>) meta.get("appProperties"));
            }
            if (!FOLDER.equals(f.mimeType)) {
                Files.write(dir.resolve(f.id), content == null ? new byte[0] : content);
            }
            f.created = System.currentTimeMillis();
            files.put(f.id, f);
            touch(f);
            f.created = f.modified;
            return f;
        }

        static void setProperties(DFile f, Map<?, ?> props) {
            for (Map.Entry<?, ?> e : props.entrySet()) {
                if (e.getValue() == null) {
                    f.appProperties.remove(str(e.getKey()));
                } else {
                    f.appProperties.put(str(e.getKey()), str(e.getValue()));
                }
            }
        }

        static void createMultipart(HttpExchange ex, byte[] body) throws IOException {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            List<LocalHosts.Part> parts = b.find() ? LocalHosts.multipart(body, b.group(1)) : List.of();
            if (parts.size() != 2) {
                error(ex, 400, "badContent", "multipart upload needs a metadata part and a media part");
                return;
            }
            Map<String, Object> meta = obj(parts.get(0).bytes);
            if (meta.get("mimeType") == null && parts.get(1).contentType != null) {
                meta.put("mimeType", parts.get(1).contentType);
            }
            json(ex, 200, resource(create(meta, parts.get(1).bytes)));
        }

        static void patch(HttpExchange ex, DFile f, Map<String, Object> b, Map<String, String> q) throws IOException {
            if (q.get("addParents") != null) {
                for (String p : q.get("addParents").split(",")) {
                    String pid = "root".equals(p) ? ROOT : p;
                    DFile parent = files.get(pid);
                    if (!pid.equals(ROOT) && (parent == null || !FOLDER.equals(parent.mimeType))) {
                        error(ex, 404, "notFound", "File not found: " + p + ".");
                        return;
                    }
                    if (!f.parents.contains(pid)) {
                        f.parents.add(pid);
                    }
                }
            }
            if (q.get("removeParents") != null) {
                for (String p : q.get("removeParents").split(",")) {
                    if (!List.of(q.getOrDefault("addParents", "").split(",")).contains(p)) { // one also added stays (a rename in place)
                        f.parents.remove("root".equals(p) ? ROOT : p);
                    }
                }
            }
            if (b.get("name") != null) {
                f.name = str(b.get("name"));
            }
            if (b.get("appProperties") instanceof Map) {
                setProperties(f, (Map<?, ?>) b.get("appProperties"));
            }
            if (b.containsKey("trashed")) {
                f.trashed = Boolean.TRUE.equals(b.get("trashed"));
            }
            touch(f);
            json(ex, 200, resource(f));
        }

        static void delete(DFile f) throws IOException {
            for (DFile c : new ArrayList<>(files.values())) {
                if (c.parents.contains(f.id) && files.containsKey(c.id)) {
                    delete(c);
                }
            }
            files.remove(f.id);
            Files.deleteIfExists(dir.resolve(f.id));
            changes.add(new Object[]{f.id, System.currentTimeMillis()});
        }

        static void list(HttpExchange ex, Map<String, String> q) throws IOException {
            List<java.util.function.Predicate<DFile>> terms = query(q.getOrDefault("q", ""));
            // The orderBy parameter is not read: hits are always folders first, then by name in
            // String order (so case-sensitive), whereas Drive sorts by orderBy when it is given.
            List<DFile> hits = files.values().stream().filter(f -> terms.stream().allMatch(t -> t.test(f)))
                    .sorted(Comparator.comparing((DFile f) -> !FOLDER.equals(f.mimeType)).thenComparing(f -> f.name))
                    .collect(Collectors.toList());
            int size = LocalHosts.parseInt(q.get("pageSize"), 100);
            int from = LocalHosts.parseInt(q.get("pageToken"), 0);
            int end = Math.min(hits.size(), from + Math.max(1, Math.min(size, 1000)));
            List<Object> out = new ArrayList<>();
            for (DFile f : hits.subList(Math.min(from, end), end)) {
                out.add(resource(f));
            }
            // Each hit is the full resource whatever the fields parameter asks for; Drive v3
            // returns only a few default fields unless fields names more.
            json(ex, 200, map("kind", "drive#fileList", "incompleteSearch", false, "files", out,
                    "nextPageToken", end < hits.size() ? String.valueOf(end) : null));
        }

        /** The terms of a Drive query joined by "and": the forms the sync code writes. */
        static List<java.util.function.Predicate<DFile>> query(String q) {
            List<java.util.function.Predicate<DFile>> out = new ArrayList<>();
            String lit = "'((?:[^'\\\\]|\\\\.)*)'";
            for (String term : splitAnd(q)) {
                Matcher m;
                if ((m = Pattern.compile("^" + lit + "\\s+in\\s+parents$").matcher(term)).find()) {
                    String pid = unq(m.group(1));
                    String p = pid.equals("root") ? ROOT : pid;
                    out.add(f -> f.parents.contains(p));
                } else if ((m = Pattern.compile("^trashed\\s*=\\s*(true|false)$").matcher(term)).find()) {
                    boolean t = Boolean.parseBoolean(m.group(1));
                    out.add(f -> f.trashed == t);
                } else if ((m = Pattern.compile("^name\\s*(!?=)\\s*" + lit + "$").matcher(term)).find()) {
                    boolean eq = m.group(1).equals("=");
                    String v = unq(m.group(2));
                    out.add(f -> f.name.equals(v) == eq);
                } else if ((m = Pattern.compile("^mimeType\\s*(!?=)\\s*" + lit + "$").matcher(term)).find()) {
                    boolean eq = m.group(1).equals("=");
                    String v = unq(m.group(2));
                    out.add(f -> f.mimeType.equals(v) == eq);
                } else if ((m = Pattern.compile("^appProperties\\s+has\\s+\\{\\s*key\\s*=\\s*" + lit
                        + "\\s+and\\s+value\\s*=\\s*" + lit + "\\s*\\}$").matcher(term)).find()) {
                    String k = unq(m.group(1));
                    String v = unq(m.group(2));
                    out.add(f -> v.equals(f.appProperties.get(k)));
                } else {
                    // Only the term forms above are understood, each matched whole; anything else,
                    // such as contains, or, not or modifiedTime, fails the request with 400,
                    // though Drive accepts them.
                    throw new IllegalArgumentException("Invalid Value: q term " + term);
                }
            }
            return out;
        }

        static List<String> splitAnd(String q) {
            List<String> out = new ArrayList<>();
            int depth = 0;
            boolean quoted = false;
            int start = 0;
            for (int i = 0; i < q.length(); i++) {
                char c = q.charAt(i);
                if (quoted && c == '\\') {
                    i++;
                } else if (c == '\'') {
                    quoted = !quoted;
                } else if (!quoted && c == '{') {
                    depth++;
                } else if (!quoted && c == '}') {
                    depth--;
                } else if (!quoted && depth == 0 && q.regionMatches(true, i, " and ", 0, 5)) {
                    out.add(q.substring(start, i).trim());
                    start = i + 5;
                    i += 4;
                }
            }
            if (!q.substring(start).trim().isEmpty()) {
                out.add(q.substring(start).trim());
            }
            return out;
        }

        static String unq(String s) {
            return s.replaceAll("\\\\(.)", "$1");
        }

        static void changeList(HttpExchange ex, Map<String, String> q) throws IOException {
            long token = LocalHosts.parseLong(q.get("pageToken"), -1);
            if (token < 1) {
                error(ex, 400, "invalid", "Invalid Value: pageToken");
                return;
            }
            int size = Math.max(1, Math.min(LocalHosts.parseInt(q.get("pageSize"), 100), 1000));
            boolean removed = !"false".equals(q.get("includeRemoved"));
            List<Object> out = new ArrayList<>();
            long i = token;
            for (; i <= changes.size() && out.size() < size; i++) {
                Object[] c = changes.get((int) i - 1);
                DFile f = files.get((String) c[0]);
                if (f == null && !removed) {
                    continue;
                }
                out.add(map("kind", "drive#change", "changeType", "file", "type", "file", "fileId", c[0],
                        "removed", f == null, "time", time((Long) c[1]), "file", f == null ? null : resource(f)));
            }
            boolean more = i <= changes.size();
            json(ex, 200, map("kind", "drive#changeList", "changes", out,
                    "nextPageToken", more ? String.valueOf(i) : null,
                    "newStartPageToken", more ? null : String.valueOf(changes.size() + 1)));
        }
    }
}
