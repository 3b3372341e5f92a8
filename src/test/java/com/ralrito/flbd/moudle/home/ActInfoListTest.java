/*
 * Tests the law list screen against the BackendServer's seed data after a sign-in.
 * marketEntities() opens the list for category 600201 and waits for its first page. The tests then
 * scroll to the load-more footer to page, break the backend with Screens.outage to see failed
 * pages kept and retried, and search within the category chosen by tab. Rows are read through the
 * activity's adapterInfoList and recyclerView fields, and BRVAH's load-more status tells a
 * finished list from one with more to fetch.
 */
package com.ralrito.flbd.moudle.home;

import static com.ralrito.flbd.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.entity.LawEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActInfoListTest {

    @Before
    public void setUp() {
        Screens.backend();
        Screens.signIn("13800000000");
    }

    private static String titles(ActInfoList act) {
        // Produces one string such as [A, B] so that whole result lists can be compared exactly.
        return act.adapterInfoList.getData().stream().map(LawEntity::getTitle).toList().toString();
    }

    /** The 市场主体 list (600201, 29 laws) with its first page of 20. */
    private static ActInfoList marketEntities() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActInfoList.class)
                .putExtra("titile", "市场主体").putExtra("id", "600201");
        ActInfoList act = Screens.start(intent, ActInfoList.class);
        // The wait is for a full page of 20; a shorter first page would time out after ten
        // seconds.
        Screens.waitUntil(() -> act.adapterInfoList.getData().size() == 20);
        return act;
    }

    /** 20 laws a page; scrolling to the end loads the last 9 and ends; a row opens its detail. */
    @Test
    public void lawListPagesAndOpensDetail() {
        ActInfoList act = marketEntities();
        AdapterInfoList adapter = act.adapterInfoList;
        assertEquals("中华人民共和国公司法", adapter.getItem(0).getTitle());
        // Complete means a full page arrived and more may follow; End at 720 means the last page
        // came short, 9 rows instead of 20.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        row(act.recyclerView, 20); // the load-more footer: BRVAH asks for the next page
        // 29 = 20 from the first page + 9 from the second.
        Screens.waitUntil(() -> adapter.getData().size() == 29);
        assertEquals("中华人民共和国税收征收管理法", adapter.getItem(28).getTitle());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Index 22 is the 23rd law and maps to id 60020123, so this list's ids run from 60020101.
        row(act.recyclerView, 22).performClick();
        ActInfoDetail detail = Screens.next(act, ActInfoDetail.class);
        assertEquals("60020123", ((LawEntity) detail.getIntent().getSerializableExtra("item")).getId());
    }

    /** A later page that fails to arrive or is refused keeps the rows; the footer asks again. */
    @Test
    public void failedLaterPageKeepsRowsAndIsAskedAgain() {
        ActInfoList act = marketEntities();
        AdapterInfoList adapter = act.adapterInfoList;

        // With nothing on the port, the next-page request fails to connect and the footer switches
        // to Fail.
        Screens.outage(null);
        row(act.recyclerView, 20);
        Screens.waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // Now every call gets a JSON error answer; clicking the Fail footer asks again, and the
        // refusal only shows its msg as a toast.
        HttpServer refusing = Screens.outage("{\"error\":\"e2\",\"msg\":\"系统繁忙\"}");
        row(act.recyclerView, 20).performClick();
        Screens.waitUntil(() -> "系统繁忙".equals(Screens.toast()));
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());
        // The first page's 20 rows survive both failures.
        assertEquals(20, adapter.getData().size());

        // Stopping the refusing server frees port 18080 so that the BackendServer can take it
        // back.
        refusing.stop(0);
        Screens.backend();
        row(act.recyclerView, 20).performClick();
        Screens.waitUntil(() -> adapter.getData().size() == 29);
        // Index 26 is the 27th law, which comes from the retried second page.
        assertEquals("中华人民共和国会计法", adapter.getItem(26).getTitle());
    }

    /** One tab per menu; the search text filters titles of the selected tab's category. */
    @Test
    public void searchFiltersSelectedCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActInfoList.class).putExtra("type", 1);
        ActInfoList act = Screens.start(intent, ActInfoList.class);
        TabLayout tabs = act.findViewById(R.id.tablayout);
        // With type 1 and no id, the screen shows one tab per menu loaded at sign-in, and the seed
        // has 19 menus.
        assertEquals(19, tabs.getTabCount());
        assertEquals("食品安全", tabs.getTabAt(2).getText().toString());

        EditText text = act.findViewById(R.id.et_search);
        text.setText("实施条例"); // 600201 and 600203 each have one such law
        act.findViewById(R.id.tv_search).performClick(); // the first tab shows as selected
        Screens.waitUntil(() -> act.adapterInfoList.getData().size() > 0);
        // Only 600201's match appears, so the search is limited to the selected first tab's
        // category.
        assertEquals("[中华人民共和国外商投资法实施条例]", titles(act));

        tabs.getTabAt(2).select();
        // Idling lets the tab selection's listeners run before the next search reads the selected
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(R.id.tv_search).performClick();
        // The wait is on content, not size, because the previous single-row result would already
        // satisfy a size check.
        Screens.waitUntil(() -> act.adapterInfoList.getItem(0).getTitle().contains("食品"));
        assertEquals("[中华人民共和国食品安全法实施条例]", titles(act));

        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        text.setText("法"); // 20 of 600201's 29 laws: a full page, then load-more
        act.findViewById(R.id.tv_search).performClick();
        Screens.waitUntil(() -> act.adapterInfoList.getData().size() == 20);
        row(act.recyclerView, 20);
        // The footer's request for a second page finds no further matches, so the status becomes
        // End and the count stays at 20.
        Screens.waitUntil(() -> act.adapterInfoList.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(20, act.adapterInfoList.getData().stream().filter(law -> law.getTitle().contains("法")).count());
        assertEquals(20, act.adapterInfoList.getData().size());
    }
}
