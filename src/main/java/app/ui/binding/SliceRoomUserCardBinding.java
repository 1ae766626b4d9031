/*
 * Binds slice_room_user_card, whose root is itself a UserCardView, so rootView and userCardView
 * hold the same object. inflate creates it from the layout, and bind only checks for null and
 * casts, looking up no child by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.UserCardView;

public final class SliceRoomUserCardBinding implements ViewBinding {
  @NonNull
  private final UserCardView rootView;

  @NonNull
  public final UserCardView userCardView;

  private SliceRoomUserCardBinding(@NonNull UserCardView rootView,
      @NonNull UserCardView userCardView) {
    this.rootView = rootView;
    this.userCardView = userCardView;
  }

  @Override
  @NonNull
  public UserCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_user_card, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomUserCardBinding bind(@NonNull View rootView) {
    // The guard matters here because the cast below accepts null and no lookup would otherwise
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a UserCardView.
    UserCardView userCardView = (UserCardView) rootView;

    return new SliceRoomUserCardBinding((UserCardView) rootView, userCardView);
  }
}
