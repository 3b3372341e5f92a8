/*
 * List screen titled as downloads. It reuses the favorites adapter and the favorites layout over
 * items, a list that starts empty. Nothing here requests or adds data, so the list shows the
 * no-data view set in initViews.
 */
package com.ralrito.flbd.moudle.mine;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.entity.MyCollectionEntity;
import com.ralrito.flbd.moudle.mine.adapter.AdapterCollection;

import java.util.ArrayList;
import java.util.List;

public class ActMyDownload extends ActTitleBase {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    AdapterCollection adapterCollection;
    List<MyCollectionEntity> items = new ArrayList<>();

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("我的下载");
        initViews();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapterCollection = new AdapterCollection(items);
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        // An empty view is set because items is never filled here.
        adapterCollection.setEmptyView(view);
        recyclerView.setAdapter(adapterCollection);
    }

    @Override
    protected int getLayoutId() {
        // Shares the favorites layout, which supplies the recylerview id that the binding looks
        // up.
        return R.layout.act_my_collection;
    }
}
