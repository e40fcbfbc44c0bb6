package cn.lorrilia.aijia.net.response;

/** One page of a list and the number of pages. */
public class ResponsePage<T> {
    private T data;
    private int pageCount;

    public T getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }
}
