/*
 * Wires SettingActivity's views. It assigns the two LinearLayout rows and the version TextView to
 * the activity's fields, and attaches a debouncing click listener to six clickable views. Each
 * listener passes the tapped view to onViewClicked, where the activity switches on its id. Every
 * clickable view is also held in a private field so unbind can remove its listener. The lookups
 * use the required-view helpers, so a layout without one of these ids fails at binding time rather
 * than on first use.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields exist only for unbind; the activity itself has no fields for the clickable
   * views.
   */
  private View paypwdView;

  private View pwdView;

  private View loginoutView;

  private View xieyiView;

  private View withdrawPaypwdView;

  private View zxView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ll_p = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
    target.ll_wp = Utils.findRequiredViewAsType(source, R.id.ll_wp, "field 'll_wp'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paypwd, "method 'onViewClicked'");
    paypwdView = view;
    // Repeat taps in quick succession are dropped, so a double tap does not start two screens. The
    // clicked view p0 is passed on so the shared handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onViewClicked'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginout, "method 'onViewClicked'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_paypwd, "method 'onViewClicked'");
    withdrawPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "method 'onViewClicked'");
    zxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_p = null;
    target.ll_wp = null;
    target.tvVersion = null;

    // Each listener captures target. Removing it before dropping the reference keeps a later tap
    // from reaching a finished activity.
    paypwdView.setOnClickListener(null);
    paypwdView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    withdrawPaypwdView.setOnClickListener(null);
    withdrawPaypwdView = null;
    zxView.setOnClickListener(null);
    zxView = null;
  }
}
