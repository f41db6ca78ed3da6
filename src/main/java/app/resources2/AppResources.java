/*
 * Groups integer resource identifiers into nested holder classes, one per resource kind:
 * attributes, colors, dimensions, drawables, layouts, strings, views, plurals, styles and
 * styleable arrays. Other code can then refer to them by field name instead of by number. The
 * fields are public static but not final, so they are not compile-time constants and callers read
 * their values at run time. The styleable section pairs each int array with index fields giving
 * positions in that array, and each index is meaningful only together with the array declared just
 * above it.
 */
package app.resources2;

/**
 * Holds resource ID constants.
 */
public final class AppResources {

    /**
     * Every value here also appears in a styleable array below. attrId1 is in styleableGroup1,
     * attrId3 through attrId8 are in styleableGroup2, and attrId2 and attrId9 through attrId12 are
     * in styleableGroup3. Changing a value here without changing the matching array entry would
     * make the two disagree.
     */
    public static final class AttrIds {
        public static int attrId1 = 2130968635;
        public static int attrId2 = 2130969247;
        public static int attrId3 = 2130969249;
        public static int attrId4 = 2130969250;
        public static int attrId5 = 2130969252;
        public static int attrId6 = 2130969253;
        public static int attrId7 = 2130969254;
        public static int attrId8 = 2130969255;
        public static int attrId9 = 2130969257;
        public static int attrId10 = 2130969258;
        public static int attrId11 = 2130969259;
        public static int attrId12 = 2130970244;
    }

    /**
     * Only colorId1 and colorId2 are consecutive values, so a new color's identifier cannot be
     * derived from its neighbours.
     */
    public static final class ColorIds {
        public static int colorId1 = 2131100548;
        public static int colorId2 = 2131100549;
        public static int colorId3 = 2131100579;
        public static int colorId4 = 2131100584;
    }

    /**
     * Values form two consecutive runs, dimenId1 to dimenId7 and dimenId8 to dimenId22, with a gap
     * between them. A field's value therefore cannot be computed from dimenId1 plus its field
     * number.
     */
    public static final class DimenIds {
        public static int dimenId1 = 2131165312;
        public static int dimenId2 = 2131165313;
        public static int dimenId3 = 2131165314;
        public static int dimenId4 = 2131165315;
        public static int dimenId5 = 2131165316;
        public static int dimenId6 = 2131165317;
        public static int dimenId7 = 2131165318;
        public static int dimenId8 = 2131166332;
        public static int dimenId9 = 2131166333;
        public static int dimenId10 = 2131166334;
        public static int dimenId11 = 2131166335;
        public static int dimenId12 = 2131166336;
        public static int dimenId13 = 2131166337;
        public static int dimenId14 = 2131166338;
        public static int dimenId15 = 2131166339;
        public static int dimenId16 = 2131166340;
        public static int dimenId17 = 2131166341;
        public static int dimenId18 = 2131166342;
        public static int dimenId19 = 2131166343;
        public static int dimenId20 = 2131166344;
        public static int dimenId21 = 2131166345;
        public static int dimenId22 = 2131166346;
    }

    /**
     * One value, 2131231596, is skipped between drawableId8 and drawableId9. From drawableId9 on,
     * each value is drawableId1 plus the field number rather than drawableId1 plus the field
     * number minus one.
     */
    public static final class DrawableIds {
        public static int drawableId1 = 2131231588;
        public static int drawableId2 = 2131231589;
        public static int drawableId3 = 2131231590;
        public static int drawableId4 = 2131231591;
        public static int drawableId5 = 2131231592;
        public static int drawableId6 = 2131231593;
        public static int drawableId7 = 2131231594;
        public static int drawableId8 = 2131231595;
        public static int drawableId9 = 2131231597;
        public static int drawableId10 = 2131231598;
        public static int drawableId11 = 2131231599;
        public static int drawableId12 = 2131231600;
    }

    public static final class LayoutIds {
        public static int layoutId1 = 2131492976;
    }

    public static final class StringIds {
        public static int stringId1 = 2131624214;
        public static int stringId2 = 2131624215;
        public static int stringId3 = 2131624222;
        public static int stringId4 = 2131624223;
        public static int stringId5 = 2131624227;
        public static int stringId6 = 2131624228;
    }

    /**
     * Declared out of numeric order: viewId27 and viewId28 come first but hold the two largest
     * values, while viewId1 to viewId26 ascend. Field numbers therefore show neither declaration
     * order nor value order.
     */
    public static final class ViewIds {
        public static int viewId27 = 2131428858;
        public static int viewId28 = 2131428859;
        public static int viewId1 = 2131427393;
        public static int viewId2 = 2131427395;
        public static int viewId3 = 2131427399;
        public static int viewId4 = 2131427405;
        public static int viewId5 = 2131427406;
        public static int viewId6 = 2131427452;
        public static int viewId7 = 2131427485;
        public static int viewId8 = 2131427670;
        public static int viewId9 = 2131427954;
        public static int viewId10 = 2131428021;
        public static int viewId11 = 2131428023;
        public static int viewId12 = 2131428152;
        public static int viewId13 = 2131428161;
        public static int viewId14 = 2131428296;
        public static int viewId15 = 2131428297;
        public static int viewId16 = 2131428500;
        public static int viewId17 = 2131428502;
        public static int viewId18 = 2131428503;
        public static int viewId19 = 2131428504;
        public static int viewId20 = 2131428625;
        public static int viewId21 = 2131428626;
        public static int viewId22 = 2131428799;
        public static int viewId23 = 2131428800;
        public static int viewId24 = 2131428801;
        public static int viewId25 = 2131428803;
        public static int viewId26 = 2131428804;
    }

    public static final class PluralIds {
        public static int pluralId1 = 2131952984;
    }

    public static final class StyleIds {
        public static int styleId1 = 2132017680;
        public static int styleId2 = 2132017681;
        public static int styleId3 = 2132017683;
        public static int styleId4 = 2132017686;
        public static int styleId5 = 2132017688;
        public static int styleId6 = 2132018114;
        public static int styleId7 = 2132018115;
    }

    /**
     * Styleable attribute arrays, each followed by the indices into it.
     */
    public static final class StyleableIds {
        /**
         * Five entries read with styleIndex1 to styleIndex5 (0 to 4). The entry at index 3 equals
         * AttrIds.attrId1, so styleIndex4 locates that attribute in this array.
         */
        public static int[] styleableGroup1 = {16843173, 16843551, 16844359, 2130968635, 2130969430};
        public static int styleIndex1 = 0;
        public static int styleIndex2 = 1;
        public static int styleIndex3 = 2;
        public static int styleIndex4 = 3;
        public static int styleIndex5 = 4;
        /**
         * Eight entries read with styleIndex6 to styleIndex13 (0 to 7). Index 0 holds attrId3, and
         * indices 3 to 6 hold attrId5 to attrId8. Indices 2 and 7 hold values that have no AttrIds
         * field.
         */
        public static int[] styleableGroup2 = {2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256};
        public static int styleIndex6 = 0;
        public static int styleIndex7 = 1;
        public static int styleIndex8 = 2;
        public static int styleIndex9 = 3;
        public static int styleIndex10 = 4;
        public static int styleIndex11 = 5;
        public static int styleIndex12 = 6;
        public static int styleIndex13 = 7;
        /**
         * Ten entries read with styleIndex28 to styleIndex37, declared ahead of styleIndex14 to
         * styleIndex25, so index names do not follow declaration order. styleIndex33 (5) locates
         * attrId2, and styleIndex34 to styleIndex37 (6 to 9) locate attrId9, attrId10, attrId11
         * and attrId12.
         */
        public static int[] styleableGroup3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969247, 2130969257, 2130969258, 2130969259, 2130970244};
        public static int styleIndex28 = 0;
        public static int styleIndex29 = 1;
        public static int styleIndex30 = 2;
        public static int styleIndex31 = 3;
        public static int styleIndex32 = 4;
        public static int styleIndex33 = 5;
        public static int styleIndex34 = 6;
        public static int styleIndex35 = 7;
        public static int styleIndex36 = 8;
        public static int styleIndex37 = 9;
        /**
         * Twelve entries read with styleIndex14 to styleIndex25 (0 to 11). None of its values
         * appears in AttrIds.
         */
        public static int[] styleableGroup4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int styleIndex14 = 0;
        public static int styleIndex15 = 1;
        public static int styleIndex16 = 2;
        public static int styleIndex17 = 3;
        public static int styleIndex18 = 4;
        public static int styleIndex19 = 5;
        public static int styleIndex20 = 6;
        public static int styleIndex21 = 7;
        public static int styleIndex22 = 8;
        public static int styleIndex23 = 9;
        public static int styleIndex24 = 10;
        public static int styleIndex25 = 11;
        /**
         * Its first value equals the first value of styleableGroup1, so the same identifier sits
         * at index 0 in both arrays, under styleIndex26 here and styleIndex1 there.
         */
        public static int[] styleableGroup5 = {16843173, 16844052};
        public static int styleIndex26 = 0;
        public static int styleIndex27 = 1;
    }
}
