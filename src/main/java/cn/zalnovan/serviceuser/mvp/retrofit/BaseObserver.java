/*
 * Turns each raw ResponseBody into one of four callbacks for a subclass. onSubscribe may open a
 * dialog, onNext reads the body once and branches on its code, and onError and onComplete both
 * close the dialog before reporting. The dialog and the unreadable flag are the state shared
 * across these calls. RxJava calls onSubscribe first, then onNext, then onComplete or onError.
 */
package cn.zalnovan.serviceuser.mvp.retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.zalnovan.serviceuser.mvp.error.ExceptionHandle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * Reads the {"code", "msg", "data"} envelope of every reply. Code 200 hands the whole body to
 * OnSuccess; any other code shows msg and goes to onFail (100 = not logged in). A transport or
 * parse failure goes to onError. OnCompleted follows a success or a failure code. With showLoading
 * a loading dialog is shown while the request runs.
 */
public abstract class BaseObserver implements Observer<ResponseBody> {

    public static final int SUCCESS = 200;

    private final Context context;
    private final boolean showLoading;
    private ProgressDialog dialog;
    /**
     * Set when onNext cannot read the body, so onComplete then skips OnCompleted and the subclass
     * sees only onError for that reply.
     */
    private boolean unreadable;

    public BaseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void OnSuccess(String result);

    public abstract void onFail(int code);

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    public abstract void OnCompleted();

    @Override
    public void onSubscribe(Disposable d) {
        // No dialog is opened for a context that is not an Activity, or for an Activity that is
        // finishing; dismissLoading copes with dialog staying null.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, "加载中...", true, true);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        String result;
        int code;
        String msg;
        try {
            result = body.string();
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            // A missing "code" makes json.get return null and throws here, so that reply takes the
            // onError path, as does a body that is not a JSON object.
            code = json.get("code").getAsInt();
            JsonElement msgElement = json.get("msg");
            msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        } catch (Exception e) {
            unreadable = true;
            // Because e is typed as Exception, this resolves to onError(Throwable), which closes
            // the dialog and wraps e before the abstract onError runs.
            onError(e);
            return;
        }
        if (code == SUCCESS) {
            OnSuccess(result);
        } else {
            if (!TextUtils.isEmpty(msg) && context != null) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
            onFail(code);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
        if (showLoading && context != null) {
            Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show();
        }
        onError(throwable);
    }

    @Override
    public void onComplete() {
        dismissLoading();
        if (!unreadable) {
            OnCompleted();
        }
    }

    private void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
