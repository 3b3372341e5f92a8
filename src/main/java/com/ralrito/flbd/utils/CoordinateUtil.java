/*
 * Converts coordinates between decimal-degree strings and degree-minute-second text, and between
 * the BD-09, GCJ-02 and WGS-84 datums; it also checks an object's String fields by reflection. The
 * string converters split on the decimal point or on the °, ′ and ″ marks. When parsing fails they
 * log the error and return null, except the reverse parser, which returns its input. The datum
 * converters take and return longitude first. getWgs84xy chains bd09togcj02 into gcj02towgs84,
 * which relies on transformlat, transformlng and the shared static constants.
 */
package com.ralrito.flbd.utils;

import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 经纬度坐标工具类
 * <p>
 *
 * 高德转wgs84
 */
public class CoordinateUtil {


    /**
     * 十进制度转度分秒表述字符串
     *
     * @param du
     * @return
     */
    public static String convertDuToDFMOld(String du) {
        // Null maps to null and blank input to an empty string, before any parsing is attempted.
        if (du == null) {
            return null;
        }

        if (du.trim().equals("")) {
            return "";
        }

        try {
            //转度分秒
            String[] split = du.split("\\.");
            // The degrees are kept as the literal text before the point, so a sign or leading
            // zeros in the input carry through unchanged.
            String d = split[0];
            // The digits after the point become a fraction times 60, giving minutes; with no point
            // the fraction is 0. For "116.125" this is 0.125 × 60 = 7.5.
            double m = Double.parseDouble("0." + (split.length > 1 ? split[1] : "0")) * 60.0;
            // toPlainString avoids exponent notation for small minute values, and a BigDecimal
            // built from a double prints a point for the values produced here, so split1[1]
            // exists; 7.5 splits into "7" and "5".
            String[] split1 = BigDecimal.valueOf(m).toPlainString().split("\\.");
            String f = split1[0];
            // The minute fraction times 60 gives seconds, formatted to two digits and two
            // decimals: 0.5 × 60 = 30 becomes "30.00", so "116.125" yields 116°7′30.00″ here.
            double m1 = Double.parseDouble("0." + split1[1]) * 60.0;
            String s = new DecimalFormat("00.00").format(m1);

            return d + "°" + f + "′" + s + "″";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 十进制度转度分秒表述字符串（分不足两位补0）
     *
     * @param du
     * @return
     */
    public static String convertDuToDFM(String du) {
        if (du == null) {
            return null;
        }

        if (du.trim().equals("")) {
            return "";
        }

        try {
            //转度分秒
            String[] split = du.split("\\.");
            String d = split[0];
            double m = Double.parseDouble("0." + (split.length > 1 ? split[1] : "0")) * 60.0;
            String[] split1 = BigDecimal.valueOf(m).toPlainString().split("\\.");
            String f = split1[0];
            // Minutes under ten get a leading zero, so 7.5 minutes prints as "07" and "116.125"
            // yields 116°07′30.00″, the same layout convertDFMToDu parses.
            if (Double.valueOf(f) < 10) {
                f = "0" + f;
            }
            double m1 = Double.parseDouble("0." + split1[1]) * 60.0;
            String s = new DecimalFormat("00.00").format(m1);

            return d + "°" + f + "′" + s + "″";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 度分秒表述字符串转十进制度
     *
     * @param du 度°分′秒″
     * @return 十进制度，解析失败时返回原字符串
     */
    public static String convertDFMToDu(String du) {

        if (du == null) {
            return null;
        }

        if (du.trim().equals("")) {
            return "";
        }

        try {
            // Parsing needs both the ° and ′ marks; a missing mark makes ds[1] or fms[1] throw,
            // and the catch then returns the input unchanged.
            String[] ds = du.split("°");
            String sd = ds[0];
            String fm = ds[1];
            String[] fms = fm.split("′");
            String sf = fms[0];
            String sm = fms[1].replace("″", "");
            double d = Double.parseDouble(sd);
            double f = Double.parseDouble(sf);
            double m = Double.parseDouble(sm);
            // The sign is read from the degree text rather than from d, so "-0°30′00″" still comes
            // out negative. Minutes and seconds are added or subtracted as (f + m/60)/60; for
            // 116°07′30″ that is 116 + 7.5/60 = 116.125.
            double value = sd.trim().startsWith("-") ? d - (f + m / 60.0) / 60.0 : (d + (f + m / 60.0) / 60.0);
            // At most six decimals are kept and trailing zeros dropped, so 116.125 prints as
            // "116.125".
            DecimalFormat decimalFormat = new DecimalFormat("###.######");
            String s = decimalFormat.format(value);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return du;
    }

    /**
     * 十进制度转度分秒数字字符串
     *
     * @param du 十进制度
     * @return 度分秒数字（去掉小数点）
     */
    public static String convertDuToNum(String du) {

        if (du == null) {
            return null;
        }

        if (du.trim().equals("")) {
            return "";
        }

        try {
            //转度分秒
            String[] split = du.split("\\.");
            String d = split[0];
            // Degrees are reformatted to at least two digits, so "5.5" gives "05" while "116"
            // stays "116".
            d = new DecimalFormat("00").format(Double.parseDouble(d));
            double m = Double.parseDouble("0." + (split.length > 1 ? split[1] : "0")) * 60.0;
            String[] split1 = BigDecimal.valueOf(m).toPlainString().split("\\.");
            String f = split1[0];
            // Minutes are padded to two digits in the same way as the degrees.
            f = new DecimalFormat("00").format(Double.parseDouble(f));
            double m1 = Double.parseDouble("0." + split1[1]) * 60.0;
            String s = new DecimalFormat("00.00").format(m1);

            // Removing the point from the seconds yields one run of digits: "116.125" becomes
            // "116" + "07" + "30.00", which is "11607300".
            return (d + f + s).replace(".", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检查实体中是否有非空的String字段
     *
     * @param msg 实体对象
     * @return
     */
    public static boolean checkObjAllFieldsIsNotNull(Object msg) {
        // Returns true as soon as one String field declared on the object's own class holds a
        // non-empty value; superclass fields are not examined and non-String fields are ignored.
        boolean flag = false;

        if (msg == null) {
            return false;
        }

        try {
            //得到类对象
            Class<?> userCla = msg.getClass();
            /* 得到类中的所有属性集合 */
            Field[] fs = userCla.getDeclaredFields();
            for (int i = 0; i < fs.length; i++) {
                Field f = fs[i];
                //设置些属性是可以访问的
                f.setAccessible(true);

                // The generic type string matches only fields declared exactly as String.
                if (f.getGenericType().toString().equals("class java.lang.String")
                        && f.get(msg) != null && !StringUtils.isEmpty(f.get(msg).toString())) {
                    flag = true;
                    break;
                }
            }
        } catch (Exception e) {
            // A reflection failure is logged and the flag keeps the value it had when the failure
            // occurred.
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * x_pi scales the sine and cosine corrections in both BD-09 conversions; earthRadius and
     * eccentricitySquared are used only by gcj02towgs84.
     */
    private static double x_pi = 52.35987755982988;
    private static double pi = Math.PI;
    private static double earthRadius = 6378245.0;
    private static double eccentricitySquared = 0.006693421622965943;

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌 高德
     *
     * @param bd_lon
     * @param bd_lat
     */
    public static double[] bd09togcj02(double bd_lon, double bd_lat) {

        // The fixed offsets are removed first, and the point is then treated in polar form. The
        // radius and the angle each get a small correction driven by the other coordinate, and the
        // result is converted back to {longitude, latitude}.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double[] js = new double[]{z * Math.cos(theta), z * Math.sin(theta)};
        return js;
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     *
     * @param lng
     * @param lat
     */
    public static double[] gcj02tobd09(double lng, double lat) {
        // This is the reverse direction of bd09togcj02: the corrections are added to the radius
        // and angle, and the fixed offsets are applied after converting back.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        double[] js = new double[]{bd_lng, bd_lat};
        return js;
    }

    //---------------- 火星系----------- 转 ----------WGS84----------------//

    /**
     * 火星坐标系 (GCJ-02) to 84
     *
     * @param lon
     * @param lat
     */
    public static double[] gcj02towgs84(double lon, double lat) {

        // Both offsets are computed on coordinates shifted by 105 in longitude and 35 in latitude.
        double dlat = transformlat(lon - 105.0, lat - 35.0);
        double dlng = transformlng(lon - 105.0, lat - 35.0);
        double radlat = lat / 180.0 * pi;
        double magic = Math.sin(radlat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtmagic = Math.sqrt(magic);
        // The offsets are scaled into degrees by the meridian radius of curvature a(1−e²)/(1−e²
        // sin²φ)^(3/2) for latitude and by the parallel radius a·cos φ/√(1−e² sin²φ) for
        // longitude.
        dlat = (dlat * 180.0) / ((earthRadius * (1 - eccentricitySquared)) / (magic * sqrtmagic) * pi);
        dlng = (dlng * 180.0) / (earthRadius / sqrtmagic * Math.cos(radlat) * pi);

        double mglat = lat + dlat;
        double mglng = lon + dlng;
        // lon*2 - mglng equals lon - dlng, so the result is the input minus one evaluation of the
        // offset, longitude first.
        return new double[]{lon * 2 - mglng, lat * 2 - mglat};
    }

    public static double transformlat(double x, double y) {
        // A polynomial base term plus three sine sums; gcj02towgs84 passes shifted coordinates and
        // converts this raw offset to degrees itself.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformlng(double x, double y) {
        // Has the same structure as transformlat with different coefficients, and the sine terms
        // of the last two lines are driven by x instead of y.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 百度转WGS84
     * @param lon
     * @param lat
     * @return
     */
    public static String getWgs84xy(double lon,double lat){
         // GCJ-02 is an intermediate step; the returned string joins longitude and latitude with a
         // comma using Double's default formatting.
         double[] gcj02 = bd09togcj02(lon,lat);
        double[] wgs84 = gcj02towgs84(gcj02[0],gcj02[1]);
        return  wgs84[0]+","+wgs84[1];

    }

}
