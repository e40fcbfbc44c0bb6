package cn.lorrilia.baselibrary.model.net;

import java.util.List;

/** One page of a list and the number of pages. */
public class ResultPageListBean<T> {
    private List<T> list;
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
