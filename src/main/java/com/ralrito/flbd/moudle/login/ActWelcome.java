/*
 * Splash screen that leads to ActLogin. If the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT it
 * finishes at once; otherwise it goes full screen and checks the saved isRead preference. With
 * isRead true a short countdown runs, and either its end or a tap on the skip text opens ActLogin.
 * With isRead false a non-cancelable agreement dialog is shown first, and only agreeing saves
 * isRead and continues. The timer t is shared between initUI, the skip listener and onDestroy,
 * which cancels it.
 */
package com.ralrito.flbd.moudle.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.moudle.mine.ActYSSM;
import com.ralrito.flbd.moudle.mine.ActYhxy;
import com.ralrito.flbd.utils.ScreenUtil;
import com.ralrito.flbd.utils.SpanUtils;

public class ActWelcome extends ActBase {

  @BindView(R.id.tv_skip)
  TextView tvTip;

  /**
   * Seconds shown on the skip label; each timer tick lowers it by one, so it only feeds the label
   * and never sets the timer's length.
   */
  int time = 3;
  CountDownTimer t;

  @Override
  protected void initUI() {
    super.initUI();
    // The flag means an existing task was brought forward, so this splash closes instead of
    // running a second countdown over it.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
      finish();
    } else {
      ScreenUtil.SetFullScreen(this);
      boolean isRead = SPUtils.getInstance().getBoolean("isRead", false);
      if (isRead) {
        tvTip.setText("跳过" + time);
        // Runs 2000 ms with a 1000 ms interval; onFinish, not the time counter, decides when
        // ActLogin opens.
        t =
            new CountDownTimer(2000L, 1000L) {
              @Override
              public void onTick(long l) {
                time--;
                tvTip.setText("跳过 " + time);
              }

              @Override
              public void onFinish() {
                startActivity(new Intent(ActWelcome.this, ActLogin.class));
                finish();
              }
            };
        t.start();
        tvTip.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Cancelling first keeps onFinish from opening a second ActLogin after the skip.
                t.cancel();
                startActivity(new Intent(ActWelcome.this, ActLogin.class));
                finish();
              }
            });
      } else {
        new MaterialDialog.Builder(context)
            .title("用户协议与隐私政策")
            .content(
                SpanUtils.generateAreaClickString(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View widget) {
                        trans(ActYhxy.class);
                      }
                    },
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View widget) {
                        trans(ActYSSM.class);
                      }
                    },
                    "您可阅读《用户协议》与《隐私政策》了解详细信息，如果同意，请点击‘同意’开始接受我们的服务。",
                    "用户协议",
                    "隐私政策",
                    context,
                    false))
            .positiveText("同意")
            .negativeText("暂不使用")
            .onPositive(
                new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Saved before leaving, so the next launch takes the countdown branch.
                    SPUtils.getInstance().put("isRead", true);
                    startActivity(new Intent(ActWelcome.this, ActLogin.class));
                    finish();
                  }
                })
            .onNegative(
                new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Nothing is saved here, so the dialog appears again on the next launch.
                    finish();
                  }
                })
            .cancelable(false)
            .build()
            .show();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Leaving during the countdown (back) must not open ActLogin afterwards.
    if (t != null) {
      t.cancel();
    }
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }
}
