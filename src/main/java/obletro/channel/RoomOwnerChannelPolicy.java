/*
 * Answers every ChannelPolicy query with true, so whatever screen consults this policy shows each
 * feature it asks about. The class holds no fields and reads no arguments, so one instance can be
 * shared and its answers never change between calls.
 */
package obletro.channel;

import obletro.api.ChannelPolicy;

/**
 * Room owner: every channel feature is on.
 */
public class RoomOwnerChannelPolicy implements ChannelPolicy {

    @Override
    public boolean isRoomInfoEnabled() {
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
        // channelType is never read, so any value, including one that matches no known channel,
        // yields true.
        return true;
    }

    @Override
    public boolean isRoomPasswordEnabled() {
        return true;
    }

    @Override
    public boolean isRoomTagEnabled() {
        return true;
    }

    @Override
    public boolean isRoomNameEnabled() {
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
        return true;
    }

    @Override
    public boolean isBackgroundDownloadEnabled() {
        return true;
    }

    @Override
    public boolean isShowInUserEnabled() {
        return true;
    }

    @Override
    public boolean isReverberationEnabled() {
        return true;
    }

    @Override
    public boolean isVoiceChangeEnabled() {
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
