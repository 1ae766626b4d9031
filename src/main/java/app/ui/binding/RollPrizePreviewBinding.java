/*
 * Binds the prize-preview screen: inflate builds activity_roll_prize_preview and bind resolves a
 * CustomTabLayout and a ViewPager by id, keeping them next to the LinearLayout root. Both fields
 * are non-null once the object exists, since bind throws before construction if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class RollPrizePreviewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CustomTabLayout tabLayout;

   @NonNull
   public final ViewPager viewPager;

   private RollPrizePreviewBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }

   @NonNull
   public static RollPrizePreviewBinding bind(@NonNull View rootView) {
      // missingId starts at tabLayout and switches to view_pager only after the tab layout is
      // found, so the thrown message names whichever of the two was absent first.
      int missingId = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout)rootView.findViewById(missingId);
      if (tabLayout != null) {
         missingId = R.id.view_pager;
         ViewPager viewPager = (ViewPager)rootView.findViewById(missingId);
         if (viewPager != null) {
            return new RollPrizePreviewBinding((LinearLayout)rootView, tabLayout, viewPager);
         }
      } else {
         // With no tab layout, missingId is kept at tabLayout; a missing ViewPager instead leaves
         // the outer if without returning and reaches the throw carrying view_pager.
         missingId = R.id.tabLayout;
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RollPrizePreviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RollPrizePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // As with the other bindings, parent must be non-null when attachToParent is true, since
      // addView is called on it.
      View root = inflater.inflate(R.layout.activity_roll_prize_preview, parent, false);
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
