/*
 * Shows a member's money records in a list, with an empty view. setList copies records into a list
 * that the adapter shares. The adapter is built once the view exists, and it formats each row with
 * the sign from sign(). Records that arrive before the view are kept, and onViewCreated shows them
 * through showList.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage.records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.UserDetailBean;
import cn.lorrilia.aijia.utils.DateHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists a member's payments: "-￥amount", the store, the time and the balance left.
 * Rows come in through setList, before or after the view exists.
 */
public class IConsumeRecordFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    private BaseRecyclerViewAdapter<UserDetailBean.MoneyRecordBean> adapter;
    /**
     * The adapter is given this same list object, so setList changes what it shows in place;
     * replacing the reference would disconnect the adapter.
     */
    private List<UserDetailBean.MoneyRecordBean> list = new ArrayList<>();

    /** Sign before the amount; the charge page shows "+". */
    String sign() {
        return "-";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_iintegral_record, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created only here, so until onViewCreated runs it stays null, and setList
        // uses that to know the view is not ready.
        adapter = new BaseRecyclerViewAdapter<UserDetailBean.MoneyRecordBean>(getContext(), R.layout.item_member_cosume, list) {
            @Override
            protected void onBindData(UserDetailBean.MoneyRecordBean model, Holder holder, int position) {
                // sign() is called for each row, so a subclass that returns "+" shows amount 12.00
                // as "+￥12.00", while this class shows "-￥12.00".
                holder.text(R.id.tv_balance, String.format("%s￥%s", sign(), model.getAmount()));
                holder.text(R.id.tv_money, model.getMerchantName());
                holder.text(R.id.tv_time, DateHelper.replaceT(model.getCreateTime()));
                holder.text(R.id.tv_store, String.format("余额：%s", model.getRemaining()));
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showList();
    }

    public void setList(List<UserDetailBean.MoneyRecordBean> records) {
        list.clear();
        // A null argument just empties the list, so the empty view appears on the next showList.
        if (records != null) {
            list.addAll(records);
        }
        // Before onViewCreated, both the adapter and the bound views are unset, so rows are only
        // stored here and shown later by onViewCreated.
        if (adapter != null) {
            showList();
        }
    }

    private void showList() {
        // The empty view is visible exactly when the list has no rows, for example after
        // setList(null), and hidden otherwise.
        ll_empty_view.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
