/*
 * Input filter that removes the code points isEmoji flags from newly typed or pasted text. It
 * walks the text by code point, so a surrogate pair is dropped or kept as a whole.
 */
package com.solvoza.passenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤输入中的表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; ) {
            // Code points are read whole, so a supplementary character has len 2; for example
            // U+1F600 is removed as one unit without leaving half a pair behind.
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                changed = true;
            } else {
                sb.append(source, i, i + len);
            }
            i += len;
        }
        // 没有表情时返回 null, 保留原输入
        return changed ? sb.toString() : null;
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF                                   // 补充平面 (大部分表情)
                || (cp >= 0x2600 && cp <= 0x27BF)            // 杂项符号, 装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)            // 箭头及符号
                || (cp >= 0xFE00 && cp <= 0xFE0F)            // 变体选择符
                || cp == 0x200D || cp == 0x20E3;             // 连接符, 键帽
    }
}
