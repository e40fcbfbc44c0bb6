/*
 * Holds one detail row for stock and sales reporting, mixing product, category, merchant, order,
 * producer, pricing, tax and profit fields in a single flat object filled by whoever builds it.
 * Every field is private with a plain getter and setter, and only getTableName changes what it
 * returns, turning a null or empty name into an empty string. Numeric amounts and status-like
 * flags are doubles, timestamps are primitive longs, and several count and total fields are typed
 * Object, so their runtime type is decided by the code that sets them.
 */
package cn.lorrilia.aijia.model;

import android.text.TextUtils;

/**
 * The class does not implement Serializable, so it cannot be written with Java serialization or
 * passed as a Serializable Intent extra.
 */
public class StockDetailsBean {

    /**
     * The long time fields (createDt, businessDate, orderTime, producedDt, sendTime) default to 0
     * when never set, so an unset time and a stored 0 look the same.
     */
    private long createDt;
    /**
     * Remaining stock is kept as a String, unlike the double amounts below; comparing or summing
     * it needs parsing, which fails on null or non-numeric text.
     */
    private String reaminingStock;
    /**
     * Typed Object, as are saleNum, returnNum, sumNum, productNum, total and totalFee. A value can
     * be a Number, a String or null depending on the setter's caller, so check with instanceof
     * before casting; casting a String value to Number throws ClassCastException.
     */
    private Object sumPriceCount;
    private Object sumPriceTji;
    private String type;
    private String assiUnit;
    private double assiAmount;
    private long businessDate;
    private String categoryCode;
    private String categoryName;
    private String classCode;
    private String className;
    /**
     * containTaxPrice, containTaxSum, taxSum and costSum are stored independently; this class
     * never recomputes a sum from a price and quantity, so a caller changing num must update the
     * sums too.
     */
    private double containTaxPrice;
    private double containTaxSum;
    private double costAvgPrice;
    private double costSum;
    private String detailImg;
    private double discountRate;
    /**
     * grossProfit, grossProfitRate and grossProfitWeight are plain doubles set by the caller; no
     * method here derives them from prices or costs.
     */
    private double grossProfit;
    private double grossProfitRate;
    private double grossProfitWeight;
    private String groupCode;
    private String groupName;
    private int id;
    /**
     * Flags such as isAdd, isDiscount, isPay, isPresent, isProduced, isSend and isWeighSell are
     * doubles that default to 0.0; testing them with == against a whole number works only when the
     * stored value is exactly that number.
     */
    private double isAdd;
    private double isDiscount;
    private double isPay;
    private double isPresent;
    private double isProduced;
    private double isSend;
    private double isWeighSell;
    private String listImg;
    /**
     * makeCostPrice is a String while the other price fields are doubles, so it cannot be used in
     * arithmetic without parsing.
     */
    private String makeCostPrice;
    private String makeDepart;
    private String merchantCode;
    private String merchantName;
    /**
     * normalPrice, productPrice and payPrice are stored separately; nothing here relates them, so
     * a change to discountRate is not reflected in any of them automatically.
     */
    private double normalPrice;
    private String orderNumber;
    private long orderTime;
    private String orderUserCode;
    private String orderUserName;
    private String padImg;
    private double payPrice;
    private String presentUserCode;
    private String presentUserName;
    private long producedDt;
    private String producerCode;
    private String producerName;
    private String productCode;
    private String productName;
    private double productPrice;
    private String remark;
    private Object saleNum;
    private Object returnNum;
    private String salesManCode;
    private String salesManName;
    private long sendTime;
    private Object sumNum;
    private double sumPrice;
    private String tableCode;
    private String tableName;
    private String unit;
    /**
     * num and saleWeight are separate doubles; nothing here picks one over the other or links them
     * to isWeighSell.
     */
    private double num;
    private double saleWeight;
    /**
     * status is a double, not an int, so a switch statement cannot use it directly; it must be
     * compared or cast first.
     */
    private double status;
    private double taxSum;
    private Object productNum;
    private Object total;
    private Object totalFee;
    private String transNo;

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }

    public String getReaminingStock() {
        return reaminingStock;
    }

    /**
     * Stores the text as given; no check is made that it parses as a number.
     */
    public void setReaminingStock(String reaminingStock) {
        this.reaminingStock = reaminingStock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAssiUnit() {
        return assiUnit;
    }

    public void setAssiUnit(String assiUnit) {
        this.assiUnit = assiUnit;
    }

    public long getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(long businessDate) {
        this.businessDate = businessDate;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public double getCostSum() {
        return costSum;
    }

    public void setCostSum(double costSum) {
        this.costSum = costSum;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * id is a primitive int, so it reads 0 until set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public String getMakeCostPrice() {
        return makeCostPrice;
    }

    public void setMakeCostPrice(String makeCostPrice) {
        this.makeCostPrice = makeCostPrice;
    }

    public String getMakeDepart() {
        return makeDepart;
    }

    public void setMakeDepart(String makeDepart) {
        this.makeDepart = makeDepart;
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

    public double getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderUserCode() {
        return orderUserCode;
    }

    public void setOrderUserCode(String orderUserCode) {
        this.orderUserCode = orderUserCode;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getPadImg() {
        return padImg;
    }

    public void setPadImg(String padImg) {
        this.padImg = padImg;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPresentUserCode() {
        return presentUserCode;
    }

    public void setPresentUserCode(String presentUserCode) {
        this.presentUserCode = presentUserCode;
    }

    public String getPresentUserName() {
        return presentUserName;
    }

    public void setPresentUserName(String presentUserName) {
        this.presentUserName = presentUserName;
    }

    public long getProducedDt() {
        return producedDt;
    }

    public void setProducedDt(long producedDt) {
        this.producedDt = producedDt;
    }

    public String getProducerCode() {
        return producerCode;
    }

    public void setProducerCode(String producerCode) {
        this.producerCode = producerCode;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getSaleNum() {
        return saleNum;
    }

    /**
     * Accepts any object; storing a String here and a Number elsewhere is allowed, so readers must
     * handle both.
     */
    public void setSaleNum(Object saleNum) {
        this.saleNum = saleNum;
    }

    public Object getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(Object returnNum) {
        this.returnNum = returnNum;
    }

    public String getSalesManCode() {
        return salesManCode;
    }

    public void setSalesManCode(String salesManCode) {
        this.salesManCode = salesManCode;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public Object getSumNum() {
        return sumNum;
    }

    /**
     * Accepts any object type, as with the other Object-typed counts.
     */
    public void setSumNum(Object sumNum) {
        this.sumNum = sumNum;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    /**
     * Only getter that normalizes its value: TextUtils.isEmpty is true for null and for a
     * zero-length string, so a null tableName returns "" while "A1" returns "A1". A string of
     * spaces is not empty and passes through unchanged. It relies on android.text.TextUtils, so it
     * runs only where the Android framework classes are available.
     */
    public String getTableName() {
        return TextUtils.isEmpty(tableName) ? "" : tableName;
    }

    /**
     * Stores the value unchanged, null included; the empty-string substitution happens only when
     * reading through getTableName.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Object getProductNum() {
        return productNum;
    }

    public void setProductNum(Object productNum) {
        this.productNum = productNum;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    /**
     * assiAmount is a double paired with the String assiUnit; the two are set independently and
     * nothing checks that they agree.
     */
    public double getAssiAmount() {
        return assiAmount;
    }

    public void setAssiAmount(double assiAmount) {
        this.assiAmount = assiAmount;
    }

    public double getContainTaxPrice() {
        return containTaxPrice;
    }

    public void setContainTaxPrice(double containTaxPrice) {
        this.containTaxPrice = containTaxPrice;
    }

    public double getContainTaxSum() {
        return containTaxSum;
    }

    public void setContainTaxSum(double containTaxSum) {
        this.containTaxSum = containTaxSum;
    }

    public double getCostAvgPrice() {
        return costAvgPrice;
    }

    public void setCostAvgPrice(double costAvgPrice) {
        this.costAvgPrice = costAvgPrice;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
    }

    public double getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(double grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public double getGrossProfitWeight() {
        return grossProfitWeight;
    }

    public void setGrossProfitWeight(double grossProfitWeight) {
        this.grossProfitWeight = grossProfitWeight;
    }

    public double getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(double isAdd) {
        this.isAdd = isAdd;
    }

    public double getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(double isDiscount) {
        this.isDiscount = isDiscount;
    }

    public double getIsPay() {
        return isPay;
    }

    public void setIsPay(double isPay) {
        this.isPay = isPay;
    }

    public double getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(double isPresent) {
        this.isPresent = isPresent;
    }

    public double getIsProduced() {
        return isProduced;
    }

    public void setIsProduced(double isProduced) {
        this.isProduced = isProduced;
    }

    public double getIsSend() {
        return isSend;
    }

    public void setIsSend(double isSend) {
        this.isSend = isSend;
    }

    public double getIsWeighSell() {
        return isWeighSell;
    }

    public void setIsWeighSell(double isWeighSell) {
        this.isWeighSell = isWeighSell;
    }

    /**
     * num defaults to 0.0 and this getter never returns null, so an unset quantity cannot be told
     * apart from zero.
     */
    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(double saleWeight) {
        this.saleWeight = saleWeight;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public double getTaxSum() {
        return taxSum;
    }

    public void setTaxSum(double taxSum) {
        this.taxSum = taxSum;
    }

    /**
     * Returns the raw Object set earlier; like the other Object-typed getters, it returns null
     * when never set.
     */
    public Object getSumPriceCount() {
        return sumPriceCount;
    }

    /**
     * Accepts any object, null included, without conversion.
     */
    public void setSumPriceCount(Object sumPriceCount) {
        this.sumPriceCount = sumPriceCount;
    }

    public Object getSumPriceTji() {
        return sumPriceTji;
    }

    public void setSumPriceTji(Object sumPriceTji) {
        this.sumPriceTji = sumPriceTji;
    }

    /**
     * getTotal and getTotalFee hand back whatever object was stored, with no conversion to a
     * numeric type.
     */
    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public Object getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Object totalFee) {
        this.totalFee = totalFee;
    }
}
