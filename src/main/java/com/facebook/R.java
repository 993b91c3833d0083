package com.facebook;

/**
 * Resource IDs of the com.facebook package.
 */
public final class R {
    /**
     * Resource IDs for dimension values. Each field is a static final int initialized with a literal,
     * so javac copies the number into every class that reads it. A changed value reaches only callers
     * that are recompiled, and callers compiled earlier keep the old number.
     */
    public static final class dimen {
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
        public dimen() {
        }
    }

    /**
     * Resource IDs for drawables, in the same 0xPPTTEEEE layout as the other resource classes but with
     * type byte 0x02. Because the fields are compile-time constants, javac inlines each value into the
     * classes that use it. Editing a number here has no effect on already-compiled callers and breaks
     * lookups for any caller whose copy no longer matches the packaged resource table.
     */
    public static final class drawable {
        /**
         * For example, 2130837510 is 0x7F020006: package 0x7F, type 0x02, entry 6. All drawable IDs
         * here must stay within 0x7F020000 to 0x7F02FFFF, that is 2130837504 to 2130903039. An entry
         * index above 65535 cannot be expressed in this layout.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837510;
        public static final int abc_action_bar_item_background_material = 2130837511;
        public static final int abc_btn_borderless_material = 2130837512;
        public static final int abc_btn_check_material = 2130837513;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837514;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837515;
        public static final int abc_btn_colored_material = 2130837516;
        public static final int abc_btn_default_mtrl_shape = 2130837517;
        public static final int abc_btn_radio_material = 2130837518;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837519;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837520;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837521;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837522;
        public static final int abc_cab_background_internal_bg = 2130837523;
        public static final int abc_cab_background_top_material = 2130837524;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837525;
        public static final int abc_control_background_material = 2130837526;
        public static final int abc_dialog_material_background = 2130837527;
        public static final int abc_edit_text_material = 2130837528;
        public static final int abc_ic_ab_back_material = 2130837529;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837530;
        public static final int abc_ic_clear_material = 2130837531;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837532;
        public static final int abc_ic_go_search_api_material = 2130837533;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837534;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837535;
        public static final int abc_ic_menu_overflow_material = 2130837536;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837537;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837538;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837539;
        public static final int abc_ic_search_api_material = 2130837540;
        public static final int abc_ic_star_black_16dp = 2130837541;
        public static final int abc_ic_star_black_36dp = 2130837542;
        public static final int abc_ic_star_black_48dp = 2130837543;
        public static final int abc_ic_star_half_black_16dp = 2130837544;
        public static final int abc_ic_star_half_black_36dp = 2130837545;
        public static final int abc_ic_star_half_black_48dp = 2130837546;
        public static final int abc_ic_voice_search_api_material = 2130837547;
        public static final int abc_item_background_holo_dark = 2130837548;
        public static final int abc_item_background_holo_light = 2130837549;
        public static final int abc_list_divider_mtrl_alpha = 2130837550;
        public static final int abc_list_focused_holo = 2130837551;
        public static final int abc_list_longpressed_holo = 2130837552;
        public static final int abc_list_pressed_holo_dark = 2130837553;
        public static final int abc_list_pressed_holo_light = 2130837554;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837555;
        public static final int abc_list_selector_background_transition_holo_light = 2130837556;
        public static final int abc_list_selector_disabled_holo_dark = 2130837557;
        public static final int abc_list_selector_disabled_holo_light = 2130837558;
        public static final int abc_list_selector_holo_dark = 2130837559;
        public static final int abc_list_selector_holo_light = 2130837560;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837561;
        public static final int abc_popup_background_mtrl_mult = 2130837562;
        public static final int abc_ratingbar_indicator_material = 2130837563;
        public static final int abc_ratingbar_material = 2130837564;
        public static final int abc_ratingbar_small_material = 2130837565;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837566;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837567;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837568;
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837569;
        public static final int abc_scrubber_track_mtrl_alpha = 2130837570;
        public static final int abc_seekbar_thumb_material = 2130837571;
        public static final int abc_seekbar_tick_mark_material = 2130837572;
        public static final int abc_seekbar_track_material = 2130837573;
        public static final int abc_spinner_mtrl_am_alpha = 2130837574;
        public static final int abc_spinner_textfield_background_material = 2130837575;
        public static final int abc_switch_thumb_material = 2130837576;
        public static final int abc_switch_track_mtrl_alpha = 2130837577;
        public static final int abc_tab_indicator_material = 2130837578;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837579;
        public static final int abc_text_cursor_material = 2130837580;
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837581;
        public static final int abc_text_select_handle_left_mtrl_light = 2130837582;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837583;
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837584;
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837585;
        public static final int abc_text_select_handle_right_mtrl_light = 2130837586;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837587;
        public static final int abc_textfield_default_mtrl_alpha = 2130837588;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837589;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837590;
        public static final int abc_textfield_search_material = 2130837591;
        public static final int abc_vector_test = 2130837592;
        /**
         * The IDs jump from 2130837592 to 2130837602 here, so entry indexes are not contiguous.
         * Neither the list position nor a neighbor's value gives the ID for a name; only the resource
         * table that produced these numbers does.
         */
        public static final int com_facebook_auth_dialog_background = 2130837602;
        public static final int com_facebook_auth_dialog_cancel_background = 2130837603;
        public static final int com_facebook_auth_dialog_header_background = 2130837604;
        public static final int com_facebook_button_background = 2130837605;
        public static final int com_facebook_button_icon = 2130837606;
        public static final int com_facebook_button_icon_blue = 2130837607;
        public static final int com_facebook_button_icon_white = 2130837608;
        public static final int com_facebook_button_like_background = 2130837609;
        public static final int com_facebook_button_like_icon_selected = 2130837610;
        public static final int com_facebook_button_login_background = 2130837611;
        public static final int com_facebook_button_login_logo = 2130837612;
        public static final int com_facebook_button_login_silver_background = 2130837613;
        public static final int com_facebook_button_send_background = 2130837614;
        public static final int com_facebook_button_send_icon_blue = 2130837615;
        public static final int com_facebook_button_send_icon_white = 2130837616;
        public static final int com_facebook_close = 2130837617;
        public static final int com_facebook_favicon_blue = 2130837618;
        public static final int com_facebook_profile_picture_blank_portrait = 2130837619;
        public static final int com_facebook_profile_picture_blank_square = 2130837620;
        public static final int com_facebook_send_button_icon = 2130837621;
        public static final int com_facebook_tooltip_black_background = 2130837622;
        public static final int com_facebook_tooltip_black_bottomnub = 2130837623;
        public static final int com_facebook_tooltip_black_topnub = 2130837624;
        public static final int com_facebook_tooltip_black_xout = 2130837625;
        public static final int com_facebook_tooltip_blue_background = 2130837626;
        public static final int com_facebook_tooltip_blue_bottomnub = 2130837627;
        public static final int com_facebook_tooltip_blue_topnub = 2130837628;
        public static final int com_facebook_tooltip_blue_xout = 2130837629;
        /**
         * Another jump, from 2130837629 to 2130837694. Any arithmetic over a run of these IDs, such as
         * indexing an array by ID minus the first ID, would land on numbers no field here holds.
         */
        public static final int messenger_bubble_large_blue = 2130837694;
        public static final int messenger_bubble_large_white = 2130837695;
        public static final int messenger_bubble_small_blue = 2130837696;
        public static final int messenger_bubble_small_white = 2130837697;
        public static final int messenger_button_blue_bg_round = 2130837698;
        public static final int messenger_button_blue_bg_selector = 2130837699;
        public static final int messenger_button_send_round_shadow = 2130837700;
        public static final int messenger_button_white_bg_round = 2130837701;
        public static final int messenger_button_white_bg_selector = 2130837702;
        public static final int notification_action_background = 2130837707;
        public static final int notification_bg = 2130837708;
        public static final int notification_bg_low = 2130837709;
        public static final int notification_bg_low_normal = 2130837710;
        public static final int notification_bg_low_pressed = 2130837711;
        public static final int notification_bg_normal = 2130837712;
        public static final int notification_bg_normal_pressed = 2130837713;
        public static final int notification_icon_background = 2130837714;
        /**
         * This field is 2130837737, yet it is listed before notification_tile_bg at 2130837715. The
         * list is sorted by name and not by ID, so sorting or range-checking by position gives wrong
         * results.
         */
        public static final int notification_template_icon_bg = 2130837737;
        public static final int notification_template_icon_low_bg = 2130837738;
        /**
         * This ID is lower than the one listed just above it. The out-of-order pair stays correct only
         * as long as both numbers match the packaged table.
         */
        public static final int notification_tile_bg = 2130837715;
        public static final int notify_panel_notification_icon_bg = 2130837716;

        /**
         * The class holds only static constants. Creating an instance gives access to nothing the
         * class name does not already provide.
         */
        public drawable() {
        }
    }
}
