/*
 * Drives the login and register screens through Robolectric against the stub server, both in their
 * settings-tab form and in their from-an-exam form. Each test starts with a fresh stub, an empty
 * cache, local registration and a MainActivity already set up. The tests read which tab is shown
 * from the static MainActivity.localActivityManager. Field checks toast at once, while server
 * replies come later, so those are awaited with Screens.waitUntil.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J7 login and J8 register, both pairs of screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void tearDown() {
        Screens.finishLoads();
    }

    @Before
    public void setUp() throws Exception {
        Server.fresh();
        App.dataCache.clear();
        // Keeps registration local, so a new user is saved without a server call.
        App.systemVersion = "0";
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String user() {
        return App.appContext.getSharedPreferences("user", 0).getString("username", "");
    }

    /**
     * The login and register layouts share the username and password ids, so one helper fills
     * either screen and clicks the given button.
     */
    private static void fill(Activity screen, String username, String password, int button) {
        ((EditText) screen.findViewById(R.id.username)).setText(username);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(button).performClick();
    }

    @Test
    public void loginChecksItsFieldsThenShowsTheServersAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "", "", R.id.btnLogin);
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        fill(login, "demo", "", R.id.btnLogin);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(login, "demo", "bad", R.id.btnLogin);
        // A wrong password is toasted from the server's reply and leaves the screen open.
        assertTrue(Screens.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        fill(login, "demo", "123456", R.id.btnLogin);
        assertTrue(Screens.waitUntil(login::isFinishing));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("demo", user());
        // A successful login from settings hands back to the settings tab.
        assertTrue("settings shown", MainActivity.localActivityManager.getCurrentActivity() instanceof SettingActivity);
    }

    @Test
    public void loginFromAnExamReturns() {
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        fill(login, "demo", "123456", R.id.btnLogin);
        assertTrue(Screens.waitUntil(login::isFinishing));
        assertEquals("demo", user());
        // The exam variant returns to the my-exams tab instead.
        assertTrue(MainActivity.localActivityManager.getCurrentActivity() instanceof MyExamActivity);
    }

    @Test
    public void registerSavesTheUserAndClosesTheLoginScreens() {
        // Built first so the test can see that registration closes it too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(register, "", "x", R.id.submitButton);
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        fill(register, "newbie", "", R.id.submitButton);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(register, "newbie", "pw", R.id.submitButton);
        assertTrue(Screens.waitUntil(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newbie", user());
        assertTrue(login.isFinishing());
        assertTrue(MainActivity.localActivityManager.getCurrentActivity() instanceof SettingActivity);
    }

    @Test
    public void registerFromAnExamClosesBothScreens() {
        LoginActivity1 login = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        // Robolectric only records the started intent on a click, so the register screen is built
        // by hand below.
        login.findViewById(R.id.btnRegister).performClick();
        RegisterActivity1 register = Robolectric.buildActivity(RegisterActivity1.class).setup().get();
        fill(register, "newbie", "pw", R.id.submitButton);
        assertTrue(Screens.waitUntil(register::isFinishing));
        // Registering from an exam also closes the login screen that led there.
        assertTrue(login.isFinishing());
        assertEquals("newbie", user());
    }
}
