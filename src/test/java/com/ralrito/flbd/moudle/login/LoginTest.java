/*
 * Walks the sign-up, sign-in and password-recovery screens reached from ActLogin, after clearing
 * SPUtils storage and calling Screens.backend. Screens are built with Screens.start or followed
 * with Screens.next and driven through shared helpers. fill types a phone and password and
 * submits; confirm presses the latest alert dialog's positive button; enter types a code into the
 * vcode widget. register chains codeScreen and enter so a test can begin with an existing account.
 * Feedback is read from the latest toast or from the snackbar text view in the window.
 */
package com.ralrito.flbd.moudle.login;

import static com.ralrito.flbd.Screens.tap;
import static com.ralrito.flbd.Screens.toast;
import static com.ralrito.flbd.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.moudle.mine.ActYSSM;
import com.ralrito.flbd.moudle.mine.ActYhxy;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** From ActLogin: agreement pages, register, log in, recover password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The phone and password most tests register. PW has six characters and contains letters, so
     * it passes every password rule checked in registFormRefusesBadPhoneAndPasswords.
     */
    private static final String PHONE = "13912345678";
    private static final String PW = "abc123";

    @Before
    public void setUp() {
        // Clearing preferences before each test drops any remembered name, password or flags
        // stored by an earlier test.
        SPUtils.getInstance().clear();
        Screens.backend();
    }

    /** The two phrases of tv_zcfg open the bundled agreement and privacy pages. */
    @Test
    public void agreementLinksOpenBundledPages() {
        ActLogin login = Screens.start(ActLogin.class);
        // The span's onClick is called directly with tvZCFG as the view, instead of simulating a
        // touch on the text.
        link(login, "用户协议").onClick(login.tvZCFG);
        assertEquals("file:///android_asset/yhxy.html", loaded(Screens.next(login, ActYhxy.class)));
        link(login, "隐私政策").onClick(login.tvZCFG);
        assertEquals("file:///android_asset/yinsi.html", loaded(Screens.next(login, ActYSSM.class)));
    }

    /** Code sent to the phone, resent after the countdown, a wrong code refused, the right one adds the user. */
    @Test
    public void registerChecksCodeThenAddsUser() {
        ActRegist2 codes = codeScreen(PHONE, PW);
        // The shown number masks the middle four digits: 13912345678 becomes 139****5678.
        assertEquals("短信已经发送至 +86139****5678", text(codes, R.id.tv_show_phone));
        // Advancing the main looper 120 seconds runs out the countdown started when the screen
        // opened, so getCode can be tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // Clearing codeSTR lets the wait below detect the newly sent code rather than the first
        // one.
        codes.codeSTR = "";
        tap(codes.getCode);
        assertFalse(codes.getCode.isEnabled());
        assertEquals("119s", text(codes, R.id.tv_num)); // the timer ticks once on start, as on opening
        waitUntil(() -> !codes.codeSTR.isEmpty());
        // Picks a code sure to differ from the sent one: 1111 when the code is 0000, otherwise
        // 0000.
        enter(codes, codes.codeSTR.equals("0000") ? "1111" : "0000");
        assertEquals("验证码不正确", snack(codes));
        assertFalse(codes.isFinishing());
        // With the right code the 注册成功 toast appears and the screen finishes.
        enter(codes, codes.codeSTR);
        waitUntil(() -> "注册成功".equals(toast()));
        assertTrue(codes.isFinishing());
    }

    /** Register rules: a bad mobile, password under 6, over 18 or all digits never reach the confirm dialog. */
    @Test
    public void registFormRefusesBadPhoneAndPasswords() {
        ActRegist regist = Screens.start(ActRegist.class);
        // Each case is phone, password and expected message: a 10-digit phone, then passwords of 5
        // characters, 19 characters and all digits.
        String[][] cases = {{"1391234567", PW, "请输入有效的手机号"}, {PHONE, "abc12", "密码不能小于6位"},
                {PHONE, "abcdefghij123456789", "密码不能大于18位"}, {PHONE, "12345678", "密码不能为纯数字组合"}};
        for (String[] c : cases) {
            fill(regist, c[0], c[1]);
            // The message may come as a toast or a snackbar, so both are joined and searched. A
            // missing snackbar shows up as "null" in the joined string.
            String shown = toast() + "|" + snack(regist);
            assertTrue(shown, shown.contains(c[2]));
            // No alert dialog means the form never reached the confirm step that codeScreen passes
            // through confirm().
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    /** Agreement, phone, server password check; success remembers the login and opens MainActivity. */
    @Test
    public void logInChecksThenRemembersAndOpensMain() {
        register(PHONE, PW);
        ActLogin login = Screens.start(ActLogin.class);
        // The login screen must load 19 menus and 7 links into App, the counts the other test
        // classes rely on.
        waitUntil(() -> App.getInstance().getMenus().size() == 19 && App.getInstance().getUrls().size() == 7);
        assertEquals("市场主体", App.getInstance().getMenus().get(0).getDictValue());
        // cb is the remember box, as the preference checks below show; cbZCFG, the agreement box,
        // stays unchecked to get the agreement toast first.
        login.cb.setChecked(true);
        fill(login, PHONE, PW);
        assertEquals("请先同意用户协议和隐私政策", toast());
        login.cbZCFG.setChecked(true);
        fill(login, "2391234567", PW);
        assertEquals("请输入有效的手机号", snack(login));
        // A registered phone with a wrong password. waitUntil is needed because the 密码错误 reply
        // comes after the tap.
        fill(login, PHONE, "abc124");
        waitUntil(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        fill(login, PHONE, PW);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Screens.next(login, MainActivity.class);
        // Success stores the account in App and, because cb is checked, stores isSave, name and pw
        // in preferences.
        assertEquals(PHONE, App.getInstance().getAccount());
        SPUtils sp = SPUtils.getInstance();
        assertEquals(List.of(true, PHONE, PW), List.of(sp.getBoolean("isSave"), sp.getString("name"), sp.getString("pw")));
        // A fresh login screen fills et_phone from the remembered name.
        assertEquals(PHONE, Screens.start(ActLogin.class).etPhone.getText().toString());

        ActLogin forget = Screens.start(ActLogin.class); // not remembered: the password is not kept
        forget.cb.setChecked(false);
        forget.cbZCFG.setChecked(true);
        fill(forget, PHONE, PW);
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        // With cb unchecked, isSave becomes false and pw is stored as an empty string.
        assertEquals(List.of(false, ""), List.of(sp.getBoolean("isSave"), sp.getString("pw")));
    }

    /** tv_zhmm -> ActFindPw -> code -> updateUserPassword; then only the new password logs in,
     * also when another account is signed in. */
    @Test
    public void recoverPasswordThenOnlyNewOneLogsIn() {
        // Two accounts exist and the second is set as App's account, so the recovery must change
        // PHONE's password whoever is signed in.
        register(PHONE, PW);
        register("13600002222", PW);
        App.getInstance().setAccount("13600002222");
        // 18 characters, the longest password the 密码不能大于18位 rule accepts.
        String newPw = "abcdefghi123456789";
        ActLogin login = Screens.start(ActLogin.class);
        tap(login.findViewById(R.id.tv_zhmm));
        ActFindPw find = Screens.next(login, ActFindPw.class);
        fill(find, PHONE, newPw);
        // Presses the positive button of the dialog ActFindPw shows once the form passes its
        // checks; ActFindPw2 is read only after that.
        confirm();
        ActFindPw2 codes = Screens.next(find, ActFindPw2.class);
        waitUntil(() -> !codes.codeSTR.isEmpty());
        enter(codes, codes.codeSTR);
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(codes.isFinishing());

        ActLogin again = Screens.start(ActLogin.class);
        again.cbZCFG.setChecked(true);
        // The old password must now be refused, and then the new one must open MainActivity.
        fill(again, PHONE, PW);
        waitUntil(() -> "密码错误".equals(toast()));
        fill(again, PHONE, newPw);
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Screens.next(again, MainActivity.class);
    }

    /** The back arrow (iv_back2) of each form screen closes it. */
    @Test
    public void backArrowClosesFormScreens() {
        // Each screen is started on its own, outside the normal flow, so only its iv_back2 arrow
        // is exercised.
        for (Class<? extends Activity> cls : List.of(ActRegist.class, ActRegist2.class, ActFindPw.class, ActFindPw2.class)) {
            Activity screen = Screens.start(cls);
            tap(screen.findViewById(R.id.iv_back2));
            assertTrue(cls.getSimpleName(), screen.isFinishing());
        }
    }

    /**
     * Goes from ActLogin through tv_sjzc to ActRegist, submits and confirms, and expects ActRegist
     * to finish and ActRegist2 to follow. Returns once ActRegist2 holds a sent code in codeSTR.
     */
    private static ActRegist2 codeScreen(String phone, String pw) {
        ActLogin login = Screens.start(ActLogin.class);
        tap(login.findViewById(R.id.tv_sjzc));
        ActRegist regist = Screens.next(login, ActRegist.class);
        fill(regist, phone, pw);
        confirm();
        assertTrue(regist.isFinishing());
        ActRegist2 codes = Screens.next(regist, ActRegist2.class);
        waitUntil(() -> !codes.codeSTR.isEmpty());
        return codes;
    }

    /**
     * Completes registration with the code the screen holds and waits for the 注册成功 toast before
     * returning.
     */
    private static void register(String phone, String pw) {
        ActRegist2 codes = codeScreen(phone, pw);
        enter(codes, codes.codeSTR);
        waitUntil(() -> "注册成功".equals(toast()));
    }

    /** Types phone and password into the screen's et_phone / et_pw and taps btn_submit. */
    private static void fill(Activity screen, String phone, String pw) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pw)).setText(pw);
        tap(screen.findViewById(R.id.btn_submit));
    }

    /**
     * vcode is a ViewGroup whose first child is the EditText that takes the whole code.
     */
    private static void enter(Activity screen, String code) {
        ((EditText) ((ViewGroup) screen.findViewById(R.id.vcode)).getChildAt(0)).setText(code);
        tap(screen.findViewById(R.id.btn_submit));
    }

    private static void confirm() {
        // Throws NullPointerException if no alert dialog has been shown yet.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the window holds no snackbar.
     */
    private static String snack(Activity screen) {
        TextView snack = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return snack == null ? null : snack.getText().toString();
    }

    /**
     * Returns the first ClickableSpan over the phrase in tvZCFG's text. indexOf gives -1 for a
     * phrase that is not there, so the phrase must appear in the text.
     */
    private static ClickableSpan link(ActLogin login, String phrase) {
        Spanned text = (Spanned) login.tvZCFG.getText();
        int at = text.toString().indexOf(phrase);
        return text.getSpans(at, at + phrase.length(), ClickableSpan.class)[0];
    }

    /**
     * Reads the URL the page's WebView last loaded, through its Robolectric shadow.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
