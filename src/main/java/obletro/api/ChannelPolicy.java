package obletro.api;

/**
 * Enable switches for channel features. Only isChannelEnabled takes an argument, the channel type
 * to check.
 */
public interface ChannelPolicy {

    boolean isSeatInviteEnabled();

    boolean isGuestMicEnabled();

    boolean isTextChatEnabled();

    boolean isChannelEnabled(int channelType);

    boolean isRoomLockEnabled();

    boolean isKickUserEnabled();

    boolean isBanMicEnabled();

    boolean isShareRoomEnabled();

    boolean isFollowHostEnabled();

    boolean isRankShowEnabled();

    boolean isAdminSetEnabled();

    boolean isPatrolEnabled();

    boolean isTimedBanEnabled();

    boolean isVoiceOpenEnabled();

    boolean isVideoOpenEnabled();

    boolean isInviteLinkEnabled();

    boolean isReportEnabled();
}
