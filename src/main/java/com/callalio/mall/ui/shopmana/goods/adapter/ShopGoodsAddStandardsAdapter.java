/*
 * Binds one row per spec group of the goods form: a numbered title, an editable group name and a
 * nested list of the group's parameters. Edits are written straight into the bound GoodsStandBean,
 * so the caller's list holds the current values without a separate save step. A new
 * ShopGoodsAddStandardsParameterAdapter is created on each bind around the group's own property
 * list. Deleting a parameter goes through a confirmation dialog, which refuses to remove the last
 * parameter.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.lxj.xpopup.XPopup;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAddStandardsAdapter extends MyBaseQuickAdapter<GoodsStandBean, BaseViewHolder> implements Serializable {

    private final List<GoodsStandBean> mList;
    private final Context mContext;

    public ShopGoodsAddStandardsAdapter(Context context, List<GoodsStandBean> input) {
        super(R.layout.shop_goods_add_standards_item, input);
        this.mContext = context;
        this.mList = input;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsStandBean item) {
        EditText mEditText = holder.getView(R.id.shop_goods_add_standards_item_name);

        RecyclerView mRecycleView = holder.getView(R.id.recycler_view);

        // The title is a fixed label plus the 1-based position, so the row at position 0 reads the
        // label followed by 1. The delete button is hidden on that first row.
        holder.setText(R.id.shop_goods_add_standards_item_title, "规格" + (holder.getLayoutPosition() + 1));
        holder.setGone(R.id.shop_goods_add_standards_item_del_btn, holder.getLayoutPosition() == 0 ? true : false);

        // The tag holds the watcher from this view's previous bind. Removing it before setText
        // stops the new text from being written into the previous row's bean.
        if (mEditText.getTag() instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
        }

        mEditText.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the text as typed; an empty field is stored as the empty string.
                if (StringUtil.isNullOrEmpty(editable.toString())) {
                    item.setName("");
                } else {
                    item.setName(editable.toString());
                }
            }
        };
        mEditText.addTextChangedListener(mTextWatcher);
        mEditText.setTag(mTextWatcher);

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        ShopGoodsAddStandardsParameterAdapter mRecyclerAdapter = new ShopGoodsAddStandardsParameterAdapter(mContext, item.getGoodStandProperties());
        mRecycleView.setAdapter(mRecyclerAdapter);
        // Only the parameter delete button is registered as a clickable child, so onItemChildClick
        // sees only that view.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_goods_add_standards_parameter_item_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.shop_goods_add_standards_parameter_item_del_btn) {

                    OperationDialog mOperationDialog = new OperationDialog(mContext, "删除参数", "", "取消", "确定", 0);
                    mOperationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            // With one parameter left, the removal is refused with a toast.
                            // Otherwise the entry at the clicked position is removed from the
                            // bean's list, which the nested adapter was built on, and
                            // notifyItemRemoved updates only that row. For example, confirming on
                            // position 2 of three parameters leaves two.
                            if (item.getGoodStandProperties() != null && item.getGoodStandProperties().size() == 1) {
                                ToastUtil.show("至少需设置1个规格参数", mContext);
                            } else {
                                item.getGoodStandProperties().remove(position);
                                mRecyclerAdapter.notifyItemRemoved(position);
                            }
                        }
                    });
                    // moveUpToKeyboard(false) keeps the dialog from shifting up when the soft
                    // keyboard opens.
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(mOperationDialog).show();

                }
            }
        });


    }
}
