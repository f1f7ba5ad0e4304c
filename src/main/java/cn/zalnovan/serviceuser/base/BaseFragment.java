/*
 * Gives fragments a shared MVP setup: onCreateView inflates the layout id from setView, binds
 * ButterKnife fields, builds the presenter through initPresenter, attaches this fragment to it and
 * only then calls initView. onDestroy detaches the presenter again. The BaseView navigation
 * methods wrap the target class in an Intent for this fragment's context.
 */
package cn.zalnovan.serviceuser.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private View rootView=null;
    public P presenter;

    protected abstract void initView(View root);
    protected abstract int setView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's own layout params from the XML are
        // not applied by the inflater.
        rootView = inflater.inflate(setView(),null);
        ButterKnife.bind(this,rootView);
        // The presenter is created and attached before initView, so subclasses can already use it
        // inside initView.
        presenter=initPresenter();
        presenter.attachView(this);
        initView(rootView);
        return rootView;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void toast(int res) {

    }

    @Override
    public void show(String msg) {

    }

    @Override
    public void show(int res) {

    }

    @Override
    public void startActivity(Class cls) {
        Intent it=new Intent(getContext(),cls);
        startActivity(it);
    }

    @Override
    public void startActivityForResult(Class cls, int req) {
        Intent it=new Intent(getContext(),cls);
        startActivityForResult(it,req);
    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        // The bundle travels as a single extra under the key "data", so the started activity must
        // read it from that key.
        Intent it=new Intent(getContext(),cls).putExtra("data",bundle);
        startActivity(it);
    }

    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int req) {
        Intent it=new Intent(getContext(),cls).putExtra("data",bundle);
        startActivityForResult(it,req);
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void goToLoginActivity() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from onCreateView; this needs a presenter, which only exists once
        // onCreateView has run.
        presenter.detachView();
    }

    protected abstract P initPresenter();
}
