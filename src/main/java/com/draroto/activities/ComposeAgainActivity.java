/*
 * Opens a task's tweet URL in a WebView and checks whether the user liked, commented on or
 * retweeted that tweet, reporting RESULT_OK or RESULT_CANCELED to the caller. The tweet id is
 * taken from the URL in PARAMS_TASK_URL, and the task kind from PARAMS_TASK_LIKE ("like") or
 * PARAMS_TASK_COMMENT ("comment"); any other task takes the retweet path of the timeline check.
 * Verification starts when the user presses back, or when a page whose URL contains "complete?"
 * finishes loading. Stored user id and username plus an active TwitterCore token skip login;
 * otherwise a login saves them and then runs the check. checkTwitterPage fetches a profile page
 * with its own OkHttp client instead of the login helper.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.SingleObserver;

import app.twitter.login.TwitterLogin;
import app.lib.twitter.callback.TwitterLoginListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComposeAgainActivity extends RewardActivity {

    private TwitterLogin twitterHelper;
    /**
     * Stays 0 when the URL has no numeric last segment. verifyLike, verifyTweet and the fallback
     * branch of onBackPressed all cancel and finish in that case.
     */
    private long taskTweetId = 0;
    private View progressView;
    private String taskContent;

    /**
     * Built once per instance in the constructor and used only by checkTwitterPage.
     */
    private OkHttpClient httpClient;
    /**
     * Static, so every instance's client shares one interceptor. Level BODY logs the full request
     * and response bodies.
     */
    private static okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;

    static {
        loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Runs when the activity is instantiated, before onCreate, so the client already exists by the
     * time the web client can call checkTwitterPage.
     */
    public ComposeAgainActivity() {
        // HTTP client with 600-second timeouts and body logging
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(600L, TimeUnit.SECONDS);
        builder.readTimeout(600L, TimeUnit.SECONDS);
        builder.writeTimeout(600L, TimeUnit.SECONDS);

        builder.addInterceptor(loggingInterceptor);
        this.httpClient = builder.build();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        twitterHelper = new TwitterLogin();
        twitterHelper.setActivity(this);
        // The URL is loaded directly and also parsed for the tweet id below. A missing extra gives
        // null here.
        String taskUrl = getIntent().getStringExtra("PARAMS_TASK_URL");
        taskContent = getIntent().getStringExtra("PARAMS_TASK_CONTENT");
        WebView webView = findViewById(R.id.webView);
        progressView = findViewById(R.id.progressBar);
        String url = "";
        webView.loadUrl("about:blank");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Unlike the client in ComposeActivity, this one starts verification from onPageFinished.
        webView.setWebViewClient(new ComposeAgainWebClient());
        url = taskUrl;
        webView.loadUrl(url);

        // The tweet id is the last path segment of the task URL
        try {
            taskTweetId = Long.parseLong(Uri.parse(taskUrl).getLastPathSegment());
        } catch (Exception e) {
            taskTweetId = 0;
        }

        // The back label goes through onBackPressed, so it triggers the same verification as the
        // system back key.
        findViewById(R.id.txtBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The dialog shows unless the shared flag is true. This is the same preference key used in
        // ComposeActivity, so ticking the box in either screen hides the dialog in both.
        if (!PrefsManager.getInstance().getBoolean(this, "SHOW_TWITTER_ALERT_DIALOG"))
            showInstructionDialog();
    }

    public class ComposeAgainWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressView.setVisibility(View.GONE);
            try {
                // Only a finished page whose URL contains "complete?" starts a check. Like tasks
                // go through the session-based likes check, while every other task kind uses the
                // profile-page fetch. Any exception here, such as a null url, is swallowed.
                if (isLikeTask()&&url.contains("complete?")){
                    verifyLike();
                }else if (url.contains("complete?")) {
                    checkTwitterPage();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike ComposeActivity, every request code is passed to the login helper.
        twitterHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Like takes precedence: if both task extras match, the like check runs. The comment
        // branch relies on verifyTweet's own test of taskTweetId being 0.
        if (isLikeTask()){
            verifyLike();
        }else if (isCommentTask()){
            verifyTweet();
        }else {
            if (taskTweetId == 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            verifyTweet();
        }

    }

    /**
     * Needs a parsed tweet id. With one, it follows the same order as verifyTweet: reuse the
     * stored session if it is complete, otherwise log in, save the id and username, then check the
     * likes.
     */
    private void verifyLike(){
        if (taskTweetId == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        if (hasSessionId() && hasUsername() && hasTwitterToken()) {
            checkLikes(Long.parseLong(PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID")),PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME"));
            return;
        }
        // The swallowed exception leaves the activity open with no result. A login failure only
        // shows a toast.
        TwitterLoginListener listener = new TwitterLoginListener() {
            @Override
            public void onSuccess(Result<TwitterSession> result) {
                try {
                    PrefsManager.getInstance().setString(ComposeAgainActivity.this, "TWITTER_SESSION_ID", String.valueOf(result.data.getUserId()));
                    PrefsManager.getInstance().setString(ComposeAgainActivity.this, "SESSION_TWITTER_USERNAME", String.valueOf(result.data.getUserName()));
                    checkLikes(result.data.getUserId(),result.data.getUserName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(TwitterException exception) {
                CommonUtils.showToast(ComposeAgainActivity.this, exception.getLocalizedMessage());
            }
        };
        this.twitterHelper.setListener(listener);
        this.twitterHelper.login();
    }

    private void verifyTweet() {
        // Reached from both the comment branch and the retweet branch of onBackPressed.
        // checkTimeline later decides between them by calling isCommentTask again.
        if (taskTweetId == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // A complete stored session skips login. The stored id round-trips through String.valueOf
        // and Long.parseLong.
        if (hasSessionId() && hasUsername() && hasTwitterToken()) {
            checkTimeline(Long.parseLong(PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID")),PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME"));
            return;
        }
        TwitterLoginListener listener = new TwitterLoginListener() {
            @Override
            public void onSuccess(Result<TwitterSession> result) {
                try {
                    PrefsManager.getInstance().setString(ComposeAgainActivity.this, "TWITTER_SESSION_ID", String.valueOf(result.data.getUserId()));
                    PrefsManager.getInstance().setString(ComposeAgainActivity.this, "SESSION_TWITTER_USERNAME", String.valueOf(result.data.getUserName()));
                    checkTimeline(result.data.getUserId(),result.data.getUserName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(TwitterException exception) {
                CommonUtils.showToast(ComposeAgainActivity.this, exception.getLocalizedMessage());
            }
        };
        this.twitterHelper.setListener(listener);
        this.twitterHelper.login();
    }

    private boolean hasTwitterToken() {
        // Tests each link for null in turn, so a missing manager, session or token yields false
        // rather than an exception.
        return (TwitterCore.getInstance().getSessionManager() != null && TwitterCore.getInstance().getSessionManager().getActiveSession() != null && TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken() != null);
    }

    private boolean isCommentTask(){
        // The value is compared without regard to case, so "Comment" or "COMMENT" also counts. An
        // absent, null or empty extra gives false.
        return getIntent().hasExtra("PARAMS_TASK_COMMENT") && getIntent().getStringExtra("PARAMS_TASK_COMMENT") != null && !getIntent().getStringExtra("PARAMS_TASK_COMMENT").isEmpty()
                &&getIntent().getStringExtra("PARAMS_TASK_COMMENT").equalsIgnoreCase("comment");
    }

    private boolean hasSessionId() {
        return (PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID") != null && !PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID").isEmpty());
    }

    private boolean isLikeTask(){
        // Same test as isCommentTask, against "like" in PARAMS_TASK_LIKE.
        return getIntent().hasExtra("PARAMS_TASK_LIKE") && getIntent().getStringExtra("PARAMS_TASK_LIKE") != null && !getIntent().getStringExtra("PARAMS_TASK_LIKE").isEmpty() &&getIntent().getStringExtra("PARAMS_TASK_LIKE").equalsIgnoreCase("like");
    }

    private boolean hasUsername() {
        // Null and empty both count as having no username.
        return (PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME") != null && !PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME").isEmpty());
    }

    private void checkLikes(long sessionId,String username){
        CommonUtils.showColoredProgressDialog(this, "#4f72a1");
        // Runs on the io scheduler and delivers on the main thread, so the dialog dismissal and
        // finish happen on the UI thread.
        twitterHelper.getLikes(sessionId, username)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        CommonUtils.dismissProgressDialog();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                // Matches either the string id or the numeric id. For example,
                                // taskTweetId 12345 matches {"id_str":"12345"} or {"id":12345}.
                                // The first match returns with RESULT_OK.
                                if (String.valueOf(taskTweetId).equalsIgnoreCase(jsonObject.optString("id_str")) || taskTweetId == jsonObject.optLong("id")) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, or a null element in the array, ends up here and
                            // then cancels below.
                            e.printStackTrace();
                        }
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.dismissProgressDialog();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    private void checkTimeline(long sessionId,String username) {
        CommonUtils.showColoredProgressDialog(this, "#4f72a1");
        twitterHelper.getTweets(sessionId, username)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        CommonUtils.dismissProgressDialog();
                        // Read again here rather than passed in, so the same intent decides the
                        // branch that onBackPressed chose.
                        if (isCommentTask()){
                            // Line breaks are stripped and the ends trimmed, as in
                            // ComposeActivity. For example, "Nice\npost" becomes "Nicepost" and
                            // must appear inside a tweet's text reduced the same way.
                            String text = taskContent.replaceAll("\r", "").replaceAll("\n", "").trim();
                            try {
                                JSONArray jsonArray = new JSONArray(jsonString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    if (jsonObject.has("text") && !jsonObject.optString("text").equalsIgnoreCase("") && jsonObject.optString("text").replaceAll("\r", "").replaceAll("\n", "").trim().contains(text)) {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                JSONArray jsonArray = new JSONArray(jsonString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    // Only entries flagged retweeted and carrying a
                                    // retweeted_status are considered. The nested object's id_str
                                    // is compared with the task id, and so is the outer entry's
                                    // own numeric id.
                                    if (jsonObject.optBoolean("retweeted", false) && jsonObject.has("retweeted_status")) {
                                        JSONObject retweeted_status = jsonObject.getJSONObject("retweeted_status");
                                        if (String.valueOf(taskTweetId).equalsIgnoreCase(retweeted_status.optString("id_str")) || taskTweetId == jsonObject.optLong("id")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached when no entry matched or parsing failed, so both branches end
                        // with RESULT_CANCELED.
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.dismissProgressDialog();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }

    // Loads the user's profile page and looks for the task's tweet id in it
    private void checkTwitterPage() {
        // With no network nothing happens: no dialog is shown, no result is set, and the activity
        // stays open.
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showColoredProgressDialog(this, "#fff");
            // The profile name comes from the "twitter_id" preference, a different key from the
            // session keys used by the other checks. A null value makes the URL end in "null".
            httpClient.newCall(new Request.Builder().url("https://twitter.com/" + PrefsManager.getInstance().getStringOrNull(this, "twitter_id")).build())
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            // Finishes without calling setResult, so the caller receives the
                            // activity's default result, RESULT_CANCELED.
                            CommonUtils.dismissProgressDialog();
                            finish();
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) {
                            if (response.body() != null) {
                                try {
                                    // A raw substring search over the whole HTML body for the id's
                                    // decimal digits. body().string() consumes the body, so it is
                                    // read only once here.
                                    if (response.body().string().contains(String.valueOf(taskTweetId))) {
                                        setResult(Activity.RESULT_OK);
                                    }else {
                                        setResult(Activity.RESULT_CANCELED);
                                    }
                                } catch (Exception e) {
                                    setResult(Activity.RESULT_CANCELED);
                                }
                            }
                            // Runs whether or not the body was present. With a null body no result
                            // is set, and the default RESULT_CANCELED applies.
                            CommonUtils.dismissProgressDialog();
                            finish();
                        }
                    });
        }
    }

    /**
     * Same dialog as in ComposeActivity. It cannot be dismissed except by its buttons, and the
     * checkbox updates the shared flag on each toggle.
     */
    private void showInstructionDialog() {
        View checkBoxView = View.inflate(this, R.layout.checkbox, null);
        CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsManager.getInstance().setBoolean(ComposeAgainActivity.this, "SHOW_TWITTER_ALERT_DIALOG", isChecked);
            }
        });
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.instruction);
        builder.setMessage(R.string.twitter_task_instruction_message);
        builder.setView(checkBoxView);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel forces the flag back to false, so the dialog shows again next
                        // time even if the box was ticked.
                        PrefsManager.getInstance().setBoolean(ComposeAgainActivity.this, "SHOW_TWITTER_ALERT_DIALOG", false);
                        dialog.cancel();
                    }
                });
        builder.show();
    }

}
