/*
 * Shows one message's details. It reads an item id from the launching intent, posts it to the
 * server, and fills the title, the time and a web view with the record that comes back. onInitView
 * sets up the title bar, loads a styled empty page and then calls getMessageData. The reply
 * reaches handleMsg as a Message; on success with arg1 5056 it is parsed into
 * messageInitiativeBean and rendered by setDataView. A failure only hides the progress indicator
 * and shows the error text.
 */
package com.callalio.mall.ui.personal.message;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.message.bean.MessageInitiativeBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.message_details_title)
    TextView aplaceTitle;
    @BindView(R.id.message_details_time)
    TextView aplaceTime;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.message_details_look_num)
    TextView aplaceLookNum;

    /**
     * Set only by a successful 5056 reply and null until then; setDataView returns early while it
     * is null.
     */
    private MessageInitiativeBean messageInitiativeBean;
    /**
     * Taken from the intent extra "itemId" (0 when the extra is absent) and sent as the request's
     * id.
     */
    private int itemId;

    @Override
    protected int getLayoutResource() {
        return R.layout.message_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields; onInitView dereferences topTitle and mWebView, so it
        // depends on this binding having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The error text is shown only when the failed message carries one in obj.
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                switch (msg.arg1) {
                }
                break;
            case HandlerCode.SUCCESS:
                // The cast assumes every SUCCESS message carries a NewsResponse in obj.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5056:
                        // Parses the response's data payload into the bean; if that leaves the
                        // bean null, setDataView draws nothing.
                        messageInitiativeBean = GsonUtil.getObject(response.getData(), MessageInitiativeBean.class);
                        setDataView();
                        break;
                }

                break;
        }
    }

    private void setDataView() {
        if (messageInitiativeBean == null) return;
        aplaceTitle.setText(StringUtil.isNullOrEmpty(messageInitiativeBean.getName()) ? "" : messageInitiativeBean.getName());
        // An empty or missing time shows as an empty string. A value longer than 15 characters
        // keeps only substring(5,16), and that length guard keeps the end index 16 in range.
        // Shorter values are shown whole. Both forms get the same fixed label prefix. For example,
        // a 19-character value loses its first 5 and last 3 characters.
        aplaceTime.setText(StringUtil.isNullOrEmpty(messageInitiativeBean.getCreateTime()) ? "" : messageInitiativeBean.getCreateTime().length()>15?"发布于  "+messageInitiativeBean.getCreateTime().substring(5,16):"发布于  "+messageInitiativeBean.getCreateTime());
        // Head markup with a fixed, non-scalable device-width viewport and UTF-8 charset, with
        // phone and address detection turned off. Its CSS zeroes body margins and stretches images
        // and paragraphs to full width, so the server HTML fits the screen.
        String param = "<head>"
                + "<meta name='viewport' content='width=device-width,"
                + "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,"
                + " user-scalable=no'/>"
                + "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
                + "<meta charset='utf-8'>"
                + "<meta name='apple-mobile-web-app-capable' content='yes'>"
                + "<meta name='apple-touch-fullscreen' content='yes'>"
                + "<meta name='apple-mobile-web-app-status-bar-style' "
                + "content='black'>"
                + "<meta name='format-detection' content='telephone=no'>"
                + "<meta name='format-detection' content='address=no'>"
                +
                // 自适应宽高
                "<style type='text/css'>" +
                        "body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}" +
                        "</style>"
                + "</head>";
        // Loads the head followed by the server's content HTML as one string with no base URL;
        // missing content leaves only the styled head.
        mWebView.loadDataWithBaseURL(null, param + (StringUtil.isNullOrEmpty(messageInitiativeBean.getContent()) ? "" : messageInitiativeBean.getContent()), "text/html", "utf-8", null);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The indicator stays up until handleMsg hides it when the reply arrives.
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);
        String param = "<head>"
                + "<meta name='viewport' content='width=device-width,"
                + "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,"
                + " user-scalable=no'/>"
                + "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
                + "<meta charset='utf-8'>"
                + "<meta name='apple-mobile-web-app-capable' content='yes'>"
                + "<meta name='apple-touch-fullscreen' content='yes'>"
                + "<meta name='apple-mobile-web-app-status-bar-style' "
                + "content='black'>"
                + "<meta name='format-detection' content='telephone=no'>"
                + "<meta name='format-detection' content='address=no'>"
                +
                // 自适应宽高
                "<style type='text/css'>" +
                        "body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}" +
                        "</style>"
                + "</head>";
        // Loads only the styled head, so the web view shows an empty page with the same styling
        // until setDataView replaces it with the content.
        mWebView.loadDataWithBaseURL(null, param, "text/html", "utf-8", null);
        topTitle.setTitle("详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The back button calls hintKbTwo before closing the screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Called last, after the views are configured, because the reply renders into them.
        getMessageData();
    }

    private void getMessageData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        // The request and reply codes are both 5056, matching the success case in handleMsg. The
        // cast requires mContext to be a BaseActivity.
        UserApi.postMethod(handler, mContext, 5056, 5056, params, Urls.aplace,(BaseActivity) mContext);
    }

}
