/*
 * Shows the member's profile page and routes its menu taps. A non-empty token stored through
 * SPUtils counts as signed in. When signed in, onResume asks the presenter for member info.
 * Without a token the page shows a signed-out header, and every menu tap opens the login screen.
 * The profile arrives through getUserInfo, which fills the header and the call dialog and stores
 * the bean in userInfoBean. Settings, recharge and the dialog's phone rows read userInfoBean and
 * do nothing or toast until it has arrived.
 */
package cn.zalnovan.serviceuser.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.MainActivity;
import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseDialog;
import cn.zalnovan.serviceuser.base.BaseFragment;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.MyPresenter;
import cn.zalnovan.serviceuser.mvp.view.MyView;
import cn.zalnovan.serviceuser.ui.FeedBackActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.ui.ManageAddressActivity;
import cn.zalnovan.serviceuser.ui.MyCouponActivity;
import cn.zalnovan.serviceuser.ui.MyInfoActivity;
import cn.zalnovan.serviceuser.ui.MyInvoiceActivity;
import cn.zalnovan.serviceuser.ui.MyShareActivity;
import cn.zalnovan.serviceuser.ui.RechargeActivity;
import cn.zalnovan.serviceuser.ui.SettingActivity;
import cn.zalnovan.serviceuser.ui.WalletActivity;
import cn.zalnovan.serviceuser.ui.WebViewActivity;
import cn.zalnovan.serviceuser.ui.WithDrawActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.utils.ScreenUtils;
import cn.zalnovan.serviceuser.utils.TextUtil;
import cn.zalnovan.serviceuser.utils.WithdrawalDialogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment<MyPresenter> implements MyView {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefresh;
  @BindView(R.id.iv_avatar)
  CircleImageView    ivAvatar;
  @BindView(R.id.tv_recharge)
  TextView           tvRecharge;
  @BindView(R.id.tv_nick)
  TextView           tvNick;
  @BindView(R.id.tv_identity)
  TextView           tvIdentity;
  @BindView(R.id.tv_sign)
  TextView           tvSign;
  @BindView(R.id.tv_money)
  TextView           tvMoney;

  /**
   * The call dialog's content is inflated once in initView. Its two phone labels are kept so
   * getUserInfo can fill them later.
   */
  private View        dialogView;
  private TextView    tvPhone, tvPhone1;
  private BaseDialog  dialog;
  /**
   * Null until the first getUserInfo call; the code shown never clears it again.
   */
  private UserInfoBean userInfoBean = null;

  @Override
  protected MyPresenter initPresenter() {
    return new MyPresenter();
  }

  @Override
  protected void initView(View rootView) {
    // Inflated without a parent, because the dialog rather than this fragment's layout holds the
    // view.
    dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_call_layout, null);
    tvPhone = dialogView.findViewById(R.id.tv_phone);
    tvPhone1 = dialogView.findViewById(R.id.tv_phone1);
    dialog = new BaseDialog.Builder(getContext())
        .setContentView(dialogView)
        .setWidth(ScreenUtils.getScreenWidth(getContext()))
        .setAnimStyle(R.style.DialogBottomAnim)
        .setGravity(Gravity.BOTTOM)
        .setOnClickListener(R.id.tv_close, new BaseDialog.OnClickListener() {
          @Override
          public void onClick(BaseDialog dialog, View v) {
            dialog.cancel();
          }
        }).setOnClickListener(R.id.tv_phone, new BaseDialog.OnClickListener() {
          // Dismisses the dialog first, then dials the regional number. ACTION_DIAL only opens the
          // dialer with the number filled in.
          @Override
          public void onClick(BaseDialog baseDialog, View view) {
            baseDialog.cancel();
            if (userInfoBean == null) {
              toast("手机号为空");
              return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + userInfoBean.getData().getService_phone());
            intent.setData(data);
            startActivity(intent);
          }
        })
        .setOnClickListener(R.id.tv_phone1, new BaseDialog.OnClickListener() {
          // Works like the regional row, but uses the platform number, which getUserInfo always
          // shows.
          @Override
          public void onClick(BaseDialog baseDialog, View view) {
            baseDialog.cancel();
            if (userInfoBean == null) {
              toast("手机号为空");
              return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + userInfoBean.getData().getPlatform_service_phone());
            intent.setData(data);
            startActivity(intent);
          }
        })
        .create();
    // The page holds one block of data, so only pull-to-refresh is enabled. It reloads the
    // profile, and finishRefresh ends the gesture.
    mRefresh.setEnableLoadMore(false);
    mRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        presenter.memberInfo(getContext());
      }
    });
  }

  @Override
  protected int setView() {
    return R.layout.frag_my;
  }

  @OnClick({R.id.iv_setting, R.id.ll_data, R.id.ll_order, R.id.ll_wallet, R.id.ll_rule,
            R.id.ll_share, R.id.ll_feedback, R.id.ll_address, R.id.ll_custom, R.id.tv_recharge, R.id.ll_coupon, R.id.tv_wallet,
            R.id.ll_invoice})
  public void onViewClicked(View view) {
    // The token is checked before the switch, so with no token every id listed in @OnClick leads
    // to the login screen.
    if (!TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""))) {
      Intent intent = null;
      switch (view.getId()) {
        case R.id.iv_setting:
          // The type comes with the profile, so the tap does nothing until getUserInfo has it.
          if (userInfoBean == null) {
            break;
          }
          intent = new Intent(getContext(), SettingActivity.class);
          intent.putExtra("type", userInfoBean.getData().getType());
          startActivity(intent);
          break;
        case R.id.ll_data:
          startActivity(new Intent(getContext(), MyInfoActivity.class));
          break;
        // Switches the host activity to its order tab instead of starting a screen; the cast
        // requires the host to be MainActivity.
        case R.id.ll_order:
          ((MainActivity) getActivity()).setOrderIndex();
          break;
        case R.id.ll_wallet:
        case R.id.tv_wallet:
          startActivity(new Intent(getContext(), WalletActivity.class));
          break;
        case R.id.ll_rule:
          intent = new Intent(getContext(), WebViewActivity.class);
          intent.putExtra("index", 3);
          startActivity(intent);
          break;
        case R.id.ll_share:
          startActivity(new Intent(getContext(), MyShareActivity.class));
          break;
        case R.id.ll_feedback:
          startActivity(new Intent(getContext(), FeedBackActivity.class));
          break;
        case R.id.ll_address:
          startActivity(new Intent(getContext(), ManageAddressActivity.class));
          break;
        case R.id.ll_coupon:
          startActivity(new Intent(getContext(), MyCouponActivity.class));
          break;
        // The dialog was built in initView, and its phone labels are filled by getUserInfo.
        case R.id.ll_custom:
          dialog.show();
          break;
        case R.id.ll_invoice:
          startActivity(new Intent(getContext(), MyInvoiceActivity.class));
          break;
        case R.id.tv_recharge:
          // Type 1 goes to recharge. Any other type opens a chooser, and the chosen type is
          // forwarded to withdrawal as "index". Until the profile is in, the type is unknown and the
          // tap does nothing.
          if (userInfoBean == null) {
            break;
          }
          if (userInfoBean.getData().getType() == 1) {//vip成员充值
            startActivity(new Intent(getContext(), RechargeActivity.class));
          } else {//推广员提现 跳转一个选择对话框
            // This local variable shadows the call-dialog field inside this branch.
            WithdrawalDialogUtil dialog = new WithdrawalDialogUtil();
            dialog.showDialog(getContext(), new WithdrawalDialogUtil.OnTypeListener() {
              @Override
              public void onType(int type) {
                // type is passed through unchanged from the chooser as the "index" extra.
                Intent intent = new Intent(getContext(), WithDrawActivity.class);
                intent.putExtra("index", type);
                startActivity(intent);
              }
            });
          }
          break;
        default:
          break;
      }
    } else {
      startActivity(new Intent(getContext(), LoginCenterActivity.class));
    }
  }

  @Override
  public void getUserInfo(UserInfoBean bean) {
    userInfoBean = bean;
    // Both labels may have been hidden by onResume while signed out, so they are shown again here.
    tvIdentity.setVisibility(View.VISIBLE);
    tvSign.setVisibility(View.VISIBLE);
    // Type 1 gets the VIP label and the recharge caption. Every other type gets the withdrawal
    // caption, matching the branch that onViewClicked takes for tv_recharge.
    if (bean.getData().getType() == 1) {//1、vip用户
      tvIdentity.setText("尊贵VIP用户");
      tvRecharge.setText("去充值");
    } else {
      tvIdentity.setText("推广员");
      tvRecharge.setText("去提现");
    }
    tvSign.setText(bean.getData().getElucidation());
    tvNick.setText("Hi! " + bean.getData().getName());
    tvMoney.setText(TextUtil.changTVsize(bean.getData().getBalance()));
    // centerCrop, with the default avatar as both placeholder and error image, so a failing
    // headimg load still shows the default.
    Glide.with(getContext())
        .setDefaultRequestOptions(new RequestOptions().centerCrop()
                                      .error(R.mipmap.default_avatar)
                                      .placeholder(R.mipmap.default_avatar))
        .load(bean.getData().getHeadimg())
        .into(ivAvatar);
    // The platform number is always shown. The regional row is hidden when its number is empty, so
    // its dial handler cannot be tapped with an empty number.
    tvPhone1.setText("平台监督电话：" + bean.getData().getPlatform_service_phone());
    if (TextUtils.isEmpty(bean.getData().getService_phone())) {
      tvPhone.setVisibility(View.GONE);
    } else {
      tvPhone.setText("区域客服电话：" + bean.getData().getService_phone());
      tvPhone.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void narrative(NarrativeBean bean) {

  }

  @Override
  public void finishRefresh() {
    // Called by the presenter after a memberInfo request to stop the pull-to-refresh indicator.
    mRefresh.finishRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume, so returning from login or settings updates the page. Signed out
    // resets the header to its defaults; signed in reloads the profile.
    if (TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""))) {
      tvIdentity.setVisibility(View.INVISIBLE);
      tvSign.setVisibility(View.GONE);
      tvNick.setText("登录/注册");
      tvMoney.setText("0.00");
      Glide.with(getContext())
          .setDefaultRequestOptions(new RequestOptions().centerCrop()
                                        .error(R.mipmap.default_avatar)
                                        .placeholder(R.mipmap.default_avatar))
          .load("")
          .into(ivAvatar);
    } else {
      presenter.memberInfo(getContext());
    }
  }
}
