/*
 * Shares one handler bound to the main looper for posting work onto the UI thread. It is created
 * together with the eager singleton when the class loads.
 */
package com.zenvovel.asdk.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 描述: 提供主线程Handler
 */
public class HandlerHelper {

    private static final HandlerHelper INSTANCE = new HandlerHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HandlerHelper getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
