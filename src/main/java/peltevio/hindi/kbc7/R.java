package peltevio.hindi.kbc7;

public final class R {
    public static final class anim {
        public static final int left_to_right=0x7f040000;
        public static final int right_to_left=0x7f040001;
        public static final int side_down=0x7f040002;
        public static final int side_up=0x7f040003;
    }
    public static final class array {
        public static final int Array=0x7f080000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int alert_exit=0x7f020000;
        public static final int answer=0x7f020001;
        public static final int audiance=0x7f020002;
        public static final int background=0x7f020003;
        public static final int bt=0x7f020004;
        public static final int confirm=0x7f020005;
        public static final int countbutton=0x7f020006;
        public static final int dobledipp=0x7f020007;
        public static final int dot=0x7f020008;
        public static final int doublearroww=0x7f020009;
        public static final int eightdigit=0x7f02000a;
        public static final int elevendigit=0x7f02000b;
        public static final int fifteenedigit=0x7f02000c;
        public static final int fiftyfifty=0x7f02000d;
        public static final int fivedigit=0x7f02000e;
        public static final int fourdigit=0x7f02000f;
        public static final int fourteendigit=0x7f020010;
        public static final int help=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int imgten=0x7f020013;
        public static final int kbc=0x7f020014;
        public static final int kkbbcc=0x7f020015;
        public static final int loading=0x7f020016;
        public static final int ninedigit=0x7f020017;
        public static final int onedigit=0x7f020018;
        public static final int oprionbutton=0x7f020019;
        public static final int playbutton=0x7f02001a;
        public static final int powerpaplu=0x7f02001b;
        public static final int sevendigit=0x7f02001c;
        public static final int sidebar=0x7f02001d;
        public static final int sixdigit=0x7f02001e;
        public static final int tendigit=0x7f02001f;
        public static final int thirteendigit=0x7f020020;
        public static final int threedigit=0x7f020021;
        public static final int twelvedigit=0x7f020022;
        public static final int twodigit=0x7f020023;
        public static final int wrong=0x7f020024;
    }
    public static final class id {
        public static final int Back=0x7f0b0017;
        public static final int Cancel=0x7f0b0029;
        public static final int DoubleDeep=0x7f0b0015;
        public static final int Help=0x7f0b000f;
        public static final int MainImage=0x7f0b0021;
        public static final int Next=0x7f0b000d;
        public static final int Ok=0x7f0b002e;
        public static final int Option1=0x7f0b001a;
        public static final int Option2=0x7f0b001c;
        public static final int Option3=0x7f0b001d;
        public static final int Option4=0x7f0b001e;
        public static final int Play=0x7f0b0010;
        public static final int Question=0x7f0b001b;
        public static final int Quit=0x7f0b000e;
        public static final int Share=0x7f0b0011;
        public static final int Skip=0x7f0b0016;
        public static final int SkipQText=0x7f0b0028;
        public static final int SkipQuestion=0x7f0b0027;
        public static final int Text_Answer=0x7f0b002d;
        public static final int Text_Rupess=0x7f0b000c;
        public static final int Timer=0x7f0b0019;
        public static final int a_poll=0x7f0b0001;
        public static final int a_text=0x7f0b0000;
        public static final int action_settings=0x7f0b002f;
        public static final int audince_poll=0x7f0b0018;
        public static final int b_poll=0x7f0b0003;
        public static final int b_text=0x7f0b0002;
        public static final int button1=0x7f0b0008;
        public static final int c_poll=0x7f0b0005;
        public static final int c_text=0x7f0b0004;
        public static final int d_poll=0x7f0b0007;
        public static final int d_text=0x7f0b0006;
        public static final int doubledeep=0x7f0b0025;
        public static final int doubledeepText=0x7f0b0026;
        public static final int fifty=0x7f0b0023;
        public static final int fiftyfifty=0x7f0b0014;
        public static final int fiftytext=0x7f0b0024;
        public static final int imageView1=0x7f0b0022;
        public static final int imageView2=0x7f0b002a;
        public static final int imageView3=0x7f0b002b;
        public static final int imageView4=0x7f0b002c;
        public static final int linearLayout=0x7f0b001f;
        public static final int linearLayout1=0x7f0b0013;
        public static final int linearlayout01=0x7f0b0012;
        public static final int linearlayout02=0x7f0b0020;
        public static final int no=0x7f0b000b;
        public static final int textView1=0x7f0b0009;
        public static final int yes=0x7f0b000a;
    }
    public static final class layout {
        public static final int audiencepoll=0x7f030000;
        public static final int confirmdialog=0x7f030001;
        public static final int congractulationdialog=0x7f030002;
        public static final int exitdialog=0x7f030003;
        public static final int kbc=0x7f030004;
        public static final int kbc__help=0x7f030005;
        public static final int kbc__play=0x7f030006;
        public static final int paplu=0x7f030007;
        public static final int splash=0x7f030008;
        public static final int wronganswerdialog=0x7f030009;
    }
    public static final class menu {
        public static final int kbc__help=0x7f0a0000;
        public static final int kbc__play=0x7f0a0001;
        public static final int main=0x7f0a0002;
    }
    public static final class raw {
        public static final int animation_sound=0x7f050000;
        public static final int fail_buzzer=0x7f050001;
        public static final int kbc_tone=0x7f050002;
        public static final int right_ans_001=0x7f050003;
        public static final int tiktok=0x7f050004;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int admob_id=0x7f070003;
        public static final int app_name=0x7f070000;
        public static final int promt=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int DialogAnimation=0x7f090002;
    }
}
