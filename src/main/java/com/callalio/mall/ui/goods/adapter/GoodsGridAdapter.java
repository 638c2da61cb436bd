/*
 * Shows a list of goods as fixed-width grid cells whose image area is square, half the screen
 * width minus 30 dp per cell. onCreateViewHolder sizes each inflated cell once, and
 * onBindViewHolder fills it from the GoodsBean at that position. Binding also reads the adapter's
 * flags (selection mode, points layout) and the current login state. Row taps and cart-button taps
 * are reported through two optional listener interfaces with the position the row was bound at.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;

import java.io.Serializable;
import java.util.List;

public class GoodsGridAdapter extends RecyclerView.Adapter<GoodsGridAdapter.ViewHolder> implements Serializable {
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it; getItemCount reads its size directly.
     */
    private final List<GoodsBean> mList;
    private final Context mContext;
    /**
     * Read only while binding, so setAlterView affects rows the next time they are bound, not rows
     * already on screen.
     */
    private boolean isAlter = false;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private OnRecyclerViewItemAddListener mOnRecyclerViewItemAddListener;
    /**
     * Cell width in pixels, fixed at construction: for a 1080 px screen where 30 dp converts to 90
     * px, (1080 − 90) / 2 = 495 px. Integer division drops any odd pixel.
     */
    private final int displayWidth;

    private int mType;

    /**
     * Package-private and false unless the three-argument constructor sets it; when false, binding
     * never touches the points or normal layout visibilities, so those keep their inflated values.
     */
    boolean isIntegral;

    /**
     * isIntegral selects the points layout.
     */
    public GoodsGridAdapter(Context context, List<GoodsBean> list,boolean isIntegral){
        this.mContext = context;
        this.mList = list;
        this.isIntegral = isIntegral;

        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30)) / 2;
    }

    /**
     * Uses the normal price layout because isIntegral stays false.
     */
    public GoodsGridAdapter(Context context, List<GoodsBean> list) {
        this.mContext = context;
        this.mList = list;
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 30)) / 2;
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public void setOnRecyclerViewItemAddListener(OnRecyclerViewItemAddListener onRecyclerViewItemAddListener) {
        this.mOnRecyclerViewItemAddListener = onRecyclerViewItemAddListener;
    }

    /**
     * No refresh is triggered here; callers that need visible rows to switch at once must notify
     * the adapter themselves.
     */
    public void setAlterView(boolean alterView) {
        isAlter = alterView;
    }

    public void setAdapterType(int type) {
        this.mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the view layout params from the
        // RecyclerView's parent type while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_grid_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The cast requires the frame's parent in goods_grid_item to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodGridItemFrame.getLayoutParams();
        params.width = displayWidth;
        // Equal width and height make the image frame square, 495 by 495 in the example above.
        params.height = displayWidth;
        holder.goodGridItemFrame.setLayoutParams(params);

        // The outer column gets the same width so the title and prices line up under the square
        // image.
        ViewGroup.LayoutParams params1 = holder.itemGoodLay.getLayoutParams();
        params1.width = displayWidth;
        holder.itemGoodLay.setLayoutParams(params1);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder == null) return;
        // New listeners replace those from the previous bind of a recycled view. Each captures the
        // position passed in this call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so one set after binding still receives
                // clicks.
                if (mOnRecyclerViewItemListener != null) {
                    mOnRecyclerViewItemListener.onItemClickListener(view, position);
                }
            }
        });
        // Because the cart button has its own listener, a tap on it is consumed there and does not
        // also fire the row click.
        holder.goodGridItemCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRecyclerViewItemAddListener != null) {
                    mOnRecyclerViewItemAddListener.onItemAddClickListener(view, position);
                }
            }
        });

        GoodsBean itemBean = mList.get(position);

        Glides.getInstance().load(mContext, itemBean.getIcon(), holder.goodGridItemIcon, R.drawable.default_1_1,400 , 400);
        // Setting an empty string, not skipping the call, clears a title left over from whatever
        // item this recycled view showed before.
        holder.goodGridItemTitle.setText(!StringUtil.isNullOrEmpty(itemBean.getTitle()) ? itemBean.getTitle() : "");
        // A unit of "kg" shows as "/kg"; a null or empty unit shows nothing.
        holder.tvUnit.setText(!StringUtil.isNullOrEmpty(itemBean.getUnitPrice()) ? "/"+itemBean.getUnitPrice() : "");


        // The current price is shown as two pieces of text from NumberUtil; the dot between them
        // is added here.
        holder.goodGridItemFrontMoney.setText(NumberUtil.moneyIntegerPart((itemBean.getNowPrice())));
        holder.goodGridItemAfterMoney.setText("." + NumberUtil.moneyDecimals((itemBean.getNowPrice())));

        // Concatenating with "" turns the old-price value into a string before NumberUtil formats
        // it, and "￥" is prefixed.
        holder.tvOldPrice.setText("￥" + NumberUtil.moneyToString(""+itemBean.getOldPrice()));
        // The strike flag is OR-ed into the existing flags, so other paint flags survive, and
        // repeating it on a recycled row changes nothing.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // A sold count of 12 shows as 已售12件.
        holder.tvSold.setText("已售" + itemBean.getSold() + "件");

        // The icon tracks the item's selection flag on every bind, but it is visible only while
        // alter mode is on.
        holder.goodGridItemAlterIcon.setImageResource(itemBean.isChildSelected() ? R.drawable.login_icon_sel : R.drawable.login_icon_nol);
        holder.goodGridItemAlterIcon.setVisibility(isAlter ? View.VISIBLE : View.GONE);

        // Login state is read on each bind: logged-out users see tvNoLogin instead of the price
        // row, and rows already shown keep the old state until rebound.
        if (UserUtil.isLogin()){
            holder.tvNoLogin.setVisibility(View.GONE);
            holder.llPrice.setVisibility(View.VISIBLE);
        }else {
            holder.tvNoLogin.setVisibility(View.VISIBLE);
            holder.llPrice.setVisibility(View.GONE);
        }

        // The points layout replaces the normal one. With no else branch, the inflated
        // visibilities stand in for the normal case.
        if (isIntegral){
            holder.llIntegralGood.setVisibility(View.VISIBLE);
            holder.llNormalGood.setVisibility(View.GONE);
            // Credits go through NumberUtil.doubleNone and are converted to text by concatenation
            // with "".
            holder.tvIntegral.setText(""+NumberUtil.doubleNone(itemBean.getCredits()));
            holder.tvSoldIntegral.setText("销量"+itemBean.getSold());
            holder.tvOldPriceIntegral.setText("￥" + NumberUtil.moneyToString(""+itemBean.getOldPrice()));
            holder.tvOldPriceIntegral.getPaint().setFlags(holder.tvOldPriceIntegral.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            holder.tvPrice.setText(NumberUtil.moneyNoZero(itemBean.getNowPrice()));
            // The cash price row appears only for a positive current price; a price of 0 hides it
            // and leaves only the credits value.
            holder.llPriceIntegral.setVisibility(itemBean.getNowPrice() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An inner, non-static holder, so each instance keeps a reference to its adapter. ButterKnife
     * fills its package-private fields from the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.good_grid_item_icon)
        CustomRoundAngleImageView goodGridItemIcon;
        @BindView(R.id.good_grid_item_alter_icon)
        ImageView goodGridItemAlterIcon;
        @BindView(R.id.good_grid_item_frame)
        FrameLayout goodGridItemFrame;
        @BindView(R.id.good_grid_item_title)
        TextView goodGridItemTitle;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_no_login)
        TextView tvNoLogin;
        @BindView(R.id.good_grid_item_front_money)
        TextView goodGridItemFrontMoney;
        @BindView(R.id.good_grid_item_after_money)
        TextView goodGridItemAfterMoney;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.good_grid_item_cart_num)
        TextView goodGridItemCartNum;
        @BindView(R.id.good_grid_item_cart_btn)
        FrameLayout goodGridItemCartBtn;
        @BindView(R.id.ll_normal_good)
        LinearLayout llNormalGood;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price_integral)
        LinearLayout llPriceIntegral;
        @BindView(R.id.tv_old_price_integral)
        TextView tvOldPriceIntegral;
        @BindView(R.id.tv_sold_integral)
        TextView tvSoldIntegral;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.ll_integral_good)
        LinearLayout llIntegralGood;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.item_good_lay)
        LinearLayout itemGoodLay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row view and its bind-time position when the cell is tapped.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
    /**
     * Fired only by the cart button, with the position the row was bound at.
     */
    public interface OnRecyclerViewItemAddListener {
        void onItemAddClickListener(View view, int position);
    }
}
