/*
 * Fills five fields on UpdatePwdActivity and sends clicks on cd_btn and tv_sure to onViewClicked.
 * unbind reverses both steps and may run only once.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.CountDownButton;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it to detect a second call.
   */
  private UpdatePwdActivity target;

  /**
   * The binding keeps these views only so unbind can remove their listeners.
   */
  private View cdBtnView;

  private View tvSureView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Lookups run in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // cd_btn is found once. It serves as the CountDownButton field and as the view that holds the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cd_btn, "field 'cdBtn' and method 'onViewClicked'");
    // castView throws if the layout's cd_btn is not a CountDownButton.
    target.cdBtn = Utils.castView(view, R.id.cd_btn, "field 'cdBtn'", CountDownButton.class);
    cdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so running these after the cd_btn setup does not change the
    // result.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    // tv_sure is only a click source and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.cdBtn = null;
    target.etPwd = null;
    target.etSurePwd = null;

    // Each listener is removed before its view reference is dropped.
    cdBtnView.setOnClickListener(null);
    cdBtnView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
