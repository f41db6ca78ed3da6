/*
 * Holds fixed integer values sorted into nested groups, each a holder of public static int fields;
 * StyleableIds also holds int[] fields, and no group has any method. Callers read a value by
 * naming the group and the field, as in ColorIds.a, and every value is a literal assigned when its
 * group is first initialized. No field is final, so each value is a shared global that any code
 * may reassign, and array contents may also be changed in place; every reader then sees the last
 * write. Each nested group is initialized on its own, the first time one of its fields is read or
 * written, so touching ColorIds does not initialize StyleableIds.
 */
package zv;

/**
 * Final, with no declared constructor, so Java gives it an implicit public no-argument
 * constructor; an instance would carry no state, and every nested group is static, so reading a
 * value never needs an instance of this outer class.
 */
public final class ResourceIds {

    /**
     * Seven fields, a to g, hold one unbroken run of consecutive values from 2131558400 to
     * 2131558406, so each letter's place in the alphabet gives its offset from a. Because the
     * fields are not final they are not constant expressions, so none of them can serve as a case
     * label in a switch; compare them with if/else instead.
     */
    public static final class AnimIds {
        /**
         * Smallest value in AnimIds; every other field here is a plus its letter's offset, for
         * example d = 2131558400 + 3 = 2131558403.
         */
        public static int a = 2131558400;
        public static int b = 2131558401;
        public static int c = 2131558402;
        public static int d = 2131558403;
        public static int e = 2131558404;
        public static int f = 2131558405;
        /**
         * Largest value in AnimIds, equal to a + 6, which closes the run at seven values.
         */
        public static int g = 2131558406;
    }

    /**
     * Twenty-five fields, a to y, whose values rise with the letter but fall into three runs: a to
     * l is 2130771968 to 2130771979 (12 values), m to x is 2130771984 to 2130771995 (12 values),
     * and y stands alone at 2130772003.
     */
    public static final class AttrIds {
        /**
         * Lowest value in AttrIds; the values of a through l each differ from a by the letter's
         * offset, so l = 2130771968 + 11 = 2130771979.
         */
        public static int a = 2130771968;
        public static int b = 2130771969;
        public static int c = 2130771970;
        public static int d = 2130771971;
        public static int e = 2130771972;
        public static int f = 2130771973;
        public static int g = 2130771974;
        public static int h = 2130771975;
        public static int i = 2130771976;
        public static int j = 2130771977;
        public static int k = 2130771978;
        public static int l = 2130771979;
        /**
         * Five above l (2130771979 + 5 = 2130771984), so no field here holds 2130771980 through
         * 2130771983; a check such as "value between a and x" also accepts those four unnamed
         * numbers.
         */
        public static int m = 2130771984;
        public static int n = 2130771985;
        public static int o = 2130771986;
        public static int p = 2130771987;
        public static int q = 2130771988;
        public static int r = 2130771989;
        public static int s = 2130771990;
        public static int t = 2130771991;
        public static int u = 2130771992;
        public static int v = 2130771993;
        public static int w = 2130771994;
        public static int x = 2130771995;
        /**
         * Eight above x (2130771995 + 8 = 2130772003), which leaves seven more unnamed values
         * between the end of the second run and this field.
         */
        public static int y = 2130772003;
    }

    /**
     * Two consecutive values, a = 2131034112 and b = 2131034113; since both are plain ints that
     * can be reassigned, code that tells them apart by equality depends on neither being
     * overwritten to match the other.
     */
    public static final class BoolIds {
        public static int a = 2131034112;
        public static int b = 2131034113;
    }

    /**
     * Eighty-seven fields. They are listed in name order, with uppercase before lowercase and each
     * name directly before the same name with a digit suffix, but their values rise along a
     * different sequence: a to z, then A to Z, then a0 to z0, then A0 to I0. For example z =
     * 2131099673, A = 2131099674, Z = 2131100320 and a0 = 2131100321, so reading the file top to
     * bottom does not show the values in order.
     */
    public static final class ColorIds {
        /**
         * One above z (2131099673 + 1), but B is 2131099677, so 2131099675 and 2131099676 are not
         * held by any field in this group.
         */
        public static int A = 2131099674;
        /**
         * One above z0 (2131100585 + 1 = 2131100586), so the value sequence runs straight on from
         * the lowercase-with-zero names into the uppercase-with-zero names.
         */
        public static int A0 = 2131100586;
        public static int B = 2131099677;
        public static int B0 = 2131100611;
        public static int C = 2131099678;
        public static int C0 = 2131100612;
        public static int D = 2131099681;
        public static int D0 = 2131100613;
        public static int E = 2131099682;
        public static int E0 = 2131100614;
        public static int F = 2131099683;
        public static int F0 = 2131100615;
        public static int G = 2131099684;
        public static int G0 = 2131100616;
        /**
         * Fifteen above G (2131099684 + 15 = 2131099699); H through M then climb by one again,
         * from 2131099699 to 2131099704.
         */
        public static int H = 2131099699;
        public static int H0 = 2131100622;
        public static int I = 2131099700;
        /**
         * Largest value in ColorIds, at the end of the sequence that closes with A0 through I0;
         * there is no J0 in this group.
         */
        public static int I0 = 2131100623;
        public static int J = 2131099701;
        public static int K = 2131099702;
        public static int L = 2131099703;
        public static int M = 2131099704;
        public static int N = 2131099709;
        public static int O = 2131099710;
        /**
         * Eighty-four above O (2131099710 + 84 = 2131099794), the second-largest gap among the
         * uppercase names.
         */
        public static int P = 2131099794;
        public static int Q = 2131099795;
        public static int R = 2131099796;
        public static int S = 2131099797;
        public static int T = 2131099805;
        public static int U = 2131099806;
        public static int V = 2131099815;
        public static int W = 2131099816;
        public static int X = 2131099831;
        public static int Y = 2131099832;
        /**
         * Four hundred eighty-eight above Y (2131099832 + 488 = 2131100320), the widest gap
         * between neighbours in ColorIds; a0 to d0 follow it one apart.
         */
        public static int Z = 2131100320;
        /**
         * Smallest value in ColorIds; a to z form an unbroken run of 26, so z = a + 25 =
         * 2131099673.
         */
        public static int a = 2131099648;
        public static int a0 = 2131100321;
        public static int b = 2131099649;
        public static int b0 = 2131100322;
        public static int c = 2131099650;
        public static int c0 = 2131100324;
        public static int d = 2131099651;
        public static int d0 = 2131100325;
        public static int e = 2131099652;
        public static int e0 = 2131100392;
        public static int f = 2131099653;
        public static int f0 = 2131100393;
        public static int g = 2131099654;
        public static int g0 = 2131100394;
        public static int h = 2131099655;
        public static int h0 = 2131100395;
        public static int i = 2131099656;
        public static int i0 = 2131100396;
        public static int j = 2131099657;
        public static int j0 = 2131100397;
        public static int k = 2131099658;
        public static int k0 = 2131100398;
        public static int l = 2131099659;
        public static int l0 = 2131100548;
        public static int m = 2131099660;
        public static int m0 = 2131100549;
        public static int n = 2131099661;
        public static int n0 = 2131100560;
        public static int o = 2131099662;
        public static int o0 = 2131100561;
        public static int p = 2131099663;
        public static int p0 = 2131100562;
        public static int q = 2131099664;
        public static int q0 = 2131100563;
        public static int r = 2131099665;
        public static int r0 = 2131100564;
        public static int s = 2131099666;
        public static int s0 = 2131100565;
        public static int t = 2131099667;
        public static int t0 = 2131100566;
        public static int u = 2131099668;
        public static int u0 = 2131100567;
        public static int v = 2131099669;
        public static int v0 = 2131100578;
        public static int w = 2131099670;
        public static int w0 = 2131100579;
        public static int x = 2131099671;
        public static int x0 = 2131100583;
        public static int y = 2131099672;
        public static int y0 = 2131100584;
        public static int z = 2131099673;
        public static int z0 = 2131100585;
    }

    /**
     * One hundred twenty fields: a to z, A to Z, a0 to z0, A0 to Z0, then a1 to p1, with values
     * rising along that sequence. The first 81 names, a through C0, form one unbroken run from
     * 2131165184 to 2131165264 (264 − 184 + 1 = 81), so any of them equals a plus its place in the
     * sequence.
     */
    public static final class DimenIds {
        public static int A = 2131165210;
        public static int A0 = 2131165262;
        public static int B = 2131165211;
        public static int B0 = 2131165263;
        public static int C = 2131165212;
        public static int C0 = 2131165264;
        public static int D = 2131165213;
        /**
         * Forty-eight above C0 (2131165264 + 48 = 2131165312), ending the 81-value run that starts
         * at a; D0 to J0 then climb by one up to 2131165318.
         */
        public static int D0 = 2131165312;
        public static int E = 2131165214;
        public static int E0 = 2131165313;
        public static int F = 2131165215;
        public static int F0 = 2131165314;
        public static int G = 2131165216;
        public static int G0 = 2131165315;
        public static int H = 2131165217;
        public static int H0 = 2131165316;
        public static int I = 2131165218;
        public static int I0 = 2131165317;
        public static int J = 2131165219;
        public static int J0 = 2131165318;
        public static int K = 2131165220;
        /**
         * Seventy-six above J0 (2131165318 + 76 = 2131165394); only K0 and L0 share this short run
         * before M0 jumps again.
         */
        public static int K0 = 2131165394;
        public static int L = 2131165221;
        public static int L0 = 2131165395;
        public static int M = 2131165222;
        public static int M0 = 2131165452;
        public static int N = 2131165223;
        public static int N0 = 2131165453;
        public static int O = 2131165224;
        public static int O0 = 2131165454;
        public static int P = 2131165225;
        public static int P0 = 2131165455;
        public static int Q = 2131165226;
        public static int Q0 = 2131165456;
        public static int R = 2131165227;
        public static int R0 = 2131165457;
        public static int S = 2131165228;
        public static int S0 = 2131165458;
        public static int T = 2131165229;
        /**
         * Eight hundred seventy-four above S0 (2131165458 + 874 = 2131166332), the widest gap in
         * DimenIds; T0 through h1 then form a run of 15 consecutive values ending at 2131166346.
         */
        public static int T0 = 2131166332;
        public static int U = 2131165230;
        public static int U0 = 2131166333;
        public static int V = 2131165231;
        public static int V0 = 2131166334;
        public static int W = 2131165232;
        public static int W0 = 2131166335;
        public static int X = 2131165233;
        public static int X0 = 2131166336;
        public static int Y = 2131165234;
        public static int Y0 = 2131166337;
        public static int Z = 2131165235;
        public static int Z0 = 2131166338;
        /**
         * Smallest value in DimenIds, the start of the 81-value run that ends at C0.
         */
        public static int a = 2131165184;
        public static int a0 = 2131165236;
        /**
         * Follows Z0 by exactly one (2131166338 + 1), so the sequence passes without a break from
         * the uppercase-zero names into the one-suffixed names.
         */
        public static int a1 = 2131166339;
        public static int b = 2131165185;
        public static int b0 = 2131165237;
        public static int b1 = 2131166340;
        public static int c = 2131165186;
        public static int c0 = 2131165238;
        public static int c1 = 2131166341;
        public static int d = 2131165187;
        public static int d0 = 2131165239;
        public static int d1 = 2131166342;
        public static int e = 2131165188;
        public static int e0 = 2131165240;
        public static int e1 = 2131166343;
        public static int f = 2131165189;
        public static int f0 = 2131165241;
        public static int f1 = 2131166344;
        public static int g = 2131165190;
        public static int g0 = 2131165242;
        public static int g1 = 2131166345;
        public static int h = 2131165191;
        public static int h0 = 2131165243;
        public static int h1 = 2131166346;
        public static int i = 2131165192;
        public static int i0 = 2131165244;
        /**
         * Forty above h1 (2131166346 + 40 = 2131166386), which breaks the T0-to-h1 run.
         */
        public static int i1 = 2131166386;
        public static int j = 2131165193;
        public static int j0 = 2131165245;
        /**
         * Three above i1, so 2131166387 and 2131166388 have no field; k1 through p1 then run on by
         * one.
         */
        public static int j1 = 2131166389;
        public static int k = 2131165194;
        public static int k0 = 2131165246;
        public static int k1 = 2131166390;
        public static int l = 2131165195;
        public static int l0 = 2131165247;
        public static int l1 = 2131166391;
        public static int m = 2131165196;
        public static int m0 = 2131165248;
        public static int m1 = 2131166392;
        public static int n = 2131165197;
        public static int n0 = 2131165249;
        public static int n1 = 2131166393;
        public static int o = 2131165198;
        public static int o0 = 2131165250;
        public static int o1 = 2131166394;
        public static int p = 2131165199;
        public static int p0 = 2131165251;
        /**
         * Largest value in DimenIds (2131166395), the last name in its sequence.
         */
        public static int p1 = 2131166395;
        public static int q = 2131165200;
        public static int q0 = 2131165252;
        public static int r = 2131165201;
        public static int r0 = 2131165253;
        public static int s = 2131165202;
        public static int s0 = 2131165254;
        public static int t = 2131165203;
        public static int t0 = 2131165255;
        public static int u = 2131165204;
        public static int u0 = 2131165256;
        public static int v = 2131165205;
        public static int v0 = 2131165257;
        public static int w = 2131165206;
        public static int w0 = 2131165258;
        public static int x = 2131165207;
        public static int x0 = 2131165259;
        public static int y = 2131165208;
        public static int y0 = 2131165260;
        public static int z = 2131165209;
        public static int z0 = 2131165261;
    }

    /**
     * Six fields, a to f, forming one run of consecutive values from 2130837509 to 2130837514;
     * nothing below 2130837509 belongs to this group.
     */
    public static final class DrawableIds {
        /**
         * Smallest value in DrawableIds; f equals a + 5.
         */
        public static int a = 2130837509;
        public static int b = 2130837510;
        public static int c = 2130837511;
        public static int d = 2130837512;
        public static int e = 2130837513;
        public static int f = 2130837514;
    }

    /**
     * One hundred two fields, named a to z, A to Z, a0 to z0, then A0 to X0, with values rising
     * along that sequence. The first 79 names, a through A0, form one unbroken run from 2131230765
     * to 2131230843 (843 − 765 + 1 = 79), and the rest split into short runs with gaps between
     * them.
     */
    public static final class IntegerIds {
        public static int A = 2131230791;
        /**
         * Last value of the 79-long run that starts at a: 2131230765 + 78 = 2131230843.
         */
        public static int A0 = 2131230843;
        public static int B = 2131230792;
        /**
         * Fifty-four above A0 (2131230843 + 54 = 2131230897); B0 through E0 then run by one to
         * 2131230900.
         */
        public static int B0 = 2131230897;
        public static int C = 2131230793;
        public static int C0 = 2131230898;
        public static int D = 2131230794;
        public static int D0 = 2131230899;
        public static int E = 2131230795;
        public static int E0 = 2131230900;
        public static int F = 2131230796;
        /**
         * Two above E0, so 2131230901 is unnamed; G0 at 2131230906 and H0 at 2131230907 follow
         * after a further gap of four.
         */
        public static int F0 = 2131230902;
        public static int G = 2131230797;
        public static int G0 = 2131230906;
        public static int H = 2131230798;
        public static int H0 = 2131230907;
        public static int I = 2131230799;
        public static int I0 = 2131230911;
        public static int J = 2131230800;
        /**
         * Six hundred seventy-seven above I0 (2131230911 + 677 = 2131231588), the widest gap in
         * IntegerIds; J0 through Q0 then run by one to 2131231595.
         */
        public static int J0 = 2131231588;
        public static int K = 2131230801;
        public static int K0 = 2131231589;
        public static int L = 2131230802;
        public static int L0 = 2131231590;
        public static int M = 2131230803;
        public static int M0 = 2131231591;
        public static int N = 2131230804;
        public static int N0 = 2131231592;
        public static int O = 2131230805;
        public static int O0 = 2131231593;
        public static int P = 2131230806;
        public static int P0 = 2131231594;
        public static int Q = 2131230807;
        public static int Q0 = 2131231595;
        public static int R = 2131230808;
        /**
         * Two above Q0, so 2131231596 has no field; S0, T0 and U0 then continue by one to
         * 2131231600.
         */
        public static int R0 = 2131231597;
        public static int S = 2131230809;
        public static int S0 = 2131231598;
        public static int T = 2131230810;
        public static int T0 = 2131231599;
        public static int U = 2131230811;
        public static int U0 = 2131231600;
        public static int V = 2131230812;
        /**
         * Ninety-three above U0 (2131231600 + 93 = 2131231693); V0, W0 and X0 are the last three
         * consecutive values.
         */
        public static int V0 = 2131231693;
        public static int W = 2131230813;
        public static int W0 = 2131231694;
        public static int X = 2131230814;
        /**
         * Largest value in IntegerIds; the sequence ends here, with no Y0 or Z0.
         */
        public static int X0 = 2131231695;
        public static int Y = 2131230815;
        public static int Z = 2131230816;
        public static int a = 2131230765;
        public static int a0 = 2131230817;
        public static int b = 2131230766;
        public static int b0 = 2131230818;
        public static int c = 2131230767;
        public static int c0 = 2131230819;
        public static int d = 2131230768;
        public static int d0 = 2131230820;
        public static int e = 2131230769;
        public static int e0 = 2131230821;
        public static int f = 2131230770;
        public static int f0 = 2131230822;
        public static int g = 2131230771;
        public static int g0 = 2131230823;
        public static int h = 2131230772;
        public static int h0 = 2131230824;
        public static int i = 2131230773;
        public static int i0 = 2131230825;
        public static int j = 2131230774;
        public static int j0 = 2131230826;
        public static int k = 2131230775;
        public static int k0 = 2131230827;
        public static int l = 2131230776;
        public static int l0 = 2131230828;
        public static int m = 2131230777;
        public static int m0 = 2131230829;
        public static int n = 2131230778;
        public static int n0 = 2131230830;
        public static int o = 2131230779;
        public static int o0 = 2131230831;
        public static int p = 2131230780;
        public static int p0 = 2131230832;
        public static int q = 2131230781;
        public static int q0 = 2131230833;
        public static int r = 2131230782;
        public static int r0 = 2131230834;
        public static int s = 2131230783;
        public static int s0 = 2131230835;
        public static int t = 2131230784;
        public static int t0 = 2131230836;
        public static int u = 2131230785;
        public static int u0 = 2131230837;
        public static int v = 2131230786;
        public static int v0 = 2131230838;
        public static int w = 2131230787;
        public static int w0 = 2131230839;
        public static int x = 2131230788;
        public static int x0 = 2131230840;
        public static int y = 2131230789;
        public static int y0 = 2131230841;
        public static int z = 2131230790;
        public static int z0 = 2131230842;
    }

    /**
     * Two hundred eighty-nine fields named along the sequence a to z, A to Z, a0 to z0, A0 to Z0,
     * and so on up to a4 to z4, then A4 to C4, with values rising strictly along that sequence.
     * The spread from a (2130968578) to C4 (2130970284) is 1706, far more than 289, so most
     * numbers in that range belong to no field.
     */
    public static final class LayoutIds {
        public static int A = 2130968604;
        public static int A0 = 2130968893;
        public static int A1 = 2130969248;
        public static int A2 = 2130969709;
        public static int A3 = 2130970057;
        public static int A4 = 2130970282;
        public static int B = 2130968605;
        public static int B0 = 2130968894;
        public static int B1 = 2130969249;
        public static int B2 = 2130969711;
        public static int B3 = 2130970058;
        public static int B4 = 2130970283;
        public static int C = 2130968606;
        public static int C0 = 2130968904;
        public static int C1 = 2130969250;
        public static int C2 = 2130969716;
        public static int C3 = 2130970094;
        /**
         * Largest value in LayoutIds (2130970284), the last name in its sequence; it also appears
         * as the last element of the StyleableIds array h1.
         */
        public static int C4 = 2130970284;
        public static int D = 2130968607;
        public static int D0 = 2130968905;
        /**
         * Two above C1 (2130969250 + 2 = 2130969252), so 2130969251 is held by no field here, even
         * though that number does appear in the StyleableIds array j4; not every array element
         * there has a LayoutIds counterpart.
         */
        public static int D1 = 2130969252;
        public static int D2 = 2130969722;
        public static int D3 = 2130970117;
        public static int E = 2130968608;
        public static int E0 = 2130968906;
        public static int E1 = 2130969253;
        public static int E2 = 2130969742;
        public static int E3 = 2130970119;
        public static int F = 2130968609;
        public static int F0 = 2130968907;
        public static int F1 = 2130969254;
        public static int F2 = 2130969747;
        public static int F3 = 2130970120;
        public static int G = 2130968610;
        public static int G0 = 2130968909;
        public static int G1 = 2130969255;
        public static int G2 = 2130969749;
        public static int G3 = 2130970121;
        public static int H = 2130968611;
        public static int H0 = 2130968910;
        public static int H1 = 2130969256;
        public static int H2 = 2130969752;
        public static int H3 = 2130970123;
        /**
         * Two above H (2130968611 + 2 = 2130968613), ending the run of 34 consecutive values from
         * a to H (26 + 8 = 34); 2130968612 has no field.
         */
        public static int I = 2130968613;
        public static int I0 = 2130968911;
        public static int I1 = 2130969257;
        public static int I2 = 2130969753;
        public static int I3 = 2130970124;
        public static int J = 2130968616;
        public static int J0 = 2130968912;
        public static int J1 = 2130969258;
        public static int J2 = 2130969755;
        public static int J3 = 2130970125;
        public static int K = 2130968625;
        public static int K0 = 2130968937;
        public static int K1 = 2130969259;
        public static int K2 = 2130969756;
        public static int K3 = 2130970126;
        public static int L = 2130968626;
        public static int L0 = 2130968939;
        public static int L1 = 2130969267;
        public static int L2 = 2130969757;
        public static int L3 = 2130970137;
        public static int M = 2130968627;
        public static int M0 = 2130968961;
        public static int M1 = 2130969269;
        public static int M2 = 2130969813;
        public static int M3 = 2130970138;
        public static int N = 2130968628;
        public static int N0 = 2130968968;
        public static int N1 = 2130969327;
        public static int N2 = 2130969814;
        public static int N3 = 2130970149;
        public static int O = 2130968634;
        public static int O0 = 2130968978;
        public static int O1 = 2130969335;
        public static int O2 = 2130969815;
        public static int O3 = 2130970159;
        public static int P = 2130968635;
        public static int P0 = 2130968979;
        public static int P1 = 2130969344;
        public static int P2 = 2130969830;
        public static int P3 = 2130970160;
        public static int Q = 2130968636;
        public static int Q0 = 2130968980;
        public static int Q1 = 2130969345;
        public static int Q2 = 2130969834;
        public static int Q3 = 2130970169;
        public static int R = 2130968650;
        public static int R0 = 2130968981;
        public static int R1 = 2130969350;
        public static int R2 = 2130969835;
        public static int R3 = 2130970170;
        public static int S = 2130968652;
        public static int S0 = 2130968982;
        public static int S1 = 2130969357;
        public static int S2 = 2130969839;
        public static int S3 = 2130970171;
        public static int T = 2130968656;
        public static int T0 = 2130968983;
        public static int T1 = 2130969358;
        public static int T2 = 2130969840;
        public static int T3 = 2130970179;
        public static int U = 2130968658;
        public static int U0 = 2130968984;
        public static int U1 = 2130969359;
        public static int U2 = 2130969841;
        public static int U3 = 2130970180;
        public static int V = 2130968659;
        public static int V0 = 2130968994;
        public static int V1 = 2130969364;
        public static int V2 = 2130969842;
        public static int V3 = 2130970181;
        public static int W = 2130968660;
        public static int W0 = 2130969041;
        public static int W1 = 2130969377;
        public static int W2 = 2130969844;
        public static int W3 = 2130970188;
        public static int X = 2130968661;
        public static int X0 = 2130969055;
        public static int X1 = 2130969385;
        public static int X2 = 2130969845;
        public static int X3 = 2130970189;
        public static int Y = 2130968662;
        public static int Y0 = 2130969073;
        public static int Y1 = 2130969389;
        public static int Y2 = 2130969846;
        public static int Y3 = 2130970191;
        /**
         * Its value, 2130968665, is the first element of the StyleableIds arrays a and J. Those
         * arrays are written with literal numbers, not with a reference to this field, so
         * reassigning Z at run time leaves their elements as they were.
         */
        public static int Z = 2130968665;
        public static int Z0 = 2130969078;
        public static int Z1 = 2130969404;
        public static int Z2 = 2130969894;
        public static int Z3 = 2130970195;
        /**
         * Smallest value in LayoutIds, and the third element of the StyleableIds array h1, after
         * its two smaller values.
         */
        public static int a = 2130968578;
        public static int a0 = 2130968672;
        public static int a1 = 2130969079;
        public static int a2 = 2130969430;
        public static int a3 = 2130969895;
        public static int a4 = 2130970196;
        public static int b = 2130968579;
        public static int b0 = 2130968673;
        public static int b1 = 2130969082;
        public static int b2 = 2130969434;
        public static int b3 = 2130969902;
        public static int b4 = 2130970197;
        public static int c = 2130968580;
        public static int c0 = 2130968674;
        public static int c1 = 2130969083;
        public static int c2 = 2130969436;
        public static int c3 = 2130969908;
        public static int c4 = 2130970198;
        public static int d = 2130968581;
        public static int d0 = 2130968675;
        public static int d1 = 2130969088;
        public static int d2 = 2130969527;
        public static int d3 = 2130969910;
        public static int d4 = 2130970199;
        public static int e = 2130968582;
        public static int e0 = 2130968691;
        public static int e1 = 2130969091;
        public static int e2 = 2130969530;
        public static int e3 = 2130969911;
        public static int e4 = 2130970200;
        public static int f = 2130968583;
        public static int f0 = 2130968714;
        public static int f1 = 2130969093;
        public static int f2 = 2130969531;
        public static int f3 = 2130969948;
        public static int f4 = 2130970202;
        public static int g = 2130968584;
        public static int g0 = 2130968748;
        public static int g1 = 2130969101;
        public static int g2 = 2130969532;
        public static int g3 = 2130969952;
        public static int g4 = 2130970203;
        public static int h = 2130968585;
        public static int h0 = 2130968749;
        public static int h1 = 2130969102;
        public static int h2 = 2130969533;
        public static int h3 = 2130969957;
        public static int h4 = 2130970205;
        public static int i = 2130968586;
        public static int i0 = 2130968750;
        public static int i1 = 2130969103;
        public static int i2 = 2130969534;
        public static int i3 = 2130969961;
        public static int i4 = 2130970208;
        public static int j = 2130968587;
        public static int j0 = 2130968751;
        public static int j1 = 2130969104;
        public static int j2 = 2130969535;
        public static int j3 = 2130969962;
        public static int j4 = 2130970209;
        public static int k = 2130968588;
        public static int k0 = 2130968752;
        public static int k1 = 2130969105;
        public static int k2 = 2130969536;
        public static int k3 = 2130969983;
        public static int k4 = 2130970211;
        public static int l = 2130968589;
        public static int l0 = 2130968753;
        public static int l1 = 2130969106;
        public static int l2 = 2130969537;
        public static int l3 = 2130969995;
        public static int l4 = 2130970212;
        public static int m = 2130968590;
        public static int m0 = 2130968754;
        public static int m1 = 2130969107;
        public static int m2 = 2130969538;
        public static int m3 = 2130969996;
        public static int m4 = 2130970214;
        public static int n = 2130968591;
        public static int n0 = 2130968756;
        public static int n1 = 2130969108;
        public static int n2 = 2130969539;
        public static int n3 = 2130969997;
        public static int n4 = 2130970223;
        public static int o = 2130968592;
        public static int o0 = 2130968759;
        public static int o1 = 2130969109;
        public static int o2 = 2130969540;
        public static int o3 = 2130970002;
        public static int o4 = 2130970233;
        public static int p = 2130968593;
        public static int p0 = 2130968761;
        public static int p1 = 2130969110;
        public static int p2 = 2130969541;
        public static int p3 = 2130970008;
        public static int p4 = 2130970234;
        public static int q = 2130968594;
        public static int q0 = 2130968762;
        public static int q1 = 2130969113;
        public static int q2 = 2130969542;
        public static int q3 = 2130970018;
        public static int q4 = 2130970244;
        public static int r = 2130968595;
        public static int r0 = 2130968763;
        public static int r1 = 2130969114;
        public static int r2 = 2130969543;
        public static int r3 = 2130970032;
        public static int r4 = 2130970259;
        public static int s = 2130968596;
        public static int s0 = 2130968764;
        public static int s1 = 2130969118;
        public static int s2 = 2130969544;
        public static int s3 = 2130970037;
        public static int s4 = 2130970265;
        public static int t = 2130968597;
        public static int t0 = 2130968834;
        public static int t1 = 2130969119;
        public static int t2 = 2130969545;
        public static int t3 = 2130970038;
        public static int t4 = 2130970275;
        public static int u = 2130968598;
        public static int u0 = 2130968835;
        public static int u1 = 2130969121;
        public static int u2 = 2130969547;
        public static int u3 = 2130970040;
        public static int u4 = 2130970276;
        public static int v = 2130968599;
        public static int v0 = 2130968836;
        public static int v1 = 2130969122;
        public static int v2 = 2130969619;
        public static int v3 = 2130970041;
        public static int v4 = 2130970277;
        public static int w = 2130968600;
        public static int w0 = 2130968837;
        public static int w1 = 2130969126;
        public static int w2 = 2130969627;
        public static int w3 = 2130970042;
        public static int w4 = 2130970278;
        public static int x = 2130968601;
        public static int x0 = 2130968848;
        public static int x1 = 2130969154;
        public static int x2 = 2130969645;
        public static int x3 = 2130970048;
        public static int x4 = 2130970279;
        public static int y = 2130968602;
        public static int y0 = 2130968884;
        public static int y1 = 2130969206;
        public static int y2 = 2130969707;
        public static int y3 = 2130970053;
        public static int y4 = 2130970280;
        public static int z = 2130968603;
        public static int z0 = 2130968891;
        public static int z1 = 2130969247;
        public static int z2 = 2130969708;
        public static int z3 = 2130970054;
        public static int z4 = 2130970281;
    }

    /**
     * One hundred fifty-four fields named along the sequence a to z, A to Z, a0 to z0, A0 to Z0,
     * a1 to z1, then A1 to X1, with values rising strictly along that sequence. The first 33
     * names, a through G, form one run from 2131427348 to 2131427380 (380 − 348 + 1 = 33).
     */
    public static final class MenuIds {
        public static int A = 2131427374;
        public static int A0 = 2131428161;
        public static int A1 = 2131428797;
        public static int B = 2131427375;
        public static int B0 = 2131428296;
        public static int B1 = 2131428798;
        public static int C = 2131427376;
        public static int C0 = 2131428297;
        public static int C1 = 2131428799;
        public static int D = 2131427377;
        public static int D0 = 2131428304;
        public static int D1 = 2131428800;
        public static int E = 2131427378;
        public static int E0 = 2131428305;
        public static int E1 = 2131428801;
        public static int F = 2131427379;
        public static int F0 = 2131428387;
        public static int F1 = 2131428802;
        public static int G = 2131427380;
        public static int G0 = 2131428483;
        public static int G1 = 2131428803;
        /**
         * Six above G (2131427380 + 6 = 2131427386), so 2131427381 to 2131427385 have no field; H
         * through Q then run by one to 2131427395.
         */
        public static int H = 2131427386;
        public static int H0 = 2131428499;
        public static int H1 = 2131428804;
        public static int I = 2131427387;
        public static int I0 = 2131428500;
        public static int I1 = 2131428818;
        public static int J = 2131427388;
        public static int J0 = 2131428502;
        public static int J1 = 2131428819;
        public static int K = 2131427389;
        public static int K0 = 2131428503;
        public static int K1 = 2131428858;
        public static int L = 2131427390;
        public static int L0 = 2131428504;
        public static int L1 = 2131428859;
        public static int M = 2131427391;
        public static int M0 = 2131428506;
        public static int M1 = 2131428860;
        public static int N = 2131427392;
        public static int N0 = 2131428510;
        public static int N1 = 2131428863;
        public static int O = 2131427393;
        public static int O0 = 2131428526;
        public static int O1 = 2131428873;
        public static int P = 2131427394;
        public static int P0 = 2131428574;
        public static int P1 = 2131429176;
        public static int Q = 2131427395;
        public static int Q0 = 2131428575;
        public static int Q1 = 2131429177;
        public static int R = 2131427399;
        public static int R0 = 2131428580;
        public static int R1 = 2131429179;
        public static int S = 2131427400;
        public static int S0 = 2131428625;
        public static int S1 = 2131429264;
        public static int T = 2131427401;
        public static int T0 = 2131428626;
        public static int T1 = 2131429265;
        public static int U = 2131427402;
        public static int U0 = 2131428646;
        public static int U1 = 2131429266;
        public static int V = 2131427403;
        public static int V0 = 2131428649;
        public static int V1 = 2131429267;
        public static int W = 2131427404;
        public static int W0 = 2131428650;
        public static int W1 = 2131429272;
        public static int X = 2131427405;
        public static int X0 = 2131428651;
        /**
         * Largest value in MenuIds (2131429289), seventeen above W1; the sequence stops here, with
         * no Y1 or Z1.
         */
        public static int X1 = 2131429289;
        public static int Y = 2131427406;
        public static int Y0 = 2131428655;
        /**
         * Two above Y (2131427406 + 2 = 2131427408), leaving 2131427407 unnamed; a0 follows at
         * 2131427426, eighteen higher.
         */
        public static int Z = 2131427408;
        public static int Z0 = 2131428656;
        /**
         * Smallest value in MenuIds and the start of the 33-value run through G.
         */
        public static int a = 2131427348;
        public static int a0 = 2131427426;
        public static int a1 = 2131428658;
        public static int b = 2131427349;
        public static int b0 = 2131427436;
        public static int b1 = 2131428659;
        public static int c = 2131427350;
        public static int c0 = 2131427452;
        public static int c1 = 2131428660;
        public static int d = 2131427351;
        public static int d0 = 2131427485;
        public static int d1 = 2131428661;
        public static int e = 2131427352;
        public static int e0 = 2131427622;
        public static int e1 = 2131428662;
        public static int f = 2131427353;
        public static int f0 = 2131427668;
        public static int f1 = 2131428664;
        public static int g = 2131427354;
        public static int g0 = 2131427669;
        public static int g1 = 2131428665;
        public static int h = 2131427355;
        public static int h0 = 2131427670;
        public static int h1 = 2131428679;
        public static int i = 2131427356;
        public static int i0 = 2131427717;
        public static int i1 = 2131428696;
        public static int j = 2131427357;
        public static int j0 = 2131427718;
        public static int j1 = 2131428710;
        public static int k = 2131427358;
        public static int k0 = 2131427737;
        public static int k1 = 2131428738;
        public static int l = 2131427359;
        public static int l0 = 2131427738;
        public static int l1 = 2131428739;
        public static int m = 2131427360;
        public static int m0 = 2131427745;
        public static int m1 = 2131428744;
        public static int n = 2131427361;
        public static int n0 = 2131427746;
        public static int n1 = 2131428749;
        public static int o = 2131427362;
        public static int o0 = 2131427770;
        public static int o1 = 2131428750;
        public static int p = 2131427363;
        public static int p0 = 2131427802;
        public static int p1 = 2131428751;
        public static int q = 2131427364;
        public static int q0 = 2131427920;
        public static int q1 = 2131428767;
        public static int r = 2131427365;
        public static int r0 = 2131427922;
        public static int r1 = 2131428768;
        public static int s = 2131427366;
        public static int s0 = 2131427954;
        public static int s1 = 2131428782;
        public static int t = 2131427367;
        public static int t0 = 2131427957;
        public static int t1 = 2131428790;
        public static int u = 2131427368;
        public static int u0 = 2131427974;
        public static int u1 = 2131428791;
        public static int v = 2131427369;
        public static int v0 = 2131428014;
        public static int v1 = 2131428792;
        public static int w = 2131427370;
        public static int w0 = 2131428021;
        public static int w1 = 2131428793;
        public static int x = 2131427371;
        public static int x0 = 2131428023;
        public static int x1 = 2131428794;
        public static int y = 2131427372;
        public static int y0 = 2131428029;
        public static int y1 = 2131428795;
        public static int z = 2131427373;
        public static int z0 = 2131428152;
        public static int z1 = 2131428796;
    }

    /**
     * Five fields whose values rise with the letter but are not contiguous: 2131492864 and
     * 2131492865, then 2131492868, 2131492870 and 2131492976. Code must not treat a through e as a
     * range of consecutive numbers.
     */
    public static final class RawIds {
        public static int a = 2131492864;
        public static int b = 2131492865;
        public static int c = 2131492868;
        public static int d = 2131492870;
        /**
         * One hundred six above d (2131492870 + 106 = 2131492976), the only large gap in RawIds.
         */
        public static int e = 2131492976;
    }

    /**
     * Three hundred fifty fields named along the sequence a to z, A to Z, a0 to z0, ..., a5 to z5,
     * then A5 to L5. Unlike the other large groups, values here do not rise strictly along that
     * sequence: k = 2132017170 but l = 2132017169, and y2 = 2132017564 lies above z2 = 2132017559.
     * A search that assumes the name sequence is sorted by value would therefore miss entries.
     */
    public static final class StringArrayIds {
        public static int A = 2132017188;
        public static int A0 = 2132017237;
        public static int A1 = 2132017369;
        public static int A2 = 2132017560;
        public static int A3 = 2132017672;
        public static int A4 = 2132018052;
        public static int A5 = 2132018104;
        public static int B = 2132017189;
        public static int B0 = 2132017238;
        public static int B1 = 2132017370;
        public static int B2 = 2132017561;
        public static int B3 = 2132017673;
        public static int B4 = 2132018058;
        public static int B5 = 2132018105;
        public static int C = 2132017190;
        public static int C0 = 2132017239;
        public static int C1 = 2132017371;
        public static int C2 = 2132017562;
        public static int C3 = 2132017680;
        public static int C4 = 2132018059;
        public static int C5 = 2132018106;
        public static int D = 2132017191;
        /**
         * Above every name from E0 to H0 (2132017309 to 2132017312), even though it comes before
         * them in the sequence; values near here are out of step with the name sequence.
         */
        public static int D0 = 2132017317;
        public static int D1 = 2132017372;
        public static int D2 = 2132017563;
        public static int D3 = 2132017681;
        /**
         * Below B4 (2132018058) and C4 (2132018059), although it comes after them in the sequence;
         * D4 through H4 fill 2132018053 to 2132018057, and I4 resumes at 2132018060.
         */
        public static int D4 = 2132018053;
        public static int D5 = 2132018107;
        public static int E = 2132017192;
        public static int E0 = 2132017309;
        public static int E1 = 2132017373;
        public static int E2 = 2132017565;
        public static int E3 = 2132017683;
        public static int E4 = 2132018054;
        public static int E5 = 2132018108;
        public static int F = 2132017193;
        public static int F0 = 2132017310;
        public static int F1 = 2132017374;
        public static int F2 = 2132017566;
        public static int F3 = 2132017686;
        public static int F4 = 2132018055;
        public static int F5 = 2132018109;
        public static int G = 2132017194;
        public static int G0 = 2132017311;
        public static int G1 = 2132017375;
        public static int G2 = 2132017626;
        public static int G3 = 2132017688;
        public static int G4 = 2132018056;
        public static int G5 = 2132018110;
        public static int H = 2132017195;
        public static int H0 = 2132017312;
        public static int H1 = 2132017376;
        public static int H2 = 2132017627;
        public static int H3 = 2132017787;
        public static int H4 = 2132018057;
        public static int H5 = 2132018111;
        public static int I = 2132017196;
        public static int I0 = 2132017321;
        public static int I1 = 2132017377;
        public static int I2 = 2132017628;
        public static int I3 = 2132017788;
        public static int I4 = 2132018060;
        public static int I5 = 2132018112;
        public static int J = 2132017197;
        public static int J0 = 2132017322;
        public static int J1 = 2132017378;
        public static int J2 = 2132017629;
        public static int J3 = 2132017789;
        public static int J4 = 2132018061;
        public static int J5 = 2132018113;
        public static int K = 2132017198;
        public static int K0 = 2132017323;
        public static int K1 = 2132017379;
        public static int K2 = 2132017630;
        public static int K3 = 2132017927;
        public static int K4 = 2132018062;
        public static int K5 = 2132018114;
        public static int L = 2132017199;
        public static int L0 = 2132017324;
        public static int L1 = 2132017380;
        public static int L2 = 2132017631;
        public static int L3 = 2132017928;
        public static int L4 = 2132018063;
        /**
         * Largest value in StringArrayIds (2132018115), the last name in its sequence.
         */
        public static int L5 = 2132018115;
        public static int M = 2132017200;
        public static int M0 = 2132017329;
        public static int M1 = 2132017381;
        public static int M2 = 2132017632;
        public static int M3 = 2132017929;
        public static int M4 = 2132018064;
        public static int N = 2132017201;
        public static int N0 = 2132017330;
        public static int N1 = 2132017382;
        public static int N2 = 2132017633;
        public static int N3 = 2132017930;
        public static int N4 = 2132018065;
        public static int O = 2132017202;
        public static int O0 = 2132017331;
        public static int O1 = 2132017383;
        public static int O2 = 2132017634;
        public static int O3 = 2132017931;
        public static int O4 = 2132018066;
        public static int P = 2132017203;
        public static int P0 = 2132017332;
        public static int P1 = 2132017384;
        public static int P2 = 2132017635;
        public static int P3 = 2132017932;
        public static int P4 = 2132018067;
        public static int Q = 2132017204;
        public static int Q0 = 2132017333;
        public static int Q1 = 2132017385;
        public static int Q2 = 2132017636;
        public static int Q3 = 2132017933;
        public static int Q4 = 2132018068;
        public static int R = 2132017205;
        public static int R0 = 2132017338;
        public static int R1 = 2132017386;
        public static int R2 = 2132017637;
        public static int R3 = 2132017934;
        public static int R4 = 2132018069;
        public static int S = 2132017206;
        /**
         * Four below R0 (2132017338 − 4 = 2132017334), although it comes after R0; S0 through V0
         * fill 2132017334 to 2132017337, and W0 resumes above R0 at 2132017339.
         */
        public static int S0 = 2132017334;
        public static int S1 = 2132017387;
        public static int S2 = 2132017638;
        public static int S3 = 2132017935;
        public static int S4 = 2132018070;
        public static int T = 2132017207;
        public static int T0 = 2132017335;
        public static int T1 = 2132017388;
        public static int T2 = 2132017639;
        public static int T3 = 2132017790;
        public static int T4 = 2132018071;
        public static int U = 2132017208;
        public static int U0 = 2132017336;
        public static int U1 = 2132017389;
        public static int U2 = 2132017640;
        public static int U3 = 2132017791;
        public static int U4 = 2132018072;
        public static int V = 2132017209;
        public static int V0 = 2132017337;
        public static int V1 = 2132017390;
        public static int V2 = 2132017641;
        public static int V3 = 2132017792;
        public static int V4 = 2132018073;
        public static int W = 2132017210;
        public static int W0 = 2132017339;
        public static int W1 = 2132017391;
        public static int W2 = 2132017642;
        public static int W3 = 2132017793;
        public static int W4 = 2132018074;
        public static int X = 2132017211;
        public static int X0 = 2132017340;
        public static int X1 = 2132017392;
        public static int X2 = 2132017643;
        public static int X3 = 2132017794;
        public static int X4 = 2132018075;
        public static int Y = 2132017212;
        public static int Y0 = 2132017341;
        public static int Y1 = 2132017393;
        public static int Y2 = 2132017644;
        public static int Y3 = 2132017797;
        public static int Y4 = 2132018076;
        public static int Z = 2132017213;
        public static int Z0 = 2132017342;
        public static int Z1 = 2132017394;
        public static int Z2 = 2132017645;
        public static int Z3 = 2132017795;
        public static int Z4 = 2132018077;
        /**
         * Smallest value in StringArrayIds; a to e run by one to 2132017156, and f then jumps
         * seven to 2132017163.
         */
        public static int a = 2132017152;
        public static int a0 = 2132017214;
        public static int a1 = 2132017343;
        public static int a2 = 2132017395;
        public static int a3 = 2132017646;
        public static int a4 = 2132017796;
        public static int a5 = 2132018078;
        public static int b = 2132017153;
        public static int b0 = 2132017215;
        public static int b1 = 2132017344;
        public static int b2 = 2132017396;
        public static int b3 = 2132017647;
        public static int b4 = 2132017798;
        public static int b5 = 2132018079;
        public static int c = 2132017154;
        public static int c0 = 2132017216;
        public static int c1 = 2132017345;
        public static int c2 = 2132017397;
        public static int c3 = 2132017648;
        public static int c4 = 2132017799;
        public static int c5 = 2132018080;
        public static int d = 2132017155;
        public static int d0 = 2132017217;
        public static int d1 = 2132017346;
        public static int d2 = 2132017398;
        public static int d3 = 2132017649;
        public static int d4 = 2132017802;
        public static int d5 = 2132018081;
        public static int e = 2132017156;
        public static int e0 = 2132017218;
        public static int e1 = 2132017347;
        public static int e2 = 2132017399;
        public static int e3 = 2132017650;
        public static int e4 = 2132017800;
        public static int e5 = 2132018082;
        public static int f = 2132017163;
        public static int f0 = 2132017224;
        public static int f1 = 2132017348;
        public static int f2 = 2132017502;
        public static int f3 = 2132017651;
        public static int f4 = 2132017801;
        public static int f5 = 2132018083;
        public static int g = 2132017164;
        public static int g0 = 2132017225;
        public static int g1 = 2132017349;
        public static int g2 = 2132017503;
        public static int g3 = 2132017652;
        public static int g4 = 2132017803;
        public static int g5 = 2132018084;
        public static int h = 2132017165;
        public static int h0 = 2132017226;
        public static int h1 = 2132017350;
        public static int h2 = 2132017508;
        public static int h3 = 2132017653;
        public static int h4 = 2132017815;
        public static int h5 = 2132018085;
        public static int i = 2132017166;
        public static int i0 = 2132017268;
        public static int i1 = 2132017351;
        public static int i2 = 2132017509;
        public static int i3 = 2132017654;
        public static int i4 = 2132017816;
        public static int i5 = 2132018086;
        public static int j = 2132017167;
        public static int j0 = 2132017269;
        public static int j1 = 2132017352;
        public static int j2 = 2132017510;
        public static int j3 = 2132017655;
        public static int j4 = 2132017817;
        public static int j5 = 2132018087;
        /**
         * One above l (2132017169 + 1), so k and l are in reverse order; a lookup that orders by
         * value would find l before k.
         */
        public static int k = 2132017170;
        public static int k0 = 2132017270;
        public static int k1 = 2132017353;
        public static int k2 = 2132017511;
        public static int k3 = 2132017656;
        public static int k4 = 2132017820;
        public static int k5 = 2132018088;
        /**
         * Sits below k despite coming after it in the name sequence; m then jumps to 2132017174,
         * skipping 2132017171 to 2132017173.
         */
        public static int l = 2132017169;
        public static int l0 = 2132017271;
        public static int l1 = 2132017359;
        public static int l2 = 2132017512;
        public static int l3 = 2132017657;
        public static int l4 = 2132017818;
        public static int l5 = 2132018089;
        public static int m = 2132017174;
        public static int m0 = 2132017272;
        public static int m1 = 2132017360;
        public static int m2 = 2132017513;
        public static int m3 = 2132017658;
        public static int m4 = 2132017819;
        public static int m5 = 2132018090;
        public static int n = 2132017175;
        public static int n0 = 2132017273;
        public static int n1 = 2132017354;
        public static int n2 = 2132017514;
        public static int n3 = 2132017659;
        public static int n4 = 2132017821;
        public static int n5 = 2132018091;
        public static int o = 2132017176;
        public static int o0 = 2132017274;
        public static int o1 = 2132017355;
        public static int o2 = 2132017515;
        public static int o3 = 2132017660;
        public static int o4 = 2132017822;
        public static int o5 = 2132018092;
        public static int p = 2132017177;
        public static int p0 = 2132017227;
        public static int p1 = 2132017356;
        public static int p2 = 2132017550;
        public static int p3 = 2132017661;
        public static int p4 = 2132018041;
        public static int p5 = 2132018093;
        public static int q = 2132017178;
        public static int q0 = 2132017228;
        public static int q1 = 2132017357;
        public static int q2 = 2132017551;
        public static int q3 = 2132017662;
        public static int q4 = 2132018042;
        public static int q5 = 2132018094;
        public static int r = 2132017179;
        public static int r0 = 2132017229;
        public static int r1 = 2132017358;
        public static int r2 = 2132017552;
        public static int r3 = 2132017663;
        public static int r4 = 2132018043;
        public static int r5 = 2132018095;
        public static int s = 2132017180;
        public static int s0 = 2132017233;
        public static int s1 = 2132017361;
        public static int s2 = 2132017553;
        public static int s3 = 2132017664;
        public static int s4 = 2132018044;
        public static int s5 = 2132018096;
        public static int t = 2132017181;
        public static int t0 = 2132017230;
        public static int t1 = 2132017362;
        public static int t2 = 2132017554;
        public static int t3 = 2132017665;
        public static int t4 = 2132018045;
        public static int t5 = 2132018097;
        public static int u = 2132017182;
        public static int u0 = 2132017231;
        public static int u1 = 2132017363;
        public static int u2 = 2132017555;
        public static int u3 = 2132017666;
        public static int u4 = 2132018046;
        public static int u5 = 2132018098;
        public static int v = 2132017183;
        public static int v0 = 2132017232;
        public static int v1 = 2132017364;
        public static int v2 = 2132017556;
        public static int v3 = 2132017667;
        public static int v4 = 2132018047;
        public static int v5 = 2132018099;
        public static int w = 2132017184;
        public static int w0 = 2132017234;
        public static int w1 = 2132017365;
        public static int w2 = 2132017557;
        public static int w3 = 2132017668;
        public static int w4 = 2132018048;
        public static int w5 = 2132018100;
        public static int x = 2132017185;
        public static int x0 = 2132017235;
        public static int x1 = 2132017366;
        public static int x2 = 2132017558;
        public static int x3 = 2132017669;
        public static int x4 = 2132018049;
        public static int x5 = 2132018101;
        public static int y = 2132017186;
        public static int y0 = 2132017236;
        public static int y1 = 2132017367;
        /**
         * Five above z2 (2132017559 + 5 = 2132017564) and above A2 to E2 as well, so y2 is out of
         * order within its own group of names.
         */
        public static int y2 = 2132017564;
        public static int y3 = 2132017670;
        public static int y4 = 2132018050;
        public static int y5 = 2132018102;
        public static int z = 2132017187;
        public static int z0 = 2132017240;
        public static int z1 = 2132017368;
        public static int z2 = 2132017559;
        public static int z3 = 2132017671;
        public static int z4 = 2132018051;
        public static int z5 = 2132018103;
    }

    /**
     * Thirty-nine fields: a to z and then A and B form one run of 28 consecutive values from
     * 2131623936 to 2131623963, after which C to M are spread with gaps between them.
     */
    public static final class StringIds {
        public static int A = 2131623962;
        public static int B = 2131623963;
        /**
         * Thirty-nine above B (2131623963 + 39 = 2131624002), the first break in the run that
         * starts at a.
         */
        public static int C = 2131624002;
        public static int D = 2131624214;
        public static int E = 2131624215;
        public static int F = 2131624222;
        public static int G = 2131624223;
        public static int H = 2131624227;
        public static int I = 2131624228;
        public static int J = 2131624275;
        public static int K = 2131624276;
        public static int L = 2131624277;
        /**
         * Largest value in StringIds (2131624283), six above L.
         */
        public static int M = 2131624283;
        /**
         * Smallest value in StringIds; every lowercase field is a plus its letter's offset, for
         * example z = 2131623936 + 25 = 2131623961.
         */
        public static int a = 2131623936;
        public static int b = 2131623937;
        public static int c = 2131623938;
        public static int d = 2131623939;
        public static int e = 2131623940;
        public static int f = 2131623941;
        public static int g = 2131623942;
        public static int h = 2131623943;
        public static int i = 2131623944;
        public static int j = 2131623945;
        public static int k = 2131623946;
        public static int l = 2131623947;
        public static int m = 2131623948;
        public static int n = 2131623949;
        public static int o = 2131623950;
        public static int p = 2131623951;
        public static int q = 2131623952;
        public static int r = 2131623953;
        public static int s = 2131623954;
        public static int t = 2131623955;
        public static int u = 2131623956;
        public static int v = 2131623957;
        public static int w = 2131623958;
        public static int x = 2131623959;
        public static int y = 2131623960;
        public static int z = 2131623961;
    }

    /**
     * Twenty-nine fields: a to z and then A form one run of 27 consecutive values from 2131951673
     * to 2131951699, and B and C lie far above that run.
     */
    public static final class StyleIds {
        /**
         * Last value of the 27-long run: 2131951673 + 26 = 2131951699.
         */
        public static int A = 2131951699;
        /**
         * One thousand one hundred sixty-six above A (2131951699 + 1166 = 2131952865); C is a
         * further 119 higher.
         */
        public static int B = 2131952865;
        public static int C = 2131952984;
        public static int a = 2131951673;
        public static int b = 2131951674;
        public static int c = 2131951675;
        public static int d = 2131951676;
        public static int e = 2131951677;
        public static int f = 2131951678;
        public static int g = 2131951679;
        public static int h = 2131951680;
        public static int i = 2131951681;
        public static int j = 2131951682;
        public static int k = 2131951683;
        public static int l = 2131951684;
        public static int m = 2131951685;
        public static int n = 2131951686;
        public static int o = 2131951687;
        public static int p = 2131951688;
        public static int q = 2131951689;
        public static int r = 2131951690;
        public static int s = 2131951691;
        public static int t = 2131951692;
        public static int u = 2131951693;
        public static int v = 2131951694;
        public static int w = 2131951695;
        public static int x = 2131951696;
        public static int y = 2131951697;
        public static int z = 2131951698;
    }

    /**
     * The int fields and int[] fields here share one name sequence (a, b, ..., z, A, ..., Z, a0,
     * ..., then up to the 8 suffix), so no int field uses a name taken by an array, such as C0.
     * For every array, the int fields named right after it, up to the next array name, count from
     * 0 to the array's length minus one. For example, J has six elements and K to P hold 0 to 5.
     * All these counts are literals, so changing an array's length does not update them.
     */
    public static final class StyleableIds {
        /**
         * Part of the run b to D, which counts from 0 to 28 and so matches the 29 elements of the
         * array a; A is the 26th name in that run, hence 25.
         */
        public static int A = 25;
        public static int A0 = 2;
        public static int A1 = 18;
        public static int A2 = 70;
        public static int A3 = 122;
        public static int A4 = 7;
        /**
         * Starts at 0 because it is the first name after the array z5, whose 23 elements are
         * matched by the run A5 to W5 (0 to 22).
         */
        public static int A5 = 0;
        public static int A6 = 9;
        public static int A7 = 3;
        public static int A8 = 1;
        public static int B = 26;
        public static int B0 = 3;
        public static int B1 = 19;
        public static int B2 = 71;
        public static int B3 = 123;
        public static int B4 = 8;
        public static int B5 = 1;
        public static int B6 = 10;
        public static int B7 = 4;
        public static int B8 = 2;
        public static int C = 27;
        public static int C1 = 20;
        public static int C2 = 72;
        public static int C3 = 124;
        public static int C4 = 9;
        public static int C5 = 2;
        public static int C6 = 11;
        public static int C7 = 5;
        public static int D = 28;
        public static int D0 = 0;
        public static int D1 = 21;
        public static int D2 = 73;
        public static int D3 = 125;
        public static int D5 = 3;
        public static int D6 = 12;
        public static int D7 = 6;
        public static int D8 = 0;
        public static int E0 = 1;
        public static int E1 = 22;
        public static int E2 = 74;
        /**
         * Holds 126, the largest int value in StyleableIds; it ends the run i1 to E3 (0 to 126)
         * that follows the 127-element array h1.
         */
        public static int E3 = 126;
        public static int E4 = 0;
        public static int E5 = 4;
        public static int E6 = 13;
        public static int E7 = 7;
        public static int E8 = 1;
        /**
         * Zero because it is the only name between the one-element arrays E and G; H, between G
         * and the empty array I, is 0 for the same reason.
         */
        public static int F = 0;
        public static int F0 = 2;
        public static int F1 = 23;
        public static int F2 = 75;
        public static int F4 = 1;
        public static int F5 = 5;
        public static int F6 = 14;
        public static int F7 = 8;
        public static int F8 = 2;
        public static int G0 = 3;
        public static int G1 = 24;
        public static int G2 = 76;
        public static int G3 = 0;
        public static int G4 = 2;
        public static int G5 = 6;
        public static int G6 = 15;
        public static int G7 = 9;
        public static int H = 0;
        public static int H0 = 4;
        public static int H1 = 25;
        public static int H2 = 77;
        public static int H5 = 7;
        public static int H6 = 16;
        public static int H7 = 10;
        public static int I0 = 5;
        public static int I1 = 26;
        public static int I2 = 78;
        public static int I3 = 0;
        public static int I4 = 0;
        public static int I5 = 8;
        public static int I6 = 17;
        public static int I7 = 11;
        public static int J0 = 6;
        public static int J1 = 27;
        public static int J2 = 79;
        public static int J3 = 1;
        public static int J4 = 1;
        public static int J5 = 9;
        public static int J6 = 18;
        public static int J7 = 12;
        public static int K = 0;
        public static int K1 = 28;
        public static int K2 = 80;
        public static int K5 = 10;
        public static int K6 = 19;
        public static int K7 = 13;
        public static int L = 1;
        public static int L0 = 0;
        public static int L1 = 29;
        public static int L2 = 81;
        public static int L3 = 0;
        public static int L4 = 0;
        public static int L5 = 11;
        public static int L6 = 20;
        public static int L7 = 14;
        public static int M = 2;
        public static int M0 = 1;
        public static int M1 = 30;
        public static int M2 = 82;
        public static int M3 = 1;
        public static int M4 = 1;
        public static int M5 = 12;
        public static int M6 = 21;
        public static int M7 = 15;
        public static int N = 3;
        public static int N0 = 2;
        public static int N1 = 31;
        public static int N2 = 83;
        public static int N3 = 2;
        public static int N4 = 2;
        public static int N5 = 13;
        public static int N6 = 22;
        public static int O = 4;
        public static int O0 = 3;
        public static int O1 = 32;
        public static int O2 = 84;
        public static int O3 = 3;
        public static int O4 = 3;
        public static int O5 = 14;
        public static int O6 = 23;
        public static int O7 = 0;
        public static int P = 5;
        public static int P0 = 4;
        public static int P1 = 33;
        public static int P2 = 85;
        public static int P4 = 4;
        public static int P5 = 15;
        public static int P6 = 24;
        public static int P7 = 1;
        public static int Q0 = 5;
        public static int Q1 = 34;
        public static int Q2 = 86;
        public static int Q3 = 0;
        public static int Q4 = 5;
        public static int Q5 = 16;
        public static int Q6 = 25;
        public static int Q7 = 2;
        /**
         * Starts the two-name run R and S (0 and 1), which matches the two elements of the array
         * Q.
         */
        public static int R = 0;
        public static int R0 = 6;
        public static int R1 = 35;
        public static int R2 = 87;
        public static int R3 = 1;
        public static int R4 = 6;
        public static int R5 = 17;
        public static int R6 = 26;
        public static int R7 = 3;
        public static int S = 1;
        public static int S0 = 7;
        public static int S1 = 36;
        public static int S2 = 88;
        public static int S3 = 2;
        public static int S4 = 7;
        public static int S5 = 18;
        public static int S7 = 4;
        public static int T0 = 8;
        public static int T1 = 37;
        public static int T2 = 89;
        public static int T3 = 3;
        public static int T4 = 8;
        public static int T5 = 19;
        public static int T6 = 0;
        public static int T7 = 5;
        public static int U = 0;
        public static int U0 = 9;
        public static int U1 = 38;
        public static int U2 = 90;
        public static int U3 = 4;
        public static int U4 = 9;
        public static int U5 = 20;
        public static int U6 = 1;
        public static int U7 = 6;
        public static int V = 1;
        public static int V0 = 10;
        public static int V1 = 39;
        public static int V2 = 91;
        public static int V4 = 10;
        public static int V5 = 21;
        public static int V6 = 2;
        public static int V7 = 7;
        public static int W = 2;
        public static int W0 = 11;
        public static int W1 = 40;
        public static int W2 = 92;
        public static int W3 = 0;
        public static int W4 = 11;
        public static int W5 = 22;
        public static int W6 = 3;
        public static int W7 = 8;
        public static int X = 3;
        public static int X0 = 12;
        public static int X1 = 41;
        public static int X2 = 93;
        public static int X3 = 1;
        public static int X6 = 4;
        public static int X7 = 9;
        public static int Y = 4;
        public static int Y0 = 13;
        public static int Y1 = 42;
        public static int Y2 = 94;
        public static int Y3 = 2;
        public static int Y4 = 0;
        public static int Y5 = 0;
        public static int Y7 = 10;
        public static int Z = 5;
        public static int Z0 = 14;
        public static int Z1 = 43;
        public static int Z2 = 95;
        public static int Z3 = 3;
        public static int Z4 = 1;
        public static int Z5 = 1;
        public static int Z6 = 0;
        public static int Z7 = 11;
        public static int a0 = 6;
        public static int a1 = 15;
        public static int a2 = 44;
        public static int a3 = 96;
        public static int a6 = 2;
        public static int a7 = 1;
        public static int a8 = 12;
        public static int b = 0;
        public static int b0 = 7;
        public static int b1 = 16;
        public static int b2 = 45;
        public static int b3 = 97;
        public static int b4 = 0;
        public static int b5 = 0;
        public static int b6 = 3;
        public static int b7 = 2;
        public static int b8 = 13;
        public static int c = 1;
        public static int c1 = 17;
        public static int c2 = 46;
        public static int c3 = 98;
        public static int c4 = 1;
        public static int c5 = 1;
        public static int c6 = 4;
        public static int c7 = 3;
        public static int c8 = 14;
        public static int d = 2;
        public static int d0 = 0;
        public static int d1 = 18;
        public static int d2 = 47;
        public static int d3 = 99;
        public static int d4 = 2;
        public static int d5 = 2;
        public static int d6 = 5;
        public static int d7 = 4;
        public static int d8 = 15;
        public static int e = 3;
        public static int e0 = 1;
        public static int e1 = 19;
        public static int e2 = 48;
        public static int e3 = 100;
        public static int e4 = 3;
        public static int e5 = 3;
        public static int e6 = 6;
        public static int e7 = 5;
        public static int e8 = 16;
        public static int f = 4;
        public static int f0 = 2;
        public static int f1 = 20;
        public static int f2 = 49;
        public static int f3 = 101;
        public static int f4 = 4;
        public static int f5 = 4;
        public static int f6 = 7;
        public static int f8 = 17;
        public static int g = 5;
        public static int g0 = 3;
        public static int g1 = 21;
        public static int g2 = 50;
        public static int g3 = 102;
        public static int g4 = 5;
        public static int g5 = 5;
        public static int g6 = 8;
        public static int g7 = 0;
        public static int g8 = 18;
        public static int h = 6;
        public static int h0 = 4;
        public static int h2 = 51;
        public static int h3 = 103;
        public static int h4 = 6;
        public static int h5 = 6;
        public static int h8 = 19;
        public static int i = 7;
        public static int i0 = 5;
        /**
         * Restarts at 0 after the array h1; from here to E3 every value is one more than the name
         * before it in the sequence, for example z1 = 17, A1 = 18.
         */
        public static int i1 = 0;
        public static int i2 = 52;
        public static int i3 = 104;
        public static int i4 = 7;
        public static int i5 = 7;
        public static int i6 = 0;
        public static int i7 = 0;
        public static int i8 = 20;
        public static int j = 8;
        public static int j1 = 1;
        public static int j2 = 53;
        public static int j3 = 105;
        public static int j5 = 8;
        public static int j6 = 1;
        public static int j7 = 1;
        public static int j8 = 21;
        public static int k = 9;
        public static int k0 = 0;
        public static int k1 = 2;
        public static int k2 = 54;
        public static int k3 = 106;
        public static int k4 = 0;
        public static int k6 = 2;
        public static int k7 = 2;
        public static int k8 = 22;
        public static int l = 10;
        public static int l0 = 1;
        public static int l1 = 3;
        public static int l2 = 55;
        public static int l3 = 107;
        public static int l4 = 1;
        public static int l5 = 0;
        public static int l7 = 3;
        public static int l8 = 23;
        public static int m = 11;
        public static int m1 = 4;
        public static int m2 = 56;
        public static int m3 = 108;
        public static int m4 = 2;
        public static int m5 = 1;
        public static int m6 = 0;
        public static int m7 = 4;
        public static int m8 = 24;
        public static int n = 12;
        public static int n0 = 0;
        public static int n1 = 5;
        public static int n2 = 57;
        public static int n3 = 109;
        public static int n4 = 3;
        public static int n5 = 2;
        public static int n7 = 5;
        public static int n8 = 25;
        public static int o = 13;
        public static int o0 = 1;
        public static int o1 = 6;
        public static int o2 = 58;
        public static int o3 = 110;
        public static int o4 = 4;
        public static int o5 = 3;
        public static int o6 = 0;
        public static int o7 = 6;
        public static int o8 = 26;
        public static int p = 14;
        public static int p0 = 2;
        public static int p1 = 7;
        public static int p2 = 59;
        public static int p3 = 111;
        public static int p4 = 5;
        public static int p6 = 1;
        public static int p7 = 7;
        public static int p8 = 27;
        public static int q = 15;
        public static int q0 = 3;
        public static int q1 = 8;
        public static int q2 = 60;
        public static int q3 = 112;
        public static int q4 = 6;
        public static int q5 = 0;
        public static int q7 = 8;
        public static int q8 = 28;
        public static int r = 16;
        public static int r1 = 9;
        public static int r2 = 61;
        public static int r3 = 113;
        public static int r4 = 7;
        public static int r5 = 1;
        public static int r6 = 0;
        public static int r7 = 9;
        public static int r8 = 29;
        public static int s = 17;
        public static int s1 = 10;
        public static int s2 = 62;
        public static int s3 = 114;
        public static int s6 = 1;
        public static int s7 = 10;
        public static int t = 18;
        public static int t0 = 0;
        public static int t1 = 11;
        public static int t2 = 63;
        public static int t3 = 115;
        public static int t4 = 0;
        public static int t5 = 0;
        public static int t6 = 2;
        public static int t7 = 11;
        public static int t8 = 0;
        public static int u = 19;
        public static int u0 = 1;
        public static int u1 = 12;
        public static int u2 = 64;
        public static int u3 = 116;
        public static int u4 = 1;
        public static int u5 = 1;
        public static int u6 = 3;
        public static int u7 = 12;
        public static int u8 = 1;
        public static int v = 20;
        public static int v0 = 2;
        public static int v1 = 13;
        public static int v2 = 65;
        public static int v3 = 117;
        public static int v4 = 2;
        public static int v5 = 2;
        public static int v6 = 4;
        public static int v7 = 13;
        public static int v8 = 2;
        public static int w = 21;
        public static int w0 = 3;
        public static int w1 = 14;
        public static int w2 = 66;
        public static int w3 = 118;
        public static int w4 = 3;
        public static int w5 = 3;
        public static int w6 = 5;
        public static int w8 = 3;
        public static int x = 22;
        public static int x1 = 15;
        public static int x2 = 67;
        public static int x3 = 119;
        public static int x4 = 4;
        public static int x5 = 4;
        public static int x6 = 6;
        public static int x7 = 0;
        public static int x8 = 4;
        public static int y = 23;
        public static int y0 = 0;
        public static int y1 = 16;
        public static int y2 = 68;
        public static int y3 = 120;
        public static int y4 = 5;
        public static int y5 = 5;
        public static int y6 = 7;
        public static int y7 = 1;
        public static int z = 24;
        public static int z0 = 1;
        public static int z1 = 17;
        public static int z2 = 69;
        public static int z3 = 121;
        public static int z4 = 6;
        public static int z6 = 8;
        public static int z7 = 2;
        public static int z8 = 0;
        /**
         * Twenty-nine values in strictly ascending order, as in every array in this group. Its
         * first entries match LayoutIds fields (2130968665 is LayoutIds.Z, 2130968672 is
         * LayoutIds.a0), but they are copies of the numbers, so reassigning those fields does not
         * alter this array. The array itself is not final, and its elements can be changed in
         * place by any caller.
         */
        public static int[] a = {2130968665, 2130968672, 2130968673, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969041, 2130969082, 2130969083, 2130969122, 2130969327, 2130969335, 2130969344, 2130969345, 2130969350, 2130969377, 2130969404, 2130969545, 2130969711, 2130969814, 2130969834, 2130969835, 2130970038, 2130970042, 2130970191, 2130970205};
        /**
         * Single-element array; the lone int name after it, F, holds 0, the only valid index for a
         * length of one.
         */
        public static int[] E = {16842931};
        public static int[] G = {16843071};
        public static int[] I = new int[0];
        /**
         * Six ascending values, matched by K to P (0 to 5). Its first two elements equal those of
         * the array a, but the two arrays are separate objects.
         */
        public static int[] J = {2130968665, 2130968672, 2130968891, 2130969327, 2130970042, 2130970205};
        /**
         * Two elements, matched by R (0) and S (1).
         */
        public static int[] Q = {2130969154, 2130969385};
        /**
         * Eight elements, one of the smaller magnitude and seven larger; ascending order puts the
         * smaller value first, and U to b0 count 0 to 7 over them.
         */
        public static int[] T = {16842994, 2130968756, 2130968759, 2130969534, 2130969535, 2130969707, 2130969962, 2130969983};
        /**
         * Same six values, in the same order, as Y6, yet a separate array, so c0 == Y6 is false
         * while java.util.Arrays.equals(c0, Y6) is true, and writing into one leaves the other
         * unchanged. d0 to i0 count 0 to 5 over it.
         */
        public static int[] c0 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] j0 = {16842960, 16843161};
        public static int[] m0 = {16843161, 16843849, 16843850, 16843851};
        public static int[] r0 = new int[0];
        /**
         * Four elements, matched by t0 to w0 (0 to 3).
         */
        public static int[] s0 = {16843033, 2130970008, 2130970188, 2130970189};
        public static int[] x0 = {16843074, 2130970179, 2130970180, 2130970181};
        /**
         * Seven elements, all of the smaller magnitude, matched by D0 to J0 (0 to 6).
         */
        public static int[] C0 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * Twenty-two elements; the run L0 through g1 counts 0 to 21 and crosses from the
         * zero-suffixed names into the one-suffixed names without a break.
         */
        public static int[] K0 = {16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969126, 2130969206, 2130969248, 2130969258, 2130969434, 2130969527, 2130970094, 2130970149};
        /**
         * The largest array here, with 127 ascending elements; i1 to E3 count 0 to 126 over it.
         * Its last value, 2130970284, equals LayoutIds.C4, the largest value in that group.
         */
        public static int[] h1 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968625, 2130968626, 2130968627, 2130968628, 2130968656, 2130968714, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968761, 2130968762, 2130968837, 2130968848, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130968912, 2130968937, 2130968939, 2130968961, 2130968994, 2130969073, 2130969078, 2130969079, 2130969088, 2130969093, 2130969113, 2130969114, 2130969118, 2130969119, 2130969121, 2130969344, 2130969364, 2130969530, 2130969531, 2130969532, 2130969533, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969755, 2130969756, 2130969757, 2130969813, 2130969815, 2130969842, 2130969844, 2130969845, 2130969846, 2130969902, 2130969908, 2130969910, 2130969911, 2130969996, 2130969997, 2130970057, 2130970117, 2130970119, 2130970120, 2130970121, 2130970123, 2130970124, 2130970125, 2130970126, 2130970137, 2130970138, 2130970208, 2130970209, 2130970211, 2130970212, 2130970259, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284};
        public static int[] F3 = {2130968634};
        public static int[] H3 = {2130969841, 2130969948};
        public static int[] K3 = {16843016, 2130968834, 2130968835, 2130968836};
        public static int[] P3 = {16843173, 16843551, 16844359, 2130968635, 2130969430};
        public static int[] V3 = {16843015, 2130968753, 2130968763, 2130968764};
        public static int[] a4 = {2130968650, 2130968652, 2130968691, 2130968904, 2130969105, 2130969267, 2130969995, 2130970160};
        /**
         * Eight elements, matched by k4 to r4 (0 to 7); it holds 2130969251, which no LayoutIds
         * field holds.
         */
        public static int[] j4 = {2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256};
        /**
         * Ten elements, five of each magnitude, matched by t4 to C4 (0 to 9), a run that passes
         * from lowercase to uppercase four-suffixed names.
         */
        public static int[] s4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969247, 2130969257, 2130969258, 2130969259, 2130970244};
        public static int[] D4 = {16842755, 16842960, 16842961};
        public static int[] H4 = {16842755, 16842961};
        /**
         * Twelve elements, all of the smaller magnitude, matched by L4 to W4 (0 to 11).
         */
        public static int[] K4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] X4 = {16843173, 16844052};
        public static int[] a5 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969083, 2130969091, 2130969627, 2130969957};
        public static int[] k5 = {16842931, 16842996, 16842997, 16843137};
        public static int[] p5 = {16843436, 16843437};
        public static int[] s5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three elements, matched by A5 to W5 (0 to 22); thirteen of them are of the
         * smaller magnitude and, being in ascending order, come first.
         */
        public static int[] z5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968636, 2130968978, 2130969357, 2130969358, 2130969722, 2130969952, 2130970214};
        public static int[] X5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969830, 2130970032};
        public static int[] h6 = {16843126, 16843465, 2130969742};
        public static int[] l6 = {2130970018};
        public static int[] n6 = {2130969747, 2130969753};
        /**
         * Twenty-seven elements, matched by r6 to R6 (0 to 26); seven smaller-magnitude values
         * come first.
         */
        public static int[] q6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641, 2130968657, 2130968884, 2130968968, 2130969055, 2130969269, 2130969324, 2130969334, 2130969359, 2130969436, 2130969839, 2130969840, 2130969894, 2130969895, 2130969901, 2130970037, 2130970048, 2130970250, 2130970265};
        public static int[] S6 = {16842930, 16843126, 16843131, 16843362, 2130969814};
        /**
         * Element-for-element equal to c0; the run Z6 to e7 (0 to 5) that follows it has the same
         * length as the run after c0.
         */
        public static int[] Y6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] f7 = {16843161};
        public static int[] h7 = {16843044, 16843045, 16843074, 2130969961, 2130970002, 2130970053, 2130970054, 2130970058, 2130970169, 2130970170, 2130970171, 2130970223, 2130970233, 2130970234};
        /**
         * Sixteen elements, matched by x7 to M7 (0 to 15).
         */
        public static int[] w7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969248, 2130969258, 2130970094, 2130970149};
        /**
         * Thirty elements, matched by O7 to r8 (0 to 29); several of its elements, such as
         * 2130968979 to 2130968984, also appear in the array a.
         */
        public static int[] N7 = {16842927, 16843072, 2130968754, 2130968893, 2130968894, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969545, 2130969547, 2130969619, 2130969645, 2130969708, 2130969709, 2130969814, 2130970038, 2130970040, 2130970041, 2130970191, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970202, 2130970203};
        public static int[] s8 = {16842752, 16842970, 2130969749, 2130969752, 2130970159};
        public static int[] y8 = {16842964, 2130968674, 2130968675};
        /**
         * Last array in the name sequence; its three elements are matched by D8 to F8 (0 to 2),
         * and no int name follows F8.
         */
        public static int[] C8 = {16842960, 16842994, 16842995};
    }
}
