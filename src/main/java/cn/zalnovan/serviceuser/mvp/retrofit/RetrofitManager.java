/*
 * Builds one OkHttp client and one Retrofit service on the first getSingleton call, then hands out
 * the same Apiservice afterwards. The token header is read again from SPUtils on every request
 * through the top activity, so a new or cleared token takes effect on the next call without
 * rebuilding anything.
 */
package cn.zalnovan.serviceuser.mvp.retrofit;

import android.app.Activity;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.utils.AppManager;
import cn.zalnovan.serviceuser.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the one Apiservice. The base URL is the system property serviceuser.baseUrl, else the
 * string resource base_url. Every request carries the stored login token as header "token".
 */
public class RetrofitManager {

    private static RetrofitManager singleton;
    private final Apiservice apiservice;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder();
                        // header() replaces any token header already on the request; with no top
                        // activity, the request goes out with whatever headers it already had.
                        Activity activity = AppManager.getInstance().getTopActivity();
                        if (activity != null) {
                            request.header("token", (String) SPUtils.getParam(activity, "token", ""));
                        }
                        return chain.proceed(request.build());
                    }
                })
                .build();
        apiservice = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Apiservice.class);
    }

    private static String baseUrl() {
        String url = System.getProperty("serviceuser.baseUrl");
        if (url == null) {
            // When the property is unset, the first getSingleton call needs a top activity here.
            // The URL is fixed for the life of the process because the service is built only once,
            // and Retrofit requires it to end with "/".
            url = AppManager.getInstance().getTopActivity().getString(R.string.base_url);
        }
        return url;
    }

    public static synchronized RetrofitManager getSingleton() {
        if (singleton == null) {
            singleton = new RetrofitManager();
        }
        return singleton;
    }

    public Apiservice Apiservice() {
        return apiservice;
    }
}
