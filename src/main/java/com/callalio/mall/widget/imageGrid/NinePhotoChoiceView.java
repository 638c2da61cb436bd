/*
 * Wraps a RecyclerView as a photo picker grid. It reads the add icon, column count, edit mode,
 * limit and spacing from XML attributes, then builds the grid layout manager, the photo adapter
 * and the drag helper around one image list it owns. The adapter holds that same list, so
 * setDataList refills it in place and getData returns it in its current, possibly drag-reordered,
 * order. Item, add and delete events from the adapter go to a single OnRecyclerViewClickListener,
 * and the add callback also receives -1 when a drag finishes.
 */
package com.callalio.mall.widget.imageGrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.R;
import com.callalio.mall.model.ImageBean;
import com.briretia.base.control.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片选择控件
 */
public class NinePhotoChoiceView extends RecyclerView {
    private final List<ImageBean> mList;  //图片列表
    private int mColumnCount; // 默认列数
    private int mSpaceSize; // 图片间距
    private int mAddImage; // 添加图片
    private int mMaxNum; // 最大值
    private boolean mIsEditMode; // 是否可以修改

    private ItemTouchHelper helper; // 触摸事件处理类
    private NineGridLayoutManager layoutManager; // 布局管理
    private NineGridPhotoAdapter mAdapter; // 适配器
    private OnRecyclerViewClickListener mOnRecyclerViewClickListener; // 回调监听

    public NinePhotoChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public NinePhotoChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePhotoChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set before initView because initParams only overrides attributes that are
        // actually present in XML.
        mSpaceSize = 3;
        mColumnCount = 3;
        mMaxNum = 9;
        mIsEditMode = true;
        mList = new ArrayList<>();
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 初始化参数
        initParams(context, attrs);

        // 计算宽度
        int displayWidth = ScreenUtil.getScreenWidth(context) - mSpaceSize;
        // 设置布局管理
        layoutManager = new NineGridLayoutManager(context, mColumnCount);
        setLayoutManager(layoutManager);
        // 设置适配器
        mAdapter = new NineGridPhotoAdapter(context, mList, displayWidth, mColumnCount, mMaxNum);
        mAdapter.setImageCanDrag(mIsEditMode);
        mAdapter.setAddImage(mAddImage);
        setAdapter(mAdapter);

        //设置拖拽排序类
        helper = new ItemTouchHelper(new NineGridItemTouchCallback(mAdapter));
        // The helper is attached to this view and also handed to the adapter, whose long-click
        // handler starts drags with it.
        helper.attachToRecyclerView(this);
        mAdapter.setItemTouchHelper(helper);

        // 设置回调监听事件
        mAdapter.setOnRecyclerViewItemAddListener(new NineGridPhotoAdapter.OnRecyclerViewItemAddListener() {
            @Override
            public void onItemAddClickListener(int position) {
                if (mOnRecyclerViewClickListener != null) {
                    mOnRecyclerViewClickListener.onItemAddClickListener(position);
                }
            }
        });

        mAdapter.setOnRecyclerViewItemDeleteListener(new NineGridPhotoAdapter.OnRecyclerViewItemDeleteListener() {
            @Override
            public void onItemDeleteClickListener(View view, int position) {
                if (mOnRecyclerViewClickListener != null) {
                    mOnRecyclerViewClickListener.onItemDeleteClickListener(view, position);
                }
            }
        });

        mAdapter.setOnRecyclerViewItemListener(new NineGridPhotoAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (mOnRecyclerViewClickListener != null) {
                    mOnRecyclerViewClickListener.onItemClickListener(view, position);
                }
            }
        });
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NinePicView);
        if (array != null) {
            int attrCount = array.getIndexCount();
            // getIndexCount covers only the attributes set in XML, so unset ones keep the
            // constructor defaults. Index 0 sets the add icon, 1 the columns, 2 edit mode, 3 the
            // limit and 4 the spacing.
            for (int i = 0; i < attrCount; i++) {
                // 下标对应 R.styleable.NinePicView 中的属性顺序
                int attr = array.getIndex(i);
                if (attr == 2) {
                    mIsEditMode = array.getBoolean(attr, true);
                } else if (attr == 1) {
                    mColumnCount = array.getInteger(attr, 3);
                } else if (attr == 4) {
                    mSpaceSize = array.getDimensionPixelSize(attr, 3);
                }else if (attr == 3){
                    mMaxNum = array.getInteger(attr, 9);
                }else if (attr == 0){
                    mAddImage = array.getResourceId(attr,R.drawable.add_image_icon);
                }
            }
            array.recycle();
        }

    }

    // 设置添加的图片数量
    public void setDataList(List<ImageBean> picNumList) {
        // The list is cleared and refilled rather than replaced because the adapter keeps a
        // reference to this same instance. Null or empty input leaves it empty, and the add cell
        // then stands alone.
        mList.clear();
        if (picNumList != null && picNumList.size() > 0) {
            mList.addAll(picNumList);
        }
        mAdapter.notifyDataSetChanged();
    }

    // 是否可以编辑
    public void setIsEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        // The adapter checks this flag when a long press happens, so it decides whether later long
        // presses start a drag.
        mAdapter.setImageCanDrag(isEditMode);
        mAdapter.notifyDataSetChanged();
    }

    // 获取添加的图片列表
    public List<ImageBean> getData(){
        // Returns the live list, not a copy, so changes made by the caller show up in the grid on
        // the next refresh.
        return mAdapter.getData();
    }


    public interface OnRecyclerViewClickListener {
        void onItemClickListener(View view, int position);

        void onItemAddClickListener(int position);

        void onItemDeleteClickListener(View view, int position);
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener onRecyclerViewClickListener) {
        this.mOnRecyclerViewClickListener = onRecyclerViewClickListener;
    }


}
