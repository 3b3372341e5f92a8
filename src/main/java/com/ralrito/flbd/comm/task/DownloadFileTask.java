/*
 * Downloads the content at a URL into a local file on the background thread and reports the file
 * path through the SimpleTask result pipeline. The constructor stores the URL in the request that
 * execute() passes on. An optional file name must be set before execute; otherwise a random name
 * ending in .dat under the SD download path is used.
 */
package com.ralrito.flbd.comm.task;

import com.ralrito.flbd.utils.FileUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 文件下载执行任务模板,该模板为创建指定任务提供了基本的操作类
 */
public class DownloadFileTask extends SimpleTask {
    private TaskRequest request = new TaskRequest();
    private String downloadFileName;

    public DownloadFileTask(String url, SimpleTaskListener listener) {
        request.put("url", url);
        setListener(listener);
    }

    public void execute() {
        execute(request);
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    @Override
    protected void executeTask(TaskRequest reqParam, TaskResult.TaskResultItem result)
            throws IOException {
        String url = (String) reqParam.get("url");
        String targetFileName = getDownloadFileName();
        if (targetFileName == null) {
            targetFileName = FileUtil.getSDDownloadPath()
                    + UUID.randomUUID().toString() + ".dat";
        }

        // Cancellation is checked only before the connection opens.
        if (isCancelled()) {
            return;
        }
        // An IOException here makes SimpleTask report NETERROR.
        try (InputStream in = new URL(url).openStream();
             OutputStream out = new FileOutputStream(targetFileName)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        // The path is stored only after the whole copy succeeds, and both result fields hold the
        // same string.
        result.setRawResult(targetFileName);
        result.setResult(targetFileName);
    }

}
