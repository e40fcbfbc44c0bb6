/*
 * Carries one image record, with merchant and object identifiers and a url, as public fields
 * without accessors, plus an isChecked flag; Serializable lets it travel in a Java object stream.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

public class QueryMerchantProductImgResp implements Serializable {

    public String id;
    public String imgType;
    public String merchantCode;
    public String merchantName;
    public String objectCode;
    public String objectName;
    public String objectType;
    public String url;

    /**
     * Defaults to false and is not part of toString.
     */
    public boolean isChecked;

    @Override
    public String toString() {
        // Null fields print inside the quotes as the word null, for example id='null'.
        return "QueryMerchantProductImgResp{" +
                "id='" + id + '\'' +
                ", imgType='" + imgType + '\'' +
                ", merchantCode='" + merchantCode + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", objectCode='" + objectCode + '\'' +
                ", objectName='" + objectName + '\'' +
                ", objectType='" + objectType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
