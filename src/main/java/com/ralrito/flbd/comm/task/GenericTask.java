/*
 * Wraps Android's AsyncTask so that each lifecycle step is logged and forwarded to one optional
 * TaskListener, together with a caller-supplied tag object. onPreExecute, onProgressUpdate,
 * onPostExecute and onCancelled run on the main thread and call the matching listener method.
 * doInBackground runs on a worker thread and delegates to the subclass's _doInBackground. When
 * notified with TaskManager.CANCEL_ALL, the task cancels itself if it is running. Set the listener
 * and tag before execute, because the callbacks read them.
 */
package com.ralrito.flbd.comm.task;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Observable;
import java.util.Observer;

/**
 * 泛型异步调用框架,该类封装生命周期
 */
public abstract class GenericTask extends
        AsyncTask<TaskRequest, Object, TaskResult> implements Observer {
    private static final String TAG = GenericTask.class.getSimpleName();

    /** Task执行监听处理 */
    private TaskListener taskListener = null;

    /** 标记是否进行跟踪 */
    private boolean isDebug = true;

    /** 标记执行任务附加标记 */
    private Object tagObject;

    public GenericTask() {

    }

    public void setListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public TaskListener getListener() {
        return this.taskListener;
    }

    /**
     * 发布进度状态
     */
    public void doPublishProgress(Object... progress) {
        super.publishProgress(progress);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (taskListener != null) {
            taskListener.onCancelled(this, tagObject);
        }
        log("已取消");
    }

    /**
     * 输出统一操作日志
     */
    public final void log(String msg) {
        if (isDebug) {
            String localClassName = null;
            if (taskListener != null) {
                localClassName = taskListener.getName(tagObject);
            }
            // With no listener the prefix is 任务, a listener that returns an empty name gives no
            // prefix, and a null msg adds nothing.
            Log.d(TAG, (localClassName == null ? "任务" : localClassName) + (msg == null ? "" : msg));
        }
    }

    /**
     * 任务执行完成后返回主线程进行操作
     */
    @Override
    protected void onPostExecute(TaskResult taskResult) {
        super.onPostExecute(taskResult);
        log("执行返回到主线程:" + taskResult.toString());
        if (taskListener != null) {
            taskListener.onPostExecute(this, taskResult, tagObject);
        }

        log("执行完成");
    }

    /**
     * 收到全部取消的通知时，取消正在运行的任务
     */
    @Override
    public void update(Observable observable, Object data) {
        // Expects data to be an Integer status code.
        int status = ((Integer) data).intValue();
        if (TaskManager.CANCEL_ALL == status
                && this.getStatus() == GenericTask.Status.RUNNING) {
            // cancel(true) allows the worker thread to be interrupted, and AsyncTask then calls
            // onCancelled instead of onPostExecute.
            this.cancel(true);
        }
    }

    /**
     * 任务执行前就是预处理
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        log("准备执行开始");
        if (taskListener != null) {
            taskListener.onPreExecute(this, tagObject);
        }
        log("准备进入后台线程");
    }

    /**
     * 任务在执行的过程中发布进度返回主线程处理
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        if (taskListener != null) {
            if (values != null && values.length > 0) {
                // Only the first value is forwarded, so doPublishProgress(40, "x") reports 40.
                taskListener.onProgressUpdate(this, values[0], tagObject);
            }
        }
        log("进度发生变更");
    }

    @Override
    protected TaskResult doInBackground(TaskRequest... params) {
        log("进入后台线程执行");
        TaskResult taskResult = null;
        try {
            taskResult = _doInBackground(params);
        } catch (Exception e) {
            // Any exception that escapes the subclass becomes LOCALERROR with an empty item, so
            // listeners still get a result instead of a crash.
            taskResult = new TaskResult(TaskResult.Status.LOCALERROR, new TaskResult.TaskResultItem());
        }
        log("后台线程执行结束");
        return taskResult;
    }

    /**
     * 当前线程后台执行时的方法处理
     */
    protected abstract TaskResult _doInBackground(TaskRequest... params);

    public Object getTagObject() {
        return this.tagObject;
    }

    public void setTagObject(Object object) {
        this.tagObject = object;
    }
}
