package com.facebook;

/**
 * Resource IDs for dimension values. Each field is a static final int initialized with a literal,
 * so javac copies the number into every class that reads it. A changed value reaches only callers
 * that are recompiled, and callers compiled earlier keep the old number.
 */
public final class R$dimen {
    /**
     * The IDs use the Android 0xPPTTEEEE layout of package byte, type byte and 16-bit entry index.
     * For example, 2131296268 is 0x7F09000C: package 0x7F, type 0x09, entry 12. Every dimen ID
     * here has the 0x7F09 prefix, so each must fall within 2131296256 to 2131361791.
     */
    public static final int abc_action_bar_content_inset_material = 2131296268;
    public static final int abc_action_bar_content_inset_with_nav = 2131296269;
    /**
     * Position in this list follows the names, not the IDs. This entry is 0x7F090001, which is
     * numerically below the one before it. Lookups use only the number, so reordering fields is
     * harmless but renumbering them is not.
     */
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_end_material = 2131296270;
    public static final int abc_action_bar_default_padding_start_material = 2131296271;
    public static final int abc_action_bar_elevation_material = 2131296282;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296283;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296284;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296285;
    public static final int abc_action_bar_progress_bar_size = 2131296258;
    public static final int abc_action_bar_stacked_max_height = 2131296286;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296287;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296288;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296289;
    public static final int abc_action_button_min_height_material = 2131296290;
    public static final int abc_action_button_min_width_material = 2131296291;
    public static final int abc_action_button_min_width_overflow_material = 2131296292;
    /**
     * 2131296256 is 0x7F090000, entry index 0, the lowest ID of this type shown here.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296293;
    public static final int abc_button_inset_vertical_material = 2131296294;
    public static final int abc_button_padding_horizontal_material = 2131296295;
    public static final int abc_button_padding_vertical_material = 2131296296;
    public static final int abc_cascading_menus_min_smallest_width = 2131296297;
    public static final int abc_config_prefDialogWidth = 2131296261;
    public static final int abc_control_corner_material = 2131296298;
    public static final int abc_control_inset_material = 2131296299;
    public static final int abc_control_padding_material = 2131296300;
    public static final int abc_dialog_fixed_height_major = 2131296262;
    public static final int abc_dialog_fixed_height_minor = 2131296263;
    public static final int abc_dialog_fixed_width_major = 2131296264;
    public static final int abc_dialog_fixed_width_minor = 2131296265;
    public static final int abc_dialog_min_width_major = 2131296266;
    public static final int abc_dialog_min_width_minor = 2131296267;
    public static final int abc_dialog_padding_material = 2131296303;
    public static final int abc_dialog_padding_top_material = 2131296304;
    /**
     * Resource lookups use only the numeric ID; the "alpha" in these names has no effect on it.
     * What the stored value means depends on how the caller reads it.
     */
    public static final int abc_disabled_alpha_material_dark = 2131296306;
    public static final int abc_disabled_alpha_material_light = 2131296307;
    public static final int abc_dropdownitem_icon_width = 2131296308;
    public static final int abc_dropdownitem_text_padding_left = 2131296309;
    public static final int abc_dropdownitem_text_padding_right = 2131296310;
    public static final int abc_edit_text_inset_bottom_material = 2131296311;
    public static final int abc_edit_text_inset_horizontal_material = 2131296312;
    public static final int abc_edit_text_inset_top_material = 2131296313;
    public static final int abc_floating_window_z = 2131296314;
    public static final int abc_list_item_padding_horizontal_material = 2131296315;
    public static final int abc_panel_menu_list_width = 2131296316;
    public static final int abc_progress_bar_height_material = 2131296317;
    public static final int abc_search_view_preferred_height = 2131296318;
    public static final int abc_search_view_preferred_width = 2131296319;
    public static final int abc_seekbar_track_background_height_material = 2131296320;
    public static final int abc_seekbar_track_progress_height_material = 2131296321;
    public static final int abc_select_dialog_padding_start_material = 2131296322;
    public static final int abc_switch_padding = 2131296273;
    public static final int abc_text_size_body_1_material = 2131296323;
    public static final int abc_text_size_body_2_material = 2131296324;
    public static final int abc_text_size_button_material = 2131296325;
    public static final int abc_text_size_caption_material = 2131296326;
    public static final int abc_text_size_display_1_material = 2131296327;
    public static final int abc_text_size_display_2_material = 2131296328;
    public static final int abc_text_size_display_3_material = 2131296329;
    public static final int abc_text_size_display_4_material = 2131296330;
    public static final int abc_text_size_headline_material = 2131296331;
    public static final int abc_text_size_large_material = 2131296332;
    public static final int abc_text_size_medium_material = 2131296333;
    public static final int abc_text_size_menu_header_material = 2131296334;
    public static final int abc_text_size_menu_material = 2131296335;
    public static final int abc_text_size_small_material = 2131296336;
    public static final int abc_text_size_subhead_material = 2131296337;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
    public static final int abc_text_size_title_material = 2131296338;
    public static final int abc_text_size_title_material_toolbar = 2131296260;
    /**
     * The numbering skips 2131296339 between the previous field and this one. A new ID therefore
     * cannot be chosen by adding one to a neighbor. It must be the ID the packaged resource table
     * assigns to that name, or lookups will resolve to a different entry or fail.
     */
    public static final int cardview_compat_inset_shadow = 2131296340;
    public static final int cardview_default_elevation = 2131296341;
    public static final int cardview_default_radius = 2131296342;
    /**
     * These library-prefixed entries share the 0x7F09 range with the support entries above. All of
     * them are resolved against one resource table, so each value has to match that table's entry
     * for the same name.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 2131296343;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131296344;
    public static final int com_facebook_button_corner_radius = 2131296345;
    public static final int com_facebook_button_login_corner_radius = 2131296346;
    public static final int com_facebook_likeboxcountview_border_radius = 2131296347;
    public static final int com_facebook_likeboxcountview_border_width = 2131296348;
    public static final int com_facebook_likeboxcountview_caret_height = 2131296349;
    public static final int com_facebook_likeboxcountview_caret_width = 2131296350;
    public static final int com_facebook_likeboxcountview_text_padding = 2131296351;
    public static final int com_facebook_likeboxcountview_text_size = 2131296352;
    public static final int com_facebook_likeview_edge_padding = 2131296353;
    public static final int com_facebook_likeview_internal_padding = 2131296354;
    public static final int com_facebook_likeview_text_size = 2131296355;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131296356;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131296357;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131296358;
    public static final int com_facebook_share_button_compound_drawable_padding = 2131296359;
    public static final int com_facebook_share_button_padding_bottom = 2131296360;
    public static final int com_facebook_share_button_padding_left = 2131296361;
    public static final int com_facebook_share_button_padding_right = 2131296362;
    public static final int com_facebook_share_button_padding_top = 2131296363;
    public static final int com_facebook_share_button_text_size = 2131296364;
    public static final int com_facebook_tooltip_horizontal_padding = 2131296365;
    public static final int disabled_alpha_material_dark = 2131296373;
    public static final int disabled_alpha_material_light = 2131296374;
    public static final int highlight_alpha_material_colored = 2131296379;
    public static final int highlight_alpha_material_dark = 2131296380;
    public static final int highlight_alpha_material_light = 2131296381;
    public static final int hint_alpha_material_dark = 2131296382;
    public static final int hint_alpha_material_light = 2131296383;
    public static final int hint_pressed_alpha_material_dark = 2131296384;
    public static final int hint_pressed_alpha_material_light = 2131296385;
    public static final int notification_action_icon_size = 2131296391;
    public static final int notification_action_text_size = 2131296392;
    public static final int notification_big_circle_margin = 2131296393;
    public static final int notification_content_margin_start = 2131296278;
    public static final int notification_large_icon_height = 2131296394;
    public static final int notification_large_icon_width = 2131296395;
    public static final int notification_main_column_padding_top = 2131296279;
    public static final int notification_media_narrow_margin = 2131296280;
    public static final int notification_right_icon_size = 2131296396;
    public static final int notification_right_side_padding_top = 2131296272;
    public static final int notification_small_icon_background_padding = 2131296397;
    public static final int notification_small_icon_size_as_large = 2131296398;
    public static final int notification_subtext_size = 2131296399;
    public static final int notification_top_pad = 2131296400;
    public static final int notification_top_pad_large_text = 2131296401;

    /**
     * The class holds only constants. An instance carries no state, and the fields are read
     * through the class name.
     */
    public R$dimen() {
    }
}
