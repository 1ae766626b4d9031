/*
 * Binds the roll-machine screen: inflate builds activity_roll_machine and bind resolves fifteen
 * child views by id, holding them next to the FrameLayout root. Among them are four pairs of views
 * whose ids differ only in one versus ten (plain image, resource image, count text, SVGA play
 * view), plus two containers, a help area, a prize-preview area, a marquee, the shop toolbar and a
 * ready animation view. The constructor is reached only from bind after every lookup returns
 * non-null, so no field is ever null once the object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.shop.view.ShopToolBar;

import androidx.viewbinding.ViewBinding;

public final class RollMachineBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout flRollContainer;

   @NonNull
   public final ImageView ivRollOne;

   @NonNull
   public final ImageView ivRollOneResource;

   @NonNull
   public final ImageView ivRollTen;

   @NonNull
   public final ImageView ivRollTenResource;

   @NonNull
   public final LinearLayout llPrizePreview;

   @NonNull
   public final LinearLayout llRollContainer;

   @NonNull
   public final LinearLayout llRollHelp;

   @NonNull
   public final MarqueeView marqueeView;

   @NonNull
   public final ShopToolBar shopToolbar;

   @NonNull
   public final SVGAImageView svgaRollPlayOne;

   @NonNull
   public final SVGAImageView svgaRollPlayTen;

   @NonNull
   public final SVGAImageView svgaRollReady;

   @NonNull
   public final FontTextView tvRollOneNum;

   @NonNull
   public final FontTextView tvRollTenNum;

   /**
    * Private, so bind is the only way to build this object; argument order must match the call
    * inside bind, since many parameters share a type and swapping two would still compile.
    */
   private RollMachineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRollContainer, @NonNull ImageView ivRollOne, @NonNull ImageView ivRollOneResource, @NonNull ImageView ivRollTen, @NonNull ImageView ivRollTenResource, @NonNull LinearLayout llPrizePreview, @NonNull LinearLayout llRollContainer, @NonNull LinearLayout llRollHelp, @NonNull MarqueeView marqueeView, @NonNull ShopToolBar shopToolbar, @NonNull SVGAImageView svgaRollPlayOne, @NonNull SVGAImageView svgaRollPlayTen, @NonNull SVGAImageView svgaRollReady, @NonNull FontTextView tvRollOneNum, @NonNull FontTextView tvRollTenNum) {
      this.rootView = rootView;
      this.flRollContainer = flRollContainer;
      this.ivRollOne = ivRollOne;
      this.ivRollOneResource = ivRollOneResource;
      this.ivRollTen = ivRollTen;
      this.ivRollTenResource = ivRollTenResource;
      this.llPrizePreview = llPrizePreview;
      this.llRollContainer = llRollContainer;
      this.llRollHelp = llRollHelp;
      this.marqueeView = marqueeView;
      this.shopToolbar = shopToolbar;
      this.svgaRollPlayOne = svgaRollPlayOne;
      this.svgaRollPlayTen = svgaRollPlayTen;
      this.svgaRollReady = svgaRollReady;
      this.tvRollOneNum = tvRollOneNum;
      this.tvRollTenNum = tvRollTenNum;
   }

   @NonNull
   public static RollMachineBinding bind(@NonNull View rootView) {
      // Fifteen lookups run in field order, each setting missingId first, so the deepest level
      // reached tells which id failed. For example, a layout missing only svga_roll_ready passes
      // twelve checks, sets missingId to svga_roll_ready, gets null, and every enclosing if then
      // falls through to the throw with that id.
      int missingId = R.id.fl_roll_container;
      // findViewById searches the root and its descendants; a view found under an id but of a
      // different class throws ClassCastException at its cast rather than the missing-view error.
      FrameLayout flRollContainer = (FrameLayout)rootView.findViewById(missingId);
      if (flRollContainer != null) {
         missingId = R.id.iv_roll_one;
         ImageView ivRollOne = (ImageView)rootView.findViewById(missingId);
         if (ivRollOne != null) {
            missingId = R.id.iv_roll_one_resource;
            ImageView ivRollOneResource = (ImageView)rootView.findViewById(missingId);
            if (ivRollOneResource != null) {
               missingId = R.id.iv_roll_ten;
               ImageView ivRollTen = (ImageView)rootView.findViewById(missingId);
               if (ivRollTen != null) {
                  missingId = R.id.iv_roll_ten_resource;
                  ImageView ivRollTenResource = (ImageView)rootView.findViewById(missingId);
                  if (ivRollTenResource != null) {
                     missingId = R.id.ll_prize_preview;
                     LinearLayout llPrizePreview = (LinearLayout)rootView.findViewById(missingId);
                     if (llPrizePreview != null) {
                        missingId = R.id.ll_roll_container;
                        LinearLayout llRollContainer = (LinearLayout)rootView.findViewById(missingId);
                        if (llRollContainer != null) {
                           missingId = R.id.ll_roll_help;
                           LinearLayout llRollHelp = (LinearLayout)rootView.findViewById(missingId);
                           if (llRollHelp != null) {
                              missingId = R.id.marqueeView;
                              MarqueeView marqueeView = (MarqueeView)rootView.findViewById(missingId);
                              if (marqueeView != null) {
                                 missingId = R.id.shop_toolbar;
                                 ShopToolBar shopToolbar = (ShopToolBar)rootView.findViewById(missingId);
                                 if (shopToolbar != null) {
                                    missingId = R.id.svga_roll_play_one;
                                    SVGAImageView svgaRollPlayOne = (SVGAImageView)rootView.findViewById(missingId);
                                    if (svgaRollPlayOne != null) {
                                       missingId = R.id.svga_roll_play_ten;
                                       SVGAImageView svgaRollPlayTen = (SVGAImageView)rootView.findViewById(missingId);
                                       if (svgaRollPlayTen != null) {
                                          missingId = R.id.svga_roll_ready;
                                          SVGAImageView svgaRollReady = (SVGAImageView)rootView.findViewById(missingId);
                                          if (svgaRollReady != null) {
                                             missingId = R.id.tv_roll_one_num;
                                             FontTextView tvRollOneNum = (FontTextView)rootView.findViewById(missingId);
                                             if (tvRollOneNum != null) {
                                                missingId = R.id.tv_roll_ten_num;
                                                FontTextView tvRollTenNum = (FontTextView)rootView.findViewById(missingId);
                                                if (tvRollTenNum != null) {
                                                   // The root is cast to FrameLayout only here, after
                                                   // all children are found, so a wrong root type
                                                   // surfaces at this point.
                                                   return new RollMachineBinding((FrameLayout)rootView, flRollContainer, ivRollOne, ivRollOneResource, ivRollTen, ivRollTenResource, llPrizePreview, llRollContainer, llRollHelp, marqueeView, shopToolbar, svgaRollPlayOne, svgaRollPlayTen, svgaRollReady, tvRollOneNum, tvRollTenNum);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; resolving missingId to its resource name
      // makes the exception text carry the readable id rather than its integer value.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RollMachineBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent and no attach, so the caller must put getRoot() into a view hierarchy itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RollMachineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while forcing attach to false lets the inflater use the parent for layout
      // params without adding the root; the separate addView does the attach and needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_roll_machine, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      // This is the view that was passed to bind, so it already contains every child held in the
      // fields.
      return this.rootView;
   }
}
