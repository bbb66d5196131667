/*
 * Two string constants that ad loading code reads as the native and interstitial placement ids.
 */
package com.pelnotra.equaliser.config;

/**
 * Placement ids of the ads that the exit screen loads. These are placeholders: the real ids come
 * from the ad network's dashboard.
 */
public class AdIds {

    public static final String NATIVE_PLACEMENT_ID = "NATIVE_PLACEMENT_ID";

    public static final String INTERSTITIAL_PLACEMENT_ID = "INTERSTITIAL_PLACEMENT_ID";
}
