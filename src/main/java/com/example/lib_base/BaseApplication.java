/*
 * Abstract application that initialises ToastUtils at startup and makes each app supply its debug
 * flag, key and channel.
 */
package com.example.lib_base;

import android.app.Application;

import com.hjq.toast.ToastUtils;

public abstract class BaseApplication extends Application {

    public abstract boolean isDebug();

    public abstract String getKey();

    public abstract String getChannel();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so that later ToastUtils.show calls from any screen find it
        // initialised.
        ToastUtils.init(this);
    }
}
