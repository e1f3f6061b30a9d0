/*
 * A lazy Single that builds the API service on each subscription and sends the profile request. It
 * links disposal to cancelling that call. The result arrives asynchronously through
 * ProfileCallback, which reads this fetcher's context.
 */
package com.draroto.utils;

import android.content.Context;

import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.HashMap;

class ProfileFetcher extends Single<Boolean> {

    final Context context;

    ProfileFetcher(ProfileRepository repository, Context context) {
        this.context = context;
    }

    @Override
    protected void subscribeActual(final SingleObserver<? super Boolean> emitter) {
        ApiInterface apiService =
                RetrofitClient.createService(context, ApiInterface.class);

        // Sent empty, so the request carries no parameters.
        HashMap<String, String> param = new HashMap<>();

        Call<ResponseBody> call = apiService.getProfile(param);
        // Disposing cancels the call, so no preference is written and nothing is emitted after.
        emitter.onSubscribe(Disposables.fromAction(call::cancel));

        // Enqueued after onSubscribe, so the observer holds its disposable before any result can
        // arrive.
        call.enqueue(new ProfileCallback(this, emitter));
    }
}
