/*
 * Screen for creating or editing a shop product: it collects an icon, up to nine promotional
 * images, a list of detail images, a title, prices, a unit and a category, and saves them to the
 * server. An "itemBean" intent extra switches it to edit mode, where setGoodsView fills the form
 * and the spec summary is loaded from the server; without it mGoodsBean stays null until submit.
 * Submitting runs a chain driven by pushImageType: icon upload, then promotional image upload,
 * then detail image upload, and finally setPushGoodsData posts the product. Each step is skipped
 * when it has no local file to upload, and otherwise continues from handleMsg when its upload
 * reply arrives. Category choices and spec lists arrive as EventBus events from other screens, and
 * network replies come back as Messages to handleMsg, which switches on the request code.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.event.GoodsClassifyEvent;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopGoodsAddImagesAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.PictureShowUtil;
import com.callalio.mall.utils.RichTextUtils;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomGoodsImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class ShopGoodsAddActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_goods_add_icon)
    ShapeableImageView shopGoodsAddIcon;
    @BindView(R.id.shop_goods_add_title)
    EditText shopGoodsAddTitle;
    @BindView(R.id.shop_goods_add_now_price)
    EditText shopGoodsAddNowPrice;
    @BindView(R.id.shop_goods_add_old_price)
    EditText shopGoodsAddOldPrice;
    @BindView(R.id.shop_goods_add_classify_btn)
    LinearLayout shopGoodsAddClassifyBtn;
    @BindView(R.id.shop_goods_add_classify_name)
    TextView shopGoodsAddClassifyName;
    @BindView(R.id.shop_goods_add_stand_add_btn)
    LinearLayout shopGoodsAddStandAddBtn;
    @BindView(R.id.shop_goods_add_stand_add_icon)
    ImageView shopGoodsAddStandAddIcon;
    @BindView(R.id.shop_goods_add_stand_add_tv)
    TextView shopGoodsAddStandAddTv;
    @BindView(R.id.shop_goods_add_stand_del_btn)
    LinearLayout shopGoodsAddStandDelBtn;
    @BindView(R.id.shop_goods_add_stand_del_icon)
    ImageView shopGoodsAddStandDelIcon;
    @BindView(R.id.shop_goods_add_stand_del_tv)
    TextView shopGoodsAddStandDelTv;
    @BindView(R.id.shop_goods_add_stand_btn)
    LinearLayout shopGoodsAddStandBtn;
    @BindView(R.id.shop_goods_add_stand_icon)
    ShapeableImageView shopGoodsAddStandIcon;
    @BindView(R.id.shop_goods_add_stand_name)
    TextView shopGoodsAddStandName;
    @BindView(R.id.shop_goods_add_stand_stock)
    TextView shopGoodsAddStandStock;
    @BindView(R.id.shop_goods_add_stand_money)
    TextView shopGoodsAddStandMoney;
    @BindView(R.id.shop_goods_add_push_btn)
    TextView shopGoodsAddPushBtn;
    @BindView(R.id.shop_goods_unit_price)
    EditText shopGoodsUnitPrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_recycler_view)
    NinePhotoChoiceView imageRecyclerView;
    /**
     * Adapter over mList for the detail-image rows; it is created in onInitView.
     */
    private ShopGoodsAddImagesAdapter mRecyclerAdapter;
    /**
     * Remote URLs of promotional images gathered during submit: existing http paths first, then
     * the URLs returned by the upload. ListToString joins them into the images field.
     */
    private final List<String> mImages = new ArrayList<>();
    /**
     * Remote URLs of detail images gathered during submit, which ListToHtml turns into the content
     * field.
     */
    private final List<String> mContent = new ArrayList<>();
    /**
     * Detail images shown by mRecyclerAdapter. The code keeps a placeholder as the last entry,
     * with location set to true and no path, and every insert removes and re-adds it so it stays
     * last.
     */
    private final List<ImageBean> mList = new ArrayList<>();
    /**
     * Promotional images shown in the nine-grid view, each either a local path or an http URL; the
     * album picker limits the grid to nine.
     */
    private final List<ImageBean> iList = new ArrayList<>();
    /**
     * Spec definitions received with OperatorEvent 5095. They are required before a new product
     * can be saved and are serialised by getGoodsStandData.
     */
    private final List<GoodsStandBean> mStand = new ArrayList<>();
    /**
     * Null in add mode until submit creates it. In edit mode it comes from the intent, and a
     * non-zero id makes the save an update.
     */
    private GoodsBean mGoodsBean;
    /**
     * Category levels chosen on the category screen or copied from the edited product; the first
     * two are required on submit and sent with the save.
     */
    private ClassifyBean classifyOne, classifyTwo, classifyThree;
    /**
     * Picker presenter reused across promotional image picks, created lazily in setChooseImages.
     */
    private CustomImgPickerPresenter presenter;
    /**
     * Icon as a local cropped file path or, in edit mode, the stored URL. The http check on submit
     * decides whether it must be uploaded first.
     */
    private String goodIcon;
    /**
     * Read from the intent with default 0. After a save, 0 shows the awaiting-review message and
     * opens the goods list, while other values only close the screen.
     */
    private int jumpType;//跳转类型


    @Override
    protected int getLayoutResource() {
        return R.layout.shop_goods_add_activity;
    }

    /**
     * Dispatches the form's buttons. The stock button needs an existing product, the delete-spec
     * button sends the product id when there is one, and the push button validates the form and
     * starts the upload chain.
     */
    @OnClick({R.id.shop_goods_add_classify_btn, R.id.shop_goods_add_icon, R.id.shop_goods_add_stand_add_btn,
            R.id.shop_goods_add_stand_btn, R.id.shop_goods_add_stand_del_btn, R.id.shop_goods_add_push_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_goods_add_classify_btn:
                // The chosen category returns later as a GoodsClassifyEvent handled by onEvent.
                UiManager.switcher(mContext, ShopGoodsClassifyActivity.class);
                break;
            case R.id.shop_goods_add_icon://商品图标
                List<String> typeList = new ArrayList<>();
                typeList.add("拍照");
                typeList.add("相册");
                ConfirmFragmentDialog iDialog = new ConfirmFragmentDialog(mContext, typeList);
                iDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
                    @Override
                    public void setConfirm(int type, String name) {
                        // type is the index in typeList: 0 for the camera entry, 1 for the album
                        // entry.
                        if (type == 0) {
                            //拍照
                            CropConfig cropConfig=new CropConfig();
                            cropConfig.setCropRatio(1,1);//裁剪比例
                            cropConfig.setCircle(false);//是否圆形裁剪
                            cropConfig.setCropStyle(1);//裁剪样式
                            cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);//裁剪图透明的地方显示的颜色
                            // Both branches crop to a square and report to imageIconPickListener,
                            // which stores the crop path in goodIcon.
                            ImagePicker.takePhotoAndCrop((Activity) mContext, new CustomImgPickerPresenter(), cropConfig, imageIconPickListener);
                        } else if (type == 1) {
                            PictureUtil.pickAndCrop(new CustomImgPickerPresenter(), false, 1, 1, false, (BaseActivity) mContext, imageIconPickListener);
                        }
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(iDialog)
                        .show();
                break;
            case R.id.shop_goods_add_stand_add_btn:
                // The spec list built on that screen comes back as OperatorEvent 5095.
                UiManager.switcher(mContext, ShopGoodsAddStandardsActivity.class);
                break;
            case R.id.shop_goods_add_stand_btn:
                // The stock screen works on a saved product, so it is given the product's id and
                // icon.
                if (mGoodsBean == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mGoodsBean.getId());
                map.put("itemIcon", mGoodsBean.getIcon());
                UiManager.switcher(mContext, map, ShopGoodsAddStandardsStockActivity.class);
                break;
            case R.id.shop_goods_add_stand_del_btn:
                OperationDialog dialog = new OperationDialog(mContext, "确认删除", "您确认要删除该商品的规格么？", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        HashMap<String, Object> map = new HashMap<>();
                        if (mGoodsBean != null) {
                            map.put("id", mGoodsBean.getId());
                        }
                        // In add mode the map stays empty and the request goes out without an id.
                        // A reply with code 5184 resets the spec buttons in handleMsg.
                        UserApi.postMethod(handler, mContext, 5184, 5184, map, Urls.SHOPGOODCLEAR_STAND, (BaseActivity) mContext);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.shop_goods_add_push_btn:
                // Checks run in this order and stop at the first failure, showing either a fixed
                // message or the field's own hint text.
                if (StringUtil.isNullOrEmpty(goodIcon)) {
                    showMessage("请添加商品图标");
                    return;
                }
                if (iList == null || iList.size() == 0) {
                    showMessage("请添加至少1张照片");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopGoodsAddTitle.getText().toString().trim())) {
                    showMessage(shopGoodsAddTitle.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopGoodsAddNowPrice.getText().toString().trim())) {
                    showMessage(shopGoodsAddNowPrice.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopGoodsUnitPrice.getText().toString().trim())) {
                    showMessage(shopGoodsUnitPrice.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopGoodsAddOldPrice.getText().toString().trim())) {
                    showMessage(shopGoodsAddOldPrice.getHint().toString());
                    return;
                }
                if (classifyOne == null || classifyTwo == null) {
                    showMessage("请选择商品的分类");
                    return;
                }
                // Because the placeholder is present, the list is not empty; the path check on its
                // first entry is what rejects a list with no real detail image.
                if (mList == null || mList.size() == 0) {
                    showMessage("请添加至少1张商品详情图");
                    return;
                }
                if (StringUtil.isNullOrEmpty(mList.get(0).getPath())) {
                    showMessage("请添加至少1张商品详情图");
                    return;
                }
                // Specs are required only for a new product. An edited product saves its specs
                // separately when OperatorEvent 5095 arrives.
                if (mGoodsBean == null) {//添加操作
                    if (mStand == null || mStand.size() == 0) {
                        showMessage("请添加商品规格");
                        return;
                    }
                }
                // Double.valueOf accepts input such as "12.5" or " 12 ". Input such as "12,5" or
                // "abc" ends the submit with a price message before anything is sent.
                Double nowPrice, oldPrice;
                try {
                    nowPrice = Double.valueOf(shopGoodsAddNowPrice.getText().toString());
                    oldPrice = Double.valueOf(shopGoodsAddOldPrice.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的价格");
                    return;
                }
                // The button stays unclickable until a failure branch in handleMsg re-enables it
                // or the save succeeds and the screen closes.
                showProgress("");
                shopGoodsAddPushBtn.setClickable(false);
                // Add mode creates the bean here. Its id is what setPushGoodsData compares with 0
                // to choose between adding and updating.
                if (mGoodsBean == null) {
                    mGoodsBean = new GoodsBean();
                }
                mGoodsBean.setTitle(shopGoodsAddTitle.getText().toString());
                mGoodsBean.setFirstCategoryId(classifyOne.getId());
                mGoodsBean.setFirstCategoryName(classifyOne.getName());
                mGoodsBean.setSecondCategoryId(classifyTwo.getId());
                mGoodsBean.setSecondCategoryName(classifyTwo.getName());
                mGoodsBean.setUnitPrice(shopGoodsUnitPrice.getText().toString());
                mGoodsBean.setNowPrice(nowPrice);
                mGoodsBean.setOldPrice(oldPrice);
                // An http icon needs no upload, so the chain starts at step 2 with the promotional
                // images. Otherwise the icon is uploaded and handleMsg resumes at step 1.
                if (StringUtil.isStringHttp(goodIcon)) {
                    pushImageType = 2;
                    setPushGoodsImages();
                } else {
                    pushImageType = 1;
                    //上传图片
                    ArrayList<File> file = new ArrayList<>();
                    try {
                        // Luban compresses the icon; if that throws, the original file is uploaded
                        // instead.
                        file.add(Luban.with(mContext).get(goodIcon));
                    } catch (IOException e) {
                        file.add(new File(goodIcon));
                        e.printStackTrace();
                    }
                    // Every upload in the chain goes to this same endpoint, so only pushImageType
                    // tells handleMsg which step a reply belongs to.
                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                    UserApi.uploadFile(mContext, url, file, handler, (BaseActivity) mContext);
                }
                break;
        }
    }

    /**
     * Appends picked promotional images with location false, skips any item with an empty path,
     * and pushes the list back to the grid.
     */
    OnImagePickCompleteListener2 imagePickListener = new OnImagePickCompleteListener2() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                            ImageBean bean = new ImageBean();
                            bean.setLocation(false);
                            bean.setPath(items.get(i).path);
                            iList.add(bean);
                        }
                    }
                    imageRecyclerView.setDataList(iList);
                }
            }
        }

        // A failed pick leaves iList unchanged.
        @Override
        public void onPickFailed(PickerError error) {

        }
    };

    /**
     * The first item's crop URL becomes goodIcon and is shown both in the icon view and in the
     * spec card. An empty result only hides the progress.
     */
    OnImagePickCompleteListener imageIconPickListener = new OnImagePickCompleteListener() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            showProgress("");
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    //图标图片选择
                    goodIcon = items.get(0).getCropUrl();
                    Glides.getInstance().load(mContext, items.get(0).getCropUrl(), shopGoodsAddIcon, R.drawable.default_1_1);
                    Glides.getInstance().load(mContext, items.get(0).getCropUrl(), shopGoodsAddStandIcon, R.drawable.default_1_1);
                }
                hideProgress();
            } else {
                hideProgress();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        //解决软键盘被遮挡
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Progress stays visible until setGoodsView has filled the form or has returned in add
        // mode.
        showProgress("");
        // A missing extra leaves mGoodsBean null, which selects add mode.
        mGoodsBean = (GoodsBean) getIntent().getSerializableExtra("itemBean");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setTitle("新增商品");
        topTitle.setBgColor(7, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The icon is a square a quarter of the screen width minus 60dp. For example, a 1080px
        // screen where 60dp is 180px gives 900 / 4 = 225px, with 15dp margins on each side.
        displayWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 60);
        int width = displayWidth / 4;
        LinearLayout.LayoutParams fr = new LinearLayout.LayoutParams(width, width);
        fr.setMargins(ScreenUtil.dp2px(mContext, 15), 0, ScreenUtil.dp2px(mContext, 15), 0);
        shopGoodsAddIcon.setLayoutParams(fr);
        // The detail list starts with only the add placeholder.
        ImageBean bean = new ImageBean();
        bean.setLocation(true);
        mList.add(bean);
        // With nested scrolling off, the list moves with the enclosing page instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopGoodsAddImagesAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_goods_add_image_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.shop_goods_add_image_del_btn) {
                    OperationDialog dialog = new OperationDialog(mContext, "删除图片", "", "取消", "确定", 0);
                    dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            // position is the row captured when the delete button was tapped. If
                            // removal empties the list, a fresh placeholder is added and the whole
                            // list is redrawn; otherwise only that row is removed.
                            mList.remove(position);
                            if (mList.size() == 0) {
                                ImageBean bean = new ImageBean();
                                bean.setLocation(true);
                                mList.add(bean);
                                mRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerAdapter.notifyItemRemoved(position);
                            }
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(dialog)
                            .show();
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on any row opens the camera or album choice, and new detail images go in
                // before the placeholder.
                setAddGoodsImages();
            }
        });
        imageRecyclerView.setDataList(iList);
        imageRecyclerView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The preview gets the paths of all promotional images and opens at the tapped
                // position.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < iList.size(); i++) {
                    urls.add(iList.get(i).getPath());
                }
                PictureShowUtil.imageShow(mContext, position, urls);
            }

            @Override
            public void onItemAddClickListener(int maxSelected) {
                hintKbTwo();
                // A value of -1 copies the view's own data back into iList; any other value opens
                // the camera or album choice.
                if (maxSelected == -1) {
                    iList.clear();
                    iList.addAll(imageRecyclerView.getData());
                } else {
                    setChooseImages();
                }
            }

            @Override
            public void onItemDeleteClickListener(View view, final int position) {
                OperationDialog dialog = new OperationDialog(mContext, "删除图片", "", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Removes the image and pushes the shorter list back to the grid.
                        iList.remove(position);
                        imageRecyclerView.setDataList(iList);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();
            }
        });

        //编辑商品进入的时候，需要加载商品的相关数据
        setGoodsView();
    }

    /**
     * Fills the form from mGoodsBean in edit mode and returns at once in add mode. It requests the
     * spec summary, copies the three category levels into new beans, and splits images on ";", the
     * format ListToString writes. It rebuilds mList from the rich-text content with a trailing
     * placeholder, and hides the add-spec button until the spec reply decides which buttons to
     * show.
     */
    private void setGoodsView() {
        if (mGoodsBean == null) {
            hideProgress();
            return;
        }
        //规格列表
        getGoodsStand();
        //商品图标
        goodIcon = mGoodsBean.getIcon();
        Glides.getInstance().load(mContext, goodIcon, shopGoodsAddIcon, R.drawable.default_1_1);
        //商品标题
        shopGoodsAddTitle.setText(!StringUtil.isNullOrEmpty(mGoodsBean.getTitle()) ? mGoodsBean.getTitle() : "");
        //现价
        shopGoodsAddNowPrice.setText(mGoodsBean.getNowPrice() + "");
        //原价
        shopGoodsAddOldPrice.setText(mGoodsBean.getOldPrice() + "");
        //单位
        shopGoodsUnitPrice.setText(mGoodsBean.getUnitPrice() != null ? mGoodsBean.getUnitPrice() : "");
        //商品分类
        classifyOne = new ClassifyBean();
        classifyOne.setId(mGoodsBean.getFirstCategoryId());
        classifyOne.setName(mGoodsBean.getFirstCategoryName());
        classifyTwo = new ClassifyBean();
        classifyTwo.setId(mGoodsBean.getSecondCategoryId());
        classifyTwo.setName(mGoodsBean.getSecondCategoryName());
        classifyThree = new ClassifyBean();
        classifyThree.setId(mGoodsBean.getThirdCategoryId());
        classifyThree.setName(mGoodsBean.getThirdCategoryName());
        setClassifyView();
        //宣传图片
        if (!StringUtil.isNullOrEmpty(mGoodsBean.getImages())) {
            iList.clear();
            // For example, "a.jpg;b.jpg" gives two grid entries, both with location false.
            String[] vas = mGoodsBean.getImages().split(";");
            for (int i = 0; i < vas.length; i++) {
                ImageBean bean = new ImageBean();
                bean.setLocation(false);
                bean.setPath(vas[i]);
                iList.add(bean);
            }
            imageRecyclerView.setDataList(iList);
        }
        //详情图
        if (!StringUtil.isNullOrEmpty(mGoodsBean.getContent())) {
            // If the content yields no images, mList ends up holding only the new placeholder.
            mList.clear();
            List<ImageBean> imgList = RichTextUtils.getImageBeanList(mGoodsBean.getContent());
            if (imgList != null && imgList.size() > 0) {
                mList.addAll(imgList);
            }
            //图片添加按钮
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            mList.add(bean);
            mRecyclerAdapter.notifyDataSetChanged();
        }
        //数据加载完成隐藏编辑页面的规格按钮
        shopGoodsAddStandAddBtn.setVisibility(View.GONE);
        hideProgress();
    }

    /**
     * Offers camera or album for detail images. Both branches remove the trailing placeholder,
     * append picked images that have a path, and re-add the placeholder so it stays last; an empty
     * pick leaves mList untouched.
     */
    private void setAddGoodsImages() {
        // Local list of option labels, separate from the field of the same name.
        List<String> iList = new ArrayList<>();
        iList.add("拍照");
        iList.add("相册");
        ConfirmFragmentDialog iDialog = new ConfirmFragmentDialog(mContext, iList);
        iDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int type, String name) {
                if (type == 0) {
                    ImagePicker.takePhoto((Activity) mContext, null, false, new OnImagePickCompleteListener() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                mList.remove(mList.size() - 1);
                                List<ImageBean> list = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                                        ImageBean bean = new ImageBean();
                                        bean.setLocation(false);
                                        bean.setPath(items.get(i).path);
                                        list.add(bean);
                                    }
                                }
                                if (list.size() > 0) {
                                    mList.addAll(list);
                                }
                                ImageBean bean = new ImageBean();
                                bean.setLocation(true);
                                mList.add(bean);
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else if (type == 1) {
                    // The album branch passes 10000 as the selection limit for detail images.
                    PictureUtil.chooseImage(new CustomGoodsImgPickerPresenter(), 10000, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                            if (items != null && items.size() > 0) {
                                mList.remove(mList.size() - 1);
                                List<ImageBean> list = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                                        ImageBean bean = new ImageBean();
                                        bean.setLocation(false);
                                        bean.setPath(items.get(i).path);
                                        list.add(bean);
                                    }
                                }
                                if (list.size() > 0) {
                                    mList.addAll(list);
                                }
                                ImageBean bean = new ImageBean();
                                bean.setLocation(true);
                                mList.add(bean);
                                mRecyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onPickFailed(PickerError error) {

                        }
                    }, null);
                }
            }
        });
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(iDialog)
                .show();
    }


    /**
     * Offers camera or album for promotional images; both report to imagePickListener.
     */
    private void setChooseImages() {
        if (presenter == null) {
            presenter = new CustomImgPickerPresenter();
        }
        List<String> typeList = new ArrayList<>();
        typeList.add("拍照");
        typeList.add("相册");
        ConfirmFragmentDialog iDialog = new ConfirmFragmentDialog(mContext, typeList);
        iDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int type, String name) {
                if (type == 0) {
                    ImagePicker.takePhoto((Activity) mContext, null, false, imagePickListener);
                } else if (type == 1) {
                    // The album limit is what remains of nine. With 3 images already in the grid,
                    // up to 6 can be chosen.
                    int maxSelect = 9;
                    if (iList != null && iList.size() > 0) {
                        maxSelect = 9 - iList.size();
                    }
                    PictureUtil.chooseImage(presenter, maxSelect, 1, 1, true, (BaseActivity) mContext, imagePickListener, null);
                }
            }
        });
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(iDialog)
                .show();
    }

    /**
     * Each URL becomes a paragraph holding one img whose title is numbered from 1, so two URLs
     * give two paragraphs ending in -1.jpg and -2.jpg. An empty list gives an empty string.
     */
    private String ListToHtml(List<String> list) {
        String content = "";
        for (int i = 0; i < list.size(); i++) {
            content += "<p><img src=\"" + list.get(i) + "\" style=\"\" title=\"详情-" + (i + 1) + ".jpg\"/></p>";
        }
        return content;
    }

    /**
     * Joins with ";" and no trailing separator: [a, b, c] gives "a;b;c", one item gives itself,
     * and an empty list gives "".
     */
    private String ListToString(List<String> list) {
        String images = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                images = images + list.get(i);
            } else {
                images = images + ";" + list.get(i);
            }
        }
        return images;
    }

    /**
     * Takes the three levels chosen on the category screen. A null event keeps the old values and
     * only redraws the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsClassifyEvent event) {
        if (event != null) {
            classifyOne = event.getClassifyOne();
            classifyTwo = event.getClassifyTwo();
            classifyThree = event.getClassifyThree();
        }
        setClassifyView();
    }

    /**
     * Shows "first/second" from the names present. "A" and "B" give "A/B", a first name without a
     * second gives "A/", and no names give an empty label; the third level is not shown.
     */
    private void setClassifyView() {
        StringBuffer buffer = new StringBuffer();
        if (classifyOne != null) {
            buffer.append(!StringUtil.isNullOrEmpty(classifyOne.getName()) ? classifyOne.getName() + "/" : "");
        }
        if (classifyTwo != null) {
            buffer.append(!StringUtil.isNullOrEmpty(classifyTwo.getName()) ? classifyTwo.getName() + "" : "");
        }
        shopGoodsAddClassifyName.setText(buffer.toString().length() > 0 ? buffer.toString() : "");
    }

    /**
     * Code 5095 carries the spec list from the spec screen. It replaces mStand (a null payload
     * just clears it) and recolours the add-spec button. For a product with a positive id the
     * specs are saved at once, and reply 5185 then reloads the summary; a new product sends them
     * later with the save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        if (event.getType() == 5095) {
            mStand.clear();
            if (event.getData() != null) {
                List<GoodsStandBean> list = (List<GoodsStandBean>) event.getData();
                mStand.addAll(list);
            }
            setStandardsView();
            //保存商品的规格
            if (mGoodsBean != null && mGoodsBean.getId() > 0) {
                showProgress("");
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mGoodsBean.getId());
                map.put("param", getGoodsStandData());
                UserApi.postMethod(handler, mContext, 5185, 5185, map, Urls.SHOPGOODSSAVE_STAND, (BaseActivity) mContext);
            }
        }
    }

    /**
     * Highlights the add-spec button while any specs exist and greys it otherwise.
     */
    private void setStandardsView() {
        if (mList != null && mStand.size() > 0) {
            shopGoodsAddStandAddBtn.setBackgroundResource(R.drawable.shape_stand_add_stroke_bg);
            shopGoodsAddStandAddIcon.setImageResource(R.drawable.shop_goods_add_stand_sel_icon);
            shopGoodsAddStandAddTv.setTextColor(Color.parseColor("#2FC47C"));
        } else {
            shopGoodsAddStandAddBtn.setBackgroundResource(R.drawable.shape_gray_stand_stroke_bg);
            shopGoodsAddStandAddIcon.setImageResource(R.drawable.shop_goods_add_stand_nol_icon);
            shopGoodsAddStandAddTv.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 获取商品的规格数据 - 规格名,属性1,属性2|规格名,属性1
     */
    private String getGoodsStandData() {
        // Example: specs Color with red and blue, and Size with S, give "Color,red,blue|Size,S".
        String data = "";
        for (int i = 0; i < mStand.size(); i++) {
            String content = "";
            for (int j = 0; j < mStand.get(i).getGoodStandProperties().size(); j++) {
                if (j == 0) {
                    content = mStand.get(i).getGoodStandProperties().get(j).getName();
                } else {
                    content = content + "," + mStand.get(i).getGoodStandProperties().get(j).getName();
                }
            }
            // A spec with no properties gives its name and a trailing comma, such as "Size,". No
            // specs give "".
            if (i == 0) {
                data = mStand.get(i).getName() + "," + content;
            } else {
                data = data + "|" + mStand.get(i).getName() + "," + content;
            }
        }
        return data;
    }

    @Override
    protected void onResume() {
        // Refreshes the spec summary each time the screen resumes, for example after returning
        // from the stock screen.
        super.onResume();
        getGoodsStand();
    }

    private void getGoodsStand() {
        // Asks for the spec summary of an existing product, and reply 5097 updates the spec card;
        // in add mode it sends nothing.
        if (mGoodsBean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodId", mGoodsBean.getId());
            UserApi.postMethod(handler, mContext, 5097, 5097, map, Urls.GOODSTANDLIST, (BaseActivity) mContext);
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.UPLOAD_FILE_SUCCESS://上传文件成功，获得文件地址
                // An empty body, unparsable JSON, or a first URL that does not start with http
                // each count as a failed upload and end the chain with the button usable again.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    shopGoodsAddPushBtn.setClickable(true);
                    showMessage("上传失败");
                    return;
                }
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    hideProgress();
                    shopGoodsAddPushBtn.setClickable(true);
                    showMessage("上传失败");
                    return;
                }
                List<String> urls = imageUrl.getUrl();
                if (urls != null && urls.size() > 0 && urls.get(0).startsWith("http")) {
                    // Step 1 stores the icon URL and moves to 2. Step 2 appends the uploaded URLs
                    // after the http ones already in mImages, sets images and moves to 3. Step 3
                    // does the same for content, sets 0 and saves. Example: grid [http A, local B]
                    // gives mImages [A], then [A, URL of B] after the upload.
                    switch (pushImageType) {
                        case 3:
                            mContent.addAll(urls);
                            mGoodsBean.setContent(ListToHtml(mContent));
                            pushImageType = 0;
                            setPushGoodsData();
                            break;
                        case 2:
                            mImages.addAll(urls);
                            mGoodsBean.setImages(ListToString(mImages));
                            pushImageType = 3;
                            setPushGoodsContent();
                            break;
                        case 1:
                            mGoodsBean.setIcon(urls.get(0));
                            pushImageType = 2;
                            setPushGoodsImages();
                            break;
                    }
                } else {
                    hideProgress();
                    shopGoodsAddPushBtn.setClickable(true);
                    showMessage("上传失败");
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5096://保存商品成功
                        // Other screens receive code 5096 with jumpType as its data.
                        EventBus.getDefault().post(new OperatorEvent(5096, jumpType));
                        String showContent = jumpType == 0 ? "保存成功，等待系统审核！" : "保存成功！";
                        showMessage(showContent);
                        if (jumpType == 0) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("currentTabIndex", 1);
                            UiManager.switcher(mContext, map, ShopGoodsListActivity.class);
                        }
                        finish();
                        break;
                    case 5097://规格数据
                        // Only the first spec entry is shown. With entries, the card and delete
                        // button appear and the add button hides; with none, the reverse.
                        List<GoodsStandUsableBean> list = GsonUtil.GsonToList(response.getData(), GoodsStandUsableBean.class);
                        if (list != null && list.size() > 0) {
                            Glides.getInstance().load(mContext, mGoodsBean.getIcon(), shopGoodsAddStandIcon, R.drawable.default_1_1);
                            shopGoodsAddStandName.setText(!StringUtil.isNullOrEmpty(list.get(0).getPropertyNames()) ? list.get(0).getPropertyNames() : "");//规格名称
                            shopGoodsAddStandStock.setText("库存 " + list.get(0).getStore());//库存数量
                            shopGoodsAddStandMoney.setText("￥" + list.get(0).getPrice());//规格价格
                            shopGoodsAddStandAddBtn.setVisibility(View.GONE);
                            shopGoodsAddStandBtn.setVisibility(View.VISIBLE);
                            shopGoodsAddStandDelBtn.setVisibility(View.VISIBLE);
                        } else {
                            shopGoodsAddStandBtn.setVisibility(View.GONE);
                            shopGoodsAddStandAddBtn.setVisibility(View.VISIBLE);
                            shopGoodsAddStandDelBtn.setVisibility(View.GONE);
                        }
                        hideProgress();
                        break;
                    case 5184://清空规格数据成功
                        hideProgress();
                        // After the specs are cleared, only the add-spec button stays visible.
                        shopGoodsAddStandAddBtn.setVisibility(View.VISIBLE);
                        shopGoodsAddStandDelBtn.setVisibility(View.GONE);
                        shopGoodsAddStandBtn.setVisibility(View.GONE);
                        break;
                    case 5185://保存商品的规格数据成功
                        // Reloads the summary so the card shows the specs just saved.
                        getGoodsStand();
                        break;
                }
                break;
            // Both failure kinds show the server's message when one is given.
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL://请求失败
                hideProgress();
                shopGoodsAddPushBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    private int pushImageType;//1:上传goodIcon，2：上传Images,3:上传Content

    /**
     * 商品宣传图的图片处理
     */
    private void setPushGoodsImages() {
        // Splits promotional images into http paths, kept as URLs, and local paths, uploaded
        // together as files. With no files it goes straight to step 3; otherwise handleMsg
        // continues in case 2.
        mImages.clear();
        ArrayList<File> file = new ArrayList<>();
        for (int i = 0; i < iList.size(); i++) {
            if (StringUtil.isStringHttp(iList.get(i).getPath())) {
                mImages.add(iList.get(i).getPath());
            } else {
                file.add(new File(iList.get(i).getPath()));
            }
        }
        if (file.size() == 0) {
            pushImageType = 3;
            setPushGoodsContent();
        } else {
            String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
            UserApi.uploadFile(mContext, url, file, handler, (BaseActivity) mContext);
        }
    }

    /**
     * 商品详情图的图片处理
     */
    private void setPushGoodsContent() {
        // Same split for detail images, skipping entries without a path such as the placeholder.
        // With no files the product is saved at once; otherwise handleMsg continues in case 3.
        mContent.clear();
        ArrayList<File> file = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (!StringUtil.isNullOrEmpty(mList.get(i).getPath())) {
                if (StringUtil.isStringHttp(mList.get(i).getPath())) {
                    mContent.add(mList.get(i).getPath());
                } else {
                    file.add(new File(mList.get(i).getPath()));
                }
            }
        }
        if (file.size() == 0) {
            pushImageType = 0;
            setPushGoodsData();
        } else {
            String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
            UserApi.uploadFile(mContext, url, file, handler, (BaseActivity) mContext);
        }
    }

    /**
     * 保存商品的数据
     */
    private void setPushGoodsData() {
        // mContent now holds every detail image URL, existing ones first, so the content is
        // rebuilt from it here.
        mGoodsBean.setContent(ListToHtml(mContent));
        HashMap<String, Object> map = new HashMap<>();
        // An id of 0 marks a new product: no id is sent and the spec string goes in "param". A
        // non-zero id updates that product, whose specs were saved separately.
        if (mGoodsBean.getId() != 0) {
            map.put("id", mGoodsBean.getId());
        }
        map.put("shopId", UserUtil.getShopId());
        if (mGoodsBean.getId() == 0) {//添加商品模式,
            map.put("param", getGoodsStandData());
        }
        map.put("nowPrice", mGoodsBean.getNowPrice());
        map.put("oldPrice", mGoodsBean.getOldPrice());
        map.put("content", mGoodsBean.getContent());
        map.put("images", mGoodsBean.getImages());
        map.put("icon", mGoodsBean.getIcon());
        map.put("title", mGoodsBean.getTitle());
        map.put("unitPrice", mGoodsBean.getUnitPrice());
        map.put("firstCategoryId", mGoodsBean.getFirstCategoryId());
        map.put("firstCategoryName", mGoodsBean.getFirstCategoryName());
        map.put("secondCategoryId", mGoodsBean.getSecondCategoryId());
        map.put("secondCategoryName", mGoodsBean.getSecondCategoryName());
        UserApi.postMethod(handler, mContext, 5096, 5096, map, Urls.SHOPGOODSSAVE, (BaseActivity) mContext);
    }
}
