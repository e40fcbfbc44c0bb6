/*
 * Shows a member's score records as a two-column grid, with a layout that appears when there are
 * none. newInstance stores two strings in the arguments bundle, and onCreate reads them back.
 * onCreateView inflates the layout and binds recyclerView and ll_empty_view. onViewCreated then
 * builds an adapter over the fragment's own list. setList may be called before or after the view
 * exists: it refills that same list and toggles the empty view, and its null checks cover the
 * period before binding.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage.records;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.UserDetailBean;
import cn.lorrilia.aijia.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class IFaceRecordFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;

    private BaseRecyclerViewAdapter<UserDetailBean.MerchantMemberScoreRecordsListBean> adapter;
    /**
     * The adapter is built over this same instance and setList changes it in place, so it must
     * never be reassigned or the grid would stop seeing updates.
     */
    private List<UserDetailBean.MerchantMemberScoreRecordsListBean> list = new ArrayList<>();

    public IFaceRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IFaceRecordFragment.
     */
    public static IFaceRecordFragment newInstance(String param1, String param2) {
        IFaceRecordFragment fragment = new IFaceRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are kept by the fragment manager and handed back after the fragment
        // is recreated, which is why onCreate reads them from the bundle rather than through
        // constructor parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is made through the empty constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_iintegral_record, container, false);
        // Fills recyclerView and ll_empty_view through IFaceRecordFragment_ViewBinding; both
        // fields are null until this runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BaseRecyclerViewAdapter<UserDetailBean.MerchantMemberScoreRecordsListBean>(getContext(), R.layout.item_member_cosume, list) {
            // Runs once per created row holder rather than on every bind, so only the fixed
            // styling goes here: the grey text, the score icon and the visible star.
            @Override
            protected void onHolderCreated(Holder holder) {
                ((TextView) holder.findViewById(R.id.tv_money)).setTextColor(Color.parseColor("#666666"));
                holder.image(R.id.iv_icon, R.mipmap.ic_mem_info_integral);
                holder.findViewById(R.id.iv_star).setVisibility(View.VISIBLE);
            }

            @Override
            protected void onBindData(UserDetailBean.MerchantMemberScoreRecordsListBean model, Holder holder, int position) {
                // For a record with score 20 and usable score 150, tv_balance shows "￥20" and
                // tv_store shows "+20 当前积分150".
                holder.text(R.id.tv_balance, String.format("￥%s", model.getScore()));
                holder.text(R.id.tv_money, model.getMerchantName());
                holder.text(R.id.tv_time, DateHelper.replaceT(model.getCreateTime()));
                holder.text(R.id.tv_store, String.format("+%s 当前积分%s", model.getScore(), model.getUsableScore()));
            }
        };
        recyclerView.setAdapter(adapter);
        // Two columns, so each pair of consecutive records shares a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * Replaces the shown records. A null or empty list leaves the grid empty and shows
     * ll_empty_view. Before onViewCreated the rows wait in list for the adapter made there.
     */
    public void setList(List<UserDetailBean.MerchantMemberScoreRecordsListBean> userFacemerchantMemberScoreRecordsList) {
        // The list is cleared first so each call replaces the records rather than appending to
        // them; a null or empty argument therefore leaves the grid blank.
        this.list.clear();
        if (userFacemerchantMemberScoreRecordsList != null && userFacemerchantMemberScoreRecordsList.size() > 0) {
            this.list.addAll(userFacemerchantMemberScoreRecordsList);
            if (ll_empty_view != null) {
                ll_empty_view.setVisibility(View.GONE);
            }
        } else if (ll_empty_view != null) {
            ll_empty_view.setVisibility(View.VISIBLE);
        }
        // The adapter is null until onViewCreated runs; rows added earlier are picked up when that
        // adapter is created over the same list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
