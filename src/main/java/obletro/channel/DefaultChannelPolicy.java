package obletro.channel;

import obletro.api.ChannelPolicy;

/**
 * Ordinary member: chat, guest mic, share, follow, ranks and reports only; no room management.
 */
public class DefaultChannelPolicy implements ChannelPolicy {

    @Override
    public boolean isSeatInviteEnabled() {
        return false;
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
        return false;
    }

    @Override
    public boolean isRoomLockEnabled() {
        return false;
    }

    @Override
    public boolean isKickUserEnabled() {
        return false;
    }

    @Override
    public boolean isBanMicEnabled() {
        return false;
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
        return false;
    }

    @Override
    public boolean isTimedBanEnabled() {
        return false;
    }

    @Override
    public boolean isVoiceOpenEnabled() {
        return false;
    }

    @Override
    public boolean isVideoOpenEnabled() {
        return false;
    }

    @Override
    public boolean isInviteLinkEnabled() {
        return false;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }
}
