package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.ForgotPasswordActivity;
import com.draroto.activities.LogInActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.OTPActivity;
import com.draroto.activities.SignUpActivity;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import apiserver.AccountRoutes;

/** J04-J12 and the incoming links: OTP login, sign-up, verification, terms, passwords, logout, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private static Activity loginScreen() {
        PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(), PrefsManager.isWalkThroughCompletedKey, true);
        Activity login = AppStart.launch();
        login.findViewById(R.id.rbEnglish).performClick();
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, lets the server answer and returns the screen it leads to. */
    private static Activity tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return AppStart.follow(activity);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the named entry of the sign-up form's drop-down list. */
    private static void pick(String entry) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_more_option);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
    }

    /** Presses the latest dialog's positive button. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppStart.idle();
    }

    private static Activity enterOtp(Activity otp, String code) {
        type(otp, R.id.pin_view, code);
        return tap(otp, R.id.tv_send_otp);
    }

    @Test
    public void forgotPasswordLogsInByOtpFromTheServer() {
        Activity forgot = tap(loginScreen(), R.id.forgot_password);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.et_mobile_number, "98765");
        tap(forgot, R.id.tv_otp);
        assertEquals(forgot.getString(R.string.h_number_length), toast());

        type(forgot, R.id.et_mobile_number, "9876543210");
        Activity otp = tap(forgot, R.id.tv_otp);
        assertTrue(otp instanceof OTPActivity);
        String code = AccountRoutes.sentOtp(AppStart.server, "9876543210");
        assertEquals(code, PrefsManager.getInstance().getStringOrNull(otp, PrefsManager.otpKey));
        Activity menu = enterOtp(otp, code);
        assertTrue(menu instanceof MainMenuActivity);
        assertTrue(PrefsManager.getInstance().getBoolean2(menu, PrefsManager.isLoginKey));
        assertEquals("101", PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.userIdKey));
        assertTrue(AppStart.launch() instanceof MainMenuActivity);
    }
}
