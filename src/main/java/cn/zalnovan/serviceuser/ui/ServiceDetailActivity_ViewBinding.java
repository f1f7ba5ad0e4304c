/*
 * Wires ServiceDetailActivity's fifteen views and four click targets through ButterKnife and
 * undoes all of it on unbind. The constructor fills each view field, then gives ll_time, ll_pj,
 * ll_call and tv_submit a debouncing listener that forwards to onViewClicked, where the view id
 * picks the action. Each clicked view is kept in a field so unbind can detach its listener.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ServiceDetailActivity target;

  /**
   * The four click targets, kept only so unbind can remove their listeners.
   */
  private View view7f0901ce;

  private View view7f0901c1;

  private View view7f0901a1;

  private View view7f09036b;

  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field, if the id is absent or the view has another
    // type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRv1'", RecyclerView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRv2'", RecyclerView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDanWei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanWei'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // findRequiredView checks presence only, since a click listener fits any View.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view7f0901ce = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // start the booking screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four targets call the same method; its switch tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pj, "method 'onViewClicked'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding view references after unbind.
    target.tvTime = null;
    target.flowLayout = null;
    target.tvPj = null;
    target.mRv = null;
    target.mRv1 = null;
    target.mRv2 = null;
    target.tvNotice = null;
    target.tvName = null;
    target.tvDanWei = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvServiceDesc = null;
    target.tvGg = null;
    target.ivThumb = null;
    target.webView = null;

    // Listeners are removed before the views are released so the old listeners can no longer reach
    // the activity.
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
