/*
 * Confirmation dialog shown through the static show overloads, which pack title, message and
 * button label resource ids into the arguments. onViewCreated reads them back, wires close,
 * negative and positive to one click handler, and sets a button's label and visibility only when
 * its id is not -1. A positive click goes to a ConfirmDialogListener found on the parent fragment
 * or host activity; every other click dismisses. Views are looked up through a per-instance cache
 * that is emptied when the view is destroyed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.dorneno.tracker.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends DialogFragment implements View.OnClickListener
{
    public static final Companion Companion = new Companion(null);

    /**
     * Used by Companion.show; the marker argument carries nothing.
     */
    public ConfirmDialog(DefaultConstructorMarker marker)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_confirm, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cache is filled here from the just-created view, which getView already returns at
        // this point.
        final ImageButton btnClose = (ImageButton) findViewCached(R.id.btnClose);
        btnClose.setOnClickListener(this);
        final TextView tvNegative = (TextView) findViewCached(R.id.tvNegative);
        tvNegative.setOnClickListener(this);
        final TextView tvPositive = (TextView) findViewCached(R.id.tvPositive);
        tvPositive.setOnClickListener(this);
        final Bundle args = getArguments();
        if ( args != null )
        {
            // getInt gives 0 for a missing key; each value is used as a string resource id.
            int title = args.getInt("title");
            final TextView tvTitle = (TextView) findViewCached(R.id.tvTitle);
            tvTitle.setText(title);
            int message = args.getInt("message");
            final TextView tvMessage = (TextView) findViewCached(R.id.tvMessage);
            tvMessage.setText(message);
            int negative = args.getInt("negative");
            // With -1 the text and visibility are left as the layout sets them.
            if ( negative != -1 )
            {
                tvNegative.setText(negative);
                Intrinsics.checkNotNullExpressionValue(tvNegative, "tvNegative");
                tvNegative.setVisibility(View.VISIBLE);
            }
            int positive = args.getInt("positive");
            if ( positive != -1 )
            {
                tvPositive.setText(positive);
                Intrinsics.checkNotNullExpressionValue(tvPositive, "tvPositive");
                tvPositive.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v)
    {
        final View tvPositive = findViewCached(R.id.tvPositive);
        if ( Intrinsics.areEqual(v, tvPositive) )
        {
            // The parent fragment is preferred as callback target, then the hosting activity
            Object target = getParentFragment();
            final FragmentActivity activity = getActivity();
            if ( !ConfirmDialogListener.class.isInstance(target) )
            {
                if ( ConfirmDialogListener.class.isInstance(activity) )
                {
                    target = activity;
                }
                else
                {
                    target = null;
                }
            }
            // When a listener exists the dialog is not dismissed here; the listener receives this
            // instance and decides.
            ConfirmDialogListener listener = (ConfirmDialogListener) target;
            if ( listener == null )
            {
                dismiss();
                return;
            }
            listener.onConfirmed(this);
            return;
        }
        dismiss();
    }

    /**
     * Public no-argument constructor the fragment framework needs to recreate the dialog from
     * saved state.
     */
    public ConfirmDialog()
    {
        /*empty constructor*/
    }

    /**
     * Returns the view with this id from the dialog's root, remembering it by id; null when there
     * is no root view yet. A lookup that finds nothing stores null, so the next call searches
     * again.
     */
    public View findViewCached(int id)
    {
        if ( viewCache == null )
        {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if ( view == null )
        {
            final View root = getView();
            if ( root == null )
            {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    public HashMap viewCache;

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy, so a recreated view is looked up afresh
        // instead of serving stale ones.
        if ( viewCache != null )
        {
            viewCache.clear();
        }
    }


    /**
     * Shows the dialog with the ok label on the positive button; -1 as negative means no negative
     * button.
     */
    public static void show(FragmentManager fragmentManager, int title, int message, int negative)
    {
        Companion.show(Companion, fragmentManager, title, message, negative, 0, 16);
    }

    /**
     * Shows the dialog with the cancel and ok labels.
     */
    public static void show(FragmentManager fragmentManager, int title, int message)
    {
        Companion.show(Companion, fragmentManager, title, message, 0, 0, 24);
    }

    /**
     * Both labels are used exactly as given, including -1 to leave a button unset.
     */
    public static void show(FragmentManager fragmentManager, int title, int message, int negative, int positive)
    {
        Companion.show(Companion, fragmentManager, title, message, negative, positive, 0);
    }

    public final static class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
        }

        /**
         * Mask bit 8 replaces negative with the cancel label and bit 16 replaces positive with ok;
         * e.g. the three-argument show passes 24 = 8 + 16, so both zero placeholders become cancel
         * and ok. The dialog is added with its class name as tag.
         */
        public static void show(Companion companion, FragmentManager fragmentManager, int title, int message,
                                int negative, int positive, int mask)
        {
            if ( (mask & 8) != 0 )
            {
                negative = R.string.cancel;
            }
            if ( (mask & 16) != 0 )
            {
                positive = R.string.ok;
            }
            final ConfirmDialog fragment = new ConfirmDialog(null);
            final Bundle args = new Bundle();
            args.putInt("title", title);
            args.putInt("message", message);
            args.putInt("negative", negative);
            args.putInt("positive", positive);
            fragment.setArguments(args);
            fragment.show(fragmentManager, ConfirmDialog.class.getName());
        }


    }
}
