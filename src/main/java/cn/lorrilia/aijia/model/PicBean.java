package cn.lorrilia.aijia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picture row of AddPicAdapter: type 1 is the "add" tile, type 0 a picture.
 */
public class PicBean implements MultiItemEntity {

    private int itemType;
    private String url;

    public PicBean() {
    }

    public PicBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
