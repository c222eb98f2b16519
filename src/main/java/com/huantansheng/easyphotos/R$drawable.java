/*
 * Holds one int constant for each drawable resource, each a public static final field whose name
 * is what calling code writes and whose value is the identifier passed to Android resource
 * lookups. Nothing here is computed or changed at run time: the class has no methods, no state
 * beyond the constants, and a private constructor, so callers only read fields such as
 * R$drawable.ic_camera_easy_photos. Every field is a compile-time constant, so the Java compiler
 * copies its value into each class that reads it, and a value changed here reaches those callers
 * only after they are recompiled too.
 */
package com.huantansheng.easyphotos;

/**
 * Declared final and holding only static members, so it cannot be subclassed and is never
 * instantiated; it serves only as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * From this field through abc_spinner_textfield_background_material the values rise by exactly
   * one per field, from 0x7f080007 to 0x7f080045. Code should still refer to the names, because
   * the run breaks at the very next field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  /**
   * The value jumps here from 0x7f080045 to 0x7f080048, and again later, for example from
   * 0x7f08004c to 0x7f080050. The identifiers are therefore not contiguous, so never derive one
   * field from another by adding an offset.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  public static final int abc_vector_test = 0x7f080055;
  /**
   * Every value in the class shares the high bits 0x7f08 and differs only in the low 16 bits. An
   * identifier without that prefix therefore does not match any field here.
   */
  public static final int avd_hide_password = 0x7f080057;
  public static final int avd_show_password = 0x7f080058;
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f08005b;
  public static final int bg_dialog_loading_easy_photos = 0x7f08005c;
  public static final int bg_menu_done_easy_photos = 0x7f08005d;
  public static final int bg_select_false_easy_photos = 0x7f080061;
  public static final int bg_select_false_unable_easy_photos = 0x7f080062;
  public static final int bg_select_true_easy_photos = 0x7f080063;
  /**
   * Declaration order stops matching numeric order here: this field (0x7f08005f) and the next
   * (0x7f080060) sit after bg_select_true_easy_photos (0x7f080063). Neither sorting by name nor
   * sorting by value reproduces the sequence, so place new fields without relying on order.
   */
  public static final int bg_second_level_menu_easy_photos = 0x7f08005f;
  public static final int bg_seek_bar_alpha_easy_photos = 0x7f080060;
  public static final int bg_selected_frame_easy_photos = 0x7f080064;
  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080065;
  public static final int bg_text_sticker_editor_easy_photos = 0x7f080066;
  /**
   * A reference such as R$drawable.btn_radio_on_mtrl resolves to its number when the reading class
   * is compiled, so it may serve as a switch case label.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080069;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08006a;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08006b;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08006c;
  public static final int btn_radio_off_mtrl = 0x7f08006d;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006e;
  public static final int btn_radio_on_mtrl = 0x7f08006f;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080070;
  /**
   * No two fields in the class carry the same value, which lets a switch over any set of these
   * names compile without duplicate case labels. A new field must keep that property.
   */
  public static final int design_fab_background = 0x7f08007a;
  public static final int design_ic_visibility = 0x7f08007b;
  public static final int design_ic_visibility_off = 0x7f08007c;
  public static final int design_password_eye = 0x7f08007d;
  public static final int design_snackbar_background = 0x7f08007e;
  /**
   * The gap from 0x7f08007e to 0x7f0800e6 is the largest so far. The fields are sparse, so the
   * number of fields says nothing about the span of values they cover.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f0800e6;
  public static final int ic_album_items_name_easy_photos = 0x7f0800e7;
  public static final int ic_arrow_back_easy_photos = 0x7f0800e8;
  public static final int ic_arrow_down_easy_photos = 0x7f0800e9;
  public static final int ic_arrow_up_easy_photos = 0x7f0800ea;
  public static final int ic_black_easy_photos = 0x7f0800fa;
  public static final int ic_blue_easy_photos = 0x7f0800fb;
  public static final int ic_camera_easy_photos = 0x7f0800fc;
  public static final int ic_clear_easy_photos = 0x7f0800fd;
  public static final int ic_cyan_easy_photos = 0x7f0800ff;
  public static final int ic_delete_easyy_photos = 0x7f080100;
  public static final int ic_edit_easy_photos = 0x7f080101;
  public static final int ic_gray_easy_photos = 0x7f080103;
  public static final int ic_green_easy_photos = 0x7f080104;
  /**
   * Sorted by value, this group follows ic_green_easy_photos at 0x7f080104 but starts at
   * 0x7f08010a, skipping five values. A loop over a numeric range would visit identifiers that no
   * field here names.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08010a;
  public static final int ic_mtrl_chip_checked_black = 0x7f08010b;
  public static final int ic_mtrl_chip_checked_circle = 0x7f08010c;
  public static final int ic_mtrl_chip_close_circle = 0x7f08010d;
  public static final int ic_notifications_easy_photos = 0x7f08010e;
  public static final int ic_orange_easy_photos = 0x7f080112;
  public static final int ic_play_easy_photos = 0x7f080113;
  public static final int ic_purple_easy_photos = 0x7f080114;
  public static final int ic_puzzle_corner_easy_photos = 0x7f080115;
  public static final int ic_puzzle_flip_easy_photos = 0x7f080116;
  public static final int ic_puzzle_mirror_easy_photos = 0x7f080117;
  public static final int ic_puzzle_padding_easy_photos = 0x7f080118;
  public static final int ic_puzzle_replace_easy_photos = 0x7f080119;
  public static final int ic_puzzle_rotate_easy_photos = 0x7f08011a;
  public static final int ic_red_easy_photos = 0x7f08011b;
  public static final int ic_selector_easy_photos = 0x7f08011c;
  public static final int ic_selector_true_easy_photos = 0x7f08011d;
  public static final int ic_settings_easy_photos = 0x7f08011e;
  public static final int ic_white_easy_photos = 0x7f080121;
  public static final int ic_yelow_easy_photos = 0x7f080122;
  /**
   * Values jump again, from 0x7f080122 to 0x7f080207; as with the earlier gaps, code walking
   * numbers between two fields would meet values absent from this class.
   */
  public static final int mtrl_dialog_background = 0x7f080207;
  public static final int mtrl_dropdown_arrow = 0x7f080208;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080209;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08020a;
  public static final int mtrl_ic_cancel = 0x7f08020b;
  public static final int mtrl_ic_error = 0x7f08020c;
  public static final int mtrl_popupmenu_background = 0x7f08020e;
  public static final int mtrl_popupmenu_background_dark = 0x7f08020f;
  public static final int mtrl_tabs_default_indicator = 0x7f080210;
  public static final int navigation_empty_icon = 0x7f080211;
  /**
   * These twelve fields run from 0x7f080212 to 0x7f08021d with no gap, continuing straight on from
   * navigation_empty_icon at 0x7f080211.
   */
  public static final int notification_action_background = 0x7f080212;
  public static final int notification_bg = 0x7f080213;
  public static final int notification_bg_low = 0x7f080214;
  public static final int notification_bg_low_normal = 0x7f080215;
  public static final int notification_bg_low_pressed = 0x7f080216;
  public static final int notification_bg_normal = 0x7f080217;
  public static final int notification_bg_normal_pressed = 0x7f080218;
  public static final int notification_icon_background = 0x7f080219;
  public static final int notification_template_icon_bg = 0x7f08021a;
  public static final int notification_template_icon_low_bg = 0x7f08021b;
  public static final int notification_tile_bg = 0x7f08021c;
  public static final int notify_panel_notification_icon_bg = 0x7f08021d;
  public static final int progress_bar_easy_photos = 0x7f080220;
  /**
   * An ordinary constant like the others; nothing in the class treats it differently.
   */
  public static final int test_custom_background = 0x7f08026e;
  /**
   * The last three values are 0x7f080271 to 0x7f080273. 0x7f080273 is the largest value in the
   * class and 0x7f080007 the smallest, which bounds any range check against these fields.
   */
  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080271;
  public static final int tooltip_frame_dark = 0x7f080272;
  public static final int tooltip_frame_light = 0x7f080273;

  /**
   * Private and empty, so no code outside the class can create an instance, and every access goes
   * through the static fields.
   */
  private R$drawable() {}
}
