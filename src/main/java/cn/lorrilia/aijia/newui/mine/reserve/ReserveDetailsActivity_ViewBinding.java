/*
 * Connects ReserveDetailsActivity's bound fields and its click method to views in the activity's
 * layout, and undoes that in unbind. The constructor finds each id under a root view, failing with
 * the given description if a view is missing or has the wrong type, and stores it in the
 * activity's field. Tappable views also get a debouncing listener that forwards to click and are
 * remembered in this object's own fields. unbind clears the activity's fields first, then detaches
 * those listeners.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ReserveDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind, which uses the null to detect a second call.
     */
    private ReserveDetailsActivity target;

    /**
     * Views holding a click listener, kept so unbind can remove it; back_iv, tvDeposit and
     * tvPrinter are referenced only here, not in the activity.
     */
    private View tvCancelReserveView;
    private View tvEditView;
    private View tvOpenTableView;
    private View backIvView;
    private View tvDepositView;
    private View tvPrinterView;

    public ReserveDetailsActivity_ViewBinding(ReserveDetailsActivity target) {
        // The window's decor view is used as the root so any id inside the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ReserveDetailsActivity_ViewBinding(final ReserveDetailsActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tvGoShop, "field 'tvGoShop'", TextView.class);
        target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tvReserveTime, "field 'tvReserveTime'", TextView.class);
        target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tvPeopleCount, "field 'tvPeopleCount'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        target.tvTableCount = Utils.findRequiredViewAsType(source, R.id.tvTableCount, "field 'tvTableCount'", TextView.class);
        target.tvCheckedCount = Utils.findRequiredViewAsType(source, R.id.tvCheckedCount, "field 'tvCheckedCount'", TextView.class);
        target.tvTableInfo = Utils.findRequiredViewAsType(source, R.id.tvTableInfo, "field 'tvTableInfo'", TextView.class);
        target.tvTables = Utils.findRequiredViewAsType(source, R.id.tvTables, "field 'tvTables'", TextView.class);
        target.tvProductListCount = Utils.findRequiredViewAsType(source, R.id.tvProductListCount, "field 'tvProductListCount'", TextView.class);
        target.tvHaveProduct = Utils.findRequiredViewAsType(source, R.id.tvHaveProduct, "field 'tvHaveProduct'", TextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.tvCancelReserve, "field 'tvCancelReserve' and method 'click'");
        target.tvCancelReserve = Utils.castView(view, R.id.tvCancelReserve, "field 'tvCancelReserve'", TextView.class);
        tvCancelReserveView = view;
        // DebouncingOnClickListener ignores a quick second tap, so a double tap does not run click
        // twice, for example opening two edit screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'click'");
        target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenTable, "field 'tvOpenTable' and method 'click'");
        target.tvOpenTable = Utils.castView(view, R.id.tvOpenTable, "field 'tvOpenTable'", TextView.class);
        tvOpenTableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Field-only binding; its place among the click bindings does not affect behaviour.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // The description mentions only the method because back_iv has no activity field; it
        // appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Like back_iv, tvDeposit is bound only for the click, and its view is held here for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tvDeposit, "method 'click'");
        tvDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrinter, "method 'click'");
        tvPrinterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReserveDetailsActivity target = this.target;
        // Calling unbind a second time throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's view references; code that touches one
        // afterwards gets a NullPointerException.
        target.tvName = null;
        target.tvSex = null;
        target.tvPhone = null;
        target.tvGoShop = null;
        target.tvReserveTime = null;
        target.tvPeopleCount = null;
        target.tvNumber = null;
        target.tvCreateTime = null;
        target.tvTableCount = null;
        target.tvCheckedCount = null;
        target.tvTableInfo = null;
        target.tvTables = null;
        target.tvProductListCount = null;
        target.tvHaveProduct = null;
        target.rvProduct = null;
        target.tvCancelReserve = null;
        target.tvEdit = null;
        target.tvOpenTable = null;
        target.llBottom = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds target.
        tvCancelReserveView.setOnClickListener(null);
        tvCancelReserveView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvOpenTableView.setOnClickListener(null);
        tvOpenTableView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        tvDepositView.setOnClickListener(null);
        tvDepositView = null;
        tvPrinterView.setOnClickListener(null);
        tvPrinterView = null;
    }
}
