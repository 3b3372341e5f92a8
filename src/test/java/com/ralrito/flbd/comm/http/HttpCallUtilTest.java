package com.ralrito.flbd.comm.http;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.ralrito.flbd.Screens;
import com.ralrito.flbd.moudle.login.LoginApi;
import com.ralrito.flbd.moudle.mine.MineApi;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpCallUtilTest {
    private final List<String> calls = new ArrayList<>();

    /** Sends the call through HttpCallUtil and returns the ApiListener callback it reached. */
    private String send(Call<?> call) {
        return send(call, false);
    }

    private String send(Call<?> call, boolean cancel) {
        calls.clear();
        HttpCallUtil<?> util = new HttpCallUtil<>(call, new SimpleApiListener<Object>() {
            @Override
            public void doSuccess(Object result) {
                calls.add("success:" + (result instanceof List ? ((List<?>) result).size() + " rows" : result));
            }

            @Override
            public void loginOut() {
                calls.add("loginOut");
            }

            @Override
            public void doBusinessError(String msg) {
                calls.add("business:" + msg);
            }

            @Override
            public void doServerError(BaseException e) {
                calls.add("server:" + e.getCode());
            }

            @Override
            public void doCancel() {
                calls.add("cancel");
            }
        }, null);
        util.excute();
        if (cancel) {
            util.doCancel();
        }
        Screens.waitUntil(() -> !calls.isEmpty());
        return calls.get(0);
    }

    private static LoginApi api(int port) {
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build().create(LoginApi.class);
    }

    @Test
    public void backendAnswersReachTheirCallbacks() {
        Screens.backend();
        LoginApi login = RetrofitManager.getInstance().createReq(LoginApi.class);
        assertEquals("success:19 rows", send(login.getMoudle("600200")));
        assertEquals("loginOut", send(RetrofitManager.getInstance().createReq(MineApi.class)
                .getMyColl("", "", 0, 10, "mac")));
        assertEquals("cancel", send(login.getMoudle("600200"), true));
        assertEquals("business:用户不存在", send(login.login("13900000000", "abc123", "13900000000", "mac")));
    }

    @Test
    public void codeValueWinsAndBrokenAnswersGiveErrorCodes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = "{\"error\":\"e1\",\"codeValue\":\"1234\",\"data\":\"5678\"}".getBytes(StandardCharsets.UTF_8);
            boolean empty = ex.getRequestURI().getPath().endsWith("doLogin");
            ex.sendResponseHeaders(empty ? 204 : 200, empty ? -1 : body.length);
            if (!empty) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        try {
            LoginApi api = api(server.getAddress().getPort());
            assertEquals("success:1234", send(api.sendMsgByTel("13800000000")));
            assertEquals("server:1024", send(api.login("a", "b", "a", "mac")));
            assertEquals("server:1003", send(api(closed).sendMsgByTel("13800000000")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void userAgentEscapesControlAndNonAsciiChars() {
        String old = System.getProperty("http.agent");
        try {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 11; Mi\t9 é)");
            assertEquals("huijiayuan/1.0.7 (Linux; U; Android 11; Mi\\u00099 \\u00e9)", OkUtils.getUserAgent());
        } finally {
            if (old == null) {
                System.clearProperty("http.agent");
            } else {
                System.setProperty("http.agent", old);
            }
        }
    }
}
