package cn.lorrilia.baselibrary.model.net;

/** The plain answer of a save call: its code and message. */
public class ResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
