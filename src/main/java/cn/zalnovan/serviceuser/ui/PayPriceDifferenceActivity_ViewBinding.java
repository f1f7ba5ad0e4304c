/*
 * Wires the price-difference activity to its layout. Five widgets are looked up into its fields,
 * and four clickable views get listeners that all forward to onViewClicked, which tells them apart
 * by view id. The clicked views are kept so that unbind can detach their listeners and drop them
 * along with the activity's fields, and unbind works only once.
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

public class PayPriceDifferenceActivity_ViewBinding implements Unbinder {
  private PayPriceDifferenceActivity target;

  private View llWechatView;

  private View llAliView;

  private View llWalletView;

  private View tvPayView;

  @UiThread
  public PayPriceDifferenceActivity_ViewBinding(PayPriceDifferenceActivity target) {
    // Looking up from the decor view lets every required id anywhere in the window resolve; a
    // missing one makes the lookup throw instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPriceDifferenceActivity_ViewBinding(final PayPriceDifferenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on a row or on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPriceDifferenceActivity target = this.target;
    // target is nulled before anything else, so a second call fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTime = null;
    target.ivWechat = null;
    target.ivAli = null;
    target.ivWallet = null;

    // Clearing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer reference it after unbind.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
