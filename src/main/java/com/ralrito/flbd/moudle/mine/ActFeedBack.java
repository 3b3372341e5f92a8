/*
 * Feedback screen. A tap on submit trims the content and phone fields and stops with a toast
 * unless the content is non-empty and the phone matches RegexUtils' exact mobile pattern. It then
 * posts the content, phone, account and device id through MineApi.addSuggest. On success it shows
 * a toast and closes the screen with myAnimFinish.
 */
package com.ralrito.flbd.moudle.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.utils.UIUtil;

import retrofit2.Call;

public class ActFeedBack extends ActTitleBase {

    /**
     * Feedback text, bound to et_feedback.
     */
    @BindView(R.id.et_feedback)
    EditText etConten;
    @BindView(R.id.et_connect)
    EditText etPhone;

    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("意见反馈");
    }

    //点击事件
    @OnClick({R.id.btn_sub})
    public void doClick(View view) {
        // Trimming makes input that is only whitespace count as empty.
        String s = etConten.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            UIUtil.doToast("请输入反馈内容");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtil.doToast("手机号不能为空");
            return;
        }
        // A number that is present but malformed gets a different toast from an empty one.
        if (!RegexUtils.isMobileExact(phone)) {
            UIUtil.doToast("请输入有效的手机号");
            return;
        }
        Call addSuggest = RetrofitManager.getInstance().createReq(MineApi.class)
                .addSuggest(s, phone, App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId());
        // The raw listener types the result as Object; only success is handled here.
        new HttpCallUtil<>(addSuggest, new SimpleApiListener() {
            @Override
            public void doSuccess(Object s) {
                super.doSuccess(s);
                UIUtil.doToast("反馈成功！");
                // The screen closes only on success, so after a failure the text typed in stays in
                // place.
                myAnimFinish();
            }
        }, loadingdDialog).excute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feed_back;
    }
}
