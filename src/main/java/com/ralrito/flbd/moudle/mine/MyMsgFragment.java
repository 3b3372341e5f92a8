/*
 * Shows the signed-in account's own messages or own comments in one paged RecyclerView, and type
 * decides which when the view is bound. bindDatas builds one of two adapters. The matching loader,
 * getListMsg or getListCommend, then requests page currentPage of pageSize rows through
 * RetrofitManager and HttpCallUtil. Both loaders share currentPage: load-more increments it before
 * the request, a failed later page decrements it again, and success either replaces the rows on
 * page 0 or appends them. type survives recreation through the saved-state Bundle, because the
 * system rebuilds fragments with the no-argument constructor.
 */
package com.ralrito.flbd.moudle.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.BaseFragment;
import com.ralrito.flbd.R;
import com.ralrito.flbd.comm.http.BaseException;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.entity.CommentEntity;
import com.ralrito.flbd.entity.MsgEntity;
import com.ralrito.flbd.moudle.message.ActMsgDetail;
import com.ralrito.flbd.moudle.mine.adapter.AdapterMyComm;
import com.ralrito.flbd.moudle.mine.adapter.AdatpterMyMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyMsgFragment extends BaseFragment {
    private int type = 0; //0.消息  1.评论

    public MyMsgFragment() {
    }

    /**
     * Sets the mode only for this instance; a recreated fragment gets it back from the Bundle
     * written in onSaveInstanceState, not from here.
     */
    public MyMsgFragment(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, so type keeps the constructor value; after
        // recreation the no-argument constructor left it at 0 and the saved value is put back
        // here.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }


    @BindView(R.id.recylerview)
    RecyclerView recyclerView;

    AdatpterMyMsg adapterMsg;

    AdapterMyComm adapterCommend;

    List<MsgEntity> items = new ArrayList<>();

    List<CommentEntity> commentEntities = new ArrayList<>();

    @Override
    protected void bindDatas(View view) {
        // Any value other than 0 selects the comment list, so each call builds exactly one of the
        // two adapters and only one loader uses currentPage.
        if (type == 0) {
            initAapterMsg();
        } else {
            initAdapterComment();
        }
    }

    private void initAapterMsg() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapterMsg = new AdatpterMyMsg(items);
        recyclerView.setAdapter(adapterMsg);
        adapterMsg.setAnimationEnable(true);
        adapterMsg.setAnimationFirstOnly(true);
        // Only the message list gets the no-data layout; the comment adapter sets no empty view.
        adapterMsg.setEmptyView(R.layout.layout_nodata);
        adapterMsg.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; the error callbacks step it back if
                // that page fails.
                currentPage++;
                getListMsg();
            }
        });
        adapterMsg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ActMsgDetail.class);
                // putExtra accepts the entity here only because MsgEntity is Serializable or
                // Parcelable.
                intent.putExtra("item", (MsgEntity) adapter.getItem(position));
                startActivity(intent);
            }
        });
        // Leaves the footer in its ended state, so onLoadMore is not fired while the first page is
        // still being requested.
        adapterMsg.getLoadMoreModule().loadMoreComplete();
        adapterMsg.getLoadMoreModule().loadMoreEnd();
        adapterMsg.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        break;
                }
            }
        });
        // Starts the first load only after adapterMsg exists, because every callback of the
        // request writes into it.
        getListMsg();
    }

    private void initAdapterComment() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapterCommend = new AdapterMyComm(commentEntities);
        recyclerView.setAdapter(adapterCommend);
        // Same setup as the message list, using the same increment-then-roll-back paging through
        // currentPage.
        adapterCommend.setAnimationEnable(true);
        adapterCommend.setAnimationFirstOnly(true);
        adapterCommend.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getListCommend();
            }
        });
        adapterCommend.getLoadMoreModule().loadMoreComplete();
        adapterCommend.getLoadMoreModule().loadMoreEnd();
        getListCommend();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void getListMsg() {
        // Sends the account, the device id from DeviceUtils, the zero-based page index and
        // pageSize; the raw Call goes to HttpCallUtil together with loadingdDialog, and
        // HttpCallUtil drives the callbacks below.
        Call call = RetrofitManager.getInstance().createReq(MineApi.class).getMyMsg(App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId(), currentPage, pageSize);
        new HttpCallUtil<>(call, new SimpleApiListener<List<MsgEntity>>() {
            @Override
            public void doAfter() {
                super.doAfter();
                // Takes the footer out of its loading state.
                adapterMsg.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void doBusinessError(String msg) {
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapterMsg.getLoadMoreModule().loadMoreFail();
                } else {
                    adapterMsg.setNewInstance(new ArrayList<>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                // Unlike a business error, a server error on page 0 leaves the current rows
                // untouched; on a later page it rolls currentPage back so the next load-more asks
                // for the same page.
                if (currentPage > 0) {
                    currentPage--;
                    adapterMsg.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doSuccess(List<MsgEntity> list) {
                super.doSuccess(list);
                // A null or empty page means nothing more is available; on page 0 it also clears
                // rows left from earlier data.
                if (list == null || list.size() == 0) {
                    adapterMsg.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapterMsg.setNewInstance(new ArrayList<>());
                    }
                } else {
                    if (currentPage == 0) {
                        adapterMsg.setNewInstance(list);
                    } else {
                        adapterMsg.addData(list);
                    }
                    // A short page is taken as the last one. Example: with pageSize 20, page 2
                    // returning 7 rows appends them after the rows of pages 0 and 1, and the
                    // footer switches to its end state instead of requesting page 3.
                    if (list.size() < pageSize) {
                        adapterMsg.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        }, loadingdDialog).excute();
    }

    private void getListCommend() {
        // Same flow as getListMsg, but against the comment endpoint and writing into
        // adapterCommend.
        Call call = RetrofitManager.getInstance().createReq(MineApi.class).getMyCommend(App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId(), currentPage, pageSize);
        new HttpCallUtil<>(call, new SimpleApiListener<List<CommentEntity>>() {
            @Override
            public void doAfter() {
                super.doAfter();
                adapterCommend.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void doBusinessError(String msg) {
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapterCommend.getLoadMoreModule().loadMoreFail();
                } else {
                    adapterCommend.setNewInstance(new ArrayList<>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                if (currentPage > 0) {
                    currentPage--;
                    adapterCommend.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doSuccess(List<CommentEntity> list) {
                super.doSuccess(list);
                if (list == null || list.size() == 0) {
                    adapterCommend.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapterCommend.setNewInstance(new ArrayList<>());
                    }
                } else {
                    if (currentPage == 0) {
                        adapterCommend.setNewInstance(list);
                    } else {
                        adapterCommend.addData(list);
                    }
                    if (list.size() < pageSize) {
                        adapterCommend.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        }, loadingdDialog).excute();
    }

    /**
     * Rows requested per call, and also the threshold below which a returned page counts as the
     * last.
     */
    private final int pageSize = 20;
    /**
     * Zero-based page index sent with each request; page 0 replaces the list, higher pages append
     * to it.
     */
    private int currentPage = 0;
}
