/*
 * Static settings shared by the avatar module (a JSON address, a cached JSONArray, a Download
 * folder path and a server base) plus a helper that turns Base64 text into a Bitmap.
 */
package com.example.module_hp_tx_zhi_zuo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import org.json.JSONArray;

public class Util {
    public static String JSON_DATA_URL3 = "http://cdn.studio.example/APP%E8%B5%84%E6%BA%90/%E5%A7%93%E6%B0%8F%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F%E5%88%B6%E4%BD%9C3.json";
    public static JSONArray JSON_DATA = null;
    public static String SD_DZ = Environment.getExternalStorageDirectory() + "/Download/";
    public static String HTTP_SERVER_URL = "https://www.avatar-api.example";
    public static Bitmap base64ToBitmap(String b64s) {  //base转图片
        byte[] bs = Base64.decode(b64s, Base64.DEFAULT);
        // decodeByteArray returns null when the decoded bytes are not a supported image format, so
        // callers must check the result.
        return BitmapFactory.decodeByteArray(bs, 0, bs.length);
    }
}
