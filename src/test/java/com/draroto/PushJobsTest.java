package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.draroto.activities.TaskActivity;
import com.stalinani.R;

/** J70 push notifications and J71 downloads: the system's messages and broadcasts handed to the app as the host gives them. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
        // The system creates the manifest's providers as the process starts; Robolectric only on first use.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.stalinani.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private static void clickOk(Dialog dialog) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        AppStart.idle();
    }

    @Test
    public void downloadQueuesTheTaskFileAndItsCompleteBroadcastHandsTheFileToWhatsApp() {
        AppStart.signIn("9876543210", "secret123");
        Activity task = AppStart.start(new Intent(app, TaskActivity.class).putExtra("task_id", "35"));
        AppStart.idle();

        // Storage denied before: the helper asks again under 33312 and queues nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        task.findViewById(R.id.tv_social_task_action).performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(33312, shadowOf(task).getLastRequestedPermission().requestCode);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        task.findViewById(R.id.tv_social_task_action).performClick();
        clickOk(ShadowDialog.getLatestDialog());
        assertEquals(1, shadowOf(downloads).getRequestCount());
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) id++;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals("https://media.example/tasks/poster.jpg", shadowOf(request).getUri().toString());
        assertEquals("poster.jpg", shadowOf(request).getTitle().toString());

        // The system reports the finished download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppStart.idle();
        Intent whatsapp = shadowOf(task).getNextStartedActivity();
        assertNotNull(whatsapp);
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }
}
