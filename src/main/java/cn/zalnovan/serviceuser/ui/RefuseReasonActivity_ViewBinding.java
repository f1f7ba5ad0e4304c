/*
 * Attaches RefuseReasonActivity to its layout. The constructor looks up et_content into the
 * activity's etContent field and makes tv_submit call onViewClicked; unbind undoes both. The
 * binding has to be built after the layout is set, because a missing id throws at once.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class RefuseReasonActivity_ViewBinding implements Unbinder {
  private RefuseReasonActivity target;

  private View tvSubmitView;

  @UiThread
  public RefuseReasonActivity_ViewBinding(RefuseReasonActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseReasonActivity_ViewBinding(final RefuseReasonActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseReasonActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
