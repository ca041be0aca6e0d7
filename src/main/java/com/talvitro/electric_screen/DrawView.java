/*
 * Custom view that, while a finger is on the screen, draws an animated bitmap centred on the touch
 * point, plays a sound and vibrates. The constructor picks one of four drawable frame arrays from
 * the colour code in FilterActivity.value. A Handler runnable then swaps the current bitmap every
 * 100 ms. onTouchEvent sets the draw flag and position, and onDraw paints the frame and
 * re-invalidates while drawing so motion and frame changes show. Lifting the finger stops sound
 * and vibration; detaching also stops the frame loop.
 */
package com.talvitro.electric_screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

public class DrawView extends View {

	/**
	 * Updatedx and updatedy hold the latest touch coordinates, which onDraw centres the bitmap on.
	 */
	float x, y, Updatedx, updatedy, x1, y1;
	/**
	 * Each array holds eight entries, so the wrap at imageArray.length - 1 in the runnable fits
	 * whichever array is chosen.
	 */
	int[] imageArray_red = { R.drawable.electric1_red, R.drawable.electric2_red,
			R.drawable.electric3_red, R.drawable.electric4_red,
			R.drawable.electric1_red, R.drawable.electric2_red, R.drawable.electric3_red,
			R.drawable.electric4_red,
	};
	  int[] imageArray_green = { 
		       R.drawable.electric1_green, R.drawable.electric2_green, R.drawable.electric3_green, R.drawable.electric4_green,
		       R.drawable.electric1_green, R.drawable.electric2_green, R.drawable.electric3_green, R.drawable.electric4_green,
	 };
	  
	  int[] imageArray_yellow = { 
		        R.drawable.electric1_yellow, R.drawable.electric2_yellow, R.drawable.electric3_yellow, R.drawable.electric4_yellow,
		        R.drawable.electric1_yellow, R.drawable.electric2_yellow, R.drawable.electric3_yellow, R.drawable.electric4_yellow,
		 };
	
  int[] imageArray = { 
        R.drawable.electric1, R.drawable.electric2, R.drawable.electric3, R.drawable.electric4,
        R.drawable.electric1, R.drawable.electric2, R.drawable.electric3, R.drawable.electric4,
 };
  private MediaPlayer mediaplayer;
  Vibrator vibrator;
  Bitmap bitmap;
  Canvas canvas;
  /**
   * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP; onDraw paints only while it is set.
   */
  boolean draw = false;
  /**
   * Current frame index; the runnable increments before decoding, so the first frame shown is
   * index 1.
   */
  int i = 0;
  int width_b, height_b, width, height;
  Handler handler;
  Runnable runnable;
  DrawActivity drawactivity = new DrawActivity();
  /**
   * Field initialisers run before the constructor body, so the switch sees the code set by the
   * last colour click; changing value later does not affect an already built view.
   */
  int color_light=FilterActivity.value;

  public DrawView(Context context, AttributeSet attrs) {
   super(context, attrs);
     // A code outside 0–3 matches no case, so no runnable is posted, bitmap stays null and nothing
     // is drawn.
     switch(color_light){
	   case 0:
		   selectedArray(imageArray);
	   break;
	   case 1:
		   selectedArray(imageArray_yellow);
		   break;
	   case 2:
		   selectedArray(imageArray_green);
		   break;
	   case 3:
		   selectedArray(imageArray_red);
		   break;
	   
   }
    vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Updatedx = event.getX();
    updatedy = event.getY();

    // DOWN and MOVE act alike: every MOVE restarts the sound from the beginning and renews a
    // 10-second vibration, which only ACTION_UP or detaching cancels.
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      draw = true;
      draw(canvas);
      startplayer(R.raw.soud);
      vibrator.vibrate(10000);
      invalidate();
      break;
    case MotionEvent.ACTION_MOVE:
      draw = true;
      startplayer(R.raw.soud);
      draw(canvas);
      vibrator.vibrate(10000);
      invalidate();
      break;
     case MotionEvent.ACTION_UP:
         draw = false;
         stopPlaying();
         draw(canvas);
         vibrator.cancel();
         invalidate();
         break;
    default:
     break;
    }
    // Consuming every event keeps MOVE and UP events coming for the gesture.
    return true;
  }

 /**
  * Builds the Handler on the constructing thread's looper and a runnable that advances the frame
  * index and decodes that drawable into bitmap, recording its size for centring.
  */
 public void selectedArray(final int selectedArray[]){
	  try{
		  handler = new Handler();
		  runnable = new Runnable() {
			  @Override
			  public void run() {
				  // Trace: with i at 7 the index wraps to 0, otherwise it grows by one, giving
				  // frames 1, 2, …, 7, 0, 1, ….
				  if (i == imageArray.length - 1) {
					  i = 0;
				  } else {
					  i++;
				  }
				  bitmap = BitmapFactory.decodeResource(
						  getResources(), selectedArray[i]);
				  width_b = bitmap.getWidth();
				  height_b = bitmap.getHeight();
				  // Reposts itself, so the frame advances every 100 ms, whether or not a touch
				  // is active, until the view leaves its window.
				  handler.postDelayed(runnable, 100);
			  }
		  };
		  // The first frame is decoded 100 ms after construction; until then bitmap is null.
		  handler.postDelayed(runnable, 100); // first time initialize handler to call...
	  }catch(Exception e){
		  e.printStackTrace();
	  }
	  }
  @Override
  public void onDraw(Canvas canvas) {
   super.onDraw(canvas);
    // Kept so onTouchEvent can pass a canvas to draw().
    this.canvas = canvas;
    if (draw) {
      // bitmap centred on the touch point; null until the runnable decodes the first frame
      if (bitmap != null) {
      canvas.drawBitmap(bitmap, Updatedx - (width_b / 2), updatedy - (height_b / 2),
    null);
      }
      // Requesting another draw from inside onDraw repeats painting while draw is true, picking up
      // new bitmaps and positions; once draw is false the repeat stops.
      invalidate();
     
    }
  }

  @Override
  protected void onDetachedFromWindow() {
   super.onDetachedFromWindow();
   if (handler != null) {
    // Ends the self-reposting frame loop so it does not keep running after the view is gone.
    handler.removeCallbacks(runnable);
   }
   stopPlaying();
   vibrator.cancel();
  }

  /**
   * Nulling the field after release makes later calls, from ACTION_UP or detaching, do nothing.
   */
  private void stopPlaying() {
   if (mediaplayer != null) {
    mediaplayer.stop();
    mediaplayer.release();
    mediaplayer = null;
   }
  }

  /**
   * Stopping first means at most one MediaPlayer is held by this view at a time.
   */
  private void startplayer(int song) {
   stopPlaying();
   mediaplayer = MediaPlayer.create(this.getContext(), song);
   try {
    mediaplayer.prepare();
   } catch (IllegalStateException e) {
    e.printStackTrace();
   } catch (IOException e) {
    e.printStackTrace();
   }
   mediaplayer.start();
  }

 
}
