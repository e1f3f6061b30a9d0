package com.draroto.utils;

import android.content.Context;

import f.b.f_2;

public class ProfileRepository {

    private static final ProfileRepository instance = new ProfileRepository();

    public static ProfileRepository getInstance() {
        return instance;
    }

    public f_2<Boolean> fetchProfile(Context context) {
        // Each call builds a new fetcher; no request is sent until its b method runs.
        return new ProfileFetcher(this, context);
    }
}
