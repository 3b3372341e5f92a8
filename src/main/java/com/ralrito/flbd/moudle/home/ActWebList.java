/*
 * Shows the saved web links in a vertical list and opens a link in ActWebview when its row is
 * tapped. initUI sets up the title bar, takes the link list from App, hands it to AdapterMyUrl and
 * sets the layout, spacing and divider colour on the RecyclerView. The click handler then reads
 * the same list by row position, so the list and the adapter's rows must stay in the same order.
 */
package com.ralrito.flbd.moudle.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.entity.MyUrlEntity;
import com.ralrito.flbd.moudle.link.ActWebview;
import com.ralrito.flbd.utils.UIUtil;
import com.ralrito.flbd.views.decoration.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActWebList extends ActTitleBase {

    @BindView(R.id.recylerview)
    RecyclerView recyclerViewCYLJ;
    AdapterMyUrl adapterMyUrl;
    private List<MyUrlEntity> urlList = new ArrayList<>();

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("常用连接");
        // Replaces the empty initial list, so the adapter and the click handler below both work
        // from the list App returns.
        urlList = App.getInstance().getUrls();
        adapterMyUrl = new AdapterMyUrl(urlList);

        recyclerViewCYLJ.setLayoutManager(new LinearLayoutManager(context));
        SpaceItemDecoration decoration = new SpaceItemDecoration(context);
        decoration.setSpace(UIUtil.dip2px(context, 2.0F));
        decoration.setSpaceColor(Color.parseColor("#E5E5E5"));
        recyclerViewCYLJ.addItemDecoration(decoration);
        recyclerViewCYLJ.setAdapter(adapterMyUrl);
        adapterMyUrl.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, ActWebview.class);
                // The cast needs MyUrlEntity to implement Serializable at run time; otherwise it
                // throws ClassCastException before the activity starts.
                intent.putExtra("item", (Serializable) urlList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_list;
    }
}
