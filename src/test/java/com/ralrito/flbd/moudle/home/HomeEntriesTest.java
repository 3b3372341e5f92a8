/*
 * Drives the home screens of a signed-in MainActivity under Robolectric and checks where each
 * entry point leads. Each test takes a tab's view from Screens.tab and clicks a tile, list row or
 * search field. It then reads the Intent the activity tried to start and compares its target class
 * and extras with the menus and links App holds. Some of those intents are launched with
 * Screens.start or followed with Screens.next to check the opened screen's title, list or loaded
 * URL.
 */
package com.ralrito.flbd.moudle.home;

import static com.ralrito.flbd.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.flbd.App;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.moudle.link.ActWebview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    /**
     * The activity started in setUp; clicked reads started intents from this instance, so every
     * click in a test must come from views of this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The Screens.backend and signIn calls run before MainActivity is started, so the activity
        // starts already signed in.
        Screens.backend();
        Screens.signIn("13800000000");
        main = Screens.start(MainActivity.class);
    }

    /**
     * Returns the next Intent Robolectric recorded as started from main after the click, or null
     * if nothing was started.
     */
    private Intent clicked(View view) {
        // Idling the main looper before the click lets queued main-thread work settle the view.
        // Idling after it lets handlers posted by the click run before the Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Every tile opens the law list of the server category it names; ll_search opens the search. */
    @Test
    public void homeTilesOpenTheirCategory() {
        View home = Screens.tab(main, 0).getView();
        // One check per menu App holds. Each tile is found by a tag equal to the menu id, so a
        // tile without that tag makes findViewWithTag return null and the click throws
        // NullPointerException.
        for (DictInfo menu : App.getInstance().getMenus()) {
            Intent intent = clicked(home.findViewWithTag(menu.getId()));
            assertEquals(ActInfoList.class.getName(), intent.getComponent().getClassName());
            // The title extra is read under the key "titile", exactly as spelled.
            assertEquals(menu.getDictValue(), intent.getStringExtra("titile"));
            assertEquals(menu.getId(), intent.getStringExtra("id"));
        }
        // The tile tagged 600202 is launched for real. waitUntil polls until the adapter holds 3
        // items because the list fills after the screen starts.
        ActInfoList list = Screens.start(clicked(home.findViewWithTag("600202")), ActInfoList.class);
        Screens.waitUntil(() -> list.adapterInfoList.getData().size() == 3);
        assertEquals("公平竞争", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中华人民共和国反垄断法", list.adapterInfoList.getItem(0).getTitle());

        // The search entry must carry the extra "type" as 1; the default of 0 makes the check fail
        // when the extra is absent.
        assertEquals(1, clicked(home.findViewById(R.id.ll_search)).getIntExtra("type", 0));
    }

    /** rl_cylj lists App's links; a row opens its URL titled with its name. */
    @Test
    public void linkListOpensWebview() {
        View home = Screens.tab(main, 0).getView();
        // rl_cylj must start ActWebList, which is then launched from the recorded Intent.
        ActWebList list = Screens.start(clicked(home.findViewById(R.id.rl_cylj)), ActWebList.class);
        RecyclerView rows = list.findViewById(R.id.recylerview);
        // 7 rows, the same count LoginTest waits for in App's urls.
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row 4's text is its name and subtitle joined by a newline, as Screens.text returns it.
        assertEquals("中国裁判文书网\n裁判文书公开", Screens.text(row(rows, 4)));
        row(rows, 4).performClick();
        ActWebview web = Screens.next(list, ActWebview.class);
        assertEquals("中国裁判文书网", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The loaded URL must equal getIpInfo of entry 4 in App's urls, so a row's position maps
        // directly to that list's index.
        assertEquals(App.getInstance().getUrls().get(4).getIpInfo(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The server's menus and links grids, and the search box. */
    @Test
    public void categoryHomeGridsOpenMenuAndLink() {
        // Tab 1 holds two grids filled from the menus and links.
        View first = Screens.tab(main, 1).getView();
        RecyclerView menus = first.findViewById(R.id.recylerview_dict);
        assertEquals(19, menus.getAdapter().getItemCount());
        // The click goes to tv_name inside row 2, not to the row itself, and must open ActInfoList
        // for id 600203.
        Intent intent = clicked(row(menus, 2).findViewById(R.id.tv_name));
        assertEquals(ActInfoList.class.getName(), intent.getComponent().getClassName());
        assertEquals("食品安全", intent.getStringExtra("titile"));
        assertEquals("600203", intent.getStringExtra("id"));

        RecyclerView links = first.findViewById(R.id.recylerview_cylj);
        assertEquals(7, links.getAdapter().getItemCount());
        // The link grid's activity is read back from main with Screens.next, so the click starts
        // ActWebview through the main activity.
        row(links, 1).findViewById(R.id.tv_name).performClick();
        ActWebview web = Screens.next(main, ActWebview.class);
        assertEquals("中国政府网", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // The search field on this tab must also start its screen with type 1.
        assertEquals(1, clicked(first.findViewById(R.id.et_search)).getIntExtra("type", 0));
    }
}
