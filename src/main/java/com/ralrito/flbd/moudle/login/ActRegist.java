/*
 * First registration step. It collects a phone, a password and four profile fields, validates the
 * phone and password, and asks the user to confirm the number in a dialog. On confirmation it
 * passes every value to ActRegist2 as intent extras and closes itself. No request is sent here;
 * the SMS code and account creation happen in the next screen.
 */
package com.ralrito.flbd.moudle.login;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.utils.ScreenUtil;

public class ActRegist extends ActBase {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nick)
    EditText etNC;
    @BindView(R.id.et_dement)
    EditText etDW;
    @BindView(R.id.et_phone_work)
    EditText etPhoneWork;

    @Override
    protected void initUI() {
        super.initUI();
        ScreenUtil.SetFullScreen(this);
        BarUtils.setStatusBarLightMode(this,true);
    }
    /**
     * Password rules apply after trimming: not empty, 6 to 18 characters, not all digits. For
     * example, "12345" fails the length check, "123456" passes length but is rejected as all
     * digits, and "abc123" passes.
     */
    private void doNext() {
        // Declared final because the dialog's click listener captures it.
        final String phone = etPhone.getText().toString();
        if(!RegexUtils.isMobileExact(phone)){
            SnackbarUtils.with(etPhone).setMessage("请输入有效的手机号").showWarning();
            return;
        }
        final String pw = etPw.getText().toString().trim();
        if (TextUtils.isEmpty(pw)) {
            SnackbarUtils.with(etPhone).setMessage("请输入密码").showWarning();
            return;
        }
        if(pw.length()<6){
            ToastUtils.showShort("密码不能小于6位");
            return;
        }
        if(pw.length()>18){
            ToastUtils.showShort("密码不能大于18位");
            return;
        }
        // The pattern must match the whole password, so it only catches passwords made entirely of
        // digits. A single letter anywhere lets the password through.
        if (RegexUtils.isMatch("(\\d+)", pw)){
            SnackbarUtils.with(etPhone).setMessage("密码不能为纯数字组合").showWarning();
            return;
        }

        new CircleDialog.Builder()
                .setTitle("确认手机号")
                .setText("我们将发送验证码短信到这个号码: \n+86"+phone)
                .setPositive("好", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The profile fields are read when the user confirms, not when validation
                        // ran. The extra keys phone, pw, name, nc, dw and dh must match what
                        // ActRegist2 reads.
                        Intent intent = new Intent(context, ActRegist2.class);
                        intent.putExtra("phone",phone);
                        intent.putExtra("pw",pw);
                        intent.putExtra("name",getStringByUI(etName));
                        intent.putExtra("nc",getStringByUI(etNC));
                        intent.putExtra("dw",getStringByUI(etDW));
                        intent.putExtra("dh",getStringByUI(etPhoneWork));
                        startActivity(intent);
                        myFinish();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = ContextCompat.getColor(context, R.color.blue);
                    }
                })
                .setNegative("取消",null)
                .show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_back2, R.id.btn_submit, R.id.iv_clear, R.id.iv_eye})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.iv_back2:
                myFinish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.btn_submit:
                doNext();
                break;
            case R.id.iv_eye:
                // Same toggle as the login screen: an exact plain-text type becomes masked, and
                // anything else becomes plain text.
                etPw.setInputType(etPw.getInputType() == InputType.TYPE_CLASS_TEXT
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }
}
