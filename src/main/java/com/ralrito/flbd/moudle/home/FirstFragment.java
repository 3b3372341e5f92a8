/*
 * Builds a home page with two two-column grids, one of category menu entries and one of saved web
 * links, both taken from App when the view is bound. Tapping a menu entry's name opens ActInfoList
 * for that category, and tapping a link's name opens it in ActWebview. The search field opens
 * ActInfoList with type set to 1. Both click handlers index the same lists that were handed to the
 * adapters, and the lifecycle overrides only log or defer to the base class.
 */
package com.ralrito.flbd.moudle.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.DataBean;
import com.ralrito.flbd.entity.MyUrlEntity;
import com.ralrito.flbd.moudle.home.banner.ImageAdapter;
import com.ralrito.flbd.moudle.link.ActWebview;
import com.ralrito.flbd.views.decoration.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirstFragment extends BaseFragment {

    @BindView(R.id.recylerview_cylj)
    RecyclerView recyclerViewCYLJ;
    @BindView(R.id.recylerview_dict)
    RecyclerView recyclerViewFL;
    List<String> datas = Arrays.asList("关于法律法规宝典APP正式上线的通知！", "关于法律法规宝典APP正式上线的通知！");
    AdapterMenu adapterMenu;
    AdapterMyUrl adapterMyUrl;
    /**
     * Both lists start empty and are replaced in bindDatas; the click handlers read whatever these
     * fields hold at tap time.
     */
    private List<MyUrlEntity> urlList = new ArrayList<>();
    List<DictInfo> itemsMenu = new ArrayList<>();

    @Override
    protected void bindDatas(View view) {

        // Both grids use two columns, so positions fill row by row: index 2 is the first cell of
        // the second row.
        recyclerViewFL.setLayoutManager(new GridLayoutManager(App.getInstance(), 2));
        recyclerViewCYLJ.setLayoutManager(new GridLayoutManager(App.getInstance(), 2));

        itemsMenu = App.getInstance().getMenus();
        urlList = App.getInstance().getUrls();

        adapterMenu = new AdapterMenu(itemsMenu);
        adapterMyUrl = new AdapterMyUrl(urlList);

        recyclerViewFL.setAdapter(adapterMenu);
        recyclerViewCYLJ.setAdapter(adapterMyUrl);
        recyclerViewFL.smoothScrollToPosition(0);

        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        // The space value 10 is passed as is, whereas ActWebList converts its spacing with
        // UIUtil.dip2px first.
        decoration.setSpace(10);
        recyclerViewFL.addItemDecoration(decoration);
        // The one decoration instance is shared by both grids, so a later setter call on it
        // affects both.
        recyclerViewCYLJ.addItemDecoration(decoration);
        // Fires only for child views registered by AdapterMenu, which is tv_name, and not for taps
        // elsewhere in the cell.
        adapterMenu.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActInfoList.class);

                // ActInfoList receives the display name under "titile" and the category id under
                // "id"; FragmentHome sends the same two keys.
                intent.putExtra("titile", itemsMenu.get(position).getDictValue());
                intent.putExtra("id", itemsMenu.get(position).getId());
                startActivity(intent);
            }
        });
        adapterMyUrl.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActWebview.class);
                intent.putExtra("item", (Serializable) urlList.get(position));
                startActivity(intent);
            }
        });
        new ImageAdapter(DataBean.getTestData2());
    }

    /**
     * Reached through FirstFragment_ViewBinding's debounced listener on et_search; it sends only
     * type 1 and no category id.
     */
    @OnClick(R.id.et_search)
    public void doClick(View view) {
        Intent intent = new Intent(getContext(), ActInfoList.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first;
    }

}
