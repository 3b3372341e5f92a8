/*
 * Shows one law record received as the Serializable extra "item". On start it asks the server
 * whether the record is collected and, separately, fetches the record's detail text and title. The
 * collect button calls doColltion with 1 to add or 2 to remove, chosen from isSC. isSC, the
 * button's selected state, its text and its icon change only in the success callback. The download
 * button only shows a toast. The WebView is set up with JavaScript, DOM storage, database and file
 * access. Its chrome client shows the loading dialog while a page loads and turns JavaScript
 * alerts into native dialogs.
 */
package com.ralrito.flbd.moudle.home;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.ralrito.flbd.App;
import com.ralrito.flbd.R;
import com.ralrito.flbd.base.ActTitleBase;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.entity.LawEntity;
import com.ralrito.flbd.moudle.mine.MineApi;
import com.ralrito.flbd.utils.UIUtil;

import java.util.List;

import retrofit2.Call;

public class ActInfoDetail extends ActTitleBase {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Stays null if the intent has no "item" extra. doColltion returns early in that case.
     */
    LawEntity lawEntity = null;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shoucang)
    TextView tvCollection;
    @BindView(R.id.iv_shoucang)
    ImageView icShoucang;
    /**
     * True once the server has reported the record as collected. doClick reads it to pick 1 (add)
     * or 2 (remove).
     */
    boolean isSC = false;
    @Override
    protected void initUI() {
        super.initUI();
        setLeftVisible(true);
        setTitle("法规详情");
        initWebview();
        // Starts as not collected, like isSC; getColltionState sets the state from the server's
        // reply.
        tvCollection.setSelected(isSC);
        // Read after the title and WebView are set up. Without this extra neither request runs,
        // and the text views keep their layout content.
        lawEntity = (LawEntity) getIntent().getSerializableExtra("item");
        if (lawEntity != null) {
            // The two requests run independently and their replies may arrive in any order. They
            // update different views: collection state sets tvCollection and the icon, and detail
            // sets tvContent and tvName.
            getColltionState();
            getDetail();
        }
    }

    private void initWebview() {
        // 设置支持JavaScript 脚本
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // 启用数据库
        webSettings.setDatabaseEnabled(true);

        // 启用DOMStorage
        webSettings.setDomStorageEnabled(true);

        // 启用appcache
        webSettings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached resources when they are still valid and otherwise goes to the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(true);
        // Renders the WebView on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Both overrides only call super. Setting any WebViewClient still keeps link navigation
        // inside this WebView instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // 加载过程中显示加载框，加载完成后关闭
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                loadingdDialog.setContent("正在加载，请稍后。。。");
                loadingdDialog.show();
                if (newProgress == 100) {
                    loadingdDialog.dismiss();
                }
            }

            // 处理JavaScript 中的alert
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
                localBuilder.setTitle("提示");
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                localBuilder.setCancelable(false);
                localBuilder.create();
                localBuilder.show();
                return true;

            }
        });
    }

    /**
     * Sends the record id, the logged-in account and the device id. Only the first element of the
     * reply is shown. A null or empty list leaves tvContent and tvName unchanged.
     */
    public void getDetail() {
        Call req = RetrofitManager.getInstance().createReq(HomeApi.class).getLawDetail(lawEntity.getId(), App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<List<LawEntity>>(req, new SimpleApiListener<List<LawEntity>>() {
            @Override
            public void doSuccess(List<LawEntity> lst) {
                super.doSuccess(lst);
                if (lst != null && lst.size() > 0) {
                    tvContent.setText(lst.get(0).getLawDetailInfo());
                    tvName.setText(lst.get(0).getTitle());
                }

            }
        }, loadingdDialog).excute();
    }

    /**
     * Queries the collection with the record id, page 0 and size 1. Any success reply counts as
     * collected, whatever its body. A business error counts as not collected. No other failure
     * callback is overridden here, so those leave the starting not-collected display. Passing null
     * means no loading dialog is given for this request.
     */
    public void getColltionState() {
        Call req = RetrofitManager.getInstance().createReq(MineApi.class).getMyColl(App.getInstance().getAccount(), lawEntity.getId(), 0, 1, DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<>(req, new SimpleApiListener() {
            @Override
            public void doSuccess(Object obj) {
                super.doSuccess(obj);
                isSC = true;
                tvCollection.setSelected(isSC);
                tvCollection.setText("已收藏");
                icShoucang.setImageResource(R.drawable.icon_shoucang_yes);
            }

            @Override
            public void doBusinessError(String message) {
                isSC = false;
                tvCollection.setSelected(isSC);
                icShoucang.setImageResource(R.drawable.icon_item_collection);
            }
        }, null).excute();
    }

    @OnClick({R.id.tv_shoucang, R.id.tv_xiazai})
    public void doClick(View view) {
        // Both clickable views come here through the generated binding, which dispatches on the
        // view id.
        switch (view.getId()) {
            case R.id.tv_shoucang://收藏
                if (isSC) {
                    doColltion(2);
                } else {
                    doColltion(1);
                }
                break;
            case R.id.tv_xiazai:
                // Only a toast: no request is sent and nothing is stored.
                UIUtil.doToast("已添加到我的下载");
                break;
        }
    }

    /**
     * type 1 adds the record to the collection and type 2 removes it. The callback captures type,
     * so it chooses the branch that matches the request that was sent.
     */
    public void doColltion(int type) {
        if (lawEntity == null) {
            return;
        }

        Call call = RetrofitManager.getInstance().createReq(HomeApi.class)
                .addOrDeleteMyColl(type, lawEntity.getId(), App.getInstance().getAccount(), DeviceUtils.getUniqueDeviceId());
        new HttpCallUtil<>(call, new SimpleApiListener() {
            @Override
            public void doSuccess(Object t) {
                super.doSuccess(t);
                // isSC changes only after the server confirms, so a failed request keeps the
                // current state.
                if (type == 1) {
                    UIUtil.doToast("收藏成功");
                    tvCollection.setSelected(true);
                    tvCollection.setText("已收藏");
                    icShoucang.setImageResource(R.drawable.icon_shoucang_yes);

                    isSC = true;
                } else {
                    UIUtil.doToast("取消收藏");
                    tvCollection.setSelected(false);
                    tvCollection.setText("收藏");
                    icShoucang.setImageResource(R.drawable.icon_item_collection);
                    isSC = false;
                }
            }
        }, loadingdDialog).excute();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.act_info_detail;
    }
}
