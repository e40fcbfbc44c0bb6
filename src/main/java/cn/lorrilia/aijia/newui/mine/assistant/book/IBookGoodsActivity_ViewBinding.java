/*
 * Connects IBookGoodsActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's annotated fields. It also attaches debouncing click
 * listeners that call the activity's click methods. The one-argument constructor binds against the
 * window's decor view; the two-argument one takes any root. unbind clears the fields and listeners
 * and may run only once.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IBookGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which also uses it to detect a second call.
   */
  private IBookGoodsActivity target;

  /**
   * view7f0804c9 and the similar fields below keep each view that received a click listener, so
   * unbind can detach it.
   */
  private View view7f0804c9;

  private View view7f080497;

  private View view7f0801d4;

  private View view7f08017c;

  private View view7f080185;

  private View view7f08046e;

  public IBookGoodsActivity_ViewBinding(IBookGoodsActivity target) {
    // Binds against the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IBookGoodsActivity_ViewBinding(final IBookGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type. Layout ids and field types must therefore stay in step.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field \'mLlTop\'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field \'rvCart\'", RecyclerView.class);
    target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field \'rvGoodsCategory\'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field \'tvCartNum\'", TextView.class);
    target.tvCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_amount, "field \'tvCartAmount\'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field \'tvOrderDetails\' and method \'tv_order_details\'");
    target.tvOrderDetails = Utils.castView(view, R.id.tv_order_details, "field \'tvOrderDetails\'", TextView.class);
    view7f0804c9 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_order_details();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_order, "field \'tvGoOrder\' and method \'tv_go_order\'");
    target.tvGoOrder = Utils.castView(view, R.id.tv_go_order, "field \'tvGoOrder\'", TextView.class);
    view7f080497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_go_order();
      }
    });
    target.llCartListContainer = Utils.findRequiredViewAsType(source, R.id.ll_cart_list_container, "field \'llCartListContainer\'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field \'etSearch\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field \'ivClearSearch\' and method \'iv_clear_search\'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field \'ivClearSearch\'", ImageView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_clear_search();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cart_mask, "field \'flCartMask\' and method \'fl_cart_mask\'");
    target.flCartMask = Utils.castView(view, R.id.fl_cart_mask, "field \'flCartMask\'", FrameLayout.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fl_cart_mask();
      }
    });
    // fl_toggle_cart_list and tv_clear_cart_list are click targets only: they have no activity
    // field, just a stored view for unbind.
    view = Utils.findRequiredView(source, R.id.fl_toggle_cart_list, "method \'fl_toggle_cart_list\'");
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fl_toggle_cart_list();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cart_list, "method \'tv_clear_cart_list\'");
    view7f08046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_clear_cart_list();
      }
    });
  }

  @Override
  public void unbind() {
    IBookGoodsActivity target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.rvCart = null;
    target.rvGoodsCategory = null;
    target.viewPager = null;
    target.tvCartNum = null;
    target.tvCartAmount = null;
    target.tvOrderDetails = null;
    target.tvGoOrder = null;
    target.llCartListContainer = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.flCartMask = null;

    // Removing the listeners stops the views from holding the activity through them after
    // unbinding.
    view7f0804c9.setOnClickListener(null);
    view7f0804c9 = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f08046e.setOnClickListener(null);
    view7f08046e = null;
  }
}
