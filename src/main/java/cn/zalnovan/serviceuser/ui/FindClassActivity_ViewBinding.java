/*
 * Connects FindClassActivity to its layout. It finds the category input by id and stores it in the
 * activity's field. It also routes clicks on the submit view to onViewClicked through a listener
 * that drops rapid repeats. unbind reverses both steps, and a second call throws.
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

public class FindClassActivity_ViewBinding implements Unbinder {
  private FindClassActivity target;

  private View view7f09036b;

  @UiThread
  public FindClassActivity_ViewBinding(FindClassActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindClassActivity_ViewBinding(final FindClassActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // Stored only so unbind can detach this view's listener.
    view7f09036b = view;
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
    FindClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
