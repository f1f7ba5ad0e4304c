/*
 * Delays data loading for fragments paged in a ViewPager until the page is both created and
 * visible. Creation follows the same path as BaseFragment, then sets isInit. Both onCreateView and
 * setUserVisibleHint call isCanLoadData, because the visibility hint can arrive before or after
 * the view exists. lazyLoad runs when the page is shown, and stopLoad runs when it is hidden after
 * a load.
 */
package cn.zalnovan.serviceuser.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/*
 *  懒加载  ViewPager+Fragment
 * */
public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private View rootView=null;
    public P presenter;
    /**
     * True only between onCreateView and onDestroyView, so loading is never attempted without a
     * view.
     */
    protected boolean isInit=false;
    /**
     * Set after lazyLoad runs, so stopLoad is only called for a page that has loaded at least
     * once.
     */
    protected boolean isLoad=false;

    protected abstract void initView(View root);
    protected abstract int setView();
    protected abstract void lazyLoad();
    protected abstract void stopLoad();
    protected abstract P initPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setView(),null);
        ButterKnife.bind(this,rootView);
        presenter=initPresenter();
        presenter.attachView(this);
        initView(rootView);
        isInit=true;
        isCanLoadData();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may change while the view is not yet created; isCanLoadData then returns early,
        // and onCreateView repeats the check later.
        isCanLoadData();
    }

    private void isCanLoadData(){
        if (!isInit){
            return;
        }

        // isLoad is not checked here, so lazyLoad runs each time the page becomes visible. For
        // example, shown, hidden, shown gives lazyLoad, stopLoad, lazyLoad.
        if(getUserVisibleHint()){
            lazyLoad();
            isLoad=true;
        }else {

            if (isLoad){
                stopLoad();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets a recreated view load again and avoids a stopLoad for a view
        // that no longer exists.
        isInit=false;
        isLoad=false;
    }

    @Override
    public void toast(String msg) {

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

    }

    @Override
    public void startActivityForResult(Class cls, int req) {

    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {

    }

    @Override
    public void startActivityForResult(Class cls, Bundle bundle, int req) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void goToLoginActivity() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
