/*
 * Keeps only ASCII letters and digits from inserted text and drops everything else, including
 * full-width letters and digits.
 */
package com.solvoza.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 兑换码输入过滤: 只允许英文字母和数字
 */
public class ExChangeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            }
        }
        // Returns null when nothing was removed, which keeps the original text and its spans; for
        // example "ab-1" yields "ab1".
        return sb.length() == end - start ? null : sb.toString();
    }
}
