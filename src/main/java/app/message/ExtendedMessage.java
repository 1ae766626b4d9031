/*
 * Marks a LevelChangeMessage as a BannerMarker, passing content to the parent unchanged.
 */
package app.message;

import app.banner.BannerMarker;
import app.chat.base.LevelChangeMessage;

public class ExtendedMessage extends LevelChangeMessage implements BannerMarker {

    public ExtendedMessage(String content) {
        super(content);
    }
}
