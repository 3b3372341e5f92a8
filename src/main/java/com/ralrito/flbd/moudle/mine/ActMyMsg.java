package com.ralrito.flbd.moudle.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.entity.LawEntity;
import com.ralrito.flbd.moudle.mine.adapter.AdapterCollection;

import java.util.ArrayList;
import java.util.List;

public class ActMyMsg extends ActTitleBase {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Declared but never assigned in this class.
     */
    AdapterCollection adapterCollection;
    FragmentPagerAdapter adapter;
    List<LawEntity> items = new ArrayList<>();

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("我的论坛");
        initViews();
    }

    private void initViews() {
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is both the constructor argument and the type: 0 is the posts tab
                // and 1 the replies tab, matching the labels set below.
                MyMsgFragment fragment = new MyMsgFragment(position);
                fragment.setType(position);
                return fragment;
            }

            @Override
            public int getCount() {
                // Exactly two pages; the getTabAt(0) and getTabAt(1) calls below depend on this
                // count.
                return 2;
            }
        };
        viewPager.setAdapter(adapter);
        // With two pages and a limit of 2, both fragments stay alive, so switching tabs does not
        // rebuild either of them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager because that call creates the tabs from the
        // adapter; text set before it would be lost.
        tabLayout.getTabAt(0).setText("我的发帖");
        tabLayout.getTabAt(1).setText("我的回复");
        // All three callbacks are empty, so selecting a tab only changes the page through the
        // ViewPager link.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_msg;
    }
}
