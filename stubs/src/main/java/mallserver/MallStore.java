// Stand-in for the mall's HTTP server (not available to the project): the in-memory state of the
// stand-in mall server, seeded from mall-data.json on the class path.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

/**
 * Tables are lists of JSON rows whose field names are the ones the app's beans read, so a row (or a
 * copy with a few computed fields) is sent back as it is. Rows are keyed by "id", users by
 * "userId". Callers hold the store's lock while they read or change it.
 */
final class MallStore {
    static final String SEED = "/mallserver/mall-data.json";
    /** An SMS code stays valid this long. */
    static final long SMS_TTL_MS = 10 * 60 * 1000L;

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject params = new JsonObject();
    /** token -> userId of each live session. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** "phone#type" -> {code, issue time}; the last code sent is the one that counts. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    MallStore(String baseUrl) throws IOException {
        InputStream in = MallStore.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IOException("seed data not found on the class path: " + SEED);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        // Image and file URLs in the seed are written as {base}/kitchenHelp/...
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        JsonObject seed = new Gson().fromJson(text, JsonObject.class);
        for (Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("params")) {
                params = e.getValue().getAsJsonObject();
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    static String idKey(String table) {
        return table.equals("users") ? "userId" : "id";
    }

    JsonObject find(String table, int id) {
        String key = idKey(table);
        for (JsonObject row : table(table)) {
            if (i(row, key) == id) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row under the next free id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        String key = idKey(table);
        int max = 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, i(r, key));
        }
        row.addProperty(key, max + 1);
        table(table).add(row);
        return row;
    }

    /** Rows of the table whose field equals the value (compared as text, so 2 matches "2"). */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (s(row, field) != null && s(row, field).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    // ---- users, sessions, SMS codes

    JsonObject userByPhone(String phone) {
        List<JsonObject> rows = where("users", "phone", phone);
        return rows.isEmpty() ? null : rows.get(0);
    }

    String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, i(user, "userId"));
        return token;
    }

    /** The user of a live session, or null when sessionId and token don't match one. */
    JsonObject sessionUser(String sessionId, String token) {
        if (sessionId == null || token == null || !sessions.containsKey(token)) {
            return null;
        }
        int userId = sessions.get(token);
        if (!String.valueOf(userId).equals(sessionId.trim())) {
            return null;
        }
        return find("users", userId);
    }

    /** Makes a 6-digit code for the phone and purpose and prints it (the SMS gateway's part). */
    String issueSmsCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[mall-server] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True when the code is the last one sent for the phone and purpose and still fresh; it is used up. */
    boolean takeSmsCode(String phone, int type, String code) {
        String[] sent = smsCodes.get(phone + "#" + type);
        if (sent == null || code == null || !sent[0].equals(code.trim())
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_TTL_MS) {
            return false;
        }
        smsCodes.remove(phone + "#" + type);
        return true;
    }

    // ---- row helpers

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Money as the app shows it: two decimals. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
