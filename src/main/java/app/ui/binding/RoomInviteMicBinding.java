/*
 * Binds the mic-invite screen: inflate builds activity_room_invite_mic and bind resolves a search
 * bar, a RecyclerView and a toolbar under the LinearLayout root. The search bar's sub-view is
 * bound in turn by SearchBarBinding.bind, so its field is a nested binding object rather than a
 * plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class RoomInviteMicBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final SearchBarBinding searchFriend;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final BaseToolBar toolbar;

   private RoomInviteMicBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding searchFriend, @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
      this.rootView = rootView;
      this.searchFriend = searchFriend;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @NonNull
   public static RoomInviteMicBinding bind(@NonNull View rootView) {
      // If the sub-view is absent, missingId stays at ll_search_friend; the nested bind runs
      // before the list lookup, so any exception it throws surfaces before recycler_view or
      // toolbar are checked.
      int missingId = R.id.ll_search_friend;
      View searchFriendView = rootView.findViewById(missingId);
      if (searchFriendView != null) {
         // The nested binding is built even when a later lookup fails, in which case it is dropped
         // along with the thrown exception.
         SearchBarBinding searchFriend = SearchBarBinding.bind(searchFriendView);
         missingId = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(missingId);
         if (recyclerView != null) {
            missingId = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar)rootView.findViewById(missingId);
            if (toolbar != null) {
               return new RoomInviteMicBinding((LinearLayout)rootView, searchFriend, recyclerView, toolbar);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RoomInviteMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent serves only for layout params during inflation; with attachToParent true it must be
      // non-null for addView.
      View root = inflater.inflate(R.layout.activity_room_invite_mic, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
