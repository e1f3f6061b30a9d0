/*
 * Turns a server task record into the user action it asks for, and later turns the outcome of that
 * action into completion calls. dispatchTask reads the task type and action, picks an action type
 * plus a link or text, and hands both to launchTaskAction. That method first checks the stored
 * Facebook or Twitter account id and logs an analytics event, then opens a screen, dialog, share
 * sheet or download. Screens are started for result with fixed request codes, through the fragment
 * when one is given, so the host's onActivityResult must pass them to handleActivityResult
 * together with the same task. The resolver methods map action strings to action types and are
 * reused by classifyTaskType.
 */
package com.draroto.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.valdebex.codescanner.CodeScanner;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.activities.ComposeActivity;
import com.draroto.activities.ComposeAgainActivity;
import com.draroto.activities.MainMenuActivity;
import com.draroto.activities.MapLocationActivity;
import com.draroto.activities.TaskActivity;
import com.draroto.activities.TaskDetailActivity;
import com.draroto.activities.WebFacebookFollow;
import com.draroto.activities.WebFacebookLike;
import com.draroto.activities.WebViewActivityBasic;
import com.draroto.activities.YouTubeTasksActivity;
import com.draroto.fragments.TaskActionCallback;
import com.draroto.helpers.DownloadHelper;
import com.draroto.helpers.Md5Hasher;
import com.draroto.helpers.ShareIntentBuilder;
import com.draroto.helpers.WhatsAppIntentBuilder;
import com.draroto.listeners.ItemLongClickListener;
import com.draroto.listeners.ItemPickListener;
import com.draroto.listeners.StringListener;
import com.draroto.listeners.TaskListener;
import com.draroto.models.tasksresponse.RESULT;
import com.stalinani.R;

import java.io.File;
import java.util.Objects;

/**
 * Launches the action of a completable task and handles the activity results it returns.
 */
public class TaskActionLauncher {

    // ──────────────────────────────────────────────────────────────────────────
    //  PUBLIC ENTRY POINT
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Entry point for task launches.
     *
     * @param activity   The host activity
     * @param fragment   The calling fragment (may be null when called from Activity)
     * @param task       The task to launch
     * @param emailListener    Callback when the Facebook or Twitter account id is missing
     * @param whatsappListener Callback that performs a WhatsApp share
     * @param instagramListener Callback that performs an Instagram action
     * @param taskListener     Callback to mark a task as complete on the server
     */
    public static void dispatchTask(Activity activity,
                                    Fragment fragment,
                                    RESULT task,
                                    StringListener emailListener,
                                    ItemPickListener whatsappListener,
                                    ItemLongClickListener instagramListener,
                                    TaskListener taskListener) {

        // The type is lowercased, so "Facebook" and "facebook" land in the same case. A type that
        // matches no case launches nothing and shows no message. The task type must not be null,
        // or toLowerCase throws before any branch runs.
        switch (task.getTaskType().toLowerCase()) {

            // Facebook actions are compared ignoring case. Any action other than like, comment,
            // post or follow, including "share" itself, falls through to FACEBOOK_SHARE with the
            // post URL as the link.
            case "facebook":
                if (task.getAction().equalsIgnoreCase("like")) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_LIKE, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else if (task.getAction().equalsIgnoreCase("comment")) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_COMMENTS, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else if (task.getAction().equalsIgnoreCase("post")) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_POST, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else if (task.getAction().equalsIgnoreCase("follow")) {
                    // Follow passes the follow name rather than a URL. The FACEBOOK_FOLLOW branch
                    // of launchTaskAction appends that name to the Facebook base address to build
                    // the page the web screen opens.
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_FOLLOW, task.getFacebookFollowName(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_SHARE, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                }
                break;

            case "twitter":
                // Twitter tasks of every action need the official app installed. Without it the
                // user gets a toast and the Play Store page, and the method returns before the
                // account-id check in launchTaskAction ever runs.
                if (!CommonUtils.isPackageInstalled(activity, "com.twitter.android")) {
                    CommonUtils.showToast(activity, activity.getString(R.string.twitter_not_installed));
                    CommonUtils.openPlayStore(activity, "com.twitter.android");
                    return;
                }
                // "tweet", "re-tweet" and "retweet" are accepted. Only "tweet" sends the task
                // description; both retweet spellings send the post URL to the retweet branch.
                if (task.getAction().equalsIgnoreCase("tweet")
                        || task.getAction().equalsIgnoreCase("re-tweet")
                        || task.getAction().equalsIgnoreCase("retweet")) {
                    if (task.getAction().equalsIgnoreCase("tweet")) {
                        launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_TWEET, task.getTaskDescription(),
                                task, emailListener, whatsappListener, instagramListener, taskListener);
                    } else {
                        launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_RETWEET, task.getPostUrl(),
                                task, emailListener, whatsappListener, instagramListener, taskListener);
                    }
                } else if (task.getAction().equalsIgnoreCase("follow")) {
                    // The link is empty because the follow branch never reads it.
                    // startComposeActivity takes the follow id and name from the task when the
                    // action is "follow".
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_FOLLOW, "",
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else if (task.getAction().equalsIgnoreCase("like")) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_LIKE, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else if (task.getAction().equalsIgnoreCase("comment")) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_COMMENT, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else {
                    // Any other Twitter action is treated as a tweet. The TWITTER_TWEET branch
                    // ignores the link and copies the task description, so the post URL passed
                    // here has no effect on what the user sees.
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_TWEET, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                }
                break;

            case "whatsapp":
                // Chooses the WhatsApp payload: "link" takes the post URL, "text" the post
                // content, and every other action the first media URL. The value starts empty, so
                // an exception in the lookup (for example, an empty media set throwing on get(0))
                // is caught below and the launch still happens with an empty link.
                String postUrlOrCaption = "";
                try {
                    if ("link".equalsIgnoreCase(task.getAction())) {
                        postUrlOrCaption = task.getPostUrl();
                    } else if ("text".equalsIgnoreCase(task.getAction())) {
                        postUrlOrCaption = task.getPostContent();
                    } else {
                        postUrlOrCaption = task.getTaskMediaSet().get(0).getMediaUrl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The action type is resolved separately from the payload. "link" and "text" both
                // map to WHATSAPP_SHARE, which sends the chosen string as a message.
                TaskActionCallback.TaskActionType actionType = resolveWhatsappType(task);
                launchTaskAction(activity, fragment, actionType, postUrlOrCaption,
                        task, emailListener, whatsappListener, instagramListener, taskListener);
                break;

            case "instagram":
                // The link is empty because performInstagramTask reads the media set or post URL
                // straight from the task.
                launchTaskAction(activity, fragment, resolveInstagramType(task), "",
                        task, emailListener, whatsappListener, instagramListener, taskListener);
                break;

            case "offline":
                // resolveOfflineType returns null for an unrecognised action. In that case a toast
                // is shown instead of launching anything.
                TaskActionCallback.TaskActionType offlineType = resolveOfflineType(task);
                if (offlineType != null) {
                    launchTaskAction(activity, fragment, offlineType, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_action_specified));
                }
                break;

            case "youtube":
                // The post URL is passed, but the YOUTUBE branch ignores it and sends the title,
                // video id and whole task to the YouTube screen instead.
                launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.YOUTUBE, task.getPostUrl(),
                        task, emailListener, whatsappListener, instagramListener, taskListener);
                break;

            case "online":
                // Builds the query suffix that tells the form who is filling it in and for which
                // task. With a post URL ending in form?x=1, user id 42 and task id 7, the result
                // ends in form?x=1&user_id=42&task_id=7. Because the suffix starts with "&", the
                // post URL is expected to already carry a query.
                StringBuilder builder = new StringBuilder()
                        .append("&")
                        .append("user_id")
                        .append("=");
                try {
                    // If the preference lookup throws, the value is skipped and the parameter
                    // stays as "user_id=". A null that is returned rather than thrown is appended
                    // by StringBuilder as the text "null".
                    builder.append(PrefsManager.getInstance().getStringOrNull(activity, PrefsManager.userIdKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                builder.append("&")
                        .append("task_id")
                        .append("=");
                try {
                    builder.append(task.getTaskId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.ONLINE_FORM,
                        task.getPostUrl() + builder.toString(), task, emailListener, whatsappListener, instagramListener, taskListener);
                break;

            // ── "default" type: install, follow, subscribe and upload tasks ──
            case "default":
                // The four install actions share INSTALL. The launch branch then checks which
                // action it is and tests the matching package.
                if ("install_twitter".equalsIgnoreCase(task.getAction())
                        || "install_fb".equalsIgnoreCase(task.getAction())
                        || "install_whatsapp".equalsIgnoreCase(task.getAction())
                        || "install_youtube".equalsIgnoreCase(task.getAction())) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.INSTALL, "",
                            task, emailListener, whatsappListener, instagramListener, taskListener);

                } else if ("follow_twitter".equalsIgnoreCase(task.getAction())) {
                    // Repeats the Twitter app check from the "twitter" case, because this follow
                    // task also goes through the compose screen and ends the same way when the app
                    // is missing.
                    if (!CommonUtils.isPackageInstalled(activity, "com.twitter.android")) {
                        CommonUtils.showToast(activity, activity.getString(R.string.twitter_not_installed));
                        CommonUtils.openPlayStore(activity, "com.twitter.android");
                        return;
                    }
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.TWITTER_FOLLOW, "",
                            task, emailListener, whatsappListener, instagramListener, taskListener);

                } else if ("follow_facebook".equalsIgnoreCase(task.getAction())) {
                    // As in the Facebook case, the follow name is passed and later joined to the
                    // base address. The account-id check in launchTaskAction also covers this
                    // default-type action explicitly.
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.FACEBOOK_FOLLOW,
                            task.getFacebookFollowName(), task,
                            emailListener, whatsappListener, instagramListener, taskListener);

                } else if ("subscribe_youtube".equalsIgnoreCase(task.getAction())) {
                    launchTaskAction(activity, fragment, TaskActionCallback.TaskActionType.YOUTUBE, task.getPostUrl(),
                            task, emailListener, whatsappListener, instagramListener, taskListener);

                } else if ("upload_whatsapp".equalsIgnoreCase(task.getAction())) {
                    // "upload_whatsapp" matches no named case in resolveWhatsappType, so it
                    // resolves to WHATSAPP_DEFAULT. With the empty link, sendWhatsappTask then
                    // sends the DEFAULT share type with no path or text.
                    TaskActionCallback.TaskActionType whatsappType = resolveWhatsappType(task);
                    launchTaskAction(activity, fragment, whatsappType, "",
                            task, emailListener, whatsappListener, instagramListener, taskListener);
                }
                // A default-type action outside the five listed falls out here with nothing
                // launched and no message.
                break;
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  TYPE RESOLVERS
    // ──────────────────────────────────────────────────────────────────────────

    public static TaskActionCallback.TaskActionType resolveInstagramType(RESULT task) {
        // Matches the lowercased action and never returns null. Any unlisted action becomes
        // INSTAGRAM_DEFAULT, and "about us" becomes the about-status type.
        switch (task.getAction().toLowerCase()) {
            case "about us":                return TaskActionCallback.TaskActionType.INSTAGRAM_ABOUT_STATUS;
            case "set dp":                  return TaskActionCallback.TaskActionType.INSTAGRAM_SET_DP;
            case "image":                   return TaskActionCallback.TaskActionType.INSTAGRAM_IMAGE;
            case "gif":                     return TaskActionCallback.TaskActionType.INSTAGRAM_GIF;
            case "video":                   return TaskActionCallback.TaskActionType.INSTAGRAM_VIDEO;
            case "like":                    return TaskActionCallback.TaskActionType.INSTAGRAM_LIKE;
            case "comment":                 return TaskActionCallback.TaskActionType.INSTAGRAM_COMMENT;
            default:                        return TaskActionCallback.TaskActionType.INSTAGRAM_DEFAULT;
        }
    }

    /**
     * Unlike the other resolvers, this one returns null for an unlisted action, so callers must
     * check. dispatchTask shows a toast in that case, and classifyTaskType passes the null on.
     */
    public static TaskActionCallback.TaskActionType resolveOfflineType(RESULT task) {
        switch (task.getAction().toLowerCase()) {
            // "download media" maps to OFFLINE_CAMPAIGN, which opens the task detail screen with
            // request code 21012. The image and video actions instead go back to the caller
            // through onTaskResult.
            case "download media":          return TaskActionCallback.TaskActionType.OFFLINE_CAMPAIGN;
            case "event":                   return TaskActionCallback.TaskActionType.OFFLINE_EVENT;
            case "qrcode":                  return TaskActionCallback.TaskActionType.OFFLINE_QRCODE;
            case "image":                   return TaskActionCallback.TaskActionType.OFFLINE_IMAGE;
            case "video":                   return TaskActionCallback.TaskActionType.OFFLINE_VIDEO;
            default:                        return null;
        }
    }

    /**
     * Several synonyms collapse to one type each, for example "setdp" and "set dp", or the three
     * status phrasings. Anything else becomes WHATSAPP_DEFAULT, so the result is never null.
     */
    public static TaskActionCallback.TaskActionType resolveWhatsappType(RESULT task) {
        switch (task.getAction().toLowerCase()) {
            case "share":
            case "text":
            case "link":                    return TaskActionCallback.TaskActionType.WHATSAPP_SHARE;
            case "set dp":
            case "setdp":                   return TaskActionCallback.TaskActionType.WHATSAPP_SET_DP;
            case "about status":
            case "about us":
            case "change status":           return TaskActionCallback.TaskActionType.WHATSAPP_ABOUT_STATUS;
            case "image":                   return TaskActionCallback.TaskActionType.WHATSAPP_IMAGE;
            case "video":                   return TaskActionCallback.TaskActionType.WHATSAPP_VIDEO;
            case "audio":                   return TaskActionCallback.TaskActionType.WHATSAPP_AUDIO;
            case "gif":                     return TaskActionCallback.TaskActionType.WHATSAPP_GIF;
            default:                        return TaskActionCallback.TaskActionType.WHATSAPP_DEFAULT;
        }
    }

    /**
     * Every WhatsApp and Instagram task counts as an upload, whatever its action. Offline tasks
     * count only for "download media", "image" and "video", so event and QR-code tasks return
     * false. A default task counts only for "upload_whatsapp", and other types reach the final
     * false.
     */
    public static boolean isUploadTask(RESULT task) {
        switch (task.getTaskType().toLowerCase()) {
            case "whatsapp":
            case "instagram":
                return true;
            case "offline":
                return "download media".equalsIgnoreCase(task.getAction())
                        || "image".equalsIgnoreCase(task.getAction())
                        || "video".equalsIgnoreCase(task.getAction());
            case "default":
                return "upload_whatsapp".equalsIgnoreCase(task.getAction());
        }
        return false;
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  INTERNAL HELPERS
    // ──────────────────────────────────────────────────────────────────────────

    private static void startComposeActivity(Activity activity, Fragment fragment, RESULT task) {
        // Opens the compose screen with the task id and description. Request code 21011 routes the
        // result to the branch in handleActivityResult that reports completion and status "1".
        Intent intent = new Intent(activity, ComposeActivity.class);
        intent.putExtra("PARAMS_TASK_ID", task.getTaskId());
        intent.putExtra("PARAMS_TASK_CONTENT", task.getTaskDescription());

        // Follow id and name are added only for follow actions. This covers both the Twitter-type
        // "follow" action and the default-type "follow_twitter" action.
        if (task.getAction().equalsIgnoreCase("follow")
                || task.getAction().equalsIgnoreCase("follow_twitter")) {
            intent.putExtra("PARAMS_FOLLOW_ID", task.getTwitterFollowId());
            intent.putExtra("PARAMS_FOLLOW_NAME", task.getTwitterFollowName());
        }

        // Starting through the fragment when there is one delivers the result to that fragment's
        // onActivityResult rather than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 21011);
        } else {
            activity.startActivityForResult(intent, 21011);
        }
    }

    /**
     * Carries the post URL and content plus a fixed "comment" marker. ComposeAgainActivity is
     * opened for a reply, and its result shares code 21011 with the other compose screens.
     */
    private static void startComposeAgainWithContent(Activity activity, Fragment fragment, RESULT task) {
        Intent intent = new Intent(activity, ComposeAgainActivity.class);
        intent.putExtra("PARAMS_TASK_ID", task.getTaskId());
        intent.putExtra("PARAMS_TASK_URL", task.getPostUrl());
        intent.putExtra("PARAMS_TASK_CONTENT", task.getPostContent());
        intent.putExtra("PARAMS_TASK_COMMENT", "comment");
        if (fragment != null) {
            fragment.startActivityForResult(intent, 21011);
        } else {
            activity.startActivityForResult(intent, 21011);
        }
    }

    /**
     * The like marker is added only when the action is exactly "like". Retweet launches carry just
     * the id and URL, and that absence is what separates them from likes on the same screen.
     */
    private static void startComposeAgainWithLike(Activity activity, Fragment fragment, RESULT task) {
        Intent intent = new Intent(activity, ComposeAgainActivity.class);
        intent.putExtra("PARAMS_TASK_ID", task.getTaskId());
        intent.putExtra("PARAMS_TASK_URL", task.getPostUrl());
        if (task.getAction().equalsIgnoreCase("like")) {
            intent.putExtra("PARAMS_TASK_LIKE", "like");
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, 21011);
        } else {
            activity.startActivityForResult(intent, 21011);
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  CENTRAL ACTION DISPATCHER
    // ──────────────────────────────────────────────────────────────────────────

    private static void launchTaskAction(Activity activity, Fragment fragment,
                                         TaskActionCallback.TaskActionType actionType, String link,
                                         RESULT task,
                                         StringListener emailListener,
                                         ItemPickListener whatsappListener,
                                         ItemLongClickListener instagramListener,
                                         TaskListener taskListener) {

        // Facebook-type tasks, and default tasks with action follow_facebook, need a non-empty
        // stored facebook_id. When it is null or empty, emailListener receives "facebook" and no
        // action is launched. emailListener must therefore be non-null for these task types.
        if ((("facebook".equalsIgnoreCase(task.getTaskType()))
                || ("default".equalsIgnoreCase(task.getTaskType())
                && "follow_facebook".equalsIgnoreCase(task.getAction())))
                && (PrefsManager.getInstance().getStringOrNull(activity, "facebook_id") == null
                || PrefsManager.getInstance().getStringOrNull(activity, "facebook_id").equalsIgnoreCase(""))) {

            emailListener.onStringReceived("facebook");

        } else if ((("twitter".equalsIgnoreCase(task.getTaskType()))
                || ("default".equalsIgnoreCase(task.getTaskType())
                && "follow_twitter".equalsIgnoreCase(task.getAction())))
                && (PrefsManager.getInstance().getStringOrNull(activity, "twitter_id") == null
                || PrefsManager.getInstance().getStringOrNull(activity, "twitter_id").equalsIgnoreCase(""))) {

            emailListener.onStringReceived("twitter");

        } else {
            // Logs a task_clicked event tagged with the stored district and state ids. Any failure
            // is swallowed, so analytics can never stop the launch.
            try {
                Bundle params = new Bundle();
                params.putString("district", PrefsManager.getInstance().getStringOrNull(activity, "district_id"));
                params.putString("state", PrefsManager.getInstance().getStringOrNull(activity, "state_id"));
                FirebaseAnalytics.getInstance(activity).logEvent("task_clicked", params);
            } catch (Exception ignored) {
            }

            // Clears the host menu's backPressedOnce flag before a task screen or dialog takes
            // over.
            if (activity instanceof MainMenuActivity) {
                ((MainMenuActivity) activity).backPressedOnce = false;
            }

            // Read once and formatted into the complete_task_popup text of every Twitter dialog
            // below. When the id check above has passed for a Twitter task, it is non-empty.
            String twitterId = PrefsManager.getInstance().getStringOrNull(activity, "twitter_id");

            switch (actionType) {

                // ── Facebook ──────────────────────────────────────────────────
                case FACEBOOK_SHARE:
                    shareFacebookLink(activity, link, task, taskListener);
                    break;

                // The like page opens in a web screen with request code 21017.
                // handleActivityResult treats this code the same as the follow code 21018.
                case FACEBOOK_LIKE:
                    if (fragment != null) {
                        fragment.startActivityForResult(buildFacebookLikeIntent(activity, task), 21017);
                    } else {
                        activity.startActivityForResult(buildFacebookLikeIntent(activity, task), 21017);
                    }
                    break;

                case FACEBOOK_COMMENTS:
                    doNothing();
                    break;

                case FACEBOOK_POST:
                    shareFacebookPost(activity, task, taskListener);
                    break;

                // Joins the follow name to the Facebook base address and passes the follow id
                // separately. Request code 21018 is completed in handleActivityResult in the same
                // way as the like code.
                case FACEBOOK_FOLLOW:
                    String url = "https://www.facebook.com/" + link;
                    Intent intent = new Intent(activity, WebFacebookFollow.class);
                    intent.putExtra("URL_EXTRA", url);
                    intent.putExtra("ID_EXTRA", task.getFacebookFollowId());
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 21018);
                    } else {
                        activity.startActivityForResult(intent, 21018);
                    }
                    break;

                // ── Twitter ───────────────────────────────────────────────────
                case TWITTER_TWEET:
                    // The dialog is not cancelable, and its button copies the task description for
                    // pasting into the tweet. The compose screen is then posted through a Handler
                    // with a 1 ms delay, so it starts after the click callback has returned rather
                    // than from inside it.
                    CommonUtils.showAlertDialog(activity, activity.getString(R.string.twitter),
                            HtmlCompat.fromHtml(activity.getString(R.string.complete_task_popup, twitterId), HtmlCompat.FROM_HTML_MODE_COMPACT), false,
                            (dialog, which) -> {
                                CommonUtils.copyToClipboard(activity, task.getTaskDescription());
                                CommonUtils.showToast(activity, activity.getString(R.string.copy_description_clipboard_copied));
                                new Handler().postDelayed(() -> startComposeActivity(activity, fragment, task), 1L);
                            });
                    break;

                // Retweet and like share one path. startComposeAgainWithLike adds the like marker
                // only for the "like" action, which is how the screen tells the two apart.
                case TWITTER_RETWEET:
                case TWITTER_LIKE:
                    CommonUtils.showAlertDialog(activity, activity.getString(R.string.twitter),
                            HtmlCompat.fromHtml(activity.getString(R.string.complete_task_popup, twitterId), HtmlCompat.FROM_HTML_MODE_COMPACT), false,
                            (dialog, which) -> startComposeAgainWithLike(activity, fragment, task));
                    break;

                case TWITTER_FOLLOW:
                    CommonUtils.showAlertDialog(activity, activity.getString(R.string.twitter),
                            HtmlCompat.fromHtml(activity.getString(R.string.complete_task_popup, twitterId), HtmlCompat.FROM_HTML_MODE_COMPACT), false,
                            (dialog, which) -> startComposeActivity(activity, fragment, task));
                    break;

                // Unlike the tweet branch, a comment copies the post content rather than the
                // description. It then opens the reply screen after the same 1 ms post.
                case TWITTER_COMMENT:
                    CommonUtils.showAlertDialog(activity, activity.getString(R.string.twitter),
                            HtmlCompat.fromHtml(activity.getString(R.string.complete_task_popup, twitterId), HtmlCompat.FROM_HTML_MODE_COMPACT), false,
                            (dialog, which) -> {
                                CommonUtils.copyToClipboard(activity, task.getPostContent());
                                Toast.makeText(activity, R.string.msg_content_copied_clipboard_tweet_comment, Toast.LENGTH_LONG).show();
                                new Handler().postDelayed(() -> startComposeAgainWithContent(activity, fragment, task), 1L);
                            });
                    break;

                // ── WhatsApp ──────────────────────────────────────────────────
                case WHATSAPP_SHARE:
                case WHATSAPP_SET_DP:
                case WHATSAPP_DEFAULT:
                case WHATSAPP_ABOUT_STATUS:
                case WHATSAPP_IMAGE:
                case WHATSAPP_VIDEO:
                case WHATSAPP_AUDIO:
                case WHATSAPP_GIF:
                    // Every WhatsApp type goes to one helper with the link chosen in dispatchTask.
                    // The helper decides whether that link is message text or a file to download.
                    sendWhatsappTask(activity, actionType, link, task, whatsappListener);
                    break;

                // ── Offline ───────────────────────────────────────────────────
                case OFFLINE_CAMPAIGN:
                    // Passes the whole task as an extra, so RESULT must be Parcelable or
                    // Serializable for putExtra to accept it. Request code 21012 reports status
                    // "2" on success.
                    if (fragment != null) {
                        fragment.startActivityForResult(new Intent(activity, TaskDetailActivity.class).putExtra("TASK_RESPONSE", task), 21012);
                    } else {
                        activity.startActivityForResult(new Intent(activity, TaskDetailActivity.class).putExtra("TASK_RESPONSE", task), 21012);
                    }
                    break;

                case OFFLINE_EVENT:
                    // Request code 21014 is completed by handleActivityResult using the task id
                    // the map screen returns in its TASK_RESPONSE extra, not the task argument.
                    if (fragment != null) {
                        fragment.startActivityForResult(new Intent(activity, MapLocationActivity.class).putExtra("TASK_RESPONSE", task), 21014);
                    } else {
                        activity.startActivityForResult(new Intent(activity, MapLocationActivity.class).putExtra("TASK_RESPONSE", task), 21014);
                    }
                    break;

                case OFFLINE_QRCODE:
                    if (fragment != null) {
                        // The scanner gets no task data. handleActivityResult compares the scanned
                        // text with a hash of the task code under request code 21013.
                        fragment.startActivityForResult(new Intent(activity, CodeScanner.class), 21013);
                    } else {
                        activity.startActivityForResult(new Intent(activity, CodeScanner.class), 21013);
                    }
                    break;

                // ── YouTube ───────────────────────────────────────────────────
                case YOUTUBE:
                    // Share tasks also send the title, video id and a SHARE flag. Both variants
                    // use request code 21015, so they complete identically.
                    if (task.getAction().toLowerCase().equalsIgnoreCase("share")) {
                        Intent youtubeIntent = new Intent(activity, YouTubeTasksActivity.class);
                        youtubeIntent.putExtra("title", task.getTaskTitle());
                        youtubeIntent.putExtra("video_id", task.getVideoId());
                        youtubeIntent.putExtra("SHARE", true);
                        youtubeIntent.putExtra("TASK_RESPONSE", task);
                        if (fragment != null) {
                            fragment.startActivityForResult(youtubeIntent, 21015);
                        } else {
                            activity.startActivityForResult(youtubeIntent, 21015);
                        }
                    } else {
                        Intent youtubeIntent = new Intent(activity, YouTubeTasksActivity.class);
                        youtubeIntent.putExtra("TASK_RESPONSE", task);
                        if (fragment != null) {
                            fragment.startActivityForResult(youtubeIntent, 21015);
                        } else {
                            activity.startActivityForResult(youtubeIntent, 21015);
                        }
                    }
                    break;

                // ── Online form ───────────────────────────────────────────────
                case ONLINE_FORM:
                    // The link here already carries the user_id and task_id parameters built in
                    // dispatchTask. Request code 21016 lets handleActivityResult handle full and
                    // partial form completion.
                    Intent formIntent = new Intent(activity, WebViewActivityBasic.class);
                    formIntent.putExtra("WEB_VIEW_TITLE", task.getTaskTitle());
                    formIntent.putExtra("URL_EXTRA", link);
                    if (fragment != null) {
                        fragment.startActivityForResult(formIntent, 21016);
                    } else {
                        activity.startActivityForResult(formIntent, 21016);
                    }
                    break;

                // ── Install ───────────────────────────────────────────────────
                case INSTALL:
                    // If the named app is already installed, completion is reported at once with
                    // no screen. Otherwise a dialog opens the Play Store, and the task is not
                    // completed then; it has to be dispatched again after installing.
                    if ("install_twitter".equalsIgnoreCase(task.getAction())) {
                        if (CommonUtils.isPackageInstalled(activity, "com.twitter.android")) {
                            taskListener.updateTaskCompleteService(task.getTaskId());
                        } else {
                            CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.install_message), false,
                                    (dialog, which) -> CommonUtils.openPlayStore(activity, "com.twitter.android"));
                        }
                    } else if ("install_fb".equalsIgnoreCase(task.getAction())) {
                        if (CommonUtils.isPackageInstalled(activity, "com.facebook.katana")) {
                            taskListener.updateTaskCompleteService(task.getTaskId());
                        } else {
                            CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.install_message), false,
                                    (dialog, which) -> CommonUtils.openPlayStore(activity, "com.facebook.katana"));
                        }
                    } else if ("install_whatsapp".equalsIgnoreCase(task.getAction())) {
                        if (CommonUtils.isPackageInstalled(activity, "com.whatsapp")) {
                            taskListener.updateTaskCompleteService(task.getTaskId());
                        } else {
                            CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.install_message), false,
                                    (dialog, which) -> CommonUtils.openPlayStore(activity, "com.whatsapp"));
                        }
                    } else if ("install_youtube".equalsIgnoreCase(task.getAction())) {
                        if (CommonUtils.isPackageInstalled(activity, "com.google.android.youtube")) {
                            taskListener.updateTaskCompleteService(task.getTaskId());
                        } else {
                            CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.install_message), false,
                                    (dialog, which) -> CommonUtils.openPlayStore(activity, "com.google.android.youtube"));
                        }
                    }
                    break;

                // ── Instagram ─────────────────────────────────────────────────
                case INSTAGRAM_ABOUT_STATUS:
                case INSTAGRAM_DEFAULT:
                case INSTAGRAM_SET_DP:
                case INSTAGRAM_IMAGE:
                case INSTAGRAM_VIDEO:
                case INSTAGRAM_GIF:
                case INSTAGRAM_LIKE:
                case INSTAGRAM_COMMENT:
                    // Each Instagram type goes to one helper. INSTAGRAM_DEFAULT is routed there
                    // too, but the helper's switch has no branch for it.
                    performInstagramTask(activity, actionType, task, instagramListener);
                    break;

                // ── Offline upload ────────────────────────────────────────────
                case OFFLINE_IMAGE:
                case OFFLINE_VIDEO:
                    // Hands the task back to the caller instead of opening anything. Only "image"
                    // and "video" reach this branch, so re-resolving gives OFFLINE_IMAGE or
                    // OFFLINE_VIDEO.
                    taskListener.onTaskResult(resolveOfflineType(task), task);
                    break;
            }
        }
    }

    // ── Facebook helpers ──────────────────────────────────────────────────────

    private static void shareFacebookLink(Activity activity, String link, RESULT task, TaskListener taskListener) {
        // When the share dialog cannot show link content, nothing happens and no message appears.
        // The callback manager is taken from the host, which must be a MainMenuActivity or a
        // TaskActivity for the cast to succeed. The host must also forward its activity results to
        // that manager, or none of the callbacks below will fire.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .build();
            FacebookDialogBase<ShareContent, Sharer.Result> dialog = new ShareDialog(activity);
            dialog.registerCallback(
                    (activity instanceof MainMenuActivity
                            ? ((MainMenuActivity) activity).facebookCallbackManager
                            : ((TaskActivity) activity).facebookCallbackManager),
                    new FacebookCallback<Sharer.Result>() {
                        // Only success reports completion. Cancel and error show the same
                        // not-completed toast and leave the task open.
                        @Override public void onSuccess(Sharer.Result result) {
                            CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                            taskListener.updateTaskCompleteService(task.getTaskId());
                        }
                        @Override public void onCancel() {
                            CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                        }
                        @Override public void onError(FacebookException error) {
                            CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                        }
                    });
            dialog.show(content);
        }
    }

    /**
     * Builds the intent for the Facebook like web screen, carrying the task title as the screen
     * title and the post URL as the page to load.
     */
    private static Intent buildFacebookLikeIntent(Activity activity, RESULT task) {
        return new Intent(activity, WebFacebookLike.class)
                .putExtra("WEB_VIEW_TITLE", task.getTaskTitle())
                .putExtra("URL_EXTRA", task.getPostUrl());
    }

    /**
     * The post content is copied to the clipboard before the share, so the user can paste it if
     * the quote does not appear. It is also set as the share quote, with the first media URL as
     * the content link. Any exception, including one from the media list, is only printed.
     */
    private static void shareFacebookPost(Activity activity, RESULT task, TaskListener taskListener) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("JDD", task.getPostContent());
            if (clipboard != null) clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.copy_description_clipboard_copied, Toast.LENGTH_LONG).show();
            // With no media the link is an empty string rather than null. Uri.parse is then given
            // empty text, not the null branch below.
            String imageUrl = (task.getTaskMediaSet() != null && !task.getTaskMediaSet().isEmpty())
                    ? task.getTaskMediaSet().get(0).getMediaUrl() : "";
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl((imageUrl != null) ? Uri.parse(imageUrl) : null)
                        .setQuote(task.getPostContent())
                        .build();
                FacebookDialogBase<ShareContent, Sharer.Result> dialog = new ShareDialog(activity);
                dialog.registerCallback(
                        (activity instanceof MainMenuActivity
                                ? ((MainMenuActivity) activity).facebookCallbackManager
                                : ((TaskActivity) activity).facebookCallbackManager),
                        new FacebookCallback<Sharer.Result>() {
                            @Override public void onSuccess(Sharer.Result result) {
                                CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                                taskListener.updateTaskCompleteService(task.getTaskId());
                            }
                            @Override public void onCancel() {
                                CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                            }
                            @Override public void onError(FacebookException error) {
                                CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                            }
                        });
                dialog.show(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── WhatsApp helpers ──────────────────────────────────────────────────────

    private static void sendWhatsappTask(Activity activity, TaskActionCallback.TaskActionType actionType,
                                         String link, RESULT task, ItemPickListener whatsappListener) {
        // A one-element array lets the dialog lambdas change the share type, because lambdas can
        // only capture effectively final locals. It starts as SEND_MESSAGE, which the share and
        // fallback branches use unchanged.
        final WhatsAppIntentBuilder.ShareType[] shareTarget = {WhatsAppIntentBuilder.ShareType.SEND_MESSAGE};
        switch (actionType) {
            case WHATSAPP_SHARE:
                // After confirmation the link is sent as message text with request code 23801.
                // handleActivityResult handles that code together with the Instagram code 25801.
                CommonUtils.showAlertDialog(activity, "",
                        activity.getString(R.string.task_message), false,
                        (dialog, which) -> whatsappListener.onItemPicked(shareTarget[0], "", link, 23801));
                break;

            // Setting the profile picture needs a non-empty link, which dispatchTask fills from
            // the first media URL for this action; otherwise a no-file toast is shown. With an
            // instruction video the dialog has two buttons: OK dismisses and downloads, and the
            // other plays the video.
            case WHATSAPP_SET_DP:
                shareTarget[0] = WhatsAppIntentBuilder.ShareType.CHANGE_PROFILE_PICTURE;
                if (link != null && !link.isEmpty()) {
                    if (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty()) {
                        CommonUtils.showDualButtonDialog(activity,
                                activity.getString(R.string.change_profile),
                                activity.getString(R.string.whatsapp_set_profile_message), false, true,
                                activity.getString(R.string.ok), activity.getString(R.string.watch_video),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    sendWhatsappFile(activity, shareTarget[0], link, task, whatsappListener);
                                },
                                (dialog, which) -> CommonUtils.showVideoDialog(activity,
                                        task.getInstructionVideoUrl(), activity.getString(R.string.change_profile)));
                    } else {
                        CommonUtils.showAlertDialog(activity, activity.getString(R.string.change_profile),
                                activity.getString(R.string.whatsapp_set_profile_message), false,
                                (dialog, which) -> sendWhatsappFile(activity, shareTarget[0], link, task, whatsappListener));
                    }
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_file_found_in_the_tasks));
                }
                break;

            case WHATSAPP_DEFAULT:
                // After confirmation the DEFAULT share type is sent with empty path and text.
                // dispatchTask's upload_whatsapp action and any unknown WhatsApp action end up
                // here.
                CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                        (dialog, which) -> {
                            shareTarget[0] = WhatsAppIntentBuilder.ShareType.DEFAULT;
                            whatsappListener.onItemPicked(shareTarget[0], "", "", 23801);
                        });
                break;

            case WHATSAPP_ABOUT_STATUS:
                // Switches the share type to UPDATE_STATUS only inside the click handler, so
                // nothing is sent unless the dialog is confirmed.
                CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                        (dialog, which) -> {
                            shareTarget[0] = WhatsAppIntentBuilder.ShareType.UPDATE_STATUS;
                            whatsappListener.onItemPicked(shareTarget[0], "", "", 23801);
                        });
                break;

            case WHATSAPP_IMAGE:
            case WHATSAPP_VIDEO:
            case WHATSAPP_AUDIO:
            case WHATSAPP_GIF:
                // The media types share one path: after confirmation the file is downloaded and
                // its local downloads path is sent as SEND_COMPOSITE. An empty or null link makes
                // the confirmation close without doing anything.
                CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                        (dialog, which) -> {
                            if (link != null && !link.isEmpty()) {
                                shareTarget[0] = WhatsAppIntentBuilder.ShareType.SEND_COMPOSITE;
                                // The file name is guessed once from the link and reused for both
                                // the download and the path lookup, so the path sent matches the
                                // file written.
                                String fileName = CommonUtils.guessFileName(link);
                                DownloadHelper.create(new DownloadHelper.DownloadHost() {
                                    // The Uri parameter shadows the outer link and is not used
                                    // here. The sent path is rebuilt from fileName, and the
                                    // progress dialog is dismissed before the listener runs.
                                    @Override public void requestDownload(Uri link, String title) {
                                        CommonUtils.dismissProgressDialog();
                                        whatsappListener.onItemPicked(shareTarget[0],
                                                CommonUtils.getDownloadsFileUri(fileName).getPath(),
                                                "", 23801);
                                    }
                                    @Override public Context getContext() { return activity; }
                                }).downloadFile(Uri.parse(link), fileName);
                            }
                        });
                break;

            default:
                // Any other type sends the task description as message text with the initial
                // SEND_MESSAGE target.
                CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                        (dialog, which) -> whatsappListener.onItemPicked(shareTarget[0], "", task.getTaskDescription(), 23801));
        }
    }

    /**
     * Downloads the file, then converts its downloads path into a shareable Uri with getFileUri
     * and sends that Uri as a string together with the task description as the caption.
     * requireNonNull throws if the downloads Uri has no path.
     */
    private static void sendWhatsappFile(Activity activity, WhatsAppIntentBuilder.ShareType shareTarget,
                                         String link, RESULT task, ItemPickListener whatsappListener) {
        String fileName = CommonUtils.guessFileName(link);
        DownloadHelper.create(new DownloadHelper.DownloadHost() {
            @Override public void requestDownload(Uri link, String title) {
                CommonUtils.dismissProgressDialog();
                whatsappListener.onItemPicked(shareTarget,
                        String.valueOf(CommonUtils.getFileUri(activity, new File(Objects.requireNonNull(CommonUtils.getDownloadsFileUri(fileName).getPath())))),
                        task.getTaskDescription(), 23801);
            }
            @Override public Context getContext() { return activity; }
        }).downloadFile(Uri.parse(link), fileName);
    }

    // ── Instagram helpers ─────────────────────────────────────────────────────

    private static void performInstagramTask(Activity activity, TaskActionCallback.TaskActionType actionType,
                                             RESULT task, ItemLongClickListener instagramListener) {
        switch (actionType) {
            case INSTAGRAM_ABOUT_STATUS:
                // Copies the task description for pasting into the Instagram status, then asks for
                // an UPDATE_STATUS share. Request code 25801 is completed through the same branch
                // as the WhatsApp code.
                CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                        (dialog, which) -> {
                            ClipboardManager cb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("JDD", task.getTaskDescription());
                            if (cb != null) cb.setPrimaryClip(clip);
                            CommonUtils.showToast(activity, activity.getString(R.string.copy_description_clipboard_copied));
                            instagramListener.onItemLongClicked(ShareIntentBuilder.ShareTarget.UPDATE_STATUS, "", "", 25801);
                        });
                break;

            case INSTAGRAM_SET_DP:
                // A missing or empty media set gives a null URL and the no-file toast, and the
                // same holds for the media case below.
                String dpUrl = (task.getTaskMediaSet() != null && !task.getTaskMediaSet().isEmpty())
                        ? task.getTaskMediaSet().get(0).getMediaUrl() : null;
                // An instruction video switches to the two-button dialog, as in the WhatsApp
                // profile-picture case. Only the OK button dismisses the dialog and starts the
                // download.
                if (dpUrl != null && !dpUrl.isEmpty()) {
                    if (task.getInstructionVideoUrl() != null && !task.getInstructionVideoUrl().isEmpty()) {
                        CommonUtils.showDualButtonDialog(activity,
                                activity.getString(R.string.instagram_change_profile),
                                activity.getString(R.string.instagram_set_profile_message), false, true,
                                activity.getString(R.string.ok), activity.getString(R.string.watch_video),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    setInstagramProfilePicture(activity, dpUrl, instagramListener);
                                },
                                (dialog, which) -> CommonUtils.showVideoDialog(activity,
                                        task.getInstructionVideoUrl(), activity.getString(R.string.instagram_change_profile)));
                    } else {
                        CommonUtils.showAlertDialog(activity,
                                activity.getString(R.string.instagram_change_profile),
                                activity.getString(R.string.instagram_set_profile_message), false,
                                (dialog, which) -> setInstagramProfilePicture(activity, dpUrl, instagramListener));
                    }
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_file_found_in_the_tasks));
                }
                break;

            case INSTAGRAM_IMAGE:
            case INSTAGRAM_VIDEO:
            case INSTAGRAM_GIF:
                String mediaUrl = (task.getTaskMediaSet() != null && !task.getTaskMediaSet().isEmpty())
                        ? task.getTaskMediaSet().get(0).getMediaUrl() : null;
                // Videos go out as SEND_VIDEO. Image and GIF tasks both use SEND_IMAGE, and
                // nothing is downloaded until the user confirms.
                if (mediaUrl != null && !mediaUrl.isEmpty()) {
                    CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                            (dialog, which) -> {
                                if (actionType == TaskActionCallback.TaskActionType.INSTAGRAM_VIDEO) {
                                    sendInstagramMedia(activity, ShareIntentBuilder.ShareTarget.SEND_VIDEO, mediaUrl, instagramListener);
                                } else {
                                    sendInstagramMedia(activity, ShareIntentBuilder.ShareTarget.SEND_IMAGE, mediaUrl, instagramListener);
                                }
                            });
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_file_found_in_the_tasks));
                }
                break;

            case INSTAGRAM_LIKE:
                String postUrl = task.getPostUrl();
                // A like needs only the post URL, which is sent as the path argument. With no URL
                // a no-file toast is shown instead of the dialog.
                if (postUrl != null && !postUrl.isEmpty()) {
                    CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                            (dialog, which) -> instagramListener.onItemLongClicked(ShareIntentBuilder.ShareTarget.LIKE_POST, postUrl, "", 25801));
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_file_found_in_the_tasks));
                }
                break;

            case INSTAGRAM_COMMENT:
                String commentPostUrl = task.getPostUrl();
                // Copies the task description, not the post content as the Twitter comment branch
                // does, then asks for a COMMENT_POST share of the post URL.
                if (commentPostUrl != null && !commentPostUrl.isEmpty()) {
                    CommonUtils.showAlertDialog(activity, "", activity.getString(R.string.task_message), false,
                            (dialog, which) -> {
                                ClipboardManager cb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("JDD", task.getTaskDescription());
                                if (cb != null) cb.setPrimaryClip(clip);
                                CommonUtils.showToast(activity, activity.getString(R.string.copy_description_clipboard_copied));
                                instagramListener.onItemLongClicked(ShareIntentBuilder.ShareTarget.COMMENT_POST, commentPostUrl, "", 25801);
                            });
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.no_file_found_in_the_tasks));
                }
                break;
        }
    }

    /**
     * Downloads the picture and then reports CHANGE_PROFILE_PICTURE with an empty path. Only the
     * share target reaches the listener, not the downloaded file's location.
     */
    private static void setInstagramProfilePicture(Activity activity, String mediaUrl,
                                                   ItemLongClickListener instagramListener) {
        String fileName = CommonUtils.guessFileName(mediaUrl);
        DownloadHelper.create(new DownloadHelper.DownloadHost() {
            @Override public void requestDownload(Uri link, String title) {
                CommonUtils.dismissProgressDialog();
                instagramListener.onItemLongClicked(ShareIntentBuilder.ShareTarget.CHANGE_PROFILE_PICTURE, "", "", 25801);
            }
            @Override public Context getContext() { return activity; }
        }).downloadFile(Uri.parse(mediaUrl), fileName);
    }

    /**
     * Works like sendWhatsappFile but sends no caption. The local file is turned into a shareable
     * Uri string for the chosen image or video target.
     */
    private static void sendInstagramMedia(Activity activity, ShareIntentBuilder.ShareTarget shareTarget,
                                           String mediaUrl, ItemLongClickListener instagramListener) {
        String fileName = CommonUtils.guessFileName(mediaUrl);
        DownloadHelper.create(new DownloadHelper.DownloadHost() {
            @Override public void requestDownload(Uri link, String title) {
                CommonUtils.dismissProgressDialog();
                instagramListener.onItemLongClicked(shareTarget,
                        String.valueOf(CommonUtils.getFileUri(activity, new File(Objects.requireNonNull(CommonUtils.getDownloadsFileUri(fileName).getPath())))),
                        "", 25801);
            }
            @Override public Context getContext() { return activity; }
        }).downloadFile(Uri.parse(mediaUrl), fileName);
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  onActivityResult HELPER
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Handles the activity results of the screens started for a task.
     *
     * @param activity   The calling activity
     * @param requestCode Request code passed to onActivityResult
     * @param resultCode  Result code passed to onActivityResult
     * @param data        Intent passed to onActivityResult
     * @param task        The task that was being launched (may be null)
     * @param listener    Callback for completing a task
     */
    public static void handleActivityResult(Activity activity, int requestCode, int resultCode,
                                            Intent data, RESULT task, TaskListener listener) {
        // Any exception from the branches below ends here and is only printed, so the user sees no
        // toast.
        try {
            // Request codes not listed fall through with no effect. The task passed in must be the
            // one used for the launch, because most branches report completion for
            // task.getTaskId(); a null task means a successful result does nothing.
            switch (requestCode) {

                case 21012:
                    // On success, status "2" is recorded before completion is requested, and the
                    // toast says the status will be verified rather than claiming success.
                    if (resultCode == Activity.RESULT_OK) {
                        if (task != null) {
                            listener.onTaskStatus(task.getTaskId(), "2");
                            listener.updateTaskCompleteService(task.getTaskId());
                            CommonUtils.showToast(activity, activity.getString(R.string.like_status_will_be_verified_updated));
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                // WhatsApp (23801) and Instagram (25801) shares get the same pending treatment as
                // the campaign screen: status "2", completion call and the verification toast.
                case 23801:
                case 25801:
                    if (resultCode == Activity.RESULT_OK) {
                        if (task != null) {
                            listener.onTaskStatus(task.getTaskId(), "2");
                            listener.updateTaskCompleteService(task.getTaskId());
                            CommonUtils.showToast(activity, activity.getString(R.string.like_status_will_be_verified_updated));
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                case 21013:
                    // The scanned text is compared, ignoring case, with the hash of the task code,
                    // so the printed QR code must hold that hash rather than the raw code. Missing
                    // data or a null task code throws into the inner catch, which ends the branch
                    // with no toast.
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            String scannedCode = data.getStringExtra("result");
                            if (task != null) {
                                if (scannedCode != null && scannedCode.equalsIgnoreCase(Md5Hasher.getInstance().hash(task.getTaskCode()))) {
                                    listener.updateTaskCompleteService(task.getTaskId());
                                    CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                                } else {
                                    CommonUtils.showToast(activity, activity.getString(R.string.invalid_qr_code));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                case 21014:
                    // The success toast is shown before completion is requested. Completion uses
                    // the id returned in the TASK_RESPONSE extra, so this branch works even when
                    // the task argument is null.
                    if (resultCode == Activity.RESULT_OK) {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                        try {
                            new RESULT().setTaskId(data.getStringExtra("TASK_RESPONSE"));
                            listener.updateTaskCompleteService(data.getStringExtra("TASK_RESPONSE"));
                        } catch (Exception ignored) {
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                case 21015:
                    // YouTube completion uses the task argument. With a null task, a successful
                    // result shows no toast.
                    if (resultCode == Activity.RESULT_OK) {
                        if (task != null) {
                            listener.updateTaskCompleteService(task.getTaskId());
                            CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                case 21016:
                    // Network availability is checked before the result code, so without a
                    // connection only a no-internet toast appears, even for a successful form.
                    if (CommonUtils.isNetworkAvailable(activity)) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (task != null) {
                                // A finished form sets the completed count equal to the total and
                                // records status "1" before requesting completion.
                                task.setTotalCompletedSurveyForms(task.getTotalSurveyForms());
                                listener.onTaskStatus(task.getTaskId(), "1");
                                listener.updateTaskCompleteService(task.getTaskId());
                                CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                            }
                        } else {
                            // A cancelled form that returns a "count" extra is treated as partial:
                            // the count is stored as text (3 becomes "3"), status "2" is recorded
                            // and completion is still requested, with a pending toast. getIntExtra
                            // defaults to 0 only if the extra holds no int.
                            if (data != null && data.hasExtra("count")) {
                                if (task != null) {
                                    task.setTotalCompletedSurveyForms(String.valueOf(data.getIntExtra("count", 0)));
                                    listener.onTaskStatus(task.getTaskId(), "2");
                                    listener.updateTaskCompleteService(task.getTaskId());
                                    CommonUtils.showToast(activity, activity.getString(R.string.task_pending));
                                }
                            } else {
                                CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                            }
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.no_internet));
                    }
                    break;

                case 21011:
                    // For the compose screens, completion is requested before status "1" is
                    // recorded, the reverse of the order used for the pending branches above.
                    if (resultCode == Activity.RESULT_OK) {
                        if (task != null) {
                            listener.updateTaskCompleteService(task.getTaskId());
                            listener.onTaskStatus(task.getTaskId(), "1");
                            CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;

                case 21017:
                // Facebook like (21017) and follow (21018) pages complete the same way: a
                // completion call and a success toast, or a not-completed toast.
                case 21018:
                    if (resultCode == Activity.RESULT_OK) {
                        if (task != null) {
                            listener.updateTaskCompleteService(task.getTaskId());
                            CommonUtils.showToast(activity, activity.getString(R.string.task_completed_success));
                        }
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_not_completed));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static int getTaskIcon(String taskName) {

        // Unknown types, including "default", keep the info icon. A null name throws on
        // toLowerCase.
        int icon = R.drawable.ic_info;
        switch (taskName.toLowerCase()) {
            case "facebook":
                icon = R.drawable.ic_home_facebook;
                break;
            case "twitter":
                icon = R.drawable.ic_home_twitter;
                break;
            case "whatsapp":
                icon = R.drawable.ic_whatsapp_task;
                break;
            case "offline":
                icon = R.drawable.ic_media_tasks;
                break;
            case "online":
                icon = R.drawable.ic_form_tasks;
                break;
            case "youtube":
                icon = R.drawable.ic_youtube_tasks;
                break;
            case "instagram":
                icon = R.drawable.ic_instagram_tasks;
                break;

        }

        return icon;
    }

    /**
     * Only Instagram, WhatsApp and offline tasks are classified, and each reuses its resolver.
     * Every other type returns null, as does an offline task whose action resolveOfflineType does
     * not know, so callers must handle null.
     */
    public static TaskActionCallback.TaskActionType classifyTaskType(RESULT task) {
        TaskActionCallback.TaskActionType actionType = null;


        // Instagram and WhatsApp never yield null here, because their resolvers fall back to a
        // default type.
        if ("instagram".equalsIgnoreCase(task.getTaskType())) {

            actionType = resolveInstagramType(task);


        } else if ("whatsapp".equalsIgnoreCase(task.getTaskType())) {
            actionType = resolveWhatsappType(task);

        } else if ("offline".equalsIgnoreCase(task.getTaskType())) {

            actionType = resolveOfflineType(task);


        }

        return actionType;
    }

    // Facebook comment tasks have no action.
    private static void doNothing() {
    }

}
