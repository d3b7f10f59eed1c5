/*
 * Walks the login flow from the drawer's login link to LoginActivity. It requests a code, reads
 * the code the server stored with admin(), fails once with a different code, and then logs in with
 * the right one. The access token must match the user row. It must also survive a fresh AppModel,
 * which stands in for an app restart.
 */
package com.lm.suda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lm.suda.AppTest;
import com.lm.suda.R;
import com.lm.suda.base.App;
import com.lm.suda.base.AppModel;
import com.lm.suda.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    private static final String MOBILE = "13800000001";

    @Test
    public void drawerLoginRefusesWrongCodeAndKeepsTokenAcrossRestart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_login_now).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText code = login.findViewById(R.id.et_code);

        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        login.findViewById(R.id.tv_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sent = admin("sms_code", "mobile", MOBILE).get("code").getAsString();

        // Picks a code that is sure to differ from the one sent.
        code.setText(sent.equals("000000") ? "000001" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the screen open and the token empty.
        assertEquals("", App.getModel().getAccess_token());

        code.setText(sent);
        login.findViewById(R.id.tv_login).performClick();
        await(login::isFinishing);
        String token = admin("user", "mobile", MOBILE).get("access_token").getAsString();
        assertEquals(token, App.getModel().getAccess_token());
        // A fresh AppModel still returns the token, so the token is kept outside the model object.
        App.model = new AppModel();
        assertEquals(token, App.getModel().getAccess_token());
    }
}
