/*
 * Binds the screen layout that pairs a RoomListView with two filter controls, one for room tags
 * and one for sex, plus a FrameLayout container and a RecyclerView for tags. Each filter has a
 * clickable LinearLayout with an icon and label, a view layout, and for sex three option layouts
 * for man, woman and all. inflate passes the inflated root to bind, which resolves all fourteen
 * children in a fixed order; the first missing id aborts binding with an exception naming it,
 * otherwise every final field is non-null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.main.view.RoomListView;

import androidx.viewbinding.ViewBinding;

public final class VoiceLinkMicBinding implements ViewBinding {

    /**
     * Top-level LinearLayout of the screen, reachable only through getRoot; the filter and list
     * views below are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFilterContainer;

    @NonNull
    public final ImageView ivFilterRoomTag;

    @NonNull
    public final ImageView ivFilterSex;

    @NonNull
    public final LinearLayout llFilterRoomTag;

    @NonNull
    public final LinearLayout llFilterRoomTagView;

    @NonNull
    public final LinearLayout llFilterSex;

    @NonNull
    public final LinearLayout llFilterSexMan;

    @NonNull
    public final LinearLayout llFilterSexView;

    @NonNull
    public final LinearLayout llFilterSexWoman;

    @NonNull
    public final RecyclerView recyclerViewRoomTag;

    @NonNull
    public final RoomListView roomListView;

    @NonNull
    public final TextView tvFilterRoomTag;

    @NonNull
    public final TextView tvFilterSex;

    @NonNull
    public final TextView tvFilterSexAll;

    /**
     * Called only from bind once every lookup has returned non-null, so the public fields need no
     * null checks.
     */
    private VoiceLinkMicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFilterContainer, @NonNull ImageView ivFilterRoomTag, @NonNull ImageView ivFilterSex, @NonNull LinearLayout llFilterRoomTag, @NonNull LinearLayout llFilterRoomTagView, @NonNull LinearLayout llFilterSex, @NonNull LinearLayout llFilterSexMan, @NonNull LinearLayout llFilterSexView, @NonNull LinearLayout llFilterSexWoman, @NonNull RecyclerView recyclerViewRoomTag, @NonNull RoomListView roomListView, @NonNull TextView tvFilterRoomTag, @NonNull TextView tvFilterSex, @NonNull TextView tvFilterSexAll) {
        this.rootView = rootView;
        this.flFilterContainer = flFilterContainer;
        this.ivFilterRoomTag = ivFilterRoomTag;
        this.ivFilterSex = ivFilterSex;
        this.llFilterRoomTag = llFilterRoomTag;
        this.llFilterRoomTagView = llFilterRoomTagView;
        this.llFilterSex = llFilterSex;
        this.llFilterSexMan = llFilterSexMan;
        this.llFilterSexView = llFilterSexView;
        this.llFilterSexWoman = llFilterSexWoman;
        this.recyclerViewRoomTag = recyclerViewRoomTag;
        this.roomListView = roomListView;
        this.tvFilterRoomTag = tvFilterRoomTag;
        this.tvFilterSex = tvFilterSex;
        this.tvFilterSexAll = tvFilterSexAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceLinkMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so inflate returns the layout root instead of the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_voice_link_mic, parent, false);
        // Manual attach calls addView on parent directly, so a true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceLinkMicBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the id whose lookup
        // returned null.
        int id;
        // Each step stores its id, looks it up and breaks on null; only the final return leaves
        // the block normally, so falling out of it always means a view was missing.
        missingId:
        {
            // Checks run in this order and stop at the first gap: if both fl_filter_container and
            // tv_filter_sex_all were absent, only fl_filter_container is named.
            id = R.id.fl_filter_container;
            FrameLayout flFilterContainer = rootView.findViewById(id);
            if (flFilterContainer == null) {
                break missingId;
            }

            id = R.id.iv_filter_room_tag;
            ImageView ivFilterRoomTag = rootView.findViewById(id);
            if (ivFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.iv_filter_sex;
            ImageView ivFilterSex = rootView.findViewById(id);
            if (ivFilterSex == null) {
                break missingId;
            }

            id = R.id.ll_filter_room_tag;
            // Several lookups share the LinearLayout type, so a wrong id in the layout that still
            // points to some LinearLayout binds silently to that view instead of failing.
            LinearLayout llFilterRoomTag = rootView.findViewById(id);
            if (llFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.ll_filter_room_tag_view;
            LinearLayout llFilterRoomTagView = rootView.findViewById(id);
            if (llFilterRoomTagView == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex;
            LinearLayout llFilterSex = rootView.findViewById(id);
            if (llFilterSex == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_man;
            LinearLayout llFilterSexMan = rootView.findViewById(id);
            if (llFilterSexMan == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_view;
            LinearLayout llFilterSexView = rootView.findViewById(id);
            if (llFilterSexView == null) {
                break missingId;
            }

            id = R.id.ll_filter_sex_woman;
            LinearLayout llFilterSexWoman = rootView.findViewById(id);
            if (llFilterSexWoman == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_tag;
            RecyclerView recyclerViewRoomTag = rootView.findViewById(id);
            if (recyclerViewRoomTag == null) {
                break missingId;
            }

            id = R.id.room_list_view;
            // findViewById is generic and the assignment casts to RoomListView; a view with this
            // id but another class throws ClassCastException here rather than taking the
            // missing-view path.
            RoomListView roomListView = rootView.findViewById(id);
            if (roomListView == null) {
                break missingId;
            }

            id = R.id.tv_filter_room_tag;
            TextView tvFilterRoomTag = rootView.findViewById(id);
            if (tvFilterRoomTag == null) {
                break missingId;
            }

            id = R.id.tv_filter_sex;
            TextView tvFilterSex = rootView.findViewById(id);
            if (tvFilterSex == null) {
                break missingId;
            }

            id = R.id.tv_filter_sex_all;
            TextView tvFilterSexAll = rootView.findViewById(id);
            if (tvFilterSexAll == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; another root type
            // throws ClassCastException even though all fourteen children were found.
            return new VoiceLinkMicBinding((LinearLayout) rootView, flFilterContainer, ivFilterRoomTag, ivFilterSex, llFilterRoomTag, llFilterRoomTagView, llFilterSex, llFilterSexMan, llFilterSexView, llFilterSexWoman, recyclerViewRoomTag, roomListView, tvFilterRoomTag, tvFilterSex, tvFilterSexAll);
        }
        // getResourceName expands the numeric id to package:type/entry, so a missing
        // ll_filter_sex_woman produces a message ending in "id/ll_filter_sex_woman", thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
