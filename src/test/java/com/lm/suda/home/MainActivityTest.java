/*
 * Checks what MainActivity shows on launch: its three tab fragments and the service agreement
 * dialog. Accepting the agreement stores AGREEMENT, and a second launch must not ask again. For a
 * logged-in user, it also checks the drawer's profile texts and unread notice count. Reading every
 * notice through NoticeModel and then resuming the screen must hide the count.
 */
package com.lm.suda.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.lm.component_base.util.utilcode.util.SPUtils;
import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.fragment.MainFragment;
import com.lm.suda.fragment.ShareFragment;
import com.lm.suda.fragment.ZhiPinFragment;
import com.lm.suda.notice.entity.NoticeDetailEntity;
import com.lm.suda.notice.mvp.NoticeModel;
import com.lm.suda.wiget.ServiceAgreementDlg;

import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void firstLaunchAsksForAgreementOnceAndShowsThreeTabs() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = first.findViewById(android.R.id.tabhost);
        Class<?>[] pages = {MainFragment.class, ZhiPinFragment.class, ShareFragment.class};
        String[] tags = {"home", "zhipin", "fenxiang"};
        // Visits the tabs from last to first, ending on home. It idles after each switch, so the
        // tab's fragment is committed before it is looked up by tag.
        for (int i = 2; i >= 0; i--) {
            tabs.setCurrentTabByTag(tags[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], first.getSupportFragmentManager().findFragmentByTag(tags[i]).getClass());
        }
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // The right button accepts: the dialog closes and the AGREEMENT flag is stored.
        agreement.findViewById(R.id.btn_dialog_right).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("AGREEMENT"));

        // A second launch, now with the flag stored; the count over all dialogs shown in this run
        // must stay at one agreement dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ServiceAgreementDlg).count());
    }

    @Test
    public void drawerShowsProfileAndUnreadCountUntilAllAreRead() throws Exception {
        login("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView unread = main.get().findViewById(R.id.tv_unread);
        // The logged-in user starts with two unread notices, shown as "2".
        await(() -> "2".contentEquals(unread.getText()) && unread.getVisibility() == View.VISIBLE);
        assertEquals("速达同城配送", ((TextView) main.get().findViewById(R.id.tv_login_now)).getText().toString());
        assertEquals("13800000001", ((TextView) main.get().findViewById(R.id.tv_content1)).getText().toString());

        List<NoticeDetailEntity> read = new ArrayList<>();
        for (String id : new String[]{"1", "2"}) {
            // Opens both notices through the same model the notice screen uses, so the server sees
            // them as read.
            NoticeModel.getInstance().getNoticeDetail(id, new SimpleCallBack<NoticeDetailEntity>() {
                @Override
                public void onSuccess(NoticeDetailEntity detail) {
                    read.add(detail);
                }
            });
        }
        await(() -> read.size() == 2);
        // Pause and resume to make the screen ask for the count again; the badge then hides.
        main.pause().resume();
        await(() -> unread.getVisibility() == View.GONE);
    }
}
