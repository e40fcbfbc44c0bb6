package cn.lorrilia.aijia.model;

/**
 * The data of a response that carries a list together with its sum.
 */
public class SecondDataBean<T> {

    private T data;
    private double totalAmount;

    public T getData() {
        return data;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
