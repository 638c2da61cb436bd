// Stand-in for the mall's HTTP server (not available to the project): goods-details endpoints of the
// stand-in mall server (goods and shop details, evaluations, visits, specifications, adding to the cart,
// collecting, taking and exchanging coupons).
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class GoodsDetailsHandlers {
    static void register(MallServer s) {
        MallStore st = s.store;

        // GOODLOOK: id; the goods on sale, with the signed-in user's favourite and cart state
        s.route("/app/good/look/json", r -> {
            JsonObject g = st.find("goods", r.num("id", 0));
            if (!GoodsHandlers.onSale(g)) {
                throw error("商品不存在或已下架");
            }
            return ok(GoodsHandlers.goodsBean(st, g, r.optUser()));
        });

        // SHOPLOOK: id; the shop with its goods count, month sales and the user's favourite state
        s.route("/app/shop/look/json", r -> {
            JsonObject shop = st.find("shops", r.num("id", 0));
            if (shop == null) {
                throw error("店铺不存在");
            }
            return ok(ShopHandlers.shopBean(st, shop, r.optUser()));
        });

        // GOODCOMMENT: goodId or shopId, pageIndex, pageSize; newest first, with the writer's name and head
        // (as stored with the evaluation, else the writer's own)
        s.route("/app/goodComment/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : st.table("evaluations")) {
                if ((r.num("goodId", 0) > 0 && r.num("goodId", 0) == i(e, "goodId"))
                        || (r.num("goodId", 0) <= 0 && r.num("shopId", 0) > 0 && r.num("shopId", 0) == i(e, "shopId"))) {
                    JsonObject b = MallStore.copy(e);
                    JsonObject u = st.find("users", i(e, "userId"));
                    if (s(b, "userName") == null) {
                        b.addProperty("userName", s(u, "nickName"));
                    }
                    if (s(b, "userHeader") == null) {
                        b.addProperty("userHeader", s(u, "header"));
                    }
                    out.add(0, b);
                }
            }
            return page(r, out);
        });

        // VISITORUPDATE: shopId; one visit a day for each user and shop
        s.route("/app/visitor/update/json", r -> {
            JsonObject u = r.user();
            int shopId = r.num("shopId", 0);
            if (st.find("shops", shopId) == null) {
                throw error("店铺不存在");
            }
            String day = now().substring(0, 10);
            for (JsonObject v : st.where("visitors", "shopId", shopId)) {
                if (i(v, "userId") == i(u, "userId") && day.equals(s(v, "createTime").substring(0, 10))) {
                    v.addProperty("createTime", now());
                    return ok(null);
                }
            }
            JsonObject v = new JsonObject();
            v.addProperty("shopId", shopId);
            v.addProperty("userId", i(u, "userId"));
            v.addProperty("createTime", now());
            st.insert("visitors", v);
            return ok(null);
        });

        // GOODSTAND: goodId; the goods' specifications, each with its properties
        s.route("/app/goodstand/list/json", r -> ok(MallStore.array(st.where("goodStands", "goodId", r.num("goodId", 0)))));

        // GOODSTANDDETAIL: goodId, pageIndex, pageSize; each property combination with its price and stock
        s.route("/app/goodStandDetail/list/json", r -> page(r, st.where("goodStandDetails", "goodId", r.num("goodId", 0))));

        // ALTERCART: goodId, standardDetailId, num; adds the count to the user's cart line of that spec
        s.route("/app/cart/update/json", r -> {
            JsonObject u = r.user();
            JsonObject g = st.find("goods", r.num("goodId", 0));
            if (!GoodsHandlers.onSale(g) || i(g, "goodType") != 2) {
                throw error("该商品无法加入购物车");
            }
            int num = r.num("num", 0);
            if (num <= 0) {
                throw error("请选择购买数量");
            }
            List<JsonObject> specs = st.where("goodStandDetails", "goodId", i(g, "id"));
            JsonObject spec = st.find("goodStandDetails", r.num("standardDetailId", 0));
            if (!specs.isEmpty() && (spec == null || i(spec, "goodId") != i(g, "id"))) {
                throw error("请选择商品规格");
            }
            JsonObject line = null;
            for (JsonObject c : st.where("carts", "userId", i(u, "userId"))) {
                if (i(c, "goodId") == i(g, "id") && i(c, "standardDetailId") == i(spec, "id")) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : i(line, "num"));
            if (total > (spec != null ? i(spec, "store") : i(g, "store"))) {
                throw error("所选商品库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("userId", i(u, "userId"));
                line.addProperty("goodId", i(g, "id"));
                line.addProperty("standardDetailId", i(spec, "id"));
                line.addProperty("createTime", now());
                st.insert("carts", line);
            }
            line.addProperty("num", total);
            return ok(null, "成功加入购物车");
        });

        // FOCUSUPDATE: type (2 goods, 3 shops), focus (the goods or shop id)
        s.route("/app/focus/update/json", r -> {
            JsonObject u = r.user();
            int type = r.num("type", 0);
            int id = r.num("focus", 0);
            if (type == 2 ? !GoodsHandlers.onSale(st.find("goods", id)) : type != 3 || st.find("shops", id) == null) {
                throw error(type == 3 ? "店铺不存在" : "商品不存在或已下架");
            }
            for (JsonObject f : st.where("focus", "userId", i(u, "userId"))) {
                if (i(f, "type") == type && i(f, "focusId") == id) {
                    return ok(null, "已收藏");
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", i(u, "userId"));
            f.addProperty("type", type);
            f.addProperty("focusId", id);
            f.addProperty("createTime", now());
            st.insert("focus", f);
            return ok(null, "收藏成功");
        });

        // FOCUSDELETE: type, records (goods or shop ids, comma-separated); removes the user's favourites
        s.route("/app/focus/deleteMore/json", r -> {
            JsonObject u = r.user();
            List<String> ids = Arrays.asList(r.need("records", "请选择要删除的记录").split(","));
            int type = r.num("type", 0);
            int removed = 0;
            for (JsonObject f : st.where("focus", "userId", i(u, "userId"))) {
                if (i(f, "type") == type && ids.contains(String.valueOf(i(f, "focusId")))) {
                    st.table("focus").remove(f);
                    removed++;
                }
            }
            if (removed == 0) {
                throw error("收藏记录不存在");
            }
            return ok(null, "取消成功");
        });

        // COUPONUPDATE: couponId; the user takes a shop's coupon, up to its limit for each person
        s.route("/app/appUserCoupon/update/json", r -> {
            JsonObject u = r.user();
            JsonObject c = st.find("coupons", r.num("couponId", 0));
            if (c == null || !ShopHandlers.liveCoupons(st, i(c, "shopId")).contains(c)) {
                throw error("优惠券已领完或已失效");
            }
            if (i(c, "shopId") <= 0) {
                throw error("平台优惠券请用积分兑换");
            }
            int taken = 0;
            for (JsonObject uc : st.where("userCoupons", "userId", i(u, "userId"))) {
                if (i(uc, "couponId") == i(c, "id")) {
                    taken++;
                }
            }
            if (taken > 0) {
                throw error("您已领取过该优惠券");
            }
            giveCoupon(st, u, c);
            return ok(null, "领取成功");
        });

        // EXCHANGE_COUPON: goodId (coupon goods, goodType 3), payPwd; pays its credits (and price from
        // the balance) and gives the user its coupon
        s.route("/app/order/exchangeCoupon/json", r -> {
            JsonObject u = r.user();
            JsonObject g = st.find("goods", r.num("goodId", 0));
            JsonObject c = st.find("coupons", i(g, "couponId"));
            if (!GoodsHandlers.onSale(g) || i(g, "goodType") != 3 || c == null) {
                throw error("该商品无法兑换");
            }
            if (s(u, "payPwd") == null || s(u, "payPwd").isEmpty()) {
                throw error("请先设置支付密码");
            }
            if (!s(u, "payPwd").equals(r.need("payPwd", "请输入支付密码"))) {
                throw error("支付密码错误");
            }
            if (i(g, "store") <= 0) {
                throw error("库存不足");
            }
            double credits = d(g, "credits");
            double price = d(g, "nowPrice");
            if (d(u, "credits") < credits) {
                throw error("积分不足");
            }
            if (d(u, "balance") < price) {
                throw error("余额不足");
            }
            if (credits > 0) {
                WalletHandlers.credits(st, u, -credits, "兑换" + s(g, "title"));
            }
            if (price > 0) {
                u.addProperty("balance", money(d(u, "balance") - price));
                WalletHandlers.record(st, i(u, "userId"), 1, price, 2, "兑换" + s(g, "title"));
            }
            g.addProperty("store", i(g, "store") - 1);
            g.addProperty("sold", i(g, "sold") + 1);
            giveCoupon(st, u, c);
            return ok(null, "兑换成功");
        });
    }

    private static void giveCoupon(MallStore st, JsonObject u, JsonObject c) {
        JsonObject uc = new JsonObject();
        uc.addProperty("userId", i(u, "userId"));
        uc.addProperty("couponId", i(c, "id"));
        uc.addProperty("status", 1);
        uc.addProperty("createTime", now());
        st.insert("userCoupons", uc);
        c.addProperty("takeNum", i(c, "takeNum") + 1);
    }
}
