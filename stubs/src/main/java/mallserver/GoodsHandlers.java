// Stand-in for the mall's HTTP server (not available to the project): goods endpoints of the
// stand-in mall server (categories, goods lists, favourites, cart).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.copy;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.s;

final class GoodsHandlers {
    static void register(MallServer s) {
        MallStore st = s.store;

        // GOODCATEGORY: type (1 points goods, 2 app goods), level, fatherId, shopId (only categories
        // holding that shop's goods), pageIndex, pageSize; with neither level nor fatherId, the top level
        s.route("/app/goodcategory/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            boolean top = !r.has("level") && !r.has("fatherId");
            for (JsonObject c : st.table("categories")) {
                if (matches(st, r, c) && (!r.has("level") || r.num("level", 0) == i(c, "level"))
                        && (!r.has("fatherId") || r.num("fatherId", 0) == i(c, "fatherId"))
                        && (!top || i(c, "fatherId") == 0)) {
                    JsonObject b = copy(c);
                    JsonArray third = new JsonArray();
                    if (i(c, "level") == 2) {
                        for (JsonObject child : st.where("categories", "fatherId", i(c, "id"))) {
                            if (matches(st, r, child)) {
                                third.add(child);
                            }
                        }
                    }
                    b.add("thirdList", third);
                    out.add(b);
                }
            }
            return page(r, out);
        });

        // GOODLIST: goodType, shopId, firstCategoryId (a category of any level: the goods in or under it),
        // secondCategoryId, isTop, areaId, title (a keyword in the title, any case),
        // sortType (1 default, 2/3 sales up/down, 4/5 price up/down: cash, then points), pageIndex, pageSize
        s.route("/app/good/list/json", r -> {
            JsonObject u = r.optUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.table("goods")) {
                if (onSale(g)
                        && (!r.has("goodType") || r.num("goodType", 0) == i(g, "goodType")
                                || r.num("goodType", 0) == 1 && i(g, "goodType") == 3) // coupons are points goods too
                        && (r.num("shopId", 0) <= 0 || r.num("shopId", 0) == i(g, "shopId"))
                        && (r.num("firstCategoryId", 0) <= 0 || inCategory(g, r.num("firstCategoryId", 0)))
                        && (r.num("secondCategoryId", 0) <= 0 || r.num("secondCategoryId", 0) == i(g, "secondCategoryId"))
                        && (r.num("isTop", 0) != 1 || i(g, "isTop") == 1)
                        && (r.num("areaId", 0) <= 0 || i(g, "areaId") == 0 || r.num("areaId", 0) == i(g, "areaId"))
                        && (!r.has("title") || String.valueOf(s(g, "title")).toLowerCase().contains(r.str("title").toLowerCase()))) {
                    out.add(goodsBean(st, g, u));
                }
            }
            int sort = r.num("sortType", 1);
            if (sort == 2 || sort == 3) {
                out.sort(Comparator.comparingInt(g -> i(g, "sold")));
            } else if (sort == 4 || sort == 5) {
                out.sort(Comparator.<JsonObject>comparingDouble(g -> d(g, "nowPrice")).thenComparingDouble(g -> d(g, "credits")));
            }
            if (sort == 3 || sort == 5) {
                java.util.Collections.reverse(out);
            }
            return page(r, out);
        });

        // FOCUSLIST: type (2 goods, 3 shops), pageIndex, pageSize; newest first
        s.route("/app/focus/myFocus/json", r -> {
            JsonObject u = r.user();
            int type = r.num("type", 2);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.where("focus", "userId", i(u, "userId"))) {
                if (i(f, "type") != type) {
                    continue;
                }
                JsonObject item = type == 3 ? ShopHandlers.shopBean(st, st.find("shops", i(f, "focusId")), u)
                        : goodsBean(st, st.find("goods", i(f, "focusId")), u);
                if (item != null) {
                    out.add(0, item);
                }
            }
            return page(r, out);
        });

        // CARTLIST: the signed-in user's cart, one group per shop
        s.route("/app/cart/list/json", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject c : st.where("carts", "userId", i(r.user(), "userId"))) {
                JsonObject g = st.find("goods", i(c, "goodId"));
                JsonObject spec = st.find("goodStandDetails", i(c, "standardDetailId"));
                if (!onSale(g)) {
                    continue;
                }
                JsonObject group = groups.get(i(g, "shopId"));
                if (group == null) {
                    JsonObject shop = st.find("shops", i(g, "shopId"));
                    group = new JsonObject();
                    group.addProperty("shopId", i(g, "shopId"));
                    group.addProperty("shopName", s(shop, "name"));
                    group.addProperty("freightLimit", d(shop, "freightLimit"));
                    group.addProperty("isHaveCoupon", ShopHandlers.liveCoupons(st, i(g, "shopId")).isEmpty() ? 0 : 1);
                    group.add("goods", new JsonArray());
                    groups.put(i(g, "shopId"), group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", i(c, "id"));
                item.addProperty("goodId", i(g, "id"));
                item.addProperty("standardDetailId", i(c, "standardDetailId"));
                item.addProperty("shopId", i(g, "shopId"));
                item.addProperty("title", s(g, "title"));
                item.addProperty("icon", spec != null && s(spec, "icon") != null ? s(spec, "icon") : s(g, "icon"));
                item.addProperty("price", spec != null ? d(spec, "price") : d(g, "nowPrice"));
                item.addProperty("unitPrice", s(g, "unitPrice"));
                item.addProperty("propertyName", spec != null ? s(spec, "propertyNames") : "");
                item.addProperty("num", i(c, "num"));
                group.getAsJsonArray("goods").add(item);
            }
            return ok(MallStore.array(new ArrayList<>(groups.values())));
        });
    }

    /** Category filters shared by a category and its children: type, and shopId (the shop has goods on sale in it). */
    private static boolean matches(MallStore st, MallServer.Req r, JsonObject c) {
        if (r.has("type") && r.num("type", 0) != i(c, "type")) {
            return false;
        }
        if (r.num("shopId", 0) <= 0) {
            return true;
        }
        for (JsonObject g : st.where("goods", "shopId", r.num("shopId", 0))) {
            if (onSale(g) && (i(g, "firstCategoryId") == i(c, "id") || i(g, "secondCategoryId") == i(c, "id")
                    || i(g, "thirdCategoryId") == i(c, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** The goods is in the category, at any of its three levels. */
    private static boolean inCategory(JsonObject g, int categoryId) {
        return i(g, "firstCategoryId") == categoryId || i(g, "secondCategoryId") == categoryId
                || i(g, "thirdCategoryId") == categoryId;
    }

    static boolean onSale(JsonObject g) {
        return g != null && i(g, "status") == 2 && i(g, "onShelf") == 1;
    }

    /** The GoodsBean JSON: the row plus shopName, stock and spec count from its specs, and the user's favourite and cart state. */
    static JsonObject goodsBean(MallStore st, JsonObject g, JsonObject user) {
        if (g == null) {
            return null;
        }
        JsonObject b = copy(g);
        b.addProperty("shopName", s(st.find("shops", i(g, "shopId")), "name"));
        List<JsonObject> specs = st.where("goodStandDetails", "goodId", i(g, "id"));
        if (!specs.isEmpty()) {
            int store = 0;
            for (JsonObject spec : specs) {
                store += i(spec, "store");
            }
            b.addProperty("store", store);
        }
        b.addProperty("standNum", specs.size());
        int collect = 0, cartNum = 0;
        if (user != null) {
            for (JsonObject f : st.where("focus", "userId", i(user, "userId"))) {
                if (i(f, "type") == 2 && i(f, "focusId") == i(g, "id")) {
                    collect = 1;
                }
            }
            for (JsonObject c : st.where("carts", "userId", i(user, "userId"))) {
                if (i(c, "goodId") == i(g, "id")) {
                    cartNum += i(c, "num");
                }
            }
        }
        b.addProperty("isCollect", collect);
        b.addProperty("cartNum", cartNum);
        return b;
    }
}
