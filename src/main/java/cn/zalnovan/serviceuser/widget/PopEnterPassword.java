package cn.zalnovan.serviceuser.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;

/**
 * Bottom popup for the pay password: the amount to pay, six cells and a number pad. When the
 * sixth digit is typed the popup closes and the password goes to IGetPassword. It holds its
 * PopupWindow rather than being one, so that showAtLocation(findViewById(..), ...) has a single
 * overload to match.
 */
public class PopEnterPassword {

    private static final int LENGTH = 6;
    /** Keys of the pad, row by row; "" is an empty cell, "del" deletes the last digit. */
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", "del"}};

    private Activity activity;
    private IGetPassword getPassword;
    private TextView[] cells = new TextView[LENGTH];
    private StringBuilder password = new StringBuilder();
    private PopupWindow popupWindow;

    public PopEnterPassword(Activity activity, IGetPassword getPassword, String amount) {
        this.activity = activity;
        this.getPassword = getPassword;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_password, null);
        ((TextView) view.findViewById(R.id.tv_amount)).setText("¥" + amount);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initCells((LinearLayout) view.findViewById(R.id.ll_pwd));
        initKeyboard((LinearLayout) view.findViewById(R.id.ll_keyboard));

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.DialogBottomAnim);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private int dp(float dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initCells(LinearLayout llPwd) {
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(activity);
            cell.setBackgroundResource(R.drawable.bg_pwd_box);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF333333);
            cell.setTextSize(20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(44), dp(44));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            llPwd.addView(cell, lp);
            cells[i] = cell;
        }
    }

    private void initKeyboard(LinearLayout llKeyboard) {
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : keys) {
                TextView keyView = new TextView(activity);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(0xFF333333);
                keyView.setTextSize(22);
                keyView.setBackgroundColor("".equals(key) || "del".equals(key) ? 0xFFEEEEEE : Color.WHITE);
                keyView.setText("del".equals(key) ? "删除" : key);
                if (!"".equals(key)) {
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(54), 1);
                lp.rightMargin = 1;
                row.addView(keyView, lp);
            }
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLp.bottomMargin = 1;
            llKeyboard.addView(row, rowLp);
        }
    }

    private void onKey(String key) {
        if ("del".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < LENGTH; i++) {
            cells[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH) {
            dismiss();
            getPassword.getPassword(password.toString());
        }
    }

    public interface IGetPassword {
        void getPassword(String pwd);
    }
}
