/*
 * Holds the reward fields copied out of a Bundle once in the constructor, with getters only and no
 * setters.
 */
package app.ads;

import android.os.Bundle;

public class RewardResult {
    private int errorCode;
    private String errorMsg;
    private String rewardName;
    private int rewardAmount;
    private float rewardPropose;

    /**
     * Missing keys fall back to Bundle defaults: 0 for the int fields, 0.0 for the float and null
     * for the strings. A null bundle throws NullPointerException.
     */
    public RewardResult(Bundle bundle) {
        errorCode = bundle.getInt("reward_extra_key_error_code");
        errorMsg = bundle.getString("reward_extra_key_error_msg");
        rewardName = bundle.getString("reward_extra_key_reward_name");
        rewardAmount = bundle.getInt("reward_extra_key_reward_amount");
        rewardPropose = bundle.getFloat("reward_extra_key_reward_propose");
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
