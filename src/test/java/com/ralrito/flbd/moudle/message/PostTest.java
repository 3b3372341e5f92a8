/*
 * Tests post details, comments and new posts from the forum tab of a signed-in MainActivity. setUp
 * opens tab 2 and waits for module 0's posts. open taps a row and builds ActMsgDetail from the
 * intent main started, returning its controller so a test can pause and resume the detail. New
 * posts are written through ActSendMsg and must then appear in the forum and on the square page of
 * the same module, reached through ForumTest.page.
 */
package com.ralrito.flbd.moudle.message;

import static com.ralrito.flbd.Screens.row;
import static com.ralrito.flbd.Screens.tap;
import static com.ralrito.flbd.Screens.text;
import static com.ralrito.flbd.Screens.toast;
import static com.ralrito.flbd.Screens.waitUntil;
import static com.ralrito.flbd.moudle.message.ForumTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.flbd.App;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PostTest {
    /**
     * Kept so the forum can be paused and resumed to load its posts again.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    View lt;
    RecyclerView posts;

    @Before
    public void forumOpen() {
        Screens.backend();
        Screens.signIn("13800000000");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        lt = Screens.tab(main, 2).getView();
        posts = lt.findViewById(R.id.recylerview2);
        // Waits for module 0's seeded posts, so every test starts with the list filled.
        waitUntil(() -> text(posts).contains("公司注销要走哪些程序？"));
    }

    /** Taps row i of the forum's posts; the detail it opens, with its controller. */
    ActivityController<ActMsgDetail> open(int i) {
        tap(row(posts, i));
        // Built by hand from the recorded intent rather than with Screens.next, so the detail's
        // controller stays available.
        var detail = Robolectric.buildActivity(ActMsgDetail.class, shadowOf(main).getNextStartedActivity()).setup();
        // Waits until the latest dialog is no longer showing before the detail is used; it throws
        // if no dialog was ever shown.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /**
     * Reads the comment count label, for example "1条评论".
     */
    static String count(ActMsgDetail detail) {
        return ((TextView) detail.findViewById(R.id.tv_pls)).getText().toString();
    }

    /** The post as header, its comments, the count; tv_comment opens ActAddComment for it. */
    @Test
    public void detailShowsPostCommentsAndCount() {
        ActMsgDetail detail = open(1).get();
        String all = text(detail.recyclerView);
        // The post's title and body and the texts of its one comment must all appear in the list.
        for (String s : new String[] {"个体户能不能直接网上办营业执照？", "想开一家小卖部", "小店老板", "窗口小李",
                "可以在当地政务服务网提交"}) {
            assertTrue(s, all.contains(s));
        }
        assertEquals("1条评论", count(detail));
        tap(detail.findViewById(R.id.tv_comment));
        // ActAddComment must receive the post's id, "1" for row 1.
        assertEquals("1", Screens.next(detail, ActAddComment.class).id);

        // Row 0's post starts with no comments.
        assertEquals("0条评论", count(open(0).get()));
    }

    /** Empty refused; a comment is sent, and shows when the detail resumes. */
    @Test
    public void commentRefusedWhenEmptyThenShowsInDetail() {
        var opened = open(0);
        ActMsgDetail detail = opened.get();
        tap(detail.findViewById(R.id.tv_comment));
        ActAddComment add = Screens.next(detail, ActAddComment.class);
        // Content made only of spaces counts as empty.
        add.shareMsg.setText("  ");
        tap(add.btnSub);
        assertEquals("请输入回帖内容", toast());
        assertFalse(add.isFinishing());
        add.shareMsg.setText("简易注销要先公示二十天");
        tap(add.btnSub);
        waitUntil(add::isFinishing);
        assertEquals("回帖成功！", toast());
        // The new comment must show after the detail is paused and resumed, with the signed-in
        // phone as its author.
        opened.pause().resume();
        waitUntil(() -> text(detail.recyclerView).contains("简易注销要先公示二十天"));
        assertTrue(text(detail.recyclerView).contains("13800000000"));
        assertEquals("1条评论", count(detail));
    }

    /** Picker, counter, clear, checks; back on the forum and the square, the post shows. */
    @Test
    public void newPostChecksThenShowsInForumAndSquare() {
        // Module 1 is selected in the forum before posting, yet the type shown by ActSendMsg
        // starts at 市场主体.
        tap(row(lt.findViewById(R.id.recylerview1), 1));
        tap(lt.findViewById(R.id.iv_fb));
        ActSendMsg send = Screens.next(main, ActSendMsg.class);
        assertEquals("市场主体", send.tvType.getText().toString());
        tap(send.tvType);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        assertEquals("公平竞争", send.tvType.getText().toString());
        send.etContent.setText("abc");
        // The counter shows the characters left out of 140: 140 - 3 = 137.
        assertEquals("137", send.tvLimit.getText().toString());
        // layoutDel empties the content, and the counter goes back to 140.
        tap(send.layoutDel);
        assertEquals("", send.etContent.getText().toString());
        assertEquals("140", send.tvLimit.getText().toString());
        View submit = send.findViewById(R.id.btn_sub);
        // Checks run in order: the title first, then the content.
        tap(submit);
        assertEquals("请输入标题", toast());
        send.etTitle.setText("会员价只对会员公平吗");
        tap(submit);
        assertEquals("发帖内容不能为空", toast());
        send.etContent.setText("非会员看到的是划线价");
        tap(submit);
        waitUntil(send::isFinishing);
        assertEquals("发帖成功！", toast());

        // Resuming makes the forum load again; the new post must head the list of the selected
        // module.
        controller.pause().resume();
        waitUntil(() -> text(row(posts, 0)).contains("会员价只对会员公平吗"));
        // On the square, page 1 shows the same module, and the new post must head it too.
        RecyclerView square = page(Screens.tab(main, 3), 1).findViewById(R.id.recylerview);
        waitUntil(() -> text(row(square, 0)).contains("会员价只对会员公平吗"));

        App.getInstance().setMenus(new ArrayList<>()); // the modules never loaded: no post goes out
        ActSendMsg bare = Screens.start(ActSendMsg.class);
        bare.etTitle.setText("标题");
        bare.etContent.setText("内容");
        tap(bare.findViewById(R.id.btn_sub));
        assertEquals("模块信息获取失败", toast());
        assertFalse(bare.isFinishing());
    }
}
