/*
 * Covers ActWelcome starting from cleared preferences. With isRead unset it must show a consent
 * MaterialDialog. Agreeing stores isRead and opens ActLogin; declining finishes without starting
 * anything. With isRead already true no dialog appears, and ActLogin opens after the countdown, at
 * once through tv_skip, or not at all once the activity is destroyed.
 */
package com.ralrito.flbd.moudle.login;

import static com.ralrito.flbd.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Before
    public void firstRun() {
        // Clears isRead, so each test runs as a first run unless it sets the flag itself.
        SPUtils.getInstance().clear();
    }

    /** The manifest's launcher: first run asks for consent; 同意 stores it and opens ActLogin. */
    @Test
    public void launcherShowsConsentThenAgreeOpensLogin() {
        // ActWelcome is built with the intent the package manager returns for launching the app's
        // package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralrito.flbd");
        ActWelcome welcome = Robolectric.buildActivity(ActWelcome.class, launch).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Screens.text on the dialog's view gathers the dialog's text for the check.
        assertTrue(text(dialog.getView()).contains("《用户协议》与《隐私政策》"));

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The stored isRead flag is the same one the later-run tests set by hand to skip the
        // dialog.
        assertTrue(SPUtils.getInstance().getBoolean("isRead"));
        assertTrue(welcome.isFinishing());
        Screens.next(welcome, ActLogin.class);
    }

    @Test
    public void declineClosesTheApp() {
        ActWelcome welcome = Screens.start(ActWelcome.class);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(welcome.isFinishing());
        // Declining finishes the screen without starting any other activity.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    /** Later runs: no dialog; the countdown opens ActLogin, or 跳过 does at once. */
    @Test
    public void laterRunsCountDownOrSkip() {
        SPUtils.getInstance().put("isRead", true);
        ActWelcome counting = Screens.start(ActWelcome.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Idling 2100 ms lets the countdown run out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(counting.isFinishing());
        Screens.next(counting, ActLogin.class);

        ActWelcome skipping = Screens.start(ActWelcome.class);
        TextView skip = skipping.findViewById(R.id.tv_skip);
        // Before any idling, the skip label shows 2.
        assertEquals("跳过 2", skip.getText().toString());
        skip.performClick();
        assertTrue(skipping.isFinishing());
        Screens.next(skipping, ActLogin.class);
    }

    /** Back during the countdown closes the app; ActLogin does not open afterwards. */
    @Test
    public void backDuringCountdownOpensNothing() {
        SPUtils.getInstance().put("isRead", true);
        // The activity is paused, stopped and destroyed before the looper idles, so its pending
        // countdown must not start ActLogin.
        ActWelcome left = Robolectric.buildActivity(ActWelcome.class).setup().pause().stop().destroy().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(null, shadowOf(left).getNextStartedActivity());
    }
}
