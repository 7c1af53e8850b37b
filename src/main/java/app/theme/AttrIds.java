package app.theme;

/**
 * Attribute id arrays.
 */
public final class AttrIds {
    /**
     * Two-entry attribute arrays, read in the order listed.
     */
    public static final int[] primaryColors = { 2130969208, 2130969209 };
    public static final int[] secondaryColors = { 2130968840,
            2130968841 };
}
