/*
 * Binds the activity_cancel_account_code layout, a LinearLayout root with seven required children:
 * an EditText, a toolbar, three text views, a RelativeLayout and a plain divider View. Callers use
 * inflate to build the layout or bind to wrap an existing one. Both paths end in bind, which
 * resolves each child by id and either constructs the instance or throws naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class CancelAccountCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as EditText, so the view at et_input_content must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText inputContent;

  /**
   * Typed as TextView despite the field name, so any TextView subclass at this id, EditText
   * included, satisfies the lookup.
   */
  @NonNull
  public final TextView phoneNumInput;

  @NonNull
  public final RelativeLayout phoneInputLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final TextView reGetCodeText;

  /**
   * A plain View, so any view type at view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private CancelAccountCodeBinding(@NonNull LinearLayout root, @NonNull EditText inputContent,
      @NonNull TextView phoneNumInput, @NonNull RelativeLayout phoneInputLayout,
      @NonNull BaseToolBar toolbar, @NonNull TextView cancelAccountText,
      @NonNull TextView reGetCodeText, @NonNull View viewLine) {
    this.root = root;
    this.inputContent = inputContent;
    this.phoneNumInput = phoneNumInput;
    this.phoneInputLayout = phoneInputLayout;
    this.toolbar = toolbar;
    this.cancelAccountText = cancelAccountText;
    this.reGetCodeText = reGetCodeText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which the three-argument form allows because
    // addView is reached only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cancel_account_code, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountCodeBinding bind(@NonNull View rootView) {
    int id;
    // findViewById is generic, so each assignment below also casts the found view. A view of the
    // wrong type at a known id throws ClassCastException, not the missing-view exception.
    missingId: {
      id = R.id.et_input_content;
      EditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.id_et_input_phone_num;
      TextView phoneNumInput = rootView.findViewById(id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // The toolbar id is shared with the account-safe layout; lookup is confined to rootView and
      // its descendants, so there is no clash.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView cancelAccountText = rootView.findViewById(id);
      if (cancelAccountText == null) {
        break missingId;
      }

      id = R.id.tv_re_get_code;
      TextView reGetCodeText = rootView.findViewById(id);
      if (reGetCodeText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null.
      return new CancelAccountCodeBinding((LinearLayout) rootView, inputContent, phoneNumInput,
          phoneInputLayout, toolbar, cancelAccountText, reGetCodeText, viewLine);
    }
    // id holds whichever lookup failed last before the break, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
