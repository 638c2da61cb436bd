/*
 * Binds one product review row: round avatar, reviewer name with a fixed fallback, content, a
 * trimmed timestamp, and a nine-grid of photos parsed from a semicolon-separated string. The grid
 * is hidden whenever no usable URL remains.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
import com.callalio.mall.widget.ninegrid.NineGridView;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends MyBaseQuickAdapter<GoodsEvaluateBean,BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<GoodsEvaluateBean> mList;
    private int mType;

    public GoodsEvaluateAdapter(Context mContext, List<GoodsEvaluateBean> mList) {
        super(R.layout.goods_evaluate_item,mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEvaluateBean item) {

        ImageView avatarIcon = holder.getView(R.id.evaluate_item_icon);
        NineGridView nineList = holder.getView(R.id.evaluate_item_images);

        Glides.getInstance().loadCircle(mContext,item.getUserHeader(),avatarIcon,R.drawable.default_header,300,300);//头像
        holder.setText(R.id.evaluate_item_name, !StringUtil.isNullOrEmpty(item.getUserName()) ?  item.getUserName() :"商城用户");//用户名称
        holder.setText(R.id.evaluate_item_content,!StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");//评论内容
        // A time longer than 15 characters becomes the 11 characters from index 5 through 15. A
        // 19-character date-time therefore loses its first five and last three characters, and
        // shorter values are shown whole.
        holder.setText(R.id.evaluate_item_time,!StringUtil.isNullOrEmpty(item.getCreateTime()) ? item.getCreateTime().length() > 15 ? item.getCreateTime().substring(5,16) : item.getCreateTime() : "");//评论时间
        if (!StringUtil.isNullOrEmpty(item.getImages())) {
            List<String> imageList = new ArrayList<>();
            // A piece is kept only if it contains "http", so empty segments and other text are
            // dropped. A two-piece string where only the second piece has it yields one URL.
            String[] imgs = item.getImages().split(";");
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i] != null && imgs[i].contains("http")) {
                    imageList.add(imgs[i]);
                }
            }
            // Visibility is set in every branch because rows are recycled, and a previous review's
            // grid would otherwise stay visible.
            if(imageList.size()>0){
                nineList.setUrlList(imageList);
                nineList.setVisibility(View.VISIBLE);
            }else{
                nineList.setVisibility(View.GONE);
            }
        }else{
            nineList.setVisibility(View.GONE);
        }

    }

}
