/*
 * Shared avatar endpoints and the loaded home data, held as mutable statics that screens read and
 * tests repoint.
 */
package com.example.module_hp_tou_xiang.utils;

import org.json.JSONArray;

public class Util {
    /**
     * 头像数据：每个元素的 "list" 是图片名，放在 TX_IMG_URL 之后
     */
    public static String TX_DATA_URL = "http://cdn.avatars.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F.json";
    /**
     * Ends in a slash, so a name from the list is appended directly to form the image URL.
     */
    public static String TX_IMG_URL = "http://cdn.avatars.example/APP%E8%B5%84%E6%BA%90/%E6%99%AE%E9%80%9A%E5%A4%B4%E5%83%8F/%E5%A4%B4%E5%83%8F/";
    /**
     * 情侣头像数据：每个元素的 "list" 是完整的图片地址
     */
    public static String QLTX_DATA_URL = "http://cdn.avatars.example/APP%E8%B5%84%E6%BA%90/%E6%83%85%E4%BE%A3%E5%A4%B4%E5%83%8F/%E6%83%85%E4%BE%A3%E5%A4%B4%E5%83%8F.json";
    /**
     * Null until the home screen has loaded TX_DATA_URL.
     */
    public static JSONArray TX_DATA = null;
}
