package com.draroto.utils;

import android.content.Context;

import io.reactivex.Single;

public class ProfileRepository {

    private static final ProfileRepository instance = new ProfileRepository();

    public static ProfileRepository getInstance() {
        return instance;
    }

    public Single<Boolean> fetchProfile(Context context) {
        // Each call builds a new fetcher; no request is sent until its subscribeActual method runs.
        return new ProfileFetcher(this, context);
    }
}
