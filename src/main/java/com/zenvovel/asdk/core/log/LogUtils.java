/*
 * Sends error and debug messages to Android's log under one shared tag.
 */
package com.zenvovel.asdk.core.log;

import android.util.Log;

/**
 * 描述: 日志工具
 */
public class LogUtils {

    private static final String TAG = "asdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
