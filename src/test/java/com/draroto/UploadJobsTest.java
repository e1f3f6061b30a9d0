package com.draroto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.draroto.activities.ProfileImageViewActivity;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

/** The profile photo changed from the drawer header, uploaded to the stand-in S3 and stored on the profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobsTest {

    /**
     * Runs before every test, so each test starts with a running server and the permission already
     * granted.
     */
    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // Robolectric reports permissions as denied until they are granted, so this lets any
        // storage check the app makes pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Stops the server after every test so none is left listening into the next one.
     */
    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    /** Taps the drawer header's photo (request 1112) and, on the photo screen, the edit icon's "choose from library" (1701). */
    private Activity openPhotoScreenAndPick(Activity main) {
        main.findViewById(R.id.inc_menu_user_profile).findViewById(R.id.riv_user_image).performClick();
        // peek leaves the intent queued: the next line starts the photo screen from it, and the
        // first test later takes it with getNextStartedActivity to hand the result back.
        assertEquals(1112, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        Activity photo = AppStart.start(shadowOf(main).peekNextStartedActivity());
        assertTrue(photo instanceof ProfileImageViewActivity);
        // The edit icon opens an AlertDialog; the next line taps list position 1, the second item,
        // which must start request 1701.
        photo.findViewById(R.id.iv_uplaod).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1701, shadowOf(photo).peekNextStartedActivityForResult().requestCode);
        return photo;
    }

    @Test
    public void drawerPhotoUploadsCroppedPictureStoresItsUrlAndRefusesBackMeanwhile() throws Exception {
        Activity main = AppStart.signIn("9876543210", "secret123");
        ImageView header = main.findViewById(R.id.inc_menu_user_profile).findViewById(R.id.riv_user_image);
        // No picture is loaded before the upload, so the drawable checked at the end can only come
        // from the new photo.
        assertEquals(null, header.getDrawable());
        Activity photo = openPhotoScreenAndPick(main);

        // Declared outside the lock block so the later byte comparison can read it.
        File cropped;
        // Holding the stand-in S3's lock keeps its answer back: the picture is sent, the upload not yet complete.
        synchronized (AppStart.s3) {
            cropped = AppStart.pickPicture(photo);
            // Runs pending work until it waits on the held S3 answer, so the back press comes
            // mid-upload.
            AppStart.idle();
            photo.onBackPressed();
            assertEquals(photo.getString(R.string.please_wait_while_image_is_uploaded), ShadowToast.getTextOfLatestToast());
            assertFalse(photo.isFinishing());
        }
        // With the lock released, the S3 answer and the profile update that follows it can
        // complete.
        AppStart.idle();

        String url = PrefsManager.getInstance().getStringOrNull(photo, "user_image");
        assertTrue(url, url.startsWith(System.getProperty("s3.endpoint") + "/app-media/android"));
        // Req.user is the live session object from the server's map, so a change the update made
        // to it shows here.
        assertEquals(url, last().fields.get("profileImage"));
        assertEquals(url, last().user.get("user_image").getAsString());
        // Comparing the downloaded bytes with the cropped file shows that this exact file was
        // uploaded unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), in.readAllBytes());
        }
        photo.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        // Takes the queued 1112 intent off the queue and returns RESULT_OK to the main screen,
        // which is what makes it reload the header.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Picasso delivers its loads in batches after 200 ms of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppStart.idle();
        // The header shows the loaded picture, resized to the 72 dp view, not the 48 dp placeholder.
        assertEquals(header.getWidth(), ((RoundedDrawable) header.getDrawable()).getSourceBitmap().getWidth());
    }

    @Test
    public void profileUpdateRefusedAfterTheUploadKeepsTheOldPhotoAndCancels() throws Exception {
        Activity photo = openPhotoScreenAndPick(AppStart.signIn("9876543210", "secret123"));
        // The token is overwritten before the lock is released, so the profile update sent after
        // the upload carries a token that matches no session.
        synchronized (AppStart.s3) {
            AppStart.pickPicture(photo);
            PrefsManager.getInstance().setString(photo, PrefsManager.accessTokenKey, "expired");
        }
        AppStart.idle();

        // A null user means the server found no session for the token; signedIn routes then answer
        // 401.
        assertEquals(null, last().user);
        assertEquals(photo.getString(R.string.failure_msg), ShadowToast.getTextOfLatestToast());
        // Still empty: the uploaded picture's URL was not stored after the refusal.
        assertEquals("", PrefsManager.getInstance().getStringOrNull(photo, "user_image"));
        photo.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(photo).getResultCode());
    }

    /**
     * Newest request the server logged; handle appends under the server's lock. Throws
     * IndexOutOfBoundsException if nothing was requested.
     */
    private static ApiServer.Req last() {
        return AppStart.server.requests.get(AppStart.server.requests.size() - 1);
    }
}
