/*
 * Comment form. It reads the target id from the intent, and when the submit button is clicked it
 * posts the trimmed text through MsgApi.addForumDetail together with the account and device id,
 * closing the screen after a successful reply.
 */
package com.ralrito.flbd.moudle.message;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.utils.UIUtil;

import retrofit2.Call;

public class ActAddComment extends ActTitleBase {
  @BindView(R.id.share_msg)
  EditText shareMsg;
  @BindView(R.id.btn_sub)
  Button btnSub;

  String id;

  @Override
  protected void initUI() {
    super.initUI();
    setLeftVisible(true);
    setTitle("评论");
    // ActMsgDetail puts its entry's id under this key, and it is sent unchanged as the first
    // addForumDetail argument.
    id = getIntent().getStringExtra("id");
  }

  private void doSubmit() {
    String content = shareMsg.getText().toString().trim();
    // Whitespace-only input trims to empty and is rejected with a toast before any request is
    // made.
    if (TextUtils.isEmpty(content)) {
      UIUtil.doToast("请输入回帖内容");
      return;
    }
    Call call =
        RetrofitManager.getInstance()
            .createReq(MsgApi.class)
            .addForumDetail(
                id, 1, content, App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId());
    new HttpCallUtil<>(
            call,
            new SimpleApiListener() {
              @Override
              public void doSuccess(Object data) {
                super.doSuccess(data);
                UIUtil.doToast("回帖成功！");
                // Only the success path closes the screen, so after a failed post the typed text
                // stays for another try.
                myAnimFinish();
              }
            },
            loadingdDialog)
        .excute();
  }

  @OnClick(R.id.btn_sub)
  public void onViewClicked() {
    doSubmit();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_add_comment;
  }
}
