/*
 * Produces a stable device identifier. A previously saved value is returned if present. Otherwise
 * an MD5 hex digest of the IMEI and a network MAC address is computed, using a random UUID when
 * neither is available, and written to a hidden file. getDevicesDir decides where that file lives,
 * readDeviceID and saveDeviceID share it, and getMD5 with bytesToHex produces the lowercase
 * 32-character hash.
 */
package com.ralrito.flbd.utils;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 生成客户端唯一标示
 */
public class DeviceIdUtil {

    private static final String CACHE_DEVICES_DIR = "csair-mmp-devices/devices";
    private static final String DEVICES_FILE_NAME = ".DEVICES";

    public static String getDeviceId(Context context){
        String cacheDeviceId = readDeviceID(context);
        // Any non-empty file content is returned as the ID exactly as read, with no format check.
        if(cacheDeviceId != null && !"".equals(cacheDeviceId)) {
            return cacheDeviceId;
        }
        StringBuffer clientKeySrc = new StringBuffer();
        // Each source sits in its own try, so a missing permission or an absent interface only
        // drops that one source.
        try {
            String imei = getIMIEStatus(context);
            if (imei != null) {
                clientKeySrc.append(imei);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Colons are removed, so a six-byte MAC contributes twelve hex digits.
            clientKeySrc.append(getLocalMac(context).replace(":", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With neither an IMEI nor a MAC the ID is random, so only the saved file makes it repeat
        // on later calls.
        if(clientKeySrc.length() <= 0) {
            clientKeySrc.append(UUID.randomUUID().toString().replace("-", ""));
        }
        String md5Str = getMD5(clientKeySrc.toString(), false);

        // The buffer is non-empty on every path reaching this point, so the hash is always saved.
        if(clientKeySrc.length() > 0) {
            saveDeviceID(md5Str, context);
        }

        return md5Str;
    }
    private static String readDeviceID(Context context) {
        File file = getDevicesDir(context);
        StringBuffer sb = new StringBuffer();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            Reader reader = new BufferedReader(isr);

            int ch = 0;
            // Reads the whole file; saveDeviceID writes no newline, so the stored text round-trips
            // exactly.
            while ((ch = reader.read()) > -1) {
                sb.append((char) ch);
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String getIMIEStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the phone-state permission this throws SecurityException, which getDeviceId
        // catches; a null result is skipped there.
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

    private static String getLocalMac(Context mContext) {

        StringBuffer macBuffer = new StringBuffer();
        try{
            // eth1 is tried before wlan0; when neither exists, the empty string adds nothing to
            // the key.
            NetworkInterface iF = NetworkInterface.getByName("eth1");
            if (iF == null) {
                iF = NetworkInterface.getByName("wlan0");
            }
            if(iF == null) {
                return "";
            }
            // Only SocketException is caught here, so a null address that throws in the loop below
            // is absorbed by getDeviceId's own catch.
            byte[] addr = iF.getHardwareAddress();
            for (byte b : addr) {
                // Each byte prints as two uppercase hex digits plus a colon, so bytes 0x0A and
                // 0x1B give "0A:1B:", and the trailing colon is then removed.
                macBuffer.append(String.format("%02X:", b));
            }
            if (macBuffer.length() > 0) {
                macBuffer.deleteCharAt(macBuffer.length() - 1);
            }
        } catch(SocketException ex) {
            ex.printStackTrace();
        }
        return macBuffer.toString();
    }

    private static void saveDeviceID(String macStr, Context context) {
        File file = getDevicesDir(context);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            Writer writer = new OutputStreamWriter(fos, "UTF-8");
            writer.write(macStr);
            writer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * MD5算法
     */
    private static String getMD5(String str, boolean upperCase) {
        String thisString = "";
        try {
            MessageDigest cript = MessageDigest.getInstance("MD5");
            cript.reset();
            // The string is hashed in the platform default charset; if hashing fails, the method
            // returns an empty string.
            cript.update(str.getBytes());// 使用指定的字节更新摘要
            byte[] thisByte = cript.digest();// 计算一个新的哈希值,返回哈希值的字节数组
            thisString = bytesToHex(thisByte, upperCase);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return thisString;
    }

    private static String bytesToHex(byte[] t, boolean upperCase) {// 字节数组转十六进制表示
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < t.length; i++) {
            int n = (int) t[i];
            // Adding 256 maps a signed byte to 0–255, so −1 becomes 255 and prints "ff"; values
            // below 16 get a leading zero, so 5 prints "05".
            if (n < 0) {
                n = 256 + n;
            }
            if (n < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(n));
        }

        if(upperCase) {
            return hexString.toString().toUpperCase();
        } else {
            return hexString.toString().toLowerCase();
        }
    }


    private static File getDevicesDir(Context context) {
        File devicesDir = null;
        File file = null;
        //判断是否存在SD卡
        final String state = Environment.getExternalStorageState();
        // With external storage mounted, the file goes under the storage root, outside the app's
        // own directories; otherwise it goes under the app's internal files directory. Both
        // branches create the directory first so the file streams can open the file.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            devicesDir = new File(Environment.getExternalStorageDirectory(),
                    CACHE_DEVICES_DIR);
            if (!devicesDir.exists()) {
                devicesDir.mkdirs();
            }
            file = new File(devicesDir, DEVICES_FILE_NAME);
        } else {
            devicesDir = new File(context.getFilesDir(), CACHE_DEVICES_DIR);
            if (!devicesDir.exists()) {
                devicesDir.mkdirs();
            }
            file = new File(devicesDir, DEVICES_FILE_NAME);
        }
        return file;
    }

}
