/*
 * Holds one set of summary figures, named after payment channels, counts and a query start and
 * condition, together with a list of breakdown rows of the nested StatisticsListBean type. All
 * state sits in private fields reached through get/set pairs that only read or assign, with no
 * calculation, validation or copying. A value read back is therefore the last one set, or the Java
 * default (0, 0.0 or null) if its setter never ran. The outer figures and the nested rows share
 * many field names, but nothing links their values: the outer sumPaid is never summed from the
 * rows.
 */
package cn.lorrilia.aijia.model;

import java.util.List;

public class HomeDataBean {

    private double memberPresentSum;
    /**
     * alipay is an int while the sibling channel figures are double, so this figure holds whole
     * numbers only and getAlipay returns an int.
     */
    private int alipay;
    private double cashier;
    private double memberCard;
    private double memeberStoredNum;
    private String merchantCode;
    private int productNum;
    /**
     * The query start and the query condition below are kept as raw text, with no parsing or
     * format check here.
     */
    private String queryStartDt;
    private double single;
    private double sumPaid;
    private int transNum;
    private String transQueryCondition;
    private double wechat;
    private double memeberCoumsumeNum;
    /**
     * Null until setStatisticsList is called. The setter stores the caller's list reference
     * itself, so changes made through either reference are seen by both.
     */
    private List<StatisticsListBean> statisticsList;

    public double getMemberPresentSum() {
        return memberPresentSum;
    }

    public void setMemberPresentSum(double memberPresentSum) {
        this.memberPresentSum = memberPresentSum;
    }

    public int getAlipay() {
        return alipay;
    }

    public void setAlipay(int alipay) {
        this.alipay = alipay;
    }

    public double getCashier() {
        return cashier;
    }

    public void setCashier(double cashier) {
        this.cashier = cashier;
    }

    public double getMemberCard() {
        return memberCard;
    }

    /**
     * This overload takes an int and widens it to double before storing. The double overload
     * further down writes the same field, so both setters end in one stored value. For example,
     * setMemberCard(3) stores 3.0 and getMemberCard then returns 3.0.
     */
    public void setMemberCard(int memberCard) {
        this.memberCard = memberCard;
    }

    public double getMemeberStoredNum() {
        return memeberStoredNum;
    }

    /**
     * Same int-to-double widening as setMemberCard(int). setMemeberStoredNum(7) stores 7.0, which
     * getMemeberStoredNum returns; the double overload below overwrites the same field.
     */
    public void setMemeberStoredNum(int memeberStoredNum) {
        this.memeberStoredNum = memeberStoredNum;
    }

    /**
     * Java picks this double overload for arguments such as 2.5, and the int overload above for
     * int arguments; either way only memberCard changes.
     */
    public void setMemberCard(double memberCard) {
        this.memberCard = memberCard;
    }

    public void setMemeberStoredNum(double memeberStoredNum) {
        this.memeberStoredNum = memeberStoredNum;
    }

    public double getMemeberCoumsumeNum() {
        return memeberCoumsumeNum;
    }

    public void setMemeberCoumsumeNum(double memeberCoumsumeNum) {
        this.memeberCoumsumeNum = memeberCoumsumeNum;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getQueryStartDt() {
        return queryStartDt;
    }

    public void setQueryStartDt(String queryStartDt) {
        this.queryStartDt = queryStartDt;
    }

    public double getSingle() {
        return single;
    }

    public void setSingle(double single) {
        this.single = single;
    }

    public double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }

    public String getTransQueryCondition() {
        return transQueryCondition;
    }

    public void setTransQueryCondition(String transQueryCondition) {
        this.transQueryCondition = transQueryCondition;
    }

    public double getWechat() {
        return wechat;
    }

    public void setWechat(double wechat) {
        this.wechat = wechat;
    }

    public List<StatisticsListBean> getStatisticsList() {
        return statisticsList;
    }

    public void setStatisticsList(List<StatisticsListBean> statisticsList) {
        this.statisticsList = statisticsList;
    }

    /**
     * One breakdown row for the outer statisticsList. It is static, so rows can be built without
     * an enclosing HomeDataBean. Each row's fields start at 0, 0.0 or null and are set
     * independently of the outer figures.
     */
    public static class StatisticsListBean {

        private double alipay;
        private double cashier;
        /**
         * checkOutDt is stored as plain text, so ordering rows by it compares strings, not dates.
         */
        private String checkOutDt;
        private double memberCard;
        /**
         * num is the only int in a row. productNum here is a double, while the outer class keeps
         * productNum as an int.
         */
        private int num;
        private double productNum;
        private double single;
        private double sumPaid;
        private double wechat;

        public double getAlipay() {
            return alipay;
        }

        public void setAlipay(double alipay) {
            this.alipay = alipay;
        }

        public double getCashier() {
            return cashier;
        }

        public void setCashier(double cashier) {
            this.cashier = cashier;
        }

        public String getCheckOutDt() {
            return checkOutDt;
        }

        public void setCheckOutDt(String checkOutDt) {
            this.checkOutDt = checkOutDt;
        }

        public double getMemberCard() {
            return memberCard;
        }

        public void setMemberCard(double memberCard) {
            this.memberCard = memberCard;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getProductNum() {
            return productNum;
        }

        public void setProductNum(double productNum) {
            this.productNum = productNum;
        }

        public double getSingle() {
            return single;
        }

        public void setSingle(double single) {
            this.single = single;
        }

        public double getSumPaid() {
            return sumPaid;
        }

        public void setSumPaid(double sumPaid) {
            this.sumPaid = sumPaid;
        }

        public double getWechat() {
            return wechat;
        }

        public void setWechat(double wechat) {
            this.wechat = wechat;
        }
    }
}
