/*
 * Lets the user choose a logistics company from two linked lists: initial letters A–Z on the left
 * and matching companies on the right. Tapping a letter clears the right list and posts a request
 * through `UserApi` with request code 5067. The reply comes back to `handleMsg` as a `Message`,
 * whose `what` tells success or failure and whose `arg1` echoes that code. Tapping a company
 * records it in `orderMovingBean`. The select button then hands it to the registered
 * `OnConfirmPayListen` and closes the dialog.
 */
package com.callalio.mall.ui.popwindow;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.LogisticsCompanyBean;
import com.callalio.mall.ui.popwindow.adapter.LogisticsLeftAdapter;
import com.callalio.mall.ui.popwindow.adapter.LogisticsRightAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.widget.MaxHeightRecyclerView;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.data_list_title)
    TextView dataListTitle;
    @BindView(R.id.logistics_dialog_select_btn)
    RelativeLayout logisticsDialogSelectBtn;
    @BindView(R.id.recycler_view_left)
    MaxHeightRecyclerView mRecyclerViewLeft;
    @BindView(R.id.recycler_view_right)
    MaxHeightRecyclerView mRecyclerViewRight;
    @BindView(R.id.fragment_logistics_diss_btn)
    LinearLayout fragmentLogisticsDissBtn;

    /**
     * Currently chosen company, null until the user taps one. Changing letters does not reset it.
     */
    private LogisticsCompanyBean orderMovingBean;
    private LogisticsLeftAdapter mRecyclerLeftAdapter;
    private LogisticsRightAdapter mRecyclerRightAdapter;
    /**
     * Both lists are handed to the adapters by reference, so they are only mutated in place and
     * each change must be followed by `notifyDataSetChanged`.
     */
    private final List<String> mLeft = new ArrayList<>();
    private final List<LogisticsCompanyBean> mRight = new ArrayList<>();
    /**
     * Supplies the left column in this order; index 0, "A", is the default selection.
     */
    private final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnConfirmPayListen mOnConfirmPayListen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    protected void handleMsg(Message msg) {

        // `what` chooses success or failure; on success, `arg1` matches the reply to the request
        // code passed to `postMethod`.
        switch (msg.what) {
            case HandlerCode.SUCCESS://获取成功
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Hides the progress shown in `onInitView` or on a letter tap; the failure branch
                // does the same, so every reply ends the spinner.
                hideProgress();
                switch (msg.arg1) {
                    case 5067://获取物流公司信息
                        // A null or empty parse result leaves the right list empty rather than
                        // failing.
                        List<LogisticsCompanyBean> data = GsonUtil.GsonToList(newsResponse.getData(), LogisticsCompanyBean.class);
                        mRight.clear();
                        if (data != null && data.size() > 0) {
                            mRight.addAll(data);
                        }
                        mRecyclerRightAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case HandlerCode.FAIL://数据获取失败
                hideProgress();
                // Failures with no `obj` hide the spinner silently.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        showProgress("");
        int screenHeight = ScreenUtil.getScreenHeight(getActivity());
        // Caps the letter column at half the screen, e.g. 960 px on a 1920 px screen, so it
        // scrolls instead of filling the dialog.
        mRecyclerViewLeft.setMaxHeight(screenHeight / 2);

        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerLeftAdapter = new LogisticsLeftAdapter(mContext, mLeft);
        mRecyclerViewLeft.setAdapter(mRecyclerLeftAdapter);
        mRecyclerLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                showProgress("");
                // The left highlight is tracked by row position, which is stable because the
                // letter list never changes after loading.
                mRecyclerLeftAdapter.setChooseId(position);
                mRecyclerLeftAdapter.notifyDataSetChanged();
                getRightDataList(mLeft.get(position));
            }
        });

        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerRightAdapter = new LogisticsRightAdapter(mContext, mRight);
        mRecyclerViewRight.setAdapter(mRecyclerRightAdapter);
        mRecyclerRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Re-tapping the company that is already chosen returns early and skips the
                // redraw.
                if (orderMovingBean != null) {
                    if (orderMovingBean.getId() == mRight.get(position).getId())
                        return;
                }
                orderMovingBean = mRight.get(position);
                // The right highlight is tracked by company id rather than position, since the
                // right list is reloaded on each letter change.
                mRecyclerRightAdapter.setChooseId(mRight.get(position).getId());
                mRecyclerRightAdapter.notifyDataSetChanged();
            }
        });

        // Runs last because it notifies both adapters and fires the first request, so both must
        // already exist.
        getLeftDataList();
    }

    @OnClick({R.id.logistics_dialog_select_btn, R.id.fragment_logistics_diss_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_logistics_diss_btn:
                dismiss();
                break;
            case R.id.logistics_dialog_select_btn:
                // Without a chosen company, a toast is shown and the dialog stays open.
                if (orderMovingBean == null) {
                    ToastUtil.show("请选择快递公司！", mContext);
                    return;
                }
                // The listener is optional; the dialog closes after a valid selection either way.
                if (mOnConfirmPayListen != null) {
                    mOnConfirmPayListen.setConfirmPay(orderMovingBean);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_logistics;
    }


    /**
     * Callback through which the caller receives the company chosen when the select button is
     * pressed.
     */
    public interface OnConfirmPayListen {
        void setConfirmPay(LogisticsCompanyBean orderMovingBean);
    }

    public void setOnConfirmPayListen(OnConfirmPayListen onConfirmPayListen) {
        mOnConfirmPayListen = onConfirmPayListen;
    }


    /**
     * 物流公司首字母
     */
    private void getLeftDataList() {
        // Appends all 26 letters without clearing `mLeft` first.
        for (int i = 0; i < letters.length; i++) {
            mLeft.add(letters[i]);
        }
        // Preselects "A" and loads its companies, so the dialog opens with a populated right list.
        mRecyclerLeftAdapter.setChooseId(0);
        mRecyclerLeftAdapter.notifyDataSetChanged();
        getRightDataList(letters[0]);
    }

    /**
     * 物流公司名称（右侧列表）
     */
    private void getRightDataList(String initialLetter) {
        // Empties the right list and redraws before the request, so the previous letter's
        // companies are not shown while waiting.
        mRight.clear();
        mRecyclerRightAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with a page size of 10000, fetching the whole letter in one request
        // instead of paging.
        map.put("pageIndex", 1);
        map.put("pageSize", 10000);
        map.put("code", initialLetter);
        // 5067 is passed as the request code that `handleMsg` later reads from `arg1`. The cast
        // requires `mContext` to be a `BaseActivity`, or it throws `ClassCastException`.
        UserApi.postMethod(handler, mContext, 5067, 5067, map, Urls.LOGISTICSLIST, (BaseActivity) mContext);
    }
}
