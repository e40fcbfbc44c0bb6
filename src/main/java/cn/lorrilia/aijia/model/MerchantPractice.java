/*
 * A name and an extra price, both settable. It is Serializable so it can travel inside other
 * Serializable objects or Intent extras.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * A cooking practice of a product, with its extra price.
 */
public class MerchantPractice implements Serializable {

    private String practicesName;
    /**
     * A plain double, so a missing price reads as 0.
     */
    private double price;

    public String getPracticesName() {
        return practicesName;
    }

    public void setPracticesName(String practicesName) {
        this.practicesName = practicesName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
