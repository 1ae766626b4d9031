/*
 * Binds the `dialog_gift_cast` layout to typed fields: two `NiceImageView` icons, a `LinearLayout`
 * and five text views. `inflate` builds the tree from the dialog resource, and `bind` resolves
 * each child by id in a fixed order, stopping at the first one absent. `rootLayout` is not looked
 * up: it is the root itself, so `getRoot` and `rootLayout` return the same `LinearLayout`. Fields
 * are final and set once in the private constructor, so a holder refers to one tree for its whole
 * life.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;

import androidx.viewbinding.ViewBinding;

public final class GiftCastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NiceImageView newGiftIcon;

  @NonNull
  public final NiceImageView oldGiftIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView castText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView newGiftNameText;

  @NonNull
  public final TextView noCastText;

  @NonNull
  public final TextView oldGiftNameText;

  private GiftCastDialogBinding(@NonNull LinearLayout root,
      @NonNull NiceImageView newGiftIcon, @NonNull NiceImageView oldGiftIcon,
      @NonNull LinearLayout rootLayout, @NonNull TextView castText,
      @NonNull TextView descText, @NonNull TextView newGiftNameText,
      @NonNull TextView noCastText, @NonNull TextView oldGiftNameText) {
    this.root = root;
    this.newGiftIcon = newGiftIcon;
    this.oldGiftIcon = oldGiftIcon;
    this.rootLayout = rootLayout;
    this.castText = castText;
    this.descText = descText;
    this.newGiftNameText = newGiftNameText;
    this.noCastText = noCastText;
    this.oldGiftNameText = oldGiftNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftCastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it by hand when
    // `attachToParent` is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCastDialogBinding bind(@NonNull View rootView) {
    int id;
    // `id` is reassigned before every lookup, so when a break leaves this block it names the view
    // not found, and only the first missing one is reported even if several are absent.
    missingId: {
      id = R.id.iv_new_gift;
      NiceImageView newGiftIcon = (NiceImageView) rootView.findViewById(id);
      if (newGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_old_gift;
      NiceImageView oldGiftIcon = (NiceImageView) rootView.findViewById(id);
      if (oldGiftIcon == null) {
        break missingId;
      }

      // Taken from the root rather than by id, and cast here in the middle of the checks: a root
      // that is not a `LinearLayout` throws `ClassCastException` before the text views are
      // searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_cast;
      TextView castText = (TextView) rootView.findViewById(id);
      if (castText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_new_gift_name;
      TextView newGiftNameText = (TextView) rootView.findViewById(id);
      if (newGiftNameText == null) {
        break missingId;
      }

      id = R.id.tv_no_cast;
      TextView noCastText = (TextView) rootView.findViewById(id);
      if (noCastText == null) {
        break missingId;
      }

      id = R.id.tv_old_gift_name;
      TextView oldGiftNameText = (TextView) rootView.findViewById(id);
      if (oldGiftNameText == null) {
        break missingId;
      }

      return new GiftCastDialogBinding((LinearLayout) rootView, newGiftIcon, oldGiftIcon,
          rootLayout, castText, descText, newGiftNameText, noCastText, oldGiftNameText);
    }
    // The message carries the entry name rather than the number; for example, a dialog without the
    // no-cast text reports the `tv_no_cast` entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
