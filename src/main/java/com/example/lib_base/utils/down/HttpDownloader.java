/*
 * Downloads one URL into a file under external storage with HttpURLConnection and BaseUtils.copy,
 * and reports the outcome as an int code.
 */
package com.example.lib_base.utils.down;

import android.os.Environment;

import com.example.lib_base.utils.BaseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {

    /**
     * Saves the URL's body as external storage + "/" + path + fileName.
     *
     * @return 0 saved, 1 the file is already there, -1 failed (and nothing is left behind)
     */
    public int downFile(String urlStr, String path, String fileName) {
        // path needs its own trailing slash: path "Download/" and name "1.png" give
        // <storage>/Download/1.png.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + path + fileName);
        // An existing file returns 1 before any request is made, so its contents stay unchanged.
        if (file.exists()) {
            return 1;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            // Creates any missing folders first, because FileOutputStream does not create them.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                BaseUtils.copy(in, out);
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file. A non-200 answer returns earlier, before the file is
            // opened.
            file.delete();
            return -1;
        }
    }
}
