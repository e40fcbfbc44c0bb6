package cn.lorrilia.baselibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A single-layout BaseQuickAdapter; subclasses only bind a row in convert.
 */
public abstract class CommonBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
