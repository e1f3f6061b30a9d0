// Stand-in for com.danikula.videocache.HttpProxyCacheServer (videocache is not served): caches nothing and answers the original
// URL, so the player opens the source directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
