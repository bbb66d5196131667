/*
 * Only wraps AdInfo, a mutable record of an app's name, package name and icon, together with one
 * static list of such records shared by every caller.
 */
package com.pelnotra.equaliser.activities;

import java.util.ArrayList;

public class MusicMainActivityS {

    /**
     * One of the maker's other apps, as the apps server lists it. The apps downloaded once are
     * kept in a static cache, so the exit screen asks the server only while that cache is empty.
     */
    public static class AdInfo {

        private static ArrayList<AdInfo> downloadedAds = new ArrayList<AdInfo>();

        private String name;
        private String packageName;
        private String icon;

        public static ArrayList<AdInfo> getDownloadedAds() {
            // Returns the live shared list, so adding to it changes the cache for all callers.
            return downloadedAds;
        }

        public static void setDownloadedAds(ArrayList<AdInfo> ads) {
            // Stores the given list itself, not a copy, so the caller's later changes show in
            // getDownloadedAds.
            downloadedAds = ads;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
