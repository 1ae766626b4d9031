/*
 * Binds a list-row layout whose root is a relative layout holding a city-name text view; the
 * factories inflate the layout, then bind resolves the child by id and fails with a named error if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class CityListItemBlackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView cityName;

    private CityListItemBlackBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout content,
            @NonNull TextView cityName) {
        this.root = root;
        this.content = content;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CityListItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListItemBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city_list_item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityListItemBlackBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the missing view.
        int id;
        // Only a missing tv_city_name can break out of this block; on success the return skips the
        // error path entirely.
        missingId: {
            // content is the root under a second name, so the root and content fields point at the
            // same view.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.tv_city_name;
            TextView cityName = rootView.findViewById(id);
            if (cityName == null) {
                break missingId;
            }

            return new CityListItemBlackBinding((RelativeLayout) rootView, content, cityName);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
