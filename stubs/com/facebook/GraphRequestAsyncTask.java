// Stand-in for the Facebook SDK's com.facebook.GraphRequestAsyncTask (facebook-core 8.2.0; this class replaces the served one in
// the build), which sends Graph API requests to Facebook's servers, which can't be had here. The "me" request answers with the
// account that the LoginManager stand-in signed in (system properties facebook.userId, facebook.name, facebook.email); other
// paths answer with a request error.
package com.facebook;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final GraphRequestBatch requests;
    private Exception exception;

    public GraphRequestAsyncTask(GraphRequest... requests) {
        this(new GraphRequestBatch(requests));
    }

    public GraphRequestAsyncTask(Collection<GraphRequest> requests) {
        this(new GraphRequestBatch(requests));
    }

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this.requests = requests;
    }

    public GraphRequestAsyncTask(HttpURLConnection connection, GraphRequest... requests) {
        this(new GraphRequestBatch(requests));
    }

    public GraphRequestAsyncTask(HttpURLConnection connection, Collection<GraphRequest> requests) {
        this(new GraphRequestBatch(requests));
    }

    public GraphRequestAsyncTask(HttpURLConnection connection, GraphRequestBatch requests) {
        this(requests);
    }

    protected final Exception getException() {
        return exception;
    }

    protected final GraphRequestBatch getRequests() {
        return requests;
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            AccessToken token = request.getAccessToken();
            if ("me".equals(request.getGraphPath()) && token != null && token.getUserId().equals(System.getProperty("facebook.userId"))) {
                try {
                    JSONObject me = new JSONObject().put("id", token.getUserId()).put("name", System.getProperty("facebook.name"))
                            .put("email", System.getProperty("facebook.email", ""));
                    responses.add(new GraphResponse(request, null, me.toString(), me));
                } catch (JSONException e) {
                    exception = e;
                }
            } else {
                responses.add(new GraphResponse(request, null, new FacebookRequestError(190, "OAuthException", "Not available on this device: " + request.getGraphPath())));
            }
        }
        return responses;
    }

    @Override
    protected void onPostExecute(List<GraphResponse> responses) {
        for (GraphResponse response : responses) {
            if (response.getRequest().getCallback() != null) response.getRequest().getCallback().onCompleted(response);
        }
    }

    @Override
    public String toString() {
        return "{GraphRequestAsyncTask: requests: " + requests + "}";
    }
}
