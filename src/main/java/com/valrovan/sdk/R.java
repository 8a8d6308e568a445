package com.valrovan.sdk;

public final class R {
    public static final class anim {
        public static final int ln4_anim_slidedown=0x7f0b0000;
        public static final int ln4_anim_slideup=0x7f0b0001;
        /**  动画：弹出对话框动画  */
        public static final int ln_dialog_enter=0x7f0b0002;
        /**  动画：弹出对话框动画  */
        public static final int ln_dialog_exit=0x7f0b0003;
    }
    public static final class array {
        /**  证件类型  */
        public static final int cert_type=0x7f0c0000;
    }
    public static final class attr {
        public static final int ln4_theme_account_regist_back=0x7f010000;
        public static final int ln4_theme_account_regist_check_text=0x7f010001;
        public static final int ln4_theme_account_regist_check_toggle=0x7f010002;
        public static final int ln4_theme_account_regist_edt_hint=0x7f010003;
        public static final int ln4_theme_account_regist_edt_text=0x7f010004;
        public static final int ln4_theme_account_regist_input=0x7f010005;
        public static final int ln4_theme_account_regist_line=0x7f010006;
        public static final int ln4_theme_account_regist_link_text=0x7f010007;
        public static final int ln4_theme_account_regist_options_left=0x7f010008;
        public static final int ln4_theme_account_regist_options_right=0x7f010009;
        public static final int ln4_theme_account_regist_psw_toggle=0x7f01000a;
        public static final int ln4_theme_account_regist_submit_bg=0x7f01000b;
        public static final int ln4_theme_account_regist_submit_text=0x7f01000c;
        public static final int ln4_theme_account_regist_title=0x7f01000d;
        public static final int ln4_theme_auto_login_logining=0x7f01000e;
        public static final int ln4_theme_auto_login_switch_bg=0x7f01000f;
        public static final int ln4_theme_auto_login_switch_text=0x7f010010;
        public static final int ln4_theme_auto_login_text=0x7f010011;
        public static final int ln4_theme_auto_login_title=0x7f010012;
        public static final int ln4_theme_bg=0x7f010013;
        public static final int ln4_theme_bg_color=0x7f010014;
        public static final int ln4_theme_bind_close=0x7f010015;
        public static final int ln4_theme_bind_edt_hint=0x7f010016;
        public static final int ln4_theme_bind_edt_text=0x7f010017;
        public static final int ln4_theme_bind_input=0x7f010018;
        public static final int ln4_theme_bind_line=0x7f010019;
        public static final int ln4_theme_bind_notice_alert=0x7f01001a;
        public static final int ln4_theme_bind_notice_content=0x7f01001b;
        public static final int ln4_theme_bind_notice_icon=0x7f01001c;
        public static final int ln4_theme_bind_notice_label=0x7f01001d;
        public static final int ln4_theme_bind_notice_skip_bg=0x7f01001e;
        public static final int ln4_theme_bind_notice_skip_text=0x7f01001f;
        public static final int ln4_theme_bind_notice_submit_bg=0x7f010020;
        public static final int ln4_theme_bind_notice_submit_text=0x7f010021;
        public static final int ln4_theme_bind_sms_bg=0x7f010022;
        public static final int ln4_theme_bind_sms_text=0x7f010023;
        public static final int ln4_theme_bind_submit_bg=0x7f010024;
        public static final int ln4_theme_bind_submit_text=0x7f010025;
        public static final int ln4_theme_bind_title=0x7f010026;
        public static final int ln4_theme_btn_inline_bg=0x7f010027;
        public static final int ln4_theme_btn_inline_clicked_bg=0x7f010028;
        public static final int ln4_theme_btn_inline_disable_bg=0x7f010029;
        public static final int ln4_theme_btn_inline_text=0x7f01002a;
        public static final int ln4_theme_btn_light_bg=0x7f01002b;
        public static final int ln4_theme_btn_light_clicked_bg=0x7f01002c;
        public static final int ln4_theme_btn_light_disable_bg=0x7f01002d;
        public static final int ln4_theme_btn_light_text=0x7f01002e;
        public static final int ln4_theme_btn_under_bg=0x7f01002f;
        public static final int ln4_theme_btn_under_clicked_bg=0x7f010030;
        public static final int ln4_theme_btn_under_disable_bg=0x7f010031;
        public static final int ln4_theme_btn_under_text=0x7f010032;
        public static final int ln4_theme_checked=0x7f010033;
        public static final int ln4_theme_close=0x7f010034;
        public static final int ln4_theme_down=0x7f010035;
        public static final int ln4_theme_edt_hint=0x7f010036;
        public static final int ln4_theme_edt_text=0x7f010037;
        public static final int ln4_theme_forget_psw_back=0x7f010038;
        public static final int ln4_theme_forget_psw_edt_hint=0x7f010039;
        public static final int ln4_theme_forget_psw_edt_text=0x7f01003a;
        public static final int ln4_theme_forget_psw_input=0x7f01003b;
        public static final int ln4_theme_forget_psw_line=0x7f01003c;
        public static final int ln4_theme_forget_psw_psw_toggle=0x7f01003d;
        public static final int ln4_theme_forget_psw_sms_bg=0x7f01003e;
        public static final int ln4_theme_forget_psw_sms_text=0x7f01003f;
        public static final int ln4_theme_forget_psw_submit_bg=0x7f010040;
        public static final int ln4_theme_forget_psw_submit_text=0x7f010041;
        public static final int ln4_theme_forget_psw_tips=0x7f010042;
        public static final int ln4_theme_forget_psw_title=0x7f010043;
        public static final int ln4_theme_index_btn_bg=0x7f010044;
        public static final int ln4_theme_index_btn_primary_bg=0x7f010045;
        public static final int ln4_theme_index_btn_primary_text=0x7f010046;
        public static final int ln4_theme_index_btn_text=0x7f010047;
        public static final int ln4_theme_index_icon=0x7f010048;
        public static final int ln4_theme_index_tips=0x7f010049;
        public static final int ln4_theme_index_title=0x7f01004a;
        public static final int ln4_theme_input=0x7f01004b;
        public static final int ln4_theme_left=0x7f01004c;
        public static final int ln4_theme_line=0x7f01004d;
        public static final int ln4_theme_login_back=0x7f01004e;
        public static final int ln4_theme_login_dropdown_toggle=0x7f01004f;
        public static final int ln4_theme_login_edt_hint=0x7f010050;
        public static final int ln4_theme_login_edt_text=0x7f010051;
        public static final int ln4_theme_login_input=0x7f010052;
        public static final int ln4_theme_login_line=0x7f010053;
        public static final int ln4_theme_login_options_left=0x7f010054;
        public static final int ln4_theme_login_options_right=0x7f010055;
        public static final int ln4_theme_login_psw_toggle=0x7f010056;
        public static final int ln4_theme_login_record_bg=0x7f010057;
        public static final int ln4_theme_login_record_line=0x7f010058;
        public static final int ln4_theme_login_record_remove=0x7f010059;
        public static final int ln4_theme_login_record_text=0x7f01005a;
        public static final int ln4_theme_login_submit_bg=0x7f01005b;
        public static final int ln4_theme_login_submit_text=0x7f01005c;
        public static final int ln4_theme_login_title=0x7f01005d;
        public static final int ln4_theme_mobile_regist_back=0x7f01005e;
        public static final int ln4_theme_mobile_regist_check_text=0x7f01005f;
        public static final int ln4_theme_mobile_regist_check_toggle=0x7f010060;
        public static final int ln4_theme_mobile_regist_edt_hint=0x7f010061;
        public static final int ln4_theme_mobile_regist_edt_text=0x7f010062;
        public static final int ln4_theme_mobile_regist_input=0x7f010063;
        public static final int ln4_theme_mobile_regist_line=0x7f010064;
        public static final int ln4_theme_mobile_regist_link_text=0x7f010065;
        public static final int ln4_theme_mobile_regist_options_left=0x7f010066;
        public static final int ln4_theme_mobile_regist_options_right=0x7f010067;
        public static final int ln4_theme_mobile_regist_psw_toggle=0x7f010068;
        public static final int ln4_theme_mobile_regist_sms_bg=0x7f010069;
        public static final int ln4_theme_mobile_regist_sms_text=0x7f01006a;
        public static final int ln4_theme_mobile_regist_submit_bg=0x7f01006b;
        public static final int ln4_theme_mobile_regist_submit_text=0x7f01006c;
        public static final int ln4_theme_mobile_regist_title=0x7f01006d;
        public static final int ln4_theme_notice=0x7f01006e;
        public static final int ln4_theme_psw=0x7f01006f;
        public static final int ln4_theme_psw_under=0x7f010070;
        public static final int ln4_theme_py_account=0x7f010071;
        public static final int ln4_theme_py_amount=0x7f010072;
        public static final int ln4_theme_py_close=0x7f010073;
        public static final int ln4_theme_py_goodname=0x7f010074;
        public static final int ln4_theme_py_left=0x7f010075;
        public static final int ln4_theme_py_line=0x7f010076;
        public static final int ln4_theme_py_right=0x7f010077;
        public static final int ln4_theme_py_selector_text=0x7f010078;
        public static final int ln4_theme_py_tips=0x7f010079;
        public static final int ln4_theme_py_title=0x7f01007a;
        public static final int ln4_theme_right=0x7f01007b;
        public static final int ln4_theme_text_light=0x7f01007c;
        public static final int ln4_theme_text_under=0x7f01007d;
        public static final int ln4_theme_unchecked=0x7f01007e;
        public static final int ln4_theme_up=0x7f01007f;
        public static final int ln4_theme_webview_back=0x7f010080;
        public static final int ln4_theme_webview_bg=0x7f010081;
        public static final int ln4_theme_webview_close=0x7f010082;
        public static final int ln4_theme_webview_title=0x7f010083;
    }
    public static final class color {
        /**  背景颜色  */
        public static final int lnsdk_background_color=0x7f020000;
        /**  蓝色  */
        public static final int lnsdk_blue=0x7f020001;
        /**  黑色  */
        public static final int lnsdk_brack=0x7f020002;
        /**  灰色  */
        public static final int lnsdk_gray=0x7f020003;
        /**  登录文本颜色  */
        public static final int lnsdk_login_text_color=0x7f020004;
        public static final int lnsdk_orange=0x7f020005;
        /**  红色  */
        public static final int lnsdk_red=0x7f020006;
        /**  正文颜色  */
        public static final int lnsdk_text_color=0x7f020007;
        /**  标题背景颜色  */
        public static final int lnsdk_title_background_color=0x7f020008;
        /**  标题文本颜色  */
        public static final int lnsdk_title_color=0x7f020009;
        /**  透明黑色  */
        public static final int lnsdk_transparent_brack=0x7f02000a;
        /**  透明红色  */
        public static final int lnsdk_transparent_red=0x7f02000b;
        /**  透明白色  */
        public static final int lnsdk_transparent_white=0x7f02000c;
        /**  白色  */
        public static final int lnsdk_white=0x7f02000d;
        /**  黄色  */
        public static final int lnsdk_yellor=0x7f02000e;
    }
    public static final class dimen {
        /**  尺寸：1dp  */
        public static final int dp1=0x7f030000;
        public static final int dp10=0x7f030001;
        public static final int dp100=0x7f030002;
        public static final int dp11=0x7f030003;
        public static final int dp12=0x7f030004;
        public static final int dp13=0x7f030005;
        public static final int dp14=0x7f030006;
        /**  尺寸：140dp  */
        public static final int dp140=0x7f030007;
        public static final int dp15=0x7f030008;
        /**  尺寸：150dp  */
        public static final int dp150=0x7f030009;
        public static final int dp16=0x7f03000a;
        public static final int dp17=0x7f03000b;
        public static final int dp18=0x7f03000c;
        public static final int dp19=0x7f03000d;
        public static final int dp2=0x7f03000e;
        public static final int dp20=0x7f03000f;
        public static final int dp200=0x7f030010;
        public static final int dp21=0x7f030011;
        public static final int dp22=0x7f030012;
        public static final int dp23=0x7f030013;
        public static final int dp24=0x7f030014;
        public static final int dp25=0x7f030015;
        /**  尺寸：250dp  */
        public static final int dp250=0x7f030016;
        public static final int dp26=0x7f030017;
        public static final int dp27=0x7f030018;
        public static final int dp28=0x7f030019;
        public static final int dp29=0x7f03001a;
        public static final int dp3=0x7f03001b;
        public static final int dp30=0x7f03001c;
        /**  尺寸：300dp  */
        public static final int dp300=0x7f03001d;
        public static final int dp31=0x7f03001e;
        public static final int dp32=0x7f03001f;
        public static final int dp33=0x7f030020;
        public static final int dp34=0x7f030021;
        public static final int dp35=0x7f030022;
        /**  尺寸：350dp  */
        public static final int dp350=0x7f030023;
        public static final int dp36=0x7f030024;
        public static final int dp37=0x7f030025;
        public static final int dp38=0x7f030026;
        public static final int dp39=0x7f030027;
        public static final int dp4=0x7f030028;
        public static final int dp40=0x7f030029;
        /**  尺寸：400dp  */
        public static final int dp400=0x7f03002a;
        public static final int dp41=0x7f03002b;
        public static final int dp42=0x7f03002c;
        public static final int dp43=0x7f03002d;
        public static final int dp44=0x7f03002e;
        public static final int dp45=0x7f03002f;
        /**  尺寸：450dp  */
        public static final int dp450=0x7f030030;
        public static final int dp46=0x7f030031;
        public static final int dp47=0x7f030032;
        public static final int dp48=0x7f030033;
        public static final int dp49=0x7f030034;
        public static final int dp5=0x7f030035;
        public static final int dp50=0x7f030036;
        /**  尺寸：500dp  */
        public static final int dp500=0x7f030037;
        public static final int dp51=0x7f030038;
        public static final int dp52=0x7f030039;
        public static final int dp53=0x7f03003a;
        public static final int dp54=0x7f03003b;
        public static final int dp55=0x7f03003c;
        public static final int dp56=0x7f03003d;
        public static final int dp57=0x7f03003e;
        public static final int dp58=0x7f03003f;
        public static final int dp59=0x7f030040;
        public static final int dp6=0x7f030041;
        public static final int dp60=0x7f030042;
        public static final int dp61=0x7f030043;
        public static final int dp62=0x7f030044;
        public static final int dp63=0x7f030045;
        public static final int dp64=0x7f030046;
        public static final int dp65=0x7f030047;
        public static final int dp66=0x7f030048;
        public static final int dp67=0x7f030049;
        public static final int dp68=0x7f03004a;
        public static final int dp69=0x7f03004b;
        public static final int dp7=0x7f03004c;
        public static final int dp70=0x7f03004d;
        public static final int dp71=0x7f03004e;
        public static final int dp72=0x7f03004f;
        public static final int dp73=0x7f030050;
        public static final int dp74=0x7f030051;
        public static final int dp75=0x7f030052;
        public static final int dp76=0x7f030053;
        public static final int dp77=0x7f030054;
        public static final int dp78=0x7f030055;
        public static final int dp79=0x7f030056;
        public static final int dp8=0x7f030057;
        public static final int dp80=0x7f030058;
        public static final int dp81=0x7f030059;
        public static final int dp82=0x7f03005a;
        public static final int dp83=0x7f03005b;
        public static final int dp84=0x7f03005c;
        public static final int dp85=0x7f03005d;
        public static final int dp86=0x7f03005e;
        public static final int dp87=0x7f03005f;
        public static final int dp88=0x7f030060;
        public static final int dp89=0x7f030061;
        public static final int dp9=0x7f030062;
        public static final int dp90=0x7f030063;
        public static final int dp91=0x7f030064;
        public static final int dp92=0x7f030065;
        public static final int dp93=0x7f030066;
        public static final int dp94=0x7f030067;
        public static final int dp95=0x7f030068;
        public static final int dp96=0x7f030069;
        public static final int dp97=0x7f03006a;
        public static final int dp98=0x7f03006b;
        public static final int dp99=0x7f03006c;
        /**  尺寸：10sp  */
        public static final int sp10=0x7f03006d;
        public static final int sp11=0x7f03006e;
        public static final int sp12=0x7f03006f;
        public static final int sp13=0x7f030070;
        public static final int sp14=0x7f030071;
        /**  尺寸：15sp  */
        public static final int sp15=0x7f030072;
        public static final int sp16=0x7f030073;
        public static final int sp17=0x7f030074;
        public static final int sp18=0x7f030075;
        public static final int sp19=0x7f030076;
        public static final int sp20=0x7f030077;
        public static final int sp21=0x7f030078;
        public static final int sp22=0x7f030079;
        public static final int sp23=0x7f03007a;
        public static final int sp24=0x7f03007b;
        public static final int sp25=0x7f03007c;
        public static final int sp26=0x7f03007d;
        public static final int sp27=0x7f03007e;
        public static final int sp28=0x7f03007f;
        public static final int sp29=0x7f030080;
        public static final int sp30=0x7f030081;
    }
    public static final class drawable {
        public static final int bg_circle_view=0x7f040000;
        public static final int bg_left_button_view=0x7f040001;
        public static final int bg_right_button_view=0x7f040002;
        public static final int float_image_left=0x7f040003;
        public static final int ic_del_grey=0x7f040004;
        /**  图片：默认 背景图  */
        public static final int ln4_background=0x7f040006;
        public static final int ln4_background_dark=0x7f040007;
        public static final int ln4_background_green=0x7f040008;
        public static final int ln4_background_shine=0x7f040009;
        public static final int ln4_background_simple=0x7f04000a;
        public static final int ln4_button_inline=0x7f04000b;
        public static final int ln4_button_inline_clicked_shine=0x7f04000c;
        public static final int ln4_button_inline_clicked_simple=0x7f04000d;
        public static final int ln4_button_inline_dark=0x7f04000e;
        public static final int ln4_button_inline_disable_shine=0x7f04000f;
        public static final int ln4_button_inline_disable_simple=0x7f040010;
        public static final int ln4_button_inline_green=0x7f040011;
        public static final int ln4_button_inline_selector=0x7f040012;
        public static final int ln4_button_inline_selector_dark=0x7f040013;
        public static final int ln4_button_inline_selector_green=0x7f040014;
        public static final int ln4_button_inline_selector_shine=0x7f040015;
        public static final int ln4_button_inline_selector_simple=0x7f040016;
        public static final int ln4_button_inline_shine=0x7f040017;
        public static final int ln4_button_inline_simple=0x7f040018;
        public static final int ln4_button_light=0x7f040019;
        public static final int ln4_button_light_clicked=0x7f04001a;
        public static final int ln4_button_light_clicked_dark=0x7f04001b;
        public static final int ln4_button_light_clicked_green=0x7f04001c;
        public static final int ln4_button_light_clicked_shine=0x7f04001d;
        public static final int ln4_button_light_clicked_simple=0x7f04001e;
        public static final int ln4_button_light_dark=0x7f04001f;
        public static final int ln4_button_light_green=0x7f040020;
        public static final int ln4_button_light_selector=0x7f040021;
        public static final int ln4_button_light_selector_dark=0x7f040022;
        public static final int ln4_button_light_selector_green=0x7f040023;
        public static final int ln4_button_light_selector_shine=0x7f040024;
        public static final int ln4_button_light_selector_simple=0x7f040025;
        public static final int ln4_button_light_shine=0x7f040026;
        public static final int ln4_button_light_simple=0x7f040027;
        public static final int ln4_button_under=0x7f040028;
        public static final int ln4_button_under_clicked_shine=0x7f040029;
        public static final int ln4_button_under_clicked_simple=0x7f04002a;
        public static final int ln4_button_under_dark=0x7f04002b;
        public static final int ln4_button_under_green=0x7f04002c;
        public static final int ln4_button_under_selector=0x7f04002d;
        public static final int ln4_button_under_selector_dark=0x7f04002e;
        public static final int ln4_button_under_selector_green=0x7f04002f;
        public static final int ln4_button_under_selector_shine=0x7f040030;
        public static final int ln4_button_under_selector_simple=0x7f040031;
        public static final int ln4_button_under_shine=0x7f040032;
        public static final int ln4_button_under_simple=0x7f040033;
        public static final int ln4_check_toggle_selector=0x7f040034;
        public static final int ln4_check_toggle_selector_dark=0x7f040035;
        public static final int ln4_check_toggle_selector_green=0x7f040036;
        public static final int ln4_check_toggle_selector_shine=0x7f040037;
        public static final int ln4_check_toggle_selector_simple=0x7f040038;
        /**  图标：选中  */
        public static final int ln4_checked=0x7f040039;
        public static final int ln4_checked_dark=0x7f04003a;
        public static final int ln4_checked_green=0x7f04003b;
        public static final int ln4_checked_shine=0x7f04003c;
        public static final int ln4_checked_simple=0x7f04003d;
        public static final int ln4_close=0x7f04003e;
        public static final int ln4_close_dark=0x7f04003f;
        public static final int ln4_close_green=0x7f040040;
        public static final int ln4_close_shine=0x7f040041;
        public static final int ln4_close_simple=0x7f040042;
        /** 图标：下拉  */
        public static final int ln4_down=0x7f040043;
        public static final int ln4_down_dark=0x7f040044;
        public static final int ln4_down_green=0x7f040045;
        public static final int ln4_down_shine=0x7f040046;
        public static final int ln4_down_simple=0x7f040047;
        public static final int ln4_dropdown_toggle_selector=0x7f040048;
        public static final int ln4_dropdown_toggle_selector_dark=0x7f040049;
        public static final int ln4_dropdown_toggle_selector_green=0x7f04004a;
        public static final int ln4_dropdown_toggle_selector_shine=0x7f04004b;
        public static final int ln4_dropdown_toggle_selector_simple=0x7f04004c;
        public static final int ln4_float_bbs=0x7f04004d;
        public static final int ln4_float_bg=0x7f04004e;
        public static final int ln4_float_gift=0x7f04004f;
        public static final int ln4_float_icon=0x7f040050;
        public static final int ln4_float_image_left=0x7f040051;
        public static final int ln4_float_msg=0x7f040052;
        public static final int ln4_float_ucenter=0x7f040053;
        public static final int ln4_input_shine=0x7f040054;
        public static final int ln4_input_simple=0x7f040055;
        /** 图标：左  */
        public static final int ln4_left=0x7f040056;
        public static final int ln4_left_dark=0x7f040057;
        public static final int ln4_left_green=0x7f040058;
        public static final int ln4_left_shine=0x7f040059;
        public static final int ln4_left_simple=0x7f04005a;
        public static final int ln4_valrovan_icon=0x7f04005b;
        public static final int ln4_valrovan_icon_dark=0x7f04005c;
        public static final int ln4_valrovan_icon_green=0x7f04005d;
        public static final int ln4_notice=0x7f04005e;
        public static final int ln4_notice_dark=0x7f04005f;
        public static final int ln4_notice_green=0x7f040060;
        public static final int ln4_notice_shine=0x7f040061;
        public static final int ln4_notice_simple=0x7f040062;
        /**  图标：点亮的小眼睛  */
        public static final int ln4_psw_light=0x7f040063;
        public static final int ln4_psw_light_dark=0x7f040064;
        public static final int ln4_psw_light_green=0x7f040065;
        public static final int ln4_psw_light_shine=0x7f040066;
        public static final int ln4_psw_light_simple=0x7f040067;
        public static final int ln4_psw_toggle_selector=0x7f040068;
        public static final int ln4_psw_toggle_selector_dark=0x7f040069;
        public static final int ln4_psw_toggle_selector_green=0x7f04006a;
        public static final int ln4_psw_toggle_selector_shine=0x7f04006b;
        public static final int ln4_psw_toggle_selector_simple=0x7f04006c;
        /** 密码框：下划线 */
        public static final int ln4_psw_under=0x7f04006d;
        public static final int ln4_psw_under_dark=0x7f04006e;
        public static final int ln4_psw_under_green=0x7f04006f;
        public static final int ln4_psw_under_shine=0x7f040070;
        public static final int ln4_psw_under_simple=0x7f040071;
        /**  图片：代币图片  */
        public static final int ln4_py_coin=0x7f040072;
        /** 图标：右  */
        public static final int ln4_right=0x7f040073;
        public static final int ln4_right_dark=0x7f040074;
        public static final int ln4_right_green=0x7f040075;
        public static final int ln4_right_shine=0x7f040076;
        public static final int ln4_right_simple=0x7f040077;
        /**  图标：未选中  */
        public static final int ln4_unchecked=0x7f040078;
        public static final int ln4_unchecked_dark=0x7f040079;
        public static final int ln4_unchecked_green=0x7f04007a;
        public static final int ln4_unchecked_shine=0x7f04007b;
        public static final int ln4_unchecked_simple=0x7f04007c;
        /** 图标：上  */
        public static final int ln4_up=0x7f04007d;
        public static final int ln4_up_dark=0x7f04007e;
        public static final int ln4_up_green=0x7f04007f;
        public static final int ln4_up_shine=0x7f040080;
        public static final int ln4_up_simple=0x7f040081;
        public static final int ln_back_btn=0x7f040082;
        /**  弹出框背景  */
        public static final int ln_dialog_bg=0x7f040083;
        public static final int ln_edt_input_bg_single=0x7f040084;
        public static final int ln_fusion_diffupdate_progressbar=0x7f040085;
        public static final int ln_fusion_progress_bar_states=0x7f040086;
        public static final int ln_input_bg_single=0x7f040087;
        /**  登录界面关闭按钮  */
        public static final int ln_login_colse=0x7f040088;
        /**  登录界面快速切换返回按钮  */
        public static final int ln_login_quick_back=0x7f040089;
        public static final int ln_logo=0x7f04008a;
        /** 小红点 */
        public static final int ln_red_point=0x7f04008b;
        /**  欢迎页 进度条背景  */
        public static final int ln_welcome_bar_bg=0x7f04008c;
        /**  统一风格 界面返回按钮  */
        public static final int lnfusion_back_btn=0x7f04008d;
        /**  统一风格 蓝色按钮  */
        public static final int lnfusion_btn_blue_bg=0x7f04008e;
        /**  统一风格 白色按钮  */
        public static final int lnfusion_btn_white_bg=0x7f04008f;
        /**  弹出框背景  */
        public static final int lnfusion_dialog_bg=0x7f040090;
        public static final int lnfusion_diffupdate_progressbar=0x7f040091;
        public static final int lnfusion_edt_input_bg_single=0x7f040092;
        public static final int lnfusion_input_bg_single=0x7f040093;
        /**  登录界面关闭按钮  */
        public static final int lnfusion_login_colse=0x7f040094;
        /**  登录界面快速切换返回按钮  */
        public static final int lnfusion_login_quick_back=0x7f040095;
        /**  弹出框背景  */
        public static final int lnsdk_dialog_shape=0x7f040096;
        public static final int lnsdk_progress_bar_states=0x7f040097;
        public static final int lnsdk_progress_shape=0x7f040098;
    }
    public static final class id {
        public static final int btn_per_quit=0x7f050000;
        public static final int btn_per_setting=0x7f050001;
        /**  注册/登录界面快速注册界面：账号输入框  */
        public static final int ln4_account_regist_accout_edt=0x7f050002;
        /**  注册/登录界面快速注册界面：返回按钮  */
        public static final int ln4_account_regist_back_ibtn=0x7f050003;
        /**  注册/登录界面快速注册界面：核心布局  */
        public static final int ln4_account_regist_core_layout=0x7f050004;
        /**  注册/登录界面快速注册界面：游客注册选项文本  */
        public static final int ln4_account_regist_guest_txt=0x7f050005;
        /**  注册/登录界面快速注册界面：手机注册选项文本  */
        public static final int ln4_account_regist_mobile_regist_txt=0x7f050006;
        /**  注册/登录界面快速注册界面：选项布局  */
        public static final int ln4_account_regist_option_layout=0x7f050007;
        /**  注册/登录界面快速注册界面：协议选项选择框  */
        public static final int ln4_account_regist_protocal_chk=0x7f050008;
        /**  注册/登录界面快速注册界面：协议选项文本  */
        public static final int ln4_account_regist_protocal_txt=0x7f050009;
        /**  注册/登录界面快速注册界面：密码显示切换按钮  */
        public static final int ln4_account_regist_psw_chk=0x7f05000a;
        /**  注册/登录界面快速注册界面：密码输入框  */
        public static final int ln4_account_regist_psw_edt=0x7f05000b;
        /**  注册/登录界面快速注册界面：密码布局  */
        public static final int ln4_account_regist_psw_layout=0x7f05000c;
        /**  注册/登录界面快速注册界面：快速注册按钮  */
        public static final int ln4_account_regist_submit_btn=0x7f05000d;
        /**  注册/登录界面快速注册界面：标题布局  */
        public static final int ln4_account_regist_title_layout=0x7f05000e;
        /**  注册/登录界面快速注册界面：标题文本  */
        public static final int ln4_account_regist_title_txt=0x7f05000f;
        /**  注册/登录界面下自动登录界面：账号  */
        public static final int ln4_auto_login_account_txt=0x7f050010;
        /**  注册/登录界面下自动登录界面：左括号  */
        public static final int ln4_auto_login_left_bracket_txt=0x7f050011;
        public static final int ln4_auto_login_loading=0x7f050012;
        /**  注册/登录界面下自动登录界面：登录中  */
        public static final int ln4_auto_login_logining_txt=0x7f050013;
        /**  注册/登录界面下自动登录界面：登录信息  */
        public static final int ln4_auto_login_message_txt=0x7f050014;
        /**  注册/登录界面下自动登录界面：右括号  */
        public static final int ln4_auto_login_right_bracket_txt=0x7f050015;
        /**  注册/登录界面下自动登录界面：提交布局  */
        public static final int ln4_auto_login_submit_layout=0x7f050016;
        public static final int ln4_auto_login_switch_txt=0x7f050017;
        /**  注册/登录界面下自动登录界面：计时信息  */
        public static final int ln4_auto_login_timer_txt=0x7f050018;
        /**  账号绑定手机界面：关闭按钮  */
        public static final int ln4_bind_close_ibtn=0x7f050019;
        /**  账号绑定手机界面：短信验证码获取按钮  */
        public static final int ln4_bind_code_btn=0x7f05001a;
        /**  账号绑定手机界面：短信验证码输入框  */
        public static final int ln4_bind_code_edt=0x7f05001b;
        /**  账号绑定手机界面：短信验证码布局  */
        public static final int ln4_bind_code_layout=0x7f05001c;
        /**  账号绑定手机界面：核心布局  */
        public static final int ln4_bind_core_layout=0x7f05001d;
        /**  账号绑定成功界面：账号布局  */
        public static final int ln4_bind_notice_account_layout=0x7f05001e;
        /**  账号绑定成功界面：账号文本  */
        public static final int ln4_bind_notice_account_txt=0x7f05001f;
        /**  账号绑定成功界面：提示信息图标  */
        public static final int ln4_bind_notice_alert_img=0x7f050020;
        /**  账号绑定成功界面：提示信息文本  */
        public static final int ln4_bind_notice_alert_txt=0x7f050021;
        /**  账号绑定成功界面：按钮布局  */
        public static final int ln4_bind_notice_btn_layout=0x7f050022;
        public static final int ln4_bind_notice_left_bracket_txt=0x7f050023;
        /**  账号绑定成功界面：密码文本  */
        public static final int ln4_bind_notice_password_txt=0x7f050024;
        /**  账号绑定成功界面：密码布局  */
        public static final int ln4_bind_notice_psw_layout=0x7f050025;
        public static final int ln4_bind_notice_right_bracket_txt=0x7f050026;
        public static final int ln4_bind_notice_skip_btn=0x7f050027;
        /**  账号绑定成功界面：跳过倒计时文本  */
        public static final int ln4_bind_notice_skip_timer_txt=0x7f050028;
        /**  账号绑定成功界面：跳过文本  */
        public static final int ln4_bind_notice_skip_txt=0x7f050029;
        /**  账号绑定成功界面：生成账号按钮  */
        public static final int ln4_bind_notice_submit_btn=0x7f05002a;
        /**  账号绑定手机界面：手机号码输入框  */
        public static final int ln4_bind_phone_edt=0x7f05002b;
        /**  账号绑定手机界面：绑定按钮  */
        public static final int ln4_bind_submit_btn=0x7f05002c;
        /**  账号绑定手机界面：标题布局  */
        public static final int ln4_bind_title_layout=0x7f05002d;
        /**  账号绑定手机界面：标题文本  */
        public static final int ln4_bind_title_txt=0x7f05002e;
        /**  实名认证界面：返回按钮  */
        public static final int ln4_cert_back_ibtn=0x7f05002f;
        /**  实名认证界面：核心布局  */
        public static final int ln4_cert_core_layout=0x7f050030;
        /**  实名认证界面：手机号码输入框  */
        public static final int ln4_cert_mobile_edt=0x7f050031;
        /**  实名认证界面：真实姓名输入框  */
        public static final int ln4_cert_name_edt=0x7f050032;
        /**  实名认证界面：证件号码输入框  */
        public static final int ln4_cert_num_edt=0x7f050033;
        /**  实名认证界面：提交按钮  */
        public static final int ln4_cert_submit_btn=0x7f050034;
        /**  实名认证界面：标题布局  */
        public static final int ln4_cert_title_layout=0x7f050035;
        /**  实名认证界面：标题文本  */
        public static final int ln4_cert_title_txt=0x7f050036;
        public static final int ln4_cert_type_spinner=0x7f050037;
        /**  找回密码界面：账号输入框  */
        public static final int ln4_forget_password_accout_edt=0x7f050038;
        /**  找回密码界面：返回按钮  */
        public static final int ln4_forget_password_back_ibtn=0x7f050039;
        /**  找回密码界面：短信验证码获取按钮  */
        public static final int ln4_forget_password_code_btn=0x7f05003a;
        /**  找回密码界面：短信验证码输入框  */
        public static final int ln4_forget_password_code_edt=0x7f05003b;
        /**  找回密码界面：短信验证码布局  */
        public static final int ln4_forget_password_code_layout=0x7f05003c;
        /**  找回密码界面：联系方式布局  */
        public static final int ln4_forget_password_contact_layout=0x7f05003d;
        /**  找回密码界面：核心布局  */
        public static final int ln4_forget_password_core_layout=0x7f05003e;
        /**  找回密码界面：消息布局  */
        public static final int ln4_forget_password_message_layout=0x7f05003f;
        /**  找回密码界面：手机号码文本  */
        public static final int ln4_forget_password_phone_txt=0x7f050040;
        /**  找回密码界面：密码选择框  */
        public static final int ln4_forget_password_psw_chk=0x7f050041;
        /**  找回密码界面：密码输入框  */
        public static final int ln4_forget_password_psw_edt=0x7f050042;
        /**  找回密码界面：密码布局  */
        public static final int ln4_forget_password_psw_layout=0x7f050043;
        /**  找回密码界面：QQ群文本  */
        public static final int ln4_forget_password_qq_txt=0x7f050044;
        /**  找回密码界面：提交按钮  */
        public static final int ln4_forget_password_submit_btn=0x7f050045;
        /**  找回密码界面：提示文本  */
        public static final int ln4_forget_password_tips_txt=0x7f050046;
        /**  找回密码界面：标题布局  */
        public static final int ln4_forget_password_title_layout=0x7f050047;
        /**  找回密码界面：标题文本  */
        public static final int ln4_forget_password_title_txt=0x7f050048;
        /**  找回密码界面：微信文本  */
        public static final int ln4_forget_password_weixin_txt=0x7f050049;
        public static final int ln4_index_account_btn=0x7f05004a;
        /**  注册/登录界面：联系方式布局  */
        public static final int ln4_index_contact_layout=0x7f05004b;
        /**  注册/登录界面：游客按钮  */
        public static final int ln4_index_guest_btn=0x7f05004c;
        /**  注册/登录界面：Logo图片  */
        public static final int ln4_index_logo_img=0x7f05004d;
        /**  注册/登录界面：手机号码文本  */
        public static final int ln4_index_phone_txt=0x7f05004e;
        /**  注册/登录界面：QQ群文本  */
        public static final int ln4_index_qq_txt=0x7f05004f;
        /**  注册/登录界面：快速注册按钮  */
        public static final int ln4_index_quick_reg_btn=0x7f050050;
        /**  注册/登录界面：标题布局  */
        public static final int ln4_index_title_layout=0x7f050051;
        /**  注册/登录界面：标题文本  */
        public static final int ln4_index_title_txt=0x7f050052;
        /**  注册/登录界面：微信文本  */
        public static final int ln4_index_weixin_txt=0x7f050053;
        /**  注册/登录界面登录界面：账号记住选择框  */
        public static final int ln4_login_account_chk=0x7f050054;
        /**  注册/登录界面登录界面：账号布局  */
        public static final int ln4_login_account_layout=0x7f050055;
        /**  注册/登录界面登录界面：账号输入框  */
        public static final int ln4_login_accout_edt=0x7f050056;
        /**  注册/登录界面登录界面：返回按钮  */
        public static final int ln4_login_back_ibtn=0x7f050057;
        /**  注册/登录界面登录界面：核心布局  */
        public static final int ln4_login_core_layout=0x7f050058;
        /**  注册/登录界面登录界面：密码找回文本  */
        public static final int ln4_login_forget_psw_txt=0x7f050059;
        /**  注册/登录界面登录界面：游客文本  */
        public static final int ln4_login_guest_txt=0x7f05005a;
        /**  注册/登录界面登录界面：选项布局  */
        public static final int ln4_login_option_layout=0x7f05005b;
        /**  注册/登录界面登录界面：密码显示切换按钮  */
        public static final int ln4_login_psw_chk=0x7f05005c;
        /**  注册/登录界面登录界面：密码输入框  */
        public static final int ln4_login_psw_edt=0x7f05005d;
        /**  注册/登录界面登录界面：密码布局  */
        public static final int ln4_login_psw_layout=0x7f05005e;
        /**  注册/登录界面登录界面：登录记录布局  */
        public static final int ln4_login_record_layout=0x7f05005f;
        /**  注册/登录界面登录界面：登录记录列表  */
        public static final int ln4_login_record_list=0x7f050060;
        /**  注册/登录界面登录界面：登录记录移除按钮  */
        public static final int ln4_login_record_remove_ibtn=0x7f050061;
        /**  注册/登录界面登录界面：登录记录文本  */
        public static final int ln4_login_record_txt=0x7f050062;
        /**  注册/登录界面登录界面：登录按钮  */
        public static final int ln4_login_submit_btn=0x7f050063;
        /**  注册/登录界面登录界面：标题布局  */
        public static final int ln4_login_title_layout=0x7f050064;
        /**  注册/登录界面登录界面：标题文本  */
        public static final int ln4_login_title_txt=0x7f050065;
        /**  注册/登录界面手机注册界面：账号注册文本  */
        public static final int ln4_mobile_regist_account_regist_txt=0x7f050066;
        /**  注册/登录界面手机注册界面：账号输入框  */
        public static final int ln4_mobile_regist_accout_edt=0x7f050067;
        /**  注册/登录界面手机注册界面：返回按钮  */
        public static final int ln4_mobile_regist_back_ibtn=0x7f050068;
        /**  注册/登录界面手机注册界面：短信验证码获取按钮  */
        public static final int ln4_mobile_regist_code_btn=0x7f050069;
        /**  注册/登录界面手机注册界面：短信验证码输入框  */
        public static final int ln4_mobile_regist_code_edt=0x7f05006a;
        /**  注册/登录界面手机注册界面：短信验证码布局  */
        public static final int ln4_mobile_regist_code_layout=0x7f05006b;
        /**  注册/登录界面手机注册界面：核心布局  */
        public static final int ln4_mobile_regist_core_layout=0x7f05006c;
        /**  注册/登录界面手机注册界面：游客注册文本  */
        public static final int ln4_mobile_regist_guest_txt=0x7f05006d;
        /**  注册/登录界面手机注册界面：选项布局  */
        public static final int ln4_mobile_regist_option_layout=0x7f05006e;
        /**  注册/登录界面手机注册界面：协议选项选择框  */
        public static final int ln4_mobile_regist_protocal_chk=0x7f05006f;
        /**  注册/登录界面手机注册界面：协议选项文本  */
        public static final int ln4_mobile_regist_protocal_txt=0x7f050070;
        /**  注册/登录界面手机注册界面：密码显示切换按钮  */
        public static final int ln4_mobile_regist_psw_chk=0x7f050071;
        /**  注册/登录界面手机注册界面：密码输入框  */
        public static final int ln4_mobile_regist_psw_edt=0x7f050072;
        /**  注册/登录界面手机注册界面：密码布局  */
        public static final int ln4_mobile_regist_psw_layout=0x7f050073;
        /**  注册/登录界面手机注册界面：注册按钮  */
        public static final int ln4_mobile_regist_submit_btn=0x7f050074;
        /**  注册/登录界面手机注册界面：标题布局  */
        public static final int ln4_mobile_regist_title_layout=0x7f050075;
        /**  注册/登录界面手机注册界面：标题文本  */
        public static final int ln4_mobile_regist_title_txt=0x7f050076;
        /** 登录协议弹窗 */
        public static final int ln4_protocal_agree=0x7f0500be;
        public static final int ln4_protocal_cancel=0x7f0500bd;
        /**  充值对话框：背景布局  */
        public static final int ln4_py_bg_layout=0x7f050077;
        /**  充值对话框：关闭按钮  */
        public static final int ln4_py_close_btn=0x7f050078;
        /**  充值对话框：联系文本  */
        public static final int ln4_py_contact_txt=0x7f050079;
        /**  充值对话框：核心布局  */
        public static final int ln4_py_core_layout=0x7f05007a;
        /**  充值对话框：账号文本  */
        public static final int ln4_py_info_account_txt=0x7f05007b;
        /**  充值对话框：金额文本  */
        public static final int ln4_py_info_amount_txt=0x7f05007c;
        /**  充值对话框：商品名文本  */
        public static final int ln4_py_info_goodname_txt=0x7f05007d;
        /**  充值对话框：信息布局  */
        public static final int ln4_py_info_layout=0x7f05007e;
        /**  充值对话框：左侧按钮  */
        public static final int ln4_py_left_btn=0x7f05007f;
        /**  充值对话框：消息布局  */
        public static final int ln4_py_message_layout=0x7f050080;
        /**  充值对话框：电话文本  */
        public static final int ln4_py_phone_txt=0x7f050081;
        /**  充值对话框：QQ文本  */
        public static final int ln4_py_qq_txt=0x7f050082;
        /**  充值对话框：右侧按钮  */
        public static final int ln4_py_right_btn=0x7f050083;
        /**  充值对话框：滚动条  */
        public static final int ln4_py_scroll=0x7f050084;
        /**  充值对话框：滚动条布局  */
        public static final int ln4_py_scroll_layout=0x7f050085;
        /**  充值对话框：充值方式选项图标  */
        public static final int ln4_py_selector_img=0x7f050086;
        /**  充值对话框：充值方式选项布局  */
        public static final int ln4_py_selector_layout=0x7f050087;
        /**  充值对话框：充值方式选项文本  */
        public static final int ln4_py_selector_txt=0x7f050088;
        /**  充值对话框：提示信息  */
        public static final int ln4_py_tips_txt=0x7f050089;
        /**  充值对话框：标题布局  */
        public static final int ln4_py_title_layout=0x7f05008a;
        /**  充值对话框：标题文本  */
        public static final int ln4_py_title_txt=0x7f05008b;
        /**  充值对话框：微信文本  */
        public static final int ln4_py_weixin_txt=0x7f05008c;
        /**  网页界面：返回按钮  */
        public static final int ln4_webview_back_ibtn=0x7f05008d;
        /**  网页界面：关闭按钮  */
        public static final int ln4_webview_close_ibtn=0x7f05008e;
        /**  网页界面：进度条  */
        public static final int ln4_webview_progress=0x7f05008f;
        /**  网页界面：标题布局  */
        public static final int ln4_webview_title_layout=0x7f050090;
        /**  网页界面：标题文本  */
        public static final int ln4_webview_title_txt=0x7f050091;
        /**  网页界面：网页布局  */
        public static final int ln4_webview_webview=0x7f050092;
        public static final int lnfusion_notice_buttons=0x7f0500a9;
        public static final int lnfusion_notice_content_txt=0x7f0500aa;
        public static final int lnfusion_notice_content_web=0x7f0500ab;
        public static final int lnfusion_notice_exit_btn=0x7f0500ac;
        public static final int lnfusion_notice_ok_btn=0x7f0500ad;
        public static final int lnfusion_notice_screenshot_btn=0x7f0500ae;
        public static final int lnfusion_notice_title_txt=0x7f0500af;
        public static final int lnfusion_update_content_txt=0x7f0500b0;
        /**  升级界面：内容网页  */
        public static final int lnfusion_update_content_web=0x7f0500b1;
        public static final int lnfusion_update_control_layout=0x7f0500b2;
        /**  统一风格：不升级按钮  */
        public static final int lnfusion_update_no_btn=0x7f0500b3;
        /**  升级界面：提示文本  */
        public static final int lnfusion_update_notice_txt=0x7f0500b4;
        /**  统一风格：进度文本  */
        public static final int lnfusion_update_progress_txt=0x7f0500b5;
        /**  统一风格：进度条  */
        public static final int lnfusion_update_progressbar=0x7f0500b6;
        /**  升级界面：标题布局  */
        public static final int lnfusion_update_title_layout=0x7f0500b7;
        /**  升级界面：标题文本  */
        public static final int lnfusion_update_title_txt=0x7f0500b8;
        /**  统一风格：升级按钮  */
        public static final int lnfusion_update_yes_btn=0x7f0500b9;
        /**  通用对话框：提示文本  */
        public static final int lnsdk_progress_txt=0x7f0500ba;
        public static final int ln_bulletin_content_txt=0x7f050093;
        /**  界面：网页  */
        public static final int ln_bulletin_content_web=0x7f050094;
        /**  弹出框：关闭按钮  */
        public static final int ln_bulletin_ibtn_close=0x7f050095;
        /**  公告界面：标题文本  */
        public static final int ln_bulletin_title_txt=0x7f050096;
        /**  统一风格 增量升级界面：内容文本  */
        public static final int ln_fusion_diffupdate_content_txt=0x7f050097;
        /**  增量升级界面：内容网页  */
        public static final int ln_fusion_diffupdate_content_web=0x7f050098;
        /**  统一风格：拒绝升级按钮  */
        public static final int ln_fusion_diffupdate_exit_btn=0x7f050099;
        /**  统一风格：确认升级按钮  */
        public static final int ln_fusion_diffupdate_ok_btn=0x7f05009a;
        /**  统一风格：进度条  */
        public static final int ln_fusion_diffupdate_progressbar=0x7f05009b;
        /**  统一风格 增量升级界面：标题文本  */
        public static final int ln_fusion_diffupdate_title_txt=0x7f05009c;
        /**  悬浮菜单网页界面：返回按钮  */
        public static final int ln_fusion_floatmenu_back_btn=0x7f05009d;
        /**  悬浮菜单网页界面：关闭按钮  */
        public static final int ln_fusion_floatmenu_close=0x7f05009e;
        /**  悬浮菜单网页界面：标题  */
        public static final int ln_fusion_floatmenu_title=0x7f05009f;
        /**  悬浮菜单网页界面：网页  */
        public static final int ln_fusion_floatmenu_webView=0x7f0500a0;
        /**  悬浮菜单网页界面：WebView进度条  */
        public static final int ln_fusion_floatmenu_webview_pb=0x7f0500a1;
        /**  登录记录行布局  */
        public static final int ln_login_record_row_layout=0x7f0500a2;
        public static final int ln_notice_content_txt=0x7f0500a3;
        /**  界面：网页  */
        public static final int ln_notice_content_web=0x7f0500a4;
        /**  弹出框：关闭按钮  */
        public static final int ln_notice_ibtn_close=0x7f0500a5;
        /**  公告界面：标题文本  */
        public static final int ln_notice_title_txt=0x7f0500a6;
        /**  欢迎界面：SDK图标  */
        public static final int ln_splash_img=0x7f0500a7;
        /**  欢迎界面：账号登录信息  */
        public static final int ln_welcome_txt_account=0x7f0500a8;
        public static final int progressBar1=0x7f0500bb;
        public static final int tv_per_content=0x7f0500bc;
    }
    public static final class layout {
        /**  界面配置 注册/登录界面 快速注册界面  */
        public static final int ln4_account_regist=0x7f060000;
        /**  界面配置 注册/登录界面 自动登录界面  */
        public static final int ln4_auto_login=0x7f060001;
        /**  界面配置 账号绑定手机界面  */
        public static final int ln4_bind=0x7f060002;
        /**  界面配置 账号绑定成功界面  */
        public static final int ln4_bind_notice=0x7f060003;
        /**  界面配置 实名认证界面  */
        public static final int ln4_cert=0x7f060004;
        /**  界面配置 找回密码界面  */
        public static final int ln4_forget_password=0x7f060005;
        /**  界面配置 注册/登录界面 初始界面  */
        public static final int ln4_index=0x7f060006;
        /**  界面配置 注册/登录界面 快速登录界面  */
        public static final int ln4_login=0x7f060007;
        public static final int ln4_login_record_row=0x7f060008;
        public static final int ln4_login_record_window=0x7f060009;
        /**  界面配置 注册/登录界面 手机注册  */
        public static final int ln4_mobile_regist=0x7f06000a;
        /**  界面配置 充值界面  */
        public static final int ln4_py=0x7f06000b;
        /**  界面配置 充值界面 支付方式选择界面  */
        public static final int ln4_py_selector=0x7f06000c;
        /**  界面配置 网页界面  */
        public static final int ln4_webview=0x7f06000d;
        /**  悬浮菜单网页界面  */
        public static final int ln_floatmenu_webview_layout=0x7f06000e;
        /**  界面配置 公告界面  */
        public static final int ln_notice_layout=0x7f06000f;
        /**  界面配置 权限获取界面  */
        public static final int ln_permission_view=0x7f060010;
        /**  界面配置 协议界面  */
        public static final int ln_protocal_layout=0x7f060018;
        /**  界面配置 欢迎界面  */
        public static final int ln_splash_activity=0x7f060011;
        /** 欢迎界面  */
        public static final int ln_welcome_layout=0x7f060012;
        /** 统一 菜单公告  */
        public static final int lnfusion_bulletin_layout=0x7f060013;
        public static final int lnfusion_compatupdate_layout=0x7f060014;
        /** 统一 增量升级界面  */
        public static final int lnfusion_diffupdate_layout=0x7f060015;
        /** 统一 公告界面  */
        public static final int lnfusion_notice_layout=0x7f060016;
        /**  通用对话框  */
        public static final int lnsdk_progress_layout=0x7f060017;
    }
    public static final class raw {
        public static final int ln4_py_a=0x7f070000;
        public static final int ln4_py_h=0x7f070001;
        public static final int ln4_py_u=0x7f070002;
        public static final int ln4_py_w=0x7f070003;
        public static final int ln4_py_y=0x7f070004;
    }
    public static final class string {
        public static final int ln4_account_regist_account_hint=0x7f080001;
        /**  界面：快速注册—游客注册按钮  */
        public static final int ln4_account_regist_guest=0x7f080002;
        public static final int ln4_account_regist_mobile_regist=0x7f080003;
        public static final int ln4_account_regist_protocal=0x7f080004;
        public static final int ln4_account_regist_protocal_brief=0x7f080005;
        public static final int ln4_account_regist_protocal_notice=0x7f080006;
        public static final int ln4_account_regist_protocol_check=0x7f080007;
        public static final int ln4_account_regist_protocol_fail=0x7f080008;
        public static final int ln4_account_regist_psw_hint=0x7f080009;
        /**  界面：快速注册—快速注册按钮  */
        public static final int ln4_account_regist_submit=0x7f08000a;
        /**  界面：快速注册—标题文本  */
        public static final int ln4_account_regist_title=0x7f08000b;
        public static final int ln4_auto_login_account=0x7f08000c;
        public static final int ln4_auto_login_left_bracket=0x7f08000d;
        /**  界面：自动登录—登录中文本  */
        public static final int ln4_auto_login_logining=0x7f08000e;
        /**  界面：自动登录—登录信息  */
        public static final int ln4_auto_login_message=0x7f08000f;
        public static final int ln4_auto_login_right_bracket=0x7f080010;
        public static final int ln4_auto_login_switch=0x7f080011;
        public static final int ln4_auto_login_timer=0x7f080012;
        public static final int ln4_bind_code_hint=0x7f080013;
        public static final int ln4_bind_notice_account=0x7f080014;
        public static final int ln4_bind_notice_alert=0x7f080015;
        public static final int ln4_bind_notice_left_bracket=0x7f080016;
        public static final int ln4_bind_notice_password=0x7f080017;
        public static final int ln4_bind_notice_right_bracket=0x7f080018;
        public static final int ln4_bind_notice_screen_done=0x7f080019;
        public static final int ln4_bind_notice_skip=0x7f08001a;
        public static final int ln4_bind_notice_submit=0x7f08001b;
        public static final int ln4_bind_notice_timer=0x7f08001c;
        public static final int ln4_bind_phone_hint=0x7f08001d;
        public static final int ln4_bind_sms=0x7f08001e;
        public static final int ln4_bind_submit=0x7f08001f;
        public static final int ln4_bind_success=0x7f080020;
        public static final int ln4_bind_title=0x7f080021;
        public static final int ln4_bulletin=0x7f080022;
        /**  界面：实名认证—信息填写提示  */
        public static final int ln4_cert_hint=0x7f0800b9;
        /**  界面：实名认证—证件号码标签  */
        public static final int ln4_cert_id_no=0x7f080023;
        /**  界面：实名认证—手机号码标签  */
        public static final int ln4_cert_mobile_no=0x7f080024;
        /**  界面：实名认证—证件标签  */
        public static final int ln4_cert_no=0x7f080025;
        /**  界面：实名认证—真实名字标签  */
        public static final int ln4_cert_realname=0x7f080026;
        /**  界面：实名认证—提交按钮  */
        public static final int ln4_cert_submit=0x7f080027;
        public static final int ln4_cert_tips=0x7f080028;
        /**  界面：实名认证—标题文本  */
        public static final int ln4_cert_title=0x7f080029;
        public static final int ln4_cert_type_idcard=0x7f08002a;
        public static final int ln4_cert_type_passport=0x7f08002b;
        /**  界面：实名认证—登录提示  */
        public static final int ln4_cert_warning_login=0x7f08002c;
        /**  界面：实名认证—充值提示  */
        public static final int ln4_cert_warning_py=0x7f08002d;
        public static final int ln4_cert_yes=0x7f08002e;
        /**  界面：悬浮窗—标题文本  */
        public static final int ln4_float_title=0x7f08002f;
        public static final int ln4_forget_password_account_hint=0x7f080030;
        public static final int ln4_forget_password_code_hint=0x7f080031;
        public static final int ln4_forget_password_copied=0x7f080032;
        public static final int ln4_forget_password_phone_title=0x7f080033;
        public static final int ln4_forget_password_psw_hint=0x7f080034;
        public static final int ln4_forget_password_qq_title=0x7f080035;
        public static final int ln4_forget_password_send_code=0x7f080036;
        public static final int ln4_forget_password_submit=0x7f080037;
        public static final int ln4_forget_password_tips=0x7f080038;
        public static final int ln4_forget_password_title=0x7f080039;
        public static final int ln4_forget_password_weixin_title=0x7f08003a;
        public static final int ln4_index_cancel=0x7f08003b;
        public static final int ln4_index_copied=0x7f08003c;
        /**  界面：登录或注册界面—游客登录按钮  */
        public static final int ln4_index_guest=0x7f08003d;
        /**  界面：登录或注册界面—登录按钮  */
        public static final int ln4_index_login=0x7f08003e;
        /**  界面：联系我们—手机号码标签  */
        public static final int ln4_index_phone_title=0x7f08003f;
        /**  界面：联系我们—QQ标签  */
        public static final int ln4_index_qq_title=0x7f080040;
        public static final int ln4_index_quit_notice=0x7f080041;
        /**  界面：登录或注册界面—快速注册按钮  */
        public static final int ln4_index_regist=0x7f080042;
        /**  界面：登录或注册界面—标题文本  */
        public static final int ln4_index_title=0x7f080043;
        /**  界面：联系我们—微信标签  */
        public static final int ln4_index_weixin_title=0x7f080044;
        public static final int ln4_init_not_init=0x7f080045;
        public static final int ln4_init_null=0x7f080046;
        public static final int ln4_login_account_hint=0x7f080047;
        public static final int ln4_login_disable_message=0x7f080048;
        public static final int ln4_login_disable_title=0x7f080049;
        /**  界面：登录—密码找回按钮  */
        public static final int ln4_login_forget_psw=0x7f08004a;
        /**  界面：登录—游客注册按钮  */
        public static final int ln4_login_guest=0x7f08004b;
        public static final int ln4_login_init_fail=0x7f08004c;
        public static final int ln4_login_psw_hint=0x7f08004d;
        /**  界面：登录—登录按钮  */
        public static final int ln4_login_submit=0x7f08004e;
        /**  界面：登录—标题文本  */
        public static final int ln4_login_title=0x7f08004f;
        public static final int ln4_mobile_regist_account_hint=0x7f080050;
        public static final int ln4_mobile_regist_account_regist=0x7f080051;
        public static final int ln4_mobile_regist_code_hint=0x7f080052;
        /**  界面：手机注册—游客注册按钮  */
        public static final int ln4_mobile_regist_guest=0x7f080053;
        public static final int ln4_mobile_regist_password_hint=0x7f080054;
        public static final int ln4_mobile_regist_protocal=0x7f080055;
        public static final int ln4_mobile_regist_protocal_brief=0x7f080056;
        public static final int ln4_mobile_regist_protocal_notice=0x7f080057;
        public static final int ln4_mobile_regist_protocol_check=0x7f080058;
        public static final int ln4_mobile_regist_protocol_fail=0x7f080059;
        public static final int ln4_mobile_regist_sms=0x7f08005a;
        /**  界面：手机注册—注册按钮  */
        public static final int ln4_mobile_regist_submit=0x7f08005b;
        /**  界面：手机注册—标题文本  */
        public static final int ln4_mobile_regist_title=0x7f08005c;
        public static final int ln4_py_amount_invalid=0x7f08005d;
        /**  界面：充值—金额为负提示文本  */
        public static final int ln4_py_amount_negative=0x7f08005e;
        /**  界面：充值—充值方式限制文本  */
        public static final int ln4_py_ap_not_support=0x7f08005f;
        /**  界面：充值—公告显示文本  */
        public static final int ln4_py_bulletin=0x7f080060;
        public static final int ln4_py_call_fail=0x7f080061;
        /**  界面：充值—取消按钮  */
        public static final int ln4_py_cancel=0x7f080062;
        public static final int ln4_py_copied=0x7f080063;
        /**  界面：充值—充值未开启通知信息  */
        public static final int ln4_py_disable_message=0x7f080064;
        /**  界面：充值—充值对话框 充值未开启通知  */
        public static final int ln4_py_disable_title=0x7f080065;
        /**  界面：充值—充值失败提示文本  */
        public static final int ln4_py_fail=0x7f080066;
        /**  界面：充值—联系方式电话标签  */
        public static final int ln4_py_phone_title=0x7f080067;
        public static final int ln4_py_py_tips=0x7f080068;
        /**  界面：充值—联系方式QQ标签  */
        public static final int ln4_py_qq_title=0x7f080069;
        public static final int ln4_py_tips=0x7f08006a;
        /**  界面：充值方式选择—标题文本  */
        public static final int ln4_py_title=0x7f08006b;
        /**  界面：充值—充值方式限制文本  */
        public static final int ln4_py_up_not_support=0x7f08006c;
        /**  界面：充值—联系方式微信标签  */
        public static final int ln4_py_weixin_title=0x7f08006d;
        /**  界面：充值—微信未安装  */
        public static final int ln4_py_wx_not_install=0x7f08006e;
        public static final int ln4_user_account_format=0x7f08006f;
        public static final int ln4_user_account_overlong=0x7f080070;
        /**  业务：身份验证码无效  */
        public static final int ln4_user_authcode_invalid=0x7f080071;
        public static final int ln4_user_ban_login=0x7f080072;
        public static final int ln4_user_ban_login2=0x7f0800ba;
        public static final int ln4_user_cert_fail=0x7f080073;
        public static final int ln4_user_check_ok=0x7f080074;
        public static final int ln4_user_email_invalid=0x7f080075;
        public static final int ln4_user_email_null=0x7f080076;
        public static final int ln4_user_mobile_invalid=0x7f080077;
        public static final int ln4_user_mobile_null=0x7f080078;
        public static final int ln4_user_psw_format=0x7f080079;
        public static final int ln4_user_psw_invalid=0x7f08007a;
        /**  index：内部版本  */
        public static final int ln4_version=0x7f08007b;
        /** 登录协议 */
        public static final int ln_notice_protocol=0x7f08007c;
        public static final int lnfusion_auto_login_fail=0x7f08007d;
        /**  对话框：应用名  */
        public static final int lnfusion_default_appname=0x7f08007e;
        public static final int lnfusion_force_update=0x7f08007f;
        /** fusion:: 公告提示的确认按钮 */
        public static final int lnfusion_fusionnotice_ok=0x7f080080;
        /** 协议 */
        public static final int lnfusion_fusionnotice_protocol=0x7f080081;
        public static final int lnfusion_fusionnotice_screen_done=0x7f080082;
        public static final int lnfusion_fusionnotice_screenshot=0x7f080083;
        public static final int lnfusion_global_notice=0x7f080084;
        public static final int lnfusion_init_no_ad=0x7f080085;
        public static final int lnfusion_init_no_ad_tips=0x7f080086;
        public static final int lnfusion_init_no_adversion=0x7f080087;
        public static final int lnfusion_init_no_adversion_tips=0x7f080088;
        public static final int lnfusion_init_no_appid=0x7f080089;
        public static final int lnfusion_init_no_appid_tips=0x7f08008a;
        public static final int lnfusion_init_no_appsecret=0x7f08008b;
        public static final int lnfusion_init_no_appsecret_tips=0x7f08008c;
        public static final int lnfusion_no_payment=0x7f08008d;
        /**  提示信息：未初始化  */
        public static final int lnfusion_not_init=0x7f08008e;
        public static final int lnfusion_order_fail=0x7f08008f;
        public static final int lnfusion_pay_request_fail=0x7f080090;
        /**  提示信息：初始化返回错误  */
        public static final int lnfusion_platform_init_fail=0x7f080091;
        public static final int lnfusion_platform_login_fail=0x7f080092;
        public static final int lnfusion_platform_pay_fail=0x7f080093;
        public static final int lnfusion_update_cancel=0x7f080094;
        /**  升级失败  */
        public static final int lnfusion_update_check_fail=0x7f080095;
        public static final int lnfusion_update_downloadBrowser=0x7f080096;
        public static final int lnfusion_update_downloadfull=0x7f080097;
        public static final int lnfusion_update_exit=0x7f080098;
        public static final int lnfusion_update_install=0x7f080099;
        public static final int lnfusion_update_install_fail=0x7f08009a;
        public static final int lnfusion_update_md5_fail=0x7f08009b;
        public static final int lnfusion_update_network_fail=0x7f08009c;
        public static final int lnfusion_update_ok=0x7f08009d;
        /**  升级：增量升级失败通知  */
        public static final int lnfusion_update_patch_fail=0x7f08009e;
        /**  升级：增量升级进行中显示文本  */
        public static final int lnfusion_update_patching=0x7f08009f;
        public static final int lnfusion_update_pause=0x7f0800a0;
        public static final int lnfusion_update_restart=0x7f0800a1;
        public static final int lnfusion_update_retry=0x7f0800a2;
        public static final int lnfusion_update_submit=0x7f0800a3;
        public static final int lnfusion_update_title=0x7f0800a4;
        /**  升级：增量升级下载中显示文本  */
        public static final int lnfusion_update_updating=0x7f0800a5;
        /**  升级：增量升级失败通知  */
        public static final int lnfusion_update_verify_fail=0x7f0800a6;
        /**  index：SDK版本  */
        public static final int lnfusion_version=0x7f0800a7;
        /**  提示信息：取消按钮显示文本  */
        public static final int lnsdk_http_cancel=0x7f0800a8;
        /**  提示信息：http通信链接错误  */
        public static final int lnsdk_http_connect_error=0x7f0800a9;
        /**  提示信息：http通信下载错误  */
        public static final int lnsdk_http_download_error=0x7f0800aa;
        /**  提示信息：http通信错误  */
        public static final int lnsdk_http_error=0x7f0800ab;
        /**  提示信息：json解析错误  */
        public static final int lnsdk_http_json_error=0x7f0800ac;
        /**  提示信息：解析错误  */
        public static final int lnsdk_http_parse_error=0x7f0800ad;
        /**  提示信息：json返回服务器错误  */
        public static final int lnsdk_http_server_error=0x7f0800ae;
        /**  提示信息：http通信返回非200错误  */
        public static final int lnsdk_http_status_error=0x7f0800af;
        /**  提示信息：按钮显示文本  */
        public static final int lnsdk_http_tips_cancel=0x7f0800b0;
        public static final int lnsdk_http_tips_message=0x7f0800b1;
        /**  提示信息：按钮显示文本  */
        public static final int lnsdk_http_tips_retry=0x7f0800b2;
        public static final int lnsdk_http_tips_title=0x7f0800b3;
        /**  提示信息：http通信未知错误  */
        public static final int lnsdk_http_unknow_error=0x7f0800b4;
        /**  提示信息：正在加载...文本显示  */
        public static final int lnsdk_loading=0x7f0800b5;
        /**  提示信息：mcrypt解密错误  */
        public static final int lnsdk_mcrypt_decrypt_error=0x7f0800b6;
        /**  提示信息：mcrypt加密错误  */
        public static final int lnsdk_mcrypt_encrypt_error=0x7f0800b7;
        /**  提示信息：mcrypt密钥为空错误  */
        public static final int lnsdk_mcrypt_null_error=0x7f0800b8;
    }
    public static final class style {
        /**  界面样式 公用  */
        public static final int ln4_layout_common=0x7f090000;
        /**  界面样式 黑色  */
        public static final int ln4_layout_dark=0x7f090001;
        /**  界面样式 绿色  */
        public static final int ln4_layout_green=0x7f090002;
        /**  界面样式 闪亮  */
        public static final int ln4_layout_shine=0x7f090003;
        /**  界面样式 简约  */
        public static final int ln4_layout_simple=0x7f090004;
        public static final int ln4_style_auto_login_logining=0x7f090005;
        /**  样式：自动登录文本  */
        public static final int ln4_style_auto_login_text=0x7f090006;
        /**  样式：界面背景样式  */
        public static final int ln4_style_background=0x7f090007;
        /**  样式：界面背景样式  */
        public static final int ln4_style_background_notice=0x7f090008;
        /**  界面样式：基础布局  */
        public static final int ln4_style_base=0x7f090009;
        public static final int ln4_style_bind_notice_icon=0x7f09000a;
        public static final int ln4_style_bind_notice_label=0x7f09000b;
        /**  样式：绑定文本  */
        public static final int ln4_style_bind_notice_text=0x7f09000c;
        public static final int ln4_style_btn=0x7f09000d;
        /**  样式：倒计时按钮之内部文本  */
        public static final int ln4_style_btn_countdown=0x7f09000e;
        /**  样式：协议选择相关样式  */
        public static final int ln4_style_check_protocal=0x7f09000f;
        /**  样式：内部输入框样式  */
        public static final int ln4_style_edt=0x7f090010;
        /** 各个界面的编辑框样式配置 */
        public static final int ln4_style_edt_account=0x7f090011;
        public static final int ln4_style_edt_code=0x7f090012;
        public static final int ln4_style_edt_mobile=0x7f090013;
        public static final int ln4_style_edt_password=0x7f090014;
        /**  样式：应用图标样式  */
        public static final int ln4_style_index_icon=0x7f090015;
        /**  样式：内部文本样式  */
        public static final int ln4_style_index_title=0x7f090016;
        /**  样式：内部按钮样式：返回按钮  */
        public static final int ln4_style_inline_back=0x7f090017;
        /**  样式：内部按钮样式  */
        public static final int ln4_style_inline_btn=0x7f090018;
        /**  样式：内部按钮样式：登录界面关闭按钮  */
        public static final int ln4_style_inline_close=0x7f090019;
        /**  样式：内部图片按钮样式  */
        public static final int ln4_style_inline_ibtn=0x7f09001a;
        /**  样式：内部链接按钮样式  */
        public static final int ln4_style_inline_link=0x7f09001b;
        /**  样式：内部单选钮样式  */
        public static final int ln4_style_inline_toggle=0x7f09001c;
        /**  界面样式 公用：分割线  */
        public static final int ln4_style_line=0x7f09001d;
        /**  样式：内部按钮样式  */
        public static final int ln4_style_login_record_row_remove=0x7f09001e;
        /**  样式：内部文本样式  */
        public static final int ln4_style_login_record_row_text=0x7f09001f;
        /**  样式：内部组件样式  */
        public static final int ln4_style_login_record_window=0x7f090020;
        /**  界面样式 公用：额外选项布局  */
        public static final int ln4_style_options=0x7f090021;
        public static final int ln4_style_options_layout=0x7f090022;
        public static final int ln4_style_options_primary=0x7f090023;
        /**  界面样式 公用：用户协议布局  */
        public static final int ln4_style_protocal_layout=0x7f090024;
        /**  样式：代币账号文本  */
        public static final int ln4_style_py_account=0x7f090025;
        /**  样式：代币数额文本  */
        public static final int ln4_style_py_amount=0x7f090026;
        /**  样式：代币购买对话框：按钮样式  */
        public static final int ln4_style_py_btn=0x7f090027;
        /**  样式：代币购买商品文本  */
        public static final int ln4_style_py_goodname=0x7f090028;
        /**  样式：内部按钮样式：对话框左侧按钮  */
        public static final int ln4_style_py_left=0x7f090029;
        /**  样式：内部按钮样式：对话框右侧按钮  */
        public static final int ln4_style_py_right=0x7f09002a;
        /**  样式：代币支付选择文本  */
        public static final int ln4_style_py_selector_text=0x7f09002b;
        public static final int ln4_style_small_btn=0x7f09002c;
        /**  界面样式 公用：提交按钮布局  */
        public static final int ln4_style_submit_layout=0x7f09002d;
        /**  样式：提示文本样式  */
        public static final int ln4_style_tips=0x7f09002e;
        /**  界面样式 公用：提示信息  */
        public static final int ln4_style_tips_contact=0x7f09002f;
        /**  样式：内部文本样式  */
        public static final int ln4_style_title=0x7f090030;
        /**  界面样式 公用：标题布局  */
        public static final int ln4_style_title_layout=0x7f090031;
        public static final int ln4_style_window_dropdown=0x7f090032;
        /**  界面风格 公用  */
        public static final int ln4_theme_common=0x7f090033;
        /**  界面风格 黑色  */
        public static final int ln4_theme_dark=0x7f090034;
        /**  界面风格 绿色  */
        public static final int ln4_theme_green=0x7f090035;
        /**  界面风格 闪亮  */
        public static final int ln4_theme_shine=0x7f090036;
        /**  界面风格 简约  */
        public static final int ln4_theme_simple=0x7f090037;
        /**  界面风格：公告悬浮窗默认样式  */
        public static final int ln_popupwindow_style=0x7f090038;
        /**  界面风格：悬浮窗默认样式  */
        public static final int ln_poupwindow=0x7f090039;
        public static final int ln_spinner_anim=0x7f09003a;
        /**  界面风格：通用对话框，进度条样式  */
        public static final int lnsdk_progress_bar_large=0x7f09003b;
    }
    public static final class xml {
        public static final int ln4_fileprovider=0x7f0a0000;
        public static final int lnfusion_fileprovider=0x7f0a0001;
    }
}
