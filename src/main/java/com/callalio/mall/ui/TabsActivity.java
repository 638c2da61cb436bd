/*
 * Hosts the app's five main tabs as fragments in one frame and keeps the bottom bar highlight in
 * step with the visible fragment. currentTabIndex is shared by OnTabSelected and choosePosition:
 * the first hides and shows fragments, the second moves the selected state in the parallel mTabs
 * and tTabs arrays. Network calls go through UserApi.postMethod with this activity's handler.
 * handleMsg then dispatches on msg.arg1, which holds the same numbers: 5080 lists red packets,
 * 5081 receives them, 5087 fetches version info. EventBus events can switch tabs or re-initialise
 * JPush after login.
 */
package com.callalio.mall.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.LoginEvent;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.VersionInfoBean;
import com.callalio.mall.ui.fragment.ClassifyFragment;
import com.callalio.mall.ui.fragment.HomeFragment;
import com.callalio.mall.ui.fragment.MineFragment;
import com.callalio.mall.ui.fragment.OffBuyGoodFragment;
import com.callalio.mall.ui.fragment.ShoppingCartFragment;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.envelope.bean.RedEnvelopeBean;
import com.callalio.mall.ui.popwindow.RedPacketReceiveDialog;
import com.callalio.mall.ui.popwindow.RedPacketReceiveSuccessDialog;
import com.callalio.mall.ui.popwindow.UpgradeDialogFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * app主框架
 */
public class TabsActivity extends BaseActivity {


    @BindView(R.id.tabs_frame)
    FrameLayout tabsFrame;
    @BindView(R.id.bottom_tv)
    ImageView bottomTv;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rb_one_btn)
    LinearLayout rbOneBtn;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.rb_two_btn)
    LinearLayout rbTwoBtn;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_three_num)
    TextView tvThreeNum;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rb_three_btn)
    LinearLayout rbThreeBtn;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.rb_four_btn)
    LinearLayout rbFourBtn;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.rb_five_btn)
    LinearLayout rbFiveBtn;

    private HomeFragment homeFragment;
    private ClassifyFragment classifyFragment;
    private OffBuyGoodFragment goodFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    /**
     * Order fixes the tab indices: 0 home, 1 classify, 2 goodFragment, 3 shopping cart, 4 mine,
     * matching the button indices used in onViewClicked.
     */
    private ArrayList<Fragment> mFragments;

    /*当前Fragement下标位置 */
    private int currentTabIndex = 0;

    /**
     * Parallel to tTabs and indexed 0 to 4 like mFragments; filled by initialView, which must run
     * before any choosePosition call.
     */
    private ImageView[] mTabs;
    private TextView[] tTabs;
    private UpgradeDialogFragment appUpgradeDialogFragment;
    private boolean isClose = false;
    /**
     * Cleared when the user cancels the optional upgrade dialog, so later version responses in
     * this activity no longer show it; the forced upgrade ignores it.
     */
    private boolean isGet = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what tells success from failure; on success msg.arg1 says which request the
        // NewsResponse belongs to.
        switch (msg.what) {
            //请求成功
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    //领取全部红包列表
                    case 5080:
                        // The dialog appears only for a non-empty list; a null or empty parse
                        // result does nothing.
                        List<RedEnvelopeBean> redEnvelopeBeanList = GsonUtil.GsonToList(response.getData(), RedEnvelopeBean.class);
                        if (redEnvelopeBeanList != null && redEnvelopeBeanList.size() > 0) {
                            RedPacketReceiveDialog envelopeReceiveDialog = new RedPacketReceiveDialog(mContext, 0);
                            envelopeReceiveDialog.setOnOperationConfirmListen(new RedPacketReceiveDialog.OnOperationConfirmListen() {
                                @Override
                                public void setOperationConfirm() {
                                    // The progress shown here is hidden by the 5081 success case
                                    // or by the FAIL case.
                                    showProgress("");
                                    setReceiveEnvelope();

                                }
                            });
                            envelopeReceiveDialog.setOnOperationCancelListen(new RedPacketReceiveDialog.OnOperationCancelListen() {
                                @Override
                                public void setOperationCancel() {
                                    isClose = true;
                                }
                            });
                            new XPopup.Builder(mContext)
                                    .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                    .asCustom(envelopeReceiveDialog)
                                    .show();
                        }
                        break;
                    //领取红包
                    case 5081:
                        hideProgress();
                        // The raw data string from the response is passed straight to the success
                        // dialog.
                        RedPacketReceiveSuccessDialog redPacketReceiveSuccessDialog = new RedPacketReceiveSuccessDialog(mContext, response.getData());
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false) // 是否移动到软键盘上面，默认为true
                                .asCustom(redPacketReceiveSuccessDialog)
                                .show();

                        break;
                    //版本信息
                    case 5087:
                        // The request asks for one record per page, so only the first entry is
                        // used.
                        List<VersionInfoBean> versionInfo = GsonUtil.GsonToList(response.getData(), VersionInfoBean.class);
                        if (versionInfo != null && versionInfo.size() > 0) {
                            initVersion(versionInfo.get(0));
                        }

                        break;


                }
                break;
            //请求失败
            case HandlerCode.FAIL:
                // Failure handling is shared by all three requests, so any progress shown for 5081
                // is also cleared here; the text is shown only when msg.obj is non-null.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

        }
    }


    /**
     * 初始化控件
     */

    protected void onInitView() {
        super.onInitView();
        // Only a logged-in user gets the JPush setup and the red packet check at startup.
        if (UserUtil.isLogin()) {
            UserUtil.initJPush(mContext);
            getRedPacketList();
        }
        setSwipeBackEnable(false);//滑动返回
        // Builds the tab arrays and highlights tab 0 before any fragment exists.
        initialView();
        mFragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        classifyFragment = new ClassifyFragment();
        goodFragment = new OffBuyGoodFragment();
        shoppingCartFragment = new ShoppingCartFragment();
        mineFragment = new MineFragment();

        mFragments.add(homeFragment);
        mFragments.add(classifyFragment);
        mFragments.add(goodFragment);
        mFragments.add(shoppingCartFragment);
        mFragments.add(mineFragment);

        // Only the current fragment, index 0 at startup, is added here; the others are added the
        // first time OnTabSelected picks them.
        getSupportFragmentManager().beginTransaction().add(R.id.tabs_frame, mFragments.get(currentTabIndex)).show(mFragments.get(currentTabIndex)).commit();
        //获取版本信息
        getVersionInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.rb_one_btn, R.id.rb_two_btn, R.id.rb_three_btn
            , R.id.rb_four_btn, R.id.rb_five_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_one_btn:
                OnTabSelected(0);
                break;
            case R.id.rb_two_btn:
                OnTabSelected(1);
                break;
            case R.id.rb_three_btn:
                OnTabSelected(2);
                break;
            case R.id.rb_four_btn:
                // Tab 3 needs a login; without one the login screen opens and the current tab and
                // highlight stay unchanged.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                OnTabSelected(3);
                break;
            case R.id.rb_five_btn:
                OnTabSelected(4);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabPositionEvent tabPositionEvent) {
        // The position is used as a list and array index, so it must be 0 to 4.
        OnTabSelected(tabPositionEvent.getPosition());
    }

    /**
     * Tab切换
     *
     * @param index
     */
    private void OnTabSelected(int index) {//0-4  下标
        // Selecting the current tab skips the transaction but still refreshes the highlight below.
        // Example: from 0 to 3, home is hidden, the cart fragment is added if new and shown, then
        // choosePosition(3) sets currentTabIndex to 3.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(currentTabIndex));//之前那个 自己的fragment
            if (!mFragments.get(index).isAdded()) {
                trx.add(R.id.tabs_frame, mFragments.get(index));//正在选中的fragment
            }

            // commitAllowingStateLoss lets a switch requested by an event after the state was
            // saved go through instead of throwing, at the cost that it may be lost on restore.
            trx.show(mFragments.get(index)).commitAllowingStateLoss();
        }
        choosePosition(index);

    }


    /***
     * 初始化控件
     */
    private void initialView() {
        mTabs = new ImageView[5];
        tTabs = new TextView[5];

        mTabs[0] = imgOne;
        mTabs[1] = imgTwo;
        mTabs[2] = imgThree;
        mTabs[3] = imgFour;
        mTabs[4] = imgFive;

        tTabs[0] = tvOne;
        tTabs[1] = tvTwo;
        tTabs[2] = tvThree;
        tTabs[3] = tvFour;
        tTabs[4] = tvFive;

        choosePosition(currentTabIndex);

    }

    /**
     * 根据index 切换底部Tab的选中状态
     *
     * @param index
     */
    private void choosePosition(int index) { //下标值

        // The old tab is deselected before currentTabIndex is overwritten; reversing the order
        // would leave the old highlight on. When index equals the current tab, it is deselected
        // and then reselected, so it ends selected.
        tTabs[currentTabIndex].setSelected(false);  //当前 不选中
        mTabs[currentTabIndex].setSelected(false);//当前 不选中

        tTabs[index].setSelected(true);//滑动到的 选中
        mTabs[index].setSelected(true);//滑动到的 选中


        currentTabIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        // Only an OperatorEvent of type 5002 re-runs the JPush setup; other types are ignored.
        if (operatorEvent.getType() == 5002) {
            UserUtil.initJPush(mContext);
        }
    }


    /**
     * 领取红包列表
     */
    private void getRedPacketList() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        // The result returns through handleMsg as 5080 and may open the receive dialog.
        UserApi.postMethod(handler, mContext, 5080, 5080, params, Urls.REDPACKETLIST, (BaseActivity) mContext);
    }

    /**
     * 领取红包
     */
    private void setReceiveEnvelope() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        // Triggered only from the receive dialog's confirm; the result returns as 5081.
        UserApi.postMethod(handler, mContext, 5081, 5081, params, Urls.RECEIVEREDPACKET, (BaseActivity) mContext);
    }


    /**
     * 获取版本信息列表
     */

    private void getVersionInfo() {
        // No request is made while an upgrade dialog is already on screen.
        if (appUpgradeDialogFragment != null) {
            if (appUpgradeDialogFragment.isVisible()) {
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();


        // Fixed query values; pageIndex 1 with pageSize 1 returns at most one version record.
        params.put("appOsType", 1);
        params.put("pageIndex", 1);
        params.put("pageSize", 1);
        params.put("status", 2);
        UserApi.postMethod(handler, mContext, 5087, 5087, params, Urls.VERSIONINFO, this);
    }

    /**
     * 版本更新
     */

    private void initVersion(VersionInfoBean versionInfoBean) {
        String appVersionName = UserUtil.getAppVersionName(this);
        String targetVersion = versionInfoBean.getVersion();
        String coerceVersion = versionInfoBean.getCoerceVersion();

        // Rechecked here because the response can arrive after a dialog has been shown.
        if (appUpgradeDialogFragment != null) {
            if (appUpgradeDialogFragment.isVisible()) {
                return;
            }
        }
        // The forced check runs first, so when both comparisons return -1 only the non-cancelable
        // forced dialog appears.
        if (StringUtil.compareVersion(appVersionName, coerceVersion) == -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfoBean);
            bundle.putSerializable("force", true);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(bundle);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");
            appUpgradeDialogFragment.setCancelable(false);
        } else if (StringUtil.compareVersion(appVersionName, targetVersion) == -1 && isGet) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfoBean);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(bundle);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");
            appUpgradeDialogFragment.setOnCancelUpListen(new UpgradeDialogFragment.OnCancelUpListen() {
                @Override
                public void cancelUp() {
                    isGet = false;
                }
            });
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {

        // mineFragment is null before onInitView; onResume is called directly to refresh it after
        // login.
        if (mineFragment != null) {
            mineFragment.onResume();
        }
        UserUtil.initJPush(mContext);
    }
}
