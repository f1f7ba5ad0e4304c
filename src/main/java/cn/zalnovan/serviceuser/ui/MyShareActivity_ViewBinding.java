/*
 * Binds MyShareActivity's text, code image and item container by id. It sends back, right-title
 * and save clicks to the activity's onViewClicked method. unbind nulls those fields and detaches
 * the three click listeners.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Click targets kept so unbind can clear their listeners; the activity holds no reference to
   * them.
   */
  private View ivBackView;
  private View tvRightView;
  private View tvSaveView;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // With only the activity given, its decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; findRequiredView throws if an id is absent from the layout,
    // and its message names the bound method.
    View view;
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so a quick second tap on a bound button is dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpec = null;
    target.ivCode = null;
    target.llItem = null;

    // Listeners go before the references, so no later click reaches the activity through these
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
