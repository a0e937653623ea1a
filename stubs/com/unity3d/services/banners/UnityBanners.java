// Stand-in for the Unity Ads SDK, which is not served here: the members this app calls.
package com.unity3d.services.banners;

public class UnityBanners {
    public static void destroy() {
    }
}
