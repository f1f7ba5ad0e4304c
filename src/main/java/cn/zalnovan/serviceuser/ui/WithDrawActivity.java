/*
 * Runs a withdrawal form whose destination is set by the "index" extra: 1 shows neither account
 * panel, 2 shows the llAlipay panel, 3 shows the bank panel. onResume requests user info and the
 * withdrawal rules. The callbacks store them in userInfoBean and narrativeBean, which the buttons
 * read for the full-balance fill, the minimum amount and the fee percentage. Confirm checks the
 * amount and the destination fields, then shows a fee dialog. On accept, it opens the password
 * dialog if a withdrawal password exists, or sends the user to SetPayPwdActivity otherwise. The
 * entered password goes to the submitWithdrawal overload for the index, and success shows a toast
 * and closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.mvp.presenter.WithDrawPresenter;
import cn.zalnovan.serviceuser.mvp.view.WithDrawView;
import cn.zalnovan.serviceuser.utils.TextDialogUtils;
import cn.zalnovan.serviceuser.widget.PayPwdDialog;

public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wd_money)
    TextView tvWdMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    /**
     * Destination chosen by the caller: 1, 2 or 3 as handled below. Any other value leaves both
     * panels hidden from the branches, and confirm submits nothing.
     */
    private int index = 0;
    /**
     * True only when the latest user info has a non-empty withdrawal password. It stays false
     * until that info arrives.
     */
    private boolean isPwd =false;
    /**
     * Both beans stay null until their callbacks run after onResume.
     */
    private UserInfoBean userInfoBean = null;
    private NarrativeBean narrativeBean = null;

    @Override
    protected WithDrawPresenter initPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    protected void initView() {
        setTitleWithBack("提现",0);

        index = getIntent().getIntExtra("index",0);
        // For any other index both panels keep the visibility set in the layout.
        if (index ==1){
            llAlipay.setVisibility(View.GONE);
            llBank.setVisibility(View.GONE);
        }else if (index ==2){
            llAlipay.setVisibility(View.VISIBLE);
            llBank.setVisibility(View.GONE);
        }else if (index ==3){
            llAlipay.setVisibility(View.GONE);
            llBank.setVisibility(View.VISIBLE);
        }
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Limits the amount to two decimals. For example, "12.345" has length 6 with the
                // dot at 2, and 6-1-2=3 > 2, so it is cut to indexOf+3 = 5 characters, "12.34".
                // The setText call fires this watcher again, and the shortened text then passes.
                // The cursor is moved to the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 -  charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,  charSequence.toString().indexOf(".") + 3);
                        etMoney.setText(charSequence);
                        etMoney.setSelection(charSequence.length());
                    }
                }
                // substring(0) is the whole trimmed string, so this matches only text that is
                // exactly ".". That becomes "0." with the cursor after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    etMoney.setText(charSequence);
                    etMoney.setSelection(2);
                }

                // Blocks leading zeros: "05" has a second character that is not a dot, so it is
                // cut to "0". "0.5" is kept. The early return skips nothing further, since this is
                // the last check.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(charSequence.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int setView() {
        return R.layout.activity_withdraw;
    }

    @OnClick({R.id.tv_all, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Fills the amount with the balance string from the last user info.
                etMoney.setText(userInfoBean.getData().getBalance());
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etMoney.getText())){
                    toast("请输入提现金额");
                }else if (Double.parseDouble(etMoney.getText().toString()) < Double.parseDouble(narrativeBean.getData().getLow_withdraw_amount())){
                    toast("最低提现金额"+narrativeBean.getData().getLow_withdraw_amount()+"元");
                }else {
                    if (index ==1){
                        // An empty openid leads to a dialog that opens MyInfoActivity to bind an
                        // account, instead of withdrawing.
                        if (TextUtils.isEmpty(userInfoBean.getData().getOpenid())){
                            new TextDialogUtils(WithDrawActivity.this).showDialog("未绑定微信，去绑定？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    Intent  intent = new Intent(WithDrawActivity.this,MyInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }else {
                            // The fee percentage comes from the rules. Accepting either asks for
                            // the password or starts password setup, depending on isPwd.
                            new TextDialogUtils(WithDrawActivity.this).showDialog("提现到微信需要扣除"+ narrativeBean.getData().getWx_service_charge()+"%的手续费是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    if (isPwd){
                                        showDialog();
                                    }else {
                                        Intent intent = new Intent(WithDrawActivity.this,SetPayPwdActivity.class);
                                        // Passes index 2 to SetPayPwdActivity; on return, onResume
                                        // reloads user info so isPwd can change.
                                        intent.putExtra("index",2);
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }else if (index ==2){
                        // Index 2 needs a name and an account before the fee dialog is shown.
                        if (TextUtils.isEmpty(etName.getText())){
                            toast("请输入真实姓名");
                        }else if ( TextUtils.isEmpty(etAccount.getText())){
                            toast("请输入支付宝账号");
                        }else {
                            new TextDialogUtils(WithDrawActivity.this).showDialog("提现到支付宝需要扣除"+ narrativeBean.getData().getZfb_service_charge()+"%的手续费是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    if (isPwd){
                                        showDialog();
                                    }else {
                                        Intent intent = new Intent(WithDrawActivity.this,SetPayPwdActivity.class);
                                        intent.putExtra("index",2);
                                        startActivity(intent);
                                    }

                                }
                            });
                        }
                    }else if (index ==3){
                        // Index 3 needs a name, a bank account number and a bank name, checked in
                        // that order; the first empty one shows its toast.
                        if (TextUtils.isEmpty(etRealName.getText())){
                            toast("请输入真实姓名");
                        }else if (TextUtils.isEmpty(etBankNum.getText())){
                            toast("请输入银行账号");
                        }else if (TextUtils.isEmpty(etBankName.getText())){
                            toast("请输入开户行");
                        }else {
                            new TextDialogUtils(WithDrawActivity.this).showDialog("提现到银联账户需要扣除"+ narrativeBean.getData().getYhk_service_charge()+"%的手续费是否要继续提现？", new TextDialogUtils.OnSureClickListener() {
                                @Override
                                public void sureClick() {
                                    if (isPwd){
                                        showDialog();
                                    }else {
                                        Intent intent = new Intent(WithDrawActivity.this,SetPayPwdActivity.class);
                                        intent.putExtra("index",2);
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                }
                break;
        }
    }
    /**
     * Opens the payment-password dialog. Finishing input hides the keyboard and submits;
     * dismissing only hides the keyboard.
     */
    private void showDialog() {
        new PayPwdDialog(WithDrawActivity.this).initDialog().setOnEditFinsh(new PayPwdDialog.OnEditFinsh() {
            @Override
            public void onEditFinsh(String psw) {
                // Hiding through the decor view's window token closes the keyboard whichever view
                // holds focus.
                InputMethodManager manager = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                // The amount and account fields are read at submit time, so edits made after
                // confirming are what get sent.
                if (index ==1){
                    presenter.submitWithdrawal(WithDrawActivity.this,etMoney.getText().toString(),psw);
                }else if (index ==2){
                    presenter.submitWithdrawal(WithDrawActivity.this,etMoney.getText().toString(),etName.getText().toString(),etAccount.getText().toString(),psw);
                }else if (index == 3){
                    presenter.submitWithdrawal(WithDrawActivity.this,etMoney.getText().toString(),etRealName.getText().toString(),etBankNum.getText().toString(),etBankName.getText().toString(),psw);
                }
            }

            @Override
            public void onDialogDismiss() {
                InputMethodManager manager = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        tvMoney.setText(userInfoBean.getData().getBalance());
        // Only whether the password field is present matters here; its value is not used.
        if (TextUtils.isEmpty(userInfoBean.getData().getWithdraw_decode_password())){
            isPwd = false;
        }else {
            isPwd = true;
        }
    }

    @Override
    public void submitWithdrawal() {
        toast("提现成功");
        // Closes the screen only after the presenter reports success.
        finish();
    }

    @Override
    public void narrative(NarrativeBean narrativeBean) {
        this.narrativeBean = narrativeBean;
        // The hint shows the minimum amount, and tvWdMoney shows the amount already withdrawn.
        etMoney.setHint("最低可提现"+narrativeBean.getData().getLow_withdraw_amount()+"元");
        tvWdMoney.setText("已提现"+narrativeBean.getData().getWithdrawal_amount()+"元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are requested on every resume so that returning from SetPayPwdActivity or
        // MyInfoActivity picks up a new password or openid.
        presenter.memberInfo(this);
        presenter.narrative(this);
    }
}
