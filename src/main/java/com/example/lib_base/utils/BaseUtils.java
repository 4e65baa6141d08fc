/*
 * Static helpers: screen width from a context's display metrics, and a stream copy shared by
 * HttpService and HttpDownloader.
 */
package com.example.lib_base.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BaseUtils {

    /**
     * 屏幕宽度，单位 px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Neither stream is closed, so the callers own
     * and close them.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
