package cn.lorrilia.aijia.newui.goods.bean;

/**
 * One row of a product sales ranking: the product, how many were sold and for how much.
 */
public class GoodsRankBean {
    private String productName;
    private int total;
    private double totalFee;

    public String getProductName() {
        return productName;
    }

    public int getTotal() {
        return total;
    }

    public double getTotalFee() {
        return totalFee;
    }
}
