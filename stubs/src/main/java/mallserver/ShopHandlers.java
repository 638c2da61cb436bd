// Stand-in for the mall's HTTP server (not available to the project): shop endpoints of the
// stand-in mall server.
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallserver.MallServer.ok;
import static mallserver.MallStore.copy;
import static mallserver.MallStore.i;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class ShopHandlers {
    static void register(MallServer s) {
        MallStore st = s.store;

        // SHOPBYUSERID: the signed-in user's shop, or no data when the user has none
        s.route("/app/shop/findByUserId/json", r -> {
            JsonObject u = r.user();
            List<JsonObject> shops = st.where("shops", "userId", i(u, "userId"));
            return ok(shops.isEmpty() ? null : shopBean(st, shops.get(0), u));
        });

        // SHOPMESSAGECOUNT: shopId; data is the number of the shop's unread messages
        s.route("/app/message/shopmessageCount/json", r -> {
            r.user();
            int unread = 0;
            for (JsonObject m : st.where("messages", "shopId", r.num("shopId", 0))) {
                if (i(m, "isRead") == 0) {
                    unread++;
                }
            }
            return ok(unread);
        });
    }

    /** The ShopBean JSON: the row plus goodNum, monthSold and the user's favourite state. */
    static JsonObject shopBean(MallStore st, JsonObject shop, JsonObject user) {
        if (shop == null) {
            return null;
        }
        JsonObject b = copy(shop);
        int goodNum = 0, sold = 0;
        for (JsonObject g : st.where("goods", "shopId", i(shop, "id"))) {
            if (GoodsHandlers.onSale(g)) {
                goodNum++;
                sold += i(g, "sold");
            }
        }
        b.addProperty("goodNum", goodNum);
        b.addProperty("monthSold", sold);
        int collect = 0;
        if (user != null) {
            for (JsonObject f : st.where("focus", "userId", i(user, "userId"))) {
                if (i(f, "type") == 3 && i(f, "focusId") == i(shop, "id")) {
                    collect = 1;
                }
            }
        }
        b.addProperty("isCollect", collect);
        return b;
    }

    /** The shop's coupons that can still be taken: on sale, not expired, not all taken. */
    static List<JsonObject> liveCoupons(MallStore st, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        String today = now();
        for (JsonObject c : st.where("coupons", "shopId", shopId)) {
            if (i(c, "status") == 1 && (s(c, "expireTime") == null || s(c, "expireTime").compareTo(today) >= 0)
                    && (i(c, "limitNum") == 0 || i(c, "takeNum") < i(c, "limitNum"))) {
                out.add(c);
            }
        }
        return out;
    }
}
