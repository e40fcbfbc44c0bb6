/*
 * Connects LoginActivity's fields and its onViewClicked handler to the views of its layout, in the
 * form ButterKnife uses for @BindView and @OnClick. The constructor looks up each id in the source
 * view, casts it into the matching activity field and, for the ten clickable ids, installs a
 * DebouncingOnClickListener that forwards to onViewClicked. It also keeps its own reference to
 * every clickable view, so that unbind can detach those listeners and null the activity's fields.
 * unbind may run only once.
 */
package cn.lorrilia.aijia.newui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private LoginActivity target;

  /**
   * These ten references exist only so unbind can remove the click listeners; they do not reach
   * the activity.
   */
  private View tvLoginView;
  private View imgDeletePhoneView;
  private View imgDeletePasswordView;
  private View llShopNameView;
  private View tvSingleLoginView;
  private View tvChainLoginView;
  private View ivPrivacyView;
  private View tvRegisterView;
  private View tvForgetPswView;
  private View llCallPhoneView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description only goes into that error message.
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener ignores a rapid second click before the first has been
    // handled; every clickable view calls the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeletePhone, "field 'imgDeletePhone' and method 'onViewClicked'");
    target.imgDeletePhone = Utils.castView(view, R.id.imgDeletePhone, "field 'imgDeletePhone'", ImageView.class);
    imgDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeletePassword, "field 'imgDeletePassword' and method 'onViewClicked'");
    target.imgDeletePassword = Utils.castView(view, R.id.imgDeletePassword, "field 'imgDeletePassword'", ImageView.class);
    imgDeletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; they get no click listener.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvMerchantName'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'imgDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onViewClicked'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    llShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewShopNameBottomLine = Utils.findRequiredView(source, R.id.view_shop_name_bottom_line, "field 'viewShopNameBottomLine'");
    view = Utils.findRequiredView(source, R.id.tv_single_login, "field 'tvSingleLogin' and method 'onViewClicked'");
    target.tvSingleLogin = Utils.castView(view, R.id.tv_single_login, "field 'tvSingleLogin'", TextView.class);
    tvSingleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSingleLogin = Utils.findRequiredView(source, R.id.view_single_login, "field 'viewSingleLogin'");
    view = Utils.findRequiredView(source, R.id.tv_chain_login, "field 'tvChainLogin' and method 'onViewClicked'");
    target.tvChainLogin = Utils.castView(view, R.id.tv_chain_login, "field 'tvChainLogin'", TextView.class);
    tvChainLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewChainLogin = Utils.findRequiredView(source, R.id.view_chain_login, "field 'viewChainLogin'");
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_privacy, "field 'iv_privacy' and method 'onViewClicked'");
    target.iv_privacy = Utils.castView(view, R.id.iv_privacy, "field 'iv_privacy'", ImageView.class);
    ivPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Register, forgot-password and call-phone have no field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onViewClicked'");
    tvForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCallPhone, "method 'onViewClicked'");
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The guard turns a repeated unbind into an IllegalStateException instead of a silent second
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the activity.
    target.mEtPhoneNum = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.imgDeletePhone = null;
    target.imgDeletePassword = null;
    target.tvMerchantName = null;
    target.imgDown = null;
    target.llShopName = null;
    target.viewShopNameBottomLine = null;
    target.tvSingleLogin = null;
    target.viewSingleLogin = null;
    target.tvChainLogin = null;
    target.viewChainLogin = null;
    target.tv_privacy = null;
    target.iv_privacy = null;

    // Removing the listeners means the views no longer reach the activity through them once the
    // binding is cleared.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    imgDeletePhoneView.setOnClickListener(null);
    imgDeletePhoneView = null;
    imgDeletePasswordView.setOnClickListener(null);
    imgDeletePasswordView = null;
    llShopNameView.setOnClickListener(null);
    llShopNameView = null;
    tvSingleLoginView.setOnClickListener(null);
    tvSingleLoginView = null;
    tvChainLoginView.setOnClickListener(null);
    tvChainLoginView = null;
    ivPrivacyView.setOnClickListener(null);
    ivPrivacyView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPswView.setOnClickListener(null);
    tvForgetPswView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
  }
}
