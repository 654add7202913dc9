/*
 * Gathers storage paths under the external storage root and string checks on a type and status
 * pair. Each check returns false for a null or empty argument through TextUtils.isEmpty, then
 * compares exact strings, so "01" or " 1" never match "1".
 */
package com.torletor.tyg.util;

import android.os.Environment;
import android.text.TextUtils;

public class AppConstants {
    public static final String AVATAR_CACHE_PATH;
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tuyagu/";
    public static int maxImageSize;

    static {
        // Runs after BASE_PATH is assigned, since static initializers execute in source order; a
        // root of /sdcard gives /sdcard/tuyagu/avatarcache/.
        AVATAR_CACHE_PATH = BASE_PATH + "avatarcache/";
        // Not final, so other code may change this limit after the class loads.
        AppConstants.maxImageSize = 480;
    }

    /**
     * Rejects type "2" and the pair of type "1" with status "0"; every other non-empty pair
     * passes, so ("1","3") and ("3","0") both return true.
     */
    public static boolean isPermittedPair(String type, String status) {
        boolean typeEmpty = TextUtils.isEmpty(type);
        if (typeEmpty || TextUtils.isEmpty(status))
            return false;
        if (type.equals("2") || (type.equals("1") && status.equals("0"))) {
            return false;
        }
        return true;
    }

    public static boolean isTypeOneStatusNine(String type, String status) {
        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(status)) {
                if (type.equals("1") && status.equals("9")) {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * True only for type "1" with status "3" through "8". Status "9" is handled by
     * isTypeOneStatusNine.
     */
    public static boolean isTypeOneStatusThreeToEight(String type, String status) {
        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(status)) {
                if (type.equals("1")) {
                    if (status.equals("8") || status.equals("7") || status.equals("6") || status.equals("5")
                            || status.equals("4") || status.equals("3")) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Works like isPermittedPair except that type "1" is rejected with status "2" instead of "0":
     * ("1","2") gives false, while ("1","0") gives true.
     */
    public static boolean isNotTypeTwoPair(String type, String status) {
        if (TextUtils.isEmpty(type))
            return false;
        if (TextUtils.isEmpty(status))
            return false;
        if (type.equals("2"))
            return false;
        if (type.equals("1"))
            if (status.equals("2"))
                return false;
        return true;
    }

    /**
     * True only for exactly "2"; null or empty gives false.
     */
    public static boolean isTypeTwo(String type) {
        if (TextUtils.isEmpty(type))
            return false;
        if (type.equals("2"))
            return true;
        return false;
    }
}
