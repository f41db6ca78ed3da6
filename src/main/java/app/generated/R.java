package app.generated;

/**
 * Application-specific resources. Entries without a known resource name are
 * named after their entry index within the resource type.
 */
@SuppressWarnings("unused")
public final class R {

  public static final class array {

    public static int res_0004 = 2130903044;

    public static int res_0005 = 2130903045;

    public static int res_0006 = 2130903046;

    public static int res_0007 = 2130903047;

    public static int res_0008 = 2130903048;

    public static int res_0009 = 2130903049;
  }

  public static final class drawable {

    public static int res_00bc = 2131099836;

    public static int res_00bd = 2131099837;

    public static int res_00be = 2131099838;

    public static int res_00bf = 2131099839;

    public static int res_00c0 = 2131099840;

    public static int res_00c1 = 2131099841;

    public static int res_00c2 = 2131099842;

    public static int res_00c3 = 2131099843;

    public static int res_00c4 = 2131099844;

    public static int res_00f9 = 2131099897;

    public static int res_00fa = 2131099898;

    public static int res_00fb = 2131099899;

    public static int res_00fd = 2131099901;

    public static int res_0387 = 2131100551;

    public static int res_0388 = 2131100552;

    public static int res_0389 = 2131100553;

    public static int res_0398 = 2131100568;

    public static int res_0399 = 2131100569;

    public static int res_039a = 2131100570;

    public static int res_039b = 2131100571;

    public static int res_039c = 2131100572;

    public static int res_039e = 2131100574;

    public static int res_039f = 2131100575;

    public static int res_03a0 = 2131100576;

    public static int res_03ab = 2131100587;

    public static int res_03ac = 2131100588;

    public static int md_logout_24dp = 2131099685;

    public static int res_03ad = 2131100589;

    public static int md_podcasts_24dp = 2131099689;

    public static int res_03bb = 2131100603;

    public static int md_refresh_24dp = 2131099690;

    public static int res_03c9 = 2131100617;

    public static int md_remove_24dp = 2131099691;

    public static int res_03ca = 2131100618;

    public static int md_subdir_arrow_left_24dp = 2131099692;

    public static int res_03cb = 2131100619;

    public static int res_002d = 2131099693;

    public static int res_03cc = 2131100620;

    public static int mediacontroller_button = 2131099694;

    public static int res_03cd = 2131100621;

    public static int mediacontroller_button_now = 2131099695;

    public static int res_03d1 = 2131100625;

    public static int mediacontroller_pause_button = 2131099696;

    public static int res_03d9 = 2131100633;

    public static int res_005a = 2131099738;

    public static int res_03df = 2131100639;

    public static int res_005b = 2131099739;

    public static int res_03e0 = 2131100640;

    public static int res_005c = 2131099740;

    public static int res_005d = 2131099741;

    public static int res_005e = 2131099742;

    public static int res_0091 = 2131099793;

    public static int res_0097 = 2131099799;

    public static int res_0098 = 2131099800;

    public static int res_0099 = 2131099801;

    public static int res_009a = 2131099802;

    public static int res_009b = 2131099803;

    public static int res_009c = 2131099804;

    public static int res_00a6 = 2131099814;

    public static int res_00b4 = 2131099828;

    public static int res_00b9 = 2131099833;

    public static int res_00ba = 2131099834;

    public static int res_00bb = 2131099835;
  }

  public static final class dimen {

    public static int res_0051 = 2131165265;

    public static int res_0052 = 2131165266;

    public static int res_00be = 2131165374;

    public static int res_00bf = 2131165375;

    public static int res_00c0 = 2131165376;

    public static int res_00c1 = 2131165377;

    public static int res_00c2 = 2131165378;

    public static int res_00c3 = 2131165379;

    public static int res_00c4 = 2131165380;

    public static int res_00c5 = 2131165381;

    public static int res_00c6 = 2131165382;

    public static int res_00c7 = 2131165383;

    public static int res_0115 = 2131165461;

    public static int res_0116 = 2131165462;

    public static int res_0208 = 2131165704;

    public static int res_0209 = 2131165705;

    public static int res_020a = 2131165706;

    public static int res_020b = 2131165707;

    public static int res_020c = 2131165708;

    public static int res_020d = 2131165709;

    public static int res_020e = 2131165710;

    public static int res_020f = 2131165711;

    public static int res_0210 = 2131165712;

    public static int res_0211 = 2131165713;

    public static int res_04bc = 2131166396;
  }

  public static final class id {

    public static int res_01b4 = 2131231156;

    public static int res_01b5 = 2131231157;

    public static int res_01b6 = 2131231158;

    public static int res_01b7 = 2131231159;

    public static int res_02c9 = 2131231433;

    public static int res_02ca = 2131231434;

    public static int res_02cb = 2131231435;

    public static int res_02cc = 2131231436;

    public static int res_0301 = 2131231489;

    public static int res_0302 = 2131231490;

    public static int res_0303 = 2131231491;

    public static int res_0376 = 2131231606;

    public static int res_0377 = 2131231607;

    public static int res_0378 = 2131231608;

    public static int res_037b = 2131231611;

    public static int res_03a5 = 2131231653;

    public static int res_0084 = 2131230852;

    public static int button_pause_play_set = 2131230854;

    public static int button_select_lang = 2131230860;

    public static int button_settings = 2131230861;

    public static int button_show_keyboard = 2131230862;

    public static int button_show_tracks = 2131230863;

    public static int button_toggle_lowlatency = 2131230866;

    public static int button_toggle_pip = 2131230868;

    public static int controller_layout = 2131230877;

    public static int textView_video_position = 2131230989;

    public static int textClock = 2131230990;

    public static int textview_global_key_seperator_1_base = 2131230991;

    public static int textview_global_key_seperator_1_bg = 2131230992;

    public static int res_01a7 = 2131231143;

    public static int res_01a8 = 2131231144;

    public static int res_01a9 = 2131231145;

    public static int res_01aa = 2131231146;

    public static int res_01ab = 2131231147;

    public static int res_01ac = 2131231148;

    public static int res_01ad = 2131231149;

    public static int res_01ae = 2131231150;

    public static int res_01af = 2131231151;

    public static int res_01b0 = 2131231152;

    public static int res_01b1 = 2131231153;

    public static int res_01b2 = 2131231154;

    public static int res_01b3 = 2131231155;
  }

  public static final class integer {

    public static int res_0007 = 2131296263;

    public static int res_0008 = 2131296264;

    public static int res_0009 = 2131296265;

    public static int res_000b = 2131296267;

    public static int res_000c = 2131296268;
  }

  public static final class layout {

    public static int res_0124 = 2131427620;

    public static int res_016f = 2131427695;

    public static int res_0218 = 2131427864;

    public static int res_02b1 = 2131428017;

    public static int res_02b4 = 2131428020;

    public static int res_0386 = 2131428230;

    public static int res_03cf = 2131428303;

    public static int res_03d7 = 2131428311;

    public static int res_03e2 = 2131428322;

    public static int res_03ec = 2131428332;

    public static int res_0484 = 2131428484;

    public static int res_04e1 = 2131428577;

    public static int res_0509 = 2131428617;

    public static int res_0510 = 2131428624;

    public static int res_0514 = 2131428628;

    public static int res_054a = 2131428682;

    public static int res_054c = 2131428684;

    public static int res_054f = 2131428687;

    public static int res_0550 = 2131428688;

    public static int res_0554 = 2131428692;

    public static int res_0556 = 2131428694;

    public static int res_05b5 = 2131428789;

    public static int res_05e2 = 2131428834;

    public static int res_05e3 = 2131428835;

    public static int res_05e9 = 2131428841;

    public static int res_05ea = 2131428842;

    public static int progress_loudspeakersize2 = 2131427427;

    public static int res_05eb = 2131428843;

    public static int res_0065 = 2131427429;

    public static int res_060d = 2131428877;

    public static int zw_layout_top_box = 2131427517;

    public static int res_0632 = 2131428914;

    public static int res_00c0 = 2131427520;

    public static int res_0636 = 2131428918;

    public static int res_00c3 = 2131427523;

    public static int res_0668 = 2131428968;

    public static int res_00d2 = 2131427538;

    public static int res_070e = 2131429134;

    public static int res_00d5 = 2131427541;

    public static int res_0710 = 2131429136;

    public static int res_00e7 = 2131427559;

    public static int res_071e = 2131429150;

    public static int res_00f0 = 2131427568;

    public static int res_0736 = 2131429174;

    public static int res_00f9 = 2131427577;

    public static int res_073f = 2131429183;

    public static int res_0109 = 2131427593;

    public static int res_075b = 2131429211;

    public static int res_010a = 2131427594;

    public static int res_010d = 2131427597;

    public static int res_010e = 2131427598;

    public static int res_0111 = 2131427601;

    public static int res_0112 = 2131427602;

    public static int res_0113 = 2131427603;

    public static int res_0115 = 2131427605;

    public static int res_0116 = 2131427606;

    public static int res_0117 = 2131427607;

    public static int res_011a = 2131427610;

    public static int res_011b = 2131427611;

    public static int res_011e = 2131427614;

    public static int res_011f = 2131427615;

    public static int res_0122 = 2131427618;

    public static int res_0123 = 2131427619;
  }

  public static final class string {

    public static int dialog_frequency = 2131624070;

    public static int res_0126 = 2131624230;

    public static int res_0129 = 2131624233;

    public static int res_013a = 2131624250;

    public static int res_013b = 2131624251;

    public static int res_013c = 2131624252;

    public static int res_013d = 2131624253;

    public static int res_013e = 2131624254;

    public static int res_013f = 2131624255;

    public static int res_0140 = 2131624256;
  }

  public static final class xml {

    public static int pref_settings = 2131755008;

    public static int pref_settings_base = 2131755009;
  }

  public static final class style {

    public static int res_00b6 = 2131951798;

    public static int res_0454 = 2131952724;

    public static int res_0136 = 2131951926;

    public static int res_0455 = 2131952725;

    public static int res_0161 = 2131951969;

    public static int res_0456 = 2131952726;

    public static int res_019d = 2131952029;

    public static int res_0457 = 2131952727;

    public static int res_019e = 2131952030;

    public static int res_0458 = 2131952728;

    public static int res_01a1 = 2131952033;

    public static int res_0459 = 2131952729;

    public static int res_01d9 = 2131952089;

    public static int res_045a = 2131952730;

    public static int res_01da = 2131952090;

    public static int res_045b = 2131952731;

    public static int res_024d = 2131952205;

    public static int res_045c = 2131952732;

    public static int res_02c8 = 2131952328;

    public static int res_045d = 2131952733;

    public static int res_030f = 2131952399;

    public static int res_045e = 2131952734;

    public static int res_0315 = 2131952405;

    public static int res_045f = 2131952735;

    public static int res_0318 = 2131952408;

    public static int res_0460 = 2131952736;

    public static int res_0319 = 2131952409;

    public static int res_0461 = 2131952737;

    public static int res_031a = 2131952410;

    public static int res_0462 = 2131952738;

    public static int res_031b = 2131952411;

    public static int res_0463 = 2131952739;

    public static int res_031c = 2131952412;

    public static int res_0464 = 2131952740;

    public static int res_031d = 2131952413;

    public static int res_0465 = 2131952741;

    public static int res_031e = 2131952414;

    public static int res_0466 = 2131952742;

    public static int res_031f = 2131952415;

    public static int res_0467 = 2131952743;

    public static int res_0320 = 2131952416;

    public static int res_0487 = 2131952775;

    public static int res_0321 = 2131952417;

    public static int res_048c = 2131952780;

    public static int res_0322 = 2131952418;

    public static int res_04d2 = 2131952850;

    public static int res_0323 = 2131952419;

    public static int res_04ec = 2131952876;

    public static int res_0324 = 2131952420;

    public static int res_04ed = 2131952877;

    public static int res_0325 = 2131952421;

    public static int res_0507 = 2131952903;

    public static int res_0002 = 2131951618;

    public static int res_0326 = 2131952422;

    public static int res_0517 = 2131952919;

    public static int res_0004 = 2131951620;

    public static int res_0327 = 2131952423;

    public static int res_0573 = 2131953011;

    public static int res_0005 = 2131951621;

    public static int res_0328 = 2131952424;

    public static int res_0578 = 2131953016;

    public static int res_0006 = 2131951622;

    public static int res_043d = 2131952701;

    public static int res_0580 = 2131953024;

    public static int res_0007 = 2131951623;

    public static int res_043e = 2131952702;

    public static int res_0599 = 2131953049;

    public static int res_0008 = 2131951624;

    public static int res_043f = 2131952703;

    public static int res_059a = 2131953050;

    public static int res_0009 = 2131951625;

    public static int res_0440 = 2131952704;

    public static int res_059b = 2131953051;

    public static int res_000b = 2131951627;

    public static int res_0441 = 2131952705;

    public static int res_059f = 2131953055;

    public static int res_000c = 2131951628;

    public static int res_0442 = 2131952706;

    public static int res_05cd = 2131953101;

    public static int res_000d = 2131951629;

    public static int res_0443 = 2131952707;

    public static int res_05ce = 2131953102;

    public static int res_000e = 2131951630;

    public static int res_0444 = 2131952708;

    public static int res_05d2 = 2131953106;

    public static int res_000f = 2131951631;

    public static int res_0445 = 2131952709;

    public static int res_0010 = 2131951632;

    public static int res_0446 = 2131952710;

    public static int res_0011 = 2131951633;

    public static int res_0447 = 2131952711;

    public static int res_0012 = 2131951634;

    public static int res_0448 = 2131952712;

    public static int res_0013 = 2131951635;

    public static int res_0449 = 2131952713;

    public static int res_0014 = 2131951636;

    public static int res_044a = 2131952714;

    public static int res_0015 = 2131951637;

    public static int res_044b = 2131952715;

    public static int res_0016 = 2131951638;

    public static int res_044c = 2131952716;

    public static int res_0017 = 2131951639;

    public static int res_044d = 2131952717;

    public static int res_0018 = 2131951640;

    public static int res_044e = 2131952718;

    public static int res_0019 = 2131951641;

    public static int res_044f = 2131952719;

    public static int res_001a = 2131951642;

    public static int res_0450 = 2131952720;

    public static int res_0024 = 2131951652;

    public static int res_0451 = 2131952721;

    public static int res_0084 = 2131951748;

    public static int res_0452 = 2131952722;

    public static int res_0095 = 2131951765;

    public static int res_0453 = 2131952723;
  }

  public static final class menu {

    public static int res_0009 = 2132017161;

    public static int res_0305 = 2132017925;

    public static int res_02a9 = 2132017833;

    public static int res_0547 = 2132018503;

    public static int res_0548 = 2132018504;

    public static int res_0549 = 2132018505;

    public static int res_054a = 2132018506;
  }

  public static final class raw {

    public static int res_0005 = 2132213765;

    public static int res_0006 = 2132213766;
  }
}
