// Stand-in for the mall's HTTP server (not available to the project): address endpoints of the
// stand-in mall server (the user's delivery addresses, the province/city/area list).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.i;
import static mallserver.MallStore.s;

final class AddressHandlers {
    /** The AddressBean fields ADDRESSALTER takes from the request. */
    private static final String[] FIELDS = {"name", "phone", "address", "detailAddress", "provinceName", "cityName", "areaName"};

    static void register(MallServer s) {
        MallStore st = s.store;

        // ADDRESSLIST: pageIndex, pageSize, optional cityName / areaName (only addresses there);
        // the default first, then the newest
        s.route("/app/appUserAddress/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.where("addresses", "userId", i(r.user(), "userId"))) {
                if ((!r.has("cityName") || r.str("cityName").equals(s(a, "cityName")))
                        && (!r.has("areaName") || r.str("areaName").equals(s(a, "areaName")))) {
                    out.add(0, a);
                }
            }
            out.sort((x, y) -> i(y, "isDef") - i(x, "isDef"));
            return page(r, out);
        });

        // ADDRESSALTER: id (edits the user's address; none adds one), name, phone, address,
        // detailAddress, provinceName, cityName, areaName (a field left out keeps its value), isDef
        // (1 makes it the only default)
        s.route("/app/appUserAddress/update/json", r -> {
            int userId = i(r.user(), "userId");
            JsonObject a;
            if (r.num("id", 0) > 0) {
                a = own(st, r, userId);
            } else {
                a = new JsonObject();
                a.addProperty("userId", userId);
                a.addProperty("isDef", 0);
            }
            r.need("name", "请输入收货人姓名");
            if (!r.need("phone", "请输入收货人手机号").matches("1\\d{10}")) {
                throw error("请输入正确的手机号码");
            }
            for (String f : FIELDS) {
                if (r.has(f)) {
                    a.addProperty(f, r.str(f));
                }
            }
            if (r.has("isDef")) {
                a.addProperty("isDef", r.num("isDef", 0) == 1 ? 1 : 0);
            }
            if (i(a, "id") == 0) {
                st.insert("addresses", a);
            }
            if (i(a, "isDef") == 1) {
                for (JsonObject other : st.where("addresses", "userId", userId)) {
                    if (other != a) {
                        other.addProperty("isDef", 0);
                    }
                }
            }
            return ok(a, "保存成功");
        });

        // ADDRESSDEL: id of one of the user's addresses
        s.route("/app/appUserAddress/delete/json", r -> {
            JsonObject a = own(st, r, i(r.user(), "userId"));
            st.table("addresses").remove(a);
            return ok(null, "删除成功");
        });

        // AREALIST: level (1 provinces, 2 cities, 3 areas), optional fatherId; rows are CityBean
        s.route("/app/city/getAreaAdmin/json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.table("cities")) {
                if ((!r.has("level") || r.num("level", 0) == i(c, "level"))
                        && (!r.has("fatherId") || r.num("fatherId", 0) == i(c, "fatherId"))) {
                    out.add(c);
                }
            }
            return ok(out);
        });
    }

    /** The user's address named by the request's id, or an error answer. */
    private static JsonObject own(MallStore st, MallServer.Req r, int userId) {
        JsonObject a = st.find("addresses", r.num("id", 0));
        if (a == null || i(a, "userId") != userId) {
            throw error("收货地址不存在");
        }
        return a;
    }
}
