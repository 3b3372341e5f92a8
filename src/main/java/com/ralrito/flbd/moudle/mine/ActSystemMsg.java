/*
 * Shows the user's submitted feedback as a paged list. initUI sets up the list and then fetches
 * page 0 through getSuggest, sending the account and device id. Each time the list is scrolled to
 * its end, the load-more listener raises currentPage and fetches again. The response callbacks
 * read currentPage when they run: page 0 replaces the rows and later pages append. A page shorter
 * than pageSize ends load-more, and a failed later page steps currentPage back so the next attempt
 * asks for the same page.
 */
package com.ralrito.flbd.moudle.mine;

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
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.entity.FeedBackEntity;
import com.ralrito.flbd.moudle.mine.adapter.AdapterFeedBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActSystemMsg extends ActTitleBase {

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;

    AdapterFeedBack adapterInfoList;
    List<FeedBackEntity> items=new ArrayList<>();
    /**
     * Rows asked for per request, and also the threshold below which a page is treated as the
     * last.
     */
    private final int pageSize=20;
    /**
     * Zero-based page index, shared by the load-more listener and every response callback; raised
     * before each load-more request and lowered when that request fails.
     */
    private int currentPage=0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_collection;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("反馈信息");

        // initViews must come first because every callback of getList uses adapterInfoList.
        initViews();
        getList();
    }

    //初始化列表
    private void initViews() {
        adapterInfoList= new AdapterFeedBack(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterInfoList);
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        adapterInfoList.setAnimationEnable(true);
        adapterInfoList.setAnimationFirstOnly(true);
        adapterInfoList.setEmptyView(R.layout.layout_nodata);
        // Raises the page before fetching: after the first page, currentPage goes from 0 to 1 and
        // getList asks for page 1.
        adapterInfoList.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getList();
            }
        });
        // Load-more starts in its finished and ended state, so the listener does not fire before
        // the first response is handled.
        adapterInfoList.getLoadMoreModule().loadMoreComplete();
        adapterInfoList.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * currentPage and pageSize are read when the call is built, so the request always matches the
     * page the callbacks will treat it as.
     */
    private void getList() {
        Call<BaseResponse<List<FeedBackEntity>>> call = RetrofitManager.getInstance().createReq(MineApi.class)
                .getSuggest(App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId(),currentPage,pageSize);
        new HttpCallUtil<>(call, new SimpleApiListener<List<FeedBackEntity>>() {
            @Override
            public void doSuccess(List<FeedBackEntity> response) {
                super.doSuccess(response);
                // An empty or null page means no more data; on page 0 the list is also cleared so
                // the empty view shows.
                if (response==null || response.size()==0){
                    adapterInfoList.getLoadMoreModule().loadMoreEnd();
                    if (currentPage==0){
                        adapterInfoList.setNewInstance(new ArrayList<>());
                    }
                }else {
                    if (currentPage==0){
                        adapterInfoList.setNewInstance(response);
                    }else {
                        adapterInfoList.addData(response);
                    }
                    // A short page is the last one. With 13 rows against a pageSize of 20,
                    // load-more ends. With exactly 20 rows it stays open, so the next scroll
                    // fetches one more page, which may come back empty and end it there.
                    if (response.size()<pageSize){
                        adapterInfoList.getLoadMoreModule().loadMoreEnd();
                    }
                }
                adapterInfoList.notifyDataSetChanged();
            }

            @Override
            public void doAfter() {
                super.doAfter();
                // Runs before the response is handled, so doSuccess can still end load-more.
                adapterInfoList.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void doBusinessError(String errorMsg) {
                super.doBusinessError(errorMsg);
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
                // A server error on page 0 leaves the rows and the page index as they are. On a
                // later page the index is restored, for example from 3 back to 2, so the retry
                // raises it to 3 again and asks for that page once more.
                if (currentPage > 0) {
                    currentPage--;
                    adapterInfoList.getLoadMoreModule().loadMoreFail();
                }
            }
        }, loadingdDialog).excute();
    }
}
