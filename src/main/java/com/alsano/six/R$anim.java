/*
 * Holds animation resource identifiers as int constants, one per named animation, for passing to
 * Android calls that load an animation or transition by id. Each value packs three fields in
 * Android's resource id layout: the top byte 0x7f for the app package, the next byte 0x01 for this
 * resource type, and the low 16 bits as the entry index. Indices start at zero and rise by one
 * down the list, which is in alphabetical order of the names, so every value here is distinct.
 * Nothing is computed at run time, and the class serves only as a namespace of constants.
 */
package com.alsano.six;

public final class R$anim {
    /**
     * First entry: 0x7f010000 splits into package 0x7f, type 0x01 and index 0x0000, so this is
     * entry 0 of the animation type.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    /**
     * The low half 0x000a is index 10, the eleventh name in the list; hex digits continue past 9
     * as a to f, and the index reaches 0x0010 at the seventeenth name.
     */
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int anim_dialogx_alpha_enter = 0x7f01000c;
    public static final int anim_dialogx_bottom_enter = 0x7f01000d;
    public static final int anim_dialogx_bottom_exit = 0x7f01000e;
    public static final int anim_dialogx_default_alpha_enter = 0x7f01000f;
    public static final int anim_dialogx_default_enter = 0x7f010010;
    public static final int anim_dialogx_default_exit = 0x7f010011;
    public static final int anim_dialogx_left_enter = 0x7f010012;
    public static final int anim_dialogx_left_exit = 0x7f010013;
    public static final int anim_dialogx_notification_enter = 0x7f010014;
    public static final int anim_dialogx_notification_exit = 0x7f010015;
    public static final int anim_dialogx_right_enter = 0x7f010016;
    public static final int anim_dialogx_right_exit = 0x7f010017;
    public static final int anim_dialogx_top_enter = 0x7f010018;
    public static final int anim_dialogx_top_exit = 0x7f010019;
    /**
     * These are static final ints set from literals, which makes them compile-time constants, so
     * Java copies the value into any class that reads them. Editing a value here does not reach
     * code compiled against the old one until that code is rebuilt.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001c;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001d;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001e;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001f;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010020;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010021;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010022;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010023;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010024;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010025;
    public static final int bullet_bottom_dialog_enter = 0x7f010026;
    public static final int bullet_bottom_dialog_exit = 0x7f010027;
    public static final int cj_pay_activity_add_in_animation = 0x7f010028;
    public static final int cj_pay_activity_fade_in_animation = 0x7f010029;
    public static final int cj_pay_activity_fade_out_animation = 0x7f01002a;
    public static final int cj_pay_activity_remove_out_animation = 0x7f01002b;
    /**
     * Index 0x002c is 44. The entries around it still step by one, so the type byte 0x01 stays
     * fixed while only the low 16 bits change across the whole file.
     */
    public static final int cj_pay_expo_easeout_interpolator = 0x7f01002c;
    public static final int cj_pay_fragment_down_out_animation = 0x7f01002d;
    public static final int cj_pay_fragment_up_in_animation = 0x7f01002e;
    public static final int cj_pay_quadratic_easein_interpolator = 0x7f01002f;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010030;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f010031;
    public static final int cj_pay_slide_right_in = 0x7f010032;
    public static final int design_bottom_sheet_slide_in = 0x7f010033;
    public static final int design_bottom_sheet_slide_out = 0x7f010034;
    public static final int design_snackbar_in = 0x7f010035;
    public static final int design_snackbar_out = 0x7f010036;
    public static final int ec_alpha_in = 0x7f010037;
    public static final int ec_alpha_out = 0x7f010038;
    public static final int ec_base_enter = 0x7f010039;
    public static final int ec_base_exit = 0x7f01003a;
    public static final int ec_bottom_in = 0x7f01003b;
    public static final int ec_bottom_out = 0x7f01003c;
    public static final int ec_commerce_activity_in = 0x7f01003d;
    public static final int ec_commerce_activity_out = 0x7f01003e;
    public static final int ec_commerce_pre_out = 0x7f01003f;
    public static final int ec_pop_bottom_in = 0x7f010040;
    public static final int ec_pop_bottom_out = 0x7f010041;
    public static final int ec_pop_slide_in = 0x7f010042;
    public static final int ec_pop_slide_out = 0x7f010043;
    public static final int ec_slide_in = 0x7f010044;
    public static final int ec_slide_out = 0x7f010045;
    public static final int ec_zoom_in = 0x7f010046;
    public static final int ec_zoom_out = 0x7f010047;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010048;
    public static final int in_bottom_to_top = 0x7f010049;
    public static final int menuhide = 0x7f01004a;
    public static final int menushow = 0x7f01004b;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01004c;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004d;
    public static final int mtrl_card_lowers_interpolator = 0x7f01004e;
    public static final int out_bottom_to_top = 0x7f01004f;
    public static final int shopping_popup_fade_in = 0x7f010050;
    public static final int shopping_popup_fade_out = 0x7f010051;
    /**
     * Ids are unique only together with the type byte: the same low half 0x0052 under another type
     * byte gives a different value, because 0x01 sits in the second byte from the top.
     */
    public static final int ttlive_alpha_in = 0x7f010052;
    public static final int ttlive_alpha_out = 0x7f010053;
    public static final int ttlive_dialog_popup_enter = 0x7f010054;
    public static final int ttlive_dialog_popup_exit = 0x7f010055;
    public static final int ttlive_popup_enter = 0x7f010056;
    public static final int ttlive_popup_exit = 0x7f010057;
    public static final int ttlive_slide_in_bottom = 0x7f010058;
    public static final int ttlive_slide_in_bottom_fast = 0x7f010059;
    public static final int ttlive_slide_in_bottom_normal = 0x7f01005a;
    public static final int ttlive_slide_in_left = 0x7f01005b;
    public static final int ttlive_slide_in_right = 0x7f01005c;
    public static final int ttlive_slide_in_top = 0x7f01005d;
    public static final int ttlive_slide_out_bottom = 0x7f01005e;
    public static final int ttlive_slide_out_bottom_fast = 0x7f01005f;
    public static final int ttlive_slide_out_bottom_normal = 0x7f010060;
    public static final int ttlive_slide_out_left = 0x7f010061;
    public static final int ttlive_slide_out_right = 0x7f010062;
    /**
     * Last entry, index 0x0063 = 99, so the list holds 100 animation ids; the 16-bit index field
     * holds values up to 0xffff.
     */
    public static final int ttlive_slide_out_top = 0x7f010063;

    /**
     * Private and empty so no instance can be made; callers reach the constants only through the
     * class name.
     */
    private R$anim() {
    }
}
