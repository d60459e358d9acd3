/*
 * Shows a two-wheel picker for a carpool departure time: one wheel for the day, over roughly two
 * weeks, and one for a half-hour slot. The earliest choice is the first slot at or after now plus
 * 30 minutes. The constructor derives the first offered day (tabDateStatus) and the first offered
 * slot index (tabTimeScope), then fills both wheels. A day change rebuilds the slot wheel through
 * update. On confirm, the day offset and the slot label are applied to the opening date and passed
 * to the listener as epoch milliseconds.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;

import com.solvoza.view.wheel.SelectorDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description 拼车时间选择（日期 时）
 */
public class TimePoolingDialog {
    /**
     * 30 minutes in milliseconds.
     */
    private static final long DEFAULT_DELAY = 30 * 60 * 1000;   // 默认延迟时间 30 分钟(从当前时间后计算）

    /**
     * 最大显示未来14天的时间
     */
    private List<String> tabDate;
    /**
     * 可选的时间点（每半小时一个）
     */
    private List<String> tabTime;
    /**
     * Holds absolute values: select[0] is the day offset from today, and select[1] is the slot
     * index from 0 to 47, counted from midnight. They are not wheel positions.
     */
    private int[] select = new int[2];
    private Calendar mDelay;
    /**
     * 1 when now plus 30 minutes already falls on another day, or when rounding pushes past 23:30.
     * It is then both the first day offset offered and what getSelect adds to a day position.
     */
    private int tabDateStatus;
    /**
     * Index of the first slot offered on the first selectable day, where slot k is k/2 hours plus
     * 30 minutes if k is odd.
     */
    private int tabTimeScope;
    private SelectorDialog mDialog;
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public TimePoolingDialog(Context context, String title, int[] position, TimeSelectorListener listener) {
        // 初始化
        SelectorDialog.WheelConfig wheelConfig = new SelectorDialog.WheelConfig.Builder(2, title).build();
        SelectorDialog.SelectorListener selectorListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onSelected(int column, int selectPosition, SelectorDialog dialog) {
                // Column 0 must be stored before update(1) runs, because the slot list depends on
                // the chosen day.
                TimePoolingDialog.this.select[column] = getSelect(column, selectPosition);
                for (int i = column + 1; i < 2; i++) {
                    update(i);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectPositions) {
                if (listener != null) {
                    // Cloning mDelay keeps its zone and millisecond field. Only SECOND is cleared
                    // below.
                    Calendar tmp = (Calendar) mDelay.clone();
                    // The day offset counts from the day the dialog was opened.
                    Calendar base = Calendar.getInstance();
                    base.setTimeInMillis(mDelay.getTimeInMillis() - DEFAULT_DELAY);
                    // Subtracting the delay recovers the opening time, so the day offset is
                    // applied to the day the dialog opened. For example, opened at 23:50 on day D:
                    // mDelay is 00:20 on D+1, the first offered position maps to offset 1, and the
                    // result lands on D+1.
                    tmp.set(base.get(Calendar.YEAR), base.get(Calendar.MONTH), base.get(Calendar.DAY_OF_MONTH));

                    tmp.add(Calendar.DAY_OF_YEAR, getSelect(0, selectPositions[0]));

                    try {
                        // The visible tabTime list is indexed directly by wheel position, so no
                        // getSelect offset is needed. On a parse failure the stack trace is
                        // printed and the hour and minute stay those of mDelay.
                        Date date = sdf.parse(tabTime.get(selectPositions[1]));
                        tmp.set(Calendar.HOUR_OF_DAY, date.getHours());
                        tmp.set(Calendar.MINUTE, date.getMinutes());
                        tmp.set(Calendar.SECOND, 0);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    listener.selected(selectPositions, tmp.getTimeInMillis());
                }
            }
        };
        this.mDialog = new SelectorDialog(context, wheelConfig, selectorListener);

        Calendar now = Calendar.getInstance();
        mDelay = Calendar.getInstance();
        long delayStamp = System.currentTimeMillis() + DEFAULT_DELAY;
        mDelay.setTimeInMillis(delayStamp);


        // Comparing day of month detects a delay that crosses midnight. For example, opened at
        // 23:45 gives 00:15, so today is not offered.
        if (now.get(Calendar.DAY_OF_MONTH) != mDelay.get(Calendar.DAY_OF_MONTH)) {
            tabDateStatus = 1;
        }
        //整点30分时间段处理
        if (mDelay.get(Calendar.MINUTE) > 30) {
            //分钟大于30 向后推半个小时（小时加一 分钟为00）
            if (mDelay.get(Calendar.HOUR_OF_DAY) >= 23) {
                // At 23:31 or later, the next whole hour is midnight, so the list starts at slot 0
                // on the next day.
                tabTimeScope = 0;//重置小时
                tabDateStatus = 1;//延迟一天（即明天）
            } else {
                // Minutes above 30 round up to the next hour. For example, 14:45 gives (14+1)*2 =
                // 30, which is slot 15:00.
                tabTimeScope = (mDelay.get(Calendar.HOUR_OF_DAY) + 1) * 2;//小时加一 变为分钟为0
            }
        } else if (mDelay.get(Calendar.MINUTE) > 0) {
            //分钟大于0不大于30 推到本小时的30分
            tabTimeScope = ((mDelay.get(Calendar.HOUR_OF_DAY) + 1) * 2) - 1;
        } else if (mDelay.get(Calendar.MINUTE) <= 0) {
            // An exact hour keeps that hour. For example, 14:00 gives slot 28.
            tabTimeScope = ((mDelay.get(Calendar.HOUR_OF_DAY) + 1) * 2) - 2;
        }
        select[0] = (position == null) ? 0 : position[0];
        select[1] = (position == null) ? 0 : position[1];
        tabDate = new ArrayList<>();
        tabTime = new ArrayList<>();

        update(0);
        update(1);
    }

    private int getSelect(int column, int position) {
        int i = 0;
        if (column == 0) {
            // Day positions are shifted by the first offered day. With tabDateStatus 1, position 0
            // means offset 1, which is tomorrow.
            i = tabDateStatus + position;
        } else if (column == 1) {
            // 选中第一个可选日期时，时间从起始时段开始计算
            if (this.select[0] == tabDateStatus) {
                // Only the first offered day is cut at tabTimeScope, so its positions are shifted
                // by that index. Later days start at slot 0.
                i = tabTimeScope;
            }
            i += position;
        }
        return i;
    }

    /**
     * 根据当前的选择位置 更新其他column的值
     *
     * @param column 要更新的column
     */
    private void update(int column) {
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd", Locale.CHINA);
        int i, sel;
        switch (column) {
            case 0:
                // The size check rebuilds the labels only when the mode changes. Dated entries
                // come from a calendar that starts two days ahead and advances one day per entry,
                // so they cover offsets 3 to 14 after the relative labels.
                if (tabDateStatus == 1 && tabDate.size() != 14) {
                    tabDate.clear();
                    tabDate.add("明天");
                    tabDate.add("后天");
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    c.add(Calendar.DAY_OF_YEAR, 2);
                    for (i = 2; i < 14; i++) {
                        c.add(Calendar.DAY_OF_YEAR, 1);
                        tabDate.add(sf.format(c.getTime()));
                    }
                } else if (tabDate.size() != 15) {
                    tabDate.clear();
                    tabDate.add("今天");
                    tabDate.add("明天");
                    tabDate.add("后天");
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    c.add(Calendar.DAY_OF_YEAR, 2);
                    for (i = 3; i < 15; i++) {
                        c.add(Calendar.DAY_OF_YEAR, 1);
                        tabDate.add(sf.format(c.getTime()));
                    }
                }
                // Converts the absolute day offset back to a wheel position, clamped at 0.
                sel = Math.max(select[0] - tabDateStatus, 0);
                mDialog.setWheel(0, tabDate, sel);
                break;
            case 1:
                // For example, tabTimeScope 30 leaves 18 slots, from 15:00 to 23:30.
                int size = 48 - tabTimeScope; //动态计算时间点数量
                // Offsets up to the first offered day get the truncated list. Any later day gets
                // all 48 slots.
                if (select[0] <= tabDateStatus) {
                    // The wheel is reset only when the list length changes, so moving between two
                    // later days keeps the current slot wheel as it is.
                    if (tabTime.size() != size) {
                        tabTime.clear();
                        for (i = tabTimeScope; i < 48; i++) {
                            if (i % 2 == 0) {
                                // Labels have no leading zero on the hour, for example "9:00" and
                                // "9:30". onConfirm parses them back with the HH:mm format.
                                tabTime.add((i / 2) + ":00");
                            } else {
                                tabTime.add((i / 2) + ":30");
                            }
                        }
                        // Converts the absolute slot back to a position in the truncated list,
                        // clamped at 0.
                        sel = Math.max(select[1] - tabTimeScope, 0);
                        mDialog.setWheel(1, tabTime, sel);
                    }
                } else {
                    if (tabTime.size() != 48) {
                        tabTime.clear();
                        for (i = 0; i < 48; i++) {
                            if (i % 2 == 0) {
                                tabTime.add((i / 2) + ":00");
                            } else {
                                tabTime.add((i / 2) + ":30");
                            }
                        }
                        sel = select[1];
                        mDialog.setWheel(1, tabTime, sel);
                    }
                }
                break;
        }
    }

    public void show() {
        mDialog.show();
    }

    public interface TimeSelectorListener {
        void selected(int[] select, long dateTime);
    }
}
