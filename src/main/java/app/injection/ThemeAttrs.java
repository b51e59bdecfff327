/*
 * Holds a fixed array of six attribute ids, stored in ascending order.
 */
package app.injection;

public final class ThemeAttrs {

    public static final int[] attrIds = new int[]{ 2130968691
            , 2130968692
            , 2130969205
            , 2130969604,
            2130969607
            , 2130970003};
}
