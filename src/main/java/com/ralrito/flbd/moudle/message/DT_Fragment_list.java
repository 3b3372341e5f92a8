/*
 * One forum module's feed page. It fetches posts for its module in pages of 20, shows them with a
 * load-more footer, opens a post's detail screen on tap, and offers a button that opens
 * ActSendMsg. setType must run before the first fetch, because getList reads the module id from
 * dictInfo, and setRoot before bindDatas so the popup can dim the parent's root. currentPage is
 * shared by the load-more listener, onResume and the response callbacks: it is raised before a
 * later page is fetched and lowered again when that page fails.
 */
package com.ralrito.flbd.moudle.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.MsgEntity;
import com.ralrito.flbd.views.easyPopup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DT_Fragment_list extends BaseFragment  {
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_fb)
    ImageView ivFb;
    DT_Guangchang_adapter adapter;
    /**
     * Popup of follow, collect, report and block actions, opened under a row's tv_down view.
     */
    EasyPopup mPop;
    /**
     * Parent layout set by setRoot. The popup dims this view, so it must be set before initPop
     * runs in bindDatas.
     */
    LinearLayout root;


    //模块位置
    private int type = 0;
    List<MsgEntity> items = new ArrayList<>();
    private final int pageSize = 20;
    /**
     * Zero-based page sent to the server. Page 0 replaces the list and any higher page appends to
     * it.
     */
    private int currentPage = 0;
    //模块
    DictInfo dictInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dt_list;
    }

    @Override
    protected void bindDatas(View view) {
        initPop();
        ivFb.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        // The adapter starts with the empty items list, and rows arrive from getList.
        adapter = new DT_Guangchang_adapter(R.layout.item_dt_gc, items);
        recyclerView.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setAnimationFirstOnly(true);
        adapter.setEmptyView(R.layout.layout_nodata);
        // Reaching the footer requests the next page. For example, after page 0 the listener sends
        // page 1, and a failure of that request drops currentPage back to 0.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActMsgDetail.class);
                // The tapped MsgEntity goes to ActMsgDetail as the extra named "item".
                intent.putExtra("item", (MsgEntity) (adapter.getItem(position)));
                startActivity(intent);
            }
        });

        // Puts the footer in the finished state before any data has loaded. getList later decides
        // whether more pages exist.
        adapter.getLoadMoreModule().loadMoreComplete();
        //同时 设置加载完的 判断
        adapter.getLoadMoreModule().loadMoreEnd();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the views registered with addChildClickViewIds in DT_Guangchang_adapter
                // reach this switch.
                switch (view.getId()) {
                    case R.id.tv_down:
                        // 显示在锚点下方，水平居中
                        mPop.showAtAnchorView(view, EasyPopup.BELOW, 0);
                        break;
                    case R.id.tv_share:
                        ToastUtils.showShort("分享");
                        break;
                    case R.id.tv_comment:
                        ToastUtils.showShort("评论");
                        break;

                    case R.id.tv_zan:
                        ToastUtils.showShort("赞");
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page on every resume, such as on return from posting.
        currentPage = 0;
        getList();
    }


    private void initPop() {
        mPop = EasyPopup.create()
                .setContentView(getContext(), R.layout.dt_pop)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //变暗的透明度(0-1)，0为完全透明
                .setDimValue(0.4f)
                //变暗的背景颜色
                .setDimColor(Color.BLACK)
                .setDimView(root)
                .apply();
        // Each action shows a toast and dismisses the popup; none sends a request.
        TextView tvFollow = (TextView) mPop.findViewById(R.id.tv_gz);
        TextView tvCollect = (TextView) mPop.findViewById(R.id.tv_sc);
        TextView tvReport = (TextView) mPop.findViewById(R.id.tv_jb);
        TextView tvBlock = (TextView) mPop.findViewById(R.id.tv_pb);
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("关注");
                mPop.dismiss();
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("收藏");
                mPop.dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("举报");
                mPop.dismiss();
            }
        });
        tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("屏蔽");
                mPop.dismiss();
            }
        });
    }

    /**
     * Empty public constructor. The pager creates pages with it and then calls setType and
     * setRoot.
     */
    public DT_Fragment_list() {
    }

    public void setRoot(LinearLayout root) {
        this.root = root;
    }

    public void setType(int type) {
        this.type = type;
        // Reads the same app-wide menu list that DT_Fragment checked, so type must be a valid
        // index into it.
        dictInfo = App.getInstance().getMenus().get(type);
    }


    @OnClick(R.id.iv_fb)
    public void onClick(View v) {
        // Opens the post screen, and onResume reloads page 0 when this page is shown again.
        startActivity(new Intent(getContext(), ActSendMsg.class));
    }

    private void getList() {
        // Sends the module id, account, device id, current page and page size of 20.
        Call call = RetrofitManager.getInstance().createReq(MsgApi.class).getForumData(
                //模块id
                dictInfo.getId(),
                App.getInstance().getAccount(),
                DeviceUtils.getUniqueDeviceId(),
                currentPage,
                pageSize

        );
        new HttpCallUtil<List<MsgEntity>>(call, new SimpleApiListener<List<MsgEntity>>() {

            @Override
            public void doSuccess(List<MsgEntity> response) {
                super.doSuccess(response);
                // An empty or absent page means there is no more data. On page 0 the list is also
                // cleared to show the empty view.
                if (response == null || response.size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapter.setNewInstance(new ArrayList<>());
                    }
                } else {
                    if (currentPage == 0) {
                        adapter.setNewInstance(response);
                    } else {
                        adapter.addData(response);
                    }
                    // A short page ends paging. If a module has 35 posts, page 0 returns 20 and
                    // page 1 returns 15, and since 15 is less than 20 the footer stops.
                    if (response.size() < pageSize) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }


            @Override
            public void doAfter() {
                super.doAfter();
                // Clears the footer's loading state so another load can start.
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
                    adapter.setNewInstance(new ArrayList<>());
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                // On page 0 a server error keeps the rows already shown. On a later page,
                // currentPage goes back one so the footer's retry asks for the same page.
                if (currentPage > 0) {
                    currentPage--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, loadingdDialog).excute();
    }
}
