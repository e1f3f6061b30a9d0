/*
 * Drives the signed-in app through its drawer screens under Robolectric and checks both what each
 * screen shows and which fields it sent to the local server. Each test starts the server and
 * Firebase's provider, then signs in through drawer. drawer fills the login form, follows the
 * launcher into the main menu and taps a drawer row by its adapter position. Checks on outgoing
 * calls go through lastQuery, which reads the newest recorded request for a path, so a later
 * request to the same path hides an earlier one. Dialogs, toasts, started intents and the
 * clipboard are read back through Robolectric shadows.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.draroto.activities.ContactUsActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.UploadProofActivity;
import com.draroto.activities.WalletTransactionsActivity;
import com.draroto.fragments.JoinWebViewFragment;
import com.draroto.fragments.ProfileFragment;
import com.draroto.fragments.WalletFragment;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

/** Profile, wallet, referral and the other drawer screens, signed in from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs before each test so every sign-in and screen load reaches a freshly started server, and
     * Firebase's provider exists before any activity is launched.
     */
    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // Android creates the manifest's providers as the app starts; Robolectric leaves Firebase's to the host.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.stalinani.firebaseinitprovider");
    }

    /**
     * Clears the four account properties so that a Twitter or Facebook identity set by one test
     * cannot reach the next one's linking.
     */
    @After
    public void stopServer() {
        // The server is static state on AppStart, so it is stopped here to let the next test's
        // startServer begin without it.
        AppStart.server.stop();
        for (String account : new String[]{"twitter.userId", "twitter.screenName", "facebook.userId", "facebook.name"}) System.clearProperty(account);
    }

    /** Signs in as the seeded volunteer in the given language and taps the drawer item at that position. */
    private MainMenuActivity drawer(int position, int languageRadio) {
        // Tests that need a different account, such as the profile-completion ones with
        // 9000000103, call the four-argument overload directly.
        return drawer(position, languageRadio, "9876543210", "secret123");
    }

    /**
     * Signs in with the given language and credentials, then opens the drawer row at position; the
     * returned activity is the main menu, whose current fragment is the tapped screen.
     */
    private MainMenuActivity drawer(int position, int languageRadio, String number, String password) {
        // Marking the walkthrough as done is expected to make the launch land on the login form,
        // where the language radio and fields are looked up.
        PrefsManager.getInstance().setBoolean(RuntimeEnvironment.getApplication(), PrefsManager.isWalkThroughCompletedKey, true);
        Activity login = AppStart.launch();
        // The language is chosen before logging in, and the Tamil tests see its effect later as
        // lang=ta in page URLs and Tamil category names.
        login.findViewById(languageRadio).performClick();
        ((EditText) login.findViewById(R.id.et_mobile_number)).setText(number);
        ((EditText) login.findViewById(R.id.et_passowrd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // The cast fails the test at once if signing in led anywhere other than the main menu.
        MainMenuActivity menu = (MainMenuActivity) AppStart.follow(login);
        RecyclerView list = menu.findViewById(R.id.list);
        // The row is scrolled into view first because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and reading its itemView would then throw.
        list.scrollToPosition(position);
        // Idling runs the scroll and layout pass on the main looper before the holder is looked
        // up.
        AppStart.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A second idle lets the fragment change and any screen load that the tap starts finish
        // before the caller asserts.
        AppStart.idle();
        return menu;
    }

    /**
     * English shortcut for tests that do not depend on the language.
     */
    private MainMenuActivity drawer(int position) {
        return drawer(position, R.id.rbEnglish);
    }

    /**
     * Flattens a view tree into text with AppStart.dump; tests search the result for a value
     * wrapped in double quotes, such as the wallet total 90.
     */
    private static String screen(View view) {
        StringBuilder out = new StringBuilder();
        AppStart.dump(view, "", out);
        return out.toString();
    }

    /**
     * Depth-first pre-order search: it returns the view itself if it has the type, otherwise the
     * first match among its descendants in child order, or null when there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Callers use the result directly, so a screen without the type fails the test with a
        // NullPointerException on the next call.
        return null;
    }

    /** Answers the date picker that the field opens, as a user picking that day would. */
    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        // The click must leave a DatePickerDialog as the latest dialog, or the cast fails.
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is taken one-based and converted, because DatePicker months run 0 to 11;
        // pickDate(..., 2025, 2, 1) sets February 1, which the transactions screen later sends as
        // 2025-02-01.
        picker.updateDate(year, month - 1, day);
        // Pressing OK runs the app's date-set listener, which is where the transactions screen
        // checks the range and can toast invalid_date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    /**
     * Walks the recorded requests from newest to oldest and returns the field of the first one
     * whose path matches. It returns null when no request used that path or the field was not
     * sent, which the edit-profile test relies on for isProofUploaded.
     */
    private static String lastQuery(String path, String field) {
        for (int i = AppStart.server.requests.size() - 1; i >= 0; i--) {
            if (AppStart.server.requests.get(i).path.equals(path)) return AppStart.server.requests.get(i).fields.get(field);
        }
        return null;
    }

    /** Taps the view that asks for a picture, chooses the library in the source dialog, then plays the gallery and crop screens. */
    private static void pickFromLibrary(Activity activity, View source) throws Exception {
        // Permissions are granted up front so the picture flow does not stop at a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        source.performClick();
        AppStart.idle();
        // The source choice is an AppCompat alert whose options are the rows of its list.
        android.widget.ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 is the library option; both the child view and the position 1 are passed, as a
        // real tap on that row would.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        // pickPicture answers the gallery and crop screens for this activity, and the idle that
        // follows lets their result reach the screen.
        AppStart.pickPicture(activity);
        AppStart.idle();
    }

    /**
     * Each proof slot is its own layout holding a tv_file_upload, so the lookup is scoped to the
     * slot to reach the first or second image's control.
     */
    private static void uploadProof(Activity proof, int slot) throws Exception {
        pickFromLibrary(proof, proof.findViewById(slot).findViewById(R.id.tv_file_upload));
    }

    /**
     * Takes one account from an empty Paytm number to a complete profile, checking each step's
     * request and its on-screen text.
     */
    @Test
    public void profileSavesPaytmLinksTwitterAndFacebookAndIsCompleteWithTheIdProof() throws Exception {
        MainMenuActivity menu = drawer(1, R.id.rbEnglish, "9000000103", "newarea7");
        assertTrue(menu.getCurrentFragment() instanceof ProfileFragment);
        View root = menu.getCurrentFragment().getView();
        EditText paytm = root.findViewById(R.id.et_paytm_number);
        // The first save with an empty field is not asserted on; the five-digit number must
        // produce invalid_paytm, and only the ten-digit number is sent.
        root.findViewById(R.id.iv_save_bank).performClick();
        paytm.setText("12345");
        root.findViewById(R.id.iv_save_bank).performClick();
        assertEquals(menu.getString(R.string.invalid_paytm), ShadowToast.getTextOfLatestToast());
        paytm.setText("9000000103");
        root.findViewById(R.id.iv_save_bank).performClick();
        AppStart.idle();
        // The saved number goes to the Profile path as paytm_number and then appears in the
        // read-only tv_paytm text.
        assertEquals("9000000103", lastQuery("Profile", "paytm_number"));
        assertEquals("9000000103", ((TextView) root.findViewById(R.id.tv_paytm)).getText().toString());

        // The identities come through system properties that stopServer clears; this first Twitter
        // id already belongs to another user, so the link is refused and the field keeps its dash.
        System.setProperty("twitter.userId", "3300102");
        System.setProperty("twitter.screenName", "arun_k");
        root.findViewById(R.id.tv_twitter).performClick();
        AppStart.idle();
        assertEquals("This Twitter account is already linked to another user", ShadowToast.getTextOfLatestToast());
        assertEquals("-", ((TextView) root.findViewById(R.id.tv_twitter)).getText().toString());
        // A free Twitter id links: it is sent as twitterId on update_profile, and the screen name
        // replaces the dash.
        System.setProperty("twitter.userId", "3300103");
        System.setProperty("twitter.screenName", "meena_s");
        root.findViewById(R.id.tv_twitter).performClick();
        AppStart.idle();
        assertEquals("3300103", lastQuery("update_profile", "twitterId"));
        assertEquals("meena_s", ((TextView) root.findViewById(R.id.tv_twitter)).getText().toString());
        // Facebook follows the same path, sending facebookId and showing the account name.
        System.setProperty("facebook.userId", "1000103");
        System.setProperty("facebook.name", "Meena Selvam");
        root.findViewById(R.id.tv_fb).performClick();
        AppStart.idle();
        assertEquals("1000103", lastQuery("update_profile", "facebookId"));
        assertEquals("Meena Selvam", ((TextView) root.findViewById(R.id.tv_fb)).getText().toString());

        // The ID proof screen is a separate activity; its starting intent is kept so that its
        // result can be handed back to the menu.
        root.findViewById(R.id.cv_id_proof_container).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        Activity proof = AppStart.start(open);
        assertTrue(proof instanceof UploadProofActivity);
        ((android.widget.Spinner) proof.findViewById(R.id.sp_select_id)).setSelection(1);
        ((EditText) proof.findViewById(R.id.et_id_number)).setText("TNV1234567");
        uploadProof(proof, R.id.upload_image);
        proof.findViewById(R.id.tv_next).performClick();
        AppStart.idle();
        assertTrue(proof.isFinishing());
        // Robolectric does not route a finished activity's result on its own, so it is given to
        // the menu along with the intent that started it.
        shadowOf(menu).receiveResult(open, shadowOf(proof).getResultCode(), shadowOf(proof).getResultIntent());
        AppStart.idle();
        // The toast comes 1 ms after the profile's answer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
        // The completion toast and the shown ID number are the evidence that the proof result was
        // applied to the profile.
        assertEquals(menu.getString(R.string.your_profile_is_completed), ShadowToast.getTextOfLatestToast());
        assertEquals("TNV1234567", ((TextView) root.findViewById(R.id.tv_id_number)).getText().toString());
    }

    /**
     * Checks the proof form's rules in order: a type first, then a number of the right length for
     * that type, then at least one image.
     */
    @Test
    public void idProofNeedsATypeAndANumberOfItsLengthThenSendsOneOrTwoImages() throws Exception {
        MainMenuActivity menu = drawer(1, R.id.rbEnglish, "9000000103", "newarea7");
        menu.getCurrentFragment().getView().findViewById(R.id.cv_id_proof_container).performClick();
        Activity proof = AppStart.start(shadowOf(menu).getNextStartedActivity());
        // With nothing selected, the first rule to fail is the missing type.
        proof.findViewById(R.id.tv_next).performClick();
        assertEquals(proof.getString(R.string.please_select_id_type), ShadowToast.getTextOfLatestToast());
        ((android.widget.Spinner) proof.findViewById(R.id.sp_select_id)).setSelection(1);
        AppStart.idle();
        ((EditText) proof.findViewById(R.id.et_id_number)).setText("TNV12345");
        proof.findViewById(R.id.tv_next).performClick();
        assertEquals(proof.getString(R.string.invalid_voters_id_length), ShadowToast.getTextOfLatestToast());
        ((EditText) proof.findViewById(R.id.et_id_number)).setText("TNV1234567");
        proof.findViewById(R.id.tv_next).performClick();
        assertEquals(proof.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());

        uploadProof(proof, R.id.upload_image);
        // The add icon is tapped before the second slot is used, so a second image can be picked
        // into it.
        proof.findViewById(R.id.iv_add_icon).performClick();
        uploadProof(proof, R.id.upload_image_second);
        proof.findViewById(R.id.tv_next).performClick();
        AppStart.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(proof).getResultCode());
        assertEquals("2", lastQuery("Profile", "proof_type"));
        assertEquals("TNV1234567", lastQuery("Profile", "id_number"));
        // Both images travel in the one proof_image field, separated by commas, so splitting it
        // gives 2.
        assertEquals(2, lastQuery("Profile", "proof_image").split(",").length);
    }

    /**
     * Edits the profile, checks that the saved name reaches the fragment and the drawer header,
     * then checks that a member is refused the join page.
     */
    @Test
    public void editProfileChecksTheNameThenSavesWithAPhotoAndTheHeaderFollowsAndMembersGetNoJoinPage() throws Exception {
        MainMenuActivity menu = drawer(1);
        menu.getCurrentFragment().getView().findViewById(R.id.tv_edit_profile).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        Activity edit = AppStart.start(open);
        EditText name = edit.findViewById(R.id.et_user_name);
        assertEquals("Kavya Raman", name.getText().toString());
        // A two-letter name is refused before anything is sent.
        name.setText("Al");
        edit.findViewById(R.id.iv_right_icon).performClick();
        assertEquals(edit.getString(R.string.please_enter_your_valid_name), ShadowToast.getTextOfLatestToast());

        name.setText("Kavya R");
        // Choosing membership and giving a membership id makes the save send dmk_member as yes.
        edit.findViewById(R.id.rb_member_yes).performClick();
        ((EditText) edit.findViewById(R.id.et_dmk_membership_id)).setText("DMK555");
        pickFromLibrary(edit, edit.findViewById(R.id.iv_user_profile_image));
        edit.findViewById(R.id.iv_right_icon).performClick();
        AppStart.idle();
        assertEquals("Kavya R", lastQuery("Profile", "full_name"));
        assertEquals("yes", lastQuery("Profile", "dmk_member"));
        assertTrue(lastQuery("Profile", "user_image").endsWith(".jpg"));
        // The ID proof was not touched, so the save leaves it as it is.
        assertNull(lastQuery("Profile", "isProofUploaded"));
        assertTrue(edit.isFinishing());
        // Only the result code is passed back, with no data intent, and the fragment and the
        // header still show the new name afterwards.
        shadowOf(menu).receiveResult(open, shadowOf(edit).getResultCode(), null);
        AppStart.idle();
        assertEquals("Kavya R", ((TextView) menu.getCurrentFragment().getView().findViewById(R.id.tv_profile_name)).getText().toString());
        assertTrue(screen(menu.findViewById(R.id.inc_menu_user_profile)).contains("\"Kavya R\""));

        // Drawer row 2 opens the join page for the default account, but now that the account is a
        // member it only shows join_dmk_error.
        RecyclerView list = menu.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppStart.idle();
        assertEquals(menu.getString(R.string.join_dmk_error), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.getCurrentFragment() instanceof JoinWebViewFragment);
    }

    /**
     * Checks the wallet total, the level list with its lock and expand behaviour, and the details
     * dialog.
     */
    @Test
    public void walletShowsTheTotalTheLevelsToExpandAndTheWalletDetails() {
        MainMenuActivity menu = drawer(5);
        assertTrue(menu.getCurrentFragment() instanceof WalletFragment);
        // The levels are requested with count 0 on the first load.
        assertEquals("0", lastQuery("level", "count"));
        assertTrue(screen(menu.findViewById(R.id.ll_rewards_container)).contains("\"90\""));

        // The levels list lives in the wallet's first child fragment, so it is reached through the
        // child fragment manager and found by type.
        Fragment levels = menu.getCurrentFragment().getChildFragmentManager().getFragments().get(0);
        RecyclerView list = first(levels.getView(), RecyclerView.class);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 1 is the Silver level, still locked for this account, and its collapsed description
        // names only the 100-point threshold.
        RecyclerView.ViewHolder silver = list.findViewHolderForAdapterPosition(1);
        assertEquals("Silver", ((TextView) silver.itemView.findViewById(R.id.tv_level_name)).getText().toString());
        assertEquals(View.VISIBLE, silver.itemView.findViewById(R.id.iv_lock).getVisibility());
        assertEquals("Reach 100 points to unlock this level.", ((TextView) silver.itemView.findViewById(R.id.tv_description)).getText().toString());
        // Tapping the card expands the row, which appends the incentive on a new line under the
        // threshold text.
        silver.itemView.findViewById(R.id.cv_level).performClick();
        AppStart.idle();
        assertEquals("Reach 100 points to unlock this level.\nIncentive: Rs. 100",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_description)).getText().toString());

        // The rewards container opens a dialog, and its figures 70, 30 and 90 must all appear in
        // it.
        menu.findViewById(R.id.ll_rewards_container).performClick();
        AppStart.idle();
        Dialog details = ShadowDialog.getLatestDialog();
        String shown = screen(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\"70\"") && shown.contains("\"30\"") && shown.contains("\"90\""));
    }

    /**
     * Checks the transactions list unfiltered and then under each filter, including how the date
     * range is checked.
     */
    @Test
    public void transactionsListTheWalletAndFilterByStatusAndDates() {
        MainMenuActivity menu = drawer(5);
        menu.findViewById(R.id.tv_wallet_transactions).performClick();
        Activity transactions = AppStart.follow(menu);
        assertTrue(transactions instanceof WalletTransactionsActivity);
        RecyclerView list = transactions.findViewById(R.id.rv_rewards);
        // Unfiltered, the list shows all five transactions of the signed-in account.
        assertEquals(5, list.getAdapter().getItemCount());

        // The right icon opens the filter panel; with a status and only a from date chosen, apply
        // is refused with select_to_date.
        transactions.findViewById(R.id.iv_right_icon).performClick();
        transactions.findViewById(R.id.rb_reward_earned).performClick();
        pickDate(transactions, R.id.et_from, 2025, 2, 1);
        transactions.findViewById(R.id.tv_apply).performClick();
        assertEquals(transactions.getString(R.string.select_to_date), ShadowToast.getTextOfLatestToast());

        // A to date of January 31, earlier than the February 1 from date, is refused as soon as it
        // is picked, before apply.
        pickDate(transactions, R.id.et_to, 2025, 1, 31);
        assertEquals(transactions.getString(R.string.invalid_date), ShadowToast.getTextOfLatestToast());
        pickDate(transactions, R.id.et_to, 2025, 2, 1);
        transactions.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        // Reward earned is sent as status 1 with the end date in yyyy-MM-dd, and a single +10
        // entry matches.
        assertEquals("1", lastQuery("wallet_logs", "status"));
        assertEquals("2025-02-01", lastQuery("wallet_logs", "end_date"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(screen(list).contains("\"+10\""));

        transactions.findViewById(R.id.iv_right_icon).performClick();
        // Reset drops the earlier status and dates, so with redeem chosen the query carries status
        // 3 and a single -10 entry returns.
        transactions.findViewById(R.id.tv_reset).performClick();
        transactions.findViewById(R.id.rb_redeem_reward).performClick();
        transactions.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        assertEquals("3", lastQuery("wallet_logs", "status"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(screen(list).contains("\"-10\""));
        transactions.findViewById(R.id.iv_right_icon).performClick();
        // Adding the February 1 range to the redeem filter matches nothing, and the empty-state
        // text becomes visible.
        pickDate(transactions, R.id.et_from, 2025, 2, 1);
        pickDate(transactions, R.id.et_to, 2025, 2, 1);
        transactions.findViewById(R.id.tv_apply).performClick();
        AppStart.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, transactions.findViewById(R.id.tv_no_record_found).getVisibility());
    }

    @Test
    public void wishAFriendNeedsANameThenShowsTheCardToSaveAndShare() {
        // An empty name is refused with a toast before any card is shown.
        MainMenuActivity menu = drawer(6);
        menu.findViewById(R.id.btn_wish_friend_submit).performClick();
        assertEquals(menu.getString(R.string.please_enter_a_name), ShadowToast.getTextOfLatestToast());
        ((EditText) menu.findViewById(R.id.et_friend_name)).setText("kavi priya");
        menu.findViewById(R.id.btn_wish_friend_submit).performClick();
        AppStart.idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Kavi Priya", ((TextView) card.findViewById(R.id.name)).getText().toString());

        // Download confirms with a fixed toast; share opens a chooser whose inner text starts with
        // the birthday greeting and includes the user's referral code.
        card.findViewById(R.id.iv_download).performClick();
        assertEquals("Downloaded successfully", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.iv_share).performClick();
        AppStart.idle();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(menu.getString(R.string.wish_you_a_happy_birthday)) && text.contains("KAVYA101"));
    }

    @Test
    public void contactUsListsCategoriesAndSendsARequestToTheChosenOne() {
        MainMenuActivity menu = drawer(10);
        RecyclerView categories = first(menu.getCurrentFragment().getView(), RecyclerView.class);
        // The four categories are listed in order, and the first, App problem, is later sent as
        // category_id 2, so ids are not row positions.
        assertEquals(4, categories.getAdapter().getItemCount());
        TextView firstCategory = first(categories.findViewHolderForAdapterPosition(0).itemView, TextView.class);
        assertEquals("App problem", firstCategory.getText().toString());
        firstCategory.performClick();
        Activity contact = AppStart.follow(menu);
        assertTrue(contact instanceof ContactUsActivity);

        // An empty request is refused, with the h_contact_us_request text shown as the toast.
        contact.findViewById(R.id.tv_send).performClick();
        assertEquals(contact.getString(R.string.h_contact_us_request), ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.et_contact_us_request)).setText("The task list does not refresh");
        contact.findViewById(R.id.tv_send).performClick();
        AppStart.idle();
        assertEquals("2", lastQuery("contactus", "category_id"));
        assertEquals("The task list does not refresh", lastQuery("contactus", "message"));
        // The reply combines the request number with the chosen category's name, and the screen
        // sets RESULT_OK for its caller.
        assertEquals("Thank you. Your request #1 about \"App problem\" has reached our support team.",
                ((TextView) contact.findViewById(R.id.tv_response)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());

        // The right icon only opens the dialer with the support number, through ACTION_DIAL.
        contact.findViewById(R.id.iv_right_icon).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18004251234", dial.getDataString());
    }

    @Test
    public void contactUsCategoriesAreInTamilUnderTa() {
        // With Tamil chosen at login, the same first category is shown in Tamil.
        MainMenuActivity menu = drawer(10, R.id.rbTamil);
        RecyclerView categories = first(menu.getCurrentFragment().getView(), RecyclerView.class);
        assertEquals("செயலி சிக்கல்", first(categories.findViewHolderForAdapterPosition(0).itemView, TextView.class).getText().toString());
    }

    @Test
    public void joinPartyOpensTheServersPageWithTheLanguage() {
        // For the default account, drawer row 2 loads the membership page in a WebView, with
        // lang=en from the English choice.
        MainMenuActivity menu = drawer(2);
        assertTrue(menu.getCurrentFragment() instanceof JoinWebViewFragment);
        WebView page = first(menu.getCurrentFragment().getView(), WebView.class);
        assertEquals("https://www.party.example/membership?lang=en", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void faqAndPrivacyPagesCarryTheLanguage() {
        // Rows 11 and 12 load the FAQ and privacy pages; row 12 has to be scrolled into view
        // before its holder exists.
        MainMenuActivity menu = drawer(11, R.id.rbTamil);
        assertEquals("https://portal.example/faq?lang=ta", shadowOf(first(menu.getCurrentFragment().getView(), WebView.class)).getLastLoadedUrl());
        RecyclerView list = menu.findViewById(R.id.list);
        list.scrollToPosition(12);
        AppStart.idle();
        list.findViewHolderForAdapterPosition(12).itemView.performClick();
        AppStart.idle();
        assertEquals("https://portal.example/privacy?lang=ta", shadowOf(first(menu.getCurrentFragment().getView(), WebView.class)).getLastLoadedUrl());
    }
    @Test
    public void referralShowsTheCodeTheReferredUsersPageByPageAndShares() {
        MainMenuActivity menu = drawer(9);
        View root = menu.getCurrentFragment().getView();
        RecyclerView list = root.findViewById(R.id.rv_referred_users);
        // The first page of referred users holds five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        androidx.core.widget.NestedScrollView scroll = root.findViewById(R.id.nsv);
        // Scrolling the NestedScrollView to its bottom asks for the next page with count 5, equal
        // to the rows already shown, and one more row arrives, for six.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        AppStart.idle();
        assertEquals("5", lastQuery("referal_user_list", "count"));
        assertEquals(6, list.getAdapter().getItemCount());

        // A long press on the code's text copies it to the clipboard and confirms with a toast.
        findText(root, "KAVYA101").performLongClick();
        assertEquals(menu.getString(R.string.referral_code_copied_), ShadowToast.getTextOfLatestToast());
        assertEquals("KAVYA101", ((android.content.ClipboardManager) menu.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // Share opens a chooser whose inner intent has the invitation text with the code and also
        // an image stream.
        root.findViewById(R.id.tv_share).performClick();
        AppStart.idle();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me as a volunteer! Use my referral code KAVYA101 when you sign up."));
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The same depth-first walk as first, matching a TextView by its exact text; contentEquals
     * compares the content of any CharSequence, so styled text still matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
