/*
 * Holds a flat table of named int constants and nothing else: the class has no methods, no
 * instance state and no mutable data. Entries appear in ascending name order, and the values rise
 * by exactly one per entry. So each value is unique, and its position in the list fixes its
 * number. Other code reads these fields statically. Because each field is a compile-time constant,
 * the compiler copies the number into the calling code instead of reading it from this class at
 * run time.
 */
package com.tools.app;

/**
 * Declared final, so no subclass can add to or shadow the table. Every member is static, so the
 * class is only ever used as a namespace.
 */
public final class R$drawable {
  /**
   * The private constructor stops any code outside this class from creating an instance. The class
   * carries no per-instance data, so an object of it would be meaningless.
   */
  private R$drawable() {}

  /**
   * This is the lowest value in the table. Each following line is exactly one higher, so the value
   * of any entry equals this one plus the number of entries above it. Because each field is static
   * final with a literal initializer, Java treats it as a constant expression. Callers get the
   * number inlined, and they may use it as a switch case label. Changing a number here has no
   * effect on already compiled callers until they are rebuilt.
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
  /**
   * The two switch entries differ only in their numeric suffix. The strings are compared character
   * by character, so "00001" sorts before "00012", and the values follow that order: 0x7f070013,
   * then 0x7f070014.
   */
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
  /**
   * The entries sharing the abc_list prefix end here, and the next entry starts abc_menu. Since
   * 'l' sorts before 'm', the values keep climbing without a gap across the prefix change.
   */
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
  /**
   * This entry sorts before the abc_textfield entries below. After the shared "abc_text" prefix,
   * '_' (0x5F) compares lower than 'f' (0x66), so every abc_text_ name precedes every
   * abc_textfield name.
   */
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
   * Worked check of the position rule: this entry is 78 lines below the first constant. 0x7f070006
   * plus 78 (0x4E) gives 0x7f070054, which is the value assigned here.
   */
  public static final int abc_vector_test=0x7f070054;
  /**
   * The name order is plain character order, not grouped by prefix. "about" follows every "abc_"
   * entry because 'o' sorts after 'c', and the value continues at 0x7f070055.
   */
  public static final int about=0x7f070055;
  public static final int ai_t1=0x7f070056;
  public static final int ai_t2=0x7f070057;
  public static final int ai_t3=0x7f070058;
  public static final int ai_vip_guide_bg=0x7f070059;
  public static final int ai_vip_title=0x7f07005a;
  public static final int alipay=0x7f07005b;
  public static final int app_upgrade_background=0x7f07005c;
  public static final int app_upgrade_button=0x7f07005d;
  public static final int app_upgrade_close=0x7f07005e;
  public static final int app_upgrade_title_background=0x7f07005f;
  public static final int arrow_down=0x7f070060;
  public static final int arrow_down_grey=0x7f070061;
  public static final int avatar=0x7f070062;
  public static final int avd_hide_password=0x7f070063;
  public static final int avd_show_password=0x7f070064;
  public static final int badge_new=0x7f070065;
  public static final int badge_pay_btn=0x7f070066;
  public static final int banner_indicator=0x7f070067;
  public static final int bg_blue_border_corner_4=0x7f070068;
  public static final int bg_blue_corner_2=0x7f070069;
  public static final int bg_capture_btn=0x7f07006a;
  public static final int bg_capture_center_btn=0x7f07006b;
  public static final int bg_capture_image_count=0x7f07006c;
  public static final int bg_chat_left=0x7f07006d;
  public static final int bg_chat_right=0x7f07006e;
  public static final int bg_chat_time=0x7f07006f;
  public static final int bg_circle_dot=0x7f070070;
  public static final int bg_dialog_cancel=0x7f070071;
  public static final int bg_doc_arc=0x7f070072;
  public static final int bg_doc_trans_progress=0x7f070073;
  public static final int bg_flash_chooser=0x7f070074;
  public static final int bg_grey_top_corner20=0x7f070075;
  public static final int bg_home_capture=0x7f070076;
  public static final int bg_home_doc=0x7f070077;
  public static final int bg_home_input=0x7f070078;
  public static final int bg_home_line=0x7f070079;
  public static final int bg_home_menu=0x7f07007a;
  public static final int bg_home_pic=0x7f07007b;
  public static final int bg_home_realtime=0x7f07007c;
  public static final int bg_home_road=0x7f07007d;
  public static final int bg_input=0x7f07007e;
  public static final int bg_lang_recyclerview=0x7f07007f;
  public static final int bg_lang_recyclerview_dark=0x7f070080;
  public static final int bg_multi_image_result_page=0x7f070081;
  public static final int bg_ocr_scaning=0x7f070082;
  public static final int bg_primary_border_btn=0x7f070083;
  public static final int bg_primary_btn=0x7f070084;
  public static final int bg_progress=0x7f070085;
  public static final int bg_radio_btn=0x7f070086;
  public static final int bg_recognize_progress=0x7f070087;
  public static final int bg_splash=0x7f070088;
  public static final int bg_text_dark=0x7f070089;
  public static final int bg_toast=0x7f07008a;
  public static final int bg_translate_card=0x7f07008b;
  public static final int bg_translate_lang=0x7f07008c;
  public static final int bg_translate_lang_dark=0x7f07008d;
  public static final int bg_vip_shadow=0x7f07008e;
  public static final int bg_white_bottom_corner=0x7f07008f;
  public static final int bg_white_circle=0x7f070090;
  public static final int bg_white_corner_10=0x7f070091;
  public static final int bg_white_corner_12=0x7f070092;
  public static final int bg_white_corner_15=0x7f070093;
  public static final int bg_white_corner_20=0x7f070094;
  /**
   * Names are compared as strings, so numeric suffixes do not sort by magnitude. Here corner_5
   * comes after corner_20 because '5' sorts after '2', and it takes the next value, 0x7f070095.
   */
  public static final int bg_white_corner_5=0x7f070095;
  public static final int bg_white_round=0x7f070096;
  /**
   * This entry precedes bg_white_top_corner_10 because the digit '2' (0x32) sorts before '_'
   * (0x5F). That gives it 0x7f070097 and the underscored variant 0x7f070098.
   */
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
  public static final int chat_gpt=0x7f0700a1;
  public static final int chat_left_guide=0x7f0700a2;
  public static final int chat_right_guide=0x7f0700a3;
  public static final int check_no=0x7f0700a4;
  /**
   * Names sort character by character. chat_right_guide (0x7f0700a3) precedes check_no
   * (0x7f0700a4) because "cha" sorts before "che". Then check_yes follows check_no because 'n'
   * sorts before 'y'.
   */
  public static final int check_yes=0x7f0700a5;
  public static final int comment_avatar0=0x7f0700a6;
  public static final int comment_avatar1=0x7f0700a7;
  public static final int comment_avatar2=0x7f0700a8;
  public static final int comment_avatar3=0x7f0700a9;
  public static final int comment_avatar4=0x7f0700aa;
  public static final int comment_avatar5=0x7f0700ab;
  public static final int common_arrow_right=0x7f0700ac;
  public static final int contact=0x7f0700ad;
  public static final int copy=0x7f0700ae;
  public static final int default_scroll_handle_bottom=0x7f0700af;
  public static final int default_scroll_handle_left=0x7f0700b0;
  public static final int default_scroll_handle_right=0x7f0700b1;
  public static final int default_scroll_handle_top=0x7f0700b2;
  public static final int delete=0x7f0700b3;
  public static final int design_fab_background=0x7f0700b4;
  public static final int design_ic_visibility=0x7f0700b5;
  public static final int design_ic_visibility_off=0x7f0700b6;
  public static final int design_password_eye=0x7f0700b7;
  public static final int design_snackbar_background=0x7f0700b8;
  public static final int element=0x7f0700b9;
  public static final int empty=0x7f0700ba;
  public static final int feedback=0x7f0700bb;
  public static final int history=0x7f0700bc;
  public static final int home_bg=0x7f0700bd;
  public static final int home_capture=0x7f0700be;
  public static final int home_doc=0x7f0700bf;
  public static final int home_menu=0x7f0700c0;
  public static final int home_mic=0x7f0700c1;
  public static final int home_pic=0x7f0700c2;
  public static final int home_realtime=0x7f0700c3;
  public static final int home_road=0x7f0700c4;
  public static final int ic_avatar_default=0x7f0700c5;
  public static final int ic_back=0x7f0700c6;
  public static final int ic_back_white=0x7f0700c7;
  public static final int ic_capture=0x7f0700c8;
  public static final int ic_choose_lang=0x7f0700c9;
  /**
   * A name that is a strict prefix of another sorts first. So ic_choose_lang is 0x7f0700c9,
   * ic_choose_language is 0x7f0700ca, and ic_choose_language_dark is 0x7f0700cb.
   */
  public static final int ic_choose_language=0x7f0700ca;
  public static final int ic_choose_language_dark=0x7f0700cb;
  public static final int ic_choose_next=0x7f0700cc;
  public static final int ic_choose_previous=0x7f0700cd;
  public static final int ic_clear_pic_translation_history=0x7f0700ce;
  public static final int ic_clock_black_24dp=0x7f0700cf;
  public static final int ic_close=0x7f0700d0;
  public static final int ic_crop=0x7f0700d1;
  public static final int ic_dialog_close=0x7f0700d2;
  public static final int ic_doc_dowload=0x7f0700d3;
  public static final int ic_doc_f=0x7f0700d4;
  public static final int ic_doc_h=0x7f0700d5;
  public static final int ic_doc_lang=0x7f0700d6;
  public static final int ic_doc_p=0x7f0700d7;
  public static final int ic_doc_record_warning=0x7f0700d8;
  public static final int ic_doc_t=0x7f0700d9;
  public static final int ic_doc_trans_exchange_lang=0x7f0700da;
  public static final int ic_doc_trans_exchange_lang_disable=0x7f0700db;
  public static final int ic_doc_trans_forward=0x7f0700dc;
  public static final int ic_doc_trans_forward_disable=0x7f0700dd;
  public static final int ic_doc_trans_upload=0x7f0700de;
  public static final int ic_doc_w=0x7f0700df;
  public static final int ic_doc_x=0x7f0700e0;
  public static final int ic_empty_holder=0x7f0700e1;
  public static final int ic_flash_auto=0x7f0700e2;
  public static final int ic_flash_light=0x7f0700e3;
  public static final int ic_flash_off=0x7f0700e4;
  public static final int ic_flash_on=0x7f0700e5;
  public static final int ic_fullscreen=0x7f0700e6;
  public static final int ic_gallery=0x7f0700e7;
  public static final int ic_halfscreen=0x7f0700e8;
  public static final int ic_help=0x7f0700e9;
  public static final int ic_history=0x7f0700ea;
  public static final int ic_history_light=0x7f0700eb;
  public static final int ic_history_white=0x7f0700ec;
  public static final int ic_keyboard_black_24dp=0x7f0700ed;
  public static final int ic_launcher_background=0x7f0700ee;
  public static final int ic_left=0x7f0700ef;
  public static final int ic_loading=0x7f0700f0;
  public static final int ic_m3_chip_check=0x7f0700f1;
  public static final int ic_m3_chip_checked_circle=0x7f0700f2;
  public static final int ic_m3_chip_close=0x7f0700f3;
  public static final int ic_mtrl_checked_circle=0x7f0700f4;
  public static final int ic_mtrl_chip_checked_black=0x7f0700f5;
  public static final int ic_mtrl_chip_checked_circle=0x7f0700f6;
  public static final int ic_mtrl_chip_close_circle=0x7f0700f7;
  public static final int ic_multi_image_action=0x7f0700f8;
  public static final int ic_no_net=0x7f0700f9;
  public static final int ic_op_copy=0x7f0700fa;
  public static final int ic_op_excel=0x7f0700fb;
  public static final int ic_op_pdf=0x7f0700fc;
  public static final int ic_op_show_image=0x7f0700fd;
  public static final int ic_op_show_text=0x7f0700fe;
  public static final int ic_op_split=0x7f0700ff;
  public static final int ic_op_translate=0x7f070100;
  public static final int ic_op_word=0x7f070101;
  public static final int ic_permission_device=0x7f070102;
  public static final int ic_permission_storage=0x7f070103;
  public static final int ic_pic_translation_history_empty=0x7f070104;
  public static final int ic_privacy=0x7f070105;
  public static final int ic_radio_off=0x7f070106;
  public static final int ic_radio_on=0x7f070107;
  public static final int ic_recognize_progress_bg=0x7f070108;
  public static final int ic_right=0x7f070109;
  public static final int ic_selected_mode=0x7f07010a;
  public static final int ic_translate_change=0x7f07010b;
  public static final int ic_translate_change_dark=0x7f07010c;
  public static final int ic_translation_copy=0x7f07010d;
  public static final int ic_user_agreement=0x7f07010e;
  public static final int ic_video_close=0x7f07010f;
  public static final int ic_vip_hat=0x7f070110;
  public static final int indicator_blue=0x7f070111;
  public static final int indicator_white=0x7f070112;
  public static final int input_del=0x7f070113;
  public static final int keyboard=0x7f070114;
  /**
   * The m3_ entries sit between keyboard and material_ because the digit '3' sorts before any
   * lowercase letter. That places m3_appbar_background at 0x7f070115, right after keyboard at
   * 0x7f070114.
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
  public static final int mic_dark=0x7f070127;
  public static final int mic_grey=0x7f070128;
  public static final int mic_white=0x7f070129;
  public static final int more=0x7f07012a;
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
  /**
   * notify_panel follows all the notification_ names because 'y' sorts after 'i' at the first
   * point where the names differ. So it takes 0x7f070141, one past notification_tile_bg.
   */
  public static final int notify_panel_notification_icon_bg=0x7f070141;
  public static final int pay_sdk_check_no=0x7f070142;
  public static final int pay_sdk_check_sel=0x7f070143;
  public static final int pay_sdk_check_yes=0x7f070144;
  public static final int pay_sdk_dialog_close=0x7f070145;
  public static final int pay_sdk_loading=0x7f070146;
  public static final int pay_sdk_pay_item_line=0x7f070147;
  public static final int pay_sdk_pay_item_name=0x7f070148;
  public static final int pay_sdk_pay_item_top=0x7f070149;
  public static final int pay_sdk_vip_1=0x7f07014a;
  public static final int pay_sdk_vip_2=0x7f07014b;
  public static final int pay_sdk_vip_3=0x7f07014c;
  public static final int pay_sdk_vip_4=0x7f07014d;
  public static final int pop=0x7f07014e;
  public static final int pop_menu=0x7f07014f;
  public static final int real_time_mic=0x7f070150;
  /**
   * realtime_arrow comes after real_time_mic because '_' sorts before 't' at the fifth character,
   * giving 0x7f070150 then 0x7f070151.
   */
  public static final int realtime_arrow=0x7f070151;
  public static final int ripple_blue_big_btn=0x7f070152;
  public static final int ripple_blue_btn=0x7f070153;
  public static final int sel_arrow_down=0x7f070154;
  public static final int sel_chat_en=0x7f070155;
  public static final int sel_chat_zh=0x7f070156;
  public static final int sel_doc_trans_arrow=0x7f070157;
  public static final int sel_guide_indicator=0x7f070158;
  public static final int sel_language_exchange=0x7f070159;
  public static final int sel_mic=0x7f07015a;
  public static final int sel_pay_item_card=0x7f07015b;
  public static final int sel_tab_ai=0x7f07015c;
  public static final int sel_tab_chat=0x7f07015d;
  public static final int sel_tab_home=0x7f07015e;
  public static final int sel_tab_me=0x7f07015f;
  public static final int speak=0x7f070160;
  public static final int speak_active=0x7f070161;
  public static final int splash_guide_desc0=0x7f070162;
  public static final int splash_guide_desc1=0x7f070163;
  public static final int splash_guide_desc2=0x7f070164;
  public static final int splash_guide_desc3=0x7f070165;
  public static final int splash_logo=0x7f070166;
  public static final int tab_ai=0x7f070167;
  public static final int tab_ai_sel=0x7f070168;
  public static final int tab_chat=0x7f070169;
  public static final int tab_chat_sel=0x7f07016a;
  public static final int tab_home=0x7f07016b;
  public static final int tab_home_sel=0x7f07016c;
  public static final int tab_me=0x7f07016d;
  public static final int tab_me_sel=0x7f07016e;
  public static final int tab_voice=0x7f07016f;
  public static final int test_custom_background=0x7f070170;
  public static final int test_level_drawable=0x7f070171;
  /**
   * The short name "to" sorts before tooltip_frame_dark and tooltip_frame_light because it is
   * their prefix. It gets 0x7f070172, and the two tooltip entries get 0x7f070173 and 0x7f070174.
   */
  public static final int to=0x7f070172;
  public static final int tooltip_frame_dark=0x7f070173;
  public static final int tooltip_frame_light=0x7f070174;
  public static final int unregister=0x7f070175;
  public static final int vip_badge=0x7f070176;
  public static final int vip_card=0x7f070177;
  public static final int vip_close=0x7f070178;
  public static final int vip_icon=0x7f070179;
  public static final int vip_privilege=0x7f07017a;
  public static final int vip_title=0x7f07017b;
  /**
   * This is the highest value in the table. From 0x7f070006 to 0x7f07017c is 0x176, or 374, steps,
   * so the table holds 375 constants with no gaps and no repeated numbers. Keeping name order and
   * value order in step means that inserting an entry anywhere but the end shifts every later
   * value by one. Callers that inlined the old numbers would keep using them until recompiled.
   */
  public static final int wechat=0x7f07017c;
}
