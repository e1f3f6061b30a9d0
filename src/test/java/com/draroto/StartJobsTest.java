/*
 * Robolectric tests of launcher routing, the walk-through, the login language and login
 * validation, each run against the API server that AppStart starts before and stops after every
 * test. The loginScreen helper marks the walk-through done and picks English before any test step.
 * The logIn helper fills both fields, presses login and follows whatever activity that starts.
 * Assertions read toasts, preferences and the server's recorded requests, including their language
 * header and whether any request was sent at all.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.LogInActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.SignUpActivity;
import com.draroto.activities.WalkThroughActivity;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

/** Walk-through, language choice and login, from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private Activity loginScreen() {
        // The flag is set before launch so the launcher opens login rather than the walk-through.
        PrefsManager.getInstance().setBoolean(org.robolectric.RuntimeEnvironment.getApplication(), PrefsManager.isWalkThroughCompletedKey, true);
        Activity login = AppStart.launch();
        // Choosing English first makes the texts and the language header start from a known value.
        login.findViewById(R.id.rbEnglish).performClick();
        return login;
    }

    private Activity logIn(Activity login, String number, String password) {
        ((EditText) login.findViewById(R.id.et_mobile_number)).setText(number);
        ((EditText) login.findViewById(R.id.et_passowrd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return AppStart.follow(login);
    }

    @Test
    public void walkThroughEnablesContinueAfterTwelveSecondsThenOpensLoginForGood() {
        Activity walkThrough = AppStart.launch();
        assertTrue(walkThrough instanceof WalkThroughActivity);
        TextView skip = walkThrough.findViewById(R.id.tv_skip);
        assertFalse(skip.isEnabled());
        // Skip stays disabled until the main looper clock has advanced twelve seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(skip.isEnabled());

        skip.performClick();
        assertTrue(AppStart.follow(walkThrough) instanceof LogInActivity);
        // A second launch goes straight to login, so finishing the walk-through is stored.
        assertTrue(AppStart.launch() instanceof LogInActivity);
    }

    @Test
    public void languageRadiosSwapLoginTextsAndTheLangHeader() {
        Activity login = loginScreen();
        TextView loginButton = login.findViewById(R.id.tv_login);
        login.findViewById(R.id.rbTamil).performClick();
        assertEquals(login.getString(R.string.login_ta), loginButton.getText().toString());
        logIn(login, "9876543210", "wrong-pass");
        // The first recorded request is the login call, and it carries the Tamil language header.
        assertEquals("ta", AppStart.server.requests.get(0).lang);
        assertEquals("தவறான கடவுச்சொல்", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.rbEnglish).performClick();
        assertEquals(login.getString(R.string.login_en), loginButton.getText().toString());
        assertEquals("en", PrefsManager.getLanguage(login));
    }

    @Test
    public void loginChecksItsFieldsThenOpensTheMainMenuAndKeepsTheSession() {
        Activity login = loginScreen();
        logIn(login, "", "secret123");
        assertEquals(login.getString(R.string.h_number), ShadowToast.getTextOfLatestToast());
        logIn(login, "98765", "secret123");
        assertEquals(login.getString(R.string.h_number_length), ShadowToast.getTextOfLatestToast());
        logIn(login, "9876543210", "abc");
        assertEquals(login.getString(R.string.h_password_lenght), ShadowToast.getTextOfLatestToast());
        // The empty number, the five-digit number and the three-character password are all
        // rejected on the device, so no request reaches the server.
        assertTrue(AppStart.server.requests.isEmpty());

        logIn(login, "9876543210", "wrong-pass");
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());

        Activity menu = logIn(login, "9876543210", "secret123");
        assertTrue(menu instanceof MainMenuActivity);
        assertTrue(PrefsManager.getInstance().getBoolean(menu, PrefsManager.isLoginKey));
        assertEquals("101", PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.userIdKey));
        assertFalse(menu.isFinishing());
        // A relaunch opens the main menu directly, because the stored login flag and user id keep
        // the session.
        assertTrue(AppStart.launch() instanceof MainMenuActivity);
    }

    @Test
    public void unknownAndUnverifiedNumbersGetTheServersAnswer() {
        Activity login = loginScreen();
        logIn(login, "9000000000", "secret123");
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());
        // An unverified number opens sign-up and stores the registration id the server returned.
        assertTrue(logIn(login, "9123456780", "pending99") instanceof SignUpActivity);
        assertEquals("VOL00102", PrefsManager.getInstance().getStringOrNull(login, "user_registration"));
    }
}
