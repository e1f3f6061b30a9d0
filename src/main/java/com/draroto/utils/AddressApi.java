/*
 * Fetches three address lists from the server: parties, panchayats for a party id, and blocks for
 * a district id. Each method checks connectivity, shows a progress dialog and enqueues an
 * asynchronous Retrofit call. The callback closes the dialog, parses the raw body and branches on
 * the code inside the JSON payload rather than on the HTTP status. A success code passes the
 * parsed result to the caller's ValueListener, 401 logs the user out, and any other code or a
 * parse error shows a toast, so the listener is only reached on success. Parties are parsed with
 * Jackson and turned into a name array, while panchayats and blocks are parsed with Gson and
 * passed on whole.
 */
package com.draroto.utils;

import android.app.Activity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.draroto.listeners.ValueListener;
import com.draroto.models.addressresponse.BlockResponse;
import com.draroto.models.addressresponse.PanchayatResponse;
import com.draroto.models.addressresponse.PartyName;
import com.draroto.models.addressresponse.PartyNameResult;
import com.draroto.network.ApiInterface;
import com.draroto.network.RetrofitClient;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public class AddressApi {
    /**
     * Only 200 counts as success here, while the other two methods also accept 201. The listener
     * receives a fixed label followed by the server's party names.
     */
    public static void fetchParties(Activity activity, ValueListener<String[]> listener) {
        // Without a network nothing is requested, no dialog appears and the listener is never
        // called, so callers must not wait on it.
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);

            Call<ResponseBody> call = apiInterface.getParty(new HashMap<>());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    // The dialog is dismissed before parsing so that it closes on every outcome,
                    // including the exceptions caught below.
                    CommonUtils.dismissProgressDialog();
                    try {
                        // For a non-2xx HTTP status Retrofit leaves body() null, and calling
                        // string() on it throws into the catch below, which shows the failure
                        // toast.
                        PartyName partyName = new ObjectMapper().readValue(response.body().string(),
                                PartyName.class);
                        // The status comes from the CODE field of the JSON, so an HTTP 200 reply
                        // can still be treated as an error here.
                        if (partyName.getCODE() == 200) {
                            listener.onValueReceived(buildPartyNames(partyName));
                        } else if (partyName.getCODE() == 401) {
                            // A 401 in the payload sends the user through CommonUtils.logout
                            // instead of showing an error toast.
                            CommonUtils.logout(activity);
                        } else {
                            CommonUtils.showToast(activity, activity.getString(R.string.error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // onValueReceived also runs inside the try block, so an exception thrown
                        // by the caller's listener is caught here and reported as a failure too.
                        CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    // Transport failures such as timeouts or a dropped connection end here; only a
                    // toast is shown and the listener is not called.
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                }
            });
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.no_internet));
        }
    }

    /**
     * Accepts 200 or 201 as success and hands over the whole PanchayatResponse, so the caller
     * reads the list from it.
     */
    public static void fetchPanchayats(Activity activity, String partyId, ValueListener<PanchayatResponse> listener) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            Call<ResponseBody> call = apiInterface.getPanchayat(partyId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    CommonUtils.dismissProgressDialog();
                    try {
                        // The body string can be read only once, so it is parsed directly. A
                        // missing body fails in the same way as in fetchParties.
                        PanchayatResponse panchayatResponse = new Gson().fromJson(response.body().string(),
                                PanchayatResponse.class);
                        if (panchayatResponse.getCode() == 200 || panchayatResponse.getCode() == 201) {
                            listener.onValueReceived(panchayatResponse);
                        } else if (panchayatResponse.getCode() == 401) {
                            CommonUtils.logout(activity);
                        } else {
                            CommonUtils.showToast(activity, activity.getString(R.string.error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                }
            });
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.no_internet));
        }
    }

    /**
     * Same flow as fetchPanchayats, keyed by a district id, and the result is a BlockResponse.
     */
    public static void fetchBlocks(Activity activity, String districtId, ValueListener<BlockResponse> listener) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showColoredProgressDialog(activity, "#FFFFFF");
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            Call<ResponseBody> call = apiInterface.getBlocks(districtId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                    CommonUtils.dismissProgressDialog();
                    try {
                        BlockResponse blockResponse = new Gson().fromJson(response.body().string(), BlockResponse.class);

                        // 201 is accepted alongside 200, matching fetchPanchayats.
                        if (blockResponse.getCode() == 200 || blockResponse.getCode() == 201) {
                            listener.onValueReceived(blockResponse);
                        } else if (blockResponse.getCode() == 401) {
                            CommonUtils.logout(activity);
                        } else {
                            CommonUtils.showToast(activity, activity.getString(R.string.error));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                    CommonUtils.dismissProgressDialog();
                    CommonUtils.showToast(activity, activity.getString(R.string.failure_msg));
                }
            });
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.no_internet));
        }
    }


    /**
     * Builds the array for the party listener. Slot 0 holds a fixed label and slots 1 to n hold
     * the server names in order, so two parties A and B give [label, A, B] with length 3.
     */
    private static String[] buildPartyNames(PartyName partyName) {
        // The progress dialog was already dismissed in onResponse; this second call runs just
        // before the array is built.
        CommonUtils.dismissProgressDialog();
        String[] partyNames = new String[partyName != null ? partyName.getPartyResult().size() + 1 : 0];
        List<PartyNameResult> partyNameResults = partyName.getPartyResult();
        partyNames[0] = "Our Party";
        for (int i = 0; i < partyNameResults.size(); i++) {
            // The index is shifted by one so that slot 0 keeps the fixed label.
            partyNames[i + 1] = partyNameResults.get(i).getPartyName();
        }
        return partyNames;
    }
}
