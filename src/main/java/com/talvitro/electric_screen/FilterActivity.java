/*
 * Colour picker screen for the effect. It initialises the ad SDK, inflates the layout, and loads
 * one typeface from assets for the heading and four colour labels, each using this activity as
 * click listener. A click stores a code from 0 to 3 in the static value, which DrawView reads when
 * built. It also puts that code in the Intent extra "color", starts DrawActivity and finishes. On
 * destroy, the SDK's floating element is dismissed.
 */
package com.talvitro.electric_screen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.iinmobi.adsdklib.AdSdk;

public class FilterActivity extends Activity implements View.OnClickListener{

   SharedPreferences sharedpreference;
   SharedPreferences.Editor editor ;
   Typeface typeface;
   TextView colorfilter_text,blue,green,red,yellow;
   int color_position;
   /**
    * Static so the choice outlives this finished activity and DrawView can read it without the
    * Intent; 0 by default, which selects the plain frame array.
    */
   static int value=0;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       
   	AdSdk.initSdk(this); 
       setContentView(R.layout.activity_filter);
	     sharedpreference =PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	       initViews();
	
   }

   public void initViews(){
       
	   colorfilter_text = findViewById(R.id.textView_select);
        // The one Typeface object is reused for the heading and all four labels.
        typeface = Typeface.createFromAsset(getAssets(),	"CrashcourseBB_reg.ttf");
        colorfilter_text.setTypeface(typeface);
       blue = findViewById(R.id.text_blue);
       green = findViewById(R.id.text_green);
       red = findViewById(R.id.text_red);
       yellow = findViewById(R.id.text_yellow);
       blue.setOnClickListener(this);
       green.setOnClickListener(this);
       red.setOnClickListener(this);
       yellow.setOnClickListener(this);
       blue.setTypeface(typeface);
       green.setTypeface(typeface);
       red.setTypeface(typeface);
       yellow.setTypeface(typeface);
       
   }

   @Override
   public void onClick(View v) {
       // Codes map blue 0, yellow 1, green 2, red 3, matching the cases in DrawView. value is set
       // before startActivity so the view built by DrawActivity sees the new code; other view ids
       // do nothing.
       switch (v.getId()) {
           case R.id.text_blue:
               Intent blueintent = new Intent(getApplicationContext(),DrawActivity.class);
               value=0;
               blueintent.putExtra("color", 0);
               startActivity(blueintent);
               // Finishing removes this screen, so Back from the drawing screen does not return
               // here.
               finish();
               break;
           case R.id.text_yellow:
               Intent yellowintent = new Intent(getApplicationContext(),DrawActivity.class);
               value=1;
               yellowintent.putExtra("color", 1);
               startActivity(yellowintent);
               finish();
               break;
           case R.id.text_green:
               Intent greenintent = new Intent(getApplicationContext(),DrawActivity.class);
               value=2;
               greenintent.putExtra("color", 2);
               startActivity(greenintent);
               finish();
               break;
           case R.id.text_red:
               Intent redintent = new Intent(getApplicationContext(),DrawActivity.class);
               value=3;
               redintent.putExtra("color", 3);
               startActivity(redintent);
               finish();
               break;

       }
   }
   @Override
   protected void onResume() {
       super.onResume();	     
   }

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Dismisses the ad SDK's floating element for this activity as it is destroyed.
		AdSdk.dismissFloat(this);
	}
	

}
