/*
 * Screen for writing a forum post. It loads the module list from the app-wide menus, lets the user
 * pick one module from a popup, and counts down the characters left in the body. It then submits
 * the title, body, module id, account and device id in one request. initV fills modeNames from
 * dictInfos in the same order, so a popup position picked in doClick indexes both lists, and
 * sendMsg reads the module id from dictInfos at that index.
 */
package com.ralrito.flbd.moudle.message;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.DictInfo;
import com.ralrito.flbd.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActSendMsg extends ActTitleBase {
    @BindView(R.id.text_num)
    TextView tvLimit;
    @BindView(R.id.ll_text_limit_unit)
    LinearLayout layoutDel;
    @BindView(R.id.share_msg)
    EditText etContent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Display names shown in the module popup, one per entry of dictInfos and in the same order.
     */
    List<String> modeNames = new ArrayList<>();
    List<DictInfo> dictInfos = new ArrayList<>();
    /**
     * Index of the chosen module in both modeNames and dictInfos. It stays 0, the first module,
     * until the user picks another.
     */
    int modePositon = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_send_msg;
    }


    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("发布帖子");
        initV();
    }

    private void initV() {
        // Empty or absent menus stop setup here, so the type label keeps its layout text and the
        // character counter is never attached. sendMsg then refuses to post because modeNames
        // stays empty.
        dictInfos = App.getInstance().getMenus();
        if(dictInfos==null||dictInfos.size()==0){
            UIUtil.doToast("字典异常");
            return;
        }
        for (DictInfo dictInfo : dictInfos) {
            modeNames.add(dictInfo.getDictValue());
        }
        // Shows the first module as the default choice, matching modePositon 0.
        tvType.setText(modeNames.get(0));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many of 140 characters are left, counted on the untrimmed text. For
                // example, 12 typed characters show 128.
                tvLimit.setText((140 - s.length()) + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_type, R.id.ll_text_limit_unit, R.id.btn_sub})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_type:
                if(null==modeNames||modeNames.size()==0){
                    UIUtil.doToast("模块信息获取失败");
                    return;
                }
                // The popup position equals the list index. With modules A, B and C, picking B
                // sets modePositon to 1, so sendMsg sends the id of the second DictInfo.
                new XPopup.Builder(context)
                        .asCenterList("请选择论坛模块",  modeNames.toArray(new String[modeNames.size()]),
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {

                                        modePositon = position;
                                        tvType.setText(text);

                                    }
                                })
                        .show();

                break;
            case R.id.ll_text_limit_unit:
                // Clearing the body fires the text watcher set up in initV, so the counter returns
                // to 140.
                etContent.setText("");
                break;
            case R.id.btn_sub:
                sendMsg();
                break;
        }
    }

    /**
     * Checks the trimmed title first, then the content, then that a module was loaded, and stops
     * with a toast at the first that is missing. The request goes out only when all three are there.
     */
    public void sendMsg() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            UIUtil.doToast("请输入标题");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtil.doToast("发帖内容不能为空");
            return;
        }
        if (modeNames.size() == 0) {
            UIUtil.doToast("模块信息获取失败");
            return;
        }
        // Title and content are the trimmed values checked above, so surrounding whitespace is not
        // sent.
        Call call = RetrofitManager.getInstance().createReq(MsgApi.class).addForumData(
                //模块id
                dictInfos.get(modePositon).getId(),
                //帖子标题
                title,
                //帖子内容
                content,
                //帖子发表人
                App.getInstance().getAccount(),
                DeviceUtils.getUniqueDeviceId()
                );
        // The loading dialog gets its text before the request starts and is handed to HttpCallUtil
        // together with the call.
        loadingdDialog.setContent("正在发帖，请稍后···");
        new HttpCallUtil<>(call, new SimpleApiListener(){
            @Override
            public void doSuccess(Object o) {
                super.doSuccess(o);
                UIUtil.doToast("发帖成功！");
                // The screen closes only after the server reports success.
                myAnimFinish();
            }
        },loadingdDialog).excute();


    }
}
