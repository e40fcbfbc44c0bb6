/*
 * Lets the user pick up to six product images from a server gallery split into banner and detail
 * tabs, then returns the picks to the caller. The tab index sets the imgType that
 * requestMerchantProductImg sends, and its results fill items, the same list object the adapter
 * then shows. Checking a tile adds that item to list, which keeps picks across tab switches.
 * Reloads reuse picked objects so their checks show again, and tapping tv_right returns list in
 * the result intent.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.bean.QueryMerchantProductImgResp;
import cn.lorrilia.baselibrary.base.BaseActivity;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity {

    private static final String TAG = "SelectPhotoActivity";
    /**
     * Passed to setResult as the result code, together with the picked images.
     */
    private static final int RESULT_CODE_PIC = 1000;
    @BindView(R.id.m_banner_tv)
    TextView mBannerTv;
    @BindView(R.id.m_detail_tv)
    TextView mDetailTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.m_search_et)
    EditText mSearchEt;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    /**
     * 2 means the banner tab and 3 the detail tab; requests treat any value other than 2 as
     * detail.
     */
    public int index;
    /**
     * After the first successful load the adapter holds this same list object, so clearing it here
     * also empties what the adapter shows.
     */
    public List<QueryMerchantProductImgResp> items = new ArrayList<>();
    public MyAdapter myAdapter;
    /**
     * Images picked on both tabs, in the order they were checked; this is the list that is
     * returned.
     */
    private List<QueryMerchantProductImgResp> list = new ArrayList<>();
    /**
     * Counts the requests issued; only the response that matches the latest count is applied.
     */
    private int requestSeq;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected void initTitleBar() {
        // A caller can open a tab with the "index" extra; without it the banner tab (2) is shown.
        index = getIntent().getIntExtra("index", 2);
        showTabBg();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myAdapter = new MyAdapter(getApplicationContext());
        recyclerView.setAdapter(myAdapter);
        requestMerchantProductImg();
    }

    @OnClick({R.id.m_banner_tv, R.id.m_detail_tv, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab switch clears the grid and refreshes it before the new request, so the old
            // tab's images are not shown while waiting; the current search text is sent again.
            case R.id.m_banner_tv:
                index = 2;
                showTabBg();
                items.clear();
                myAdapter.notifyDataSetChanged();
                requestMerchantProductImg();
                break;
            case R.id.m_detail_tv:
                index = 3;
                showTabBg();
                items.clear();
                myAdapter.notifyDataSetChanged();
                requestMerchantProductImg();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                // list is an ArrayList, which is Serializable, so the cast holds; the caller gets
                // the picks from both tabs under "data".
                intent.putExtra("data", (Serializable) list);
                setResult(RESULT_CODE_PIC, intent);
                finish();
                break;
        }

    }

    // 请求
    public void requestMerchantProductImg() {
        // Each call takes a new number, and the callback compares it with requestSeq so that a
        // slow earlier reply cannot add its images after a newer request. Example: banner is
        // tapped (seq 1), then detail (seq 2); if seq 1's reply arrives last, requestSeq is 2 and
        // that reply is dropped.
        final int seq = ++requestSeq;
        HttpRequest.post("queryMerchantProductImg")
                .params("objectName", mSearchEt.getText().toString().trim())
                .params("imgType", index == 2 ? "banner" : "details")
                .bindLifecycle(this)
                .executeArray(QueryMerchantProductImgResp.class, new SimpleHttpCallBack<QueryMerchantProductImgResp>() {
                    @Override
                    public void onSuccess(ArrayList<QueryMerchantProductImgResp> queryMerchantProductImgResps) {
                        super.onSuccess(queryMerchantProductImgResps);
                        if (seq != requestSeq) {
                            return;
                        }
                        // A null or empty reply leaves items unchanged, and entries with an empty
                        // url are skipped.
                        if (queryMerchantProductImgResps != null && queryMerchantProductImgResps.size() > 0) {
                            for (QueryMerchantProductImgResp resp : queryMerchantProductImgResps) {
                                if (!StringUtils.isEmpty(resp.url)) {
                                    // When this url was picked before, the picked object is shown
                                    // in place of the fresh one, so its isChecked flag stays true
                                    // and a later uncheck removes that same object from list.
                                    QueryMerchantProductImgResp picked = findPicked(resp.url);
                                    items.add(picked != null ? picked : resp);
                                }
                            }
                        }
                        // Hands over the reference, so from here on the adapter and the activity
                        // share one list.
                        myAdapter.setItems(items);
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Linear search of the picked list by url; returns null when nothing matches.
     */
    private QueryMerchantProductImgResp findPicked(CharSequence url) {
        for (QueryMerchantProductImgResp p : list) {
            if (StringUtils.equals(p.url, url)) {
                return p;
            }
        }
        return null;
    }

    // 更新tab样式
    private void showTabBg() {
        // The selected tab gets the blue style and the other tab the white and gray style, both
        // chosen by index == 2.
        mBannerTv.setBackgroundResource(index == 2 ? R.drawable.rect_blue_white_5 : R.drawable.rect_white_gray_5);
        mBannerTv.setTextColor(index == 2 ? getResources().getColor(R.color.app_blue) : getResources().getColor(R.color.secondTextBlack));
        mDetailTv.setBackgroundResource(index == 2 ? R.drawable.rect_white_gray_5 : R.drawable.rect_blue_white_5);
        mDetailTv.setTextColor(index == 2 ? getResources().getColor(R.color.secondTextBlack) : getResources().getColor(R.color.app_blue));
    }

    // 列表
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
        private List<QueryMerchantProductImgResp> items = new ArrayList<>();
        /**
         * Starts at 0 and changes only in the click handler below.
         */
        private int mCount = 0;
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_item, viewGroup, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int i) {
            // 图片
            Glide.with(context).load(items.get(i).url).into(holder.mPhotoIv);
            // 选中
            holder.mStatusCb.setOnClickListener(view -> {
                if (holder.mStatusCb.isChecked()) {
                    mCount++;
                } else {
                    mCount--;
                }
                // Example: with six boxes checked, a seventh tap raises mCount to 7, so it drops
                // back to 6, the box is unchecked, and the item is neither flagged nor added to
                // list.
                if (mCount > 6) {
                    Toast.makeText(context, "最多只能选择6张图片", Toast.LENGTH_SHORT).show();
                    mCount--;
                    holder.mStatusCb.setChecked(false);
                } else {
                    // Within the limit the item's flag follows the box, and the item is added to
                    // list or taken out with List.remove, which matches by equals.
                    items.get(i).isChecked = holder.mStatusCb.isChecked();
                    holder.mStatusCb.setChecked(items.get(i).isChecked);
                    if (items.get(i).isChecked) {
                        list.add(items.get(i));
                    } else {
                        list.remove(items.get(i));
                    }
                }
            });
            // setChecked does not fire the click listener, so restoring a recycled holder's state
            // leaves mCount and list unchanged.
            holder.mStatusCb.setChecked(items.get(i).isChecked);
        }

        /**
         * Keeps the reference rather than a copy, so later changes to the passed list show after
         * notifyDataSetChanged.
         */
        public void setItems(List<QueryMerchantProductImgResp> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            private ImageView mPhotoIv;
            private CheckBox mStatusCb;

            public Holder(View itemView) {
                super(itemView);
                mPhotoIv = itemView.findViewById(R.id.m_photo_iv);
                mStatusCb = itemView.findViewById(R.id.m_status_cb);
            }
        }
    }

}
