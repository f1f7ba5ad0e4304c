/*
 * Finds the RecyclerView with id recyclerView in the activity's window and assigns it to mRv,
 * throwing IllegalStateException if it is absent or is not a RecyclerView; unbind nulls it, once
 * only.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class CartListActivity_ViewBinding implements Unbinder {
  private CartListActivity target;

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mRv = null;
  }
}
