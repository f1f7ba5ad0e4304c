package cn.zalnovan.serviceuser.mvp.retrofit;

import com.google.gson.Gson;

/**
 * The Gson every reply is read with.
 */
public class MGson {

    public static Gson newGson() {
        return new Gson();
    }
}
