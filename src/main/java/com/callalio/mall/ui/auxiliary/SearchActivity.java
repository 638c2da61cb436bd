/*
 * Runs a keyword search whose outcome depends on the jumpType extra: values 3 and 4 open a
 * separate results screen, every other value shows results in a goods list fragment inside this
 * screen. Each search first checks the keyword, then saves it to the per-type history in
 * preferences and reloads the history grid from there, so the list and the stored JSON stay in
 * step. The fragment is created on the first in-screen search and reused after that.
 */
package com.callalio.mall.ui.auxiliary;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.ui.auxiliary.adapter.SearchAdapter;
import com.callalio.mall.ui.goods.fragment.GoodsListFragment;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsSearchSuccessActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderSearchSuccessActivity;
import com.callalio.mall.utils.PreferencesManager;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索：jumpType 0 首页商品、1 分类/店铺商品（可带 shopId）、2 积分商品 —— 结果在本页的商品列表中显示；
 * 3 店铺订单、4 店铺商品 —— 打开对应的搜索结果页。搜索过的关键词按 jumpType 分别记入历史。
 */
public class SearchActivity extends BaseActivity {

    private EditText searchEt;
    private View searchHistoryLay;
    private View searchGoodsFrame;

    /**
     * Read once in onInitView; jumpType picks both the search target and the history key, while
     * shopId is only passed on to the goods list.
     */
    private int jumpType;
    private int shopId;
    private String historyKey;
    private final List<NewsBean> historyList = new ArrayList<>();
    private SearchAdapter searchAdapter;
    private GoodsListFragment goodsListFragment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType = getIntent().getIntExtra("jumpType", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        // Each type keeps its own list, e.g. jumpType 3 stores under searchHistory3.
        historyKey = "searchHistory" + jumpType;
        searchEt = findViewById(R.id.search_et);
        searchHistoryLay = findViewById(R.id.search_history_lay);
        searchGoodsFrame = findViewById(R.id.search_goods_frame);
        findViewById(R.id.search_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                finish();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button, the keyboard search action and history taps all end in search, with
                // typed text trimmed first.
                search(searchEt.getText().toString().trim());
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other editor actions keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        RecyclerView historyRv = findViewById(R.id.search_history_rv);
        historyRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        searchAdapter = new SearchAdapter(mContext, historyList, 1);
        historyRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String title = historyList.get(position).getTitle();
                searchEt.setText(title);
                searchEt.setSelection(searchEt.getText().length());
                // Searching a history word also moves it to the front of the history.
                search(title);
            }
        });
        loadHistory();
    }

    private void search(String keyword) {
        // An empty or all-space entry stops here with a message; nothing is saved or searched.
        if (StringUtil.isNullOrEmpty(keyword)) {
            showMessage("请输入搜索内容");
            return;
        }
        hintKbTwo();
        // Saved before the branch, so keywords sent to the results screens are recorded too.
        saveHistory(keyword);
        Map<String, Object> map = new HashMap<>();
        switch (jumpType) {
            case 3:
                map.put("title", keyword);
                UiManager.switcher(mContext, map, ShopOrderSearchSuccessActivity.class);
                break;
            case 4:
                map.put("title", keyword);
                UiManager.switcher(mContext, map, ShopGoodsSearchSuccessActivity.class);
                break;
            default:
                searchHistoryLay.setVisibility(View.GONE);
                searchGoodsFrame.setVisibility(View.VISIBLE);
                // Only the first in-screen search adds a fragment; later ones pass the new keyword
                // to it, so repeated searches never stack fragments.
                if (goodsListFragment == null) {
                    goodsListFragment = GoodsListFragment.newInstance(keyword, shopId, jumpType, 0);
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.search_goods_frame, goodsListFragment)
                            .commit();
                } else {
                    goodsListFragment.setSearchTitle(keyword);
                }
                break;
        }
    }

    private void loadHistory() {
        historyList.clear();
        // Reads the stored JSON for this type into NewsBean rows and refreshes the grid.
        historyList.addAll(GsonUtil.GsonToList(PreferencesManager.getInstance().getString(historyKey, ""), NewsBean.class));
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 最新的关键词排在最前，去重，最多留 10 条
     */
    private void saveHistory(String keyword) {
        // Example: stored [a, b, c] and keyword b give [b, a, c]. The new word goes first, then
        // older words are copied in order, skipping equal ones, until 10 entries exist; with 10
        // stored words and a new one, the oldest is dropped.
        JsonArray array = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("title", keyword);
        array.add(first);
        for (NewsBean bean : historyList) {
            if (array.size() >= 10) break;
            if (!keyword.equals(bean.getTitle())) {
                JsonObject item = new JsonObject();
                item.addProperty("title", bean.getTitle());
                array.add(item);
            }
        }
        // Written as an array of objects with a title field, the form loadHistory reads back; the
        // reload then replaces historyList from storage.
        PreferencesManager.getInstance().putString(historyKey, array.toString());
        loadHistory();
    }
}
