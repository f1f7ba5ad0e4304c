/*
 * Formats money strings to two decimals, either as plain grouped text or as a span whose decimal
 * part is drawn smaller.
 */
package cn.zalnovan.serviceuser.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TextUtil {

    /**
     * Empty input becomes "0.00"; other input must parse as a double. "12.5" becomes "12.50", with
     * ".50" drawn at 0.6 of the text size.
     */
    public static SpannableString changTVsize(String moneyStr) {
        moneyStr = TextUtils.isEmpty(moneyStr) ? "0.00" : moneyStr;
        DecimalFormat df = new DecimalFormat("#0.00");
        moneyStr = df.format(Double.parseDouble(moneyStr));
        SpannableString msp = new SpannableString(moneyStr);
        if (moneyStr.contains(".")) {
            msp.setSpan(new RelativeSizeSpan(0.6f), moneyStr.indexOf("."), moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return msp;
    }

    // 金额格式化，保留两位小数
    public static String bigDecimalMoney(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            return "0.00";
        }
        // Zero values such as "0" or "0.0" return "0.00" directly, skipping the formatter.
        if (Double.parseDouble(moneyStr) == 0) {
            return "0.00";
        }
        BigDecimal bd = new BigDecimal(Double.parseDouble(moneyStr));
        DecimalFormat df = new DecimalFormat(",###,###0.00");
        return df.format(bd);

    }
}
