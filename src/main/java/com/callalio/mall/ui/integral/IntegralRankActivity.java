/*
 * Shows a points leaderboard: the first three users appear on a podium of avatars, names and
 * credits, and everyone after them appears in a list. Three tabs set type to 1, 2 or 3. Each tab
 * change goes through showPosition, which highlights that tab and requests the ranking for that
 * type and the user's area. handleMsg routes replies by msg.arg1: 5180 fills the ranking through
 * setData, and 5000 stores the rules text that the title bar's right button shows in a popup.
 * onInitView sets up the title, sends the first ranking and rules requests, and creates the list
 * adapter.
 */
package com.callalio.mall.ui.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.control.Glides;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralRankActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_logo_one)
    ImageView ivLogoOne;
    @BindView(R.id.tv_nickname_one)
    TextView tvNicknameOne;
    @BindView(R.id.tv_credit_one)
    TextView tvCreditOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_logo_two)
    ImageView ivLogoTwo;
    @BindView(R.id.tv_nickname_two)
    TextView tvNicknameTwo;
    @BindView(R.id.tv_credit_two)
    TextView tvCreditTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.iv_logo_three)
    ImageView ivLogoThree;
    @BindView(R.id.tv_nickname_three)
    TextView tvNicknameThree;
    @BindView(R.id.tv_credit_three)
    TextView tvCreditThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_scorll)
    RelativeLayout listNoDataScorll;
    @BindView(R.id.tv_one_done)
    TextView tvOneDone;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two_done)
    TextView tvTwoDone;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_three_done)
    TextView tvThreeDone;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;

    /**
     * Adapter over listData, so it shows only the ranks after the third.
     */
    IntegralRankAdapter adapter;

    /**
     * list holds the whole ranking reply. listData holds the tail from index 3 onward, which the
     * adapter displays.
     */
    List<RankUserBean> list = new ArrayList<>();
    List<RankUserBean> listData = new ArrayList<>();

    /**
     * The selected tab, sent as type in the request. It defaults to 1, so the first tab is
     * highlighted on entry.
     */
    int type = 1;
    /**
     * Always 1 here: showPosition resets it and no code in this class advances it.
     */
    int pageIndex = 1;
    /**
     * Rules text from the 5000 reply. It stays null until that reply arrives, and in that case the
     * popup gets an empty string.
     */
    private String creditsRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case HandlerCode.FAIL:
                // Any failure only hides the progress indicator and shows the message. No state
                // needs rolling back, because every tab change requests page 1 again.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse news = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5180:
                        // This local list shadows the field; this.list is the one setData reads.
                        List<RankUserBean> list = GsonUtil.GsonToList(news.getData(), RankUserBean.class);
                        this.list.clear();
                        if (list != null && list.size() > 0) {
                            this.list.addAll(list);
                        }
                        setData();
                        break;
                    case 5000:
                        ParamsBean appParam = GsonUtil.getObject(news.getData(), ParamsBean.class);

                        if (appParam != null) {
                            // A missing rule becomes an empty string. A null appParam leaves the
                            // previous value unchanged.
                            creditsRule = appParam.getCreditsRule() != null ? appParam.getCreditsRule() : "";
                        }
                        break;
                }
                break;
        }
    }

    private void setData() {
        // Blanks all three podium slots first, so a shorter reply does not leave users from the
        // previous tab on screen.
        ivLogoOne.setImageResource(R.color.trans);
        ivLogoTwo.setImageResource(R.color.trans);
        ivLogoThree.setImageResource(R.color.trans);
        tvNicknameOne.setText("");
        tvNicknameTwo.setText("");
        tvNicknameThree.setText("");
        tvCreditOne.setText("0");
        tvCreditTwo.setText("0");
        tvCreditThree.setText("0");

        listNoDataScorll.setVisibility(View.GONE);
        listData.clear();
        // Fills the podium slots by index. With 5 users, slots one to three get users 0 to 2 and
        // listData gets users 3 and 4 through subList(3, 5). With 2 users, the third slot keeps
        // its blank values and listData stays empty.
        if (list != null && list.size() > 0) {
            if (list.size() > 0) {
                RankUserBean one = list.get(0);
                Glides.getInstance().loadCircle(mContext, one.getHeader(), ivLogoOne, R.drawable.default_header, 200, 200);
                tvNicknameOne.setText(one.getNickName() != null ? one.getNickName() : "");
                tvCreditOne.setText("" + one.getGainCredits());
            }
            if (list.size() > 1) {
                RankUserBean one = list.get(1);
                Glides.getInstance().loadCircle(mContext, one.getHeader(), ivLogoTwo, R.drawable.default_header, 200, 200);
                tvNicknameTwo.setText(one.getNickName() != null ? one.getNickName() : "");
                tvCreditTwo.setText("" + one.getGainCredits());
            }
            if (list.size() > 2) {
                RankUserBean one = list.get(2);
                Glides.getInstance().loadCircle(mContext, one.getHeader(), ivLogoThree, R.drawable.default_header, 200, 200);
                tvNicknameThree.setText(one.getNickName() != null ? one.getNickName() : "");
                tvCreditThree.setText("" + one.getGainCredits());
            }
            // Scrolls the list back to the top, so a newly loaded ranking starts from its first
            // row.
            reclyView.smoothScrollToPosition(0);
            if (list.size() > 3) {
                listData.addAll(list.subList(3, list.size()));
            }
            adapter.notifyDataSetChanged();
        } else {
            // For an empty reply, listData was already cleared, so the list empties and the
            // no-data view shows.
            adapter.notifyDataSetChanged();
            listNoDataScorll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.integral_activity_rank;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("积分排行榜");
        topTitle.setBgColor(5, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("排行规则");
        topTitle.setRightColor(Color.parseColor("#ffffff"));
        topTitle.setRightSize(14.0F);
        // The right slot shows text here, so its image view is resized to wrap its content.
        ViewGroup.LayoutParams rLayoutParams = topTitle.iv_right.getLayoutParams();
        rLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(rLayoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                new XPopup.Builder(mContext)
                        .asCustom(new IntegralRulePop(mContext, creditsRule != null ? creditsRule :""))
                        .show();
            }
        });//规则

        // Triggers the first ranking load for the default type.
        showPosition();

        UserApi.postMethod(handler, mContext, 5000,
                5000, null, Urls.APPPARAM,
                (BaseActivity) mContext);

        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new IntegralRankAdapter(mContext, listData);
        reclyView.setAdapter(adapter);
    }

    /**
     * Each tap reloads the ranking, even a tap on the tab that is already selected.
     */
    @OnClick({R.id.ll_one, R.id.ll_three, R.id.ll_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                type = 1;
                showPosition();
                break;
            case R.id.ll_three:
                type = 3;
                showPosition();
                break;
            case R.id.ll_two:
                type = 2;
                showPosition();
                break;
        }
    }

    /**
     * 显示位置
     */
    private void showPosition() {
        // Resets all three tabs to the plain state, then marks only the one matching type. A type
        // outside 1 to 3 leaves no tab marked.
        tvOneDone.setVisibility(View.GONE);
        tvOne.setVisibility(View.VISIBLE);
        ivOne.setVisibility(View.INVISIBLE);
        tvTwoDone.setVisibility(View.GONE);
        tvTwo.setVisibility(View.VISIBLE);
        ivTwo.setVisibility(View.INVISIBLE);
        tvThreeDone.setVisibility(View.GONE);
        tvThree.setVisibility(View.VISIBLE);
        ivThree.setVisibility(View.INVISIBLE);

        switch (type) {
            case 1:
                tvOneDone.setVisibility(View.VISIBLE);
                tvOne.setVisibility(View.GONE);
                ivOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTwoDone.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                ivTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvThreeDone.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.GONE);
                ivThree.setVisibility(View.VISIBLE);
                break;
        }
        pageIndex = 1;
        // Progress is shown here and hidden in handleMsg on both success and failure.
        showProgress("");
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", pageIndex);
        map.put("type", type);
        // The area filter is added only for a positive area id; otherwise the request goes without
        // one.
        int areaId = UserUtil.getUserAreaId();
        if (areaId > 0) {
            map.put("areaId", areaId);
        }
        UserApi.postMethod(handler, mContext, 5180,
                5180, map, Urls.RANK_LIST,
                (BaseActivity) mContext);
    }

}
