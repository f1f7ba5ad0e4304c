/*
 * Wires the order screen's layout to AppointOrderActivity. The constructor copies 22 views into
 * the activity's fields and routes the clicks of 10 views to onViewClicked(View). Each clickable
 * view is also kept in a private field here, because unbind needs it to remove the listener after
 * the activity's own fields are cleared. The constructor must run after the layout is inflated and
 * before any field is read; unbind then runs once when the bindings are dropped.
 */
package cn.zalnovan.serviceuser.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.RoundImageView;

/**
 * Binds AppointOrderActivity's views and sends its ten click targets to onViewClicked. Every listed id is
 * required in activity_appoint_order.
 */
public class AppointOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the mark that the bindings are
   * already cleared.
   */
  private AppointOrderActivity target;

  /**
   * These ten views are held only so that unbind can detach their listeners; of them, only tv_pay
   * is also copied into the activity.
   */
  private View llAddressView;

  private View llTimeView;

  private View llWechatView;

  private View llWalletView;

  private View llAliView;

  private View llCouponView;

  private View relJianView;

  private View relJiaView;

  private View tvKjView;

  private View tvPayView;

  public AppointOrderActivity_ViewBinding(AppointOrderActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, with the quoted description in its message, when the
   * id is missing from source. The AsType calls also throw when the view has another class, so a
   * layout change fails here at startup rather than later as a null field.
   */
  public AppointOrderActivity_ViewBinding(final AppointOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is saved into the matching private field
    // before it is overwritten.
    View view;
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvSpecMoney = Utils.findRequiredViewAsType(source, R.id.tv_spec_money, "field 'tvSpecMoney'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.tvAccessoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_accessory_money, "field 'tvAccessoryMoney'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.ll_yjfwf = Utils.findRequiredViewAsType(source, R.id.ll_yjfwf, "field 'll_yjfwf'", LinearLayout.class);
    target.tv_yjfwf = Utils.findRequiredViewAsType(source, R.id.tv_yjfwf, "field 'tv_yjfwf'", TextView.class);
    // Bound as a plain View, so a view of any class works under this id.
    target.v_yjfwf = Utils.findRequiredView(source, R.id.v_yjfwf, "field 'v_yjfwf'");
    // Cast to EditText, so the view under R.id.tv_num must be an editable field.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_pay is both a field and a click target, so it is looked up once as a plain View and then
    // cast, and the one View object serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener shares one flag across all its instances. After a click it ignores
    // clicks on any bound view until the main thread handles its next posted message, so a quick
    // double tap on pay reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the remaining eight targets have no field in the activity; because all ten share
    // onViewClicked, it must tell them apart from the View it receives.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    llAliView = view;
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
    view = Utils.findRequiredView(source, R.id.rel_jian, "method 'onViewClicked'");
    relJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jia, "method 'onViewClicked'");
    relJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kj, "method 'onViewClicked'");
    tvKjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointOrderActivity target = this.target;
    // Valid once only: a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected with the layout even while the
    // activity object lives on; code that reads them after this sees null.
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvSpecMoney = null;
    target.tvAccessory = null;
    target.tvAccessoryMoney = null;
    target.tv_danwei = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvCoupon = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.ivWechat = null;
    target.ivAli = null;
    target.ivWallet = null;
    target.ll_yjfwf = null;
    target.tv_yjfwf = null;
    target.v_yjfwf = null;
    target.tv_num = null;
    target.etRemark = null;
    target.tvPay = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from a view
    // that may outlive this binding.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    relJianView.setOnClickListener(null);
    relJianView = null;
    relJiaView.setOnClickListener(null);
    relJiaView = null;
    tvKjView.setOnClickListener(null);
    tvKjView = null;
  }
}
