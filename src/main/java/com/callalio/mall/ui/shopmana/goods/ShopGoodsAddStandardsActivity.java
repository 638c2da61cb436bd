/*
 * Collects the goods specs (规格) a shop owner enters, each spec holding a name and a list of
 * property beans shown as rows of a RecyclerView. The screen opens with one spec holding one blank
 * property. The title's right button appends more specs, up to three. Each row's buttons add a
 * blank property or, after a confirm dialog, remove the spec. The next button checks that every
 * spec and property has a name, posts the spec list on EventBus with code 5095 and closes the
 * screen.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopGoodsAddStandardsAdapter;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopGoodsAddStandardsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;//规格
    private ShopGoodsAddStandardsAdapter mRecyclerAdapter;
    /**
     * Specs being edited. The adapter is built over this same list, so every change below edits it
     * in place and then notifies the adapter. The next button posts this list.
     */
    private final List<GoodsStandBean> mList = new ArrayList<>();
    @BindView(R.id.shop_goods_add_stand_desc_btn)
    ImageView shopGoodsAddStandDescBtn;
    @BindView(R.id.shop_goods_add_stand_next_btn)
    RelativeLayout shopGoodsAddStandNextBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_goods_add_standards_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        topTitle.setTitle("添加规格");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Leaving by the back arrow posts no event, so specs entered on this screen are
                // dropped.
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("添加新规格");
        topTitle.setRightColor(Color.parseColor("#FA5849"));
        topTitle.setRightSize(15);
        // Lets the right-hand title view size itself to the text set above, rather than to the
        // width and height the title layout gives it.
        ViewGroup.LayoutParams ll = topTitle.iv_right.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(ll);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // The limit is checked only here. onInitView already seeds one spec, so the user
                // can add two more before the third tap on this button shows the message.
                if (mList != null && mList.size() >= 3) {
                    showMessage("手机端最多添加3个规格，更多操作请使用电脑后台端～");
                    return;
                }
                setAddStandardsData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopGoodsAddStandardsAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The adapter only passes on clicks for child ids registered here, so just these two
        // buttons reach the listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_goods_add_standards_item_add_btn
                , R.id.shop_goods_add_standards_item_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shop_goods_add_standards_item_del_btn:
                        // Nothing changes until the user confirms; cancelling the dialog leaves
                        // the list as it was.
                        OperationDialog tipDialog = new OperationDialog(mContext
                                , "删除规格", "", "取消"
                                , "确定", 0);
                        tipDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // The spec is removed from the list before the adapter is
                                // notified, so the adapter's count matches the list when it
                                // rebinds. The last spec can be removed too; an empty list then
                                // passes checkNamesFilled and is posted as is.
                                mList.remove(position);
                                mRecyclerAdapter.notifyItemRemoved(position);
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(tipDialog).show();
                        break;
                    case R.id.shop_goods_add_standards_item_add_btn:
                        // The new property starts with a blank name. checkNamesFilled stops
                        // submission until it is filled in.
                        List<GoodsStandPropertiesBean> tempData = mList.get(position).getGoodStandProperties();
                        tempData.add(new GoodsStandPropertiesBean());
                        // Only this row's inner property list grew, but a full refresh is what
                        // redraws the row with its extra entry.
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Seeds the first spec, so the screen opens with one row to fill in.
        setAddStandardsData();
    }

    /**
     * Appends a spec with no name and one blank property, then refreshes the list. Both the spec
     * name and the property name start unset, so checkNamesFilled rejects the new row until both
     * are typed. It is called once from onInitView and again on each allowed tap of the title's
     * right button.
     */
    private void setAddStandardsData() {
        GoodsStandBean goodsStandBean = new GoodsStandBean();
        List<GoodsStandPropertiesBean> data = new ArrayList<>();
        data.add(new GoodsStandPropertiesBean());
        goodsStandBean.setGoodStandProperties(data);
        mList.add(goodsStandBean);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // ShopGoodsAddStandardsActivity_ViewBinding. Those fields are null until this returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_goods_add_stand_desc_btn, R.id.shop_goods_add_stand_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_goods_add_stand_next_btn:
                // If any name is missing, a message has been shown and the screen stays open with
                // nothing posted.
                if (!checkNamesFilled()) return;
                EventBus.getDefault().post(new OperatorEvent(5095, mList));
                finish();
                break;
        }
    }

    //组合成SKU
    private List<GoodsStandUsableBean> getSku(List<List<GoodsStandPropertiesBean>> mList) {
        List<List<GoodsStandPropertiesBean>> tempList = Arrays.asList(mList.get(0));
        for (int i = 1; i < mList.size(); i++) {
            List<GoodsStandPropertiesBean> temp = mList.get(i);
            List<List<GoodsStandPropertiesBean>> list = new ArrayList<>();
            for (GoodsStandPropertiesBean item : temp) {
                for (List<GoodsStandPropertiesBean> l : tempList) {
                    for (GoodsStandPropertiesBean item2 : l) {
                        GoodsStandPropertiesBean bean = new GoodsStandPropertiesBean();
                        bean.setName(item2.getName() + "," + item.getName());
                        list.add(Arrays.asList(bean));
                    }
                }
            }
            tempList = list;
        }
        Log.e("TTTTT", new Gson().toJson(tempList));
        List<GoodsStandUsableBean> mData = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            List<GoodsStandPropertiesBean> tempData = tempList.get(i);
            for (int j = 0; j < tempData.size(); j++) {
                GoodsStandUsableBean goodsStandUsableBean = new GoodsStandUsableBean();
                goodsStandUsableBean.setpropertyNames(tempData.get(j).getName());
                mData.add(goodsStandUsableBean);
            }
        }
        Log.e("TTTTT", new Gson().toJson(mData));
        return mData;
    }


    private List<GoodsStandBean> getListTop() {
        List<GoodsStandBean> tempStanddData = new ArrayList<>();
        tempStanddData.addAll(mList);
        tempStanddData.add(new GoodsStandBean("库存"));
        tempStanddData.add(new GoodsStandBean("价格(元)"));
        return tempStanddData;
    }

    /**
     * Walks the specs in order and, inside each, its properties. It stops at the first name that
     * StringUtil.isNullOrEmpty reports as missing, so only one message shows. For example, spec 颜色
     * with properties [红, ""] fails at the second property with 请输入规格参数. A spec with no name fails
     * before its properties are checked. An empty list returns true.
     */
    private boolean checkNamesFilled() {
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtil.isNullOrEmpty(mList.get(i).getName())) {
                showMessage("请输入规格属性，比如颜色");
                return false;
            }
            for (int j = 0; j < mList.get(i).getGoodStandProperties().size(); j++) {
                if (StringUtil.isNullOrEmpty(mList.get(i).getGoodStandProperties().get(j).getName())) {
                    showMessage("请输入规格参数");
                    return false;
                }
            }
        }
        return true;
    }
}
