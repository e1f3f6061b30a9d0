/*
 * Gathers named int constants in one final class. CodeScanner passes gradient_light1 to
 * ContextCompat.getColor, so that field serves as a colour resource id. Every field except
 * gradient_light1 has its value in its declaration. gradient_light1 is a blank final assigned in
 * the static block at the end of the class.
 */
package com.valdebex.codescanner;

public final class ColorResources {
    /**
     * A static final int with a constant initializer is a compile-time constant. The compiler
     * copies its value into every class that reads it, so a changed value only takes effect where
     * those classes are recompiled as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099788;
    public static final int abc_background_cache_hint_selector_material_light = 2131099789;
    public static final int abc_btn_colored_borderless_text_material = 2131099790;
    public static final int abc_btn_colored_text_material = 2131099791;
    public static final int abc_color_highlight_material = 2131099792;
    public static final int abc_hint_foreground_material_dark = 2131099795;
    public static final int abc_hint_foreground_material_light = 2131099796;
    public static final int abc_primary_text_disable_only_material_dark = 2131099797;
    public static final int abc_primary_text_disable_only_material_light = 2131099798;
    public static final int abc_primary_text_material_dark = 2131099799;
    public static final int abc_primary_text_material_light = 2131099800;
    public static final int abc_search_url_text = 2131099801;
    public static final int abc_search_url_text_normal = 2131099802;
    public static final int abc_search_url_text_pressed = 2131099803;
    public static final int abc_search_url_text_selected = 2131099804;
    public static final int abc_secondary_text_material_dark = 2131099805;
    public static final int abc_secondary_text_material_light = 2131099806;
    public static final int abc_tint_btn_checkable = 2131099807;
    public static final int abc_tint_default = 2131099808;
    public static final int abc_tint_edittext = 2131099809;
    public static final int abc_tint_seek_thumb = 2131099810;
    public static final int abc_tint_spinner = 2131099811;
    public static final int abc_tint_switch_track = 2131099812;
    public static final int accent_material_dark = 2131099813;
    public static final int accent_material_light = 2131099814;
    public static final int background_floating_material_dark = 2131099827;
    public static final int background_floating_material_light = 2131099828;
    public static final int background_material_dark = 2131099829;
    public static final int background_material_light = 2131099830;
    public static final int bright_foreground_disabled_material_dark = 2131099834;
    public static final int bright_foreground_disabled_material_light = 2131099835;
    public static final int bright_foreground_inverse_material_dark = 2131099836;
    public static final int bright_foreground_inverse_material_light = 2131099837;
    public static final int bright_foreground_material_dark = 2131099838;
    public static final int bright_foreground_material_light = 2131099839;
    public static final int button_material_dark = 2131099844;
    public static final int button_material_light = 2131099845;
    public static final int dim_foreground_disabled_material_dark = 2131099907;
    public static final int dim_foreground_disabled_material_light = 2131099908;
    public static final int dim_foreground_material_dark = 2131099909;
    public static final int dim_foreground_material_light = 2131099910;
    public static final int error_color_material_dark = 2131099912;
    public static final int error_color_material_light = 2131099913;
    public static final int foreground_material_dark = 2131099917;
    public static final int foreground_material_light = 2131099918;
    /**
     * The constants in this class can be used as switch case labels because they are constant
     * expressions.
     */
    public static final int gradient_dark1 = 2131099920;
    /**
     * This field has no initializer, so it is not a constant expression. Each read goes through
     * the field at run time and first triggers class initialization, which runs the static block.
     * It also cannot serve as a switch case label.
     */
    public static final int gradient_light1;
    public static final int highlighted_text_material_dark = 2131099927;
    public static final int highlighted_text_material_light = 2131099928;
    public static final int material_blue_grey_800 = 2131099933;
    public static final int material_blue_grey_900 = 2131099934;
    public static final int material_blue_grey_950 = 2131099935;
    public static final int material_deep_teal_200 = 2131099936;
    public static final int material_deep_teal_500 = 2131099937;
    public static final int material_grey_100 = 2131099938;
    public static final int material_grey_300 = 2131099939;
    public static final int material_grey_50 = 2131099940;
    public static final int material_grey_600 = 2131099941;
    public static final int material_grey_800 = 2131099942;
    public static final int material_grey_850 = 2131099943;
    public static final int material_grey_900 = 2131099944;
    public static final int notification_action_color_filter = 2131099974;
    public static final int notification_icon_bg_color = 2131099975;
    public static final int notification_material_background_media_default_color = 2131099976;
    public static final int primary_dark_material_dark = 2131099981;
    public static final int primary_dark_material_light = 2131099982;
    public static final int primary_material_dark = 2131099983;
    public static final int primary_material_light = 2131099984;
    public static final int primary_text_default_material_dark = 2131099985;
    public static final int primary_text_default_material_light = 2131099986;
    public static final int primary_text_disabled_material_dark = 2131099987;
    public static final int primary_text_disabled_material_light = 2131099988;
    public static final int ripple_material_dark = 2131099991;
    public static final int ripple_material_light = 2131099992;
    public static final int secondary_text_default_material_dark = 2131099994;
    public static final int secondary_text_default_material_light = 2131099995;
    public static final int secondary_text_disabled_material_dark = 2131099996;
    public static final int secondary_text_disabled_material_light = 2131099997;
    public static final int switch_thumb_disabled_material_dark = 2131100000;
    public static final int switch_thumb_disabled_material_light = 2131100001;
    public static final int switch_thumb_material_dark = 2131100002;
    public static final int switch_thumb_material_light = 2131100003;
    public static final int switch_thumb_normal_material_dark = 2131100004;
    public static final int switch_thumb_normal_material_light = 2131100005;
    public static final int tooltip_background_dark = 2131100021;
    public static final int tooltip_background_light = 2131100022;
    public static final int viewfinder_border = 2131100047;
    public static final int viewfinder_laser = 2131100048;
    public static final int viewfinder_mask = 2131100049;

    static {
        // This is the only assignment to gradient_light1, and Java requires a blank static final
        // to be assigned exactly once before initialization completes. Removing this line stops
        // the class from compiling.
        gradient_light1 = 2131099923;
    }
}
