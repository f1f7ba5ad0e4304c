/*
 * Operations the base fragments implement for showing messages, starting or finishing activities
 * and going to login.
 */
package cn.zalnovan.serviceuser.base;

import android.os.Bundle;

public interface BaseView {
    void toast(String msg);
    void toast(int res);
    void show(String msg);
    void show(int res);
    void startActivity(Class cls);
    void startActivityForResult(Class cls,int req);
    void startActivity(Class cls, Bundle bundle);
    void startActivityForResult(Class cls, Bundle bundle, int req);
    void finishActivity();
    void goToLoginActivity();
}
