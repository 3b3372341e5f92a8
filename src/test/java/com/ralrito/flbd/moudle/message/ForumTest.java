/*
 * Exercises the forum tab (tab 2) and the square tab (tab 3) of a signed-in MainActivity. setUp
 * keeps the ActivityController so tests can pause and resume the activity and see the lists load
 * again. The forum tab pairs a module list with the posts of the chosen module. The square shows
 * one page per module behind a TabLayout, reached through page. New posts are written through
 * ActSendMsg to fill the lists for the paging checks.
 */
package com.ralrito.flbd.moudle.message;

import static com.ralrito.flbd.Screens.row;
import static com.ralrito.flbd.Screens.tap;
import static com.ralrito.flbd.Screens.text;
import static com.ralrito.flbd.Screens.toast;
import static com.ralrito.flbd.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Held so a test can pause and resume MainActivity.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void signedIn() {
        Screens.backend();
        Screens.signIn("13800000000");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Page i of the square (DT_Fragment), selected. */
    static View page(Fragment square, int i) {
        ((TabLayout) square.getView().findViewById(R.id.tablayout_dt)).getTabAt(i).select();
        // Idling lets the ViewPager create and attach the selected page before its fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the page by the tag FragmentPagerAdapter gives its fragments, "android:switcher:"
        // + pager id + ":" + position, so this needs R.id.viewpager to be the pager's id.
        return square.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
    }

    /** Modules left, the chosen module's posts right; another module shows its posts. */
    @Test
    public void leftMenuShowsPostsOfChosenModule() {
        View lt = Screens.tab(main, 2).getView();
        RecyclerView menu = lt.findViewById(R.id.recylerview1);
        RecyclerView posts = lt.findViewById(R.id.recylerview2);
        // 19 modules, one row per menu, the first being 市场主体.
        assertEquals(19, menu.getAdapter().getItemCount());
        assertEquals("市场主体", text(row(menu, 0)));
        // The first module starts selected, and its posts load without a click.
        assertTrue(row(menu, 0).isSelected());
        waitUntil(() -> text(posts).contains("公司注销要走哪些程序？"));
        assertTrue(text(posts).contains("个体户能不能直接网上办营业执照？"));

        // Choosing module 1 replaces the posts with its own and moves the selection to its row.
        row(menu, 1).performClick();
        waitUntil(() -> text(posts).contains("竞争对手冒用我们的店名怎么办？"));
        assertFalse(text(posts).contains("公司注销"));
        assertTrue(row(menu, 1).isSelected());
        assertFalse(row(menu, 0).isSelected());

        // Opening the first post of module 1 must show its detail.
        row(posts, 0).performClick();
        ActMsgDetail detail = Screens.next(main, ActMsgDetail.class);
        assertTrue(text(detail.recyclerView).contains("平台要求“二选一”合法吗？"));
        tap(lt.findViewById(R.id.iv_fb));
        Screens.next(main, ActSendMsg.class);
    }

    /** Paging: 20 a page, the next on scrolling down; back on the tab it starts at page 0 again. */
    @Test
    public void forumPagesAndResumeShowsNoPostTwice() {
        View lt = Screens.tab(main, 2).getView();
        // Twenty new posts join the two seeded ones in module 0, making 22: one full page of 20
        // plus 2.
        for (int i = 1; i <= 20; i++) {
            tap(lt.findViewById(R.id.iv_fb));
            ActSendMsg send = Screens.next(main, ActSendMsg.class);
            send.etTitle.setText("帖" + i);
            send.etContent.setText("内容");
            tap(send.findViewById(R.id.btn_sub));
            waitUntil(send::isFinishing);
        }
        // Pause and resume make the list load again, so the new posts show.
        controller.pause().resume();
        RecyclerView posts = lt.findViewById(R.id.recylerview2);
        var adapter = (DT_Guangchang_adapter) posts.getAdapter();
        waitUntil(() -> adapter.getData().size() == 20);
        // Newest first, so 帖20 heads the list.
        assertEquals("帖20", adapter.getData().get(0).getForumName());
        // Scrolling to the last row loads the next page, which adds the remaining 2 posts, with
        // the oldest seeded post last at index 21.
        posts.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() == 22);
        assertEquals("个体户能不能直接网上办营业执照？", adapter.getData().get(21).getForumName());
        posts.scrollToPosition(0);
        // After another resume the list holds 20 again, not 42, so reloading starts over at page 0
        // instead of appending.
        controller.pause().resume();
        waitUntil(() -> adapter.getData().size() == 20);
    }

    /** A tab per module with its posts; the popup, the row toasts, iv_fb. */
    @Test
    public void squareTabsPostsPopupAndToasts() {
        Fragment square = Screens.tab(main, 3);
        TabLayout tabs = square.getView().findViewById(R.id.tablayout_dt);
        // One tab per module, 19 in all, the last being 知识产权.
        assertEquals(19, tabs.getTabCount());
        assertEquals("知识产权", tabs.getTabAt(18).getText().toString());
        // Page 2 must show only its own module's posts.
        View page = page(square, 2);
        RecyclerView posts = page.findViewById(R.id.recylerview);
        waitUntil(() -> text(posts).contains("小餐馆需要办食品经营许可证吗？"));
        assertFalse(text(posts).contains("公司注销"));

        // tv_down opens a popup; tapping tv_gz in it shows a toast and closes the popup.
        tap(row(posts, 0).findViewById(R.id.tv_down));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(pop.getContentView().findViewById(R.id.tv_gz));
        assertEquals("关注", toast());
        assertFalse(pop.isShowing());
        // Each remaining row action answers with a toast carrying its label.
        tap(row(posts, 0).findViewById(R.id.tv_share));
        assertEquals("分享", toast());
        tap(row(posts, 0).findViewById(R.id.tv_comment));
        assertEquals("评论", toast());
        tap(row(posts, 0).findViewById(R.id.tv_zan));
        assertEquals("赞", toast());
        tap(page.findViewById(R.id.iv_fb));
        Screens.next(main, ActSendMsg.class);
    }
}
