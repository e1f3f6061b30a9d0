/*
 * Holds app-wide static values: the payload field names, storage bucket identifiers, social
 * username keys, a debug flag, and cache keys whose prefixes switch between staging and production
 * forms.
 */
package com.draroto.utils;

import android.os.Environment;

public class AppConstants {
    public static String codeKey="CODE", messageKey="MESSAGE";


    public static String cognitoPoolId="COGNITO_IDENTITY_POOL_ID";

    public static String bucketName="app-media";

    public static String bucketUrl="https://s3.ap-south-1.amazonaws.com/app-media/";

    public static String bucketHost="s3.ap-south-1.amazonaws.com/app-media/";

    public static String facebookUsernameKey = "fbUsername";

    public static String twitterUsernameKey = "twitterUsername";

    public static boolean debugEnabled=false;

    private static String dirPath = Environment.getExternalStorageDirectory()+"/";


    /**
     * Interface fields are static final and are computed once when the interface first loads. A
     * later change in CommonUtils.isDisabled() does not alter them, and a true result at load time
     * gives the staging forms.
     */
    public interface CacheKeys{
        String liveSessionKey="live_session"+(CommonUtils.isDisabled()?"_staging":"");
        String taskCacheKey=(CommonUtils.isDisabled()?"stag_":"prod_")+"task";
        String newsCacheKey=(CommonUtils.isDisabled()?"stag_":"prod_")+"news";
        String customCacheKey=(CommonUtils.isDisabled()?"stag_":"prod_")+"custom";
    }

}
