/*
 * Abstract binding for a user summary layout. It holds a profile image and name, email, mobile and
 * wallet text views, plus a bindable UserDataModel variable that subclasses set through
 * setUserData.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.UserDataModel;

public abstract class UserInfoBinding extends ViewDataBinding {
	@Bindable
	protected UserDataModel userData;
	@NonNull
	public final AppCompatImageView ivProfile;
	@NonNull
	public final AppCompatTextView tvName, tvEmail, tvMobile, tvWallet;

	/**
	 * llContainer and tv are accepted but not kept; the other five views become fields.
	 */
	protected UserInfoBinding(Object bindingComponent, View root, int localFieldCount,
			AppCompatImageView ivProfile, LinearLayout llContainer, AppCompatTextView tvName, AppCompatTextView tvEmail, AppCompatTextView tv,
			AppCompatTextView tvMobile, AppCompatTextView tvWallet) {
		super(bindingComponent, root, localFieldCount);
		this.ivProfile = ivProfile;
		this.tvName = tvName;
		this.tvEmail = tvEmail;
		this.tvMobile = tvMobile;
		this.tvWallet = tvWallet;
	}

	public abstract void setUserData(@Nullable UserDataModel userData);


}
