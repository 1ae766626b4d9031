/*
 * Gives a fixed answer to each ChannelPolicy check without reading any field or input, so an
 * instance holds no state. Of the seventeen checks, six return true (guest mic, text chat, share,
 * follow host, rank display and report) and eleven return false.
 */
package obletro.channel;

import obletro.api.ChannelPolicy;

/**
 * Ordinary member: chat, guest mic, share, follow, ranks and reports only; no room management.
 */
public class DefaultChannelPolicy implements ChannelPolicy {

    @Override
    public boolean isRoomInfoEnabled() {
        // Editing room info, password, tag and name is refused for this policy.
        return false;
    }

    @Override
    public boolean isGuestMicEnabled() {
        // Guest mic and text chat are allowed, the only speaking and chat actions this policy
        // grants.
        return true;
    }

    @Override
    public boolean isTextChatEnabled() {
        return true;
    }

    @Override
    public boolean isChannelEnabled(int channelType) {
        // Every channel type is refused; the argument is never read.
        return false;
    }

    @Override
    public boolean isRoomPasswordEnabled() {
        return false;
    }

    @Override
    public boolean isRoomTagEnabled() {
        return false;
    }

    @Override
    public boolean isRoomNameEnabled() {
        return false;
    }

    @Override
    public boolean isShareRoomEnabled() {
        // Sharing the room and following the host are allowed.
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
        // Setting admins, background download, show-in-user, reverberation, voice change and
        // invite links all return false here.
        return false;
    }

    @Override
    public boolean isBackgroundDownloadEnabled() {
        return false;
    }

    @Override
    public boolean isShowInUserEnabled() {
        return false;
    }

    @Override
    public boolean isReverberationEnabled() {
        return false;
    }

    @Override
    public boolean isVoiceChangeEnabled() {
        return false;
    }

    @Override
    public boolean isInviteLinkEnabled() {
        return false;
    }

    @Override
    public boolean isReportEnabled() {
        // Report stays allowed, alongside rank display.
        return true;
    }
}
