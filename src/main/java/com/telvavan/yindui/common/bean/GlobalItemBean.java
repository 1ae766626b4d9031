/*
 * Carries global settings as raw strings and parses some of them on demand. friend_integral_level
 * is a comma list of integers, and contract_type is a JSON object mapping contract type to goods
 * id. conversion_proportion and extract_goods_type are JSON objects of per-currency amounts, read
 * through ConversionProportionData. Nothing parsed is cached, so every helper call re-reads the
 * current field and a setter takes effect at once. For empty input the helpers return null, -1 or
 * 0, depending on the helper.
 */
package com.telvavan.yindui.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util3.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalItemBean {
    public String contract_type;
    public String web_chat;
    public String recharge_contact_desc;
    public String friend_integral_level;
    public String extract_goods_type;
    public String conversion_goods_type;
    public String conversion_proportion;
    public String user_ban_time;
    public String patrol_ban_time;
    public String hand_painted_max_num;
    public String hand_painted_min_num;

    public GlobalItemBean(String contract_type, String web_chat, String recharge_contact_desc,
                          String friend_integral_level, String extract_goods_type,
                          String conversion_goods_type, String conversion_proportion,
                          String user_ban_time, String patrol_ban_time,
                          String hand_painted_max_num, String hand_painted_min_num) {
        this.contract_type = contract_type;
        this.web_chat = web_chat;
        this.recharge_contact_desc = recharge_contact_desc;
        this.friend_integral_level = friend_integral_level;
        this.extract_goods_type = extract_goods_type;
        this.conversion_goods_type = conversion_goods_type;
        this.conversion_proportion = conversion_proportion;
        this.user_ban_time = user_ban_time;
        this.patrol_ban_time = patrol_ban_time;
        this.hand_painted_max_num = hand_painted_max_num;
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public GlobalItemBean() {
    }

    public String getContract_type() {
        return contract_type;
    }

    public String getWeb_chat() {
        return web_chat;
    }

    public String getRecharge_contact_desc() {
        return recharge_contact_desc;
    }

    public String getFriend_integral_level() {
        return friend_integral_level;
    }

    public String getExtract_goods_type() {
        return extract_goods_type;
    }

    public String getConversion_goods_type() {
        return conversion_goods_type;
    }

    public String getConversion_proportion() {
        return conversion_proportion;
    }

    public String getUser_ban_time() {
        return user_ban_time;
    }

    public String getPatrol_ban_time() {
        return patrol_ban_time;
    }

    public String getHand_painted_max_num() {
        return hand_painted_max_num;
    }

    public String getHand_painted_min_num() {
        return hand_painted_min_num;
    }

    /**
     * 获取对应等级的最低要求  按照索引制
     */
    public int[] getCpLimit() {
        // Returns null, not an empty array, when the level list is null or empty.
        if (TextUtils.isEmpty(friend_integral_level))
            return null;
        // split drops trailing empty pieces, so "10,20," reads as two values. An inner empty
        // piece, a non-numeric piece or one with spaces makes parseInt throw
        // NumberFormatException, which is not caught here.
        String[] limit = friend_integral_level.split(",");
        //至少5级
        int[] cpLimitArray = new int[limit.length < 5 ? 5 : limit.length];
        for (int i = 0; i < cpLimitArray.length; i++) {
            if (limit.length <= i)
                cpLimitArray[i] = Integer.parseInt(limit[limit.length - 1]);
            else
                cpLimitArray[i] = Integer.parseInt(limit[i]);
        }
        return cpLimitArray;
    }

    public int getGoodsIdByContractType(final int contractType) {
        if (TextUtils.isEmpty(contract_type)) {
            return -1;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(contract_type);
                // Looks up the decimal string of contractType as a key: with {"2":1005}, type 2
                // gives 1005 and type 3 gives -1. If the key is present but its value is not a
                // number, optInt yields 0.
                return jsonObject.has(String.valueOf(contractType)) ? jsonObject.optInt(String.valueOf(contractType)) : -1;
            } catch (JSONException e) {
                // Malformed JSON is logged and falls through to -1.
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 根据货币类型获取单价
     */
    public float getGoodsPrice(final int tag) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0;
        } else {
            // The JSON keys are the currency tags "100" to "103". Any int the JSON does not set
            // keeps Java's default of 0, and a null parse result returns 0.
            ConversionProportionData value = JsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
            if (value == null) {
                return 0;
            } else {
                int goodsPrice;
                switch (tag) {
                    case 101://韵钻礼物
                        goodsPrice = value.diamondNum;
                        break;
                    case 100:
                        goodsPrice = value.goldNum;
                        break;
                    default:
                        return 0;
                }
                // The unit price is the reciprocal of the configured amount, so diamondNum 10
                // gives 0.1f. Because this is float division, an amount of 0 gives Infinity rather
                // than an exception.
                return 1.0f / goodsPrice;
            }
        }
    }

    /**
     * 获取不同货币的折算
     */
    public int getConversionScale(final int tag) {
        if (TextUtils.isEmpty(conversion_proportion)) {
            return 0;
        } else {
            ConversionProportionData value = JsonUtils.fromJson(conversion_proportion, ConversionProportionData.class);
            if (value == null) {
                return 0;
            } else {
                switch (tag) {
                    case 101://韵钻礼物
                        break;
                    default:
                        return 0;
                }
                // Only tag 101 reaches here. Integer division truncates, so diamondNum 100 and
                // goldNum 30 give 3, while goldNum 0 throws ArithmeticException.
                return value.diamondNum / value.goldNum;
            }
        }
    }

    /**
     * 获取不同货币的最小提取要求
     */
    public int getMinWithdrawNum(final int tag) {
        if (TextUtils.isEmpty(extract_goods_type)) {
            return 0;
        } else {
            // Reads the same per-currency shape as conversion_proportion, but from
            // extract_goods_type, and returns the amount itself rather than its reciprocal.
            ConversionProportionData value = JsonUtils.fromJson(extract_goods_type, ConversionProportionData.class);
            if (value == null) {
                return 0;
            } else {
                int goodsPrice;
                switch (tag) {
                    case 101://韵钻礼物
                        goodsPrice = value.diamondNum;
                        break;
                    case 100:
                        goodsPrice = value.goldNum;
                        break;
                    default:
                        return 0;
                }
                return goodsPrice;
            }
        }
    }

    /**
     * Splits whichever string is passed on commas and reads no field of this bean. Null or empty
     * input gives an empty array.
     */
    public String[] getBanTime(String resource) {
        return TextUtils.isEmpty(resource) ? new String[0] : resource.split(",");
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }


    public void setConversion_goods_type(String conversion_goods_type) {
        this.conversion_goods_type = conversion_goods_type;
    }

    public void setConversion_proportion(String conversion_proportion) {
        this.conversion_proportion = conversion_proportion;
    }

    public void setExtract_goods_type(String extract_goods_type) {
        this.extract_goods_type = extract_goods_type;
    }

    public void setFriend_integral_level(String friend_integral_level) {
        this.friend_integral_level = friend_integral_level;
    }

    public void setHand_painted_max_num(String hand_painted_max_num) {
        this.hand_painted_max_num = hand_painted_max_num;
    }

    public void setHand_painted_min_num(String hand_painted_min_num) {
        this.hand_painted_min_num = hand_painted_min_num;
    }

    public void setPatrol_ban_time(String patrol_ban_time) {
        this.patrol_ban_time = patrol_ban_time;
    }

    public void setRecharge_contact_desc(String recharge_contact_desc) {
        this.recharge_contact_desc = recharge_contact_desc;
    }

    public void setUser_ban_time(String user_ban_time) {
        this.user_ban_time = user_ban_time;
    }

    public void setWeb_chat(String web_chat) {
        this.web_chat = web_chat;
    }

    /**
     * Maps currency tag keys to amounts. The helpers above read only goldNum (tag 100) and
     * diamondNum (tag 101).
     */
    public static class ConversionProportionData {
        // 101 -》韵钻
        // 102 -》奖励金币
        // 103 -》绑定金币
        // 100 -》金币
        @SerializedName("103")
        public int bindBullionNum;
        @SerializedName("102")
        public int rewardBullionNum;
        @SerializedName("100")
        public int goldNum;
        @SerializedName("101")
        public int diamondNum;
    }
}
