/*
 * Checks that the notice list loads one page of ten, that scrolling to its end loads the eleventh
 * notice, and that opening a notice lowers the server's unread count and hides the row's unread
 * mark. Notices are seeded through admin, including one addressed to another mobile. The unread
 * count is read back through the model's callback API.
 */
package com.lm.suda.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.notice.mvp.NoticeModel;
import com.zhouyou.http.callback.SimpleCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoticeActivityTest extends AppTest {

    @Test
    public void listIsPagedAndOpeningANoticeMarksItRead() throws Exception {
        login("13800000001");
        admin("add_notice", "mobile", "13800000002", "title", "他人通知");
        for (int i = 1; i <= 9; i++) {
            admin("add_notice", "title", "通知" + i);
        }
        assertEquals(11, unread());

        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The first page holds ten rows; scrolling to the last row loads the eleventh.
        await(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollToPosition(9);
        await(() -> rv.getAdapter().getItemCount() == 11);
        rv.scrollToPosition(0);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The last notice added is listed first.
        assertEquals("通知9", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> "通知9".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(10, unread());
        // The list row reflects the read state once the list refreshes, so the test waits for the
        // mark to go.
        await(() -> rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread).getVisibility() == View.GONE);
    }

    private static int unread() {
        // A one-element array lets the anonymous callback store its result. Only onSuccess is
        // overridden, so the wait below ends only once a count arrives.
        Integer[] quantity = {null};
        NoticeModel.getInstance().getUnreadQuantity(new SimpleCallBack<Integer>() {
            @Override
            public void onSuccess(Integer n) {
                quantity[0] = n;
            }
        });
        await(() -> quantity[0] != null);
        return quantity[0];
    }
}
