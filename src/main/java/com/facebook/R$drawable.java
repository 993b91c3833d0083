package com.facebook;

/**
 * Resource IDs for drawables, in the same 0xPPTTEEEE layout as the other resource classes but with
 * type byte 0x02. Because the fields are compile-time constants, javac inlines each value into the
 * classes that use it. Editing a number here has no effect on already-compiled callers and breaks
 * lookups for any caller whose copy no longer matches the packaged resource table.
 */
public final class R$drawable {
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
    public R$drawable() {
    }
}
