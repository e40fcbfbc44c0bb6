/*
 * Lists a product's practices, one row each with its name, formatted price and a delete icon, all
 * in the single layout passed to BaseQuickAdapter.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.MerchantPractice;
import cn.lorrilia.aijia.utils.PriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PracticeAdapter extends BaseQuickAdapter<MerchantPractice, BaseViewHolder> {
    public PracticeAdapter() {
        super(R.layout.adapter_product_practice);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantPractice item) {
        helper.setText(R.id.tvPracticeName, item.getPracticesName());
        helper.setText(R.id.tvPracticePrice, PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(item.getPrice())));
        // The delete icon is registered as a child click, so the owning screen handles removal
        // through the adapter's child-click listener; this adapter never removes items itself.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
