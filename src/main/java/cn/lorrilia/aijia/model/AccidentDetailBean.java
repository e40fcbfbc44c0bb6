/*
 * Wraps one list of AccidentDetailImgBean; the list is stored and returned as given and is null
 * until setDataImageList runs.
 */
package cn.lorrilia.aijia.model;

import java.util.List;

public class AccidentDetailBean {

    private List<AccidentDetailImgBean> dataImageList;

    public List<AccidentDetailImgBean> getDataImageList() {
        return dataImageList;
    }

    public void setDataImageList(List<AccidentDetailImgBean> dataImageList) {
        this.dataImageList = dataImageList;
    }
}
