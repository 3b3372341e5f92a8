/*
 * Tests the law detail screen against the BackendServer after a sign-in in setUp. open() starts
 * ActInfoDetail with a LawEntity extra that holds only an id, then waits until the server's name
 * and the expected favourite state both show. The first test turns the favourite on, reopens to
 * see it kept, turns it off and taps download. The second covers a missing extra and a reply that
 * arrives after the activity was destroyed, using the server's monitor to hold that reply back.
 */
package com.ralrito.flbd.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.entity.LawEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActInfoDetailTest {

    /**
     * Kept so that noItemOrLeftEarlyDoesNotCrash can lock on it.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Screens.backend();
        Screens.signIn("13800000000");
    }

    private static Intent item() {
        LawEntity law = new LawEntity();
        // Only the id is set; the name and content the tests check must come from the server's
        // reply for that id.
        law.setId("60020102");
        return new Intent(RuntimeEnvironment.getApplication(), ActInfoDetail.class).putExtra("item", law);
    }

    private static ActInfoDetail open(boolean favourite) {
        ActInfoDetail act = Screens.start(item(), ActInfoDetail.class);
        TextView name = act.findViewById(R.id.tv_name);
        // Once favoured, tv_shoucang and the icon change only when the state arrives: both are waited on.
        int expected = favourite ? R.drawable.icon_shoucang_yes : R.drawable.icon_item_collection;
        Screens.waitUntil(() -> name.getText().toString().equals("中华人民共和国合伙企业法")
                && act.findViewById(R.id.tv_shoucang).isSelected() == favourite && icon(act) == expected);
        return act;
    }

    private static int icon(ActInfoDetail act) {
        // The ImageView holds a Drawable, so the check goes through the resource id the shadow
        // records it was created from.
        return shadowOf(((ImageView) act.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId();
    }

    /** Detail from the server; the favourite toggles and is kept; download toasts. */
    @Test
    public void detailShowsLawAndTogglesFavourite() {
        ActInfoDetail act = open(false);
        assertEquals("规范合伙企业的设立、合伙事务执行、入伙退伙和解散清算。",
                ((TextView) act.findViewById(R.id.tv_content)).getText().toString());

        TextView collect = act.findViewById(R.id.tv_shoucang);
        Screens.tap(act.findViewById(R.id.tv_shoucang));
        Screens.waitUntil(() -> "收藏成功".equals(Screens.toast()));
        assertTrue(collect.isSelected());
        assertEquals("已收藏", collect.getText().toString());
        assertEquals(R.drawable.icon_shoucang_yes, icon(act));

        // Reopening creates a fresh activity, so the selected state it waits for has to come from
        // the favourite the server stored.
        act = open(true);
        collect = act.findViewById(R.id.tv_shoucang);
        assertEquals("已收藏", collect.getText().toString());
        Screens.tap(act.findViewById(R.id.tv_shoucang));
        Screens.waitUntil(() -> "取消收藏".equals(Screens.toast()));
        assertFalse(collect.isSelected());
        assertEquals(R.drawable.icon_item_collection, icon(act));

        // The third open expects the favourite off, which confirms the removal was stored.
        act = open(false);
        Screens.tap(act.findViewById(R.id.tv_xiazai));
        // There is no wait: the download toast is checked right after the tap's frame, so it
        // appears without a server round trip.
        assertEquals("已添加到我的下载", Screens.toast());
    }

    /** Without a law 收藏 does nothing; replies that come after the screen closed do no harm. */
    @Test
    public void noItemOrLeftEarlyDoesNotCrash() {
        // With no extras there is no law, and the tap must leave the label at its default.
        ActInfoDetail bare = Screens.start(ActInfoDetail.class);
        Screens.tap(bare.findViewById(R.id.tv_shoucang));
        assertEquals("收藏", ((TextView) bare.findViewById(R.id.tv_shoucang)).getText().toString());

        ActInfoDetail left;
        synchronized (server) { // the stand-in answers only once this is released
            // The activity runs its whole lifecycle to destroyed while the lock holds back its
            // request, so the reply lands on a destroyed screen.
            left = Robolectric.buildActivity(ActInfoDetail.class, item()).setup().pause().stop().destroy().get();
        }
        TextView name = left.findViewById(R.id.tv_name);
        // The name still gets set on the destroyed activity's views, and reaching it without an
        // exception is the check.
        Screens.waitUntil(() -> name.getText().toString().equals("中华人民共和国合伙企业法"));
    }
}
