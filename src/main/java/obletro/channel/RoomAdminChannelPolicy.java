package obletro.channel;

import obletro.api.ChannelPolicy;

/**
 * Room manager: everything the owner has except setting managers and locking the room.
 */
public class RoomAdminChannelPolicy implements ChannelPolicy {

    @Override
    public boolean isSeatInviteEnabled() {
        return true;
    }

    @Override
    public boolean isGuestMicEnabled() {
        return true;
    }

    @Override
    public boolean isTextChatEnabled() {
        return true;
    }

    @Override
    public boolean isChannelEnabled(int channelType) {
        return true;
    }

    @Override
    public boolean isRoomLockEnabled() {
        return false;
    }

    @Override
    public boolean isKickUserEnabled() {
        return true;
    }

    @Override
    public boolean isBanMicEnabled() {
        return true;
    }

    @Override
    public boolean isShareRoomEnabled() {
        return true;
    }

    @Override
    public boolean isFollowHostEnabled() {
        return true;
    }

    @Override
    public boolean isRankShowEnabled() {
        return true;
    }

    @Override
    public boolean isAdminSetEnabled() {
        return false;
    }

    @Override
    public boolean isPatrolEnabled() {
        return true;
    }

    @Override
    public boolean isTimedBanEnabled() {
        return true;
    }

    @Override
    public boolean isVoiceOpenEnabled() {
        return true;
    }

    @Override
    public boolean isVideoOpenEnabled() {
        return true;
    }

    @Override
    public boolean isInviteLinkEnabled() {
        return true;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }
}
