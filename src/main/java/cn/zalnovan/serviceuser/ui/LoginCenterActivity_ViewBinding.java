/*
 * Binds LoginCenterActivity's tip text. It sends taps on the close, code-login, password-login and
 * register views to onViewClicked, passing the tapped view so the activity's switch can pick the
 * action. The constructor resolves every id in the given root view, so a missing id throws at bind
 * time rather than on first tap. unbind clears tvTip, detaches the four listeners and drops the
 * kept views, and it works only once.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class LoginCenterActivity_ViewBinding implements Unbinder {
  private LoginCenterActivity target;

  /**
   * The four clickable views are held here, not in the activity, so that unbind can still reach
   * them.
   */
  private View ivCloseView;

  private View tvCodeLoginView;

  private View tvPwdLoginView;

  private View tvRegisterView;

  public LoginCenterActivity_ViewBinding(LoginCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCenterActivity_ViewBinding(final LoginCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Each listener calls the same activity method. Only the view passed in differs.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
    tvPwdLoginView = view;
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
    LoginCenterActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
