/*
 * Runs a radio screen that controls a bound playback service and mirrors its state in the UI.
 * onCreate binds to the service and registers a local broadcast receiver. Once connected, the
 * activity asks the service for an update, and each state-change broadcast is mapped through a
 * switch to updateUi, the play button's selection and the visualizer's audio session. Button
 * clicks call the bound player directly, or bind again when no player is held. Back and destroy
 * both release the visualizer, unbind and unregister, with each step wrapped in a try so that
 * repeating it does not crash.
 */
package com.draroto.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.databinding.RadioBinding;
import com.draroto.models.podcasts.Podcast;
import com.draroto.service.RadioPlayer;
import com.draroto.service.RadioService;
import com.draroto.utils.PrefsManager;
import com.draroto.utils.Logger;
import com.squareup.picasso.Picasso;
import com.stalinani.R;

public class RadioActivity extends RewardActivity implements View.OnClickListener {
    private RadioBinding binding;
    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; onClick treats null as not
     * bound and rebinds instead of calling the player.
     */
    private RadioPlayer radioPlayer;

    // Updates the UI from the state broadcasts sent by the radio service
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction() != null && "RADIO_SERVICE_ACTION_STATE_CHANGE".equals(intent.getAction())) {
                    // A missing state extra falls back to 6, which matches no case, so such a
                    // broadcast changes nothing.
                    final int state = intent.getIntExtra("state", 6);
                    // The podcast may be null, in which case updateUi clears the title and logo.
                    Podcast podcast = intent.getParcelableExtra("data");

                    Logger.log("Radio", "Broadcast State :: " + state);

                    switch (state) {
                        case 2:
                        case 7:
                        case 9:
                            // States 2, 7 and 9 show the loader, disable both buttons and clear
                            // the title and logo.
                            updateUi(null, true, false);
                            break;
                        case 5:
                            binding.playPauseButton.setSelected(false);
                            updateUi(null, true, true);
                            // State 5 leaves the buttons enabled but drops the binding, so the
                            // next play click finds a null player and binds again through onClick.
                            unbindRadioService();
                            break;
                        case 3:
                            updateUi(podcast, false, true);
                            binding.playPauseButton.setSelected(true);
                            // A missing session extra gives 0; any exception from the visualizer
                            // is swallowed so it cannot undo the UI update above.
                            int sessionId = intent.getIntExtra("audio_session_id", 0);
                            try {
                                binding.visualizer.setAudioSessionId(sessionId);
                            } catch (Exception ignore) {}
                            break;
                        case 1:
                            updateUi(podcast, false, true);
                            sessionId = intent.getIntExtra("audio_session_id", 0);
                            try {
                                binding.visualizer.setAudioSessionId(sessionId);
                            } catch (Exception ignore) {
                            }
                            break;
                        case 4:
                        case 8:
                            // States 4 and 8 show the podcast with the buttons enabled but
                            // unselect the play button, unlike state 3.
                            updateUi(podcast, false, true);
                            binding.playPauseButton.setSelected(false);
                            sessionId = intent.getIntExtra("audio_session_id", 0);
                            try {
                                binding.visualizer.setAudioSessionId(sessionId);
                            } catch (Exception ignore) {
                            }
                            break;
                        case 0:
                            updateUi(null, false, false);
                            unbindRadioService();
                            // State 0 clears the UI, unbinds and closes the screen; onDestroy then
                            // repeats the cleanup, and the try blocks absorb the second unbind and
                            // unregister.
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.log("Radio", "onServiceConnected()");
            // Assumes the binder is RadioService.LocalBinder. onUpdate runs once for each
            // successful bind.
            radioPlayer = ((RadioService.LocalBinder) service).getService();
            radioPlayer.onUpdate();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.log("Radio", "onServiceDisconnected()");
            // The system calls this only when the connection is lost unexpectedly, not on
            // unbindService, which is why unbindRadioService clears the field itself.
            radioPlayer = null;
        }
    };

    private void bindRadioService() {
        // BIND_AUTO_CREATE creates the service if it is not running, so binding alone is enough to
        // bring it up.
        bindService(new Intent(this, RadioService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void initViews() {
        // Starts with the loader shown and both buttons disabled until a broadcast reports a state
        // that enables them.
        updateUi(null, true, false);

        binding.playPauseButton.setOnClickListener(this);
        binding.stopButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    private void registerStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RADIO_SERVICE_ACTION_STATE_CHANGE");
        // A LocalBroadcastManager receiver only hears broadcasts sent through
        // LocalBroadcastManager within this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, intentFilter);
    }

    private void releasePlayer() {
        try {
            binding.visualizer.release();
        } catch (Exception e) {
            Logger.log("Radio", e.getMessage());
        }
    }

    private void unbindRadioService() {
        try {
            // unbindService throws when the connection is not bound, as on the second of the
            // back-press and onDestroy cleanups or after state 5 or 0; the catch logs that instead
            // of crashing.
            unbindService(serviceConnection);
            radioPlayer = null;
            Logger.log("Radio", "unbind()");
        } catch (Exception e) {
            Logger.log("Radio", e.getMessage());
        }
    }

    private void unregisterStateReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        } catch (Exception e) {
            Logger.log("Radio", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The cleanup runs here and again in onDestroy; each helper catches its own exception, so
        // the repeat is harmless.
        super.onBackPressed();
        releasePlayer();
        unbindRadioService();
        unregisterStateReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_pause:
                // A null player means the service was unbound or has not connected yet: show the
                // loader and bind, and the connection callback's update then refreshes the UI.
                if(radioPlayer == null) {
                    updateUi(null, true, false);
                    bindRadioService();
                } else {
                    // State 3 is the one in which the receiver selects the play button; a click in
                    // that state pauses, and in any other state it calls play.
                    if (radioPlayer.getState() == 3) {
                        radioPlayer.pausePlayback(true);
                    }else {
                        radioPlayer.play();
                    }
                }
                break;
            case R.id.iv_stop:
                if(radioPlayer != null) {
                    radioPlayer.stop();
                }
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_radio);
        initViews();
        bindRadioService();
        registerStateReceiver();

        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            // Logs an analytics event only when the screen was opened with the notification flag
            // set.
            FirebaseAnalytics.getInstance(this).logEvent("notification_radio", null);
        }

        // Repeats the loader state from initViews; the real state arrives only after the
        // connection calls onUpdate.
        updateUi(null, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        unbindRadioService();
        unregisterStateReceiver();
    }

    /**
     * showLoader swaps the loader for the logo, title and visualizer, and isPlayerReady enables
     * both buttons; for example, (null, true, false) shows only the spinner, with a blank title
     * and disabled buttons.
     */
    private void updateUi(Podcast podcast, boolean showLoader, boolean isPlayerReady) {
        binding.logoImage.setVisibility(showLoader ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility(showLoader ? View.GONE : View.VISIBLE);
        binding.visualizer.setVisibility(showLoader ? View.GONE : View.VISIBLE);
        binding.loadingView.setVisibility(showLoader ? View.VISIBLE : View.GONE);
        binding.playPauseButton.setEnabled(isPlayerReady);
        binding.stopButton.setEnabled(isPlayerReady);

        if(podcast == null) {
            binding.titleText.setText("");
            // Resource id 0 clears the image instead of loading a drawable.
            binding.logoImage.setImageResource(0);
        } else {
            // When the stored language equals "ta", ignoring case, getTitleTn supplies the title;
            // any other value uses getTitle.
            if ("ta".equalsIgnoreCase(PrefsManager.getLanguage(this))) {
                binding.titleText.setText(podcast.getTitleTn());
            } else {
                binding.titleText.setText(podcast.getTitle());
            }
            String logo = podcast.getLogo();
            // A null, empty or whitespace-only logo falls back to the bundled logo drawable
            // instead of being passed to Picasso.
            if(logo != null && !logo.trim().isEmpty()) {
                Picasso.get().load(logo).fit().centerInside().into(binding.logoImage);
            }else {
                binding.logoImage.setImageResource(R.drawable.logo);
            }
        }
    }
}
