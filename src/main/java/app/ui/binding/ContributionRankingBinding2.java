/*
 * Binds the item_contribution_ranking layout, whose root is a RelativeLayout, to ten typed child
 * views plus the root. Inflation always happens detached, and the root is added to the parent by
 * addView only on request; the root then goes to bind. bind checks the children in a fixed order
 * and stops at the first missing one, so a returned binding always holds every view non-null. The
 * class keeps no state beyond these references.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ContributionRankingBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind itself, not a child
     * found by ID.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout flPic;
    @NonNull
    public final LinearLayout llWealth;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final FontTextView tvName;
    @NonNull
    public final TextView tvWealth;
    @NonNull
    public final OvalImageView ivPic;
    @NonNull
    public final ImageView ivPositionImg;
    @NonNull
    public final SexImageView ivSex;
    @NonNull
    public final RelativeLayout rlLable;
    @NonNull
    public final TextView tvPositionText;

    private ContributionRankingBinding2(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout flPic, @NonNull LinearLayout llWealth,
            @NonNull TextView tvLocation, @NonNull FontTextView tvName,
            @NonNull TextView tvWealth, @NonNull OvalImageView ivPic,
            @NonNull ImageView ivPositionImg, @NonNull SexImageView ivSex,
            @NonNull RelativeLayout rlLable,
            @NonNull TextView tvPositionText) {
        this.rootLayout = rootLayout;
        this.flPic = flPic;
        this.llWealth = llWealth;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvWealth = tvWealth;
        this.ivPic = ivPic;
        this.ivPositionImg = ivPositionImg;
        this.ivSex = ivSex;
        this.rlLable = rlLable;
        this.tvPositionText = tvPositionText;
    }

    @NonNull
    public static ContributionRankingBinding2 bind(@NonNull View view) {
        // Holds the ID of the first child that was not found; every else branch sets it, and only
        // the success path returns before it is read.
        int i;
        // findViewById searches the whole subtree under the root, so these views need not be
        // direct children of it.
        RelativeLayout flPic = (RelativeLayout) view.findViewById(R.id.fl_pic);
        if (flPic != null) {
            LinearLayout llWealth = (LinearLayout) view.findViewById(R.id.id_ll_wealth);
            if (llWealth != null) {
                TextView tvLocation = (TextView) view.findViewById(R.id.id_tv_location);
                if (tvLocation != null) {
                    FontTextView tvName = (FontTextView) view.findViewById(R.id.id_tv_name);
                    if (tvName != null) {
                        TextView tvWealth = (TextView) view.findViewById(R.id.id_tv_wealth);
                        if (tvWealth != null) {
                            OvalImageView ivPic = (OvalImageView) view.findViewById(R.id.iv_pic);
                            if (ivPic != null) {
                                ImageView ivPositionImg = (ImageView) view.findViewById(R.id.iv_position_img);
                                if (ivPositionImg != null) {
                                    SexImageView ivSex = (SexImageView) view.findViewById(R.id.iv_sex);
                                    if (ivSex != null) {
                                        RelativeLayout rlLable = (RelativeLayout) view.findViewById(R.id.rl_lable);
                                        if (rlLable != null) {
                                            TextView tvPositionText = (TextView) view.findViewById(R.id.tv_position_text);
                                            if (tvPositionText != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // cast requires the layout root to be a
                                                // RelativeLayout, or a ClassCastException is thrown.
                                                return new ContributionRankingBinding2((RelativeLayout) view, flPic, llWealth, tvLocation, tvName, tvWealth, ivPic, ivPositionImg, ivSex, rlLable, tvPositionText);
                                            }
                                            i = R.id.tv_position_text;
                                        } else {
                                            i = R.id.rl_lable;
                                        }
                                    } else {
                                        i = R.id.iv_sex;
                                    }
                                } else {
                                    i = R.id.iv_position_img;
                                }
                            } else {
                                i = R.id.iv_pic;
                            }
                        } else {
                            i = R.id.id_tv_wealth;
                        }
                    } else {
                        i = R.id.id_tv_name;
                    }
                } else {
                    i = R.id.id_tv_location;
                }
            } else {
                i = R.id.id_ll_wealth;
            }
        } else {
            i = R.id.fl_pic;
        }
        // For example, if fl_pic and id_ll_wealth are found but id_tv_location is not, i is
        // R.id.id_tv_location and getResourceName turns it into its package:type/entry name, so
        // the message names that view; the seven later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ContributionRankingBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // For callers with no parent at hand; the root then gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContributionRankingBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout root rather than the
        // parent, which bind needs; a given parent only supplies layout params.
        View root = layoutInflater.inflate(R.layout.item_contribution_ranking, viewGroup, false);
        if (attachToParent) {
            // The view is added before bind runs, so when a child is missing the exception is
            // thrown after the root is already in the parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, typed as RelativeLayout to match the layout root.
        return this.rootLayout;
    }
}
