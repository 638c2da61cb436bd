/*
 * Bottom popup that lists logistics companies, lets the user search them by name, and reports the
 * one tapped. onCreate finds the views, attaches the listeners, and shares mList with a
 * LogisticsCompanyAdapter, then makes an unfiltered request. getDataList posts the request through
 * UserApi with this dialog's Handler. The Handler refills mList in place and refreshes the
 * adapter. A global loading indicator is shown before each request and dismissed by the Handler on
 * failure or success. Tapping a row passes that company to the registered listener and closes the
 * popup.
 */
package com.callalio.mall.ui.shopmana.order.logistics.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.LogisticsCompanyBean;
import com.callalio.mall.ui.shopmana.order.logistics.adapter.LogisticsCompanyAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.briretia.base.control.DailogShowUtil;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流公司dialog
 */
public class LogisticsCompanyDialog extends BottomPopupView {
    /**
     * These view fields stay null until initView runs inside onCreate, so no method may touch them
     * before the popup is created.
     */
    private RelativeLayout logisticsCloseBtn;
    private EditText logisticsCompanyDialogSearchEt;
    private RelativeLayout logisticsCompanyDialogSearchCloseBtn;
    private RelativeLayout logisticsCompanyDialogSearchBtn;
    private RecyclerView mRecyclerView;
    /**
     * Optional: when no listener has been set, tapping a company only closes the popup.
     */
    private OnLogisticsCompanyConfirmListen mOnLogisticsCompanyConfirmListen;

    /**
     * Must be a BaseActivity, because getDataList casts it to one when it posts the request.
     */
    private final Context mContext;

    /**
     * The same list instance backs the adapter, so the Handler refills it in place rather than
     * replacing it, and item positions index into it directly.
     */
    private final List<LogisticsCompanyBean> mList = new ArrayList<>();
    private LogisticsCompanyAdapter mRecyclerAdapter;

    public interface OnLogisticsCompanyConfirmListen {
        void setLogisticsCompanyConfirm(LogisticsCompanyBean mLogisticsCompanyBean);
    }

    public LogisticsCompanyDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics_company;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at half the screen; for a 2000-pixel-tall screen the limit is 1000.
        return (int) (ScreenUtil.getScreenHeight(getContext()) / 2);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DailogShowUtil.dialogShow(mContext);
        // Must come before the listener setup below, which dereferences the fields it assigns.
        initView();
        logisticsCloseBtn.setOnClickListener(view -> dismiss());
        logisticsCompanyDialogSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds at least one character.
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    logisticsCompanyDialogSearchCloseBtn.setVisibility(VISIBLE);
                } else {
                    logisticsCompanyDialogSearchCloseBtn.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the keyboard's search action is handled. It hides the keyboard, then either reloads
        // the list or shows a toast when the field is empty. Returning true consumes the action;
        // any other action returns false and keeps its default handling.
        logisticsCompanyDialogSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(logisticsCompanyDialogSearchEt);
                if (!StringUtil.isNullOrEmpty(logisticsCompanyDialogSearchEt.getText().toString())) {
                    DailogShowUtil.dialogShow(mContext);
                    getDataList();
                } else {
                    ToastUtil.show("请输入你想要的搜索的内容", mContext);
                }
                return true;
            }
            return false;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new LogisticsCompanyAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // position indexes mList directly, which holds because the adapter was built on that same
        // list.
        mRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mOnLogisticsCompanyConfirmListen != null) {
                mOnLogisticsCompanyConfirmListen.setLogisticsCompanyConfirm(mList.get(position));
            }
            dismiss();
        });
        // The search field is still empty here, so the first load sends no name filter.
        getDataList();
    }

    private void initView() {
        logisticsCloseBtn = findViewById(R.id.logistics_close_btn);
        logisticsCompanyDialogSearchEt = findViewById(R.id.logistics_company_dialog_search_et);
        logisticsCompanyDialogSearchCloseBtn = findViewById(R.id.logistics_company_dialog_search_close_btn);
        logisticsCompanyDialogSearchBtn = findViewById(R.id.logistics_company_dialog_search_btn);
        mRecyclerView = findViewById(R.id.recycler_view);

    }

    /**
     * Asks for page 1 with a page size of 10000. A name filter is added only when the trimmed text
     * is non-empty; whitespace-only input sends no filter, and any other text is sent untrimmed.
     * The code 5067 is passed twice, and the Handler matches it against msg.arg1.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);// 页码从1开始
        map.put("pageSize", 10000);// 每页的数据数

        if (!StringUtil.isNullOrEmpty(logisticsCompanyDialogSearchEt.getText().toString().trim())) {
            map.put("name", logisticsCompanyDialogSearchEt.getText().toString());
        }

        UserApi.postMethod(handler, mContext, 5067, 5067, map, Urls.LOGISTICSLIST, (BaseActivity) mContext);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, so
     * responses arrive on that thread.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 请求失败
                case HandlerCode.FAIL: {
                    // On failure the loader is dismissed and mList is left as it was, so the
                    // previous results stay on screen.
                    DailogShowUtil.dialogDissmiss();
                    if (msg.obj != null) {
                        ToastUtil.show(msg.obj.toString(), mContext);
                    }
                    break;
                }
                // 请求成功
                case HandlerCode.SUCCESS: {
                    // On success, obj is cast to NewsResponse, and its data is parsed only for
                    // request code 5067; other codes are ignored.
                    NewsResponse newBean = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 5067:
                            // 数据获取成功
                            List<LogisticsCompanyBean> list = GsonUtil.GsonToList(newBean.getData(), LogisticsCompanyBean.class);
                            // Cleared before filling, so a search replaces earlier rows. A null or
                            // empty result leaves the list empty and hides the RecyclerView.
                            mList.clear();
                            if (list != null && list.size() > 0) {
                                mList.addAll(list);
                            }
                            mRecyclerAdapter.notifyDataSetChanged();
                            if (mList != null && mList.size() > 0) {
                                mRecyclerView.setVisibility(VISIBLE);
                            } else {
                                DailogShowUtil.dialogDissmiss();
                                mRecyclerView.setVisibility(GONE);
                            }
                            DailogShowUtil.dialogDissmiss();
                            break;
                    }
                    break;
                }
            }
        }
    };

    /**
     * Register before the user can tap a row, or that choice is not reported.
     */
    public void setOnLogisticsCompanyConfirmListen(OnLogisticsCompanyConfirmListen onLogisticsCompanyConfirmListen) {
        mOnLogisticsCompanyConfirmListen = onLogisticsCompanyConfirmListen;
    }
}
