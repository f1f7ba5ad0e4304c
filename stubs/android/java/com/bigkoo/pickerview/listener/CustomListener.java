// Stand-in for the picker library's custom-layout hook: gets the inflated layout to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
