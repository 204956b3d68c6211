/*
 * Maps dimension names to fixed int ids, one public static final field per name, with nothing
 * computed at run time beyond the assignments themselves. Most fields are compile-time constants
 * set where they are declared. Twelve are blank finals whose values come from the static block at
 * the end, so Dimens has two kinds of member that behave differently for callers. Within each
 * prefix group the ids rise by one in declaration order, and the blank finals fill the holes in
 * that run. No method reads or changes any field, and the class holds no state beyond these ids.
 */
package app.resources;

/**
 * Final with no declared constructor, so Java gives it an implicit public no-argument constructor;
 * an instance would hold nothing, since every field is static.
 */
public final class Dimens {
  /**
   * The abc_ run covers 2131100308 through 2131100385 with no gaps once the static-block values
   * are counted. A new id placed here must not collide with any value in that range, including
   * values that appear only in the static block.
   */
  public static final int abc_action_bar_content_inset_material = 2131100308;
  public static final int abc_action_bar_content_inset_with_nav = 2131100309;
  public static final int abc_action_bar_default_height_material = 2131100310;
  public static final int abc_action_bar_default_padding_end_material = 2131100311;
  public static final int abc_action_bar_default_padding_start_material = 2131100312;
  public static final int abc_action_bar_elevation_material = 2131100313;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;
  public static final int abc_action_bar_overflow_padding_end_material = 2131100315;
  public static final int abc_action_bar_overflow_padding_start_material = 2131100316;
  /**
   * Blank final: there is no initializer here, so Java requires exactly one assignment in the
   * static block below, and dropping that assignment or adding a second one is a compile error.
   * Example: it receives 2131100317, which lies between 2131100316 just above and 2131100319 just
   * below.
   */
  public static final int abc_action_bar_stacked_max_height;
  public static final int abc_action_bar_stacked_tab_max_width;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;
  public static final int abc_action_button_min_height_material = 2131100321;
  public static final int abc_action_button_min_width_material = 2131100322;
  public static final int abc_action_button_min_width_overflow_material = 2131100323;
  public static final int abc_alert_dialog_button_bar_height = 2131100324;
  public static final int abc_alert_dialog_button_dimen = 2131100325;
  public static final int abc_button_inset_horizontal_material = 2131100326;
  public static final int abc_button_inset_vertical_material = 2131100327;
  public static final int abc_button_padding_horizontal_material = 2131100328;
  public static final int abc_button_padding_vertical_material = 2131100329;
  /**
   * Another pair of blank finals. The static block gives them 2131100330 and 2131100331, closing
   * the gap between 2131100329 and 2131100332.
   */
  public static final int abc_cascading_menus_min_smallest_width;
  public static final int abc_config_prefDialogWidth;
  public static final int abc_control_corner_material = 2131100332;
  public static final int abc_control_inset_material = 2131100333;
  public static final int abc_control_padding_material = 2131100334;
  public static final int abc_dialog_corner_radius_material = 2131100335;
  public static final int abc_dialog_fixed_height_major = 2131100336;
  public static final int abc_dialog_fixed_height_minor = 2131100337;
  public static final int abc_dialog_fixed_width_major = 2131100338;
  public static final int abc_dialog_fixed_width_minor = 2131100339;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;
  public static final int abc_dialog_list_padding_top_no_title = 2131100341;
  public static final int abc_dialog_min_width_major = 2131100342;
  public static final int abc_dialog_min_width_minor = 2131100343;
  public static final int abc_dialog_padding_material = 2131100344;
  public static final int abc_dialog_padding_top_material = 2131100345;
  public static final int abc_dialog_title_divider_material = 2131100346;
  public static final int abc_disabled_alpha_material_dark = 2131100347;
  public static final int abc_disabled_alpha_material_light = 2131100348;
  /**
   * These two are assigned 2131100349 and 2131100350 below, while
   * abc_dropdownitem_text_padding_right keeps an inline constant, so the three dropdown ids differ
   * in whether callers can inline them.
   */
  public static final int abc_dropdownitem_icon_width;
  public static final int abc_dropdownitem_text_padding_left;
  public static final int abc_dropdownitem_text_padding_right = 2131100351;
  public static final int abc_edit_text_inset_bottom_material = 2131100352;
  public static final int abc_edit_text_inset_horizontal_material = 2131100353;
  public static final int abc_edit_text_inset_top_material = 2131100354;
  public static final int abc_floating_window_z = 2131100355;
  public static final int abc_list_item_height_large_material = 2131100356;
  public static final int abc_list_item_height_material = 2131100357;
  public static final int abc_list_item_height_small_material = 2131100358;
  public static final int abc_list_item_padding_horizontal_material = 2131100359;
  public static final int abc_panel_menu_list_width = 2131100360;
  public static final int abc_progress_bar_height_material = 2131100361;
  /**
   * Assigned 2131100362 and 2131100363 in the static block, between 2131100361 and 2131100364.
   */
  public static final int abc_search_view_preferred_height;
  public static final int abc_search_view_preferred_width;
  public static final int abc_seekbar_track_background_height_material = 2131100364;
  public static final int abc_seekbar_track_progress_height_material = 2131100365;
  public static final int abc_select_dialog_padding_start_material = 2131100366;
  public static final int abc_switch_padding = 2131100367;
  public static final int abc_text_size_body_1_material = 2131100368;
  public static final int abc_text_size_body_2_material = 2131100369;
  public static final int abc_text_size_button_material = 2131100370;
  public static final int abc_text_size_caption_material = 2131100371;
  public static final int abc_text_size_display_1_material = 2131100372;
  public static final int abc_text_size_display_2_material = 2131100373;
  public static final int abc_text_size_display_3_material = 2131100374;
  public static final int abc_text_size_display_4_material = 2131100375;
  public static final int abc_text_size_headline_material = 2131100376;
  public static final int abc_text_size_large_material = 2131100377;
  public static final int abc_text_size_medium_material = 2131100378;
  public static final int abc_text_size_menu_header_material = 2131100379;
  public static final int abc_text_size_menu_material = 2131100380;
  public static final int abc_text_size_small_material = 2131100381;
  public static final int abc_text_size_subhead_material = 2131100382;
  public static final int abc_text_size_subtitle_material_toolbar = 2131100383;
  public static final int abc_text_size_title_material = 2131100384;
  public static final int abc_text_size_title_material_toolbar = 2131100385;
  /**
   * The compat_ ids start at 2131100394, so no field of this class uses 2131100386 through
   * 2131100393.
   */
  public static final int compat_button_inset_horizontal_material = 2131100394;
  public static final int compat_button_inset_vertical_material = 2131100395;
  public static final int compat_button_padding_horizontal_material = 2131100396;
  public static final int compat_button_padding_vertical_material = 2131100397;
  public static final int compat_control_corner_material = 2131100398;
  public static final int compat_notification_large_icon_max_height = 2131100399;
  public static final int compat_notification_large_icon_max_width = 2131100400;
  /**
   * Ids jump here from 2131100400 to 2131100448. The alpha groups that follow run 448–449 and then
   * 454–460 without gaps.
   */
  public static final int disabled_alpha_material_dark = 2131100448;
  public static final int disabled_alpha_material_light = 2131100449;
  public static final int highlight_alpha_material_colored = 2131100454;
  public static final int highlight_alpha_material_dark = 2131100455;
  public static final int highlight_alpha_material_light = 2131100456;
  public static final int hint_alpha_material_dark = 2131100457;
  public static final int hint_alpha_material_light = 2131100458;
  public static final int hint_pressed_alpha_material_dark = 2131100459;
  public static final int hint_pressed_alpha_material_light = 2131100460;
  /**
   * Notification ids run consecutively from 2131100650 to 2131100664.
   */
  public static final int notification_action_icon_size = 2131100650;
  public static final int notification_action_text_size = 2131100651;
  public static final int notification_big_circle_margin = 2131100652;
  public static final int notification_content_margin_start = 2131100653;
  public static final int notification_large_icon_height = 2131100654;
  public static final int notification_large_icon_width = 2131100655;
  public static final int notification_main_column_padding_top = 2131100656;
  public static final int notification_media_narrow_margin = 2131100657;
  public static final int notification_right_icon_size = 2131100658;
  public static final int notification_right_side_padding_top = 2131100659;
  public static final int notification_small_icon_background_padding = 2131100660;
  public static final int notification_small_icon_size_as_large = 2131100661;
  public static final int notification_subtext_size = 2131100662;
  public static final int notification_top_pad = 2131100663;
  public static final int notification_top_pad_large_text = 2131100664;
  /**
   * The tooltip ids run from 2131100670 to 2131100677. Four of them are blank finals, so this
   * group mixes inlined constants with ids read at run time.
   */
  public static final int tooltip_corner_radius = 2131100670;
  public static final int tooltip_horizontal_padding = 2131100671;
  public static final int tooltip_margin = 2131100672;
  public static final int tooltip_precise_anchor_extra_offset;
  public static final int tooltip_precise_anchor_threshold;
  public static final int tooltip_vertical_padding = 2131100675;
  public static final int tooltip_y_offset_non_touch;
  public static final int tooltip_y_offset_touch;

  // These ids are assigned at class initialization, not as compile-time constants.
  static {
    // These fields are not constant variables, so code in other classes reads them with a field
    // access that first initializes Dimens, instead of copying the number at compile time. For the
    // same reason they cannot serve as case labels in a switch or as annotation element values,
    // which the inline-initialized fields can. Each assignment runs once, when the class is
    // initialized.
    abc_action_bar_stacked_max_height = 2131100317;
    abc_action_bar_stacked_tab_max_width = 2131100318;
    abc_cascading_menus_min_smallest_width = 2131100330;
    abc_config_prefDialogWidth = 2131100331;
    abc_dropdownitem_icon_width = 2131100349;
    abc_dropdownitem_text_padding_left = 2131100350;
    abc_search_view_preferred_height = 2131100362;
    abc_search_view_preferred_width = 2131100363;
    // The tooltip assignments skip 2131100675, which tooltip_vertical_padding already holds as an
    // inline constant, so no two fields share an id.
    tooltip_precise_anchor_extra_offset = 2131100673;
    tooltip_precise_anchor_threshold = 2131100674;
    tooltip_y_offset_non_touch = 2131100676;
    tooltip_y_offset_touch = 2131100677;
  }
}
