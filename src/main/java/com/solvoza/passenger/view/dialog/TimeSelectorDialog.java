/*
 * Shows a three-wheel picker for a booking time in the next three days, with one wheel for the
 * day, one for the hour and one for a ten-minute segment. The earliest choice is now rounded up to
 * the next ten-minute mark plus 20 minutes. The constructor derives the first offered day, hour
 * and segment, clamps the default time to that earliest choice, and fills the wheels. A change in
 * one column rebuilds the columns after it. On confirm, getSelect turns the wheel positions back
 * into values that are applied to the current time.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;

import com.solvoza.view.wheel.SelectorDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 现在可预约时间选择
 */
public class TimeSelectorDialog {
    private List<String> tab0Strs;
    private List<String> tab1Strs;
    private List<String> tab2Strs;
    /**
     * Absolute values: day offset from today, hour from 0 to 23, and ten-minute segment from 0 to
     * 5. They are not wheel positions.
     */
    private int[] select = new int[3];
    private SelectorDialog mDialog;
    private Calendar now; // 现在时间
    /**
     * 1 when the earliest choice falls on the next day, so today is not listed.
     */
    private int tabStart0;// 天
    /**
     * The hour of the earliest choice. It limits the hour wheel only on the first offered day.
     */
    private int tabStart1;// 小时
    /**
     * Segment of the earliest choice. It limits the segment wheel only on the first offered day
     * and hour.
     */
    private int tabStart2;// 分钟段

    public TimeSelectorDialog(Context context, String title, long defaultTime, TimeSelectorListener listener) {
        SelectorDialog.WheelConfig wheelConfig = new SelectorDialog.WheelConfig.Builder(3, title).build();
        SelectorDialog.SelectorListener selectorListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onSelected(int column, int selectPosition, SelectorDialog dialog) {
                // The earlier columns must be stored first, because getSelect and update for later
                // columns read select[0] and select[1].
                TimeSelectorDialog.this.select[column] = getSelect(column, selectPosition);
                for (int i = column + 1; i < 3; i++) {
                    update(i);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectPositions) {
                if (listener != null) {
                    // Hour and minute are set absolutely on a copy of now, and seconds and
                    // milliseconds are cleared. Only the day is relative.
                    Calendar tmp = (Calendar) now.clone();
                    tmp.add(Calendar.DAY_OF_YEAR, getSelect(0, selectPositions[0]));
                    tmp.set(Calendar.HOUR_OF_DAY, getSelect(1, selectPositions[1]));
                    // Segment 2 becomes minute 20.
                    tmp.set(Calendar.MINUTE, getSelect(2, selectPositions[2]) * 10);
                    tmp.set(Calendar.SECOND, 0);
                    tmp.set(Calendar.MILLISECOND, 0);

                    listener.selected(tmp.getTimeInMillis());
                }
            }
        };
        this.mDialog = new SelectorDialog(context, wheelConfig, selectorListener);

        this.now = Calendar.getInstance();
        Date delayDate = new Date(System.currentTimeMillis());  // 延迟两次10分钟
        //计算需要延迟10分钟倍数，至少20分钟
        int tens = ((delayDate.getMinutes() / 10) + (((delayDate.getMinutes() % 10) == 0 ? 0 : 1)) + 2) * 10;
        // Date normalizes minutes of 60 or more into the next hour. For example, 14:37 becomes
        // 15:00, and 14:55 becomes 15:20.
        delayDate.setMinutes(tens);
        long delayStamp = delayDate.getTime();
        Calendar delay = Calendar.getInstance();
        delay.setTimeInMillis(delayStamp);

        // If rounding crossed midnight, the first offered day is tomorrow.
        if (now.get(Calendar.DAY_OF_MONTH) != delay.get(Calendar.DAY_OF_MONTH)) {
            tabStart0 = 1;
        }
        tabStart1 = delay.get(Calendar.HOUR_OF_DAY);
        tabStart2 = delay.get(Calendar.MINUTE) / 10;

        // A default earlier than the earliest choice, including 0, is raised to it.
        if (defaultTime < delayStamp) {
            defaultTime = delayStamp;
        }
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTimeInMillis(defaultTime);
        // Day-of-week difference taken modulo 7. For example, now is Friday (6) and the default is
        // Sunday (1): (1-6+7)%7 gives 2.
        select[0] = (selectCalendar.get(Calendar.DAY_OF_WEEK) - now.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        select[1] = selectCalendar.get(Calendar.HOUR_OF_DAY);
        select[2] = selectCalendar.get(Calendar.MINUTE) / 10;

        tab0Strs = new ArrayList<>();
        tab1Strs = new ArrayList<>();
        tab2Strs = new ArrayList<>();

        update(0);
        update(1);
        update(2);
    }

    private int getSelect(int column, int position) {
        int i = 0;
        if (column == 0) {
            i = tabStart0 + position;
        } else if (column == 1) {
            // Hour positions are shifted by tabStart1 only on the first offered day.
            if (this.select[0] == tabStart0) {
                i = tabStart1;
            }
            i += position;
        } else if (column == 2) {
            // Segment positions are shifted only when both the first day and the earliest hour are
            // selected.
            if (this.select[0] == tabStart0 && this.select[1] <= tabStart1) {
                i = tabStart2;
            }
            i += position;
        }
        return i;
    }

    private void update(int column) {
        int i, sel;
        if (column == 0) {
            // Two labels when today is excluded, otherwise three. The size check avoids rebuilding
            // the list on every call.
            if (tabStart0 == 1 && tab0Strs.size() != 2) {
                tab0Strs.clear();
                tab0Strs.add("明天");
                tab0Strs.add("后天");
            } else if (tab0Strs.size() != 3) {
                tab0Strs.clear();
                tab0Strs.add("今天");
                tab0Strs.add("明天");
                tab0Strs.add("后天");
            }
            sel = Math.max(select[0] - tabStart0, 0);
            mDialog.setWheel(0, tab0Strs, sel);
        } else if (column == 1) {
            // For example, tabStart1 15 leaves 9 hours, from 15 to 23.
            int size = 24 - tabStart1; //动态计算时间点数量
            if (select[0] <= tabStart0) {
                // setWheel runs only when the list length changes. This happens when the chosen
                // day moves between the first day and a later one.
                if (tab1Strs.size() != size) {
                    tab1Strs.clear();
                    for (i = tabStart1; i < 24; i++) {
                        tab1Strs.add(i + "点");
                    }
                    sel = Math.max(select[1] - tabStart1, 0);
                    mDialog.setWheel(1, tab1Strs, sel);
                }
            } else {
                if (tab1Strs.size() != 24) {
                    tab1Strs.clear();
                    for (i = 0; i < 24; i++) {
                        tab1Strs.add(i + "点");
                    }
                    sel = select[1];
                    mDialog.setWheel(1, tab1Strs, sel);
                }
            }
        } else if (column == 2) {
            int size = 6 - tabStart2;
            // The segment list is truncated only for the earliest hour of the first day. For
            // example, tabStart2 2 offers 20 to 50.
            if (select[0] <= tabStart0 && select[1] <= tabStart1) {
                if (tab2Strs.size() != size) {
                    tab2Strs.clear();
                    for (i = tabStart2; i < 6; i++) {
                        // Labels are the segment digit followed by "0分", for example "30分".
                        tab2Strs.add(i + "0分");
                    }
                    sel = Math.max(select[2] - tabStart2, 0);
                    mDialog.setWheel(2, tab2Strs, sel);
                }
            } else {
                if (tab2Strs.size() != 6) {
                    tab2Strs.clear();
                    for (i = 0; i < 6; i++) {
                        tab2Strs.add(i + "0分");
                    }
                    sel = select[2];
                    mDialog.setWheel(2, tab2Strs, sel);
                }
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public interface TimeSelectorListener {
        void selected(long timeMillis);
    }
}
