package com.draroto;

import com.stalinani.R;

/**
 * Attribute arrays of the custom views, from the declare-styleable entries in res/values/attrs.xml.
 * The views read the attributes by index, in the order each entry lists them.
 */
public final class StyleableIds {

    public static final int[] DropDownDatePicker = R.styleable.DropDownDatePicker;
    public static final int[] IpacActionBar = R.styleable.IpacActionBar;
    public static final int[] IpacFileUploadView = R.styleable.IpacFileUploadView;
    public static final int[] IpacMobileInputText = R.styleable.IpacMobileInputText;
    public static final int[] IpacSocialTaskProgress = R.styleable.IpacSocialTaskProgress;

    private StyleableIds() {
    }
}
