/*
 * Bottom sheet that lists installed activities able to handle a send intent and reports the one
 * tapped. setAttachment must be called before the view is created, since onViewCreated reads it to
 * choose between an image/jpeg intent with a stream and a plain-text one. The query result feeds
 * ShareTargetAdapter, whose taps arrive in onViewPositioned. That method dismisses the sheet and
 * passes the chosen ResolveInfo to the listener, if one is set.
 */
package com.draroto.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.draroto.adapters.ShareTargetAdapter;
import com.draroto.databinding.ShareLayoutBinding;
import com.draroto.listeners.ViewPositionListener;

import java.util.List;

public class ShareTargetSheet extends BottomSheetDialogFragment implements ViewPositionListener {


    private Uri attachment;
    private Activity activity;
    private ShareLayoutBinding binding;
    private ShareTargetAdapter adapter;
    private OnTargetSelectedListener targetListener;

    @Override
    public void onViewPositioned(View view, int position) {
        // position indexes the adapter built from the same query result in onViewCreated.
        ResolveInfo resolveInfo = adapter.getItem(position);
        dismiss();
        if (targetListener != null) {
            targetListener.onTargetSelected(resolveInfo);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShareLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        // Activity resolution matches on action and type, not on extras, so this empty text does
        // not narrow the list.
        intent.putExtra(Intent.EXTRA_TEXT, "");

        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.setType("image/jpeg");
        } else {
            intent.setType("text/plain");
        }

        // Flags 0 adds no filtering. An empty result gives an empty sheet.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(intent, 0);

        adapter = new ShareTargetAdapter(activity.getPackageManager(), resInfo, this);
        binding.shareList.setAdapter(adapter);
    }

    public void setOnTargetSelectedListener(OnTargetSelectedListener listener) {
        this.targetListener = listener;
    }

    public void setAttachment(Uri fileUri) {
        this.attachment = fileUri;
    }


    public interface OnTargetSelectedListener {
        void onTargetSelected(ResolveInfo resolveInfo);
    }
}
