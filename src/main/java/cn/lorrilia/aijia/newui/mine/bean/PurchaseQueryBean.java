/*
 * Holds one page of purchase-query results: four paging integers and a list of DataBean rows.
 * DataBean mixes bill-level fields (company, organ, warehouse, fees, status, times) with
 * line-level fields (product, quantity, price). It also nests a list of itself in
 * purchaseEnterBillDetailList, so one type serves both a bill and its detail lines. Almost every
 * member is a plain getter or setter. The three computed methods, getAddNum, getAllPrice and
 * getDuce, parse the text fields num, remainStockNum and purchasePrice on every call, so they
 * reflect whatever the setters last stored.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import android.text.TextUtils;

import cn.lorrilia.aijia.utils.PriceUtils;

import java.util.List;

public class PurchaseQueryBean {

    /**
     * The four paging values are stored exactly as given; nothing in this class checks them
     * against each other or against the size of data.
     */
    private int count;
    private int currPage;
    private int pageSize;
    private int pageCount;
    /**
     * Holds whatever list setData was given; getData hands back this same reference, so changes
     * made through it are seen by every later getData caller.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns null until setData has been called, so callers that iterate must check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer PurchaseQueryBean.
     */
    public static class DataBean {

        /**
         * An int, so it reads 0 until setId is called.
         */
        private int id;
        private String companyCode;
        private String companyName;
        private String organCode;
        private String organName;
        private String contactOrganCode;
        private String contactOrganName;
        private String wareCode;
        private String wareName;
        private String enterBillCode;
        private String enterBillName;
        private String billNumber;
        private double discountFee;
        private double billPayFee;
        private double checkedFee;
        /**
         * Unlike the neighbouring fee fields, dealFee is text, so callers that need a number must
         * parse it themselves.
         */
        private String dealFee;
        private double receiveFee;
        private double payFee;
        /**
         * payTime, sureTime and printNum are declared as Object, so their accessors pass through
         * whatever value was stored, with no type or format applied.
         */
        private Object payTime;
        private String payClassCode;
        private String payClassName;
        private double lastPayFee;
        private double remainPayFee;
        private double remainReceiveFee;
        private double totalPaidFee;
        /**
         * remainStockNum, productNum, num, purchasePrice and subtotal are kept as text. Only
         * remainStockNum, num and purchasePrice are parsed, and only by the computed methods at
         * the end of this class.
         */
        private String remainStockNum;
        private String productNum;
        private double productSumTaxPrice;
        private double productSumPrice;
        private double sumTaxPrice;
        private String status;
        private Object sureTime;
        /**
         * billTime is a long, unlike payTime and sureTime which are Object.
         */
        private long billTime;
        private String productCode;
        private String subtotal;
        private String abstracts;
        private String hander;
        private String remark;
        private String definedNumber;
        private String creater;
        private Object printNum;
        private double productTaxPrice;
        /**
         * productAvgPrice is an int, so it cannot hold a fractional price, while productTaxPrice
         * beside it is a double.
         */
        private int productAvgPrice;
        private String productName;
        /**
         * Detail lines reuse DataBean, so each element carries the full set of fields and can
         * itself hold a further nested list; null until set.
         */
        private List<DataBean> purchaseEnterBillDetailList;
        private String num;
        private String purchasePrice;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public String getRemainStockNum() {
            return remainStockNum;
        }

        public void setRemainStockNum(String remainStockNum) {
            this.remainStockNum = remainStockNum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(String billNumber) {
            this.billNumber = billNumber;
        }

        public double getDiscountFee() {
            return discountFee;
        }

        public void setDiscountFee(double discountFee) {
            this.discountFee = discountFee;
        }

        public double getBillPayFee() {
            return billPayFee;
        }

        public void setBillPayFee(double billPayFee) {
            this.billPayFee = billPayFee;
        }

        public double getCheckedFee() {
            return checkedFee;
        }

        public void setCheckedFee(double checkedFee) {
            this.checkedFee = checkedFee;
        }

        public String getDealFee() {
            return dealFee;
        }

        public void setDealFee(String dealFee) {
            this.dealFee = dealFee;
        }

        public double getReceiveFee() {
            return receiveFee;
        }

        public void setReceiveFee(double receiveFee) {
            this.receiveFee = receiveFee;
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

        public double getLastPayFee() {
            return lastPayFee;
        }

        public void setLastPayFee(double lastPayFee) {
            this.lastPayFee = lastPayFee;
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

        public double getTotalPaidFee() {
            return totalPaidFee;
        }

        public void setTotalPaidFee(double totalPaidFee) {
            this.totalPaidFee = totalPaidFee;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public double getProductSumTaxPrice() {
            return productSumTaxPrice;
        }

        public void setProductSumTaxPrice(double productSumTaxPrice) {
            this.productSumTaxPrice = productSumTaxPrice;
        }

        public double getProductSumPrice() {
            return productSumPrice;
        }

        public void setProductSumPrice(double productSumPrice) {
            this.productSumPrice = productSumPrice;
        }

        public double getSumTaxPrice() {
            return sumTaxPrice;
        }

        public void setSumTaxPrice(double sumTaxPrice) {
            this.sumTaxPrice = sumTaxPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getSureTime() {
            return sureTime;
        }

        public void setSureTime(Object sureTime) {
            this.sureTime = sureTime;
        }

        public long getBillTime() {
            return billTime;
        }

        public void setBillTime(long billTime) {
            this.billTime = billTime;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public void setAbstracts(String abstracts) {
            this.abstracts = abstracts;
        }

        public String getHander() {
            return hander;
        }

        public void setHander(String hander) {
            this.hander = hander;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDefinedNumber() {
            return definedNumber;
        }

        public void setDefinedNumber(String definedNumber) {
            this.definedNumber = definedNumber;
        }

        public String getCreater() {
            return creater;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public Object getPrintNum() {
            return printNum;
        }

        public void setPrintNum(Object printNum) {
            this.printNum = printNum;
        }

        public double getProductTaxPrice() {
            return productTaxPrice;
        }

        public void setProductTaxPrice(double productTaxPrice) {
            this.productTaxPrice = productTaxPrice;
        }

        public int getProductAvgPrice() {
            return productAvgPrice;
        }

        public void setProductAvgPrice(int productAvgPrice) {
            this.productAvgPrice = productAvgPrice;
        }

        public List<DataBean> getPurchaseEnterBillDetailList() {
            return purchaseEnterBillDetailList;
        }

        public void setPurchaseEnterBillDetailList(List<DataBean> purchaseEnterBillDetailList) {
            this.purchaseEnterBillDetailList = purchaseEnterBillDetailList;
        }

        /**
         * Adds num to remainStockNum and returns the sum as text. Each operand is zero when its
         * field is null or empty (TextUtils.isEmpty). Any other text goes to Double.valueOf, which
         * throws NumberFormatException if it is not a number. String.valueOf prints the raw
         * double, so remainStockNum "5" and num "3" give "8.0", and "0.1" plus "0.2" give
         * "0.30000000000000004".
         */
        public String getAddNum(){
            // Only null and "" count as empty here: a string of spaces passes the check,
            // Double.valueOf trims it to nothing, and the call throws NumberFormatException.
            double preNum = TextUtils.isEmpty(remainStockNum)?0: Double.valueOf(remainStockNum);
            double curNum =TextUtils.isEmpty(num)?0:Double.valueOf(num);
            return String.valueOf(preNum+ curNum );
        }
        /**
         * Line total, quantity times unit price, returned as text. Follows the same empty-as-zero
         * and NumberFormatException rules. Example: num "2" and purchasePrice "1.5" give "3".
         */
        public String getAllPrice(){
            double price =TextUtils.isEmpty(num)?0:Double.valueOf(num);
            double per =TextUtils.isEmpty(purchasePrice)?0:Double.valueOf(purchasePrice);
            // Unlike getAddNum and getDuce, the product goes through PriceUtils.getDeciaNumber
            // rather than String.valueOf, so the text form is whatever that helper produces. An
            // empty num or purchasePrice makes the product 0.
            return PriceUtils.getDeciaNumber(price* per) ;
        }
        /**
         * Subtracts num from remainStockNum and returns the difference as text, with the same
         * empty-as-zero and parsing rules as getAddNum. Nothing clamps the result: remainStockNum
         * "5" and num "3" give "2.0", while an empty remainStockNum and num "3" give "-3.0".
         */
        public String getDuce(){
            double nums =TextUtils.isEmpty(num)?0:Double.valueOf(num);
            double remainStockNumNew =TextUtils.isEmpty(remainStockNum)?0:Double.valueOf(remainStockNum);
            // The operand order matters: remainStockNum minus num, so swapping them flips the sign
            // of every result.
            return String.valueOf(remainStockNumNew-nums);
        }
    }
}
