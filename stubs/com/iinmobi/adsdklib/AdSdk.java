// Stand-in for the iinmobi ad SDK, which no registry serves: it has the two calls that
// FilterActivity makes and shows no ad.
package com.iinmobi.adsdklib;

import android.app.Activity;

public class AdSdk {

   public static void initSdk(Activity activity) {
   }

   public static void dismissFloat(Activity activity) {
   }
}
