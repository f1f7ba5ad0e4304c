/*
 * Binds the feedback screen's views into a FeedBackActivity. The constructor finds two text inputs
 * and a list in the given root, assigns them to the activity's fields, and sends clicks on the
 * commit view to the activity's onViewClicked. unbind later clears every one of those references
 * and removes the listener. It may run only once.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f09030a;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", EditText.class);
    target.etSuggestions = Utils.findRequiredViewAsType(source, R.id.et_suggestions, "field 'etSuggestions'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    // Kept only so unbind can take its click listener away again.
    view7f09030a = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so one tap cannot
    // submit twice.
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
    FeedBackActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-null view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestions = null;
    target.etSuggestions = null;
    target.mRv = null;

    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
