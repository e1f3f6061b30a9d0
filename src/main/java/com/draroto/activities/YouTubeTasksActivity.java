/*
 * Hosts a YouTube page in a WebView and, once the user taps the visible action button, carries out
 * one engagement task (comment, subscribe or like) through the YouTube Data API on the user's
 * Google account. onCreate reads the task from the intent, loads the page, and either shows share
 * instructions or starts the account picker. Taps go through checkPrerequisites, which checks Play
 * Services, the chosen account and network in that order before performTask starts an AsyncTask. A
 * successful API call returns RESULT_OK with the task id. The share path instead times how long
 * the user spent in the share chooser.
 */
package com.draroto.activities;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Comment;
import com.google.api.services.youtube.model.CommentSnippet;
import com.google.api.services.youtube.model.CommentThread;
import com.google.api.services.youtube.model.CommentThreadSnippet;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.Subscription;
import com.google.api.services.youtube.model.SubscriptionSnippet;
import com.draroto.databinding.WebPageBinding2;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.draroto.models.tasksresponse.RESULT;
import com.stalinani.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class YouTubeTasksActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Passed to startActivityForResult in chooseAccount and onCreate, and matched in
     * onActivityResult.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    /**
     * Used when an API call fails with a recoverable auth error; a RESULT_OK reply in
     * onActivityResult retries the whole prerequisite chain.
     */
    private static final int REQUEST_AUTHORIZATION = 1001;
    /**
     * Passed to the Play Services error dialog so that a resolved problem comes back through
     * onActivityResult and retries checkPrerequisites.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /**
     * Identifies the return from the share chooser, whose elapsed time decides the result in
     * onActivityResult.
     */
    private static final int REQUEST_SHARE = 21015;

    /**
     * Assigned only in onCreate's non-share branch; checkPrerequisites, chooseAccount and the task
     * constructors all read it.
     */
    private GoogleAccountCredential credential;
    /**
     * One-element array holding milliseconds after markStartTime, then whole seconds after
     * recordElapsedTime; the same slot is reused for both units.
     */
    private final long[] startTime = new long[1];
    /**
     * OAuth scopes passed to GoogleAccountCredential.usingOAuth2 in onCreate; the comment,
     * subscribe and like calls run under these grants.
     */
    private static final String[] SCOPES = {"https://www.googleapis.com/auth/youtube.readonly",
            "https://www.googleapis.com/auth/youtube", "https://www.googleapis.com/auth/youtube.force-ssl",
            "https://www.googleapis.com/auth/youtubepartner"};
    WebPageBinding2 binding;
    /**
     * Optional page to show, copied from the task; loadContent falls back to a built YouTube URL
     * when it is null or empty.
     */
    String postUrl;
    private ProgressController progress;
    /**
     * Deserialized from the "TASK_RESPONSE" extra in onCreate and read by nearly every method, so
     * it must be set before setupViews runs.
     */
    private RESULT task;
    /**
     * Threshold in seconds for the share path: a cancelled share counts as done only if more than
     * this much time passed.
     */
    private int minWatchSeconds = 20;

    /**
     * Shows the Play Services resolution dialog only when the error is user-resolvable; any other
     * status leaves the flow stopped with no message.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (googleAPI.isUserResolvableError(result)) {
            showPlayServicesError(result);
        }
    }

    private void performTask() {
        
        // Lowercasing makes the match case-insensitive; an action such as "share" matches no case
        // and nothing is started.
        switch (task.getAction().toLowerCase()) {
            case "comment":
                // Comment tasks first show the task description, which is also the text that
                // CommentTask posts, and run only when the user confirms; subscribe and like start
                // at once.
                CommonUtils.showAlertDialog(YouTubeTasksActivity.this, getString(R.string.title_comment), task.getTaskDescription(), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
    
                        new CommentTask(credential).execute();
    
    
                    }
                });
               
                break;
            case "subscribe":
                
                new SubscribeTask(credential).execute();
                
                break;
            case "like":
                new LikeTask(credential).execute();
                break;
        }
    }
    
    /**
     * EasyPermissions calls this method again after the GET_ACCOUNTS permission with request code
     * 1003 is granted, so the flow resumes without an extra tap.
     */
    @AfterPermissionGranted(1003)
    private void chooseAccount() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            // Reads the name saved by the REQUEST_ACCOUNT_PICKER branch of onActivityResult, so
            // the picker is skipped once an account was chosen.
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString("accountName", null);
            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                // Loops back into the prerequisite chain now that an account is set, which leads
                // on to performTask when Play Services and the network are fine.
                checkPrerequisites();
            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(
                        credential.newChooseAccountIntent(),
                        REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account (via Contacts).",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Runs the task once Google Play Services is available, an account is
     * selected and the device is online.
     */
    private void checkPrerequisites() {
        // Each check that fails starts a recovery step whose result re-enters this method: the
        // Play Services dialog, or the account picker, via onActivityResult. With no network the
        // method returns silently.
        if (!isPlayServicesAvailable()) {
            checkPlayServices();
        } else if (credential.getSelectedAccountName() == null) {
            chooseAccount();
        } else if (isNetworkAvailable()) {
            performTask();
        }
    }
    
    private void loadPostUrl() {
        try {
            // Any exception from the task getter is swallowed, leaving postUrl null so loadContent
            // builds a default URL.
            postUrl = task.getPostUrl();
        } catch (Exception e) {
        }
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private void setupViews() {
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript is enabled so the YouTube page shown for context can run in the WebView.
        webSettings.setStandardFontFamily("fantasy");
        webSettings.setJavaScriptEnabled(true);
    
        // All four buttons start hidden; the switch below shows exactly one for a known action and
        // none for any other.
        binding.tvBtnLike.setVisibility(View.GONE);
        binding.tvBtnSubscribe.setVisibility(View.GONE);
        binding.tvBtnShare.setVisibility(View.GONE);
        binding.tvBtnComment.setVisibility(View.GONE);
    
        // Each action reveals a differently named button, e.g. "like" shows tvBtnShare, so the
        // label a button carries does not match the action it triggers.
        switch (task.getAction().toLowerCase()) {
            case "share":
                binding.tvBtnComment.setVisibility(View.VISIBLE);
                break;
            case "like":
                binding.tvBtnShare.setVisibility(View.VISIBLE);
                break;
            case "comment":
                binding.tvBtnSubscribe.setVisibility(View.VISIBLE);
                break;
            case "subscribe":
                binding.tvBtnLike.setVisibility(View.VISIBLE);
                break;
        }
    
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In share mode the button opens the system share sheet; otherwise it runs the API
                // flow. setupListeners later replaces this listener on the like, subscribe and
                // share buttons, so only tvBtnComment keeps it.
                if (getIntent().hasExtra("SHARE") && getIntent().getBooleanExtra("SHARE", false)) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    String url = getIntent().getStringExtra("title") + " " + new Uri.Builder().scheme("https").authority("www.youtube.com")
                            .appendPath("watch")
                            .appendQueryParameter("v", getIntent().getStringExtra("video_id")).build().toString();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                    shareIntent.setType("text/plain");
                    startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.youtube_share)), REQUEST_SHARE);
                    // Taken right after the chooser is launched; recordElapsedTime turns it into
                    // seconds when REQUEST_SHARE returns.
                    markStartTime();
                } else {
                    checkPrerequisites();
                }
            }
        };
        binding.tvBtnLike.setOnClickListener(listener);
        binding.tvBtnSubscribe.setOnClickListener(listener);
        binding.tvBtnShare.setOnClickListener(listener);
        binding.tvBtnComment.setOnClickListener(listener);
    }
    
    /**
     * Uses the active network's connected state; no active network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
    
    /**
     * Check that Google Play services APK is installed and up to date.
     *
     * @return true if Google Play Services is available and up to date.
     */
    private boolean isPlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }
    
    /**
     * Exceptions from task getters or the WebView are printed and the page is simply not loaded.
     */
    private void loadContent() {
        try {
            String url = postUrl;
    
            if (url == null) url = "";
            
            if (url.isEmpty()) {
                
                if (task.getAction().equalsIgnoreCase("subscribe")) {
                    url = new Uri.Builder().scheme("https").authority("www.youtube.com")
                            .appendPath("channel")
                            .appendPath(task.getChannelId()).build().toString();
                } else {
                    url = new Uri.Builder().scheme("https").authority("www.youtube.com")
                            .appendPath("watch")
                            .appendQueryParameter("v", task.getVideoId()).build().toString();
                }
            }
    
            binding.webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void setupListeners() {
        // The toolbar back icon goes through onBackPressed, so it also finishes with
        // RESULT_CANCELED.
        binding.toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The same progress bar is driven by ProgressController, so page loads and API
                // tasks both toggle its visibility.
                binding.pbWebview.setVisibility(View.GONE);
            }
    
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.pbWebview.setVisibility(View.VISIBLE);
            }
        });

        
        // Runs after setupViews and overrides the listeners set there on these three buttons, so
        // they always go straight to the API flow, share mode or not.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPrerequisites();
            }
        };
        
        binding.tvBtnShare.setOnClickListener(listener);
        binding.tvBtnSubscribe.setOnClickListener(listener);
        binding.tvBtnLike.setOnClickListener(listener);
    }
    
    
    /**
     * Non-cancelable instructions dialog that also lets the user opt out of seeing it again via
     * the "SHOW_YOUTUBE_ALERT_DIALOG" preference.
     */
    private void showInstructionDialog() {
        View dialogLayout = View.inflate(this, R.layout.checkbox, null);
        CheckBox showDialogCheckBox = dialogLayout.findViewById(R.id.checkbox);
        showDialogCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores the current checked state; Cancel stores false.
                PrefsManager.getInstance().setBoolean(YouTubeTasksActivity.this, "SHOW_YOUTUBE_ALERT_DIALOG", isChecked);
            }
        });
    
        AlertDialog.Builder builder = new AlertDialog.Builder(YouTubeTasksActivity.this);
    
        builder.setTitle(R.string.tasks_complete_instruction);
        builder.setMessage(R.string.tasks_complete_instruction_message);
    
        // Set checkbox to dialog:
        builder.setView(dialogLayout);
    
        // Only the OK or Cancel button can close the dialog, so the Cancel handler's reset of the
        // preference is reached on every cancel.
        builder.setCancelable(false);
        //performing positive action
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
    
            }
        });
        //performing cancel action
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel forces the preference back to false even if the box was ticked, so the
                // dialog appears again next time.
                PrefsManager.getInstance().setBoolean(YouTubeTasksActivity.this, "SHOW_YOUTUBE_ALERT_DIALOG", false);
                dialogInterface.cancel();
    
            }
        });
    
        builder.show();
    }
    
    private void markStartTime() {
        // Wall-clock milliseconds; the value stays in this slot until REQUEST_SHARE returns.
        startTime[0] = System.currentTimeMillis();
    }

    // Replaces the start time with the whole seconds elapsed since then.
    private void recordElapsedTime() {
        // The long division truncates before rounding, e.g. a start at 1,000,000 ms and a return
        // at 1,025,400 ms store 25.
        startTime[0] = Math.round((System.currentTimeMillis() - startTime[0]) / 1000L);
    }
    /**
     * Inner AsyncTask that subscribes the chosen account to the task's channel and finishes the
     * activity with the task id on success.
     */
    @SuppressLint("StaticFieldLeak")
    private class SubscribeTask extends AsyncTask<Void, Void, Subscription> {
        private com.google.api.services.youtube.YouTube youTubeClient;
        private Exception lastError = null;
        
        @SuppressLint("Assert")
        private SubscribeTask(GoogleAccountCredential credential) {
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            com.google.api.client.json.JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            // The root URL can be overridden by the "youtube.root.url" system property; otherwise
            // the library default is used. The credential supplies the OAuth token for each
            // request.
            youTubeClient = new com.google.api.services.youtube.YouTube.Builder(httpTransport,
                    jsonFactory, credential).setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).setApplicationName(getString(R.string.app_name)).build();
        }
        
        @Override
        protected Subscription doInBackground(Void... inputs) {
            
            try {
                
                // subscribe catches its own exceptions, so this outer catch only sees failures
                // outside it; those cancel without setting lastError and end in the generic error
                // toast.
                return subscribe();
            } catch (Exception e) {
                e.printStackTrace();
                // Cancelling routes completion to onCancelled instead of onPostExecute, which is
                // where lastError is examined.
                cancel(true);
                return null;
            }
        }
        
        @Override
        protected void onCancelled() {
            progress.hideProgress();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(
                            ((GooglePlayServicesAvailabilityIOException) lastError)
                                    .getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(
                            ((UserRecoverableAuthIOException) lastError).getIntent(),
                            REQUEST_AUTHORIZATION);
                } else {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.error));
                }
            } else CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.error));
        }
        
        /**
         * Subscribes the selected account to the task's channel.
         *
         * @return Insert Subscription Items
         */
        private Subscription subscribe() {
            try {
    
                ResourceId resourceId = new ResourceId();
                // The subscription target is a channel resource, identified by the task's channel
                // id and the "youtube#channel" kind.
                resourceId.setChannelId(task.getChannelId());
                resourceId.setKind("youtube#channel");
    
                SubscriptionSnippet snippet = new SubscriptionSnippet();
                snippet.setResourceId(resourceId);
    
                Subscription subscription = new Subscription();
                subscription.setSnippet(snippet);
    
                // Requests both snippet and contentDetails parts; the returned Subscription is
                // what onPostExecute checks for an id.
                return youTubeClient.subscriptions().insert("snippet,contentDetails", subscription).execute();
            } catch (Exception e) {
                // Stored before cancel so onCancelled can tell auth and Play Services failures
                // apart from other errors.
                lastError = e;
                cancel(true);
                e.printStackTrace();
                return null;
            }
        }
        
        @Override
        protected void onPreExecute() {
            progress.showProgress();
        }
        
        @Override
        protected void onPostExecute(Subscription output) {
            progress.hideProgress();
            try {
                // A missing response or a response without an id is reported as a failed subscribe
                // and the activity stays open.
                if (output == null || output.getId() == null) {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.unable_to_subscribe));
                    
                } else {
                    // Sends the task id back under the same "TASK_RESPONSE" key that carried the
                    // whole task object in.
                    setResult(RESULT_OK, new Intent().putExtra("TASK_RESPONSE", task.getTaskId()));
                    finish();
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Inner AsyncTask that rates the task's video with "like" and treats only an HTTP 204 reply as
     * success.
     */
    @SuppressLint("StaticFieldLeak")
    private class LikeTask extends AsyncTask<Void, Void, HttpResponse> {
        private Exception lastError = null;
        private com.google.api.services.youtube.YouTube youTubeClient;
    
        public LikeTask(GoogleAccountCredential credential) {
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            com.google.api.client.json.JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            youTubeClient = new com.google.api.services.youtube.YouTube.Builder(httpTransport,
                    jsonFactory, credential).setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).setApplicationName(getString(R.string.app_name)).build();
        }
    
        @Override
        protected HttpResponse doInBackground(Void... voids) {
            try {
                // likeVideo catches its own exceptions, so this catch covers only errors outside
                // it and cancels without a lastError, ending in the unable-to-like toast.
                return likeVideo();
            } catch (Exception e) {
                e.printStackTrace();
                cancel(true);
                return null;
            }
        }
    
        @Override
        protected void onCancelled() {
            progress.hideProgress();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(
                            ((GooglePlayServicesAvailabilityIOException) lastError)
                                    .getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(
                            ((UserRecoverableAuthIOException) lastError).getIntent(),
                            REQUEST_AUTHORIZATION);
                } else {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.unable_to_like));
                }
            } else
                CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.unable_to_like));
        }
    
        @Override
        protected void onPreExecute() {
            progress.showProgress();
        }
    
        /**
         * Rates the task's video with a like.
         *
         * @return Rate post
         */
        private HttpResponse likeVideo() {
            try {
                // The map only holds the video id and the "like" rating until they are passed to
                // videos().rate.
                Map<String, String> paramsVideoRating = new HashMap<>();
                paramsVideoRating.put("id", task.getVideoId());
                paramsVideoRating.put("rating", "like");
    
    
                com.google.api.services.youtube.YouTube.Videos.Rate rateVideoRequest = youTubeClient.videos().rate(paramsVideoRating.get("id"), paramsVideoRating.get("rating"));
    
                // executeUnparsed returns the raw HTTP response, so success is judged from the
                // status code rather than a parsed body.
                return rateVideoRequest.executeUnparsed();
    
            } catch (Exception e) {
                e.printStackTrace();
                lastError = e;
                cancel(true);
                return null;
            }
            
        }
    
        @Override
        protected void onPostExecute(HttpResponse output) {
            progress.hideProgress();
    
    
            try {
                // The rate call replies with 204 No Content on success; a null response or any
                // other status is shown as a failed like.
                if (output == null || output.getStatusCode() != 204) {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.unable_to_like));
    
                } else {
                    
                    setResult(RESULT_OK, new Intent().putExtra("TASK_RESPONSE", task.getTaskId()));
                    finish();
                }
            } catch (Exception e) {
    
            }
        }
    }
    
    /**
     * Inner AsyncTask that posts the task description as a new top-level comment thread on the
     * task's video.
     */
    @SuppressLint("StaticFieldLeak")
    private class CommentTask extends AsyncTask<Void, Void, CommentThread> {
        private Exception lastError = null;
        private YouTube youTubeClient;
    
        private CommentTask(GoogleAccountCredential credential) {
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            com.google.api.client.json.JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            
            youTubeClient = new com.google.api.services.youtube.YouTube.Builder(httpTransport,
                    jsonFactory, credential).setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).setApplicationName(getString(R.string.app_name)).build();
        }
    
        @Override
        protected CommentThread doInBackground(Void... params) {
            try {
                // postComment catches its own exceptions; this catch covers anything else and
                // cancels without lastError, ending in the generic error toast.
                return postComment();
            } catch (Exception e) {
                e.printStackTrace();
                cancel(true);
                return null;
            }
        }
    
    
        @Override
        protected void onCancelled() {
            progress.hideProgress();
            if (lastError != null) {
                if (lastError instanceof GooglePlayServicesAvailabilityIOException) {
                    showPlayServicesError(
                            ((GooglePlayServicesAvailabilityIOException) lastError)
                                    .getConnectionStatusCode());
                } else if (lastError instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(
                            ((UserRecoverableAuthIOException) lastError).getIntent(),
                            REQUEST_AUTHORIZATION);
                }  else {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.error));

                }
            } else {
                CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.error));
            }
        }
        
        @Override
        protected void onPreExecute() {
            progress.showProgress();
        }
        
        /**
         * Posts the task description as a top-level comment on the task's video.
         *
         * @return the created comment thread
         */
        private CommentThread postComment() {
            try {
                Map<String, String> params = new HashMap<>();
                // Only the snippet part is requested; the map just carries that value to the
                // insert call.
                params.put("part", "snippet");

                
                CommentThread commentThread = new CommentThread();
                CommentThreadSnippet topLevelComment = new CommentThreadSnippet();
                // The video id sits on the thread snippet, while the comment text sits on the
                // nested comment's snippet.
                topLevelComment.setVideoId(task.getVideoId());

    
                Comment comment = new Comment();
                CommentSnippet snippet = new CommentSnippet();
                snippet.setTextOriginal(task.getTaskDescription());
                comment.setSnippet(snippet);
                topLevelComment.setTopLevelComment(comment);
    
                commentThread.setSnippet(topLevelComment);
                
                // The inserted thread's id is what onPostExecute checks to decide success.
                return youTubeClient.commentThreads().insert(params.get("part"), commentThread).execute();
            } catch (Exception e) {
                e.printStackTrace();
                lastError = e;
                cancel(true);
                return null;
            }
        }

        
        @Override
        protected void onPostExecute(CommentThread output) {
            progress.hideProgress();
            try {
                // A null thread or a null or empty id counts as failure and keeps the activity
                // open.
                if (output == null || output.getId() == null || output.getId().isEmpty()) {
                    CommonUtils.showToast(YouTubeTasksActivity.this, getString(R.string.unable_to_comment));
                    
                } else {
                    
                    setResult(RESULT_OK, new Intent().putExtra("TASK_RESPONSE", task.getTaskId()));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives results of the Play Services dialog, account picker, auth consent and share
     * chooser; the first three resume the flow only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode == RESULT_OK) {
                    checkPrerequisites();
                }
                break;
            case REQUEST_ACCOUNT_PICKER:
                // A picked account is saved under "accountName" in this activity's preferences and
                // set on the credential; the task itself waits for a button tap.
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        credential.setSelectedAccountName(accountName);
                    }
    
    
                    // Shows the instructions after an account pick unless the user opted out with
                    // the checkbox.
                    if (!PrefsManager.getInstance().getBoolean(YouTubeTasksActivity.this, "SHOW_YOUTUBE_ALERT_DIALOG")) {
                        showInstructionDialog();
                    }
                    
                }
                break;
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK) {
                    checkPrerequisites();
                }
                break;
    
            case REQUEST_SHARE:
                // Must run before the comparison so startTime holds seconds rather than a
                // millisecond timestamp.
                recordElapsedTime();
                // A cancelled share fails when 20 s or less passed, e.g. 15 s; a cancel after 25
                // s, or any non-cancelled result, returns RESULT_OK.
                if (resultCode == RESULT_CANCELED && startTime[0] <= minWatchSeconds) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes with RESULT_CANCELED without calling super, so the caller sees the
        // task as not done.
        setResult(RESULT_CANCELED);
        finish();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress controller wraps pbWebview, the same bar the WebViewClient toggles.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_tasks);
        progress = new ProgressController(binding.pbWebview);
    
        // The task must be read first because setupViews, loadPostUrl and loadContent all
        // dereference it.
        task = (RESULT) getIntent().getSerializableExtra("TASK_RESPONSE");
        
        setupViews();
        
        // setupListeners must run after setupViews, because its listeners replace the share-aware
        // ones on three buttons; loadPostUrl must precede loadContent.
        loadPostUrl();
        setupListeners();
        loadContent();


        // Share mode shows instructions and skips credential setup, leaving credential null; other
        // modes build the credential with exponential back-off and open the account picker at
        // once.
        if (getIntent().hasExtra("SHARE") && getIntent().getBooleanExtra("SHARE", false)) {
            showInstructionDialog();
        } else {
            // Initialize credentials.
            credential = GoogleAccountCredential.usingOAuth2(
                    getApplicationContext(), Arrays.asList(SCOPES))
                    .setBackOff(new ExponentialBackOff());
    
            startActivityForResult(
                    credential.newChooseAccountIntent(),
                    REQUEST_ACCOUNT_PICKER);
    
        }


    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Closes any dialog opened through CommonUtils, such as the comment confirmation, when the
        // activity pauses.
        CommonUtils.dismissAlertDialog();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the
        // @AfterPermissionGranted(1003) method after a grant.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }
    
    /**
     * Display an error dialog showing that Google Play Services is missing
     * or out of date.
     *
     * @param connectionStatusCode code describing the presence (or lack of)
     *                             Google Play Services on this device.
     */
    void showPlayServicesError(final int connectionStatusCode) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // The dialog's result returns under REQUEST_GOOGLE_PLAY_SERVICES, which retries
        // checkPrerequisites on RESULT_OK.
        Dialog dialog = apiAvailability.getErrorDialog(
                YouTubeTasksActivity.this,
                connectionStatusCode,
                REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }
    /**
     * Left empty: the grant path re-enters chooseAccount through its annotation, and a denial
     * leaves the flow stopped.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    
    }
    
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    
    }
    
    
    /**
     * Thin wrapper over one ProgressBar that the three AsyncTasks show in onPreExecute and hide on
     * completion or cancel.
     */
    private class ProgressController {
        ProgressBar progressBar;
        
        public ProgressController(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }
        
        public void hideProgress() {
            progressBar.setVisibility(View.GONE);
        }
        
        public void showProgress() {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
