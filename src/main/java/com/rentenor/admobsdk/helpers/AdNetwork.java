/*
 * Gives blocks a drop-down of ad networks. Each network carries a lowercase string key that can
 * differ from the constant name; for example, Admob carries "mobileads" and UnityAds carries
 * "unity".
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum AdNetwork implements OptionList {
    /**
     * Fourteen constants, each with a distinct key, so the lookup map ends up with fourteen
     * entries.
     */
    Admob("mobileads"),
    Facebook("facebook"),
    AdColony("adcolony"),
    AppLovin("applovin"),
    UnityAds("unity"),
    Fyber("fyber"),
    IronSource("ironsource"),
    Chartboost("chartboost"),
    InMobi("inmobi"),
    Mopub("mopub"),
    AppNexus("appnexus"),
    Vungle("vungle"),
    Yandex("yandex"),
    Mintegral("mintegral");

    private static final HashMap<Object, AdNetwork> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each string key points back to its network.
        for (AdNetwork network : AdNetwork.values()) {
            valueLookup.put(network.toUnderlyingValue(), network);
        }
    }

    private String underlyingValue;

    AdNetwork(String underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final String toUnderlyingValue() {
        return underlyingValue;
    }
}
