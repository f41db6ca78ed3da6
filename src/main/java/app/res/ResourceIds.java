/*
 * Holds groups of int codes, one nested class per group, plus a StyleableIds group that pairs int
 * arrays with small index fields pointing into them. Nothing here calls anything; other code reads
 * the fields directly. Within a plain group the values share their upper 16 bits and differ in the
 * lower 16. Each field name ends in the hex digits of its own value. In StyleableIds a field named
 * Array_hex holds the position of 0xhex inside that array, so such a field only makes sense
 * together with the array its name begins with.
 */
package app.res;

/**
 * Has no fields or methods of its own; everything is reached through the static nested classes, as
 * in ResourceIds.StyleableIds.ThemeAttrs. Each nested class is a separate class with its own
 * static initializer. The JVM runs that initializer on the first read of one of its fields, and no
 * ResourceIds instance is ever needed for that.
 */
public final class ResourceIds {
  /**
   * Values run from 0x7f010000 to 0x7f010023 with gaps: 0x7f01000c–0x7f01000f and
   * 0x7f01001c–0x7f010022 have no field, which leaves 25 fields. The fields are static but not
   * final, so they are not compile-time constants. They cannot be used as switch case labels or
   * annotation values, a read returns whatever was last assigned, and an assignment anywhere
   * changes the value for every later reader in the same class loader.
   */
  public static final class AttrIds {
    /**
     * Name and value are kept in step: the suffix 7f010000 spells the value in hex. Java forbids
     * two fields with the same name in one class, so this naming rule also keeps any value from
     * appearing twice within a group. Changing only the name or only the literal breaks the link
     * for anyone who searches the source by value.
     */
    public static int id_7f010000 = 0x7f010000;
    public static int id_7f010001 = 0x7f010001;
    public static int id_7f010002 = 0x7f010002;
    public static int id_7f010003 = 0x7f010003;
    public static int id_7f010004 = 0x7f010004;
    public static int id_7f010005 = 0x7f010005;
    public static int id_7f010006 = 0x7f010006;
    public static int id_7f010007 = 0x7f010007;
    public static int id_7f010008 = 0x7f010008;
    public static int id_7f010009 = 0x7f010009;
    public static int id_7f01000a = 0x7f01000a;
    /**
     * This ends the first unbroken run, 0x7f010000–0x7f01000b. The next field jumps to 0x7f010010,
     * so a loop that walks the numeric range would meet four codes that have no field behind them.
     */
    public static int id_7f01000b = 0x7f01000b;
    public static int id_7f010010 = 0x7f010010;
    public static int id_7f010011 = 0x7f010011;
    public static int id_7f010012 = 0x7f010012;
    public static int id_7f010013 = 0x7f010013;
    public static int id_7f010014 = 0x7f010014;
    public static int id_7f010015 = 0x7f010015;
    public static int id_7f010016 = 0x7f010016;
    public static int id_7f010017 = 0x7f010017;
    public static int id_7f010018 = 0x7f010018;
    public static int id_7f010019 = 0x7f010019;
    public static int id_7f01001a = 0x7f01001a;
    public static int id_7f01001b = 0x7f01001b;
    /**
     * Stands alone after the run 0x7f010010–0x7f01001b; it is the highest value in this group.
     */
    public static int id_7f010023 = 0x7f010023;
  }

  /**
   * Six consecutive values, 0x7f020005 through 0x7f02000a; the group does not start at a lower
   * half of 0. Splitting id_7f020005 as (v >>> 16) and (v & 0xFFFF) gives 0x7f02 and 0x0005, and
   * the upper half is the same for the whole group.
   */
  public static final class DrawableIds {
    public static int id_7f020005 = 0x7f020005;
    public static int id_7f020006 = 0x7f020006;
    public static int id_7f020007 = 0x7f020007;
    public static int id_7f020008 = 0x7f020008;
    public static int id_7f020009 = 0x7f020009;
    public static int id_7f02000a = 0x7f02000a;
  }

  /**
   * The largest plain group. Declarations interleave several ascending runs (0x7f04001c,
   * 0x7f040149, 0x7f0402a5, 0x7f040495, 0x7f04060c, then 0x7f04001d, and so on), and this order
   * has no meaning, since nothing in this file reads fields by position. Many of these values
   * reappear as array elements in StyleableIds: 0x7f040059 is element 0 of both ThemeAttrs and
   * ButtonAttrs, and 0x7f0405b6 is element 25 of ThemeAttrs.
   */
  public static final class LayoutIds {
    /**
     * These values are not linked to the StyleableIds arrays by reference, because each array
     * holds its own int literals. Changing a literal here, or assigning one of these fields at run
     * time, leaves every array that lists the old number unchanged. An edit to one of these values
     * therefore has to be repeated by hand in each array that contains it, and the index fields
     * may need to move as well.
     */
    public static int id_7f04001c = 0x7f04001c;
    public static int id_7f040149 = 0x7f040149;
    public static int id_7f0402a5 = 0x7f0402a5;
    public static int id_7f040495 = 0x7f040495;
    public static int id_7f04060c = 0x7f04060c;
    public static int id_7f04001d = 0x7f04001d;
    public static int id_7f04014a = 0x7f04014a;
    public static int id_7f0402a6 = 0x7f0402a6;
    public static int id_7f040498 = 0x7f040498;
    public static int id_7f04060d = 0x7f04060d;
    public static int id_7f04001e = 0x7f04001e;
    public static int id_7f04014b = 0x7f04014b;
    public static int id_7f0402a7 = 0x7f0402a7;
    public static int id_7f040499 = 0x7f040499;
    public static int id_7f04060e = 0x7f04060e;
    public static int id_7f04001f = 0x7f04001f;
    public static int id_7f04014d = 0x7f04014d;
    public static int id_7f0402a8 = 0x7f0402a8;
    public static int id_7f04049b = 0x7f04049b;
    public static int id_7f040619 = 0x7f040619;
    public static int id_7f040020 = 0x7f040020;
    public static int id_7f04014e = 0x7f04014e;
    public static int id_7f0402a9 = 0x7f0402a9;
    public static int id_7f04049c = 0x7f04049c;
    public static int id_7f04061a = 0x7f04061a;
    public static int id_7f040021 = 0x7f040021;
    public static int id_7f04014f = 0x7f04014f;
    public static int id_7f0402aa = 0x7f0402aa;
    public static int id_7f04049d = 0x7f04049d;
    public static int id_7f040625 = 0x7f040625;
    public static int id_7f040022 = 0x7f040022;
    public static int id_7f040150 = 0x7f040150;
    public static int id_7f0402ab = 0x7f0402ab;
    public static int id_7f0404d5 = 0x7f0404d5;
    public static int id_7f04062f = 0x7f04062f;
    public static int id_7f040023 = 0x7f040023;
    public static int id_7f040169 = 0x7f040169;
    public static int id_7f0402b3 = 0x7f0402b3;
    public static int id_7f0404d6 = 0x7f0404d6;
    public static int id_7f040630 = 0x7f040630;
    public static int id_7f040025 = 0x7f040025;
    public static int id_7f04016b = 0x7f04016b;
    public static int id_7f0402b5 = 0x7f0402b5;
    public static int id_7f0404d7 = 0x7f0404d7;
    public static int id_7f040639 = 0x7f040639;
    public static int id_7f040028 = 0x7f040028;
    public static int id_7f040181 = 0x7f040181;
    public static int id_7f0402ef = 0x7f0402ef;
    public static int id_7f0404e6 = 0x7f0404e6;
    public static int id_7f04063a = 0x7f04063a;
    public static int id_7f040031 = 0x7f040031;
    public static int id_7f040188 = 0x7f040188;
    public static int id_7f0402f7 = 0x7f0402f7;
    public static int id_7f0404ea = 0x7f0404ea;
    public static int id_7f04063b = 0x7f04063b;
    public static int id_7f040032 = 0x7f040032;
    public static int id_7f040192 = 0x7f040192;
    public static int id_7f040300 = 0x7f040300;
    public static int id_7f0404eb = 0x7f0404eb;
    public static int id_7f040643 = 0x7f040643;
    public static int id_7f040033 = 0x7f040033;
    public static int id_7f040193 = 0x7f040193;
    public static int id_7f040301 = 0x7f040301;
    public static int id_7f0404ef = 0x7f0404ef;
    public static int id_7f040644 = 0x7f040644;
    public static int id_7f040034 = 0x7f040034;
    public static int id_7f040194 = 0x7f040194;
    public static int id_7f040306 = 0x7f040306;
    public static int id_7f0404f0 = 0x7f0404f0;
    public static int id_7f040645 = 0x7f040645;
    public static int id_7f04003a = 0x7f04003a;
    public static int id_7f040195 = 0x7f040195;
    public static int id_7f04030d = 0x7f04030d;
    public static int id_7f0404f2 = 0x7f0404f2;
    public static int id_7f04064c = 0x7f04064c;
    public static int id_7f04003b = 0x7f04003b;
    public static int id_7f040196 = 0x7f040196;
    public static int id_7f04030e = 0x7f04030e;
    public static int id_7f0404f4 = 0x7f0404f4;
    public static int id_7f04064d = 0x7f04064d;
    public static int id_7f04003c = 0x7f04003c;
    public static int id_7f040197 = 0x7f040197;
    public static int id_7f04030f = 0x7f04030f;
    public static int id_7f0404f5 = 0x7f0404f5;
    public static int id_7f04064f = 0x7f04064f;
    public static int id_7f04004a = 0x7f04004a;
    public static int id_7f040198 = 0x7f040198;
    public static int id_7f040314 = 0x7f040314;
    public static int id_7f0404f6 = 0x7f0404f6;
    public static int id_7f040653 = 0x7f040653;
    public static int id_7f04004c = 0x7f04004c;
    public static int id_7f0401a2 = 0x7f0401a2;
    public static int id_7f040321 = 0x7f040321;
    public static int id_7f040526 = 0x7f040526;
    public static int id_7f040654 = 0x7f040654;
    public static int id_7f040050 = 0x7f040050;
    public static int id_7f0401d1 = 0x7f0401d1;
    public static int id_7f040329 = 0x7f040329;
    public static int id_7f040527 = 0x7f040527;
    public static int id_7f040655 = 0x7f040655;
    public static int id_7f040052 = 0x7f040052;
    public static int id_7f0401df = 0x7f0401df;
    public static int id_7f04032d = 0x7f04032d;
    public static int id_7f04052e = 0x7f04052e;
    public static int id_7f040656 = 0x7f040656;
    public static int id_7f040053 = 0x7f040053;
    public static int id_7f0401f1 = 0x7f0401f1;
    public static int id_7f04033c = 0x7f04033c;
    public static int id_7f040534 = 0x7f040534;
    public static int id_7f040657 = 0x7f040657;
    public static int id_7f040054 = 0x7f040054;
    public static int id_7f0401f6 = 0x7f0401f6;
    public static int id_7f04035a = 0x7f04035a;
    public static int id_7f040536 = 0x7f040536;
    public static int id_7f040658 = 0x7f040658;
    public static int id_7f040055 = 0x7f040055;
    public static int id_7f0401f7 = 0x7f0401f7;
    public static int id_7f04035c = 0x7f04035c;
    public static int id_7f040537 = 0x7f040537;
    public static int id_7f04065a = 0x7f04065a;
    public static int id_7f040056 = 0x7f040056;
    public static int id_7f0401fa = 0x7f0401fa;
    public static int id_7f0403b7 = 0x7f0403b7;
    public static int id_7f040560 = 0x7f040560;
    public static int id_7f04065b = 0x7f04065b;
    public static int id_7f040059 = 0x7f040059;
    public static int id_7f0401fb = 0x7f0401fb;
    public static int id_7f0403ba = 0x7f0403ba;
    public static int id_7f040565 = 0x7f040565;
    public static int id_7f04065d = 0x7f04065d;
    /**
     * The lowest value in the group, declared well down the list because of the interleaving.
     * 0x7f040002 is also element 2 of CoordinatorAttrs, where CoordinatorAttrs_7f040002 holds
     * 0x02.
     */
    public static int id_7f040002 = 0x7f040002;
    public static int id_7f040060 = 0x7f040060;
    public static int id_7f040200 = 0x7f040200;
    public static int id_7f0403bb = 0x7f0403bb;
    public static int id_7f040569 = 0x7f040569;
    public static int id_7f040660 = 0x7f040660;
    public static int id_7f040003 = 0x7f040003;
    public static int id_7f040061 = 0x7f040061;
    public static int id_7f040203 = 0x7f040203;
    public static int id_7f0403bc = 0x7f0403bc;
    public static int id_7f04056a = 0x7f04056a;
    public static int id_7f040661 = 0x7f040661;
    public static int id_7f040004 = 0x7f040004;
    public static int id_7f040062 = 0x7f040062;
    public static int id_7f040205 = 0x7f040205;
    public static int id_7f0403bd = 0x7f0403bd;
    public static int id_7f04057f = 0x7f04057f;
    public static int id_7f040663 = 0x7f040663;
    public static int id_7f040005 = 0x7f040005;
    public static int id_7f040063 = 0x7f040063;
    public static int id_7f04020d = 0x7f04020d;
    public static int id_7f0403be = 0x7f0403be;
    public static int id_7f04058b = 0x7f04058b;
    public static int id_7f040664 = 0x7f040664;
    public static int id_7f040006 = 0x7f040006;
    public static int id_7f040073 = 0x7f040073;
    public static int id_7f04020e = 0x7f04020e;
    public static int id_7f0403bf = 0x7f0403bf;
    public static int id_7f04058c = 0x7f04058c;
    public static int id_7f040666 = 0x7f040666;
    public static int id_7f040007 = 0x7f040007;
    public static int id_7f04008a = 0x7f04008a;
    public static int id_7f04020f = 0x7f04020f;
    public static int id_7f0403c0 = 0x7f0403c0;
    public static int id_7f04058d = 0x7f04058d;
    public static int id_7f04066f = 0x7f04066f;
    public static int id_7f040008 = 0x7f040008;
    public static int id_7f0400ac = 0x7f0400ac;
    public static int id_7f040210 = 0x7f040210;
    public static int id_7f0403c1 = 0x7f0403c1;
    public static int id_7f040592 = 0x7f040592;
    public static int id_7f040679 = 0x7f040679;
    public static int id_7f040009 = 0x7f040009;
    public static int id_7f0400ad = 0x7f0400ad;
    public static int id_7f040211 = 0x7f040211;
    public static int id_7f0403c2 = 0x7f0403c2;
    public static int id_7f040598 = 0x7f040598;
    public static int id_7f04067a = 0x7f04067a;
    public static int id_7f04000a = 0x7f04000a;
    public static int id_7f0400ae = 0x7f0400ae;
    public static int id_7f040212 = 0x7f040212;
    public static int id_7f0403c3 = 0x7f0403c3;
    public static int id_7f0405a2 = 0x7f0405a2;
    public static int id_7f040684 = 0x7f040684;
    public static int id_7f04000b = 0x7f04000b;
    public static int id_7f0400af = 0x7f0400af;
    public static int id_7f040213 = 0x7f040213;
    public static int id_7f0403c4 = 0x7f0403c4;
    public static int id_7f0405b0 = 0x7f0405b0;
    public static int id_7f040693 = 0x7f040693;
    public static int id_7f04000c = 0x7f04000c;
    public static int id_7f0400b0 = 0x7f0400b0;
    public static int id_7f040214 = 0x7f040214;
    public static int id_7f0403c5 = 0x7f0403c5;
    public static int id_7f0405b5 = 0x7f0405b5;
    public static int id_7f040699 = 0x7f040699;
    public static int id_7f04000d = 0x7f04000d;
    public static int id_7f0400b1 = 0x7f0400b1;
    public static int id_7f040215 = 0x7f040215;
    public static int id_7f0403c6 = 0x7f0403c6;
    public static int id_7f0405b6 = 0x7f0405b6;
    public static int id_7f0406a3 = 0x7f0406a3;
    public static int id_7f04000e = 0x7f04000e;
    public static int id_7f0400b2 = 0x7f0400b2;
    public static int id_7f040216 = 0x7f040216;
    public static int id_7f0403c7 = 0x7f0403c7;
    public static int id_7f0405b8 = 0x7f0405b8;
    public static int id_7f0406a4 = 0x7f0406a4;
    public static int id_7f04000f = 0x7f04000f;
    public static int id_7f0400b4 = 0x7f0400b4;
    public static int id_7f040219 = 0x7f040219;
    public static int id_7f0403c8 = 0x7f0403c8;
    public static int id_7f0405b9 = 0x7f0405b9;
    public static int id_7f0406a5 = 0x7f0406a5;
    public static int id_7f040010 = 0x7f040010;
    public static int id_7f0400b7 = 0x7f0400b7;
    public static int id_7f04021a = 0x7f04021a;
    public static int id_7f0403c9 = 0x7f0403c9;
    public static int id_7f0405ba = 0x7f0405ba;
    public static int id_7f0406a6 = 0x7f0406a6;
    public static int id_7f040011 = 0x7f040011;
    public static int id_7f0400b9 = 0x7f0400b9;
    public static int id_7f04021e = 0x7f04021e;
    public static int id_7f0403cb = 0x7f0403cb;
    public static int id_7f0405c0 = 0x7f0405c0;
    public static int id_7f0406a7 = 0x7f0406a7;
    public static int id_7f040012 = 0x7f040012;
    public static int id_7f0400ba = 0x7f0400ba;
    public static int id_7f04021f = 0x7f04021f;
    public static int id_7f040413 = 0x7f040413;
    public static int id_7f0405c5 = 0x7f0405c5;
    public static int id_7f0406a8 = 0x7f0406a8;
    public static int id_7f040013 = 0x7f040013;
    public static int id_7f0400bb = 0x7f0400bb;
    public static int id_7f040221 = 0x7f040221;
    public static int id_7f04041b = 0x7f04041b;
    public static int id_7f0405c6 = 0x7f0405c6;
    public static int id_7f0406a9 = 0x7f0406a9;
    public static int id_7f040014 = 0x7f040014;
    public static int id_7f0400bc = 0x7f0400bc;
    public static int id_7f040222 = 0x7f040222;
    public static int id_7f04042d = 0x7f04042d;
    public static int id_7f0405c9 = 0x7f0405c9;
    public static int id_7f0406aa = 0x7f0406aa;
    public static int id_7f040015 = 0x7f040015;
    public static int id_7f040105 = 0x7f040105;
    public static int id_7f040242 = 0x7f040242;
    public static int id_7f04046b = 0x7f04046b;
    public static int id_7f0405ca = 0x7f0405ca;
    public static int id_7f0406ab = 0x7f0406ab;
    public static int id_7f040016 = 0x7f040016;
    public static int id_7f040110 = 0x7f040110;
    public static int id_7f040276 = 0x7f040276;
    public static int id_7f04046c = 0x7f04046c;
    public static int id_7f0405ee = 0x7f0405ee;
    public static int id_7f0406ac = 0x7f0406ac;
    public static int id_7f040017 = 0x7f040017;
    public static int id_7f040134 = 0x7f040134;
    public static int id_7f04029f = 0x7f04029f;
    public static int id_7f04046d = 0x7f04046d;
    public static int id_7f040605 = 0x7f040605;
    public static int id_7f040018 = 0x7f040018;
    public static int id_7f04013b = 0x7f04013b;
    public static int id_7f0402a0 = 0x7f0402a0;
    public static int id_7f04046f = 0x7f04046f;
    public static int id_7f040607 = 0x7f040607;
    public static int id_7f040019 = 0x7f040019;
    public static int id_7f04013d = 0x7f04013d;
    public static int id_7f0402a1 = 0x7f0402a1;
    public static int id_7f04047a = 0x7f04047a;
    public static int id_7f040608 = 0x7f040608;
    public static int id_7f04001a = 0x7f04001a;
    public static int id_7f04013e = 0x7f04013e;
    public static int id_7f0402a2 = 0x7f0402a2;
    public static int id_7f04048e = 0x7f04048e;
    public static int id_7f040609 = 0x7f040609;
    public static int id_7f04001b = 0x7f04001b;
    public static int id_7f040148 = 0x7f040148;
    public static int id_7f0402a4 = 0x7f0402a4;
    public static int id_7f040493 = 0x7f040493;
    /**
     * The last declaration is not the highest value; that is id_7f0406ac, declared earlier.
     * Position in the source and numeric size are unrelated throughout this group.
     */
    public static int id_7f04060b = 0x7f04060b;
  }

  /**
   * Two consecutive values, 0x7f050000 and 0x7f050001, whose lower halves are 0 and 1.
   */
  public static final class AnimIds {
    public static int id_7f050000 = 0x7f050000;
    public static int id_7f050001 = 0x7f050001;
  }

  /**
   * All values start with 0x7f06. Declarations alternate between a low run near
   * 0x7f060000–0x7f060038 and a high set from 0x7f0602a0 upward, so neighbouring fields are
   * usually far apart numerically: id_7f06001a is followed by id_7f0603aa and then id_7f06001d. A
   * search by value has to cover the whole group rather than assume sorted order.
   */
  public static final class ColorIds {
    public static int id_7f06001a = 0x7f06001a;
    public static int id_7f0603aa = 0x7f0603aa;
    public static int id_7f06001d = 0x7f06001d;
    public static int id_7f0603c3 = 0x7f0603c3;
    public static int id_7f06001e = 0x7f06001e;
    public static int id_7f0603c4 = 0x7f0603c4;
    public static int id_7f060021 = 0x7f060021;
    public static int id_7f0603c5 = 0x7f0603c5;
    public static int id_7f060022 = 0x7f060022;
    public static int id_7f0603c6 = 0x7f0603c6;
    public static int id_7f060023 = 0x7f060023;
    public static int id_7f0603c7 = 0x7f0603c7;
    public static int id_7f060024 = 0x7f060024;
    public static int id_7f0603c8 = 0x7f0603c8;
    public static int id_7f060033 = 0x7f060033;
    public static int id_7f0603ce = 0x7f0603ce;
    public static int id_7f060034 = 0x7f060034;
    public static int id_7f0603cf = 0x7f0603cf;
    public static int id_7f060035 = 0x7f060035;
    public static int id_7f060036 = 0x7f060036;
    public static int id_7f060037 = 0x7f060037;
    public static int id_7f060038 = 0x7f060038;
    public static int id_7f06003d = 0x7f06003d;
    public static int id_7f06003e = 0x7f06003e;
    public static int id_7f060092 = 0x7f060092;
    public static int id_7f060093 = 0x7f060093;
    public static int id_7f060094 = 0x7f060094;
    public static int id_7f060095 = 0x7f060095;
    public static int id_7f06009d = 0x7f06009d;
    public static int id_7f06009e = 0x7f06009e;
    public static int id_7f0600a7 = 0x7f0600a7;
    public static int id_7f0600a8 = 0x7f0600a8;
    public static int id_7f0600b7 = 0x7f0600b7;
    public static int id_7f0600b8 = 0x7f0600b8;
    public static int id_7f0602a0 = 0x7f0602a0;
    /**
     * The lowest value in the group, declared after id_7f0602a0. From here to the end the
     * declarations alternate between 0x7f0600xx values and 0x7f0602xx–0x7f0603xx values.
     */
    public static int id_7f060000 = 0x7f060000;
    public static int id_7f0602a1 = 0x7f0602a1;
    public static int id_7f060001 = 0x7f060001;
    public static int id_7f0602a2 = 0x7f0602a2;
    public static int id_7f060002 = 0x7f060002;
    public static int id_7f0602a4 = 0x7f0602a4;
    public static int id_7f060003 = 0x7f060003;
    public static int id_7f0602a5 = 0x7f0602a5;
    public static int id_7f060004 = 0x7f060004;
    public static int id_7f0602e8 = 0x7f0602e8;
    public static int id_7f060005 = 0x7f060005;
    public static int id_7f0602e9 = 0x7f0602e9;
    public static int id_7f060006 = 0x7f060006;
    public static int id_7f0602ea = 0x7f0602ea;
    public static int id_7f060007 = 0x7f060007;
    public static int id_7f0602eb = 0x7f0602eb;
    public static int id_7f060008 = 0x7f060008;
    public static int id_7f0602ec = 0x7f0602ec;
    public static int id_7f060009 = 0x7f060009;
    public static int id_7f0602ed = 0x7f0602ed;
    public static int id_7f06000a = 0x7f06000a;
    public static int id_7f0602ee = 0x7f0602ee;
    public static int id_7f06000b = 0x7f06000b;
    public static int id_7f060384 = 0x7f060384;
    public static int id_7f06000c = 0x7f06000c;
    public static int id_7f060385 = 0x7f060385;
    public static int id_7f06000d = 0x7f06000d;
    public static int id_7f060390 = 0x7f060390;
    public static int id_7f06000e = 0x7f06000e;
    public static int id_7f060391 = 0x7f060391;
    public static int id_7f06000f = 0x7f06000f;
    public static int id_7f060392 = 0x7f060392;
    public static int id_7f060010 = 0x7f060010;
    public static int id_7f060393 = 0x7f060393;
    public static int id_7f060011 = 0x7f060011;
    public static int id_7f060394 = 0x7f060394;
    public static int id_7f060012 = 0x7f060012;
    public static int id_7f060395 = 0x7f060395;
    public static int id_7f060013 = 0x7f060013;
    public static int id_7f060396 = 0x7f060396;
    public static int id_7f060014 = 0x7f060014;
    public static int id_7f060397 = 0x7f060397;
    public static int id_7f060015 = 0x7f060015;
    public static int id_7f0603a2 = 0x7f0603a2;
    public static int id_7f060016 = 0x7f060016;
    public static int id_7f0603a3 = 0x7f0603a3;
    public static int id_7f060017 = 0x7f060017;
    public static int id_7f0603a7 = 0x7f0603a7;
    public static int id_7f060018 = 0x7f060018;
    public static int id_7f0603a8 = 0x7f0603a8;
    public static int id_7f060019 = 0x7f060019;
    public static int id_7f0603a9 = 0x7f0603a9;
  }

  /**
   * All values start with 0x7f07. The low run 0x7f070000–0x7f070050 has no gaps. The other values
   * fall in 0x7f070080–0x7f070086, 0x7f0700d2–0x7f0700d3, 0x7f07010c–0x7f070112 and
   * 0x7f07047c–0x7f07048a, plus 0x7f0704b2 and 0x7f0704b5–0x7f0704bb; 0x7f0704b3 and 0x7f0704b4
   * have no field.
   */
  public static final class DimenIds {
    public static int id_7f07001a = 0x7f07001a;
    public static int id_7f07004e = 0x7f07004e;
    public static int id_7f07001b = 0x7f07001b;
    public static int id_7f07004f = 0x7f07004f;
    public static int id_7f07001c = 0x7f07001c;
    public static int id_7f070050 = 0x7f070050;
    public static int id_7f07001d = 0x7f07001d;
    public static int id_7f070080 = 0x7f070080;
    public static int id_7f07001e = 0x7f07001e;
    public static int id_7f070081 = 0x7f070081;
    public static int id_7f07001f = 0x7f07001f;
    public static int id_7f070082 = 0x7f070082;
    public static int id_7f070020 = 0x7f070020;
    public static int id_7f070083 = 0x7f070083;
    public static int id_7f070021 = 0x7f070021;
    public static int id_7f070084 = 0x7f070084;
    public static int id_7f070022 = 0x7f070022;
    public static int id_7f070085 = 0x7f070085;
    public static int id_7f070023 = 0x7f070023;
    public static int id_7f070086 = 0x7f070086;
    public static int id_7f070024 = 0x7f070024;
    public static int id_7f0700d2 = 0x7f0700d2;
    public static int id_7f070025 = 0x7f070025;
    public static int id_7f0700d3 = 0x7f0700d3;
    public static int id_7f070026 = 0x7f070026;
    public static int id_7f07010c = 0x7f07010c;
    public static int id_7f070027 = 0x7f070027;
    public static int id_7f07010d = 0x7f07010d;
    public static int id_7f070028 = 0x7f070028;
    public static int id_7f07010e = 0x7f07010e;
    public static int id_7f070029 = 0x7f070029;
    public static int id_7f07010f = 0x7f07010f;
    public static int id_7f07002a = 0x7f07002a;
    public static int id_7f070110 = 0x7f070110;
    public static int id_7f07002b = 0x7f07002b;
    public static int id_7f070111 = 0x7f070111;
    public static int id_7f07002c = 0x7f07002c;
    public static int id_7f070112 = 0x7f070112;
    public static int id_7f07002d = 0x7f07002d;
    public static int id_7f07047c = 0x7f07047c;
    public static int id_7f07002e = 0x7f07002e;
    public static int id_7f07047d = 0x7f07047d;
    public static int id_7f07002f = 0x7f07002f;
    public static int id_7f07047e = 0x7f07047e;
    public static int id_7f070030 = 0x7f070030;
    public static int id_7f07047f = 0x7f07047f;
    public static int id_7f070031 = 0x7f070031;
    public static int id_7f070480 = 0x7f070480;
    public static int id_7f070032 = 0x7f070032;
    public static int id_7f070481 = 0x7f070481;
    public static int id_7f070033 = 0x7f070033;
    public static int id_7f070482 = 0x7f070482;
    /**
     * The first value of the low run, declared only after fields as high as 0x7f070482.
     * Declarations here cycle through three columns at a time, so the numeric neighbours of a
     * field are often dozens of lines apart in the source.
     */
    public static int id_7f070000 = 0x7f070000;
    public static int id_7f070034 = 0x7f070034;
    public static int id_7f070483 = 0x7f070483;
    public static int id_7f070001 = 0x7f070001;
    public static int id_7f070035 = 0x7f070035;
    public static int id_7f070484 = 0x7f070484;
    public static int id_7f070002 = 0x7f070002;
    public static int id_7f070036 = 0x7f070036;
    public static int id_7f070485 = 0x7f070485;
    public static int id_7f070003 = 0x7f070003;
    public static int id_7f070037 = 0x7f070037;
    public static int id_7f070486 = 0x7f070486;
    public static int id_7f070004 = 0x7f070004;
    public static int id_7f070038 = 0x7f070038;
    public static int id_7f070487 = 0x7f070487;
    public static int id_7f070005 = 0x7f070005;
    public static int id_7f070039 = 0x7f070039;
    public static int id_7f070488 = 0x7f070488;
    public static int id_7f070006 = 0x7f070006;
    public static int id_7f07003a = 0x7f07003a;
    public static int id_7f070489 = 0x7f070489;
    public static int id_7f070007 = 0x7f070007;
    public static int id_7f07003b = 0x7f07003b;
    public static int id_7f07048a = 0x7f07048a;
    public static int id_7f070008 = 0x7f070008;
    public static int id_7f07003c = 0x7f07003c;
    public static int id_7f0704b2 = 0x7f0704b2;
    public static int id_7f070009 = 0x7f070009;
    public static int id_7f07003d = 0x7f07003d;
    public static int id_7f0704b5 = 0x7f0704b5;
    public static int id_7f07000a = 0x7f07000a;
    public static int id_7f07003e = 0x7f07003e;
    public static int id_7f0704b6 = 0x7f0704b6;
    public static int id_7f07000b = 0x7f07000b;
    public static int id_7f07003f = 0x7f07003f;
    public static int id_7f0704b7 = 0x7f0704b7;
    public static int id_7f07000c = 0x7f07000c;
    public static int id_7f070040 = 0x7f070040;
    public static int id_7f0704b8 = 0x7f0704b8;
    public static int id_7f07000d = 0x7f07000d;
    public static int id_7f070041 = 0x7f070041;
    public static int id_7f0704b9 = 0x7f0704b9;
    public static int id_7f07000e = 0x7f07000e;
    public static int id_7f070042 = 0x7f070042;
    public static int id_7f0704ba = 0x7f0704ba;
    public static int id_7f07000f = 0x7f07000f;
    public static int id_7f070043 = 0x7f070043;
    public static int id_7f0704bb = 0x7f0704bb;
    public static int id_7f070010 = 0x7f070010;
    public static int id_7f070044 = 0x7f070044;
    public static int id_7f070011 = 0x7f070011;
    public static int id_7f070045 = 0x7f070045;
    public static int id_7f070012 = 0x7f070012;
    public static int id_7f070046 = 0x7f070046;
    public static int id_7f070013 = 0x7f070013;
    public static int id_7f070047 = 0x7f070047;
    public static int id_7f070014 = 0x7f070014;
    public static int id_7f070048 = 0x7f070048;
    public static int id_7f070015 = 0x7f070015;
    public static int id_7f070049 = 0x7f070049;
    public static int id_7f070016 = 0x7f070016;
    public static int id_7f07004a = 0x7f07004a;
    public static int id_7f070017 = 0x7f070017;
    public static int id_7f07004b = 0x7f07004b;
    public static int id_7f070018 = 0x7f070018;
    public static int id_7f07004c = 0x7f07004c;
    public static int id_7f070019 = 0x7f070019;
    public static int id_7f07004d = 0x7f07004d;
  }

  /**
   * All values start with 0x7f08. The run 0x7f08002d–0x7f08007b has no gaps. The remaining values
   * are a scattered set from 0x7f0800b1 to 0x7f0800bf, then 0x7f080364–0x7f080370 without
   * 0x7f08036c, then 0x7f0803ce and 0x7f0803cf.
   */
  public static final class StringIds {
    public static int id_7f080047 = 0x7f080047;
    public static int id_7f08007b = 0x7f08007b;
    public static int id_7f080048 = 0x7f080048;
    public static int id_7f0800b1 = 0x7f0800b1;
    public static int id_7f080049 = 0x7f080049;
    public static int id_7f0800b2 = 0x7f0800b2;
    public static int id_7f08004a = 0x7f08004a;
    public static int id_7f0800b3 = 0x7f0800b3;
    public static int id_7f08004b = 0x7f08004b;
    public static int id_7f0800b4 = 0x7f0800b4;
    public static int id_7f08004c = 0x7f08004c;
    public static int id_7f0800b6 = 0x7f0800b6;
    public static int id_7f08004d = 0x7f08004d;
    public static int id_7f0800ba = 0x7f0800ba;
    public static int id_7f08004e = 0x7f08004e;
    public static int id_7f0800bb = 0x7f0800bb;
    public static int id_7f08004f = 0x7f08004f;
    public static int id_7f0800bf = 0x7f0800bf;
    public static int id_7f080050 = 0x7f080050;
    public static int id_7f080364 = 0x7f080364;
    public static int id_7f080051 = 0x7f080051;
    public static int id_7f080365 = 0x7f080365;
    public static int id_7f080052 = 0x7f080052;
    public static int id_7f080366 = 0x7f080366;
    public static int id_7f080053 = 0x7f080053;
    public static int id_7f080367 = 0x7f080367;
    public static int id_7f080054 = 0x7f080054;
    public static int id_7f080368 = 0x7f080368;
    public static int id_7f080055 = 0x7f080055;
    public static int id_7f080369 = 0x7f080369;
    public static int id_7f080056 = 0x7f080056;
    public static int id_7f08036a = 0x7f08036a;
    public static int id_7f080057 = 0x7f080057;
    public static int id_7f08036b = 0x7f08036b;
    public static int id_7f080058 = 0x7f080058;
    public static int id_7f08036d = 0x7f08036d;
    public static int id_7f080059 = 0x7f080059;
    public static int id_7f08036e = 0x7f08036e;
    public static int id_7f08005a = 0x7f08005a;
    public static int id_7f08036f = 0x7f08036f;
    public static int id_7f08005b = 0x7f08005b;
    public static int id_7f080370 = 0x7f080370;
    public static int id_7f08005c = 0x7f08005c;
    public static int id_7f0803ce = 0x7f0803ce;
    public static int id_7f08005d = 0x7f08005d;
    public static int id_7f0803cf = 0x7f0803cf;
    public static int id_7f08005e = 0x7f08005e;
    public static int id_7f08005f = 0x7f08005f;
    public static int id_7f080060 = 0x7f080060;
    /**
     * The lowest value in the group, declared after id_7f080060. From this point the declarations
     * pair a value with one 0x34 higher: 0x7f08002d is followed by 0x7f080061, and 0x61 − 0x2d =
     * 0x34.
     */
    public static int id_7f08002d = 0x7f08002d;
    public static int id_7f080061 = 0x7f080061;
    public static int id_7f08002e = 0x7f08002e;
    public static int id_7f080062 = 0x7f080062;
    public static int id_7f08002f = 0x7f08002f;
    public static int id_7f080063 = 0x7f080063;
    public static int id_7f080030 = 0x7f080030;
    public static int id_7f080064 = 0x7f080064;
    public static int id_7f080031 = 0x7f080031;
    public static int id_7f080065 = 0x7f080065;
    public static int id_7f080032 = 0x7f080032;
    public static int id_7f080066 = 0x7f080066;
    public static int id_7f080033 = 0x7f080033;
    public static int id_7f080067 = 0x7f080067;
    public static int id_7f080034 = 0x7f080034;
    public static int id_7f080068 = 0x7f080068;
    public static int id_7f080035 = 0x7f080035;
    public static int id_7f080069 = 0x7f080069;
    public static int id_7f080036 = 0x7f080036;
    public static int id_7f08006a = 0x7f08006a;
    public static int id_7f080037 = 0x7f080037;
    public static int id_7f08006b = 0x7f08006b;
    public static int id_7f080038 = 0x7f080038;
    public static int id_7f08006c = 0x7f08006c;
    public static int id_7f080039 = 0x7f080039;
    public static int id_7f08006d = 0x7f08006d;
    public static int id_7f08003a = 0x7f08003a;
    public static int id_7f08006e = 0x7f08006e;
    public static int id_7f08003b = 0x7f08003b;
    public static int id_7f08006f = 0x7f08006f;
    public static int id_7f08003c = 0x7f08003c;
    public static int id_7f080070 = 0x7f080070;
    public static int id_7f08003d = 0x7f08003d;
    public static int id_7f080071 = 0x7f080071;
    public static int id_7f08003e = 0x7f08003e;
    public static int id_7f080072 = 0x7f080072;
    public static int id_7f08003f = 0x7f08003f;
    public static int id_7f080073 = 0x7f080073;
    public static int id_7f080040 = 0x7f080040;
    public static int id_7f080074 = 0x7f080074;
    public static int id_7f080041 = 0x7f080041;
    public static int id_7f080075 = 0x7f080075;
    public static int id_7f080042 = 0x7f080042;
    public static int id_7f080076 = 0x7f080076;
    public static int id_7f080043 = 0x7f080043;
    public static int id_7f080077 = 0x7f080077;
    public static int id_7f080044 = 0x7f080044;
    public static int id_7f080078 = 0x7f080078;
    public static int id_7f080045 = 0x7f080045;
    public static int id_7f080079 = 0x7f080079;
    public static int id_7f080046 = 0x7f080046;
    public static int id_7f08007a = 0x7f08007a;
  }

  /**
   * All values start with 0x7f0b. Across the plain groups the upper halves are 0x7f01, 0x7f02,
   * 0x7f04, 0x7f05, 0x7f06, 0x7f07, 0x7f08, 0x7f0b, 0x7f0c, 0x7f0d, 0x7f0e, 0x7f13 and 0x7f14, one
   * per group. Because of this, (v >>> 16) tells which of these groups a plain value belongs to,
   * and no value is declared in two of them.
   */
  public static final class ViewIds {
    public static int id_7f0b002e = 0x7f0b002e;
    public static int id_7f0b0338 = 0x7f0b0338;
    public static int id_7f0b05bc = 0x7f0b05bc;
    public static int id_7f0b002f = 0x7f0b002f;
    public static int id_7f0b0341 = 0x7f0b0341;
    public static int id_7f0b05bd = 0x7f0b05bd;
    public static int id_7f0b0030 = 0x7f0b0030;
    public static int id_7f0b03c8 = 0x7f0b03c8;
    public static int id_7f0b05be = 0x7f0b05be;
    public static int id_7f0b0031 = 0x7f0b0031;
    public static int id_7f0b03c9 = 0x7f0b03c9;
    public static int id_7f0b05bf = 0x7f0b05bf;
    public static int id_7f0b0032 = 0x7f0b0032;
    public static int id_7f0b03d0 = 0x7f0b03d0;
    public static int id_7f0b05c0 = 0x7f0b05c0;
    public static int id_7f0b0033 = 0x7f0b0033;
    public static int id_7f0b03d1 = 0x7f0b03d1;
    public static int id_7f0b05c1 = 0x7f0b05c1;
    public static int id_7f0b0034 = 0x7f0b0034;
    public static int id_7f0b0423 = 0x7f0b0423;
    public static int id_7f0b05c2 = 0x7f0b05c2;
    public static int id_7f0b003a = 0x7f0b003a;
    public static int id_7f0b0483 = 0x7f0b0483;
    public static int id_7f0b05c3 = 0x7f0b05c3;
    public static int id_7f0b003b = 0x7f0b003b;
    public static int id_7f0b0493 = 0x7f0b0493;
    public static int id_7f0b05c4 = 0x7f0b05c4;
    public static int id_7f0b003c = 0x7f0b003c;
    public static int id_7f0b0494 = 0x7f0b0494;
    public static int id_7f0b05d2 = 0x7f0b05d2;
    public static int id_7f0b003d = 0x7f0b003d;
    public static int id_7f0b0496 = 0x7f0b0496;
    public static int id_7f0b05d3 = 0x7f0b05d3;
    public static int id_7f0b003e = 0x7f0b003e;
    public static int id_7f0b0497 = 0x7f0b0497;
    public static int id_7f0b05fa = 0x7f0b05fa;
    public static int id_7f0b003f = 0x7f0b003f;
    public static int id_7f0b0498 = 0x7f0b0498;
    public static int id_7f0b05fb = 0x7f0b05fb;
    public static int id_7f0b0040 = 0x7f0b0040;
    public static int id_7f0b049a = 0x7f0b049a;
    public static int id_7f0b05fc = 0x7f0b05fc;
    public static int id_7f0b0041 = 0x7f0b0041;
    public static int id_7f0b049e = 0x7f0b049e;
    public static int id_7f0b05ff = 0x7f0b05ff;
    public static int id_7f0b0042 = 0x7f0b0042;
    public static int id_7f0b04ae = 0x7f0b04ae;
    public static int id_7f0b0609 = 0x7f0b0609;
    public static int id_7f0b0043 = 0x7f0b0043;
    public static int id_7f0b04de = 0x7f0b04de;
    public static int id_7f0b0738 = 0x7f0b0738;
    public static int id_7f0b0047 = 0x7f0b0047;
    public static int id_7f0b04df = 0x7f0b04df;
    public static int id_7f0b0739 = 0x7f0b0739;
    public static int id_7f0b0048 = 0x7f0b0048;
    public static int id_7f0b04e4 = 0x7f0b04e4;
    public static int id_7f0b073b = 0x7f0b073b;
    public static int id_7f0b0049 = 0x7f0b0049;
    public static int id_7f0b0511 = 0x7f0b0511;
    public static int id_7f0b0790 = 0x7f0b0790;
    public static int id_7f0b004a = 0x7f0b004a;
    public static int id_7f0b0512 = 0x7f0b0512;
    public static int id_7f0b0792 = 0x7f0b0792;
    public static int id_7f0b004b = 0x7f0b004b;
    public static int id_7f0b0526 = 0x7f0b0526;
    public static int id_7f0b0793 = 0x7f0b0793;
    public static int id_7f0b004c = 0x7f0b004c;
    public static int id_7f0b0529 = 0x7f0b0529;
    public static int id_7f0b0798 = 0x7f0b0798;
    public static int id_7f0b004d = 0x7f0b004d;
    public static int id_7f0b052a = 0x7f0b052a;
    public static int id_7f0b07a9 = 0x7f0b07a9;
    public static int id_7f0b004e = 0x7f0b004e;
    public static int id_7f0b052b = 0x7f0b052b;
    public static int id_7f0b0050 = 0x7f0b0050;
    public static int id_7f0b052f = 0x7f0b052f;
    /**
     * The lowest value in the group. Fields are declared three at a time from three separate
     * ascending runs, so this one appears after 0x7f0b0050 and 0x7f0b052f.
     */
    public static int id_7f0b0014 = 0x7f0b0014;
    public static int id_7f0b0062 = 0x7f0b0062;
    public static int id_7f0b0530 = 0x7f0b0530;
    public static int id_7f0b0015 = 0x7f0b0015;
    public static int id_7f0b006c = 0x7f0b006c;
    public static int id_7f0b0532 = 0x7f0b0532;
    public static int id_7f0b0016 = 0x7f0b0016;
    public static int id_7f0b007c = 0x7f0b007c;
    public static int id_7f0b0533 = 0x7f0b0533;
    public static int id_7f0b0017 = 0x7f0b0017;
    public static int id_7f0b009d = 0x7f0b009d;
    public static int id_7f0b0534 = 0x7f0b0534;
    public static int id_7f0b0018 = 0x7f0b0018;
    public static int id_7f0b0126 = 0x7f0b0126;
    public static int id_7f0b0535 = 0x7f0b0535;
    public static int id_7f0b0019 = 0x7f0b0019;
    public static int id_7f0b0154 = 0x7f0b0154;
    public static int id_7f0b0536 = 0x7f0b0536;
    public static int id_7f0b001a = 0x7f0b001a;
    public static int id_7f0b0155 = 0x7f0b0155;
    public static int id_7f0b0538 = 0x7f0b0538;
    public static int id_7f0b001b = 0x7f0b001b;
    public static int id_7f0b0156 = 0x7f0b0156;
    public static int id_7f0b0539 = 0x7f0b0539;
    public static int id_7f0b001c = 0x7f0b001c;
    public static int id_7f0b0185 = 0x7f0b0185;
    public static int id_7f0b0547 = 0x7f0b0547;
    public static int id_7f0b001d = 0x7f0b001d;
    public static int id_7f0b0186 = 0x7f0b0186;
    public static int id_7f0b0558 = 0x7f0b0558;
    public static int id_7f0b001e = 0x7f0b001e;
    public static int id_7f0b0199 = 0x7f0b0199;
    public static int id_7f0b0566 = 0x7f0b0566;
    public static int id_7f0b001f = 0x7f0b001f;
    public static int id_7f0b019a = 0x7f0b019a;
    public static int id_7f0b0582 = 0x7f0b0582;
    public static int id_7f0b0020 = 0x7f0b0020;
    public static int id_7f0b01a1 = 0x7f0b01a1;
    public static int id_7f0b0583 = 0x7f0b0583;
    public static int id_7f0b0021 = 0x7f0b0021;
    public static int id_7f0b01a2 = 0x7f0b01a2;
    public static int id_7f0b0588 = 0x7f0b0588;
    public static int id_7f0b0022 = 0x7f0b0022;
    public static int id_7f0b01ba = 0x7f0b01ba;
    public static int id_7f0b058d = 0x7f0b058d;
    public static int id_7f0b0023 = 0x7f0b0023;
    public static int id_7f0b01da = 0x7f0b01da;
    public static int id_7f0b058e = 0x7f0b058e;
    public static int id_7f0b0024 = 0x7f0b0024;
    public static int id_7f0b0250 = 0x7f0b0250;
    public static int id_7f0b058f = 0x7f0b058f;
    public static int id_7f0b0025 = 0x7f0b0025;
    public static int id_7f0b0252 = 0x7f0b0252;
    public static int id_7f0b059f = 0x7f0b059f;
    public static int id_7f0b0026 = 0x7f0b0026;
    public static int id_7f0b0272 = 0x7f0b0272;
    public static int id_7f0b05a0 = 0x7f0b05a0;
    public static int id_7f0b0027 = 0x7f0b0027;
    public static int id_7f0b0275 = 0x7f0b0275;
    public static int id_7f0b05ae = 0x7f0b05ae;
    public static int id_7f0b0028 = 0x7f0b0028;
    public static int id_7f0b027e = 0x7f0b027e;
    public static int id_7f0b05b6 = 0x7f0b05b6;
    public static int id_7f0b0029 = 0x7f0b0029;
    public static int id_7f0b0286 = 0x7f0b0286;
    public static int id_7f0b05b7 = 0x7f0b05b7;
    public static int id_7f0b002a = 0x7f0b002a;
    public static int id_7f0b02ae = 0x7f0b02ae;
    public static int id_7f0b05b8 = 0x7f0b05b8;
    public static int id_7f0b002b = 0x7f0b002b;
    public static int id_7f0b02b5 = 0x7f0b02b5;
    public static int id_7f0b05b9 = 0x7f0b05b9;
    public static int id_7f0b002c = 0x7f0b002c;
    public static int id_7f0b02b7 = 0x7f0b02b7;
    public static int id_7f0b05ba = 0x7f0b05ba;
    public static int id_7f0b002d = 0x7f0b002d;
    public static int id_7f0b02bd = 0x7f0b02bd;
    public static int id_7f0b05bb = 0x7f0b05bb;
  }

  /**
   * Five values whose lower halves are 0, 1, 4, 6 and 0x70 = 112. They are not a dense range, so
   * their lower halves cannot be used as the indices of a five-slot array.
   */
  public static final class MenuIds {
    public static int id_7f0c0000 = 0x7f0c0000;
    public static int id_7f0c0001 = 0x7f0c0001;
    public static int id_7f0c0004 = 0x7f0c0004;
    public static int id_7f0c0006 = 0x7f0c0006;
    public static int id_7f0c0070 = 0x7f0c0070;
  }

  /**
   * Seven consecutive values, 0x7f0d0000–0x7f0d0006, so (v & 0xFFFF) runs from 0 to 6 without a
   * hole. This holds only for the values as declared, because the fields are not final.
   */
  public static final class RawIds {
    public static int id_7f0d0000 = 0x7f0d0000;
    public static int id_7f0d0001 = 0x7f0d0001;
    public static int id_7f0d0002 = 0x7f0d0002;
    public static int id_7f0d0003 = 0x7f0d0003;
    public static int id_7f0d0004 = 0x7f0d0004;
    public static int id_7f0d0005 = 0x7f0d0005;
    public static int id_7f0d0006 = 0x7f0d0006;
  }

  /**
   * All values start with 0x7f0e. The run 0x7f0e0000–0x7f0e001b has no gaps, even though
   * 0x7f0e001a and 0x7f0e001b are declared first. After them come scattered values from 0x7f0e0042
   * to 0x7f0e015b.
   */
  public static final class StyleIds {
    public static int id_7f0e001a = 0x7f0e001a;
    public static int id_7f0e001b = 0x7f0e001b;
    public static int id_7f0e0042 = 0x7f0e0042;
    public static int id_7f0e0116 = 0x7f0e0116;
    public static int id_7f0e0117 = 0x7f0e0117;
    public static int id_7f0e011e = 0x7f0e011e;
    public static int id_7f0e011f = 0x7f0e011f;
    public static int id_7f0e0123 = 0x7f0e0123;
    public static int id_7f0e0124 = 0x7f0e0124;
    public static int id_7f0e0153 = 0x7f0e0153;
    public static int id_7f0e0154 = 0x7f0e0154;
    public static int id_7f0e0155 = 0x7f0e0155;
    public static int id_7f0e015b = 0x7f0e015b;
    public static int id_7f0e0000 = 0x7f0e0000;
    public static int id_7f0e0001 = 0x7f0e0001;
    public static int id_7f0e0002 = 0x7f0e0002;
    public static int id_7f0e0003 = 0x7f0e0003;
    public static int id_7f0e0004 = 0x7f0e0004;
    public static int id_7f0e0005 = 0x7f0e0005;
    public static int id_7f0e0006 = 0x7f0e0006;
    public static int id_7f0e0007 = 0x7f0e0007;
    public static int id_7f0e0008 = 0x7f0e0008;
    public static int id_7f0e0009 = 0x7f0e0009;
    public static int id_7f0e000a = 0x7f0e000a;
    public static int id_7f0e000b = 0x7f0e000b;
    public static int id_7f0e000c = 0x7f0e000c;
    public static int id_7f0e000d = 0x7f0e000d;
    public static int id_7f0e000e = 0x7f0e000e;
    public static int id_7f0e000f = 0x7f0e000f;
    public static int id_7f0e0010 = 0x7f0e0010;
    public static int id_7f0e0011 = 0x7f0e0011;
    public static int id_7f0e0012 = 0x7f0e0012;
    public static int id_7f0e0013 = 0x7f0e0013;
    public static int id_7f0e0014 = 0x7f0e0014;
    public static int id_7f0e0015 = 0x7f0e0015;
    public static int id_7f0e0016 = 0x7f0e0016;
    public static int id_7f0e0017 = 0x7f0e0017;
    public static int id_7f0e0018 = 0x7f0e0018;
    public static int id_7f0e0019 = 0x7f0e0019;
  }

  /**
   * All values start with 0x7f13. 0x7f130039 through 0x7f130053 form an unbroken run of 27 values,
   * with 0x7f130053 declared ahead of the others. 0x7f1304e1 and 0x7f130558 stand alone, for 29
   * fields in all.
   */
  public static final class BoolIds {
    public static int id_7f130053 = 0x7f130053;
    public static int id_7f1304e1 = 0x7f1304e1;
    public static int id_7f130558 = 0x7f130558;
    public static int id_7f130039 = 0x7f130039;
    public static int id_7f13003a = 0x7f13003a;
    public static int id_7f13003b = 0x7f13003b;
    public static int id_7f13003c = 0x7f13003c;
    public static int id_7f13003d = 0x7f13003d;
    public static int id_7f13003e = 0x7f13003e;
    public static int id_7f13003f = 0x7f13003f;
    public static int id_7f130040 = 0x7f130040;
    public static int id_7f130041 = 0x7f130041;
    public static int id_7f130042 = 0x7f130042;
    public static int id_7f130043 = 0x7f130043;
    public static int id_7f130044 = 0x7f130044;
    public static int id_7f130045 = 0x7f130045;
    public static int id_7f130046 = 0x7f130046;
    public static int id_7f130047 = 0x7f130047;
    public static int id_7f130048 = 0x7f130048;
    public static int id_7f130049 = 0x7f130049;
    public static int id_7f13004a = 0x7f13004a;
    public static int id_7f13004b = 0x7f13004b;
    public static int id_7f13004c = 0x7f13004c;
    public static int id_7f13004d = 0x7f13004d;
    public static int id_7f13004e = 0x7f13004e;
    public static int id_7f13004f = 0x7f13004f;
    public static int id_7f130050 = 0x7f130050;
    public static int id_7f130051 = 0x7f130051;
    public static int id_7f130052 = 0x7f130052;
  }

  /**
   * All values start with 0x7f14. Declarations interleave several ascending runs, so fields next
   * to each other in the source can differ by hundreds. Source order does not match numeric order
   * even within a run: id_7f140012 is declared before id_7f140011, and id_7f140285 before
   * id_7f140283 and id_7f140284.
   */
  public static final class IntegerIds {
    public static int id_7f140024 = 0x7f140024;
    public static int id_7f140055 = 0x7f140055;
    public static int id_7f1400d9 = 0x7f1400d9;
    public static int id_7f140198 = 0x7f140198;
    public static int id_7f140208 = 0x7f140208;
    public static int id_7f140384 = 0x7f140384;
    public static int id_7f1403b8 = 0x7f1403b8;
    public static int id_7f140025 = 0x7f140025;
    public static int id_7f140056 = 0x7f140056;
    public static int id_7f1400da = 0x7f1400da;
    public static int id_7f140199 = 0x7f140199;
    public static int id_7f140209 = 0x7f140209;
    public static int id_7f14038a = 0x7f14038a;
    public static int id_7f1403b9 = 0x7f1403b9;
    public static int id_7f140026 = 0x7f140026;
    public static int id_7f140057 = 0x7f140057;
    public static int id_7f1400db = 0x7f1400db;
    public static int id_7f14019a = 0x7f14019a;
    public static int id_7f140210 = 0x7f140210;
    public static int id_7f14038b = 0x7f14038b;
    public static int id_7f1403ba = 0x7f1403ba;
    public static int id_7f140027 = 0x7f140027;
    public static int id_7f1400a5 = 0x7f1400a5;
    public static int id_7f1400dc = 0x7f1400dc;
    public static int id_7f14019b = 0x7f14019b;
    public static int id_7f140211 = 0x7f140211;
    public static int id_7f140385 = 0x7f140385;
    public static int id_7f1403bb = 0x7f1403bb;
    public static int id_7f140028 = 0x7f140028;
    public static int id_7f14009d = 0x7f14009d;
    public static int id_7f1400dd = 0x7f1400dd;
    public static int id_7f14019d = 0x7f14019d;
    public static int id_7f140213 = 0x7f140213;
    public static int id_7f140386 = 0x7f140386;
    public static int id_7f1403bc = 0x7f1403bc;
    public static int id_7f140029 = 0x7f140029;
    public static int id_7f14009e = 0x7f14009e;
    public static int id_7f1400de = 0x7f1400de;
    public static int id_7f14019e = 0x7f14019e;
    public static int id_7f140216 = 0x7f140216;
    public static int id_7f140387 = 0x7f140387;
    public static int id_7f1403bd = 0x7f1403bd;
    public static int id_7f14002a = 0x7f14002a;
    public static int id_7f14009f = 0x7f14009f;
    public static int id_7f1400df = 0x7f1400df;
    public static int id_7f1401da = 0x7f1401da;
    public static int id_7f140218 = 0x7f140218;
    public static int id_7f140388 = 0x7f140388;
    public static int id_7f1403be = 0x7f1403be;
    public static int id_7f14002b = 0x7f14002b;
    public static int id_7f1400a0 = 0x7f1400a0;
    public static int id_7f1400e0 = 0x7f1400e0;
    public static int id_7f1401db = 0x7f1401db;
    public static int id_7f14027b = 0x7f14027b;
    public static int id_7f140389 = 0x7f140389;
    public static int id_7f1403bf = 0x7f1403bf;
    public static int id_7f14002c = 0x7f14002c;
    public static int id_7f1400a9 = 0x7f1400a9;
    public static int id_7f1400e1 = 0x7f1400e1;
    public static int id_7f1401dc = 0x7f1401dc;
    public static int id_7f14027c = 0x7f14027c;
    public static int id_7f14038c = 0x7f14038c;
    public static int id_7f1403c0 = 0x7f1403c0;
    public static int id_7f14002d = 0x7f14002d;
    public static int id_7f1400aa = 0x7f1400aa;
    public static int id_7f1400e2 = 0x7f1400e2;
    public static int id_7f1401dd = 0x7f1401dd;
    public static int id_7f14027d = 0x7f14027d;
    public static int id_7f14038d = 0x7f14038d;
    public static int id_7f1403c1 = 0x7f1403c1;
    public static int id_7f14002e = 0x7f14002e;
    public static int id_7f1400ab = 0x7f1400ab;
    public static int id_7f1400e3 = 0x7f1400e3;
    public static int id_7f1401de = 0x7f1401de;
    public static int id_7f140307 = 0x7f140307;
    public static int id_7f14038e = 0x7f14038e;
    public static int id_7f1403c2 = 0x7f1403c2;
    public static int id_7f14002f = 0x7f14002f;
    public static int id_7f1400ac = 0x7f1400ac;
    public static int id_7f1400e4 = 0x7f1400e4;
    public static int id_7f1401df = 0x7f1401df;
    public static int id_7f140308 = 0x7f140308;
    public static int id_7f14038f = 0x7f14038f;
    public static int id_7f1403c3 = 0x7f1403c3;
    public static int id_7f140030 = 0x7f140030;
    public static int id_7f1400b1 = 0x7f1400b1;
    public static int id_7f1400e5 = 0x7f1400e5;
    public static int id_7f1401e0 = 0x7f1401e0;
    public static int id_7f140309 = 0x7f140309;
    public static int id_7f140390 = 0x7f140390;
    public static int id_7f140031 = 0x7f140031;
    public static int id_7f1400b2 = 0x7f1400b2;
    public static int id_7f1400e6 = 0x7f1400e6;
    public static int id_7f1401e1 = 0x7f1401e1;
    public static int id_7f14030a = 0x7f14030a;
    public static int id_7f140391 = 0x7f140391;
    public static int id_7f140032 = 0x7f140032;
    public static int id_7f1400b3 = 0x7f1400b3;
    public static int id_7f1400e7 = 0x7f1400e7;
    public static int id_7f1401e2 = 0x7f1401e2;
    public static int id_7f14030b = 0x7f14030b;
    public static int id_7f140392 = 0x7f140392;
    public static int id_7f140033 = 0x7f140033;
    public static int id_7f1400b4 = 0x7f1400b4;
    public static int id_7f1400e8 = 0x7f1400e8;
    public static int id_7f1401e3 = 0x7f1401e3;
    public static int id_7f14030c = 0x7f14030c;
    public static int id_7f140393 = 0x7f140393;
    public static int id_7f140034 = 0x7f140034;
    public static int id_7f1400b5 = 0x7f1400b5;
    public static int id_7f1400e9 = 0x7f1400e9;
    public static int id_7f1401e4 = 0x7f1401e4;
    public static int id_7f14030d = 0x7f14030d;
    public static int id_7f140394 = 0x7f140394;
    public static int id_7f140035 = 0x7f140035;
    public static int id_7f1400ba = 0x7f1400ba;
    public static int id_7f1400ea = 0x7f1400ea;
    public static int id_7f1401e5 = 0x7f1401e5;
    public static int id_7f14030e = 0x7f14030e;
    public static int id_7f140395 = 0x7f140395;
    public static int id_7f140036 = 0x7f140036;
    public static int id_7f1400b6 = 0x7f1400b6;
    public static int id_7f1400eb = 0x7f1400eb;
    public static int id_7f1401e6 = 0x7f1401e6;
    public static int id_7f14030f = 0x7f14030f;
    public static int id_7f140396 = 0x7f140396;
    public static int id_7f140037 = 0x7f140037;
    public static int id_7f1400b7 = 0x7f1400b7;
    public static int id_7f1400ec = 0x7f1400ec;
    public static int id_7f1401e7 = 0x7f1401e7;
    public static int id_7f14027e = 0x7f14027e;
    public static int id_7f140397 = 0x7f140397;
    public static int id_7f140038 = 0x7f140038;
    public static int id_7f1400b8 = 0x7f1400b8;
    public static int id_7f1400ed = 0x7f1400ed;
    public static int id_7f1401e8 = 0x7f1401e8;
    public static int id_7f14027f = 0x7f14027f;
    public static int id_7f140398 = 0x7f140398;
    public static int id_7f140039 = 0x7f140039;
    public static int id_7f1400b9 = 0x7f1400b9;
    public static int id_7f1400ee = 0x7f1400ee;
    public static int id_7f1401e9 = 0x7f1401e9;
    public static int id_7f140280 = 0x7f140280;
    public static int id_7f140399 = 0x7f140399;
    public static int id_7f14003a = 0x7f14003a;
    public static int id_7f1400bb = 0x7f1400bb;
    public static int id_7f1400ef = 0x7f1400ef;
    public static int id_7f1401ea = 0x7f1401ea;
    public static int id_7f140281 = 0x7f140281;
    public static int id_7f14039a = 0x7f14039a;
    public static int id_7f14003b = 0x7f14003b;
    public static int id_7f1400bc = 0x7f1400bc;
    public static int id_7f1400f0 = 0x7f1400f0;
    public static int id_7f1401eb = 0x7f1401eb;
    public static int id_7f140282 = 0x7f140282;
    public static int id_7f14039b = 0x7f14039b;
    public static int id_7f14003c = 0x7f14003c;
    public static int id_7f1400bd = 0x7f1400bd;
    public static int id_7f1400f1 = 0x7f1400f1;
    public static int id_7f1401ec = 0x7f1401ec;
    public static int id_7f140285 = 0x7f140285;
    public static int id_7f14039c = 0x7f14039c;
    public static int id_7f14003d = 0x7f14003d;
    public static int id_7f1400be = 0x7f1400be;
    public static int id_7f1400f2 = 0x7f1400f2;
    public static int id_7f1401ed = 0x7f1401ed;
    public static int id_7f140283 = 0x7f140283;
    public static int id_7f14039d = 0x7f14039d;
    /**
     * The lowest value in the group, first declared after 168 other fields.
     */
    public static int id_7f140000 = 0x7f140000;
    public static int id_7f14003e = 0x7f14003e;
    public static int id_7f1400bf = 0x7f1400bf;
    public static int id_7f1400f3 = 0x7f1400f3;
    public static int id_7f1401ee = 0x7f1401ee;
    public static int id_7f140284 = 0x7f140284;
    public static int id_7f14039e = 0x7f14039e;
    public static int id_7f140001 = 0x7f140001;
    public static int id_7f14003f = 0x7f14003f;
    public static int id_7f1400c0 = 0x7f1400c0;
    public static int id_7f1400f4 = 0x7f1400f4;
    public static int id_7f1401ef = 0x7f1401ef;
    public static int id_7f140286 = 0x7f140286;
    public static int id_7f14039f = 0x7f14039f;
    public static int id_7f140002 = 0x7f140002;
    public static int id_7f140040 = 0x7f140040;
    public static int id_7f1400c1 = 0x7f1400c1;
    public static int id_7f1400f5 = 0x7f1400f5;
    public static int id_7f1401f0 = 0x7f1401f0;
    public static int id_7f140287 = 0x7f140287;
    public static int id_7f1403a0 = 0x7f1403a0;
    public static int id_7f140003 = 0x7f140003;
    public static int id_7f140041 = 0x7f140041;
    public static int id_7f1400c2 = 0x7f1400c2;
    public static int id_7f1400f6 = 0x7f1400f6;
    public static int id_7f1401f1 = 0x7f1401f1;
    public static int id_7f14028a = 0x7f14028a;
    public static int id_7f1403a1 = 0x7f1403a1;
    public static int id_7f140004 = 0x7f140004;
    public static int id_7f140042 = 0x7f140042;
    public static int id_7f1400c3 = 0x7f1400c3;
    public static int id_7f1400f7 = 0x7f1400f7;
    public static int id_7f1401f2 = 0x7f1401f2;
    public static int id_7f140288 = 0x7f140288;
    public static int id_7f1403a2 = 0x7f1403a2;
    public static int id_7f14000b = 0x7f14000b;
    public static int id_7f140048 = 0x7f140048;
    public static int id_7f1400c4 = 0x7f1400c4;
    public static int id_7f14015e = 0x7f14015e;
    public static int id_7f1401f3 = 0x7f1401f3;
    public static int id_7f140289 = 0x7f140289;
    public static int id_7f1403a3 = 0x7f1403a3;
    public static int id_7f14000c = 0x7f14000c;
    public static int id_7f140049 = 0x7f140049;
    public static int id_7f1400c5 = 0x7f1400c5;
    public static int id_7f14015f = 0x7f14015f;
    public static int id_7f1401f4 = 0x7f1401f4;
    public static int id_7f14028b = 0x7f14028b;
    public static int id_7f1403a4 = 0x7f1403a4;
    public static int id_7f14000d = 0x7f14000d;
    public static int id_7f14004a = 0x7f14004a;
    public static int id_7f1400c6 = 0x7f1400c6;
    public static int id_7f140164 = 0x7f140164;
    public static int id_7f1401f5 = 0x7f1401f5;
    public static int id_7f140297 = 0x7f140297;
    public static int id_7f1403a5 = 0x7f1403a5;
    public static int id_7f14000e = 0x7f14000e;
    public static int id_7f140074 = 0x7f140074;
    public static int id_7f1400c7 = 0x7f1400c7;
    public static int id_7f140165 = 0x7f140165;
    public static int id_7f1401f6 = 0x7f1401f6;
    public static int id_7f140298 = 0x7f140298;
    public static int id_7f1403a6 = 0x7f1403a6;
    public static int id_7f14000f = 0x7f14000f;
    public static int id_7f140075 = 0x7f140075;
    public static int id_7f1400c8 = 0x7f1400c8;
    public static int id_7f140166 = 0x7f140166;
    public static int id_7f1401f7 = 0x7f1401f7;
    public static int id_7f140299 = 0x7f140299;
    public static int id_7f1403a7 = 0x7f1403a7;
    public static int id_7f140012 = 0x7f140012;
    public static int id_7f140076 = 0x7f140076;
    public static int id_7f1400c9 = 0x7f1400c9;
    public static int id_7f140167 = 0x7f140167;
    public static int id_7f1401f8 = 0x7f1401f8;
    public static int id_7f14029c = 0x7f14029c;
    public static int id_7f1403a8 = 0x7f1403a8;
    public static int id_7f140011 = 0x7f140011;
    public static int id_7f140077 = 0x7f140077;
    public static int id_7f1400cf = 0x7f1400cf;
    public static int id_7f140168 = 0x7f140168;
    public static int id_7f1401f9 = 0x7f1401f9;
    public static int id_7f14029a = 0x7f14029a;
    public static int id_7f1403a9 = 0x7f1403a9;
    public static int id_7f140016 = 0x7f140016;
    public static int id_7f140078 = 0x7f140078;
    public static int id_7f1400d0 = 0x7f1400d0;
    public static int id_7f140169 = 0x7f140169;
    public static int id_7f1401fa = 0x7f1401fa;
    public static int id_7f14029b = 0x7f14029b;
    public static int id_7f1403aa = 0x7f1403aa;
    public static int id_7f140017 = 0x7f140017;
    public static int id_7f140079 = 0x7f140079;
    public static int id_7f1400ca = 0x7f1400ca;
    public static int id_7f14016a = 0x7f14016a;
    public static int id_7f1401fb = 0x7f1401fb;
    public static int id_7f14029d = 0x7f14029d;
    public static int id_7f1403ab = 0x7f1403ab;
    public static int id_7f140018 = 0x7f140018;
    public static int id_7f14007a = 0x7f14007a;
    public static int id_7f1400cb = 0x7f1400cb;
    public static int id_7f14016b = 0x7f14016b;
    public static int id_7f1401fc = 0x7f1401fc;
    public static int id_7f14029e = 0x7f14029e;
    public static int id_7f1403ac = 0x7f1403ac;
    public static int id_7f140019 = 0x7f140019;
    public static int id_7f14004b = 0x7f14004b;
    public static int id_7f1400cc = 0x7f1400cc;
    public static int id_7f14018e = 0x7f14018e;
    public static int id_7f1401fd = 0x7f1401fd;
    public static int id_7f140379 = 0x7f140379;
    public static int id_7f1403ad = 0x7f1403ad;
    public static int id_7f14001a = 0x7f14001a;
    public static int id_7f14004c = 0x7f14004c;
    public static int id_7f1400cd = 0x7f1400cd;
    public static int id_7f14018f = 0x7f14018f;
    public static int id_7f1401fe = 0x7f1401fe;
    public static int id_7f14037a = 0x7f14037a;
    public static int id_7f1403ae = 0x7f1403ae;
    public static int id_7f14001b = 0x7f14001b;
    public static int id_7f14004d = 0x7f14004d;
    public static int id_7f1400ce = 0x7f1400ce;
    public static int id_7f140190 = 0x7f140190;
    public static int id_7f1401ff = 0x7f1401ff;
    public static int id_7f14037b = 0x7f14037b;
    public static int id_7f1403af = 0x7f1403af;
    public static int id_7f14001c = 0x7f14001c;
    public static int id_7f140051 = 0x7f140051;
    public static int id_7f1400d1 = 0x7f1400d1;
    public static int id_7f140191 = 0x7f140191;
    public static int id_7f140200 = 0x7f140200;
    public static int id_7f14037c = 0x7f14037c;
    public static int id_7f1403b0 = 0x7f1403b0;
    public static int id_7f14001d = 0x7f14001d;
    public static int id_7f14004e = 0x7f14004e;
    public static int id_7f1400d2 = 0x7f1400d2;
    public static int id_7f140192 = 0x7f140192;
    public static int id_7f140201 = 0x7f140201;
    public static int id_7f14037d = 0x7f14037d;
    public static int id_7f1403b1 = 0x7f1403b1;
    public static int id_7f14001e = 0x7f14001e;
    public static int id_7f14004f = 0x7f14004f;
    public static int id_7f1400d3 = 0x7f1400d3;
    public static int id_7f140193 = 0x7f140193;
    public static int id_7f140202 = 0x7f140202;
    public static int id_7f14037e = 0x7f14037e;
    public static int id_7f1403b2 = 0x7f1403b2;
    public static int id_7f14001f = 0x7f14001f;
    public static int id_7f140050 = 0x7f140050;
    public static int id_7f1400d4 = 0x7f1400d4;
    public static int id_7f140194 = 0x7f140194;
    public static int id_7f140203 = 0x7f140203;
    public static int id_7f14037f = 0x7f14037f;
    public static int id_7f1403b3 = 0x7f1403b3;
    public static int id_7f140020 = 0x7f140020;
    public static int id_7f140052 = 0x7f140052;
    public static int id_7f1400d5 = 0x7f1400d5;
    public static int id_7f140195 = 0x7f140195;
    public static int id_7f140204 = 0x7f140204;
    public static int id_7f140380 = 0x7f140380;
    public static int id_7f1403b4 = 0x7f1403b4;
    public static int id_7f140021 = 0x7f140021;
    public static int id_7f140053 = 0x7f140053;
    public static int id_7f1400d6 = 0x7f1400d6;
    public static int id_7f140196 = 0x7f140196;
    public static int id_7f140205 = 0x7f140205;
    public static int id_7f140381 = 0x7f140381;
    public static int id_7f1403b5 = 0x7f1403b5;
    public static int id_7f140022 = 0x7f140022;
    public static int id_7f140054 = 0x7f140054;
    public static int id_7f1400d7 = 0x7f1400d7;
    public static int id_7f14019c = 0x7f14019c;
    public static int id_7f140206 = 0x7f140206;
    public static int id_7f140382 = 0x7f140382;
    public static int id_7f1403b6 = 0x7f1403b6;
    public static int id_7f140023 = 0x7f140023;
    public static int id_7f140058 = 0x7f140058;
    public static int id_7f1400d8 = 0x7f1400d8;
    public static int id_7f140197 = 0x7f140197;
    public static int id_7f140207 = 0x7f140207;
    public static int id_7f140383 = 0x7f140383;
    public static int id_7f1403b7 = 0x7f1403b7;
  }

  /**
   * Unlike the other groups, this one pairs int arrays with index fields. Every array below lists
   * its codes in ascending numeric order, and a field named Array_hex holds the zero-based
   * position of 0xhex in Array. The index fields are declared before the arrays, but neither kind
   * refers to the other, so the order of their static initializers has no effect.
   */
  public static final class StyleableIds {
    /**
     * Trace: ThemeAttrs begins 0x7f040059, 0x7f040060, 0x7f040061, 0x7f040193, and counting from
     * zero, 0x7f0405b6 lands at 25, which is 0x19. Inserting a code below 0x7f0405b6 into
     * ThemeAttrs would move it to 26 and push every later element up by one. Every ThemeAttrs_
     * index field at or above the insertion point would then have to rise by one as well.
     */
    public static int ThemeAttrs_7f0405b6 = 0x19;
    /**
     * CheckAttrs has four elements, so its valid indices are 0 to 3, and this field names the last
     * slot. An index field is only valid with the array its name starts with. Using 3 on
     * SeekAttrs, which has two elements, throws ArrayIndexOutOfBoundsException.
     */
    public static int CheckAttrs_7f040645 = 0x03;
    /**
     * The position differs from the lower half 0x14 = 20. The two 0x0101 codes take slots 0 and 1,
     * and 0x7f040002–0x7f04000e take slots 2–14. 0x7f04000f is not in CoordinatorAttrs, so
     * 0x7f040010 sits at 15 and 0x7f040014 at 19, which is 0x13.
     */
    public static int CoordinatorAttrs_7f040014 = 0x13;
    public static int CoordinatorAttrs_7f040300 = 0x47;
    /**
     * CoordinatorAttrs has 127 elements, so its indices run from 0 to 0x7e. 0x7f0406a9 is fourth
     * from the end at 123 (0x7b), followed by 0x7f0406aa, 0x7f0406ab and 0x7f0406ac at 124, 125
     * and 126.
     */
    public static int CoordinatorAttrs_7f0406a9 = 0x7b;
    /**
     * SeekAttrs is {0x01010003, 0x010100d1}, so this code sits at 1. ScrollAttrs is {0x01010003,
     * 0x010100d0, 0x010100d1} and places the same code at 2, through ScrollAttrs_010100d1. The two
     * arrays share elements but not positions, which is why each array carries its own index field
     * for each element.
     */
    public static int SeekAttrs_010100d1 = 0x01;
    /**
     * ConstraintAttrs runs 0x01010002 (0), 0x0101000e (1), 0x010100d0 (2), 0x01010106 (3),
     * 0x01010194 (4), 0x010101de (5) and 0x010101df (6). 0x010101e0 is not in the array, so
     * 0x010101e1 takes 7, 0x010101e2 takes 8, and 0x010101e3 lands at 9.
     */
    public static int ConstraintAttrs_010101e3 = 0x09;
    /**
     * TextInputAttrs lists seven 0x0101 codes first, in slots 0–6, followed by twenty 0x7f04
     * codes. 0x7f0404ef is the twelfth of those, so its position is 7 + 11 = 18, which is 0x12.
     */
    public static int TextInputAttrs_7f0404ef = 0x12;
    /**
     * PreferenceAttrs has twelve 0x0101 codes before its first 0x7f04 code, so 0x7f0402a0 opens
     * the second part at position 12. The same code is element 16 of RecyclerAttrs, reached
     * through RecyclerAttrs_7f0402a0 = 0x10.
     */
    public static int PreferenceAttrs_7f0402a0 = 0x0c;
    public static int ThemeAttrs_7f0405ba = 0x1a;
    public static int CoordinatorAttrs_7f040015 = 0x14;
    public static int CoordinatorAttrs_7f040314 = 0x48;
    public static int CoordinatorAttrs_7f0406aa = 0x7c;
    public static int ConstraintAttrs_010101e4 = 0x0a;
    public static int TextInputAttrs_7f0404f0 = 0x13;
    public static int PreferenceAttrs_7f0402aa = 0x0d;
    public static int ThemeAttrs_7f04064f = 0x1b;
    /**
     * 0x01010034 is element 0 of SpinnerAttrs, RecyclerAttrs and TextInputAttrs, so all three
     * index fields for it hold 0. The equality is a result of sorting, not a shared constant:
     * adding a smaller code to one of these arrays moves only that array's index.
     */
    public static int SpinnerAttrs_01010034 = 0x00;
    public static int CoordinatorAttrs_7f040016 = 0x15;
    public static int CoordinatorAttrs_7f0403ba = 0x49;
    public static int CoordinatorAttrs_7f0406ab = 0x7d;
    /**
     * DrawerAttrs holds only 0x0101 codes, twelve of them, so its index fields run from 0x00 to
     * 0x0b.
     */
    public static int DrawerAttrs_0101019d = 0x00;
    public static int ConstraintAttrs_010101e5 = 0x0b;
    public static int TextInputAttrs_7f040526 = 0x14;
    public static int PreferenceAttrs_7f0405ee = 0x0e;
    public static int ThemeAttrs_7f04065d = 0x1c;
    public static int SpinnerAttrs_0101016d = 0x01;
    public static int CoordinatorAttrs_7f040017 = 0x16;
    public static int CoordinatorAttrs_7f0403bb = 0x4a;
    public static int CoordinatorAttrs_7f0406ac = 0x7e;
    public static int DrawerAttrs_0101019e = 0x01;
    public static int ConstraintAttrs_0101026f = 0x0c;
    public static int TextInputAttrs_7f040527 = 0x15;
    public static int PreferenceAttrs_7f040625 = 0x0f;
    public static int SpinnerAttrs_0101016e = 0x02;
    public static int CoordinatorAttrs_7f040018 = 0x17;
    public static int CoordinatorAttrs_7f0403bc = 0x4b;
    public static int DrawerAttrs_010101a1 = 0x02;
    public static int ConstraintAttrs_7f04000f = 0x0d;
    public static int TextInputAttrs_7f04052d = 0x16;
    /**
     * WindowAttrs has a single element, so 0 is its only valid index. 0x010100b3 is also element 0
     * of DialogAttrs, reached through DialogAttrs_010100b3.
     */
    public static int WindowAttrs_010100b3 = 0x00;
    public static int SpinnerAttrs_0101016f = 0x03;
    public static int CoordinatorAttrs_7f040019 = 0x18;
    public static int CoordinatorAttrs_7f0403bd = 0x4c;
    /**
     * TabAttrs has one element, and 0x7f04003a is also declared in LayoutIds as id_7f04003a.
     */
    public static int TabAttrs_7f04003a = 0x00;
    public static int DrawerAttrs_010101a2 = 0x03;
    public static int ConstraintAttrs_7f040023 = 0x0e;
    public static int TextInputAttrs_7f0405b5 = 0x17;
    public static int NavigationAttrs_010100af = 0x00;
    public static int SpinnerAttrs_01010170 = 0x04;
    public static int CoordinatorAttrs_7f04001a = 0x19;
    public static int CoordinatorAttrs_7f0403c0 = 0x4d;
    public static int DrawerAttrs_010101a3 = 0x04;
    public static int ConstraintAttrs_7f040025 = 0x0f;
    public static int TextInputAttrs_7f0405c0 = 0x18;
    public static int NavigationAttrs_01010140 = 0x01;
    /**
     * ViewGroupAttrs has one element, so 0 is its only valid index.
     */
    public static int ViewGroupAttrs_0101013f = 0x00;
    public static int SpinnerAttrs_01010392 = 0x05;
    public static int CoordinatorAttrs_7f04001b = 0x1a;
    public static int CoordinatorAttrs_7f0403c1 = 0x4e;
    public static int MenuItemAttrs_010101a5 = 0x00;
    public static int DrawerAttrs_010101a4 = 0x05;
    public static int ConstraintAttrs_7f04003c = 0x10;
    public static int TextInputAttrs_7f04068a = 0x19;
    public static int NavigationAttrs_7f0400b2 = 0x02;
    public static int SpinnerAttrs_01010393 = 0x06;
    public static int CoordinatorAttrs_7f04001c = 0x1b;
    public static int CoordinatorAttrs_7f0403c2 = 0x4f;
    public static int MenuItemAttrs_0101031f = 0x01;
    public static int DrawerAttrs_01010201 = 0x06;
    public static int ConstraintAttrs_7f040192 = 0x11;
    public static int TextInputAttrs_7f040699 = 0x1a;
    public static int NavigationAttrs_7f04013d = 0x03;
    public static int CoordinatorAttrs_7f04001d = 0x1c;
    public static int CoordinatorAttrs_7f0403c3 = 0x50;
    public static int MenuItemAttrs_01010647 = 0x02;
    public static int DrawerAttrs_0101020b = 0x07;
    public static int ConstraintAttrs_7f04030d = 0x12;
    public static int NavigationAttrs_7f04013e = 0x04;
    /**
     * ButtonAttrs shares five of its six codes with ThemeAttrs, but their positions differ.
     * 0x7f0405ba is at 4 here (ButtonAttrs_7f0405ba) and at 26 there (ThemeAttrs_7f0405ba = 0x1a),
     * so an index taken from one array reads the wrong slot in the other.
     */
    public static int ButtonAttrs_7f040059 = 0x00;
    public static int RecyclerAttrs_01010034 = 0x00;
    public static int CoordinatorAttrs_7f04001e = 0x1d;
    public static int CoordinatorAttrs_7f0403c4 = 0x51;
    public static int MenuItemAttrs_7f04003b = 0x03;
    public static int DrawerAttrs_01010510 = 0x08;
    public static int ConstraintAttrs_7f04030e = 0x13;
    /**
     * AppBarAttrs ends with 0x7f0404d6 at 4. The same code is at 22 in ThemeAttrs (0x16) and at 17
     * in NavigationAttrs (0x11).
     */
    public static int AppBarAttrs_010100b2 = 0x00;
    public static int NavigationAttrs_7f040193 = 0x05;
    public static int ButtonAttrs_7f040060 = 0x01;
    public static int RecyclerAttrs_7f040052 = 0x01;
    public static int CoordinatorAttrs_7f04001f = 0x1e;
    public static int CoordinatorAttrs_7f0403c5 = 0x52;
    public static int MenuItemAttrs_7f040356 = 0x04;
    public static int DrawerAttrs_01010511 = 0x09;
    public static int ConstraintAttrs_7f04047a = 0x14;
    public static int AppBarAttrs_01010176 = 0x01;
    public static int NavigationAttrs_7f040194 = 0x06;
    public static int ButtonAttrs_7f04013b = 0x02;
    public static int RecyclerAttrs_7f040053 = 0x02;
    public static int CoordinatorAttrs_7f040020 = 0x1f;
    public static int CoordinatorAttrs_7f0403c6 = 0x53;
    public static int DrawerAttrs_01010512 = 0x0a;
    public static int ConstraintAttrs_7f040560 = 0x15;
    public static int AppBarAttrs_0101017b = 0x02;
    public static int NavigationAttrs_7f040195 = 0x07;
    public static int ButtonAttrs_7f0402ef = 0x03;
    public static int RecyclerAttrs_7f040054 = 0x03;
    public static int CoordinatorAttrs_7f040021 = 0x20;
    public static int CoordinatorAttrs_7f0403c7 = 0x54;
    /**
     * ToolbarAttrs has one 0x0101 code at 0, followed by three 0x7f04 codes at 1 to 3.
     */
    public static int ToolbarAttrs_01010107 = 0x00;
    public static int DrawerAttrs_01010513 = 0x0b;
    public static int ConstraintAttrs_7f040666 = 0x16;
    public static int AppBarAttrs_01010262 = 0x03;
    public static int NavigationAttrs_7f040196 = 0x08;
    public static int ButtonAttrs_7f0405ba = 0x04;
    public static int RecyclerAttrs_7f040055 = 0x04;
    public static int CoordinatorAttrs_7f040022 = 0x21;
    public static int CoordinatorAttrs_7f0403c8 = 0x55;
    public static int ToolbarAttrs_7f0400b1 = 0x01;
    public static int AppBarAttrs_7f0404d6 = 0x04;
    public static int NavigationAttrs_7f040197 = 0x09;
    public static int ButtonAttrs_7f04065d = 0x05;
    public static int RecyclerAttrs_7f040056 = 0x05;
    public static int CoordinatorAttrs_7f040028 = 0x22;
    public static int CoordinatorAttrs_7f04049b = 0x56;
    public static int ToolbarAttrs_7f0400bb = 0x02;
    /**
     * 0x010101a5 is also element 0 of MenuItemAttrs, which has its own field
     * MenuItemAttrs_010101a5.
     */
    public static int FlowAttrs_010101a5 = 0x00;
    public static int BadgeAttrs_010100ae = 0x00;
    public static int NavigationAttrs_7f040198 = 0x0a;
    public static int RecyclerAttrs_7f04020d = 0x06;
    public static int CoordinatorAttrs_7f040031 = 0x23;
    public static int CoordinatorAttrs_7f04049c = 0x57;
    public static int ToolbarAttrs_7f0400bc = 0x03;
    public static int FlowAttrs_01010514 = 0x01;
    public static int BadgeAttrs_0101012c = 0x01;
    /**
     * ButtonBarAttrs holds the same six codes, in the same order, as ImageAttrs, so the index
     * fields for each shared code are equal in both (0 here). They are still two separate array
     * objects, and a change made through one reference does not appear in the other.
     */
    public static int ButtonBarAttrs_0101011c = 0x00;
    public static int NavigationAttrs_7f0403c9 = 0x0b;
    /**
     * ProgressAttrs has two elements, 0x7f040242 at 0 and 0x7f040329 at 1.
     */
    public static int ProgressAttrs_7f040242 = 0x00;
    public static int RecyclerAttrs_7f04020e = 0x07;
    public static int CoordinatorAttrs_7f040032 = 0x24;
    public static int CoordinatorAttrs_7f04049d = 0x58;
    public static int BadgeAttrs_0101012d = 0x02;
    public static int ButtonBarAttrs_01010194 = 0x01;
    public static int NavigationAttrs_7f0403cb = 0x0c;
    public static int ProgressAttrs_7f040329 = 0x01;
    public static int RecyclerAttrs_7f04020f = 0x08;
    public static int CoordinatorAttrs_7f040033 = 0x25;
    public static int CoordinatorAttrs_7f0404d5 = 0x59;
    /**
     * CardAttrs holds eight 0x7f04 codes and no 0x0101 code, so its slots run 0 to 7 in ascending
     * code order.
     */
    public static int CardAttrs_7f04004a = 0x00;
    /**
     * 0x010100af is also element 0 of NavigationAttrs, reached through NavigationAttrs_010100af.
     */
    public static int ChipAttrs_010100af = 0x00;
    public static int BadgeAttrs_0101012e = 0x03;
    public static int ButtonBarAttrs_01010195 = 0x02;
    public static int NavigationAttrs_7f040413 = 0x0d;
    public static int RecyclerAttrs_7f040210 = 0x09;
    public static int CoordinatorAttrs_7f040034 = 0x26;
    public static int CoordinatorAttrs_7f0404d7 = 0x5a;
    public static int CardAttrs_7f04004c = 0x01;
    public static int ChipAttrs_010100c4 = 0x01;
    public static int BadgeAttrs_0101012f = 0x04;
    public static int ButtonBarAttrs_01010196 = 0x03;
    public static int NavigationAttrs_7f04042d = 0x0e;
    /**
     * 0x010100f2 is at 0 here but at 1 in PopupAttrs, where 0x010100d0 sorts ahead of it.
     */
    public static int ListAttrs_010100f2 = 0x00;
    public static int RecyclerAttrs_7f040212 = 0x0a;
    public static int CoordinatorAttrs_7f040050 = 0x27;
    public static int CoordinatorAttrs_7f0404f2 = 0x5b;
    public static int CardAttrs_7f040073 = 0x02;
    public static int ChipAttrs_01010126 = 0x02;
    public static int BadgeAttrs_01010130 = 0x05;
    public static int ButtonBarAttrs_0101030c = 0x04;
    public static int NavigationAttrs_7f04046c = 0x0f;
    public static int ListAttrs_7f0400b4 = 0x01;
    public static int RecyclerAttrs_7f040213 = 0x0b;
    public static int CoordinatorAttrs_7f04008a = 0x28;
    public static int CoordinatorAttrs_7f0404f4 = 0x5c;
    public static int CardAttrs_7f040148 = 0x03;
    public static int ChipAttrs_01010127 = 0x03;
    public static int BadgeAttrs_01010131 = 0x06;
    public static int ButtonBarAttrs_0101030d = 0x05;
    public static int NavigationAttrs_7f04046d = 0x10;
    public static int ListAttrs_7f0400b7 = 0x02;
    public static int RecyclerAttrs_7f040214 = 0x0c;
    public static int CoordinatorAttrs_7f0400ac = 0x29;
    public static int CoordinatorAttrs_7f0404f5 = 0x5d;
    public static int CardAttrs_7f040211 = 0x04;
    public static int ChipAttrs_01010128 = 0x04;
    public static int BadgeAttrs_7f0404e6 = 0x07;
    public static int NavigationAttrs_7f0404d6 = 0x11;
    public static int ListAttrs_7f0403be = 0x03;
    public static int RecyclerAttrs_7f040215 = 0x0d;
    public static int CoordinatorAttrs_7f0400ad = 0x2a;
    public static int CoordinatorAttrs_7f0404f6 = 0x5e;
    public static int CardAttrs_7f0402b3 = 0x05;
    public static int ChipAttrs_7f0401fb = 0x05;
    public static int BadgeAttrs_7f0405b0 = 0x08;
    /**
     * 0x01010199 appears in three arrays. It is at 0 in FrameAttrs and FontAttrs, but at 1 in
     * TextAttrs, because TextAttrs lists the smaller 0x010100d0 first.
     */
    public static int FrameAttrs_01010199 = 0x00;
    public static int NavigationAttrs_7f0405b6 = 0x12;
    public static int ListAttrs_7f0403bf = 0x04;
    public static int RecyclerAttrs_7f040226 = 0x0e;
    public static int CoordinatorAttrs_7f0400ae = 0x2b;
    public static int CoordinatorAttrs_7f04052e = 0x5f;
    public static int CardAttrs_7f04058b = 0x06;
    public static int ChipAttrs_7f040203 = 0x06;
    public static int NavigationAttrs_7f0405b8 = 0x13;
    public static int ListAttrs_7f04046b = 0x05;
    public static int RecyclerAttrs_7f040276 = 0x0f;
    public static int CoordinatorAttrs_7f0400af = 0x2c;
    public static int CoordinatorAttrs_7f040534 = 0x60;
    public static int CardAttrs_7f040630 = 0x07;
    public static int ChipAttrs_7f04041b = 0x07;
    /**
     * StepAttrs is {0x01010176, 0x010102c9, 0x7f04048e}. 0x01010176 is also at 1 in AppBarAttrs.
     */
    public static int StepAttrs_01010176 = 0x00;
    /**
     * ToggleAttrs has three 0x0101 codes at 0–2 and eleven 0x7f04 codes at 3–13. Its 0x01010142 at
     * 2 is the same code that CheckAttrs holds at 0.
     */
    public static int ToggleAttrs_01010124 = 0x00;
    public static int NavigationAttrs_7f0405b9 = 0x14;
    public static int ListAttrs_7f04056a = 0x06;
    public static int RecyclerAttrs_7f0402a0 = 0x10;
    public static int CoordinatorAttrs_7f0400b0 = 0x2d;
    public static int CoordinatorAttrs_7f040536 = 0x61;
    public static int ChipAttrs_7f040565 = 0x08;
    public static int StepAttrs_010102c9 = 0x01;
    public static int ToggleAttrs_01010125 = 0x01;
    public static int NavigationAttrs_7f04064f = 0x15;
    public static int ThemeAttrs_7f040059 = 0x00;
    public static int ListAttrs_7f04057f = 0x07;
    public static int RecyclerAttrs_7f0402aa = 0x11;
    public static int CoordinatorAttrs_7f0400b9 = 0x2e;
    public static int CoordinatorAttrs_7f040537 = 0x62;
    /**
     * SearchAttrs is the eight consecutive codes 0x7f0402a1–0x7f0402a8, so here the index equals
     * the lower byte minus 0xa1. For example, 0xa5 − 0xa1 = 4 matches SearchAttrs_7f0402a5 = 0x04.
     * That shortcut holds only while the run stays unbroken.
     */
    public static int SearchAttrs_7f0402a1 = 0x00;
    public static int StepAttrs_7f04048e = 0x02;
    public static int ToggleAttrs_01010142 = 0x02;
    public static int NavigationAttrs_7f040653 = 0x16;
    public static int ThemeAttrs_7f040060 = 0x01;
    public static int RecyclerAttrs_7f04035a = 0x12;
    public static int CoordinatorAttrs_7f0400ba = 0x2f;
    public static int CoordinatorAttrs_7f04058c = 0x63;
    public static int SearchAttrs_7f0402a2 = 0x01;
    /**
     * DialogAttrs holds four 0x0101 codes, so its indices run from 0 to 3.
     */
    public static int DialogAttrs_010100b3 = 0x00;
    public static int ToggleAttrs_7f040569 = 0x03;
    public static int NavigationAttrs_7f040654 = 0x17;
    public static int ThemeAttrs_7f040061 = 0x02;
    /**
     * ImageAttrs has six 0x0101 codes, so its indices run from 0 to 5, and each index equals its
     * ButtonBarAttrs counterpart.
     */
    public static int ImageAttrs_0101011c = 0x00;
    public static int RecyclerAttrs_7f0403b7 = 0x13;
    public static int CoordinatorAttrs_7f040105 = 0x30;
    public static int CoordinatorAttrs_7f04058d = 0x64;
    public static int SearchAttrs_7f0402a3 = 0x02;
    public static int DialogAttrs_010100f4 = 0x01;
    /**
     * FabAttrs has one element, so its only valid index is 0.
     */
    public static int FabAttrs_7f0405a2 = 0x00;
    public static int ToggleAttrs_7f040592 = 0x04;
    public static int NavigationAttrs_7f040655 = 0x18;
    public static int ThemeAttrs_7f040193 = 0x03;
    public static int ImageAttrs_01010194 = 0x01;
    public static int RecyclerAttrs_7f0405ee = 0x14;
    public static int CoordinatorAttrs_7f040110 = 0x31;
    public static int CoordinatorAttrs_7f0405c9 = 0x65;
    public static int SearchAttrs_7f0402a4 = 0x03;
    public static int DialogAttrs_010100f5 = 0x02;
    public static int ToggleAttrs_7f0405c5 = 0x05;
    public static int NavigationAttrs_7f040656 = 0x19;
    public static int ThemeAttrs_7f040194 = 0x04;
    public static int ImageAttrs_01010195 = 0x02;
    public static int RecyclerAttrs_7f040625 = 0x15;
    public static int CoordinatorAttrs_7f040149 = 0x32;
    public static int CoordinatorAttrs_7f040605 = 0x66;
    public static int SearchAttrs_7f0402a5 = 0x04;
    public static int DialogAttrs_01010181 = 0x03;
    /**
     * ExpandAttrs is {0x7f040493, 0x7f040499}; the codes between them are not in the array, so
     * 0x7f040499 sits at 1.
     */
    public static int ExpandAttrs_7f040493 = 0x00;
    public static int ToggleAttrs_7f0405c6 = 0x06;
    public static int NavigationAttrs_7f040657 = 0x1a;
    public static int ThemeAttrs_7f040195 = 0x05;
    public static int ImageAttrs_01010196 = 0x03;
    public static int CoordinatorAttrs_7f04014a = 0x33;
    public static int CoordinatorAttrs_7f040607 = 0x67;
    public static int SearchAttrs_7f0402a6 = 0x05;
    public static int ExpandAttrs_7f040499 = 0x01;
    public static int ToggleAttrs_7f0405ca = 0x07;
    public static int NavigationAttrs_7f040658 = 0x1b;
    public static int ThemeAttrs_7f040196 = 0x06;
    public static int ImageAttrs_0101030c = 0x04;
    /**
     * This is the first slot of CoordinatorAttrs. Both 0x0101 and 0x7f04 codes are positive as
     * Java ints, so signed and unsigned comparison agree and the two 0x0101 codes come first.
     */
    public static int CoordinatorAttrs_01010057 = 0x00;
    public static int CoordinatorAttrs_7f04014b = 0x34;
    public static int CoordinatorAttrs_7f040608 = 0x68;
    public static int SearchAttrs_7f0402a7 = 0x06;
    /**
     * GridAttrs holds two consecutive codes, 0x010102ac at 0 and 0x010102ad at 1.
     */
    public static int GridAttrs_010102ac = 0x00;
    public static int ToggleAttrs_7f040639 = 0x08;
    public static int NavigationAttrs_7f04065a = 0x1c;
    public static int ThemeAttrs_7f040197 = 0x07;
    public static int ImageAttrs_0101030d = 0x05;
    public static int CoordinatorAttrs_010100ae = 0x01;
    public static int CoordinatorAttrs_7f04014d = 0x35;
    public static int CoordinatorAttrs_7f040609 = 0x69;
    public static int SearchAttrs_7f0402a8 = 0x07;
    public static int GridAttrs_010102ad = 0x01;
    /**
     * This is the first of the seven 0x0101 slots that precede the 0x7f04 part of TextInputAttrs.
     */
    public static int TextInputAttrs_01010034 = 0x00;
    public static int ToggleAttrs_7f04063a = 0x09;
    public static int NavigationAttrs_7f04065b = 0x1d;
    public static int ThemeAttrs_7f040198 = 0x08;
    public static int CoordinatorAttrs_7f040002 = 0x02;
    public static int CoordinatorAttrs_7f04014e = 0x36;
    public static int CoordinatorAttrs_7f04060b = 0x6a;
    public static int TextInputAttrs_010100da = 0x01;
    public static int ToggleAttrs_7f04063b = 0x0a;
    public static int ThemeAttrs_7f0401d1 = 0x09;
    /**
     * 0x010100d0 appears in five arrays at different positions: 0 in TextAttrs and PopupAttrs, 1
     * in SnackAttrs and ScrollAttrs, and 2 in ConstraintAttrs.
     */
    public static int TextAttrs_010100d0 = 0x00;
    public static int CoordinatorAttrs_7f040003 = 0x03;
    public static int CoordinatorAttrs_7f04014f = 0x37;
    public static int CoordinatorAttrs_7f04060c = 0x6b;
    /**
     * SliderAttrs has five 0x0101 codes at 0–4 and five 0x7f04 codes at 5–9.
     */
    public static int SliderAttrs_01010532 = 0x00;
    /**
     * SnackAttrs holds six 0x0101 codes. Its last three, 0x010101de–0x010101e0, are consecutive at
     * 3–5.
     */
    public static int SnackAttrs_0101000e = 0x00;
    public static int TextInputAttrs_0101011f = 0x02;
    public static int ToggleAttrs_7f04066f = 0x0b;
    /**
     * 0x01010000 is the smallest code held by any array in this class, so it takes slot 0 of
     * RatingAttrs.
     */
    public static int RatingAttrs_01010000 = 0x00;
    public static int ThemeAttrs_7f0401fa = 0x0a;
    public static int TextAttrs_01010199 = 0x01;
    public static int CoordinatorAttrs_7f040004 = 0x04;
    public static int CoordinatorAttrs_7f040150 = 0x38;
    public static int CoordinatorAttrs_7f04060d = 0x6c;
    public static int SliderAttrs_01010533 = 0x01;
    public static int SnackAttrs_010100d0 = 0x01;
    public static int TextInputAttrs_0101014f = 0x03;
    public static int ToggleAttrs_7f040679 = 0x0c;
    public static int RatingAttrs_010100da = 0x01;
    public static int ThemeAttrs_7f0401fb = 0x0b;
    public static int CoordinatorAttrs_7f040005 = 0x05;
    public static int CoordinatorAttrs_7f040169 = 0x39;
    public static int CoordinatorAttrs_7f04060e = 0x6d;
    public static int SliderAttrs_0101053f = 0x02;
    public static int SnackAttrs_01010194 = 0x02;
    public static int TextInputAttrs_01010150 = 0x04;
    public static int ToggleAttrs_7f04067a = 0x0d;
    public static int RatingAttrs_7f040495 = 0x02;
    public static int ThemeAttrs_7f040222 = 0x0c;
    /**
     * FontAttrs is {0x01010199, 0x01010449, 0x0101044a, 0x0101044b}, so its indices run from 0 to
     * 3.
     */
    public static int FontAttrs_01010199 = 0x00;
    public static int CoordinatorAttrs_7f040006 = 0x06;
    public static int CoordinatorAttrs_7f04016b = 0x3a;
    public static int CoordinatorAttrs_7f040619 = 0x6e;
    public static int SliderAttrs_0101056f = 0x03;
    public static int SnackAttrs_010101de = 0x03;
    public static int TextInputAttrs_01010220 = 0x05;
    public static int RatingAttrs_7f040498 = 0x03;
    public static int ThemeAttrs_7f0402ef = 0x0d;
    public static int FontAttrs_01010449 = 0x01;
    public static int CoordinatorAttrs_7f040007 = 0x07;
    public static int CoordinatorAttrs_7f040181 = 0x3b;
    public static int CoordinatorAttrs_7f04061a = 0x6f;
    public static int SliderAttrs_01010570 = 0x04;
    public static int SnackAttrs_010101df = 0x04;
    public static int TextInputAttrs_01010264 = 0x06;
    /**
     * PreferenceAttrs has twelve 0x0101 codes at 0x00–0x0b, and this is the first of them.
     */
    public static int PreferenceAttrs_01010095 = 0x00;
    public static int RatingAttrs_7f04062f = 0x04;
    public static int ThemeAttrs_7f0402f7 = 0x0e;
    public static int FontAttrs_0101044a = 0x02;
    public static int CoordinatorAttrs_7f040008 = 0x08;
    public static int CoordinatorAttrs_7f0401a2 = 0x3c;
    public static int CoordinatorAttrs_7f040660 = 0x70;
    public static int SliderAttrs_7f04029f = 0x05;
    public static int SnackAttrs_010101e0 = 0x05;
    public static int TextInputAttrs_7f040040 = 0x07;
    public static int PreferenceAttrs_01010096 = 0x01;
    public static int ThemeAttrs_7f040300 = 0x0f;
    public static int FontAttrs_0101044b = 0x03;
    public static int CoordinatorAttrs_7f040009 = 0x09;
    public static int CoordinatorAttrs_7f0401f1 = 0x3d;
    public static int CoordinatorAttrs_7f040661 = 0x71;
    public static int SliderAttrs_7f0402a9 = 0x06;
    public static int TextInputAttrs_7f040041 = 0x08;
    public static int PreferenceAttrs_01010097 = 0x02;
    /**
     * TimePickerAttrs is one 0x0101 code followed by 0x7f040062 and 0x7f040063 at 1 and 2.
     */
    public static int TimePickerAttrs_010100d4 = 0x00;
    public static int ThemeAttrs_7f040301 = 0x10;
    public static int CoordinatorAttrs_7f04000a = 0x0a;
    public static int CoordinatorAttrs_7f0401f6 = 0x3e;
    public static int CoordinatorAttrs_7f040663 = 0x72;
    public static int SliderAttrs_7f0402aa = 0x07;
    public static int ConstraintAttrs_01010002 = 0x00;
    public static int TextInputAttrs_7f040051 = 0x09;
    public static int PreferenceAttrs_01010098 = 0x03;
    public static int TimePickerAttrs_7f040062 = 0x01;
    public static int ThemeAttrs_7f040306 = 0x11;
    /**
     * SwitchAttrs is one 0x0101 code at 0, followed by three 0x7f04 codes at 1–3.
     */
    public static int SwitchAttrs_01010119 = 0x00;
    public static int CoordinatorAttrs_7f04000b = 0x0b;
    public static int CoordinatorAttrs_7f0401f7 = 0x3f;
    public static int CoordinatorAttrs_7f040664 = 0x73;
    public static int SliderAttrs_7f0402ab = 0x08;
    public static int ConstraintAttrs_0101000e = 0x01;
    public static int TextInputAttrs_7f040134 = 0x0a;
    public static int PreferenceAttrs_0101009a = 0x04;
    public static int TimePickerAttrs_7f040063 = 0x02;
    public static int ThemeAttrs_7f040321 = 0x12;
    public static int SwitchAttrs_7f040598 = 0x01;
    public static int CoordinatorAttrs_7f04000c = 0x0c;
    public static int CoordinatorAttrs_7f040200 = 0x40;
    public static int CoordinatorAttrs_7f040693 = 0x74;
    public static int SliderAttrs_7f040684 = 0x09;
    public static int ConstraintAttrs_010100d0 = 0x02;
    public static int TextInputAttrs_7f040188 = 0x0b;
    public static int PreferenceAttrs_0101009b = 0x05;
    public static int ThemeAttrs_7f04033c = 0x13;
    public static int SwitchAttrs_7f04064c = 0x02;
    public static int CoordinatorAttrs_7f04000d = 0x0d;
    public static int CoordinatorAttrs_7f040205 = 0x41;
    public static int CoordinatorAttrs_7f0406a3 = 0x75;
    public static int ConstraintAttrs_01010106 = 0x03;
    public static int TextInputAttrs_7f0401df = 0x0c;
    public static int PreferenceAttrs_01010161 = 0x06;
    /**
     * PopupAttrs is {0x010100d0, 0x010100f2, 0x010100f3}, so its indices run from 0 to 2.
     */
    public static int PopupAttrs_010100d0 = 0x00;
    public static int ThemeAttrs_7f0403c9 = 0x14;
    public static int SwitchAttrs_7f04064d = 0x03;
    public static int CoordinatorAttrs_7f04000e = 0x0e;
    public static int CoordinatorAttrs_7f040219 = 0x42;
    public static int CoordinatorAttrs_7f0406a4 = 0x76;
    /**
     * ScrollAttrs starts with 0x01010003, which is also element 0 of SeekAttrs.
     */
    public static int ScrollAttrs_01010003 = 0x00;
    public static int ConstraintAttrs_01010194 = 0x04;
    public static int TextInputAttrs_7f0402b5 = 0x0d;
    public static int PreferenceAttrs_01010162 = 0x07;
    public static int PopupAttrs_010100f2 = 0x01;
    public static int ThemeAttrs_7f04046f = 0x15;
    public static int CoordinatorAttrs_7f040010 = 0x0f;
    public static int CoordinatorAttrs_7f04021a = 0x43;
    public static int CoordinatorAttrs_7f0406a5 = 0x77;
    public static int ScrollAttrs_010100d0 = 0x01;
    public static int ConstraintAttrs_010101de = 0x05;
    public static int TextInputAttrs_7f0402ec = 0x0e;
    public static int PreferenceAttrs_01010163 = 0x08;
    public static int PopupAttrs_010100f3 = 0x02;
    public static int ThemeAttrs_7f0404d6 = 0x16;
    /**
     * 0x01010142 is at 0 here and at 2 in ToggleAttrs, where two smaller codes come first.
     */
    public static int CheckAttrs_01010142 = 0x00;
    public static int CoordinatorAttrs_7f040011 = 0x10;
    public static int CoordinatorAttrs_7f04021e = 0x44;
    public static int CoordinatorAttrs_7f0406a6 = 0x78;
    public static int ScrollAttrs_010100d1 = 0x02;
    public static int ConstraintAttrs_010101df = 0x06;
    public static int TextInputAttrs_7f0402f6 = 0x0f;
    public static int PreferenceAttrs_01010164 = 0x09;
    public static int ThemeAttrs_7f0404ea = 0x17;
    public static int CheckAttrs_7f040643 = 0x01;
    public static int CoordinatorAttrs_7f040012 = 0x11;
    public static int CoordinatorAttrs_7f04021f = 0x45;
    public static int CoordinatorAttrs_7f0406a7 = 0x79;
    public static int ConstraintAttrs_010101e1 = 0x07;
    public static int TextInputAttrs_7f04030f = 0x10;
    public static int PreferenceAttrs_010103ac = 0x0a;
    public static int ThemeAttrs_7f0404eb = 0x18;
    public static int CheckAttrs_7f040644 = 0x02;
    public static int CoordinatorAttrs_7f040013 = 0x12;
    public static int CoordinatorAttrs_7f040221 = 0x46;
    public static int CoordinatorAttrs_7f0406a8 = 0x7a;
    public static int SeekAttrs_01010003 = 0x00;
    public static int ConstraintAttrs_010101e2 = 0x08;
    public static int TextInputAttrs_7f04035c = 0x11;
    /**
     * This is the highest 0x0101 slot of PreferenceAttrs. The 0x7f04 codes follow at 0x0c–0x0f.
     */
    public static int PreferenceAttrs_01010585 = 0x0b;
    /**
     * ThemeAttrs has 29 elements, so its index fields run from 0x00 to 0x1c. The arrays are public
     * static and not final, like the other fields. Code holding the reference can overwrite
     * elements, or replace the whole array, and later readers see the change, while the index
     * fields keep their fixed numbers.
     */
    public static int[] ThemeAttrs = new int[]{
        0x7f040059, 0x7f040060, 0x7f040061, 0x7f040193, 0x7f040194,
        0x7f040195, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f0401d1,
        0x7f0401fa, 0x7f0401fb, 0x7f040222, 0x7f0402ef, 0x7f0402f7,
        0x7f040300, 0x7f040301, 0x7f040306, 0x7f040321, 0x7f04033c,
        0x7f0403c9, 0x7f04046f, 0x7f0404d6, 0x7f0404ea, 0x7f0404eb,
        0x7f0405b6, 0x7f0405ba, 0x7f04064f, 0x7f04065d
    };
    /**
     * A one-element array whose single slot is named by WindowAttrs_010100b3.
     */
    public static int[] WindowAttrs = new int[]{
        0x010100b3
    };
    /**
     * A one-element array whose single slot is named by ViewGroupAttrs_0101013f.
     */
    public static int[] ViewGroupAttrs = new int[]{
        0x0101013f
    };
    /**
     * Has length 0, so it has no valid index: reading element 0 throws
     * ArrayIndexOutOfBoundsException. No index field in this class begins with EmptyAttrs.
     */
    public static int[] EmptyAttrs = new int[]{
    };
    /**
     * Six elements, in slots 0–5; 0x7f04013b is the one code here that ThemeAttrs does not
     * contain.
     */
    public static int[] ButtonAttrs = new int[]{
        0x7f040059, 0x7f040060, 0x7f04013b, 0x7f0402ef, 0x7f0405ba,
        0x7f04065d
    };
    /**
     * Two elements, matching ProgressAttrs_7f040242 = 0 and ProgressAttrs_7f040329 = 1.
     */
    public static int[] ProgressAttrs = new int[]{
        0x7f040242, 0x7f040329
    };
    /**
     * Eight elements: one 0x0101 code, then seven 0x7f04 codes in ascending order, for indices 0
     * to 7.
     */
    public static int[] ListAttrs = new int[]{
        0x010100f2, 0x7f0400b4, 0x7f0400b7, 0x7f0403be, 0x7f0403bf,
        0x7f04046b, 0x7f04056a, 0x7f04057f
    };
    /**
     * Six 0x0101 codes; the same list, in the same order, appears again as ButtonBarAttrs.
     */
    public static int[] ImageAttrs = new int[]{
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c,
        0x0101030d
    };
    /**
     * Two elements; 0x01010199 is second because 0x010100d0 is smaller.
     */
    public static int[] TextAttrs = new int[]{
        0x010100d0, 0x01010199
    };
    /**
     * Four 0x0101 codes; 0x01010199 at 0 is shared with FrameAttrs and TextAttrs.
     */
    public static int[] FontAttrs = new int[]{
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    /**
     * Four elements: 0x01010119 and then three 0x7f04 codes, matching SwitchAttrs_ indices 0 to 3.
     */
    public static int[] SwitchAttrs = new int[]{
        0x01010119, 0x7f040598, 0x7f04064c, 0x7f04064d
    };
    /**
     * Four elements: 0x01010142 and then the consecutive codes 0x7f040643, 0x7f040644 and
     * 0x7f040645.
     */
    public static int[] CheckAttrs = new int[]{
        0x01010142, 0x7f040643, 0x7f040644, 0x7f040645
    };
    /**
     * Seven 0x0101 codes; SpinnerAttrs_01010393 = 0x06 names the last slot.
     */
    public static int[] SpinnerAttrs = new int[]{
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
        0x01010170, 0x01010392, 0x01010393
    };
    /**
     * 22 elements, so valid indices run from 0 to 0x15, and RecyclerAttrs_7f040625 = 0x15 names
     * the last one. 0x7f040211 is absent between 0x7f040210 and 0x7f040212, which is why
     * RecyclerAttrs_7f040212 is 0x0a rather than 0x0b.
     */
    public static int[] RecyclerAttrs = new int[]{
        0x01010034, 0x7f040052, 0x7f040053, 0x7f040054,
        0x7f040055, 0x7f040056, 0x7f04020d, 0x7f04020e,
        0x7f04020f, 0x7f040210, 0x7f040212, 0x7f040213,
        0x7f040214, 0x7f040215, 0x7f040226, 0x7f040276,
        0x7f0402a0, 0x7f0402aa, 0x7f04035a, 0x7f0403b7,
        0x7f0405ee, 0x7f040625
    };
    /**
     * 127 elements: two 0x0101 codes followed by 125 0x7f04 codes in ascending order. Any
     * insertion or removal shifts the positions named by the CoordinatorAttrs_ fields from the
     * change onward, and with this many fields that is the easiest place for an index to go stale.
     */
    public static int[] CoordinatorAttrs = new int[]{
        0x01010057, 0x010100ae, 0x7f040002, 0x7f040003,
        0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007,
        0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b,
        0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f040010,
        0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014,
        0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018,
        0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c,
        0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020,
        0x7f040021, 0x7f040022, 0x7f040028, 0x7f040031,
        0x7f040032, 0x7f040033, 0x7f040034, 0x7f040050,
        0x7f04008a, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae,
        0x7f0400af, 0x7f0400b0, 0x7f0400b9, 0x7f0400ba,
        0x7f040105, 0x7f040110, 0x7f040149, 0x7f04014a,
        0x7f04014b, 0x7f04014d, 0x7f04014e, 0x7f04014f,
        0x7f040150, 0x7f040169, 0x7f04016b, 0x7f040181,
        0x7f0401a2, 0x7f0401f1, 0x7f0401f6, 0x7f0401f7,
        0x7f040200, 0x7f040205, 0x7f040219, 0x7f04021a,
        0x7f04021e, 0x7f04021f, 0x7f040221, 0x7f040300,
        0x7f040314, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc,
        0x7f0403bd, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2,
        0x7f0403c3, 0x7f0403c4, 0x7f0403c5, 0x7f0403c6,
        0x7f0403c7, 0x7f0403c8, 0x7f04049b, 0x7f04049c,
        0x7f04049d, 0x7f0404d5, 0x7f0404d7, 0x7f0404f2,
        0x7f0404f4, 0x7f0404f5, 0x7f0404f6, 0x7f04052e,
        0x7f040534, 0x7f040536, 0x7f040537, 0x7f04058c,
        0x7f04058d, 0x7f0405c9, 0x7f040605, 0x7f040607,
        0x7f040608, 0x7f040609, 0x7f04060b, 0x7f04060c,
        0x7f04060d, 0x7f04060e, 0x7f040619, 0x7f04061a,
        0x7f040660, 0x7f040661, 0x7f040663, 0x7f040664,
        0x7f040693, 0x7f0406a3, 0x7f0406a4, 0x7f0406a5,
        0x7f0406a6, 0x7f0406a7, 0x7f0406a8, 0x7f0406a9,
        0x7f0406aa, 0x7f0406ab, 0x7f0406ac
    };
    /**
     * One element; TabAttrs_7f04003a = 0 is its only valid index.
     */
    public static int[] TabAttrs = new int[]{
        0x7f04003a
    };
    /**
     * Five elements: three 0x0101 codes at 0–2, then 0x7f04003b and 0x7f040356 at 3 and 4.
     */
    public static int[] MenuItemAttrs = new int[]{
        0x010101a5, 0x0101031f, 0x01010647, 0x7f04003b,
        0x7f040356
    };
    /**
     * Four elements: 0x01010107 at 0, then 0x7f0400b1, 0x7f0400bb and 0x7f0400bc at 1–3.
     */
    public static int[] ToolbarAttrs = new int[]{
        0x01010107, 0x7f0400b1, 0x7f0400bb, 0x7f0400bc
    };
    /**
     * Eight 0x7f04 codes; CardAttrs_7f040630 = 0x07 names the last slot.
     */
    public static int[] CardAttrs = new int[]{
        0x7f04004a, 0x7f04004c, 0x7f040073, 0x7f040148,
        0x7f040211, 0x7f0402b3, 0x7f04058b, 0x7f040630
    };
    /**
     * An unbroken run of eight codes, which is what makes the lower-byte shortcut at
     * SearchAttrs_7f0402a1 work.
     */
    public static int[] SearchAttrs = new int[]{
        0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4,
        0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8
    };
    /**
     * Ten elements. 0x7f0402aa sits at 7 here, at 0x11 in RecyclerAttrs and at 0x0d in
     * PreferenceAttrs: one code, three different positions.
     */
    public static int[] SliderAttrs = new int[]{
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
        0x01010570, 0x7f04029f, 0x7f0402a9, 0x7f0402aa,
        0x7f0402ab, 0x7f040684
    };
    /**
     * Three elements; compared with SeekAttrs, the extra 0x010100d0 in the middle pushes
     * 0x010100d1 from 1 to 2.
     */
    public static int[] ScrollAttrs = new int[]{
        0x01010003, 0x010100d0, 0x010100d1
    };
    /**
     * Two elements, both also present in ScrollAttrs.
     */
    public static int[] SeekAttrs = new int[]{
        0x01010003, 0x010100d1
    };
    /**
     * Twelve 0x0101 codes, so its indices run from 0 to 0x0b.
     */
    public static int[] DrawerAttrs = new int[]{
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
        0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
        0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    /**
     * Two elements, 0x010101a5 and 0x01010514.
     */
    public static int[] FlowAttrs = new int[]{
        0x010101a5, 0x01010514
    };
    /**
     * Nine elements: five 0x0101 codes at 0–4 and four 0x7f04 codes at 5–8.
     */
    public static int[] ChipAttrs = new int[]{
        0x010100af, 0x010100c4, 0x01010126, 0x01010127,
        0x01010128, 0x7f0401fb, 0x7f040203, 0x7f04041b,
        0x7f040565
    };
    /**
     * Four 0x0101 codes; 0x010100b3 at 0 is also WindowAttrs' only element.
     */
    public static int[] DialogAttrs = new int[]{
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    /**
     * Two consecutive codes in slots 0 and 1.
     */
    public static int[] GridAttrs = new int[]{
        0x010102ac, 0x010102ad
    };
    /**
     * Six 0x0101 codes, with 0x010100d0 at 1 and 0x01010194 at 2.
     */
    public static int[] SnackAttrs = new int[]{
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
        0x010101df, 0x010101e0
    };
    /**
     * 23 elements, so its indices run from 0 to 0x16: thirteen 0x0101 codes at 0–0x0c and ten
     * 0x7f04 codes at 0x0d–0x16, the last of which is 0x7f040666.
     */
    public static int[] ConstraintAttrs = new int[]{
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
        0x01010194, 0x010101de, 0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f04000f, 0x7f040023, 0x7f040025,
        0x7f04003c, 0x7f040192, 0x7f04030d, 0x7f04030e,
        0x7f04047a, 0x7f040560, 0x7f040666
    };
    /**
     * Nine elements: seven 0x0101 codes at 0–6, then 0x7f0404e6 and 0x7f0405b0 at 7 and 8.
     */
    public static int[] BadgeAttrs = new int[]{
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
        0x0101012f, 0x01010130, 0x01010131, 0x7f0404e6,
        0x7f0405b0
    };
    /**
     * Three elements: two 0x0101 codes and then 0x7f04048e.
     */
    public static int[] StepAttrs = new int[]{
        0x01010176, 0x010102c9, 0x7f04048e
    };
    /**
     * One element; FabAttrs_7f0405a2 = 0 is its only valid index.
     */
    public static int[] FabAttrs = new int[]{
        0x7f0405a2
    };
    /**
     * Two elements, named by ExpandAttrs_7f040493 = 0 and ExpandAttrs_7f040499 = 1.
     */
    public static int[] ExpandAttrs = new int[]{
        0x7f040493, 0x7f040499
    };
    /**
     * 27 elements, so its indices run from 0 to 0x1a. TextInputAttrs_7f040699 = 0x1a names the
     * last slot.
     */
    public static int[] TextInputAttrs = new int[]{
        0x01010034, 0x010100da, 0x0101011f, 0x0101014f,
        0x01010150, 0x01010220, 0x01010264, 0x7f040040,
        0x7f040041, 0x7f040051, 0x7f040134, 0x7f040188,
        0x7f0401df, 0x7f0402b5, 0x7f0402ec, 0x7f0402f6,
        0x7f04030f, 0x7f04035c, 0x7f0404ef, 0x7f0404f0,
        0x7f040526, 0x7f040527, 0x7f04052d, 0x7f0405b5,
        0x7f0405c0, 0x7f04068a, 0x7f040699
    };
    /**
     * Five elements: four 0x0101 codes, then 0x7f0404d6 at 4.
     */
    public static int[] AppBarAttrs = new int[]{
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
        0x7f0404d6
    };
    /**
     * Six 0x0101 codes, identical in value and order to ImageAttrs.
     */
    public static int[] ButtonBarAttrs = new int[]{
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };
    /**
     * One element, 0x01010199, at slot 0.
     */
    public static int[] FrameAttrs = new int[]{
        0x01010199
    };
    /**
     * Fourteen elements, indices 0 to 0x0d; ToggleAttrs_7f04067a = 0x0d names the last one.
     */
    public static int[] ToggleAttrs = new int[]{
        0x01010124, 0x01010125, 0x01010142, 0x7f040569,
        0x7f040592, 0x7f0405c5, 0x7f0405c6, 0x7f0405ca,
        0x7f040639, 0x7f04063a, 0x7f04063b, 0x7f04066f,
        0x7f040679, 0x7f04067a
    };
    /**
     * Sixteen elements: twelve 0x0101 codes at 0–0x0b, then four 0x7f04 codes at 0x0c–0x0f, ending
     * with 0x7f040625. Those four codes also all appear in RecyclerAttrs at 0x10, 0x11, 0x14 and
     * 0x15.
     */
    public static int[] PreferenceAttrs = new int[]{
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f0402a0, 0x7f0402aa, 0x7f0405ee, 0x7f040625
    };
    /**
     * 30 elements, so its indices run from 0 to 0x1d. Two 0x0101 codes lead, then 28 0x7f04 codes,
     * ending with 0x7f04065b at 0x1d. 0x7f040193–0x7f040198 sit at 5–10 here but at 3–8 in
     * ThemeAttrs.
     */
    public static int[] NavigationAttrs = new int[]{
        0x010100af, 0x01010140, 0x7f0400b2, 0x7f04013d,
        0x7f04013e, 0x7f040193, 0x7f040194, 0x7f040195,
        0x7f040196, 0x7f040197, 0x7f040198, 0x7f0403c9,
        0x7f0403cb, 0x7f040413, 0x7f04042d, 0x7f04046c,
        0x7f04046d, 0x7f0404d6, 0x7f0405b6, 0x7f0405b8,
        0x7f0405b9, 0x7f04064f, 0x7f040653, 0x7f040654,
        0x7f040655, 0x7f040656, 0x7f040657, 0x7f040658,
        0x7f04065a, 0x7f04065b
    };
    /**
     * Five elements: two 0x0101 codes at 0 and 1, then three 0x7f04 codes at 2–4.
     */
    public static int[] RatingAttrs = new int[]{
        0x01010000, 0x010100da, 0x7f040495, 0x7f040498,
        0x7f04062f
    };
    /**
     * Three elements, named by TimePickerAttrs_ fields 0, 1 and 2.
     */
    public static int[] TimePickerAttrs = new int[]{
        0x010100d4, 0x7f040062, 0x7f040063
    };
    /**
     * Three 0x0101 codes at 0–2. Like the other arrays here, it is ordered ascending, so a new
     * code would have to go at its sorted position and any PopupAttrs_ index after it would shift
     * by one.
     */
    public static int[] PopupAttrs = new int[]{
        0x010100d0, 0x010100f2, 0x010100f3
    };
  }
}
