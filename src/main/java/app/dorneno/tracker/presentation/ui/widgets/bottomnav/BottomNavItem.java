package app.dorneno.tracker.presentation.ui.widgets.bottomnav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorneno.tracker.R;

import app.theme.AttrIds;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom navigation entry with icon, title and a dot shown only while selected.
 */
public final class BottomNavItem extends LinearLayout {
    public final View itemView;

    @Override
    public void setSelected(boolean z) {
        super.setSelected(z);
        // Icon and title share one tint, chosen from the selected or unselected color.
        int intValue = z ? R.color.colorNavSelected : R.color.colorNavUnSelected;
        int color = ContextCompat.getColor(getContext(), intValue);
        ((ImageView) this.itemView.findViewById(R.id.imgIcon)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ((TextView) this.itemView.findViewById(R.id.tvTitle)).setTextColor(color);
        View findViewById = this.itemView.findViewById(R.id.dot);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.dot");
        // 0 is VISIBLE and 8 is GONE, so the dot takes no space when not selected.
        findViewById.setVisibility(z ? 0 : 8);
    }

    public BottomNavItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View inflate = View.inflate(context, R.layout.bottom_nav_item, this);
        Intrinsics.checkNotNullExpressionValue(inflate, "View.inflate(context, R.\u2026ut.bottom_nav_item, this)");
        this.itemView = inflate;
        // 17 is center gravity and 1 is vertical orientation: icon above title.
        setGravity(17);
        setOrientation(1);
        // A null context skips the styled attributes, leaving the inflated layout's defaults.
        TypedArray obtainStyledAttributes = context != null ? context.obtainStyledAttributes(attributeSet, AttrIds.bottomNavItem) : null;
        if (obtainStyledAttributes != null) {
            Drawable icon = obtainStyledAttributes.getDrawable(0);
            // With no icon attribute, the user icon is used.
            if (icon == null) {
                icon = ContextCompat.getDrawable(context, R.drawable.ic_user);
            }
            String title = obtainStyledAttributes.getString(1);
            // With no title attribute, the first tab's name is used.
            if (title == null) {
                title = context.getString(R.string.nav_tab_1);
            }
            Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.styleab\u2026tring(R.string.nav_tab_1)");
            ((ImageView) this.itemView.findViewById(R.id.imgIcon)).setImageDrawable(icon);
            TextView textView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTitle");
            textView.setText(title);
            // The TypedArray is recycled only after both attributes are read.
            obtainStyledAttributes.recycle();
        }
    }
}
