/*
 * Binds ManageAddressActivity's list and its two layouts by id and sends taps on both add buttons
 * to its onClick, then clears all of it in unbind. A lookup throws, naming the field or method,
 * when an id is missing. unbind throws on a second call because target is nulled first.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  private View tvAddOneView;

  private View tvAddView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_one, "method 'onClick'");
    tvAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // Both add buttons forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.ll_empty = null;
    target.ll_have = null;

    // Removing the listeners drops their references to the activity.
    tvAddOneView.setOnClickListener(null);
    tvAddOneView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
