/*
 * Stand-in for the ad library (ads are not rebuilt here): the calls that the app makes. It loads
 * and shows no ad, so the banner container stays empty.
 */
package com.example.lib_ad;

import android.content.Context;
import android.view.ViewGroup;

public class AdUtils {

    private static final AdUtils INSTANCE = new AdUtils();

    public static AdUtils getInstance() {
        return INSTANCE;
    }

    public void loadBannerAd(Context context, ViewGroup container) {
    }

    public void destroyBannerAd() {
    }
}
