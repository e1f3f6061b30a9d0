/*
 * Shows a dashboard as a vertical list of four fixed rows: a profile header, rank figures, two
 * horizontal leaderboards and a paged daily task list. DashboardAdapter creates the rows and hands
 * each row's binding back to the fragment, which keeps the binding and wires child adapters over
 * three lists the fragment owns. loadDashboard and the load helpers send flag-coded requests, and
 * the same flag comes back as msgId in onSuccess. There, flag 1 replaces all lists and flags 2 to
 * 4 append the next page of one list. A separate streamed request fills the header's referral
 * count through onStreamChunk.
 */
package com.draroto.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.draroto.activities.MainMenuActivity;
import com.draroto.adapters.DailyProgressAdapter;
import com.draroto.adapters.LeaderboardAdapter;
import com.draroto.adapters.LeaderboardAdapter2;
import com.draroto.adapters.TopLeaderAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.databinding.BaseRecyclerBinding;
import com.draroto.databinding.DailyProgressBinding;
import com.draroto.databinding.ProfileHeaderBinding;
import com.draroto.databinding.RecyclerProgressBinding;
import com.draroto.databinding.TextFieldsBinding;
import com.draroto.dialogs.ReferralListDialog;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.StreamListener;
import com.draroto.models.BonusRewardsData;
import com.draroto.models.dashboardmodel.DashboardResponse;
import com.draroto.models.dashboardmodel.RESULT;
import com.draroto.models.dashboardmodel.Task;
import com.draroto.models.dashboardmodel.Topleader;
import com.draroto.models.dashboardmodel.UserInfo;
import com.draroto.models.referralresponsemodel.ReferralResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.stalinani.R;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements ApiCallback, StreamListener, HomeFragment.FilterListener {
    /**
     * Outer layout binding holding the row list and the shared progress bar, which every request
     * shows and each callback hides.
     */
    private RecyclerProgressBinding binding;
    /**
     * Row bindings, each stored only when DashboardAdapter binds that row; they stay null until
     * then and are replaced whenever the row is bound again.
     */
    private DailyProgressBinding taskBinding;
    private ProfileHeaderBinding userBinding;
    private BaseRecyclerBinding leaderboardBinding;
    private TextFieldsBinding rankBinding;
    /**
     * The same list objects are handed to the row and dialog adapters, so results are added to
     * them and followed by notifyDataSetChanged rather than assigning new lists.
     */
    private ArrayList<Task> tasks;
    private ArrayList<Topleader> topLeaders;
    private ArrayList<Topleader> districtTopLeaders;
    public String title;
    public String subtitle;
    /**
     * Kept across responses: a reply without a CODE key is judged by the code of the previous
     * reply.
     */
    private int responseCode;

    /**
     * Current platform filter label; an empty value sends no task_platform key at all (see
     * loadDashboard).
     */
    public String taskPlatform = "";

    private String responseMessage = "";
    /**
     * Referral count from the streamed referral call; both onStreamChunk and bindUserInfo write it
     * into the header title, so whichever runs later wins.
     */
    private String totalReferrals = "";
    /**
     * Next page numbers reported by the server for tasks, leaders and district leaders. -1 means
     * no further page is known, and every load-more path checks for it before requesting.
     */
    private int nextTaskPage = -1;
    private int nextLeaderPage = -1;
    private int nextDistrictLeaderPage = -1;
    private Activity activity = null;
    /**
     * Adapters of the most recently opened leaderboard dialogs, kept so flag 3 and 4 replies can
     * refresh an open dialog; they stay set after the dialog closes.
     */
    private RecyclerView.Adapter<?> leaderDialogAdapter;
    private RecyclerView.Adapter<?> districtLeaderDialogAdapter;

    /**
     * Sends the referral list request with argument "0" through the raw enqueue path under msgId
     * 9031. onSuccess's switch has no case for 9031; the fragment reads the referral reply in
     * onStreamChunk.
     */
    private void loadReferralUsers() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = RetrofitClient.createService(activity, ApiInterface.class).referralUserList("0");
        ApiRequestHelper.getInstance().enqueueRaw(activity, call, this, 9031);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new DashboardAdapter());
        try {
            Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns false and shows the no-internet toast when offline; callers use it only to gate the
     * referral request.
     */
    private boolean checkInternetConnection() {
        if (!CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.showToast(activity, getString(R.string.no_internet));
            return false;
        }
        return true;
    }

    /**
     * Swaps the task list for the empty-state text when there are no tasks; a null list counts as
     * empty.
     */
    private void updateTaskVisibility() {
        if (tasks == null || tasks.isEmpty()) {
            taskBinding.noRecordText.setVisibility(View.VISIBLE);
            taskBinding.dailyProgressList.setVisibility(View.GONE);
        } else {
            taskBinding.noRecordText.setVisibility(View.GONE);
            taskBinding.dailyProgressList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same empty-state swap for both leaderboards: with no leaders the placeholder text shows, and
     * the list and its dialog-opening text are hidden. secondRecyclerView and fourthTextView
     * belong to topLeaders; firstRecyclerView and secondTextView belong to districtTopLeaders.
     */
    private void updateLeaderboardVisibility() {
        if (topLeaders == null || topLeaders.isEmpty()) {
            leaderboardBinding.thirdTextView.setVisibility(View.VISIBLE);
            leaderboardBinding.secondRecyclerView.setVisibility(View.GONE);
            leaderboardBinding.fourthTextView.setVisibility(View.GONE);
        } else {
            leaderboardBinding.thirdTextView.setVisibility(View.GONE);
            leaderboardBinding.secondRecyclerView.setVisibility(View.VISIBLE);
            leaderboardBinding.fourthTextView.setVisibility(View.VISIBLE);
        }
        if (districtTopLeaders == null || districtTopLeaders.isEmpty()) {
            leaderboardBinding.firstTextView.setVisibility(View.VISIBLE);
            leaderboardBinding.firstRecyclerView.setVisibility(View.GONE);
            leaderboardBinding.secondTextView.setVisibility(View.GONE);
        } else {
            leaderboardBinding.firstTextView.setVisibility(View.GONE);
            leaderboardBinding.firstRecyclerView.setVisibility(View.VISIBLE);
            leaderboardBinding.secondTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Start of the seven-day window ending today. Six days are subtracted, so on day 10 of a month
     * it returns day 4, and Calendar rolls back into the previous month when needed. The result is
     * text in "dd MMM, yyyy", which loadDashboard converts again.
     */
    public String getStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return CommonUtils.formatDate(calendar.getTime(), "dd MMM, yyyy");
    }

    /**
     * Requests the next district leader page (flag 4) only when one is known. Unlike
     * loadDashboard, it sends no date range or platform and does not check the network first. The
     * district dialog's scroll listener uses it.
     */
    public void loadDistrictLeaders() {
        if (nextDistrictLeaderPage != -1) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("flag", String.valueOf(4));
            map.put("districtleaderscount", String.valueOf(nextDistrictLeaderPage));
            Call<ResponseBody> callGetContentData = apiInterface.getDashboardContent(map);
            ApiRequestHelper.getInstance().enqueue(activity, callGetContentData, this, 4);
        }
    }

    /**
     * Clears all page markers first, so no load-more listener asks for a stale page while the flag
     * 1 reload is in flight; the reply then sets fresh markers.
     */
    public void refreshDashboard() {
        nextLeaderPage = -1;
        nextTaskPage = -1;
        nextDistrictLeaderPage = -1;
        loadDashboard(1, taskPlatform);
        if (checkInternetConnection())
            loadReferralUsers();
    }

    /**
     * taskFilter is a static field of DailyProgressAdapter, so this resets the filter for every
     * adapter instance, not only this fragment's.
     */
    public void resetPlatformFilter() {
        DailyProgressAdapter.taskFilter = "";
    }

    public void scrollToTop() {
        try {
            binding.recyclerView.smoothScrollToPosition(0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, and onSuccess further casts it to MainMenuActivity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        return binding.getRoot();
    }

    /**
     * isAdded guards the callback because replies can land after the fragment is detached, when
     * getString would throw.
     */
    @Override
    public void onError(String error, int msgId, String apiName) {
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.error));
        }
    }

    @Override
    public void onFailure() {
        // Same guard as onError; only the message differs.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getString(R.string.failure_msg));
        }
    }

    /**
     * Common reply handler for flags 1 to 4. CODE decides success: on 200 the whole body is read
     * again with Jackson as a DashboardResponse, and msgId picks which list is replaced or
     * extended. Any other code toasts the server MESSAGE. Every exception inside is caught and
     * only printed.
     */
    @Override
    public void onSuccess(int statusCode, String responseStr, int msgId) {
        try {
            // Hidden before parsing, so it also goes away when the reply is an error or fails to
            // parse.
            binding.progressBar.setVisibility(View.GONE);
            JSONObject jsonObject = new JSONObject(responseStr);

            if (jsonObject.has("CODE"))
                responseCode = jsonObject.getInt("CODE");

            if (jsonObject.has("MESSAGE"))
                responseMessage = jsonObject.getString("MESSAGE");

            if (responseCode == 200) {
                ObjectMapper objectMapper = new ObjectMapper();
                DashboardResponse dashboardResponse = objectMapper.readValue(responseStr, DashboardResponse.class);
                switch (msgId) {
                    case 1:
                        // Full reload. If any list is still missing, all three are created;
                        // otherwise each is cleared in place so the adapters already holding them
                        // see the new contents.
                        if (topLeaders == null || tasks == null || districtTopLeaders == null) {
                            topLeaders = new ArrayList<>();
                            districtTopLeaders = new ArrayList<>();
                            tasks = new ArrayList<>();
                        } else {
                            topLeaders.clear();
                            districtTopLeaders.clear();
                            tasks.clear();
                        }
                        // All three markers are parsed in one try. If one value is missing or not
                        // numeric, it and the markers after it keep their earlier values; for
                        // example, a bad NEXT leaves all three untouched.
                        try {
                            nextTaskPage = Integer.parseInt(dashboardResponse.getNEXT());
                            nextLeaderPage = Integer.parseInt(dashboardResponse.getNEXTLEADERS());
                            nextDistrictLeaderPage = Integer.parseInt(dashboardResponse.getNextDistrictLeaders());
                        } catch (Exception ignored) {
                        }
                        topLeaders.addAll(dashboardResponse.getRESULT().getTopleaders());
                        districtTopLeaders.addAll(dashboardResponse.getRESULT().getDistrictTopleaders());
                        tasks.addAll(dashboardResponse.getRESULT().getTask());
                        taskBinding.dailyProgressList.getAdapter().notifyDataSetChanged();
                        leaderboardBinding.secondRecyclerView.getAdapter().notifyDataSetChanged();
                        leaderboardBinding.firstRecyclerView.getAdapter().notifyDataSetChanged();
                        // Header and rank rows are filled only on a full reload; later pages touch
                        // only their own list.
                        bindUserInfo(dashboardResponse.getRESULT().getUserInfo());
                        bindRankInfo(dashboardResponse.getRESULT());
                        break;
                    // Next task page: appends, so earlier tasks stay in place.
                    case 2:
                        try {
                            nextTaskPage = Integer.parseInt(dashboardResponse.getNEXT());
                        } catch (Exception ignored) {
                        }
                        tasks.addAll(dashboardResponse.getRESULT().getTask());
                        taskBinding.dailyProgressList.getAdapter().notifyDataSetChanged();
                        break;
                    // Next leader page; it also refreshes the leaderboard dialog if one was opened
                    // over topLeaders.
                    case 3:
                        try {
                            nextLeaderPage = Integer.parseInt(dashboardResponse.getNEXTLEADERS());
                        } catch (Exception ignored) {
                        }
                        topLeaders.addAll(dashboardResponse.getRESULT().getTopleaders());
                        leaderboardBinding.secondRecyclerView.getAdapter().notifyDataSetChanged();
                        if (leaderDialogAdapter != null)
                            leaderDialogAdapter.notifyDataSetChanged();
                        break;
                    // Same as case 3, for district leaders and the district dialog.
                    case 4:
                        try {
                            nextDistrictLeaderPage = Integer.parseInt(dashboardResponse.getNextDistrictLeaders());
                        } catch (Exception ignored) {
                        }
                        districtTopLeaders.addAll(dashboardResponse.getRESULT().getDistrictTopleaders());
                        leaderboardBinding.firstRecyclerView.getAdapter().notifyDataSetChanged();
                        if (districtLeaderDialogAdapter != null)
                            districtLeaderDialogAdapter.notifyDataSetChanged();
                        break;
                }
                // Runs after every successful flag, so the empty-state views follow the lists.
                updateTaskVisibility();
                updateLeaderboardVisibility();
                // Reward flags are stored and the terms status is passed to the host on every
                // successful reply, not only the first.
                try {
                    storeRewardFlags(dashboardResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MainMenuActivity) activity).handleHomeTermsStatus(dashboardResponse.getTermsConditionsModel());
            } else {
                CommonUtils.showToast(activity, responseMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    /**
     * HomeFragment's filter calls this. It stores the platform, reloads page 1 with it, refreshes
     * referrals when online, then sets the static adapter filter to the same value.
     */
    @Override
    public void setPlatformFilter(String platform) {
        taskPlatform = platform;
        loadDashboard(1, platform);
        if (checkInternetConnection())
            loadReferralUsers();
        DailyProgressAdapter.taskFilter = platform;
    }

    /**
     * Next leader page for the leaderboard dialog (flag 3, leaderscount). Like
     * loadDistrictLeaders, it sends no dates or platform and skips the network check, while the
     * row's own listener uses loadDashboard(3) instead.
     */
    public void loadLeaders() {
        if (nextLeaderPage != -1) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("flag", String.valueOf(3));
            map.put("leaderscount", String.valueOf(nextLeaderPage));
            Call<ResponseBody> callGetContentData = apiInterface.getDashboardContent(map);
            ApiRequestHelper.getInstance().enqueue(activity, callGetContentData, this, 3);
        }
    }

    /**
     * Logs a screen view, then opens a four-column grid dialog over the given list; opened from
     * the row's text view, that list is topLeaders.
     */
    public void showLeaderboardDialog(ArrayList<Topleader> topLeaders) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "LeaderboardPopup");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        new RelativeLayout(activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_leaderboard);
        dialog.show();
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_leaderboard);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        // Stored so flag 3 replies can notify this dialog as its pages arrive.
        leaderDialogAdapter = new LeaderboardAdapter(activity, topLeaders);
        recyclerView.setAdapter(leaderDialogAdapter);
        // Scrolling to the end of the grid fetches the next leader page while one exists.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                if (nextLeaderPage != -1) {
                    loadLeaders();
                }
            }
        });
    }

    /**
     * Builds and enqueues the dashboard request. msgID is both the server flag and the id handed
     * back to onSuccess: 1 means full reload, and 2, 3 and 4 mean next tasks, leaders and district
     * leaders. When offline, it only shows a toast.
     */
    public void loadDashboard(int msgID, @NonNull String platform) {
        if (CommonUtils.isNetworkAvailable(activity)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = RetrofitClient.createService(activity, ApiInterface.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("flag", String.valueOf(msgID));
            // end_date is today as yyyy-MM-dd; start_date is getStartDate's six-days-earlier text
            // passed through convertDateFormat with the yyyy-MM-dd pattern.
            map.put("end_date", CommonUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
            map.put("start_date", CommonUtils.convertDateFormat(getStartDate(), "yyyy-MM-dd", "dd MMM, yyyy"));
            // An empty platform sends no task_platform key, and "all" in any case sends an empty
            // value.
            if (!platform.isEmpty()) {
                if (platform.equalsIgnoreCase("all")) {
                    map.put("task_platform", "");
                } else {
                    // Compares labels ignoring case: "Offline-Tasks" becomes "offline",
                    // "Online-Form" becomes "online", and any other label, such as "Video", is
                    // sent lowercased as "video". It reads the taskPlatform field rather than the
                    // argument; each caller shown passes taskPlatform or sets it first.
                    map.put("task_platform", taskPlatform.toLowerCase().equalsIgnoreCase("Offline-Tasks".toLowerCase())
                            ?
                            "offline"
                            :
                            taskPlatform.toLowerCase().equalsIgnoreCase("Online-Form".toLowerCase())
                                    ?
                                    "online"
                                    :
                                    taskPlatform.toLowerCase());
                }
            }
            // Paging requests add the matching next-page marker under their own key, and flag 1
            // sends none.
            if (msgID == 2) {
                map.put("count", String.valueOf(nextTaskPage));
            } else if (msgID == 3) {
                map.put("leaderscount", String.valueOf(nextLeaderPage));
            } else if (msgID == 4) {
                map.put("districtleaderscount", String.valueOf(nextDistrictLeaderPage));
            }
            Call<ResponseBody> callGetContentData = apiInterface.getDashboardContent(map);
            ApiRequestHelper.getInstance().enqueue(activity, callGetContentData, this, msgID);
        } else
            CommonUtils.showToast(activity, getString(R.string.no_internet));
    }

    /**
     * Runs each time the task row binds. It keeps the existing tasks list and sets a fresh adapter
     * over it, so earlier loaded tasks stay shown.
     */
    private void bindTaskList(DailyProgressBinding binding) {
        this.taskBinding = binding;
        if (tasks == null)
            tasks = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.dailyProgressList.setLayoutManager(layoutManager);
        binding.dailyProgressList.setAdapter(new DailyProgressAdapter(activity, tasks, taskPlatform));
        CommonUtils.animateRecyclerView(binding.dailyProgressList);
        // Cleared first because this runs on every bind of the task row. Without it, each rebind
        // would add another listener, and one scroll would request the same page several times.
        binding.dailyProgressList.clearOnScrollListeners();
        binding.dailyProgressList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                if (nextTaskPage != -1) {
                    loadDashboard(2, taskPlatform);
                }
            }
        });
        updateTaskVisibility();
    }

    /**
     * Only stores the binding; bindRankInfo fills the rank texts on each full reload.
     */
    private void bindRankView(TextFieldsBinding binding) {
        rankBinding = binding;
    }

    /**
     * secondRecyclerView is backed by topLeaders and firstRecyclerView by districtTopLeaders. Both
     * lists are kept across binds and only created when still missing.
     */
    private void bindLeaderboards(BaseRecyclerBinding binding) {
        leaderboardBinding = binding;
        if (topLeaders == null)
            topLeaders = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.secondRecyclerView.setLayoutManager(layoutManager);
        binding.secondRecyclerView.setNestedScrollingEnabled(false);
        LeaderboardAdapter2 adapter = new LeaderboardAdapter2(activity, topLeaders, this);
        binding.secondRecyclerView.setAdapter(adapter);
        CommonUtils.animateRecyclerView(binding.secondRecyclerView);
        // Opens the dialog over the same topLeaders list the row shows.
        binding.fourthTextView.setOnClickListener(view -> showLeaderboardDialog(topLeaders));
        // Same reason as in bindTaskList: rebinding must not stack scroll listeners.
        binding.secondRecyclerView.clearOnScrollListeners();
        binding.secondRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                if (nextLeaderPage != -1) {
                    // This listener loads through loadDashboard, so its page request also carries
                    // the dates and platform.
                    loadDashboard(3, taskPlatform);
                }
            }
        });
        if (districtTopLeaders == null)
            districtTopLeaders = new ArrayList<>();
        LinearLayoutManager districtLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.firstRecyclerView.setLayoutManager(districtLayoutManager);
        binding.firstRecyclerView.setNestedScrollingEnabled(false);
        TopLeaderAdapter districtAdapter = new TopLeaderAdapter(activity, districtTopLeaders, this);
        binding.firstRecyclerView.setAdapter(districtAdapter);
        CommonUtils.animateRecyclerView(binding.firstRecyclerView);
        binding.secondTextView.setOnClickListener(view -> showDistrictLeaderboardDialog(districtTopLeaders));
        binding.firstRecyclerView.clearOnScrollListeners();
        binding.firstRecyclerView.addOnScrollListener(new EndlessScrollListener(districtLayoutManager) {
            @Override
            public void onLoadMore() {
                if (nextDistrictLeaderPage != -1) {
                    loadDashboard(4, taskPlatform);
                }
            }
        });
        updateLeaderboardVisibility();
    }

    /**
     * Only stores the binding; bindUserInfo and onStreamChunk write into it later.
     */
    private void bindUserView(ProfileHeaderBinding binding) {
        userBinding = binding;
    }

    /**
     * Fills the header on a full reload. The photo loads only for a non-empty URL, with a
     * placeholder and error image and a circular crop; otherwise the view keeps what it showed
     * before.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo.getUserImage() != null && !userInfo.getUserImage().isEmpty()) {
            RequestCreator creator = Picasso.get().load(userInfo.getUserImage());
            creator.error(R.drawable.short_placeholder_image);
            creator.placeholder(R.drawable.short_placeholder_image);
            creator.transform(new CircleTransform());
            creator.into(userBinding.icon);
        }
        userBinding.label.setText(userInfo.getFullName());
        userBinding.count.setText(userInfo.getRewards());
        userBinding.subtitle.setText(String.format("%s ", getString(R.string.followers_count)));
        // Shows the last known referral count, which is empty until a referral reply stores one.
        userBinding.title.setText(totalReferrals);
    }

    /**
     * tvThird and tvFourth show the district and state rank. The "out of" totals are crossed:
     * tvFirst holds the district total and tvSecond the state total.
     */
    private void bindRankInfo(RESULT result) {
        rankBinding.tvThird.setText(result.getDistrictRank());
        rankBinding.tvFourth.setText(result.getStateRank());
        rankBinding.tvSecond.setText(getString(R.string.label_out_of, result.getStateTotal()));
        rankBinding.tvFirst.setText(getString(R.string.label_out_of, result.getDistrictTotal()));
    }

    /**
     * Copies two server flags into the BonusRewardsData singleton, where "1" in any case means
     * true. Each flag has its own try, so a missing value leaves that flag unchanged without
     * blocking the other.
     */
    private void storeRewardFlags(DashboardResponse dashboardResponse) {
        try {
            BonusRewardsData.getInstance().isReimbursementUpdated = dashboardResponse.getPaymentDetailAdded().equalsIgnoreCase("1") ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The proof flag is set true only if the network is also available when the reply is
            // handled.
            BonusRewardsData.getInstance().isProofUpdate = dashboardResponse.getIsProofUpdate().equalsIgnoreCase("1") && CommonUtils.isNetworkAvailable(activity) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as showLeaderboardDialog, but with the district title; it is tied to
     * districtLeaderDialogAdapter and pages through loadDistrictLeaders.
     */
    public void showDistrictLeaderboardDialog(ArrayList<Topleader> topLeaders) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "LeaderboardPopup");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainMenuActivity");
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        new RelativeLayout(activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_leaderboard);
        dialog.show();
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_leaderboard);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.district_leaderboard);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        // Stored so flag 4 replies can notify this dialog.
        districtLeaderDialogAdapter = new LeaderboardAdapter(activity, topLeaders);
        recyclerView.setAdapter(districtLeaderDialogAdapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                if (nextDistrictLeaderPage != -1) {
                    loadDistrictLeaders();
                }
            }
        });
    }

    /**
     * The dates passed in are not used; the reload always sends the seven-day window loadDashboard
     * computes.
     */
    @Override
    public void setStartDate(String startDate, String endDate, boolean reset) {
        loadDashboard(1, taskPlatform);
    }

    @Override
    public void setStatusFilter(String responseString) {
    }

    @Override
    public void onStreamError(String error, int msgId, String apiName) {
    }

    /**
     * Each chunk is parsed as a complete ReferralResponse. Code 200 stores and shows the count and
     * makes the header open the referral list. 202 only stores the count, which bindUserInfo shows
     * on the next full reload. Any other code toasts the server message, and a parse failure
     * toasts the generic error.
     */
    @Override
    public void onStreamChunk(int statusCode, String responseStr, int msgId) throws IOException {
        try {
            ReferralResponse response = new ObjectMapper().readValue(responseStr, ReferralResponse.class);
            if (response.getCODE() == 200) {
                totalReferrals = response.getTOTALREFERAL();
                userBinding.title.setText(totalReferrals);
                userBinding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ReferralListDialog(activity).show();
                    }
                });
            } else if (response.getCODE() == 202) {
                totalReferrals = response.getTOTALREFERAL();
            } else {
                CommonUtils.showToast(activity, response.getMESSAGE());
            }
        } catch (Exception e) {
            CommonUtils.showToast(activity, getString(R.string.error));
            e.printStackTrace();
        }
    }

    @Override
    public void onStreamComplete() {
    }

    /**
     * Outer adapter with exactly four rows. The rows hold no data of their own; the fragment fills
     * them through its bind methods.
     */
    class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

        /**
         * Each bind wraps the row view with DataBindingUtil and hands the binding to the fragment,
         * which replaces the one it kept; for the list rows, it also rebuilds the inner adapters
         * over the existing lists.
         */
        @Override
        public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
            if (position == 0) {
                ProfileHeaderBinding binding = DataBindingUtil.bind(holder.view);
                bindUserView(binding);
            } else if (position == 1) {
                TextFieldsBinding binding = DataBindingUtil.bind(holder.view);
                bindRankView(binding);
            } else if (position == 2) {
                BaseRecyclerBinding binding = DataBindingUtil.bind(holder.view);
                bindLeaderboards(binding);
            } else if (position == 3) {
                DailyProgressBinding binding = DataBindingUtil.bind(holder.view);
                bindTaskList(binding);
            }
        }

        @NonNull
        @Override
        public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            switch (viewType) {
                case 0:
                    return new DashboardViewHolder(inflater.inflate(R.layout.layout_dashboard_user, parent, false));
                case 1:
                    return new DashboardViewHolder(inflater.inflate(R.layout.layout_rank, parent, false));
                case 2:
                    return new DashboardViewHolder(inflater.inflate(R.layout.layout_dashboard_leaderboard, parent, false));
                default:
                    return new DashboardViewHolder(inflater.inflate(R.layout.layout_daily_task, parent, false));
            }
        }

        @Override
        public int getItemCount() {
            return 4;
        }

        /**
         * View type equals position, so each of the four rows gets its own layout and a recycled
         * holder is reused only for the same row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class DashboardViewHolder extends RecyclerView.ViewHolder {
            private View view;

            DashboardViewHolder(View view) {
                super(view);
                this.view = view;
            }

        }
    }
}
