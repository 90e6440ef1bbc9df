package lorvetia.talkingclock;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int adView=0x7f090006;
        public static final int ad_layout=0x7f090005;
        public static final int button1=0x7f090003;
        public static final int button2=0x7f090004;
        public static final int linearLayoutwebview=0x7f090001;
        public static final int menu_settings=0x7f090007;
        public static final int rltvLayoutPromote=0x7f090000;
        public static final int textView1=0x7f090002;
    }
    public static final class layout {
        public static final int activity_clock=0x7f030000;
    }
    public static final class menu {
        public static final int activity_clock=0x7f080000;
    }
    public static final class raw {
        public static final int chas=0x7f040000;
        public static final int chasa=0x7f040001;
        public static final int chasov=0x7f040002;
        public static final int h1=0x7f040003;
        public static final int h2=0x7f040004;
        public static final int h21=0x7f040005;
        public static final int h22=0x7f040006;
        public static final int m0=0x7f040007;
        public static final int m1=0x7f040008;
        public static final int m10=0x7f040009;
        public static final int m11=0x7f04000a;
        public static final int m12=0x7f04000b;
        public static final int m13=0x7f04000c;
        public static final int m14=0x7f04000d;
        public static final int m15=0x7f04000e;
        public static final int m16=0x7f04000f;
        public static final int m17=0x7f040010;
        public static final int m18=0x7f040011;
        public static final int m19=0x7f040012;
        public static final int m2=0x7f040013;
        public static final int m20=0x7f040014;
        public static final int m21=0x7f040015;
        public static final int m22=0x7f040016;
        public static final int m23=0x7f040017;
        public static final int m24=0x7f040018;
        public static final int m25=0x7f040019;
        public static final int m26=0x7f04001a;
        public static final int m27=0x7f04001b;
        public static final int m28=0x7f04001c;
        public static final int m29=0x7f04001d;
        public static final int m3=0x7f04001e;
        public static final int m30=0x7f04001f;
        public static final int m31=0x7f040020;
        public static final int m32=0x7f040021;
        public static final int m33=0x7f040022;
        public static final int m34=0x7f040023;
        public static final int m35=0x7f040024;
        public static final int m36=0x7f040025;
        public static final int m37=0x7f040026;
        public static final int m38=0x7f040027;
        public static final int m39=0x7f040028;
        public static final int m4=0x7f040029;
        public static final int m40=0x7f04002a;
        public static final int m41=0x7f04002b;
        public static final int m42=0x7f04002c;
        public static final int m43=0x7f04002d;
        public static final int m44=0x7f04002e;
        public static final int m45=0x7f04002f;
        public static final int m46=0x7f040030;
        public static final int m47=0x7f040031;
        public static final int m48=0x7f040032;
        public static final int m49=0x7f040033;
        public static final int m5=0x7f040034;
        public static final int m50=0x7f040035;
        public static final int m51=0x7f040036;
        public static final int m52=0x7f040037;
        public static final int m53=0x7f040038;
        public static final int m54=0x7f040039;
        public static final int m55=0x7f04003a;
        public static final int m56=0x7f04003b;
        public static final int m57=0x7f04003c;
        public static final int m58=0x7f04003d;
        public static final int m59=0x7f04003e;
        public static final int m6=0x7f04003f;
        public static final int m7=0x7f040040;
        public static final int m8=0x7f040041;
        public static final int m9=0x7f040042;
        public static final int minut=0x7f040043;
        public static final int minuta=0x7f040044;
        public static final int minuti=0x7f040045;
    }
    public static final class string {
        public static final int about_text=0x7f060008;
        public static final int admob_publisher_id=0x7f06000a;
        public static final int app_name=0x7f060000;
        public static final int author=0x7f060009;
        public static final int buy=0x7f06000e;
        public static final int cont=0x7f06000d;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int off=0x7f060005;
        public static final int on=0x7f060004;
        public static final int serviceOff=0x7f060007;
        public static final int serviceOn=0x7f060006;
        public static final int thx=0x7f06000b;
        public static final int thx_mess=0x7f06000c;
        public static final int title_activity_clock=0x7f060003;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
