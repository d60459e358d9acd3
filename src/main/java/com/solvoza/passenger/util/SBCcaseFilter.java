/*
 * Works as an InputFilter: on each edit it measures the text that stays, then accepts as much of
 * the new text as fits the remaining room.
 */
package com.solvoza.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 长度限制: 全角字符(汉字等)按 2 计, 半角字符按 1 计, 总长不超过 maxLength
 */
public class SBCcaseFilter implements InputFilter {

    private final int maxLength;

    public SBCcaseFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 保留的原有文本长度 (被替换的部分不计)
        int keep = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = maxLength - keep;
        if (room <= 0) {
            return "";
        }
        int i = start;
        while (i < end) {
            int w = width(source.charAt(i));
            if (w > room) {
                break;
            }
            room -= w;
            i++;
        }
        // Returning null accepts the source unchanged; otherwise the longest fitting prefix is
        // kept. For example, with max 10 and 3 kept, pasting four CJK chars leaves room 7, which
        // fits three of them (6), so the fourth is dropped.
        return i == end ? null : source.subSequence(start, i);
    }

    private static int length(CharSequence s, int from, int to) {
        int len = 0;
        for (int i = from; i < to; i++) {
            len += width(s.charAt(i));
        }
        return len;
    }

    private static int width(char c) {
        // Counts per UTF-16 char, so a surrogate pair counts 4.
        return c > 0xFF ? 2 : 1;
    }
}
