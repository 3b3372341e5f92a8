/*
 * Second step of the password change. It shows the masked phone number, requests an SMS code at
 * once, and runs a 60-second countdown before the resend link is enabled again. The send response
 * is stored in codeSTR. Submit compares the typed code with it, then calls updateUserPassword with
 * the account plus the phone and password passed from ActFindPw. The timer cdt is created once in
 * initUI, restarted on each resend and cancelled in onDestroy.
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
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.utils.ScreenUtil;
import com.tuo.customview.VerificationCodeView;

import retrofit2.Call;

public class ActFindPw2 extends ActBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pw2;
    }

    @Override
    protected void initUI() {
        super.initUI();
        ScreenUtil.SetFullScreen(this);
        BarUtils.setStatusBarLightMode(this, true);
        // Resend stays disabled until the countdown's onFinish enables it.
        getCode.setEnabled(false);
        phone = getIntent().getStringExtra("phone");
        pw = getIntent().getStringExtra("pw");
        // Masks the 4th to 7th characters: '12345678901' becomes '123****8901'. Numbers of 10
        // characters or fewer are not shown at all.
        if (!TextUtils.isEmpty(phone) && phone.length() > 10) {
            String newPh = phone.substring(0, 3) + "****" + phone.substring(7);
            tvShowPhone.setText("短信已经发送至 +86" + newPh);
        }
        // The duration is fixed here from time's starting value of 60, so every later start of cdt
        // runs 60000 ms with 1 s ticks. time itself is only the displayed counter: each tick
        // lowers it, and getCode resets it.
        cdt = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                time--;
                tvTime.setText(time + "s");
                // At zero the label is cleared instead of being left at '0s'.
                if (time == 0) {
                    tvTime.setText("");
                }
            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
            }
        };
        cdt.start();
        vCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The keyboard is hidden only when the entered code has exactly 4 characters.
                int length = vCode.getInputContent().length();
                if (length == 4) {
                    KeyboardUtils.hideSoftInput(ActFindPw2.this);
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        // The first code is requested as soon as the screen opens, after cdt has already started.
        getCode();
    }

    @BindView(R.id.tv_getcode)
    TextView getCode;
    @BindView(R.id.vcode)
    VerificationCodeView vCode;
    @BindView(R.id.tv_show_phone)
    TextView tvShowPhone;
    @BindView(R.id.tv_num)
    TextView tvTime;

    String phone;
    String pw;
    int time = 60;
    /**
     * Holds the data of the last successful send response, and doSub compares the typed code with
     * it exactly, case included.
     */
    String codeSTR = "";
    CountDownTimer cdt;

    private void getCode() {
        time = 60;
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText(time + "s");
        Call call = RetrofitManager.getInstance().createReq(LoginApi.class).sendMsgByTel(phone);
        new HttpCallUtil<String>(call, new SimpleApiListener<String>() {
            @Override
            public void doSuccess(String data) {
                super.doSuccess(data);
                codeSTR = data;
            }
        }, loadingdDialog).excute();
    }

    private void doSub() {
        String code = vCode.getInputContent();
        if (TextUtils.isEmpty(code)) {
            SnackbarUtils.with(vCode).setMessage("请输入验证码").showWarning();
            return;
        }
        if (!code.equals(codeSTR)) {
            SnackbarUtils.with(vCode).setMessage("验证码不正确").showWarning();
            return;
        }
        addUser(phone, pw);
    }

    private void addUser(String phone, String pw) {
        Call call = RetrofitManager.getInstance().createReq(LoginApi.class).updateUserPassword(App.getInstance().getAccount(), phone, pw);
        new HttpCallUtil<BaseResponse>(call, new SimpleApiListener<BaseResponse>() {
            @Override
            public void doSuccess(BaseResponse data) {
                super.doSuccess(data);
                ToastUtils.showShort("修改成功");
                myAnimFinish();
            }
        }, loadingdDialog).excute();
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's views once it is
        // destroyed.
        cdt.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back2, R.id.btn_submit, R.id.tv_getcode})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                myFinish();
                break;
            case R.id.tv_getcode:
                // getCode resets time to 60 before cdt.start restarts the run, which keeps the
                // label and the timer in step. The link then stays disabled until onFinish.
                getCode();
                getCode.setEnabled(false);
                cdt.start();
                break;
            case R.id.btn_submit:
                doSub();
                break;
        }
    }

}
