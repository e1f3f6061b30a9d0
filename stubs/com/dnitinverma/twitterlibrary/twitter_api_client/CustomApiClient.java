// Stand-in for com.dnitinverma.twitterlibrary.twitter_api_client.CustomApiClient (library not served). The Twitter API is a
// server, so the calls answer from an in-memory account: its timeline, likes and friends (JSON objects as the API gives them),
// which start empty and are filled as the service would after the user's actions.
package com.dnitinverma.twitterlibrary.twitter_api_client;

import com.twitter.sdk.android.core.TwitterSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomApiClient {
    private final TwitterSession session;
    public static final List<String> timeline = new ArrayList<>();
    public static final List<String> likes = new ArrayList<>();
    public static final List<String> friends = new ArrayList<>();

    public CustomApiClient(TwitterSession session) {
        this.session = session;
    }

    public CustomService getCustomService() {
        // These calls ignore userId, count and cursor. Each returns every entry of the static
        // lists, which all sessions share, and friends always gives next_cursor 0. The Twitter API
        // instead returns only that user's data, at most count items, paged by cursor.
        return new CustomService() {
            @Override
            public Call<ResponseBody> getTweetsTwitter(String userId, int count) {
                return new LocalCall("https://api.twitter.com/1.1/statuses/user_timeline.json?user_id=" + userId + "&count=" + count, "[" + String.join(",", timeline) + "]");
            }

            @Override
            public Call<ResponseBody> getTwitterFriends(String cursor, int count) {
                return new LocalCall("https://api.twitter.com/1.1/friends/list.json?cursor=" + cursor + "&count=" + count,
                        "{\"users\":[" + String.join(",", friends) + "],\"next_cursor\":0,\"previous_cursor\":0}");
            }

            @Override
            public Call<ResponseBody> getTwitterLikes(String userId, int count) {
                return new LocalCall("https://api.twitter.com/1.1/favorites/list.json?user_id=" + userId + "&count=" + count, "[" + String.join(",", likes) + "]");
            }
        };
    }

    public interface CustomService {
        Call<ResponseBody> getTweetsTwitter(String userId, int count);

        Call<ResponseBody> getTwitterFriends(String cursor, int count);

        Call<ResponseBody> getTwitterLikes(String userId, int count);
    }

    /** A call answered in the process with the given JSON body. */
    private static final class LocalCall implements Call<ResponseBody> {
        private final String url;
        private final String json;
        private boolean executed;
        private boolean canceled;

        LocalCall(String url, String json) {
            this.url = url;
            this.json = json;
        }

        @Override
        public Response<ResponseBody> execute() throws IOException {
            synchronized (this) {
                if (executed) throw new IllegalStateException("Already executed.");
                executed = true;
            }
            if (canceled) throw new IOException("Canceled");
            return Response.success(ResponseBody.create(MediaType.parse("application/json"), json));
        }

        @Override
        public void enqueue(Callback<ResponseBody> callback) {
            Response<ResponseBody> response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<ResponseBody> clone() {
            return new LocalCall(url, json);
        }

        @Override
        public Request request() {
            return new Request.Builder().url(url).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
