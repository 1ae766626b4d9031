/*
 * Binds a song list row whose root is a relative layout holding two text views, found by the IDs
 * tv_add_music and tv_music_name. inflate creates the row and delegates to bind. bind finds both
 * texts by ID, and if either is absent it throws with the resource name of the first missing ID.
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

public final class LocalSongItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView addMusicText;

    @NonNull
    public final TextView musicNameText;

    private LocalSongItemBinding(@NonNull RelativeLayout root, @NonNull TextView addMusicText,
                                 @NonNull TextView musicNameText) {
        this.root = root;
        this.addMusicText = addMusicText;
        this.musicNameText = musicNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LocalSongItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the row, so bind always gets the row root. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_local_song_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalSongItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The add-music text is looked up first, so if both views are absent the message names
            // tv_add_music.
            id = R.id.tv_add_music;
            TextView addMusicText = rootView.findViewById(R.id.tv_add_music);
            if (addMusicText == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView musicNameText = rootView.findViewById(R.id.tv_music_name);
            if (musicNameText == null) {
                break missingId;
            }

            // The root cast comes last, after both lookups have succeeded.
            return new LocalSongItemBinding((RelativeLayout) rootView, addMusicText, musicNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
