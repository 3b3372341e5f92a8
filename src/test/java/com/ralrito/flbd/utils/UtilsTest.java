/*
 * Robolectric tests that call the utils classes directly: ArrayUtils stepping with and without
 * wrap-around, DeviceIdUtil's saved id, CoordinateUtil's degree formats and datum conversions, a
 * DES round trip, AppUtils reading manifest meta-data and assets, and three UI helpers. For those
 * helpers, a date picker writes into a TextView, a permission dialog finishes its activity, and a
 * chat notification is posted on its channel. Each UI test reaches its dialog through ShadowDialog
 * and idles the main looper after clicks.
 */
package com.ralrito.flbd.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.moudle.mine.ActUserInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void arrayUtilsStepsThroughArrays() {
        String[] abc = {"a", "b", "c"};
        // getLast steps back from the given element: from "a" with wrap it goes round to "c";
        // without wrap it returns the default "x".
        assertEquals("c", ArrayUtils.getLast(abc, "a", "x", true));
        assertEquals("x", ArrayUtils.getLast(abc, "a", "x", false));
        assertEquals("b", ArrayUtils.getLast(abc, "c", "x", false));
        // getNext past the end wraps to "a" when asked; the overload without a default returns
        // null instead.
        assertEquals("a", ArrayUtils.getNext(abc, "c", "x", true));
        assertNull(ArrayUtils.getNext(abc, "c", false));
        assertEquals("c", ArrayUtils.getNext(abc, "b", false));
        // An element not found gives the default even with wrap, as does an empty String array in
        // the next check.
        assertEquals("x", ArrayUtils.getNext(abc, "z", "x", true));
        assertEquals("x", ArrayUtils.getLast(new String[0], "a", "x", true));
        assertEquals(1, ArrayUtils.getNext(new int[]{1, 2, 3}, 3, 9, true));
        assertEquals(9L, ArrayUtils.getLast(new long[]{1, 2, 3}, 1L, 9L, false));
        // An empty long array throws IllegalArgumentException rather than returning the default.
        assertThrows(IllegalArgumentException.class, () -> ArrayUtils.getNext(new long[0], 1L, 9L, true));
    }

    @Test
    public void deviceIdIsAnMd5KeptAcrossCalls() {
        String id = DeviceIdUtil.getDeviceId(app);
        // 32 lowercase hex characters, the length of an MD5 hex digest; the second call returns
        // the same id.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, DeviceIdUtil.getDeviceId(app));

        // A device that may ask for its phone id but has none: each such device gets its own id.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The saved id lives under external storage when it is mounted and under the app files dir
        // otherwise; assertTrue on delete proves the file existed.
        File saved = new File(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : app.getFilesDir(), "csair-mmp-devices/devices/.DEVICES");
        assertTrue(saved.delete());
        String one = DeviceIdUtil.getDeviceId(app);
        assertTrue(saved.delete());
        // With the saved file gone each time, two calls give different ids, so the id is not
        // derived only from what the device reports.
        assertNotEquals(one, DeviceIdUtil.getDeviceId(app));
    }

    @Test
    public void coordinatesConvert() {
        // 0.397128° × 60 = 23.82768′, giving 23′; 0.82768 × 60 = 49.6608″, rounded to 49.66″. Back
        // again: 116 + 23/60 + 49.66/3600 = 116.397128 to six places.
        assertEquals("116°23′49.66″", CoordinateUtil.convertDuToDFM("116.397128"));
        assertEquals("116.397128", CoordinateUtil.convertDFMToDu("116°23′49.66″"));
        // under a thousandth of a minute: 0.0006′ = 0.036″
        assertEquals("116°00′00.04″", CoordinateUtil.convertDuToDFM("116.00001"));
        // GCJ-02 to BD-09 is checked to 1e-6; the round trip back is checked only to 1e-5.
        double[] bd = CoordinateUtil.gcj02tobd09(116.404, 39.915);
        assertEquals(116.410369, bd[0], 1e-6);
        assertEquals(39.921337, bd[1], 1e-6);
        double[] back = CoordinateUtil.bd09togcj02(bd[0], bd[1]);
        assertEquals(116.404, back[0], 1e-5);
        assertEquals(39.915, back[1], 1e-5);
    }

    @Test
    public void desRoundTrip() {
        String plain = "法律 law 13800000000";
        String secret = DESUtil.getEncryptString(plain);
        assertNotEquals(plain, secret);
        // The plain text mixes Chinese, Latin and digits, so the round trip covers multi-byte
        // characters.
        assertEquals(plain, DESUtil.getDecryptString(secret));
    }

    @Test
    public void appUtilsReadsMetaDataAndAssets() {
        // BASE_URL is found in application meta-data, while the same key at activity level on
        // ActUserInfo gives the default, as does an unknown key.
        assertEquals("http://127.0.0.1:18080/", AppUtils.getManifestApplicationMetaData(app, "BASE_URL", null));
        assertEquals("none", AppUtils.getManifestApplicationMetaData(app, "NO_SUCH_KEY", "none"));
        assertEquals("none", AppUtils.getManifestActivityMetaData(Screens.start(ActUserInfo.class), "BASE_URL", "none"));
        String html = AppUtils.getFromAssets(app, "yhxy.html");
        assertTrue(html, html.startsWith("<!DOCTYPE html><html><head>") && html.contains("<title>用户协议</title>"));
    }

    @Test
    public void datePickerWritesTheChosenDate() {
        Activity activity = Screens.start(ActUserInfo.class);
        TextView view = new TextView(activity);
        DatePickerUtil.initPicker(activity, DatePickerUtil.yyyyMMdd).show(view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based here, so 4 is May and the field reads 2020-05-17.
        dialog.updateDate(2020, 4, 17);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog posts the button click, so the listener writes the text only once the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2020-05-17", view.getText().toString());
    }

    @Test
    public void permissionDialogShowsMessageAndNegativeFinishes() {
        Activity activity = Screens.start(ActUserInfo.class);
        DialogHelper.permissonSetDialog(activity, "需要存储权限");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要存储权限", dialog.getContentView().getText().toString());
        // An empty message falls back to the built-in text 请开启权限，否则应用无法正常使用！.
        DialogHelper.permissonSetDialog(activity, "");
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请开启权限，否则应用无法正常使用！", dialog.getContentView().getText().toString());
        // The negative button finishes the activity the dialog was shown on.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatMessageIsPostedOnItsChannel() {
        // The channel is created first so the posted message can carry its id "smartdotim".
        BaseNotificationUtils.createNotificationChannel("smartdotim", "消息", NotificationManager.IMPORTANCE_HIGH, app);
        BaseNotificationUtils.sendChatMsg("新消息", "你好", app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("smartdotim", posted.getChannelId());
        assertEquals("新消息", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("你好", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
