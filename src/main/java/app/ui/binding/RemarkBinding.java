/*
 * Binds the remark-editing screen: inflate builds activity_remark and bind resolves a text field,
 * a clear icon and a toolbar by id in a fixed order. It either returns a binding holding all three
 * with the LinearLayout root or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class RemarkBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final EditText etRemark;

   @NonNull
   public final ImageView ivClear;

   @NonNull
   public final BaseToolBar toolbar;

   private RemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark, @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
      this.rootView = rootView;
      this.etRemark = etRemark;
      this.ivClear = ivClear;
      this.toolbar = toolbar;
   }

   @NonNull
   public static RemarkBinding bind(@NonNull View rootView) {
      // Lookups run et_remark, iv_clear, toolbar; missingId is set before each, so a layout
      // lacking only the toolbar throws with toolbar's name even though the first two were found.
      int missingId = R.id.et_remark;
      EditText etRemark = (EditText)rootView.findViewById(missingId);
      if (etRemark != null) {
         missingId = R.id.iv_clear;
         ImageView ivClear = (ImageView)rootView.findViewById(missingId);
         if (ivClear != null) {
            missingId = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar)rootView.findViewById(missingId);
            if (toolbar != null) {
               return new RemarkBinding((LinearLayout)rootView, etRemark, ivClear, toolbar);
            }
         }
      }

      // getResourceName returns the full "package:id/name" form, which is appended to the fixed
      // message prefix.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RemarkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it; with
      // false, the caller places getRoot() into a hierarchy itself.
      View root = inflater.inflate(R.layout.activity_remark, parent, false);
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
