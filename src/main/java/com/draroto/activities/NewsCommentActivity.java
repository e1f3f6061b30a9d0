/*
 * Shows the comment thread for one news item and lets the user post, reply to, edit, delete and
 * react to comments. Every server call goes through ApiRequestHelper with an integer request code
 * (801 fetch, 802 add or reply, 803 edit, 804 like or unlike, 805 delete), and all answers come
 * back to onSuccess, onError or onFailure, which route on that code. Comments and their replies
 * live in one flat list, `comments`, shared with CommentsAdapter, so each handler changes that
 * list and then notifies the adapter. Context for an answer, such as which row was liked or
 * chosen, is kept in fields set before the request is sent.
 */
package com.draroto.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.draroto.adapters.CommentsAdapter;
import com.draroto.customviews.EndlessScrollListener;
import com.draroto.customviews.IpacActionBar;
import com.draroto.databinding.CommentPostBinding;
import com.draroto.dialogs.CommentDialog;
import com.draroto.listeners.ApiCallback;
import com.draroto.listeners.CommentListener;
import com.draroto.models.GeneralResponse;
import com.draroto.models.commentresponse.AddCommentResponse;
import com.draroto.models.commentresponse.CommentModel;
import com.draroto.models.commentresponse.CommentResponse;
import com.draroto.models.editcommentresponse.EditCommentResponse;
import com.draroto.network.ApiInterface;
import com.draroto.network.ApiRequestHelper;
import com.draroto.network.RetrofitClient;
import com.draroto.utils.CommonUtils;
import com.draroto.utils.PrefsManager;
import com.stalinani.R;

import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class NewsCommentActivity extends RewardActivity implements ApiCallback, IpacActionBar.ActionBarCallback, View.OnClickListener, CommentListener {
    /**
     * Built once in setupReactions and reused for every reaction popup opened in onCommentTouched.
     */
    ReactionsConfig reactionPopup;
    private CommentsAdapter commentAdapter;
    private String newsId = "";
    private String newsTitle = "";
    /**
     * Set in onCommentTouched before a like or unlike request, and read by the 804 handler to
     * choose between clearing the like and applying likeType.
     */
    private boolean isUnliking = false;
    private String likeType = "";
    /**
     * Row index that the 804 response updates; it is stored when the touch happens, not when the
     * response arrives.
     */
    private int likePosition = 0;
    /**
     * Paging cursor returned by the server; "-1" means there is no further page, so onLoadMore
     * stops fetching.
     */
    private String nextCursor = "-1";
    /**
     * Copied from fetchComments so the 801 handler knows whether to clear the list before
     * appending the new page.
     */
    private boolean isRefreshing = false;
    /**
     * Flat rows shown by the adapter: each top-level comment followed by its replies, e.g. A with
     * replies A1 and A2 then B gives [A, A1, A2, B].
     */
    private ArrayList<CommentModel> comments = new ArrayList<>();
    /**
     * Index order matches the drawables in setupReactions and the index checks in
     * onCommentTouched: 0 heart, 1 clap, 2 fist.
     */
    private final String[] reactionNames = {"Like", "Clap", "Fist"};
    /**
     * Trimmed input captured at send time; both addComment and submitEdit read it rather than the
     * live text field.
     */
    private String commentText = "";
    /**
     * Set by onCommentReplied; the 803 handler uses this id to find the edited row again.
     */
    private String commentToEditId = "";
    private String commentToEditParentId = "";
    /**
     * Row chosen for edit or delete; removeComment reads it when the 805 response arrives, then
     * resets it to -1.
     */
    private int selectedPosition = 0;
    /**
     * Decides whether the send button submits an edit or a new comment; the 803 handler resets it.
     */
    private boolean isEditing = false;
    private String userId = "";
    /**
     * Starts at RESULT_CANCELED. Add and delete set RESULT_OK so the caller sees a change;
     * finish always returns this value.
     */
    private int resultCode = RESULT_CANCELED;

    /**
     * Shows a blocking progress dialog; on a 200 response the 805 handler calls removeComment,
     * which depends on selectedPosition already being set.
     */
    private void deleteComment(String commentId) {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        final ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.deleteComment(commentId);
        ApiRequestHelper.getInstance().enqueue(this, responseBodyCall, this, 805);
    }

    /**
     * Uses the same 804 code as likeComment; the response handler tells the two apart only through
     * isUnliking.
     */
    private void dislikeComment(String commentId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        final ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.dislikeCommentApi(commentId);
        ApiRequestHelper.getInstance().enqueue(this, responseBodyCall, this, 804);
    }

    /**
     * Sends the new text with the ids captured in onCommentReplied; the answer is handled under
     * code 803.
     */
    private void submitEdit() {
        final ApiInterface apiInterface = RetrofitClient.createService(activityContext, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.submitEditComment(newsId, commentText, commentToEditParentId, commentToEditId);
        ApiRequestHelper.getInstance().enqueue(activityContext, responseBodyCall, this, 803);
    }

    private void addComment() {
        final ApiInterface apiInterface = RetrofitClient.createService(activityContext, ApiInterface.class);
        // Passing "0" as both parent and replied-to ids creates a top-level comment, which the 802
        // handler puts at the top of the list.
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.addComment(newsId, "0", "0", commentText, newsTitle);
        ApiRequestHelper.getInstance().enqueue(activityContext, responseBodyCall, this, 802);
    }

    /**
     * Blank input only shows a validation toast. When offline, isNetworkAvailable shows its own
     * toast and the controls stay enabled.
     */
    private void setupSendButton() {
        binding.sendButton.setOnClickListener(v -> {
            if (Objects.requireNonNull(binding.commentInput.getText()).toString().trim().length() > 0) {
                if (isNetworkAvailable()) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    commentText = binding.commentInput.getText().toString().trim();
                    CommonUtils.hideKeyboard(activityContext);
                    // Input stays disabled until onSuccess, onError or onFailure re-enables it,
                    // which blocks a double send while the request is in flight.
                    binding.sendButton.setEnabled(false);
                    binding.commentInput.setEnabled(false);
                    if (isEditing) {
                        submitEdit();
                    } else {
                        addComment();
                    }
                }
            } else {
                CommonUtils.showToast(activityContext, getString(R.string.comment_text_validation));
            }
        });
    }

    /**
     * Runs after a confirmed 805 delete. A reply is removed from the flat list and from its
     * parent's sub-comment list, and only that row is notified. A top-level comment is removed and
     * every flat row whose parent id matches it goes too; e.g. deleting A from [A, A1, A2, B]
     * leaves [B], so the whole list is refreshed.
     */
    private void removeComment() {
        // Marks the thread as changed so finish returns RESULT_OK.
        resultCode = RESULT_OK;
        CommentModel e = comments.remove(selectedPosition);

        Bundle params = new Bundle();
        params.putString("comment_id", e.getCommentId());
        FirebaseAnalytics.getInstance(this).logEvent("delete_comment", params);

        String parentCommentId = e.getParentCommentId();
        // A parent id of "0" marks a top-level comment; anything else is a reply.
        if (!"0".equalsIgnoreCase(parentCommentId)) {
            for (CommentModel commentModel : comments) {
                if (commentModel.getCommentId().equalsIgnoreCase(parentCommentId)) {
                    // Removing the reply from the parent's sub-list as well keeps it from coming
                    // back wherever that nested list is read again.
                    for (Iterator<CommentModel> iterator = commentModel.getSubCommentList().listIterator(); iterator.hasNext(); ) {
                        CommentModel subCommentModel = iterator.next();
                        if (e.getCommentId().equalsIgnoreCase(subCommentModel.getCommentId())) {
                            Log.d("NewsCommentActivity", "condition inside");
                            iterator.remove();
                            break;
                        }
                    }
                    break;
                }
            }
                commentAdapter.notifyItemRemoved(selectedPosition);

        } else {
            String commentId = e.getCommentId();

        // An iterator is used because rows are removed while the list is being walked; a for-each
        // loop would throw ConcurrentModificationException.
        for (Iterator<CommentModel> iterator = comments.iterator(); iterator.hasNext(); ) {
            CommentModel commentModel = iterator.next();
            String parentId = commentModel.getParentCommentId();

            if (commentId.equalsIgnoreCase(parentId))
                iterator.remove();
        }
            commentAdapter.notifyDataSetChanged();
    }
        selectedPosition = -1;
}

    /**
     * Reads the news id and title from the launching intent, shows the title and starts the first
     * fetch as a refresh (cursor "0").
     */
    private void loadIntentData() {
        final Intent intent = getIntent();
        newsId = intent.getStringExtra("news_id");
        newsTitle = intent.getStringExtra("news_title");

        binding.titleText.setText(newsTitle);
        if (isNetworkAvailable()) {
            fetchComments(true);
        }
    }

    /**
     * The adapter is given the same `comments` list object, so the handlers change it directly and
     * then notify the adapter. userId must already be loaded by onCreate at this point.
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false);
        binding.peopleList.setLayoutManager(layoutManager);
        commentAdapter = new CommentsAdapter(activityContext, comments, userId, this);
        binding.peopleList.setAdapter(commentAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.peopleList, false);
        CommonUtils.animateRecyclerView(binding.peopleList);
        binding.peopleList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Page fetches happen only while the server has reported a next cursor other than
                // "-1".
                if (!nextCursor.equalsIgnoreCase("-1")) {
                    if (isNetworkAvailable()) {
                        fetchComments(false);
                    }
                }
            }
        });
    }

    /**
     * Also sets up the toolbar: the right icon is hidden and the left icon routes to onClick.
     * Reaction size is _10sdp, with a horizontal margin of half that.
     */
    private void setupReactions() {
        binding.toolbar.setVisibilityRightIcon(View.GONE);
        binding.toolbar.setOnLeftIconClickListener(this);
        int dimens = getResources().getDimensionPixelSize(R.dimen._10sdp);
        ReactionsConfigBuilder reactionPopupBuilder = new ReactionsConfigBuilder(this);
        reactionPopupBuilder.withReactionSize(dimens);
        reactionPopupBuilder.withHorizontalMargin(dimens / 2);
        reactionPopupBuilder.withReactionTexts(position -> reactionNames[position]);
        reactionPopupBuilder.withVerticalMargin(dimens);
        reactionPopupBuilder.withPopupGravity(com.github.pgreze.reactions.PopupGravity.PARENT_LEFT);
        reactionPopupBuilder.withReactions(new int[]{R.drawable.ic_heart, R.drawable.ic_clap, R.drawable.ic_fist});
        reactionPopup = reactionPopupBuilder.build();
    }

    @Override
    public void onClick(View v) {
        // The toolbar's left icon goes through finish so the result code is delivered.
        if (v.getId() == R.id.iv_left_icon) {
            finish();
        }
    }


    /**
     * Always sets a result with an empty intent: RESULT_CANCELED unless an add or delete
     * succeeded.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        setResult(resultCode, data);
        super.finish();
    }

    /**
     * Shows the no-internet toast as a side effect, so callers only need to check the return
     * value.
     */
    private boolean isNetworkAvailable() {
        if (!CommonUtils.isNetworkAvailable(activityContext)) {
            CommonUtils.showToast(activityContext, getString(R.string.no_internet));
            return false;
        }
        return true;
    }
    /**
     * Runs at the end of every onSuccess, so the list and the no-data text follow the current size
     * of `comments`.
     */
    private void updateEmptyState() {
        if (comments.isEmpty()) {
            binding.peopleList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        } else {
            binding.peopleList.setVisibility(View.VISIBLE);
            binding.noDataText.setVisibility(View.GONE);
        }
    }
    private CommentPostBinding binding;
    private Context activityContext;

    /**
     * Order matters: binding and activityContext must be set before the helpers that use them, and
     * userId before setupRecyclerView passes it to the adapter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_comment);
        activityContext = this;
        userId = PrefsManager.getInstance().getStringOrNull(this, PrefsManager.userIdKey);
        setupReactions();
        loadIntentData();
        setupSendButton();
        setupRecyclerView();
    }

    /**
     * Only restores the controls and hides both progress indicators; the list and isEditing are
     * left unchanged, so a later send still goes out as an edit.
     */
    @Override
    public void onError(String message, int errorCode, String requestCode) {
        binding.sendButton.setEnabled(true);
        binding.commentInput.setEnabled(true);
        binding.progressBar.setVisibility(View.GONE);
        CommonUtils.dismissProgressDialog();
    }

    @Override
    public void onFailure() {
        binding.sendButton.setEnabled(true);
        binding.commentInput.setEnabled(true);
        binding.progressBar.setVisibility(View.GONE);
        CommonUtils.dismissProgressDialog();
    }

    /**
     * Shared controls are restored first, then the body is parsed according to the request code;
     * `code` is the response code and `requestCode` the value given to enqueue.
     */
    @Override
    public void onSuccess(int code, String response, int requestCode) {
        binding.progressBar.setVisibility(View.GONE);
        binding.sendButton.setEnabled(true);
        binding.commentInput.setEnabled(true);
        CommonUtils.dismissProgressDialog();
        if (requestCode == 801) {
            try {
                CommentResponse commentResponse = new Gson().fromJson(response, CommentResponse.class);
                if (commentResponse.getcODE() == 200) {
                    // The next cursor is stored before the rows are added, so the following
                    // onLoadMore asks for the page after this one.
                    nextCursor = String.valueOf(commentResponse.getNext());
                    if (isRefreshing) {
                        comments.clear();
                    }
                    int size = commentResponse.getrESULT().size();
                    for (int i = 0; i < size; i++) {
                        CommentModel commentModel = commentResponse.getrESULT().get(i);
                        comments.add(commentModel);
                        // Replies are flattened right after their parent, which keeps the
                        // parent-then-children layout that the reply insertion relies on.
                        if (commentModel.getSubCommentList() != null && commentModel.getSubCommentList().size() > 0) {
                            List<CommentModel> subCommentList = commentModel.getSubCommentList();
                            comments.addAll(subCommentList);
                        }
                    }
                    CommonUtils.animateRecyclerView(binding.peopleList);
                    commentAdapter.notifyDataSetChanged();
                } else if (commentResponse.getcODE() == 202) {
                    if (isRefreshing) {
                        comments.clear();
                    }
                    CommonUtils.animateRecyclerView(binding.peopleList);
                } else {
                    CommonUtils.showToast(activityContext, commentResponse.getmESSAGE());
                }
            } catch (Exception e) {
                CommonUtils.showToast(activityContext, getString(R.string.error));
                e.printStackTrace();
            }
        } else if (requestCode == 802) {
            try {
                AddCommentResponse commentResponse = new Gson().fromJson(response, AddCommentResponse.class);
                if (commentResponse.getcODE() == 200) {
                    resultCode = RESULT_OK;
                    binding.commentInput.setText("");
                    CommentModel commentModel = commentResponse.getrESULT();

                    // The server's answer says whether this was a reply, so new comments from the
                    // send button and replies from postReply both go through here.
                    String parentCommentId = commentModel.getParentCommentId();
                    if (!"0".equalsIgnoreCase(parentCommentId)) {
                        // The row goes after the parent's existing replies. E.g. with A at 0 with
                        // two replies, adding a third makes the sub-list size 3, so insertPos is 0
                        // + 3 = 3, giving [A, A1, A2, A3, B]. This depends on replies sitting
                        // right after their parent.
                        int insertPos = 0;
                        for (int a = 0; a < comments.size(); a++) {
                            final CommentModel item = comments.get(a);
                            if (item.getCommentId().equalsIgnoreCase(commentModel.getParentCommentId())) {
                                if (item.getSubCommentList() == null) {
                                    item.setSubCommentList(new ArrayList<>());
                                }
                                item.getSubCommentList().add(commentModel);
                                insertPos = (a + item.getSubCommentList().size());
                                comments.add(insertPos, commentModel);
                                break;
                            }
                        }
                        commentAdapter.notifyItemInserted(insertPos);
                        binding.peopleList.scrollToPosition(insertPos);
                    } else {
                        // New top-level comments go first and the list scrolls to them.
                        comments.add(0, commentModel);
                        commentAdapter.notifyItemInserted(0);
                        binding.peopleList.scrollToPosition(0);
                    }
                } else {
                    CommonUtils.showToast(activityContext, commentResponse.getmESSAGE());
                }
            } catch (Exception e) {
                CommonUtils.showToast(activityContext, getString(R.string.error));
                e.printStackTrace();
            }
        } else if (requestCode == 803) {
            try {
                EditCommentResponse editCommentResponse = new Gson().fromJson(response, EditCommentResponse.class);
                if (editCommentResponse.getcODE() == 200) {

                    Bundle params = new Bundle();
                    // The edited row is looked up by commentToEditId, set when the edit began in
                    // onCommentReplied, since the list may have changed since then.
                    int editPosition = -1;
                    for (int a = 0; a < comments.size(); a++) {
                        if (comments.get(a).getCommentId().equalsIgnoreCase(commentToEditId)) {
                            editPosition = a;
                            break;
                        }
                    }
                    params.putString("comment_id", commentToEditId);

                    FirebaseAnalytics.getInstance(this).logEvent("edit_comment", params);

                    binding.commentInput.setText("");
                    if (editPosition >= 0) {
                        // The row is replaced with the object the server returned, so any fields
                        // the server updated are shown too.
                        comments.set(editPosition, editCommentResponse.getrESULT());
                        binding.peopleList.scrollToPosition(editPosition);
                        commentAdapter.notifyItemChanged(editPosition);
                    }
                } else {
                    CommonUtils.showToast(activityContext, editCommentResponse.getmESSAGE());
                }
            } catch (Exception e) {
                CommonUtils.showToast(activityContext, getString(R.string.error));
                e.printStackTrace();
            }
            // Edit mode ends whatever the outcome, so the next send posts a new comment.
            isEditing = false;
        } else if (requestCode == 804 && code == 200) {
            try {
                if (isUnliking) {
                    comments.get(likePosition).setLiked(false);
                } else {
                    comments.get(likePosition).setLiked(true);
                    comments.get(likePosition).setLikeType(likeType);
                }
                commentAdapter.notifyItemChanged(likePosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 805) {
            // The row is removed only after the server confirms the delete; on any other code the
            // server's message is shown and the list stays as it is.
            GeneralResponse generalResponse = new Gson().fromJson(response, GeneralResponse.class);
            if (generalResponse.getCode() == 200) {
                removeComment();
            } else {
                CommonUtils.showToast(activityContext, generalResponse.getMessage());
            }
        }
        updateEmptyState();
    }

    /**
     * Uses the same 802 code as addComment; the returned comment's parent id sends it down the
     * reply branch of the insertion.
     */
    private void postReply(String parentId, String repliedCommentId, String comment) {
        CommonUtils.showColoredProgressDialog(this, "#FFFFFF");
        final ApiInterface apiInterface = RetrofitClient.createService(activityContext, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.addComment(newsId, parentId, repliedCommentId, comment, newsTitle);
        ApiRequestHelper.getInstance().enqueue(activityContext, responseBodyCall, this, 802);
    }

    private void likeComment(String commentId, String likeType) {
        binding.progressBar.setVisibility(View.VISIBLE);
        final ApiInterface apiInterface = RetrofitClient.createService(this, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.likeCommentApi(commentId, likeType);
        ApiRequestHelper.getInstance().enqueue(this, responseBodyCall, this, 804);
    }

    /**
     * A refresh asks for cursor "0" and later replaces the list; a page load uses the stored
     * cursor and appends.
     */
    private void fetchComments(boolean isRefreshing) {
        binding.progressBar.setVisibility(View.VISIBLE);
        this.isRefreshing = isRefreshing;
        String cursor = isRefreshing ? "0" : nextCursor;
        final ApiInterface apiInterface = RetrofitClient.createService(activityContext, ApiInterface.class);
        final retrofit2.Call<ResponseBody> responseBodyCall = apiInterface.getComment(cursor, newsId);
        ApiRequestHelper.getInstance().enqueue(activityContext, responseBodyCall, this, 801);
    }

    /**
     * Puts the screen into edit mode: it opens the keyboard, fills the input with the existing
     * text with the caret at the end, and stores the row and ids. The next press of send then
     * calls submitEdit instead of addComment.
     */
    @Override
    public void onCommentReplied(int position, String commentId, String parentCommentId, String comment) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        selectedPosition = position;
        commentToEditId = commentId;
        commentToEditParentId = parentCommentId;
        binding.commentInput.setText(comment);
        binding.commentInput.requestFocus();
        binding.commentInput.setSelection(binding.commentInput.length());
        isEditing = true;
    }

    @Override
    public void onCommentSubmitted(String parentCommentId, String repliedCommentId, String comment) {
        postReply(parentCommentId, repliedCommentId, comment);
    }

    /**
     * Opens CommentDialog for this comment, with this activity as its CommentListener.
     */
    @Override
    public void onCommentUpdated(int position, CommentModel commentModel) {
        selectedPosition = position;
        final CommentDialog commentDialog = new CommentDialog(this, commentModel, this);
        commentDialog.show();
    }

    /**
     * When check is true, the row is marked liked at once and the touch is passed to a reaction
     * popup; picking index 0, 1 or 2 sets likeType and sends the like. When it is false, the like
     * is cleared at once and an unlike request is sent. In both cases the 804 response updates the
     * row at likePosition.
     */
    @Override
    public void onCommentTouched(View view, MotionEvent event, int position, boolean check, ImageView likeIcon) {
        likePosition = position;
        final CommentModel commentModel = comments.get(position);
        if (check) {
            isUnliking = false;
            commentModel.setLiked(true);
            new com.github.pgreze.reactions.ReactionPopup(this, reactionPopup, (reactionIndex) -> {
                if (reactionIndex == 0) {
                    likeType = "heart";
                    if (isNetworkAvailable())
                        likeComment(commentModel.getCommentId(), likeType);
                } else if (reactionIndex == 1) {
                    likeType = "clap";
                    if (isNetworkAvailable())
                        likeComment(commentModel.getCommentId(), likeType);
                } else if (reactionIndex == 2) {
                    likeType = "fist";
                    if (isNetworkAvailable())
                        likeComment(commentModel.getCommentId(), likeType);
                }

                // The callback returns true for every index except 3.
                return reactionIndex != 3;
            }).onTouch(view, event);
        } else {
            isUnliking = true;
            commentModel.setLiked(false);
            if (isNetworkAvailable()) {
                dislikeComment(commentModel.getCommentId());
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The listener runs for both buttons.
     */
    @Override
    public void onCommentEdited(int position, String commentId) {
        CommonUtils.showAlertDialog(this, "", getString(R.string.delete_comment_confirmation), getString(R.string.yes), getString(R.string.no), true, (dialog, which) -> {
            // Only "yes" deletes. Position is stored here for removeComment after the 805
            // response.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                selectedPosition = position;
                deleteComment(commentId);
            }
        });
    }
}
