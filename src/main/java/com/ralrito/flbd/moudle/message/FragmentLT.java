/*
 * Runs a two-pane forum screen. The left list shows the categories from App's menus, and the right
 * list shows the posts of the selected category one page at a time. bindDatas picks the first
 * category and builds both lists. Three things call getList: a tap on a category (from page 0),
 * the load-more footer (next page) and onResume (page 0). The fields dictInfo and currentPage are
 * shared by all of these paths and decide which page is asked for. Each response then either
 * replaces the rows or is appended to them. When a page fails, currentPage is stepped back.
 */
package com.ralrito.flbd.moudle.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.MsgEntity;
import com.ralrito.flbd.utils.UIUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

//论坛
public class FragmentLT extends BaseFragment {

    /**
     * Publish button; its click goes to onViewClicked through the binding class.
     */
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    @BindView(R.id.recylerview1)
    RecyclerView recylerview1;
    /**
     * The field name differs from its id: recylerview2 is the right pane that lists the posts.
     */
    @BindView(R.id.recylerview2)
    RecyclerView recyclerView;
    DT_Guangchang_adapter adapter;
    /**
     * Only the first backing list given to the adapter; setNewInstance later swaps in other lists,
     * so this one may stop being what is shown.
     */
    List<MsgEntity> items = new ArrayList<>();
    List<DictInfo> dictInfos = new ArrayList<>();
    AdapterMenuLeft adapterMenuLeft;

    @Override
    protected void bindDatas(View view) {
        // With no menus the method returns before either list is built and dictInfo stays null, so
        // getList returns at once on resume and never touches the unset adapter.
        dictInfos = App.getInstance().getMenus();
        if (dictInfos == null || dictInfos.size() == 0) {
            UIUtil.doToast("字典异常");
            return;
        }
        dictInfo = dictInfos.get(0);
        initL();
        initR();
    }

    private void initL() {
        recylerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterMenuLeft = new AdapterMenuLeft(dictInfos);
        // Highlights the first category so it matches the dictInfo that is requested first.
        adapterMenuLeft.setCurMenu(dictInfos.get(0));
        dictInfo = dictInfos.get(0);
        recylerview1.setAdapter(adapterMenuLeft);

        adapterMenuLeft.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the tapped category and redraws the whole menu so the old highlight
                // clears.
                adapterMenuLeft.setCurMenu(dictInfos.get(position));
                adapterMenuLeft.notifyDataSetChanged();
                dictInfo = dictInfos.get(position);
                // Resetting to page 0 makes doSuccess replace the rows of the old category instead
                // of appending to them.
                currentPage = 0;
                getList();
            }
        });
    }

    private void initR() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new DT_Guangchang_adapter(R.layout.item_dt_gc, items);
        recyclerView.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(true);
        adapter.setEmptyView(R.layout.layout_nodata);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; both error handlers lower it again. If
                // page 2 fails, currentPage goes back to 1, so the next load-more asks for 2
                // again.
                currentPage++;
                getList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //跳转到论坛详情
                Intent intent = new Intent(getContext(), ActMsgDetail.class);
                // The tapped post is handed to ActMsgDetail under the extra key "item".
                intent.putExtra("item", (MsgEntity) adapter.getItem(position));
                startActivity(intent);
            }
        });
        // Leaves the footer in its ended state, so scrolling asks for no page before getList has
        // run once.
        adapter.getLoadMoreModule().loadMoreComplete();
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.laout_fragment_lt;
    }

    @OnClick(R.id.iv_fb)
    public void onViewClicked() {
        //弹出发帖
        startActivity(new Intent(getContext(), ActSendMsg.class));
    }

    /**
     * Sent as pageSize and also used to detect the last page in doSuccess.
     */
    private final int pageSize = 20;
    /**
     * Zero-based page index, sent as pageIndex.
     */
    private int currentPage = 0;
    /**
     * Selected category; its id is sent as modelSubject and a null value blocks every request.
     */
    DictInfo dictInfo = null;

    /**
     * Fetches the page currentPage of the selected category, then applies it in the callbacks
     * below.
     */
    private void getList() {
        //字典未加载时无法请求
        if (dictInfo == null) {
            return;
        }
        //分页加载
        //接口如果不报错，但是没数据 那就loadMoreEnd
        Call<BaseResponse<List<MsgEntity>>> forumData = RetrofitManager.getInstance().createReq(MsgApi.class)
                .getForumData(dictInfo.getId(), App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId(), currentPage, pageSize);

        new HttpCallUtil<>(forumData, new SimpleApiListener<List<MsgEntity>>() {
            @Override
            public void doAfter() {
                super.doAfter();
                // Clears the footer's loading spinner after every request, whether it succeeded or
                // failed.
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void doBusinessError(String msg) {
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    adapter.setNewInstance(new ArrayList<MsgEntity>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                // A server error on page 0 leaves the rows already shown in place; only later
                // pages are rolled back.
                if (currentPage > 0) {
                    currentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doSuccess(List<MsgEntity> list) {
                super.doSuccess(list);
                // An empty page ends paging; on page 0 it also clears the old rows so the no-data
                // view shows.
                if (list == null || list.size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapter.setNewInstance(new ArrayList<>());
                    }
                    return;
                }
                // Page 0 replaces the rows and later pages append to them.
                if (currentPage == 0) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // A short page is taken as the last one. A page of 13 rows ends paging. A full
                // page of 20 keeps the footer live, and if the next page comes back empty, paging
                // ends then.
                if (list.size() < pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        }, loadingdDialog).excute();

    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, such as on return from posting or from a detail
        // page, from page 0 so pages already shown are not appended twice.
        super.onResume();
        currentPage = 0;
        getList();
        Logger.d("论坛：onresume");
    }
}
