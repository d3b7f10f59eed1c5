/*
 * Drives the profile screen as a logged-in user. It first checks the loaded name, mobile and sex,
 * then changes the avatar, sex, nickname, real name with ID number, and mobile in turn. Each
 * change is confirmed by the profile's text or by the stored user record read back through admin.
 * Each edit screen is built from the intent its profile row fires, filled through a Form callback,
 * and its result code is handed back so the profile can refresh. Each step waits on a condition,
 * because server replies arrive asynchronously.
 */
package com.lm.suda.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lm.suda.AppTest;
import com.lm.suda.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MineActivityTest extends AppTest {
    private static final String MOBILE = "13800000001";
    private static final String NEW_MOBILE = "13900000009";

    /**
     * Callback that types into and submits one edit screen; it is declared to throw so fill bodies
     * can call admin lookups directly.
     */
    private interface Form {
        void fill(Activity screen) throws Exception;
    }

    @Test
    public void profileShowsDataAndChangesEachField() throws Exception {
        login(MOBILE);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Profile data loads asynchronously, so the first field is awaited before the other fields
        // are read without waiting.
        await(() -> "速达同城配送".equals(text(mine, R.id.tv_nick_name)));
        assertEquals(MOBILE, text(mine, R.id.tv_mobile));
        assertEquals("男", text(mine, R.id.tv_sex));

        // avatar: the device's pick result, uploaded, then its url saved
        mine.findViewById(R.id.ll_avatar).performClick();
        // The avatar row starts a content picker, and the test answers that request itself instead
        // of a real picker.
        Intent pick = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image is a tiny file in the cache dir, returned to the screen as a file uri
        // in the result data.
        File image = new File(mine.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload is judged on the stored user record: its avatar must point under the files
        // path of the local backend server's port.
        await(() -> user(MOBILE, "avatar").startsWith("http://127.0.0.1:" + backend.BackendServer.port() + "/files/"));

        mine.findViewById(R.id.ll_sex).performClick();
        // The sex chooser is a popup window, so it is found as the latest popup recorded on the
        // application shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_woman).performClick();
        popup.findViewById(R.id.tv_submit).performClick();
        await(() -> "女".equals(text(mine, R.id.tv_sex)));
        assertEquals("女", user(MOBILE, "sex"));

        edit(mine, R.id.ll_nick_name, MineNickNameActivity.class, s -> {
            type(s, R.id.et_nick_name, "张师傅");
            s.findViewById(R.id.tv_submit).performClick();
        });
        await(() -> "张师傅".equals(text(mine, R.id.tv_nick_name)));

        edit(mine, R.id.ll_real_name, MineInfoActivity.class, s -> {
            type(s, R.id.et_real_name, "张三");
            type(s, R.id.et_id_num, "110105194912310021"); // refused by the server, which is told
            s.findViewById(R.id.tv_submit).performClick();
            // Waiting for the refusal inside the form ensures the corrected number is typed only
            // after the first reply has come back.
            await(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
            type(s, R.id.et_id_num, "11010519491231002X");
            s.findViewById(R.id.tv_submit).performClick();
        });
        await(() -> "11010519491231002X".equals(text(mine, R.id.tv_id_num)));
        assertEquals("张三", text(mine, R.id.tv_real_name));

        edit(mine, R.id.ll_mobile, MinePhoneActivity.class, s -> {
            type(s, R.id.et_mobile, NEW_MOBILE);
            s.findViewById(R.id.tv_get_code).performClick();
            await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            // The verification code is read from the backend's sms_code record for the new number.
            type(s, R.id.et_code, admin("sms_code", "mobile", NEW_MOBILE).get("code").getAsString());
            s.findViewById(R.id.tv_login).performClick();
        });
        await(() -> NEW_MOBILE.equals(text(mine, R.id.tv_mobile)));
    }

    /**
     * Opens the edit screen from its profile row, fills and submits it, and hands its result back.
     */
    private static void edit(MineActivity mine, int row, Class<? extends Activity> type, Form form) throws Exception {
        mine.findViewById(row).performClick();
        // This intent is used twice: to build the edit activity and later as the request that
        // receiveResult answers.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        form.fill(screen);
        // Waiting for the screen to finish ensures its result code has been set before it is
        // forwarded.
        await(screen::isFinishing);
        // Only the result code is passed back; the result data is null.
        shadowOf(mine).receiveResult(intent, shadowOf(screen).getResultCode(), null);
    }

    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Wraps admin's checked exception, so await conditions can call this helper without handling
     * it.
     */
    private static String user(String mobile, String key) {
        try {
            return admin("user", "mobile", mobile).get(key).getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
