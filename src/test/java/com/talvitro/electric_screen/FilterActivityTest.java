/*
 * Checks that the app's launcher intent opens FilterActivity. For each of the four colour choices,
 * a fresh activity is built, and the test checks that the title and all four choice texts are
 * visible with a non-default typeface. It then clicks the choice. The click must start
 * DrawActivity with a "color" extra equal to the choice's index, store that same index in the
 * static FilterActivity.value, and finish the activity.
 */
package com.talvitro.electric_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

   @Test
   public void launcherShowsChoicesAndEachStartsDrawActivityWithItsColour() {
       Application app = RuntimeEnvironment.getApplication();
       Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
       assertEquals(FilterActivity.class.getName(), launch.getComponent().getClassName());
       int[] choices = {R.id.text_blue, R.id.text_yellow, R.id.text_green, R.id.text_red};
       for (int value = 0; value < choices.length; value++) {
           // A new activity is built on each pass, because the one before it was finished by its
           // click.
           FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, launch).setup().get();
           for (int id : new int[] {R.id.textView_select, R.id.text_blue, R.id.text_yellow, R.id.text_green, R.id.text_red}) {
               TextView text = activity.findViewById(id);
               assertTrue(text.isShown());
               assertNotNull(text.getTypeface());
               assertNotEquals(Typeface.DEFAULT, text.getTypeface());
           }
           activity.findViewById(choices[value]).performClick();
           // The click's started intent is read from the activity's shadow.
           Intent started = shadowOf(activity).getNextStartedActivity();
           assertEquals(DrawActivity.class.getName(), started.getComponent().getClassName());
           // The order of choices gives blue 0, yellow 1, green 2, red 3; the default of -1 would
           // show the extra is missing.
           assertEquals(value, started.getIntExtra("color", -1));
           assertEquals(value, FilterActivity.value);
           assertTrue(activity.isFinishing());
       }
   }
}
