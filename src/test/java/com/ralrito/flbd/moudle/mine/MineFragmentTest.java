/*
 * Robolectric tests that drive the Mine tab and the screens it opens through the UI, against the
 * BackendServer that Screens.backend() returns before each test, signed in as ME. The favourite
 * and post helpers create server data the way a user would, on the law detail and send screens,
 * before or after the screen under test loads. The tests then check the counts, where each row
 * navigates, paging of favourites across a failed page, and the post and reply lists, including
 * after recreation. Server replies arrive asynchronously, so most checks poll with waitUntil
 * instead of asserting at once.
 */
package com.ralrito.flbd.moudle.mine;

import static com.ralrito.flbd.Screens.text;
import static com.ralrito.flbd.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.entity.LawEntity;
import com.ralrito.flbd.moudle.home.ActInfoDetail;
import com.ralrito.flbd.moudle.login.ActFindPw;
import com.ralrito.flbd.moudle.message.ActAddComment;
import com.ralrito.flbd.moudle.message.ActMsgDetail;
import com.ralrito.flbd.moudle.message.ActSendMsg;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The account used for sign-in; the Mine tab shows it in tv_name.
     */
    private static final String ME = "13800000000";
    private BackendServer server;

    @Before
    public void signIn() {
        // Kept in a field because leavingBeforeCountsArriveDoesNotCrash locks on it, and the
        // paging test replaces it.
        server = Screens.backend();
        Screens.signIn(ME);
    }

    /** Account name; favourite and post counts from the server, fetched again on resume. */
    @Test
    public void showsAccountAndCountsAgainOnResume() {
        // Every test reaches Mine at tab index 5 of MainActivity.
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = Screens.tab(main.get(), 5).getView();
        assertEquals(ME, text(mine.findViewById(R.id.tv_name)));
        // The favourite and the post are made after the tab has already loaded its counts, so the
        // expected "1" values can only appear if the counts are fetched again.
        favourite("60020101");
        post("我的帖子");
        // Pausing and resuming runs the fragment's resume path again, which re-requests both
        // counts.
        main.pause().resume();
        waitUntil(() -> text(mine.findViewById(R.id.tv_num_sc)).equals("1")
                && text(mine.findViewById(R.id.tv_num_tz)).equals("1"));
    }

    /** The Mine tab left before its counts arrive; the late replies do not crash the app. */
    @Test
    public void leavingBeforeCountsArriveDoesNotCrash() {
        favourite("60020101");
        post("我的帖子");
        MainActivity main = Screens.start(MainActivity.class);
        View mine;
        // Opening Mine and switching away to tab 0 both happen while the lock is held, so the tab
        // is left with both count requests still unanswered.
        synchronized (server) { // the stand-in answers only once this is released
            mine = Screens.tab(main, 5).getView();
            Screens.tab(main, 0);
        }
        // The view captured inside the block is read after the tab was left; reaching "1" shows
        // the late replies were applied without an exception.
        waitUntil(() -> text(mine.findViewById(R.id.tv_num_sc)).equals("1")
                && text(mine.findViewById(R.id.tv_num_tz)).equals("1"));
    }

    /** Mine's rows: each row opens its screen; 我的下载 and 个人信息 are titled screens. */
    @Test
    public void eachRowOpensItsScreen() {
        View mine = Screens.tab(Screens.start(MainActivity.class), 5).getView();
        // This array and screens below are parallel: clicking rows[i] must start screens[i], so a
        // new row needs its class at the same index.
        int[] rows = {R.id.ll_xgmm, R.id.ll_yjfk, R.id.ll_xtxx, R.id.ll_mycollection, R.id.ll_mydownload,
                R.id.ll_mymsg, R.id.ll_userinfo, R.id.ll_yszc, R.id.ll_yhxy};
        Class<?>[] screens = {ActFindPw.class, ActFeedBack.class, ActSystemMsg.class, ActMyCollection.class,
                ActMyDownload.class, ActMyMsg.class, ActUserInfo.class, ActYSSM.class, ActYhxy.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            // Click handlers post to the main looper; idling runs them before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started; a click that starts nothing yields null and fails the
            // assertion against the expected name.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent == null ? null : intent.getComponent().getClassName());
        }
        assertEquals("我的下载", text(Screens.start(ActMyDownload.class).findViewById(R.id.tv_title)));
        assertEquals("个人信息", text(Screens.start(ActUserInfo.class).findViewById(R.id.tv_title)));
    }

    /** My favourites, newest first, 20 a page with the rest on scrolling; a row opens its law. */
    @Test
    public void myFavouritesArePagedAndOpenTheLaw() {
        // Makes 21 favourites, 60020101 to 60020121 (%02d pads 1 to "01"): one full page of 20
        // plus one row for the second page.
        for (int i = 1; i <= 21; i++) {
            favourite(String.format("600201%02d", i));
        }
        ActMyCollection act = Screens.start(ActMyCollection.class);
        waitUntil(() -> act.adapterCollection.getData().size() == 20);
        RecyclerView list = act.findViewById(R.id.recylerview);
        Screens.outage(null); // the next page fails to arrive; the footer asks for it again
        // Position 20 lies past the 20 rows, at the load-more footer, so scrolling there requests
        // the second page, which the outage makes fail.
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the layout pass bind the footer
        waitUntil(() -> act.adapterCollection.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server = Screens.backend(); // back with its seed: the favourites are added again
        // Re-added in the same order, so 60020121 is newest and 60020101 is oldest and lands last,
        // at index 20.
        for (int i = 1; i <= 21; i++) {
            favourite(String.format("600201%02d", i));
        }
        // Position 20 is still the footer in its Fail state; clicking it retries the second page,
        // which now holds the one remaining row.
        Screens.row(list, 20).performClick();
        waitUntil(() -> act.adapterCollection.getData().size() == 21);
        // 21 distinct law ids show that the retry appended only the missing row and did not repeat
        // first-page rows.
        assertEquals(21, act.adapterCollection.getData().stream().map(f -> f.getLawId()).distinct().count());
        assertEquals("60020101", act.adapterCollection.getItem(20).getLawId());

        // After the retry, position 20 is the favourite row for 60020101, no longer the footer.
        View row = list.findViewHolderForAdapterPosition(20).itemView;
        row.performClick();
        ActInfoDetail detail = Screens.next(act, ActInfoDetail.class);
        // The name is read from the clicked row, and the detail screen passes only once its own
        // tv_name shows the same law.
        String title = text(row.findViewById(R.id.tv_name));
        waitUntil(() -> text(detail.findViewById(R.id.tv_name)).equals(title));
    }

    /** 我的发帖 lists my posts only and opens the post; 我的回复 lists my comments. */
    @Test
    public void myForumListsMyPostsAndReplies() {
        post("我的帖子");
        // The comment is submitted with the id extra "1" and the text "我的回复", which the replies
        // page must then list.
        ActAddComment comment = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActAddComment.class)
                .putExtra("id", "1"), ActAddComment.class);
        ((TextView) comment.findViewById(R.id.share_msg)).setText("我的回复");
        comment.findViewById(R.id.btn_sub).performClick();
        // The screen finishing is taken as the sign that the submission completed.
        waitUntil(comment::isFinishing);

        ActMyMsg act = Screens.start(ActMyMsg.class);
        // Tab 0 holds the posts page (adapterMsg) and tab 1 the replies page (adapterCommend).
        MyMsgFragment posts = page(act, 0);
        waitUntil(() -> posts.adapterMsg.getData().size() == 1 && text(posts.getView()).contains("我的帖子"));
        posts.recyclerView.getChildAt(0).performClick();
        ActMsgDetail detail = Screens.next(act, ActMsgDetail.class);
        // post() writes "内容 " plus the title as the body, so this text proves the detail for the
        // clicked post loaded.
        waitUntil(() -> text(detail.findViewById(R.id.recylerview)).contains("内容 我的帖子"));

        MyMsgFragment replies = page(act, 1);
        waitUntil(() -> replies.adapterCommend.getData().size() == 1 && text(replies.getView()).contains("我的回复"));

        // recreate() destroys and rebuilds the activity, so the replies fragment found next comes
        // from restored state, not from the first instance.
        ActMyMsg recreated = Robolectric.buildActivity(ActMyMsg.class).setup().recreate().get(); // e.g. a rotation
        MyMsgFragment restored = page(recreated, 1);
        // The null check comes first because a restored fragment's adapter may not be set yet
        // while the wait polls.
        waitUntil(() -> restored.adapterCommend != null && text(restored.getView()).contains("我的回复"));
    }

    /**
     * Selects the tab and idles so the pager attaches the page, then finds it by the pager tag
     * "android:switcher:<viewpager id>:<tab>"; a page that is not attached yet comes back null.
     */
    private static MyMsgFragment page(ActMyMsg act, int tab) {
        act.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyMsgFragment) act.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
    }

    /** Adds a favourite the way a user does: 收藏 on the law's detail screen. */
    private static void favourite(String lawId) {
        // Only the id is set on the entity passed as "item"; the favourite itself is recorded by
        // the detail screen's 收藏 button.
        LawEntity law = new LawEntity();
        law.setId(lawId);
        ActInfoDetail detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActInfoDetail.class)
                .putExtra("item", law), ActInfoDetail.class);
        detail.findViewById(R.id.tv_shoucang).performClick();
        // The button reading 已收藏 is the sign that the favourite was accepted before the helper
        // returns.
        waitUntil(() -> text(detail.findViewById(R.id.tv_shoucang)).equals("已收藏"));
    }

    /**
     * Fills title and body ("内容 " plus the title) and submits; waiting for finish keeps posts in
     * the order they were called.
     */
    private static void post(String title) {
        ActSendMsg send = Screens.start(ActSendMsg.class);
        ((TextView) send.findViewById(R.id.et_title)).setText(title);
        ((TextView) send.findViewById(R.id.share_msg)).setText("内容 " + title);
        send.findViewById(R.id.btn_sub).performClick();
        waitUntil(send::isFinishing);
    }
}
