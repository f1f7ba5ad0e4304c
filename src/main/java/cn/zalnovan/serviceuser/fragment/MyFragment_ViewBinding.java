/*
 * Connects a MyFragment instance to the views of its inflated layout and later undoes that link.
 * The constructor looks up seven views by id and stores them in the fragment's fields. It then
 * finds thirteen clickable views, keeps each one in a private field, and sends all of their clicks
 * to the fragment's single onViewClicked method, passing the clicked View. unbind may run only
 * once; afterwards the fragment's view fields and this object's view references are all null.
 */
package cn.zalnovan.serviceuser.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private MyFragment target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in the
   * fragment's tvRecharge field.
   */
  private View tvRechargeView;

  /**
   * Like the rest of the View fields below, this is kept only to detach its listener in unbind;
   * these views have no matching field in the fragment.
   */
  private View ivSettingView;

  private View llDataView;

  private View llOrderView;

  private View llCouponView;

  private View llInvoiceView;

  private View llFeedbackView;

  private View llShareView;

  private View llAddressView;

  private View llRuleView;

  private View llCustomView;

  private View tvWalletView;

  private View llWalletView;

  /**
   * Every lookup is required: if source lacks an id or the view has the wrong class, the
   * ButterKnife helper throws and the constructor stops, leaving the fields already assigned in
   * place.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_recharge is both stored and clickable, so it is found once as a plain View, cast
    // separately for the field, and reused for the listener; the description text names both uses
    // so the error says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each view is needed only for its click, so the lookup skips the cast and no
    // fragment field is set; the same find, remember, attach steps repeat for every remaining id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'onViewClicked'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    llRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
    llCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches all thirteen listeners and clears the fragment's view fields, so the fragment no
   * longer refers to views of a discarded layout and those views no longer call into it.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvIdentity = null;
    target.tvSign = null;
    target.tvMoney = null;
    target.tvRecharge = null;

    // Each listener is removed before its reference is dropped, because once the field is null the
    // view can no longer be reached to detach it.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llRuleView.setOnClickListener(null);
    llRuleView = null;
    llCustomView.setOnClickListener(null);
    llCustomView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
  }
}
