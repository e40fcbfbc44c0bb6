package cn.lorrilia.aijia.net.response;

/** The answer of every ApiService call; code 200 is success. */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
