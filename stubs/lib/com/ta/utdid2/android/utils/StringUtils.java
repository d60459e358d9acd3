// Stand-in for UTDID's StringUtils (com.ta.utdid2.android.utils): the empty-string check.
package com.ta.utdid2.android.utils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
