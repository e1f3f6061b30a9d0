/*
 * Downloads a file through the system DownloadManager and, when it finishes, hands the file's Uri
 * and MIME type back to the host. create builds the helper and stores it statically, so a
 * DownloadReceiver made by the system can find it. downloadFile checks storage permission, shows a
 * progress dialog, registers a completion receiver and enqueues the request, remembering its id.
 * The receiver's broadcast reaches onDownloadComplete, which ignores other ids, clears the id,
 * unregisters the receiver and reads the row to report a successful download. downloadFile tracks
 * at most one download at a time; downloadUrl enqueues without tracking.
 */
package com.draroto.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.draroto.utils.CommonUtils;
import com.stalinani.R;

public class DownloadHelper implements DownloadReceiver.DownloadCallback {

    /**
     * Implemented by the screen that starts downloads. It supplies the Context used for
     * permissions, dialogs and the receiver, and receives the finished file through
     * requestDownload.
     */
    public interface DownloadHost{
        void requestDownload(Uri uri, String mimeType);
        Context getContext();
    }

    /**
     * Each create call replaces this, so getInstance returns the last helper created.
     */
    private static DownloadHelper instance;
    private final DownloadHost host;
    private final DownloadManager downloadManager;
    private DownloadReceiver receiver = null;
    /**
     * Id returned by enqueue for the tracked download; -1 means none, and isDownloading treats any
     * non-negative value as in progress.
     */
    private long downloadId = -1;

    private DownloadHelper(DownloadManager downloadManager, DownloadHost host){
        this.downloadManager = downloadManager;
        this.host = host;
    }

    private boolean needsStoragePermission(){
        // Below API 23 storage permission is granted at install, so the runtime check applies only
        // on M and later.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                (host.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED);
    }

    static DownloadHelper getInstance() {
        return instance;
    }

    private boolean isDownloading(){
        return downloadId >= 0;
    }

    private void registerReceiver() {
        // The null check prevents a second receiver from being registered while one is already
        // listening.
        if (receiver == null) {
            receiver = new DownloadReceiver(this);
            receiver.register(host.getContext());
        }
    }

    private void requestStoragePermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the system would show a rationale the permission is requested again; otherwise
            // a dialog sends the user to the app's settings screen to grant it by hand. The host
            // context must be an Activity here, or the cast fails.
            if (((Activity) host.getContext()).shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((Activity) host.getContext()).requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 33312);
            } else {
                CommonUtils.showAlertDialog(host.getContext(), host.getContext().getString(R.string.permissions), host.getContext().getString(R.string.required_permissions), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", host.getContext().getPackageName(), null);
                        intent.setData(uri);
                        host.getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    private void releaseReceiver() {
        CommonUtils.dismissProgressDialog();
        if(receiver != null){
            receiver.unregister(host.getContext());
        }
        // Nulling the field lets registerReceiver create a fresh receiver for the next download.
        this.receiver = null;
    }

    public static DownloadHelper create(DownloadHost host){
        DownloadManager downloadManager = (DownloadManager)host.getContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        instance = new DownloadHelper(downloadManager, host);
        return instance;
    }

    public void downloadFile(Uri uri, final String name){
        if (needsStoragePermission()) {
            requestStoragePermission();
            return;
        }
        if(host != null){
            // This dialog is later dismissed by onDownloadComplete, handleDownloadRow,
            // cancelDownload or releaseReceiver.
            CommonUtils.showProgressDialog(host.getContext(),host.getContext().getString(R.string.downloading),"#CC1100");
        }
        // While a download is tracked, a new request is dropped rather than queued.
        if(isDownloading()){
            return;
        }
        // The receiver is registered before enqueueing so the completion broadcast cannot arrive
        // with no listener.
        registerReceiver();

        try {
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(name);
            request.setDescription("Downloading");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(false);
            // The name serves both as the notification title and as the file name passed to
            // getDownloadsFileUri.
            request.setDestinationUri(CommonUtils.getDownloadsFileUri(name));
            downloadId = downloadManager.enqueue(request);
        } catch (Exception exception) {
            // If building or enqueueing throws, cancelDownload removes anything already enqueued
            // and releaseReceiver unregisters the receiver and hides the dialog.
            cancelDownload();
            releaseReceiver();
        }

    }

    @Override
    public void onDownloadComplete(long downloadId) {
        CommonUtils.dismissProgressDialog();
        // Broadcasts for downloads this helper did not start are ignored, apart from dismissing
        // the dialog.
        if (downloadManager == null || this.downloadId != downloadId) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(this.downloadId);
        // The id is cleared and the receiver released before the row is read, which frees the
        // helper for the next download whatever the row's status.
        this.downloadId = -1;
        releaseReceiver();
        Cursor cursor = downloadManager.query(query);
        // Filtered by a single id, the cursor holds at most one row.
        while (cursor.moveToNext()) {
            handleDownloadRow(cursor);
        }
        cursor.close();
    }

    private void handleDownloadRow(Cursor cursor){
        // based on cursor metadata, validate download status
        if(downloadManager != null){
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            // Only successful downloads reach the host; failed or pending statuses are dropped,
            // apart from dismissing the dialog.
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                Long taskId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                // getUriForDownloadedFile returns a Uri the host can open for the finished file.
                Uri uri = downloadManager.getUriForDownloadedFile(taskId);
                String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                host.requestDownload(uri, mimeType);
            }
        }
        CommonUtils.dismissProgressDialog();
    }

    private void cancelDownload() {
        CommonUtils.dismissProgressDialog();
        if(downloadManager != null) {
            try {
                if (isDownloading()) {
                    // remove cancels the enqueued download in DownloadManager before the id is
                    // reset.
                    downloadManager.remove(downloadId);
                    downloadId = -1;
                    releaseReceiver();
                }
            } catch (Exception ex) {
            }
        }
    }

    public void downloadUrl(String url,String fileName){
        if (needsStoragePermission()) {
            requestStoragePermission();
            return;
        }
        if(host != null){
            CommonUtils.showProgressDialog(host.getContext(),host.getContext().getString(R.string.downloading),"#CC1100");
        }
        // Unlike downloadFile, this fetches its own DownloadManager and keeps no id or receiver,
        // so the system notification is the only completion signal.
        DownloadManager downloadManager = (DownloadManager) host.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);
        request.setDestinationUri(CommonUtils.getDownloadsFileUri(fileName));
        if(downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }
}
