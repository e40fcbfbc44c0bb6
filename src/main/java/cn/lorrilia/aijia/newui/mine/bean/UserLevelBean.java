package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

/**
 * One member level of the store (queryMerchantMemberConfiguration); discounts is on a 0-10 scale.
 */
public class UserLevelBean implements Serializable {

    private String levelName;
    private String levelCode;
    private String discounts;
    private int seq;

    public String getLevelName() {
        return levelName;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getDiscounts() {
        return discounts;
    }

    public int getSeq() {
        return seq;
    }
}
