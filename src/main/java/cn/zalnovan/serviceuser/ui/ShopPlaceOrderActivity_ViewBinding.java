/*
 * The constructor fills eleven fields on the activity. It keeps each of the five clickable views
 * in a field of its own so unbind can detach their listeners later. Every listener calls the same
 * onViewClicked, which has to tell the source apart by view id.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.RoundImageView;

/**
 * Binds ShopPlaceOrderActivity's views and routes the five click ids to onViewClicked;
 * unbind clears the fields and removes the listeners. Every listed id is required in the layout.
 */
public class ShopPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and it then also marks the binding as already released.
   */
  private ShopPlaceOrderActivity target;

  /**
   * The click-only views are not stored on the activity, so the binding has to hold them in order
   * to remove their listeners.
   */
  private View llWechatView;

  private View llAlipayView;

  private View llBalanceView;

  private View tvExchangeView;

  private View llAddressView;

  @UiThread
  public ShopPlaceOrderActivity_ViewBinding(ShopPlaceOrderActivity target) {
    // The lookup runs in the decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPlaceOrderActivity_ViewBinding(final ShopPlaceOrderActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view in turn.
    View view;
    // The field has the type RoundImageView, so a layout view of any other type makes this lookup
    // throw.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views are only checked to exist, not cast. The description string is used only in
    // the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's posted reset
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPlaceOrderActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later use of the fields fails with a NullPointerException instead
    // of reaching views from the old layout.
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.ivWechat = null;
    target.ivAlipay = null;
    target.ivBalance = null;
    target.tvFee = null;
    target.tvZong = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvPhone = null;

    // Each listener is removed before its view field is nulled, because after that the view can no
    // longer be reached.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
