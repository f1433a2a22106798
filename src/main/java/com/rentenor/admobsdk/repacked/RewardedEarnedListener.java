/*
 * Forwards a reward earned from a rewarded ad to the owner's AdOnReward event as the reward type
 * and its amount.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.rentenor.admobsdk.AdmobRewarded;

public final class RewardedEarnedListener implements OnUserEarnedRewardListener {
    
    private AdmobRewarded owner;

    
    public RewardedEarnedListener(AdmobRewarded owner) {
        this.owner = owner;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem itself is not kept after this call.
        owner.AdOnReward(rewardItem.getType(), rewardItem.getAmount());
    }
}
