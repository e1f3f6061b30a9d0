/*
 * Builds Retrofit service implementations over one shared OkHttp builder and one shared Retrofit
 * builder, both set up once at class load. Each createService call resets the shared builder's
 * interceptors, installs a header interceptor bound to the given context, builds a fresh client
 * and returns a service on it; clients built earlier keep the interceptor they were built with.
 */
package com.draroto.network;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.draroto.utils.PrefsManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Joined as username:password and Base64-encoded into the Basic Authorization header of every
     * request.
     */
    private static String username="YOUR_API_USERNAME";
    private static String password="YOUR_API_PASSWORD";
    private static Retrofit.Builder retrofitBuilder = null;
    private static OkHttpClient.Builder clientBuilder = null;

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder = new OkHttpClient.Builder();
        // The base URL is read from the api.base.url system property once at class load, so it
        // must be set before this class is first used; Retrofit rejects a base URL that does not
        // end in a slash.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example/api/"))
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static <S> S createService(final Context context, Class<S> serviceClass) {
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        // Clearing first stops header interceptors piling up on the shared builder across repeated
        // calls.
        clientBuilder.interceptors().clear();
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String token = "Basic " + (Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP));
                // The access token and language are read on every request, so a login or logout
                // takes effect without rebuilding the service.
                String token_access = PrefsManager.getInstance().getStringOrNull(context, PrefsManager.accessTokenKey);
                String lang = PrefsManager.getLanguage(context);
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Authorization", token)
                        .header("lang", lang)
                        .header("platform", "android")
                        .header("version-code", String.valueOf(35))
                        .header("version-name", "3.5")
                        .method(original.method(), original.body());

                if (token_access != null) {
                    requestBuilder.header("Accesstoken", token_access);
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        try {
            // Below Lollipop the client uses TlsSocketFactory; if its constructor throws, the
            // catch keeps the default socket factory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Older platforms need TLS 1.2 enabled explicitly
                clientBuilder.sslSocketFactory(new TlsSocketFactory());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        retrofitBuilder.client(clientBuilder.build());
        return retrofitBuilder.build().create(serviceClass);
    }
}
