/*
 * Records when a logged-in user's app goes to the background and reports that time to the server
 * when the app returns. On ON_STOP the current time is stored in preferences under
 * SESSION_END_DATE_TIME. On ON_START that stored value is sent with the device id through
 * logSession, so each report carries the end time of the previous session. Both handlers check the
 * login flag and catch any exception, so errors in either step do not propagate out of the
 * lifecycle callback.
 */
package com.draroto.helpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.draroto.IpacApplication;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;
import java.util.HashMap;

public class AppLifecycleListener implements LifecycleObserver {

    private void saveSessionEndTime() {
        if (PrefsManager.getInstance().getBoolean(IpacApplication.getInstance().getApplicationContext(), PrefsManager.isLoginKey)) {
            // The formatted text is stored as is and later becomes the deactive_date value sent to
            // the server.
            String time = CommonUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
            PrefsManager.getInstance().setString(IpacApplication.getInstance().getApplicationContext(),"SESSION_END_DATE_TIME",time);
        }
    }

    private void sendSessionEnd() {
        if (PrefsManager.getInstance().getBoolean(IpacApplication.getInstance().getApplicationContext(), PrefsManager.isLoginKey)) {
            ApiInterface mApiService = RetrofitClient.createService(IpacApplication.getInstance().getApplicationContext(),ApiInterface.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", CommonUtils.getAndroidId(IpacApplication.getInstance().getApplicationContext()));
            // Before any ON_STOP has been recorded the stored value may be absent, and whatever
            // getStringOrNull returns is sent unchanged.
            params.put("deactive_date", PrefsManager.getInstance().getStringOrNull(IpacApplication.getInstance().getApplicationContext(),"SESSION_END_DATE_TIME"));
            mApiService.logSession(params).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Closing the body releases the connection; Retrofit gives a null body for
                        // unsuccessful responses, and the resulting exception is ignored.
                        response.body().close();
                    }catch (Exception ex){
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        try{
            saveSessionEndTime();
        }catch (Exception ex){}
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        try{
            sendSessionEnd();
        }catch (Exception ex){}
    }
}
