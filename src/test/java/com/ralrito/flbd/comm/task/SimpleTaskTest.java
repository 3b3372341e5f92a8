/*
 * Drives SimpleTask through each outcome of its executeTask body and checks which listener
 * callback it reaches. task() wraps a Body lambda in an anonymous SimpleTask with a recording
 * listener. finish() clears the record and the toast shadow, runs the task and idles the main
 * looper until a callback was recorded or the listener's own error handling showed a toast, then
 * returns that text. The tests cover success and error outcomes, cancelling through the
 * TaskManager.CANCEL_ALL update, and DownloadFileTask against the BackendServer and a closed port.
 */
package com.ralrito.flbd.comm.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrito.flbd.Screens;
import com.ralrito.flbd.utils.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimpleTaskTest {
    /**
     * Lets each test supply the task body as a lambda that may throw IOException.
     */
    interface Body {
        void run(TaskRequest request, TaskResult.TaskResultItem item) throws IOException;
    }

    /** What the listener got: "success:<result>" / "cancelled", or the toast its error handlers show. */
    private final List<String> calls = new ArrayList<>();

    /**
     * Only success and cancel are overridden; error statuses go to SimpleTaskListener's own
     * handlers, whose toasts finish reads instead.
     */
    private SimpleTaskListener listener() {
        return new SimpleTaskListener(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(TaskResult.TaskResultItem item, Object tag) {
                calls.add("success:" + item.getResult());
            }

            @Override
            public void onCancelled(GenericTask task, Object tag) {
                calls.add("cancelled");
            }
        };
    }

    private SimpleTask task(Body body) {
        SimpleTask task = new SimpleTask() {
            @Override
            protected void executeTask(TaskRequest request, TaskResult.TaskResultItem item) throws IOException {
                body.run(request, item);
            }
        };
        task.setListener(listener());
        return task;
    }

    /** Runs the task and returns the one callback it reached. */
    private String finish(Runnable execute) {
        calls.clear();
        ShadowToast.reset();
        execute.run();
        // A toast counts as completion because the error paths record nothing in calls.
        Screens.waitUntil(() -> !calls.isEmpty() || ShadowToast.getLatestToast() != null);
        // If both a callback and a toast arrived, the recorded callback wins.
        return calls.isEmpty() ? ShadowToast.getTextOfLatestToast() : calls.get(0);
    }

    private String run(Body body) {
        SimpleTask task = task(body);
        // The request carries k=v so that the success case can echo it back through r.get("k").
        return finish(() -> task.execute(new TaskRequest("k", "v")));
    }

    @Test
    public void eachStatusReachesItsCallback() {
        assertEquals("success:v", run((r, item) -> item.setResult(r.get("k"))));
        assertEquals("发生网络错误", run((r, item) -> {
            throw new IOException("down");
        }));
        assertEquals("调用服务器发生错误", run((r, item) -> {
            throw new ServerTaskException("500");
        }));
        // An unchecked exception with no message shows up in the toast as the text null.
        assertEquals("对不起，系统发生错误:null", run((r, item) -> {
            throw new IllegalStateException();
        }));
        // SUCCESS carrying an error code is a local error with its message
        assertEquals("对不起，系统发生错误:无权限", run((r, item) -> {
            item.setErrorCode(7);
            item.setErrorMessage("无权限");
        }));
    }

    @Test
    public void cancelAllStopsOnlyTheRunningTask() throws Exception {
        SimpleTask pending = task((r, item) -> item.setResult("done"));
        // A task that has not started is sent CANCEL_ALL first; at 536 it still runs to success,
        // so the update leaves unstarted tasks alone.
        pending.update(null, TaskManager.CANCEL_ALL);

        CountDownLatch started = new CountDownLatch(1);
        // If the update interrupts the worker, the body turns that into CancelTaskException;
        // otherwise the ten-second sleep would outlast waitUntil's limit.
        SimpleTask running = task((r, item) -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                throw new CancelTaskException();
            }
        });
        calls.clear();
        running.execute(new TaskRequest());
        // The latch makes sure the cancel reaches a body that is running, not one still queued.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        running.update(null, TaskManager.CANCEL_ALL);
        Screens.waitUntil(() -> !calls.isEmpty());
        // Waiting for FINISHED too lets the task wind down, so the one-element check below would
        // catch any late second callback.
        Screens.waitUntil(() -> running.getStatus() == GenericTask.Status.FINISHED);
        assertEquals(Arrays.asList("cancelled"), calls);

        assertEquals("success:done", finish(() -> pending.execute(new TaskRequest())));
        pending.update(null, TaskManager.CANCEL_ALL);
        // Once the task has finished, CANCEL_ALL no longer marks it cancelled.
        assertFalse(pending.isCancelled());
    }

    @Test
    public void downloadFileTaskSavesTheUrlOrReportsNetError() throws Exception {
        Screens.backend();
        String url = "http://127.0.0.1:18080/hqkysys/download/app-1.1.apk";
        // DownloadFileTask's result is the saved path, so the success string carries it after the
        // prefix.
        String result = finish(() -> new DownloadFileTask(url, listener()).execute());
        String path = result.substring("success:".length());
        assertTrue(result, path.startsWith(FileUtil.getSDDownloadPath()));
        byte[] served;
        // The same URL is fetched directly so that the served bytes can be compared with the saved
        // file.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(served.length > 0);
        assertArrayEquals(served, Files.readAllBytes(Paths.get(path)));

        int closed;
        // Binding port 0 and then closing the socket leaves a loopback port where nothing listens,
        // so the download's connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        String refused = "http://127.0.0.1:" + closed + "/app.apk";
        assertEquals("发生网络错误", finish(() -> new DownloadFileTask(refused, listener()).execute()));
    }
}
