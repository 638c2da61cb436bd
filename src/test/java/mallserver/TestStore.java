package mallserver;

import com.google.gson.JsonObject;

/**
 * Test access to the stand-in server's state (same package, so it reads the package-private store):
 * the SMS code it sent, accounts for a test of their own, and its sessions.
 */
public final class TestStore {
    private TestStore() {
    }

    /** The last SMS code sent to the phone for the purpose (SENDSMS type), or null. */
    public static String smsCode(MallServer server, String phone, int type) {
        synchronized (server.store) {
            String[] sent = server.store.smsCodes.get(phone + "#" + type);
            return sent == null ? null : sent[0];
        }
    }

    /** Adds a verified account with the password; returns its userId. */
    public static int addUser(MallServer server, String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", phone);
        u.addProperty("realStatus", 3);
        synchronized (server.store) {
            return MallStore.i(server.store.insert("users", u), "userId");
        }
    }

    /** The userId of the live session with this token, or null. */
    public static Integer sessionUserId(MallServer server, String token) {
        synchronized (server.store) {
            return server.store.sessions.get(token);
        }
    }

    /** Ends every session of the user, as an expiry on the server would. */
    public static void endSessions(MallServer server, int userId) {
        synchronized (server.store) {
            server.store.sessions.values().removeIf(id -> id == userId);
        }
    }

    /** Blacklists the user: the server then answers their requests with status "black". */
    public static void blacklist(MallServer server, int userId) {
        synchronized (server.store) {
            server.store.where("users", "userId", userId).get(0).addProperty("black", 1);
        }
    }
}
