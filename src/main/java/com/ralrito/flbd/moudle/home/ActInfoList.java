/*
 * Lists law records page by page and opens ActInfoDetail for a tapped row. With extra "type" 0 it
 * loads the category from extra "id" at once. Otherwise it adds one tab per non-null menu entry
 * from App, and loads only when search is pressed, with id following the selected tab. getList
 * sends id, the search text, currentPage and pageSize. Page 0 replaces the adapter data and later
 * pages append, while load-more increments currentPage and failed pages step it back. The search
 * button, the load-more listener and the tab listener all share currentPage and id.
 */
package com.ralrito.flbd.moudle.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.BaseException;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.LawEntity;
import com.ralrito.flbd.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActInfoList extends ActTitleBase {
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Starts on the items list. setNewInstance later swaps in each page-0 reply.
     */
    AdapterInfoList adapterInfoList;
    List<LawEntity> items = new ArrayList<>();
    /**
     * A reply with fewer rows than this ends paging. For example, 13 rows calls loadMoreEnd, while
     * exactly 20 leaves load-more open.
     */
    private final int pageSize = 20;
    /**
     * Page index starting at 0 and sent as-is. Page 0 replaces rows and any higher page appends.
     */
    private int currentPage = 0;
    int type;
    List<DictInfo> dictInfos = new ArrayList<DictInfo>();
    /**
     * Category sent with every list request: from the intent when type is 0, otherwise from the
     * selected tab.
     */
    String id;

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        initList();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        // Only this branch loads straight away, with an empty search text meaning no title filter.
        if (type == 0) {//列表数据
            UIUtil.hideInputMethod(this);
            setTitle(getIntent().getStringExtra("titile"));
            getList("");
        } else {//综合查询 显示tablayout
            setTitle("综合查询");
            dictInfos = App.getInstance().getMenus();
            // If there are no menu entries, the tab bar stays hidden and id keeps its intent
            // value.
            if (dictInfos == null || dictInfos.size() == 0) {
                UIUtil.doToast("字典异常");
                return;
            }
            tabLayout.setVisibility(View.VISIBLE);
            //初始化tab
            for (int i = 0; i < dictInfos.size(); i++) {
                if (dictInfos.get(i) != null) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(dictInfos.get(i).getDictValue());
                    tabLayout.addTab(tab, i);
                }
            }
            // The first tab is selected before the listener is added: search its category.
            id = dictInfos.get(tabLayout.getSelectedTabPosition()).getId();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Only updates id. The list reloads for the new tab the next time search is
                    // pressed.
                    int position = tab.getPosition();//选择的位置
                    id = dictInfos.get(position).getId();//获取字典中选择项id
                    
                }
                
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    
                }
                
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    
                }
            });
        }
    }
    
    @OnClick(R.id.tv_search)//搜索点击
    public void doClick(View view) {
        // Resets to page 0 so the reply replaces the rows instead of appending to the previous
        // search.
        currentPage = 0;
        getList(etSearch.getText().toString());//搜索列表
    }
    
    private void initList() {
        adapterInfoList = new AdapterInfoList(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterInfoList);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapterInfoList.setAnimationEnable(true);
        adapterInfoList.setAnimationFirstOnly(true);
        adapterInfoList.setEmptyView(R.layout.layout_nodata);
        adapterInfoList.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests send the search box text, so a search's next page stays filtered.
                currentPage++;
                getList(etSearch.getText().toString());
            }
        });
        adapterInfoList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's LawEntity travels as the Serializable extra "item", the key
                // ActInfoDetail reads.
                Intent intent = new Intent(context, ActInfoDetail.class);
                intent.putExtra("item", (LawEntity) adapter.getItem(position));
                startActivity(intent);
            }
        });
        adapterInfoList.getLoadMoreModule().loadMoreComplete();
        adapterInfoList.getLoadMoreModule().loadMoreEnd();
    }
    
    /**
     * title filters by record title. An empty string asks for the unfiltered list.
     */
    private void getList(String title) {
        Call req = RetrofitManager.getInstance().createReq(HomeApi.class).getLawList(id, title, currentPage, pageSize);
        new HttpCallUtil<List<LawEntity>>(req, new SimpleApiListener<List<LawEntity>>() {
            @Override
            public void doSuccess(List<LawEntity> lst) {
                super.doSuccess(lst);
                // An empty reply ends paging. On page 0 it also clears the rows, so a search with
                // no matches shows the empty view.
                if (lst == null || lst.size() == 0) {
                    adapterInfoList.getLoadMoreModule().loadMoreEnd();
                    if (currentPage == 0) {
                        adapterInfoList.setNewInstance(new ArrayList<>());//清空后刷新
                    }
                } else {//展示数据
                    if (currentPage == 0) {
                        adapterInfoList.setNewInstance(lst);
                    } else {
                        adapterInfoList.addData(lst);
                    }
                    if (lst.size() < pageSize) {
                        adapterInfoList.getLoadMoreModule().loadMoreEnd();
                    }
                }
                adapterInfoList.notifyDataSetChanged();
            }

            @Override
            public void doBusinessError(String message) {
                super.doBusinessError(message);
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                    currentPage--;
                    adapterInfoList.getLoadMoreModule().loadMoreFail();
                } else {
                    adapterInfoList.setNewInstance(new ArrayList<>());//清空数据
                }
            }

            @Override
            public void doServerError(BaseException e) {
                super.doServerError(e);
                if (currentPage > 0) {
                    currentPage--;
                    adapterInfoList.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void doAfter() {
                super.doAfter();
                adapterInfoList.getLoadMoreModule().loadMoreComplete();
            }
        }, loadingdDialog).excute();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_list;
    }
}
