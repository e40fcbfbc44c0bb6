/*
 * A read-only snapshot of a member card. Every field has only a getter, so the values come from
 * parsed data and the app does not change them. It is Serializable so it can be put in an Intent.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * One member card of the store (merchantMemberCard/list), passed to the detail screen as "data".
 */
public class MerchantMemberCardBean implements Serializable {

    private String userCode;
    private String userName;
    private String phone;
    private String memberCardID;
    private String levelName;
    /**
     * discount is numeric, while remaining, usableScore and createDt are strings, so callers
     * format or parse those themselves.
     */
    private double discount;
    private String remaining;
    private String usableScore;
    private String createDt;

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemberCardID() {
        return memberCardID;
    }

    public String getLevelName() {
        return levelName;
    }

    public double getDiscount() {
        return discount;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getUsableScore() {
        return usableScore;
    }

    public String getCreateDt() {
        return createDt;
    }
}
