/*
 * Maps drawable names to fixed int identifiers held in public static final fields. Fields with an
 * initializer in their declaration are compile-time constants that the compiler copies into the
 * classes that refer to them. The forty-six fields declared without one are blank finals, assigned
 * in the static initializer and read from this class at run time once it is initialized. Because
 * of that, those fields cannot appear as switch case labels. Values rise in declaration order, and
 * the blank fields fill the numbers between their initialized neighbours.
 */
package app.res;

/**
 * Declared final with only static members, so it works purely as a namespace of constants and no
 * instance is needed to read a value.
 */
public final class Drawables{ 
	/**
	 * Blank final set to 2131230727 in the static block, one below the constant on the next line,
	 * which holds 2131230728.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = 2131230728;
	/**
	 * These three are set in the static block to 2131230729 through 2131230731, and the constants
	 * 2131230732 and 2131230733 follow them.
	 */
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
	/**
	 * Four blank finals receive 2131230734 to 2131230737 in the static block, ending just before
	 * the radio constant 2131230738.
	 */
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
	/**
	 * Filled in the static block with 2131230742 to 2131230744, continuing directly from the
	 * switch constant 2131230741.
	 */
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 2131230745;
	/**
	 * These three get 2131230746 to 2131230748, between the constants 2131230745 above and
	 * 2131230749 below.
	 */
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
	public static final int abc_ic_clear_material = 2131230750;
	/**
	 * Assigned 2131230751 in the static block, between the clear icon (2131230750) and the
	 * go-search icon (2131230752).
	 */
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131230752;
	/**
	 * Copy and cut receive 2131230753 and 2131230754, and paste, select-all and share after the
	 * overflow constant receive 2131230756 to 2131230758.
	 */
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131230755;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 2131230759;
	public static final int abc_ic_star_black_16dp = 2131230760;
	public static final int abc_ic_star_black_36dp = 2131230761;
	public static final int abc_ic_star_black_48dp = 2131230762;
	public static final int abc_ic_star_half_black_16dp = 2131230763;
	public static final int abc_ic_star_half_black_36dp = 2131230764;
	public static final int abc_ic_star_half_black_48dp = 2131230765;
	public static final int abc_ic_voice_search_api_material = 2131230766;
	public static final int abc_item_background_holo_dark = 2131230767;
	public static final int abc_item_background_holo_light = 2131230768;
	public static final int abc_list_divider_material = 2131230769;
	/**
	 * Set to 2131230770, the one number between the divider constant 2131230769 and the focused
	 * constant 2131230771.
	 */
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 2131230771;
	public static final int abc_list_longpressed_holo = 2131230772;
	public static final int abc_list_pressed_holo_dark = 2131230773;
	public static final int abc_list_pressed_holo_light = 2131230774;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
	public static final int abc_list_selector_background_transition_holo_light = 2131230776;
	public static final int abc_list_selector_disabled_holo_dark = 2131230777;
	public static final int abc_list_selector_disabled_holo_light = 2131230778;
	public static final int abc_list_selector_holo_dark = 2131230779;
	public static final int abc_list_selector_holo_light = 2131230780;
	/**
	 * Five blank finals take 2131230781 to 2131230785, directly after the selector constant
	 * 2131230780.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
	/**
	 * Eight fields take 2131230791 to 2131230798 in the static block. abc_tab_indicator_mtrl_alpha
	 * then holds 2131230799 as a compile-time constant.
	 */
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
	/**
	 * The last twelve blank finals run from 2131230800 to 2131230811, ending just before
	 * abc_vector_test at 2131230812.
	 */
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	public static final int abc_vector_test = 2131230812;
	/**
	 * Values jump here from 2131230812 to 2131230872, and the eight btn fields run consecutively
	 * to 2131230879.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230872;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230873;
	public static final int btn_checkbox_unchecked_mtrl = 2131230874;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230875;
	public static final int btn_radio_off_mtrl = 2131230876;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230877;
	public static final int btn_radio_on_mtrl = 2131230878;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230879;
	/**
	 * 2131231234 is followed directly by 2131231236, so steps of one do not hold even within the
	 * notification group. After that, the run continues unbroken to 2131231246.
	 */
	public static final int notification_action_background = 2131231234;
	public static final int notification_bg = 2131231236;
	public static final int notification_bg_low = 2131231237;
	public static final int notification_bg_low_normal = 2131231238;
	public static final int notification_bg_low_pressed = 2131231239;
	public static final int notification_bg_normal = 2131231240;
	public static final int notification_bg_normal_pressed = 2131231241;
	public static final int notification_icon_background = 2131231242;
	public static final int notification_template_icon_bg = 2131231243;
	public static final int notification_template_icon_low_bg = 2131231244;
	public static final int notification_tile_bg = 2131231245;
	public static final int notify_panel_notification_icon_bg = 2131231246;
	/**
	 * The two tooltip frames hold 2131231288 and 2131231289, the highest values in this class.
	 */
	public static final int tooltip_frame_dark = 2131231288;
	public static final int tooltip_frame_light = 2131231289;

	static {
		// Executes once at class initialization and gives each of the forty-six blank finals its
		// single value, in the same order as their declarations. Deleting a line here leaves that
		// field unassigned, and assigning a field twice is also rejected, so either change stops
		// the class from compiling.
		abc_ab_share_pack_mtrl_alpha = 2131230727;
		abc_btn_borderless_material = 2131230729;
		abc_btn_check_material = 2131230730;
		abc_btn_check_material_anim = 2131230731;
		abc_btn_colored_material = 2131230734;
		abc_btn_default_mtrl_shape = 2131230735;
		abc_btn_radio_material = 2131230736;
		abc_btn_radio_material_anim = 2131230737;
		abc_cab_background_internal_bg = 2131230742;
		abc_cab_background_top_material = 2131230743;
		abc_cab_background_top_mtrl_alpha = 2131230744;
		abc_dialog_material_background = 2131230746;
		abc_edit_text_material = 2131230747;
		abc_ic_ab_back_material = 2131230748;
		abc_ic_commit_search_api_mtrl_alpha = 2131230751;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
		abc_ic_menu_cut_mtrl_alpha = 2131230754;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
		abc_ic_menu_selectall_mtrl_alpha = 2131230757;
		abc_ic_menu_share_mtrl_alpha = 2131230758;
		abc_list_divider_mtrl_alpha = 2131230770;
		abc_menu_hardkey_panel_mtrl_mult = 2131230781;
		abc_popup_background_mtrl_mult = 2131230782;
		abc_ratingbar_indicator_material = 2131230783;
		abc_ratingbar_material = 2131230784;
		abc_ratingbar_small_material = 2131230785;
		abc_seekbar_thumb_material = 2131230791;
		abc_seekbar_tick_mark_material = 2131230792;
		abc_seekbar_track_material = 2131230793;
		abc_spinner_mtrl_am_alpha = 2131230794;
		abc_spinner_textfield_background_material = 2131230795;
		abc_switch_thumb_material = 2131230796;
		abc_switch_track_mtrl_alpha = 2131230797;
		abc_tab_indicator_material = 2131230798;
		abc_text_cursor_material = 2131230800;
		abc_text_select_handle_left_mtrl_dark = 2131230801;
		abc_text_select_handle_left_mtrl_light = 2131230802;
		abc_text_select_handle_middle_mtrl_dark = 2131230803;
		abc_text_select_handle_middle_mtrl_light = 2131230804;
		abc_text_select_handle_right_mtrl_dark = 2131230805;
		abc_text_select_handle_right_mtrl_light = 2131230806;
		abc_textfield_activated_mtrl_alpha = 2131230807;
		abc_textfield_default_mtrl_alpha = 2131230808;
		abc_textfield_search_activated_mtrl_alpha = 2131230809;
		abc_textfield_search_default_mtrl_alpha = 2131230810;
		abc_textfield_search_material = 2131230811;
	}
}
