// Stand-in for com.google.android.gms:play-services-ads (not served by the registry): a reward (none is ever earned without fill).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
