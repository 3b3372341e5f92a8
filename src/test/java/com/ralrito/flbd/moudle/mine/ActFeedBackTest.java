package com.ralrito.flbd.moudle.mine;

import static com.ralrito.flbd.Screens.text;
import static com.ralrito.flbd.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActFeedBackTest {
    @Before
    public void signIn() {
        Screens.backend();
        Screens.signIn("13800000000");
    }

    /** Content first, then mobile (no mobile prefix, empty, too short): each refused on the spot. */
    @Test
    public void refusesEmptyContentAndBadMobile() {
        ActFeedBack act = Screens.start(ActFeedBack.class);
        // Each toast differs from the one before, so a check left to the server would show here.
        String[][] cases = {{" ", "13900000000", "请输入反馈内容"}, {"意见", "12000000000", "请输入有效的手机号"},
                {"意见", " ", "手机号不能为空"}, {"意见", "1390000000", "请输入有效的手机号"}};
        for (String[] c : cases) {
            send(act, c[0], c[1]);
            assertEquals(c[2], Screens.toast());
            assertFalse(act.isFinishing());
        }
    }

    /** Each sent feedback closes its screen; my feedback list shows it, 20 a page. */
    @Test
    public void sentFeedbackIsListedPaged() {
        for (int i = 1; i <= 21; i++) {
            ActFeedBack act = Screens.start(ActFeedBack.class);
            send(act, "意见" + i, "13900000000");
            waitUntil(act::isFinishing);
            assertEquals("反馈成功！", Screens.toast());
        }
        ActSystemMsg act = Screens.start(ActSystemMsg.class);
        waitUntil(() -> act.adapterInfoList.getData().size() == 20);
        RecyclerView list = act.findViewById(R.id.recylerview);
        assertEquals("意见21", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)));
        list.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets the layout pass bind the footer
        waitUntil(() -> act.adapterInfoList.getData().size() == 21);
        assertEquals("意见1", act.adapterInfoList.getItem(20).getDetail());
    }

    private static void send(ActFeedBack act, String content, String mobile) {
        ((TextView) act.findViewById(R.id.et_feedback)).setText(content);
        ((TextView) act.findViewById(R.id.et_connect)).setText(mobile);
        act.findViewById(R.id.btn_sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
