/*
 * Checks that the main screen, opened after a sign-in against the local BackendServer, has six
 * tabs and that selecting each one in turn yields a fragment of the expected class, in tab order.
 */
package com.ralrito.flbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.moudle.home.FirstFragment;
import com.ralrito.flbd.moudle.home.FragmentHome;
import com.ralrito.flbd.moudle.link.ZX_Fragment_list;
import com.ralrito.flbd.moudle.message.DT_Fragment;
import com.ralrito.flbd.moudle.message.FragmentLT;
import com.ralrito.flbd.moudle.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** One tab a fragment, in order. */
    @Test
    public void eachTabShowsItsFragment() {
        Screens.backend();
        Screens.signIn("13800000000");
        MainActivity main = Screens.start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(6, tabs.getTabCount());
        Class<?>[] fragments = {FragmentHome.class, FirstFragment.class, FragmentLT.class, DT_Fragment.class,
                ZX_Fragment_list.class, MineFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            // Screens.tab selects the tab, idles the looper and looks the fragment up by the
            // pager's switcher tag, so a missing fragment (null) also fails isInstance.
            assertTrue(fragments[i].isInstance(Screens.tab(main, i)));
        }
    }
}
