/*
 * Runs a Retrofit call asynchronously and turns its outcome into listener callbacks. A response
 * with a body goes to the success callback with the HTTP status and body text. An error body is
 * parsed as JSON for CODE and MESSAGE, which either forces a logout through CommonUtils or yields
 * an error callback. A transport failure yields a failure callback, and enqueueRaw applies the
 * same parsing for StreamListener but routes failures differently.
 */
package com.draroto.network;

import android.content.Context;

import com.draroto.activities.LogInActivity;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.StreamListener;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper {
    private static ApiRequestHelper instance = null;

    public static ApiRequestHelper getInstance() {
        if (instance == null) {
            return new ApiRequestHelper();
        }
        return instance;
    }

    /**
     * Retrofit on Android delivers these callbacks on the main thread, so the listener runs there
     * too.
     */
    public void enqueue(final Context context, Call<ResponseBody> call, final ApiCallback callback, final int requestId) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit fills body() only for 2xx responses and errorBody() otherwise;
                    // string() reads the whole body and closes it, so it can be read once.
                    if (response.body() != null) {
                        callback.onSuccess(response.code(), response.body().string(), requestId);
                    } else if (response.errorBody() != null) {
                        String msg = context.getString(R.string.error);
                        String res = "";
                        try {
                            res = response.errorBody().string();
                            JSONObject jsonObjectError = new JSONObject(res);
                            // && binds tighter than ||, so CODE 401 logs out from any screen,
                            // while CODE 101 logs out only when context is not LogInActivity; a
                            // 101 on the login screen falls through to onError with its MESSAGE.
                            // Returning here sends no callback at all.
                            if (jsonObjectError.getInt("CODE") == 401 || jsonObjectError.getInt("CODE") == 101 && !(context instanceof LogInActivity)) {
                                CommonUtils.logout(context);
                                return;
                            }
                            msg = jsonObjectError.getString("MESSAGE");
                        } catch (JSONException e) {
                            // A body that is not JSON or lacks CODE or MESSAGE lands here, leaving
                            // the generic error text while res still carries the raw body.
                            e.printStackTrace();
                        }
                        callback.onError(msg, requestId, res);
                    }
                } catch (Exception e) {
                    // An IOException while reading either body ends up here, and then onFailure
                    // is called.
                    e.printStackTrace();
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors and cancellation arrive here; the Throwable is dropped and the
                // listener gets no detail.
                callback.onFailure();
            }
        });
    }

    public void enqueueRaw(final Context context, Call<ResponseBody> call, final StreamListener callback, final int requestId) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The full body is read into one string and passed in a single
                        // onStreamChunk call.
                        callback.onStreamChunk(response.code(), response.body().string(), requestId);
                    } else if (response.errorBody() != null) {
                        String msg = context.getString(R.string.error);
                        String res = "";
                        try {
                            res = response.errorBody().string();
                            JSONObject jsonObjectError = new JSONObject(res);
                            if (jsonObjectError.getInt("CODE") == 401 || jsonObjectError.getInt("CODE") == 101 && !(context instanceof LogInActivity)) {
                                CommonUtils.logout(context);
                                return;
                            }
                            msg = jsonObjectError.getString("MESSAGE");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onStreamError(msg, requestId, res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike enqueue, a read failure here is reported as a stream error with the
                    // generic text and an empty raw body.
                    callback.onStreamError(context.getString(R.string.error), requestId, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure is reported as completion, not as an error.
                callback.onStreamComplete();
            }
        });
    }
}
