/*
 * Tests of the update check run by UpdateVersionHandler. In the first test, starting ActLogin
 * against the backend shows a MaterialDialog offering 1.1, and its positive button downloads the
 * file to flbd_1.1.apk under FileUtil's download path. In the second test, the installed
 * versionCode is raised to 2 and an explicit doUpdate(true) shows only the toast 已是最新版本.
 */
package com.ralrito.flbd.utils;

import static com.ralrito.flbd.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.moudle.login.ActLogin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** ActLogin asks for the newest version; a newer one is offered and 更新 downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionHandlerTest {

    @Test
    public void loginOffersNewerVersionAndDownloadsIt() throws Exception {
        Screens.backend();
        Screens.start(ActLogin.class);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog text is passed as the failure message, so a mismatch shows what was offered.
        assertTrue(text(offer.getView()), text(offer.getView()).contains("新版本 1.1 已发布"));
        File apk = new File(FileUtil.getSDDownloadPath() + "flbd_1.1.apk");
        // Deleting any file left by an earlier run means the bytes read below come from this
        // download.
        apk.delete();

        offer.getActionButton(DialogAction.POSITIVE).performClick();
        // The toast naming the path is waited for before the file is read, so the read follows a
        // finished download.
        Screens.waitUntil(() -> ("已下载到 " + apk.getPath()).equals(Screens.toast()));
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // The served file is exactly 4096 bytes and begins with versionCode=2 and versionName=1.1.
        assertEquals(4096, bytes.length);
        assertTrue(new String(bytes, StandardCharsets.UTF_8).startsWith("versionCode=2\nversionName=1.1\n"));
    }

    @Test
    public void installedNewestIsToldOnlyWhenAsked() throws Exception {
        Screens.backend();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo("com.ralrito.flbd", 0);
        // Version code 2 matches the code the offer carries, so the server has nothing newer than
        // the installed app.
        info.versionCode = 2;
        shadowOf(pm).installPackage(info);
        new UpdateVersionHandler(Robolectric.setupActivity(Activity.class)).doUpdate(true);
        Screens.waitUntil(() -> "已是最新版本".equals(Screens.toast()));
        // A null latest dialog shows that no offer was made; only the toast reported the result.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
