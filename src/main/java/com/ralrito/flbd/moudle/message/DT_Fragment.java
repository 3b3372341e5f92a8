/*
 * Tabbed container for forum modules. It reads the app-wide menu list, builds one pager page per
 * module and names each tab after that module's display value. Each page is a DT_Fragment_list
 * given its module position and this fragment's root layout, which the page uses to dim the
 * background behind its popup.
 */
package com.ralrito.flbd.moudle.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.App;
import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DT_Fragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout_dt)
    TabLayout tabLayout;
    FragmentPagerAdapter adapter;
    @BindView(R.id.ll_root)
    LinearLayout llroot;
    List<DictInfo> dictInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dt;
    }

    @Override
    protected void bindDatas(View view) {
        // An empty or absent list stops here, leaving the pager with no adapter and no tabs.
        dictInfos = App.getInstance().getMenus();
        if(dictInfos==null||dictInfos.size()==0){
            UIUtil.doToast("字典异常");
            return;
        }

        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                DT_Fragment_list dt_fragment_list = new DT_Fragment_list();
                // setType reads the same menu list at this position, so page order and dictInfos
                // line up.
                dt_fragment_list.setType(position);
                dt_fragment_list.setRoot(llroot);
                return dt_fragment_list;
            }

            @Override
            public int getCount() {
                return dictInfos.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // The adapter supplies no page titles, so the loop below names the tabs. getCount equals
        // dictInfos.size(), so each getTabAt(i) in that range exists.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < dictInfos.size(); i++) {
            tabLayout.getTabAt(i).setText(dictInfos.get(i).getDictValue());
        }


    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
