/*
 * Shows a Twitter mobile page in a WebView, either the profile of an account to follow or the
 * tweet composer, and checks whether the task was done when the user presses back, reporting
 * RESULT_OK or RESULT_CANCELED to the caller. The intent extras read in onCreate pick the mode: a
 * non-empty PARAMS_FOLLOW_ID selects the follow check, otherwise the tweet-content check runs.
 * Each check first reuses a user id and username stored in PrefsManager, but only when a
 * TwitterCore session with an auth token also exists. Otherwise it starts a login whose success
 * callback stores those two values and then runs the same check. Each check's success and error
 * callbacks run on the main thread, set a result and finish the activity.
 */
package com.draroto.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import io.reactivex.SingleObserver;

import app.twitter.login.TwitterLogin;
import app.lib.twitter.callback.TwitterLoginListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class ComposeActivity extends RewardActivity {

    /**
     * Kept as a field because onCreate configures it and loads both the blank page and the task
     * URL into it.
     */
    private WebView webView;
    private View progressView;
    private TwitterLogin twitterHelper;
    /**
     * The empty defaults are replaced in onCreate by the intent extras, which are null when
     * absent, so every later use tests for both null and empty.
     */
    private String followId = "",followName="";
    /**
     * Text the user is expected to have posted. checkTweetContent strips its line breaks and looks
     * for it inside the user's recent tweets.
     */
    private String taskContent;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose);
        twitterHelper = new TwitterLogin();
        twitterHelper.setActivity(this);
        // getStringExtra returns null for a missing key, so any of these three fields can be null
        // from here on.
        taskContent = getIntent().getStringExtra("PARAMS_TASK_CONTENT");
        followId = getIntent().getStringExtra("PARAMS_FOLLOW_ID");
        followName = getIntent().getStringExtra("PARAMS_FOLLOW_NAME");
        webView = findViewById(R.id.webView);
        progressView = findViewById(R.id.progressBar);
        String url = "";
        webView.loadUrl("about:blank");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
        // The client only shows the progress view while a page loads and hides it when loading
        // finishes, so no verification starts from page navigation in this screen.
        webView.setWebViewClient(new ComposeWebClient());
        TextView txtBack = (AppCompatTextView) findViewById(R.id.txtBack);
        if (followId != null && !followId.isEmpty()) {
            url = "https://mobile.twitter.com/"+followName;
        } else {
            url = "https://mobile.twitter.com/compose/tweet/";
        }
        webView.loadUrl(url);
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The instruction dialog appears unless the stored flag is true. The dialog's checkbox
        // writes that flag, so a user who ticks it and presses OK will not see the dialog again.
        if (!PrefsManager.getInstance().getBoolean(ComposeActivity.this, "SHOW_TWITTER_ALERT_DIALOG"))
            showInstructionDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 140 is passed to the login helper, so the helper's login result
        // reaches the listener set in verifyFollow or verifyTweet.
        if (requestCode == 140) {
            twitterHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen: it starts verification, and the activity finishes
        // from the check's callbacks. If login fails, onFailure only shows a toast and the
        // activity stays open.
        if (followId != null && !followId.isEmpty()) {
            verifyFollow();
        } else {
            verifyTweet();
        }
    }

    private void verifyFollow() {
        if (followId == null || followId.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
        }
        // All three must hold: a stored id, a stored username and a live session token. The stored
        // id was written with String.valueOf(getUserId()), so parseLong turns it back into the
        // same long.
        if (hasSessionId() && hasUsername() && hasTwitterToken()) {
            checkFollowing(Long.parseLong(PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID")),PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME"));
            return;
        }
        // On success the user id and username are saved before checkFollowing runs, so the next
        // back press can skip login. Any exception in this block is swallowed, which leaves the
        // screen open with no result set.
        TwitterLoginListener listener = new TwitterLoginListener() {
            @Override
            public void onSuccess(Result<TwitterSession> result) {
                try {
                    PrefsManager.getInstance().setString(ComposeActivity.this, "TWITTER_SESSION_ID", String.valueOf(result.data.getUserId()));
                    PrefsManager.getInstance().setString(ComposeActivity.this, "SESSION_TWITTER_USERNAME", String.valueOf(result.data.getUserName()));
                    checkFollowing(result.data.getUserId(),result.data.getUserName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(TwitterException exception) {
                CommonUtils.showToast(ComposeActivity.this, exception.getLocalizedMessage());
            }
        };
        // The listener has to be set before login() so the login result, delivered through
        // onActivityResult, reaches this verification path.
        this.twitterHelper.setListener(listener);
        this.twitterHelper.login();
    }

    private void verifyTweet() {
        // Same shortcut as in verifyFollow: stored id, stored username and a live token together
        // skip the login and go straight to the timeline check.
        if (hasSessionId() && hasUsername() && hasTwitterToken()) {
            checkTweetContent(Long.parseLong(PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID")),PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME"));
            return;
        }
        TwitterLoginListener listener = new TwitterLoginListener() {
            @Override
            public void onSuccess(Result<TwitterSession> result) {
                try {
                    PrefsManager.getInstance().setString(ComposeActivity.this, "TWITTER_SESSION_ID", String.valueOf(result.data.getUserId()));
                    PrefsManager.getInstance().setString(ComposeActivity.this, "SESSION_TWITTER_USERNAME", String.valueOf(result.data.getUserName()));
                    checkTweetContent(result.data.getUserId(),result.data.getUserName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(TwitterException exception) {
                CommonUtils.showToast(ComposeActivity.this, exception.getLocalizedMessage());
            }
        };
        this.twitterHelper.setListener(listener);
        this.twitterHelper.login();
    }

    private boolean hasTwitterToken() {
        // Each link of the chain is tested for null in order, so a missing session manager or a
        // missing active session returns false instead of throwing.
        return (TwitterCore.getInstance().getSessionManager() != null && TwitterCore.getInstance().getSessionManager().getActiveSession() != null && TwitterCore.getInstance().getSessionManager().getActiveSession().getAuthToken() != null);
    }

    private boolean hasSessionId() {
        // The stored value is read twice, once for the null test and once for the empty test. An
        // empty string counts as missing, just like null.
        return (PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID") != null && !PrefsManager.getInstance().getStringOrNull(this, "TWITTER_SESSION_ID").isEmpty());
    }

    private boolean hasUsername() {
        return (PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME") != null && !PrefsManager.getInstance().getStringOrNull(this, "SESSION_TWITTER_USERNAME").isEmpty());
    }

    /**
     * Inner class, so it can reach progressView. It shows the progress view when a page starts
     * loading and hides it when loading finishes.
     */
    public class ComposeWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            // Defers to the default behaviour, so every request loads from the network unchanged.
            return super.shouldInterceptRequest(view, request);
        }

    }

    private void checkFollowing(long sessionId,String username) {
        // The dialog stays up until onSuccess or onError dismisses it.
        CommonUtils.showColoredProgressDialog(ComposeActivity.this, "#4f72a1");
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so dismissing the dialog, setResult and finish all happen on the UI thread.
        twitterHelper.getFriends(sessionId, username,"-1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        CommonUtils.dismissProgressDialog();
                        boolean isVerified = false;
                        // The follow counts only if the fetched page mentions both the name and the id
                        try {
                            // Jsoup reduces the response to its visible text before the two
                            // substring tests. A parse exception is caught and leaves isVerified
                            // false, which reports RESULT_CANCELED.
                            if (Jsoup.parse(response).text().toString().contains(followName) && Jsoup.parse(response).text().toString().contains(followId)) {
                                isVerified = true;
                            }
                        } catch (Exception e) {
                        }
                        if (isVerified) {
                            setResult(Activity.RESULT_OK);
                        } else {
                            setResult(Activity.RESULT_CANCELED);
                        }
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

    private void checkTweetContent(long sessionId,String username) {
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
                        // Carriage returns and newlines are removed and the ends trimmed. For
                        // example, "Hi\r\nthere " becomes "Hithere", and each tweet's text is
                        // reduced the same way before the contains test. An empty taskContent is
                        // contained in any non-empty tweet text.
                        String text = taskContent.replaceAll("\r", "").replaceAll("\n", "").trim();
                        try {
                            JSONArray jsonArray = new JSONArray(jsonString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                // A tweet counts only if it has a non-empty "text" field whose
                                // line-stripped form contains the task text. The first match sets
                                // RESULT_OK and returns, so later tweets are not examined.
                                if (jsonObject.has("text") && !jsonObject.optString("text").equalsIgnoreCase("") && jsonObject.optString("text").replaceAll("\r", "").replaceAll("\n", "").trim().contains(text)) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // A malformed array, or a null element returned by optJSONObject,
                            // lands here and falls through to RESULT_CANCELED below.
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


    /**
     * setCancelable(false) means the dialog can only be closed with one of its two buttons. The
     * checkbox writes SHOW_TWITTER_ALERT_DIALOG each time it is toggled.
     */
    private void showInstructionDialog() {
        View checkBoxView = View.inflate(this, R.layout.checkbox, null);
        CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsManager.getInstance().setBoolean(ComposeActivity.this, "SHOW_TWITTER_ALERT_DIALOG", isChecked);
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
                        // Cancel resets the flag to false even if the box was ticked, so the
                        // dialog returns on the next visit.
                        PrefsManager.getInstance().setBoolean(ComposeActivity.this, "SHOW_TWITTER_ALERT_DIALOG", false);
                        dialog.cancel();
                    }
                });
        builder.show();
    }
}
