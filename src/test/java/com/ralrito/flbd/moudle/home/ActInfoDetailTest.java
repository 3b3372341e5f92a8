package com.ralrito.flbd.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.entity.LawEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActInfoDetailTest {

    @Before
    public void setUp() {
        Screens.backend();
        Screens.signIn("13800000000");
    }

    private static ActInfoDetail open(boolean favourite) {
        LawEntity law = new LawEntity();
        law.setId("60020102");
        ActInfoDetail act = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), ActInfoDetail.class).putExtra("item", law),
                ActInfoDetail.class);
        TextView name = act.findViewById(R.id.tv_name);
        // tv_shoucang starts selected and the icon starts unfavoured, so both are waited on.
        int expected = favourite ? R.drawable.icon_shoucang_yes : R.drawable.icon_item_collection;
        Screens.waitUntil(() -> name.getText().toString().equals("中华人民共和国合伙企业法")
                && act.findViewById(R.id.tv_shoucang).isSelected() == favourite && icon(act) == expected);
        return act;
    }

    private static int icon(ActInfoDetail act) {
        return shadowOf(((ImageView) act.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId();
    }

    /** J12: detail from the server; the favourite toggles and is kept; download toasts. */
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

        act = open(true);
        collect = act.findViewById(R.id.tv_shoucang);
        assertEquals("已收藏", collect.getText().toString());
        Screens.tap(act.findViewById(R.id.tv_shoucang));
        Screens.waitUntil(() -> "取消收藏".equals(Screens.toast()));
        assertFalse(collect.isSelected());
        assertEquals(R.drawable.icon_item_collection, icon(act));

        act = open(false);
        Screens.tap(act.findViewById(R.id.tv_xiazai));
        assertEquals("已添加到我的下载", Screens.toast());
    }
}
