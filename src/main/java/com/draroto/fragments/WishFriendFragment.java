/*
 * Takes a friend's name from a form and, when the button is pressed, opens FriendBirthdayDialog
 * with it.
 */
package com.draroto.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.draroto.databinding.BaseFormBinding;
import com.draroto.dialogs.FriendBirthdayDialog;
import com.draroto.utils.CommonUtils;
import com.stalinani.R;

public class WishFriendFragment extends BaseScreenFragment {
    private Context context;
    private BaseFormBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the toast and the dialog, both of which are created in the click handler.
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wish_friend, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.button.setOnClickListener(view1 -> {
            // Blank or whitespace-only input shows a toast. Otherwise the untrimmed text is passed
            // on, so " abc " reaches the dialog with its spaces.
            if (binding.editText.getText().toString().trim().isEmpty()) {
                CommonUtils.showToast(context, getString(R.string.please_enter_a_name));
            } else {
                new FriendBirthdayDialog(context, binding.editText.getText().toString()).show();
            }
        });
    }

    @Override
    String screenName() {
        return "WishFriend";
    }
}
