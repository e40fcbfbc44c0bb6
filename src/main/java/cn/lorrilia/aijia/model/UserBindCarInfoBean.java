/*
 * Holds a bound car record with an id, a new car number and an integer status.
 */
package cn.lorrilia.aijia.model;

import com.litesuits.orm.db.annotation.Table;

/**
 * LiteOrm maps this class to the table named user_bind_car_info, with its fields as columns.
 */
@Table("user_bind_car_info")
public class UserBindCarInfoBean {
    private int id;
    private String newCarNum;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewCarNum() {
        return newCarNum;
    }

    public void setNewCarNum(String newCarNum) {
        this.newCarNum = newCarNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
