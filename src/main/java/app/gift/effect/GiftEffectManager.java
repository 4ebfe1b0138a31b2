/*
 * Central point for gift animations. Its static helpers build identity keys that tell gift records
 * apart and map a combo count onto drawable resources and effect file names using one shared set
 * of thresholds. The shared instance keeps a list of listeners that notifyListeners informs for
 * each gift record. It also keeps a list of reward entries that are added when gifts are sent,
 * looked up by forwardText and gift id, and removed one by one or cleared. Unregistering a
 * listener also clears every stored reward.
 */
package app.gift.effect;

import androidx.annotation.DrawableRes;

import com.rallarix.apppublicmodule.R;
import com.dalretec.torvatix.data.model.gift.GiftReward;

import e.v.a.b.d.gift.GiftRecord;
import e.v.a.b.d.gift.GiftSendInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * Description:礼物动画管理器
 * <p>
 */
public class GiftEffectManager {

    public interface GiftEffectListener {
        /**
         * Thresholds are checked from the highest down and each one is inclusive, so a count lands
         * in the highest band it reaches; for example, 1314 falls in band 3, not band 2.
         */
        int THRESHOLD_5 = 9999;
        int THRESHOLD_4 = 3344;
        int THRESHOLD_3 = 1314;
        int THRESHOLD_2 = 520;
        int THRESHOLD_1 = 30;

        /**
         * 收到礼物消息
         *
         * @param giftRecord 需要提示或展示特效的礼物
         */
        void onGiftChanged(final GiftRecord giftRecord);

    }

    private static GiftEffectManager instance;

    public static GiftEffectManager getInstance() {
        if (instance == null) {
            synchronized (GiftEffectManager.class) {
                if (instance == null) {
                    instance = new GiftEffectManager();
                }
            }
        }
        return instance;
    }

    public static boolean isSameGift(GiftRecord left, GiftRecord right) {
        return left != null && right != null &&
                getGiftKey(left).equals(getGiftKey(right));
    }

    public static boolean isSameGiftStrict(GiftRecord left, GiftRecord right) {
        return left != null && right != null &&
                buildGiftKey(left, true).equals(buildGiftKey(right, true));
    }

    public static String getGiftKey(GiftRecord record) {
        return buildGiftKey(record, false);
    }

    /**
     * When more than one gift is sent at once, the key also holds the count and the receive time,
     * so two such sends differ unless all fields match. Single gifts are keyed on gift, sender and
     * forwardText only, and the strict form also adds multiAmount. A null record yields an empty
     * string, but the public comparisons return false for null before any key is built.
     */
    private static String buildGiftKey(GiftRecord record, boolean isStrict) {
        if (record == null) return "";
        return record.giftCount > 1
                ? record.giftId + record.sendUserId + record.forwardText + record.giftCount + record.receiveTime
                : (record.giftId + record.sendUserId + record.forwardText + (isStrict ? record.multiAmount : ""));
    }


    /**
     * 连击礼物背景
     */
    @DrawableRes
    public static int getComboBackgroundRes(int comboNum) {
        // For a count of 600, the checks fail down to THRESHOLD_2 (520), giving bg_combo_gift_2;
        // any count below 520, including zero and negative counts, keeps bg_combo_gift_1.
        int res = R.drawable.bg_combo_gift_1;
        if (comboNum >= GiftEffectListener.THRESHOLD_5) {
            res = R.drawable.bg_combo_gift_5;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_4) {
            res = R.drawable.bg_combo_gift_4;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_3) {
            res = R.drawable.bg_combo_gift_3;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_2) {
            res = R.drawable.bg_combo_gift_2;
        }
        return res;
    }

    /**
     * 连击特效图标
     */
    @DrawableRes
    public static int getEffectIconRes(int comboNum) {
        // This is the only mapping that uses THRESHOLD_1: a count of 30 to 519 gives ic_effect_1,
        // and below 30 it gives ic_effect_n.
        int res = R.drawable.ic_effect_n;
        if (comboNum >= GiftEffectListener.THRESHOLD_5) {
            res = R.drawable.ic_effect_5;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_4) {
            res = R.drawable.ic_effect_4;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_3) {
            res = R.drawable.ic_effect_3;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_2) {
            res = R.drawable.ic_effect_2;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_1) {
            res = R.drawable.ic_effect_1;
        }
        return res;
    }

    /**
     * 连击特效背景，未达到阈值时返回0
     */
    @DrawableRes
    public static int getComboEffectRes(int comboNum) {
        // Callers must treat 0 as "no background"; a count of 519 returns 0, while 520 returns
        // bg_combo_gift_effect_2.
        int res = 0;
        if (comboNum >= GiftEffectListener.THRESHOLD_5) {
            res = R.drawable.bg_combo_gift_effect_5;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_4) {
            res = R.drawable.bg_combo_gift_effect_4;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_3) {
            res = R.drawable.bg_combo_gift_effect_3;
        } else if (comboNum >= GiftEffectListener.THRESHOLD_2) {
            res = R.drawable.bg_combo_gift_effect_2;
        }
        return res;
    }

    private List<GiftEffectListener> listeners = new ArrayList<>();
    private List<GiftSendInfo> rewards = new ArrayList<>();

    /**
     * The isRegister flag picks between add and remove. Registering the same listener twice adds
     * it twice, so it is notified twice per record. Unregistering any listener wipes every reward
     * entry, even those other listeners may still need.
     */
    public void registerListener(GiftEffectListener listener, boolean isRegister) {
        if (listener == null) return;
        if (isRegister) {
            listeners.add(listener);
        } else {
            clearRewards();
            listeners.remove(listener);
        }
    }

    public void addReward(GiftSendInfo reward) {
        // A null reward is dropped. The same reward can be stored more than once, since nothing
        // checks for duplicates.
        if (rewards == null || reward == null) return;
        rewards.add(reward);
    }

    /**
     * Removes every entry whose sign and winning both match, not just the first; a stored entry
     * with null giftReward is skipped, one with null sign or winning throws.
     */
    public void removeReward(GiftReward reward) {
        if (rewards == null || rewards.isEmpty() || reward == null) return;

        Iterator<GiftSendInfo> iterator = rewards.iterator();
        while (iterator.hasNext()) {
            GiftReward giftReward = iterator.next().giftReward;
            if (giftReward == null) continue;
            if (giftReward.sign.equals(reward.sign) &&
                    giftReward.winning.equals(reward.winning)) {
                iterator.remove();
            }
        }
    }

    public void clearRewards() {
        if (rewards == null) return;
        rewards.clear();
    }

    /**
     * Listeners are called in the order they registered, on the caller's thread.
     */
    public void notifyListeners(GiftRecord giftRecord) {
        if (giftRecord == null) return;
        for (GiftEffectListener listener : listeners) {
            listener.onGiftChanged(giftRecord);
        }
    }

    /**
     * 查找匹配的中奖记录，遇到空记录时返回null
     *
     * @param forwardText 记录的forwardText
     * @param gift_id 中奖礼物的giftId
     */
    public GiftReward findReward(String forwardText, String gift_id) {
        // The whole list is scanned, so when several entries match, the last one wins. A null
        // entry, or an entry with no reward, makes the method return null at once, even if a match
        // was already found before it.
        if (rewards == null || rewards.size() == 0) return null;
        GiftReward rewardAchieved = null;
        for (int i = 0; i < rewards.size(); i++) {
            GiftSendInfo sendInfo = rewards.get(i);
            if (sendInfo == null || sendInfo.giftReward == null) return null;
            if (!sendInfo.forwardText.equals(forwardText)) continue;
            if (sendInfo.giftReward.giftid.equals(gift_id)) {
                rewardAchieved = sendInfo.giftReward;
            }
        }
        return rewardAchieved;
    }

    /**
     * 按连击数匹配svga文件名
     */
    public static String getEffectFileName(int comboNum){
        // The counts match getComboEffectRes: an empty string below 520, and for 9999 or more the
        // file is effect_max_3.svga.
        String fileName = "";
        if (comboNum >= GiftEffectListener.THRESHOLD_5) {
            fileName = "effect_max_3.svga";
        } else if (comboNum >= GiftEffectListener.THRESHOLD_4) {
            fileName = "effect_4.svga";
        } else if (comboNum >= GiftEffectListener.THRESHOLD_3) {
            fileName = "effect_3.svga";
        } else if (comboNum >= GiftEffectListener.THRESHOLD_2) {
            fileName = "effect_2.svga";
        }
        return fileName;
    }

}
