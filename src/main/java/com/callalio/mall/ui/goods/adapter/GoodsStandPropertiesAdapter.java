/*
 * Shows the property options of one spec group as clickable chips, choosing each chip's colour and
 * background from the bean's isSelect state. The adapter holds the group name, the group's
 * property list and a selected bean that callers set and read. It never changes isSelect or the
 * selection on its own. Clicks and setOnDefaultItem both pass a position to one listener, so the
 * selection logic lives in that listener.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsStandPropertiesAdapter extends MyBaseQuickAdapter<GoodsStandPropertiesBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<GoodsStandPropertiesBean> mList;
    private final String groupName;

    /**
     * Stays null until setCurrentSelectedItem is called. This class only stores the value and does
     * not derive it.
     */
    private GoodsStandPropertiesBean selectedGoodStandPropertiesItem;

    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public GoodsStandPropertiesAdapter(Context context, List<GoodsStandPropertiesBean> list, String groupName) {
        super(R.layout.goods_stand_properties_item, list);
        this.mContext = context;
        this.mList = list;
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<GoodsStandPropertiesBean> getGoodStandPropertiesBeans(){
        return mList;
    }

    public GoodsStandPropertiesBean getCurrentSelectedItem() {
        return selectedGoodStandPropertiesItem;
    }

    public void setCurrentSelectedItem(GoodsStandPropertiesBean item) {
        selectedGoodStandPropertiesItem = item;
    }

    @Override
    protected void convert(final BaseViewHolder holder, GoodsStandPropertiesBean bean) {
        TextView nameTv = holder.getView(R.id.item_good_stand_tv);
        // 属性名称
        String properName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
        nameTv.setText(properName);
        // 属性选中状态 默认 0 点击 1 不合理 2
        if (bean.getIsSelect() == 0) {
            nameTv.setTextColor(Color.parseColor("#30CB70"));
            nameTv.setBackgroundResource(R.drawable.shape_theme_line_stroke_bg);
        } else if (bean.getIsSelect() == 1) {
            nameTv.setTextColor(Color.parseColor("#ffffff"));
            nameTv.setBackgroundResource(R.drawable.shape_theme_stroke40_bg);
        } else if (bean.getIsSelect() == 2) {
            nameTv.setTextColor(Color.parseColor("#999999"));
            nameTv.setBackgroundResource(R.drawable.shape_gray_stand_stroke_bg);
        }
        // 点击item逻辑
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemListener != null) {
                    // The layout position is read at click time, so it matches the row's current
                    // index.
                    mOnRecyclerViewItemListener.onItemClickListener(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    /**
     * Runs the same listener path as a click for the given position, for example to preselect an
     * option. It does nothing if no listener is set yet, so the listener has to be registered
     * first.
     */
    public void setOnDefaultItem(int position){
        if (mOnRecyclerViewItemListener != null) {
            mOnRecyclerViewItemListener.onItemClickListener(position);
        }
    }

    /**
     * item点击监听
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(int position);
    }
}
