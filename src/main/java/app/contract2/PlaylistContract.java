/*
 * Declares a player over a list of SongItem entries that stops, selects by index and sets a tagged
 * source path.
 */
package app.contract2;

import java.util.List;

import app.room.panel.RoomResourceFragment;

public interface PlaylistContract {
    interface Player {
        void stop();

        void selectIndex(int position);

        List<RoomResourceFragment.SongItem> getPlaylist();

        void setSource(String tag, String path);
    }
}
