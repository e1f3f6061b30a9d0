/*
 * Abstract binding for the home screen that receives every identified view of that layout through
 * its constructor. These include the scan and event cards, the pager lists with their circle
 * indicators, the birthday pop-up views and a swipe-refresh container. Only the content frame is
 * kept as a field; the other view arguments are accepted and not stored.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.relex.circleindicator.CircleIndicator2;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The three leading arguments go to the base class. The rest are positional, so a concrete
     * subclass must pass its views in exactly this order, or a different view could end up as
     * contentFrame.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView scanButton, LinearLayout llSearchEvents, CardView allEventsImage, CircleIndicator2 indicatorImageNews, CircleIndicator2 indicatorVideoNews, CircleIndicator2 indicatorVideoAmarti, CircleIndicator2 indicatorTips, CircleIndicator2 indicatorSupport, CircleIndicator2 indicatorTaskList, CircleIndicator2 indicatorEventFeatures, FrameLayout cardNewsLayout, FrameLayout contentFrame, AppCompatImageView scanImage, AppCompatImageView createAccIcon, AppCompatImageView allEventsIcon, AppCompatImageView allQuizIcon, AppCompatImageView allTipsIcon, AppCompatImageView allSupportIcon, AppCompatImageView notificationImage, AppCompatImageView downloadButton, AppCompatImageView shareButton, AppCompatImageView closeButton, LinearLayout llDesignationHead, RecyclerView imageNewsPager, RecyclerView videoNewsPager, RecyclerView videoAmartiPager, RecyclerView taskPager, RecyclerView rvMyEvents, RecyclerView tipsPager, RecyclerView supportPager, RecyclerView eventFeaturePager, ConstraintLayout birthdayPopUp, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView scanText, AppCompatTextView designationText, AppCompatTextView allEventsText, AppCompatTextView allQuizText, AppCompatTextView allTipsText, AppCompatTextView allSupportText, AppCompatTextView createAccText, AppCompatTextView nameText, AppCompatTextView happyBirthdayText, AppCompatTextView ticketNumText, AppCompatTextView scanEventText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;

    }
}
