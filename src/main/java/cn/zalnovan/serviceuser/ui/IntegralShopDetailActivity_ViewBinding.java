/*
 * Assigns the detail screen's name, score, list, scroll view and thumbnail to
 * IntegralShopDetailActivity. It also wires the call row and the exchange button to the activity's
 * onViewClicked, passing the tapped view so one method can tell the two apart. Only the two
 * clickable views are kept in fields of this binding. unbind needs them to detach the listeners
 * after the activity's fields are cleared. Taps pass through DebouncingOnClickListener, which
 * ignores a repeat tap that arrives before the first one is handled.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

/**
 * Binds IntegralShopDetailActivity's five views and routes the call and exchange clicks to onViewClicked.
 */
public class IntegralShopDetailActivity_ViewBinding implements Unbinder {
  private IntegralShopDetailActivity target;

  /**
   * The activity has no field for these two views, so the binding keeps them itself and removes
   * their listeners in unbind.
   */
  private View llCallView;

  private View tvExchangeView;

  public IntegralShopDetailActivity_ViewBinding(IntegralShopDetailActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopDetailActivity_ViewBinding(final IntegralShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // Looked up without a cast because only the click is bound. If the layout lacks this id, the
    // lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopDetailActivity target = this.target;
    // Valid once only: a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvScore = null;
    target.mRv = null;
    target.scrollView = null;
    target.ivThumb = null;

    // Listeners are removed through the references kept in the constructor, since the activity's
    // view fields are already null by this point.
    llCallView.setOnClickListener(null);
    llCallView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
