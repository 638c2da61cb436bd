/*
 * Reuses AgreementActivity's loading and display, changing only the default title and the key read
 * from the parameter JSON.
 */
package com.callalio.mall.ui.auxiliary;

import com.briretia.base.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私政策：取平台参数里的 privacyProtocol 显示
 */
public class PrivacyActivity extends AgreementActivity {

    @Override
    protected String defaultTitle() {
        return "隐私政策";
    }

    @Override
    protected String content(String params) {
        if (StringUtil.isNullOrEmpty(params)) {
            return null;
        }
        try {
            // optString returns an empty string for a missing key, so the page then loads the bare
            // HTML head instead of staying blank.
            return new JSONObject(params).optString("privacyProtocol");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
