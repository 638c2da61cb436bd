/*
 * Binds map place-search results to list rows, showing each place's title, its joined
 * region-and-snippet address and its straight-line distance from a reference point. The reference
 * point comes from outside through setLatLng1, and until it is set every row shows the zero-metre
 * placeholder.
 */
package searchdemo;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class SearchResultDataNewAdapter extends MyBaseQuickAdapter<PoiItem, BaseViewHolder> implements Serializable {

    protected Context mContext;
    private List<PoiItem> mList;
    /**
     * Reference position for distances, where null means none are computed. Setting it does not
     * rebind rows, so only rows bound afterwards use it.
     */
    private LatLng latLng1;

    public LatLng getLatLng1() {
        return latLng1;
    }

    public void setLatLng1(LatLng latLng1) {
        this.latLng1 = latLng1;
    }

    public SearchResultDataNewAdapter(Context context, List<PoiItem> data) {
        super(R.layout.map_view_holder_result, data);
        mContext = context;
        mList = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        TextView text_title = helper.getView(R.id.text_title);
        TextView tv_content = helper.getView(R.id.text_title_sub);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        text_title.setText(item.getTitle());
        // The placeholder is written first because row views are reused, so a row bound without a
        // reference point does not keep an earlier row's distance.
        tv_distance.setText("距您0m");
        tv_content.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
        if (latLng1 != null) {
            //计算两点间的距离
            float distance = AMapUtils.calculateLineDistance(latLng1, latLng);
            // Above 1000 metres the value is shown in kilometres, so 2500 m gives 2.5 with a km
            // suffix, while exactly 1000 stays in metres.
            if (distance > 1000) {
                tv_distance.setText("距您" + NumberUtil.moneyNoZero((float) distance / 1000) + "km");
            } else {
                tv_distance.setText("距您" + NumberUtil.moneyNoZero((float) distance) + "m");
            }
        }


    }


}
