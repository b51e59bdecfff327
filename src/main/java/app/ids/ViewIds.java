/*
 * Holds integer view IDs as public static final constants in a class that cannot be instantiated,
 * so code reads them as ViewIds.name. Most values are compile-time constants written inline. The
 * five os_bgimage_notif IDs are blank finals that get their values in the static initializer,
 * which changes how other code can use them. Along the list the values rise in name order, with
 * gaps, and no two are equal.
 */
package app.ids;

public final class ViewIds {
   /**
    * Inline constants like this one are copied into the bytecode of every class that reads them,
    * so changing a value means recompiling those readers as well.
    */
   public static final int accessibility_action_clickable_span = 2131361807;

   /**
    * The numbered custom actions are ordered by their names as text, not by number. _0 is
    * 2131361808, _1 is 2131361809, _10 is 2131361810, and _2 only comes at 2131361820. An action's
    * ID therefore cannot be found by adding its suffix to the value of _0.
    */
   public static final int accessibility_custom_action_0 = 2131361808;

   public static final int accessibility_custom_action_1 = 2131361809;

   public static final int accessibility_custom_action_10 = 2131361810;

   public static final int accessibility_custom_action_11 = 2131361811;

   public static final int accessibility_custom_action_12 = 2131361812;

   public static final int accessibility_custom_action_13 = 2131361813;

   public static final int accessibility_custom_action_14 = 2131361814;

   public static final int accessibility_custom_action_15 = 2131361815;

   public static final int accessibility_custom_action_16 = 2131361816;

   public static final int accessibility_custom_action_17 = 2131361817;

   public static final int accessibility_custom_action_18 = 2131361818;

   public static final int accessibility_custom_action_19 = 2131361819;

   /**
    * The order jumps back here from _19 to _2, so _2 takes the value after _19 (2131361819 + 1),
    * not the value after _1.
    */
   public static final int accessibility_custom_action_2 = 2131361820;

   public static final int accessibility_custom_action_20 = 2131361821;

   public static final int accessibility_custom_action_21 = 2131361822;

   public static final int accessibility_custom_action_22 = 2131361823;

   public static final int accessibility_custom_action_23 = 2131361824;

   public static final int accessibility_custom_action_24 = 2131361825;

   public static final int accessibility_custom_action_25 = 2131361826;

   public static final int accessibility_custom_action_26 = 2131361827;

   public static final int accessibility_custom_action_27 = 2131361828;

   public static final int accessibility_custom_action_28 = 2131361829;

   public static final int accessibility_custom_action_29 = 2131361830;

   public static final int accessibility_custom_action_3 = 2131361831;

   public static final int accessibility_custom_action_30 = 2131361832;

   public static final int accessibility_custom_action_31 = 2131361833;

   /**
    * _4 to _9 follow _31 and finish the run. The last, _9, is 2131361839, closing a block of 33
    * consecutive values that starts at clickable_span's 2131361807.
    */
   public static final int accessibility_custom_action_4 = 2131361834;

   public static final int accessibility_custom_action_5 = 2131361835;

   public static final int accessibility_custom_action_6 = 2131361836;

   public static final int accessibility_custom_action_7 = 2131361837;

   public static final int accessibility_custom_action_8 = 2131361838;

   public static final int accessibility_custom_action_9 = 2131361839;

   /**
    * After the accessibility block the values jump from 2131361839 to 2131361850. From here on the
    * numbers are not dense, so a neighbour's value cannot be used to count out another ID.
    */
   public static final int action_bar = 2131361850;

   public static final int action_bar_activity_content = 2131361851;

   public static final int action_bar_container = 2131361852;

   public static final int action_bar_root = 2131361853;

   public static final int action_bar_spinner = 2131361854;

   public static final int action_bar_subtitle = 2131361855;

   public static final int action_bar_title = 2131361856;

   public static final int action_container = 2131361861;

   public static final int action_context_bar = 2131361862;

   public static final int action_divider = 2131361865;

   public static final int action_image = 2131361869;

   public static final int action_menu_divider = 2131361888;

   public static final int action_menu_presenter = 2131361889;

   public static final int action_mode_bar = 2131361901;

   public static final int action_mode_bar_stub = 2131361902;

   public static final int action_mode_close_button = 2131361903;

   public static final int action_text = 2131361934;

   public static final int actions = 2131361941;

   public static final int activity_chooser_view_content = 2131361942;

   public static final int add = 2131361943;

   public static final int adjust_height = 2131361945;

   public static final int adjust_width = 2131361946;

   public static final int alertTitle = 2131361948;

   public static final int async = 2131361977;

   public static final int auto = 2131361979;

   public static final int blocking = 2131361990;

   public static final int bottom = 2131361991;

   public static final int buttonPanel = 2131362004;

   public static final int checkbox = 2131362057;

   public static final int checked = 2131362059;

   public static final int chronometer = 2131362060;

   public static final int content = 2131362091;

   public static final int contentPanel = 2131362092;

   public static final int custom = 2131362103;

   public static final int customPanel = 2131362104;

   public static final int dark = 2131362108;

   public static final int decor_content_parent = 2131362112;

   public static final int default_activity_button = 2131362113;

   public static final int dialog_button = 2131362122;

   public static final int edit_query = 2131362168;

   public static final int end = 2131362175;

   public static final int expand_activities_button = 2131362235;

   public static final int expanded_menu = 2131362236;

   public static final int forever = 2131362256;

   public static final int fragment_container_view_tag = 2131362259;

   public static final int group_divider = 2131362274;

   public static final int home = 2131362285;

   public static final int icon = 2131362290;

   public static final int icon_group = 2131362292;

   public static final int icon_only = 2131362293;

   public static final int image = 2131362297;

   public static final int info = 2131362353;

   public static final int italic = 2131362398;

   public static final int left = 2131362414;

   public static final int light = 2131362418;

   public static final int line1 = 2131362419;

   public static final int line3 = 2131362420;

   public static final int listMode = 2131362423;

   public static final int list_item = 2131362424;

   public static final int message = 2131362459;

   public static final int multiply = 2131362496;

   public static final int none = 2131362523;

   public static final int normal = 2131362524;

   public static final int notification_background = 2131362530;

   public static final int notification_main_column = 2131362531;

   public static final int notification_main_column_container = 2131362532;

   public static final int off = 2131362535;

   public static final int on = 2131362536;

   /**
    * Declared with no value. As blank finals, these five get their values in the static
    * initializer, so they are not constant expressions. They cannot be case labels in a switch,
    * and other classes read them from ViewIds at run time instead of copying them in.
    */
   public static final int os_bgimage_notif_bgimage;

   public static final int os_bgimage_notif_bgimage_align_layout;

   public static final int os_bgimage_notif_bgimage_right_aligned;

   public static final int os_bgimage_notif_body;

   public static final int os_bgimage_notif_title;

   public static final int parentPanel = 2131362565;

   public static final int progress_circular = 2131362593;

   public static final int progress_horizontal = 2131362595;

   public static final int radio = 2131362604;

   public static final int right = 2131362633;

   public static final int right_icon = 2131362635;

   public static final int right_side = 2131362636;

   public static final int screen = 2131362649;

   public static final int scrollIndicatorDown = 2131362651;

   public static final int scrollIndicatorUp = 2131362652;

   public static final int scrollView = 2131362653;

   public static final int search_badge = 2131362656;

   public static final int search_bar = 2131362657;

   public static final int search_button = 2131362659;

   public static final int search_close_btn = 2131362660;

   public static final int search_edit_frame = 2131362661;

   public static final int search_go_btn = 2131362665;

   public static final int search_mag_icon = 2131362667;

   public static final int search_plate = 2131362668;

   public static final int search_src_text = 2131362670;

   public static final int search_voice_btn = 2131362671;

   public static final int select_dialog_listview = 2131362674;

   public static final int shortcut = 2131362685;

   public static final int spacer = 2131362701;

   public static final int special_effects_controller_view_tag = 2131362702;

   public static final int split_action_bar = 2131362706;

   public static final int src_atop = 2131362711;

   public static final int src_in = 2131362712;

   public static final int src_over = 2131362713;

   public static final int standard = 2131362714;

   public static final int start = 2131362715;

   public static final int submenuarrow = 2131362725;

   public static final int submit_area = 2131362726;

   public static final int tabMode = 2131362731;

   /**
    * The tag_ names form one unbroken run, 2131362732 through 2131362744, one value for each of
    * the 13 names in list order.
    */
   public static final int tag_accessibility_actions = 2131362732;

   public static final int tag_accessibility_clickable_spans = 2131362733;

   public static final int tag_accessibility_heading = 2131362734;

   public static final int tag_accessibility_pane_title = 2131362735;

   public static final int tag_on_apply_window_listener = 2131362736;

   public static final int tag_on_receive_content_listener = 2131362737;

   public static final int tag_on_receive_content_mime_types = 2131362738;

   public static final int tag_screen_reader_focusable = 2131362739;

   public static final int tag_state_description = 2131362740;

   public static final int tag_transition_group = 2131362741;

   public static final int tag_unhandled_key_event_manager = 2131362742;

   public static final int tag_unhandled_key_listeners = 2131362743;

   public static final int tag_window_insets_animation_callback = 2131362744;

   public static final int text = 2131362746;

   public static final int text2 = 2131362747;

   public static final int textSpacerNoButtons = 2131362764;

   public static final int textSpacerNoTitle = 2131362765;

   public static final int time = 2131362868;

   public static final int title = 2131362869;

   public static final int titleDividerNoCustom = 2131362870;

   public static final int title_template = 2131362871;

   public static final int top = 2131362882;

   public static final int topPanel = 2131362883;

   public static final int unchecked = 2131362897;

   public static final int uniform = 2131362898;

   public static final int up = 2131362900;

   public static final int view_tree_lifecycle_owner = 2131362915;

   public static final int view_tree_saved_state_registry_owner = 2131362917;

   public static final int view_tree_view_model_store_owner = 2131362918;

   public static final int visible_removing_fragment_view_tag = 2131362921;

   public static final int wide = 2131362926;

   public static final int wrap_content = 2131362931;

   static {
      // Java requires each blank static final to be assigned exactly once by the end of class
      // initialization, so dropping any of these five lines fails to compile. They run when
      // ViewIds is first initialized, and the values sit between on (2131362536) and parentPanel
      // (2131362565), like their names.
      os_bgimage_notif_bgimage = 2131362553;
      os_bgimage_notif_bgimage_align_layout = 2131362554;
      os_bgimage_notif_bgimage_right_aligned = 2131362555;
      os_bgimage_notif_body = 2131362556;
      os_bgimage_notif_title = 2131362557;
   }

   /**
    * Private and empty, so ViewIds can never be instantiated and serves only as a holder of static
    * values.
    */
   private ViewIds() {
   }
}
