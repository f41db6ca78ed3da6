/*
 * Groups named int constants by kind into static nested classes: attributes, arrays, animations,
 * drawables, integers, layouts, strings, styles, styleables, XML, colours and dimensions. The
 * values are plain numbers with no logic around them. StyleableIds is the only class that refers
 * to another, building int arrays out of AttrIds fields. Every field is public, static and not
 * final, so any code can reassign it at runtime. Nothing here validates or recomputes a value.
 */
package app.resources4;

/**
 * Only holds the nested classes and declares no fields or methods of its own.
 */
public final class AppResources {

    /**
     * Attribute constants. StyleableIds reads them when it initializes, so a change made here
     * before then alters the arrays built from them, while a later change does not.
     */
    public static final class AttrIds {
        /**
         * Fields are listed in text order of their names (1, 10, 11 ... 19, 2, 20 ...), so neither
         * position nor numeric suffix follows value order. For example, attrRes1 is larger than
         * attrRes12. Look constants up by name only.
         */
        public static int attrRes1 = 2130969968;
        public static int attrRes10 = 2130970253;
        public static int attrRes11 = 2130970254;
        /**
         * attrRes12 through attrRes16 hold five consecutive values. attrRes12 to attrRes14 form
         * styleableRes38, and attrRes15 and attrRes16 begin styleableRes39.
         */
        public static int attrRes12 = 2130968618;
        public static int attrRes13 = 2130968619;
        public static int attrRes14 = 2130968620;
        public static int attrRes15 = 2130968621;
        public static int attrRes16 = 2130968622;
        public static int attrRes17 = 2130968644;
        public static int attrRes18 = 2130968664;
        public static int attrRes19 = 2130968692;
        public static int attrRes2 = 2130969969;
        public static int attrRes20 = 2130968693;
        public static int attrRes21 = 2130968747;
        public static int attrRes22 = 2130968995;
        public static int attrRes23 = 2130969064;
        public static int attrRes24 = 2130969337;
        public static int attrRes25 = 2130969338;
        public static int attrRes26 = 2130969425;
        public static int attrRes27 = 2130969808;
        public static int attrRes28 = 2130969809;
        public static int attrRes29 = 2130969810;
        public static int attrRes3 = 2130969970;
        public static int attrRes30 = 2130969862;
        public static int attrRes31 = 2130969864;
        public static int attrRes32 = 2130969889;
        public static int attrRes33 = 2130969890;
        public static int attrRes34 = 2130969891;
        public static int attrRes35 = 2130969892;
        public static int attrRes36 = 2130969893;
        public static int attrRes37 = 2130969963;
        public static int attrRes4 = 2130969971;
        public static int attrRes5 = 2130969976;
        public static int attrRes6 = 2130970052;
        public static int attrRes7 = 2130970186;
        public static int attrRes8 = 2130970222;
        public static int attrRes9 = 2130970245;

        /**
         * Every field is static, so an instance made with this constructor holds no state or
         * copies of its own. The same holds for each nested class's constructor.
         */
        public AttrIds() {
        }
    }

    /**
     * Five array constants; no other class here refers to them.
     */
    public static final class ArrayIds {
        public static int arrayRes1 = 2131623989;
        public static int arrayRes2 = 2131623990;
        public static int arrayRes3 = 2131624029;
        public static int arrayRes4 = 2131624229;
        public static int arrayRes5 = 2131624282;

        public ArrayIds() {
        }
    }

    /**
     * Three animation constants; animRes1 and animRes2 are consecutive values, and animRes3 stands
     * apart.
     */
    public static final class AnimIds {
        public static int animRes1 = 2132017161;
        public static int animRes2 = 2132017162;
        public static int animRes3 = 2132017832;

        public AnimIds() {
        }
    }

    /**
     * Values rise with the suffix here: drawableRes1 to drawableRes3 are consecutive, and
     * drawableRes5 with drawableRes6 and drawableRes7 with drawableRes8 form consecutive pairs.
     */
    public static final class DrawableIds {
        public static int drawableRes1 = 2131230844;
        public static int drawableRes2 = 2131230845;
        public static int drawableRes3 = 2131230846;
        public static int drawableRes4 = 2131230851;
        public static int drawableRes5 = 2131231101;
        public static int drawableRes6 = 2131231102;
        public static int drawableRes7 = 2131231601;
        public static int drawableRes8 = 2131231602;

        public DrawableIds() {
        }
    }


    public static final class IntegerIds {
        public static int integerRes1 = 2131492875;

        public IntegerIds() {
        }
    }

    /**
     * Names are listed in text order, so layoutRes10 to layoutRes19 sit between layoutRes1 and
     * layoutRes2. The values still rise strictly from layoutRes1 to layoutRes23.
     */
    public static final class LayoutIds {
        public static int layoutRes1 = 2131427410;
        public static int layoutRes10 = 2131427869;
        public static int layoutRes11 = 2131427870;
        public static int layoutRes12 = 2131427874;
        public static int layoutRes13 = 2131427877;
        public static int layoutRes14 = 2131427879;
        public static int layoutRes15 = 2131427882;
        public static int layoutRes16 = 2131427896;
        public static int layoutRes17 = 2131427911;
        public static int layoutRes18 = 2131427914;
        public static int layoutRes19 = 2131428168;
        public static int layoutRes2 = 2131427411;
        public static int layoutRes20 = 2131428507;
        public static int layoutRes21 = 2131428508;
        public static int layoutRes22 = 2131428509;
        public static int layoutRes23 = 2131428607;
        public static int layoutRes3 = 2131427413;
        public static int layoutRes4 = 2131427414;
        public static int layoutRes5 = 2131427416;
        public static int layoutRes6 = 2131427420;
        public static int layoutRes7 = 2131427421;
        public static int layoutRes8 = 2131427424;
        public static int layoutRes9 = 2131427425;

        public LayoutIds() {
        }
    }

    /**
     * As with layouts, the values rise strictly from stringRes1 to stringRes26 even though the
     * names are listed in text order.
     */
    public static final class StringIds {
        public static int stringRes1 = 2131951716;
        public static int stringRes10 = 2131952603;
        public static int stringRes11 = 2131952604;
        public static int stringRes12 = 2131952605;
        public static int stringRes13 = 2131952606;
        public static int stringRes14 = 2131952607;
        public static int stringRes15 = 2131952608;
        public static int stringRes16 = 2131952843;
        public static int stringRes17 = 2131952844;
        public static int stringRes18 = 2131952845;
        public static int stringRes19 = 2131952846;
        public static int stringRes2 = 2131952537;
        public static int stringRes20 = 2131952847;
        public static int stringRes21 = 2131952848;
        public static int stringRes22 = 2131952849;
        public static int stringRes23 = 2131952999;
        public static int stringRes24 = 2131953002;
        public static int stringRes25 = 2131953003;
        public static int stringRes26 = 2131953136;
        public static int stringRes3 = 2131952538;
        public static int stringRes4 = 2131952539;
        public static int stringRes5 = 2131952592;
        public static int stringRes6 = 2131952593;
        public static int stringRes7 = 2131952594;
        public static int stringRes8 = 2131952601;
        public static int stringRes9 = 2131952602;

        public StringIds() {
        }
    }

    public static final class StyleIds {
        public static int styleRes1 = 2131886083;

        public StyleIds() {
        }
    }

    /**
     * Mixes single int values with int arrays, and the single values fall into two runs.
     * styleableRes14 to styleableRes16 are 0, 1 and 2, matching the three entries of
     * styleableRes38. styleableRes17 to styleableRes37, followed by styleableRes1 to
     * styleableRes13, count 0 through 33, matching the 34 entries of styleableRes39.
     */
    public static final class StyleableIds {
        /**
         * styleableRes30 and styleableRes31 are declared first, out of name order. This has no
         * effect, since their initializers are constants that depend on nothing.
         */
        public static int styleableRes30 = 13;
        public static int styleableRes31 = 14;
        public static int styleableRes1 = 21;
        public static int styleableRes10 = 30;
        public static int styleableRes11 = 31;
        public static int styleableRes12 = 32;
        public static int styleableRes13 = 33;
        public static int styleableRes14 = 0;
        public static int styleableRes15 = 1;
        public static int styleableRes16 = 2;
        public static int styleableRes17 = 0;
        public static int styleableRes18 = 1;
        public static int styleableRes19 = 2;
        public static int styleableRes2 = 22;
        public static int styleableRes20 = 3;
        public static int styleableRes21 = 4;
        public static int styleableRes22 = 5;
        public static int styleableRes23 = 6;
        public static int styleableRes24 = 7;
        public static int styleableRes25 = 8;
        public static int styleableRes26 = 9;
        public static int styleableRes27 = 10;
        public static int styleableRes28 = 11;
        public static int styleableRes29 = 12;
        public static int styleableRes3 = 23;
        public static int styleableRes32 = 15;
        public static int styleableRes33 = 16;
        public static int styleableRes34 = 17;
        public static int styleableRes35 = 18;
        public static int styleableRes36 = 19;
        public static int styleableRes37 = 20;
        public static int styleableRes4 = 24;
        public static int styleableRes5 = 25;
        public static int styleableRes6 = 26;
        public static int styleableRes7 = 27;
        public static int styleableRes8 = 28;
        public static int styleableRes9 = 29;

        /**
         * Elements are copied from AttrIds when StyleableIds initializes, which also initializes
         * AttrIds. The array itself is one shared mutable object, so writing into it changes it
         * for every reader.
         */
        public static int[] styleableRes38 = {AttrIds.attrRes12, AttrIds.attrRes13, AttrIds.attrRes14};

        /**
         * Order matters: the array starts at attrRes15, runs to attrRes37, then wraps to attrRes1
         * through attrRes11, giving 34 entries. Inserting or reordering an element shifts every
         * later position, and the values 0 to 33 above would no longer line up with it.
         */
        public static int[] styleableRes39 = {AttrIds.attrRes15, AttrIds.attrRes16, AttrIds.attrRes17, AttrIds.attrRes18, AttrIds.attrRes19, AttrIds.attrRes20, AttrIds.attrRes21, AttrIds.attrRes22, AttrIds.attrRes23, AttrIds.attrRes24, AttrIds.attrRes25, AttrIds.attrRes26, AttrIds.attrRes27, AttrIds.attrRes28, AttrIds.attrRes29, AttrIds.attrRes30, AttrIds.attrRes31, AttrIds.attrRes32, AttrIds.attrRes33, AttrIds.attrRes34, AttrIds.attrRes35, AttrIds.attrRes36, AttrIds.attrRes37, AttrIds.attrRes1, AttrIds.attrRes2, AttrIds.attrRes3, AttrIds.attrRes4, AttrIds.attrRes5, AttrIds.attrRes6, AttrIds.attrRes7, AttrIds.attrRes8, AttrIds.attrRes9, AttrIds.attrRes10, AttrIds.attrRes11};

        /**
         * An empty array rather than null, so reading its length gives 0 without a null check.
         */
        public static int[] styleableRes40 = new int[0];

        public StyleableIds() {
        }
    }

    public static final class XmlIds {
        public static int xmlRes1 = 2132213763;

        public XmlIds() {
        }
    }

    /**
     * Values rise strictly from colorRes1 to colorRes17, although the names are listed in text
     * order.
     */
    public static final class ColorIds {
        public static int colorRes1 = 2131099675;
        public static int colorRes10 = 2131099824;
        public static int colorRes11 = 2131099825;
        public static int colorRes12 = 2131099826;
        public static int colorRes13 = 2131099827;
        public static int colorRes14 = 2131099900;
        public static int colorRes15 = 2131100589;
        public static int colorRes16 = 2131100626;
        public static int colorRes17 = 2131100632;
        public static int colorRes2 = 2131099676;
        public static int colorRes3 = 2131099817;
        public static int colorRes4 = 2131099818;
        public static int colorRes5 = 2131099819;
        public static int colorRes6 = 2131099820;
        public static int colorRes7 = 2131099821;
        public static int colorRes8 = 2131099822;
        public static int colorRes9 = 2131099823;

        public ColorIds() {
        }
    }

    /**
     * Unlike colours, strings and layouts, values here do not rise with the suffix. dimenRes2 to
     * dimenRes11 are consecutive, dimenRes12 to dimenRes27 are consecutive, and dimenRes1 is one
     * above dimenRes27.
     */
    public static final class DimenIds {
        public static int dimenRes1 = 2131165450;
        public static int dimenRes10 = 2131165392;
        public static int dimenRes11 = 2131165393;
        public static int dimenRes12 = 2131165434;
        public static int dimenRes13 = 2131165435;
        public static int dimenRes14 = 2131165436;
        public static int dimenRes15 = 2131165437;
        public static int dimenRes16 = 2131165438;
        public static int dimenRes17 = 2131165439;
        public static int dimenRes18 = 2131165440;
        public static int dimenRes19 = 2131165441;
        public static int dimenRes2 = 2131165384;
        public static int dimenRes20 = 2131165442;
        public static int dimenRes21 = 2131165443;
        public static int dimenRes22 = 2131165444;
        public static int dimenRes23 = 2131165445;
        public static int dimenRes24 = 2131165446;
        public static int dimenRes25 = 2131165447;
        public static int dimenRes26 = 2131165448;
        public static int dimenRes27 = 2131165449;
        public static int dimenRes3 = 2131165385;
        public static int dimenRes4 = 2131165386;
        public static int dimenRes5 = 2131165387;
        public static int dimenRes6 = 2131165388;
        public static int dimenRes7 = 2131165389;
        public static int dimenRes8 = 2131165390;
        public static int dimenRes9 = 2131165391;

        public DimenIds() {
        }
    }
}
