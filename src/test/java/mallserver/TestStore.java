package mallserver;

import com.google.gson.JsonObject;

/**
 * Test access to the stand-in server's state (same package, so it reads the package-private store):
 * the SMS code it sent, accounts for a test of their own, and its sessions.
 */
public final class TestStore {
    private TestStore() {
    }

    /** Sends the user a message (type 1 system / 2 order, shopId 0) as the platform would; returns its id. */
    public static int addMessage(MallServer server, int userId, int type, int pushType, String name, int itemId) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("shopId", 0);
        m.addProperty("type", type);
        m.addProperty("pushType", pushType);
        m.addProperty("itemId", itemId);
        m.addProperty("name", name);
        m.addProperty("content", name);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", MallStore.now());
        synchronized (server.store) {
            return MallStore.i(server.store.insert("messages", m), "id");
        }
    }

    /** Mall staff's review of a real-name application: 3 passed, 4 failed with the reason. */
    public static void reviewCertification(MallServer server, int userId, boolean passed, String reason) {
        synchronized (server.store) {
            JsonObject u = server.store.find("users", userId);
            u.addProperty("realStatus", passed ? 3 : 4);
            u.addProperty("failReason", passed ? "" : reason);
        }
    }

    /** Mall staff's review of a shop application: status 2 open, 3 refused with the reason. */
    public static void reviewShop(MallServer server, int shopId, boolean passed, String reason) {
        synchronized (server.store) {
            JsonObject shop = server.store.find("shops", shopId);
            shop.addProperty("status", passed ? 2 : 3);
            shop.addProperty("failReason", passed ? "" : reason);
        }
    }

    /** Mall staff's review of a shop's goods: passed goes on sale (status 2, on the shelf), else 3 with the reason. */
    public static void reviewGoods(MallServer server, int goodId, boolean passed, String reason) {
        synchronized (server.store) {
            JsonObject g = server.store.find("goods", goodId);
            g.addProperty("status", passed ? 2 : 3);
            g.addProperty("onShelf", passed ? 1 : 0);
            g.addProperty("failReason", passed ? "" : reason);
        }
    }

    /** Publishes an Android version (status 2) with a package to download; returns its row id. */
    public static int publishVersion(MallServer server, String version, String coerceVersion) {
        JsonObject v = new JsonObject();
        v.addProperty("appOsType", 1);
        v.addProperty("status", 2);
        v.addProperty("version", version);
        v.addProperty("coerceVersion", coerceVersion);
        v.addProperty("coerceUpgrade", 0);
        v.addProperty("downUrl", server.getBaseUrl() + MallServer.ROOT + "/apk/mall-" + version + ".apk");
        v.addProperty("intro", "新版本 " + version);
        v.addProperty("createTime", MallStore.now());
        synchronized (server.store) {
            return MallStore.i(server.store.insert("versions", v), "id");
        }
    }

    /** Leaves the account without a phone, as one made by a third-party sign-in is. */
    public static void clearPhone(MallServer server, int userId) {
        synchronized (server.store) {
            server.store.find("users", userId).addProperty("phone", "");
        }
    }

    /** Withdraws a published version. */
    public static void removeVersion(MallServer server, int id) {
        synchronized (server.store) {
            server.store.table("versions").remove(server.store.find("versions", id));
        }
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

    /** Sets the user's balance (gift balance 0) and pay password ("" for none), and a delivery time. */
    public static void setWallet(MallServer server, int userId, double balance, String payPwd) {
        synchronized (server.store) {
            JsonObject u = server.store.find("users", userId);
            u.addProperty("balance", balance);
            u.addProperty("giveBalance", 0.0);
            u.addProperty("payPwd", payPwd);
            u.addProperty("receiveTime", "09:00-18:00");
        }
    }

    /** Gives the user a balance, a pay password ("" for none), a delivery time and a default address. */
    public static void readyToBuy(MallServer server, int userId, double balance, String payPwd) {
        setWallet(server, userId, balance, payPwd);
        addAddress(server, userId, "收货人", "体育西路2号", 1);
    }

    /** Adds a delivery address of the user in Guangzhou, Tianhe (isDef 1 = default); returns its id. */
    public static int addAddress(MallServer server, int userId, String name, String detailAddress, int isDef) {
        synchronized (server.store) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", userId);
            a.addProperty("name", name);
            a.addProperty("phone", "13912345678");
            a.addProperty("address", "广东省广州市天河区");
            a.addProperty("provinceName", "广东省");
            a.addProperty("cityName", "广州市");
            a.addProperty("areaName", "天河区");
            a.addProperty("detailAddress", detailAddress);
            a.addProperty("isDef", isDef);
            return MallStore.i(server.store.insert("addresses", a), "id");
        }
    }

    /** Puts a goods specification (goodStandDetails id) in the user's cart; returns the cart row id. */
    public static int addToCart(MallServer server, int userId, int standardDetailId, int num) {
        synchronized (server.store) {
            JsonObject spec = server.store.find("goodStandDetails", standardDetailId);
            JsonObject c = new JsonObject();
            c.addProperty("userId", userId);
            c.addProperty("goodId", MallStore.i(spec, "goodId"));
            c.addProperty("standardDetailId", standardDetailId);
            c.addProperty("num", num);
            c.addProperty("createTime", MallStore.now());
            return MallStore.i(server.store.insert("carts", c), "id");
        }
    }

    /** Sets the user's points (credits), as earning them elsewhere would. */
    public static void setCredits(MallServer server, int userId, double credits) {
        synchronized (server.store) {
            server.store.find("users", userId).addProperty("credits", credits);
        }
    }

    /**
     * Adds goods of the same shop like the given ones, with copies of their specifications holding the given stock
     * (in the specifications' order); returns its id.
     */
    public static int addGoodsWithSpecs(MallServer server, int likeId, int... stock) {
        synchronized (server.store) {
            MallStore st = server.store;
            JsonObject g = MallStore.copy(st.find("goods", likeId));
            g.remove("id");
            g.addProperty("sold", 0);
            int id = MallStore.i(st.insert("goods", g), "id");
            for (JsonObject stand : st.where("goodStands", "goodId", likeId)) {
                JsonObject copy = MallStore.copy(stand);
                copy.remove("id");
                copy.addProperty("goodId", id);
                st.insert("goodStands", copy);
            }
            java.util.List<JsonObject> specs = st.where("goodStandDetails", "goodId", likeId);
            for (int k = 0; k < specs.size(); k++) {
                JsonObject copy = MallStore.copy(specs.get(k));
                copy.remove("id");
                copy.addProperty("goodId", id);
                copy.addProperty("store", stock[k]);
                st.insert("goodStandDetails", copy);
            }
            return id;
        }
    }

    /** A copy of the row of the table with this id (users by userId), or null. */
    public static JsonObject row(MallServer server, String table, int id) {
        synchronized (server.store) {
            return MallStore.copy(server.store.find(table, id));
        }
    }

    /** Copies of the table's rows whose field equals the value. */
    public static java.util.List<JsonObject> rows(MallServer server, String table, String field, Object value) {
        synchronized (server.store) {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject r : server.store.where(table, field, value)) {
                out.add(MallStore.copy(r));
            }
            return out;
        }
    }

    /**
     * Puts on sale a goods like the one with likeId (its type and categories), under a title, cash price, points
     * price and sales of its own, in no shop and not recommended; returns its id.
     */
    public static int addGoods(MallServer server, int likeId, String title, double price, double credits, int sold) {
        synchronized (server.store) {
            JsonObject g = MallStore.copy(server.store.find("goods", likeId));
            g.remove("id");
            g.addProperty("title", title);
            g.addProperty("nowPrice", price);
            g.addProperty("credits", credits);
            g.addProperty("sold", sold);
            g.addProperty("shopId", 0);
            g.addProperty("isTop", 0);
            return MallStore.i(server.store.insert("goods", g), "id");
        }
    }

    /**
     * Adds an order of the user from the first goods' shop in the status (1 unpaid ... 6 cancelled), placed
     * minutesAgo minutes ago, with one of each goods (its first specification; shipped by 顺丰速运 from status 3);
     * returns its id.
     */
    public static int addOrder(MallServer server, int userId, int status, int minutesAgo, int... goodIds) {
        synchronized (server.store) {
            MallStore st = server.store;
            JsonObject u = st.find("users", userId);
            JsonObject shop = st.find("shops", MallStore.i(st.find("goods", goodIds[0]), "shopId"));
            String placed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() - minutesAgo * 60_000L));
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            double sum = 0;
            for (int goodId : goodIds) {
                JsonObject g = st.find("goods", goodId);
                JsonObject spec = st.where("goodStandDetails", "goodId", goodId).get(0);
                JsonObject line = new JsonObject();
                line.addProperty("goodId", goodId);
                line.addProperty("standardId", MallStore.i(spec, "id"));
                line.addProperty("name", MallStore.s(g, "title"));
                line.addProperty("imgUrl", MallStore.s(g, "icon"));
                line.addProperty("propertyNames", MallStore.s(spec, "propertyNames"));
                line.addProperty("unitPrice", MallStore.s(g, "unitPrice"));
                line.addProperty("num", 1);
                line.addProperty("price", MallStore.d(spec, "price"));
                line.addProperty("credits", 0);
                line.addProperty("realPayMoney", MallStore.d(spec, "price"));
                line.addProperty("isReturn", 0);
                line.addProperty("status", 0);
                line.addProperty("logisticsCompany", status >= 3 && status <= 5 ? "顺丰速运" : "");
                line.addProperty("logisticsCode", status >= 3 && status <= 5 ? "SF" + System.nanoTime() % 1_000_000_000L : "");
                lines.add(line);
                sum += MallStore.d(spec, "price");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("shopId", MallStore.i(shop, "id"));
            o.addProperty("shopName", MallStore.s(shop, "name"));
            o.addProperty("status", status);
            o.addProperty("orderType", 1);
            o.addProperty("payType", status == 1 || status == 6 ? 0 : 1);
            o.addProperty("pickupType", 0);
            o.addProperty("createTime", placed);
            o.addProperty("payTime", status >= 2 && status <= 5 ? placed : "");
            o.addProperty("shipTime", status >= 3 && status <= 5 ? placed : "");
            o.addProperty("receiptTime", status >= 4 && status <= 5 ? placed : "");
            o.addProperty("cancelTime", status == 6 ? placed : "");
            o.addProperty("userReceiveTime", "09:00-18:00");
            o.addProperty("payMoney", MallStore.money(sum));
            o.addProperty("sum", MallStore.money(sum));
            o.addProperty("freight", 0);
            o.addProperty("couponId", 0);
            o.addProperty("couponMoney", 0);
            o.addProperty("useCredits", 0);
            o.addProperty("moneyGet", MallStore.money(sum));
            o.addProperty("remark", "");
            o.addProperty("remindShipNum", 0);
            o.addProperty("totalNum", goodIds.length);
            o.addProperty("userName", MallStore.s(u, "nickName"));
            o.addProperty("phone", MallStore.s(u, "phone"));
            JsonObject address = new JsonObject();
            address.addProperty("name", MallStore.s(u, "nickName"));
            address.addProperty("phone", MallStore.s(u, "phone"));
            address.addProperty("address", "广东省广州市天河区");
            address.addProperty("detailAddress", "体育西路2号");
            o.add("orderAddressInfo", address);
            o.add("orderGoods", lines);
            o.addProperty("isDelete", 0);
            st.insert("orders", o);
            o.addProperty("code", "T" + placed.replaceAll("\\D", "") + MallStore.i(o, "id"));
            return MallStore.i(o, "id");
        }
    }

    /** Moves the order to the status, as its shop or the buyer's other device would. */
    public static void orderStatus(MallServer server, int orderId, int status) {
        synchronized (server.store) {
            server.store.find("orders", orderId).addProperty("status", status);
        }
    }

    /** Moves the order's refunds to the status, as its shop would (2 agreed, 4 refunded ...). */
    public static void refundStatus(MallServer server, int orderId, int status) {
        synchronized (server.store) {
            for (JsonObject f : server.store.where("refunds", "orderId", orderId)) {
                OrderHandlers.mark(server.store, f, status);
            }
        }
    }

    /** Sends the user an unread message of the type (1 system, 2 order), as the mall would. */
    public static void addMessage(MallServer server, int userId, int type, String name) {
        addMessage(server, userId, type, 1, name, 0);
    }

    /** Billing reports the recharge order with this code paid: its money joins the user's balance. */
    public static void payRecharge(MallServer server, String code) {
        synchronized (server.store) {
            WalletHandlers.rechargePaid(server.store, server.store.where("rechargeOrders", "code", code).get(0));
        }
    }

    /** Sets a user's field (balance, aliCode, inviteCode, fatherId ...), as the rest of the mall would. */
    public static void setUser(MallServer server, int userId, String field, Object value) {
        synchronized (server.store) {
            server.store.find("users", userId).add(field, new com.google.gson.Gson().toJsonTree(value));
        }
    }

    /** The user's focus (type 2 goods, 3 shops) on the goods or shop, as its favourite button would. */
    public static void addFocus(MallServer server, int userId, int type, int focusId) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("type", type);
        f.addProperty("focusId", focusId);
        f.addProperty("createTime", MallStore.now());
        synchronized (server.store) {
            server.store.insert("focus", f);
        }
    }

    /** Gives the user a new coupon of the shop (status 1 held, 2 used), expiring at the time; returns its user-coupon id. */
    public static int giveCoupon(MallServer server, int userId, int shopId, double cutMoney, String expireTime, int status) {
        JsonObject c = new JsonObject();
        c.addProperty("shopId", shopId);
        c.addProperty("limitMoney", cutMoney * 10);
        c.addProperty("cutMoney", cutMoney);
        c.addProperty("descr", "满" + (int) (cutMoney * 10) + "减" + (int) cutMoney);
        c.addProperty("expireTime", expireTime);
        c.addProperty("createTime", MallStore.now());
        c.addProperty("status", 2); // given out by the mall alone, not on offer in the shop
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", userId);
        uc.addProperty("status", status);
        uc.addProperty("createTime", MallStore.now());
        synchronized (server.store) {
            uc.addProperty("couponId", MallStore.i(server.store.insert("coupons", c), "id"));
            return MallStore.i(server.store.insert("userCoupons", uc), "id");
        }
    }

    /** The user gains the points today (a credits record of income), as a red packet or a reward would give them. */
    public static void gainCredits(MallServer server, int userId, double credits) {
        JsonObject h = new JsonObject();
        h.addProperty("userId", userId);
        h.addProperty("applyId", userId);
        h.addProperty("credits", credits);
        h.addProperty("incomeType", 1);
        h.addProperty("descr", "奖励");
        h.addProperty("createTime", MallStore.now());
        synchronized (server.store) {
            JsonObject u = server.store.find("users", userId);
            u.addProperty("credits", MallStore.money(MallStore.d(u, "credits") + credits));
            h.addProperty("afterCredits", MallStore.d(u, "credits"));
            server.store.insert("creditsRecords", h);
        }
    }

    /** Blacklists the user: the server then answers their requests with status "black". */
    public static void blacklist(MallServer server, int userId) {
        synchronized (server.store) {
            server.store.where("users", "userId", userId).get(0).addProperty("black", 1);
        }
    }

    /** An open shop like the seed's first (deposit paid) for the user, under the user's phone, with the balance; returns its id. */
    public static int openShopOf(MallServer server, int userId, double balance) {
        synchronized (server.store) {
            JsonObject shop = MallStore.copy(server.store.find("shops", 1));
            shop.addProperty("userId", userId);
            shop.addProperty("name", "店铺" + userId); // a name of its own, so shop searches find the seed's shop alone
            shop.addProperty("phone", MallStore.s(server.store.find("users", userId), "phone"));
            shop.addProperty("balance", balance);
            return MallStore.i(server.store.insert("shops", shop), "id");
        }
    }

    /** Sets a field of the row of the table with this id (a shop's balance, an order's shopId ...), as the rest of the mall would. */
    public static void setField(MallServer server, String table, int id, String field, Object value) {
        synchronized (server.store) {
            server.store.find(table, id).add(field, new com.google.gson.Gson().toJsonTree(value));
        }
    }

    /** Sends the endpoint (its path after /kitchenHelp) the parameters as the user's app would, in a session of its own; returns the reply. */
    public static String requestAs(MallServer server, int userId, String path, String... keyValues) throws java.io.IOException {
        StringBuilder q = new StringBuilder("sessionId=" + userId);
        synchronized (server.store) {
            q.append("&token=").append(server.store.openSession(server.store.find("users", userId)));
        }
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            q.append('&').append(keyValues[k]).append('=').append(java.net.URLEncoder.encode(keyValues[k + 1], "UTF-8"));
        }
        try (java.io.InputStream in = new java.net.URL(server.getBaseUrl() + MallServer.ROOT + path + "?" + q).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
