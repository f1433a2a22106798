/*
 * Turns the adapter status map delivered when the mobile ads SDK finishes initializing into four
 * parallel YailLists and passes them to AdmobSdk.InitializeSuccess. The same index in each list
 * describes one adapter: its class name, latency, state name and description. An exception while
 * building the lists still reports success, but with four empty lists.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.admobsdk.AdmobSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SdkInitListener implements OnInitializationCompleteListener {
    
    private AdmobSdk sdk;

    
    public SdkInitListener(AdmobSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        try {
            List<String> adapterClass = new ArrayList<>();
            List<Integer> latency = new ArrayList<>();
            List<String> state = new ArrayList<>();
            List<String> description = new ArrayList<>();

            Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();

                // One loop fills all four lists, so they share the key set's iteration order. For
                // example, adapters A then B give names [A, B] and states [stateA, stateB].
                for (String adapter : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapter);
                    adapterClass.add(adapter);
                    latency.add(adapterStatus.getLatency());
                    // The state's enum name is stored, such as "READY" or "NOT_READY".
                    state.add(adapterStatus.getInitializationState().name());
                    description.add(adapterStatus.getDescription());
                }

            YailList adapterClassList = YailList.makeList(adapterClass);
            YailList latencyList = YailList.makeList(latency);
            YailList stateList = YailList.makeList(state);
            YailList descriptionList = YailList.makeList(description);
            // The arguments are passed as name, description, latency, state, which differs from
            // the order in which the lists are built.
            sdk.InitializeSuccess(adapterClassList, descriptionList, latencyList, stateList);
        } catch (Exception e){
            // A null map or adapter status throws inside the loop and lands here, so the caller
            // cannot tell an empty map from a failure.
            sdk.InitializeSuccess(YailList.makeEmptyList(), YailList.makeEmptyList(), YailList.makeEmptyList(), YailList.makeEmptyList());
        }
    }
}
