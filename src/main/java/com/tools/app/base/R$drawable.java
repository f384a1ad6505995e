/*
 * Holds integer ids for drawable resources as public static final int fields, so other code can
 * pass a field such as bg_toast wherever a drawable id is expected. Each field is assigned once,
 * when the class is initialized, and never changes after that. Most fields are compile-time
 * constants set in their own declarations. Two of them, ic_back and ic_empty_holder, are blank
 * finals that the static initializer near the end of the class fills in. The class has no instance
 * state or behavior, and its private constructor keeps it from being created, so it serves only as
 * a namespace for these ids.
 */
package com.tools.app.base;

/**
 * The class is final and its only constructor is private, so callers reach the ids statically and
 * cannot subclass it to add or shadow entries.
 */
public final class R$drawable {
  /**
   * This field comes first, yet its value 0x7f0700ac is larger than every value declared after it
   * up to bg_white_top_corner_10 at 0x7f070098. Declaration order is therefore not id order, and
   * code that needs ordering must compare the int values, not field positions.
   */
  public static final int common_arrow_right=0x7f0700ac;

  /**
   * From here on the declarations run in ascending id order. Every id in the class shares the high
   * part 0x7f07 and differs only in the low 16 bits, for example 0x7f070006 here and 0x7f070007 on
   * the next field. A lookup must use the whole int, since the high part alone tells no two
   * entries apart.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;

  public static final int abc_action_bar_item_background_material=0x7f070007;

  public static final int abc_btn_borderless_material=0x7f070008;

  public static final int abc_btn_check_material=0x7f070009;

  public static final int abc_btn_check_material_anim=0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;

  public static final int abc_btn_colored_material=0x7f07000d;

  public static final int abc_btn_default_mtrl_shape=0x7f07000e;

  public static final int abc_btn_radio_material=0x7f07000f;

  public static final int abc_btn_radio_material_anim=0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;

  public static final int abc_cab_background_internal_bg=0x7f070015;

  public static final int abc_cab_background_top_material=0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;

  public static final int abc_control_background_material=0x7f070018;

  public static final int abc_dialog_material_background=0x7f070019;

  public static final int abc_edit_text_material=0x7f07001a;

  public static final int abc_ic_ab_back_material=0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;

  public static final int abc_ic_clear_material=0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;

  public static final int abc_ic_go_search_api_material=0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;

  public static final int abc_ic_menu_overflow_material=0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;

  public static final int abc_ic_search_api_material=0x7f070026;

  public static final int abc_ic_voice_search_api_material=0x7f070027;

  public static final int abc_item_background_holo_dark=0x7f070028;

  public static final int abc_item_background_holo_light=0x7f070029;

  public static final int abc_list_divider_material=0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha=0x7f07002b;

  public static final int abc_list_focused_holo=0x7f07002c;

  public static final int abc_list_longpressed_holo=0x7f07002d;

  public static final int abc_list_pressed_holo_dark=0x7f07002e;

  public static final int abc_list_pressed_holo_light=0x7f07002f;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light=0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark=0x7f070032;

  public static final int abc_list_selector_disabled_holo_light=0x7f070033;

  public static final int abc_list_selector_holo_dark=0x7f070034;

  public static final int abc_list_selector_holo_light=0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070036;

  public static final int abc_popup_background_mtrl_mult=0x7f070037;

  public static final int abc_ratingbar_indicator_material=0x7f070038;

  public static final int abc_ratingbar_material=0x7f070039;

  public static final int abc_ratingbar_small_material=0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f07003f;

  public static final int abc_seekbar_thumb_material=0x7f070040;

  public static final int abc_seekbar_tick_mark_material=0x7f070041;

  public static final int abc_seekbar_track_material=0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha=0x7f070043;

  public static final int abc_spinner_textfield_background_material=0x7f070044;

  public static final int abc_star_black_48dp=0x7f070045;

  public static final int abc_star_half_black_48dp=0x7f070046;

  public static final int abc_switch_thumb_material=0x7f070047;

  public static final int abc_switch_track_mtrl_alpha=0x7f070048;

  public static final int abc_tab_indicator_material=0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f07004a;

  public static final int abc_text_cursor_material=0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl=0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl=0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl=0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha=0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f070052;

  public static final int abc_textfield_search_material=0x7f070053;

  /**
   * This id is 0x7f070054, and the next field jumps to 0x7f070063. The ids in this class are not
   * contiguous, so stepping from one id to the next by adding 1 would produce values no field here
   * declares.
   */
  public static final int abc_vector_test=0x7f070054;

  public static final int avd_hide_password=0x7f070063;

  public static final int avd_show_password=0x7f070064;

  public static final int bg_dialog_cancel=0x7f070071;

  public static final int bg_primary_border_btn=0x7f070083;

  public static final int bg_primary_btn=0x7f070084;

  public static final int bg_toast=0x7f07008a;

  /**
   * The bg_white_* entries run without gaps from 0x7f07008f here to 0x7f070098 on
   * bg_white_top_corner_10, ten ids in a row. Adding or removing a field in this run would shift
   * no other value here, because each field carries its own literal.
   */
  public static final int bg_white_bottom_corner=0x7f07008f;

  public static final int bg_white_circle=0x7f070090;

  public static final int bg_white_corner_10=0x7f070091;

  public static final int bg_white_corner_12=0x7f070092;

  public static final int bg_white_corner_15=0x7f070093;

  public static final int bg_white_corner_20=0x7f070094;

  public static final int bg_white_corner_5=0x7f070095;

  public static final int bg_white_round=0x7f070096;

  public static final int bg_white_top_corner20=0x7f070097;

  public static final int bg_white_top_corner_10=0x7f070098;

  public static final int btn_checkbox_checked_mtrl=0x7f070099;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07009a;

  public static final int btn_checkbox_unchecked_mtrl=0x7f07009b;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f07009c;

  public static final int btn_radio_off_mtrl=0x7f07009d;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f07009e;

  public static final int btn_radio_on_mtrl=0x7f07009f;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f0700a0;

  /**
   * The id jumps from 0x7f0700a0 on the field above to 0x7f0700b4 here. common_arrow_right's
   * 0x7f0700ac falls inside that gap, which is where its value would sit if the fields were sorted
   * by id.
   */
  public static final int design_fab_background=0x7f0700b4;

  public static final int design_ic_visibility=0x7f0700b5;

  public static final int design_ic_visibility_off=0x7f0700b6;

  public static final int design_password_eye=0x7f0700b7;

  public static final int design_snackbar_background=0x7f0700b8;

  public static final int ic_avatar_default=0x7f0700c5;

  /**
   * This field has no initializer, so it is a blank static final rather than a compile-time
   * constant. Callers read its value from this class at run time instead of having a literal
   * copied into their own code. It also cannot serve as a case label in a switch, unlike the
   * initialized fields around it. Its value, 0x7f0700c6, is set in the static block.
   */
  public static final int ic_back;

  /**
   * This id, 0x7f0700c7, is one above the 0x7f0700c6 that the static block gives ic_back, so
   * ascending order still holds across the blank final.
   */
  public static final int ic_back_white=0x7f0700c7;

  public static final int ic_clock_black_24dp=0x7f0700cf;

  public static final int ic_close=0x7f0700d0;

  public static final int ic_dialog_close=0x7f0700d2;

  /**
   * This blank final gets 0x7f0700e1 in the static block. That value lies between ic_dialog_close
   * at 0x7f0700d2 and ic_keyboard_black_24dp at 0x7f0700ed, so ascending order holds here too. As
   * with ic_back, a switch statement cannot use this field as a case label.
   */
  public static final int ic_empty_holder;

  public static final int ic_keyboard_black_24dp=0x7f0700ed;

  public static final int ic_loading=0x7f0700f0;

  public static final int ic_m3_chip_check=0x7f0700f1;

  public static final int ic_m3_chip_checked_circle=0x7f0700f2;

  public static final int ic_m3_chip_close=0x7f0700f3;

  public static final int ic_mtrl_checked_circle=0x7f0700f4;

  public static final int ic_mtrl_chip_checked_black=0x7f0700f5;

  public static final int ic_mtrl_chip_checked_circle=0x7f0700f6;

  public static final int ic_mtrl_chip_close_circle=0x7f0700f7;

  public static final int ic_no_net=0x7f0700f9;

  /**
   * The id jumps from 0x7f0700f9 on ic_no_net to 0x7f070115 here. The m3_* and material_* fields
   * that follow then run without gaps up to 0x7f070126.
   */
  public static final int m3_appbar_background=0x7f070115;

  public static final int m3_popupmenu_background_overlay=0x7f070116;

  public static final int m3_radiobutton_ripple=0x7f070117;

  public static final int m3_selection_control_ripple=0x7f070118;

  public static final int m3_tabs_background=0x7f070119;

  public static final int m3_tabs_line_indicator=0x7f07011a;

  public static final int m3_tabs_rounded_line_indicator=0x7f07011b;

  public static final int m3_tabs_transparent_background=0x7f07011c;

  public static final int material_cursor_drawable=0x7f07011d;

  public static final int material_ic_calendar_black_24dp=0x7f07011e;

  public static final int material_ic_clear_black_24dp=0x7f07011f;

  public static final int material_ic_edit_black_24dp=0x7f070120;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f070121;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f070122;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f070123;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f070124;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f070125;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f070126;

  public static final int mtrl_dialog_background=0x7f07012b;

  public static final int mtrl_dropdown_arrow=0x7f07012c;

  public static final int mtrl_ic_arrow_drop_down=0x7f07012d;

  public static final int mtrl_ic_arrow_drop_up=0x7f07012e;

  public static final int mtrl_ic_cancel=0x7f07012f;

  public static final int mtrl_ic_error=0x7f070130;

  public static final int mtrl_navigation_bar_item_background=0x7f070131;

  public static final int mtrl_popupmenu_background=0x7f070132;

  public static final int mtrl_popupmenu_background_overlay=0x7f070133;

  public static final int mtrl_tabs_default_indicator=0x7f070134;

  public static final int navigation_empty_icon=0x7f070135;

  public static final int notification_action_background=0x7f070136;

  public static final int notification_bg=0x7f070137;

  public static final int notification_bg_low=0x7f070138;

  public static final int notification_bg_low_normal=0x7f070139;

  public static final int notification_bg_low_pressed=0x7f07013a;

  public static final int notification_bg_normal=0x7f07013b;

  public static final int notification_bg_normal_pressed=0x7f07013c;

  public static final int notification_icon_background=0x7f07013d;

  public static final int notification_template_icon_bg=0x7f07013e;

  public static final int notification_template_icon_low_bg=0x7f07013f;

  public static final int notification_tile_bg=0x7f070140;

  public static final int notify_panel_notification_icon_bg=0x7f070141;

  /**
   * This id is 0x7f070153, well past notify_panel_notification_icon_bg at 0x7f070141. Any range
   * check that assumes the ids end at that earlier field would leave out this one and every field
   * after it.
   */
  public static final int ripple_blue_btn=0x7f070153;

  public static final int test_custom_background=0x7f070170;

  public static final int test_level_drawable=0x7f070171;

  /**
   * This id is 0x7f070173, skipping 0x7f070172 after test_level_drawable's 0x7f070171.
   * tooltip_frame_light at 0x7f070174 is the largest id in the class.
   */
  public static final int tooltip_frame_dark=0x7f070173;

  public static final int tooltip_frame_light=0x7f070174;

  static {
    ic_back=0x7f0700c6;
    ic_empty_holder=0x7f0700e1;
  }

  /**
   * Nothing in this class calls this constructor, so no instance of it is ever created. Every
   * member is reached through the class itself.
   */
  private R$drawable() {}
}
