package cn.lorrilia.aijia.newui.mine.bean;

import cn.lorrilia.aijia.model.MerchantBaseInfoList;

/**
 * The store's base information (queryMerchantBaseInfo), plus its industry.
 */
public class StoreBaseInfoBean extends MerchantBaseInfoList {

    private String industryName;

    public String getIndustryName() {
        return industryName;
    }
}
