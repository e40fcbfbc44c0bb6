/*
 * Holds the store, group and user identity of the current session, the session token and the
 * user's menu entries. Every field has both a getter and a setter, so the object can be filled
 * from a response, or built in code and written back. The menu entries form a flat list that
 * MenuBean's parent codes turn into a tree.
 */
package cn.lorrilia.aijia.model;

import java.util.List;

/**
 * The logged-in store and user as merchantUser/login and queryMenu answer them; kept as JSON by
 * StoreHelper.
 */
public class StoreInfoBean {
    private String merchantCode;
    private String merchantName;
    private String groupCode;
    private String groupName;
    private String loginName;
    private String phone;
    private String linkPhone;
    private String token;
    private String deviceDesc;
    /**
     * Held as a String, not a number, so comparing versions needs parsing first.
     */
    private String versionCode;
    /**
     * A flat list: each entry's parentMenuCode links it to its parent, and the nested children
     * lists are built separately in memory.
     */
    private List<MenuBean> menuList;

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getToken() {
        return token;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public List<MenuBean> getMenuList() {
        return menuList;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setMenuList(List<MenuBean> menuList) {
        this.menuList = menuList;
    }
}
