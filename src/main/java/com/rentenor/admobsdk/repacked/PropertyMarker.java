/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.rentenor.admobsdk.repacked;

public interface PropertyMarker {
}
