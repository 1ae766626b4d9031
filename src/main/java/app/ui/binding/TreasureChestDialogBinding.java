/*
 * Gives typed access to the views of the dialog_treasure_chest layout, whose root is a
 * RelativeLayout. bind looks up seven views by id and also exposes the root a second time as
 * rootContainer. It builds the object only when every lookup succeeds and otherwise throws, naming
 * the first missing id. The inflate methods inflate the layout, optionally attach it to a parent,
 * and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class TreasureChestDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @NonNull
    public final FontTextView ftvTitle;

    /**
     * Not looked up by id. bind stores the root itself here, so rootContainer and getRoot() return
     * the same object.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final RelativeLayout llTreasureContent;

    @NonNull
    public final FontTextView tvMaxNum;

    @NonNull
    public final FontTextView tvSelectNum;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vClose;

    /**
     * Private, so instances exist only through bind, which supplies every view non-null.
     */
    private TreasureChestDialogBinding(@NonNull RelativeLayout rootView, @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, @NonNull FontTextView ftvTitle, @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout llTreasureContent, @NonNull FontTextView tvMaxNum, @NonNull FontTextView tvSelectNum, @NonNull View vBottom, @NonNull View vClose) {
        this.rootView = rootView;
        this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
        this.ftvTitle = ftvTitle;
        this.rootContainer = rootContainer;
        this.llTreasureContent = llTreasureContent;
        this.tvMaxNum = tvMaxNum;
        this.tvSelectNum = tvSelectNum;
        this.vBottom = vBottom;
        this.vClose = vClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreasureChestDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = rootView.findViewById(id);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView ftvTitle = rootView.findViewById(id);
            if (ftvTitle == null) {
                break missingId;
            }

            // No null check is needed because rootView is non-null by contract. id still holds
            // R.id.ftv_title here, but no break follows, so that value is never reported.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.ll_treasure_content;
            RelativeLayout llTreasureContent = rootView.findViewById(id);
            if (llTreasureContent == null) {
                break missingId;
            }

            id = R.id.tv_max_num;
            FontTextView tvMaxNum = rootView.findViewById(id);
            if (tvMaxNum == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            FontTextView tvSelectNum = rootView.findViewById(id);
            if (tvSelectNum == null) {
                break missingId;
            }

            // The field vBottom is found under R.id.v_buttom. The two names differ, so renaming
            // the id in the layout means editing this line as well.
            id = R.id.v_buttom;
            View vBottom = rootView.findViewById(id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_close;
            View vClose = rootView.findViewById(id);
            if (vClose == null) {
                break missingId;
            }

            // The cast to RelativeLayout repeats the one made for rootContainer, so the first and
            // fourth arguments are the same reference.
            return new TreasureChestDialogBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
                    ftvTitle, rootContainer, llTreasureContent, tvMaxNum, tvSelectNum, vBottom,
                    vClose);
        }
        // Turns id into its package:id/name string so the exception names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TreasureChestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureChestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root and not the parent. The
        // parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_treasure_chest, parent, false);
        // parent must not be null when attachToParent is true. The root is added before bind, so a
        // missing view throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
