/*
 * Wires RegisterActivity's four view fields (etPhone, etCode, cdBtn, etPwd) to their layout views.
 * Clicks on cd_btn, iv_close and tv_register all go to the one onViewClicked(View), which gets the
 * clicked view so the activity can switch on its id. unbind nulls those fields and detaches the
 * three listeners.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.CountDownButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View cdBtnView;

  private View ivCloseView;

  private View tvRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // cd_btn is both a field and a click target: it is fetched once as a plain View for the
    // listener, then cast to CountDownButton, which throws if the layout puts another type there.
    view = Utils.findRequiredView(source, R.id.cd_btn, "field 'cdBtn' and method 'onViewClicked'");
    target.cdBtn = Utils.castView(view, R.id.cd_btn, "field 'cdBtn'", CountDownButton.class);
    cdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching the nulled fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.cdBtn = null;
    target.etPwd = null;

    // Listeners are removed because each one holds the activity as target.
    cdBtnView.setOnClickListener(null);
    cdBtnView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
