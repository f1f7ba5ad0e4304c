/*
 * Screen for adding a new delivery address or editing an existing one. An "addressId" extra
 * switches it to edit mode: the presenter loads the address, and detailAddressSucc fills the form
 * and the region fields. The region fields province, city, area and address are set either from
 * that loaded detail or from the ChoiceAddressActivity result. Save checks the inputs, then calls
 * editAddress or addAddress on the presenter. Either success callback shows a toast and closes the
 * screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.mvp.presenter.AddAddressPresenter;
import cn.zalnovan.serviceuser.mvp.view.AddAddressView;
import cn.zalnovan.serviceuser.utils.FormatValidationUtils;

import com.suke.widget.SwitchButton;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sheng)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailedAddress;
    @BindView(R.id.cb_news)
    SwitchButton cbNews;

    private String address = "";//小区
    private String province = "";//省份
    private String city = ""; //城市
    private String area = ""; //地区
    /**
     * Holds 1 when the switch is on and 0 when it is off. It is sent to the presenter as "1" or
     * "0".
     */
    private int isDefault = 0;//是否默认地址
    /**
     * A value of -1 means add mode. Any other value is the id of the address being edited and is
     * sent as its decimal string.
     */
    private int addressId = -1;

    @Override
    protected int setView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter initPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleWithBack("我的地址", 0);
        // Stays -1 when the launching intent carries no "addressId" extra, which keeps the screen
        // in add mode.
        addressId = getIntent().getIntExtra("addressId", -1);
        // Keeps isDefault in step with the switch while the user toggles it.
        cbNews.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
        // This title overrides the one set at the start of the method. In edit mode the form
        // fields are filled later, when detailAddressSucc is called.
        if (addressId != -1) {
            presenter.detailAddress(addressId + "");
            setTitleWithBack("编辑地址", 0);
        } else {
            setTitleWithBack("添加地址", 0);
        }
    }


    @OnClick({R.id.ll_address, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // Request code 0 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, ChoiceAddressActivity.class), 0);
                break;
            case R.id.tv_save:
                // The checks run in this order. The first one that fails shows its toast, and
                // nothing is sent to the presenter.
                if (TextUtils.isEmpty(etName.getText())) {
                    Toast.makeText(this, "请输入收货人", Toast.LENGTH_LONG).show();
                }else if (!FormatValidationUtils.isMobileNO(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
                }else if (TextUtils.isEmpty(tvAddress.getText())) {
                    Toast.makeText(this, "请选择所在地区", Toast.LENGTH_LONG).show();
                }else if (TextUtils.isEmpty(etDetailedAddress.getText())) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_LONG).show();
                }else {
                    // Example: with addressId 12, editAddress gets "12" as its first argument.
                    // With -1, addAddress is called instead and no id is passed.
                    if(addressId!=-1){
                        presenter.editAddress(addressId+"",etName.getText().toString(),etPhone.getText().toString(),province,city,area,address,etDetailedAddress.getText().toString(),isDefault+"");
                    }else{
                        presenter.addAddress(etName.getText().toString(),etPhone.getText().toString(),province,city,area,address,etDetailedAddress.getText().toString(),isDefault+"");
                    }
                }
                break;
        }
    }




    @Override
    public void addAddressSucc() {
        Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void editAddressSucc() {
        Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void detailAddressSucc(AddressDetailBean bean) {
        etName.setText(bean.getData().getName());
        etPhone.setText(bean.getData().getPhone());
        // The region line shown here is area plus address. After a picker result it is province,
        // city, area and address instead. The area field takes its value from getCounty, not from
        // getArea.
        tvAddress.setText(bean.getData().getArea()+bean.getData().getAddress());
        etDetailedAddress.setText(bean.getData().getHouse_num());
        province = bean.getData().getProvince();
        city =bean.getData().getCity();
        area=bean.getData().getCounty();
        address=bean.getData().getAddress();
        // isDefault is assigned directly as well as through the switch, so the loaded value is
        // used even if setChecked does not fire the listener.
        isDefault = bean.getData().getIs_default();
        if(bean.getData().getIs_default()==1){
            cbNews.setChecked(true);
        }else{
            cbNews.setChecked(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the earlier region values and text
        // unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            province =data.getStringExtra("province");
            city =data.getStringExtra("city");
            area = data.getStringExtra("area");
            address = data.getStringExtra("address");
            tvAddress.setText(province+city+area+address);
        }
    }

}
