/*
 * Wraps the slice_room_gift_special_effects layout, whose FrameLayout root holds a LinearLayout
 * container and a TextView. inflate creates the view tree and hands it to bind. bind resolves
 * ll_container and tv_change_gift_and_effects by id and throws, naming the first id not found, if
 * either is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RoomGiftEffectsSliceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Refers to the same FrameLayout object as root, so getRoot and rootFrame reach one view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvChangeGiftAndEffects;

  private RoomGiftEffectsSliceBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout llContainer, @NonNull FrameLayout rootFrame,
      @NonNull TextView tvChangeGiftAndEffects) {
    this.root = root;
    this.llContainer = llContainer;
    this.rootFrame = rootFrame;
    this.tvChangeGiftAndEffects = tvChangeGiftAndEffects;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomGiftEffectsSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftEffectsSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_gift_special_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftEffectsSliceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // rootFrame is the root view itself rather than a looked-up child, so it needs no id check.
      // The cast here runs before tv_change_gift_and_effects is looked up, so a non-FrameLayout
      // root fails with ClassCastException even when that text view is missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_change_gift_and_effects;
      TextView tvChangeGiftAndEffects = rootView.findViewById(id);
      if (tvChangeGiftAndEffects == null) {
        break missingId;
      }

      return new RoomGiftEffectsSliceBinding((FrameLayout) rootView, llContainer, rootFrame,
          tvChangeGiftAndEffects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
