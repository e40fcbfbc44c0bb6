/*
 * Holds one order's header data and its item lines as plain mutable state: a public waiterName,
 * private fields behind matching getter and setter pairs, and two lists of the nested item type.
 * No method derives, checks or converts anything. Each getter returns exactly what its setter last
 * stored, or the Java default (0, 0.0 or null) if nothing was set. Totals such as sumPaid are not
 * tied to the per-channel amounts or to the item lines, so keeping them consistent is up to
 * whoever fills the bean. Unlike OrderConsumeListBean, neither class here implements Serializable.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts at
 * its default value.
 */
public class NormalOrderDetailBean{
    /**
     * Public and without accessors, unlike every other field in this class, so it is read and
     * written directly; it is null until assigned.
     */
    public String waiterName;

    /**
     * The per-channel paid amounts (this one, cashPaid, chequePaid, creditCardPaid,
     * memberCardPaid, otherPaid and wechatPaid) are separate doubles; none of them is ever added
     * into sumPaid here.
     */
    private double aliPaid;
    /**
     * Times and dates in this class are kept as text exactly as set; nothing parses or validates
     * their format, and each stays null until its setter runs.
     */
    private String beginTime;
    /**
     * Code and name pairs (beginUser, checkOutUser, merchant, payType, source) are separate
     * fields; setting one never updates its partner, so the two can drift apart if only one is
     * written.
     */
    private String beginUserCode;
    private String beginUserName;
    /**
     * Starts at 0 and is never incremented here; any change to it has to come through
     * setBillPrintCount.
     */
    private int billPrintCount;
    private String businessDate;
    private double cashPaid;
    private double chargeFee;
    /**
     * Independent of isCheckOut: setting either one never touches the other, so a bean can hold a
     * checkout time while isCheckOut is still 0.
     */
    private String checkOutTime;
    private String checkOutUserCode;
    private String checkOutUserName;
    private double chequePaid;
    private double containTaxPrice;
    /**
     * containTaxSum, costSum, grossProfit, grossProfitRate, grossProfitWeight, saleWeight,
     * sumConsume and taxSum are ints, so unlike the double amounts they hold only whole numbers; a
     * value cast in from a double loses its fraction, e.g. 12.75 is stored as 12.
     */
    private int containTaxSum;
    private String correctDt;
    private double costAvgPrice;
    private int costSum;
    private double creditCardPaid;
    private String distributDt;
    private String finishDt;//上菜时间
    private int grossProfit;
    private int grossProfitRate;
    private int grossProfitWeight;
    /**
     * Defaults to 0, so this class alone cannot tell an unset id from a real id of 0.
     */
    private int id;
    private double invoicePrice;
    /**
     * Defaults to 0, so a freshly built bean reads as not checked out until setIsCheckOut(1) is
     * called.
     */
    private int isCheckOut;//是否结帐 0 否 1是
    /**
     * isCorrect and isZeroCheck are int flags with no range check; any int passed to their setters
     * is stored as given.
     */
    private int isCorrect;
    private int isZeroCheck;
    private String leaveTime;
    private double memberCardPaid;
    private String merchantCode;
    private String merchantName;
    private String orderDt;
    /**
     * A double, so fractional item counts are kept rather than rounded.
     */
    private double orderMenuCount;
    private String orderNumber;
    /**
     * Plain int code; the class defines no constants for it and accepts any value.
     */
    private int orderStatus;
    private double otherPaid;
    private String payType;
    private String payTypeName;
    /**
     * Starts at 0, and no lower bound is checked, so zero or negative counts are stored unchanged.
     */
    private int peopleCount;
    private double presentMoney;
    private String receiptDt;
    private int receiptStatus;
    private int saleWeight;
    private String sourceCode;
    private String sourceName;
    private int sumConsume;
    /**
     * sumPaid and sumToPay are stored exactly as set; neither is computed from the other, from the
     * per-channel amounts or from the item lines.
     */
    private double sumPaid;
    private double sumToPay;
    private String syncDt;
    private int syncStatus;
    private int taxSum;
    private String transNo;
    private double wechatPaid;
    private String yuJieTime;
    /**
     * Current item lines. The field is null, not an empty list, until it is set, so readers have
     * to check for null before iterating.
     */
    private List<MerchantOrderItemListBean> merchantOrderItemList;
    /**
     * Same element type as merchantOrderItemList but a separate list; the class never moves lines
     * from one to the other.
     */
    private List<MerchantOrderItemListBean> merchantOrderItemHistoryList;

    /**
     * Returns the stored reference itself, so edits made through the returned list change this
     * bean's history.
     */
    public List<MerchantOrderItemListBean> getMerchantOrderItemHistoryList() {
        return merchantOrderItemHistoryList;
    }

    /**
     * Keeps the caller's list object as is; later edits the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setMerchantOrderItemHistoryList(List<MerchantOrderItemListBean> merchantOrderItemHistoryList) {
        this.merchantOrderItemHistoryList = merchantOrderItemHistoryList;
    }

    public double getAliPaid() {
        return aliPaid;
    }

    public void setAliPaid(double aliPaid) {
        this.aliPaid = aliPaid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginUserCode() {
        return beginUserCode;
    }

    public void setBeginUserCode(String beginUserCode) {
        this.beginUserCode = beginUserCode;
    }

    public String getBeginUserName() {
        return beginUserName;
    }

    public void setBeginUserName(String beginUserName) {
        this.beginUserName = beginUserName;
    }

    public int getBillPrintCount() {
        return billPrintCount;
    }

    public void setBillPrintCount(int billPrintCount) {
        this.billPrintCount = billPrintCount;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public double getChargeFee() {
        return chargeFee;
    }

    public void setChargeFee(double chargeFee) {
        this.chargeFee = chargeFee;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCheckOutUserCode() {
        return checkOutUserCode;
    }

    public void setCheckOutUserCode(String checkOutUserCode) {
        this.checkOutUserCode = checkOutUserCode;
    }

    public String getCheckOutUserName() {
        return checkOutUserName;
    }

    public void setCheckOutUserName(String checkOutUserName) {
        this.checkOutUserName = checkOutUserName;
    }

    public double getChequePaid() {
        return chequePaid;
    }

    public void setChequePaid(double chequePaid) {
        this.chequePaid = chequePaid;
    }

    public double getContainTaxPrice() {
        return containTaxPrice;
    }

    public void setContainTaxPrice(double containTaxPrice) {
        this.containTaxPrice = containTaxPrice;
    }

    public int getContainTaxSum() {
        return containTaxSum;
    }

    public void setContainTaxSum(int containTaxSum) {
        this.containTaxSum = containTaxSum;
    }

    public String getCorrectDt() {
        return correctDt;
    }

    public void setCorrectDt(String correctDt) {
        this.correctDt = correctDt;
    }

    public double getCostAvgPrice() {
        return costAvgPrice;
    }

    public void setCostAvgPrice(double costAvgPrice) {
        this.costAvgPrice = costAvgPrice;
    }

    public int getCostSum() {
        return costSum;
    }

    public void setCostSum(int costSum) {
        this.costSum = costSum;
    }

    public double getCreditCardPaid() {
        return creditCardPaid;
    }

    public void setCreditCardPaid(double creditCardPaid) {
        this.creditCardPaid = creditCardPaid;
    }

    public String getDistributDt() {
        return distributDt;
    }

    public void setDistributDt(String distributDt) {
        this.distributDt = distributDt;
    }

    public String getFinishDt() {
        return finishDt;
    }

    public void setFinishDt(String finishDt) {
        this.finishDt = finishDt;
    }

    public int getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(int grossProfit) {
        this.grossProfit = grossProfit;
    }

    public int getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(int grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public int getGrossProfitWeight() {
        return grossProfitWeight;
    }

    public void setGrossProfitWeight(int grossProfitWeight) {
        this.grossProfitWeight = grossProfitWeight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(double invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public int getIsCheckOut() {
        return isCheckOut;
    }

    /**
     * Accepts any int; values other than 0 and 1 are stored unchanged.
     */
    public void setIsCheckOut(int isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getIsZeroCheck() {
        return isZeroCheck;
    }

    public void setIsZeroCheck(int isZeroCheck) {
        this.isZeroCheck = isZeroCheck;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public double getMemberCardPaid() {
        return memberCardPaid;
    }

    public void setMemberCardPaid(double memberCardPaid) {
        this.memberCardPaid = memberCardPaid;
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

    public String getOrderDt() {
        return orderDt;
    }

    public void setOrderDt(String orderDt) {
        this.orderDt = orderDt;
    }

    public double getOrderMenuCount() {
        return orderMenuCount;
    }

    public void setOrderMenuCount(double orderMenuCount) {
        this.orderMenuCount = orderMenuCount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOtherPaid() {
        return otherPaid;
    }

    public void setOtherPaid(double otherPaid) {
        this.otherPaid = otherPaid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(double presentMoney) {
        this.presentMoney = presentMoney;
    }

    public String getReceiptDt() {
        return receiptDt;
    }

    public void setReceiptDt(String receiptDt) {
        this.receiptDt = receiptDt;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public int getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(int saleWeight) {
        this.saleWeight = saleWeight;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getSumConsume() {
        return sumConsume;
    }

    public void setSumConsume(int sumConsume) {
        this.sumConsume = sumConsume;
    }

    public double getSumPaid() {
        return sumPaid;
    }

    /**
     * Changes only sumPaid; the per-channel amounts such as cashPaid keep their previous values.
     */
    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }

    public double getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(double sumToPay) {
        this.sumToPay = sumToPay;
    }

    public String getSyncDt() {
        return syncDt;
    }

    public void setSyncDt(String syncDt) {
        this.syncDt = syncDt;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getTaxSum() {
        return taxSum;
    }

    public void setTaxSum(int taxSum) {
        this.taxSum = taxSum;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public double getWechatPaid() {
        return wechatPaid;
    }

    public void setWechatPaid(double wechatPaid) {
        this.wechatPaid = wechatPaid;
    }

    public String getYuJieTime() {
        return yuJieTime;
    }

    public void setYuJieTime(String yuJieTime) {
        this.yuJieTime = yuJieTime;
    }

    /**
     * Returns the stored list reference, or null if none was set; edits through it change this
     * bean's item lines.
     */
    public List<MerchantOrderItemListBean> getMerchantOrderItemList() {
        return merchantOrderItemList;
    }

    /**
     * Stores the given list reference; later edits the caller makes to that list are visible
     * through this bean.
     */
    public void setMerchantOrderItemList(List<MerchantOrderItemListBean> merchantOrderItemList) {
        this.merchantOrderItemList = merchantOrderItemList;
    }

    /**
     * Static, so an item line can be created on its own without an enclosing order bean. Like the
     * outer class it only stores values. It repeats merchantCode, orderNumber and transNo from the
     * order, but nothing here checks that they match the order holding it.
     */
    public static class MerchantOrderItemListBean {
        private int assiAmount;
        private String businessDate;
        private String categoryCode;
        private String categoryName;
        private String classCode;
        private String className;
        private double containTaxPrice;
        private int containTaxSum;
        private double costAvgPrice;
        private double costSum;
        /**
         * No range is enforced; whatever scale the caller uses is stored unchanged.
         */
        private double discountRate;
        private int grossProfit;
        private int grossProfitRate;
        private int grossProfitWeight;
        /**
         * Defaults to 0, like the order id, so an unset item id looks the same as an id of 0.
         */
        private int id;
        /**
         * isAdd, isDiscount, isPay, isPresent, isProduced, isSend and isWeighSell are int flags,
         * each 0 until set and stored without any check on the value.
         */
        private int isAdd;
        private int isDiscount;
        private int isPay;
        private int isPresent;//是否赠送	int	1 是
        private int isProduced;
        private int isSend;
        private int isWeighSell;
        private String merchantCode;
        private String merchantName;
        private double normalPrice;
        /**
         * A double, so part quantities such as 0.5 are held exactly as set.
         */
        private double num;
        private String orderNumber;
        private String orderTime;
        private double payPrice;
        private String producedDt;
        private String productCode;
        private String productName;
        private double productPrice;
        private int saleWeight;
        private String sendTime;
        /**
         * Plain int code with no constants or checks.
         */
        private int status;
        /**
         * Not computed from num and the prices: an item with num 2 and productPrice 10 still
         * reports sumPrice 0 until setSumPrice is called.
         */
        private double sumPrice;
        private int taxSum;
        private String transNo;
        private String unit;

        public int getAssiAmount() {
            return assiAmount;
        }

        public void setAssiAmount(int assiAmount) {
            this.assiAmount = assiAmount;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(String businessDate) {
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

        public double getContainTaxPrice() {
            return containTaxPrice;
        }

        public void setContainTaxPrice(double containTaxPrice) {
            this.containTaxPrice = containTaxPrice;
        }

        public int getContainTaxSum() {
            return containTaxSum;
        }

        public void setContainTaxSum(int containTaxSum) {
            this.containTaxSum = containTaxSum;
        }

        public double getCostAvgPrice() {
            return costAvgPrice;
        }

        public void setCostAvgPrice(double costAvgPrice) {
            this.costAvgPrice = costAvgPrice;
        }

        public double getCostSum() {
            return costSum;
        }

        public void setCostSum(double costSum) {
            this.costSum = costSum;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public int getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(int grossProfit) {
            this.grossProfit = grossProfit;
        }

        public int getGrossProfitRate() {
            return grossProfitRate;
        }

        public void setGrossProfitRate(int grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public int getGrossProfitWeight() {
            return grossProfitWeight;
        }

        public void setGrossProfitWeight(int grossProfitWeight) {
            this.grossProfitWeight = grossProfitWeight;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        /**
         * Returns 0 for an item whose flag was never set.
         */
        public int getIsPresent() {
            return isPresent;
        }

        public void setIsPresent(int isPresent) {
            this.isPresent = isPresent;
        }

        public int getIsProduced() {
            return isProduced;
        }

        public void setIsProduced(int isProduced) {
            this.isProduced = isProduced;
        }

        public int getIsSend() {
            return isSend;
        }

        public void setIsSend(int isSend) {
            this.isSend = isSend;
        }

        public int getIsWeighSell() {
            return isWeighSell;
        }

        public void setIsWeighSell(int isWeighSell) {
            this.isWeighSell = isWeighSell;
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

        public double getNum() {
            return num;
        }

        /**
         * Stores any double, including 0 or negative values; nothing rejects them.
         */
        public void setNum(double num) {
            this.num = num;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getProducedDt() {
            return producedDt;
        }

        public void setProducedDt(String producedDt) {
            this.producedDt = producedDt;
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

        public int getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(int saleWeight) {
            this.saleWeight = saleWeight;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        /**
         * Independent of num, productPrice and payPrice; changing those later leaves this value as
         * it was.
         */
        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public int getTaxSum() {
            return taxSum;
        }

        public void setTaxSum(int taxSum) {
            this.taxSum = taxSum;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
