/*
 * Reuses WalletAdapter unchanged and adds only a constructor that passes the context on.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;

/**
 * 积分记录：说明、时间和变动积分（如 "+10"），行同余额明细。
 */
public class IntegralRecordAdapter extends WalletAdapter {

    public IntegralRecordAdapter(Context context) {
        super(context);
    }
}
