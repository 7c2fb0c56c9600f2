/*
 * Stand-in for the AcoustID web service (api.acoustid.org), which can't be reached here.
 * Answers the lookup, track/list_by_mbid, user and submit services that the library calls, from the
 * database in acoustid-data.xml beside this file and from what is submitted to it, in the XML that the
 * acoustidschema classes read. Start it with: java stubs/server/acoustid/AcoustIdServer.java [port] [data file]
 */
package acoustid;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads the recordings and tracks of the data file in start, which must run before getPort or
 * stop, then sends every request through handle, which parses the form body, checks the client key
 * and picks a service by path. Lookups score the given fingerprint against each stored track, keep
 * those close enough in score and duration, and write each hit with the recordings, release groups
 * or releases that the meta words ask for, built from the data elements' attributes. Submissions
 * and anonymous users change only the in-memory tracks and key set, never the file, so they last
 * only while the process runs.
 */
public class AcoustIdServer {

    /**
     * Lowest score of a fingerprint match, and the most seconds that matched durations may differ by
     */
    private static final double MIN_SCORE = 0.5;
    private static final double MAX_DURATION_DIFFERENCE = 7;

    private static final Pattern INDEXED = Pattern.compile("(?:trackid|fingerprint)\\.(\\d+)");

    /**
     * An AcoustID track: its fingerprint, its duration and the number of submissions of each recording linked to it
     */
    private static class Track {
        String id;
        String fingerprint;
        double duration;
        Map<String, Integer> sources = new LinkedHashMap<String, Integer>();
    }

    /**
     * Error answered to the client with its AcoustID error code
     */
    private static class ServiceError extends Exception {
        final int code;

        ServiceError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Element> recordings = new HashMap<String, Element>();
    private final List<Track> tracks = new ArrayList<Track>();
    private final Set<String> users = new HashSet<String>();
    private int submissionCount;
    private HttpServer server;

    public static void main(String[] args) throws Exception {
        Path source = Paths.get(AcoustIdServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path data = args.length > 1 ? Paths.get(args[1]) : source.resolveSibling("acoustid-data.xml");
        AcoustIdServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, data);
        System.out.println("AcoustID stand-in listening on http://localhost:" + server.getPort());
    }

    /**
     * Start the service on the port (0 for a free one) of this machine, with the database read from the data file
     */
    public static AcoustIdServer start(int port, Path data) throws Exception {
        AcoustIdServer s = new AcoustIdServer();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data.toFile()).getDocumentElement();
        for (Element recording : children(root, "recording")) {
            s.recordings.put(recording.getAttribute("id"), recording);
        }
        for (Element e : children(root, "track")) {
            Track track = new Track();
            track.id = e.getAttribute("id");
            track.fingerprint = e.getAttribute("fingerprint");
            track.duration = Double.parseDouble(e.getAttribute("duration"));
            for (Element link : children(e, "recording")) {
                track.sources.put(link.getAttribute("id"), Integer.valueOf(link.getAttribute("sources")));
            }
            s.tracks.add(track);
        }
        s.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, List<String>> params = readForm(exchange);
        int httpStatus = 200;
        String body;
        try {
            // Any non-empty client value is accepted here; the real service rejects application
            // keys it has not registered.
            if (first(params, "client").isEmpty()) {
                throw new ServiceError(4, "invalid API key");
            }
            switch (path) {
                case "/v2/lookup":
                    body = lookup(params);
                    break;
                case "/v2/track/list_by_mbid":
                    body = listByMbid(params);
                    break;
                case "/v2/user/create_anonymous":
                    String apikey = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                    users.add(apikey);
                    body = wrap("user", text("apikey", apikey));
                    break;
                case "/v2/user/lookup":
                    body = wrap("user", text("apikey", user(params)));
                    break;
                case "/v2/submit":
                    body = submit(params);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
            body = text("status", "ok") + body;
        } catch (ServiceError e) {
            httpStatus = 400;
            body = text("status", "error") + wrap("error", text("code", String.valueOf(e.code)) + text("message", e.getMessage()));
        }
        // The answer is always XML, whatever a format parameter asks for; the real service answers
        // JSON unless format=xml is sent.
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + wrap("response", body)).getBytes(StandardCharsets.UTF_8);
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The URL-encoded form parameters of the request body, each name with its values
     */
    private static Map<String, List<String>> readForm(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Charset charset = contentType != null && contentType.contains("charset=")
                ? Charset.forName(contentType.substring(contentType.indexOf("charset=") + 8).trim())
                : StandardCharsets.UTF_8;
        // Parameters are read only from the request body, so a lookup sent as a GET query string
        // finds no client and fails with code 4; the real service also takes its parameters from
        // the query string.
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII);
        Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset);
                params.computeIfAbsent(name, k -> new ArrayList<String>()).add(value);
            }
        }
        return params;
    }

    private static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null ? "" : values.get(0);
    }

    /**
     * The user API key of the request, which must be one this service created
     */
    private String user(Map<String, List<String>> params) throws ServiceError {
        String user = first(params, "user");
        if (!users.contains(user)) {
            throw new ServiceError(6, "invalid user API key");
        }
        return user;
    }

    private String lookup(Map<String, List<String>> params) throws ServiceError {
        Set<String> meta = new HashSet<String>(Arrays.asList(first(params, "meta").trim().split("\\s+")));
        if (!first(params, "batch").equals("1")) {
            return results(params, "", meta);
        }
        StringBuilder fingerprints = new StringBuilder();
        for (int index : indexes(params)) {
            fingerprints.append(wrap("fingerprint", text("index", String.valueOf(index)) + results(params, "." + index, meta)));
        }
        if (fingerprints.length() == 0) {
            throw new ServiceError(2, "missing required parameter");
        }
        return wrap("fingerprints", fingerprints.toString());
    }

    /**
     * The indexes N of the parameters named trackid.N and fingerprint.N
     */
    private static Set<Integer> indexes(Map<String, List<String>> params) {
        Set<Integer> indexes = new TreeSet<Integer>();
        for (String name : params.keySet()) {
            Matcher m = INDEXED.matcher(name);
            if (m.matches()) {
                indexes.add(Integer.valueOf(m.group(1)));
            }
        }
        return indexes;
    }

    /**
     * The results for the trackid, or else the fingerprint and duration, of the parameters with this suffix
     */
    private String results(Map<String, List<String>> params, String suffix, Set<String> meta) throws ServiceError {
        StringBuilder results = new StringBuilder();
        String trackId = first(params, "trackid" + suffix);
        if (!trackId.isEmpty()) {
            for (Track track : tracks) {
                if (track.id.equals(trackId)) {
                    results.append(result(track, 1.0, meta));
                }
            }
        } else {
            Map<Track, Double> matches = matches(params, suffix);
            for (Map.Entry<Track, Double> match : matches.entrySet()) {
                results.append(result(match.getKey(), match.getValue(), meta));
            }
        }
        return wrap("results", results.toString());
    }

    /**
     * The stored tracks that the fingerprint matches within the duration, best first, with their scores
     */
    private Map<Track, Double> matches(Map<String, List<String>> params, String suffix) throws ServiceError {
        String fingerprint = first(params, "fingerprint" + suffix);
        String duration = first(params, "duration" + suffix);
        if (fingerprint.isEmpty() || duration.isEmpty()) {
            throw new ServiceError(2, "missing required parameter");
        }
        double seconds = Double.parseDouble(duration);
        Map<Track, Double> scores = new LinkedHashMap<Track, Double>();
        for (Track track : tracks) {
            double score = score(fingerprint, track.fingerprint);
            if (score >= MIN_SCORE && Math.abs(seconds - track.duration) <= MAX_DURATION_DIFFERENCE) {
                scores.put(track, score);
            }
        }
        Map<Track, Double> matches = new LinkedHashMap<Track, Double>();
        scores.entrySet().stream().sorted(Map.Entry.<Track, Double>comparingByValue().reversed())
                .forEach(e -> matches.put(e.getKey(), e.getValue()));
        return matches;
    }

    /**
     * The share of characters that match position by position, over the longer length
     */
    static double score(String a, String b) {
        // Compares the encoded fingerprint text character by character: "abcd" against "abxd"
        // gives 3 of 4, so 0.75, and "abc" against "abcdef" gives 3 of 6, so 0.5, just enough for
        // MIN_SCORE; the real service decodes fingerprints before comparing them.
        int same = 0;
        for (int i = 0; i < Math.min(a.length(), b.length()); i++) {
            if (a.charAt(i) == b.charAt(i)) {
                same++;
            }
        }
        return (double) same / Math.max(a.length(), b.length());
    }

    private String result(Track track, double score, Set<String> meta) {
        StringBuilder result = new StringBuilder(text("id", track.id) + text("score", String.valueOf(score)));
        boolean withRecordings = meta.contains("recordings");
        if (withRecordings || meta.contains("recordingids")) {
            StringBuilder list = new StringBuilder();
            for (Map.Entry<String, Integer> link : track.sources.entrySet()) {
                list.append(wrap("recording", recording(link.getKey(), link.getValue(), meta, withRecordings)));
            }
            result.append(wrap("recordings", list.toString()));
        }
        if (!withRecordings) {
            List<Element> linked = new ArrayList<Element>();
            for (String mbid : track.sources.keySet()) {
                if (recordings.containsKey(mbid)) {
                    linked.add(recordings.get(mbid));
                }
            }
            result.append(groupsOrReleases(linked, meta));
        }
        return wrap("result", result.toString());
    }

    private String recording(String mbid, int sources, Set<String> meta, boolean withRecordings) {
        Element recording = recordings.get(mbid);
        if (!withRecordings || recording == null) {
            return text("id", mbid) + (withRecordings && meta.contains("sources") ? text("sources", String.valueOf(sources)) : "");
        }
        String content = fields(recording) + artists(recording) + groupsOrReleases(List.of(recording), meta);
        if (meta.contains("sources")) {
            content += text("sources", String.valueOf(sources));
        }
        if (meta.contains("tracks") && !meta.contains("releases")) {
            StringBuilder list = new StringBuilder();
            NodeList all = recording.getElementsByTagName("track");
            for (int i = 0; i < all.getLength(); i++) {
                list.append(track((Element) all.item(i)));
            }
            content += wrap("tracks", list.toString());
        }
        return content;
    }

    /**
     * The release groups of the recordings when they were asked for, else their releases when those were
     */
    private String groupsOrReleases(List<Element> of, Set<String> meta) {
        List<Element> groups = distinct(of, "releasegroup");
        if (meta.contains("releasegroups")) {
            return wrap("releasegroups", each(groups, g -> releasegroup(g, meta)));
        }
        if (meta.contains("releases")) {
            return wrap("releases", each(distinct(groups, "release"), r -> release(r, meta)));
        }
        return "";
    }

    private String releasegroup(Element group, Set<String> meta) {
        String content = fields(group) + artists(group);
        List<Element> secondarytypes = children(group, "secondarytype");
        if (!secondarytypes.isEmpty()) {
            content += wrap("secondarytypes", each(secondarytypes, s -> text("secondarytype", s.getTextContent())));
        }
        if (meta.contains("releases")) {
            content += wrap("releases", each(children(group, "release"), r -> release(r, meta)));
        }
        return wrap("releasegroup", content);
    }

    private String release(Element release, Set<String> meta) {
        String content = fields(release) + each(children(release, "date"), d -> wrap("date", fields(d))) + artists(release);
        if (meta.contains("tracks")) {
            content += wrap("mediums", each(children(release, "medium"),
                    m -> wrap("medium", fields(m) + wrap("tracks", each(children(m, "track"), this::track)))));
        }
        return wrap("release", content);
    }

    private String track(Element track) {
        return wrap("track", fields(track) + artists(track));
    }

    private static String artists(Element e) {
        List<Element> artists = children(e, "artist");
        return artists.isEmpty() ? "" : wrap("artists", each(artists, a -> wrap("artist", fields(a))));
    }

    private String listByMbid(Map<String, List<String>> params) throws ServiceError {
        List<String> mbids = params.get("mbid");
        if (mbids == null) {
            throw new ServiceError(2, "missing required parameter");
        }
        StringBuilder list = new StringBuilder();
        for (String mbid : mbids) {
            StringBuilder ids = new StringBuilder();
            for (Track track : tracks) {
                if (track.sources.containsKey(mbid)) {
                    ids.append(wrap("track", text("id", track.id)));
                }
            }
            list.append(wrap("mbid", text("mbid", mbid) + wrap("tracks", ids.toString())));
        }
        return wrap("mbids", list.toString());
    }

    /**
     * Each fingerprint joins the track it matches, or else becomes a new track, linked to its recording
     */
    private String submit(Map<String, List<String>> params) throws ServiceError {
        user(params);
        Set<String> suffixes = new TreeSet<String>();
        for (String name : params.keySet()) {
            if (name.equals("fingerprint") || name.startsWith("fingerprint.")) {
                suffixes.add(name.substring("fingerprint".length()));
            }
        }
        if (suffixes.isEmpty()) {
            throw new ServiceError(2, "missing required parameter");
        }
        StringBuilder submissions = new StringBuilder();
        for (String suffix : suffixes) {
            Map<Track, Double> matches = matches(params, suffix);
            Track track;
            if (matches.isEmpty()) {
                track = new Track();
                track.id = UUID.randomUUID().toString();
                track.fingerprint = first(params, "fingerprint" + suffix);
                track.duration = Double.parseDouble(first(params, "duration" + suffix));
                tracks.add(track);
            } else {
                track = matches.keySet().iterator().next();
            }
            String mbid = first(params, "mbid" + suffix);
            if (!mbid.isEmpty()) {
                track.sources.merge(mbid, 1, Integer::sum);
            }
            // Each submission is reported as imported at once and is already linked to its track;
            // the real service queues submissions, answers them as pending and imports them later.
            submissions.append(wrap("submission", text("id", String.valueOf(++submissionCount)) + text("status", "imported")));
        }
        return wrap("submissions", submissions.toString());
    }

    /**
     * The child elements of e with this name, each named once by id, in order
     */
    private static List<Element> distinct(List<Element> of, String name) {
        Map<String, Element> byId = new LinkedHashMap<String, Element>();
        for (Element e : of) {
            for (Element child : children(e, name)) {
                byId.putIfAbsent(child.getAttribute("id"), child);
            }
        }
        return new ArrayList<Element>(byId.values());
    }

    private static List<Element> children(Element e, String name) {
        List<Element> children = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                children.add((Element) n);
            }
        }
        return children;
    }

    private static String each(List<Element> elements, Function<Element, String> write) {
        StringBuilder sb = new StringBuilder();
        for (Element e : elements) {
            sb.append(write.apply(e));
        }
        return sb.toString();
    }

    /**
     * The attributes of a data element, as the elements that the service answers
     */
    private static String fields(Element e) {
        StringBuilder sb = new StringBuilder();
        NamedNodeMap attributes = e.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            sb.append(text(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue()));
        }
        return sb.toString();
    }

    private static String text(String name, String value) {
        return wrap(name, value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
    }

    private static String wrap(String name, String content) {
        return "<" + name + ">" + content + "</" + name + ">";
    }
}
