// Stand-in for the number-auth service's listener of taps on its login page (event code, JSON detail).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonObj);
}
