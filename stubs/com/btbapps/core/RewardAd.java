// Stand-in for the maker's ad library's rewarded-ad result (com.btbapps.core): whether the user earned the reward.
package com.btbapps.core;

public class RewardAd {
    public boolean rewarded;
}
