/*
 * Carries one product's catalogue data together with per-screen selection counts: codes and names,
 * prices and stock limits as primitive doubles, flags as ints, and image, detail and practice
 * lists. Fields are public and set directly. Only equals and hashCode add behaviour, and they make
 * identity depend on productCode and productName alone.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import cn.lorrilia.aijia.model.MerchantPractice;
import cn.lorrilia.aijia.model.PicListBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GoodsListBean implements Serializable {

    /**
     * 商户编码
     */
    public String merchantCode;
    /**
     * 商户名称
     */
    public String merchantName;

    /**
     * 商品编码
     */
    public String productCode;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 分类编码
     */
    public String categoryCode;
    /**
     *分类名称
     */
    public String categoryName;
    /**
     *商品单位
     */
    public String unit;
    /**
     * 库存
     */
    public double stock;
    /**
     * 商品会员价格
     */
    public double memberPrice;
    /**
     * 商品价格总和
     */
    public double sumPrice;
    /**
     * 商品销售价格
     */
    public double normalPrice;
    /**
     * 商品高限警戒量
     */
    public double stockNumMax;
    /**
     * 商品低限警戒量
     */
    public double stockNumMin;
    /**
     * 拼音码
     */
    public String pinyin;
    /**
     * 进价
     */
    public double purchasePrice;
    public String remark;
    /**
     * 是否为套餐
     */
    public int isCombo;
    /**
     * 是否可见
     */
    public int isVisible;
    /**
     * 是否有打折
     */
    public int isDiscount;
    /**
     * 商品小图
     */
    public String smallImg;

    /**
     * 当前选中数量
     */
    public int num;
    /**
     *已选择的商品数量
     */
    public int alreadyChooseNumber;
    /**
     * 商品图片列表
     */
    public List<PicListBean> bannerList;
    /**
     * 商品详情列表
     */
    public List<PicListBean> detailList;
    /**
     * 属性列表
     */
    public List<MerchantPractice> practicesList;
    public String listImg;
    public String bigImg;
    /**
     * 供应商名称
     */
    public String supplierName;
    public long updateTime;
    public int id;
    /**
     * 是否称重
     */
    public int isWeighSell;
    public double onlineNormalPrice;
    public double onlineActivityPrice;
    public double wholeSalePrice;
    public double memberDiscount;
    public String onlineNormalSalePrice;
    public String onlineSaleTitle;
    public double onlineSalePrice;
    public String onlineSaleDesc;
    public int seq;

    /**
     * Two beans are equal when their classes match and both productCode and productName match,
     * regardless of price, stock or num. For example, items with code A1 and name Rice but num 1
     * and num 3 compare equal. this.productCode and this.productName must be non-null, since they
     * are dereferenced directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsListBean that = (GoodsListBean) o;
        return productCode.equals(that.productCode) && productName.equals(that.productName);
    }

    /**
     * Built from the same two fields as equals, so equal beans share a hash code; Objects.hash
     * accepts null fields here.
     */
    @Override
    public int hashCode() {

        return Objects.hash(productCode, productName);
    }

}
