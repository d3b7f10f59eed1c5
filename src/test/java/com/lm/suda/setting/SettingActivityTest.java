/*
 * Checks logout end to end. After AppTest's login helper signs a user in, the logout click on the
 * settings screen empties the model's access token and starts the home screen with a task-clearing
 * flag. MainActivity is then built from that same intent. It must show the logged-out label, and
 * its notice list stays empty because the backend refuses the request with the message
 * Api.dispatch sends for a login-only code without a token. Tapping the label must route to
 * LoginActivity.
 */
package com.lm.suda.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.home.MainActivity;
import com.lm.suda.login.LoginActivity;
import com.lm.suda.notice.NoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTest {

    @Test
    public void logoutClearsTokenRefusesRequestsAndOffersLogin() throws Exception {
        login("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_logout).performClick();
        assertEquals("", App.getModel().getAccess_token());
        Intent home = shadowOf(setting).getNextStartedActivity();
        // Masking the flags leaves 0 unless FLAG_ACTIVITY_CLEAR_TASK is set, and that flag clears
        // the task of the screens opened while logged in.
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView name = main.findViewById(R.id.tv_login_now);
        assertEquals("立即登录", name.getText().toString());
        // logged out, the backend refuses the user's requests
        main.findViewById(R.id.iv_notice).performClick();
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The toast appears only after the notice request returns, so the check waits for it
        // instead of reading once.
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) notices.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // Pending main-looper work must run before the label click, or the click may not be taken.
        shadowOf(Looper.getMainLooper()).idle();
        name.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again in the next test
    }
}
