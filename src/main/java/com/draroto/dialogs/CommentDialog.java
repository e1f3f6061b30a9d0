/*
 * Shows one comment (avatar, name, text and formatted time) in a full-screen transparent window,
 * with an input for replying to it. Tapping the send view passes the typed text to the
 * CommentListener, together with a parent id and the replied comment's id, and then closes the
 * dialog. Empty text shows a validation toast instead. Taps on the root outside the card dismiss
 * the dialog. bindComment reads the binding created in onCreate, so it runs last there.
 */
package com.draroto.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.draroto.databinding.SubCommentDialogBinding;
import com.draroto.listeners.CommentListener;
import com.draroto.models.commentresponse.CommentModel;
import com.draroto.utils.CircleTransform;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

public class CommentDialog extends Dialog {

    private SubCommentDialogBinding binding;
    private Context context;
    private CommentModel comment;
    private CommentListener listener;


    /**
     * comment and listener are used without null checks in bindComment and in the send click, so
     * both must be non-null.
     */
    public CommentDialog(@NonNull Context context, CommentModel comment, CommentListener listener) {
        super(context);
        this.context = context;
        this.comment = comment;
        this.listener = listener;
    }


    private void bindComment() {
        // A null or empty image URL skips the network load and shows the default circular avatar
        // directly.
        if (comment.getUserImage() != null && !comment.getUserImage().isEmpty()) {
            // Picasso fits and center-crops the image to the view, clips it to a circle, and shows
            // the same default avatar while loading and on error.
            com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(comment.getUserImage());
            creator.fit();
            creator.centerCrop();
            creator.transform(new CircleTransform());
            creator.placeholder(R.drawable.circular_avtaar);
            creator.error(R.drawable.circular_avtaar);
            creator.into(binding.sendIcon);
        } else {
            binding.sendIcon.setImageResource(R.drawable.circular_avtaar);
        }

        binding.priceText.setText(comment.getFull_name());
        binding.subtitleText.setText(comment.getUserComment());

        // Reformats the submitted timestamp between the 24-hour "yyyy-MM-dd HH:mm:ss" pattern and
        // a month-name, 12-hour pattern for display.
        String timeStamp = CommonUtils.convertDateFormat(comment.getSubmittedTimeStamp(),
                "MMMM dd 'at,' hh:mm a",
                "yyyy-MM-dd HH:mm:ss"
        );
        binding.titleText.setText(timeStamp);


        binding.descriptionText.setOnClickListener(v -> {
            // A null Editable counts as empty text, which leads to the validation toast rather
            // than a submit.
            String commentText = binding.commentInput.getText() != null ? binding.commentInput.getText().toString() : "";
            if (!commentText.isEmpty()) {
                // If parentCommentId is "0", the comment's own id is sent as the parent: comment
                // 57 gives (57, 57, text). Otherwise the existing parent is kept: parent 12 gives
                // (12, 57, text). So "0" is never sent as the parent.
                if ("0".equalsIgnoreCase(comment.getParentCommentId())) {
                    listener.onCommentSubmitted(comment.getCommentId(), comment.getCommentId(), commentText);
                } else {
                    listener.onCommentSubmitted(comment.getParentCommentId(), comment.getCommentId(), commentText);
                }
                // Dismisses only after the listener has been called, and only for a non-empty
                // submit.
                dismiss();
            } else {
                CommonUtils.showToast(context, context.getString(R.string.comment_text_validation));
            }
        });
        // The root spans the whole window, so a tap anywhere on it outside the card closes the
        // dialog.
        binding.layoutRoot.setOnClickListener(view -> dismiss());
        // consumes taps on the card so they do not reach the dismissing root
        binding.cardContainer.setOnClickListener(view -> {
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubCommentDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        if (getWindow() != null) {
            getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        // Runs after setContentView, so listeners and text are set on views that are already
        // attached.
        bindComment();
    }
}
