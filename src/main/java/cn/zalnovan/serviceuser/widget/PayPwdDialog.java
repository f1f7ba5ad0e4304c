/*
 * initDialog builds the whole dialog: it inflates the layout, adds six square cells to ll_pwd and
 * mirrors the length of et_pwd into them. It then shows the window at the bottom with the keyboard
 * forced up. The EditText holds the digits; the cells only show how many there are. setOnEditFinsh
 * has to be called before the dialog can finish or close, because both the text watcher and the
 * dismiss listener call onEditFinsh directly.
 */
package cn.zalnovan.serviceuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;

/**
 * Bottom dialog for the withdrawal password, typed with the soft keyboard into six cells. The
 * sixth digit closes the dialog and hands the password to OnEditFinsh.onEditFinsh; every way of
 * closing it also reports onDialogDismiss.
 */
public class PayPwdDialog extends Dialog {

    private static final int LENGTH = 6;

    private OnEditFinsh onEditFinsh;
    /**
     * Filled by initDialog. The watcher reads indexes 0 to 5, so it only works after initDialog
     * has run.
     */
    private TextView[] cells = new TextView[LENGTH];

    public PayPwdDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    /** Builds the dialog and shows it with the keyboard up. */
    public PayPwdDialog initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_pwd, null);
        LinearLayout llPwd = view.findViewById(R.id.ll_pwd);
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(getContext());
            cell.setBackgroundResource(R.drawable.bg_pwd_box);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF333333);
            cell.setTextSize(20);
            // At density 2 each cell is 88 px square with 6 px on either side, so the row takes 6
            // × 100 = 600 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density));
            lp.leftMargin = (int) (3 * density);
            lp.rightMargin = (int) (3 * density);
            llPwd.addView(cell, lp);
            cells[i] = cell;
        }
        final EditText etPwd = view.findViewById(R.id.et_pwd);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Redraws all six cells from the current length, so deleting works too: length
                    // 3 puts dots in cells 0–2 and blanks 3–5.
                    cells[i].setText(i < s.length() ? "●" : "");
                }
                // Only a length of exactly 6 finishes, and the password is handed on as typed.
                if (s.length() == LENGTH) {
                    // Closing here means the dismiss listener's onDialogDismiss fires for a
                    // completed entry as well, not only for a cancel.
                    dismiss();
                    onEditFinsh.onEditFinsh(s.toString());
                }
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // One listener covers the close button, the sixth digit and any other dismissal alike.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onEditFinsh.onDialogDismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard is asked to show with the window, and focus moves to the field before
        // show(), so typing can start at once. The method returns this for chaining.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etPwd.requestFocus();
        show();
        return this;
    }

    public void setOnEditFinsh(OnEditFinsh onEditFinsh) {
        this.onEditFinsh = onEditFinsh;
    }

    public interface OnEditFinsh {
        void onEditFinsh(String psw);

        void onDialogDismiss();
    }
}
