/*
 * doUpdate posts the version request through HttpCallUtil, and on success compares the server's
 * versionCode with the installed one. A newer build opens a confirmation dialog. Confirming starts
 * a DownloadFileTask that saves the package in the app's download folder and toasts the saved
 * path.
 */
package com.ralrito.flbd.utils;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.ralrito.flbd.comm.http.HttpCallUtil;
import com.ralrito.flbd.comm.http.RetrofitManager;
import com.ralrito.flbd.comm.http.SimpleApiListener;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.ralrito.flbd.comm.task.DownloadFileTask;
import com.ralrito.flbd.comm.task.SimpleTaskListener;
import com.ralrito.flbd.comm.task.TaskResult;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Asks the server for the newest version; when it is newer than the installed one, offers it and
 * downloads it into the download folder.
 */
public class UpdateVersionHandler {
    public interface VersionApi {
        @POST("hqkysys/interface/getNewVersion")
        Call<BaseResponse<Version>> getNewVersion();
    }

    /**
     * Filled by Gson from the response's data by field name, so the JSON keys must match
     * versionCode, versionName and url.
     */
    public static class Version {
        int versionCode;
        String versionName;
        String url;
    }

    private final Activity activity;

    public UpdateVersionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param showLatest also tell the user when the installed version is the newest
     */
    public void doUpdate(final boolean showLatest) {
        Call<BaseResponse<Version>> call = RetrofitManager.getInstance().createReq(VersionApi.class).getNewVersion();
        new HttpCallUtil<>(call, new SimpleApiListener<Version>() {
            @Override
            public void doSuccess(Version version) {
                super.doSuccess(version);
                // A null version counts as no update. For example, server 5 against installed 4
                // opens the dialog; server 4 or lower only toasts, and only when showLatest is
                // true.
                if (version != null && version.versionCode > AppUtils.getAppVersionCode()) {
                    offer(version);
                } else if (showLatest) {
                    UIUtil.doToast("已是最新版本");
                }
            }
        }, null).excute();
    }

    private void offer(final Version version) {
        new MaterialDialog.Builder(activity)
                .title("发现新版本")
                .content("新版本 " + version.versionName + " 已发布，是否更新？")
                .positiveText("更新")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        download(version);
                    }
                })
                .show();
    }

    private void download(Version version) {
        DownloadFileTask task = new DownloadFileTask(version.url, new SimpleTaskListener(activity) {
            @Override
            protected void onSuccess(TaskResult.TaskResultItem taskResultItem, Object tag) {
                UIUtil.doToast("已下载到 " + taskResultItem.getResult());
            }
        });
        // The target path is the download folder plus flbd_ and versionName, so versionName "2.0"
        // gives a file named flbd_2.0.apk there.
        task.setDownloadFileName(FileUtil.getSDDownloadPath() + "flbd_" + version.versionName + ".apk");
        task.execute();
    }
}
