/*
 * Shows AnliEntity rows from AnLiApi.getCaseAnalysis in a RecyclerView, twenty per page. bindDatas
 * sets up the adapter, the divider, the empty view and the load-more listener, then requests page
 * 0. Each load-more raises currentPage and calls getList again. getList's callbacks use
 * currentPage to decide whether results replace the list or are appended, and whether a failure
 * rolls the page back.
 */
package com.ralrito.flbd.moudle.link;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.BaseException;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.entity.AnliEntity;
import com.ralrito.flbd.moudle.link.adapter.ZX_gonggao_adpter;
import com.ralrito.flbd.utils.UIUtil;
import com.ralrito.flbd.views.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ZX_Fragment_list extends BaseFragment {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    ZX_gonggao_adpter adapterInfoList;

    /**
     * Starts as the adapter's data, but setNewInstance in getList gives the adapter other lists,
     * so read the current rows through the adapter rather than this field.
     */
    List<AnliEntity> itemGG = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dt_list;
    }

    @Override
    protected void bindDatas(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapterInfoList = new ZX_gonggao_adpter(itemGG);
        recyclerView.setAdapter(adapterInfoList);
        adapterInfoList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getContext(), ActSimpleDetail.class));
            }
        });

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(UIUtil.dip2px(getContext(), 5));
        itemDecoration.setSpaceColor(ContextCompat.getColor(getContext(), R.color.bg));
        recyclerView.addItemDecoration(itemDecoration);

        adapterInfoList.setAnimationEnable(true);
        adapterInfoList.setAnimationFirstOnly(true);
        // Shown while the adapter holds no rows, for example after page 0 returns nothing or a
        // business error clears it.
        adapterInfoList.setEmptyView(R.layout.layout_nodata);
        adapterInfoList.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // currentPage is raised before getList because getList reads it for the request
                // and to choose between replacing and appending.
                currentPage++;
                getList();
            }
        });
        adapterInfoList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActAnliDetail.class);
                // putExtra takes the cast entity as Serializable or Parcelable, so AnliEntity must
                // be one of these for this line to compile.
                intent.putExtra("item", (AnliEntity) adapter.getItem(position));
                startActivity(intent);
            }
        });
        adapterInfoList.getLoadMoreModule().loadMoreComplete();
        adapterInfoList.getLoadMoreModule().loadMoreEnd();

        getList();
    }

    /**
     * Zero-based page index, sent with pageSize. Only the load-more listener and the failure
     * callbacks change it.
     */
    private final int pageSize = 20;
    private int currentPage = 0;

    private void getList() {
        Call call = RetrofitManager.getInstance().createReq(AnLiApi.class).getCaseAnalysis(App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId(), currentPage, pageSize);
        new HttpCallUtil<List<AnliEntity>>(call, new SimpleApiListener<List<AnliEntity>>() {
            @Override
            public void doAfter() {
                super.doAfter();
                // Takes the footer out of its loading state so another scroll can ask for more.
                adapterInfoList.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void doBusinessError(String msg) {
                super.doBusinessError(msg);
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapterInfoList.getLoadMoreModule().loadMoreFail();
                } else {
                    adapterInfoList.setNewInstance(new ArrayList<>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                // Unlike a business error, a server error on page 0 leaves the rows already shown.
                // Only later pages are rolled back for a retry.
                if (currentPage > 0) {
                    currentPage--;
                    adapterInfoList.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doSuccess(List<AnliEntity> data) {
                super.doSuccess(data);
                // Null or empty data ends paging. On page 0 it also installs an empty list so the
                // empty view shows.
                if (data == null || data.size() == 0) {
                    adapterInfoList.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0)
                        adapterInfoList.setNewInstance(new ArrayList<>());
                } else {
                    // Page 0 replaces whatever is shown, and later pages append.
                    if (currentPage == 0)
                        adapterInfoList.setNewInstance(data);
                    else
                        adapterInfoList.addData(data);
                    // A short page means there is nothing more: with pageSize 20, 13 rows stop
                    // load-more, while exactly 20 keep it on, and the next request may then come
                    // back empty.
                    if (data.size() < pageSize)
                        adapterInfoList.getLoadMoreModule().loadMoreEnd();
                }
                adapterInfoList.notifyDataSetChanged();
            }
        }, loadingdDialog).excute();
    }
}
