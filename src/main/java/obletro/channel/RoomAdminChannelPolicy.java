/*
 * Gives a fixed answer to each ChannelPolicy check without any state or input: fifteen of the
 * seventeen checks return true. Only the room password and admin setting checks return false,
 * which sets it apart from the ordinary member policy, which refuses eleven checks.
 */
package obletro.channel;

import obletro.api.ChannelPolicy;

/**
 * Room manager: everything the owner has except setting managers and locking the room.
 */
public class RoomAdminChannelPolicy implements ChannelPolicy {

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
        // Every channel type is allowed; the argument is never read.
        return true;
    }

    @Override
    public boolean isRoomPasswordEnabled() {
        // Room password is refused here, unlike the room info, tag and name checks.
        return false;
    }

    @Override
    public boolean isRoomTagEnabled() {
        return true;
    }

    @Override
    public boolean isRoomNameEnabled() {
        // Room info, tag and name editing are allowed, unlike for ordinary members.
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
        // Setting admins is refused, the only other false answer in this policy.
        return false;
    }

    @Override
    public boolean isBackgroundDownloadEnabled() {
        // Background download, show-in-user, reverberation, voice change and invite links are all
        // granted here and refused to ordinary members.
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
