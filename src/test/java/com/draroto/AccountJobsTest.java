/*
 * Drives the app's account flows under Robolectric against a local ApiServer started for each
 * test: OTP login through forgot password, sign-up with its checks and photo, verification and
 * resend, the terms screens, reset links, change password, logout and incoming links. Helpers type
 * into fields, tap views and then call AppStart.follow to reach the screen that results once the
 * server answers, pick from the sign-up drop-downs and press dialog buttons. Assertions read
 * toasts, PrefsManager values and the requests the server recorded.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.draroto.activities.ChangePasswordActivity;
import com.draroto.activities.ForgotPasswordActivity;
import com.draroto.activities.LogInActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.NewsDetailActivity;
import com.draroto.activities.OTPActivity;
import com.draroto.activities.ResetPasswordActivity;
import com.draroto.activities.SignUpActivity;
import com.draroto.activities.TermsConditionsActivity;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import apiserver.AccountRoutes;
import apiserver.ApiServer;

/** OTP login, sign-up, verification, terms, passwords, logout and the incoming links, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test, and stopServer stops the server after it, so each test talks to
        // its own server run.
        AppStart.startServer();
        // The device's own id, which sign-up sends as device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0e7b1d3486");
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private static Activity loginScreen() {
        // Marking the walkthrough done is what lets the launch show the login screen; the English
        // button is then tapped so the strings and toasts compared below are in English.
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
        // performClick runs the handler at once; follow then lets pending work and the server
        // reply run and returns the screen they lead to.
        activity.findViewById(id).performClick();
        return AppStart.follow(activity);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the named entry of the sign-up form's drop-down list. */
    private static void pick(String entry) {
        // The drop-down is a popup window whose content holds a ListView; every entry equal to the
        // given text is clicked by position, so names must match adapter items exactly.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_more_option);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
    }

    /** Presses the latest dialog's positive button. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an AndroidX or a platform AlertDialog, which share no button
        // API, so each is cast on its own branch; idle then runs whatever the button started.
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
        // Five digits is too short, so the length toast appears before any OTP is requested.
        type(forgot, R.id.et_mobile_number, "98765");
        tap(forgot, R.id.tv_otp);
        assertEquals(forgot.getString(R.string.h_number_length), toast());

        type(forgot, R.id.et_mobile_number, "9876543210");
        Activity otp = tap(forgot, R.id.tv_otp);
        assertTrue(otp instanceof OTPActivity);
        // The server records the code it sent to the number; the app is expected to hold the same
        // code in its preferences.
        String code = AccountRoutes.sentOtp(AppStart.server, "9876543210");
        assertEquals(code, PrefsManager.getInstance().getStringOrNull(otp, PrefsManager.otpKey));
        Activity menu = enterOtp(otp, code);
        assertTrue(menu instanceof MainMenuActivity);
        assertTrue(PrefsManager.getInstance().getBoolean(menu, PrefsManager.isLoginKey));
        // 101 is the user id the server answers for this number.
        assertEquals("101", PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.userIdKey));
        // A fresh launch now skips login, since the session was saved.
        assertTrue(AppStart.launch() instanceof MainMenuActivity);
    }

    /** Opens sign-up from the login screen and fills the form for a new volunteer, its lists from the server. */
    private static Activity filledSignUpForm() {
        Activity signUp = tap(loginScreen(), R.id.tv_signup);
        type(signUp, R.id.et_user_name, "Meena Sundaram");
        signUp.findViewById(R.id.rb_female).performClick();
        // Index 4 is set on the year, month and day spinners one at a time, idling after each so
        // the change reaches the form before the next spinner.
        for (int id : new int[]{R.id.spnYear, R.id.spnMonth, R.id.spnDate}) {
            ((Spinner) signUp.findViewById(id)).setSelection(4);
            AppStart.idle();
        }
        type(signUp, R.id.et_user_email, "meena@example.org");
        type(signUp, R.id.et_passowrd, "meena2024");
        type(signUp, R.id.et_mobile_number, "9445566778");
        // This card's click is what makes the WhatsApp number equal the mobile number checked
        // later in the registration request.
        signUp.findViewById(R.id.cv_whatsapp_mobile).performClick();
        // The lists are picked in order, district, assembly, block and panchayat, each popup
        // filled from the server after the earlier choice.
        tap(signUp, R.id.et_district);
        pick("Madurai");
        tap(signUp, R.id.et_ac_name);
        pick("Madurai Central");
        tap(signUp, R.id.et_block);
        pick("Madurai East");
        tap(signUp, R.id.et_panchayat);
        // Choosing the Other entry opens a free-text panchayat field; registration then sends
        // ward_panchayat 0 with the typed name.
        pick(signUp.getString(R.string.other));
        type(signUp, R.id.et_panchayat_other, "Othakadai North");
        signUp.findViewById(R.id.rb_party_yes).performClick();
        tap(signUp, R.id.et_party_name);
        pick("DMK");
        signUp.findViewById(R.id.cb_terms).performClick();
        return signUp;
    }

    @Test
    public void signUpRegistersANewVolunteerWithPhotoAndOpensVerification() throws Exception {
        Activity signUp = filledSignUpForm();
        type(signUp, R.id.et_referal_code, "KAVYA101");
        // The storage permission is granted first so tapping the photo goes straight to the
        // chooser dialog with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        signUp.findViewById(R.id.iv_user_profile_image).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // After item 1 of the chooser is picked, AppStart.pickPicture answers the picker and
        // returns the file it supplied.
        File photo = AppStart.pickPicture(signUp);
        AppStart.idle();
        // Submitting shows a confirmation dialog; only after it is confirmed is the registration
        // request sent.
        tap(signUp, R.id.tv_submit_registration);
        confirm();
        // The last request the server recorded is taken as the registration call.
        ApiServer.Req sent = AppStart.server.requests.get(AppStart.server.requests.size() - 1);
        assertEquals("registration", sent.path);
        // These ids are the server's codes for the names picked in the form.
        assertEquals("626", sent.fields.get("district"));
        assertEquals("192", sent.fields.get("ac"));
        assertEquals("2601", sent.fields.get("block"));
        assertEquals("0", sent.fields.get("ward_panchayat"));
        assertEquals("Othakadai North", sent.fields.get("ward_panchayat_other"));
        assertEquals("DMK", sent.fields.get("party_name"));
        assertEquals("9445566778", sent.fields.get("whatsup_number"));
        assertEquals("KAVYA101", sent.fields.get("referal_code"));
        assertEquals("35", sent.fields.get("app_version"));
        // user_image holds a URL; downloading it and comparing byte counts checks that the photo
        // arrived whole.
        try (InputStream uploaded = new URL(sent.fields.get("user_image")).openStream()) {
            assertEquals(photo.length(), uploaded.readAllBytes().length);
        }
        // The year is matched by pattern only, so the check does not depend on which year index 4
        // holds.
        assertTrue(sent.fields.get("dob").matches("04/04/\\d{4}"));
        // The second confirm closes the success dialog, after which the new volunteer id shows on
        // the form.
        confirm();
        assertEquals("VOL00104", ((TextView) signUp.findViewById(R.id.et_user_id)).getText().toString());
        assertTrue(signUp.findViewById(R.id.et_user_id).isShown());
    }

    @Test
    public void signUpChecksNameMailAndReferralAndRefusesAKnownNumber() {
        Activity signUp = filledSignUpForm();
        // Each check is hit with only one field wrong in turn: a two-letter name, an email with no
        // domain, then a three-letter referral code.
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
        // None of these refusals reached the server.
        assertEquals(0, AppStart.server.requests.stream().filter(r -> r.path.equals("registration")).count());

        // An empty referral code passes; the number is one the server already knows, so its
        // refusal comes back as the server's own toast text.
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
        // Logging in with an account that still awaits verification opens the verification screen
        // with its volunteer id filled in.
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
        // A three-digit entry is refused before any request is made.
        enterOtp(otp, "123");
        assertEquals(otp.getString(R.string.please_enter_the_verification_code), toast());
        // Adding one modulo 10000 and padding to four digits always gives a code other than the
        // sent one, e.g. 9999 becomes 0000.
        enterOtp(otp, String.format("%04d", (Integer.parseInt(first) + 1) % 10000));
        assertEquals("The OTP is not correct", toast());

        // Resend starts without a click listener; idling the main looper for 60 seconds lets its
        // countdown end.
        assertFalse(otp.findViewById(R.id.tv_resend_code).hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        tap(otp, R.id.tv_resend_code);
        String second = AccountRoutes.sentOtp(AppStart.server, "9123456780");
        assertNotEquals(first, second);
        // After resend the first code no longer works, and only the second one logs in, as user
        // 102.
        enterOtp(otp, first);
        assertEquals("The OTP is not correct", toast());
        Activity menu = enterOtp(otp, second);
        assertTrue(menu instanceof MainMenuActivity);
        assertEquals("102", PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.userIdKey));
    }

    /** Logs in by OTP through login's "forgot password", as the OTP login does. */
    private static Activity logInByOtp(String number) {
        Activity forgot = tap(loginScreen(), R.id.forgot_password);
        type(forgot, R.id.et_mobile_number, number);
        return enterOtp(tap(forgot, R.id.tv_otp), AccountRoutes.sentOtp(AppStart.server, number));
    }

    /** Taps the main menu's drawer entry at this position. */
    private static void drawerItem(Activity menu, int position) {
        // Scrolled first so the row exists as a view holder before it is clicked.
        RecyclerView list = menu.findViewById(R.id.list);
        list.scrollToPosition(position);
        AppStart.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle();
    }

    @Test
    public void signUpTermsLinkShowsTheTermsReadOnly() {
        Activity signUp = tap(loginScreen(), R.id.tv_signup);
        TextView link = signUp.findViewById(R.id.tv_accept_terms);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Activity terms = AppStart.follow(signUp);
        assertTrue(terms instanceof TermsConditionsActivity);
        assertEquals("https://app.example/term?lang=en", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opened from sign-up, the terms page hides its accept button, and back leaves
        // RESULT_CANCELED.
        assertFalse(terms.findViewById(R.id.tv_accept_terms).isShown());
        terms.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).getResultCode());
    }

    @Test
    public void updatedTermsAlertLeadsToAcceptingThem() throws Exception {
        // Arun (102) accepted version 1 of the terms; version 2 is the current one.
        Activity menu = logInByOtp("9123456780");
        // The first dialog after this login is the updated-terms alert; confirming it opens the
        // terms screen with version 2 as an extra.
        confirm();
        Activity terms = AppStart.follow(menu);
        assertTrue(terms instanceof TermsConditionsActivity);
        assertEquals("2", terms.getIntent().getStringExtra("UPDATED_TERMS"));
        terms.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the cancelled result
        // is handed to the menu, which shows the alert again.
        shadowOf(menu).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        confirm();
        terms = AppStart.follow(menu);
        // The accept button waits for the page to load; a page too short to scroll is read.
        assertFalse(terms.findViewById(R.id.tv_accept_terms).isShown());
        WebView page = terms.findViewById(R.id.webView);
        // onPageFinished is called by hand since the shadow WebView never loads a page.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(terms.findViewById(R.id.tv_accept_terms).isShown());

        tap(terms, R.id.tv_accept_terms);
        assertTrue(terms.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        // The home call goes straight through Retrofit to read term_accept_status from the server,
        // which the test expects to be 0 after acceptance.
        String news = RetrofitClient.createService(menu, ApiInterface.class).home(new HashMap<>()).execute().body().string();
        assertEquals("0", new JSONObject(news).getJSONObject("TERM_CONDITION").getString("term_accept_status"));
    }

    /** The reset screen as the link in the server's SMS opens it. */
    private static Activity resetLink(String userId) {
        // Starts ResetPasswordActivity with a VIEW intent carrying userId as a query parameter, as
        // the reset link does.
        return AppStart.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/resetpassword?userId=" + userId))
                .setClass(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
    }

    @Test
    public void forgotPasswordLinkSetsANewPasswordThatLogsIn() {
        Activity forgot = tap(loginScreen(), R.id.forgot_password);
        type(forgot, R.id.et_mobile_number, "9876543210");
        tap(forgot, R.id.action_button);
        assertEquals("A link to reset your password has been sent to your mobile", toast());
        assertTrue(forgot.isFinishing());

        // A user id the server does not know is refused by the server once the form is sent.
        Activity stale = resetLink("999");
        type(stale, R.id.et_reset_pass, "fresh2026");
        tap(stale, R.id.tv_reset_pass);
        assertEquals("This reset link is not valid", toast());
        Activity reset = resetLink("101");
        // Five characters are refused on the device as too short.
        type(reset, R.id.et_reset_pass, "abcde");
        tap(reset, R.id.tv_reset_pass);
        assertEquals(reset.getString(R.string.h_password_lenght), toast());
        type(reset, R.id.et_reset_pass, "fresh2026");
        // A successful reset returns to login, and the new password then signs in.
        Activity login = tap(reset, R.id.tv_reset_pass);
        assertEquals("Your password has been reset, please log in", toast());
        assertTrue(login instanceof LogInActivity);
        assertTrue(AppStart.signIn("9876543210", "fresh2026") instanceof MainMenuActivity);
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartGoesToLogin() throws Exception {
        Activity menu = AppStart.signIn("9876543210", "secret123");
        String token = PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.accessTokenKey);
        // Position 14 is the drawer's logout entry.
        drawerItem(menu, 14);
        confirm();
        assertTrue(AppStart.follow(menu) instanceof LogInActivity);
        assertEquals(null, PrefsManager.getInstance().getStringOrNull(menu, PrefsManager.accessTokenKey));
        assertTrue(AppStart.launch() instanceof LogInActivity);
        // The old token is put back to show the server no longer accepts it: logout with it now
        // returns 401.
        PrefsManager.getInstance().setString(menu, PrefsManager.accessTokenKey, token);
        assertEquals(401, RetrofitClient.createService(menu, ApiInterface.class).logout().execute().code());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneLogsIn() {
        Activity menu = AppStart.signIn("9876543210", "secret123");
        // Drawer position 1 leads to the screen holding the change-password button.
        drawerItem(menu, 1);
        Activity change = tap(menu, R.id.tv_change_password);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.et_old_pass, "secret124");
        type(change, R.id.et_new_pass, "better2026");
        tap(change, R.id.tv_change_pass_done);
        // The server refuses the wrong old password and the screen stays open for a second try.
        assertEquals("Your old password is not correct", toast());
        type(change, R.id.et_old_pass, "secret123");
        tap(change, R.id.tv_change_pass_done);
        assertEquals("Your password has been changed", toast());
        assertTrue(change.isFinishing());
        // The login screen is started directly to show that the new password works.
        Activity login = AppStart.start(new Intent(change, LogInActivity.class));
        type(login, R.id.et_mobile_number, "9876543210");
        type(login, R.id.et_passowrd, "better2026");
        assertTrue(tap(login, R.id.tv_login) instanceof MainMenuActivity);
    }

    @Test
    public void incomingLinksFillSignUpsReferralAndOpenTheNewsItem() {
        PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(), PrefsManager.isWalkThroughCompletedKey, true);
        // link makes the intent explicit for the activity the system would resolve; follow then
        // reaches login, whose sign-up form carries the referral code from the link.
        Activity login = AppStart.follow(AppStart.start(link("https://links.example/?referral_code=KAVYA101")));
        assertTrue(login instanceof LogInActivity);
        Activity signUp = tap(login, R.id.tv_signup);
        assertEquals("KAVYA101", ((TextView) signUp.findViewById(R.id.et_referal_code)).getText().toString());

        AppStart.signIn("9876543210", "secret123");
        // Once signed in, a news link opens that item's detail screen with its id as a string
        // extra.
        Activity detail = AppStart.follow(AppStart.start(link("https://links.example/?item_type=news&news_id=3&referral_code=KAVYA101")));
        assertTrue(detail instanceof NewsDetailActivity);
        assertEquals("3", detail.getIntent().getStringExtra("news_id"));
    }

    /** The activity a tapped link opens, as the system resolves it. */
    private static Intent link(String url) {
        // The browsable category matches the link as a tapped one would be, and setClassName then
        // points the intent at the activity that resolveActivity found.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(info.packageName, info.name);
    }
}
