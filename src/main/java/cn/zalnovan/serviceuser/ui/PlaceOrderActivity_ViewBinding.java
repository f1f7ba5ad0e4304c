/*
 * Connects PlaceOrderActivity to its layout the ButterKnife way. The constructor finds each
 * required view by id and stores it in the activity's fields. It gives nine clickable views
 * debounced listeners that all forward to onViewClicked, keeping each view so unbind can detach
 * it. unbind clears the fields and listeners and may be called once per instance.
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

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PlaceOrderActivity target;

  /**
   * Kept only so unbind can remove each view's click listener.
   */
  private View llTimeView;
  private View llAddressView;
  private View llClassView;
  private View llServiceClassView;
  private View tvSubmitView;
  private View ivClassView;
  private View llWechatView;
  private View llAliView;
  private View llWalletView;

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.ll_yjfwf = Utils.findRequiredViewAsType(source, R.id.ll_yjfwf, "field 'll_yjfwf'", LinearLayout.class);
    target.tv_yjfwf = Utils.findRequiredViewAsType(source, R.id.tv_yjfwf, "field 'tv_yjfwf'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    // The debouncing listener drops a repeat click that arrives right after the previous one, so a
    // double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_class, "method 'onViewClicked'");
    llServiceClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The submit button goes through the same onViewClicked switch as the picker and payment rows.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class, "method 'onViewClicked'");
    ivClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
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
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second call throws instead of silently passing over views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.mRv = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvClass = null;
    target.tvMoney = null;
    target.etRemark = null;
    target.ll_yjfwf = null;
    target.tv_yjfwf = null;
    target.ivWechat = null;
    target.ivAli = null;
    target.ivWallet = null;
    target.tvMoney1 = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llServiceClassView.setOnClickListener(null);
    llServiceClassView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivClassView.setOnClickListener(null);
    ivClassView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
