/*
 * Thread that performs one HTTP request and reports the result through the caller's Handler,
 * reading the body with BaseUtils.copy. Callers construct it with a URL and a handler and then
 * start it. The single message arrives on the handler's looper, not on this thread.
 */
package com.example.lib_base.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.lib_base.utils.BaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs the URL off the main thread. A 200 answer reaches the handler as what = 1 with the body
 * under "msg"; any failure as what = 0.
 */
public class HttpService extends Thread {

    private final String url;
    private final Handler handler;

    public HttpService(String url, Handler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Obtained up front as what 0 with no data, so a non-200 code or an IOException still
        // sends this failure message.
        Message msg = handler.obtainMessage(0);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request. For example, a 404 skips the body and leaves what
            // at 0.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    BaseUtils.copy(in, body);
                }
                Bundle bundle = new Bundle();
                // The body is decoded as UTF-8 whatever charset the server declares.
                bundle.putString("msg", new String(body.toByteArray(), StandardCharsets.UTF_8));
                msg.setData(bundle);
                msg.what = 1;
            }
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sent exactly once, after either outcome.
        handler.sendMessage(msg);
    }
}
