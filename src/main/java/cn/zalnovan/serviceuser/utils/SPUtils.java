/*
 * Saves and reads single values in one private SharedPreferences file. The typed put or get is
 * picked from the runtime class name of the value being stored, or of the default passed in. Only
 * String, Integer, Boolean, Float and Long are handled.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    // 保存在手机里面的文件名
    private static final String FILE_NAME = "gujia";


    /**
     * 存储
     */
    public static void setParam(Context context, String key, Object object) {

        // object must not be null. Any other type, such as Double, matches no branch, so commit
        // then writes nothing for the key.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }


    /**
     * 获取保存的数据
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        // The default's class decides which getter runs. If the key was stored with a different
        // type, SharedPreferences throws ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);


        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached only for a default of an unsupported type.
        return null;
    }
}
