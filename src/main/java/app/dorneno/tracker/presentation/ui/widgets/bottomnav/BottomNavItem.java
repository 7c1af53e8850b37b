/*
 * Bottom-navigation tab built from an inflated layout holding an icon, a title and a dot, with its
 * selection state driving how it looks. The constructor fills the icon and title from XML
 * attributes, falling back to a default icon and the nav_tab_1 string. setSelected then recolors
 * the icon and title and shows the dot only while the tab is selected.
 */
package app.dorneno.tracker.presentation.ui.widgets.bottomnav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorneno.tracker.R;

import app.theme.AttrIds;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavItem extends LinearLayout {
    /**
     * Because inflate is given this layout as root, it returns this layout itself, and every child
     * lookup goes through it.
     */
    public final View itemView;

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Both colors are resources resolved through ContextCompat, so they follow the current
        // resource configuration.
        int colorRes = selected ? R.color.colorNavSelected : R.color.colorNavUnSelected;
        int color = ContextCompat.getColor(getContext(), colorRes);
        ((ImageView) this.itemView.findViewById(R.id.imgIcon)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setTextColor(color);
        View dot = this.itemView.findViewById(R.id.dot);
        Intrinsics.checkNotNullExpressionValue(dot, "itemView.dot");
        // GONE rather than INVISIBLE, so the dot takes no space when not selected.
        dot.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public BottomNavItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root adds the icon, title and dot as children of this
        // LinearLayout.
        View itemView = View.inflate(context, R.layout.bottom_nav_item, this);
        Intrinsics.checkNotNullExpressionValue(itemView, "View.inflate(context, R.\u2026ut.bottom_nav_item, this)");
        this.itemView = itemView;
        // Centred and vertical: icon above title.
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // Attributes are read only when a context is given; without them the icon and title stay
        // as the inflated layout defines them.
        TypedArray attributes = context != null ? context.obtainStyledAttributes(attributeSet, AttrIds.bottomNavItem) : null;
        if (attributes != null) {
            Drawable icon = attributes.getDrawable(R.styleable.BottomNavItem_navIcon);
            // Falls back to ic_user when navIcon is missing from the XML.
            if (icon == null) {
                icon = ContextCompat.getDrawable(context, R.drawable.ic_user);
            }
            String title = attributes.getString(R.styleable.BottomNavItem_navTitle);
            // Falls back to the nav_tab_1 string when navTitle is missing from the XML.
            if (title == null) {
                title = context.getString(R.string.nav_tab_1);
            }
            Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.styleab\u2026tring(R.string.nav_tab_1)");
            ((ImageView) this.itemView.findViewById(R.id.imgIcon)).setImageDrawable(icon);
            TextView textView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTitle");
            textView.setText(title);
            // recycle hands the TypedArray back for reuse, so it must not be read after this
            // point.
            attributes.recycle();
        }
    }
}
