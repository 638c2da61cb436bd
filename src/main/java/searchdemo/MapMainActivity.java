/*
 * Lets the user pick a place from a list. onInitView builds the screen and starts location; a
 * successful AmapLocationEvent stores the position and city and searches within 1000 metres of it.
 * A keyword search reuses that city and position when they are known. Both searches report to
 * onPoiSearched, which replaces the list. A tap posts a ChooseAddrEvent with that item, hides the
 * keyboard and closes the screen.
 */
package searchdemo;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.utils.HandlerCode;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import searchdemo.map.AmapLocationEvent;
import searchdemo.map.AmapLocationUtil;

/**
 * 选择收货地址：先定位并列出附近地点，也可按关键词搜索（高德 POI 搜索）；
 * 点选一条后以 ChooseAddrEvent 发回 AddressAddActivity 并关闭。
 */
public class MapMainActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private EditText mapSearchEt;
    /**
     * Filled in place before the adapter is notified; item clicks index into it, so it must match
     * the rows on screen.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    private SearchResultDataNewAdapter mRecyclerAdapter;
    /**
     * Stays null until a location succeeds, so keyword searches then skip distance ordering.
     */
    private LatLonPoint myPoint;
    /**
     * Stays empty until a located city is known, and it scopes every query.
     */
    private String city = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.map_main_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ExplainActivity.initTitle(this, (MyTitleView) findViewById(R.id.top_title), "选择地址");
        mapSearchEt = findViewById(R.id.map_search_et);
        findViewById(R.id.map_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword();
            }
        });
        mapSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword();
                    return true;
                }
                return false;
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new SearchResultDataNewAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EventBus.getDefault().post(new ChooseAddrEvent(mList.get(position)));
                hintKbTwo();
                finish();
            }
        });
        // Stays visible until the location event arrives; onEvent hides it in both branches.
        showProgress("");
        // The same getInstance(0) call in onDestroy stops this service.
        AmapLocationUtil.getInstance(0).startLocalService();
    }

    /**
     * 定位结果：4019 成功，搜索附近地点；4020 失败，只能按关键词搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AmapLocationEvent event) {
        hideProgress();
        // Needs both the success type and non-null data; otherwise the user is asked to search by
        // keyword.
        if (event.getType() == HandlerCode.LOCATION_SUCCESS && event.getData() != null) {
            AMapLocation location = event.getData();
            myPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            city = StringUtil.isNullOrEmpty(location.getCity()) ? "" : location.getCity();
            // The adapter gets the user's position before any result arrives.
            mRecyclerAdapter.setLatLng1(new LatLng(location.getLatitude(), location.getLongitude()));
            // No keyword and no type, limited to 1000 metres around the fix and to the first page
            // of 30 results.
            PoiSearch.Query query = new PoiSearch.Query("", "", city);
            query.setPageSize(30);
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            poiSearch.setBound(new PoiSearch.SearchBound(myPoint, 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            showMessage("定位失败，请输入地址搜索");
        }
    }

    private void searchKeyword() {
        String keyword = mapSearchEt.getText().toString().trim();
        // Whitespace is trimmed first, so blank input shows a message and starts no search.
        if (StringUtil.isNullOrEmpty(keyword)) {
            showMessage("请输入地址");
            return;
        }
        hintKbTwo();
        showProgress("");
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(30);
        if (myPoint != null) {
            // 按离当前位置由近到远排列
            query.setLocation(myPoint);
            query.setDistanceSort(true);
        }
        // Unlike the nearby search, this one has no area bound.
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        hideProgress();
        // Cleared before the result is checked, so a failed search also empties the old rows; when
        // two searches overlap, the last one to report wins.
        mList.clear();
        // 1000 为高德搜索成功
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            mList.addAll(poiResult.getPois());
        }
        mRecyclerAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            showMessage("未找到相关地址");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    protected void onDestroy() {
        // Stops the location started in onInitView.
        AmapLocationUtil.getInstance(0).stopLocalService();
        super.onDestroy();
    }
}
