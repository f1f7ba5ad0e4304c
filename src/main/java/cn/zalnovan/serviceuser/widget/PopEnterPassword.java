package cn.zalnovan.serviceuser.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;

/**
 * Bottom popup for the pay password: the amount to pay and a six-digit password field. When the
 * sixth digit is typed the popup closes and the password goes to IGetPassword. It holds its
 * PopupWindow rather than being one, so that showAtLocation(findViewById(..), ...) has a single
 * overload to match.
 */
public class PopEnterPassword {

    private PopupWindow popupWindow;

    public PopEnterPassword(Activity activity, final IGetPassword getPassword, String amount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_password, null);
        ((TextView) view.findViewById(R.id.tv_amount)).setText("¥" + amount);
        ((EditText) view.findViewById(R.id.et_pwd)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6) {
                    popupWindow.dismiss();
                    getPassword.getPassword(s.toString());
                }
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public interface IGetPassword {
        void getPassword(String pwd);
    }
}
