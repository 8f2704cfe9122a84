/*
 * StubServer: a stand-in for the app's own servers, for this machine only. It is not the real service:
 * it answers only the endpoints listed in the route table below, which come with the jobs that call them.
 *
 * Start it from the project root (plain JDK 17, no dependencies):
 *   java stubs/StubServer.java [--seconds N] [--config stubs/servers.properties]
 * It stops on stdin EOF, or after N seconds with --seconds. Tests: new StubServer(path).start() ... stop().
 *
 * It listens on 127.0.0.1 on every port named in stubs/servers.properties, plain HTTP or HTTPS. For HTTPS it
 * makes a self-signed certificate with keytool (SubjectAlternativeName: every host named there and 127.0.0.1)
 * in target/stubs/keystore.p12, and a trust store holding it, target/stubs/truststore.p12 (password changeit).
 * The app's JVM (tests) needs:
 *   -Djdk.net.hosts.file=stubs/hosts
 *   -Djavax.net.ssl.trustStore=target/stubs/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
 * Ports below 1024 (80, 443) need root; a port that cannot be opened is reported on stderr and skipped.
 *
 * An endpoint is one line in the route table: "METHOD /path" (any host) or "METHOD host/path" -> handler.
 * Unknown requests are logged to stdout and get 404 {"result":"fail","message":"no stub for METHOD path"}.
 */
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** A request as a handler sees it. */
    public record Call(String method, String host, String path, Map<String, String> query, String body) {}

    /** A handler's answer. */
    public record Reply(int status, String contentType, String body) {
        public static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json);
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text);
        }
    }

    /** Where the certificate and trust store go, relative to the project root. */
    public static final Path DIR = Path.of("target", "stubs");
    public static final Path TRUST_STORE = DIR.resolve("truststore.p12");
    public static final String PASSWORD = "changeit";

    private static final Pattern PORT = Pattern.compile("(https?):(?://[^:/]*:)?(\\d+)");

    /** The route table: "METHOD /path" or "METHOD host/path" -> handler. */
    public final Map<String, Function<Call, Reply>> routes = new ConcurrentHashMap<>();
    {
        routes.put("GET /__stub/health", call -> Reply.text(200, "ok"));
    }

    /** commonlibrary's servers: error log, reports, Slack relay, push send, promotions, user ids, ads. */
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, Boolean> promotions = new ConcurrentHashMap<>();
    public final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
    {
        String app = "open-rest.delivery-app.example";
        routes.put("POST " + app + "/common/error", call -> {
            String message = value(call, "errMsg");
            if (message.isEmpty()) return Reply.text(400, "FAIL");
            received.add("error " + value(call, "sendType") + " " + message);
            return Reply.text(200, "OK");
        });
        routes.put("POST " + app + "/common/report", call -> {
            if (value(call, "reportType").isEmpty()) return Reply.json(400, "{\"result\":\"N\"}");
            received.add("report " + value(call, "reportType") + " " + value(call, "message"));
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
        routes.put("POST " + app + "/common/slack", call -> {
            // the message is the text of a block ({"blocks":[{"text":{"text":"..."}}]}) or the top-level text
            Matcher text = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)+)\"").matcher(call.body());
            if (!text.find()) return Reply.text(400, "no_text");
            received.add("slack " + text.group(1));
            return Reply.text(200, "ok");
        });
        routes.put("POST " + app + "/common/push/send", call -> {
            boolean queued = !value(call, "userTel").isEmpty() && !value(call, "message").isEmpty();
            if (queued) received.add("push " + value(call, "userTel") + " " + value(call, "title"));
            return Reply.json(200, "{\"result\":\"" + (queued ? "Y" : "N") + "\"}");
        });
        for (String kind : List.of("login", "coupang", "recommend")) {
            // each promotion is joined once per user
            routes.put("POST " + app + "/promotion/" + kind, call -> success(!value(call, "userId").isEmpty()
                    && promotions.putIfAbsent(kind + ":" + value(call, "userId"), true) == null));
        }
        routes.put("POST " + app + "/promotion/check", call -> success(promotions.keySet().stream()
                .anyMatch(key -> !key.startsWith("coupon:") && key.endsWith(":" + value(call, "userId")))));
        routes.put("POST " + app + "/promotion/coupon", call -> success(!value(call, "couponCode").isEmpty()
                && promotions.putIfAbsent("coupon:" + value(call, "couponCode") + ":" + value(call, "userId"), true) == null));
        // one id per phone number (and per ad id), handed out in order
        routes.put("POST " + app + "/user/id", call -> value(call, "tel").isEmpty() ? Reply.json(200, "{}")
                : Reply.json(200, "{\"USERID\":\"" + userIds.computeIfAbsent("tel:" + value(call, "tel"), k -> "U" + (userIds.size() + 1)) + "\"}"));
        routes.put("POST " + app + "/user/shops-id", call -> value(call, "adid").isEmpty() ? Reply.json(200, "{}")
                : Reply.json(200, "{\"id\":\"" + userIds.computeIfAbsent("adid:" + value(call, "adid"), k -> "S" + (userIds.size() + 1)) + "\"}"));
        // ads are not rebuilt: no ads to show, and every impression report is taken
        routes.put("GET " + app + "/ad/list", call -> Reply.json(200, "{\"data\":{\"data\":[]}}"));
    }

    private static Reply success(boolean success) {
        return Reply.json(200, "{\"success\":" + success + "}");
    }

    /** A field of a form body, a query or a flat JSON body (the first "name":"value" or "name":value in it). */
    public static String value(Call call, String name) {
        if (call.query().containsKey(name)) return call.query().get(name);
        if (!call.body().trim().startsWith("{")) return params(call.body()).getOrDefault(name, "");
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(call.body());
        if (!matcher.find()) return "";
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1).equals("null") ? "" : matcher.group(1);
    }

    private final Map<Integer, String> ports = new TreeMap<>();
    private final TreeSet<String> hosts = new TreeSet<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-server");
        thread.setDaemon(true);
        return thread;
    });

    public StubServer(Path config) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(config, UTF_8)) {
            properties.load(reader);
        }
        for (String key : properties.stringPropertyNames()) {
            if (!key.endsWith(".server")) hosts.add(key);
            Matcher matcher = PORT.matcher(properties.getProperty(key));
            while (matcher.find()) {
                String scheme = matcher.group(1);
                String before = ports.putIfAbsent(Integer.parseInt(matcher.group(2)), scheme);
                if (before != null && !before.equals(scheme)) {
                    throw new IllegalStateException("port " + matcher.group(2) + " is both " + before + " and " + scheme);
                }
            }
        }
    }

    public StubServer start() throws Exception {
        SSLContext ssl = ports.containsValue("https") ? sslContext() : null;
        for (Map.Entry<Integer, String> port : ports.entrySet()) {
            InetSocketAddress address = new InetSocketAddress("127.0.0.1", port.getKey());
            try {
                HttpServer server;
                if (port.getValue().equals("https")) {
                    HttpsServer https = HttpsServer.create(address, 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    server = https;
                } else {
                    server = HttpServer.create(address, 0);
                }
                server.createContext("/", this::handle);
                server.setExecutor(pool);
                server.start();
                servers.add(server);
            } catch (IOException e) {
                System.err.println("StubServer: cannot listen on " + address + ": " + e);
            }
        }
        System.out.println("StubServer: listening on 127.0.0.1 " + servers.stream()
                .map(s -> (s instanceof HttpsServer ? "https:" : "http:") + s.getAddress().getPort())
                .collect(Collectors.joining(" ")));
        System.out.println("StubServer: the app's JVM needs -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore="
                + TRUST_STORE + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        return this;
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
        servers.clear();
        pool.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String host = Objects.toString(exchange.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            Function<Call, Reply> handler = routes.getOrDefault(method + " " + host + path, routes.get(method + " " + path));
            Reply reply;
            if (handler == null) {
                System.out.println("StubServer: no stub for " + method + " " + host + exchange.getRequestURI()
                        + (body.isEmpty() ? "" : " body: " + body));
                reply = Reply.json(404, "{\"result\":\"fail\",\"message\":\"no stub for " + escape(method + " " + path) + "\"}");
            } else {
                try {
                    reply = handler.apply(new Call(method, host, path, params(exchange.getRequestURI().getRawQuery()), body));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.json(500, "{\"result\":\"fail\",\"message\":\"" + escape(String.valueOf(e)) + "\"}");
                }
            }
            byte[] out = reply.body().getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
            try (OutputStream response = exchange.getResponseBody()) {
                response.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** Decodes a query string or a form body (a=1&b=2). */
    public static Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            params.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), UTF_8),
                    equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), UTF_8));
        }
        return params;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Makes (or reuses, if made for the same names) the self-signed certificate and its trust store. */
    private SSLContext sslContext() throws Exception {
        Files.createDirectories(DIR);
        Path keys = DIR.resolve("keystore.p12");
        Path certificate = DIR.resolve("stub.crt");
        Path names = DIR.resolve("names.txt");
        String san = "SAN=" + hosts.stream().map(h -> "dns:" + h).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
        if (!(Files.exists(keys) && Files.exists(TRUST_STORE) && Files.exists(names) && Files.readString(names).equals(san))) {
            Files.deleteIfExists(names);
            Files.deleteIfExists(keys);
            Files.deleteIfExists(TRUST_STORE);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=StubServer", "-ext", san, "-keystore", keys.toString(), "-storepass", PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", keys.toString(), "-storepass", PASSWORD,
                    "-file", certificate.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", certificate.toString(),
                    "-keystore", TRUST_STORE.toString(), "-storepass", PASSWORD);
            Files.writeString(names, san);
        }
        KeyStore store = KeyStore.getInstance(keys.toFile(), PASSWORD.toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + output);
    }

    public static void main(String[] args) throws Exception {
        Path config = Path.of("stubs", "servers.properties");
        long seconds = -1;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--seconds" -> seconds = Long.parseLong(args[++i]);
                case "--config" -> config = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("usage: java stubs/StubServer.java [--seconds N] [--config FILE]");
            }
        }
        StubServer stub = new StubServer(config).start();
        if (seconds >= 0) {
            Thread.sleep(seconds * 1000);
        } else {
            System.in.transferTo(OutputStream.nullOutputStream());
        }
        stub.stop();
    }
}
