/*
 * Plays a live YouTube session and runs its live chat, hearts and viewer count, either right away
 * or after the user accepts an incoming-live prompt. Answering starts the session request; its
 * result supplies the session and video ids, which start playback and the polling loops and raise
 * a shared viewer counter. Main-thread handlers drive four loops: outgoing comments are batched
 * every 60 s, the latest comments are fetched every 60 s and shown one per second, a heart is
 * drawn every 400 ms, and the viewer count is read every 60 s. onStart and onStop start and stop
 * the last three, and the isPolling flag makes late replies stop rescheduling.
 */
package com.draroto.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.google.gson.Gson;
import com.draroto.activities.RewardActivity;
import com.draroto.databinding.VideoHeartsBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.draroto.models.GeneralResponse;
import com.draroto.models.livesession.LiveSessionResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.petersamokhin.android.floatinghearts.HeartsView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.stalinani.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class YoutubeLiveActivity extends RewardActivity implements View.OnClickListener, ApiCallback {
    /**
     * Firestore names: the viewer counter sits in the counter document of mks_live_count, and
     * comments sit under mks_live/<videoId>/comments.
     */
    public static final String MKS_LIVE_COUNT_COLLECTION = "mks_live_count";
    public static final String MKS_LIVE = "mks_live";
    public static final String COUNTER_DOCUMENT = "counter";
    public static final String LIVE_COUNT_FIELD = "live_count";

    public static final String COMMENTS = "comments";

    private final static long SEND_COMMENT_DURATION = TimeUnit.SECONDS.toMillis(60);
    private final static long RECEIVE_COMMENT_DURATION = TimeUnit.SECONDS.toMillis(60);
    private final static long MESSAGE_PUSH = TimeUnit.SECONDS.toMillis(1);
    /**
     * 2 × 1000 / 5 = 400 ms between automatic hearts.
     */
    private final static long LIKE_DURATION = 2 * TimeUnit.SECONDS.toMillis(1) / 5;
    private final static long COUNT_FETCH_DURATION = 60 * TimeUnit.SECONDS.toMillis(1);
    private static final int MESSAGES_TO_FETCH = 60;
    /**
     * Request codes go to ApiRequestHelper and come back in onSuccess, so each reply can be
     * matched to its call.
     */
    private static final int REQUEST_CODE_LIVE_SESSION = 101;
    private static final int REQUEST_CODE_LIKE = 102;
    private static final int REQUEST_CODE_LEAVE_SESSION = 103;

    /**
     * Both stay empty until the session request succeeds. Many methods check for an empty videoId
     * to tell whether playback and polling may start.
     */
    private String videoId = "";
    private String sessionId = "";

    private FirebaseFirestore database;

    private LiveCommentAdapter adapter;
    private VideoHeartsBinding binding;
    private String userId, userImage, name;

    private Intent intent;
    private YouTubePlayer player;
    /**
     * The handlers are created during field setup on the main thread, so every runnable and UI
     * update they post runs on that thread.
     */
    private Handler sendHandler = new Handler();
    /**
     * Reschedules itself without checking isPolling, so outgoing batches keep going while the
     * screen is stopped. Only onDestroy removes it.
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            addComment();
            sendHandler.postDelayed(sendRunnable, SEND_COMMENT_DURATION);
        }
    };
    /**
     * Text typed since the last batch, in typing order. addComment drains it, and a failed write
     * puts it back.
     */
    private List<String> commentsToSend = new ArrayList<>();
    private Handler receiveHandler = new Handler();
    private Runnable receiveRunnable = () -> addListener();
    /**
     * Holds the latest fetch, oldest first. pushRunnable removes items from the front, and each
     * new fetch replaces the whole list.
     */
    private List<CommentModel> receivedMessages;
    /**
     * True only between handleOnStart and handleOnStop. The Firestore callbacks check it so that
     * replies arriving after onStop don't restart the loops.
     */
    private boolean isPolling = false;
    private Handler pushHandler = new Handler();
    private Runnable pushRunnable = new Runnable() {
        @Override
        public void run() {
            // Pushes one comment per second and stops when the queue is empty. A full fetch of 60
            // comments therefore takes about 60 s to show, which matches the fetch interval.
            if (receivedMessages != null && receivedMessages.size() > 0) {
                CommentModel comment = receivedMessages.remove(0);

                // The user's own comments were already added to the list when sent, so fetched
                // copies with the same user id are skipped. A skipped comment still uses up its
                // one-second slot.
                if (!comment.userId.equalsIgnoreCase(userId)) {
                    adapter.addComment(comment);

                    binding.recyclerView.post(() ->
                            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1));
                }
                pushHandler.postDelayed(pushRunnable, MESSAGE_PUSH);
            }
        }
    };
    private HeartsView.Model heartModel;
    private Handler heartHandler = new Handler();
    private Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            binding.heartsView.emitHeart(heartModel);
            heartHandler.postDelayed(heartRunnable, LIKE_DURATION);
        }
    };
    private Handler liveCountHandler = new Handler();
    private Runnable liveCountRunnable = () -> addCounterListener();
    /**
     * Set only when the like request returns code 200. Until then, each heart tap sends another
     * request.
     */
    private boolean isLikeApiCalled = false;
    /**
     * Code of the request started most recently. onFailure uses it because that callback gets no
     * request code. A like request overwrites it.
     */
    private int calledAPI;
    /**
     * A local "ACTION_REJECT" broadcast closes the screen, for example when the incoming prompt is
     * dismissed somewhere else.
     */
    private BroadcastReceiver rejectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_live);

        // These flags let the incoming-live prompt wake the device and appear over the lock
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // The player view watches the activity lifecycle so it can follow pause and destroy.
        getLifecycle().addObserver(binding.playerView);

        setListener();

        handleIntent(getIntent());
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REJECT");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(rejectReceiver, filter);
    }

    private void setListener() {
        binding.imageRight.setOnClickListener(this);
        binding.imageCenter.setOnClickListener(this);
        binding.imageLeft.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.fabSecondary.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (sessionId != null && !sessionId.isEmpty()) {
            hitLeaveSession();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Every heart tap draws a heart on screen. The like request is sent only until one has
        // succeeded.
        if (v.getId() == R.id.ivHeart) {
            binding.heartsView.emitHeart(heartModel);
            if (!isLikeApiCalled) {
                hitLikeApi();
            }
        } else if (v.getId() == R.id.ivSend) {
            // A new comment is added to the list at once and queued as text. sendRunnable writes
            // the queue to Firestore within 60 s.
            if (Objects.requireNonNull(binding.input.getText()).length() > 0) {
                CommonUtils.hideKeyboard(this);
                CommentModel comment = new CommentModel();
                comment.message = binding.input.getText().toString();
                comment.name = PrefsManager.getInstance().getStringOrNull(this, "user_name");
                comment.profilePic = PrefsManager.getInstance().getStringOrNull(this, "user_image");
                comment.userId = PrefsManager.getInstance().getStringOrNull(this, PrefsManager.userIdKey);
                comment.time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
                commentsToSend.add(binding.input.getText().toString());

                adapter.addComment(comment);
                binding.recyclerView.post(() ->
                        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1));
                binding.input.setText("");
            }
        } else if (v.getId() == R.id.ivClose) {
            onBackPressed();
        } else if (v.getId() == R.id.accept) {
            binding.layoutTop.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            if (adapter == null) {
                answerCall(intent);
            }
        } else if (v.getId() == R.id.reject) {
            rejectIncomingService(intent);
            finish();
        }
    }

    // Sends all comments queued since the last run as a single message
    private void addComment() {
        // The queue is copied and cleared before the write starts, so comments typed while the
        // write is running go into the next batch instead of being lost or sent twice.
        List<String> copy = new ArrayList<>(commentsToSend);
        commentsToSend.clear();

        if (!copy.isEmpty()) {
            CommentModel comment = new CommentModel();
            comment.name = name;
            comment.profilePic = userImage;
            comment.userId = userId;
            comment.time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();

            StringBuilder builder = new StringBuilder();

            boolean isValid = false;

            // The flag puts a newline only between entries. For example, "hi" and "yo" become
            // "hi\nyo", with no newline before the first or after the last.
            for (String string : copy) {
                if (isValid) {
                    builder.append("\n");
                }
                isValid = true;
                builder.append(string);
            }

            comment.message = builder.toString();

            database.collection(MKS_LIVE)
                    .document(videoId)
                    .collection(COMMENTS)
                    .add(comment)
                    .addOnSuccessListener(d -> { })
                    .addOnFailureListener(e -> {
                        e.printStackTrace();
                        // Putting the failed batch back at index 0 keeps it ahead of newer text,
                        // so the next run resends it first and the order is kept.
                        commentsToSend.addAll(0, copy);
                    });
        }
    }

    /**
     * Reads the shared counter from the server and then schedules the next read in 60 s. The next
     * read is scheduled whether this one succeeds or fails.
     */
    private void addCounterListener() {
        database.collection(MKS_LIVE_COUNT_COLLECTION)
                .document(COUNTER_DOCUMENT)
                .get(Source.SERVER)
                .addOnSuccessListener(snapshot -> {
                    if (!isPolling) {
                        return;
                    }
                    if (snapshot != null) {
                        try {
                            // getLong returns a boxed Long. If the field is missing, unboxing it
                            // throws, the catch handles it, and the old title stays while the next
                            // read is still scheduled.
                            long value = snapshot.getLong(LIVE_COUNT_FIELD);
                            binding.titleText.setText(String.valueOf(value));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Removing any pending run first means only one read is ever waiting, even
                    // when handleOnStart has also posted one.
                    liveCountHandler.removeCallbacks(liveCountRunnable);
                    liveCountHandler.postDelayed(liveCountRunnable, COUNT_FETCH_DURATION);
                })
                .addOnFailureListener(e -> {
                    if (isPolling) {
                        liveCountHandler.removeCallbacks(liveCountRunnable);
                        liveCountHandler.postDelayed(liveCountRunnable, COUNT_FETCH_DURATION);
                    }
                });
    }

    private void addListener() {
        // Fetches the 60 newest comments by time, newest first, then reverses them so they are
        // shown oldest first.
        database.collection(MKS_LIVE)
                .document(videoId)
                .collection(COMMENTS)
                .orderBy("time", Query.Direction.DESCENDING)
                .limit(MESSAGES_TO_FETCH)
                .get(Source.SERVER)
                .addOnSuccessListener(snapshot -> {
                    if (!isPolling) {
                        return;
                    }
                    if (snapshot != null) {
                        List<CommentModel> objects = snapshot.toObjects(CommentModel.class);
                        Collections.reverse(objects);
                        receivedMessages = objects;

                        // Restarts the one-per-second push from the front of the new list. Without
                        // the removal a second push chain could run alongside the first.
                        pushHandler.removeCallbacks(pushRunnable);
                        pushHandler.post(pushRunnable);
                    }
                    // The next poll is scheduled from the success and failure listeners.
                    receiveHandler.removeCallbacks(receiveRunnable);
                    receiveHandler.postDelayed(receiveRunnable, RECEIVE_COMMENT_DURATION);
                })
                .addOnFailureListener(e -> {
                    if (isPolling) {
                        receiveHandler.removeCallbacks(receiveRunnable);
                        receiveHandler.postDelayed(receiveRunnable, RECEIVE_COMMENT_DURATION);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The intent is kept so that accept and reject can later pass its notification id to the
     * service. An incoming-live intent shows the accept/reject prompt; any other action answers
     * straight away.
     */
    private void handleIntent(Intent intent) {
        this.intent = intent;

        if ("ACTION_INCOMING_LIVE".equalsIgnoreCase(intent.getAction())) {
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.GONE);
        } else {
            binding.layoutTop.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            if (adapter == null) {
                answerCall(intent);
            }
        }
    }

    /**
     * Runs once, guarded by the null adapter. It sets up the player, Firestore and the chat list,
     * starts the outgoing-comment loop and asks the server for a session. Playback and polling
     * wait for the session reply.
     */
    private void answerCall(Intent intent) {
        acceptIncomingService(intent);

        initHeartsViewModel();

        userId = PrefsManager.getInstance().getStringOrNull(this, PrefsManager.userIdKey);
        userImage = PrefsManager.getInstance().getStringOrNull(this, "user_image");
        name = PrefsManager.getInstance().getStringOrNull(this, "user_name");


        binding.scrollView.setEnabled(false);

        binding.playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // Playback starts when both the player is ready and the video id is known.
                // Whichever arrives last calls playVideo, so the order doesn't matter.
                player = youTubePlayer;
                if (videoId != null && !videoId.isEmpty()) {
                    playVideo();
                }
            }
        });

        database = FirebaseFirestore.getInstance();

        adapter = new LiveCommentAdapter(this);

        binding.recyclerView.setAdapter(adapter);

        sendHandler.postDelayed(sendRunnable, SEND_COMMENT_DURATION);

        PrefsManager.getInstance().setBoolean(this, PrefsManager.youtubeActivityVisibleKey, true);
        hitLiveSession();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleOnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        handleOnStop();
    }

    /**
     * Does nothing until a session has supplied a video id. That is why onSuccess calls it again
     * after the session starts: the first onStart ran with an empty id.
     */
    private void handleOnStart() {
        if (videoId != null && !videoId.isEmpty()) {
            isPolling = true;
            receiveHandler.post(receiveRunnable);
            try {
                if (player != null && videoId != null && !videoId.isEmpty()) {
                    player.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            heartHandler.postDelayed(heartRunnable, LIKE_DURATION);
            liveCountHandler.post(liveCountRunnable);
        }
    }

    private void handleOnStop() {
        // Cleared first so that Firestore replies still in flight see it and don't post new runs
        // after the pending ones are removed below.
        isPolling = false;
        try {
            receiveHandler.removeCallbacks(receiveRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            pushHandler.removeCallbacks(pushRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            heartHandler.removeCallbacks(heartRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            liveCountHandler.removeCallbacks(liveCountRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises the shared viewer count by one when a session starts. onDestroy lowers it by one for
     * any session that had a video id.
     */
    private void increaseCounter() {
        database.collection(MKS_LIVE_COUNT_COLLECTION)
                .document(COUNTER_DOCUMENT)
                .update(LIVE_COUNT_FIELD, FieldValue.increment(1))
                .addOnSuccessListener(v -> Log.d("YoutubeLiveActivity", "Increased"))
                .addOnFailureListener(e -> Log.d("YoutubeLiveActivity", "" + e.getMessage()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A non-empty video id means the session reply arrived after answerCall had set up the
        // database, so the database is available here.
        if (videoId != null && !videoId.isEmpty()) {
            database.collection(MKS_LIVE_COUNT_COLLECTION)
                    .document(COUNTER_DOCUMENT)
                    .update(LIVE_COUNT_FIELD, FieldValue.increment(-1));
        }

        try {
            sendHandler.removeCallbacks(sendRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the flag answerCall set, so other screens can tell the live view is no longer
        // open.
        PrefsManager.getInstance().setBoolean(this, PrefsManager.youtubeActivityVisibleKey, false);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(rejectReceiver);
    }

    private void initHeartsViewModel() {
        Bitmap heartImage = CommonUtils.drawableToBitmap(this, R.drawable.ic_heart);
        heartModel = new HeartsView.Model(
                0,
                heartImage
        );
    }

    @Override
    public void onSuccess(int res, String response, int requestCode) throws IOException {
        // The progress dialog is dismissed first, whatever the reply, since the session and leave
        // requests both opened one.
        CommonUtils.dismissProgressDialog();
        if (requestCode == REQUEST_CODE_LIVE_SESSION) {
            LiveSessionResponse sessionResponse = new Gson().fromJson(response, LiveSessionResponse.class);

            // Code 200 supplies the ids, starts playback, counts this viewer and starts the
            // polling loops. Any other code shows the server message and goes back. sessionId is
            // still empty then, so going back just closes the screen.
            if (sessionResponse.getCode() == 200) {
                sessionId = sessionResponse.getResult().getId();
                videoId = sessionResponse.getResult().getSessionVideoId();
                playVideo();
                increaseCounter();
                handleOnStart();
            } else {
                CommonUtils.dismissProgressDialog();
                CommonUtils.showToast(this, sessionResponse.getMessage());
                onBackPressed();
            }
        } else if (requestCode == REQUEST_CODE_LIKE) {
            GeneralResponse generalResponse = new Gson().fromJson(response, GeneralResponse.class);

            if (generalResponse.getCode() == 200) {
                isLikeApiCalled = true;
            }
        } else if (requestCode == REQUEST_CODE_LEAVE_SESSION) {
            finish();
        }
    }

    @Override
    public void onError(String error, int errorCode, String url) {
        // Only errors for the session and leave requests close the screen. A failed like is
        // ignored, so the user can tap again.
        if (errorCode == REQUEST_CODE_LIVE_SESSION) {
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
            onBackPressed();
        } else if (errorCode == REQUEST_CODE_LEAVE_SESSION) {
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
            finish();
        }
    }

    @Override
    public void onFailure() {
        if (calledAPI == REQUEST_CODE_LIVE_SESSION) {
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
            onBackPressed();
        } else if (calledAPI == REQUEST_CODE_LEAVE_SESSION) {
            CommonUtils.dismissProgressDialog();
            CommonUtils.showToast(this, getString(R.string.failure_msg));
            finish();
        }

        // Reset after handling so a later failure isn't matched to a request that has already
        // finished.
        calledAPI = -1;
    }

    private void playVideo() {
        if (player != null) {
            // Loads the video from its start and enters full-screen mode.
            player.loadVideo(videoId, 0f);
            player.play();
            binding.playerView.setVisibility(View.VISIBLE);
            binding.playerView.enterFullScreen();
        }
    }

    private void hitLiveSession() {
        boolean available = CommonUtils.isNetworkAvailable(this);
        if (available) {
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
            Call<ResponseBody> call = service.liveSession();
            ApiRequestHelper.getInstance().enqueue(this, call, this, REQUEST_CODE_LIVE_SESSION);
            calledAPI = REQUEST_CODE_LIVE_SESSION;
        } else {
            // Without a network there is no session to join, so the screen closes right away.
            finish();
            CommonUtils.showToast(this, getString(R.string.no_internet));
        }
    }

    private void hitLikeApi() {
        boolean available = CommonUtils.isNetworkAvailable(this);
        if (available) {
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("session_id", sessionId);
            Call<ResponseBody> call = service.addLike(params);
            ApiRequestHelper.getInstance().enqueue(this, call, this, REQUEST_CODE_LIKE);
            calledAPI = REQUEST_CODE_LIKE;
        }
    }

    private void hitLeaveSession() {
        boolean available = CommonUtils.isNetworkAvailable(this);
        // Without a network the screen closes without telling the server the user left.
        if (available) {
            CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
            ApiInterface service = RetrofitClient.createService(this, ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("session_id", sessionId);
            Call<ResponseBody> call = service.leaveSession(params);
            ApiRequestHelper.getInstance().enqueue(this, call, this, REQUEST_CODE_LEAVE_SESSION);
            calledAPI = REQUEST_CODE_LEAVE_SESSION;
        } else {
            finish();
        }
    }

    private void acceptIncomingService(Intent intent) {
        // The notification id, or 0 if none came with the intent, is passed to IncomingLiveService
        // so it can handle the prompt's notification. The reject call below does the same with the
        // reject action.
        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
        Intent serviceIntent = new Intent(YoutubeLiveActivity.this, IncomingLiveService.class);
        serviceIntent.setAction("ACTION_ACCEPT");
        serviceIntent.putExtra("NOTIFICATION_ID", notificationId);
        startService(serviceIntent);
    }

    private void rejectIncomingService(Intent intent) {
        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);
        Intent serviceIntent = new Intent(YoutubeLiveActivity.this, IncomingLiveService.class);
        serviceIntent.setAction("ACTION_REJECT");
        serviceIntent.putExtra("NOTIFICATION_ID", notificationId);
        startService(serviceIntent);
    }
}
