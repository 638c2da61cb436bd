/*
 * Shows one shop's home page: a header with logo, name, a collapsible description, category chips
 * and a favourite toggle, above a tabbed pager of goods, reviews and coupons for the shop id taken
 * from the intent. onInitView starts the requests through UserApi.postMethod with the inherited
 * handler. Results come back to handleMsg, keyed by the request code in arg1, which updates fields
 * and views. shopBean is filled by the shop response (5013) and is read by the collect and share
 * clicks. The share fields are filled by the parameter response (5000), so sharing works only
 * after both have arrived, in either order.
 */
package com.callalio.mall.ui.store;

import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.goods.fragment.GoodsListFragment;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.popwindow.ShareDialogFragment;
import com.callalio.mall.ui.store.adapter.ShopClassifyListAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.ui.store.fragment.ShopCouponListFragment;
import com.callalio.mall.ui.store.fragment.ShopEvaluateListFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.SearchSpaceItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.briretia.base.control.Glides;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.decoration.SpecLayoutManager;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ShopHomePageActivity extends BaseActivity {
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.shop_logo_icon)
    ImageView shopLogoIcon;
    @BindView(R.id.good_top_view)
    LinearLayout goodTopView;
    @BindView(R.id.shop_back_btn)
    RelativeLayout shopBackBtn;
    @BindView(R.id.shop_details_name)
    TextView shopDetailsName;
    @BindView(R.id.shop_search_btn)
    LinearLayout shopSearchBtn;
    @BindView(R.id.shop_share_btn)
    LinearLayout shopShareBtn;
    @BindView(R.id.shop_collect_btn)
    LinearLayout shopCollectBtn;
    @BindView(R.id.shop_collect_tv)
    TextView shopCollectTv;
    @BindView(R.id.shop_collect_img)
    ImageView shopCollectImg;


    @BindView(R.id.shop_details_image)
    ImageView shopDetailsImage;

    @BindView(R.id.shop_details_btn)
    LinearLayout shopDetailsBtn;
    @BindView(R.id.shop_classify_btn)
    RelativeLayout shopClassifyBtn;

    @BindView(R.id.shop_details_desc_lay)
    LinearLayout shopDetailsDescLay;
    @BindView(R.id.shop_details_desc_content)
    TextView shopDetailsDescContent;
    @BindView(R.id.shop_details_desc_look_btn)
    LinearLayout shopDetailsDescLookBtn;
    @BindView(R.id.shop_details_desc_look_icon)
    ImageView shopDetailsDescLookIcon;
    @BindView(R.id.shop_details_desc_look_title)
    TextView shopDetailsDescLookTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Null until the 5013 response is parsed. The share and collect clicks check for null, but
     * setCollectView and the 5016/5017 success cases read it without a check.
     */
    private ShopBean shopBean;
    /**
     * Fixed at 0, so the pager always opens on the first tab, the goods list.
     */
    private final int currentTabIndex = 0;
    /**
     * The position of each title must match the order in which setFragmentView adds the fragments,
     * because getPageTitle and getItem use the same index.
     */
    private final String[] mTitles = {"商品", "评价", "优惠券"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private ShopClassifyListAdapter mRecyclerAdapter;
    private int itemId;
    /**
     * The same list instance is handed to the classify adapter, so setDataView clears and refills
     * it in place and then calls notifyDataSetChanged instead of building a new adapter.
     */
    private final List<String> mList = new ArrayList<>();
    /**
     * shareContent, apkImage and apkUrl come from the 5000 response. apkUrl is set to "" when
     * missing, so the empty check in the share click blocks sharing until a real link arrives.
     */
    private String shareContent;
    private String apkImage;
    private String apkUrl;
    /**
     * True while the description is expanded. The look button toggles it, and the layout listener
     * reads it so it does not collapse text the user has opened.
     */
    private boolean isLookAll = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_home_page_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // On failure, the spinner is hidden and any message the server sent is shown.
            case HandlerCode.FAIL:
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                final int type = msg.arg1;
                break;
            case HandlerCode.SUCCESS:
                // On success, msg.obj holds the parsed response and arg1 holds the request code
                // that was passed to UserApi.postMethod.
                final NewsResponse response = (NewsResponse) msg.obj;
                final int requestCode = msg.arg1;
                switch (requestCode) {
                    case 5013:
                        // The parse can give null. setDataView handles that by hiding the spinner
                        // and returning.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setDataView();
                        break;
                    case 5016:
                        hideProgress();
                        // The local flag changes only after the server confirms, so the button
                        // shows the state the server accepted.
                        shopBean.setIsCollect(1);
                        setCollectView();
                        ToastUtil.show("收藏成功！", mContext);
                        break;
                    case 5017:
                        hideProgress();
                        shopBean.setIsCollect(0);
                        setCollectView();
                        ToastUtil.show("收藏已取消！", mContext);
                        break;
                    case 5000:
                        ParamsBean params = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (null != params) {
                            // If the server sends no text, the share text falls back to a welcome
                            // line built from the app name.
                            shareContent = StringUtil.isNullOrEmpty(params.getApkContent()) ? ("欢迎来到" + getResources().getString(R.string.app_name)) : params.getApkContent();
                            apkImage = params.getApkImg();
                            apkUrl = StringUtil.isNullOrEmpty(params.getApkUrl()) ? "" : params.getApkUrl();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner is hidden by setDataView once the shop response arrives, or by the FAIL
        // case.
        showProgress("");
        // Defaults to 0 when the extra is missing. This id is sent as the shop id in every request
        // here and is passed to all three fragments.
        itemId = getIntent().getIntExtra("itemId", 0);
        collapsingToolbarLayout.setContentScrimResource(R.drawable.shape_shop_back_stroke_bg);
        // When the status-bar font colour can be changed, both spacer views are sized to the
        // status-bar height so the content sits below it. Otherwise they are hidden and
        // StatusBarUtil.setStatusShow is used instead.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            // Changing the height on the existing LayoutParams and then setting them again makes
            // the view request a new layout with that height.
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
            viewStatus.setVisibility(View.VISIBLE);
            viewStatus.getLayoutParams().height = getStatusBarHeight();
            viewStatus.setLayoutParams(viewStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            viewStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow((BaseActivity) mContext);
        }
        mRecyclerView.setLayoutManager(new SpecLayoutManager());
        mRecyclerView.addItemDecoration(new SearchSpaceItemDecoration(mContext));
        mRecyclerAdapter = new ShopClassifyListAdapter(mContext, mList);
        mRecyclerAdapter.setChooseId(1);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        // These requests do not wait for each other, so their responses can reach handleMsg in any
        // order.
        getParam();
        getShopData();
        getShopVisitor();
        setFragmentView();
    }

    private void getShopVisitor() {
        // Only logged-in users are recorded as visitors. handleMsg has no case for request code
        // 5092, so its success result is ignored.
        if (!UserUtil.isLogin()) {
            return;
        }
        final HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", itemId);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5092, 5092, params, Urls.VISITORUPDATE, (BaseActivity) mContext);
    }

    private void setDataView() {
        // The list is cleared first so that a repeated load does not append the categories a
        // second time.
        mList.clear();
        if (null == shopBean) {
            hideProgress();
            return;
        }
        Glides.getInstance().load(mContext, shopBean.getIcon(), shopLogoIcon, R.drawable.default_1_1);
        shopDetailsName.setText(StringUtil.isNullOrEmpty(shopBean.getName()) ? "" : shopBean.getName());
        shopDetailsDescContent.setText(StringUtil.isNullOrEmpty(shopBean.getDescr()) ? "" : shopBean.getDescr());
        setCollectView();
        if (!StringUtil.isNullOrEmpty(shopBean.getDescr())) {
            // The view's width is known only after layout, so the one-line check runs in a global
            // layout listener.
            shopDetailsDescContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs once: the setText and setMaxLines below ask for another layout pass,
                    // which would call it again without end. The one-line collapse is applied
                    // only while isLookAll is false.
                    shopDetailsDescContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final TextPaint paint = shopDetailsDescContent.getPaint();
                    paint.setTextSize(shopDetailsDescContent.getTextSize());
                    // measureText gives the description's width on a single line. For example, 900
                    // px of text in a 600 px wide view is cut to one line with an ellipsis and the
                    // look button is shown, while 400 px is shown in full and the button is
                    // hidden.
                    int width = (int) paint.measureText(shopBean.getDescr());
                    shopDetailsDescContent.setText(shopBean.getDescr());
                    if (width > shopDetailsDescContent.getWidth()) {
                        if (!isLookAll) {
                            shopDetailsDescContent.setMaxLines(1);
                            shopDetailsDescContent.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        shopDetailsDescLookBtn.setVisibility(View.VISIBLE);
                    } else {
                        shopDetailsDescContent.setMaxLines(Integer.MAX_VALUE);
                        shopDetailsDescContent.setEllipsize(null);
                        shopDetailsDescLookBtn.setVisibility(View.GONE);
                    }
                }
            });
            shopDetailsDescLay.setVisibility(View.VISIBLE);
        } else {
            shopDetailsDescLay.setVisibility(View.GONE);
        }
        if (!StringUtil.isNullOrEmpty(shopBean.getCategoryNames())) {
            // categoryNames is comma-separated, so "a,b,c" gives three chips. split drops trailing
            // empty strings, so "a,b," gives two.
            String[] array = shopBean.getCategoryNames().split(",");
            mList.addAll(Arrays.asList(array));
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // mList is final and never null, so only its size decides whether the category row is
        // shown.
        if (null != mList && mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        hideProgress();
    }

    private void setCollectView() {
        // Only 0 and 1 change the button. Any other value leaves its text and icon as they were.
        switch (shopBean.getIsCollect()) {
            case 0:
                shopCollectTv.setText("收藏");
                shopCollectImg.setBackgroundResource(R.drawable.shop_collect_icon);
                break;
            case 1:
                shopCollectTv.setText("已收藏");
                shopCollectImg.setBackgroundResource(R.drawable.collect_sel_icon);
                break;
            default:
                break;
        }
    }

    private void setFragmentView() {
        // The same shop id goes to each tab's fragment, in the order that mTitles expects.
        mFragments.add(GoodsListFragment.newInstance("", itemId, 4, 0));
        mFragments.add(ShopEvaluateListFragment.newInstance(itemId));
        mFragments.add(ShopCouponListFragment.newInstance(itemId));
        final MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        // The limit equals the fragment count (3), so all three tabs stay alive and switching tabs
        // does not recreate them or reload their data.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setCurrentItem(currentTabIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            StatusBarUtil.setStatusBarDarkMode(this);
        }
        // Views are bound after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_back_btn, R.id.shop_search_btn, R.id.shop_share_btn, R.id.shop_details_btn, R.id.shop_classify_btn, R.id.shop_collect_btn, R.id.shop_details_desc_look_btn})
    public void onViewClicked(View view) {
        HashMap<String, Object> params;
        switch (view.getId()) {
            case R.id.shop_search_btn:
                params = new HashMap<>();
                params.put("jumpType", 1);
                params.put("shopId", itemId);
                // Opens search with jumpType 1 and this shop's id.
                UiManager.switcher(mContext, params, SearchActivity.class);
                break;
            case R.id.shop_details_btn:
                params = new HashMap<>();
                params.put("itemId", itemId);
                UiManager.switcher(mContext, params, ShopDetailsActivity.class);
                break;
            case R.id.shop_classify_btn:
                params = new HashMap<>();
                params.put("itemId", itemId);
                UiManager.switcher(mContext, params, ShopClassifyActivity.class);
                break;
            case R.id.shop_share_btn:
                if (null == shopBean) {
                    ToastUtil.show("未获取到店铺信息！", mContext);
                    return;
                }
                // A share needs both the shop data and a non-empty link from the 5000 response.
                if (StringUtil.isNullOrEmpty(apkUrl)) {
                    ToastUtil.show("未获取到分享链接！", mContext);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.app_name));
                // The shop icon is used as the share image, falling back to the app image from the
                // parameter response.
                bundle.putString("pic", StringUtil.isNullOrEmpty(shopBean.getIcon()) ? apkImage : shopBean.getIcon());
                // For a logged-in user, the invite code is appended as both inviteCode and
                // inviteName. With apkUrl "u" and code "X", the link is
                // "u?inviteCode=X&inviteName=X".
                bundle.putString("url", UserUtil.isLogin() ? (apkUrl + "?inviteCode=" + UserUtil.getUserInvite() + "&inviteName=" + UserUtil.getUserInvite()) : apkUrl);
                // The share text is the shop name, or the parameter text when the name is empty.
                bundle.putString("content", StringUtil.isNullOrEmpty(shopBean.getName()) ? shareContent : shopBean.getName());
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                shareDialogFragment.setArguments(bundle);
                shareDialogFragment.show(getSupportFragmentManager(), "share");
                break;
            case R.id.shop_collect_btn:
                // A guest is sent to the login screen instead of toggling the favourite.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                if (null == shopBean) {
                    ToastUtil.show("未获取到店铺信息", mContext);
                    return;
                }
                // The spinner is hidden by the 5016/5017 success cases or by FAIL.
                showProgress("");
                setShopCollect();
                break;
            case R.id.shop_back_btn:
                hintKbTwo();
                finish();
                break;
            case R.id.shop_details_desc_look_btn:
                // Each tap flips between all lines with no ellipsis and one line ending in an
                // ellipsis, and swaps the icon and label to match.
                isLookAll = !isLookAll;
                shopDetailsDescContent.setMaxLines(isLookAll ? Integer.MAX_VALUE : 1);
                shopDetailsDescContent.setEllipsize(isLookAll ? null : TextUtils.TruncateAt.END);
                shopDetailsDescLookIcon.setImageResource(isLookAll ? R.drawable.shop_up_icon : R.drawable.shop_down_icon);
                shopDetailsDescLookTitle.setText(isLookAll ? "收起" : "展开");
                break;
            default:
                break;
        }
    }

    private void getShopData() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        if (UserUtil.isLogin()) {
            // userId is added only when a user is logged in.
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    private void setShopCollect() {
        final HashMap<String, Object> params = new HashMap<>();
        // type 3 is sent both ways. A shop already collected (1) is removed through FOCUSDELETE
        // with code 5017, using the records key. Otherwise it is added through FOCUSUPDATE with
        // code 5016, using the focus key.
        params.put("type", 3);
        params.put("userId", UserUtil.getUserId());
        if (shopBean.getIsCollect() == 1) {
            params.put("records", shopBean.getId());
            UserApi.postMethod(handler, mContext, 5017, 5017, params, Urls.FOCUSDELETE, (BaseActivity) mContext);
        } else {
            params.put("focus", shopBean.getId());
            UserApi.postMethod(handler, mContext, 5016, 5016, params, Urls.FOCUSUPDATE, (BaseActivity) mContext);
        }
    }

    private void getParam() {
        // Sends no parameters. The reply fills the share fields under code 5000.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    /**
     * Serves the prebuilt fragments and titles to the pager. mFragments must be filled before this
     * adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * @return 获得标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // position stays below getCount, which is 3, the same as the length of mTitles, so the
            // index stays in range.
            return mTitles[position];
        }

        /**
         * @return 得到个数
         */
        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * @return 得到单个
         */
        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in setFragmentView rather than a new one.
            // FragmentPagerAdapter asks for it only when the fragment manager does not already
            // hold that page.
            return mFragments.get(position);
        }
    }
}
