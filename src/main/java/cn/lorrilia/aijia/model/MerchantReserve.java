/*
 * Holds one reservation record as a plain data carrier: merchant and table identity, booking
 * contact, deposit and ordering flags, timing strings, an attached product list and a nested
 * deposit object. Every field is public and also has a matching getter and setter, so callers can
 * read or write either way, and no accessor adds checks or conversions. The class implements
 * Serializable, so a whole instance, including its list and nested deposit object, can be written
 * out with Java serialization.
 */
package cn.lorrilia.aijia.model;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes it, and previously serialized instances then fail to read
 * back.
 */
public class MerchantReserve implements Serializable {

    public int id;

    public String merchantCode;

    public String merchantName;

    public String reserveNo;

    public String orderNumber;

    public String reserveTime;

    public String tableAreaCode;

    public String tableAreaName;

    public String tableCode;

    public String tableName;

    /**
     * tableNum and personNum are Strings, so any arithmetic on them needs parsing first, and a
     * null or non-numeric value fails that parse.
     */
    public String tableNum;

    public String personNum;

    public String booker;

    public String bookerType;

    public String phone;

    public String remark;

    /**
     * isDeposit and isOrderDishes are int flags, not booleans; an unset value reads as 0, and
     * nothing here limits which numbers they hold.
     */
    public int isDeposit;

    /**
     * depositAmount is a boxed Double and stays null when never set; unboxing it into a double,
     * for example in arithmetic, then throws NullPointerException.
     */
    public Double depositAmount;

    public int isOrderDishes;

    /**
     * createDt is a boxed Long, so it can be null, unlike the primitive id, state and dayNum,
     * which default to 0.
     */
    public Long createDt;

    public int state;

    public String arrivalDt;

    /**
     * reserveDay, reserveHourMinute and reserveWeek are independent Strings; nothing in this class
     * derives them from reserveTime, so whoever fills the object must keep them consistent.
     */
    public String reserveDay;

    public String reserveHourMinute;

    public String reserveWeek;

    public int dayNum;

    /**
     * For Java serialization to succeed, the list implementation and each GoodsListBean in it must
     * be serializable, otherwise writing the object throws NotSerializableException; the same
     * holds for merchantReserveDeposit.
     */
    public List<GoodsListBean> productList;

    public MerchantReserveDeposit merchantReserveDeposit;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(String reserveNo) {
        this.reserveNo = reserveNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getTableAreaCode() {
        return tableAreaCode;
    }

    public void setTableAreaCode(String tableAreaCode) {
        this.tableAreaCode = tableAreaCode;
    }

    public String getTableAreaName() {
        return tableAreaName;
    }

    public void setTableAreaName(String tableAreaName) {
        this.tableAreaName = tableAreaName;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getBooker() {
        return booker;
    }

    public void setBooker(String booker) {
        this.booker = booker;
    }

    public String getBookerType() {
        return bookerType;
    }

    public void setBookerType(String bookerType) {
        this.bookerType = bookerType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getIsOrderDishes() {
        return isOrderDishes;
    }

    public void setIsOrderDishes(int isOrderDishes) {
        this.isOrderDishes = isOrderDishes;
    }

    public Long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Long createDt) {
        this.createDt = createDt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getArrivalDt() {
        return arrivalDt;
    }

    public void setArrivalDt(String arrivalDt) {
        this.arrivalDt = arrivalDt;
    }

    public String getReserveDay() {
        return reserveDay;
    }

    public void setReserveDay(String reserveDay) {
        this.reserveDay = reserveDay;
    }

    public String getReserveHourMinute() {
        return reserveHourMinute;
    }

    public void setReserveHourMinute(String reserveHourMinute) {
        this.reserveHourMinute = reserveHourMinute;
    }

    public String getReserveWeek() {
        return reserveWeek;
    }

    public void setReserveWeek(String reserveWeek) {
        this.reserveWeek = reserveWeek;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public List<GoodsListBean> getProductList() {
        return productList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through this
     * object.
     */
    public void setProductList(List<GoodsListBean> productList) {
        this.productList = productList;
    }

    public MerchantReserveDeposit getMerchantReserveDeposit() {
        return merchantReserveDeposit;
    }

    public void setMerchantReserveDeposit(MerchantReserveDeposit merchantReserveDeposit) {
        this.merchantReserveDeposit = merchantReserveDeposit;
    }
}
