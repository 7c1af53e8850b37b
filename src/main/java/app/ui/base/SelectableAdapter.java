/*
 * Adapter base that tracks item selection in an insertion-ordered map from item id to flag. After
 * each change it tells a listener whether any item is selected. setSelected and isSelected use
 * Selector ids as keys, and setAllSelected applies one flag to every selector from getSelectors.
 * setSelectionMode(false) wipes the map. animateVisibility reads selectionMode and animateChanges
 * to slide row views and scale menu or select views in or out.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.domain.model.Selector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public boolean selectionMode;
    public boolean allSelected;
    /**
     * Set true only by setSelectionMode in this class. Until then animateVisibility runs with zero
     * duration, so rows bound first appear without animation.
     */
    public boolean animateChanges;
    /**
     * Receives true when at least one stored flag is true, and false otherwise.
     */
    public Function1<? super Boolean, ?> selectionListener;
    /**
     * Deselected ids stay in the map as false entries. Only clearing by setSelectionMode(false)
     * removes them.
     */
    public Map<String, Boolean> selectionMap;

    public SelectableAdapter() {
        super();
        this.selectionMap = new LinkedHashMap<>();
    }

    public abstract List<Selector> getSelectors();

    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        this.animateChanges = true;
        if (!selectionMode) {
            // The map is cleared before the scan below, so the scan finds no true value and the
            // listener is always called with false here.
            this.selectionMap.clear();
            Iterator<Boolean> iter = this.selectionMap.values().iterator();

            Object element;
            // Searches for the first true value; the result is null when none exists.
            do {
                if (!iter.hasNext()) {
                    element = null;
                    break;
                }

                element = iter.next();
            } while (!(Boolean) element);

            Boolean firstSelected = (Boolean) element;
            boolean selected = firstSelected != null ? firstSelected.booleanValue() : false;
            Function1<? super Boolean, ?> listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(selected);
            }
        }

        notifyDataSetChanged();
    }

    public final void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        Iterator<Selector> iter = this.getSelectors().iterator();

        while (iter.hasNext()) {
            Selector selector = iter.next();

            // Each setSelected call notifies the listener, so n selectors give n listener calls
            // before one notifyDataSetChanged.
            this.setSelected(selector, this.allSelected);
        }

        notifyDataSetChanged();
    }

    /**
     * Flag bits choose defaults: 2 sets the offset to 80 dp, 4 drops the menu view, 8 drops the
     * select view.
     */
    public static void animateVisibility(SelectableAdapter target, View view, float offset, View menuView, View selectView, int flags, Object marker) {
        if ((flags & 2) != 0) {
            offset = 80.0F;
        }

        if ((flags & 4) != 0) {
            menuView = null;
        }

        if ((flags & 8) != 0) {
            selectView = null;
        }

        // In selection mode the row slides right by offset dp (80 by default via flag 2). Outside
        // selection mode it returns to 0.
        float translateDistance = target.selectionMode ? AppUtils.dpToPx(view.getContext(), offset) : 0.0F;
        // Uses 300 ms once animateChanges is set; otherwise views jump straight to their end
        // state.
        long duration = target.animateChanges ? 300L : 0L;
        // The same 1 or 0 drives scaleX, scaleY and alpha, so the menu and select views grow in or
        // shrink out together.
        float alpha = target.selectionMode ? 1.0F : 0.0F;
        view.animate().translationX(translateDistance).setDuration(duration).start();
        // A view dropped by flag 4 or 8, or passed as null, is skipped.
        if (menuView != null) {
            ViewPropertyAnimator animator = menuView.animate();
            if (animator != null) {
                ViewPropertyAnimator scaleX = animator.scaleX(alpha);
                if (scaleX != null) {
                    ViewPropertyAnimator scaleY = scaleX.scaleY(alpha);
                    if (scaleY != null) {
                        ViewPropertyAnimator alphaAnimator = scaleY.alpha(alpha);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(duration);
                            if (durationAnimator != null) {
                                durationAnimator.start();
                            }
                        }
                    }
                }
            }
        }

        if (selectView != null) {
            ViewPropertyAnimator animator = selectView.animate();
            if (animator != null) {
                ViewPropertyAnimator scaleX = animator.scaleX(alpha);
                if (scaleX != null) {
                    ViewPropertyAnimator scaleY = scaleX.scaleY(alpha);
                    if (scaleY != null) {
                        ViewPropertyAnimator alphaAnimator = scaleY.alpha(alpha);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator durationAnimator = alphaAnimator.setDuration(duration);
                            if (durationAnimator != null) {
                                durationAnimator.start();
                            }
                        }
                    }
                }
            }
        }

    }

    public boolean isSelected(Selector selector) {
        // An id absent from the map counts as unselected. A null selector looks up the null key,
        // which LinkedHashMap accepts.
        Boolean selected = this.selectionMap.get(selector != null ? selector.getId() : null);
        return selected != null ? selected.booleanValue() : false;
    }

    public void setSelected(Selector selector, boolean selected) {
        // Re-putting an existing id keeps its original position in the map, so order reflects when
        // an id was first touched.
        this.selectionMap.put(selector != null ? selector.getId() : null, selected);
        Iterator<Boolean> iter = this.selectionMap.values().iterator();

        Object firstSelected;
        // Scans for any true flag. For example, {a: true, b: false} followed by setSelected(a,
        // false) finds none, so the listener gets false.
        while (true) {
            if (iter.hasNext()) {
                Object element = iter.next();
                if (!((Boolean) element).booleanValue()) {
                    continue;
                }

                firstSelected = element;
                break;
            }

            firstSelected = null;
            break;
        }

        Boolean anySelectedValue = (Boolean) firstSelected;
        boolean anySelected = anySelectedValue != null ? anySelectedValue.booleanValue() : false;
        Function1<? super Boolean, ?> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(anySelected);
        }

    }

    /**
     * Keeps only true entries, in map order, so ids come back in the order they were first
     * selected or deselected.
     */
    public List<String> getSelectedIds() {
        LinkedHashMap<String, Boolean> selectedEntries = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> entry : this.selectionMap.entrySet()) {
            if (entry.getValue()) {
                selectedEntries.put(entry.getKey(), entry.getValue());
            }
        }
        return CollectionsKt.toList(selectedEntries.keySet());
    }
}
