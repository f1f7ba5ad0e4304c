/*
 * Binds RepairCompleteActivity's views for ButterKnife. The constructor finds each view by id and
 * assigns it to the activity field, then gives six clickable views a debouncing listener that
 * forwards to onViewClicked, keeping those views so they can be released later. unbind clears the
 * fields and listeners, and may run only once.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.RatingBar;

public class RepairCompleteActivity_ViewBinding implements Unbinder {
  private RepairCompleteActivity target;

  private View llWechatView;
  private View llAlipayView;
  private View llBalanceView;
  private View tvPayView;
  private View tvManyiView;
  private View llCouponView;

  /**
   * Uses the window's decor view as the root that all ids are looked up under.
   */
  public RepairCompleteActivity_ViewBinding(RepairCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairCompleteActivity_ViewBinding(final RepairCompleteActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the message names the field that
    // failed.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvPtyh = Utils.findRequiredViewAsType(source, R.id.tv_ptyh, "field 'tvPtyh'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ll_yjfw = Utils.findRequiredViewAsType(source, R.id.ll_yjfw, "field 'll_yjfw'", LinearLayout.class);
    target.tv_yjfw = Utils.findRequiredViewAsType(source, R.id.tv_yjfw, "field 'tv_yjfw'", TextView.class);
    // One local is reused for each clickable view, and each view is also kept in its own field for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    // ButterKnife's debouncing listener drops a click that follows another in quick succession, so
    // a double tap on pay does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manyi, "method 'onViewClicked'");
    tvManyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairCompleteActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling the fields lets the released views be collected along with the layout.
    target.ratingbar = null;
    target.etContent = null;
    target.mRv = null;
    target.tvMoney = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvServiceTime = null;
    target.tvPtyh = null;
    target.tvPayMoney = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.ivBalance = null;
    target.ll_yjfw = null;
    target.tv_yjfw = null;

    // Removing the listeners drops their hold on the activity; each view field is then cleared as
    // well.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvManyiView.setOnClickListener(null);
    tvManyiView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
