// Stand-in for the portal's mobile API (the real server can't be had here): a small HTTP server on
// 127.0.0.1 that answers the app's form POSTs from the users in stubs/server/users.json.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PortalServer {
    private static final String[] LOGIN_KEYS = ("balance dmrbalance lastlogin lastactivity email showad addunitid"
            + " enablemobile enabledth enabledatacard enablepostpaid enableelectricity enablegas enableinsurance"
            + " enablemoneytransferimps enabledthconnection enablebusbooking firstname lastname outletname dob role"
            + " allowaddbalance allowreversebalance allowrequestpayment allowupdatepaymentrequests otpstatus"
            + " showbackground backgroundimagepath enableclareimps separatedmrbalance iconpath enablemembers"
            + " aadhaarnumber pancard gstin isaadharverified ispancardverified isgstinverified aadhaarfilepath"
            + " pancardfilepath validateaadharandpan showcustomermobileinelectricity enabletranservedmr"
            + " downlinemasterdistpackage downlinedistributorpackage downlineretailerpackage enableekoimps"
            + " allowcreatevendor allowcreatedealer allowcreatemdealer allowcreatesdealer enableinstantpaydmr enableaeps"
            + " enablepg pgminamt pgmaxamt enablepgmain enablepgdmr razorpay_key razorpay_key_dmr enableaepssettlement"
            + " enableekosettlement enableupinative enablescantopay showqrcode pgupinativeminamt pgupinativemaxamt")
            .split(" ");
    private static final List<String> ZERO_KEYS = Arrays.asList(
            "balance", "dmrbalance", "pgminamt", "pgmaxamt", "pgupinativeminamt", "pgupinativemaxamt");
    private static final String INVALID_SESSION = "{\"statuscode\":\"FAILED\",\"status\":\"Invalid session\"}";

    private final HttpServer http;
    private final ExecutorService pool;
    private final JSONArray notices;
    private final JSONArray users;
    private final Map<String, JSONObject> sessions = new HashMap<>();

    private PortalServer(JSONObject data, int port) throws IOException, JSONException {
        notices = data.has("notices") ? data.getJSONArray("notices") : new JSONArray();
        users = data.has("users") ? data.getJSONArray("users") : new JSONArray();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "portal-stub");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static PortalServer start(String usersFile, int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(usersFile)), StandardCharsets.UTF_8);
        PortalServer server;
        try {
            server = new PortalServer(new JSONObject(text), port);
        } catch (JSONException e) {
            throw new IOException("Bad users file " + usersFile + ": " + e.getMessage(), e);
        }
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String file = args.length > 1 ? args[1] : "stubs/server/users.json";
        PortalServer server = start(file, port);
        System.out.println("Portal stub server on " + server.url("/"));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            body = reply(ex.getRequestURI().getPath(), params);
            if (body == null) {
                status = 404;
                body = "{\"statuscode\":\"FAILED\",\"status\":\"Not found\"}";
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"statuscode\":\"FAILED\",\"status\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Answers one request; null means an unknown path. */
    private synchronized String reply(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/login":
                return login(p.getOrDefault("uid", ""), p.getOrDefault("pwd", ""));
            case "/homedata":
                return status("SUCCESS", "Home data loaded").put("notices", notices).toString();
            case "/operators": {
                JSONObject user = sessions.get(p.get("apiToken"));
                if (user == null) {
                    return INVALID_SESSION;
                }
                return status("SUCCESS", "Balance loaded").put("balance", user.optString("balance", "0"))
                        .put("dmrbalance", user.optString("dmrbalance", "0")).toString();
            }
            case "/mypaymentrequests":
                return list(p.get("apiToken"), "requests");
            case "/mystatementnew":
                return list(p.get("apiToken"), "fills");
            case "/mystatementnewdmr":
                return list(p.get("apiToken"), "dmrfills");
            case "/paymentrequestdelete":
                return deleteRequest(p.get("apiToken"), p.getOrDefault("prid", ""));
            default:
                return null;
        }
    }

    private String login(String uid, String pwd) throws JSONException {
        JSONObject user = null;
        for (int i = 0; i < users.length() && user == null; i++) {
            JSONObject u = users.getJSONObject(i);
            if (uid.equals(u.optString("uid")) && pwd.equals(u.optString("pwd"))) {
                user = u;
            }
        }
        if (user == null) {
            return status("FAILED", "Invalid user id or password").toString();
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        boolean otp = "true".equals(user.optString("otpstatus"));
        JSONObject r = otp ? status("LOGINOTP", "OTP sent to your registered mobile")
                : status("SUCCESS", "Login successful");
        r.put("apiToken", token);
        r.put("notices", notices);
        r.put("lastrecharge", user.has("lastrecharge") ? user.getJSONObject("lastrecharge") : "null");
        for (String key : LOGIN_KEYS) {
            r.put(key, user.optString(key, defaultFor(key)));
        }
        return r.toString();
    }

    private static String defaultFor(String key) {
        if (ZERO_KEYS.contains(key)) {
            return "0";
        }
        for (String prefix : new String[] {"enable", "allow", "show", "is", "validate"}) {
            if (key.startsWith(prefix)) {
                return "false";
            }
        }
        return key.equals("otpstatus") || key.equals("separatedmrbalance") ? "false" : "";
    }

    private String list(String token, String field) throws JSONException {
        JSONObject user = sessions.get(token);
        if (user == null) {
            return INVALID_SESSION;
        }
        return user.has(field) ? user.getJSONArray(field).toString() : "[]";
    }

    private String deleteRequest(String token, String prid) throws JSONException {
        JSONObject user = sessions.get(token);
        if (user != null && user.has("requests")) {
            JSONArray old = user.getJSONArray("requests");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < old.length(); i++) {
                if (!prid.equals(old.getJSONObject(i).optString("prid"))) {
                    kept.put(old.getJSONObject(i));
                }
            }
            if (kept.length() < old.length()) {
                user.put("requests", kept);
                return status("SUCCESS", "Payment request deleted").toString();
            }
        }
        return status("FAILED", "Payment request not found").toString();
    }

    private static JSONObject status(String code, String message) throws JSONException {
        return new JSONObject().put("statuscode", code).put("status", message);
    }
}
