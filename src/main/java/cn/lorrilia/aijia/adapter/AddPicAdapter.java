/*
 * Binds picture-picker rows of two kinds in one list. Type 1 is the add-picture cell and type 0
 * shows a chosen picture with a close button. Clicks are registered as child clicks, so the
 * hosting screen handles them through the adapter's item-child click listener.
 */
package cn.lorrilia.aijia.adapter;

import android.widget.ImageView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.PicBean;
import cn.lorrilia.baselibrary.utils.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddPicAdapter extends BaseMultiItemQuickAdapter<PicBean, BaseViewHolder> {

    public AddPicAdapter(List<PicBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_choose_pic_default);
        addItemType(0, R.layout.adapter_choose_pic_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        // Type 1 only exposes ll_root as clickable, while type 0 loads getUrl() into iv_pic and
        // reports taps on both the picture and the close icon.
        switch (item.getItemType()) {
            case 1:
                helper.addOnClickListener(R.id.ll_root);
                break;
            case 0:
                ImageLoader.load(mContext,item.getUrl(), (ImageView) helper.getView(R.id.iv_pic));
                helper.addOnClickListener(R.id.iv_pic);
                helper.addOnClickListener(R.id.iv_close);
                break;
        }
    }
}
