// Stand-in for the mall's HTTP server (not available to the project): opening a shop and the merchant's
// real-name details (shop categories, the shop application, the real-name application) of the stand-in mall server.
package mallserver;

import com.google.gson.JsonObject;

import java.util.List;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallStore.i;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class ShopEnterHandlers {
    /** Shop status: 1 waiting for the mall's review, 2 open, 3 refused (the application may be sent again). */
    static final int SHOP_PENDING = 1, SHOP_OPEN = 2, SHOP_REFUSED = 3;
    /** User realStatus: 2 waiting for review, 3 verified, 4 refused. */
    static final int REAL_PENDING = 2, REAL_VERIFIED = 3;

    static void register(MallServer s) {
        MallStore st = s.store;

        // SHOPCATEGORY: the trades a shop may apply under (ClassifyBean rows)
        s.route("/app/shopCategory/list/json", r -> ok(MallStore.array(st.table("shopCategories"))));

        // SHOPENTER: type (1 ordinary, 2 exclusive), icon, name, companyName, personName, idCardFront, idCardBack,
        // businessLicenseNum, businessLicenseImage, tradeName, provinceId, cityId, areaId, province, city, area,
        // address, optional otherLicenseImage, phone; the application waits for the mall's review; data is the shop id
        s.route("/app/shop/shopEnter/json", r -> {
            JsonObject u = r.user();
            List<JsonObject> own = st.where("shops", "userId", i(u, "userId"));
            JsonObject shop = own.isEmpty() ? null : own.get(0);
            if (shop != null && i(shop, "status") == SHOP_PENDING) {
                throw error("入驻申请审核中，请耐心等待");
            }
            if (shop != null && i(shop, "status") == SHOP_OPEN) {
                throw error("您已入驻，无需再次申请");
            }
            int type = r.num("type", 1);
            if (type != 1 && type != 2) {
                throw error("请选择店铺类型");
            }
            JsonObject a = new JsonObject();
            a.addProperty("icon", r.need("icon", "请上传店铺头像"));
            a.addProperty("name", r.need("name", "请输入店铺名"));
            a.addProperty("companyName", r.need("companyName", "请输入公司名称"));
            a.addProperty("personName", r.need("personName", "请输入法人姓名"));
            a.addProperty("idCardFront", r.need("idCardFront", "请上传法人身份证正面照"));
            a.addProperty("idCardBack", r.need("idCardBack", "请上传法人身份证反面照"));
            a.addProperty("businessLicenseNum", r.need("businessLicenseNum", "请输入营业执照号"));
            a.addProperty("businessLicenseImage", r.need("businessLicenseImage", "请上传营业执照照片"));
            String trade = r.need("tradeName", "请选择所属行业");
            if (st.where("shopCategories", "name", trade).isEmpty()) {
                throw error("请选择所属行业");
            }
            if (st.find("cities", r.num("provinceId", 0)) == null) {
                throw error("请选择所在地区");
            }
            String phone = r.has("phone") ? r.str("phone") : s(u, "phone");
            String deposit = s(st.params, type == 2 ? "specialDepositMoney" : "normalDepositMoney");
            a.addProperty("categoryNames", trade);
            a.addProperty("tradeName", trade);
            a.addProperty("type", type);
            a.addProperty("provinceId", r.num("provinceId", 0));
            a.addProperty("cityId", r.num("cityId", 0));
            a.addProperty("areaId", r.num("areaId", 0));
            a.addProperty("province", r.str("province"));
            a.addProperty("city", r.str("city"));
            a.addProperty("area", r.str("area"));
            a.addProperty("address", r.need("address", "请输入详细地址"));
            a.addProperty("otherLicenseImage", r.has("otherLicenseImage") ? r.str("otherLicenseImage") : "");
            a.addProperty("phone", phone);
            a.addProperty("status", SHOP_PENDING);
            a.addProperty("failReason", "");
            a.addProperty("createTime", now());
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("userId", i(u, "userId"));
                shop.addProperty("customerServicePhone", phone);
                shop.addProperty("descr", "");
                shop.addProperty("briefIntroduction", "");
                shop.addProperty("balance", 0.0);
                shop.addProperty("depositMoney", deposit == null ? 0 : Double.parseDouble(deposit));
                shop.addProperty("lowerDepositMoney", deposit == null ? 0 : Double.parseDouble(deposit));
                shop.addProperty("isPayDeposit", 0);
                shop.addProperty("isExpress", 1);
                shop.addProperty("isPickUp", 0);
                shop.addProperty("isIntegralDeduction", 0);
                shop.addProperty("freight", 0);
                shop.addProperty("freightLimit", 0.0);
                st.insert("shops", shop);
            }
            for (String k : a.keySet()) {
                shop.add(k, a.get(k));
            }
            return ok(String.valueOf(i(shop, "id")), "申请已提交");
        });

        // APPLY_REAL: nickName, contactName, contactPhone, provinceId/Name, cityId/Name, areaId/Name, detailAddress,
        // businessLicense, doorPhoto, creditCode; the review (mall staff) stays pending
        s.route("/app/userInfo/realApply/json", r -> {
            JsonObject u = r.user();
            if (i(u, "realStatus") == REAL_VERIFIED) {
                throw error("您已完成认证");
            }
            if (i(u, "realStatus") == REAL_PENDING) {
                throw error("认证资料审核中，请耐心等待");
            }
            String nickName = r.need("nickName", "请输入店铺名称");
            String contactPhone = r.need("contactPhone", "请输入联系电话");
            if (!contactPhone.matches("1\\d{10}")) {
                throw error("请输入正确的手机号");
            }
            String contactName = r.need("contactName", "请输入联系人");
            if (st.find("cities", r.num("provinceId", 0)) == null) {
                throw error("请选择店铺地址");
            }
            String detail = r.need("detailAddress", "请输入详细地址");
            String license = r.need("businessLicense", "请上传营业执照");
            String door = r.need("doorPhoto", "请上传门头照片");
            u.addProperty("nickName", nickName);
            u.addProperty("contactName", contactName);
            u.addProperty("contactPhone", contactPhone);
            u.addProperty("provinceId", r.num("provinceId", 0));
            u.addProperty("provinceName", r.str("provinceName"));
            u.addProperty("cityId", r.num("cityId", 0));
            u.addProperty("cityName", r.str("cityName"));
            u.addProperty("areaId", r.num("areaId", 0));
            u.addProperty("areaName", r.str("areaName"));
            u.addProperty("detailAddress", detail);
            u.addProperty("businessLicense", license);
            u.addProperty("doorPhoto", door);
            u.addProperty("creditCode", r.str("creditCode"));
            u.addProperty("realStatus", REAL_PENDING);
            u.addProperty("failReason", "");
            return ok(null, "提交成功，请等待审核");
        });
    }
}
