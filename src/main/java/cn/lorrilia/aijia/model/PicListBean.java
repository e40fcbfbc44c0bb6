/*
 * Wraps one picture URL in a Serializable object so lists of pictures can be passed as extras.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

public class PicListBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
