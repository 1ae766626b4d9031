/*
 * Holds only named constants, ints and Strings, sorted into nested interfaces by kind: module and
 * log tags, configuration keys, request path segments, and int codes for status, modes, results,
 * types, states, channels, categories, events, errors and connections. There are no methods, no
 * mutable state and no call order. Other code reads a value as ApiConstants.Group.Name, or
 * unqualified after implementing ApiConstants. The value a caller compares against is the literal
 * written here, not the constant's name.
 */
package app.constants;

/**
 * Every field in an interface is implicitly public static final, and every nested interface is
 * implicitly static. Each value here is a compile-time constant, so javac copies it into every
 * class that reads it. After a value is edited, all those classes must be recompiled, or they keep
 * the old number or text.
 */
public interface ApiConstants {

    /**
     * This sentinel is a String, not an int, so an int such as -8 never equals it directly.
     * Compare text with equals, or parse it first: Integer.parseInt(SentinelValue) gives -8.
     * Comparing with == works on two literals, because they are interned, but can fail on text
     * built at runtime.
     */
    String SentinelValue = "-8";

    /**
     * DefaultPageSize and DefaultOffset are plain ints with no link to each other. Editing one
     * does not change the other, and no code here checks that they fit together.
     */
    int DefaultPageSize = 10;
    int DefaultOffset = 0;

    /**
     * These tags are bare Strings. Any match against them is exact and case-sensitive unless the
     * caller chooses otherwise.
     */
    interface ModuleTags {
        String CylaRaTag = "CylaRa";
        String RechargeTag = "Recharge";
        String OkHttpTag = "OkHttp";
        /**
         * The two trailing underscores are part of the text. An exact match must include them.
         * "SplashActivity__".startsWith("SplashActivity") is true, but equals("SplashActivity") is
         * false.
         */
        String SplashActivityTag = "SplashActivity__";
    }

    /**
     * DefaultStatus holds 7, the same int as ResultCode.ResultCode7 and EventCode.EventSeven. A
     * bare 7 cannot show which group it came from; only the constant used at the call site names
     * the group.
     */
    interface StatusCode {
        int DefaultStatus = 7;
    }

    /**
     * The three modes take the consecutive values 1, 2 and 3. None of them is 0, so an int field
     * left at its default value of 0 matches no mode.
     */
    interface ModeCode {
        int ModeOne = 1;
        int ModeTwo = 2;
        int ModeThree = 3;
    }

    /**
     * The constants are not declared in numeric order, and each name embeds its own value. If a
     * value is changed without renaming the constant, the name and the number disagree, and
     * callers would still see the old name.
     */
    interface ResultCode {
        int ResultCode13 = 13;
        int ResultCode2 = 2;
        int ResultCode3 = 3;
        int ResultCode4 = 4;
        int ResultCode5 = 5;
        int ResultCode7 = 7;
        int ResultCode6 = 6;
        int ResultCode10 = 10;
        int ResultCode12 = 12;
        int ResultCode14 = 14;
        int ResultCode15 = 15;
        /**
         * The values jump from 15 to 100. The codes from 100 upward are 100, 101, 106, 107, 110,
         * 111 and 112, declared out of numeric order.
         */
        int ResultCode100 = 100;
        int ResultCode106 = 106;
        int ResultCode101 = 101;
        int ResultCode107 = 107;
        int ResultCode110 = 110;
        int ResultCode112 = 112;
        int ResultCode111 = 111;
    }

    /**
     * TypeTwo and TypeThree share the values 2 and 3 with ModeCode, StateCode and CategoryCode. A
     * method that takes a plain int accepts a constant from any of these groups, and the compiler
     * cannot tell which group was meant.
     */
    interface TypeCode {
        int TypeTwo = 2;
        int TypeThree = 3;
    }

    /**
     * The states cover 0 through 5 with no gaps. StateFour is declared after StateFive, which does
     * not affect any value. StateZero equals the default value of an unset int field.
     */
    interface StateCode {
        int StateZero = 0;
        int StateOne = 1;
        int StateTwo = 2;
        int StateThree = 3;
        int StateFive = 5;
        int StateFour = 4;
    }

    /**
     * ChannelOne is 1, and the other two channel values are 97 and 110.
     */
    interface ChannelCode {
        int ChannelOne = 1;
        /**
         * Because a char widens to int, a char value whose code is 97 compares equal to this
         * constant with ==, and a switch over an int accepts it.
         */
        int ChannelLetterA = 97;
        int ChannelLetterN = 110;
    }

    /**
     * The categories take 1 through 6 and 9 through 14. No constant here holds 7 or 8.
     * CategoryEleven is declared first, and CategoryFive after CategorySix, so declaration order
     * is not value order.
     */
    interface CategoryCode {
        int CategoryEleven = 11;
        int CategoryOne = 1;
        int CategoryTwo = 2;
        int CategoryThree = 3;
        int CategoryFour = 4;
        int CategorySix = 6;
        int CategoryFive = 5;
        int CategoryNine = 9;
        int CategoryTen = 10;
        int CategoryTwelve = 12;
        int CategoryThirteen = 13;
        int CategoryFourteen = 14;
    }

    /**
     * Each key is a lower-case, snake_case String. Match keys with equals. Case matters, so
     * "Banner" does not equal BannerKey.
     */
    interface ConfigKey {
        /**
         * Here the text does not follow the constant's name the way most keys here do. Lookups use
         * the text "yt_policy", so keep that literal when renaming the constant.
         */
        String PolicyConfigKey = "yt_policy";
        String VoiceTypeKey = "voice_type";
        String BannerKey = "banner";
        String RechargeAndroidKey = "recharge_android";
        String GlobalKey = "global";
        String VoiceRandomKey = "voice_random";
        String AppAndroidKey = "app_android";
        String GoodsKey = "goods";
        String GiftKey = "gift";
        String GoodsShopKey = "goods_shop";
        String GoodsLockKey = "goods_lock";
        String EggMachineKey = "egg_machine";
        String ListSwitchKey = "list_switch";
        String TalkKey = "talk";
        String EntranceKey = "entrance";
        String EmoticonListKey = "emoticon_list";
        String GoodsCastListKey = "goods_cast_list";
        String BannerIntegralKey = "banner_integral";
        String LuckyHouseKey = "lucky_house";
        String FaceKey = "face";
        String LabelKey = "label";
        String LevelKey = "level";
        String BackgroundKey = "background";
        String VoiceClassifyKey = "voice_classify";
        String NobleEmoticonKey = "noble_emoticon";
        /**
         * GoodsWallKey, GoodsShopKey and LevelKey have the same text as ApiPath.GoodsWallPath,
         * ApiPath.GoodsShopPath and ApiPath.LevelPath. Since literals are interned, those pairs
         * are even ==. Changing one of a pair leaves the other as it was.
         */
        String GoodsWallKey = "goods_wall";
        String GoldShopKey = "gold_shop";
        String RechargePlatformConfigKey = "recharge_platform_config";
        String TurntableRoomContextKey = "turntable_room_context";
        String VirtualSegmentKey = "virtual_segment";
    }

    interface LogTag {
        /**
         * PrintLogTrue and PrintLogFalse are written out in full rather than built from
         * PrintLogTag. Both start with PrintLogTag, so "PrintLog:true".startsWith(PrintLogTag) is
         * true for either. Editing PrintLogTag alone breaks that prefix relation.
         */
        String PrintLogTrue = "PrintLog:true";
        String PrintLogFalse = "PrintLog:false";
        String PrintLogTag = "PrintLog";
        /**
         * Same text as ModuleTags.CylaRaTag but a separate literal. Editing one leaves the
         * other unchanged.
         */
        String CylaRaLogTag = "CylaRa";
    }

    /**
     * The event values are 7, 8, 9 and 11; no constant here holds 10.
     */
    interface EventCode {
        int EventSeven = 7;
        int EventEight = 8;
        int EventNine = 9;
        int EventEleven = 11;
    }

    /**
     * These error codes include negative values, zero and numbers up to six digits. All of them
     * fit in an int, so no value here overflows.
     */
    interface ErrorCode {
        int ErrorCode602 = 602;
        int ErrorCodeNegative10 = -10;
        int ErrorCodeNegative9 = -9;
        /**
         * ErrorCodeZero equals the default value of any int field that was never assigned. A check
         * against it cannot tell an unset field from an explicit 0.
         */
        int ErrorCodeZero = 0;
        int ErrorCodeNegative1 = -1;
        int ErrorCode99 = 99;
        int ErrorCode98 = 98;
        int ErrorCode600 = 600;
        int ErrorCode601 = 601;
        int ErrorCode603 = 603;
        int ErrorCode800 = 800;
        int ErrorCode10022 = 10022;
        int ErrorCode20009 = 20009;
        int ErrorCode20002 = 20002;
        int ErrorCode20019 = 20019;
        int ErrorCode20020 = 20020;
        int ErrorCode20022 = 20022;
        int ErrorCode20021 = 20021;
        int ErrorCode20025 = 20025;
        int ErrorCode20045 = 20045;
        int ErrorCode20031 = 20031;
        int ErrorCode20029 = 20029;
        int ErrorCode20040 = 20040;
        int ErrorCode20041 = 20041;
        int ErrorCode30004 = 30004;
        int ErrorCode20060 = 20060;
        int ErrorCode30005 = 30005;
        int ErrorCode30007 = 30007;
        int ErrorCode30006 = 30006;
        int ErrorCode30010 = 30010;
        int ErrorCode30012 = 30012;
        int ErrorCode40032 = 40032;
        int ErrorCode30016 = 30016;
        int ErrorCode30013 = 30013;
        int ErrorCode30014 = 30014;
        int ErrorCode30015 = 30015;
        int ErrorCode30018 = 30018;
        int ErrorCode40004 = 40004;
        int ErrorCode40010 = 40010;
        int ErrorCode40006 = 40006;
        int ErrorCode40015 = 40015;
        int ErrorCode40031 = 40031;
        int ErrorCode40034 = 40034;
        int ErrorCode40016 = 40016;
        int ErrorCode1234 = 1234;
        int ErrorCode40029 = 40029;
        int ErrorCode40017 = 40017;
        int ErrorCode40042 = 40042;
        int ErrorCode40044 = 40044;
        int ErrorCode40011 = 40011;
        int ErrorCode40045 = 40045;
        int ErrorCode40055 = 40055;
        int ErrorCode40056 = 40056;
        /**
         * ErrorCode40045Alt holds 40045, the same as ErrorCode40045. Both cannot appear as case
         * labels in one switch, because Java rejects duplicate case constants. A code compared
         * with == cannot show which of the two names was meant.
         */
        int ErrorCode40045Alt = 40045;
        int ErrorCode40046 = 40046;
        int ErrorCode40068 = 40068;
        int ErrorCode41003 = 41003;
        int ErrorCode60003 = 60003;
        int ErrorCode41004 = 41004;
        int ErrorCode60011 = 60011;
        int ErrorCode60017 = 60017;
        int ErrorCode160002 = 160002;
        int ErrorCode180010 = 180010;
        int ErrorCode90007 = 90007;
        int ErrorCode130006 = 130006;
        int ErrorCode130012 = 130012;
        int ErrorCode180030 = 180030;
        int ErrorCode180020 = 180020;
        int ErrorCode160004 = 160004;
        int ErrorCode180040 = 180040;
        int ErrorCode180001 = 180001;
        int ErrorCode20048 = 20048;
        int ErrorCode160003 = 160003;
        int ErrorCode20042 = 20042;
        int ErrorCode40005 = 40005;
        int ErrorCode40041 = 40041;
        int ErrorCode60021 = 60021;
        int ErrorCode60022 = 60022;
        int ErrorCode60024 = 60024;
        int ErrorCode60025 = 60025;
        int ErrorCode60032 = 60032;
        int ErrorCode60031 = 60031;
        int ErrorCode60026 = 60026;
        int ErrorCode130008 = 130008;
        int ErrorCode130003 = 130003;
        int ErrorCode60047 = 60047;
        int ErrorCode120003 = 120003;
        int ErrorCode60004 = 60004;
        int ErrorCode60033 = 60033;
        int ErrorCode60038 = 60038;
        int ErrorCode60039 = 60039;
        /**
         * ErrorCode60026Alt holds 60026, the same as ErrorCode60026, so the duplicate-case rule of
         * a switch applies here too.
         */
        int ErrorCode60026Alt = 60026;
        int ErrorCode130004 = 130004;
        int ErrorCode60023 = 60023;
    }

    /**
     * Each path segment is used as literal text, with no slash and no variables substituted. The
     * segments mix snake_case, camelCase and leading digits, so each one must be kept exactly as
     * written, including case.
     */
    interface ApiPath {
        String VoiceInfoPath = "voice_info";
        String ImageUrlPath = "image_url";
        String UserSelfPath = "user_self";
        String LoginLogoutPath = "login_logout";
        String LoginThirdPath = "login_third";
        String UserSelfListPath = "user_self_list";
        String UserResetPath = "user_reset";
        String UserInitAttrPath = "user_init_attr";
        String UserSkipAttrPath = "user_skip_attr";
        String VoiceMicrophoneListPath = "voice_microphone_list";
        String VoiceJoinPath = "voice_join";
        String VoiceOutPath = "voice_out";
        String VoiceMicrophoneDownPath = "voice_microphone_down";
        String VoiceMicrophoneUpWithGiftPath = "voice_microphone_up_with_gift";
        String UserChatTokenPath = "user_chat_token";
        String UserMessagePath = "user_message";
        String UserUpdateAttrPath = "user_update_attr";
        String VoiceMessagePath = "voice_message";
        String UserPicListPath = "user_pic_list";
        String CacheUserDetailPath = "cache_user_detail";
        String UserPicDelPath = "user_pic_del";
        String UserPicUploadPath = "user_pic_upload";
        String UserPicUpdatePath = "user_pic_update";
        String UserPicModifyLocationPath = "user_pic_modify_location";
        String VoiceGiftPath = "voice_gift";
        String CacheUserCardPath = "cache_user_card";
        String VoiceGiftsPath = "voice_gifts";
        String VoiceAddPath = "voice_add";
        String VoiceKeepPath = "voice_keep";
        String VoiceUpdatePath = "voice_update";
        String VoiceAdminUpdatePath = "voice_admin_update";
        String VoiceUserListPath = "voice_user_list";
        String VoiceSelfRoomPath = "voice_self_room";
        String FriendNumPath = "friend_num";
        String VoiceUpdateTagPath = "voice_update_tag";
        String VoiceAdminSubPath = "voice_admin_sub";
        String ResourcePath = "resource";
        String MicrophoneLinkRecommendPath = "microphone_link_recommend";
        /**
         * The text "voice_room_users_microphone" does not follow the constant's name. Only the
         * text counts when this value is used.
         */
        String LantaRenUsersMicrophonePath = "voice_room_users_microphone";
        String VoiceSearchPath = "voice_search";
        String VoiceMicrophoneCancelPath = "voice_microphone_cancel";
        String VoiceMicrophoneAgreePath = "voice_microphone_agree";
        String VoiceMicrophoneKickPath = "voice_microphone_kick";
        String VoiceMicrophoneInvitePath = "voice_microphone_invite";
        String VoiceUserPath = "voice_user";
        String VoiceMicrophoneInviteRefusePath = "voice_microphone_invite_refuse";
        String VoiceKickPath = "voice_kick";
        String VoiceMicrophoneVoiceUnbanPath = "voice_microphone_voice_unban";
        String VoiceMicrophoneLockPath = "voice_microphone_lock";
        String VoiceMicrophoneUnlockPath = "voice_microphone_unlock";
        String VoiceMicrophoneCleanFirePath = "voice_microphone_clean_fire";
        String VoiceMicrophoneCleanGiftPath = "voice_microphone_clean_gift";
        String VoiceMicrophoneTimeStartPath = "voice_microphone_time_start";
        String VoiceMicrophoneTimeEndPath = "voice_microphone_time_end";
        String RankRoomSendPath = "rank_room_send";
        String RankRoomSendCleanPath = "rank_room_send_clean";
        String VoiceConsumeRankPath = "voice_consume_rank";
        String GoodsUpdateStatePath = "goods_update_state";
        String GoodsTypesPath = "goods_types";
        String GoodsBalancePath = "goods_balance";
        String UserGiftPath = "user_gift";
        String LuckTimesPath = "luck_times";
        String FriendLikeApplyPath = "friend_like_apply";
        String VoiceMessageBanPath = "voice_message_ban";
        String VoiceFollowListPath = "voice_follow_list";
        String FriendApplyPath = "friend_apply";
        String FriendApplyListPath = "friend_apply_list";
        String FriendAgreePath = "friend_agree";
        String FriendAllListPath = "friend_all_list";
        String FriendRoomListPath = "friend_room_list";
        /**
         * FriendNumAltPath has the same text as FriendNumPath. In the same way, GoodsTypesAltPath,
         * LuckUserHistoryAltPath, VoiceMessageBanAltPath and VoiceMessageUnbanAltPath each repeat
         * the text of an earlier constant. Editing only one of a pair makes them differ.
         */
        String FriendNumAltPath = "friend_num";
        String VoiceUserBlackList2Path = "voice_user_black_list2";
        String VoiceTalkApplyPath = "voice_talk_apply";
        String VoiceMusicPath = "voice_music";
        String VoiceMusicStopPath = "voice_music_stop";
        String VoiceRandomInvitationResultPath = "voice_random_invitation_result";
        String VoiceFollowPath = "voice_follow";
        String VoiceMessageUnbanPath = "voice_message_unban";
        String VoiceUnfollowPath = "voice_unfollow";
        String VoiceRandomButtonPath = "voice_random_button";
        String VoiceRandomInvitationPath = "voice_random_invitation";
        String GoodsBalanceHistoryPath = "goods_balance_history";
        String GoodsRevenueGoodsHistoryPath = "goods_revenue_goods_history";
        String GoodsBullionHistoryPath = "goods_bullion_history";
        String GoodsSendGoodsHistoryPath = "goods_send_goods_history";
        String FriendRoomFirstPath = "friend_room_first";
        String VoiceTalkSelectPath = "voice_talk_select";
        String FriendApplyCleanPath = "friend_apply_clean";
        String VoiceMatchPath = "voice_match";
        String VoiceMatchOutPath = "voice_match_out";
        String FriendApplyCleanAllPath = "friend_apply_clean_all";
        String VoiceUnkickPath = "voice_unkick";
        String GoodsRevenueGoodsPath = "goods_revenue_goods";
        String VoiceViewHistoryPath = "voice_view_history";
        String GoodsChangeCashPath = "goods_change_cash";
        String FriendSubPath = "friend_sub";
        String VoicePalyListPath = "voice_paly_list";
        String GoodsSendPath = "goods_send";
        String FriendRemarksPath = "friend_remarks";
        String UserSearchPath = "user_search";
        /**
         * The text mixes snake_case with an upper-case letter. String comparison is
         * case-sensitive, so "picture_fileupload" is not equal to this value.
         * GoodsModifyRevenueGoodsStatePath mixes case in the same way.
         */
        String PictureFileUploadPath = "picture_fileUpload";
        String FriendHaremDeletePath = "friend_harem_delete";
        String FriendSubListPath = "friend_sub_list";
        String UserRollbackMessagePath = "user_rollback_message";
        String FriendDeleteCleanAllPath = "friend_delete_clean_all";
        String GoodsWallPath = "goods_wall";
        String FriendLikeRefusePath = "friend_like_refuse";
        String FriendApplyToListPath = "friend_apply_to_list";
        String FriendTitlesPath = "friend_titles";
        String FriendTitlePath = "friend_title";
        String VoiceInvitationPath = "voice_invitation";
        String UserOnlineKeepPath = "user_online_keep";
        String FriendDeleteCleanPath = "friend_delete_clean";
        String InvitationCommissionListPath = "invitation_commission_list";
        String UserSelectPath = "user_select";
        String RechargeFinishPath = "recharge_finish";
        String VoiceBackgroundListPath = "voice_background_list";
        String VoiceBackgroundChoicePath = "voice_background_choice";
        String LuckPath = "luck";
        String FriendSubsPath = "friend_subs";
        String VoiceUpdateBackgroundPath = "voice_update_background";
        String FriendIntegralStatePath = "friend_integral_state";
        String FriendTimePath = "friend_time";
        String FriendLikeAgreePath = "friend_like_agree";
        String LuckDrawPath = "luck_draw";
        String LuckHistoryPath = "luck_history";
        String UserCheckOldMobileCodePath = "user_check_old_mobile_code";
        String LuckUserHistoryPath = "luck_user_history";
        String UserLoginModePath = "user_login_mode";
        String UserCheckCodePath = "user_check_code";
        String GoodsShopByTypePath = "goods_shop_by_type";
        String GoodsShopPath = "goods_shop";
        String LuckBalanceGoodsPath = "luck_balance_goods";
        String GoodsExchangePath = "goods_exchange";
        String GoodsTypesAltPath = "goods_types";
        String LuckBalanceDrawPath = "luck_balance_draw";
        String GoodsDecomposePath = "goods_decompose";
        String GoodsDecomposesPath = "goods_decomposes";
        String VoiceUserAdminListPath = "voice_user_admin_list";
        String GoodsStatePath = "goods_state";
        String RedRoomListPath = "red_room_list";
        String RedTimePath = "red_time";
        String VoiceMicrophoneVoiceBanPath = "voice_microphone_voice_ban";
        String RedGoodsPath = "red_goods";
        String UserRelationContractRemovePath = "user_relation_contract_remove";
        String UserRelationContractReceivePath = "user_relation_contract_receive";
        String VoiceAdminAddPath = "voice_admin_add";
        String UserRelationContractPath = "user_relation_contract";
        String UserContractUnReceivePath = "user_contract_un_receive";
        String VoiceSystemAdminListPath = "voice_system_admin_list";
        String UserRelationContractLevelPath = "user_relation_contract_level";
        String LuckUserRankPath = "luck_user_rank";
        String LuckRoomDrawPath = "luck_room_draw";
        String LuckRoomRankPath = "luck_room_rank";
        String LuckUserHistoryAltPath = "luck_user_history";
        String LuckGoodsPath = "luck_goods";
        String UserRelationLickTopPath = "user_relation_lick_top";
        String RankDayRankSendListPath = "rank_day_rank_send_list";
        String LevelPath = "level";
        String WeekStarFullPath = "week_star_full";
        String SupportPath = "support";
        String NobilityPath = "nobility";
        String LevelType1Path = "level_type_1";
        String ListMessagePath = "list_message";
        String GoodsUserFirstRechargeRecordPath = "goods_user_first_recharge_record";
        String RechargeListExtractInfoPath = "recharge_list_extract_info";
        String RankWeekGoodsListPath = "rank_week_goods_list";
        String RechargeRevokeExtractPath = "recharge_revoke_extract";
        String UserBindMobilePath = "user_bind_mobile";
        String RankWeekRankSendListPath = "rank_week_rank_send_list";
        String RankWeekRankRevenueListPath = "rank_week_rank_revenue_list";
        String VoiceWelcomePath = "voice_welcome";
        String GoodsUnlockPath = "goods_unlock";
        String AdvertAndroidPath = "advert_android";
        String UserRelationWorthPath = "user_relation_worth";
        String VoiceSearchRecommendPath = "voice_search_recommend";
        String VoiceSearchHostPath = "voice_search_host";
        String RevokeDisableMicrophonePath = "revoke_disable_microphone";
        String RevokeCleanMicrophoneNamePath = "revoke_clean_microphone_name";
        String VoiceMicrophonePicPath = "voice_microphone_pic";
        String VoiceMicrophoneNamePath = "voice_microphone_name";
        String RevokeResetVoiceBackPath = "revoke_reset_voice_back";
        String RevokeResetUserBackPath = "revoke_reset_user_back";
        String UserRelationRevenueWorthTopPath = "user_relation_revenue_worth_top";
        String UserListPath = "user_list";
        String UserListUpdatePath = "user_list_update";
        String RevokeResetUserHeadPath = "revoke_reset_user_head";
        String RevokeResetUserBackWallPath = "revoke_reset_user_back_wall";
        String FriendApplyNumPath = "friend_apply_num";
        String RedUserListPath = "red_user_list";
        String RedOpenPath = "red_open";
        String UserClickPath = "user_click";
        String ActivitySharePath = "activity_share";
        String VoiceSelectTalkListPath = "voice_select_talk_list";
        String UserCancelAccountPath = "user_cancel_account";
        String UserCancelMessagePath = "user_cancel_message";
        String CacheUserVoicePath = "cache_user_voice";
        String RechargeUserSignPath = "recharge_user_sign";
        String RechargeListUserSignPath = "recharge_list_user_sign";
        String UserRelationContractPositionPath = "user_relation_contract_position";
        /**
         * This segment and several others, such as doDailySign and getDailySignList, are camelCase
         * with no underscores. Case must be kept exactly.
         */
        String CheckSignPath = "checkSign";
        String UserRelationUnlockPositionPath = "user_relation_unlock_position";
        String RevokeProhibitUserPath = "revoke_prohibit_user";
        String RevokeProhibitRoomPath = "revoke_prohibit_room";
        String DoDailySignPath = "doDailySign";
        String SendMobileCodePath = "send_mobile_code";
        String AppraisalFileUploadPath = "appraisal_file_upload";
        String UserRelationSortPath = "user_relation_sort";
        String GetDailySignListPath = "getDailySignList";
        String GetCumulativeRewardListPath = "getCumulativeRewardList";
        String ReDoDailySignPath = "reDoDailySign";
        String LuckBagPath = "luck_bag";
        String VoiceRecommendAdminPath = "voice_recommend_admin";
        String LuckUserHistoryGroupPath = "luck_user_history_group";
        String TaskRedDotTipsPath = "task_red_dot_tips";
        String VoiceMessageBanAltPath = "voice_message_ban";
        String VoiceMessageUnbanAltPath = "voice_message_unban";
        String TaskReceiveTimeRewardPath = "task_receive_time_reward";
        String GoodsBalanceConversionPath = "goods_balance_conversion";
        /**
         * This text begins with digits, as do QqLoginAppPath and PartnerPath. As Strings they need
         * no special handling, but Integer.parseInt on any of them throws NumberFormatException.
         */
        String WxbPath = "2011wxb";
        String RechargeMobilePath = "recharge_mobile";
        String SecondCancelCdTimePath = "second_cancel_cd_time";
        String TaskListTaskRewardInfoPath = "task_list_task_reward_info";
        String TaskReceiveGoodsPath = "task_receive_goods";
        String TaskGroupListUserInfoPath = "task_group_list_user_info";
        String UserRelationUserRewardDataPath = "user_relation_user_reward_data";
        String BindingUserPath = "bindingUser";
        String TaskTimeConfigPath = "task_time_config";
        String TaskUserTimeInfoPath = "task_user_time_info";
        String QqLoginAppPath = "2006qqLoginApp";
        String CacheVoiceUserInfoPath = "cache_voice_user_info";
        String PartnerPath = "2101partner";
        String HandPaintedGiftsPath = "hand_painted_gifts";
        String TaskUserInitPath = "task_user_init";
        String TaskUserTaskInfoPath = "task_user_task_info";
        String RevokeResetNickNamePath = "revoke_reset_nick_name";
        String RevokeResetDescriptionPath = "revoke_reset_description";
        String RevokeUpdateUserCreditLevelPath = "revoke_update_user_credit_level";
        String RevokeResetRoomNamePath = "revoke_reset_room_name";
        String VoiceUserBanListPath = "voice_user_ban_list";
        String RevokeRoomWarningMessagePath = "revoke_room_warning_message";
        String ReportPath = "report";
        String PartnerConvenePath = "partner_convene";
        String GoodsModifyRevenueGoodsStatePath = "goods_modify_revenueGoods_state";
        String GetGoodsPackPath = "get_goods_pack";
        String GetBoxGiftPath = "get_box_gift";
        String OpenGoodsPackPath = "open_goods_pack";
        String LuckTreasureBoxPath = "luck_treasure_box";
        String DefaultRechargeTypePath = "default_recharge_type";
        String FeedbackPath = "feedback";
        String NobleCarListPath = "noble_car_list";
        String NobleCarStatePath = "noble_car_state";
        String CreateAccountPath = "create_account";
        String AppTracePath = "app_trace";
        String UserCancelApplyPath = "user_cancel_apply";
        String CurrentAccountInfoPath = "current_account_info";
        String UserBlackAddPath = "user_black_add";
        /**
         * The text ends in "inroom", with no underscore between the two words, unlike most
         * segments here.
         */
        String FriendListInRoomPath = "friend_list_inroom";
        String LevelAllPath = "level_all";
        String UserUpdateBackgroundPath = "user_update_background";
        String DisclaimerUserPath = "disclaimer_user";
        String UserBlackSubsPath = "user_black_subs";
        String RankRulePath = "rankRule";
        String RechargeCreateCustomPath = "recharge_create_custom";
        String WeekStarPath = "week_star";
        String AppSharePath = "app_share";
        String ShareInvitationPath = "share_invitation";
        String LuckDescPath = "luck_desc";
        String GoodsDrawPath = "goods_draw";
        String UserBindMobileCodePath = "user_bind_mobile_code";
        String DoCumulSignPath = "doCumulSign";
        String TaskUpdateUserTimePath = "task_update_user_time";
        String LoginTimePath = "login_time";
        String RankUserBalancePath = "rank_user_balance";
        String RankRankStatePath = "rank_rank_state";
        String LevelType2Path = "level_type_2";
        String VoiceMicrophoneDisplayStatusPath = "voice_microphone_display_status";
        String UserBlackListPath = "user_black_list";
        String RankDayRankRevenueListPath = "rank_day_rank_revenue_list";
        String RevokeUpdateRoomCreditLevelPath = "revoke_update_room_credit_level";
        String AdvertDevicePath = "advert_device";
        String RechargeCreatePath = "recharge_create";
        String RevokeCleanMicrophonePicPath = "revoke_clean_microphone_pic";
        String LoginMobileBindCodePath = "login_mobile_bind_code";
        String GoodsGivePath = "goods_give";
    }

    /**
     * The statuses run from 102 to 109, and no constant holds 107. Status106 is declared after
     * Status108. The value 106 is also ResultCode.ResultCode106, so a bare 106 does not show its
     * group.
     */
    interface ConnectionStatus {
        int Status102 = 102;
        int Status103 = 103;
        int Status104 = 104;
        int Status105 = 105;
        int Status108 = 108;
        int Status106 = 106;
        int Status109 = 109;
    }

    /**
     * Type ids are digit Strings, not ints. Compare them with equals, or parse them first:
     * Integer.parseInt(TypeId101) gives 101. A prefix test misleads here, since
     * "101".startsWith(TypeId1) is true.
     */
    interface TypeId {
        String TypeId101 = "101";
        String TypeId1 = "1";
        String TypeId2 = "2";
        String TypeId3 = "3";
        String TypeId4 = "4";
        /**
         * Sorted as Strings, these ids fall into lexical order rather than numeric order. For
         * example, "10", "100" and "101" all sort before "2", so parse them when numeric order
         * matters.
         */
        String TypeId99 = "99";
        String TypeId10 = "10";
        String TypeId224 = "224";
        String TypeId100 = "100";
        String TypeId102 = "102";
        String TypeId200 = "200";
        String TypeId201 = "201";
        String TypeId203 = "203";
        String TypeId202 = "202";
        String TypeId104 = "104";
        String TypeId150 = "150";
        String TypeId152 = "152";
        String TypeId151 = "151";
        String TypeId153 = "153";
        String TypeId240 = "240";
        String TypeId155 = "155";
        String TypeId241 = "241";
    }

    /**
     * HttpOk and HttpOkAlt both hold 200, the standard HTTP OK status code. Both cannot serve as
     * case labels in one switch, and a response code of 200 equals either one.
     */
    interface HttpStatus {
        int HttpOk = 200;
        int HttpOkAlt = 200;
    }
}
