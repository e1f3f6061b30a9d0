/*
 * A dialog offering two help videos, one for Facebook and one for Twitter. Each button closes this
 * dialog, routes the video URL through the application's proxy cache server, and opens the proxied
 * URL in the CommonUtils video dialog.
 */
package com.draroto.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.draroto.IpacApplication;
import com.stalinani.R;

public class HelpDialog extends Dialog {

    /**
     * Kept so the click handlers can reach the application-wide proxy cache and open the video
     * dialog after this dialog has been dismissed.
     */
    private Context context;

    public HelpDialog(Context context){
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed first so the video dialog does not open over this one.
                dismiss();
                String fbVideoUrl = "https://app-media.example/mobile_facebook_help.mp4";
                // The player gets the proxy URL instead of the remote one, so playback passes
                // through the cache server.
                String proxyUrl = IpacApplication.getProxyCacheServer(context).getProxyUrl(fbVideoUrl);
                CommonUtils.showVideoDialog(context, proxyUrl, "");
            }
        });

        findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Same flow as the Facebook button, with the Twitter help video.
                String twitterVideoUrl = "https://app-media.example/mobile_twitter_help.mp4";
                String proxyUrl = IpacApplication.getProxyCacheServer(context).getProxyUrl(twitterVideoUrl);
                CommonUtils.showVideoDialog(context, proxyUrl, "");
            }
        });
    }
}
