/*
 * Static helpers built on PackageManager and ActivityManager. They check the current process name
 * and whether another app's task is on top. They read manifest meta-data for the application, an
 * activity, a service or a receiver, format version info, and read an asset file as text. Every
 * meta-data reader starts from the caller's default and replaces it only when the component is
 * found and carries a meta-data Bundle, so a missing component or key yields the default rather
 * than an exception. No state is held; each method works only from the Context or Activity passed
 * in.
 */
package com.ralrito.flbd.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 应用程序工具类
 * <ul>
 * <li>判断当前进程名、应用是否在后台</li>
 * <li>获取AndroidManifest中指定的元数据（meta-data）</li>
 * <li>获取应用程序版本名称和版本号</li>
 * <li>从assets文件夹中读取文本文件，并返回包含文本内容的字符串</li>
 * </ul>
 */

public class AppUtils {
    /**
     * Throwing here blocks instantiation even through reflection; the class is only used through
     * its static methods.
     */
    private AppUtils() {
        throw new AssertionError();
    }

    /**
     * 检测当前进程是否为给定名字的进程
     *
     * @param context     上下文
     * @param processName 进程名字
     * @return 当前进程名与给定名字相同返回true，否则false
     */
    @SuppressWarnings({"unused"})
    public static boolean isNamedProcess(final Context context, final String processName) {
        // A null context returns false instead of throwing, since the system service lookup below
        // needs it.
        if (context == null) return false;
        // Both the pid and the name must match, because the running-process list can hold several
        // entries and only the one with this pid is the current process.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        // A null or empty list means the current process cannot be found, so the answer is false.
        if (ListUtils.isEmpty(info)) return false;
        for (ActivityManager.RunningAppProcessInfo aInfo : info) {
            if (aInfo != null && aInfo.pid == pid
                    && ObjectUtils.isEquals(processName, aInfo.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断应用在Foreground状态还是Background状态<br/>
     *
     * @param context 上下文
     * @return true为Background状态, false为Foreground状态
     */
    public static boolean isApplicationInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is inspected; the app counts as background when that
        // task's top activity belongs to another package.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        // With no task info or no top activity the method falls through to false, meaning
        // foreground.
        if (taskList != null && !taskList.isEmpty()) {
            ComponentName topActivity = taskList.get(0).topActivity;
            //noinspection ConstantConditions
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取Activity在AndroidManifest中指定的元数据（meta-data）
     *
     * @param activity     拥有此元数据的Activity
     * @param metaKey      参数名
     * @param defaultValue 默认值
     * @return 参数值
     */
    public static String getManifestActivityMetaData(Activity activity, String metaKey, String defaultValue) {
        String metaValue = defaultValue;
        try {
            // The GET_META_DATA flag is required; without it info.metaData stays null and the
            // default would always be returned.
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Bundle.getString with a default also returns the default when the key is absent
                // or maps to null.
                metaValue = info.metaData.getString(metaKey, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获取Application在AndroidManifest中指定的元数据（meta-data）
     *
     * @param context     上下文
     * @param metaKey     参数名
     * @param defaultVlue 默认值
     * @return 参数值
     */
    public static String getManifestApplicationMetaData(Context context, String metaKey, String defaultVlue) {
        String metaValue = defaultVlue;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                metaValue = info.metaData.getString(metaKey, defaultVlue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获取Application在AndroidManifest中指定的int类型元数据（meta-data）
     *
     * @param context     上下文
     * @param metaKey     参数名
     * @param defaultVlue 默认值
     * @return 参数值
     */
    public static int getManifestApplicationMetaDataInt(Context context, String metaKey, int defaultVlue) {
        int metaValue = defaultVlue;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // This is a separate reader because the manifest stores a numeric android:value as
                // an Integer, which getString would not return; getInt falls back to the default
                // when the key is missing or holds another type.
                metaValue = info.metaData.getInt(metaKey, defaultVlue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    public static boolean getManifestApplicationMetaDataBoolean(Context context, String metaKey, boolean defaultVlue) {
        boolean metaValue = defaultVlue;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Same pattern for an android:value of true or false, which the manifest stores as
                // a Boolean.
                metaValue = info.metaData.getBoolean(metaKey, defaultVlue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获取服务在AndroidManifest中指定的元数据（meta-data）
     *
     * @param context      上下文
     * @param serviceClass 服务类名
     * @param metaKey      参数名
     * @param defaultValue 默认值
     * @return 参数值
     */
    public static String getManifestServiceMetaData(Context context, Class<?> serviceClass, String metaKey, String defaultValue) {
        String metaValue = defaultValue;
        try {
            // The ComponentName pairs the caller's package with the class, so the service must be
            // declared in this app's own manifest; otherwise NameNotFoundException leaves the
            // default in place.
            ComponentName componentName = new ComponentName(context, serviceClass);
            ServiceInfo info = context.getPackageManager().getServiceInfo(componentName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                metaValue = info.metaData.getString(metaKey, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获取广播在AndroidManifest中指定的元数据（meta-data）
     *
     * @param context       上下文
     * @param receiverClass 广播类名
     * @param metaKey       参数名
     * @param defaultValue  默认值
     * @return 参数值
     */
    public static String getManifestReceiverMetaData(Context context, Class<?> receiverClass, String metaKey, String defaultValue) {
        String metaValue = defaultValue;
        try {
            ComponentName componentName = new ComponentName(context, receiverClass);
            // The PackageManager describes a receiver with an ActivityInfo, which is why this uses
            // the same type as the activity reader.
            ActivityInfo info = context.getPackageManager().getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                metaValue = info.metaData.getString(metaKey, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    /**
     * 获取版本名称和版本号
     *
     * @param context 上下文
     * @return "versionName:xxx versionCode:xxx"，失败返回空字符串
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Produces text of the form versionName:<name> versionCode:<code>; any failure,
            // including a missing package, falls through to an empty string.
            return "versionName:" + pi.versionName + " versionCode:" + pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从assets文件夹中读取文本文件，并返回包含文本内容的字符串
     *
     * @param context  上下文
     * @param fileName assets文件夹下的文件名
     * @return 字符串
     */
    public static String getFromAssets(Context context, String fileName) {
        // try-with-resources closes both readers whether reading succeeds or throws.
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null) {
                // Lines are joined with no separator because readLine strips line endings: a file
                // holding the lines a and b comes back as ab.
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing asset or a read error returns the same empty string as an empty file, so
        // callers cannot tell them apart.
        return "";
    }

}
