/*
 * File upload widget that switches between two layouts, each inflated once: an upload prompt and a
 * progress row. setProgressChanged and setUploadComplete swap in the progress row when the prompt
 * is child 0. They then show or hide the bar, the cancel icon, the clear icon and the size text.
 * resetProgress puts the prompt back, and getState reads which layout is child 0 and whether the
 * bar shows. The icons, progress drawable, tint and file label come from XML attributes and are
 * applied once during construction.
 */
package com.draroto.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.draroto.StyleableIds;
import com.draroto.databinding.StatusBinding2;
import com.draroto.databinding.TwoLabelBinding;
import com.stalinani.R;

public class IpacFileUploadView extends FrameLayout {

    private TwoLabelBinding uploadLayout;
    /**
     * Both bindings live for the whole life of the view. Views taken off by removeAllViews keep
     * their text, so the file name stays readable after resetProgress.
     */
    private StatusBinding2 progressLayout;

    /** Upload icon. */
    private Drawable icon;

    /** Upload progress drawable. */
    private Drawable progressDrawable;

    /** Display file name on upload layout or not. */
    private int fileNameHidden;

    /** File label text. */
    private String fileLabel;
    
    /** Tint of the upload cancel icon. */
    private ColorStateList iconTint;


    public IpacFileUploadView(@NonNull Context context) {
        this(context, null);
    }

    public IpacFileUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IpacFileUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public IpacFileUploadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        this.applyAttributes(context, attrs);
    }


    /**
     * Initialize layouts and custom attributes.
    * */
    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // Inflate default layout
        uploadLayout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_file_upload, null, false);
        progressLayout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_file_upload_progress, null, false);
        // Only the prompt is attached at first; the progress row is attached on the first progress
        // or completion call.
        this.addView(uploadLayout.getRoot(), 0);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.IpacFileUploadView, 0, 0);
        this.icon = typedArray.getDrawable(2);
        this.progressDrawable = typedArray.getDrawable(1);
        this.fileNameHidden  = typedArray.getInteger(4, 0);
        this.fileLabel = typedArray.getString(3);
        this.iconTint = typedArray.getColorStateList(0);
        
        this.updateIcons();
        this.updateFileName();
        typedArray.recycle();
    }


    /**
    * Update file name label based on {@link #fileNameHidden}
    * */
    private void updateFileName() {
        uploadLayout.secondText.setText(this.fileLabel);
        // Any nonzero fileNameHidden value, not just 1, hides the label with GONE.
        uploadLayout.secondText.setVisibility(fileNameHidden == 0 ? VISIBLE : GONE);
    }


    /**
    * Update layout icons.
    * */
    private void updateIcons() {
        // The same icon is the top drawable of the prompt text and the image of the progress row's
        // closeIcon; setFileInfo later replaces the closeIcon image.
        uploadLayout.firstText.setCompoundDrawablesWithIntrinsicBounds(null, this.icon, null, null);

        progressLayout.closeIcon.setImageDrawable(this.icon);
        progressLayout.progressBar.setProgressDrawable(this.progressDrawable);

        // The tint goes to leadingIcon, the view setOnUploadCancelListener attaches to.
        if (this.iconTint != null)
            progressLayout.leadingIcon.setImageTintList(this.iconTint);
    }

    
    /** 
    * Reset progress layout to default.
    * */
    public void resetProgress() {
        // The progress goes back to 0 before the prompt returns; removeAllViews also takes off any
        // other child of this frame.
        progressLayout.progressBar.setProgress(0);
        removeAllViews();
        addView(uploadLayout.getRoot(), 0);
    }


    public String getFileName() {
        // Returns the name that setFileInfo wrote, trimmed.
        return progressLayout.secondaryText.getText().toString().trim();
    }

    public int getFileSize() {
        int fileSize;

        try {
            // Drops the last three characters of the size text and parses the rest. "250 KB", as
            // written by setUploadComplete(250, "KB"), becomes "250" and then 250. A text whose
            // first part is not a number gives 0.
            fileSize = Integer.parseInt(progressLayout.primaryText.getText().toString().substring(0, progressLayout.primaryText.length() - 3));
        } catch (NumberFormatException ignored) {
            fileSize = 0;
        }

        return fileSize;
    }


    /**
    * Get current state of {@link IpacFileUploadView}.
    * @return 3 when the upload layout is visible, 2 while the progress bar is visible, otherwise 1.
    * */
    public int getState() {
        // After setUploadComplete hides the bar, the state is 1; setProgressChanged makes it 2,
        // and resetProgress makes it 3 again.
        if (getChildAt(0) == uploadLayout.getRoot())
            return 3;
        else if (progressLayout.progressBar.getVisibility() == VISIBLE)
            return 2;
        else
            return 1;
    }


    public Drawable getImageDrawable() {
        return progressLayout.closeIcon.getDrawable();
    }


    public AppCompatImageView getThumbnailImageView() {
        return progressLayout.closeIcon;
    }


    /**
     * Does not switch layouts; the icon and name show once the progress row is attached.
     */
    public void setFileInfo(Drawable icon, String fileName) {
        progressLayout.closeIcon.setImageDrawable(icon);
        progressLayout.secondaryText.setText(fileName);
    }


    public void setUploadComplete(int fileSize, String fileSizeUnit) {

        // The swap happens only while the prompt is child 0, so repeated calls do not re-add the
        // progress row.
        if (getChildAt(0) == uploadLayout.getRoot()) {
            this.removeAllViews();
            this.addView(progressLayout.getRoot(), 0);
        }

        // Writes the text as size, space, unit; with a two-letter unit such as "MB", this matches
        // what getFileSize strips.
        progressLayout.primaryText.setText(fileSize + " " + fileSizeUnit);

        if (progressLayout.leadingIcon.getVisibility() == VISIBLE)
            progressLayout.leadingIcon.setVisibility(GONE);

        // The bar is filled to 100 and then hidden with GONE, which is what makes getState report
        // 1.
        progressLayout.progressBar.setProgress(100);

        if (progressLayout.progressBar.getVisibility() != GONE)
            progressLayout.progressBar.setVisibility(GONE);

        if (progressLayout.trailingIcon.getVisibility() != VISIBLE)
            progressLayout.trailingIcon.setVisibility(VISIBLE);

        if (progressLayout.primaryText.getVisibility() != VISIBLE)
            progressLayout.primaryText.setVisibility(VISIBLE);
    }


    public void setProgressChanged(int progress) {
        if (getChildAt(0) == uploadLayout.getRoot()) {
            this.removeAllViews();
            this.addView(progressLayout.getRoot(), 0);
        }

        progressLayout.leadingIcon.setVisibility(VISIBLE);
        progressLayout.progressBar.setProgress(progress);

        if (progressLayout.progressBar.getVisibility() != VISIBLE)
            progressLayout.progressBar.setVisibility(VISIBLE);

        if (progressLayout.leadingIcon.getVisibility() != VISIBLE)
            progressLayout.leadingIcon.setVisibility(VISIBLE);

        // The clear icon and size text become INVISIBLE, keeping their space, and
        // setUploadComplete shows them again.
        if (progressLayout.trailingIcon.getVisibility() == VISIBLE)
            progressLayout.trailingIcon.setVisibility(INVISIBLE);

        if (progressLayout.primaryText.getVisibility() == VISIBLE)
            progressLayout.primaryText.setVisibility(INVISIBLE);
    }


    public void hideFileClearAction() {
        // Only hides the clear icon; setUploadComplete is the call that shows it again.
        if (progressLayout.trailingIcon.getVisibility() == VISIBLE)
            progressLayout.trailingIcon.setVisibility(INVISIBLE);
    }


    public void setFileClearActionListener(OnClickListener listener) {
        // The trailing icon is the clear action; it is visible only after completion.
        progressLayout.trailingIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }


    public void setOnUploadActionListener(OnClickListener listener) {
        // The prompt's first text, which carries the upload icon, starts an upload.
        uploadLayout.firstText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }


    public void setOnUploadCancelListener(OnClickListener listener) {
        // The leading icon, shown while progress is running, acts as the cancel control.
        progressLayout.leadingIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
