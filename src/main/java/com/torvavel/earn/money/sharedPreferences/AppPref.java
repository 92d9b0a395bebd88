/*
 * Reads and writes the coin count and the mobile number in one private SharedPreferences file,
 * which it opens again from the given Context on every call.
 */
package com.torvavel.earn.money.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    private static final String PREF_NAME = "app_pref";
    private static final String KEY_POINT = "point";
    private static final String KEY_MOBILE = "mobile";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getPoint(Context context) {
        // Gives 0 when no points have been saved yet.
        return getPref(context).getInt(KEY_POINT, 0);
    }

    public static void savePoint(Context context, int point) {
        // apply updates memory at once and disk in the background, so a getPoint that follows
        // already sees the new value.
        getPref(context).edit().putInt(KEY_POINT, point).apply();
    }

    public static String getMobile(Context context) {
        // Gives an empty string when no mobile has been stored.
        return getPref(context).getString(KEY_MOBILE, "");
    }
}
