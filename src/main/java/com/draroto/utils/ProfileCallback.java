/*
 * Handles the reply to the profile request that ProfileFetcher starts. On a response it parses the
 * body as JSON into a UserRegistrationResponse. When its CODE is 200, it copies the profile fields
 * into preferences through PrefsManager, using the fetcher's context. It then emits to the
 * observer whether the code was 200. Parse errors and transport failures go to onError, and a
 * canceled call emits nothing.
 */
package com.draroto.utils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.draroto.models.userregistrationresponse.UserRegistrationResponse;

import io.reactivex.SingleObserver;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<ResponseBody> {

    /**
     * Observer passed in by ProfileFetcher.subscribeActual; this callback signals it directly.
     */
    final SingleObserver emitter;
    /**
     * Kept for its context, which is where the preferences are written.
     */
    final ProfileFetcher fetcher;

    ProfileCallback(ProfileFetcher fetcher, SingleObserver emitter) {
        this.emitter = emitter;
        this.fetcher = fetcher;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call,
                  @NonNull Response<ResponseBody> response) {
        try {
            // A missing body or bad JSON throws here. The catch sends the exception to emitter.onError,
            // and no preference is written.
            UserRegistrationResponse userRegistrationResponse =
                    new ObjectMapper().readValue(response.body().string(), UserRegistrationResponse.class);
            // Only code 200 writes preferences; any other code skips them but still reaches
            // onSuccess.
            if (userRegistrationResponse.getCODE() == 200) {
                PrefsManager.getInstance().setString(fetcher.context, "user_name",
                        userRegistrationResponse.getRESULT().getFullName());
                PrefsManager.getInstance().setString(fetcher.context, PrefsManager.userIdKey,
                        userRegistrationResponse.getRESULT().getUserId());
                PrefsManager.getInstance().setString(fetcher.context, "user_image",
                        userRegistrationResponse.getRESULT().getUserImage());
                PrefsManager.getInstance().setString(fetcher.context, PrefsManager.isBonusReceivedKey,
                        userRegistrationResponse.getRESULT().getIsBonusReceived());
                PrefsManager.getInstance().setString(fetcher.context, "twitter_id",
                        userRegistrationResponse.getRESULT().getTwitterName());
                // The Twitter name is saved under both this key and "twitter_id".
                PrefsManager.getInstance().setString(fetcher.context, "SESSION_TWITTER_USERNAME",
                        userRegistrationResponse.getRESULT().getTwitterName());
                PrefsManager.getInstance().setString(fetcher.context, "TWITTER_SESSION_ID",
                        userRegistrationResponse.getRESULT().getTwitterId());
                PrefsManager.getInstance().setString(fetcher.context, "facebook_id",
                        userRegistrationResponse.getRESULT().getFacebookId());
                PrefsManager.getInstance().setString(fetcher.context, PrefsManager.referralCodeKey,
                        userRegistrationResponse.getRESULT().getReferralCode());
            }
            // A server code is a result, not an error: CODE 401 emits false, while CODE 200 emits
            // true.
            this.emitter.onSuccess(userRegistrationResponse.getCODE() == 200);
        } catch (Exception e) {
            e.printStackTrace();
            this.emitter.onError(e);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        // Disposal cancels the call, which lands here; returning early keeps a disposed observer
        // from receiving onError.
        if (call.isCanceled()) return;
        t.printStackTrace();
        this.emitter.onError(t);
    }
}
