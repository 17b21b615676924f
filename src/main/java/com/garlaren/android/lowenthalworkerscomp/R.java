package com.garlaren.android.lowenthalworkerscomp;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg_splash=0x7f020001;
        public static final int facebook=0x7f020002;
        public static final int ic_graphic_call=0x7f020003;
        public static final int ic_graphic_checklist=0x7f020004;
        public static final int ic_graphic_disclaimer=0x7f020005;
        public static final int ic_graphic_doctor=0x7f020006;
        public static final int ic_graphic_email=0x7f020007;
        public static final int ic_graphic_expense=0x7f020008;
        public static final int ic_graphic_hospital=0x7f020009;
        public static final int ic_graphic_map=0x7f02000a;
        public static final int ic_graphic_phone=0x7f02000b;
        public static final int ic_graphic_pills=0x7f02000c;
        public static final int ic_graphic_redsign=0x7f02000d;
        public static final int ic_graphic_round=0x7f02000e;
        public static final int ic_graphic_round_bottom=0x7f02000f;
        public static final int ic_graphic_round_middle=0x7f020010;
        public static final int ic_graphic_round_top=0x7f020011;
        public static final int ic_graphic_scales=0x7f020012;
        public static final int ic_graphic_website=0x7f020013;
        public static final int ic_graphic_workers_comp=0x7f020014;
        public static final int ic_maps_indicator_current_position=0x7f020015;
        public static final int ic_tab_about=0x7f020016;
        public static final int ic_tab_about_off=0x7f020017;
        public static final int ic_tab_about_on=0x7f020018;
        public static final int ic_tab_contact=0x7f020019;
        public static final int ic_tab_contact_off=0x7f02001a;
        public static final int ic_tab_contact_on=0x7f02001b;
        public static final int ic_tab_home=0x7f02001c;
        public static final int ic_tab_home_off=0x7f02001d;
        public static final int ic_tab_home_on=0x7f02001e;
        public static final int ic_tab_social=0x7f02001f;
        public static final int ic_tab_social_off=0x7f020020;
        public static final int ic_tab_social_on=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int maingraphic=0x7f020023;
        public static final int maingraphic_contact=0x7f020024;
        public static final int rss=0x7f020025;
        public static final int twitter=0x7f020026;
        public static final int youtube=0x7f020027;
    }
    public static final class id {
        public static final int address=0x7f06000b;
        public static final int background=0x7f060000;
        public static final int blame=0x7f060010;
        public static final int blog=0x7f060023;
        public static final int call=0x7f060005;
        public static final int city=0x7f06000c;
        public static final int date=0x7f060020;
        public static final int directions=0x7f06001e;
        public static final int disclaimer=0x7f06001a;
        public static final int email=0x7f060006;
        public static final int evaluation=0x7f060016;
        public static final int facebook=0x7f060021;
        public static final int finance=0x7f060012;
        public static final int hospital=0x7f060019;
        public static final int impacted=0x7f060011;
        public static final int info=0x7f060014;
        public static final int injury=0x7f06000e;
        public static final int linear=0x7f060001;
        public static final int list=0x7f060002;
        public static final int map=0x7f060007;
        public static final int medications=0x7f060017;
        public static final int name=0x7f060009;
        public static final int phone=0x7f06000a;
        public static final int physician=0x7f060018;
        public static final int practice=0x7f06001f;
        public static final int relative=0x7f06001d;
        public static final int scroll=0x7f060004;
        public static final int state=0x7f06000d;
        public static final int submit=0x7f060013;
        public static final int text1=0x7f06001b;
        public static final int text2=0x7f06001c;
        public static final int tips=0x7f060015;
        public static final int twitter=0x7f060022;
        public static final int website=0x7f060008;
        public static final int webview=0x7f060003;
        public static final int where=0x7f06000f;
        public static final int youtube=0x7f060024;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int callout=0x7f030001;
        public static final int checklist=0x7f030002;
        public static final int contact=0x7f030003;
        public static final int disclaimer=0x7f030004;
        public static final int evaluation=0x7f030005;
        public static final int home=0x7f030006;
        public static final int info=0x7f030007;
        public static final int list=0x7f030008;
        public static final int location=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int map=0x7f03000b;
        public static final int medications=0x7f03000c;
        public static final int physician=0x7f03000d;
        public static final int social=0x7f03000e;
        public static final int splash=0x7f03000f;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int checklist=0x7f040003;
        public static final int disclaimer=0x7f040004;
        public static final int hello=0x7f040000;
        public static final int info=0x7f040002;
        public static final int social=0x7f040005;
    }
    public static final class style {
        public static final int Button=0x7f050001;
        public static final int Button_Bottom=0x7f050003;
        public static final int Button_Middle=0x7f050004;
        public static final int Button_Top=0x7f050002;
        public static final int Graphic=0x7f050008;
        public static final int Graphic_Button=0x7f050009;
        public static final int Text=0x7f050005;
        public static final int Text_List1=0x7f050006;
        public static final int Text_List2=0x7f050007;
        public static final int Wireframe=0x7f050000;
    }
}
