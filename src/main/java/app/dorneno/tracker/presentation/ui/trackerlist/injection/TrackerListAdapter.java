/*
 * Shows tracked users in a RecyclerView with drag reordering, swipe-to-open rows and a selection
 * mode, plus a footer row after the last user whenever selection mode is off. Each user row binds
 * an avatar, "@nickname", signature and three formatted counts; taps on the row, its delete button
 * and the footer go to TrackerListCallback, and checkbox changes go to
 * SelectableAdapter.setSelected. Pressing the menu button starts a drag through the
 * ItemTouchHelper given to attachItemTouchHelper, and onItemMoved then reorders trackers in place.
 * When a row swipes open, the previously open one, remembered in openedPosition, is closed by a
 * partial bind carrying "PAYLOAD_COLLAPSED".
 */
package app.dorneno.tracker.presentation.ui.trackerlist.injection;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorneno.tracker.R;
import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.domain.model.Selector;
import app.dorneno.tracker.domain.model.User;
import app.ui.base.SelectableAdapter;
import app.ui.touch.TouchActionListener;
import app.dorneno.tracker.presentation.ui.widgets.recyclerview.SwipeLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackerListAdapter extends SelectableAdapter<RecyclerView.ViewHolder> implements TouchActionListener {
   /**
    * Null until attachItemTouchHelper runs; while null, pressing the menu button starts no drag.
    */
   public ItemTouchHelper itemTouchHelper;
   public final TrackerListCallback callback;
   /**
    * The caller's list, used directly: onItemMoved reorders it in place and getSelectors returns
    * this same object.
    */
   public final List<User> trackers;
   /**
    * Adapter position of the row last reported open by its swipe callback, or -1 when none has
    * been; nothing here resets it to -1.
    */
   public int openedPosition = -1;

   @Override
   public int getItemCount() {
      // One extra slot for the footer outside selection mode: with 3 trackers the count is 4, or 3
      // in selection mode.
      return this.trackers.size() + (!this.selectionMode ? 1 : 0);
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is the footer, only at position trackers.size() outside selection mode; with 3
      // trackers, position 3 is type 0 and positions 0 to 2 are type 1.
      return this.trackers.size() == position && !this.selectionMode ? 0 : 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The footer slot is skipped, as its holder has no data to bind.
      if (position != this.trackers.size() || this.selectionMode) {
         if (holder instanceof TrackerViewHolder) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            SwipeLayoutView rootContainer = (SwipeLayoutView)itemView.findViewById(R.id.rootContainer);
            Intrinsics.checkNotNullExpressionValue(rootContainer, "holder.itemView.rootContainer");
            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            ImageButton menuButton = (ImageButton)itemView.findViewById(R.id.btnMenu);
            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            CheckBox selectBox = (CheckBox)itemView.findViewById(R.id.cbSelect);
            SelectableAdapter.animateVisibility(this, rootContainer, 0.0F, menuButton, selectBox, 2, null);
            TrackerViewHolder trackerHolder = (TrackerViewHolder)holder;
            // Users are looked up by the holder's current adapter position, not the position
            // argument.
            User tracker = this.trackers.get(trackerHolder.getAdapterPosition());
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            CircleImageView avatarView = (CircleImageView)itemView.findViewById(R.id.imgAvatar);
            Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.imgAvatar");
            AppUtils.loadImage(avatarView, tracker.getAvatarThumb());
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView usernameView = (TextView)itemView.findViewById(R.id.tvUsername);
            Intrinsics.checkNotNullExpressionValue(usernameView, "itemView.tvUsername");
            usernameView.setText("@" + tracker.getNickname());
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvName");
            AppUtils.setTextOrHide(textView, tracker.getSignature());
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.tvFollower);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvFollower");
            // A null count leaves the view with null text; otherwise AppUtils.formatCount supplies
            // it. The like and clip counts below follow the same rule.
            Integer count = tracker.getFollowerCount();
            String countText;
            if (count != null) {
               countText = AppUtils.formatCount(count);
            } else {
               countText = null;
            }

            textView.setText(countText);
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.tvLike);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvLike");
            count = tracker.getHeart();
            if (count != null) {
               countText = AppUtils.formatCount(count);
            } else {
               countText = null;
            }

            textView.setText(countText);
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(R.id.tvClip);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvClip");
            count = tracker.getVideoCount();
            if (count != null) {
               countText = AppUtils.formatCount(count);
            } else {
               countText = null;
            }

            textView.setText(countText);
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            selectBox = (CheckBox)itemView.findViewById(R.id.cbSelect);
            Intrinsics.checkNotNullExpressionValue(selectBox, "itemView.cbSelect");
            // Checked when everything is selected or this user is. A change from the recycled
            // holder's state fires the listener set in the constructor, so setSelected is called
            // for this user; with allSelected true, a row whose recycled checkbox was unchecked is
            // passed to setSelected(user, true).
            selectBox.setChecked(this.allSelected || this.isSelected(this.trackers.get(trackerHolder.getAdapterPosition())));
            // setDisable receives selectionMode, tying the row's swipe handling to the current
            // mode.
            itemView = trackerHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((SwipeLayoutView)itemView.findViewById(R.id.rootContainer)).setDisable(this.selectionMode);
         }
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      // With no payloads a full bind runs; otherwise only "PAYLOAD_COLLAPSED" entries act, and any
      // other payload leaves the row untouched.
      if (payloads.isEmpty()) {
         this.onBindViewHolder(holder, position);
      } else {
         Iterator<Object> iterator = payloads.iterator();

         while (iterator.hasNext()) {
            if (Intrinsics.areEqual(iterator.next(), "PAYLOAD_COLLAPSED") && holder instanceof TrackerViewHolder) {
               View itemView = ((TrackerViewHolder)holder).itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               SwipeLayoutView rootContainer = (SwipeLayoutView)itemView.findViewById(R.id.rootContainer);
               // Slides the row container back to its originalX over 100 ms without rebinding the
               // row.
               rootContainer.animate().x(rootContainer.originalX).setDuration(100L).start();
            }
         }
      }
   }

   @Override
   public void onItemMoved(int fromPosition, int toPosition) {
      // Moves the item one slot at a time with adjacent swaps so the rows between shift by one:
      // [A,B,C,D] moved from 1 to 3 swaps 1 with 2, then 2 with 3, giving [A,C,D,B].
      if (fromPosition < toPosition) {
         int next;
         for (int i = fromPosition; i < toPosition; i = next) {
            next = i + 1;
            Intrinsics.checkNotNullParameter(this.trackers, "$this$swap");
            User moved = this.trackers.get(i);
            this.trackers.set(i, this.trackers.get(next));
            this.trackers.set(next, moved);
         }
      } else {
         // Moving up, swaps run from fromPosition down to toPosition+1, each with the slot above;
         // from 3 to 1 on [A,B,C,D] swaps 3 with 2, then 2 with 1, giving [A,D,B,C]. With equal
         // positions no swap runs.
         int last = toPosition + 1;
         if (fromPosition >= last) {
            int i = fromPosition;

            while (true) {
               int previous = i - 1;
               Intrinsics.checkNotNullParameter(this.trackers, "$this$swap");
               User moved = this.trackers.get(i);
               this.trackers.set(i, this.trackers.get(previous));
               this.trackers.set(previous, moved);
               if (i == last) {
                  break;
               }
               i = previous;
            }
         }
      }

      // Reported after the list change so RecyclerView's positions match the new order.
      notifyItemMoved(fromPosition, toPosition);
   }

   @Override
   public void onItemSwiped(int position) {
   }

   @Override
   public void attachItemTouchHelper(ItemTouchHelper itemTouchHelper) {
      Intrinsics.checkNotNullParameter(itemTouchHelper, "itemTouchHelper");
      this.itemTouchHelper = itemTouchHelper;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Type 0 inflates the footer layout; every other type gets a tracker row.
      return viewType == 0 ? new FooterViewHolder(AppUtils.inflateView(parent, R.layout.item_tracker_footer)) : new TrackerListAdapter.TrackerViewHolder(AppUtils.inflateView(parent, R.layout.item_tracker));
   }

   @Override
   @SuppressWarnings("unchecked")
   public List<Selector> getSelectors() {
      // Returns the trackers list itself under the Selector element type, not a copy.
      return (List<Selector>) (List) this.trackers;
   }

   public TrackerListAdapter(List<User> userList, TrackerListCallback onTrackerCallback) {
      super();
      Intrinsics.checkNotNullParameter(userList, "userList");
      Intrinsics.checkNotNullParameter(onTrackerCallback, "onTrackerCallback");
      this.trackers = userList;
      this.callback = onTrackerCallback;
   }

   public final class FooterViewHolder extends RecyclerView.ViewHolder {

      public FooterViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // Footer taps carry no user.
               TrackerListAdapter.this.callback.onFooterClick();
            }
         });
      }
   }

   /**
    * Routes row and delete taps, menu-button touches, checkbox changes and swipe reports of one
    * row to the adapter and its callback.
    */
   public final class TrackerViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {

      @Override
      public void onClick(View v) {
         View itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         // A tap on the row container toggles the checkbox in selection mode, which fires its
         // checked listener and so setSelected, and otherwise reports the user; a delete-button
         // tap reports onDeleteClick; taps on other views are ignored.
         if (Intrinsics.areEqual(v, itemView.findViewById(R.id.rootContainer))) {
            if (TrackerListAdapter.this.selectionMode) {
               itemView = this.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               CheckBox selectBox = (CheckBox)itemView.findViewById(R.id.cbSelect);
               selectBox.performClick();
            } else {
               TrackerListAdapter.this.callback.onTrackerClick(TrackerListAdapter.this.trackers.get(this.getAdapterPosition()));
            }
         } else {
            itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            if (Intrinsics.areEqual(v, itemView.findViewById(R.id.btnDelete))) {
               TrackerListAdapter.this.callback.onDeleteClick(TrackerListAdapter.this.trackers.get(this.getAdapterPosition()));
            }
         }
      }

      // Starts dragging this row as soon as the menu handle is pressed
      @Override
      @SuppressLint({"ClickableViewAccessibility"})
      public boolean onTouch(View v, MotionEvent event) {
         // Only ACTION_DOWN matters; a null event is ignored.
         if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (TrackerListAdapter.this.itemTouchHelper != null) {
                TrackerListAdapter.this.itemTouchHelper.startDrag(this);
            }
         }

         // Returning false leaves the event unconsumed, so the button still receives it.
         return false;
      }

      public TrackerViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         // Listeners are set once per holder; each handler reads getAdapterPosition when it fires,
         // so a recycled holder acts on its current row.
         View itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         ((SwipeLayoutView)itemView.findViewById(R.id.rootContainer)).setOnClickListener(this);
         itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         ((ImageButton)itemView.findViewById(R.id.btnDelete)).setOnClickListener(this);
         itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         ((ImageButton)itemView.findViewById(R.id.btnMenu)).setOnTouchListener(this);
         itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         CheckBox selectBox = (CheckBox)itemView.findViewById(R.id.cbSelect);
         selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
               // Mirrors every checked-state change, including ones from setChecked during
               // binding, into SelectableAdapter's selection for the row's user.
               TrackerListAdapter.this.setSelected(TrackerListAdapter.this.trackers.get(TrackerListAdapter.TrackerViewHolder.this.getAdapterPosition()), isChecked);
            }
         });
         itemView = this.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

         // Collapses the previously opened row when another row opens, and remembers the opened row
         final class SwipeCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
               int direction = ((Number)value).intValue();
               // Value 2: if a different row is recorded as open, that row gets a one-item change
               // with "PAYLOAD_COLLAPSED", handled by the payload onBindViewHolder; e.g. with row
               // 4 open, row 7 reporting 2 notifies position 4.
               if (direction == 2) {
                  int opened = TrackerListAdapter.this.openedPosition;
                  if (opened != -1 && opened != TrackerViewHolder.this.getAdapterPosition()) {
                     TrackerListAdapter.this.notifyItemRangeChanged(TrackerListAdapter.this.openedPosition, 1, "PAYLOAD_COLLAPSED");
                  }
               }
               // Value 1 records this row, e.g. row 7 then becomes openedPosition.
               if (direction == 1) {
                  TrackerListAdapter.this.openedPosition = TrackerViewHolder.this.getAdapterPosition();
               }
               return Unit.INSTANCE;
            }

            SwipeCallback() {
               super(1);
            }
         }

         ((SwipeLayoutView)itemView.findViewById(R.id.rootContainer)).setOnSwipeCallback(new SwipeCallback());
      }
   }
}
