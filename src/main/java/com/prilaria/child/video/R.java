package com.prilaria.child.video;

public final class R {
    public static final class anim {
        public static final int ladding=0x7f040000;
        public static final int option_entry_from_bottom=0x7f040001;
        public static final int option_entry_from_top=0x7f040002;
        public static final int option_leave_from_bottom=0x7f040003;
        public static final int option_leave_from_top=0x7f040004;
        public static final int push_bottom_in=0x7f040005;
        public static final int push_bottom_in2=0x7f040006;
        public static final int push_bottom_out=0x7f040007;
        public static final int slide_in_from_bottom=0x7f040008;
        public static final int slide_in_from_top=0x7f040009;
        public static final int slide_out_to_bottom=0x7f04000a;
        public static final int slide_out_to_top=0x7f04000b;
        public static final int umeng_fb_audio_play_anim=0x7f04000c;
    }
    public static final class array {
        public static final int umeng_fb_contact_key_array=0x7f0a0001;
        public static final int umeng_fb_contact_type_array=0x7f0a0000;
    }
    public static final class attr {

        public static final int dividerWidth=0x7f010013;

        public static final int ptrAdapterViewBackground=0x7f010010;

        public static final int ptrAnimationStyle=0x7f01000c;

        public static final int ptrDrawable=0x7f010006;

        public static final int ptrDrawableBottom=0x7f010012;

        public static final int ptrDrawableEnd=0x7f010008;

        public static final int ptrDrawableStart=0x7f010007;

        public static final int ptrDrawableTop=0x7f010011;

        public static final int ptrHeaderBackground=0x7f010001;

        public static final int ptrHeaderSubTextColor=0x7f010003;

        public static final int ptrHeaderTextAppearance=0x7f01000a;

        public static final int ptrHeaderTextColor=0x7f010002;

        public static final int ptrListViewExtrasEnabled=0x7f01000e;

        public static final int ptrMode=0x7f010004;

        public static final int ptrOverScroll=0x7f010009;

        public static final int ptrRefreshableViewBackground=0x7f010000;

        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;

        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;

        public static final int ptrShowIndicator=0x7f010005;

        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        public static final int tb_munion_item_force=0x7f090000;
        public static final int umeng_fb_audo_dialog_bg=0x7f090006;
        public static final int umeng_fb_gray=0x7f090002;
        public static final int umeng_fb_lightblue=0x7f090001;
        public static final int umeng_fb_line=0x7f090003;
        public static final int umeng_fb_secondary_text_light=0x7f090004;
        public static final int umeng_fb_white=0x7f090005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050005;
        public static final int activity_vertical_margin=0x7f050006;
        public static final int header_footer_left_right_padding=0x7f050003;
        public static final int header_footer_top_bottom_padding=0x7f050004;
        public static final int indicator_corner_radius=0x7f050001;
        public static final int indicator_internal_padding=0x7f050002;
        public static final int indicator_right_padding=0x7f050000;
        public static final int umeng_fb_item_content_size=0x7f050008;
        public static final int umeng_fb_item_height=0x7f050007;
        public static final int umeng_fb_item_line_height=0x7f05000a;
        public static final int umeng_fb_item_time_size=0x7f050009;
        public static final int umeng_fb_record_btn_text_size=0x7f05000c;
        public static final int umeng_fb_spinner_padding_left=0x7f05000b;
    }
    public static final class drawable {
        public static final int age_03_selector=0x7f020000;
        public static final int age_0_3_normal=0x7f020001;
        public static final int age_0_3_select=0x7f020002;
        public static final int age_35_selector=0x7f020003;
        public static final int age_3_5_normal=0x7f020004;
        public static final int age_3_5_select=0x7f020005;
        public static final int age_58_selector=0x7f020006;
        public static final int age_5_8_normal=0x7f020007;
        public static final int age_5_8_select=0x7f020008;
        public static final int age_812_selector=0x7f020009;
        public static final int age_8_12_normal=0x7f02000a;
        public static final int age_8_12_select=0x7f02000b;
        public static final int age_all_normal=0x7f02000c;
        public static final int age_all_select=0x7f02000d;
        public static final int age_all_selector=0x7f02000e;
        public static final int age_selector=0x7f02000f;
        public static final int age_tip=0x7f020010;
        public static final int bottom_bg=0x7f020011;
        public static final int bottom_item_bg=0x7f020012;
        public static final int bottom_item_bg_select=0x7f020013;
        public static final int close_search_normal=0x7f020014;
        public static final int close_search_select=0x7f020015;
        public static final int close_search_selector=0x7f020016;
        public static final int default_ptr_flip=0x7f020017;
        public static final int default_ptr_rotate=0x7f020018;
        public static final int donghua_normal=0x7f020019;
        public static final int donghua_select=0x7f02001a;
        public static final int donghua_selector=0x7f02001b;
        public static final int download_btn=0x7f02001c;
        public static final int download_btn_normal=0x7f02001d;
        public static final int download_close_selector=0x7f02001e;
        public static final int download_normal=0x7f02001f;
        public static final int download_select=0x7f020020;
        public static final int download_selector=0x7f020021;
        public static final int edit_normal=0x7f020022;
        public static final int edit_select=0x7f020023;
        public static final int edit_selector=0x7f020024;
        public static final int erge_selector=0x7f020025;
        public static final int feedback_normal=0x7f020026;
        public static final int feedback_select=0x7f020027;
        public static final int feedback_selector=0x7f020028;
        public static final int history_look_normal=0x7f020029;
        public static final int history_look_select=0x7f02002a;
        public static final int history_selector=0x7f02002b;
        public static final int ic_launcher=0x7f02002c;
        public static final int indicator_arrow=0x7f02002d;
        public static final int indicator_bg_bottom=0x7f02002e;
        public static final int indicator_bg_top=0x7f02002f;
        public static final int item_bg=0x7f020030;
        public static final int item_select=0x7f020031;
        public static final int item_select_normal=0x7f020032;
        public static final int item_selector=0x7f020033;
        public static final int line_point=0x7f020034;
        public static final int ling=0x7f020035;
        public static final int list=0x7f020036;
        public static final int list_select=0x7f020037;
        public static final int loadding_img=0x7f020038;
        public static final int loadding_img_fail=0x7f020039;
        public static final int loading1=0x7f02003a;
        public static final int loading2=0x7f02003b;
        public static final int loading3=0x7f02003c;
        public static final int loading4=0x7f02003d;
        public static final int loading5=0x7f02003e;
        public static final int loading6=0x7f02003f;
        public static final int movie_normal=0x7f020040;
        public static final int movie_select=0x7f020041;
        public static final int movie_selector=0x7f020042;
        public static final int music_normal=0x7f020043;
        public static final int music_select=0x7f020044;
        public static final int process_tip=0x7f020045;
        public static final int remove=0x7f020046;
        public static final int save_normal=0x7f020047;
        public static final int save_select=0x7f020048;
        public static final int save_selector=0x7f020049;
        public static final int search=0x7f02004a;
        public static final int search_select=0x7f02004b;
        public static final int search_selector=0x7f02004c;
        public static final int seekbar=0x7f02004d;
        public static final int seekbar_thumb_normal=0x7f02004e;
        public static final int seekbar_thumb_pressed=0x7f02004f;
        public static final int seekbr_thumb=0x7f020050;
        public static final int select_bottom=0x7f020051;
        public static final int series_close=0x7f020052;
        public static final int series_close_select=0x7f020053;
        public static final int study_normal=0x7f020054;
        public static final int study_select=0x7f020055;
        public static final int study_selector=0x7f020056;
        public static final int tb_munion_icon=0x7f020057;
        public static final int tb_munion_item_selector=0x7f020058;
        public static final int top_btnback=0x7f020059;
        public static final int tracker_bg=0x7f02005a;
        public static final int txt_bg=0x7f02005b;
        public static final int umeng_common_gradient_green=0x7f02005c;
        public static final int umeng_common_gradient_orange=0x7f02005d;
        public static final int umeng_common_gradient_red=0x7f02005e;
        public static final int umeng_fb_action_replay=0x7f02005f;
        public static final int umeng_fb_arrow_right=0x7f020060;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020061;
        public static final int umeng_fb_audio_dialog_content=0x7f020062;
        public static final int umeng_fb_audio_play_01=0x7f020063;
        public static final int umeng_fb_audio_play_02=0x7f020064;
        public static final int umeng_fb_audio_play_03=0x7f020065;
        public static final int umeng_fb_audio_play_bg=0x7f020066;
        public static final int umeng_fb_keyboard=0x7f020067;
        public static final int umeng_fb_record=0x7f020068;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020069;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02006a;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02006b;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02006c;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02006d;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02006e;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02006f;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020070;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020071;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020072;
        public static final int umeng_update_button_check_selector=0x7f020073;
        public static final int umeng_update_button_close_bg_selector=0x7f020074;
        public static final int umeng_update_button_ok_bg_focused=0x7f020075;
        public static final int umeng_update_button_ok_bg_normal=0x7f020076;
        public static final int umeng_update_button_ok_bg_selector=0x7f020077;
        public static final int umeng_update_button_ok_bg_tap=0x7f020078;
        public static final int umeng_update_close_bg_normal=0x7f020079;
        public static final int umeng_update_close_bg_tap=0x7f02007a;
        public static final int umeng_update_dialog_bg=0x7f02007b;
        public static final int umeng_update_title_bg=0x7f02007c;
        public static final int umeng_update_wifi_disable=0x7f02007d;
        public static final int video_btn_down=0x7f02007e;
        public static final int video_btn_on=0x7f02007f;
        public static final int video_line01=0x7f020080;
        public static final int video_line02=0x7f020081;
        public static final int volumn_bg=0x7f020082;
        public static final int volumn_front=0x7f020083;
        public static final int volumn_primary=0x7f020084;
    }
    public static final class id {
        public static final int SecondaryProgress=0x7f060078;
        public static final int action_settings=0x7f060079;
        public static final int ad_image=0x7f060045;
        public static final int adbanner=0x7f060035;
        public static final int age_id_03=0x7f060024;
        public static final int age_id_35=0x7f060025;
        public static final int age_id_58=0x7f060026;
        public static final int age_id_812=0x7f060027;
        public static final int age_id_all=0x7f060023;
        public static final int age_img=0x7f06000e;
        public static final int age_select_laytout=0x7f060022;
        public static final int age_txt=0x7f06000f;
        public static final int back_btn_id=0x7f06002c;
        public static final int both=0x7f060003;
        public static final int bottom_bar=0x7f06001a;
        public static final int bottom_layout=0x7f06002f;
        public static final int bottom_listview=0x7f06002e;
        public static final int bottom_txt=0x7f06003f;
        public static final int close_downlist=0x7f06003d;
        public static final int close_search=0x7f060015;
        public static final int content=0x7f060020;
        public static final int datawebview=0x7f060034;
        public static final int disabled=0x7f060004;
        public static final int donghua=0x7f06001b;
        public static final int downlist=0x7f06003e;
        public static final int download=0x7f06001f;
        public static final int edit_btn=0x7f060019;
        public static final int fb_reply_item_view_line=0x7f060064;
        public static final int fb_reply_item_view_tag=0x7f060063;
        public static final int fl_inner=0x7f060040;
        public static final int flip=0x7f06000a;
        public static final int gridview=0x7f060000;
        public static final int high=0x7f060011;
        public static final int history=0x7f06001e;
        public static final int history_grid=0x7f06003c;
        public static final int history_layout=0x7f06003b;
        public static final int img=0x7f060038;
        public static final int loadding_ani=0x7f060028;
        public static final int loading=0x7f060049;
        public static final int manualOnly=0x7f060005;
        public static final int music=0x7f06001c;
        public static final int news=0x7f060010;
        public static final int play_btn=0x7f060030;
        public static final int play_time=0x7f060031;
        public static final int player=0x7f060037;
        public static final int progress_frame=0x7f060047;
        public static final int promoter_frame=0x7f060046;
        public static final int pullDownFromTop=0x7f060006;
        public static final int pullFromEnd=0x7f060007;
        public static final int pullFromStart=0x7f060008;
        public static final int pullUpFromBottom=0x7f060009;
        public static final int pull_refresh_grid=0x7f060021;
        public static final int pull_to_refresh_image=0x7f060041;
        public static final int pull_to_refresh_progress=0x7f060042;
        public static final int pull_to_refresh_sub_text=0x7f060044;
        public static final int pull_to_refresh_text=0x7f060043;
        public static final int remove_btn=0x7f06003a;
        public static final int rotate=0x7f06000b;
        public static final int scrollview=0x7f060002;
        public static final int search_button=0x7f060017;
        public static final int search_img=0x7f060013;
        public static final int search_input=0x7f060016;
        public static final int seekbar=0x7f060033;
        public static final int select_bottom_img=0x7f060012;
        public static final int status_msg=0x7f060048;
        public static final int study=0x7f06001d;
        public static final int title_bar=0x7f060036;
        public static final int top_bar=0x7f06000c;
        public static final int top_history=0x7f060018;
        public static final int top_layout=0x7f06002b;
        public static final int top_menus=0x7f06000d;
        public static final int top_search=0x7f060014;
        public static final int total_time=0x7f060032;
        public static final int txt=0x7f060039;
        public static final int umeng_common_icon_view=0x7f06004a;
        public static final int umeng_common_notification=0x7f06004e;
        public static final int umeng_common_notification_controller=0x7f06004b;
        public static final int umeng_common_progress_bar=0x7f060051;
        public static final int umeng_common_progress_text=0x7f060050;
        public static final int umeng_common_rich_notification_cancel=0x7f06004d;
        public static final int umeng_common_rich_notification_continue=0x7f06004c;
        public static final int umeng_common_title=0x7f06004f;
        public static final int umeng_fb_action_collapse=0x7f060058;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f060056;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f060054;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f060055;
        public static final int umeng_fb_audio_dialog_layout=0x7f060053;
        public static final int umeng_fb_contact_spinner=0x7f06005f;
        public static final int umeng_fb_contact_title=0x7f060057;
        public static final int umeng_fb_container=0x7f060052;
        public static final int umeng_fb_keyboard_tag_btn=0x7f060065;
        public static final int umeng_fb_record_btn=0x7f060066;
        public static final int umeng_fb_record_tag_btn=0x7f060062;
        public static final int umeng_fb_reply_audio_duration=0x7f06006a;
        public static final int umeng_fb_reply_audio_layout=0x7f060068;
        public static final int umeng_fb_reply_audio_play_anim=0x7f060069;
        public static final int umeng_fb_reply_content=0x7f06006d;
        public static final int umeng_fb_reply_content_layout=0x7f060067;
        public static final int umeng_fb_reply_date=0x7f06006b;
        public static final int umeng_fb_reply_item_view_line=0x7f06005e;
        public static final int umeng_fb_reply_item_view_tag=0x7f06005d;
        public static final int umeng_fb_reply_list=0x7f06005c;
        public static final int umeng_fb_resend=0x7f06006c;
        public static final int umeng_fb_send_btn=0x7f060060;
        public static final int umeng_fb_send_content=0x7f060061;
        public static final int umeng_fb_send_layout=0x7f06005a;
        public static final int umeng_fb_spinnerTarget=0x7f060059;
        public static final int umeng_fb_swipe_container=0x7f06005b;
        public static final int umeng_fb_welcome_info=0x7f06006e;
        public static final int umeng_update_content=0x7f060072;
        public static final int umeng_update_frame=0x7f06006f;
        public static final int umeng_update_id_cancel=0x7f060075;
        public static final int umeng_update_id_check=0x7f060073;
        public static final int umeng_update_id_close=0x7f060071;
        public static final int umeng_update_id_ignore=0x7f060076;
        public static final int umeng_update_id_ok=0x7f060074;
        public static final int umeng_update_wifi_indicator=0x7f060070;
        public static final int upper_layout=0x7f06002a;
        public static final int video_title=0x7f06002d;
        public static final int videoview=0x7f060029;
        public static final int volumnView=0x7f060077;
        public static final int webview=0x7f060001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_player=0x7f030001;
        public static final int activity_web_view_play=0x7f030002;
        public static final int bottom_item=0x7f030003;
        public static final int download_item=0x7f030004;
        public static final int gridview_item=0x7f030005;
        public static final int history_layout=0x7f030006;
        public static final int layout_download=0x7f030007;
        public static final int play_layout=0x7f030008;
        public static final int pull_to_refresh_header_horizontal=0x7f030009;
        public static final int pull_to_refresh_header_vertical=0x7f03000a;
        public static final int series_layout=0x7f03000b;
        public static final int tb_munion_aditem=0x7f03000c;
        public static final int tb_munion_adview=0x7f03000d;
        public static final int umeng_common_download_notification=0x7f03000e;
        public static final int umeng_fb_activity_conversation=0x7f03000f;
        public static final int umeng_fb_audio_dialog=0x7f030010;
        public static final int umeng_fb_contact=0x7f030011;
        public static final int umeng_fb_contact_spinner=0x7f030012;
        public static final int umeng_fb_fragment=0x7f030013;
        public static final int umeng_fb_input_contact=0x7f030014;
        public static final int umeng_fb_input_conversation=0x7f030015;
        public static final int umeng_fb_input_conversation_audio=0x7f030016;
        public static final int umeng_fb_reply_item_audio=0x7f030017;
        public static final int umeng_fb_reply_item_text=0x7f030018;
        public static final int umeng_fb_welcome_item=0x7f030019;
        public static final int umeng_update_dialog=0x7f03001a;
        public static final int vv=0x7f03001b;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
        public static final int player=0x7f0b0001;
        public static final int web_view_play=0x7f0b0002;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f07004e;
        public static final int UMBreak_Network=0x7f070046;
        public static final int UMDialog_InstallAPK=0x7f070052;
        public static final int UMGprsCondition=0x7f07004c;
        public static final int UMIgnore=0x7f070050;
        public static final int UMNewVersion=0x7f070048;
        public static final int UMNotNow=0x7f07004f;
        public static final int UMTargetSize=0x7f07004b;
        public static final int UMToast_IsUpdating=0x7f070051;
        public static final int UMUpdateCheck=0x7f070053;
        public static final int UMUpdateContent=0x7f070049;
        public static final int UMUpdateNow=0x7f07004d;
        public static final int UMUpdateSize=0x7f07004a;
        public static final int UMUpdateTitle=0x7f070047;
        public static final int action_settings=0x7f070008;
        public static final int age_img=0x7f07000e;
        public static final int app_name=0x7f070006;
        public static final int download_title=0x7f07000f;
        public static final int download_total=0x7f070010;
        public static final int downloading=0x7f07000d;
        public static final int erge=0x7f07000a;
        public static final int hello_world=0x7f070007;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int series=0x7f070009;
        public static final int setting=0x7f07000c;
        public static final int zaojiao=0x7f07000b;
        public static final int tb_munion_tip_download_prefix=0x7f070013;
        public static final int title_activity_player=0x7f070011;
        public static final int title_activity_web_view_play=0x7f070012;
        public static final int umeng_common_action_cancel=0x7f070018;
        public static final int umeng_common_action_continue=0x7f070017;
        public static final int umeng_common_action_info_exist=0x7f070014;
        public static final int umeng_common_action_pause=0x7f070016;
        public static final int umeng_common_download_failed=0x7f07001e;
        public static final int umeng_common_download_finish=0x7f07001f;
        public static final int umeng_common_download_notification_prefix=0x7f070019;
        public static final int umeng_common_icon=0x7f070022;
        public static final int umeng_common_info_interrupt=0x7f070015;
        public static final int umeng_common_network_break_alert=0x7f07001d;
        public static final int umeng_common_patch_finish=0x7f070020;
        public static final int umeng_common_pause_notification_prefix=0x7f07001a;
        public static final int umeng_common_silent_download_finish=0x7f070021;
        public static final int umeng_common_start_download_notification=0x7f07001b;
        public static final int umeng_common_start_patch_notification=0x7f07001c;
        public static final int umeng_fb_back=0x7f070024;
        public static final int umeng_fb_change_contact_title=0x7f070027;
        public static final int umeng_fb_contact_email=0x7f070035;
        public static final int umeng_fb_contact_info=0x7f070028;
        public static final int umeng_fb_contact_info_hint=0x7f070023;
        public static final int umeng_fb_contact_key_email=0x7f07003b;
        public static final int umeng_fb_contact_key_other=0x7f07003d;
        public static final int umeng_fb_contact_key_phone=0x7f07003c;
        public static final int umeng_fb_contact_key_qq=0x7f07003a;
        public static final int umeng_fb_contact_other=0x7f070037;
        public static final int umeng_fb_contact_phone=0x7f070036;
        public static final int umeng_fb_contact_qq=0x7f070034;
        public static final int umeng_fb_contact_save=0x7f07002f;
        public static final int umeng_fb_count_down=0x7f070043;
        public static final int umeng_fb_feedback=0x7f07002e;
        public static final int umeng_fb_no_record_permission=0x7f070045;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f07002d;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f07002c;
        public static final int umeng_fb_notification_ticker_text=0x7f07002b;
        public static final int umeng_fb_press_speech=0x7f07003e;
        public static final int umeng_fb_record_fail=0x7f070044;
        public static final int umeng_fb_record_time_short=0x7f070042;
        public static final int umeng_fb_release_cancel=0x7f070040;
        public static final int umeng_fb_release_send=0x7f07003f;
        public static final int umeng_fb_reply_content_default=0x7f07002a;
        public static final int umeng_fb_send=0x7f070029;
        public static final int umeng_fb_send_fail=0x7f070038;
        public static final int umeng_fb_sending=0x7f070039;
        public static final int umeng_fb_slide_up_cancel=0x7f070041;
        public static final int umeng_fb_time_minutes_ago=0x7f070031;
        public static final int umeng_fb_time_pre_year_format=0x7f070033;
        public static final int umeng_fb_time_right_now=0x7f070030;
        public static final int umeng_fb_time_this_year_format=0x7f070032;
        public static final int umeng_fb_title=0x7f070025;
        public static final int umeng_fb_write_contact_title=0x7f070026;
    }
    public static final class style {
        public static final int AnimBottom=0x7f080002;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MyDialogStyleBottom=0x7f080003;
        public static final int UmengFBSpeechStyle=0x7f080004;
    }
    public static final class styleable {

        public static final int[] HorizontalListView={0x010100e0, 0x01010129, 0x010103a5, com.prilaria.child.video.R.attr.dividerWidth};

        public static final int HorizontalListView_android_divider=1;

        public static final int HorizontalListView_android_fadingEdgeLength=0;

        public static final int HorizontalListView_android_requiresFadingEdge=2;

        public static final int HorizontalListView_dividerWidth=3;

        public static final int[] PullToRefresh={com.prilaria.child.video.R.attr.ptrRefreshableViewBackground, com.prilaria.child.video.R.attr.ptrHeaderBackground, com.prilaria.child.video.R.attr.ptrHeaderTextColor, com.prilaria.child.video.R.attr.ptrHeaderSubTextColor, com.prilaria.child.video.R.attr.ptrMode, com.prilaria.child.video.R.attr.ptrShowIndicator, com.prilaria.child.video.R.attr.ptrDrawable, com.prilaria.child.video.R.attr.ptrDrawableStart, com.prilaria.child.video.R.attr.ptrDrawableEnd, com.prilaria.child.video.R.attr.ptrOverScroll, com.prilaria.child.video.R.attr.ptrHeaderTextAppearance, com.prilaria.child.video.R.attr.ptrSubHeaderTextAppearance, com.prilaria.child.video.R.attr.ptrAnimationStyle, com.prilaria.child.video.R.attr.ptrScrollingWhileRefreshingEnabled, com.prilaria.child.video.R.attr.ptrListViewExtrasEnabled, com.prilaria.child.video.R.attr.ptrRotateDrawableWhilePulling, com.prilaria.child.video.R.attr.ptrAdapterViewBackground, com.prilaria.child.video.R.attr.ptrDrawableTop, com.prilaria.child.video.R.attr.ptrDrawableBottom};

        public static final int PullToRefresh_ptrAdapterViewBackground=16;

        public static final int PullToRefresh_ptrAnimationStyle=12;

        public static final int PullToRefresh_ptrDrawable=6;

        public static final int PullToRefresh_ptrDrawableBottom=18;

        public static final int PullToRefresh_ptrDrawableEnd=8;

        public static final int PullToRefresh_ptrDrawableStart=7;

        public static final int PullToRefresh_ptrDrawableTop=17;

        public static final int PullToRefresh_ptrHeaderBackground=1;

        public static final int PullToRefresh_ptrHeaderSubTextColor=3;

        public static final int PullToRefresh_ptrHeaderTextAppearance=10;

        public static final int PullToRefresh_ptrHeaderTextColor=2;

        public static final int PullToRefresh_ptrListViewExtrasEnabled=14;

        public static final int PullToRefresh_ptrMode=4;

        public static final int PullToRefresh_ptrOverScroll=9;

        public static final int PullToRefresh_ptrRefreshableViewBackground=0;

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;

        public static final int PullToRefresh_ptrShowIndicator=5;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
    }
}
