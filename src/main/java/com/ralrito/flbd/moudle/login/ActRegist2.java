/*
 * Second registration step. It reads the values passed by ActRegist, shows the masked phone,
 * requests an SMS code on start and on each resend, and runs a countdown that keeps the resend
 * link disabled. A successful send stores the returned code in codeSTR. Submit compares the
 * entered code against it and, on a match, sends addUser with the phone, password and profile
 * fields, then closes with a success toast. The field time is shared by the countdown label and
 * getCode, and onDestroy cancels the timer.
 */
package com.ralrito.flbd.moudle.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.utils.ScreenUtil;
import com.tuo.customview.VerificationCodeView;

import retrofit2.Call;

public class ActRegist2 extends ActBase {


    /**
     * Seconds shown in the countdown label. getCode resets it to 120, and each tick decrements it.
     */
    int time = 120;
    String phone,pw,yqm,name,nc,dw,dh;
    @BindView(R.id.tv_num)
    TextView tvTime;
    @BindView(R.id.tv_getcode)
    TextView getCode;
    @BindView(R.id.vcode)
    VerificationCodeView vCode;
    @BindView(R.id.tv_show_phone)
    TextView tvShowPhone;

    /**
     * Code returned by the send request. It changes only when a send succeeds, so a failed resend
     * keeps the previous value.
     */
    String codeSTR="";
    CountDownTimer cdt;

    @Override
    protected void initUI() {
        super.initUI();
        ScreenUtil.SetFullScreen(this);
        BarUtils.setStatusBarLightMode(this,true);
        // Resend stays disabled until the first countdown finishes.
        getCode.setEnabled(false);

        phone = getIntent().getStringExtra("phone");
        pw = getIntent().getStringExtra("pw");
        yqm = getIntent().getStringExtra("yqm");

        name = getIntent().getStringExtra("name");
        nc = getIntent().getStringExtra("nc");
        dw = getIntent().getStringExtra("dw");
        dh = getIntent().getStringExtra("dh");

        // Masking needs at least 11 characters. For example, "13812345678" shows as "138****5678":
        // the first three digits, four stars, then everything from index 7. Shorter or missing
        // numbers leave the label unchanged.
        if(!TextUtils.isEmpty(phone)&&phone.length()>10) {
            String phoneshow = phone.substring(0, 3) + "****" + phone.substring(7);
            tvShowPhone.setText("短信已经发送至 +86" + phoneshow);
        }

        // The duration is fixed here at 120 × 1000 ms. Later changes to time alter only the label,
        // not how long the timer runs.
        cdt = new CountDownTimer(time*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time --;
                tvTime.setText(time+"s");
                // When time reaches 0, the label is blanked instead of showing "0s".
                if(time==0){
                    tvTime.setText("");
                }
            }

            @Override
            public void onFinish() {
                // Enables the resend link and hides the label. getCode makes the label visible
                // again.
                getCode.setEnabled(true);
                tvTime.setVisibility(View.GONE);
            }
        };
        cdt.start();
        vCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String content = vCode.getInputContent();
                // Only a four-character entry hides the keyboard. Submit still accepts other
                // lengths and leaves the decision to the comparison.
                if(content.length()==4){
                    KeyboardUtils.hideSoftInput(ActRegist2.this);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        // Sends the first code right after the timer starts, so the countdown and the request
        // begin together.
        getCode();
    }
    private void getCode() {
        time = 120;
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(time+"s");
        Call<BaseResponse<String>> call = RetrofitManager.getInstance().createReq(LoginApi.class).sendMsgByTel(phone);
        new HttpCallUtil<>(call, new SimpleApiListener<String>() {
            @Override
            public void doSuccess(String s) {
                super.doSuccess(s);
                codeSTR = s;
            }
        },this.loadingdDialog).excute();
    }

    @OnClick({R.id.iv_back2, R.id.btn_submit, R.id.tv_getcode})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.iv_back2:
                myFinish();
                break;
            case R.id.tv_getcode:
                // getCode resets time and the label first. The link is then disabled and the same
                // timer restarts for another 120 s.
                getCode();
                getCode.setEnabled(false);
                cdt.start();
                break;
            case R.id.btn_submit:
                doSub();
                break;
        }
    }
    private void doSub() {
        String code = vCode.getInputContent();
        if(TextUtils.isEmpty(code)){
            SnackbarUtils.with(vCode).setMessage("请输入验证码").showWarning();
            return;
        }
        // The comparison is exact and case-sensitive against the last code received.
        if(!code.equals(codeSTR)){
            SnackbarUtils.with(vCode).setMessage("验证码不正确").showWarning();
            return;
        }
        addUser(phone,pw);

    }
    private void addUser(final String phone, String pw ) {
        // Sends the fields read from the intent. getStringExtra returns null for any extra that
        // was not supplied.
        Call<BaseResponse> call = RetrofitManager.getInstance().createReq(LoginApi.class).addUser(phone, pw, name,nc, dw, dh);
        new HttpCallUtil<>(call, new SimpleApiListener<BaseResponse>() {
            @Override
            public void doSuccess(BaseResponse response) {
                super.doSuccess(response);
                ToastUtils.showShort("注册成功");
                myAnimFinish();
            }
        }, this.loadingdDialog).excute();
    }


    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update views after the activity is destroyed.
        cdt.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist2;
    }
}
