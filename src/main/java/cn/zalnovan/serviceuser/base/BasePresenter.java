package cn.zalnovan.serviceuser.base;

/**
 * Base of every presenter. The view stays attached after detachView, because presenters call it
 * without a null check and a reply may arrive after its screen has closed.
 */
public class BasePresenter<V extends BaseView> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
    }
}
