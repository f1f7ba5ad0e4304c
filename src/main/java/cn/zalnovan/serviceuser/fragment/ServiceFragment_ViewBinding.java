/*
 * Connects ServiceFragment's fields to views found by id, and routes clicks on the time,
 * accessory, call and submit views to its onViewClicked. The clicked view is passed on, so
 * onViewClicked tells the four apart by id. unbind reverses each step: it nulls the fields,
 * detaches the four listeners and drops their views.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * The four view fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0901ce;

  private View view7f0901c1;

  private View view7f0901a1;

  private View view7f09036b;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // The same view variable is reused for each clickable view. Each one is also saved to its own
    // field before a listener is set.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f0901ce = view;
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // pending, which limits double taps on submit or the dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // Calling unbind twice throws. The target is cleared before the fields, so the bindings count
    // as gone even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.flowLayout = null;
    target.tvPj = null;
    target.mRv = null;
    target.tvNotice = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvGg = null;
    target.ivThumb = null;

    // Removing the listeners stops them from holding the fragment through the views once it is
    // unbound.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
  }
}
