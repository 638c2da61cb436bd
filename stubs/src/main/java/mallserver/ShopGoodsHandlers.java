// Stand-in for the mall's HTTP server (not available to the project): a running shop's endpoints of the
// stand-in mall server (dashboard figures, the deposit order, the shop's goods with specifications and
// stock, shop data).
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

/**
 * The shop's own side. Goods rows: status 1 waiting for the mall's review, 2 passed, 3 refused; onShelf 1 on
 * sale once passed; isDelete 1 once the shop deleted them (kept for the orders, carts and favourites that name
 * them). The merchant's goods list tabs: type 1 on sale, 2 waiting (in review or refused), 3 off the shelf.
 * Deposit orders are rows of "depositOrders" (status 1 unpaid, 2 paid), paid through billing.
 */
final class ShopGoodsHandlers {
    /** The shop's text fields SHOPALTER sets. */
    private static final String[] TEXTS = {"customerServicePhone", "icon", "phone", "briefIntroduction",
            "returnName", "returnPhone", "returnProvince", "returnCity", "returnArea", "returnDetailAddress",
            "returnPostalCode", "pickUpTime", "pickUpPhone", "pickUpName", "pickUpAddress",
            "zfbCode", "zfbRealName", "wxRealName", "wxImage"};
    /** The shop's id fields SHOPALTER sets. */
    private static final String[] IDS = {"returnProvinceId", "returnCityId", "returnAreaId"};

    static void register(MallServer s) {
        MallStore st = s.store;

        // SHOPSTATISTICS: shopId; today's paid orders (money, count, buyers) and the shop's visitors
        s.route("/app/shop/statistics/json", r -> {
            JsonObject shop = ownShop(st, r, "shopId");
            String today = now().substring(0, 10);
            double pay = 0;
            int orders = 0;
            Set<Integer> buyers = new HashSet<>();
            for (JsonObject o : st.where("orders", "shopId", i(shop, "id"))) {
                String paid = s(o, "payTime");
                if (paid != null && paid.startsWith(today) && i(o, "status") != 6) {
                    pay += d(o, "payMoney");
                    orders++;
                    buyers.add(i(o, "userId"));
                }
            }
            int visitors = 0, visits = 0;
            for (JsonObject v : st.where("visitors", "shopId", i(shop, "id"))) {
                visits++;
                if (String.valueOf(s(v, "createTime")).startsWith(today)) {
                    visitors++;
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("payMoney", plain(pay));
            b.addProperty("orderNum", orders);
            b.addProperty("buyersNum", String.valueOf(buyers.size()));
            b.addProperty("visitorNum", String.valueOf(visitors));
            b.addProperty("visitorAmount", String.valueOf(visits));
            return ok(b);
        });

        // SHOPWAITHANDEL: shopId; orders to be paid, orders to ship and refunds waiting for the shop
        s.route("/app/order/waitHandel/json", r -> {
            JsonObject shop = ownShop(st, r, "shopId");
            OrderHandlers.expire(st);
            int waitPay = 0, waitDeliver = 0, afterSale = 0;
            for (JsonObject o : st.where("orders", "shopId", i(shop, "id"))) {
                if (i(o, "isOffLine") != 1 && i(o, "status") == 1) {
                    waitPay++;
                } else if (i(o, "isOffLine") != 1 && i(o, "status") == 2) {
                    waitDeliver++;
                }
            }
            for (JsonObject f : st.where("refunds", "shopId", i(shop, "id"))) {
                if (i(f, "status") == 1 || i(f, "status") == 3) {
                    afterSale++;
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("waitPay", String.valueOf(waitPay));
            b.addProperty("waitDeliver", String.valueOf(waitDeliver));
            b.addProperty("afterSale", String.valueOf(afterSale));
            return ok(b);
        });

        // SHOPGOODSSTATICS: shopId; the shop's goods on sale, waiting, off the shelf
        s.route("/app/good/goodStatics/json", r -> {
            JsonObject shop = ownShop(st, r, "shopId");
            int[] count = new int[4];
            for (JsonObject g : st.where("goods", "shopId", i(shop, "id"))) {
                count[tab(g)]++;
            }
            JsonObject b = new JsonObject();
            b.addProperty("inSale", count[1]);
            b.addProperty("waitPutShelf", count[2]);
            b.addProperty("offShelf", count[3]);
            return ok(b);
        });

        // DEPOSIT_ORDER: shopId, payMoney; an unpaid deposit order (RechargeOrderBean), paid through billing
        s.route("/app/depositOrder/update/json", r -> {
            JsonObject shop = ownShop(st, r, "shopId");
            double pay = money(r.dbl("payMoney", 0));
            if (pay <= 0) {
                throw error("保障金金额有误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("shopId", i(shop, "id"));
            o.addProperty("userId", i(shop, "userId"));
            o.addProperty("payMoney", pay);
            o.addProperty("status", 1);
            o.addProperty("createTime", now());
            st.insert("depositOrders", o);
            o.addProperty("code", String.format("BZ%d%04d", System.currentTimeMillis(), i(o, "id")));
            JsonObject b = new JsonObject();
            b.addProperty("code", s(o, "code"));
            b.addProperty("payMoney", pay);
            return ok(b);
        });

        // SHOPGOODSLIST: shopId, type (1 on sale, 2 waiting, 3 off the shelf) or title, pageIndex, pageSize;
        // newest first
        s.route("/app/good/adminlist/json", r -> {
            JsonObject u = r.user();
            JsonObject shop = ownShop(st, r, "shopId");
            String title = r.has("title") ? r.str("title").trim() : "";
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.where("goods", "shopId", i(shop, "id"))) {
                if (tab(g) > 0 && (!r.has("type") || r.num("type", 0) == tab(g))
                        && String.valueOf(s(g, "title")).contains(title)) {
                    out.add(0, GoodsHandlers.goodsBean(st, g, u));
                }
            }
            return page(r, out);
        });

        // SHOPGOODSSAVE: id (none for new goods), shopId, param (new goods' specifications), title, icon, images,
        // content, nowPrice, oldPrice, unitPrice, firstCategoryId/Name, secondCategoryId/Name; new goods and
        // refused goods go to the mall's review
        s.route("/app/good/saveGood/json", r -> {
            JsonObject shop = ownShop(st, r, "shopId");
            JsonObject g;
            if (r.has("id")) {
                g = ownGoods(st, r);
                if (i(g, "status") == 3) {
                    g.addProperty("status", 1);
                    g.addProperty("failReason", "");
                }
            } else {
                g = new JsonObject();
                g.addProperty("shopId", i(shop, "id"));
                g.addProperty("goodType", 2);
                g.addProperty("status", 1);
                g.addProperty("onShelf", 0);
                g.addProperty("isTop", 0);
                g.addProperty("sold", 0);
                g.addProperty("credits", 0);
                g.addProperty("failReason", "");
                g.addProperty("createTime", now());
            }
            g.addProperty("title", r.need("title", "请输入商品名称").trim());
            g.addProperty("icon", r.need("icon", "请添加商品图标"));
            double nowPrice = money(r.dbl("nowPrice", 0));
            if (nowPrice <= 0) {
                throw error("请输入商品价格");
            }
            if (r.num("firstCategoryId", 0) <= 0 || r.num("secondCategoryId", 0) <= 0) {
                throw error("请选择商品的分类");
            }
            g.addProperty("nowPrice", nowPrice);
            g.addProperty("oldPrice", money(r.dbl("oldPrice", 0)));
            g.addProperty("images", r.has("images") ? r.str("images") : "");
            g.addProperty("content", r.has("content") ? r.str("content") : "");
            g.addProperty("descr", r.str("title").trim());
            g.addProperty("unitPrice", r.has("unitPrice") ? r.str("unitPrice") : "");
            g.addProperty("firstCategoryId", r.num("firstCategoryId", 0));
            g.addProperty("firstCategoryName", r.has("firstCategoryName") ? r.str("firstCategoryName") : "");
            g.addProperty("secondCategoryId", r.num("secondCategoryId", 0));
            g.addProperty("secondCategoryName", r.has("secondCategoryName") ? r.str("secondCategoryName") : "");
            if (!r.has("id")) {
                List<String[]> stands = stands(r);
                st.insert("goods", g);
                setStands(st, g, stands);
            }
            return ok(i(g, "id"), "保存成功");
        });

        // SHOPGOODSSAVE_STAND: id, param; the goods' specifications anew (a kept combination keeps its price
        // and stock)
        s.route("/app/good/updateGoodStandApp/json", r -> {
            JsonObject g = ownGoods(st, r);
            setStands(st, g, stands(r));
            return ok(null);
        });

        // SHOPGOODCLEAR_STAND: id; the goods' specifications removed
        s.route("/app/good/clearStandDetail/json", r -> {
            JsonObject g = ownGoods(st, r);
            setStands(st, g, new ArrayList<>());
            return ok(null);
        });

        // GOODSTANDLIST: goodId; each combination of the shop's goods with its price and stock
        s.route("/app/goodStandDetail/htlist/json", r -> {
            JsonObject g = ownGoods(st, r, "goodId");
            return ok(MallStore.array(st.where("goodStandDetails", "goodId", i(g, "id"))));
        });

        // GOODSTANDUPDATE: details = [{id, price, store, icon}]; the combinations' prices and stock
        s.route("/app/goodStandDetail/update/json", r -> {
            JsonObject u = r.user();
            JsonElement details;
            try {
                details = new Gson().fromJson(r.need("details", "请设置规格"), JsonElement.class);
            } catch (RuntimeException e) {
                throw error("规格信息有误");
            }
            if (details == null || !details.isJsonArray()) {
                throw error("规格信息有误");
            }
            List<JsonObject[]> changes = new ArrayList<>();
            for (JsonElement e : details.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject spec = st.find("goodStandDetails", i(in, "id"));
                JsonObject g = spec == null ? null : st.find("goods", i(spec, "goodId"));
                if (g == null || !OrderHandlers.ownsShop(st, u, i(g, "shopId"))) {
                    throw error("规格不存在");
                }
                if (d(in, "price") <= 0) {
                    throw error("请设置" + s(spec, "propertyNames") + "的价格！");
                }
                if (i(in, "store") < 0) {
                    throw error("库存不能小于0");
                }
                changes.add(new JsonObject[]{spec, in});
            }
            for (JsonObject[] c : changes) {
                c[0].addProperty("price", money(d(c[1], "price")));
                c[0].addProperty("store", i(c[1], "store"));
                if (s(c[1], "icon") != null && !s(c[1], "icon").isEmpty()) {
                    c[0].addProperty("icon", s(c[1], "icon"));
                }
            }
            return ok(null, "设置成功");
        });

        // SHOPGOODSPUTSHELF: id; goods that passed the review go on sale
        s.route("/app/good/putShelf/json", r -> {
            JsonObject g = ownGoods(st, r);
            if (i(g, "status") != 2) {
                throw error("商品审核通过后才能上架");
            }
            if (i(g, "onShelf") == 1) {
                throw error("商品已上架");
            }
            g.addProperty("onShelf", 1);
            return ok(null, "商品已上架");
        });

        // SHOPGOODSOFFSHELF: id; goods on sale come off the shelf
        s.route("/app/good/offShelfGood/json", r -> {
            JsonObject g = ownGoods(st, r);
            if (i(g, "status") != 2 || i(g, "onShelf") != 1) {
                throw error("商品未上架");
            }
            g.addProperty("onShelf", 0);
            return ok(null, "商品已下架");
        });

        // SHOPGOODSDELETE: id; goods not on sale are deleted
        s.route("/app/good/delete/json", r -> {
            JsonObject g = ownGoods(st, r);
            if (GoodsHandlers.onSale(g)) {
                throw error("请先下架该商品");
            }
            g.addProperty("isDelete", 1);
            return ok(null, "商品已删除");
        });

        // SHOPALTER: id and the shop data to change (service phone, logo, phone, introduction, points deduction,
        // freight, return and pickup address, payout accounts)
        s.route("/app/shop/update/json", r -> {
            JsonObject shop = ownShop(st, r, "id");
            JsonObject change = new JsonObject();
            for (String k : TEXTS) {
                if (r.has(k)) {
                    change.addProperty(k, r.str(k));
                }
            }
            for (String k : IDS) {
                if (r.has(k)) {
                    change.addProperty(k, r.num(k, 0));
                }
            }
            if (r.has("isIntegralDeduction")) {
                change.addProperty("isIntegralDeduction", r.num("isIntegralDeduction", 0) == 1 ? 1 : 0);
            }
            if (r.has("freight")) {
                double freight = r.dbl("freight", -1);
                if (freight < 0 || freight != Math.floor(freight)) {
                    throw error("运费请输入0或整数元");
                }
                change.addProperty("freight", (int) freight);
            }
            if (change.size() == 0) {
                throw error("没有要修改的内容");
            }
            for (String k : change.keySet()) {
                shop.add(k, change.get(k));
            }
            return ok(null, "设置成功");
        });

        // SHOPEXPRESSALTER: id, type (1 delivery by post, 2 pickup in the shop), isExpress / isPickUp; at least one
        // stays on, and pickup needs its address
        s.route("/app/shop/expressOrNot/json", r -> {
            JsonObject shop = ownShop(st, r, "id");
            int type = r.num("type", 0);
            String field = type == 1 ? "isExpress" : type == 2 ? "isPickUp" : null;
            if (field == null || !r.has(field)) {
                throw error("请选择配送方式");
            }
            int on = r.num(field, 0) == 1 ? 1 : 0;
            String other = type == 1 ? "isPickUp" : "isExpress";
            if (on == 0 && i(shop, other) != 1) {
                throw error("需至少支持一种配送方式");
            }
            if (type == 2 && on == 1 && (s(shop, "pickUpAddress") == null || s(shop, "pickUpAddress").isEmpty())) {
                throw error("请先完善自提信息！");
            }
            shop.addProperty(field, on);
            return ok(null, "设置成功");
        });
    }

    /** The signed-in user's shop named by the parameter. */
    static JsonObject ownShop(MallStore st, MallServer.Req r, String key) {
        JsonObject u = r.user();
        if (!OrderHandlers.ownsShop(st, u, r.num(key, 0))) {
            throw error("店铺不存在");
        }
        return st.find("shops", r.num(key, 0));
    }

    private static JsonObject ownGoods(MallStore st, MallServer.Req r) {
        return ownGoods(st, r, "id");
    }

    /** Goods (not deleted) of the signed-in user's shop named by the parameter. */
    private static JsonObject ownGoods(MallStore st, MallServer.Req r, String key) {
        JsonObject u = r.user();
        JsonObject g = st.find("goods", r.num(key, 0));
        if (g == null || i(g, "isDelete") == 1 || !OrderHandlers.ownsShop(st, u, i(g, "shopId"))) {
            throw error("商品不存在");
        }
        return g;
    }

    /** The merchant's list tab of the goods: 1 on sale, 2 waiting (review), 3 off the shelf, 0 deleted. */
    private static int tab(JsonObject g) {
        if (i(g, "isDelete") == 1) {
            return 0;
        }
        if (i(g, "status") != 2) {
            return 2;
        }
        return i(g, "onShelf") == 1 ? 1 : 3;
    }

    /** The specifications in param "name,value1,value2|name,value1": each its name and values. */
    private static List<String[]> stands(MallServer.Req r) {
        List<String[]> out = new ArrayList<>();
        String param = r.has("param") ? r.str("param") : "";
        for (String part : param.split("\\|")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            String[] values = part.split(",");
            if (values.length < 2 || values[0].trim().isEmpty()) {
                throw error("请添加规格的属性");
            }
            out.add(values);
        }
        return out;
    }

    /**
     * Replaces the goods' specifications and their combinations; a combination with the same names as before
     * keeps its price and stock, a new one starts at the goods' price and no stock. Cart rows of dropped
     * combinations go.
     */
    private static void setStands(MallStore st, JsonObject g, List<String[]> stands) {
        int goodId = i(g, "id");
        Map<String, JsonObject> old = new HashMap<>();
        for (JsonObject spec : st.where("goodStandDetails", "goodId", goodId)) {
            old.put(s(spec, "propertyNames"), spec);
        }
        int nextProperty = 0;
        for (JsonObject stand : st.table("goodStands")) {
            for (JsonElement p : stand.getAsJsonArray("goodStandProperties")) {
                nextProperty = Math.max(nextProperty, i(p.getAsJsonObject(), "id"));
            }
        }
        st.table("goodStands").removeIf(x -> i(x, "goodId") == goodId);
        List<String[]> combos = new ArrayList<>();
        combos.add(new String[]{"", ""});
        for (String[] values : stands) {
            JsonObject stand = new JsonObject();
            stand.addProperty("goodId", goodId);
            stand.addProperty("name", values[0].trim());
            st.insert("goodStands", stand);
            JsonArray properties = new JsonArray();
            List<String[]> next = new ArrayList<>();
            for (int k = 1; k < values.length; k++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", ++nextProperty);
                p.addProperty("name", values[k].trim());
                p.addProperty("standId", i(stand, "id"));
                p.addProperty("goodId", goodId);
                properties.add(p);
                for (String[] c : combos) {
                    next.add(new String[]{join(c[0], String.valueOf(nextProperty)), join(c[1], values[k].trim())});
                }
            }
            stand.add("goodStandProperties", properties);
            combos = next;
        }
        List<JsonObject> kept = new ArrayList<>();
        if (!stands.isEmpty()) {
            for (String[] c : combos) {
                JsonObject before = old.remove(c[1]);
                JsonObject spec = before != null ? before : new JsonObject();
                spec.addProperty("goodId", goodId);
                spec.addProperty("propertyIds", c[0]);
                spec.addProperty("propertyNames", c[1]);
                if (before == null) {
                    spec.addProperty("price", d(g, "nowPrice"));
                    spec.addProperty("credits", 0);
                    spec.addProperty("store", 0);
                    spec.addProperty("status", 1);
                    spec.addProperty("useVoucher", 0);
                    spec.addProperty("icon", s(g, "icon"));
                }
                kept.add(spec);
            }
        }
        Set<Integer> dropped = new HashSet<>();
        for (JsonObject spec : old.values()) {
            dropped.add(i(spec, "id"));
        }
        st.table("goodStandDetails").removeIf(x -> dropped.contains(i(x, "id")));
        st.table("carts").removeIf(c -> dropped.contains(i(c, "standardDetailId")));
        for (JsonObject spec : kept) {
            if (i(spec, "id") == 0) {
                st.insert("goodStandDetails", spec);
            }
        }
    }

    private static String join(String head, String tail) {
        return head.isEmpty() ? tail : head + "," + tail;
    }

    /** Money as a plain number: 12.5, 0. */
    private static String plain(double v) {
        return new BigDecimal(String.valueOf(money(v))).stripTrailingZeros().toPlainString();
    }
}
