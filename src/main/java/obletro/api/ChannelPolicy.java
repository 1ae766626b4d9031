/*
 * Read-only feature switches for a room, each answered as a boolean. isChannelEnabled is the only
 * one that takes an argument, so its answer can differ with the channel type value passed in.
 */
package obletro.api;

public interface ChannelPolicy {

    boolean isRoomInfoEnabled();

    boolean isGuestMicEnabled();

    boolean isTextChatEnabled();

    boolean isChannelEnabled(int channelType);

    boolean isRoomPasswordEnabled();

    boolean isRoomTagEnabled();

    boolean isRoomNameEnabled();

    boolean isShareRoomEnabled();

    boolean isFollowHostEnabled();

    boolean isRankShowEnabled();

    boolean isAdminSetEnabled();

    boolean isBackgroundDownloadEnabled();

    boolean isShowInUserEnabled();

    boolean isReverberationEnabled();

    boolean isVoiceChangeEnabled();

    boolean isInviteLinkEnabled();

    boolean isReportEnabled();
}
