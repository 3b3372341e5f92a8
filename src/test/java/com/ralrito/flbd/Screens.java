package com.ralrito.flbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.moudle.login.ActLogin;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shared steps for the screen tests: the backend stand-in, waiting for callbacks, reading toasts. */
public final class Screens {
    private Screens() {
    }

    /** The backend stand-in on the port the manifest's BASE_URL names, with its seed state. */
    public static BackendServer backend() {
        BackendServer server = BackendServer.start(18080);
        server.reset();
        return server;
    }

    /**
     * Takes the stand-in off its port, so calls fail to connect; with an answer, a plain server
     * there gives every call that answer until it is stopped. backend() brings the seed back.
     */
    public static HttpServer outage(String answer) {
        BackendServer.start(18080).stop();
        if (answer == null) {
            return null;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            server.createContext("/", ex -> {
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * What ActLogin does for a user before the main screen: it loads the menus and links into App;
     * the account is then the one that logs in.
     */
    public static void signIn(String account) {
        start(ActLogin.class);
        waitUntil(() -> !App.getInstance().getMenus().isEmpty() && !App.getInstance().getUrls().isEmpty());
        App.getInstance().setAccount(account);
    }

    /** Selects a tab of the main screen and returns its fragment. */
    public static Fragment tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls), cls);
    }

    public static <T extends Activity> T start(Intent intent, Class<T> cls) {
        // ButterKnife drops clicks until a runnable it posts re-enables them; a test that ended in
        // between would leave them off for the rest of the run.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, itself started. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return start(intent, cls);
    }

    /** A tap, then the frame after it (Butter Knife drops a click that comes before that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of a list, scrolled into view. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Text of the latest toast; blankj's ToastUtils shows it in a custom view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : text(toast.getView());
    }

    /** All text in a view tree, joined by newlines. */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    String child = text(group.getChildAt(i));
                    if (!child.isEmpty()) {
                        sb.append(sb.length() > 0 ? "\n" : "").append(child);
                    }
                }
            }
        }
        return sb.toString();
    }
}
