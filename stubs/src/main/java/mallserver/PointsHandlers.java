// Stand-in for the mall's HTTP server (not available to the project): points and shop endpoints of the
// stand-in mall server (points ranking, shop list, shop coupons, shop evaluations, paying in a shop).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.copy;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class PointsHandlers {
    /** RANK_LIST types: 1 today, 2 the last 30 days, 3 all time. */
    static final int RANK_TODAY = 1, RANK_MONTH = 2;

    static void register(MallServer s) {
        MallStore st = s.store;

        // RANK_LIST: pageIndex, type, areaId; users by the credits they gained (creditsRecords with
        // incomeType 1) in the type's period, most first
        s.route("/app/userInfo/rankList/json", r -> {
            int type = r.num("type", 1);
            String from = type == RANK_TODAY ? now().substring(0, 10)
                    : type == RANK_MONTH ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000))
                    : "";
            Map<Integer, Double> gained = new LinkedHashMap<>();
            for (JsonObject h : st.table("creditsRecords")) {
                if (i(h, "incomeType") == 1 && d(h, "credits") > 0 && String.valueOf(s(h, "createTime")).compareTo(from) >= 0) {
                    gained.merge(i(h, "userId"), d(h, "credits"), Double::sum);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Double> e : gained.entrySet()) {
                JsonObject u = st.find("users", e.getKey());
                if (u == null || (r.num("areaId", 0) > 0 && i(u, "areaId") != r.num("areaId", 0))) {
                    continue;
                }
                JsonObject b = new JsonObject();
                b.addProperty("userId", i(u, "userId"));
                b.addProperty("nickName", s(u, "nickName"));
                b.addProperty("header", s(u, "header"));
                b.addProperty("gainCredits", plain(e.getValue()));
                b.addProperty("sortCredits", e.getValue());
                out.add(b);
            }
            out.sort((a, b) -> Double.compare(d(b, "sortCredits"), d(a, "sortCredits")));
            for (JsonObject b : out) {
                b.remove("sortCredits");
            }
            return page(r, out);
        });

        // SHOPLIST: pageIndex, pageSize, userLon, userLat, categoryId (shopCategories), name; open shops,
        // nearest first, distance in metres
        s.route("/app/shop/list/json", r -> {
            JsonObject u = r.optUser();
            JsonObject category = r.num("categoryId", 0) > 0 ? st.find("shopCategories", r.num("categoryId", 0)) : null;
            if (r.num("categoryId", 0) > 0 && category == null) {
                throw error("经营类别不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : st.table("shops")) {
                if (i(shop, "status") != 2
                        || (category != null && !("," + s(shop, "categoryNames") + ",").contains("," + s(category, "name") + ","))
                        || (r.has("name") && !String.valueOf(s(shop, "name")).contains(r.str("name")))) {
                    continue;
                }
                JsonObject b = ShopHandlers.shopBean(st, shop, u);
                b.addProperty("distance", Math.round(distance(r.dbl("userLat", 0), r.dbl("userLon", 0),
                        d(shop, "latitude"), d(shop, "longitude"))));
                out.add(b);
            }
            out.sort((a, b) -> Double.compare(d(a, "distance"), d(b, "distance")));
            return page(r, out);
        });

        // SHOPCARD: pageIndex, pageSize, shopId, userId; the shop's coupons that can be taken, isTake 1
        // when the signed-in user holds one
        s.route("/app/coupon/shopCards/json", r -> {
            JsonObject u = r.optUser();
            JsonObject shop = st.find("shops", r.num("shopId", 0));
            if (shop == null) {
                throw error("店铺不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : ShopHandlers.liveCoupons(st, i(shop, "id"))) {
                JsonObject b = copy(c);
                b.addProperty("shopName", s(shop, "name"));
                b.addProperty("surplusNum", String.valueOf(Math.max(0, i(c, "limitNum") - i(c, "takeNum"))));
                int take = 0;
                if (u != null) {
                    for (JsonObject uc : st.where("userCoupons", "userId", i(u, "userId"))) {
                        if (i(uc, "couponId") == i(c, "id")) {
                            take = 1;
                        }
                    }
                }
                b.addProperty("isTake", take);
                out.add(b);
            }
            return page(r, out);
        });

        // SHOPCOMMENT: shopId, orderId, content, images (joined by ","), userId; one evaluation an order,
        // listed with the shop's evaluations
        s.route("/app/goodComment/shopComment/json", r -> {
            JsonObject u = r.user();
            JsonObject shop = st.find("shops", r.num("shopId", 0));
            if (shop == null) {
                throw error("店铺不存在");
            }
            String content = r.need("content", "请输入评价内容");
            JsonObject order = st.find("orders", r.num("orderId", 0));
            if (order == null || i(order, "userId") != i(u, "userId") || i(order, "shopId") != i(shop, "id")
                    || i(order, "status") != 5) {
                throw error("只能评价已完成的本店订单");
            }
            for (JsonObject e : st.where("evaluations", "orderId", i(order, "id"))) {
                if (i(e, "shopId") == i(shop, "id") && i(e, "goodId") == 0) {
                    throw error("该订单已评价");
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("userId", i(u, "userId"));
            e.addProperty("userName", s(u, "nickName"));
            e.addProperty("userHeader", s(u, "header"));
            e.addProperty("shopId", i(shop, "id"));
            e.addProperty("orderId", i(order, "id"));
            e.addProperty("goodId", 0);
            e.addProperty("content", content);
            // The evaluation lists split images on ";".
            e.addProperty("images", r.has("images") ? r.str("images").replace(",", ";") : "");
            e.addProperty("createTime", now());
            st.insert("evaluations", e);
            return ok(null, "评价成功");
        });

        // OFFPRESUBMIT: userId, shopId, sum, isUseRedPacket, couponId; the quote for paying the sum in the shop
        s.route("/app/order/offLinePreSubmit/json", r -> ok(offLineQuote(st, r, r.user())));

        // OFFSUBMIT: the same parameters; makes the order (status 1 until paid by its code). An order
        // the coupon and red packet cover in full is paid at once (payType 4).
        s.route("/app/order/offLineSubmit/json", r -> {
            JsonObject u = r.user();
            JsonObject q = offLineQuote(st, r, u);
            JsonObject shop = st.find("shops", i(q, "shopId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", i(u, "userId"));
            o.addProperty("userName", s(u, "nickName"));
            o.addProperty("phone", s(u, "phone"));
            o.addProperty("shopId", i(shop, "id"));
            o.addProperty("shopName", s(shop, "name"));
            o.addProperty("isOffLine", 1);
            o.addProperty("orderType", 1);
            o.addProperty("pickupType", 1);
            o.addProperty("status", 1);
            o.addProperty("sum", d(q, "sum"));
            o.addProperty("couponId", i(q, "couponId"));
            o.addProperty("couponMoney", d(q, "couponMoney"));
            o.addProperty("redPacketMoney", d(q, "redPacketMoney"));
            o.addProperty("payMoney", d(q, "payMoney"));
            o.addProperty("moneyGet", money(d(q, "sum") - d(q, "couponMoney")));
            o.addProperty("totalNum", 0);
            o.addProperty("isDelete", 0);
            o.addProperty("createTime", now());
            o.add("orderGoods", new JsonArray());
            st.insert("orders", o);
            String code = "X" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", i(o, "id"));
            o.addProperty("code", code);
            o.addProperty("unionCode", code);
            if (d(q, "payMoney") <= 0) {
                o.addProperty("payType", 4);
                completeOffLine(st, o);
            }
            JsonObject b = copy(q);
            b.addProperty("id", i(o, "id"));
            b.addProperty("code", code);
            return ok(b, "下单成功");
        });

        // BILLORDERLIST: pageIndex, pageSize, userId; the signed-in user's paid or cancelled shop bills, newest first
        s.route("/app/order/bill/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "userId", i(r.user(), "userId"))) {
                if (i(o, "isOffLine") == 1 && (i(o, "status") == 5 || i(o, "status") == 6)) {
                    out.add(0, o);
                }
            }
            return page(r, out);
        });
    }

    /**
     * The StorePayBean of paying the sum in the shop: couponId is one of the user's unused coupons of
     * the shop (a userCoupons id) that the sum reaches; the red packet pays with the user's credits
     * (one credit a yuan) in shops that take them, up to what is left to pay.
     */
    static JsonObject offLineQuote(MallStore st, MallServer.Req r, JsonObject u) {
        JsonObject shop = st.find("shops", r.num("shopId", 0));
        if (shop == null || i(shop, "status") != 2) {
            throw error("店铺不存在或未营业");
        }
        double sum = money(r.dbl("sum", 0));
        if (sum <= 0) {
            throw error("请输入正确的支付金额");
        }
        JsonArray usable = new JsonArray();
        JsonObject chosen = null;
        String today = now();
        for (JsonObject uc : st.where("userCoupons", "userId", i(u, "userId"))) {
            JsonObject c = st.find("coupons", i(uc, "couponId"));
            if (c == null || i(uc, "status") != 1 || i(c, "shopId") != i(shop, "id")
                    || (s(c, "expireTime") != null && s(c, "expireTime").compareTo(today) < 0) || d(c, "limitMoney") > sum) {
                continue;
            }
            JsonObject b = copy(c);
            b.addProperty("id", i(uc, "id"));
            b.addProperty("couponId", i(c, "id"));
            b.addProperty("shopName", s(shop, "name"));
            b.addProperty("isTake", 1);
            usable.add(b);
            if (i(uc, "id") == r.num("couponId", 0)) {
                chosen = c;
            }
        }
        if (r.num("couponId", 0) > 0 && chosen == null) {
            throw error("该优惠券不可用");
        }
        double couponMoney = chosen == null ? 0 : Math.min(sum, d(chosen, "cutMoney"));
        int useRed = r.num("isUseRedPacket", 0) == 1 && i(shop, "isIntegralDeduction") == 1 ? 1 : 0;
        double redMoney = useRed == 1 ? money(Math.min(d(u, "credits"), sum - couponMoney)) : 0;
        JsonObject q = new JsonObject();
        q.addProperty("id", 0);
        q.addProperty("shopId", i(shop, "id"));
        q.addProperty("sum", sum);
        q.addProperty("couponId", chosen == null ? 0 : r.num("couponId", 0));
        q.addProperty("couponMoney", money(couponMoney));
        q.addProperty("isUseRedPacket", useRed);
        q.addProperty("redPacketMoney", redMoney);
        q.addProperty("payMoney", money(sum - couponMoney - redMoney));
        q.add("userCoupons", usable);
        return q;
    }

    /**
     * Completes a paid shop bill: its coupon is used, its red packet taken from the user's credits
     * (with a credits record), and what the shop gets goes to the shop's balance.
     */
    static void completeOffLine(MallStore st, JsonObject o) {
        JsonObject u = st.find("users", i(o, "userId"));
        JsonObject uc = st.find("userCoupons", i(o, "couponId"));
        if (uc != null) {
            uc.addProperty("status", 2);
            JsonObject c = st.find("coupons", i(uc, "couponId"));
            if (c != null) {
                c.addProperty("useNum", i(c, "useNum") + 1);
            }
        }
        if (d(o, "redPacketMoney") > 0) {
            WalletHandlers.credits(st, u, -d(o, "redPacketMoney"), "到店支付抵扣");
        }
        JsonObject shop = st.find("shops", i(o, "shopId"));
        shop.addProperty("balance", money(d(shop, "balance") + d(o, "moneyGet")));
        o.addProperty("status", 5);
        o.addProperty("payTime", now());
    }

    /** Credits as the rank shows them: 12, 3.5. */
    private static String plain(double v) {
        return new BigDecimal(String.valueOf(money(v))).stripTrailingZeros().toPlainString();
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double rad = Math.PI / 180, dLat = (lat2 - lat1) * rad, dLon = (lon2 - lon1) * rad;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
