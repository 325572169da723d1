package com.welrozo.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Small helpers used across the app: toasts, log lines, click throttling, input checks and sizes.
 */
public class MainUtil {
    private static final String TAG = "mokehome";
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * True unless the previous accepted click was less than MIN_CLICK_DELAY_TIME ms ago.
     */
    public static boolean notFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and 3-9.
     */
    public static boolean isChinaPhoneLegal(Context context, String phone) {
        if (phone.matches("^1[3-9]\\d{9}$")) {
            return true;
        }
        toast(context, "请输入正确的手机号码！");
        return false;
    }

    /**
     * 18-character resident ID card number: 17 digits and a check character (digit or X) that
     * matches the weighted sum of the first 17.
     */
    public static boolean isIDNumber(Context context, String idNumber) {
        String id = idNumber.toUpperCase();
        if (id.matches("^\\d{17}[\\dX]$")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES[sum % 11] == id.charAt(17)) {
                return true;
            }
        }
        toast(context, "身份证号码不正确！");
        return false;
    }

    /**
     * Width of one cell of the three-column photo grid: a third of the screen width.
     */
    public static int getGridWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Night is from 18:00 to 6:00.
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 18 || hour < 6;
    }

    /**
     * User ids are decimal numbers.
     */
    public static boolean isUserId(String content) {
        return content != null && content.matches("^\\d+$");
    }

    public static void removeViewFormParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
