/*
 * Builds a two-level menu tree from MenuBean rows stored with LitePal. Top-level rows have parent
 * code "app"; getMenuBeanList picks those with the given name, collects their children with
 * findChildMenu and attaches each child's own children, so levels deeper than that are not filled.
 */
package cn.lorrilia.aijia.utils;

import cn.lorrilia.aijia.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MenuUtils {
    private static MenuUtils menuUtils;

    public static MenuUtils getInstance() {
        if (menuUtils == null) {
            synchronized (MenuUtils.class) {
                if (menuUtils == null) {
                    menuUtils = new MenuUtils();
                }
            }
        }
        return menuUtils;
    }

    //获取菜单
    public List<MenuBean> getMenuBeanList(String menuName) {
        List<MenuBean> menuBeanList = new ArrayList<>();
        // With no stored rows the result is an empty list, never null.
        if (LitePal.isExist(MenuBean.class)) {
            List<MenuBean> menuBeans = LitePal.findAll(MenuBean.class);
            if (menuBeans != null && menuBeans.size() > 0) {
                List<MenuBean> parent = new ArrayList<>();
                for (MenuBean menuBean : menuBeans) {
                    if ("app".equals(menuBean.getParentMenuCode())) {
                        parent.add(menuBean);
                    }
                }

                // If several top-level rows share the name, the children of each are appended in
                // list order.
                for (MenuBean mParent : parent) {
                    // menuName must be non-null, since equals is called on it.
                    if (menuName.equals(mParent.getName())) {
                        List<MenuBean> menuBeans2 = findChildMenu(mParent, menuBeans);
                        for (MenuBean child : menuBeans2) {
                            List<MenuBean> menuBeans3 = findChildMenu(child, menuBeans);
                            if (menuBeans3 != null && menuBeans3.size() > 0) {
                                // Children are set only when the list is non-empty, so a leaf
                                // keeps whatever children value it already had.
                                child.setChildren(menuBeans3);
                            }
                        }
                        menuBeanList.addAll(menuBeans2);
                    }
                }
            }
        }
        return menuBeanList;
    }

    /**
     * Linear scan matching each row's parentMenuCode to the parent's menuCode; a parent with a
     * null menuCode throws. Example: parent code "m1" returns every row whose parent code is "m1",
     * in list order.
     */
    public List<MenuBean> findChildMenu(MenuBean parent, List<MenuBean> menuBeans) {
        List<MenuBean> result = new ArrayList<>();
        for (MenuBean mParent : menuBeans) {
            if (parent.getMenuCode().equals(mParent.getParentMenuCode())) {
                result.add(mParent);
            }
        }
        return result;
    }

    /**
     * True only for an exact match on the stored name column.
     */
    public Boolean isExistName(String name) {
        return LitePal.isExist(MenuBean.class, "name = ?", name);
    }
}
