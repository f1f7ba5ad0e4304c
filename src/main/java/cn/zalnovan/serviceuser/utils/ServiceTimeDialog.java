/*
 * Builds and shows a two-wheel picker of service slots: the first wheel lists dates from today (or
 * tomorrow late at night) through the end of next month, the second lists whole hours for the
 * chosen date. initOptionPicker fills list1 and list2 in step, then builds pvOptions with a custom
 * layout whose finish button reports the wheel positions through the library's select listener.
 * That listener joins the date and hour into one string and hands it to the caller's
 * ISeleteDataListener.
 */
package cn.zalnovan.serviceuser.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ServiceTimeDialog {

    /**
     * Date labels shown on the first wheel, in the order they are added; index k here pairs with
     * index k of list2.
     */
    public List<String> list1 = new ArrayList<>();
    /**
     * Per-date hour labels: list2.get(k) holds the "HH:00" strings offered for list1.get(k), so
     * both lists must grow together.
     */
    public List<ArrayList<String>> list2 = new ArrayList<>();
    /**
     * Built inside initOptionPicker; the button handlers in the custom layout read this field when
     * clicked, which is after build() has assigned it.
     */
    public OptionsPickerView pvOptions;

    public ServiceTimeDialog() {

    }

    /**
     * Fills both lists from the current clock, builds the picker and shows it at once; listener
     * receives the selection only when the finish button is pressed.
     */
    public void initOptionPicker(Context context, final ISeleteDataListener listener) {
        // 当前时间
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        // Number of days in the current month, e.g. 30 in April, which bounds the first loop.
        int maxday = c.getActualMaximum(Calendar.DATE);

        // Adds today (from 23:00, when today has no hour left, tomorrow) through the last day of
        // this month, zero-padded, e.g. month 3 day 5 gives "year-03-05".
        for (int i = currentHour == 23 ? day + 1 : day; i <= maxday; i++) {
            if (month < 10) {
                if (i < 10) {
                    list1.add(year + "-0" + month + "-0" + i);
                } else {
                    list1.add(year + "-0" + month + "-" + i);
                }
            } else {
                if (i < 10) {
                    list1.add(year + "-" + month + "-0" + i);
                } else {
                    list1.add(year + "-" + month + "-" + i);
                }
            }

            //添加该天的可选时间
            ArrayList<String> lists = new ArrayList<>();

            // Today only offers hours after the current one: at 14:20 the first slot is "15:00".
            if (i == day) {
                for (int m = currentHour + 1; m < 24; m++) {

                    if (m < 10) {
                        lists.add("0" + m + ":00");
                    } else {
                        lists.add(m + ":00");
                    }

                }
            } else {
                for (int m = 0; m < 24; m++) {

                    if (m < 10) {
                        lists.add("0" + m + ":00");
                    } else {
                        lists.add(m + ":00");
                    }

                }
            }
            list2.add(lists);

        }
        // 追加下个月的日期
        if (month == 12) {
            // Past December the next month is January of the following year; month becomes 0 so
            // the zero-based calendar constructor and the month + 1 labels below both mean
            // January.
            year += 1;
            month = 0;
        }
        // i runs 1 to the next month's last day (month is now its zero-based number), each day with
        // all 24 hours.
        int nextMaxday = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DATE);
        // In any other month, month keeps its one-based value, which the calendar reads as the
        // next month: in March month is 3, meaning April, and the labels print month + 1, giving
        // "-04-".
        for (int i = 1; i <= nextMaxday; i++) {
            // month < 9 means the printed month + 1 is a single digit and needs a leading zero.
            if (month < 9) {
                if (i < 10) {
                    list1.add(year + "-0" + (month + 1) + "-0" + i);
                } else {
                    list1.add(year + "-0" + (month + 1) + "-" + i);
                }
            } else {
                if (i < 10) {
                    list1.add(year + "-" + (month + 1) + "-0" + i);
                } else {
                    list1.add(year + "-" + (month + 1) + "-" + i);
                }
            }

            ArrayList<String> lists = new ArrayList<>();
            for (int m = 0; m < 24; m++) {

                if (m < 10) {
                    lists.add("0" + m + ":00");
                } else {
                    lists.add(m + ":00");
                }

            }
            list2.add(lists);
        }

        // Only two lists are set on the picker, so options1 and option2 are the positions that
        // matter; options3 carries nothing here.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.e("TAG", "time:" + list1.get(options1) + "  " + list2.get(options1).get(option2));
                // Joins the date label and the chosen hour with a space, e.g. "year-03-05" and
                // "15:00" give "year-03-05 15:00".
                listener.seleteData(list1.get(options1) + " " + list2.get(options1).get(option2));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The ids come from pickerview_custom_time; this layout replaces the library's
                // default header, so confirm and cancel are wired here.
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.iv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() reports the current wheel positions to the select listener
                        // above, then dismiss() closes the picker.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without calling returnData, so the caller's listener is
                        // not told.
                        pvOptions.dismiss();
                    }
                });

            }
        })
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#0079FE"))
                .setTextColorOut(Color.parseColor("#BBBBBB"))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(5)
                .isAlphaGradient(true)
                .setTextXOffset(1, 1, 0)
                .setLabels("", "", "")
                .setDividerColor(Color.parseColor("#C7C7C7"))
                .setCyclic(false, false, false)
                .build();
        // setPicker links the wheels: moving the first wheel swaps the second wheel to the list2
        // entry at that index.
        pvOptions.setPicker(list1, list2);
        pvOptions.show();
    }

    /**
     * Callback for the picked slot; time is the date label and hour label joined by a space.
     */
    public interface ISeleteDataListener {
        void seleteData(String time);
    }

}
