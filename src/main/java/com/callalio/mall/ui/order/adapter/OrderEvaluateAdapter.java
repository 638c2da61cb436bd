/*
 * Binds each order evaluation entry to a row with the product icon, product and shop names, an
 * editable review text and a four-column image grid. Text typed into the review box is written
 * back into the entry, so the list itself holds the user's input. Add and delete taps in the grid
 * are passed to the registered listeners with the outer row position and the image position; they
 * are dropped if no listener is set. Tapping an image opens a viewer over the paths from the
 * entry's getListOnlyTrue.
 */
package com.callalio.mall.ui.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.ui.auxiliary.adapter.ImageViewGridViewAdapter;
import com.callalio.mall.ui.order.bean.OrderEvaluateBean;
import com.callalio.mall.utils.PictureShowUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateAdapter extends MyBaseQuickAdapter<OrderEvaluateBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<OrderEvaluateBean> mList;
    private float scrollX;
    private float scrollY;
    private OnRecyclerViewItemAddImageListener mOnRecyclerViewItemAddImageListener;
    private OnRecyclerViewItemDelImageListener mOnRecyclerViewItemDelImageListener;
    /**
     * Width given to each image grid: screen width minus 35dp, computed once. For example, a
     * 1080px screen at density 3 gives 1080 − 105 = 975px.
     */
    private final int displayWidth;

    public OrderEvaluateAdapter(Context context, List<OrderEvaluateBean> list) {
        super(R.layout.order_evaluate_item, list);
        this.mContext = context;
        this.mList = list;
        displayWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(mContext, 35);
    }

    public void setOnRecyclerViewItemAddImageListener(OnRecyclerViewItemAddImageListener onRecyclerViewItemAddImageListener) {
        this.mOnRecyclerViewItemAddImageListener = onRecyclerViewItemAddImageListener;
    }

    public void setOnRecyclerViewItemDelImageListener(OnRecyclerViewItemDelImageListener onRecyclerViewItemDelImageListener) {
        this.mOnRecyclerViewItemDelImageListener = onRecyclerViewItemDelImageListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderEvaluateBean item) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        ImageView goodIcon = holder.getView(R.id.order_item_evaluate_icon);
        // Uses default_1_1 as the placeholder and requests a 400×400 image.
        Glides.getInstance().load(mContext, item.getGoodIcon(), goodIcon, R.drawable.default_1_1, 400, 400);

        holder.setText(R.id.order_item_evaluate_name, !StringUtil.isNullOrEmpty(item.getGoodName()) ? item.getGoodName() : "");
        holder.setText(R.id.order_details_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        EditText editText = holder.getView(R.id.order_item_evaluate_content);
        // Rows are recycled, so the EditText may still carry the watcher bound to an earlier
        // entry. Removing it first stops that watcher from writing this row's text into the
        // earlier entry.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is added, so filling the box does not trigger a
        // write back into the entry.
        editText.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            //在输入文本文字数量改变之前触发
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //在输入文本的文本改变时触发
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //在输入文本时触发
            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty result is stored as "", so getContent never gets null back from
                // typing.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    item.setContent("");
                } else {
                    item.setContent(s.toString());
                }
            }

        };
        //当用户输入时，输入框内文本改变
        editText.addTextChangedListener(watcher);
        // The tag keeps the watcher so that the next bind of this recycled view can find it and
        // remove it.
        editText.setTag(watcher);

        // A new grid manager and adapter are built on every bind. The span count here matches the
        // 4 passed to the grid adapter, so the cell width is about displayWidth / 4.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        ImageViewGridViewAdapter adapter = new ImageViewGridViewAdapter(mContext, item.getList(), displayWidth, 4);
        recyclerView.setAdapter(adapter);
        // Only views with these two ids report child clicks. A tap elsewhere on a cell goes to the
        // item click listener below.
        adapter.addChildClickViewIds(R.id.iv_image_add, R.id.iv_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_del) {
                    if (mOnRecyclerViewItemDelImageListener != null) {
                        // The row position is read at tap time rather than at bind time, so it
                        // stays correct after rows above have been inserted or removed.
                        mOnRecyclerViewItemDelImageListener.onItemDelImageClickListener(holder.getLayoutPosition(), position);
                    }
                } else if (id == R.id.iv_image_add) {
                    if (mOnRecyclerViewItemAddImageListener != null) {
                        mOnRecyclerViewItemAddImageListener.onItemAddImageClickListener(holder.getLayoutPosition(), position);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Builds the viewer's list from getListOnlyTrue and opens it at the tapped grid
                // position.
                List<String> photoList = new ArrayList<>();
                for (ImageBean bean:item.getListOnlyTrue()){
                    photoList.add(bean.getPath());
                }
                PictureShowUtil.imageShow(mContext, position, photoList);
            }
        });
    }

    /**
     * itemPosition is the outer row index and position is the index of the cell inside that row's
     * grid.
     */
    public interface OnRecyclerViewItemAddImageListener {
        void onItemAddImageClickListener(int itemPosition, int position);
    }

    public interface OnRecyclerViewItemDelImageListener {
        void onItemDelImageClickListener(int itemPosition, int position);
    }

}
