/*
 * Shows the activity_draw layout as its whole screen when created, and does nothing else.
 */
package com.talvitro.electric_screen;

import android.app.Activity;
import android.os.Bundle;

public class DrawActivity extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_draw);
   }
}
