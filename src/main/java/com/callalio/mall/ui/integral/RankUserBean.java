/*
 * Read-only ranking row holding a nickname, avatar and credits, all as text.
 */
package com.callalio.mall.ui.integral;

import com.callalio.mall.model.BaseBean;

/**
 * One row of the credits ranking.
 */
public class RankUserBean extends BaseBean {

    private String nickName;
    private String header;
    /**
     * Text rather than a number, so sorting or summing needs parsing first.
     */
    private String gainCredits;           // 获得积分

    public String getNickName() {
        return nickName;
    }

    public String getHeader() {
        return header;
    }

    public String getGainCredits() {
        return gainCredits;
    }
}
