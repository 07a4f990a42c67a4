// Stand-in for the bdf framework's string utilities.
package com.melnelor.bdf.util.base;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
