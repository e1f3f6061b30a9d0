/*
 * Callbacks for comment actions on news items: submitting, updating, editing and replying, each
 * carrying identifiers or text, plus a raw touch event with the like image at a list position.
 */
package com.draroto.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.draroto.models.commentresponse.CommentModel;

public interface CommentListener {
    void onCommentSubmitted(String newsID, String SubmittedCommentValue, String newsTitle);

    void onCommentUpdated(int index, CommentModel commentModel);

    void onCommentEdited(int index, String Comment);

    void onCommentReplied(int index, String commentID, String Comment, String newsId);

    void onCommentTouched(View v, MotionEvent event, int pos, boolean isActing, ImageView imgLike);
}
