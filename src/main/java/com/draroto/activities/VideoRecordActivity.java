/*
 * Records a clip of up to one minute with the camera view, plays it back in a looping player, and
 * on request appends a stored break clip with the video merger. The merged result can then be
 * shared or copied into the public downloads folder. Camera callbacks move the screen between the
 * record layout and the preview layout, while the recording and stopRequested flags are shared by
 * the click handler, the camera listener and the lifecycle methods. playVideo keeps the path on
 * screen in videoPath, which the share and download buttons read. A download checks write storage
 * permission first, then copies the file in a background task.
 */
package com.draroto.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import videomerge.MergeInput;
import videomerge.MergeListener;
import videomerge.VideoMerger;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.utils.CommonUtils;
import com.draroto.databinding.CameraPlayerBinding;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.stalinani.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class VideoRecordActivity extends RewardActivity implements View.OnClickListener {

    private SimpleExoPlayer player;
    private CameraPlayerBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * True from the start of a recording until playVideo runs; onStart reads it so that playback
     * does not resume while the camera is recording.
     */
    private boolean recording;
    /**
     * Raw clip from the last kept recording; tapping tvUseVideo merges it with the break clip.
     */
    private File recordedFile;
    /**
     * Path last passed to playVideo; after a merge it is the merged output, and share and download
     * use it.
     */
    private String videoPath;
    /**
     * Set when the user taps stop, so onVideoTaken keeps the clip; cleared when the camera opens
     * and at the start of every record-button tap.
     */
    private boolean stopRequested = false;

    /**
     * Runs on the DownloadTask background thread. The name carries a two-digit year, month, day,
     * hour, minute and second stamp, so two copies made in the same second get the same name and
     * the later one overwrites the earlier.
     */
    private void copyToDownloads(String path) {
        String fileName = "video_" + new SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH).format(new Date()) + ".mp4";
        try {
            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + File.separator + "Campaign Videos";

            File folder = new File(directory);

            // mkdir creates only the last folder level; if it fails, opening the output stream
            // throws and the copy reports failure.
            if (!folder.exists()) {
                folder.mkdir();
            }
            // new file name on external storage
            File outputFile = new File(folder, fileName);

            File inputFile = new File(path);
            try (InputStream inputStream = new FileInputStream(inputFile);
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                // initiate buffer
                byte[] buffer = new byte[1024];
                // trasfer bytes to outputFile
                int length;

                // read returns -1 at end of file, which ends the loop; a short last read writes
                // only the bytes actually read.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            }
        } catch (IOException exception) {
            // IOExceptions are logged and rethrown unchecked, so the caller can tell a failed copy
            // from a successful one.
            Log.d("Error....", exception.toString());
            throw new IllegalStateException(exception);
        }
        // This event is logged after the try block, so it fires only when the copy succeeded.
        FirebaseAnalytics.getInstance(this).logEvent("reject_aiadmk_download", null);
    }

    /**
     * When permission is missing, checkStoragePermission starts a request and nothing is copied;
     * the result handler only logs a grant, so the user taps download again after granting.
     */
    private void downloadVideo(String outputPath) {

        boolean granted = checkStoragePermission();

        if (granted) {
            startDownload(outputPath);
        }
    }

    /**
     * Each option sends outputPath as a content URI from the app's file provider. The three
     * app-specific options first check that their target package is installed and otherwise close
     * the dialog with a toast. The share-to-all option leaves the target open and logs no
     * analytics event.
     */
    private void showShareDialog(String outputPath) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_share);
        dialog.show();

        LinearLayout linShareToAll = dialog.findViewById(R.id.linShareToAll);
        LinearLayout linFacebook = dialog.findViewById(R.id.linFacebook);
        LinearLayout linInstagram = dialog.findViewById(R.id.linInstagram);
        LinearLayout linTwitter = dialog.findViewById(R.id.linTwitter);

        linShareToAll.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.setType("video/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", new File(outputPath.replace("file://", "").trim())));
            startActivity(sharingIntent);
        });

        linFacebook.setOnClickListener(view -> {

            if (CommonUtils.isPackageInstalled(VideoRecordActivity.this, "com.facebook.katana")) {
                shareToApp(this, outputPath, "com.facebook.katana");
                logShareEvent();
            } else {
                dialog.dismiss();
                CommonUtils.showToast(this, getString(R.string.facebook_not_installed));
            }
        });

        linInstagram.setOnClickListener(view -> {
            if (CommonUtils.isPackageInstalled(VideoRecordActivity.this, "com.instagram.android")) {
                shareToApp(this, outputPath, "com.instagram.android");
                logShareEvent();
            } else {
                dialog.dismiss();
                CommonUtils.showToast(this, getString(R.string.instagram_not_installed));
            }
        });

        linTwitter.setOnClickListener(view -> {
            if (CommonUtils.isPackageInstalled(VideoRecordActivity.this, "com.twitter.android")) {
                shareToApp(this, outputPath, "com.twitter.android");
                logShareEvent();
            } else {
                dialog.dismiss();
                CommonUtils.showToast(this, getString(R.string.twitter_not_installed));
            }
        });
    }

    private void logShareEvent() {
        FirebaseAnalytics.getInstance(this).logEvent("eject_aiadmk_share", null);
    }

    /**
     * Binding the camera view to the activity lifecycle lets it open and close with the activity,
     * and the listener callbacks switch between the record and preview layouts.
     */
    private void setupCamera() {
        binding.cameraView.setLifecycleOwner(this);
        binding.cameraView.setFlash(Flash.AUTO);
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // A clip is kept only when its termination reason code is 2 or the user tapped
                // stop; any other ending deletes the file and leaves the record layout in place.
                if (result.getTerminationReason() == 2 || stopRequested) {
                    Log.d("Record", "Size : " + result.getFile().length());
                    recordedFile = result.getFile();
                    // Closing the camera here means tvRetake has to call open again before another
                    // recording.
                    binding.cameraView.close();
                    binding.recordLayout.setVisibility(View.GONE);
                    binding.playerView.setVisibility(View.VISIBLE);
                    binding.previewLayout.setVisibility(View.VISIBLE);
                    binding.imgShare.setVisibility(View.INVISIBLE);
                    binding.imgDownload.setVisibility(View.INVISIBLE);
                    // Share and download stay hidden until a merge succeeds; only tvUseVideo is
                    // offered for the raw clip.
                    binding.tvUseVideo.setVisibility(View.VISIBLE);
                    playVideo(result.getFile().getAbsolutePath());
                } else {
                    Log.d("Record", "Deleted successfully : " + result.getFile().delete());
                }
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                binding.tvTimer.setText("");
                // Stops the countdown whether the recording ended by a tap or by the sixty-second
                // limit.
                countDownTimer.cancel();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                binding.tvTimer.setText("01:00");
                // Re-enables the button that onClick disabled; its selected state now marks a
                // recording in progress, so the next tap stops it.
                binding.ivRecord.setSelected(true);
                binding.ivRecord.setEnabled(true);
                recording = true;
                startCountdown();
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions preview) {
                super.onCameraOpened(preview);
                // A fresh camera session starts with no stop request pending, so a recording that
                // ends without a tap is kept only if its reason code is 2.
                stopRequested = false;
                binding.ivRecord.setVisibility(View.VISIBLE);
                binding.ivRecord.setSelected(false);
                binding.ivRecord.setEnabled(true);
            }

            @Override
            public void onCameraError(@NonNull CameraException error) {
                super.onCameraError(error);
                // Any camera error ends the activity with a cancelled result.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    private void startCountdown() {
        // Counts down sixty seconds in one-second ticks to match the takeVideo limit; for example,
        // 45,300 ms left divides to 45 and shows 00:45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                binding.tvTimer.setText(String.format(Locale.ENGLISH, "00:%02d", secondsLeft));
            }

            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns true when the write permission is already held or the device runs below API 23,
     * where it is granted at install. Otherwise it starts a request, directly or after a rationale
     * dialog, and returns false at once without waiting for the answer.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean checkStoragePermission() {

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED)
                ) {

            // With no rationale due, the system prompt appears directly; with one due, the dialog
            // explains first and its positive button sends the same request code 123 that
            // onRequestPermissionsResult checks.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat
                        .requestPermissions(this,
                                new String[]{
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                123);

            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setCancelable(true);
                alertBuilder.setTitle("Permission necessary");
                alertBuilder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat
                                .requestPermissions(VideoRecordActivity.this,
                                        new String[]{
                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        },
                                        123);
                    }
                });

                AlertDialog alert = alertBuilder.create();
                alert.show();

            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The selected state tells a stop tap from a start tap. Either way the button is disabled
        // until a camera callback enables it again, which blocks double taps while the camera
        // changes state.
        if (id == R.id.ivRecord) {
            stopRequested = false;
            if (binding.ivRecord.isSelected()) {
                binding.ivRecord.setSelected(false);
                stopRequested = true;
                // Stopping hides the button; it becomes visible again when the camera reopens
                // after a retake.
                binding.ivRecord.setVisibility(View.GONE);
                binding.cameraView.stopVideo();
            } else {
                // Each recording goes to a new cache file named by the current milliseconds and is
                // capped at sixty seconds.
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
                binding.cameraView.takeVideo(file, 60 * 1000);
            }
            binding.ivRecord.setEnabled(false);
        } else if (id == R.id.tvRetake) {
            binding.playerView.setVisibility(View.GONE);
            binding.previewLayout.setVisibility(View.GONE);
            binding.recordLayout.setVisibility(View.VISIBLE);
            binding.imgShare.setVisibility(View.INVISIBLE);
            binding.imgDownload.setVisibility(View.INVISIBLE);
            // Reopening the camera triggers onCameraOpened, which resets stopRequested and shows
            // the record button again.
            binding.cameraView.open();
            player.stop();
        } else if (id == R.id.tvUseVideo) {
            binding.tvUseVideo.setVisibility(View.GONE);
            // The merge output also goes to the cache folder; the break clip is read as break.mp4
            // from the internal files folder and is appended after the recording.
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
            File breakFile = new File(getFilesDir(), "break.mp4");

            mergeVideos(recordedFile.getAbsolutePath(), breakFile.getAbsolutePath(), file.getAbsolutePath());

        } else if (id == R.id.imgShare) {
            showShareDialog(videoPath);

        } else if (id == R.id.imgDownload) {
            downloadVideo(videoPath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_record);

        setupCamera();

        binding.imgShare.setVisibility(View.INVISIBLE);
        binding.imgDownload.setVisibility(View.INVISIBLE);

        binding.ivRecord.setOnClickListener(this);
        binding.tvRetake.setOnClickListener(this);
        binding.tvUseVideo.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        binding.imgDownload.setOnClickListener(this);
        // The player repeats its single item and starts as soon as it is ready, so each prepared
        // clip loops.
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector()).build();
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        binding.playerView.setPlayer(player);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop and release are guarded separately, so a failure in stop still lets release run.
        try {
            player.stop();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            player.release();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // A denial asks again through the rationale dialog, only when the system says one is due.
        if (requestCode == 123) {
            // An empty grantResults array means the request was interrupted, and it falls through
            // to the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //granted
                Log.d("Permission", "Granted");
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestStoragePermission();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Playback resumes only when no recording is in progress.
            if (!recording) {
                player.setPlayWhenReady(true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pausing on stop keeps the looping clip from playing while the activity is not
            // visible.
            player.setPlayWhenReady(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clears the recording flag and stores the path, so videoPath names the clip on screen.
     * Preparing with a position reset starts the new clip from its beginning in place of any
     * earlier one.
     */
    public void playVideo(String path) {
        recording = false;
        videoPath = path;

        // Produces DataSource instances through which media data is loaded.
        Uri videoURI = Uri.parse(path);
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);
        // Prepare the player with the source.
        player.prepare(videoSource, true, false);

    }

    /**
     * Shows a progress dialog, then merges fileOne followed by fileTwo into outputFile at 720 by
     * 1280, 25 frames per second, with iFrameInterval 10. On success the merged clip replaces the
     * preview and share and download appear; on failure the dialog closes and the raw clip stays
     * on screen with both buttons hidden.
     */
    private void mergeVideos(String fileOne, String fileTwo, String outputFile) {

        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");

        ArrayList<MergeInput> videos = new ArrayList<>();

        videos.add(new MergeInput(fileOne));
        videos.add(new MergeInput(fileTwo));

        VideoMerger.MergeOptions options = new VideoMerger.MergeOptions(outputFile);
        options.setWidth(720);
        options.setHeight(1280);
        options.frameRate = 25;
        options.iFrameInterval = 10;

        VideoMerger.merge(videos, options, new MergeListener() {
            @Override
            public void onProgress(float progress) {
                Log.d("Progress", progress + "");
            }

            @Override
            public void onSuccess() {
                CommonUtils.dismissProgressDialog();
                // UI work is posted to the main looper so that it runs on the main thread,
                // whichever thread the merger calls back on.
                new Handler(Looper.getMainLooper())
                        .post(() -> {
                            playVideo(outputFile);
                            binding.imgShare.setVisibility(View.VISIBLE);
                            binding.imgDownload.setVisibility(View.VISIBLE);

                        });
            }

            @Override
            public void onFailure() {
                Log.d("Status", "Failed");
                CommonUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * The file copy runs in doInBackground, off the UI thread, while the toasts run on the UI
     * thread. "Downloaded" appears only when the copy succeeded.
     */
    private class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Returns null on success or the exception text on failure; onPostExecute chooses its
            // toast from that value.
            String outputPath = strings[0];
            try {
                copyToDownloads(outputPath);
            } catch (IllegalStateException exception) {
                return exception.toString();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(VideoRecordActivity.this, "Downloading", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(VideoRecordActivity.this, s == null ? "Downloaded" : "Download failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each call creates a new task, since an AsyncTask instance can be executed only once.
     */
    public void startDownload(String outputPath) {
        new DownloadTask().execute(outputPath);
    }

    /**
     * Reached after a denial when a rationale is due, so the first branch shows the explaining
     * dialog; the else branch requests directly with the same code 123.
     */
    public void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setCancelable(true);
            alertBuilder.setTitle("Permission necessary");
            alertBuilder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
            alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat
                            .requestPermissions(VideoRecordActivity.this,
                                    new String[]{
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    },
                                    123);
                }
            });

            AlertDialog alert = alertBuilder.create();
            alert.show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        }
    }

    /**
     * Sends outputFile as a video stream, restricted to packageName when it is non-empty; an empty
     * name leaves the choice of target to the system.
     */
    public static void shareToApp(Activity activity, String outputFile, String packageName) {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".provider",
                        new File(outputFile.replace("file://", "").trim()))
        );

        intent.setType("video/*");

        if (packageName.length() > 0) {
            intent.setPackage(packageName);
        }

        activity.startActivity(intent);
    }
}
