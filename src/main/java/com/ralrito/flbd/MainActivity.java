/*
 * Builds the six-tab main screen inside initUI, which ActBase calls after the content view is set
 * and bound. A pager adapter creates one fragment per position, and the tab bar takes its tabs
 * from the pager's titles.
 */
package com.ralrito.flbd;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.moudle.home.FirstFragment;
import com.ralrito.flbd.moudle.home.FragmentHome;
import com.ralrito.flbd.moudle.link.ZX_Fragment_list;
import com.ralrito.flbd.moudle.message.DT_Fragment;
import com.ralrito.flbd.moudle.message.FragmentLT;
import com.ralrito.flbd.moudle.mine.MineFragment;

/**
 * Main screen opened after login: one tab for each main fragment.
 */
public class MainActivity extends ActBase {
    /**
     * Its length sets the page count, so the titles and the getItem switch must stay in step;
     * index 5, and any position past 4, falls to the default case.
     */
    private final String[] titles = {"首页", "分类", "论坛", "广场", "案例", "我的"};

    @Override
    protected void initUI() {
        super.initUI();
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 4 map to their own fragments, and the default supplies
                // MineFragment for position 5, the last title. A fresh fragment is returned on
                // each call.
                switch (position) {
                    case 0:
                        return new FragmentHome();
                    case 1:
                        return new FirstFragment();
                    case 2:
                        return new FragmentLT();
                    case 3:
                        return new DT_Fragment();
                    case 4:
                        return new ZX_Fragment_list();
                    default:
                        return new MineFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
