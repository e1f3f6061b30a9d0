/*
 * Runs the scripted chat as a list of rows held in chats, which the adapter displays. Each request
 * is sent with its step constant as the request id, and onSuccess uses that id to choose the
 * parser and the next row to offer. A tap is accepted only on the last row. It adds an echo row,
 * records the tapped row in answeredRow, and asks for the next step. If that request fails, reopen
 * removes the echo row and enables the tapped row again. When a question is picked, its answer is
 * shown locally and stored in the background, and the cached categories are offered again at once
 * without a new request.
 */
package com.draroto.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draroto.adapters.ChatAdapter;
import com.draroto.databinding.SearchListBinding;
import com.draroto.listeners.ApiCallback;
import com.draroto.models.chat.ChatCategoryResponse;
import com.draroto.models.chat.ChatModel;
import com.draroto.models.chat.ChatQA;
import com.draroto.models.chat.ChatQAResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Chat with the leader's desk, by choices: a category, then a sub-category, then a question, whose
 * answer is shown and stored. Each step is a row of options; the chosen option follows as a row of
 * type 2 and the earlier rows stop taking taps. After an answer the categories are offered again.
 */
public class ChatActivity extends RewardActivity implements View.OnClickListener, ApiCallback, ChatAdapter.OnOptionSelectedListener {

    /**
     * These values double as request ids, so each callback learns which call finished; STORE is
     * never a step of its own.
     */
    private static final int CATEGORIES = 1, SUB_CATEGORIES = 2, QUESTIONS = 3, STORE = 4;

    // etSearch is edtMessage, ivSearchIcon ivSend, progressLoading progress_bar, rlRoot
    // rlMessage, rvList rvChat, actionBar toolbar.
    private SearchListBinding binding;
    /**
     * This is the list the adapter displays, so each change here is followed by a notify call on
     * the adapter.
     */
    private final List<ChatModel> chats = new ArrayList<>();
    /**
     * Cached from the first successful load and re-offered after every answer without a new
     * request.
     */
    private List<String> categories = new ArrayList<>();
    /**
     * Kept in the same order as the options of the question row, so a tapped index finds its
     * ChatQA directly.
     */
    private List<ChatQA> questions = new ArrayList<>();
    private String category, subCategory;
    /** What the options of the last row are: CATEGORIES, SUB_CATEGORIES or QUESTIONS. */
    private int step;
    /** The row whose choice is being answered; it takes taps again if the answer fails. */
    private ChatModel answeredRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        binding.actionBar.setActionBarTitle(getString(R.string.scr_chat_title));
        binding.actionBar.setOnLeftIconClickListener(this);
        // Only the offered options are answered, so there is nothing to type.
        binding.rlRoot.setVisibility(View.GONE);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(new ChatAdapter(this, chats, this));
        // The first load passes no parameters.
        request(CATEGORIES, new HashMap<>());
    }

    private void request(int tag, HashMap<String, String> params) {
        // When offline, no callback will ever arrive, so a step reopens its row here; a failed
        // store is dropped silently.
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, getString(R.string.no_internet));
            if (tag != STORE) reopen();
            return;
        }
        ApiInterface apiService = RetrofitClient.createService(this, ApiInterface.class);
        Call<ResponseBody> call;
        switch (tag) {
            case CATEGORIES:
                call = apiService.chatCategory(params);
                break;
            case SUB_CATEGORIES:
                call = apiService.chatSubCategory(params);
                break;
            case QUESTIONS:
                call = apiService.chatQA(params);
                break;
            default:
                call = apiService.submitChatQA(params);
                break;
        }
        // The spinner is shown only for steps; the store request runs without it.
        if (tag != STORE) binding.progressLoading.setVisibility(View.VISIBLE);
        ApiRequestHelper.getInstance().enqueue(this, call, this, tag);
    }

    /**
     * Type 1 is a desk row (options, answer text), type 2 the user's echoed choice and type 3 an
     * image row, as onChildClick uses them.
     */
    private void addRow(int type, String title, List<String> options, boolean enabled) {
        ChatModel chat = new ChatModel();
        chat.setType(type);
        chat.setTitle(title);
        chat.setOptions(options);
        chat.setEnabled(enabled);
        chats.add(chat);
        binding.rvList.getAdapter().notifyItemInserted(chats.size() - 1);
        // The previous last row shows its divider only while it is last.
        if (chats.size() > 1) binding.rvList.getAdapter().notifyItemChanged(chats.size() - 2);
        binding.rvList.scrollToPosition(chats.size() - 1);
    }

    /**
     * A newly offered row has no pending choice, so answeredRow is cleared; later failures then
     * have nothing to reopen.
     */
    private void offer(int step, String title, List<String> options) {
        this.step = step;
        answeredRow = null;
        addRow(1, title, options, true);
    }

    @Override
    public void onChildClick(int parentPosition, int childPosition) {
        // Only the last row of options answers; its choice is echoed and the row is closed.
        if (parentPosition != chats.size() - 1 || childPosition < 0) return;
        ChatModel row = chats.get(parentPosition);
        String choice = row.getOptions().get(childPosition);
        row.setEnabled(false);
        answeredRow = row;
        // The echo row is now the last row, which is exactly the one reopen removes if the next
        // request fails.
        addRow(2, "", Collections.singletonList(choice), false);
        HashMap<String, String> params = new HashMap<>();
        switch (step) {
            case CATEGORIES:
                category = choice;
                params.put("category", category);
                request(SUB_CATEGORIES, params);
                break;
            case SUB_CATEGORIES:
                subCategory = choice;
                params.put("category", category);
                params.put("sub_category", subCategory);
                request(QUESTIONS, params);
                break;
            case QUESTIONS:
                // childPosition indexes questions directly, because the options were built from
                // questions in the same order.
                ChatQA qa = questions.get(childPosition);
                // The answer is shown from the list already loaded, before the store request is
                // sent.
                addRow(1, "", Collections.singletonList(qa.getAnswer()), false);
                if (qa.getImage() != null && !qa.getImage().isEmpty()) {
                    addRow(3, "", Collections.singletonList(qa.getImage()), false);
                }
                params.put("category", category);
                params.put("sub_category", subCategory);
                // A missing id is sent as an empty string.
                params.put("qa_id", qa.getId() == null ? "" : qa.getId());
                request(STORE, params);
                // Offered right after the store request is sent, reusing the cached categories.
                offer(CATEGORIES, getString(R.string.scr_chat_pick_category), categories);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left_icon) {
            onBackPressed();
        }
    }

    @Override
    public void onSuccess(int statusCode, String response, int requestId) {
        // Hidden for every response, including the store request, which never showed it.
        binding.progressLoading.setVisibility(View.GONE);
        try {
            // A successful store matches neither branch, so nothing more happens.
            if (requestId == CATEGORIES || requestId == SUB_CATEGORIES) {
                ChatCategoryResponse categoryResponse = new Gson().fromJson(response, ChatCategoryResponse.class);
                // The code is a boxed Integer and is checked for null before it is compared. For
                // example, code 401 shows the server's message and reopens the tapped row.
                if (categoryResponse.getCode() != null && categoryResponse.getCode() == 200 && categoryResponse.getCategories() != null) {
                    if (requestId == CATEGORIES) {
                        categories = categoryResponse.getCategories();
                        offer(CATEGORIES, getString(R.string.scr_chat_pick_category), categories);
                    } else {
                        offer(SUB_CATEGORIES, getString(R.string.scr_chat_pick_sub_category), categoryResponse.getCategories());
                    }
                } else {
                    CommonUtils.showToast(this, categoryResponse.getMessage());
                    reopen();
                }
            } else if (requestId == QUESTIONS) {
                ChatQAResponse qaResponse = new Gson().fromJson(response, ChatQAResponse.class);
                if (qaResponse.getCode() != null && qaResponse.getCode() == 200 && qaResponse.getChatQA() != null) {
                    // Replaced only on success, so a failed load keeps the earlier questions.
                    questions = qaResponse.getChatQA();
                    List<String> options = new ArrayList<>();
                    for (ChatQA qa : questions) {
                        options.add(qa.getQuestion());
                    }
                    offer(QUESTIONS, getString(R.string.scr_chat_pick_question), options);
                } else {
                    CommonUtils.showToast(this, qaResponse.getMessage());
                    reopen();
                }
            }
        } catch (Exception e) {
            // An unparsable response is treated like a failed step: a generic toast is shown and
            // the row is reopened.
            e.printStackTrace();
            CommonUtils.showToast(this, getString(R.string.error));
            reopen();
        }
    }

    @Override
    public void onError(String message, int requestId, String errorBody) {
        binding.progressLoading.setVisibility(View.GONE);
        // Store errors show nothing, because the answer is already on screen.
        if (requestId != STORE) {
            CommonUtils.showToast(this, message);
            reopen();
        }
    }

    /**
     * This acts only while a choice is pending. The last row is then the echo added by
     * onChildClick, since nothing else is added between the tap and the response.
     * notifyDataSetChanged covers both the removal and the re-enabled row.
     */
    private void reopen() {
        if (answeredRow != null) {
            answeredRow.setEnabled(true);
            chats.remove(chats.size() - 1);
            binding.rvList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure() {
        binding.progressLoading.setVisibility(View.GONE);
        CommonUtils.showToast(this, getString(R.string.failure_msg));
        // A failed store keeps the answer already shown; a failed step reopens its row.
        reopen();
    }
}
