package cn.lorrilia.aijia.model;

import com.litesuits.orm.db.annotation.Table;

/** The user kept in the local database after a login. */
@Table("user_info")
public class UserBean {
    private String userCode;
    private String phone;
    private int loginType;

    public String getUserCode() {
        return userCode;
    }

    public String getPhone() {
        return phone;
    }

    public int getLoginType() {
        return loginType;
    }
}
