/*
 * Login screen. On setup it checks for an app update, fetches a menu list and a URL list into the
 * App singleton, restores a remembered phone and password, and shows an agreement line with two
 * tappable links. Tapping submit runs doSub, which checks the agreement box, then the phone
 * format, then that the password is not empty. It then sends a login request. When that request
 * succeeds, the code saves the remember flag, the phone and the password (only if remembered) to
 * preferences, stores the account on App and opens MainActivity. The other buttons clear the phone
 * field, show or hide the password, or open registration and password recovery.
 */
package com.ralrito.flbd.moudle.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.entity.MyUrlEntity;
import com.ralrito.flbd.moudle.mine.ActYSSM;
import com.ralrito.flbd.moudle.mine.ActYhxy;
import com.ralrito.flbd.utils.ScreenUtil;
import com.ralrito.flbd.utils.SpanUtils;
import com.ralrito.flbd.utils.UpdateVersionHandler;

import java.util.List;

import retrofit2.Call;

public class ActLogin extends ActBase {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    /**
     * Remember-me box. Its state decides whether the password is kept after a successful login and
     * whether saved credentials are filled in on the next start.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Agreement box. doSub refuses to log in while it is unchecked, and its starting state is
     * restored from the "isRead" preference.
     */
    @BindView(R.id.cb_yhxy)
    CheckBox cbZCFG;
    @BindView(R.id.tv_zcfg)
    TextView tvZCFG;
    @Override
    protected void initUI() {
        super.initUI();
        Intent intent = getIntent();
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once. The return keeps the update check, the network calls and the field restore from
        // running on an instance that is closing.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            finish();
            return;
        }
        // Sets up the utility library with the application before any SPUtils, ToastUtils or
        // SnackbarUtils call below.
        Utils.init(getApplication());
        ScreenUtil.SetFullScreen(this);
        BarUtils.setStatusBarLightMode(this,true);

        //检查更新
        new UpdateVersionHandler(this).doUpdate(false);

        // Both lookups send the same code and pass null where doSub passes the loading dialog.
        // Their results reach App only when they succeed.
        getMoudle();
        getMoudleWeb();

        // getBoolean without a default yields false for a key never written, so a first launch
        // starts unchecked with empty fields.
        boolean isSave = SPUtils.getInstance().getBoolean("isSave");
        cb.setChecked(isSave);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        if(isSave){
            // The phone is saved on every successful login but is filled in only when remember-me
            // was on. The saved password is an empty string if it was off.
            etPhone.setText(SPUtils.getInstance().getString("name"));
            etPw.setText(SPUtils.getInstance().getString("pw"));
        }

        // LinkMovementMethod lets the clickable spans receive taps. Without it the links render
        // but do nothing.
        tvZCFG.setMovementMethod(LinkMovementMethod.getInstance());
        // The two listeners map in order to the two highlighted phrases: the first opens the user
        // agreement screen, the second the privacy policy screen.
        tvZCFG.setText(SpanUtils.generateAreaClickString(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trans(ActYhxy.class);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trans(ActYSSM.class);
            }
        }, "我已阅读并同意《用户协议》和《隐私政策》", "用户协议", "隐私政策",context,false,Typeface.BOLD));

        boolean isRead = SPUtils.getInstance().getBoolean("isRead", false);
        cbZCFG.setChecked(isRead);
    }
    /**
     * Each check returns before any request is built. For example, with the box ticked, a phone of
     * "12345" fails the exact mobile pattern and a warning appears under the phone field.
     */
    private void doSub() {
        boolean checked = cbZCFG.isChecked();
        if(!checked){
            ToastUtils.showShort("请先同意用户协议和隐私政策");
            return;
        }
        String phone = etPhone.getText().toString();
        if(!RegexUtils.isMobileExact(phone)){
            SnackbarUtils.with(etPhone).setMessage("请输入有效的手机号").showWarning();
            return;
        }
        // Only the password is trimmed. The phone must match the mobile pattern as typed, so stray
        // spaces make it invalid.
        final String pw = etPw.getText().toString().trim();
        if (TextUtils.isEmpty(pw)) {
            SnackbarUtils.with(etPhone).setMessage("请输入密码").showWarning();
            return;
        }

        // The phone number is sent twice, as the first and third arguments, together with the
        // device's unique ID.
        Call<BaseResponse> call = RetrofitManager.getInstance().createReq(LoginApi.class).login(phone, pw, phone, DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<>(call, new SimpleApiListener<BaseResponse>() {
            @Override
            public void doSuccess(BaseResponse response) {
                super.doSuccess(response);
                // Preferences are written only after the server accepts the login, so a failed
                // attempt leaves the previously remembered values untouched.
                SPUtils.getInstance().put("isSave",cb.isChecked());
                SPUtils.getInstance().put("name",phone);
                SPUtils.getInstance().put("pw",cb.isChecked() ? pw : "");
                App.getInstance().setAccount(phone);
                trans(MainActivity.class);
            }
        }, this.loadingdDialog).excute();
    }

    public void getMoudle() {
        // On success, a non-null list replaces the menus on App. A null list leaves the existing
        // value in place.
        Call<BaseResponse<List<DictInfo>>> call = RetrofitManager.getInstance().createReq(LoginApi.class).getMoudle("600200");
        new HttpCallUtil<>(call, new SimpleApiListener<List<DictInfo>>() {
            @Override
            public void doSuccess(List<DictInfo> list) {
                super.doSuccess(list);
                if (null != list) {
                    App.getInstance().setMenus(list);
                }
            }
        }, null).excute();
    }
    public void getMoudleWeb() {
        Call<BaseResponse<List<MyUrlEntity>>> call = RetrofitManager.getInstance().createReq(LoginApi.class).getWebAddress("600200");
        new HttpCallUtil<>(call, new SimpleApiListener<List<MyUrlEntity>>() {
            @Override
            public void doSuccess(List<MyUrlEntity> list) {
                super.doSuccess(list);
                if (null != list) {
                    App.getInstance().setUrls(list);
                }
            }
        }, null).excute();
    }

    /**
     * One handler serves five views and dispatches by view ID.
     */
    @OnClick({R.id.btn_submit, R.id.iv_clear, R.id.iv_eye, R.id.tv_sjzc, R.id.tv_zhmm})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
              doSub();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_eye:
                // Only an input type exactly equal to plain text switches to masked. Any other
                // type, including the masked one, becomes plain text, so each tap flips between
                // the two.
                etPw.setInputType(etPw.getInputType() == InputType.TYPE_CLASS_TEXT
                        ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.tv_sjzc:
                trans(ActRegist.class);
                break;
            case R.id.tv_zhmm:
                trans(ActFindPw.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
