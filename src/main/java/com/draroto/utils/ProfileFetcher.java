package com.draroto.utils;

import android.content.Context;

import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;

import f.b.f_2;
import f.b.g_2;

import h.d0;

import k.b_2;

import java.util.HashMap;

class ProfileFetcher extends f_2<Boolean> {

    final Context context;

    ProfileFetcher(ProfileRepository repository, Context context) {
        this.context = context;
    }

    /**
     * Each run creates a new service and sends a profile request with an empty parameter map.
     */
    @Override
    protected void b(final g_2<? super Boolean> emitter) {

        ApiInterface apiService =
                RetrofitClient.createService(context, ApiInterface.class);

        HashMap<String, String> param = new HashMap<>();

        b_2<d0> call = apiService.getProfile(param);

        // The callback gets this fetcher so it can reach the context for its preference writes.
        call.a(new ProfileCallback(this, emitter));
    }
}
