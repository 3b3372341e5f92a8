/*
 * Paged list of the user's favorites. initUI builds the list and then asks for page 0. The
 * load-more footer raises currentPage and asks again. Each response from MineApi.getMyColl
 * replaces the rows on page 0 and is appended on later pages. A failed page steps currentPage
 * back. A tap on a favorite builds a LawEntity that carries only the law id and opens
 * ActInfoDetail with it.
 */
package com.ralrito.flbd.moudle.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.BaseException;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.entity.LawEntity;
import com.ralrito.flbd.entity.MyCollectionEntity;
import com.ralrito.flbd.moudle.home.ActInfoDetail;
import com.ralrito.flbd.moudle.mine.adapter.AdapterCollection;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActMyCollection extends ActTitleBase {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    AdapterCollection adapterCollection;
    List<MyCollectionEntity> items = new ArrayList<>();

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("我的收藏");
        initViews();
        getList();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapterCollection = new AdapterCollection(items);
        View view = getLayoutInflater().inflate(R.layout.layout_nodata, null);
        adapterCollection.setEmptyView(view);

        adapterCollection.setAnimationEnable(true);
        adapterCollection.setAnimationFirstOnly(true);
        adapterCollection.setEmptyView(R.layout.layout_nodata);
        adapterCollection.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request and lowered by either error handler; if page 3 fails,
                // load-more asks for 3 again.
                currentPage++;
                getList();
            }
        });
        adapterCollection.setOnItemClickListener((adapter, itemView, position) -> {
            MyCollectionEntity item = (MyCollectionEntity) adapter.getItem(position);
            //收藏条目只带法规id，构造LawEntity交给详情页
            LawEntity lawEntity = new LawEntity();
            // Only the id is set; every other field of the LawEntity keeps its default value.
            lawEntity.setId(item.getLawId());
            Intent intent = new Intent(context, ActInfoDetail.class);
            intent.putExtra("item", lawEntity);
            startActivity(intent);

        });

        recyclerView.setAdapter(adapterCollection);
        // The footer starts out ended, so scrolling asks for nothing before the first response
        // arrives.
        adapterCollection.getLoadMoreModule().loadMoreComplete();
        adapterCollection.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Used both as the request's pageSize and as the threshold for a short last page.
     */
    private final int pageSize = 20;
    private int currentPage = 0;

    //userAccount	用户账号
    //lawType	法律法规类型
    //pageIndex	 	第几页 从0开始
    //pageSize	每页显示数
    //macId	设备唯一标识
    public void getList() {
        Call myColl = RetrofitManager.getInstance().createReq(MineApi.class)
                .getMyColl(App.getInstance().getAccount(), "", currentPage, pageSize, DeviceUtils.getUniqueDeviceId());

        new HttpCallUtil<>(myColl, new SimpleApiListener<List<MyCollectionEntity>>() {
            @Override
            public void doAfter() {
                super.doAfter();
                adapterCollection.getLoadMoreModule().loadMoreComplete();//停止转圈，可继续上拉加载
            }

            @Override
            public void doBusinessError(String msg) {
                super.doBusinessError(msg);
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapterCollection.getLoadMoreModule().loadMoreFail();
                } else {
                    // A business error on page 0 clears the list so the no-data view replaces
                    // stale rows.
                    adapterCollection.setNewInstance(new ArrayList<MyCollectionEntity>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                // A server error on page 0 leaves whatever rows are shown.
                if (currentPage > 0) {
                    currentPage--;
                    adapterCollection.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doSuccess(List<MyCollectionEntity> list) {
                super.doSuccess(list);
                // An empty page ends paging; on page 0 it also clears the list.
                if (list == null || list.size() == 0) {
                    adapterCollection.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapterCollection.setNewInstance(new ArrayList<MyCollectionEntity>());
                    }
                    adapterCollection.notifyDataSetChanged();
                    return;
                }
                if (currentPage == 0) {
                    adapterCollection.setNewInstance(list);
                } else {
                    adapterCollection.addData(list);
                }
                // Fewer than 20 rows means this is the last page. A full page keeps the footer
                // live until an empty page ends it.
                if (list.size() < pageSize) {
                    adapterCollection.getLoadMoreModule().loadMoreEnd();
                }
                // Redraws the whole list after the rows are replaced or appended.
                adapterCollection.notifyDataSetChanged();

            }
        }, null).excute();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_collection;
    }
}
