// Stand-in for the Facebook Audience Network SDK, which is not served here: the members this app calls.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
