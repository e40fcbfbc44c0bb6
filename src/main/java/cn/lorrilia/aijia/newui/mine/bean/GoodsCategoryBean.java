/*
 * Holds one goods category as plain fields with getters and setters: its id, code, name and order
 * value, plus a search flag kept only on the device. Being Serializable, it can travel whole in an
 * Intent or Bundle extra.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

public class GoodsCategoryBean implements Serializable {

    private int id;
    private String categoryCode;
    private String categoryName;
    private String seq;
    /**
     * Local filter flag, not sent by the server.
     */
    private boolean search;

    /**
     * The no-argument constructor leaves every field at its default: id 0, the strings null and
     * search false.
     */
    public GoodsCategoryBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
