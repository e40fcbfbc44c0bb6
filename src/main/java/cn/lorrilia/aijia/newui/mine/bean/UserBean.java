package cn.lorrilia.aijia.newui.mine.bean;

/**
 * A member row of queryMerchantMemberList; only its count is shown.
 */
public class UserBean {
}
