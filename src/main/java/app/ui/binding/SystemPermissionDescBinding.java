package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binds the dialog_system_permission_desc layout. Unlike the other bindings here, its root is a
 * RelativeLayout, and OooO00o returns that type.
 */
public final class SystemPermissionDescBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final LinearLayout contentLayout;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final TextView helpText;

  @OooO0o0.o0000O0_2
  public final TextView knowText;

  private SystemPermissionDescBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
      @OooO0o0.o0000O0_2 LinearLayout contentLayout,
      @OooO0o0.o0000O0_2 RecyclerView recyclerView, @OooO0o0.o0000O0_2 TextView helpText,
      @OooO0o0.o0000O0_2 TextView knowText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.helpText = helpText;
    this.knowText = knowText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static SystemPermissionDescBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static SystemPermissionDescBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than the parent. A non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.dialog_system_permission_desc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static SystemPermissionDescBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // The iv_content view is bound as a LinearLayout. The field type follows the view's class,
      // not the id's prefix.
      id = R.id.iv_content;
      // Each id is assigned before its lookup so that a break leaves the missing view's id in
      // place for the message.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a RelativeLayout.
      return new SystemPermissionDescBinding((RelativeLayout) rootView, contentLayout, recyclerView,
          helpText, knowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
