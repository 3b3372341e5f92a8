/*
 * Checks the cases tab, tab 4 of a signed-in MainActivity. Its adapter must receive all 14 cases
 * in one load and report LoadMoreStatus.End, so no further page is expected. Tapping the fourth
 * row must then open ActAnliDetail showing that case's name and text.
 */
package com.ralrito.flbd.moudle.link;

import static com.ralrito.flbd.Screens.text;
import static com.ralrito.flbd.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ralrito.flbd.MainActivity;
import com.ralrito.flbd.R;
import com.ralrito.flbd.Screens;
import com.ralrito.flbd.moudle.link.adapter.ZX_gonggao_adpter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseAnalysisTest {

    /** The cases tab lists all 14 seeded cases as one page; a row opens that case. */
    @Test
    public void casesListedAndRowOpensItsDetail() {
        Screens.backend();
        Screens.signIn("13800000000");
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView list = Screens.tab(main, 4).getView().findViewById(R.id.recylerview);
        ZX_gonggao_adpter adapter = (ZX_gonggao_adpter) list.getAdapter();
        // Polls because the adapter fills after the tab appears; the check holds only if exactly
        // 14 items arrive.
        waitUntil(() -> adapter.getData().size() == 14);
        // End is the load-more state that reports no further pages after this load.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals("某超市销售过期食品案", adapter.getData().get(0).getTitle());

        // Adapter position 3 is the fourth case; its detail must show that case's title and
        // content.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ActAnliDetail detail = Screens.next(main, ActAnliDetail.class);
        assertEquals("某公司未按时报送年度报告案", text(detail.findViewById(R.id.tv_name)));
        assertEquals("某公司逾期未报送年度报告，被列入经营异常名录，补报并申请后移出。",
                text(detail.findViewById(R.id.tv_content)));
    }
}
