package com.draroto.utils;

import android.util.Log;

/**
 * Debug log; a null message (e.g. an exception without one) is logged as "null".
 */
public class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
