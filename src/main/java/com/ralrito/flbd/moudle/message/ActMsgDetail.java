/*
 * Shows one forum entry with its paged comments. The entry arrives as the serializable extra item
 * and fills a header view placed above a RecyclerView whose AdatperComms adapter holds the
 * comments. Every onResume reloads from page 0, and scrolling to the footer raises currentPage and
 * fetches the next page through MsgApi.getForumDetail. The callbacks in getList replace or append
 * rows, end paging on a short page, roll currentPage back when a later page fails, and rewrite the
 * comment count in the header.
 */
package com.ralrito.flbd.moudle.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.BaseException;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.entity.CommentEntity;
import com.ralrito.flbd.entity.MsgEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActMsgDetail extends ActTitleBase {

  /**
   * Rows requested per page; a reply with fewer rows is taken as the last page.
   */
  private final int pageSize = 20;
  /**
   * Zero-based page sent to the server; raised before a load-more request and lowered again if
   * that request fails.
   */
  private int currentPage = 0;

  @BindView(R.id.recylerview)
  RecyclerView recyclerView;
  AdatperComms adatperComms;
  /**
   * Stays null when no item extra arrived, which is why getList checks it before updating the
   * count.
   */
  TextView tvNum;

  MsgEntity msgEntity = null;
  List<CommentEntity> items = new ArrayList<>();

  @Override
  protected void initUI() {
    super.initUI();
    setLeftVisible(true);
    setTitle("详情");
    msgEntity = (MsgEntity) getIntent().getSerializableExtra("item");
    initViews();
  }

  private void initViews() {
    // Inflated without a parent because the adapter attaches it as the header.
    View topView = getLayoutInflater().inflate(R.layout.layout_msg_header, null);
    if (msgEntity != null) {
      TextView tvtime = topView.findViewById(R.id.tv_time);
      TextView tvName = topView.findViewById(R.id.tv_name);
      TextView tvTopic = topView.findViewById(R.id.tv_content);
      TextView tvContent = topView.findViewById(R.id.tv_content_detail);
      TextView tvMC = topView.findViewById(R.id.tv_pls);
      tvtime.setText(msgEntity.getLastedittime());
      tvName.setText(msgEntity.getUserName());
      tvTopic.setText(msgEntity.getForumName());
      tvContent.setText(msgEntity.getForumInfo());
      // Starts from the server's backNum; getList later replaces it with the number of loaded
      // rows.
      tvMC.setText(msgEntity.getBackNum() + "条评论");
      tvNum = tvMC;
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
    adatperComms = new AdatperComms(items);
    adatperComms.addHeaderView(topView);
    recyclerView.setAdapter(adatperComms);
    adatperComms.setAnimationEnable(true);
    adatperComms.setAnimationFirstOnly(true);
    adatperComms
        .getLoadMoreModule()
        .setOnLoadMoreListener(
            new OnLoadMoreListener() {
              @Override
              public void onLoadMore() {
                currentPage++;
                getList();
              }
            });
    // The footer starts out ended, so scrolling cannot trigger onLoadMore before the first page
    // arrives.
    adatperComms.getLoadMoreModule().loadMoreComplete();
    adatperComms.getLoadMoreModule().loadMoreEnd();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, from the first page again.
    currentPage = 0;
    // Reloading here also brings in a comment just posted from ActAddComment when the user
    // returns.
    getList();
  }

  @OnClick({R.id.tv_comment, R.id.tv_zan})
  public void doClick(View v) {
    switch (v.getId()) {
      case R.id.tv_comment:
        {
          Intent intent = new Intent(context, ActAddComment.class);
          // ActAddComment reads this id extra as the entry to comment on.
          intent.putExtra("id", msgEntity.getId());
          startActivity(intent);
        }
        break;
      case R.id.tv_zan:
        {
          // Only shows a toast; no request is made.
          ToastUtils.showShort("点赞");
          break;
        }
    }
  }

  private void getList() {
    Call call =
        RetrofitManager.getInstance()
            .createReq(MsgApi.class)
            .getForumDetail(
                msgEntity.getId(),
                App.getInstance().getAccount(),
                DeviceUtils.getUniqueDeviceId(),
                currentPage,
                pageSize);
    new HttpCallUtil<>(
            call,
            new SimpleApiListener<List<CommentEntity>>() {
              @Override
              public void doSuccess(List<CommentEntity> data) {
                super.doSuccess(data);
                // Example: page 0 with 20 rows replaces the list and leaves paging open, while
                // page 1 with 7 rows is appended and, being under 20, ends paging. An empty page 0
                // clears the list.
                if (data != null && data.size() != 0) {
                  if (currentPage == 0) {
                    adatperComms.setNewInstance(data);
                  } else {
                    adatperComms.addData(data);
                  }
                  if (data.size() < pageSize) {
                    adatperComms.getLoadMoreModule().loadMoreEnd();
                  }
                } else {
                  adatperComms.getLoadMoreModule().loadMoreEnd();
                  if (currentPage == 0) {
                    adatperComms.setNewInstance(new ArrayList<>());
                  }
                }
                if (tvNum != null) {
                  // Counts the comment rows only: the header and the load-more footer (absent
                  // when there are no comments) are not comments.
                  tvNum.setText(adatperComms.getData().size() + "条评论");
                }
              }

              @Override
              public void doBusinessError(String msg) {
                // On page 0 a business error empties the list. A later page that fails keeps the
                // rows, and the footer asks for that page again.
                if (currentPage > 0) {
                  currentPage--;
                  adatperComms.getLoadMoreModule().loadMoreFail();
                } else {
                  adatperComms.setNewInstance(new ArrayList<>());
                }
              }

              @Override
              public void doServerError(BaseException e) {
                super.doServerError(e);
                // Unlike a business error, a server error on page 0 leaves the rows already shown.
                if (currentPage > 0) {
                  currentPage--;
                  adatperComms.getLoadMoreModule().loadMoreFail();
                }
              }

              @Override
              public void doAfter() {
                super.doAfter();
                adatperComms.getLoadMoreModule().loadMoreComplete();
              }
            },
            loadingdDialog)
        .excute();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_msg_detail;
  }
}
