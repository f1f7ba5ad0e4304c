package cn.zalnovan.serviceuser.utils;

import android.text.TextUtils;

/**
 * Checks and display forms of phone numbers.
 */
public class FormatValidationUtils {

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        return mobiles.matches("^1[3-9]\\d{9}$");
    }

    /** The number with its middle four digits hidden: 13812345678 shows as 138****5678. */
    public static String getPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
