/*
 * Declares nothing but data: twelve static nested classes whose public static int fields, and in
 * one class int arrays, hold fixed numbers that other code reads by qualified name, such as
 * Resources2.AnimIds.anim1. Each of the first eleven classes keeps its values inside its own band.
 * The bands never overlap and rise in the order the classes are declared, from AnimIds near
 * 2130771968 up to StyleIds near 2132018496. StyleableIds groups numbers into arrays, where the
 * larger entries all fall inside the AttrIds band, and adds plain int fields from 0 to 126. No
 * method runs: each nested class sets its fields when it is first initialized, and since nothing
 * is final, any code can later overwrite a field or an array element.
 */
package app.res2;

/**
 * Has no fields or methods of its own. Because each nested class is static, callers reach it
 * directly, for example Resources2.ColorIds.color1, without creating a Resources2 instance, and
 * such an instance would hold no state.
 */
public final class Resources2 {
    /**
     * Thirteen values. anim1 through anim12 form one unbroken run from 2130771968 to 2130771979,
     * each exactly one above the field before it, and only anim13 breaks that run.
     */
    public static final class AnimIds {
        /**
         * Like every field in this class tree, this one is static but not final, so it is not a
         * compile-time constant. Other classes read its current value at run time instead of a
         * copy fixed when they were compiled, and an assignment anywhere changes what every later
         * reader sees. It also cannot serve as a switch case label or an annotation element value.
         */
        public static int anim1 = 2130771968;
        public static int anim2 = 2130771969;
        public static int anim3 = 2130771970;
        public static int anim4 = 2130771971;
        public static int anim5 = 2130771972;
        public static int anim6 = 2130771973;
        public static int anim7 = 2130771974;
        public static int anim8 = 2130771975;
        public static int anim9 = 2130771976;
        public static int anim10 = 2130771977;
        public static int anim11 = 2130771978;
        public static int anim12 = 2130771979;
        /**
         * Sits 24 above anim12 (2130772003 minus 2130771979), so the numbers between the end of
         * the run and this value belong to no field here. It is the largest AnimIds value and
         * still lies below the smallest AttrIds value, 2130968578.
         */
        public static int anim13 = 2130772003;
    }

    /**
     * 272 values, all between 2130968578 (attr131) and 2130970284 (attr202). Field suffixes do not
     * follow numeric order, so any sorting or searching by value must compare the numbers
     * themselves, not the suffixes.
     */
    public static final class AttrIds {
        /**
         * Fields come in cycles that each climb once through the whole band. attr1 to attr5 rise
         * from 2130968605 to 2130970170, then attr6 drops back to 2130968606, one above attr1.
         * Taking every fifth field, attr1, attr6, attr11 and attr16 give 2130968605, 2130968606,
         * 2130968608 and 2130968609: a rising run with small gaps.
         */
        public static int attr1 = 2130968605;
        public static int attr2 = 2130968909;
        public static int attr3 = 2130969344;
        public static int attr4 = 2130969830;
        /**
         * Closes the first cycle with its largest value. In every cycle the values rise from the
         * first field to the last, and the next field restarts near the bottom of the band.
         */
        public static int attr5 = 2130970170;
        public static int attr6 = 2130968606;
        public static int attr7 = 2130968910;
        public static int attr8 = 2130969345;
        public static int attr9 = 2130969834;
        public static int attr10 = 2130970171;
        public static int attr11 = 2130968608;
        public static int attr12 = 2130968911;
        public static int attr13 = 2130969350;
        public static int attr14 = 2130969835;
        public static int attr15 = 2130970179;
        public static int attr16 = 2130968609;
        public static int attr17 = 2130968912;
        public static int attr18 = 2130969357;
        public static int attr19 = 2130969839;
        public static int attr20 = 2130970180;
        public static int attr21 = 2130968610;
        public static int attr22 = 2130968937;
        public static int attr23 = 2130969358;
        public static int attr24 = 2130969840;
        public static int attr25 = 2130970181;
        public static int attr26 = 2130968611;
        public static int attr27 = 2130968939;
        public static int attr28 = 2130969359;
        public static int attr29 = 2130969842;
        public static int attr30 = 2130970188;
        public static int attr31 = 2130968613;
        public static int attr32 = 2130968961;
        public static int attr33 = 2130969364;
        public static int attr34 = 2130969844;
        public static int attr35 = 2130970189;
        /**
         * 2130968616 here also appears in styleableArray15, one of many AttrIds values that array
         * repeats.
         */
        public static int attr36 = 2130968616;
        public static int attr37 = 2130968968;
        public static int attr38 = 2130969377;
        public static int attr39 = 2130969845;
        public static int attr40 = 2130970191;
        public static int attr41 = 2130968625;
        public static int attr42 = 2130968978;
        public static int attr43 = 2130969385;
        public static int attr44 = 2130969846;
        public static int attr45 = 2130970195;
        public static int attr46 = 2130968626;
        public static int attr47 = 2130968979;
        public static int attr48 = 2130969389;
        public static int attr49 = 2130969894;
        public static int attr50 = 2130970196;
        public static int attr51 = 2130968627;
        public static int attr52 = 2130968980;
        public static int attr53 = 2130969404;
        public static int attr54 = 2130969895;
        public static int attr55 = 2130970197;
        public static int attr56 = 2130968628;
        public static int attr57 = 2130968981;
        public static int attr58 = 2130969429;
        public static int attr59 = 2130969902;
        public static int attr60 = 2130970198;
        /**
         * Equals the single entry of styleableArray16. The array holds its own copy of the number,
         * so assigning attr61 later does not change that element, and writing the element does not
         * change this field.
         */
        public static int attr61 = 2130968634;
        public static int attr62 = 2130968982;
        public static int attr63 = 2130969434;
        public static int attr64 = 2130969908;
        public static int attr65 = 2130970199;
        public static int attr66 = 2130968635;
        public static int attr67 = 2130968983;
        public static int attr68 = 2130969436;
        public static int attr69 = 2130969910;
        public static int attr70 = 2130970200;
        public static int attr71 = 2130968636;
        public static int attr72 = 2130968984;
        public static int attr73 = 2130969441;
        public static int attr74 = 2130969911;
        public static int attr75 = 2130970202;
        public static int attr76 = 2130968650;
        public static int attr77 = 2130968994;
        public static int attr78 = 2130969442;
        public static int attr79 = 2130969952;
        public static int attr80 = 2130970203;
        public static int attr81 = 2130968652;
        public static int attr82 = 2130968996;
        public static int attr83 = 2130969443;
        public static int attr84 = 2130969957;
        /**
         * 2130970205 here is the last entry of both styleableArray1 and styleableArray5, so those
         * two arrays begin and end on the same pair of values, attr116 and attr85.
         */
        public static int attr85 = 2130970205;
        public static int attr86 = 2130968656;
        public static int attr87 = 2130969041;
        public static int attr88 = 2130969492;
        public static int attr89 = 2130969961;
        public static int attr90 = 2130970208;
        public static int attr91 = 2130968658;
        public static int attr92 = 2130969055;
        public static int attr93 = 2130969505;
        public static int attr94 = 2130969962;
        public static int attr95 = 2130970209;
        public static int attr96 = 2130968659;
        public static int attr97 = 2130969073;
        public static int attr98 = 2130969506;
        public static int attr99 = 2130969983;
        public static int attr100 = 2130970211;
        public static int attr101 = 2130968660;
        public static int attr102 = 2130969078;
        public static int attr103 = 2130969527;
        public static int attr104 = 2130969995;
        public static int attr105 = 2130970212;
        public static int attr106 = 2130968661;
        public static int attr107 = 2130969079;
        public static int attr108 = 2130969530;
        public static int attr109 = 2130969996;
        /**
         * Its value 2130970214 is the final entry of styleableArray32.
         */
        public static int attr110 = 2130970214;
        public static int attr111 = 2130968662;
        public static int attr112 = 2130969082;
        public static int attr113 = 2130969533;
        public static int attr114 = 2130969997;
        public static int attr115 = 2130970223;
        /**
         * 2130968665 here is the first entry of styleableArray1 and of styleableArray5.
         */
        public static int attr116 = 2130968665;
        public static int attr117 = 2130969083;
        public static int attr118 = 2130969534;
        public static int attr119 = 2130970002;
        public static int attr120 = 2130970233;
        public static int attr121 = 2130968672;
        public static int attr122 = 2130969088;
        public static int attr123 = 2130969535;
        public static int attr124 = 2130970008;
        public static int attr125 = 2130970234;
        public static int attr126 = 2130968673;
        public static int attr127 = 2130969091;
        public static int attr128 = 2130969536;
        public static int attr129 = 2130970018;
        public static int attr130 = 2130970244;
        /**
         * Holds the smallest AttrIds value, 2130968578, and starts a stretch where each cycle has
         * six fields instead of five. attr131 to attr136 climb from 2130968578 to 2130970259, and
         * attr137 restarts at 2130968579. This six-field pattern lasts through attr202, twelve
         * cycles in all.
         */
        public static int attr131 = 2130968578;
        public static int attr132 = 2130968674;
        public static int attr133 = 2130969093;
        public static int attr134 = 2130969537;
        public static int attr135 = 2130970027;
        public static int attr136 = 2130970259;
        public static int attr137 = 2130968579;
        public static int attr138 = 2130968675;
        public static int attr139 = 2130969105;
        public static int attr140 = 2130969538;
        public static int attr141 = 2130970032;
        public static int attr142 = 2130970265;
        public static int attr143 = 2130968580;
        public static int attr144 = 2130968691;
        public static int attr145 = 2130969110;
        public static int attr146 = 2130969539;
        public static int attr147 = 2130970037;
        public static int attr148 = 2130970275;
        public static int attr149 = 2130968581;
        public static int attr150 = 2130968714;
        public static int attr151 = 2130969113;
        public static int attr152 = 2130969540;
        public static int attr153 = 2130970038;
        public static int attr154 = 2130970276;
        public static int attr155 = 2130968582;
        public static int attr156 = 2130968748;
        public static int attr157 = 2130969114;
        public static int attr158 = 2130969542;
        public static int attr159 = 2130970040;
        public static int attr160 = 2130970277;
        public static int attr161 = 2130968583;
        public static int attr162 = 2130968749;
        public static int attr163 = 2130969118;
        public static int attr164 = 2130969543;
        public static int attr165 = 2130970041;
        public static int attr166 = 2130970278;
        public static int attr167 = 2130968584;
        public static int attr168 = 2130968750;
        public static int attr169 = 2130969119;
        public static int attr170 = 2130969545;
        public static int attr171 = 2130970042;
        public static int attr172 = 2130970279;
        public static int attr173 = 2130968585;
        public static int attr174 = 2130968751;
        public static int attr175 = 2130969121;
        public static int attr176 = 2130969547;
        public static int attr177 = 2130970048;
        public static int attr178 = 2130970280;
        public static int attr179 = 2130968586;
        public static int attr180 = 2130968752;
        public static int attr181 = 2130969122;
        /**
         * 2130969619 here appears in styleableArray43 between 2130969547 (attr176) and 2130969645,
         * a number that no AttrIds field holds.
         */
        public static int attr182 = 2130969619;
        public static int attr183 = 2130970053;
        public static int attr184 = 2130970281;
        public static int attr185 = 2130968587;
        public static int attr186 = 2130968754;
        public static int attr187 = 2130969154;
        /**
         * attr188's value 2130969627 is one of the entries of styleableArray28, after two AttrIds
         * values and before 2130969957 (attr84).
         */
        public static int attr188 = 2130969627;
        public static int attr189 = 2130970054;
        public static int attr190 = 2130970282;
        public static int attr191 = 2130968588;
        public static int attr192 = 2130968756;
        public static int attr193 = 2130969206;
        public static int attr194 = 2130969707;
        public static int attr195 = 2130970057;
        public static int attr196 = 2130970283;
        public static int attr197 = 2130968589;
        public static int attr198 = 2130968759;
        public static int attr199 = 2130969247;
        public static int attr200 = 2130969708;
        public static int attr201 = 2130970058;
        /**
         * The largest AttrIds value, 2130970284. It closes the last six-field cycle and is also
         * the final entry of styleableArray15, whose first AttrIds-band entry is attr131's value,
         * the smallest.
         */
        public static int attr202 = 2130970284;
        /**
         * From here the cycle length returns to five and stays there through attr272: fourteen
         * cycles, the first being attr203 to attr207, from 2130968590 up to 2130970094.
         */
        public static int attr203 = 2130968590;
        public static int attr204 = 2130968761;
        public static int attr205 = 2130969248;
        public static int attr206 = 2130969709;
        public static int attr207 = 2130970094;
        public static int attr208 = 2130968591;
        public static int attr209 = 2130968762;
        public static int attr210 = 2130969249;
        public static int attr211 = 2130969711;
        public static int attr212 = 2130970117;
        public static int attr213 = 2130968592;
        public static int attr214 = 2130968763;
        public static int attr215 = 2130969250;
        public static int attr216 = 2130969722;
        public static int attr217 = 2130970119;
        public static int attr218 = 2130968593;
        public static int attr219 = 2130968764;
        public static int attr220 = 2130969252;
        public static int attr221 = 2130969742;
        public static int attr222 = 2130970120;
        public static int attr223 = 2130968594;
        public static int attr224 = 2130968837;
        public static int attr225 = 2130969253;
        public static int attr226 = 2130969747;
        public static int attr227 = 2130970121;
        public static int attr228 = 2130968595;
        public static int attr229 = 2130968848;
        public static int attr230 = 2130969254;
        public static int attr231 = 2130969749;
        public static int attr232 = 2130970123;
        public static int attr233 = 2130968597;
        public static int attr234 = 2130968884;
        public static int attr235 = 2130969255;
        public static int attr236 = 2130969752;
        public static int attr237 = 2130970124;
        public static int attr238 = 2130968598;
        public static int attr239 = 2130968891;
        public static int attr240 = 2130969257;
        public static int attr241 = 2130969753;
        public static int attr242 = 2130970125;
        public static int attr243 = 2130968599;
        public static int attr244 = 2130968893;
        public static int attr245 = 2130969258;
        public static int attr246 = 2130969755;
        public static int attr247 = 2130970126;
        public static int attr248 = 2130968600;
        public static int attr249 = 2130968894;
        public static int attr250 = 2130969259;
        public static int attr251 = 2130969756;
        public static int attr252 = 2130970137;
        public static int attr253 = 2130968601;
        public static int attr254 = 2130968904;
        public static int attr255 = 2130969267;
        public static int attr256 = 2130969757;
        public static int attr257 = 2130970138;
        public static int attr258 = 2130968602;
        public static int attr259 = 2130968905;
        public static int attr260 = 2130969269;
        public static int attr261 = 2130969813;
        /**
         * 2130970159 here is the last entry of styleableArray44.
         */
        public static int attr262 = 2130970159;
        public static int attr263 = 2130968603;
        public static int attr264 = 2130968906;
        public static int attr265 = 2130969327;
        public static int attr266 = 2130969814;
        public static int attr267 = 2130970160;
        public static int attr268 = 2130968604;
        public static int attr269 = 2130968907;
        public static int attr270 = 2130969335;
        public static int attr271 = 2130969815;
        /**
         * 2130970169 here, with attr5's 2130970170 and attr10's 2130970171, forms three
         * consecutive entries in styleableArray41.
         */
        public static int attr272 = 2130970169;
    }

    /**
     * Two values, 2131034112 and 2131034113, one apart. Both lie above every AttrIds value and
     * below every ColorIds value.
     */
    public static final class BoolIds {
        public static int bool1 = 2131034112;
        public static int bool2 = 2131034113;
    }

    /**
     * 83 values from 2131099648 (color32) up to 2131100623 (color10). As the fields below show,
     * suffix order differs from numeric order across most of the class.
     */
    public static final class ColorIds {
        /**
         * color1 through color10 alternate between two runs. Odd-numbered fields climb from
         * 2131099682 (color1, color3 and color5 give 2131099682, 2131099683 and 2131099684).
         * Even-numbered fields climb from 2131100614 (color2, color4 and color6 give 2131100614,
         * 2131100615 and 2131100616). Both runs jump at color7 and color8.
         */
        public static int color1 = 2131099682;
        public static int color2 = 2131100614;
        public static int color3 = 2131099683;
        public static int color4 = 2131100615;
        public static int color5 = 2131099684;
        public static int color6 = 2131100616;
        public static int color7 = 2131099699;
        public static int color8 = 2131100622;
        public static int color9 = 2131099700;
        public static int color10 = 2131100623;
        /**
         * From color11 to color31 the alternation stops and the values rise in one sequence,
         * 2131099701 up to 2131100325, with gaps such as color16 to color17, which goes from
         * 2131099710 to 2131099794.
         */
        public static int color11 = 2131099701;
        public static int color12 = 2131099702;
        public static int color13 = 2131099703;
        public static int color14 = 2131099704;
        public static int color15 = 2131099709;
        public static int color16 = 2131099710;
        public static int color17 = 2131099794;
        public static int color18 = 2131099795;
        public static int color19 = 2131099796;
        public static int color20 = 2131099797;
        public static int color21 = 2131099805;
        public static int color22 = 2131099806;
        public static int color23 = 2131099815;
        public static int color24 = 2131099816;
        public static int color25 = 2131099831;
        public static int color26 = 2131099832;
        public static int color27 = 2131100320;
        public static int color28 = 2131100321;
        public static int color29 = 2131100322;
        public static int color30 = 2131100324;
        public static int color31 = 2131100325;
        /**
         * Drops to 2131099648, the smallest ColorIds value, and the two-run alternation resumes.
         * Even fields from here (color32, color34, color36) climb from 2131099648, while odd
         * fields (color33, color35, color37) climb from 2131100392.
         */
        public static int color32 = 2131099648;
        public static int color33 = 2131100392;
        public static int color34 = 2131099649;
        public static int color35 = 2131100393;
        public static int color36 = 2131099650;
        public static int color37 = 2131100394;
        public static int color38 = 2131099651;
        public static int color39 = 2131100395;
        public static int color40 = 2131099652;
        public static int color41 = 2131100396;
        public static int color42 = 2131099655;
        public static int color43 = 2131100397;
        public static int color44 = 2131099656;
        public static int color45 = 2131100398;
        public static int color46 = 2131099657;
        public static int color47 = 2131100548;
        public static int color48 = 2131099658;
        public static int color49 = 2131100549;
        public static int color50 = 2131099659;
        public static int color51 = 2131100560;
        public static int color52 = 2131099660;
        public static int color53 = 2131100561;
        public static int color54 = 2131099661;
        public static int color55 = 2131100562;
        public static int color56 = 2131099662;
        public static int color57 = 2131100563;
        public static int color58 = 2131099663;
        public static int color59 = 2131100564;
        public static int color60 = 2131099664;
        public static int color61 = 2131100565;
        public static int color62 = 2131099665;
        public static int color63 = 2131100566;
        public static int color64 = 2131099666;
        public static int color65 = 2131100567;
        public static int color66 = 2131099667;
        public static int color67 = 2131100578;
        public static int color68 = 2131099668;
        public static int color69 = 2131100579;
        public static int color70 = 2131099669;
        public static int color71 = 2131100583;
        public static int color72 = 2131099670;
        public static int color73 = 2131100584;
        public static int color74 = 2131099671;
        public static int color75 = 2131100585;
        public static int color76 = 2131099672;
        public static int color77 = 2131100586;
        public static int color78 = 2131099673;
        public static int color79 = 2131100611;
        public static int color80 = 2131099674;
        public static int color81 = 2131100612;
        /**
         * 2131099681 is one below color1's 2131099682, so the low run that restarts at color32
         * ends just where the run opening the class begins.
         */
        public static int color82 = 2131099681;
        /**
         * 2131100613 is one below color2's 2131100614, which likewise joins the end of the high
         * run to its start.
         */
        public static int color83 = 2131100613;
    }

    /**
     * 114 values between 2131165184 (dimen53) and 2131166395 (dimen82), interleaved in two or
     * three runs as the fields below show.
     */
    public static final class DimenIds {
        /**
         * Odd-numbered fields from dimen1 climb by one from 2131165210 through dimen43 at
         * 2131165231 (dimen1, dimen3 and dimen5 are 2131165210, 2131165211 and 2131165212).
         * Even-numbered fields keep their own sequence from 2131165315.
         */
        public static int dimen1 = 2131165210;
        public static int dimen2 = 2131165315;
        public static int dimen3 = 2131165211;
        public static int dimen4 = 2131165316;
        public static int dimen5 = 2131165212;
        public static int dimen6 = 2131165317;
        public static int dimen7 = 2131165213;
        public static int dimen8 = 2131165318;
        public static int dimen9 = 2131165214;
        public static int dimen10 = 2131165394;
        public static int dimen11 = 2131165215;
        public static int dimen12 = 2131165395;
        public static int dimen13 = 2131165216;
        public static int dimen14 = 2131165452;
        public static int dimen15 = 2131165217;
        public static int dimen16 = 2131165453;
        public static int dimen17 = 2131165218;
        public static int dimen18 = 2131165454;
        public static int dimen19 = 2131165219;
        public static int dimen20 = 2131165455;
        public static int dimen21 = 2131165220;
        public static int dimen22 = 2131165456;
        public static int dimen23 = 2131165221;
        public static int dimen24 = 2131165457;
        public static int dimen25 = 2131165222;
        public static int dimen26 = 2131165458;
        public static int dimen27 = 2131165223;
        public static int dimen28 = 2131166332;
        public static int dimen29 = 2131165224;
        public static int dimen30 = 2131166333;
        public static int dimen31 = 2131165225;
        public static int dimen32 = 2131166334;
        public static int dimen33 = 2131165226;
        public static int dimen34 = 2131166335;
        public static int dimen35 = 2131165227;
        public static int dimen36 = 2131166336;
        public static int dimen37 = 2131165228;
        public static int dimen38 = 2131166337;
        public static int dimen39 = 2131165229;
        public static int dimen40 = 2131166338;
        public static int dimen41 = 2131165230;
        public static int dimen42 = 2131166339;
        public static int dimen43 = 2131165231;
        public static int dimen44 = 2131166340;
        /**
         * Skips to 2131165235, four above dimen43's 2131165231, so 2131165232 through 2131165234
         * belong to no DimenIds field.
         */
        public static int dimen45 = 2131165235;
        public static int dimen46 = 2131166341;
        public static int dimen47 = 2131165236;
        public static int dimen48 = 2131166342;
        public static int dimen49 = 2131165237;
        public static int dimen50 = 2131166343;
        public static int dimen51 = 2131165238;
        public static int dimen52 = 2131166344;
        /**
         * Holds the smallest DimenIds value, 2131165184, and starts a stretch of three interleaved
         * runs lasting to dimen82. dimen53, dimen56 and dimen59 give 2131165184, 2131165185 and
         * 2131165186, while dimen54 and dimen55 begin runs at 2131165239 and 2131166345.
         */
        public static int dimen53 = 2131165184;
        public static int dimen54 = 2131165239;
        public static int dimen55 = 2131166345;
        public static int dimen56 = 2131165185;
        public static int dimen57 = 2131165240;
        public static int dimen58 = 2131166346;
        public static int dimen59 = 2131165186;
        public static int dimen60 = 2131165241;
        public static int dimen61 = 2131166386;
        public static int dimen62 = 2131165187;
        public static int dimen63 = 2131165242;
        public static int dimen64 = 2131166389;
        public static int dimen65 = 2131165188;
        public static int dimen66 = 2131165246;
        public static int dimen67 = 2131166390;
        public static int dimen68 = 2131165189;
        public static int dimen69 = 2131165247;
        public static int dimen70 = 2131166391;
        public static int dimen71 = 2131165190;
        public static int dimen72 = 2131165248;
        public static int dimen73 = 2131166392;
        public static int dimen74 = 2131165191;
        public static int dimen75 = 2131165249;
        public static int dimen76 = 2131166393;
        public static int dimen77 = 2131165192;
        public static int dimen78 = 2131165250;
        public static int dimen79 = 2131166394;
        public static int dimen80 = 2131165193;
        public static int dimen81 = 2131165251;
        /**
         * The largest DimenIds value, 2131166395, closing the three-run stretch that began at
         * dimen53.
         */
        public static int dimen82 = 2131166395;
        /**
         * From here the class returns to two runs: dimen83, dimen85 and dimen87 climb from
         * 2131165194, and dimen84, dimen86 and dimen88 climb from 2131165252.
         */
        public static int dimen83 = 2131165194;
        public static int dimen84 = 2131165252;
        public static int dimen85 = 2131165195;
        public static int dimen86 = 2131165253;
        public static int dimen87 = 2131165196;
        public static int dimen88 = 2131165254;
        public static int dimen89 = 2131165197;
        public static int dimen90 = 2131165255;
        public static int dimen91 = 2131165198;
        public static int dimen92 = 2131165256;
        public static int dimen93 = 2131165199;
        public static int dimen94 = 2131165257;
        public static int dimen95 = 2131165200;
        public static int dimen96 = 2131165258;
        public static int dimen97 = 2131165201;
        public static int dimen98 = 2131165259;
        public static int dimen99 = 2131165202;
        public static int dimen100 = 2131165260;
        public static int dimen101 = 2131165203;
        public static int dimen102 = 2131165261;
        public static int dimen103 = 2131165204;
        public static int dimen104 = 2131165262;
        public static int dimen105 = 2131165205;
        public static int dimen106 = 2131165263;
        public static int dimen107 = 2131165206;
        public static int dimen108 = 2131165264;
        public static int dimen109 = 2131165207;
        public static int dimen110 = 2131165312;
        public static int dimen111 = 2131165208;
        public static int dimen112 = 2131165313;
        /**
         * 2131165209 is one below dimen1's 2131165210, so the low run begun at dimen53 leads
         * straight into the run that opens the class. dimen114 below, at 2131165314, is likewise
         * one below dimen2's 2131165315.
         */
        public static int dimen113 = 2131165209;
        public static int dimen114 = 2131165314;
    }

    /**
     * 86 values between 2131230765 (drawable35) and 2131231695 (drawable16).
     */
    public static final class DrawableIds {
        /**
         * drawable1 to drawable16 alternate. Odd fields climb by one from 2131230793 to 2131230800
         * at drawable15, and even fields run from 2131231594 up to 2131231695.
         */
        public static int drawable1 = 2131230793;
        public static int drawable2 = 2131231594;
        public static int drawable3 = 2131230794;
        public static int drawable4 = 2131231595;
        public static int drawable5 = 2131230795;
        public static int drawable6 = 2131231597;
        public static int drawable7 = 2131230796;
        public static int drawable8 = 2131231598;
        public static int drawable9 = 2131230797;
        public static int drawable10 = 2131231599;
        public static int drawable11 = 2131230798;
        public static int drawable12 = 2131231600;
        public static int drawable13 = 2131230799;
        public static int drawable14 = 2131231694;
        public static int drawable15 = 2131230800;
        public static int drawable16 = 2131231695;
        /**
         * The low run continues without a break through every field from here to drawable34:
         * eighteen consecutive values, 2131230801 through 2131230818, following drawable15's
         * 2131230800.
         */
        public static int drawable17 = 2131230801;
        public static int drawable18 = 2131230802;
        public static int drawable19 = 2131230803;
        public static int drawable20 = 2131230804;
        public static int drawable21 = 2131230805;
        public static int drawable22 = 2131230806;
        public static int drawable23 = 2131230807;
        public static int drawable24 = 2131230808;
        public static int drawable25 = 2131230809;
        public static int drawable26 = 2131230810;
        public static int drawable27 = 2131230811;
        public static int drawable28 = 2131230812;
        public static int drawable29 = 2131230813;
        public static int drawable30 = 2131230814;
        public static int drawable31 = 2131230815;
        public static int drawable32 = 2131230816;
        public static int drawable33 = 2131230817;
        public static int drawable34 = 2131230818;
        /**
         * Drops to 2131230765, the smallest DrawableIds value, and alternation resumes.
         * drawable35, drawable37 and drawable39 give 2131230765, 2131230766 and 2131230767, while
         * the even fields continue from drawable36 at 2131230819, one above drawable34.
         */
        public static int drawable35 = 2131230765;
        public static int drawable36 = 2131230819;
        public static int drawable37 = 2131230766;
        public static int drawable38 = 2131230820;
        public static int drawable39 = 2131230767;
        public static int drawable40 = 2131230821;
        public static int drawable41 = 2131230768;
        public static int drawable42 = 2131230822;
        public static int drawable43 = 2131230770;
        public static int drawable44 = 2131230823;
        public static int drawable45 = 2131230771;
        public static int drawable46 = 2131230824;
        public static int drawable47 = 2131230772;
        public static int drawable48 = 2131230825;
        public static int drawable49 = 2131230773;
        public static int drawable50 = 2131230826;
        public static int drawable51 = 2131230774;
        public static int drawable52 = 2131230827;
        public static int drawable53 = 2131230776;
        public static int drawable54 = 2131230830;
        public static int drawable55 = 2131230777;
        public static int drawable56 = 2131230831;
        public static int drawable57 = 2131230778;
        public static int drawable58 = 2131230832;
        public static int drawable59 = 2131230779;
        public static int drawable60 = 2131230833;
        public static int drawable61 = 2131230780;
        public static int drawable62 = 2131230834;
        public static int drawable63 = 2131230781;
        public static int drawable64 = 2131230838;
        public static int drawable65 = 2131230782;
        public static int drawable66 = 2131230839;
        public static int drawable67 = 2131230783;
        public static int drawable68 = 2131230840;
        public static int drawable69 = 2131230784;
        public static int drawable70 = 2131230841;
        public static int drawable71 = 2131230785;
        public static int drawable72 = 2131230842;
        public static int drawable73 = 2131230786;
        public static int drawable74 = 2131230843;
        public static int drawable75 = 2131230787;
        /**
         * Jumps to 2131231588. The even fields from here to drawable86 step from 2131231588 to
         * 2131231593, which ends one below drawable2's 2131231594.
         */
        public static int drawable76 = 2131231588;
        public static int drawable77 = 2131230788;
        public static int drawable78 = 2131231589;
        public static int drawable79 = 2131230789;
        public static int drawable80 = 2131231590;
        public static int drawable81 = 2131230790;
        public static int drawable82 = 2131231591;
        public static int drawable83 = 2131230791;
        public static int drawable84 = 2131231592;
        /**
         * 2131230792 is one below drawable1's 2131230793, so the odd-field run that restarts at
         * drawable35 meets the run at the top of the class.
         */
        public static int drawable85 = 2131230792;
        public static int drawable86 = 2131231593;
    }

    /**
     * 156 values from 2131427348 (id79) to 2131429289 (id78), laid out as three interleaved runs.
     */
    public static final class IdIds {
        /**
         * Fields cycle in threes. id1, id4 and id7 give 2131427374, 2131427375 and 2131427376; the
         * second field of each triple runs from 2131428023, and the third from 2131428791.
         */
        public static int id1 = 2131427374;
        public static int id2 = 2131428023;
        public static int id3 = 2131428791;
        public static int id4 = 2131427375;
        public static int id5 = 2131428029;
        public static int id6 = 2131428792;
        public static int id7 = 2131427376;
        public static int id8 = 2131428152;
        public static int id9 = 2131428793;
        public static int id10 = 2131427377;
        public static int id11 = 2131428161;
        public static int id12 = 2131428797;
        public static int id13 = 2131427378;
        public static int id14 = 2131428288;
        public static int id15 = 2131428799;
        public static int id16 = 2131427379;
        public static int id17 = 2131428296;
        public static int id18 = 2131428800;
        public static int id19 = 2131427380;
        public static int id20 = 2131428297;
        public static int id21 = 2131428801;
        public static int id22 = 2131427386;
        public static int id23 = 2131428304;
        public static int id24 = 2131428803;
        public static int id25 = 2131427387;
        public static int id26 = 2131428305;
        public static int id27 = 2131428804;
        public static int id28 = 2131427388;
        public static int id29 = 2131428387;
        public static int id30 = 2131428818;
        public static int id31 = 2131427389;
        public static int id32 = 2131428483;
        public static int id33 = 2131428819;
        public static int id34 = 2131427390;
        public static int id35 = 2131428499;
        public static int id36 = 2131428858;
        public static int id37 = 2131427391;
        public static int id38 = 2131428500;
        public static int id39 = 2131428859;
        public static int id40 = 2131427392;
        public static int id41 = 2131428502;
        public static int id42 = 2131428860;
        public static int id43 = 2131427393;
        public static int id44 = 2131428503;
        public static int id45 = 2131428863;
        public static int id46 = 2131427394;
        public static int id47 = 2131428504;
        public static int id48 = 2131428872;
        public static int id49 = 2131427395;
        public static int id50 = 2131428526;
        public static int id51 = 2131428873;
        public static int id52 = 2131427399;
        public static int id53 = 2131428528;
        public static int id54 = 2131428886;
        public static int id55 = 2131427400;
        public static int id56 = 2131428574;
        public static int id57 = 2131428887;
        public static int id58 = 2131427401;
        public static int id59 = 2131428575;
        public static int id60 = 2131428888;
        public static int id61 = 2131427402;
        public static int id62 = 2131428580;
        public static int id63 = 2131428889;
        public static int id64 = 2131427403;
        public static int id65 = 2131428622;
        public static int id66 = 2131428890;
        public static int id67 = 2131427404;
        public static int id68 = 2131428625;
        public static int id69 = 2131429177;
        public static int id70 = 2131427405;
        public static int id71 = 2131428626;
        public static int id72 = 2131429179;
        public static int id73 = 2131427406;
        public static int id74 = 2131428640;
        public static int id75 = 2131429272;
        public static int id76 = 2131427408;
        public static int id77 = 2131428641;
        /**
         * The largest IdIds value, 2131429289, ending the third run; the very next field drops to
         * the smallest.
         */
        public static int id78 = 2131429289;
        /**
         * 2131427348, the smallest IdIds value. From here id79, id82 and id85 climb from
         * 2131427348, while id80 and id81 start runs at 2131427426 and 2131428646.
         */
        public static int id79 = 2131427348;
        public static int id80 = 2131427426;
        public static int id81 = 2131428646;
        public static int id82 = 2131427349;
        public static int id83 = 2131427436;
        public static int id84 = 2131428649;
        public static int id85 = 2131427350;
        public static int id86 = 2131427452;
        public static int id87 = 2131428650;
        public static int id88 = 2131427351;
        public static int id89 = 2131427485;
        public static int id90 = 2131428651;
        public static int id91 = 2131427352;
        public static int id92 = 2131427488;
        public static int id93 = 2131428655;
        public static int id94 = 2131427353;
        public static int id95 = 2131427622;
        public static int id96 = 2131428656;
        public static int id97 = 2131427354;
        public static int id98 = 2131427668;
        public static int id99 = 2131428658;
        public static int id100 = 2131427355;
        public static int id101 = 2131427670;
        public static int id102 = 2131428659;
        public static int id103 = 2131427356;
        public static int id104 = 2131427717;
        public static int id105 = 2131428660;
        public static int id106 = 2131427357;
        public static int id107 = 2131427718;
        public static int id108 = 2131428661;
        public static int id109 = 2131427358;
        public static int id110 = 2131427737;
        public static int id111 = 2131428662;
        public static int id112 = 2131427359;
        public static int id113 = 2131427738;
        public static int id114 = 2131428664;
        public static int id115 = 2131427360;
        public static int id116 = 2131427745;
        public static int id117 = 2131428665;
        public static int id118 = 2131427361;
        public static int id119 = 2131427746;
        public static int id120 = 2131428679;
        public static int id121 = 2131427362;
        public static int id122 = 2131427770;
        public static int id123 = 2131428696;
        public static int id124 = 2131427363;
        public static int id125 = 2131427802;
        public static int id126 = 2131428710;
        public static int id127 = 2131427364;
        public static int id128 = 2131427851;
        public static int id129 = 2131428738;
        public static int id130 = 2131427365;
        public static int id131 = 2131427920;
        public static int id132 = 2131428744;
        public static int id133 = 2131427366;
        public static int id134 = 2131427922;
        public static int id135 = 2131428749;
        public static int id136 = 2131427367;
        public static int id137 = 2131427954;
        public static int id138 = 2131428750;
        public static int id139 = 2131427368;
        public static int id140 = 2131427957;
        public static int id141 = 2131428751;
        public static int id142 = 2131427369;
        public static int id143 = 2131427961;
        public static int id144 = 2131428753;
        public static int id145 = 2131427370;
        public static int id146 = 2131427962;
        public static int id147 = 2131428767;
        public static int id148 = 2131427371;
        public static int id149 = 2131427974;
        public static int id150 = 2131428768;
        public static int id151 = 2131427372;
        public static int id152 = 2131428014;
        public static int id153 = 2131428782;
        /**
         * 2131427373 is one below id1's 2131427374, linking the end of the run begun at id79 to
         * the run that opens the class.
         */
        public static int id154 = 2131427373;
        public static int id155 = 2131428021;
        public static int id156 = 2131428790;
    }

    /**
     * Five values between 2131492864 and 2131492976. integer1 and integer2 are adjacent, integer3
     * skips two numbers, integer4 skips one, and integer5 sits 106 above integer4's 2131492870.
     */
    public static final class IntegerIds {
        public static int integer1 = 2131492864;
        public static int integer2 = 2131492865;
        public static int integer3 = 2131492868;
        public static int integer4 = 2131492870;
        public static int integer5 = 2131492976;
    }

    /**
     * 39 values from 2131623936 (layout14) to 2131624283 (layout13).
     */
    public static final class LayoutIds {
        /**
         * layout1 and layout2, at 2131623962 and 2131623963, come directly after layout39's
         * 2131623961, so layout14 through layout39 followed by these two form 28 consecutive
         * values.
         */
        public static int layout1 = 2131623962;
        public static int layout2 = 2131623963;
        public static int layout3 = 2131624002;
        public static int layout4 = 2131624214;
        public static int layout5 = 2131624215;
        public static int layout6 = 2131624222;
        public static int layout7 = 2131624223;
        public static int layout8 = 2131624227;
        public static int layout9 = 2131624228;
        public static int layout10 = 2131624275;
        public static int layout11 = 2131624276;
        public static int layout12 = 2131624277;
        public static int layout13 = 2131624283;
        /**
         * layout14 to layout39 run without gaps from 2131623936 up to 2131623961: 26 values, each
         * one above the field before it.
         */
        public static int layout14 = 2131623936;
        public static int layout15 = 2131623937;
        public static int layout16 = 2131623938;
        public static int layout17 = 2131623939;
        public static int layout18 = 2131623940;
        public static int layout19 = 2131623941;
        public static int layout20 = 2131623942;
        public static int layout21 = 2131623943;
        public static int layout22 = 2131623944;
        public static int layout23 = 2131623945;
        public static int layout24 = 2131623946;
        public static int layout25 = 2131623947;
        public static int layout26 = 2131623948;
        public static int layout27 = 2131623949;
        public static int layout28 = 2131623950;
        public static int layout29 = 2131623951;
        public static int layout30 = 2131623952;
        public static int layout31 = 2131623953;
        public static int layout32 = 2131623954;
        public static int layout33 = 2131623955;
        public static int layout34 = 2131623956;
        public static int layout35 = 2131623957;
        public static int layout36 = 2131623958;
        public static int layout37 = 2131623959;
        public static int layout38 = 2131623960;
        public static int layout39 = 2131623961;
    }

    /**
     * 29 values. string4 through string29 run from 2131951673 to 2131951698 without gaps, and
     * string1, 2131951699, is the next number after string29.
     */
    public static final class StringIds {
        public static int string1 = 2131951699;
        /**
         * string2 and string3 lie far above that run, at 2131952865 and 2131952984, the latter
         * being the largest StringIds value.
         */
        public static int string2 = 2131952865;
        public static int string3 = 2131952984;
        public static int string4 = 2131951673;
        public static int string5 = 2131951674;
        public static int string6 = 2131951675;
        public static int string7 = 2131951676;
        public static int string8 = 2131951677;
        public static int string9 = 2131951678;
        public static int string10 = 2131951679;
        public static int string11 = 2131951680;
        public static int string12 = 2131951681;
        public static int string13 = 2131951682;
        public static int string14 = 2131951683;
        public static int string15 = 2131951684;
        public static int string16 = 2131951685;
        public static int string17 = 2131951686;
        public static int string18 = 2131951687;
        public static int string19 = 2131951688;
        public static int string20 = 2131951689;
        public static int string21 = 2131951690;
        public static int string22 = 2131951691;
        public static int string23 = 2131951692;
        public static int string24 = 2131951693;
        public static int string25 = 2131951694;
        public static int string26 = 2131951695;
        public static int string27 = 2131951696;
        public static int string28 = 2131951697;
        public static int string29 = 2131951698;
    }

    /**
     * 346 values between 2132017152 (style165) and 2132018496 (style56). They are laid out in
     * cycles that each climb once through the band: seven fields per cycle for style1 to style56,
     * six for style57 to style164, and seven again for style165 to style346.
     */
    public static final class StyleIds {
        /**
         * style1, style8, style15 and style22 hold 2132017188, 2132017189, 2132017190 and
         * 2132017191, so every seventh field gives a run that rises by one. The other positions in
         * each cycle start their own runs, at 2132017237, 2132017369 and so on.
         */
        public static int style1 = 2132017188;
        public static int style2 = 2132017237;
        public static int style3 = 2132017369;
        public static int style4 = 2132017561;
        public static int style5 = 2132017673;
        public static int style6 = 2132018054;
        public static int style7 = 2132018108;
        public static int style8 = 2132017189;
        public static int style9 = 2132017238;
        public static int style10 = 2132017370;
        public static int style11 = 2132017562;
        public static int style12 = 2132017680;
        public static int style13 = 2132018055;
        public static int style14 = 2132018109;
        public static int style15 = 2132017190;
        public static int style16 = 2132017239;
        public static int style17 = 2132017371;
        public static int style18 = 2132017563;
        public static int style19 = 2132017681;
        public static int style20 = 2132018056;
        public static int style21 = 2132018111;
        public static int style22 = 2132017191;
        public static int style23 = 2132017317;
        public static int style24 = 2132017372;
        public static int style25 = 2132017565;
        public static int style26 = 2132017683;
        public static int style27 = 2132018057;
        public static int style28 = 2132018112;
        public static int style29 = 2132017192;
        public static int style30 = 2132017309;
        public static int style31 = 2132017373;
        public static int style32 = 2132017566;
        public static int style33 = 2132017686;
        public static int style34 = 2132018060;
        public static int style35 = 2132018113;
        public static int style36 = 2132017193;
        public static int style37 = 2132017310;
        public static int style38 = 2132017374;
        public static int style39 = 2132017626;
        public static int style40 = 2132017688;
        public static int style41 = 2132018061;
        public static int style42 = 2132018114;
        public static int style43 = 2132017194;
        public static int style44 = 2132017311;
        public static int style45 = 2132017375;
        public static int style46 = 2132017627;
        public static int style47 = 2132017787;
        public static int style48 = 2132018062;
        public static int style49 = 2132018115;
        public static int style50 = 2132017195;
        public static int style51 = 2132017312;
        public static int style52 = 2132017376;
        public static int style53 = 2132017628;
        public static int style54 = 2132017788;
        public static int style55 = 2132018063;
        /**
         * The largest StyleIds value, 2132018496, ending the eighth and last seven-field cycle of
         * the first stretch.
         */
        public static int style56 = 2132018496;
        /**
         * From here each cycle has six fields: style57 to style62 rise from 2132017196 to
         * 2132018064, and style63 restarts at 2132017197.
         */
        public static int style57 = 2132017196;
        public static int style58 = 2132017321;
        public static int style59 = 2132017377;
        public static int style60 = 2132017629;
        public static int style61 = 2132017789;
        public static int style62 = 2132018064;
        public static int style63 = 2132017197;
        public static int style64 = 2132017322;
        public static int style65 = 2132017378;
        public static int style66 = 2132017630;
        public static int style67 = 2132017927;
        public static int style68 = 2132018065;
        public static int style69 = 2132017198;
        public static int style70 = 2132017323;
        public static int style71 = 2132017379;
        public static int style72 = 2132017631;
        public static int style73 = 2132017928;
        public static int style74 = 2132018066;
        public static int style75 = 2132017199;
        public static int style76 = 2132017324;
        public static int style77 = 2132017380;
        public static int style78 = 2132017632;
        public static int style79 = 2132017929;
        public static int style80 = 2132018067;
        public static int style81 = 2132017200;
        public static int style82 = 2132017329;
        public static int style83 = 2132017381;
        public static int style84 = 2132017633;
        public static int style85 = 2132017930;
        public static int style86 = 2132018068;
        public static int style87 = 2132017201;
        public static int style88 = 2132017330;
        public static int style89 = 2132017382;
        public static int style90 = 2132017634;
        public static int style91 = 2132017933;
        public static int style92 = 2132018069;
        public static int style93 = 2132017202;
        public static int style94 = 2132017331;
        public static int style95 = 2132017383;
        public static int style96 = 2132017635;
        public static int style97 = 2132017934;
        public static int style98 = 2132018070;
        public static int style99 = 2132017203;
        public static int style100 = 2132017332;
        public static int style101 = 2132017384;
        public static int style102 = 2132017636;
        public static int style103 = 2132017935;
        public static int style104 = 2132018071;
        public static int style105 = 2132017204;
        public static int style106 = 2132017333;
        public static int style107 = 2132017385;
        public static int style108 = 2132017637;
        public static int style109 = 2132017790;
        public static int style110 = 2132018072;
        public static int style111 = 2132017205;
        public static int style112 = 2132017338;
        public static int style113 = 2132017386;
        public static int style114 = 2132017638;
        public static int style115 = 2132017791;
        public static int style116 = 2132018073;
        public static int style117 = 2132017206;
        public static int style118 = 2132017334;
        public static int style119 = 2132017387;
        public static int style120 = 2132017639;
        public static int style121 = 2132017792;
        public static int style122 = 2132018074;
        public static int style123 = 2132017207;
        public static int style124 = 2132017335;
        public static int style125 = 2132017388;
        public static int style126 = 2132017640;
        public static int style127 = 2132017793;
        public static int style128 = 2132018075;
        public static int style129 = 2132017208;
        public static int style130 = 2132017336;
        public static int style131 = 2132017389;
        public static int style132 = 2132017641;
        public static int style133 = 2132017794;
        public static int style134 = 2132018076;
        public static int style135 = 2132017209;
        public static int style136 = 2132017337;
        public static int style137 = 2132017390;
        public static int style138 = 2132017642;
        public static int style139 = 2132017797;
        public static int style140 = 2132018077;
        public static int style141 = 2132017210;
        public static int style142 = 2132017339;
        public static int style143 = 2132017391;
        public static int style144 = 2132017643;
        public static int style145 = 2132017795;
        public static int style146 = 2132018078;
        public static int style147 = 2132017211;
        public static int style148 = 2132017340;
        public static int style149 = 2132017392;
        public static int style150 = 2132017644;
        public static int style151 = 2132017796;
        public static int style152 = 2132018079;
        public static int style153 = 2132017212;
        public static int style154 = 2132017341;
        public static int style155 = 2132017393;
        public static int style156 = 2132017645;
        public static int style157 = 2132017798;
        public static int style158 = 2132018080;
        public static int style159 = 2132017213;
        public static int style160 = 2132017342;
        public static int style161 = 2132017394;
        public static int style162 = 2132017646;
        public static int style163 = 2132017799;
        public static int style164 = 2132018081;
        /**
         * The smallest StyleIds value, 2132017152. It starts the final stretch of 26 seven-field
         * cycles, since style165 through style346 is 182 fields.
         */
        public static int style165 = 2132017152;
        public static int style166 = 2132017214;
        public static int style167 = 2132017343;
        public static int style168 = 2132017395;
        public static int style169 = 2132017647;
        public static int style170 = 2132017802;
        public static int style171 = 2132018082;
        public static int style172 = 2132017153;
        public static int style173 = 2132017215;
        public static int style174 = 2132017344;
        public static int style175 = 2132017397;
        public static int style176 = 2132017648;
        public static int style177 = 2132017800;
        public static int style178 = 2132018083;
        public static int style179 = 2132017154;
        public static int style180 = 2132017216;
        public static int style181 = 2132017345;
        public static int style182 = 2132017398;
        public static int style183 = 2132017649;
        public static int style184 = 2132017801;
        public static int style185 = 2132018084;
        public static int style186 = 2132017155;
        public static int style187 = 2132017217;
        public static int style188 = 2132017346;
        public static int style189 = 2132017399;
        public static int style190 = 2132017650;
        public static int style191 = 2132017815;
        public static int style192 = 2132018085;
        public static int style193 = 2132017156;
        public static int style194 = 2132017218;
        public static int style195 = 2132017347;
        public static int style196 = 2132017502;
        public static int style197 = 2132017651;
        public static int style198 = 2132017816;
        public static int style199 = 2132018086;
        public static int style200 = 2132017163;
        public static int style201 = 2132017224;
        public static int style202 = 2132017348;
        public static int style203 = 2132017503;
        public static int style204 = 2132017652;
        public static int style205 = 2132017817;
        public static int style206 = 2132018087;
        public static int style207 = 2132017164;
        public static int style208 = 2132017225;
        public static int style209 = 2132017349;
        public static int style210 = 2132017508;
        public static int style211 = 2132017653;
        public static int style212 = 2132017820;
        public static int style213 = 2132018088;
        public static int style214 = 2132017165;
        public static int style215 = 2132017226;
        public static int style216 = 2132017350;
        public static int style217 = 2132017509;
        public static int style218 = 2132017654;
        public static int style219 = 2132017818;
        public static int style220 = 2132018089;
        public static int style221 = 2132017166;
        public static int style222 = 2132017268;
        public static int style223 = 2132017351;
        public static int style224 = 2132017510;
        public static int style225 = 2132017655;
        public static int style226 = 2132017819;
        public static int style227 = 2132018090;
        public static int style228 = 2132017167;
        public static int style229 = 2132017269;
        public static int style230 = 2132017352;
        public static int style231 = 2132017511;
        public static int style232 = 2132017656;
        public static int style233 = 2132017821;
        public static int style234 = 2132018091;
        public static int style235 = 2132017170;
        public static int style236 = 2132017270;
        public static int style237 = 2132017353;
        public static int style238 = 2132017512;
        public static int style239 = 2132017657;
        public static int style240 = 2132017822;
        public static int style241 = 2132018092;
        public static int style242 = 2132017169;
        public static int style243 = 2132017271;
        public static int style244 = 2132017359;
        public static int style245 = 2132017513;
        public static int style246 = 2132017658;
        public static int style247 = 2132018041;
        public static int style248 = 2132018093;
        public static int style249 = 2132017174;
        public static int style250 = 2132017272;
        public static int style251 = 2132017360;
        public static int style252 = 2132017514;
        public static int style253 = 2132017659;
        public static int style254 = 2132018042;
        public static int style255 = 2132018094;
        public static int style256 = 2132017175;
        public static int style257 = 2132017273;
        public static int style258 = 2132017354;
        public static int style259 = 2132017515;
        public static int style260 = 2132017660;
        public static int style261 = 2132018043;
        public static int style262 = 2132018095;
        public static int style263 = 2132017176;
        public static int style264 = 2132017274;
        public static int style265 = 2132017355;
        public static int style266 = 2132017550;
        public static int style267 = 2132017661;
        public static int style268 = 2132018044;
        public static int style269 = 2132018096;
        public static int style270 = 2132017177;
        public static int style271 = 2132017227;
        public static int style272 = 2132017356;
        public static int style273 = 2132017551;
        public static int style274 = 2132017662;
        public static int style275 = 2132018045;
        public static int style276 = 2132018097;
        public static int style277 = 2132017178;
        public static int style278 = 2132017228;
        public static int style279 = 2132017357;
        public static int style280 = 2132017552;
        public static int style281 = 2132017663;
        public static int style282 = 2132018046;
        public static int style283 = 2132018098;
        public static int style284 = 2132017179;
        public static int style285 = 2132017229;
        public static int style286 = 2132017358;
        public static int style287 = 2132017553;
        public static int style288 = 2132017664;
        public static int style289 = 2132018047;
        public static int style290 = 2132018099;
        public static int style291 = 2132017180;
        public static int style292 = 2132017233;
        public static int style293 = 2132017361;
        public static int style294 = 2132017554;
        public static int style295 = 2132017665;
        public static int style296 = 2132018048;
        public static int style297 = 2132018100;
        public static int style298 = 2132017181;
        public static int style299 = 2132017230;
        public static int style300 = 2132017362;
        public static int style301 = 2132017555;
        public static int style302 = 2132017666;
        public static int style303 = 2132018049;
        public static int style304 = 2132018101;
        public static int style305 = 2132017182;
        public static int style306 = 2132017231;
        public static int style307 = 2132017363;
        public static int style308 = 2132017556;
        public static int style309 = 2132017667;
        public static int style310 = 2132018050;
        public static int style311 = 2132018102;
        public static int style312 = 2132017183;
        public static int style313 = 2132017232;
        public static int style314 = 2132017364;
        public static int style315 = 2132017557;
        public static int style316 = 2132017668;
        public static int style317 = 2132018051;
        public static int style318 = 2132018103;
        public static int style319 = 2132017184;
        public static int style320 = 2132017234;
        public static int style321 = 2132017365;
        public static int style322 = 2132017558;
        public static int style323 = 2132017669;
        public static int style324 = 2132018052;
        public static int style325 = 2132018104;
        public static int style326 = 2132017185;
        public static int style327 = 2132017235;
        public static int style328 = 2132017366;
        public static int style329 = 2132017564;
        public static int style330 = 2132017670;
        public static int style331 = 2132018058;
        public static int style332 = 2132018105;
        public static int style333 = 2132017186;
        public static int style334 = 2132017236;
        public static int style335 = 2132017367;
        public static int style336 = 2132017559;
        public static int style337 = 2132017671;
        public static int style338 = 2132018059;
        public static int style339 = 2132018106;
        /**
         * 2132017187 is one below style1's 2132017188, so the first-position run of the final
         * stretch leads straight into the run that opens the class.
         */
        public static int style340 = 2132017187;
        public static int style341 = 2132017240;
        public static int style342 = 2132017368;
        public static int style343 = 2132017560;
        public static int style344 = 2132017672;
        public static int style345 = 2132018053;
        public static int style346 = 2132018107;
    }

    /**
     * Holds two kinds of fields. The int arrays have entries that are either small numbers between
     * 16842752 and 16844359 or numbers inside the AttrIds band. The plain int fields range from 0
     * to 126. Every non-empty array lists its entries in strictly ascending order, small numbers
     * first. The arrays are built in declaration order before the int fields when StyleableIds is
     * first initialized.
     */
    public static final class StyleableIds {
        /**
         * 29 entries, so valid positions run from 0 to 28, and every entry equals some AttrIds
         * value, for example 2130968672 (attr121). Because the field is public and not final, code
         * can replace the whole array or change single elements; a caller that kept the old array
         * keeps seeing the old contents after a replacement.
         */
        public static int[] styleableArray1 = {2130968665, 2130968672, 2130968673, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969041, 2130969082, 2130969083, 2130969122, 2130969327, 2130969335, 2130969344, 2130969345, 2130969350, 2130969377, 2130969404, 2130969545, 2130969711, 2130969814, 2130969834, 2130969835, 2130970038, 2130970042, 2130970191, 2130970205};
        /**
         * One entry, 16842931, below every value held by an int field in Resources2. It also opens
         * styleableArray20 and styleableArray29, but each array is a separate object, so writing
         * into one leaves the others unchanged.
         */
        public static int[] styleableArray2 = {16842931};
        public static int[] styleableArray3 = {16843071};
        /**
         * Zero-length array: a loop over it runs no iterations, and every index, including 0, is
         * out of bounds, so styleableArray4[0] throws ArrayIndexOutOfBoundsException.
         */
        public static int[] styleableArray4 = new int[0];
        /**
         * Six entries, positions 0 to 5, all of which also appear in styleableArray1 except
         * 2130968891, attr239's value.
         */
        public static int[] styleableArray5 = {2130968665, 2130968672, 2130968891, 2130969327, 2130970042, 2130970205};
        /**
         * Two entries, attr187's 2130969154 and then attr43's 2130969385, in ascending numeric
         * order, not field order.
         */
        public static int[] styleableArray6 = {2130969154, 2130969385};
        /**
         * Eight entries: one small number first, then seven AttrIds-band values in ascending
         * order, from 2130968756 (attr192) through 2130969983 (attr99).
         */
        public static int[] styleableArray7 = {16842994, 2130968756, 2130968759, 2130969534, 2130969535, 2130969707, 2130969962, 2130969983};
        /**
         * The same six numbers, in the same order, as styleableArray39, but built as a separate
         * array. The two compare unequal with == and equal with java.util.Arrays.equals, and
         * changing an element of one leaves the other as it was.
         */
        public static int[] styleableArray8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static int[] styleableArray9 = {16842960, 16843161};
        public static int[] styleableArray10 = {16843161, 16843849, 16843850, 16843851};
        public static int[] styleableArray11 = {16843033, 2130970008, 2130970188, 2130970189};
        public static int[] styleableArray12 = {16843074, 2130970179, 2130970180, 2130970181};
        public static int[] styleableArray13 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * 22 entries. Several, such as 2130969101 through 2130969104, fall inside the AttrIds band
         * yet equal no AttrIds field, so a number being in the band does not mean a named field
         * holds it. The last two entries, 2130970094 and 2130970149, are also the last two of
         * styleableArray42.
         */
        public static int[] styleableArray14 = {16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969101, 2130969102, 2130969103, 2130969104, 2130969106, 2130969107, 2130969108, 2130969109, 2130969126, 2130969206, 2130969248, 2130969258, 2130969434, 2130969527, 2130970094, 2130970149};
        /**
         * The longest array, with 127 entries at positions 0 to 126: two small numbers, then 125
         * AttrIds-band values from 2130968578 to 2130970284. It is the only array longer than 30
         * entries, so positions 30 to 126 are in bounds only here. Some entries, such as
         * 2130968596, match no AttrIds field.
         */
        public static int[] styleableArray15 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968625, 2130968626, 2130968627, 2130968628, 2130968656, 2130968714, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968761, 2130968762, 2130968837, 2130968848, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130968912, 2130968937, 2130968939, 2130968961, 2130968994, 2130969073, 2130969078, 2130969079, 2130969088, 2130969093, 2130969113, 2130969114, 2130969118, 2130969119, 2130969121, 2130969344, 2130969364, 2130969530, 2130969531, 2130969532, 2130969533, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969755, 2130969756, 2130969757, 2130969813, 2130969815, 2130969842, 2130969844, 2130969845, 2130969846, 2130969902, 2130969908, 2130969910, 2130969911, 2130969996, 2130969997, 2130970057, 2130970117, 2130970119, 2130970120, 2130970121, 2130970123, 2130970124, 2130970125, 2130970126, 2130970137, 2130970138, 2130970208, 2130970209, 2130970211, 2130970212, 2130970259, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284};
        /**
         * Single entry equal to attr61's 2130968634.
         */
        public static int[] styleableArray16 = {2130968634};
        /**
         * Five entries: three small numbers, then 2130968635 (attr66) and 2130969430. The latter
         * matches no AttrIds field, since attr58 holds 2130969429 and attr63 holds 2130969434.
         */
        public static int[] styleableArray17 = {16843173, 16843551, 16844359, 2130968635, 2130969430};
        /**
         * 16843015, then 2130968753, which no AttrIds field holds, then attr214's 2130968763 and
         * attr219's 2130968764.
         */
        public static int[] styleableArray18 = {16843015, 2130968753, 2130968763, 2130968764};
        /**
         * Two entries, attr58's 2130969429 and attr135's 2130970027.
         */
        public static int[] styleableArray19 = {2130969429, 2130970027};
        /**
         * Starts with the same small number as styleableArray2, then six values held by attr73,
         * attr78, attr83, attr88, attr93 and attr98.
         */
        public static int[] styleableArray20 = {16842931, 2130969441, 2130969442, 2130969443, 2130969492, 2130969505, 2130969506};
        /**
         * Eight entries, every one an AttrIds value, from attr76's 2130968650 up to attr267's
         * 2130970160.
         */
        public static int[] styleableArray21 = {2130968650, 2130968652, 2130968691, 2130968904, 2130969105, 2130969267, 2130969995, 2130970160};
        /**
         * Eight consecutive numbers, 2130969249 to 2130969256. Six of them match attr210, attr215,
         * attr220, attr225, attr230 and attr235, while 2130969251 and 2130969256 match none.
         */
        public static int[] styleableArray22 = {2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256};
        public static int[] styleableArray23 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969247, 2130969257, 2130969258, 2130969259, 2130970244};
        /**
         * Three small entries. styleableArray25 holds the same numbers minus the middle one,
         * 16842960, so 16842961 sits at position 2 here but at position 1 there; a position taken
         * from one array does not carry over to the other.
         */
        public static int[] styleableArray24 = {16842755, 16842960, 16842961};
        public static int[] styleableArray25 = {16842755, 16842961};
        /**
         * Twelve entries, all small numbers, so none of them appears among the int fields of the
         * other classes.
         */
        public static int[] styleableArray26 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] styleableArray27 = {16843173, 16844052};
        public static int[] styleableArray28 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969083, 2130969091, 2130969627, 2130969957};
        public static int[] styleableArray29 = {16842931, 16842996, 16842997, 16843137};
        public static int[] styleableArray30 = {16843436, 16843437};
        /**
         * 16842766 sits at position 0 here but at position 1 in styleableArray32, which puts
         * 16842754 in front of it.
         */
        public static int[] styleableArray31 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * 23 entries, positions 0 to 22: thirteen small numbers, then ten AttrIds-band values
         * ending with attr110's 2130970214.
         */
        public static int[] styleableArray32 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968636, 2130968978, 2130969357, 2130969358, 2130969722, 2130969952, 2130970214};
        /**
         * Nine entries: seven small numbers, then attr4's 2130969830 and attr141's 2130970032.
         */
        public static int[] styleableArray33 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969830, 2130970032};
        /**
         * Two small numbers, then attr221's 2130969742 at position 2.
         */
        public static int[] styleableArray34 = {16843126, 16843465, 2130969742};
        /**
         * Single entry, attr129's value 2130970018.
         */
        public static int[] styleableArray35 = {2130970018};
        public static int[] styleableArray36 = {2130969747, 2130969753};
        /**
         * 27 entries, positions 0 to 26: seven small numbers, then twenty AttrIds-band values,
         * several of which, such as 2130968640 and 2130968641, match no AttrIds field.
         */
        public static int[] styleableArray37 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640, 2130968641, 2130968657, 2130968884, 2130968968, 2130969055, 2130969269, 2130969324, 2130969334, 2130969359, 2130969436, 2130969839, 2130969840, 2130969894, 2130969895, 2130969901, 2130970037, 2130970048, 2130970250, 2130970265};
        /**
         * Five entries ending with attr266's 2130969814, the same number that closes the list of
         * AttrIds-band values in several other arrays here.
         */
        public static int[] styleableArray38 = {16842930, 16843126, 16843131, 16843362, 2130969814};
        /**
         * Holds the same six numbers in the same order as styleableArray8 but is a distinct array
         * object, so the two must be edited separately to stay equal.
         */
        public static int[] styleableArray39 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Single entry 16843161, which also appears at position 1 of styleableArray9 and position
         * 0 of styleableArray10.
         */
        public static int[] styleableArray40 = {16843161};
        /**
         * 14 entries: three small numbers, then eleven AttrIds-band values, among them the
         * consecutive 2130970169 (attr272), 2130970170 (attr5) and 2130970171 (attr10).
         */
        public static int[] styleableArray41 = {16843044, 16843045, 16843074, 2130969961, 2130970002, 2130970053, 2130970054, 2130970058, 2130970169, 2130970170, 2130970171, 2130970223, 2130970233, 2130970234};
        /**
         * 16 entries: twelve small numbers, then 2130969248 (attr205), 2130969258 (attr245),
         * 2130970094 (attr207) and 2130970149, which no AttrIds field holds.
         */
        public static int[] styleableArray42 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969248, 2130969258, 2130970094, 2130970149};
        /**
         * 30 entries, positions 0 to 29: two small numbers and 28 AttrIds-band values. 29 is the
         * largest valid position of any array except styleableArray15.
         */
        public static int[] styleableArray43 = {16842927, 16843072, 2130968754, 2130968893, 2130968894, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969545, 2130969547, 2130969619, 2130969645, 2130969708, 2130969709, 2130969814, 2130970038, 2130970040, 2130970041, 2130970191, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970202, 2130970203};
        public static int[] styleableArray44 = {16842752, 16842970, 2130969749, 2130969752, 2130970159};
        /**
         * One small number, then attr132's 2130968674 and attr138's 2130968675.
         */
        public static int[] styleableArray45 = {16842964, 2130968674, 2130968675};
        public static int[] styleableArray46 = {16842960, 16842994, 16842995};
        /**
         * The int fields from here on range from 0 to 126 and repeat freely, for example 25 in
         * index1 and index55, and 5 in both index6 and index7. Values from 30 upward climb by one
         * across scattered fields: index97 is 30, index106 is 31, and so on up to index451 at 122.
         * The four largest values, 123 to 126, sit in index5, index13, index22 and index32.
         */
        public static int index1 = 25;
        public static int index2 = 3;
        public static int index3 = 19;
        /**
         * 71 lies beyond position 29, the last of every array except styleableArray15. The same
         * holds for index12 (72), index21 (73), index31 (74) and each later step of the chain up
         * to index451 (122).
         */
        public static int index4 = 71;
        /**
         * 123 is three below styleableArray15's last position, 126. index13, index22 and index32
         * take 124, 125 and 126, so the four fields name that array's last four positions in
         * order.
         */
        public static int index5 = 123;
        public static int index6 = 5;
        public static int index7 = 5;
        public static int index8 = 7;
        public static int index9 = 1;
        public static int index10 = 26;
        public static int index11 = 20;
        public static int index12 = 72;
        public static int index13 = 124;
        public static int index14 = 6;
        public static int index15 = 8;
        public static int index16 = 2;
        /**
         * Has no initializer, so Java sets it to 0 when StyleableIds is initialized, exactly as an
         * explicit = 0 would. index19, index24, index45 and many fields below are left at 0 the
         * same way.
         */
        public static int index17;
        public static int index18 = 27;
        public static int index19;
        public static int index20 = 21;
        public static int index21 = 73;
        public static int index22 = 125;
        public static int index23 = 7;
        public static int index24;
        public static int index25 = 9;
        public static int index26 = 3;
        public static int index27 = 1;
        public static int index28 = 28;
        public static int index29 = 1;
        public static int index30 = 22;
        public static int index31 = 74;
        /**
         * 126, the largest value among these fields, is exactly the last position of the 127-entry
         * styleableArray15. No field holds more, so none of them runs past that array's end when
         * used with it.
         */
        public static int index32 = 126;
        public static int index33 = 8;
        public static int index34 = 1;
        public static int index35 = 10;
        public static int index36 = 4;
        public static int index37 = 2;
        public static int index38 = 2;
        public static int index39 = 23;
        public static int index40 = 75;
        public static int index41 = 9;
        public static int index42 = 2;
        public static int index43 = 11;
        public static int index44 = 5;
        public static int index45;
        public static int index46 = 3;
        public static int index47 = 24;
        public static int index48 = 76;
        public static int index49;
        public static int index50 = 3;
        public static int index51 = 12;
        public static int index52 = 6;
        public static int index53;
        public static int index54 = 4;
        public static int index55 = 25;
        public static int index56 = 77;
        public static int index57;
        public static int index58 = 4;
        public static int index59 = 13;
        public static int index60 = 7;
        public static int index61 = 1;
        public static int index62;
        public static int index63 = 5;
        public static int index64 = 26;
        public static int index65 = 78;
        public static int index66;
        public static int index67 = 1;
        public static int index68 = 5;
        public static int index69 = 14;
        public static int index70 = 8;
        public static int index71 = 2;
        public static int index72 = 6;
        public static int index73 = 27;
        public static int index74 = 79;
        public static int index75 = 1;
        public static int index76 = 2;
        public static int index77 = 6;
        public static int index78 = 15;
        public static int index79 = 9;
        public static int index80 = 28;
        public static int index81 = 80;
        public static int index82 = 2;
        public static int index83 = 7;
        public static int index84 = 16;
        public static int index85 = 10;
        /**
         * index86 and index87 both stay at their default of 0. Adjacent zero fields recur later,
         * as with index115 and index116, index144 and index145, and index317 and index318.
         */
        public static int index86;
        public static int index87;
        public static int index88 = 29;
        public static int index89 = 81;
        public static int index90 = 3;
        public static int index91;
        public static int index92 = 8;
        public static int index93 = 17;
        public static int index94 = 11;
        public static int index95 = 1;
        public static int index96 = 1;
        /**
         * 30 is the first value in the chain too large for styleableArray43, whose last position
         * is 29. From here each next value in the chain is exactly one more: index106 holds 31,
         * index113 holds 32, index122 holds 33.
         */
        public static int index97 = 30;
        public static int index98 = 82;
        public static int index99 = 4;
        public static int index100 = 1;
        public static int index101 = 9;
        public static int index102 = 18;
        public static int index103 = 12;
        public static int index104 = 2;
        public static int index105 = 2;
        public static int index106 = 31;
        public static int index107 = 83;
        public static int index108 = 10;
        public static int index109 = 19;
        public static int index110 = 13;
        public static int index111 = 3;
        public static int index112 = 3;
        public static int index113 = 32;
        public static int index114 = 84;
        public static int index115;
        public static int index116;
        public static int index117 = 11;
        public static int index118 = 20;
        public static int index119 = 14;
        public static int index120 = 4;
        public static int index121 = 4;
        public static int index122 = 33;
        public static int index123 = 85;
        public static int index124 = 1;
        public static int index125 = 1;
        public static int index126 = 12;
        public static int index127 = 21;
        public static int index128 = 15;
        public static int index129 = 5;
        public static int index130 = 5;
        public static int index131 = 34;
        public static int index132 = 86;
        public static int index133 = 2;
        public static int index134 = 2;
        public static int index135 = 13;
        public static int index136 = 22;
        public static int index137 = 6;
        public static int index138 = 35;
        public static int index139 = 87;
        public static int index140 = 3;
        public static int index141 = 3;
        public static int index142 = 14;
        public static int index143 = 23;
        public static int index144;
        public static int index145;
        public static int index146 = 7;
        public static int index147 = 36;
        public static int index148 = 88;
        public static int index149 = 4;
        public static int index150 = 15;
        public static int index151 = 24;
        public static int index152 = 1;
        public static int index153 = 1;
        public static int index154 = 8;
        public static int index155 = 37;
        public static int index156 = 89;
        public static int index157;
        public static int index158 = 5;
        public static int index159 = 16;
        public static int index160 = 25;
        public static int index161 = 2;
        public static int index162 = 9;
        public static int index163 = 38;
        public static int index164 = 90;
        public static int index165 = 1;
        public static int index166 = 6;
        public static int index167 = 17;
        public static int index168 = 26;
        public static int index169 = 3;
        public static int index170;
        public static int index171 = 10;
        public static int index172 = 39;
        public static int index173 = 91;
        public static int index174 = 7;
        public static int index175 = 18;
        public static int index176 = 4;
        public static int index177 = 1;
        public static int index178 = 11;
        public static int index179 = 40;
        public static int index180 = 92;
        public static int index181;
        public static int index182 = 8;
        public static int index183 = 19;
        public static int index184;
        public static int index185 = 5;
        public static int index186 = 2;
        public static int index187 = 12;
        public static int index188 = 41;
        public static int index189 = 93;
        public static int index190 = 1;
        public static int index191 = 9;
        public static int index192 = 20;
        public static int index193 = 1;
        public static int index194 = 6;
        public static int index195 = 3;
        public static int index196 = 13;
        public static int index197 = 42;
        public static int index198 = 94;
        public static int index199 = 2;
        public static int index200 = 10;
        public static int index201 = 21;
        public static int index202 = 2;
        public static int index203 = 7;
        public static int index204 = 4;
        public static int index205 = 14;
        public static int index206 = 43;
        public static int index207 = 95;
        public static int index208 = 3;
        public static int index209 = 11;
        public static int index210 = 22;
        public static int index211 = 3;
        public static int index212 = 8;
        public static int index213 = 5;
        public static int index214 = 15;
        public static int index215 = 44;
        public static int index216 = 96;
        public static int index217 = 4;
        public static int index218 = 4;
        public static int index219 = 9;
        public static int index220 = 6;
        public static int index221 = 16;
        public static int index222 = 45;
        public static int index223 = 97;
        public static int index224 = 5;
        /**
         * index225 and index226 are both left at 0, and so is index228 two fields later, with
         * index227 at 10 between them.
         */
        public static int index225;
        public static int index226;
        public static int index227 = 10;
        public static int index228;
        public static int index229 = 7;
        public static int index230 = 17;
        public static int index231 = 46;
        public static int index232 = 98;
        public static int index233 = 6;
        public static int index234 = 1;
        public static int index235 = 1;
        public static int index236;
        public static int index237 = 11;
        public static int index238 = 1;
        public static int index239 = 18;
        public static int index240 = 47;
        public static int index241 = 99;
        public static int index242 = 2;
        public static int index243 = 1;
        public static int index244 = 12;
        public static int index245 = 2;
        public static int index246;
        public static int index247 = 19;
        public static int index248 = 48;
        public static int index249 = 100;
        public static int index250;
        public static int index251;
        public static int index252 = 3;
        public static int index253 = 2;
        public static int index254 = 13;
        public static int index255 = 3;
        public static int index256 = 1;
        public static int index257 = 20;
        public static int index258 = 49;
        public static int index259 = 101;
        public static int index260 = 1;
        public static int index261 = 1;
        public static int index262 = 4;
        public static int index263 = 3;
        public static int index264 = 14;
        public static int index265 = 4;
        public static int index266 = 2;
        public static int index267 = 21;
        public static int index268 = 50;
        public static int index269 = 102;
        public static int index270 = 2;
        public static int index271 = 2;
        public static int index272 = 5;
        public static int index273 = 4;
        public static int index274 = 15;
        public static int index275 = 5;
        public static int index276 = 3;
        public static int index277 = 51;
        public static int index278 = 103;
        public static int index279 = 3;
        public static int index280 = 3;
        public static int index281 = 6;
        public static int index282 = 5;
        public static int index283 = 16;
        public static int index284 = 6;
        public static int index285 = 4;
        public static int index286;
        public static int index287 = 52;
        public static int index288 = 104;
        public static int index289 = 4;
        public static int index290 = 4;
        public static int index291 = 7;
        public static int index292 = 17;
        public static int index293 = 7;
        public static int index294 = 5;
        public static int index295 = 1;
        public static int index296 = 53;
        public static int index297 = 105;
        public static int index298 = 5;
        public static int index299 = 5;
        public static int index300 = 8;
        public static int index301;
        public static int index302 = 18;
        public static int index303 = 8;
        public static int index304 = 2;
        public static int index305 = 54;
        public static int index306 = 106;
        public static int index307 = 6;
        public static int index308 = 6;
        public static int index309 = 19;
        public static int index310 = 9;
        public static int index311;
        public static int index312 = 3;
        public static int index313 = 55;
        public static int index314 = 107;
        public static int index315 = 7;
        public static int index316 = 7;
        public static int index317;
        public static int index318;
        public static int index319 = 20;
        public static int index320 = 10;
        public static int index321 = 1;
        public static int index322 = 4;
        public static int index323 = 56;
        public static int index324 = 108;
        public static int index325 = 8;
        public static int index326 = 1;
        public static int index327 = 1;
        public static int index328 = 21;
        public static int index329 = 11;
        public static int index330 = 5;
        public static int index331 = 57;
        public static int index332 = 109;
        public static int index333;
        public static int index334 = 2;
        public static int index335 = 2;
        public static int index336 = 22;
        public static int index337 = 12;
        public static int index338;
        public static int index339 = 6;
        public static int index340 = 58;
        public static int index341 = 110;
        public static int index342 = 1;
        public static int index343;
        public static int index344 = 3;
        public static int index345 = 23;
        public static int index346 = 13;
        public static int index347 = 1;
        public static int index348 = 7;
        public static int index349 = 59;
        public static int index350 = 111;
        public static int index351 = 2;
        public static int index352 = 1;
        public static int index353;
        public static int index354 = 4;
        public static int index355 = 24;
        public static int index356 = 14;
        public static int index357 = 2;
        public static int index358 = 8;
        public static int index359 = 60;
        public static int index360 = 112;
        public static int index361 = 3;
        public static int index362 = 2;
        public static int index363 = 5;
        public static int index364 = 25;
        public static int index365 = 15;
        public static int index366 = 3;
        public static int index367 = 9;
        public static int index368 = 61;
        public static int index369 = 113;
        public static int index370 = 4;
        public static int index371 = 3;
        public static int index372;
        public static int index373 = 6;
        public static int index374 = 26;
        public static int index375 = 16;
        public static int index376 = 10;
        public static int index377 = 62;
        public static int index378 = 114;
        public static int index379 = 5;
        public static int index380 = 1;
        public static int index381 = 7;
        public static int index382 = 27;
        public static int index383 = 17;
        public static int index384;
        public static int index385 = 11;
        public static int index386 = 63;
        public static int index387 = 115;
        public static int index388 = 6;
        public static int index389;
        public static int index390 = 8;
        public static int index391 = 28;
        public static int index392 = 18;
        public static int index393 = 1;
        public static int index394 = 12;
        public static int index395 = 64;
        public static int index396 = 116;
        public static int index397 = 7;
        public static int index398 = 1;
        public static int index399;
        public static int index400 = 9;
        public static int index401 = 29;
        public static int index402 = 19;
        public static int index403 = 2;
        public static int index404 = 13;
        public static int index405 = 65;
        public static int index406 = 117;
        public static int index407 = 1;
        public static int index408 = 10;
        public static int index409 = 20;
        public static int index410 = 3;
        public static int index411 = 14;
        public static int index412 = 66;
        public static int index413 = 118;
        public static int index414;
        public static int index415;
        public static int index416 = 2;
        public static int index417 = 11;
        public static int index418;
        public static int index419 = 21;
        public static int index420 = 15;
        public static int index421 = 67;
        public static int index422 = 119;
        public static int index423 = 1;
        public static int index424 = 1;
        public static int index425 = 3;
        public static int index426 = 12;
        public static int index427 = 1;
        public static int index428 = 22;
        public static int index429;
        public static int index430 = 16;
        public static int index431 = 68;
        public static int index432 = 120;
        public static int index433 = 2;
        public static int index434 = 2;
        public static int index435 = 4;
        public static int index436 = 13;
        public static int index437 = 2;
        public static int index438 = 23;
        public static int index439 = 1;
        public static int index440 = 17;
        public static int index441 = 69;
        public static int index442 = 121;
        public static int index443 = 3;
        public static int index444 = 3;
        public static int index445 = 5;
        public static int index446 = 3;
        public static int index447 = 24;
        public static int index448 = 2;
        public static int index449 = 18;
        public static int index450 = 70;
        /**
         * 122 is the last step of the chain that starts at index97's 30. The values after it, 123
         * to 126, belong to index5, index13, index22 and index32 near the top.
         */
        public static int index451 = 122;
        public static int index452 = 4;
        public static int index453 = 4;
        public static int index454 = 6;
        public static int index455;
        /**
         * The final field, 4; index455 just above it keeps the default 0, like the other fields
         * declared without a value.
         */
        public static int index456 = 4;
    }
}
