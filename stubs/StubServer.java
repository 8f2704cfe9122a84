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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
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
    public record Call(String method, String host, String path, Map<String, String> query, String body, Map<String, String> headers) {
        public Call(String method, String host, String path, Map<String, String> query, String body) {
            this(method, host, path, query, body, Map.of());
        }

        /** A request header by its name in any case, or "". */
        public String header(String name) {
            return headers.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(name))
                    .map(Map.Entry::getValue).findFirst().orElse("");
        }
    }

    /** A handler's answer. */
    public record Reply(int status, String contentType, String body, Map<String, String> headers) {
        public Reply(int status, String contentType, String body) {
            this(status, contentType, body, Map.of());
        }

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

    /** The reservation server's state (pickup reservations by order number). */
    public final Reserve reserve = new Reserve();

    /** The route table: "METHOD /path" or "METHOD host/path" -> handler. */
    public final Map<String, Function<Call, Reply>> routes = new ConcurrentHashMap<>();
    {
        routes.put("GET /__stub/health", call -> Reply.text(200, "ok"));
        // parcelrequest ReserveAPI and the legacy screens (reserve.server)
        routes.put("POST /post_reserve", reserve::reserve);
        routes.put("GET /get_reserve_list", reserve::list);
        routes.put("GET /get_reserve_cancel", reserve::cancel);
        routes.put("GET /get_reserve_cancel_bgfpost", reserve::cancel);
        routes.put("POST /post_reserve_new", reserve::legacyReserve);
        routes.put("POST /post_reserve_bgfpost", reserve::legacyReserve);
        routes.put("GET /get_reserve_delete", reserve::delete);
        routes.put("POST /post_reserve_restore", reserve::restore);
        routes.put("POST /post_reserve_remove", reserve::remove);
        routes.put("GET /get_reserve_remove", reserve::remove);
        routes.put("GET /get_enable_date", reserve::enableDates);
        routes.put("GET /get_postcode_road", reserve::postcodes);
        routes.put("GET /get_postcode_bgfpost", reserve::postcodes);
    }

    /** commonlibrary's servers: error log, reports, Slack relay, push send, promotions, user ids, ads, the notice board. */
    private final Map<String, String> userIds = new ConcurrentHashMap<>();
    private final Map<String, Boolean> promotions = new ConcurrentHashMap<>();
    public final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
    /** The tracker's last states (JSON) by "courier code/invoice". */
    public final Map<String, String> lastStates = new ConcurrentHashMap<>();
    public final java.util.Set<String> removedInvoices = ConcurrentHashMap.newKeySet();
    /** The notices by number, newest last. */
    public final java.util.NavigableMap<Integer, String> notices = new java.util.concurrent.ConcurrentSkipListMap<>(Map.of(1, "스마트택배 서비스 이용 안내"));
    {
        String app = "open-rest.delivery-app.example";
        // recently deleted parcels (invoices remove, recover, delete): held per user and invoice; a batch is taken
        // when every entry names both, and a recover or delete only when every entry is held as removed
        for (String kind : List.of("remove", "recover", "delete")) {
            routes.put("PATCH " + app + "/invoices/" + kind, call -> {
                List<String> keys = Reserve.objects(call.body()).stream().map(e -> e.getOrDefault("userId", "") + "/" + e.getOrDefault("invoice", "")).toList();
                boolean taken = !keys.isEmpty() && keys.stream().noneMatch(k -> k.startsWith("/") || k.endsWith("/"))
                        && (kind.equals("remove") || removedInvoices.containsAll(keys));
                if (taken && kind.equals("remove")) removedInvoices.addAll(keys);
                if (taken && !kind.equals("remove")) removedInvoices.removeAll(keys);
                return Reply.json(200, "{\"result\":\"" + (taken ? "Y" : "N") + "\"}");
            });
        }
        // users/{userId}/invoices/delete: the removed invoices past their keeping time; none are dated here
        routes.put("PATCH " + app + "/users/", call -> Reply.json(200, "{\"result\":\"Y\"}"));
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
                : Reply.json(200, "{\"USERID\":\"" + userIds.computeIfAbsent("tel:" + value(call, "tel"), k -> String.valueOf(userIds.size() + 1)) + "\"}"));
        routes.put("POST " + app + "/user/shops-id", call -> value(call, "adid").isEmpty() ? Reply.json(200, "{}")
                : Reply.json(200, "{\"id\":\"" + userIds.computeIfAbsent("adid:" + value(call, "adid"), k -> "S" + (userIds.size() + 1)) + "\"}"));
        // the e-money promotions (promotions/{userId}/...): the one it holds
        routes.put("GET " + app + "/promotions/", call -> Reply.json(200, "{\"result\":\"Y\",\"data\":[{\"eventKey\":1,\"eventSeq\":1,"
                + "\"eventAction\":\"notice\",\"title\":\"e머니 적립 안내\",\"description\":\"쇼핑몰을 연결하면 e머니가 적립됩니다.\"}]}"));
        // ads are not rebuilt: no ads to show, and every impression report is taken
        routes.put("GET " + app + "/ad/list", call -> Reply.json(200, "{\"data\":{\"data\":[]}}"));
        // the AI categoriser (category_api_config's url) is not rebuilt: each "{id,item}" of the prompt gets the
        // category code of a word of its item name ("{id,code}" in "answer"); a request without a model is refused
        routes.put("POST category-api.example/ai/category", call -> {
            if (value(call, "model").isEmpty() || value(call, "provider").isEmpty())
                return Reply.json(400, "{\"error\":\"provider and model are required\"}");
            Map<String, String> codes = Map.of("mouse", "03", "cable", "03", "shirt", "14");
            StringBuilder answer = new StringBuilder();
            Matcher item = Pattern.compile("\\{(\\d+),([^}]*)\\}").matcher(value(call, "prompt"));
            while (item.find()) {
                String name = item.group(2).toLowerCase(java.util.Locale.ROOT);
                codes.entrySet().stream().filter(e -> name.contains(e.getKey())).findFirst()
                        .ifPresent(e -> answer.append("{").append(item.group(1)).append(",").append(e.getValue()).append("}"));
            }
            return Reply.json(200, "{\"provider\":\"" + value(call, "provider") + "\",\"answer\":\"" + answer + "\"}");
        });
        // 002's tracker (tracker/lastState): the last state it holds for a courier code and invoice ("code/num")
        routes.put("GET app.parcel-status.example/tracker/lastState", call -> {
            String num = call.query().getOrDefault("num", "");
            String state = lastStates.get(call.query().getOrDefault("code", "") + "/" + num);
            return Reply.json(200, state != null ? state : "{\"result\":\"N\",\"invoiceNumber\":\"" + num + "\"}");
        });
        // the notice board: notice/latest gives the newest notice it holds
        routes.put("GET " + app + "/notice/latest", call -> notices.isEmpty() ? Reply.json(200, "{\"result\":\"N\",\"message\":\"no notice\"}")
                : Reply.json(200, "{\"result\":\"Y\",\"createdDate\":\"" + LocalDate.now() + "\",\"noticeNo\":" + notices.lastKey()
                        + ",\"noticeTitle\":\"" + escape(notices.lastEntry().getValue()) + "\"}"));
    }

    /**
     * smartparcel MobileInfoApi (open-rest.parcel-api.example): the SMS authentication number a phone asks for
     * (auth_request, auth_check) and the account's leave (delete_user_list, with that number) and withdrawal (users).
     * The number that would go out by SMS is kept in authNumbers, where a test reads it as the user would.
     */
    public final Map<String, String> authNumbers = new ConcurrentHashMap<>();
    public final java.util.Set<String> leftUsers = ConcurrentHashMap.newKeySet();
    public final Map<String, String> pushDisable = new ConcurrentHashMap<>();
    /** Registered devices: phone number -> "device hash push token". */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    public final List<String> inquiries = java.util.Collections.synchronizedList(new ArrayList<>());
    {
        String info = "open-rest.parcel-api.example";
        routes.put("POST " + info + "/auth_request", call -> {
            String tel = value(call, "usrtel");
            if (tel.isEmpty()) return Reply.text(200, "0");
            authNumbers.put(tel, String.format("%06d", new java.util.Random().nextInt(1000000)));
            return Reply.text(200, "1");
        });
        routes.put("GET " + info + "/auth_check", call -> Reply.text(200,
                call.query().getOrDefault("authno", "").equals(authNumbers.get(call.query().getOrDefault("usrtel", ""))) ? "1" : "0"));
        routes.put("PATCH " + info + "/delete_user_list", call -> {
            String tel = call.query().getOrDefault("usrtel", "");
            if (!call.query().getOrDefault("authno", "").equals(authNumbers.get(tel))) return Reply.text(200, "2");
            authNumbers.remove(tel);
            leftUsers.add(tel);
            return Reply.text(200, "1");
        });
        // a device's push token (add_user_list_new): one user id per phone number; account_check_new finds the
        // user of a registered device (phone number and device hash)
        routes.put("POST " + info + "/add_user_list_new", call -> {
            String tel = value(call, "usrtel");
            if (tel.isEmpty() || value(call, "usrkey").isEmpty()) return Reply.json(200, "{\"result\":false}");
            devices.put(tel, value(call, "hashkey") + " " + value(call, "usrkey"));
            String user = userIds.computeIfAbsent("tel:" + tel, k -> String.valueOf(userIds.size() + 1));
            if (!value(call, "ci").isEmpty()) this.cis.put(user, value(call, "ci"));
            return Reply.json(200, "{\"result\":true,\"userid\":\"" + user + "\"}");
        });
        routes.put("GET " + info + "/account_check_new", call -> {
            String device = devices.getOrDefault(value(call, "usrtel"), "");
            return Reply.json(200, !device.isEmpty() && device.startsWith(value(call, "hashkey") + " ")
                    ? "{\"result\":true,\"userid\":\"" + userIds.get("tel:" + value(call, "usrtel")) + "\"}" : "{\"result\":false}");
        });
        // the push quiet time a user set (users/push-disable): kept per user and kind, "N" (none) until one is set
        routes.put("POST " + info + "/users/push-disable", call -> {
            if (value(call, "userId").isEmpty()) return Reply.json(200, "{\"result\":\"N\"}");
            pushDisable.put(value(call, "userId") + "/" + value(call, "userGB"), "{\"disablePush\":\"" + value(call, "disablePush")
                    + "\",\"disablePushStart\":\"" + value(call, "disablePushStart") + "\",\"disablePushEnd\":\"" + value(call, "disablePushEnd") + "\"}");
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
        routes.put("GET " + info + "/users/push-disable/", call -> Reply.json(200, "{\"result\":\"Y\",\"userPushDisableInfo\":\""
                + escape(pushDisable.getOrDefault(call.path().substring(call.path().indexOf("push-disable/") + 13), "{\"disablePush\":\"N\"}")) + "\"}"));
        // the help screen's e-mail inquiries (mobile-api inquiries): taken when they give an address and a text
        routes.put("POST mobile-api.delivery-app.example/inquiries", call -> {
            boolean taken = !value(call, "userEmail").isEmpty() && !value(call, "inquiryContent").isEmpty();
            if (taken) inquiries.add(value(call, "userEmail") + " " + value(call, "inquiryContent"));
            return Reply.json(200, "{\"httpStatus\":\"OK\",\"data\":{\"result\":" + taken + "}}");
        });
        routes.put("DELETE " + info + "/users", call -> {
            String user = value(call, "userId");
            boolean left = !user.isEmpty() && leftUsers.add("id:" + user);
            return Reply.json(200, "{\"result\":\"" + (left ? "Y" : "N") + "\"}");
        });
        // a phone number's change (account/phone-number): taken with the identity (ci) and a new number of 10 or 11
        // digits other than the old one; the user id held for the old number moves to the new one
        routes.put("PATCH " + info + "/account/phone-number", call -> {
            String old = value(call, "oldUserTel"), tel = value(call, "newUserTel");
            if (value(call, "ci").isEmpty() || old.isEmpty() || !tel.matches("\\d{10,11}") || tel.equals(old)) {
                return Reply.json(200, "{\"result\":\"false\",\"errorCode\":400,\"errorMsg\":\"invalid change\"}");
            }
            String user = userIds.remove("tel:" + old);
            if (user != null) userIds.put("tel:" + tel, user);
            return Reply.json(200, "{\"result\":\"true\"}");
        });
        // a number's sign-up state (authenticate/check_authenticate): 3000 with the day for a number that left,
        // else 0000 (on to identity verification); no identities are held
        routes.put("POST " + info + "/authenticate/check_authenticate", call -> Reply.json(200, leftUsers.contains(value(call, "phn"))
                ? "{\"code\":\"3000\",\"data\":{\"phn\":\"" + value(call, "phn") + "\",\"withdraw_dt\":\"" + LocalDate.now() + " 09:00:00\"}}"
                : "{\"code\":\"0000\"}"));
        // the shop-connect event (ShoppingEventAPI), from the diary uploads held: a user's first uploading shop
        // joins (connect), any upload collects (collect), the served shops it has not uploaded from; no winners are held
        routes.put("GET " + info + "/users/", call -> {
            String[] parts = call.path().split("/");
            List<String> shops = Shops.DIARY.stream().filter(e -> e.startsWith("shopDiaries ") && e.contains("\"userId\":\"" + parts[2] + "\""))
                    .map(e -> e.replaceFirst("(?s).*\"shop\":\"([^\"]*)\".*", "$1")).distinct().toList();
            String kind = parts[parts.length - 1];
            if (kind.equals("connect")) return Reply.text(200, shops.isEmpty() ? "" : shops.get(0));
            if (kind.equals("collect")) return Reply.text(200, String.valueOf(!shops.isEmpty()));
            if (kind.equals("shoda-connect-event-winner")) return Reply.text(200, "false");
            if (kind.equals("not-connected")) return Reply.json(200, Shops.NAMES.keySet().stream().filter(s -> !shops.contains(s))
                    .map(s -> "\"" + s + "\"").collect(Collectors.joining(",", "[", "]")));
            return Reply.json(404, "{\"result\":\"fail\"}");
        });
        routes.put("GET " + info + "/shoda-connect-events/winners", call -> Reply.json(200, "[]"));
    }

    /** The request body's bytes, for handlers that take files; a reply of type ZIP carries bytes as ISO-8859-1 chars. */
    static final ThreadLocal<byte[]> RAW = new ThreadLocal<>();
    static final String ZIP = "application/zip";

    /**
     * smartparcel BackupAPI (backup.example:1116): a user's last backup. POST /backup-data takes the multipart
     * upload (the zip and its sha1, size and counts), GET /backup-data/last-data/users/{userId} describes it with
     * the URL the zip is downloaded from, DELETE /backup-data/{seq} removes it.
     */
    public final Map<Integer, Map<String, String>> backups = new ConcurrentHashMap<>();
    public final Map<Integer, byte[]> backupFiles = new ConcurrentHashMap<>();
    {
        String host = "backup.example";
        routes.put("POST " + host + "/backup-data", call -> {
            Map<String, String> form = new LinkedHashMap<>();
            byte[] file = multipart(call, RAW.get(), form);
            if (file == null || form.getOrDefault("userId", "").isEmpty()) return Reply.json(400, "{\"result\":\"fail\"}");
            int seq = backupFiles.size() + 1;
            backupFiles.put(seq, file);
            form.put("seq", String.valueOf(seq));
            backups.values().removeIf(old -> old.get("userId").equals(form.get("userId")));
            backups.put(seq, form);
            return Reply.json(200, "{\"result\":\"success\"}");
        });
        routes.put("GET " + host + "/backup-data/last-data/users/", call -> {
            String user = call.path().substring(call.path().lastIndexOf('/') + 1);
            return backups.values().stream().filter(b -> b.get("userId").equals(user)).findFirst()
                    .map(b -> Reply.json(200, "{\"data\":{\"seq\":" + b.get("seq") + ",\"sha1\":\"" + escape(b.getOrDefault("sha1", ""))
                            + "\",\"filesize\":\"" + b.getOrDefault("fileSize", "") + "\",\"devicetype\":\"A\",\"del_flag\":0,\"usekey\":"
                            + b.getOrDefault("isPasswordActive", "1") + ",\"reg_dt\":\"" + LocalDate.now() + " 00:00:00\",\"exp_dt\":\""
                            + LocalDate.now().plusDays(30) + " 00:00:00\",\"fileurl\":\"https://" + host + ":1116/backup-data/files/" + b.get("seq")
                            + "\",\"linkedShopCount\":" + b.getOrDefault("linkedShopCount", "0") + ",\"shoppingItemCount\":"
                            + b.getOrDefault("shoppingItemCount", "0") + ",\"trackingItemCount\":" + b.getOrDefault("trackingItemCount", "0")
                            + ",\"deliveryReserveCount\":" + b.getOrDefault("deliveryReserveCount", "0") + ",\"deliveryReserveAddressCount\":"
                            + b.getOrDefault("deliveryReserveAddressCount", "0") + "}}"))
                    .orElse(Reply.json(200, "{}"));
        });
        routes.put("GET " + host + "/backup-data/files/", call -> {
            byte[] file = backupFiles.get(Integer.parseInt(call.path().substring(call.path().lastIndexOf('/') + 1)));
            return file == null || !backups.containsKey(Integer.parseInt(call.path().substring(call.path().lastIndexOf('/') + 1)))
                    ? Reply.json(404, "{}") : new Reply(200, ZIP, new String(file, java.nio.charset.StandardCharsets.ISO_8859_1));
        });
        routes.put("DELETE " + host + "/backup-data/", call -> {
            Map<String, String> removed = backups.remove(Integer.parseInt(call.path().substring(call.path().lastIndexOf('/') + 1)));
            return Reply.json(200, "{\"result\":\"" + (removed != null ? "success" : "fail") + "\"}");
        });
    }

    /**
     * smartparcel HamaApi (open-rest.delivery-app.example, trace-api-dev.delivery-app.example:8111): the tracking
     * server. It holds the carriers' scans of each shipment ("code/invoice" -> scans; scan() adds one as a carrier
     * scans the parcel), keeps the invoices users register (addInvoiceList, "userId code invoice") and the push
     * receipts (pushReceiveLog), and answers each invoice with its tracking: the scans, the highest level reached,
     * complete at level 6 (delivered); result "N" while no carrier has scanned it.
     */
    public final Map<String, List<String>> scans = new ConcurrentHashMap<>();
    public final List<String> invoices = java.util.Collections.synchronizedList(new ArrayList<>());
    public final List<String> pushReceipts = java.util.Collections.synchronizedList(new ArrayList<>());

    public void scan(String code, String invoice, int level, String kind, String where) {
        long now = System.currentTimeMillis();
        scans.computeIfAbsent(code + "/" + invoice, k -> java.util.Collections.synchronizedList(new ArrayList<>()))
                .add("{\"time\":" + now + ",\"timeString\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(now)
                        + "\",\"where\":\"" + escape(where) + "\",\"kind\":\"" + escape(kind) + "\",\"level\":" + level + ",\"telno\":\"\"}");
    }

    String tracking(String code, String invoice) {
        return tracking(invoice, scans.getOrDefault(code + "/" + invoice, List.of()));
    }

    /** The tracking of an invoice from its scans. */
    static String tracking(String invoice, List<String> found) {
        int level = found.stream().mapToInt(s -> Integer.parseInt(s.replaceAll(".*\"level\":(\\d+).*", "$1"))).max().orElse(0);
        return "{\"result\":\"" + (found.isEmpty() ? "N" : "Y") + "\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\""
                + escape(invoice) + "\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"estimate\":\"\",\"level\":" + level
                + ",\"complete\":" + (level == 6) + ",\"trackingDetails\":[" + String.join(",", found) + "]}";
    }

    {
        for (String host : List.of("open-rest.delivery-app.example", "trace-api-dev.delivery-app.example")) {
            routes.put("POST " + host + "/addInvoiceList", call -> {
                List<String> answers = new ArrayList<>();
                Matcher entry = Pattern.compile("\\{[^{}]*\\}").matcher(call.body().substring(Math.max(0, call.body().indexOf('['))));
                while (entry.find()) {
                    Call invoice = new Call("", "", "", Map.of(), entry.group());
                    invoices.add(value(call, "userId") + " " + value(invoice, "code") + " " + value(invoice, "invoice"));
                    answers.add(tracking(value(invoice, "code"), value(invoice, "invoice")));
                }
                return Reply.json(200, "[" + String.join(",", answers) + "]");
            });
            routes.put("POST " + host + "/getTrackingInfo", call -> Reply.json(200, tracking(value(call, "comCode"), value(call, "invoice"))));
            routes.put("GET " + host + "/trackingInfo", call -> Reply.json(200, tracking(value(call, "code"), value(call, "num"))));
            routes.put("POST " + host + "/pushReceiveLog", call -> {
                // each receipt is dated when it arrives (regDate, the server's time)
                String at = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
                pushReceipts.add("{\"regDate\":\"" + at + "\"," + call.body().trim().substring(1));
                return Reply.json(200, "{\"result\":\"Y\"}");
            });
        }
    }

    /**
     * smartparcel RoomApi (room.server, path /api/): the reports of parcels the move into Room failed to copy; and
     * NotiBoxApi (open-rest.parcel-tracking.example): a user's notification box, the pushes the app reported
     * receiving (pushReceiveLog), listed by push-log/users/{userId}/os/{os} and cleared by a PUT there.
     */
    public final List<String> roomErrors = java.util.Collections.synchronizedList(new ArrayList<>());
    {
        routes.put("POST /api/set_room_convert", call -> {
            boolean taken = !value(call, "userid").isEmpty() && !value(call, "data").isEmpty();
            if (taken) roomErrors.add(value(call, "userid") + " " + value(call, "data"));
            return Reply.json(200, "{\"success\":" + taken + "}");
        });
        String box = "open-rest.parcel-tracking.example/push-log/users/";
        routes.put("GET " + box, call -> {
            String user = call.path().split("/")[3];
            List<String> entries = new ArrayList<>();
            synchronized (pushReceipts) {
                for (String push : pushReceipts) {
                    Call receipt = new Call("", "", "", Map.of(), push);
                    if (!user.equals(value(receipt, "userId"))) continue;
                    entries.add("{\"pushLogId\":" + (pushReceipts.indexOf(push) + 1) + ",\"comCode\":\"" + value(receipt, "comCode")
                            + "\",\"invoice\":\"" + value(receipt, "invoice") + "\",\"message\":\"" + value(receipt, "message") + "\",\"regDate\":\"" + value(receipt, "regDate") + "\"}");
                }
            }
            return Reply.json(200, "{\"result\":\"Y\",\"data\":[" + String.join(",", entries) + "]}");
        });
        routes.put("PUT " + box, call -> {
            String user = call.path().split("/")[3];
            pushReceipts.removeIf(push -> user.equals(value(new Call("", "", "", Map.of(), push), "userId")));
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
    }

    /** The halibut device reports' upload (halibut.server, path /insert): taken, and kept as sent, when it carries a phone and report files. */
    public final List<String> halibutUploads = Collections.synchronizedList(new ArrayList<>());
    {
        routes.put("POST /insert", call -> {
            boolean taken = !value(call, "phone_no").isEmpty() && !value(call, "data").isEmpty();
            if (taken) halibutUploads.add(call.body());
            return Reply.json(200, "{\"result\":" + taken + "}");
        });
    }

    /** The daily ping's upload (parcelapi.example setUserShopData3.sops): the shops each user has linked, by user id. */
    public final Map<String, String> userShops = new ConcurrentHashMap<>();
    {
        routes.put("POST parcelapi.example/sops/setUserShopData3.sops", call -> {
            if (value(call, "userId").isEmpty()) return Reply.text(200, "N");
            userShops.put(value(call, "userId"), value(call, "shopCodeList"));
            return Reply.text(200, "Y");
        });
    }

    /**
     * smartparcel VerifyApi (verify-api.example): an SMS auth code asked for a phone (auth-code/sms), which the
     * reply carries and auth-code/sms/verify compares; and identity verification: a request with the phone, a name,
     * seven identity digits (birth date and the gender digit) and the carrier gets a verification code, and that code
     * with the one-time number that would go out by SMS (kept in identityOtps by phone, where a test reads it) gives
     * the verified identity, with a ci and di made from it. Errors answer 400 with data.errorCode.
     */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, String> identityOtps = new ConcurrentHashMap<>();
    private final Map<String, Call> identities = new ConcurrentHashMap<>();
    {
        String verify = "verify-api.example/";
        routes.put("POST " + verify + "auth-code/sms", call -> {
            if (value(call, "userTel").isEmpty() || value(call, "deviceType").isEmpty()) return verifyError(2051, "전화번호와 기기 분류 정보는 필수 값 입니다.");
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            smsCodes.put(value(call, "userTel"), code);
            return verified("\"authCode\":\"" + code + "\"");
        });
        routes.put("PATCH " + verify + "auth-code/sms/verify", call -> value(call, "authCode").isEmpty() ? verifyError(2051, "인증코드는 필수 값 입니다.")
                : verified("\"result\":" + value(call, "authCode").equals(smsCodes.get(value(call, "userTel")))));
        routes.put("POST " + verify + "identity-verifications", call -> {
            if (!value(call, "phoneNumber").matches("\\d{10,11}") || value(call, "name").isEmpty() || value(call, "operator").isEmpty()) {
                return verifyError(2051, "전화번호, 이름과 통신사는 필수 값 입니다.");
            }
            if (!value(call, "identityNumber").matches("\\d{6}[1-8]")) return verifyError(2053, "주민등록번호가 올바르지 않습니다.");
            String code = java.util.UUID.randomUUID().toString();
            identities.put(code, call);
            identityOtps.put(value(call, "phoneNumber"), String.format("%06d", new java.util.Random().nextInt(1000000)));
            return verified("\"status\":\"PENDING\",\"verificationCode\":\"" + code + "\"");
        });
        routes.put("PATCH " + verify + "identity-verifications/verification", call -> {
            Call identity = identities.get(value(call, "verificationCode"));
            if (identity == null) return verifyError(1121, "인증 요청이 없거나 만료되었습니다.");
            String phone = value(identity, "phoneNumber"), number = value(identity, "identityNumber");
            if (!value(call, "smsOtp").equals(identityOtps.get(phone))) return verifyError(1120, "인증번호가 일치하지 않습니다.");
            identities.remove(value(call, "verificationCode"));
            identityOtps.remove(phone);
            int digit = number.charAt(6) - '0';
            String birth = (digit % 4 == 1 || digit % 4 == 2 ? "19" : "20") + number.substring(0, 2) + "-" + number.substring(2, 4) + "-" + number.substring(4, 6);
            return verified("\"status\":\"VERIFIED\",\"name\":\"" + escape(value(identity, "name")) + "\",\"operator\":\"" + escape(value(identity, "operator"))
                    + "\",\"phoneNumber\":\"" + phone + "\",\"birthDate\":\"" + birth + "\",\"gender\":\"" + (digit % 2 == 1 ? "MALE" : "FEMALE")
                    + "\",\"isForeigner\":" + (digit >= 5) + ",\"ci\":\"" + digest("ci " + value(identity, "name") + number)
                    + "\",\"di\":\"" + digest("di " + value(identity, "name") + number) + "\"");
        });
    }

    private static Reply verified(String data) {
        return Reply.json(200, "{\"httpCode\":200,\"httpStatus\":\"OK\",\"data\":{" + data + "}}");
    }

    private static Reply verifyError(int code, String message) {
        return Reply.json(400, "{\"httpCode\":400,\"httpStatus\":\"BAD_REQUEST\",\"data\":{\"errorMessage\":\"" + message + "\",\"errorCode\":" + code + "}}");
    }

    /** A one-way token of a text (Base64 of its SHA-256). */
    public static String digest(String text) {
        try {
            return java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * smartparcel EmoneyApi (open-rest.delivery-app.example): users' links to an e-money partner account (st/record:
     * POST links, GET reads; enr/unlink removes), whether a user's identity (ci) is held (st/ci, from the sign-ups of
     * add_user_list_new), the partner's sign-up page (enr/user; "D" with the account for a linked user), the balance
     * of a linked account (enr/emoney, from emoneyBalances, 0 until one is set), the roulette page of a linked user
     * (enr/roulette) and the promotions (st/promotion, as promotions/).
     */
    public final Map<String, String> cis = new ConcurrentHashMap<>();
    /** user id -> {enrId, enrName, regTime}. */
    public final Map<String, String[]> emoneyLinks = new ConcurrentHashMap<>();
    public final Map<String, Integer> emoneyBalances = new ConcurrentHashMap<>();
    {
        String app = "open-rest.delivery-app.example";
        routes.put("POST " + app + "/st/record", call -> {
            if (!value(call, "userId").matches("\\d+") || value(call, "enrId").isEmpty()) {
                return Reply.json(200, "{\"result\":\"N\",\"error\":\"01\",\"message\":\"userId and enrId are required\"}");
            }
            emoneyLinks.put(value(call, "userId"), new String[] {value(call, "enrId"), value(call, "enrName"), value(call, "regTime")});
            return Reply.json(200, "{\"result\":\"Y\",\"userId\":" + value(call, "userId") + ",\"enrId\":\"" + escape(value(call, "enrId")) + "\"}");
        });
        routes.put("GET " + app + "/st/record/", call -> {
            String[] link = emoneyLinks.get(call.path().split("/")[3]);
            return Reply.json(200, link == null ? "{\"result\":\"Y\",\"activeYn\":\"N\"}" : "{\"result\":\"Y\",\"activeYn\":\"Y\",\"enrId\":\""
                    + escape(link[0]) + "\",\"enrName\":\"" + escape(link[1]) + "\",\"regTime\":\"" + escape(link[2]) + "\"}");
        });
        routes.put("GET " + app + "/st/ci/", call -> Reply.json(200, "{\"result\":\"" + (cis.containsKey(call.path().split("/")[3]) ? "Y" : "N") + "\"}"));
        routes.put("GET " + app + "/enr/user/", call -> {
            String[] path = call.path().split("/"), link = emoneyLinks.get(path[3]);
            return Reply.json(200, link != null ? "{\"result\":\"D\",\"enrId\":\"" + escape(link[0]) + "\",\"enrName\":\"" + escape(link[1])
                    + "\",\"regTime\":\"" + escape(link[2]) + "\"}" : "{\"result\":\"Y\",\"url\":\"http://m.enuri.com/member/sign?userData=" + path[path.length - 1] + "\"}");
        });
        for (String kind : List.of("emoney", "roulette", "unlink")) {
            // enr/{kind}/{userId}/{userGb}/{enrId}/{userData}: only for the account the user is linked to
            routes.put((kind.equals("unlink") ? "DELETE " : "GET ") + app + "/enr/" + kind + "/", call -> {
                String[] path = call.path().split("/"), link = path.length > 5 ? emoneyLinks.get(path[3]) : null;
                if (link == null || !link[0].equals(path[5])) return Reply.json(200, "{\"result\":\"N\",\"error\":\"02\",\"message\":\"연동된 계정이 아닙니다.\"}");
                if (kind.equals("unlink")) emoneyLinks.remove(path[3]);
                return Reply.json(200, "{\"result\":\"Y\",\"enrId\":\"" + escape(link[0]) + "\",\"emoney\":\"" + emoneyBalances.getOrDefault(link[0], 0)
                        + "\",\"url\":\"http://m.enuri.com/event/roulette?enrId=" + escape(link[0]) + "\"}");
            });
        }
        routes.put("GET " + app + "/st/promotion/", routes.get("GET " + app + "/promotions/"));
    }

    /**
     * smartparcel ParcelCrawlerAPI (parcelapi-v4.price-compare.example): the crawl rule of an invoice (crawling-infos:
     * the page that shows its scans, here the tracking server's, and the markers around them, with a service key) and
     * the tracking read out of the page excerpt the app uploads (parsing-results: gzip, Base64, with that key).
     */
    private final Map<String, String> crawlKeys = new ConcurrentHashMap<>();
    {
        String crawler = "parcelapi-v4.price-compare.example";
        routes.put("GET " + crawler + "/crawling-infos/invoice", call -> {
            String code = value(call, "comCode"), invoice = value(call, "invoice");
            if (code.isEmpty() || invoice.isEmpty()) return Reply.json(200, "{\"httpStatus\":400,\"message\":\"comCode and invoice are required\"}");
            String key = crawlKeys.computeIfAbsent(code + "/" + invoice, k -> java.util.UUID.randomUUID().toString());
            return Reply.json(200, "{\"httpStatus\":200,\"message\":\"OK\",\"data\":{\"serviceKey\":\"" + key + "\",\"url\":"
                    + "\"https://open-rest.delivery-app.example/trackingInfo?code=" + code + "&num=" + invoice + "\",\"httpMethod\":\"GET\","
                    + "\"splitStartText\":\"\\\"trackingDetails\\\":[\",\"splitEndText\":\"]}\"}}");
        });
        routes.put("POST " + crawler + "/parsing-results/invoice", call -> {
            String invoice = value(call, "invoice");
            if (!value(call, "serviceKey").equals(crawlKeys.get(value(call, "comCode") + "/" + invoice))) {
                return Reply.json(403, "{\"result\":\"N\",\"invoiceNo\":\"" + escape(invoice) + "\"}");
            }
            String excerpt = gunzip(value(call, "gzip"));
            if (excerpt == null) return Reply.json(400, "{\"result\":\"N\",\"invoiceNo\":\"" + escape(invoice) + "\"}");
            List<String> found = new ArrayList<>();
            Matcher scan = Pattern.compile("\\{[^{}]*\\}").matcher(excerpt);
            while (scan.find()) found.add(scan.group());
            return Reply.json(200, tracking(invoice, found));
        });
    }

    /**
     * The help chat's sign-in (auth.happytalk.io v2/accounts/auth), a sign-in service that is not rebuilt: one chat
     * uuid per account hash and device, handed out on each sign-in that names both; others are refused.
     */
    public final Map<String, String> chatUsers = new ConcurrentHashMap<>();
    {
        routes.put("POST auth.happytalk.io/v2/accounts/auth/format/json", call -> {
            if (value(call, "uid").isEmpty() || value(call, "device_id").isEmpty())
                return Reply.json(200, "{\"code\":\"fail\",\"message\":\"uid and device_id are required\"}");
            String uuid = chatUsers.computeIfAbsent(value(call, "uid") + "/" + value(call, "device_id"), k -> "chat-" + (chatUsers.size() + 1));
            return Reply.json(200, "{\"code\":\"success\",\"results\":{\"uuid\":\"" + uuid + "\"}}");
        });
    }

    /** Form fields into form, and the bytes of the part that carries a file name (null if none). */
    static byte[] multipart(Call call, byte[] raw, Map<String, String> form) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(call.header("Content-Type"));
        if (raw == null || !boundary.find()) return null;
        String text = new String(raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) file = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            else form.put(name.group(1), new String(value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), UTF_8));
        }
        return file;
    }

    private static Reply success(boolean success) {
        return Reply.json(200, "{\"success\":" + success + "}");
    }

    /** The text of a gzip, Base64 field (its "=" may come JSON-escaped), or null where it is not one. */
    static String gunzip(String field) {
        try (java.io.InputStream gzip = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(
                java.util.Base64.getDecoder().decode(field.replace("\\u003d", "="))))) {
            return new String(gzip.readAllBytes(), UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A field of a form body, a query or a flat JSON body (the first "name":"value" or "name":value in it). */
    public static String value(Call call, String name) {
        if (call.query().containsKey(name)) return call.query().get(name);
        if (!call.body().trim().startsWith("{")) return params(call.body()).getOrDefault(name, "");
        Matcher matcher = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(call.body());
        if (!matcher.find()) return "";
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(1).equals("null") ? "" : matcher.group(1);
    }

    {
        Shops.register(routes);
    }

    /** The diary server's deletion (shopDiaries/remove, /delete for good) and recovery: taken when every entry names its user. */
    {
        for (String step : new String[] {"remove", "delete", "recover"}) routes.put("PATCH open-rest.service.example/shopDiaries/" + step, call -> {
            List<String> entries = new ArrayList<>();
            Matcher entry = Pattern.compile("\\{[^{}]*\\}").matcher(call.body());
            while (entry.find()) entries.add(entry.group());
            if (entries.isEmpty() || !entries.stream().allMatch(e -> e.matches("(?s).*\"userId\"\\s*:\\s*\"[^\"]+\".*"))) {
                return Reply.json(200, "{\"result\":\"N\",\"errorCode\":400}");
            }
            entries.forEach(e -> Shops.DIARY.add(step + " " + e));
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
    }

    /** The shop hub's calls (the diary notice, a request for a new shop, a shop's unlinking) and the gift reminders. */
    static final String NOTICE = "{\"version\":\"3\",\"data\":{\"last_notice\":{\"MSGTLT\":\"새 쇼핑몰이 추가되었습니다\"}}}";
    /** Shop requests ("user mall url frequency") and unlinked shops ("user/os/shopCode"), as sent. */
    public static final List<String> SHOP_REQUESTS = java.util.Collections.synchronizedList(new ArrayList<>());
    public static final List<String> UNLINKED = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Gift reminders by user: days before a coupon expires and before a delivery address is due (-1: none). */
    public static final Map<String, int[]> GIFT_REMINDERS = new ConcurrentHashMap<>();

    {
        routes.put("GET open-rest.service.example/shopDiaries/notice", call -> Reply.json(200, NOTICE));
        // the shop diary's guide page (쇼핑몰 안내), plain
        routes.put("GET help.example/st/shop-guide", call -> new Reply(200, "text/html; charset=utf-8", "<html><body><h3>쇼핑몰 안내</h3>"
                + "<p>쇼핑몰을 연결하면 주문 내역과 배송 정보를 모아 쇼핑다이어리에 보여 드립니다.</p>"
                + "<p>로그인에 실패하면 아이디와 비밀번호를 확인한 뒤 다시 연결해 주세요.</p></body></html>"));
        routes.put("POST open-rest.service.example/shop/request", call -> {
            boolean taken = !value(call, "mallName").isEmpty() && !value(call, "userId").matches("0?");
            if (taken) SHOP_REQUESTS.add(value(call, "userId") + " " + value(call, "mallName") + " " + value(call, "mallHomepageUrl")
                    + " " + value(call, "mallUseCountType"));
            return Reply.json(200, "{\"result\":" + taken + "}");
        });
        routes.put("DELETE login.service.example/users/", call -> {
            Matcher path = Pattern.compile("/users/([^/]+)/os/([^/]+)/linked-shop/([^/]+)").matcher(call.path());
            if (!path.matches()) return Reply.json(200, "{\"result\":\"N\"}");
            UNLINKED.add(path.group(1) + "/" + path.group(2) + "/" + path.group(3));
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
        routes.put("POST open-rest.service.example/gift/notiInfo", call -> {
            int[] days = GIFT_REMINDERS.getOrDefault(value(call, "userId"), new int[] {-1, -1});
            return Reply.json(200, "{\"kakaoPushExp\":" + days[0] + ",\"kakaoPushDest\":" + days[1] + "}");
        });
        routes.put("POST open-rest.service.example/gift/pushNoti", call -> {
            if (value(call, "userId").isEmpty()) return Reply.json(200, "{\"result\":\"N\"}");
            int[] days = GIFT_REMINDERS.computeIfAbsent(value(call, "userId"), user -> new int[] {-1, -1});
            if (!value(call, "kakaoPushExp").isEmpty()) days[0] = Integer.parseInt(value(call, "kakaoPushExp"));
            if (!value(call, "kakaoPushDest").isEmpty()) days[1] = Integer.parseInt(value(call, "kakaoPushDest"));
            return Reply.json(200, "{\"result\":\"Y\"}");
        });
    }

    /**
     * The e-money missions, an ad network's campaigns (not rebuilt): the campaigns below, offered to a device that
     * sends its advertising id (st/incentive-ad/{userId}); joining one (campaign/participation) gives its market link
     * and marks it taken for that advertising id, so its check (campaign/{appId}/participation) answers "N" and its
     * points leave the available total. The ad-free purchase server (get_iap, add_iap) can't confirm a store purchase: a
     * number reads as paid only when a test puts it in inAppPaid (number -> "yyyyMMdd days" of its payment), else unpaid.
     */
    public final java.util.Set<String> joinedMissions = ConcurrentHashMap.newKeySet();
    public final Map<String, String> inAppPaid = new ConcurrentHashMap<>();
    /** appId, type code, title, points, app package. */
    private static final List<String[]> MISSIONS = List.of(new String[] {"11", "100", "앱 설치하고 실행하기", "100", "com.example.game"},
            new String[] {"12", "104", "채널 구독하기", "50", "com.example.channel"},
            new String[] {"13", "108", "출석 체크하기", "30", "com.example.attend"});

    {
        String app = "open-rest.delivery-app.example";
        routes.put("GET " + app + "/st/incentive-ad/", call -> {
            String adId = value(call, "adId");
            Matcher check = Pattern.compile(".*/campaign/(\\d+)/participation").matcher(call.path());
            if (check.matches()) return Reply.json(200, "{\"available\":\"" + (joinedMissions.contains(adId + "/" + check.group(1)) ? "N" : "Y") + "\"}");
            List<String[]> offered = adId.isEmpty() ? List.of() : MISSIONS;
            int points = offered.stream().filter(m -> !joinedMissions.contains(adId + "/" + m[0])).mapToInt(m -> Integer.parseInt(m[3])).sum();
            return Reply.json(200, "{\"result\":\"Y\",\"availableGetPoint\":" + points + ",\"tnkAdList\":[" + offered.stream()
                    .map(m -> "{\"appId\":" + m[0] + ",\"adTypeCode\":" + m[1] + ",\"adTitle\":\"" + m[2] + "\",\"adPoint\":" + m[3]
                            + ",\"adGuide\":\"" + m[2] + " 후 적립\",\"adSequence\":" + m[0] + "}").collect(Collectors.joining(",")) + "]}");
        });
        routes.put("POST " + app + "/st/incentive-ad/campaign/participation", call -> {
            String adId = value(call, "adId");
            String[] mission = MISSIONS.stream().filter(m -> m[0].equals(value(call, "appId"))).findFirst().orElse(null);
            if (mission == null || adId.isEmpty() || value(call, "userId").isEmpty()) return Reply.json(200, "{\"result\":\"N\"}");
            joinedMissions.add(adId + "/" + mission[0]);
            return Reply.json(200, "{\"result\":\"Y\",\"marketUrl\":\"market://details?id=" + mission[4] + "\"}");
        });
        for (String path : List.of("get_iap", "add_iap")) {
            routes.put((path.startsWith("get") ? "GET" : "POST") + " open-rest.parcel-api.example/api/" + path, call -> {
                String[] paid = inAppPaid.getOrDefault(value(call, "tel"), "").split(" ");
                if (paid.length < 2) return Reply.json(200, "{\"success\":true,\"data\":{\"has\":false}}");
                String expiry = LocalDate.parse(paid[0], java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusDays(Integer.parseInt(paid[1])) + "T00:00:00";
                return Reply.json(200, "{\"success\":true,\"data\":{\"has\":true,\"paymentdt\":\"" + paid[0] + "\",\"option\":\"" + paid[1]
                        + "\",\"orderno\":\"order-" + paid[0] + "\",\"descript\":\"광고 제거\",\"expireDate\":\"" + expiry + "\"}}");
            });
        }
    }

    /**
     * Stand-in for the shops' own sites (login page, order list and order pages, from the accounts and orders held
     * below) and for the shopping engine's login-rule, crawl-rule (GETMALL), crawl-result (SETMALL) and report servers.
     */
    public static final class Shops {
        record Order(String no, String item, String price, String date, String invoice, String company) {}

        record Account(String pw, List<Order> orders) {}

        /** shop code -> login id -> account. */
        static final Map<String, Map<String, Account>> ACCOUNTS = Map.of("12", Map.of("shopper", new Account("pass1234", List.of(
                new Order("20240101001", "Wireless mouse", "15900", "20240101", "612345678901", "04"),
                // placed today, not shipped yet: a shop with a fresh order waiting for its invoice is polled
                new Order("20240105002", "USB cable", "3900", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), "", "")))),
                // the sister mall that the crawlers gather right after shop 12, with 12's session: no orders there
                "34", Map.of("shopper", new Account("pass1234", List.of())));
        /** session token -> "code/id". */
        static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
        /** The third-party customer codes of shop accounts ("code/id" -> code), which the terms consent checks. */
        static final Map<String, String> CUSTOMERS = Map.of("12/shopper", "HG-2024", "14/shopper", "HG-1414");
        /** The shop accounts ("code/id") whose customer consent is given. */
        public static final java.util.Set<String> AGREED = ConcurrentHashMap.newKeySet();
        /** Reports the app sent ("path shopCode status"), newest last. */
        public static final List<String> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();

        static void register(Map<String, Function<Call, Reply>> routes) {
            routes.put("GET log.service.example/login-rule", Shops::loginRule);
            routes.put("POST open-rest.service.example/terms/update", call -> {
                String account = value(call, "shopCode") + "/" + value(call, "shopLoginId"), code = CUSTOMERS.get(account);
                boolean taken = code != null && code.equals(value(call, "customerUid")) && List.of("Y", "N").contains(value(call, "agreeYn"));
                if (taken && value(call, "agreeYn").equals("Y")) AGREED.add(account);
                if (taken && value(call, "agreeYn").equals("N")) AGREED.remove(account);
                return Reply.json(200, taken ? "{\"result\":\"Y\"}" : "{\"result\":\"N\",\"data\":{\"errorMsg\":\"고객번호가 일치하지 않습니다\"}}");
            });
            // a shop account's customer state, and its consent with the customer code it was given for
            routes.put("POST open-rest.service.example/terms/isCustomer", call -> Reply.json(200, "{\"result\":\"Y\",\"data\":{\"accountUserYn\":\""
                    + (CUSTOMERS.containsKey(value(call, "shopCode") + "/" + value(call, "shopLoginId")) ? "Y" : "N") + "\"}}"));
            routes.put("POST open-rest.service.example/terms/isAgree", call -> {
                String account = value(call, "shopCode") + "/" + value(call, "shopLoginId");
                return Reply.json(200, AGREED.contains(account) ? "{\"result\":\"Y\",\"data\":{\"agreeYn\":\"Y\",\"accountInfos\":[{\"tierCode\":\"HANGLOO\",\"customerUid\":\""
                        + CUSTOMERS.get(account) + "\"}]}}" : "{\"result\":\"Y\",\"data\":{\"agreeYn\":\"N\",\"accountInfos\":[]}}");
            });
            routes.put("GET log.service.example/getLoginRule", Shops::loginRule);
            routes.put("GET shop.example/mall/login", call -> page(loginForm(call.query().get("shop"), "")));
            routes.put("POST shop.example/mall/login", Shops::login);
            routes.put("GET shop.example/mall/orders", call -> orders(call, null));
            routes.put("GET shop.example/mall/order", call -> orders(call, call.query().get("no")));
            routes.put("GET shop.example/mall/item", call -> ITEMS.containsKey(call.query().get("no")) ? page("<form name=\"cart\"><input type=\"hidden\" "
                    + "name=\"item\" value=\"" + escape(call.query().get("no")) + "\"></form>") : new Reply(404, "text/html", "no such item"));
            routes.put("POST shop.example/mall/cart", call -> {
                Account account = session(call);
                String item = params(call.body()).getOrDefault("item", "");
                if (account == null || !ITEMS.containsKey(item)) return new Reply(account == null ? 401 : 404, "text/plain", "not added");
                CARTS.add(owner(call) + "/" + item);
                return new Reply(200, "text/plain; charset=utf-8", ITEMS.get(item) + " 장바구니에 담았습니다");
            });
            routes.put("POST shop.example/mall/confirm", Shops::confirm);
            routes.put("GET shop.example/mall/cart", call -> {
                String owner = owner(call);
                if (owner == null) return page(loginForm(call.query().get("shop"), ""));
                StringBuilder html = new StringBuilder("<ul id=\"cart\">");
                CARTS.stream().filter(entry -> entry.startsWith(owner + "/")).map(entry -> entry.substring(owner.length() + 1)).sorted()
                        .forEach(item -> html.append("<li class=\"item\" data-code=\"").append(item).append("\">").append(ITEMS.get(item)).append("</li>"));
                return page(html.append("</ul>").toString());
            });
            // the basket rule: where a shop's basket page is and how to cut it; the upload of the cut page gives its items
            routes.put("GET parcelapi.example/sops/singlePageInfo.sops", call -> ACCOUNTS.containsKey(call.query().getOrDefault("shopCode", ""))
                    ? Reply.json(200, "{\"url\":\"https://shop.example/mall/cart?shop=" + call.query().get("shopCode") + "\",\"pageMethod\":\"GET\","
                    + "\"language\":\"UTF-8\",\"pageType\":\"1\",\"startHtmlTag\":\"<ul id=\\\"cart\\\">\",\"endHtmlTag\":\"</ul>\",\"header\":[]}")
                    : Reply.json(404, "{\"result\":\"fail\",\"message\":\"no basket rule\"}"));
            routes.put("POST parcelapi.example/sops/setSinglePageInfo.sops", call -> {
                Matcher item = Pattern.compile("data-code=\"(\\w+)\">([^<]*)<").matcher(call.body());
                List<String> items = new ArrayList<>();
                while (item.find()) {
                    items.add("{\"goodsCode\":\"" + item.group(1) + "\",\"item\":\"" + escape(item.group(2)) + "\",\"shop\":\""
                            + escape(call.query().getOrDefault("shopCode", "")) + "\",\"isSmart\":true,\"existMyList\":false}");
                }
                return Reply.json(200, "[" + String.join(",", items) + "]");
            });
            routes.put("GET parcelapi.example/sops/crawlingInfo.sops", Shops::getMall);
            routes.put("POST parcelapi.example/sops/setCrawlingInfo.sops", Shops::setMall);
            // the fourth crawler's crawl rule and result, for the shops whose status says isCrawlerV4
            routes.put("GET parcelapi.example/sops/getCrawlingInfo_v4", Shops::getMallV4);
            routes.put("POST parcelapi.example/sops/getMallData_v4", Shops::setMallV4);
            routes.put("GET m.enuri.com/mobilefirst/api/miniPriceApi_stb.jsp", Shops::miniPrice);
            routes.put("GET ct.category-api.example/predict", Shops::predictCategory);
            routes.put("GET category-api.example/predict", Shops::predictCategory);
            routes.put("GET open-rest.service.example/product/info", Shops::productInfo);
            routes.put("POST smart.enuri.com/zzim/add", call -> zzim(call, true));
            routes.put("POST smart.enuri.com/zzim/delete", call -> zzim(call, false));
            // of the asked items (seq, comma-separated): which the shops hold (ismart) and which the user saved (ismylist)
            routes.put("GET smart.enuri.com/zzim/check", call -> Reply.json(200, "{\"body\":{\"success\":true,\"message\":\"\",\"seqs\":["
                    + java.util.Arrays.stream(value(call, "seq").split(",")).filter(seq -> !seq.isEmpty()).map(seq -> "{\"seq\":\"" + escape(seq)
                    + "\",\"ismart\":" + ITEMS.containsKey(seq) + ",\"ismylist\":" + ZZIM.contains(value(call, "userid") + "/"
                    + value(call, "st_shopcode") + "/" + seq) + "}").collect(Collectors.joining(",")) + "]}}"));
            // the web mall (remote config s_mart): the user's saved items, which its button puts in the shop's cart
            // (insertCart, then getData reads dataHolder), and the button that reads a shop's basket (getBasket)
            routes.put("GET smart.enuri.com/mall", call -> page("<script id=\"dataHolder\" type=\"application/json\">[" + ZZIM.stream()
                    .filter(saved -> saved.startsWith(value(call, "id") + "/12/")).map(saved -> saved.substring(saved.lastIndexOf('/') + 1))
                    .filter(ITEMS::containsKey).sorted().map(item -> "{\"goods_nm\":\"" + ITEMS.get(item) + "\",\"land_url\":\"https://shop.example/mall/item?shop=12&no="
                    + item + "\"}").collect(Collectors.joining(",")) + "]</script><button onclick=\"SmartParcelMart.insertCart('12')\">장바구니 담기</button>"
                    + "<button onclick=\"SmartParcelMart.getBasket()\">장바구니 가져오기</button>"));
            routes.put("POST open-rest.service.example/shopDiaries", call -> diary("shopDiaries", call, "\"orderNo\""));
            routes.put("POST open-rest.service.example/shopDiaries/category", call -> diary("category", call, "\"category\""));
            routes.put("GET www.parcel-service.example/common/shopping_shops_v3", call -> catalogue(call, shop -> "{\"code\":\"" + shop
                    + "\",\"name\":\"" + NAMES.get(shop) + "\",\"isUse\":true,\"loginUrl\":\"https://shop.example/mall/login?shop=" + shop + "\",\"eventBoxText\":\"\"}"));
            routes.put("GET www.parcel-service.example/common/open_status_s", call -> catalogue(call, shop -> "{\"enable\":true,\"shopCode\":\""
                    + shop + "\",\"shopName\":\"" + NAMES.get(shop) + "\",\"timeOut\":150000,\"isCrawlerV4\":" + CRAWLER_V4.contains(shop) + "}"));
            routes.put("GET www.parcel-service.example/common/sns_login", call -> Reply.json(200, "{\"version\":\"" + CATALOGUE_VERSION + "\",\"data\":{}}"));
            routes.put("POST safelogin.example/safelogin/serviceCheck", call -> safe(JOINED.contains(form(call, "phone")), JOINED.contains(form(call, "phone")) ? "Y" : "N"));
            routes.put("POST safelogin.example/safelogin/reqSmsNo", call -> {
                String code = String.format("%06d", new java.util.Random().nextInt(1000000));
                SMS_CODES.put(form(call, "phone"), code);
                return safe(!form(call, "phone").isEmpty(), "sent");
            });
            routes.put("POST safelogin.example/safelogin/verifySmsNo", call -> {
                boolean ok = !form(call, "smsNo").isEmpty() && form(call, "smsNo").equals(SMS_CODES.get(form(call, "phone")));
                if (ok) VERIFIED.add(form(call, "phone"));
                return safe(ok, ok ? "verified" : "E|the code does not match");
            });
            routes.put("POST safelogin.example/safelogin/serviceJoin", call -> {
                String phone = form(call, "phone");
                if (form(call, "join").equals("N")) return safe(JOINED.remove(phone), "left");
                // only SKT's sign-up checks the phone by SMS first
                return safe((!form(call, "carrier").equals("SKT") || VERIFIED.contains(phone)) && JOINED.add(phone), "joined");
            });
            routes.put("POST cert.service.example/cert_user", Shops::certUser);
            routes.put("POST cert.service.example/totalCount", call -> Reply.json(200, "{\"success\":true,\"total_count\":\"" + MAKESHOP_MALLS.size() + "\"}"));
            routes.put("POST cert.service.example/searchShop", Shops::searchMalls);
            routes.put("GET api.partner.example/sops/mksSetMallData.sops", Shops::makeshopOrders);
            for (String path : List.of("sendResult", "crawlerResult", "addUser", "addUser/master", "userReport")) {
                routes.put("POST log.service.example/" + path, call -> report(path, call));
            }
            for (String path : List.of("crawlerResultMart", "sendResultMart", "sendPurchaseResult")) {
                routes.put("POST login.service.example/" + path, call -> report(path, call));
            }
        }

        static Reply page(String html) {
            return new Reply(200, "text/html; charset=utf-8", "<html><body>" + html + "</body></html>");
        }

        static String loginForm(String shop, String error) {
            return error + "<form name=\"login\" method=\"post\" action=\"/mall/login\"><input type=\"hidden\" name=\"shop\" value=\""
                    + escape(String.valueOf(shop)) + "\"><input name=\"id\"><input name=\"pw\" type=\"password\"></form>";
        }

        static Reply loginRule(Call call) {
            String shop = call.query().getOrDefault("shopCode", "");
            if (!ACCOUNTS.containsKey(shop)) {
                return Reply.json(200, "{\"httpStatus\":404,\"message\":\"no login rule for shop " + escape(shop) + "\"}");
            }
            String rule = "javascript:(function(){var f=document.forms['login'];f.id.value='%1$s';f.pw.value='%2$s';"
                    + "Chameleon.setInfo(f.id.value,f.pw.value);f.submit();})()";
            String check = "javascript:(function(){if(document.getElementById('logout')){Chameleon.onLoginSuccess();}"
                    + "else if(document.getElementById('error')){Chameleon.onLoginFail(location.href,document.getElementById('error').textContent);}})()";
            // the cart and the purchase confirmation post the page's form or the order numbers and report through their bridges
            String cart = "javascript:(function(){var x=new XMLHttpRequest();x.open('POST','/mall/cart',false);x.send(new FormData(document.forms['cart']));"
                    + "if(x.status==200){addBasket.onSuccess(location.href,x.responseText);}else{addBasket.onFailed(location.href,x.responseText);}})()";
            String confirm = "javascript:(function(u,tags){var x=new XMLHttpRequest();x.open('POST','/mall/confirm',false);"
                    + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.send('tags='+tags.join(','));"
                    + "if(JSON.parse(x.responseText).length){PurchaseConfirm.onSuccess(u,x.responseText);}else{PurchaseConfirm.onAlreadyConfirm(u,x.responseText);}})('%1$s',%2$s)";
            return Reply.json(200, "{\"httpStatus\":200,\"data\":{\"shopCode\":\"" + shop + "\",\"version\":\"1\",\"enableClear\":true,"
                    + "\"loginUrl\":\"https://shop.example/mall/login?shop=" + shop + "\",\"loginRule\":\"" + escape(rule) + "\","
                    + "\"logInChkRule\":\"" + escape(check) + "\",\"loginFailedMsg\":\"[\\\"not match\\\"]\",\"timeOutInterval\":60,"
                    + "\"basketURL\":\"https://shop.example/mall/orders?shop=" + shop + "\",\"addBasket\":\"" + escape(cart) + "\","
                    + "\"purchaseConfirm\":\"" + escape(confirm) + "\"}}");
        }

        /** Items a session can put in its cart (code -> name), and the carts ("code/id/item"). */
        static final Map<String, String> ITEMS = Map.of("G1", "Wireless mouse", "G2", "USB cable");
        static final java.util.Set<String> CARTS = ConcurrentHashMap.newKeySet();
        /** Orders whose purchase the buyer confirmed ("code/id/order no"). */
        static final java.util.Set<String> CONFIRMED = ConcurrentHashMap.newKeySet();

        /** Confirms each sent order number (tags) that names a shipped order of the session's account; answers those confirmed. */
        static Reply confirm(Call call) {
            Account account = session(call);
            if (account == null) return new Reply(401, "text/plain", "login first");
            List<String> done = new ArrayList<>();
            for (String tag : params(call.body()).getOrDefault("tags", "").split(",")) {
                boolean shipped = account.orders().stream().anyMatch(order -> order.no().equals(tag) && !order.invoice().isEmpty());
                if (shipped && CONFIRMED.add(owner(call) + "/" + tag)) done.add("\"" + tag + "\"");
            }
            return Reply.json(200, "[" + String.join(",", done) + "]");
        }

        /** Checks the account; a match opens a session (cookie SID) and shows the logged-in page. */
        static Reply login(Call call) {
            Map<String, String> form = params(call.body());
            String shop = form.getOrDefault("shop", "");
            Account account = ACCOUNTS.getOrDefault(shop, Map.of()).get(form.getOrDefault("id", ""));
            if (account == null || !account.pw().equals(form.get("pw"))) {
                return page(loginForm(shop, "<p id=\"error\">id or password does not match</p>"));
            }
            String token = java.util.UUID.randomUUID().toString();
            SESSIONS.put(token, shop + "/" + form.get("id"));
            return new Reply(200, "text/html; charset=utf-8", "<html><body><a id=\"logout\" href=\"/mall/logout\">logout</a></body></html>",
                    Map.of("Set-Cookie", "SID=" + token + "; Path=/"));
        }

        /** The account of the request's session cookie, or null. */
        static Account session(Call call) {
            String owner = owner(call);
            if (owner == null) return null;
            String[] parts = owner.split("/", 2);
            return ACCOUNTS.get(parts[0]).get(parts[1]);
        }

        /** The "code/id" of the request's session cookie, or null. */
        static String owner(Call call) {
            Matcher matcher = Pattern.compile("SID=([\\w-]+)").matcher(call.header("Cookie"));
            return matcher.find() ? SESSIONS.get(matcher.group(1)) : null;
        }

        /** The order list, or one order's page; without a session, the login form. */
        static Reply orders(Call call, String no) {
            String shop = call.query().get("shop"), owner = owner(call);
            // the session's id, as held at the page's shop (12's session also opens the sister mall 34)
            Account account = owner == null ? null : ACCOUNTS.getOrDefault(shop, Map.of()).get(owner.split("/", 2)[1]);
            if (account == null) return page(loginForm(shop, ""));
            StringBuilder html = new StringBuilder(no == null ? "<ul id=\"orders\">" : "");
            if (no == null && account.orders().isEmpty()) html.append("<li class=\"none\">주문 내역이 없습니다</li>");
            for (Order order : account.orders()) {
                if (no == null) {
                    html.append("<li class=\"order\" data-no=\"").append(order.no()).append("\">").append(escape(order.item())).append("</li>");
                } else if (order.no().equals(no)) {
                    html.append("<div id=\"order\"><span class=\"orderNo\">").append(order.no()).append("</span><span class=\"item\">")
                            .append(order.item()).append("</span><span class=\"price\">").append(order.price())
                            .append("</span><span class=\"purchaseDate\">").append(order.date()).append("</span><span class=\"invoice\">")
                            .append(order.invoice()).append("</span><span class=\"company\">").append(order.company())
                            .append("</span><span class=\"productNum\">P").append(order.no()).append("</span></div>");
                }
            }
            return page(html.append(no == null ? "</ul>" : "").toString());
        }

        /** The crawl rule of a shop held here: where its order list and order pages are, and how to cut them. */
        static Reply getMall(Call call) {
            String shop = call.query().getOrDefault("shopCode", "");
            if (!ACCOUNTS.containsKey(shop)) return Reply.json(404, "{\"result\":\"fail\",\"message\":\"no crawl rule\"}");
            String page = "\"pageMethod\":\"GET\",\"language\":\"UTF-8\",\"header\":[]";
            return Reply.json(200, "{\"serviceKey\":\"" + shop + "-" + System.currentTimeMillis() + "\",\"timeout\":30000,\"header\":[],\"urlReplace\":[],\"mainMoreP\":\"\",\"mainMoreP3\":\"\",\"mainMoreP4\":\"\","
                    + "\"isLoginValidRegexp\":\"name=\\\"login\\\"\",\"detailRegexp\":\"data-no=\\\"(\\\\d+)\\\"\","
                    + "\"mainP\":{\"url\":\"https://shop.example/mall/orders?shop=" + shop + "\"," + page
                    + ",\"startHtmlTag2\":\"<ul id=\\\"orders\\\">\",\"endHtmlTag2\":\"</ul>\"},"
                    + "\"detailP\":{\"url\":\"https://shop.example/mall/order?shop=" + shop + "&no=SOPS_KEY_VALUE\"," + page
                    + ",\"startHtmlTag\":\"<div id=\\\"order\\\">\",\"endHtmlTag\":\"</div>\"},"
                    + "\"delvP\":{\"url\":\"\"," + page + "}}");
        }

        /** The shops whose status says isCrawlerV4 (none unless a test sets one). */
        public static final java.util.Set<String> CRAWLER_V4 = ConcurrentHashMap.newKeySet();

        /** The fourth crawler's rule of a shop held here: its order list page, the order pages it links, how to cut them. */
        static Reply getMallV4(Call call) {
            String shop = call.query().getOrDefault("shopCode", "");
            if (!ACCOUNTS.containsKey(shop)) return Reply.json(404, "{\"result\":\"fail\",\"message\":\"no crawl rule\"}");
            String page = "\"pageMethod\":\"GET\",\"language\":\"UTF-8\",\"header\":[]";
            return Reply.json(200, "{\"serviceKey\":\"" + shop + "-" + System.currentTimeMillis() + "\",\"timeout\":30000,\"header\":[],\"urlReplace\":[],"
                    + "\"isLoginValidRegexp\":\"name=\\\"login\\\"\",\"detailRegexp\":\"data-no=\\\"(\\\\d+)\\\"\",\"isNeedAddPage\":\"3\",\"isDelvNeed\":false,"
                    + "\"mainP\":[{\"url\":\"https://shop.example/mall/orders?shop=" + shop + "\"," + page
                    + ",\"startHtmlTag\":\"<ul id=\\\"orders\\\">\",\"endHtmlTag\":\"</ul>\"}],"
                    + "\"detailP\":{\"url\":\"https://shop.example/mall/order?shop=" + shop + "&no=SOPS_KEY_VALUE\"," + page
                    + ",\"startHtmlTag\":\"<div id=\\\"order\\\">\",\"endHtmlTag\":\"</div>\"}}");
        }

        /** Reads the orders out of the fourth crawler's upload: the gzip, Base64 JSON of the pages it read, one orderDetail per order. */
        static Reply setMallV4(Call call) {
            String json = gunzip(value(call, "data"));
            if (json == null) return Reply.json(400, "{\"resultStatus\":\"FAILED\",\"orderLists\":[]}");
            List<String[]> pages = new ArrayList<>();
            Matcher detail = Pattern.compile("\\{\"url\":\"((?:[^\"\\\\]|\\\\.)*)\",\"html\":\"((?:[^\"\\\\]|\\\\.)*)\",\"delv\"").matcher(json);
            while (detail.find()) pages.add(new String[] {unescapeJson(detail.group(1)), unescapeJson(detail.group(2))});
            return crawlResult("getMallData_v4", call.query().getOrDefault("shopCode", ""), pages);
        }

        /** The text of a JSON string's body. */
        static String unescapeJson(String text) {
            Matcher escaped = Pattern.compile("\\\\(?:u([0-9a-fA-F]{4})|(.))").matcher(text);
            StringBuilder out = new StringBuilder();
            while (escaped.find()) {
                String c = escaped.group(1) != null ? String.valueOf((char) Integer.parseInt(escaped.group(1), 16))
                        : Map.of("n", "\n", "t", "\t", "r", "\r").getOrDefault(escaped.group(2), escaped.group(2));
                escaped.appendReplacement(out, Matcher.quoteReplacement(c));
            }
            return escaped.appendTail(out).toString();
        }

        /** Reads the orders out of the uploaded crawl document (XML, one orderDetailBody per order). */
        static Reply setMall(Call call) {
            Matcher item = Pattern.compile("<orderDetail><!\\[CDATA\\[(.*?)]]></orderDetail>\\s*<orderDetailBody><!\\[CDATA\\[(.*?)]]></orderDetailBody>",
                    Pattern.DOTALL).matcher(call.body());
            List<String[]> pages = new ArrayList<>();
            while (item.find()) pages.add(new String[] {item.group(1), item.group(2)});
            return crawlResult("setMall", call.query().getOrDefault("shopCode", ""), pages);
        }

        /** The crawl result of a shop's order pages (url, html): each page's fields make an order. */
        static Reply crawlResult(String report, String shop, List<String[]> pages) {
            StringBuilder orders = new StringBuilder();
            for (String[] item : pages) {
                StringBuilder order = new StringBuilder("{\"shop\":\"" + escape(shop) + "\",\"orderDetail\":\"" + escape(item[0]) + "\"");
                Matcher field = Pattern.compile("<span class=\"(\\w+)\">([^<]*)</span>").matcher(item[1]);
                while (field.find()) {
                    order.append(",\"").append(field.group(1)).append("\":\"").append(escape(field.group(2))).append("\"");
                    if (field.group(1).equals("item")) order.append(",\"itemDetail\":\"").append(escape(field.group(2))).append("\"");
                }
                orders.append(orders.length() == 0 ? "" : ",").append(order).append("}");
            }
            REPORTS.add(report + " " + shop + " " + orders.length());
            return Reply.json(200, "{\"resultStatus\":\"SUCCESS\",\"orderLists\":[" + orders + "]}");
        }

        /** Makeshop orders, by the buyer's phone. */
        static final Map<String, List<Order>> MAKESHOP_ORDERS = Map.of("01012345678", List.of(
                new Order("MK0001", "Linen shirt", "32000", "20240110", "512345678901", "05")));
        /** The makeshop malls whose orders the phone link gathers: name -> address. */
        static final Map<String, String> MAKESHOP_MALLS = new java.util.TreeMap<>(Map.of("Linen House", "https://linen-house.example",
                "Green Tea Market", "https://green-tea.example", "Linen & Cotton", "https://linen-cotton.example"));

        /** The malls whose name holds the search word, in any case. */
        static Reply searchMalls(Call call) {
            String word = call.query().getOrDefault("search", "").toLowerCase(java.util.Locale.ROOT);
            String list = MAKESHOP_MALLS.entrySet().stream().filter(mall -> mall.getKey().toLowerCase(java.util.Locale.ROOT).contains(word))
                    .map(mall -> "{\"shop_id\":\"" + Math.abs(mall.getKey().hashCode()) + "\",\"shop_name\":\"" + escape(mall.getKey())
                            + "\",\"shop_url\":\"" + mall.getValue() + "\"}").collect(Collectors.joining(","));
            return Reply.json(200, "{\"success\":true,\"shop_list\":[" + list + "]}");
        }

        /** app user id -> phone, linked by cert_user. */
        static final Map<String, String> CERTIFIED = new ConcurrentHashMap<>();

        static Reply certUser(Call call) {
            Matcher id = Pattern.compile("\"user_id\"\\s*:\\s*\"([^\"]*)\"").matcher(call.body());
            Matcher phone = Pattern.compile("\"user_phone\"\\s*:\\s*\"([^\"]*)\"").matcher(call.body());
            if (!id.find() || !phone.find() || id.group(1).isEmpty()) return Reply.json(200, "{\"success\":false}");
            CERTIFIED.put(id.group(1), phone.group(1).replace("-", ""));
            return Reply.json(200, "{\"success\":true}");
        }

        /** The certified user's makeshop orders in the engine's orderLists form. */
        static Reply makeshopOrders(Call call) {
            String phone = CERTIFIED.get(call.query().getOrDefault("userUid", ""));
            if (phone == null) {
                return Reply.json(200, "{\"success\":false,\"resultStatus\":\"NOT_CERTIFIED\",\"serviceKey\":\"\",\"orderLists\":[]}");
            }
            StringBuilder orders = new StringBuilder();
            for (Order order : MAKESHOP_ORDERS.getOrDefault(phone, List.of())) {
                orders.append(orders.length() == 0 ? "" : ",").append("{\"shop\":\"41\",\"orderNo\":\"").append(order.no())
                        .append("\",\"orderDetail\":\"").append(order.no()).append("\",\"item\":\"").append(escape(order.item()))
                        .append("\",\"itemDetail\":\"").append(escape(order.item())).append("\",\"price\":\"").append(order.price())
                        .append("\",\"purchaseDate\":\"").append(order.date()).append("\",\"productNum\":\"P").append(order.no())
                        .append("\",\"invoice\":\"").append(order.invoice()).append("\",\"company\":\"").append(order.company()).append("\"}");
            }
            return Reply.json(200, "{\"success\":true,\"resultStatus\":\"SUCCESS\",\"serviceKey\":\"mk-" + phone.hashCode()
                    + "\",\"orderLists\":[" + orders + "]}");
        }

        /** Lowest prices by model number: name, price, shop. */
        static final Map<String, String[]> PRICES = Map.of("10001", new String[]{"Wireless mouse M1", "12900", "Mall A"});

        static Reply miniPrice(Call call) {
            return Reply.json(200, lowestPrice(call.query().getOrDefault("modelno", "")));
        }

        /** The lowest price of a model number (miniPrice's answer). */
        static String lowestPrice(String model) {
            String[] price = PRICES.get(model);
            if (price == null) return "{\"result\":\"99\",\"result_msg\":\"no price\"}";
            return "{\"result\":\"00\",\"result_msg\":\"ok\",\"modelno\":\"" + model + "\",\"modelnm\":\"" + price[0]
                    + "\",\"price\":\"" + price[1] + "\",\"shop\":\"" + price[2] + "\",\"url\":\"https://shop.example/item/" + model + "\"}";
        }

        /** Categories (the app's code and name) by a word of the item name. */
        static final Map<String, String[]> CATEGORY_WORDS = Map.of("mouse", new String[]{"03", "가전디지털"},
                "cable", new String[]{"03", "가전디지털"}, "shirt", new String[]{"14", "패션의류/잡화"});

        /** The category of an item name, or 999 미분류 when no word matches. */
        static String[] category(String item) {
            String name = item.toLowerCase(java.util.Locale.ROOT);
            return CATEGORY_WORDS.entrySet().stream().filter(e -> name.contains(e.getKey())).map(Map.Entry::getValue)
                    .findFirst().orElse(new String[]{"999", "미분류"});
        }

        static Reply predictCategory(Call call) {
            String[] category = category(call.query().getOrDefault("data", ""));
            return Reply.json(200, "{\"code\":\"" + category[0] + "\",\"name\":\"" + category[1] + "\"}");
        }

        /**
         * A held product's category and lowest price, by shop and product number ("P" and the order number): the model
         * number is the priced model named after the item; an unheld or unmatched product has model -991 (미분류).
         */
        static Reply productInfo(Call call) {
            String shop = call.query().getOrDefault("shopCode", ""), product = call.query().getOrDefault("productNumber", "");
            String item = java.util.stream.Stream.concat(ACCOUNTS.getOrDefault(shop, Map.of()).values().stream().flatMap(account -> account.orders().stream()),
                    MAKESHOP_ORDERS.values().stream().flatMap(List::stream).filter(order -> shop.equals("41")))
                    .filter(order -> ("P" + order.no()).equals(product)).map(Order::item).findFirst().orElse("");
            String[] category = category(item);
            String model = category[0].equals("999") ? "-991" : PRICES.entrySet().stream().filter(p -> p.getValue()[0].startsWith(item))
                    .map(Map.Entry::getKey).findFirst().orElse("");
            return Reply.json(200, "{\"success\":true,\"category\":{\"lcode\":\"" + category[0] + "\",\"lname\":\"" + category[1]
                    + "\",\"modelno\":\"" + model + "\",\"mcode\":\"\",\"mname\":\"\",\"soldout\":\"N\"}"
                    + (PRICES.containsKey(model) ? ",\"minPrice\":" + lowestPrice(model) : "") + "}");
        }

        /** The basket items users saved to their list ("user/shop/item seq"). */
        static final java.util.Set<String> ZZIM = ConcurrentHashMap.newKeySet();

        /** Saves or removes a user's item; refused without a user, and a removal of an item not saved fails. */
        static Reply zzim(Call call, boolean add) {
            String user = value(call, "userid");
            String key = user + "/" + value(call, "st_shop_code") + "/" + value(call, "seq");
            boolean done = !user.isEmpty() && (add ? ZZIM.add(key) || ZZIM.contains(key) : ZZIM.remove(key));
            return Reply.json(200, "{\"body\":{\"success\":" + done + ",\"message\":\"\"},\"statusCode\":\"OK\",\"statusCodeValue\":200}");
        }

        /** Purchases and categories the app uploaded, as sent. */
        public static final List<String> DIARY = java.util.Collections.synchronizedList(new ArrayList<>());

        /** Keeps an upload that carries its key field; one without it is refused. */
        static Reply diary(String kind, Call call, String required) {
            if (!call.body().contains(required)) {
                return Reply.json(200, "{\"result\":\"N\",\"error\":\"400\",\"message\":\"" + escape(required) + " is missing\"}");
            }
            DIARY.add(kind + " " + call.body());
            return Reply.json(200, "{\"result\":\"Y\",\"data\":\"" + DIARY.size() + "\"}");
        }

        /** The shops served here, by code. */
        static final Map<String, String> NAMES = new java.util.TreeMap<>(Map.of("12", "Mall Twelve", "41", "Makeshop"));
        static final String CATALOGUE_VERSION = "1";

        /** The catalogue part, or an empty data set when the app already holds this version. */
        static Reply catalogue(Call call, Function<String, String> entry) {
            boolean current = CATALOGUE_VERSION.equals(call.query().get("version"));
            String data = current ? "" : NAMES.keySet().stream().map(shop -> "\"" + shop + "\":" + entry.apply(shop))
                    .collect(Collectors.joining(","));
            return Reply.json(200, "{\"version\":\"" + CATALOGUE_VERSION + "\",\"data\":{" + data + "}}");
        }

        /** Safe-connection sign-up: SMS codes sent, phones that proved one, phones joined. */
        public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
        static final java.util.Set<String> VERIFIED = ConcurrentHashMap.newKeySet();
        static final java.util.Set<String> JOINED = ConcurrentHashMap.newKeySet();

        static String form(Call call, String name) {
            return params(call.body()).getOrDefault(name, "");
        }

        static Reply safe(boolean ok, String text) {
            return Reply.json(200, "{\"result\":\"" + (ok ? "Y" : "N") + "\",\"status\":\"" + (text.equals("Y") || text.equals("N") ? text : "")
                    + "\",\"message\":\"" + escape(text) + "\"}");
        }

        static Reply report(String path, Call call) {
            REPORTS.add(path + " " + call.query().getOrDefault("shopCode", "") + " " + call.query().getOrDefault("status", ""));
            return Reply.json(200, "{\"result\":\"Y\",\"httpStatus\":200}");
        }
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
            byte[] raw = exchange.getRequestBody().readAllBytes();
            RAW.set(raw);
            String body = new String(raw, UTF_8);
            Function<Call, Reply> handler = routes.getOrDefault(method + " " + host + path, routes.get(method + " " + path));
            // a route that ends in "/" takes the paths below it (a trailing id: users/{userId}, {seq})
            for (String key = method + " " + host + path; handler == null && key.lastIndexOf('/') > key.indexOf(' ');) {
                key = key.substring(0, key.lastIndexOf('/'));
                handler = routes.get(key + "/");
            }
            Reply reply;
            if (handler == null) {
                System.out.println("StubServer: no stub for " + method + " " + host + exchange.getRequestURI()
                        + (body.isEmpty() ? "" : " body: " + body));
                reply = Reply.json(404, "{\"result\":\"fail\",\"message\":\"no stub for " + escape(method + " " + path) + "\"}");
            } else {
                try {
                    Map<String, String> headers = new LinkedHashMap<>();
                    exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join("; ", values)));
                    reply = handler.apply(new Call(method, host, path, params(exchange.getRequestURI().getRawQuery()), body, headers));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.json(500, "{\"result\":\"fail\",\"message\":\"" + escape(String.valueOf(e)) + "\"}");
                }
            }
            byte[] out = reply.body().getBytes(reply.contentType().equals(ZIP) ? java.nio.charset.StandardCharsets.ISO_8859_1 : UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            reply.headers().forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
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


    /**
     * The pickup-reservation server: keeps the reservations it is sent, in memory, and answers
     * list, cancel, delete, restore and remove from them; pickup dates are the next weekdays, and
     * postcode search looks the query up in a few addresses.
     */
    public static final class Reserve {
        private final Map<String, Map<String, String>> orders = Collections.synchronizedMap(new LinkedHashMap<>());
        private static final String[][] ADDRESSES = {
            {"06236", "서울특별시", "강남구", "역삼동", "서울특별시 강남구 테헤란로 152", "서울특별시 강남구 역삼동 737"},
            {"04524", "서울특별시", "중구", "태평로1가", "서울특별시 중구 세종대로 110", "서울특별시 중구 태평로1가 31"},
            {"48058", "부산광역시", "해운대구", "우동", "부산광역시 해운대구 해운대해변로 264", "부산광역시 해운대구 우동 1411"},
        };

        Reply reserve(Call call) {
            StringBuilder out = new StringBuilder("[");
            for (Map<String, String> request : objects(call.body())) {
                Map<String, String> stored = store(request);
                String order = stored.get("orderNum");
                boolean complete = stored.get("senderName") != null && stored.get("receiverName") != null;
                if (complete) orders.put(order, stored);
                out.append(out.length() > 1 ? "," : "").append(complete
                        ? "{\"result\":\"Y\",\"orderNum\":\"" + escape(order) + "\"}"
                        : "{\"result\":\"N\",\"orderNum\":\"" + escape(order) + "\",\"errCode\":\"RV-01\",\"errMessage\":\"sender or receiver missing\"}");
            }
            return Reply.json(200, out.append("]").toString());
        }

        /** The older screens' booking (post_reserve_new, post_reserve_bgfpost): kept the same way, answered per order with its error code (102: no receiver address, 103: no sender address). */
        Reply legacyReserve(Call call) {
            StringBuilder out = new StringBuilder("[");
            for (Map<String, String> request : objects(call.body())) {
                Map<String, String> stored = store(request);
                String order = stored.get("orderNum");
                String error = Objects.toString(request.get("rcv_AD1"), "").isEmpty() ? "102" : Objects.toString(request.get("snd_AD1"), "").isEmpty() ? "103" : null;
                if (error == null) orders.put(order, stored);
                out.append(out.length() > 1 ? "," : "").append("{\"result\":\"").append(error == null ? "Y" : "N")
                        .append("\",\"ord_num\":\"").append(escape(order)).append(error == null ? "\"}" : "\",\"errcode\":\"" + error + "\"}");
            }
            return Reply.json(200, out.append("]").toString());
        }

        /** A reservation as the list answers it, from the fields the booking sent. */
        private static Map<String, String> store(Map<String, String> request) {
            String order = request.getOrDefault("ord_NUM", "");
            if (order.isEmpty()) order = "R" + System.nanoTime();
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("orderNum", order);
            stored.put("complete", "Y");
            stored.put("status", "0");
            stored.put("userId", request.get("user_ID"));
            stored.put("companyCode", request.get("courierCode"));
            stored.put("requestDate", request.get("pic_YMD"));
            stored.put("registerDate", LocalDate.now().toString());
            stored.put("goodsName", request.get("god_NAM"));
            stored.put("goodsPrice", request.get("god_PRC"));
            stored.put("goodsAmount", request.get("snd_CNT"));
            stored.put("goodsType", request.get("god_INF"));
            stored.put("packageWeight", request.get("weg_INF"));
            stored.put("senderName", request.get("snd_NAM"));
            stored.put("senderTel", request.get("snd_TEL"));
            stored.put("senderAddress", request.get("snd_AD1"));
            stored.put("senderAddressDetail", request.get("snd_AD2"));
            stored.put("senderZipCode", request.get("snd_ZIP"));
            stored.put("receiverName", request.get("rcv_NAM"));
            stored.put("receiverTel", request.get("rcv_TEL"));
            stored.put("receiverAddress", request.get("rcv_AD1"));
            stored.put("receiverAddressDetail", request.get("rcv_AD2"));
            stored.put("receiverZipCode", request.get("rcv_ZIP"));
            return stored;
        }

        Reply list(Call call) {
            boolean deleted = Boolean.parseBoolean(call.query().get("deleteYN"));
            String user = call.query().getOrDefault("userId", "");
            synchronized (orders) {
                return Reply.json(200, orders.values().stream()
                        .filter(o -> user.equals(o.get("userId")) && deleted == (o.get("deleteDate") != null))
                        .map(Reserve::json).collect(Collectors.joining(",", "[", "]")));
            }
        }

        Reply cancel(Call call) {
            Map<String, String> order = orders.get(call.query().getOrDefault("ordNo", call.query().getOrDefault("t_ordnum", "")));
            if (order == null) return Reply.json(200, "{\"result\":\"N\",\"errCode\":\"RC-02\",\"errMessage\":\"no such order\"}");
            if ("1".equals(order.get("status"))) return Reply.json(200, "{\"result\":\"N\",\"orderNum\":\"" + escape(order.get("orderNum")) + "\",\"errCode\":\"RC-01\",\"errMessage\":\"already cancelled\"}");
            order.put("status", "1");
            return Reply.json(200, "{\"result\":\"Y\",\"orderNum\":\"" + escape(order.get("orderNum")) + "\"}");
        }

        Reply delete(Call call) {
            Map<String, String> order = orders.get(call.query().getOrDefault("ordNo", ""));
            if (order == null || order.get("deleteDate") != null) return Reply.json(200, "{\"result\":\"N\",\"errCode\":\"RI-01\"}");
            order.put("deleteDate", LocalDate.now().toString());
            return Reply.json(200, "{\"result\":\"Y\"}");
        }

        Reply restore(Call call) {
            int restored = 0;
            for (String number : numbers(call.body())) {
                Map<String, String> order = orders.get(number);
                if (order != null && order.remove("deleteDate") != null) restored++;
            }
            return Reply.json(200, "{\"result\":\"" + (restored > 0 ? "Y" : "N") + "\"}");
        }

        /** Removes the listed deleted orders (POST body), or all deleted orders of ?userId. */
        Reply remove(Call call) {
            List<String> listed = call.method().equals("POST") ? numbers(call.body()) : null;
            String user = call.query().get("userId");
            boolean removed = orders.values().removeIf(o -> o.get("deleteDate") != null
                    && (listed != null ? listed.contains(o.get("orderNum")) : Objects.equals(user, o.get("userId"))));
            return Reply.json(200, "{\"result\":\"" + (removed ? "Y" : "N") + "\"}");
        }

        /** The next fourteen days from tomorrow; weekends are not bookable. */
        Reply enableDates(Call call) {
            StringBuilder out = new StringBuilder("[");
            for (int i = 1; i <= 14; i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                boolean weekend = day.getDayOfWeek().getValue() >= 6;
                out.append(i > 1 ? "," : "").append("{\"date\":\"").append(day).append("\",\"reservable\":").append(!weekend)
                        .append(",\"reason\":").append(weekend ? "\"주말\"" : "null").append("}");
            }
            return Reply.json(200, out.append("]").toString());
        }

        /** Addresses whose road or lot address contains the query. */
        Reply postcodes(Call call) {
            String query = call.query().getOrDefault("t_dongname", "").trim();
            List<String> found = new ArrayList<>();
            for (String[] a : ADDRESSES) {
                if (!query.isEmpty() && (a[4].contains(query) || a[5].contains(query))) {
                    found.add("{\"code\":\"" + a[0] + "\",\"si\":\"" + a[1] + "\",\"gu\":\"" + a[2] + "\",\"dong\":\"" + a[3]
                            + "\",\"prcju\":\"" + a[1] + " " + a[2] + " " + a[3] + "\",\"full\":\"" + a[4] + "\",\"full_jibun\":\"" + a[5] + "\",\"use\":true}");
                }
            }
            String json = "{\"has\":" + !found.isEmpty() + ",\"total_count\":" + found.size() + ",\"count\":" + found.size()
                    + ",\"data\":[" + String.join(",", found) + "]}";
            return Reply.json(200, json);
        }

        private static String json(Map<String, String> order) {
            return order.entrySet().stream().filter(e -> e.getValue() != null && !e.getKey().equals("userId"))
                    .map(e -> "\"" + e.getKey() + "\":" + (e.getKey().equals("status") ? e.getValue() : "\"" + escape(e.getValue()) + "\""))
                    .collect(Collectors.joining(",", "{", "}"));
        }

        /** The flat objects of a JSON array (or one object): string, number and boolean members. */
        static List<Map<String, String>> objects(String json) {
            List<Map<String, String>> list = new ArrayList<>();
            Matcher object = Pattern.compile("\\{[^{}]*\\}").matcher(json);
            while (object.find()) {
                Map<String, String> members = new LinkedHashMap<>();
                Matcher member = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(true|false|-?[\\d.]+))").matcher(object.group());
                while (member.find()) members.put(member.group(1), member.group(2) != null ? member.group(2) : member.group(3));
                list.add(members);
            }
            return list;
        }

        private static List<String> numbers(String json) {
            List<String> list = new ArrayList<>();
            Matcher array = Pattern.compile("\"orderNumbers\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
            if (array.find()) {
                Matcher item = Pattern.compile("\"([^\"]*)\"").matcher(array.group(1));
                while (item.find()) list.add(item.group(1));
            }
            return list;
        }
    }

    public static void main(String[] args) throws Exception {
        Path config = Path.of("stubs", "servers.properties");
        long seconds = -1;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--seconds" -> seconds = Long.parseLong(args[++i]);
                case "--config" -> config = Path.of(args[++i]);
                case "--certificate" -> seconds = -2;
                default -> throw new IllegalArgumentException("usage: java stubs/StubServer.java [--seconds N | --certificate] [--config FILE]");
            }
        }
        if (seconds == -2) {
            // only the certificate and trust store, made before a test JVM starts, which reads its trust store once
            new StubServer(config).sslContext();
            return;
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
