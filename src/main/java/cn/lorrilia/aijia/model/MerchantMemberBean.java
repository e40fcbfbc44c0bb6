package cn.lorrilia.aijia.model;

/**
 * The member consume record of one order: who paid by member card, how much, and what is left.
 */
public class MerchantMemberBean {
    private String userName;
    private String phone;
    private double amount;
    private double remaining;
    private long consumeDt;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public double getAmount() {
        return amount;
    }

    public double getRemaining() {
        return remaining;
    }

    public long getConsumeDt() {
        return consumeDt;
    }
}
