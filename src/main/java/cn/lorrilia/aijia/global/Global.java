/*
 * Process-wide mutable static state: server base addresses, agent and order identifiers, and goods
 * lists that any class can read or reassign, with no synchronization.
 */
package cn.lorrilia.aijia.global;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局变量对象
 */
public class Global {

    public static String BASE_URL = "https://api.example/api/";
    public static String webUrl = "https://web.example/";
    public static String agentName;
    //代理商编号
    public static String agentCode;
    //订单号
    public static String orderNumber;

    public static List<GoodsListBean> orderItemList = new ArrayList<>();

    /**
     * Starts empty, like orderItemList, and nothing here limits its keys.
     */
    public static Map<String, List<GoodsListBean>> mMap = new HashMap<>();


}
