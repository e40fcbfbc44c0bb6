/*
 * Data holder for one insurance entry: a name, descriptive content and a picture address, each
 * read and written directly with no checks.
 */
package cn.lorrilia.aijia.model;

/**
 * 车辆保险
 */
public class CarInsuranceBean {


    private String content;
    private String safeName;
    /**
     * Stored as a plain String; nothing here loads or validates it.
     */
    private String picUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSafeName() {
        return safeName;
    }

    public void setSafeName(String safeName) {
        this.safeName = safeName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
