/*
 * Abstract holder for a menu bar layout. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then copies view arguments into public final fields under
 * neutral names. Fields are numbered in parameter order within each view type. So the eleven
 * AppCompatImageView arguments become iconOne through iconEleven, and the six AppCompatTextView
 * arguments become labelOne through labelSix.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout frameStart;
    @NonNull
    public final FrameLayout frameMiddle;
    @NonNull
    public final FrameLayout frameEnd;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconNine;
    @NonNull
    public final AppCompatImageView iconTen;
    @NonNull
    public final AppCompatImageView iconEleven;
    @NonNull
    public final LinearLayout containerLeft;
    @NonNull
    public final LinearLayout containerRight;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final AppCompatTextView labelSix;
    @NonNull
    public final FrameLayout frameLast;

    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout barLeft, RelativeLayout barContainer, FrameLayout layoutStart
            , FrameLayout postsStart, FrameLayout homeStart, FrameLayout layoutMiddle
            , FrameLayout layoutEnd, AppCompatImageView create, AppCompatImageView postLocation
            , AppCompatImageView upload, AppCompatImageView photoCaptions, AppCompatImageView home
            , AppCompatImageView postsEnd, AppCompatImageView postsImage, AppCompatImageView profile
            , AppCompatImageView notes, AppCompatImageView displayScore, AppCompatImageView raiseScore
            , LinearLayout linearAttendance, LinearLayout linearAttendanceWeaeha
            , RelativeLayout createground, AppCompatTextView createLabel, AppCompatTextView createdPlaces
            , AppCompatTextView severe, AppCompatTextView home2, AppCompatTextView posts
            , AppCompatTextView searchLabel, FrameLayout layoutLast
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // barContainer is kept as container. The frames layoutStart, layoutMiddle and layoutEnd
        // become frameStart, frameMiddle and frameEnd.
        this.container = barContainer;
        this.frameStart = layoutStart;
        this.frameMiddle = layoutMiddle;
        this.frameEnd = layoutEnd;
        // Numbering example: create becomes iconOne, home becomes iconFive and raiseScore becomes
        // iconEleven. Reordering these assignments would point the fields at different views.
        this.iconOne = create;
        this.iconTwo = postLocation;
        this.iconThree = upload;
        this.iconFour = photoCaptions;
        this.iconFive = home;
        this.iconSix = postsEnd;
        this.iconSeven = postsImage;
        this.iconEight = profile;
        this.iconNine = notes;
        this.iconTen = displayScore;
        this.iconEleven = raiseScore;
        // linearAttendance becomes containerLeft, and the other attendance layout becomes
        // containerRight.
        this.containerLeft = linearAttendance;
        this.containerRight = linearAttendanceWeaeha;
        // createLabel becomes labelOne and searchLabel becomes labelSix. The four text views
        // between them take labelTwo to labelFive in order.
        this.labelOne = createLabel;
        this.labelTwo = createdPlaces;
        this.labelThree = severe;
        this.labelFour = home2;
        this.labelFive = posts;
        this.labelSix = searchLabel;
        // layoutLast is the last parameter and is kept as frameLast.
        this.frameLast = layoutLast;
    }
}
