/*
 * Lists users in a RecyclerView, one item_search row each with avatar, "@nickname" and signature,
 * and passes the tapped user to the click function given to the constructor. The adapter keeps the
 * caller's list itself and reads its size and elements live, so changes to that list show up only
 * after the caller notifies the adapter.
 */
package app.dorneno.tracker.presentation.ui.search.injection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dorneno.tracker.R;
import app.dorneno.tracker.data.repository.AppUtils;
import app.dorneno.tracker.domain.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAdapter extends RecyclerView.Adapter {

   public final List<User> users;

   /**
    * Called with the user at the tapped row's current adapter position; whatever it returns is
    * discarded.
    */
   public final Function1<User, Unit> onItemClick;

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is not consulted: every row inflates item_search.
      return new UserViewHolder(AppUtils.inflateView(parent, R.layout.item_search));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      UserViewHolder userHolder = (UserViewHolder)holder;
      Intrinsics.checkNotNullParameter(userHolder, "holder");
      // The user comes from the holder's adapter position rather than the position argument.
      User user = this.users.get(userHolder.getAdapterPosition());
      View itemView = userHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      CircleImageView avatarView = (CircleImageView)itemView.findViewById(R.id.imgAvatar);
      Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.imgAvatar");
      AppUtils.loadImage(avatarView, user.getAvatarThumb());
      itemView = userHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      TextView usernameView = (TextView)itemView.findViewById(R.id.tvUsername);
      Intrinsics.checkNotNullExpressionValue(usernameView, "itemView.tvUsername");
      // Prefixes the nickname with "@": "ann" becomes "@ann", and a null nickname becomes "@null"
      // through string concatenation.
      usernameView.setText("@" + user.getNickname());
      itemView = userHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      TextView nameView = (TextView)itemView.findViewById(R.id.tvName);
      Intrinsics.checkNotNullExpressionValue(nameView, "itemView.tvName");
      AppUtils.setTextOrHide(nameView, user.getSignature());
   }

   @Override
   public int getItemCount() {
      return this.users.size();
   }

   @SuppressWarnings("unchecked")
   public SearchAdapter(List<User> users, Function1<? super User, ?> itemClickListener) {
      super();
      Intrinsics.checkNotNullParameter(users, "users");
      Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
      this.users = users;
      // The unchecked cast only narrows the declared type; the result of invoke is never used.
      this.onItemClick = (Function1<User, Unit>)itemClickListener;
   }

   public final class UserViewHolder extends RecyclerView.ViewHolder {

      public UserViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         // The listener is attached once per holder and looks up the user when tapped, so a
         // recycled holder reports its current row.
         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               SearchAdapter.this.onItemClick.invoke(SearchAdapter.this.users.get(UserViewHolder.this.getAdapterPosition()));
            }
         });
      }
   }
}
