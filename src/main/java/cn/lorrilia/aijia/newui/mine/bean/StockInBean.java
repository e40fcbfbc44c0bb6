/*
 * Describes one stock-in record as a Serializable bean. Bill-level fields (bill number, fees,
 * status, times, organ and warehouse) sit beside line-level fields (product, bar code, quantity,
 * prices, stock), and purchaseEnterBillDetailList nests more StockInBean objects for detail lines.
 * Most quantities and amounts are doubles, so unlike PurchaseQueryBean.DataBean no text parsing is
 * needed to compute with them. Equality and hash code use only productCode and productName. Two
 * lines for the same product therefore compare equal whatever their quantity, price or id, which
 * governs how these beans behave in sets, maps and list lookups.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Java serialization writes every non-transient field. Each value stored in the Object-typed
 * fields and the nested list must itself be serializable, or writing the bean throws
 * NotSerializableException.
 */
public class StockInBean implements Serializable {

    private String abstracts;
    private String billNumber;
    private double billPayFee;
    /**
     * billTime is a long, while payTime and sureTime are Object.
     */
    private long billTime;
    private double checkedFee;
    private String companyCode;
    private String companyName;
    private String contactOrganCode;
    private String contactOrganName;
    private String creater;
    /**
     * dealFee, productNum, num, remainStockNum, purchasePrice and subtotal are doubles here, while
     * the matching fields in PurchaseQueryBean.DataBean are text.
     */
    private double dealFee;
    private String definedNumber;
    private double discountFee;
    private String enterBillCode;
    private String enterBillName;
    private String hander;
    private double lastPayFee;
    private String organCode;
    private String organName;
    private String payClassCode;
    private String payClassName;
    private double payFee;
    /**
     * The Object-typed fields (payTime, printNum, sureTime, discountPrice, discountRate, saleFee,
     * taxPrice, taxRate) are passed through unchanged by their accessors, with no type or format
     * applied.
     */
    private Object payTime;
    private Object printNum;
    /**
     * Here productAvgPrice is a double, whereas PurchaseQueryBean.DataBean stores it as an int.
     */
    private double productAvgPrice;
    private double productNum;
    private double productSumPrice;
    private double productSumTaxPrice;
    private double productTaxPrice;
    private double receiveFee;
    private double remainPayFee;
    private double remainReceiveFee;
    private String status;
    private double sumTaxPrice;
    private Object sureTime;
    private double totalPaidFee;

    /**
     * Null until set. Elements are full StockInBean objects, so each detail line can carry its own
     * nested list and is compared by the same equals rule.
     */
    private List<StockInBean> purchaseEnterBillDetailList;

    /**
     * Fields from here on describe a single product line; of all the fields, only productCode and
     * productName affect equals or hashCode.
     */
    private String barCode;
    private Object discountPrice;
    private Object discountRate;
    private String format;
    private String handerCode;
    private String handerName;
    /**
     * id is not part of equality, so two beans with different ids but the same product code and
     * name are equal.
     */
    private int id;
    private double num;
    private String productCode;
    private String productName;
    private double purchasePrice;
    private double remainStockNum;
    private String remark;
    private Object saleFee;
    private double salePrice;
    /**
     * subtotal is stored as given; nothing in this class computes it from num and purchasePrice.
     */
    private double subtotal;
    private Object taxPrice;
    private Object taxRate;
    private String unit;
    /**
     * stock is a separate field from remainStockNum; nothing in this class derives one from the
     * other.
     */
    private double stock;
    private String wareCode;
    private String wareName;

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public double getBillPayFee() {
        return billPayFee;
    }

    public void setBillPayFee(double billPayFee) {
        this.billPayFee = billPayFee;
    }

    public long getBillTime() {
        return billTime;
    }

    public void setBillTime(long billTime) {
        this.billTime = billTime;
    }

    public double getCheckedFee() {
        return checkedFee;
    }

    public void setCheckedFee(double checkedFee) {
        this.checkedFee = checkedFee;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactOrganCode() {
        return contactOrganCode;
    }

    public void setContactOrganCode(String contactOrganCode) {
        this.contactOrganCode = contactOrganCode;
    }

    public String getContactOrganName() {
        return contactOrganName;
    }

    public void setContactOrganName(String contactOrganName) {
        this.contactOrganName = contactOrganName;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public double getDealFee() {
        return dealFee;
    }

    public void setDealFee(double dealFee) {
        this.dealFee = dealFee;
    }

    public String getDefinedNumber() {
        return definedNumber;
    }

    public void setDefinedNumber(String definedNumber) {
        this.definedNumber = definedNumber;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public String getEnterBillCode() {
        return enterBillCode;
    }

    public void setEnterBillCode(String enterBillCode) {
        this.enterBillCode = enterBillCode;
    }

    public String getEnterBillName() {
        return enterBillName;
    }

    public void setEnterBillName(String enterBillName) {
        this.enterBillName = enterBillName;
    }

    public String getHander() {
        return hander;
    }

    public void setHander(String hander) {
        this.hander = hander;
    }

    public double getLastPayFee() {
        return lastPayFee;
    }

    public void setLastPayFee(double lastPayFee) {
        this.lastPayFee = lastPayFee;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getPayClassCode() {
        return payClassCode;
    }

    public void setPayClassCode(String payClassCode) {
        this.payClassCode = payClassCode;
    }

    public String getPayClassName() {
        return payClassName;
    }

    public void setPayClassName(String payClassName) {
        this.payClassName = payClassName;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getPrintNum() {
        return printNum;
    }

    public void setPrintNum(Object printNum) {
        this.printNum = printNum;
    }

    public double getProductAvgPrice() {
        return productAvgPrice;
    }

    public void setProductAvgPrice(double productAvgPrice) {
        this.productAvgPrice = productAvgPrice;
    }

    public double getProductNum() {
        return productNum;
    }

    public void setProductNum(double productNum) {
        this.productNum = productNum;
    }

    public double getProductSumPrice() {
        return productSumPrice;
    }

    public void setProductSumPrice(double productSumPrice) {
        this.productSumPrice = productSumPrice;
    }

    public double getProductSumTaxPrice() {
        return productSumTaxPrice;
    }

    public void setProductSumTaxPrice(double productSumTaxPrice) {
        this.productSumTaxPrice = productSumTaxPrice;
    }

    public double getProductTaxPrice() {
        return productTaxPrice;
    }

    public void setProductTaxPrice(double productTaxPrice) {
        this.productTaxPrice = productTaxPrice;
    }

    public double getReceiveFee() {
        return receiveFee;
    }

    public void setReceiveFee(double receiveFee) {
        this.receiveFee = receiveFee;
    }

    public double getRemainPayFee() {
        return remainPayFee;
    }

    public void setRemainPayFee(double remainPayFee) {
        this.remainPayFee = remainPayFee;
    }

    public double getRemainReceiveFee() {
        return remainReceiveFee;
    }

    public void setRemainReceiveFee(double remainReceiveFee) {
        this.remainReceiveFee = remainReceiveFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getSumTaxPrice() {
        return sumTaxPrice;
    }

    public void setSumTaxPrice(double sumTaxPrice) {
        this.sumTaxPrice = sumTaxPrice;
    }

    public Object getSureTime() {
        return sureTime;
    }

    public void setSureTime(Object sureTime) {
        this.sureTime = sureTime;
    }

    public double getTotalPaidFee() {
        return totalPaidFee;
    }

    public void setTotalPaidFee(double totalPaidFee) {
        this.totalPaidFee = totalPaidFee;
    }

    public String getWareCode() {
        return wareCode;
    }

    public void setWareCode(String wareCode) {
        this.wareCode = wareCode;
    }

    public String getWareName() {
        return wareName;
    }

    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Object getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Object discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Object getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Object discountRate) {
        this.discountRate = discountRate;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getHanderCode() {
        return handerCode;
    }

    public void setHanderCode(String handerCode) {
        this.handerCode = handerCode;
    }

    public String getHanderName() {
        return handerName;
    }

    public void setHanderName(String handerName) {
        this.handerName = handerName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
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

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getRemainStockNum() {
        return remainStockNum;
    }

    public void setRemainStockNum(double remainStockNum) {
        this.remainStockNum = remainStockNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getSaleFee() {
        return saleFee;
    }

    public void setSaleFee(Object saleFee) {
        this.saleFee = saleFee;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public Object getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(Object taxPrice) {
        this.taxPrice = taxPrice;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean's detail lines.
     */
    public List<StockInBean> getPurchaseEnterBillDetailList() {
        return purchaseEnterBillDetailList;
    }

    public void setPurchaseEnterBillDetailList(List<StockInBean> purchaseEnterBillDetailList) {
        this.purchaseEnterBillDetailList = purchaseEnterBillDetailList;
    }
    /**
     * Treats two beans as equal when they are the same object, or are both exactly StockInBean and
     * have equal productCode and equal productName. Objects.equals matches a null only with
     * another null. So two beans with null code and null name are equal, and a bean with code "A"
     * and name null differs from one with code "A" and name "B".
     */
    @Override
    public boolean equals(Object o) {
        // Identity check first: a bean always equals itself, even when its product fields are
        // null.
        if (this == o)
            return true;
        boolean flag = true;
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // StockInBean, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        // The cast cannot fail here, since the class check above has already matched.
        StockInBean that = (StockInBean) o;
        // beans are equal when both product code and product name match
        flag = Objects.equals(productCode, that.productCode);
        // The name is compared only when the codes matched, since && stops on a false flag.
        return flag && Objects.equals(productName, that.productName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans always give equal hash
        // codes. Changing productCode or productName on a bean already held in a HashSet, or used
        // as a HashMap key, alters its hash, and later lookups for that bean can miss it.
        return Objects.hash(productCode, productName);
    }
}
