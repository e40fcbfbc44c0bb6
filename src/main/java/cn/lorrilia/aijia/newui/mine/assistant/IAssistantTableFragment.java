/*
 * Shows the tables of one dining area as a two-column grid, fetched through the presenter using
 * the current store's merchant code and the area code of the category from the arguments. Loading
 * happens only when the fragment is visible to the user and already has a view. View creation,
 * visibility changes, pull-to-refresh and notifyRefreshData all go through that same check. Each
 * response builds a fresh adapter. Tapping a table does one of three things: in check-table mode
 * it posts the table on EventBus and closes the activity; for a table that is not free it opens
 * ordering; for a free table it first asks for a head count.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.newui.mine.assistant.book.IBookGoodsActivity;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IAssistantTableFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IAssistantTableFragment extends BaseMvpFragment<IAssistantTablePresenter> implements IAssistantTableContract.View {
    /**
     * Bundle keys written by newInstance and read back in onCreate: the first holds the
     * serializable category, the second the check-table flag.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Area whose tables are listed; its table area code goes with every list request.
     */
    private TableCategoryBean tableCategoryBean;
    /**
     * When true, tapping a table picks it for a reservation instead of starting an order.
     */
    private boolean isCheckTable;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IAssistantTableFragment.
     */
    public static IAssistantTableFragment newInstance(TableCategoryBean param1, boolean isCheckTable) {
        IAssistantTableFragment fragment = new IAssistantTableFragment();
        Bundle args = new Bundle();
        // putSerializable accepts the bean because its parameter type requires Serializable;
        // onCreate casts it back under the same key.
        args.putSerializable(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isCheckTable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: a null category and check-table mode
        // off.
        if (getArguments() != null) {
            tableCategoryBean = (TableCategoryBean) getArguments().getSerializable(ARG_PARAM1);
            isCheckTable = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_iassistant_table;
    }

    @Override
    protected IAssistantTablePresenter bindPresenter() {
        return new IAssistantTablePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is stopped at once rather than when the response arrives, and the reload
        // still passes the visibility check.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            lazyLoadData();
        });
        // Covers a page that was already marked visible before its view existed, since the earlier
        // setUserVisibleHint call found no view and did nothing.
        lazyLoadData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view is created; lazyLoadData then does nothing until
        // onViewCreated calls it again.
        lazyLoadData();
    }

    /**
     * Each qualifying call sends a new request with no de-duplication, so onViewCreated and
     * setUserVisibleHint can both trigger one for the same page.
     */
    private void lazyLoadData() {
        if (getUserVisibleHint() && getView() != null) {
            // The progress bar is hidden before the request; nothing in this class shows it again.
            progressBar.setVisibility(View.GONE);
            // The response arrives in onGetTableList; a failure calls onError.
            mPresenter.getTableList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), tableCategoryBean.getTableAreaCode());
        }
    }


    @Override
    public void onGetTableList(ArrayList<TableListBean> tableListBPeans) {

        // A new adapter replaces the old one on every response, so each refresh rebuilds the whole
        // grid.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<TableListBean>(getContext(), R.layout.item_assistant_table_list, tableListBPeans) {
            @Override
            protected void onHolderCreated(Holder holder) {
                // The listener is attached once per holder, and the row is looked up at click
                // time, so a recycled holder always acts on its current item.
                holder.itemView.setOnClickListener(v -> {
                    // NO_POSITION means the holder is being removed or a layout is pending, so the
                    // tap is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    TableListBean tableListBean = getDataList().get(holder.getAdapterPosition());
                    if (isCheckTable) {

                        // The chosen table travels with the action key to whichever subscriber
                        // listens, and finishing the activity returns the user to the previous
                        // screen.
                        EventBean eventBean = new EventBean();
                        eventBean.setAction("action_reserve_check_table");
                        eventBean.setContent(tableListBean);
                        EventBus.getDefault().post(eventBean);
                        requireActivity().finish();
                        return;
                    }
                    // Any status other than "free" (case-insensitive) opens ordering directly. A
                    // null status is treated as opened, matching the card display.
                    if (tableListBean.getTableStatus() == null || !tableListBean.getTableStatus().equalsIgnoreCase("free")) {
                        IBookGoodsActivity.start(getContext(), tableListBean, false);
                        return;
                    }
                    // For a free table, a head count is asked for in a numbers-only field before
                    // ordering starts.
                    EditText editText = new EditText(getContext());
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // The positive button gets a null listener here and is rewired after show(). A
                    // listener set through the builder would dismiss the dialog even when the
                    // field is empty. Because setCancelable(false) is set, only the two buttons
                    // close the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(getContext()).
                            setTitle("请输入人数").setView(editText).setCancelable(false)
                            .setPositiveButton("确定", null)
                            .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                            .create();
                    dialog.show();

                    // getButton returns the button only after show(), so this must follow it.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((view) -> {
                        if (editText.getText().length() == 0) {
                            ToastUtils.showLong("请输入人数");
                            return;
                        }
                        // The count is stored as raw text on the bean and carried into the
                        // ordering screen; it also becomes the first half of the seat rate.
                        tableListBean.orderPeopleCount = editText.getText().toString();
                        IBookGoodsActivity.start(getContext(), tableListBean, false);
                        dialog.dismiss();
                    });
                });
            }

            @Override
            protected void onBindData(TableListBean tableListB, Holder holder, int position) {
                // A null status counts as "open", and lowercasing makes the comparisons
                // case-insensitive. For example, "USED" becomes "used", which gets the normal
                // background, the "已开桌" label, and a visible amount and time. Any status other
                // than "open" or "used" is displayed as idle.
                String normalStatus = tableListB.getTableStatus() == null ? "open" : tableListB.getTableStatus().toLowerCase();
                holder.findViewById(R.id.ll_card).setBackgroundResource(
                        normalStatus.equals("open") || normalStatus.equals("used") ? R.drawable.bg_table_status_normal : R.drawable.bg_table_status_used
                );
                // Ordered people over allowed people, e.g. "3/8"; String.format prints "null" when
                // no count is set.
                holder.text(R.id.tv_seat_rate, String.format("%s/%s", tableListB.orderPeopleCount, tableListB.getAllowPeople()));
                holder.text(R.id.tv_table_status, normalStatus.equals("open") || normalStatus.equals("used") ? "已开桌" : "空闲");
                holder.text(R.id.tv_table_name, tableListB.getTableName());
                // INVISIBLE rather than GONE keeps every card the same size whatever its status.
                holder.setVisibility(R.id.tv_amount, (normalStatus.equals("open") || normalStatus.equals("used")) ? View.VISIBLE : View.INVISIBLE);
                holder.setVisibility(R.id.tv_time, (normalStatus.equals("open") || normalStatus.equals("used")) ? View.VISIBLE : View.INVISIBLE);
                holder.text(R.id.tv_amount, String.format("￥%s", tableListB.currSumToPay));
                holder.text(R.id.tv_time, tableListB.getTime());
            }
        };
        recyclerView.setAdapter(adapter);
        // A span count of 2 lays the tables out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));


    }

    @Override
    public void onDeleteSucceed() {

    }

    /**
     * No action is taken, so a failed list request leaves the current grid as it was.
     */
    @Override
    public void onError() {

    }

    /**
     * Entry point for the host to reload; the same visibility check applies.
     */
    public void notifyRefreshData() {
        lazyLoadData();
    }

}
