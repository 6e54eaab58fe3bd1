package com.selrerio.radar.scanner.ufo;

public final class R {
	public static final class anim {
		public static final int alpha=0x7f040000;
		public static final int just_fade=0x7f040001;
		public static final int just_fade_header=0x7f040002;
		public static final int rotate=0x7f040003;
		public static final int rotate2=0x7f040004;
		public static final int rotate_detail=0x7f040005;
		public static final int rotate_details=0x7f040006;
		public static final int slide_down_in=0x7f040007;
		public static final int txt1=0x7f040008;
		public static final int txt2=0x7f040009;
		public static final int txt3=0x7f04000a;
		public static final int txt4=0x7f04000b;
	}
	public static final class attr {
	}
	public static final class drawable {
		public static final int a=0x7f020000;
		public static final int a2=0x7f020001;
		public static final int a3=0x7f020002;
		public static final int a4=0x7f020003;
		public static final int a512=0x7f020004;
		public static final int aaaa=0x7f020005;
		public static final int alien=0x7f020006;
		public static final int alien_head=0x7f020007;
		public static final int alien_pressed=0x7f020008;
		public static final int b1=0x7f020009;
		public static final int b1_=0x7f02000a;
		public static final int b1_pressed=0x7f02000b;
		public static final int b2=0x7f02000c;
		public static final int b2_=0x7f02000d;
		public static final int b2_pressed=0x7f02000e;
		public static final int b3=0x7f02000f;
		public static final int b3_=0x7f020010;
		public static final int b3_pressed=0x7f020011;
		public static final int b4=0x7f020012;
		public static final int b4_=0x7f020013;
		public static final int b4_pressed=0x7f020014;
		public static final int back=0x7f020015;
		public static final int both1=0x7f020016;
		public static final int btn=0x7f020017;
		public static final int btn_=0x7f020018;
		public static final int btn_pressed=0x7f020019;
		public static final int dark_green_back=0x7f02001a;
		public static final int fancy_back=0x7f02001b;
		public static final int green=0x7f02001c;
		public static final int green1=0x7f02001d;
		public static final int icon=0x7f02001e;
		public static final int icon123=0x7f02001f;
		public static final int mala2=0x7f020020;
		public static final int ramka=0x7f020021;
		public static final int rotate=0x7f020022;
		public static final int zelena2=0x7f020023;
		public static final int zelena3=0x7f020024;
	}
	public static final class id {
		public static final int ImageView01=0x7f090005;
		public static final int ImageView02=0x7f090006;
		public static final int ImageView03=0x7f090007;
		public static final int ImageView04=0x7f090008;
		public static final int ImageView05=0x7f090009;
		public static final int LinearLayout01=0x7f090027;
		public static final int LinearLayout02=0x7f09002b;
		public static final int LinearLayout03=0x7f090029;
		public static final int TextView01=0x7f090016;
		public static final int TextView02=0x7f090017;
		public static final int TextView03=0x7f090018;
		public static final int TextView04=0x7f090036;
		public static final int b1=0x7f090030;
		public static final int b2=0x7f090031;
		public static final int b3=0x7f090032;
		public static final int b4=0x7f090033;
		public static final int button1=0x7f09000c;
		public static final int button2=0x7f09000a;
		public static final int button_exit=0x7f09003c;
		public static final int button_more=0x7f090039;
		public static final int button_prefs=0x7f09003a;
		public static final int button_rate=0x7f090038;
		public static final int button_share=0x7f09003b;
		public static final int button_start=0x7f090037;
		public static final int editText_pin=0x7f09002f;
		public static final int imageView1=0x7f090011;
		public static final int imageView2=0x7f090013;
		public static final int imageView_detail=0x7f090025;
		public static final int imageView_detail_rot=0x7f090024;
		public static final int imageView_fingerp=0x7f09000e;
		public static final int imageView_horesuntal=0x7f09000f;
		public static final int imageView_mala=0x7f090014;
		public static final int imageView_topce1=0x7f09001e;
		public static final int imageView_topce2=0x7f09001f;
		public static final int imageView_topce3=0x7f090020;
		public static final int imageView_topce4=0x7f090021;
		public static final int imageView_vertical=0x7f090010;
		public static final int linearLayout1=0x7f09000d;
		public static final int linearLayout2=0x7f09001d;
		public static final int linearLayout3=0x7f09002d;
		public static final int linearLayout4=0x7f09001b;
		public static final int linearLayout_down=0x7f090001;
		public static final int linearLayout_main=0x7f090035;
		public static final int linearLayout_oldpin=0x7f090028;
		public static final int linearLayout_topheader=0x7f090003;
		public static final int linear_confirm=0x7f09002c;
		public static final int linear_new1=0x7f09002a;
		public static final int menu_exit=0x7f090042;
		public static final int menu_more=0x7f09003f;
		public static final int menu_prefs=0x7f09003d;
		public static final int menu_rate=0x7f090043;
		public static final int menu_save=0x7f090040;
		public static final int menu_set_wallpaper=0x7f090041;
		public static final int menu_share=0x7f09003e;
		public static final int mycompassview=0x7f090019;
		public static final int relativeLayout1=0x7f090000;
		public static final int relativeLayout2=0x7f090012;
		public static final int relativeLayout_detail=0x7f090022;
		public static final int relativeLayout_detail_inn=0x7f090023;
		public static final int relativeLayout_top=0x7f090004;
		public static final int relativeLayout_up=0x7f090002;
		public static final int scrollView1=0x7f090034;
		public static final int textView1=0x7f09000b;
		public static final int textView2=0x7f090015;
		public static final int textView3=0x7f090026;
		public static final int textView4=0x7f09001c;
		public static final int textView_directions=0x7f09001a;
		public static final int textView_title_item=0x7f09002e;
	}
	public static final class layout {
		public static final int basic_layout=0x7f030000;
		public static final int pin_entry=0x7f030001;
		public static final int pin_entry_item=0x7f030002;
		public static final int start=0x7f030003;
	}
	public static final class menu {
		public static final int menu=0x7f080000;
	}
	public static final class raw {
		public static final int beep3=0x7f060000;
		public static final int beep5=0x7f060001;
		public static final int scanning=0x7f060002;
		public static final int trackingloop=0x7f060003;
		public static final int welcomef=0x7f060004;
	}
	public static final class string {
		public static final int app_name=0x7f070001;
		public static final int hello=0x7f070000;
	}
	public static final class xml {
		public static final int preferences1=0x7f050000;
	}
}
