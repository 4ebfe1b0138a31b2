/*
 * Sums reward values into a running total, using static settings that apply to every instance at
 * once.
 */
package app.ads;

public class RewardAccumulator {
    /**
     * 是否按奖励数量乘以奖励比例计算
     */
    static public boolean useMultiplier = false;
    /**
     * 计算权重，默认为0.5 ，用户可根据业务情况自定义权重取值
     */
    static public float weight = 0.5f;

    public float total = 0;

    public float getTotal() {
        return total;
    }

    /**
     * With useMultiplier off, a propose of 2.0 adds 2.0, or 1.0 when isPrevious applies the
     * default weight 0.5. With it on, amount 3 and propose 2.0 add 6.0.
     */
    public void accumulate(RewardResult result, boolean isPrevious) {
        float pv = 0;
        if (useMultiplier) {
            pv = result.getRewardAmount() * result.getRewardPropose();
        } else {
            pv = result.getRewardPropose();
        }

        if (isPrevious) {
            pv = pv * weight;
        }
        total += pv;
    }
}
