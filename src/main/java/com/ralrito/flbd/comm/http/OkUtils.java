/*
 * Builds strings that describe the device: a user agent limited to printable ASCII, the brand with
 * the model, and the Android ID.
 */
package com.ralrito.flbd.comm.http;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class OkUtils {
    public static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        if(!TextUtils.isEmpty(userAgent) && userAgent.contains("Dalvik")){
            // Swaps the system's Dalvik token for a fixed app prefix and keeps the text after the
            // first parenthesis. For example, "Dalvik/2.1.0 (Linux; U; Android 10)" keeps "Linux;
            // U; Android 10)".
            userAgent = "huijiayuan/1.0.7 ("+ userAgent.split("[(]")[1];
        }
        StringBuffer sb = new StringBuffer();
        // Escape non-printable and non-ASCII characters so the header value stays valid
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    public static String getBrandName() {
        return Build.BRAND + "(" + Build.MODEL + ")";
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
