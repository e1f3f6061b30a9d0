/*
 * Drives one file upload through S3Uploader and relays its events to a progress view and an
 * ActionListener. The constructor configures the uploader with the AppConstants bucket settings
 * and registers this object as its listener. setTask stores the record and runs uploadSync, start
 * asks the uploader to delete the object named by the task's hash, and cancel stops the transfer
 * whose id was recorded. uploadId stays -1 until onComplete parses one from the task's file path,
 * so cancel does nothing before that.
 */
package com.draroto.helpers;

import android.content.Context;
import android.widget.Toast;

import app.transfer.listener.TransferListener2;
import app.transfer.model.TransferRecord;
import app.upload.S3Uploader;

import com.draroto.customviews.IpacFileUploadView;
import com.draroto.listeners.ActionListener;
import com.draroto.utils.AppConstants;

public class UploadProgressHandler implements TransferListener2 {

    private IpacFileUploadView view;
    private Context context;
    public ActionListener callback;
    public int uploadId = -1;
    public TransferRecord task;
    private final S3Uploader uploader;

    public UploadProgressHandler(IpacFileUploadView view,Context context, ActionListener callback) {
        this.view = view;
        this.callback=callback;
        this.context    = context;
        uploader = new S3Uploader();
        uploader.configure(AppConstants.cognitoPoolId,AppConstants.bucketName,AppConstants.bucketUrl,AppConstants.bucketHost);
        uploader.setContext(context);
        uploader.setListener(this);
    }

    public void cancel(){
        if(uploadId!=-1){
            uploader.cancel(uploadId);
        }
    }

    public void start(){
        try{
            // setTask must have been called first; with a null task the exception is logged and
            // nothing is deleted.
            uploader.deleteObject(context,task.getHash());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete(TransferRecord task) {
        // Integer.parseInt throws NumberFormatException if the file path text is not a decimal
        // integer.
        uploadId = Integer.parseInt(task.getFilePath());
        view.setProgressChanged(task.getState());
    }

    @Override
    public void onProgress(TransferRecord task, int progress) {
        view.resetProgress();
        callback.onAction();
    }

    @Override
    public void onError(Exception e, TransferRecord task) {
        // Concatenating with "" turns a null message into the text "null" rather than throwing.
        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWaiting(TransferRecord task) {
        // The division truncates in long arithmetic before rounding, so 1536 bytes gives 1536 /
        // 1024 = 1 and shows "1 KB".
        view.setUploadComplete(Math.round(task.getBytes()/1024L), "KB");
        callback.onCancel();
    }

    @Override
    public void onCancel(TransferRecord task) {
        Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
    }

    public void setTask(TransferRecord task) {
        this.task = task;
        uploader.uploadSync(task);
    }
}
