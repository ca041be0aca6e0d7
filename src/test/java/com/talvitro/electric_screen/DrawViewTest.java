/*
 * Robolectric tests that open DrawActivity, take the DrawView at the root of its layout, and drive
 * it with a paused main looper and synthetic touch events. Each test sets FilterActivity.value
 * first, because the expected frame colours follow that value. The test then advances time so
 * frames change, draws the view onto an offscreen bitmap, and inspects the view's public fields
 * and the shadows of its canvas, bitmap, vibrator and media players. Every media player the code
 * creates is collected in creation order, so the tests can check each player's state by index.
 */
package com.talvitro.electric_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {

   private final List<ShadowMediaPlayer> players = new ArrayList<>();

   @Before
   public void registerSound() {
       // Registers media info for the sound resource URI, built from the package name and
       // R.raw.soud, so the shadow player has data it can prepare and start.
       ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
               "android.resource://com.talvitro.electric_screen/" + R.raw.soud), new ShadowMediaPlayer.MediaInfo());
       // The list is an instance field, and JUnit builds a new test instance per test, so each
       // test starts with an empty list; index 0 is the first player created.
       ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
   }

   private static DrawView start(int value) {
       return view(open(value));
   }

   private static ActivityController<DrawActivity> open(int value) {
       // This must be set before the activity is built, since the view's colour is fixed during
       // setup.
       FilterActivity.value = value;
       return Robolectric.buildActivity(DrawActivity.class).setup();
   }

   private static DrawView view(ActivityController<DrawActivity> screen) {
       // The first child of the content frame is the root of activity_draw; the cast assumes that
       // root is a DrawView.
       return (DrawView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
   }

   private static void idle(long ms) {
       // Advances the paused main looper's clock by ms and runs every callback that falls due,
       // which is what moves the frame animation.
       shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   private static DrawView drawn(DrawView view) {
       // The touch tests call this before any touch and then read view.canvas.
       view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
       return view;
   }

   private static void touch(DrawView view, int action, float x, float y) {
       view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
   }

   @Test
   public void fingerDrawsFrameUnderItWithSoundAndVibration() {
       DrawView view = start(0);
       // Without this wait no frame is loaded yet, as touchBeforeTheFirstFrameDrawsNothingYet
       // shows.
       idle(150);
       drawn(view);
       touch(view, MotionEvent.ACTION_DOWN, 100, 200);
       assertTrue(view.draw);
       // A touch at (100,200) should draw the frame at (50,150), which is 50 less on each axis;
       // after 150 ms the current frame is electric2.
       assertTrue(shadowOf(view.canvas).getDescription().endsWith("drawable/electric2 at (50,150)"));
       assertEquals(1, players.size());
       assertEquals(State.STARTED, players.get(0).getState());
       assertTrue(shadowOf(view.vibrator).isVibrating());
       assertEquals(10000, shadowOf(view.vibrator).getMilliseconds());
       // Moving to (150,260) gives (100,210), the same 50-pixel offset.
       touch(view, MotionEvent.ACTION_MOVE, 150, 260);
       assertTrue(shadowOf(view.canvas).getDescription().endsWith("drawable/electric2 at (100,210)"));
       // Each down or move ends the previous player and starts a new one, so players.get(1) is
       // created by this move.
       assertEquals(State.END, players.get(0).getState());
       assertEquals(State.STARTED, players.get(1).getState());
       touch(view, MotionEvent.ACTION_UP, 150, 260);
       assertFalse(view.draw);
       assertEquals(State.END, players.get(1).getState());
       assertFalse(shadowOf(view.vibrator).isVibrating());
   }

   @Test
   public void eachValuePicksItsColourAndFramesWrapAfterTheEighth() {
       int[][] frames = {
           {R.drawable.electric1, R.drawable.electric2},
           {R.drawable.electric1_yellow, R.drawable.electric2_yellow},
           {R.drawable.electric1_green, R.drawable.electric2_green},
           {R.drawable.electric1_red, R.drawable.electric2_red}};
       for (int value = 0; value < frames.length; value++) {
           DrawView view = start(value);
           idle(100);
           // After 100 ms the second frame of the chosen colour is showing.
           assertEquals(frames[value][1], shadowOf(view.bitmap).getCreatedFromResId());
           idle(700);
           // At 800 ms in total, the index has come back to 0 and the first frame is showing
           // again.
           assertEquals(0, view.i);
           assertEquals(frames[value][0], shadowOf(view.bitmap).getCreatedFromResId());
       }
   }

   @Test
   public void liftWithNoSoundPlayingStopsNothing() {
       DrawView view = drawn(start(0));
       touch(view, MotionEvent.ACTION_UP, 10, 10);
       assertFalse(view.draw);
       assertTrue(players.isEmpty());
       assertFalse(shadowOf(view.vibrator).isVibrating());
   }

   @Test
   public void touchBeforeTheFirstFrameDrawsNothingYet() {
       DrawView view = drawn(start(0));
       touch(view, MotionEvent.ACTION_DOWN, 100, 200);
       assertTrue(view.draw);
       assertFalse(shadowOf(view.canvas).getDescription().contains("drawable/"));
       assertEquals(State.STARTED, players.get(0).getState());
   }

   @Test
   public void closingTheScreenStopsTheFrames() {
       ActivityController<DrawActivity> screen = open(0);
       DrawView view = view(screen);
       idle(100);
       screen.pause().stop().destroy();
       idle(500);
       // The index was 1 before the activity was destroyed, and it stays 1 through another 500 ms.
       assertEquals(1, view.i);
   }
}
