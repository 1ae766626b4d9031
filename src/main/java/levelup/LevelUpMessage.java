package levelup;

import app.banner.BannerMarker;
import app.chat.base.LevelChangeMessage;

/**
 * A level-up message for the top banner queue: the fields (level, levelType, showType, user) are
 * parsed by LevelChangeMessage; BannerMarker lets TopBannerManager queue it.
 */
public class LevelUpMessage extends LevelChangeMessage implements BannerMarker {

    public LevelUpMessage(String content) {
        super(content);
    }
}
