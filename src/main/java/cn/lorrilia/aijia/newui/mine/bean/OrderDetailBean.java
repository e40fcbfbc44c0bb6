/*
 * Holds one order's detail as public fields, with its item lines in merchantOrderItemList of the
 * nested item type. Times and dates are Strings, money and rate fields are a mix of int and
 * double, and flags and statuses are ints. An unset numeric field therefore reads as 0, and an
 * unset String as null.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.util.List;

public class OrderDetailBean {

    public int id;
    public String orderNumber;
    public String merchantCode;
    public String merchantName;
    public String invoiceConpayName;
    public List<MerchantOrderItemListBean> merchantOrderItemList;
    public String tableCode;
    public String tableName;
    public String openId;
    public String memberCode;
    public String memberName;
    public String memberCardID;
    /**
     * peopleCount is a primitive int, so a missing value and a real 0 look the same.
     */
    public int peopleCount;
    public String waiterCode;
    public String waiterName;
    /**
     * beginTime and the other time fields are text, so callers parse them before comparing times.
     */
    public String beginTime;
    public String beginUserCode;
    public String beginUserName;
    public String yuJieTime;
    public String yuJieUserCode;
    public String yuJieUserName;
    public int isCheckOut;
    public int isZeroCheck;
    public String checkOutTime;
    public String checkOutUserCode;
    public String checkOutUserName;
    public String discountName;
    public String discountUserCode;
    public String discountUserName;
    /**
     * sumConsume and presentMoney are int while sumToPay and sumPaid are double, so only the
     * double fields hold fractions such as 12.5.
     */
    public int sumConsume;
    public int presentMoney;
    public double sumToPay;
    public double sumPaid;
    public String invoiceRemark;
    public String leaveTime;
    public int orderMenuCount;
    public int billPrintCount;
    public String branchCode;
    public String branchName;
    public String orderDt;
    public int syncStatus;
    public String orderType;
    public String deliveryType;
    public String onlineUserCode;
    public String onlineUserLogo;
    public String onlineUserName;
    /**
     * orderStatus and receiptStatus are ints held apart from isCheckOut and isCorrect, and nothing
     * here keeps them consistent.
     */
    public int orderStatus;
    public String tableAreaCode;
    public String tableTypeCode;
    public String refuseReason;
    public String clientCode;
    public String clientName;
    public String invoiceCode;
    public String shiftCode;
    public String shiftName;
    public String sourceCode;
    public String sourceName;
    public int receiptStatus;
    public String receiptDt;
    public String receiptPersonCode;
    public String receiptPersonName;
    public String distributor;
    public String distributDt;
    public String distributorPhone;
    public String finishDt;
    public String finishPersonCode;
    public String finishPersonName;
    public String correctDt;
    public String correctUserCode;
    public String correctUserName;
    public String correctReason;
    public int isCorrect;
    public String syncDt;
    public String marketerCode;
    public String marketerName;
    public String discountPlanCode;
    public String discountPlanName;
    public String payType;
    public String payTypeName;
    public int costAvgPrice;
    public int costSum;
    public int containTaxPrice;
    public int taxSum;
    public int containTaxSum;
    public String tableTypeName;
    public String tableAreaName;
    public int saleWeight;
    public int grossProfitWeight;
    public int grossProfitRate;
    public int grossProfit;
    public int invoicePrice;
    public String transNo;
    /**
     * The per-method paid amounts are ints stored separately; no code here sums them into sumPaid.
     */
    public int aliPaid;
    public int cashPaid;
    public int otherPaid;
    public int memberCardPaid;
    public int creditCardPaid;
    public int wechatPaid;
    public int chequePaid;
    public int chargeFee;
    public String businessDate;

    /**
     * One item line of the order. It repeats the orderNumber, merchant and table fields, and its
     * values are set independently of the outer bean.
     */
    public static class MerchantOrderItemListBean {

        /**
         * normalPrice and num are double, but productPrice, sumPrice and payPrice are int. So num
         * 1.5 fits, while a price of 9.5 cannot be held in productPrice.
         */
        public double normalPrice;
        public int productPrice;
        public int status;
        public String categoryCode;
        public String categoryName;
        public String merchantCode;
        public String merchantName;
        public String orderNumber;
        public String productCode;
        public String productName;
        public double num;
        public int sumPrice;
        public String unit;
        public int costAvgPrice;
        public int costSum;
        public int containTaxPrice;
        public int taxSum;
        public int containTaxSum;
        public int assiAmount;
        public int saleWeight;
        public int grossProfitWeight;
        public int grossProfitRate;
        public int grossProfit;
        public int discountRate;
        public int payPrice;
        public int isDiscount;
        public int isPresent;
        /**
         * isPay, isWeighSell and the other flag fields are ints that default to 0.
         */
        public int isPay;
        public int isWeighSell;
        public int id;
        public String tableCode;
        public String tableName;
        public String transNo;
        public int isAdd;
        public int isSend;
        public int isProduced;
    }
}
