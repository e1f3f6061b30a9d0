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
import android.provider.Settings;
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
import apiserver.ApiServer;

/** J04-J12 and the incoming links: OTP login, sign-up, verification, terms, passwords, logout, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // The device's own id, which sign-up sends as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7b1d3486");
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

    /** Opens sign-up from the login screen and fills the form for a new volunteer, its lists from the server. */
    private static Activity filledSignUpForm() {
        Activity signUp = tap(loginScreen(), R.id.tv_signup);
        type(signUp, R.id.et_user_name, "Meena Sundaram");
        signUp.findViewById(R.id.rb_female).performClick();
        for (int id : new int[]{R.id.spnYear, R.id.spnMonth, R.id.spnDate}) {
            ((Spinner) signUp.findViewById(id)).setSelection(4);
            AppStart.idle();
        }
        type(signUp, R.id.et_user_email, "meena@example.org");
        type(signUp, R.id.et_passowrd, "meena2024");
        type(signUp, R.id.et_mobile_number, "9445566778");
        signUp.findViewById(R.id.cv_whatsapp_mobile).performClick();
        tap(signUp, R.id.et_district);
        pick("Madurai");
        tap(signUp, R.id.et_ac_name);
        pick("Melur");
        tap(signUp, R.id.et_block);
        pick("Melur");
        tap(signUp, R.id.et_panchayat);
        pick("Kottampatti");
        signUp.findViewById(R.id.rb_party_yes).performClick();
        tap(signUp, R.id.et_party_name);
        pick("DMK");
        signUp.findViewById(R.id.cb_terms).performClick();
        return signUp;
    }

    @Test
    public void signUpRegistersANewVolunteerAndOpensVerification() {
        Activity signUp = filledSignUpForm();
        type(signUp, R.id.et_referal_code, "KAVYA101");
        tap(signUp, R.id.tv_submit_registration);
        confirm();
        ApiServer.Req sent = AppStart.server.requests.get(AppStart.server.requests.size() - 1);
        assertEquals("registration", sent.path);
        assertEquals("625", sent.fields.get("district"));
        assertEquals("188", sent.fields.get("ac"));
        assertEquals("41", sent.fields.get("block"));
        assertEquals("4101", sent.fields.get("ward_panchayat"));
        assertEquals("DMK", sent.fields.get("party_name"));
        assertEquals("9445566778", sent.fields.get("whatsup_number"));
        assertEquals("KAVYA101", sent.fields.get("referal_code"));
        assertTrue(sent.fields.get("dob").matches("04/04/\\d{4}"));
        confirm();
        assertEquals("VOL00103", ((TextView) signUp.findViewById(R.id.et_user_id)).getText().toString());
        assertTrue(signUp.findViewById(R.id.et_user_id).isShown());
    }

    @Test
    public void signUpChecksNameMailAndReferralAndRefusesAKnownNumber() {
        Activity signUp = filledSignUpForm();
        type(signUp, R.id.et_user_name, "Al");
        tap(signUp, R.id.tv_submit_registration);
        assertEquals(signUp.getString(R.string.please_enter_your_valid_name), toast());
        type(signUp, R.id.et_user_name, "Meena Sundaram");
        type(signUp, R.id.et_user_email, "meena@");
        tap(signUp, R.id.tv_submit_registration);
        assertEquals(signUp.getString(R.string.email_invalid_val), toast());
        type(signUp, R.id.et_user_email, "meena@example.org");
        type(signUp, R.id.et_referal_code, "KAV");
        tap(signUp, R.id.tv_submit_registration);
        assertEquals(signUp.getString(R.string.referal_code_error), toast());
        assertEquals(0, AppStart.server.requests.stream().filter(r -> r.path.equals("registration")).count());

        type(signUp, R.id.et_referal_code, "");
        type(signUp, R.id.et_mobile_number, "9876543210");
        tap(signUp, R.id.tv_submit_registration);
        confirm();
        assertEquals("This mobile number is already registered", toast());
    }

    @Test
    public void verificationSendsAnOtpAndResendReplacesIt() {
        Activity login = loginScreen();
        type(login, R.id.et_mobile_number, "9123456780");
        type(login, R.id.et_passowrd, "pending99");
        Activity verify = tap(login, R.id.tv_login);
        EditText number = verify.findViewById(R.id.et_user_id);
        assertEquals("VOL00102", number.getText().toString());
        number.setText("");
        tap(verify, R.id.tv_send_otp);
        assertEquals(verify.getString(R.string.h_userid), toast());

        number.setText("VOL00102");
        Activity otp = tap(verify, R.id.tv_send_otp);
        assertTrue(otp instanceof OTPActivity);
        String first = AccountRoutes.sentOtp(AppStart.server, "9123456780");
        enterOtp(otp, "123");
        assertEquals(otp.getString(R.string.please_enter_the_verification_code), toast());
        enterOtp(otp, String.format("%04d", (Integer.parseInt(first) + 1) % 10000));
        assertEquals("The OTP is not correct", toast());

        assertFalse(otp.findViewById(R.id.tv_resend_code).hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(otp, R.id.tv_resend_code);
        String second = AccountRoutes.sentOtp(AppStart.server, "9123456780");
        assertNotEquals(first, second);
        enterOtp(otp, first);
        assertEquals("The OTP is not correct", toast());
        Activity menu = enterOtp(otp, second);
        assertTrue(menu instanceof MainMenuActivity);
        assertEquals("102", PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.userIdKey));
    }
}
