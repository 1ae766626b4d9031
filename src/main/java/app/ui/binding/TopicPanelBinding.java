/*
 * Holds typed references to the views of the view_topic_panel layout: a LinearLayout, a
 * RecyclerView, two TextViews and a ViewPager under a FrameLayout root. inflate builds the tree
 * and passes it to bind. bind casts the root once for the frameLayout field, then finds the five
 * children by ID in a fixed order. The first absent child ends bind with a NullPointerException
 * that names its resource; otherwise the private constructor stores them all.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class TopicPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as the root returned by getRoot.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout panelContainer;

    @NonNull
    public final RecyclerView topicTypeList;

    @NonNull
    public final TextView closeView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final ViewPager topicPager;

    private TopicPanelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
                              @NonNull LinearLayout panelContainer, @NonNull RecyclerView topicTypeList,
                              @NonNull TextView closeView, @NonNull TextView confirmView,
                              @NonNull ViewPager topicPager) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.panelContainer = panelContainer;
        this.topicTypeList = topicTypeList;
        this.closeView = closeView;
        this.confirmView = confirmView;
        this.topicPager = topicPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent; use the three-argument form to get layout params from a
     * container.
     */
    @NonNull
    public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_topic_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicPanelBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            // Taken by cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException here, ahead of any missing-view check.
            FrameLayout frameLayout1 = (FrameLayout) rootView;

            id = R.id.ll_topic_panel_container;
            LinearLayout panelContainer = rootView.findViewById(id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.rv_topic_type;
            RecyclerView topicTypeList = rootView.findViewById(id);
            if (topicTypeList == null) {
                break missingId;
            }

            id = R.id.tv_topic_close;
            TextView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.tv_topic_confirm;
            TextView confirmView = rootView.findViewById(id);
            if (confirmView == null) {
                break missingId;
            }

            // Last lookup: vp_topic is reported only when all four earlier views exist, because
            // each break leaves the block at the first failure.
            id = R.id.vp_topic;
            ViewPager topicPager = rootView.findViewById(id);
            if (topicPager == null) {
                break missingId;
            }

            return new TopicPanelBinding((FrameLayout) rootView, frameLayout1, panelContainer, topicTypeList,
                    closeView, confirmView, topicPager);
        }
        // For example, with tv_topic_confirm absent, id equals R.id.tv_topic_confirm here and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
