/*
 * Binds the relation-wall screen, which has no child lookups: the root FrameLayout itself is both
 * what getRoot returns and the wall field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RelationWallBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout wall;

   private RelationWallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout wall) {
      this.rootView = rootView;
      this.wall = wall;
   }

   @NonNull
   public static RelationWallBinding bind(@NonNull View rootView) {
      // A null root is rejected up front with a NullPointerException whose message is just
      // "rootView", rather than the missing-view message used elsewhere.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         FrameLayout layout = (FrameLayout)rootView;
         // The same object is passed twice, so wall and the root are one view; a root that is not
         // a FrameLayout fails on the cast above.
         return new RelationWallBinding(layout, layout);
      }
   }

   @NonNull
   public static RelationWallBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RelationWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_relation_wall, parent, false);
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
