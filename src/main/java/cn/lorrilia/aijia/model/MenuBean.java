package cn.lorrilia.aijia.model;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * One menu entry of the logged-in user; entries under parent code "app" are the sections. Stored
 * with LitePal; children is only built in memory by MenuUtils.
 */
public class MenuBean extends LitePalSupport {
    private String name;
    private String menuCode;
    private String parentMenuCode;
    private String iconUrl;
    private String description;
    private transient List<MenuBean> children;

    public String getName() {
        return name;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getParentMenuCode() {
        return parentMenuCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<MenuBean> getChildren() {
        return children;
    }

    public void setChildren(List<MenuBean> children) {
        this.children = children;
    }
}
