/*
 * Presents a profile card as typed view fields: a card, an avatar, a swipe-refresh layout, profile
 * text views and an included EditFormBinding. The protected constructor stores the views a
 * subclass passes in and links the included binding, so rebinds of the header pass through this
 * binding. Every field is final and non-null, so screens can fill the text views directly after
 * inflation.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    /**
     * Is the nested binding of an included header layout, so its views are reached through its own
     * fields.
     */
    @NonNull
    public final EditFormBinding headerInclude;
    @NonNull
    public final RoundedImageView avatar;
    /**
     * Wraps the card content for pull-to-refresh. Stopping the refresh indicator is up to the
     * caller.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final AppCompatTextView districtText;
    @NonNull
    public final AppCompatTextView blockText;
    @NonNull
    public final AppCompatTextView panchayatText;
    @NonNull
    public final AppCompatTextView partyText;
    @NonNull
    public final AppCompatTextView memberText;
    @NonNull
    public final AppCompatTextView genderText;
    @NonNull
    public final AppCompatTextView dobText;
    @NonNull
    public final AppCompatTextView occupationText;
    @NonNull
    public final AppCompatTextView educationText;
    @NonNull
    public final AppCompatTextView languageText;
    @NonNull
    public final AppCompatTextView referralText;

    /**
     * Parameters are matched by position, so a subclass must supply them in this order. Mixing two
     * text views of the same type compiles but fills the wrong labels.
     */
    protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, CardView content, EditFormBinding headerInclude, AppCompatImageView imageView, RoundedImageView avatar, SwipeRefreshLayout refreshLayout, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView spareText, AppCompatTextView districtText, AppCompatTextView blockText, AppCompatTextView panchayatText, AppCompatTextView partyText, AppCompatTextView memberText, AppCompatTextView genderText, AppCompatTextView dobText, AppCompatTextView occupationText, AppCompatTextView educationText, AppCompatTextView languageText, AppCompatTextView referralText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.headerInclude = headerInclude;
        // Sets this binding as the container of the header binding, so the header's rebind
        // requests run through this binding.
        setContainedBinding(this.headerInclude);
        this.avatar = avatar;
        this.refreshLayout = refreshLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.districtText = districtText;
        this.blockText = blockText;
        this.panchayatText = panchayatText;
        this.partyText = partyText;
        this.memberText = memberText;
        this.genderText = genderText;
        this.dobText = dobText;
        this.occupationText = occupationText;
        this.educationText = educationText;
        this.languageText = languageText;
        this.referralText = referralText;
    }
}
