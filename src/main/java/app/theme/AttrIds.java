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

    /** The BottomNavItem and ChartView styleables (icon, title; colour, title). */
    public static final int[] bottomNavItem = app.dorneno.tracker.R.styleable.BottomNavItem;
    public static final int[] chartView = app.dorneno.tracker.R.styleable.ChartView;
}
