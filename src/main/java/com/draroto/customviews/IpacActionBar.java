/*
 * Action bar view with a left icon, a title and a right icon, inflated from a layout and added as
 * a child of this frame. XML attributes set the starting title, icons and visibility; the public
 * methods change these later and attach click listeners. The right icon can blink through an
 * endless alpha animation. The int-resource overload of setActionBarRightIcon also stores the
 * resource id as the icon's tag, which getActionBarRightIcon reads back.
 */
package com.draroto.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.draroto.StyleableIds;
import com.draroto.databinding.ImageTextBinding;
import com.stalinani.R;

public class IpacActionBar extends FrameLayout {

    private ImageTextBinding binding;

    public IpacActionBar(Context context) {
        this(context, null);
    }


    public IpacActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IpacActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public IpacActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only the context and attrs reach FrameLayout; the style arguments pass through the
        // constructor chain without being applied.
        super(context, attrs);
        applyAttributes(context, attrs);
    }


    private void applyAttributes(Context context, AttributeSet attributeSet) {

        TypedArray styleAttr = context.obtainStyledAttributes(attributeSet, StyleableIds.IpacActionBar, 0, 0);

        // Indexes into StyleableIds.IpacActionBar are 5 for the title, 3 for the left icon and 4
        // for the right icon; 0 to 2 hold the three visibility flags.
        String title = styleAttr.getString(5);
        Drawable leftIcon = styleAttr.getDrawable(3);
        Drawable rightIcon = styleAttr.getDrawable(4);

        boolean isLeftIconVisible = styleAttr.getBoolean(0, false);
        boolean isTitleVisible = styleAttr.getBoolean(2, false);
        // When an attribute is missing, the left-icon and title flags default to false and the
        // right-icon flag to true.
        boolean isRightIconVisible = styleAttr.getBoolean(1, true);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.actionbar_layout, null, false);
        addView(binding.getRoot());

        // A null or empty title leaves the layout's own title text in place.
        if (title != null && !title.isEmpty()) {
            setActionBarTitle(title);
        }

        if (leftIcon != null) {
            setActionBarLeftIcon(leftIcon);
        }

        if (rightIcon != null) {
            setActionBarRightIcon(rightIcon);
        }

        // A true flag maps to INVISIBLE and false to VISIBLE, so the flags work as hide switches.
        // With the defaults, the right icon starts hidden while the left icon and title show.
        setVisibilityRightIcon(isRightIconVisible ? View.INVISIBLE : View.VISIBLE);
        setVisibilityLeftIcon(isLeftIconVisible ? View.INVISIBLE : View.VISIBLE);
        setVisibilityHideTitle(isTitleVisible ? View.INVISIBLE : View.VISIBLE);

        // Recycled only after every value has been read and applied.
        styleAttr.recycle();
    }

    /**
     * Reads the tag written by the int overload of setActionBarRightIcon; the Drawable overload
     * does not set it.
     */
    public int getActionBarRightIcon() {
        return (int) binding.iconEnd.getTag();
    }


    public String getActionBarTitle() {
        return binding.titleText.getText().toString();
    }


    public void setActionBarLeftIcon(Drawable drawable) {
        binding.iconStart.setImageDrawable(drawable);
    }


    public void setActionBarRightIcon(int resourceId) {
        binding.iconEnd.setImageResource(resourceId);
        // The id is kept as the tag because an ImageView offers no way to read back which resource
        // it was given.
        binding.iconEnd.setTag(resourceId);
    }

    public void setActionBarRightIcon(Drawable drawable) {
        binding.iconEnd.setImageDrawable(drawable);
    }


    public void setActionBarTitle(String title) {
        binding.titleText.setText(title);
    }


    private void setVisibilityHideTitle(int visibility) {
        binding.titleText.setVisibility(visibility);
    }


    private AppCompatImageView getLeftImageView() {
        return binding.iconStart;
    }


    private AppCompatImageView getRightImageView() {
        return binding.iconEnd;
    }

    private AppCompatTextView getTitleTextView() {
        return binding.titleText;
    }

    public void setOnLeftIconClickListener(View.OnClickListener listener) {
        bindClickListener(getLeftImageView(), listener);
    }


    public void setOnRightIconClickListener(View.OnClickListener listener) {
        bindClickListener(getRightImageView(), listener);
    }

    /**
     * Any value other than VISIBLE, GONE included, becomes INVISIBLE, so the icon always keeps its
     * space in the bar.
     */
    public void setVisibilityLeftIcon(int vis) {
        if (vis == View.VISIBLE) {
            binding.iconStart.setVisibility(VISIBLE);
        } else {
            binding.iconStart.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same mapping as for the left icon: anything but VISIBLE leaves the right icon INVISIBLE but
     * still taking up space.
     */
    public void setVisibilityRightIcon(int vis) {
        if (vis == View.VISIBLE) {
            binding.iconEnd.setVisibility(VISIBLE);
        } else {
            binding.iconEnd.setVisibility(INVISIBLE);
        }
    }

    public void setBlinking(boolean blinking) {

        // Clearing first stops an earlier blink from stacking with a new one, and makes
        // setBlinking(false) stop it.
        binding.iconEnd.clearAnimation();

        if (blinking) {
            // Fades from opaque to transparent over 1000 ms, then REVERSE plays it back. One full
            // off-and-on cycle takes 2000 ms and repeats until the animation is cleared.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000); // duration of one blink
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);

            binding.iconEnd.startAnimation(anim);
        }
    }

    private void bindClickListener(View view, View.OnClickListener listener) {
        // The given listener is called with the clicked view each time the view is tapped.
        view.setOnClickListener(v -> listener.onClick(v) );
    }

    public interface ActionBarCallback {
    }
}
