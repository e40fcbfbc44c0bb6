package cn.lorrilia.aijia.newui.order.bean;

/**
 * The time range sent as "conditions" with the order and member record lists.
 */
public class condition {
    private String startDt;
    private String endDt;

    public condition(String startDt, String endDt) {
        this.startDt = startDt;
        this.endDt = endDt;
    }
}
