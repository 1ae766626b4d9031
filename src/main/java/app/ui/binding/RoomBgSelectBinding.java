/*
 * Binds the room-background selection screen: inflate builds activity_room_bg_select and bind
 * finds a RecyclerView, a toolbar and a confirm text view by id, storing them with the FrameLayout
 * root. Only bind creates the object, and only after all three lookups succeed, so every public
 * field is non-null for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class RoomBgSelectBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final BaseToolBar toolbar;

   @NonNull
   public final TextView tvConfirm;

   private RoomBgSelectBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar, @NonNull TextView tvConfirm) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.tvConfirm = tvConfirm;
   }

   @NonNull
   public static RoomBgSelectBinding bind(@NonNull View rootView) {
      // Lookups run recycler_view, toolbar, tv_confirm, with missingId tracking the current one;
      // e.g. a layout with the list and toolbar but no tv_confirm throws with tv_confirm's name.
      int missingId = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView)rootView.findViewById(missingId);
      if (recyclerView != null) {
         missingId = R.id.toolbar;
         BaseToolBar toolbar = (BaseToolBar)rootView.findViewById(missingId);
         if (toolbar != null) {
            missingId = R.id.tv_confirm;
            TextView tvConfirm = (TextView)rootView.findViewById(missingId);
            if (tvConfirm != null) {
               // The root is cast to FrameLayout last; a layout whose root is another container
               // throws ClassCastException here rather than the missing-view error.
               return new RoomBgSelectBinding((FrameLayout)rootView, recyclerView, toolbar, tvConfirm);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root itself; attaching happens only through addView below,
      // which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_room_bg_select, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
