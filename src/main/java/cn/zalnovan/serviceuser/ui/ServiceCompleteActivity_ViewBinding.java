/*
 * Binds ServiceCompleteActivity's rating bar, review box and photo grid from its layout and makes
 * tv_submit call onViewClicked(). unbind clears those three fields and the listener, and throws if
 * run a second time.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.RatingBar;

public class ServiceCompleteActivity_ViewBinding implements Unbinder {
  private ServiceCompleteActivity target;

  private View tvSubmitView;

  @UiThread
  public ServiceCompleteActivity_ViewBinding(ServiceCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCompleteActivity_ViewBinding(final ServiceCompleteActivity target, View source) {
    this.target = target;

    View view;
    // ratingbar must be the app's own RatingBar class in the layout, or the typed lookup throws.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    // The debounced listener ignores further taps until its posted reset runs, which keeps one
    // quick double tap from submitting twice.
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
    ServiceCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;
    target.etContent = null;
    target.mRv = null;

    // Removing the listener drops its hold on the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
