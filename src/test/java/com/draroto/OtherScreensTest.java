/*
 * Opens screens directly by intent rather than through the app's menus, and checks what each
 * shows, sends and starts. The server that AppStart starts before each test records their calls.
 * Tests that need a session call logIn before starting the screen. System parts are played by hand
 * through Robolectric shadows: the bound radio service, permission dialogs, camera callbacks, the
 * date picker and popup lists. The radio test spans two service instances joined by the position
 * kept in PrefsManager. The expenses test checks that repeated taps still produce a single
 * campaign_expence post.
 */
package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import apiserver.ApiServer;

import com.draroto.activities.AddExpensesActivity;
import com.draroto.activities.FullScreenImageVideoActivity;
import com.draroto.activities.NotificationListActivity;
import com.draroto.activities.RadioActivity;
import com.draroto.activities.ReferralActivity;
import com.draroto.activities.VideoRecordActivity;
import com.draroto.activities.WebViewActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import org.robolectric.util.ReflectionHelpers;
import com.draroto.service.RadioService;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

/** The other versions' screens that nothing in this version opens, started by intents as the system would. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Answers the screen's pending permission request as the system's permission dialog does. */
    private void answerPermissions(Activity screen, boolean grant) {
        // A permission request shows up as a started activity whose extra lists the names. The
        // reply marks every name granted (0) or denied (-1). On a grant the names are also granted
        // in the app first, so later permission checks pass.
        Intent request = shadowOf(screen).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, grant ? 0 : -1);
        if (grant) shadowOf(app).grantPermissions(names);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void radioPlaysTheFirstPodcastPausesStopsAndResumesWhereItStopped() {
        AppStart.logIn("9876543210", "secret123");
        // The device's media player knows the stream the server names.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://radio.example.org/morning.mp3"), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The system creates the service that the screen binds to.
        ServiceController<RadioService> service = Robolectric.buildService(RadioService.class).create();
        // Binding hands the screen this instance's binder, so the screen drives the same service
        // the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), service.get().onBind(null));
        Activity radio = AppStart.start(intent(RadioActivity.class));
        AppStart.idle();

        // Opening the screen fetches "podcasts", and its first item's title shows.
        assertEquals("podcasts", AppStart.server.requests.get(AppStart.server.requests.size() - 1).path);
        // getState reads 3 with the screen open and the button selected, 4 after the pause tap and
        // 5 after the stop action. These checks pin those values.
        assertEquals(3, service.get().getState());
        assertEquals("Morning campaign radio", ((TextView) radio.findViewById(R.id.tv_radio_title)).getText().toString());
        assertTrue(radio.findViewById(R.id.iv_play_pause).isSelected());
        assertEquals("mks_radio", shadowOf(service.get()).getLastForegroundNotification().getChannelId());

        radio.findViewById(R.id.iv_play_pause).performClick();
        AppStart.idle();
        assertEquals(4, service.get().getState());
        assertFalse(radio.findViewById(R.id.iv_play_pause).isSelected());
        // The notification's play button sends its action to the service.
        service.withIntent(new Intent(app, RadioService.class).setAction("RADIO_SERVICE_ACTION_PLAY")).startCommand(0, 1);
        AppStart.idle();
        assertEquals(3, service.get().getState());
        // Advancing the clock 3 seconds before stopping means the position kept under radio_time_1
        // is at least 3000 ms.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        service.withIntent(new Intent(app, RadioService.class).setAction("RADIO_SERVICE_ACTION_STOP")).startCommand(0, 2);
        AppStart.idle();
        assertEquals(5, service.get().getState());
        long kept = PrefsManager.getInstance().getLong(app, "radio_time_1", 0);
        assertTrue(kept >= 3_000);

        // Play again: the system creates a new service, which starts the podcast where it stopped.
        ServiceController<RadioService> again = Robolectric.buildService(RadioService.class).create();
        // The new instance is bound under the same component, so the next play tap reaches it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), again.get().onBind(null));
        radio.findViewById(R.id.iv_play_pause).performClick();
        AppStart.idle();
        assertEquals(3, again.get().getState());
        // Stopping the second instance keeps a position no earlier than the first one kept.
        again.get().stop();
        assertTrue(PrefsManager.getInstance().getLong(app, "radio_time_1", 0) >= kept);
        radio.findViewById(R.id.iv_close).performClick();
        assertTrue(radio.isFinishing());
    }

    @Test
    public void addExpensesSearchesTheOfflineTaskAndSubmitsTheRows() throws Exception {
        AppStart.logIn("9876543210", "secret123");
        Activity expenses = AppStart.start(intent(AddExpensesActivity.class));
        expenses.findViewById(R.id.et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March. The field shows "09 March 2026", and
        // the post later sends "2026-03-09".
        picker.updateDate(2026, 2, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertEquals("09 March 2026", ((TextView) expenses.findViewById(R.id.et_date)).getText().toString());

        expenses.findViewById(R.id.et_campaign_title).performClick();
        AppStart.idle();
        // Tapping the title field searches with an empty search_key. The popup lists 3 titles, and
        // item 1 fills the field.
        assertEquals("", AppStart.server.requests.get(AppStart.server.requests.size() - 1).fields.get("search_key"));
        ListView titles = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_more_option);
        assertEquals(3, titles.getCount());
        shadowOf(titles).performItemClick(1);
        assertEquals("Street meeting at Anna Nagar", ((TextView) expenses.findViewById(R.id.et_campaign_title)).getText().toString());

        expenses.findViewById(R.id.tv_submit).performClick();
        // Submitting with no rows only toasts. A row with a particular but no amount is refused
        // with enter_amount.
        assertEquals(expenses.getString(R.string.nothing_to_submit), ShadowToast.getTextOfLatestToast());
        ((EditText) expenses.findViewById(R.id.et_particular)).setText("Posters");
        expenses.findViewById(R.id.tv_add).performClick();
        assertEquals(expenses.getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        // A receipt for the row: gallery, crop screen, then the upload to the stand-in S3.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        expenses.findViewById(R.id.tv_file_upload).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        java.io.File receipt = AppStart.pickPicture(expenses);
        java.util.List<app.transfer.model.TransferRecord> images = ((AddExpensesActivity) expenses).mediaList;
        AppStart.idle();
        String url = images.get(0).getLabel();
        // Fetches the stored object from its URL and compares its bytes with the picked file.
        try (java.io.InputStream stored = new java.net.URL(url).openStream()) {
            org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(receipt.toPath()), stored.readAllBytes());
        }
        ((EditText) expenses.findViewById(R.id.et_amount)).setText("450");
        expenses.findViewById(R.id.tv_add).performClick();
        // Taps while the sheet is on its way send it once.
        for (int tap = 0; tap < 3; tap++) expenses.findViewById(R.id.tv_submit).performClick();
        AppStart.idle();
        // Only one campaign_expence request reaches the server after the three taps.
        assertEquals(1, AppStart.server.requests.stream().filter(r -> r.path.equals("campaign_expence")).count());

        ApiServer.Req post = AppStart.server.requests.get(AppStart.server.requests.size() - 1);
        assertEquals("campaign_expence", post.path);
        assertEquals("2026-03-09", post.fields.get("campaign_date"));
        // 302 is the id of the title row picked from the popup.
        assertEquals("302", post.fields.get("task_id"));
        // expense_file holds a JSON row whose media_url, amount and particular appear in that
        // order.
        assertTrue(post.fields.get("expense_file"), post.fields.get("expense_file").contains("{\"media_url\":\"" + url + "\",\"amount\":\"450\",\"particular\":\"Posters\""));
        assertTrue(expenses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(expenses).getResultCode());
    }

    @Test
    public void videoRecordTakesSixtySecondsMergesTheBreakAndHandsTheFileOn() throws Exception {
        // The screen appends break.mp4 after the take, which is why the shared and saved files
        // read "TAKEBREAK".
        java.io.File breakClip = new java.io.File(app.getFilesDir(), "break.mp4");
        java.nio.file.Files.write(breakClip.toPath(), "BREAK".getBytes());
        Activity screen = AppStart.start(intent(VideoRecordActivity.class));
        answerPermissions(screen, true);
        screen.findViewById(R.id.ivRecord).performClick();
        // The camera records into the file it was given and tells the screen's listener.
        CameraView camera = screen.findViewById(R.id.cameraView);
        // The camera's first registered listener is the screen's, reached by reflection because
        // the camera never records here.
        CameraListener listener = ((java.util.List<CameraListener>) ReflectionHelpers.getField(camera, "mListeners")).get(0);
        listener.onVideoRecordingStart();
        // The timer starts at 01:00 and counts down; after 18 seconds it reads 00:42.
        assertEquals("01:00", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertEquals("00:42", ((TextView) screen.findViewById(R.id.tvTime)).getText().toString());
        java.io.File recorded = new java.io.File(screen.getCacheDir(), "take.mp4");
        java.nio.file.Files.write(recorded.toPath(), "TAKE".getBytes());
        // Builds the result the camera would report: the recorded file, ended because the maximum
        // duration was reached.
        VideoResult.Stub stub = ReflectionHelpers.callConstructor(VideoResult.Stub.class);
        stub.file = recorded;
        stub.endReason = VideoResult.REASON_MAX_DURATION_REACHED;
        listener.onVideoRecordingEnd();
        listener.onVideoTaken(ReflectionHelpers.callConstructor(VideoResult.class, ReflectionHelpers.ClassParameter.from(VideoResult.Stub.class, stub)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvUseVideo).getVisibility());

        screen.findViewById(R.id.tvUseVideo).performClick();
        AppStart.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgShare).getVisibility());

        // Installing this package makes its share option start an intent aimed at it.
        shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{ packageName = "com.facebook.katana"; }});
        screen.findViewById(R.id.imgShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linFacebook).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI comes from the app's file provider. Its last segment names a cache file
        // holding the take followed by the break clip.
        assertEquals("com.stalinani.provider", stream.getAuthority());
        assertEquals("TAKEBREAK", new String(java.nio.file.Files.readAllBytes(new java.io.File(screen.getCacheDir(), stream.getLastPathSegment()).toPath())));
        // The other option's package is not installed, so it only toasts.
        ShadowDialog.getLatestDialog().findViewById(R.id.linTwitter).performClick();
        assertEquals(screen.getString(R.string.twitter_not_installed), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.imgDownload).performClick();
        // The first download tap requests permission with code 123 and saves nothing. After the
        // grant, a second tap writes the file under Downloads/Campaign Videos.
        assertEquals(123, shadowOf(screen).getLastRequestedPermission().requestCode);
        answerPermissions(screen, true);
        screen.findViewById(R.id.imgDownload).performClick();
        AppStart.idle();
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Campaign Videos").listFiles();
        assertEquals("TAKEBREAK", new String(java.nio.file.Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void fullScreenViewerShowsAnImageOrPlaysAVideoByUrl() {
        // Type "1" shows the URL as an image under the title.
        Activity image = AppStart.start(intent(FullScreenImageVideoActivity.class).putExtra("title", "Rally").putExtra("type", "1").putExtra("url", "https://media.example.org/rally.jpg"));
        assertEquals("Rally", ((TextView) image.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_image).getVisibility());
        // Type "2" hides the image, hands the URL to the player and seeks to the "time" extra,
        // here 5000 ms.
        Activity video = AppStart.start(intent(FullScreenImageVideoActivity.class).putExtra("title", "Speech").putExtra("type", "2").putExtra("url", "https://media.example.org/speech.mp4").putExtra("time", 5000L));
        assertEquals(View.GONE, video.findViewById(R.id.iv_image).getVisibility());
        com.google.android.exoplayer2.ui.PlayerView playerView = video.findViewById(R.id.exo_player);
        assertEquals("https://media.example.org/speech.mp4", playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(5000, playerView.getPlayer().getCurrentPosition());
    }

    @Test
    public void referralScreenSharesTheCodeWithTheStoreLink() {
        Activity referral = AppStart.start(intent(ReferralActivity.class).putExtra("referral_code", "KAVYA101"));
        StringBuilder screen = new StringBuilder();
        // Dumps the screen's view tree as text and looks for the code in quotes, wherever the
        // layout shows it.
        AppStart.dump(referral.getWindow().getDecorView(), "", screen);
        assertTrue(screen.toString(), screen.toString().contains("\"KAVYA101\""));
        referral.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        // The chooser's inner intent carries text with both the code and the store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("KAVYA101") && text.contains("https://play.google.com/store/apps/details?id=com.stalinani"));
    }

    @Test
    public void webPageScreenLoadsTheUrlUnderItsTitleAndTheBellOpensTheInbox() {
        // The screen titles itself from TITLE_EXTRA and loads URL_EXTRA in its web view.
        Activity page = AppStart.start(intent(WebViewActivity.class).putExtra("URL_EXTRA", "https://example.org/manifesto").putExtra("TITLE_EXTRA", "Manifesto"));
        assertEquals("Manifesto", ((TextView) page.findViewById(R.id.tv_action_title)).getText().toString());
        assertEquals("https://example.org/manifesto", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The right-hand icon opens the notification list.
        page.findViewById(R.id.iv_right_icon).performClick();
        assertEquals(NotificationListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
