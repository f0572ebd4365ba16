/*
 * Drives MainActivity under Robolectric through its lifecycle and touch events. It checks the
 * startup toast, the trimmer button's animation, vibration and looping sound, the second button's
 * store link, and that each way of leaving shows the interstitial and ends the media player. Tests
 * read the activity's mp field and its private interstitial field directly. Ad state follows
 * InterstitialAd as shown: loadAd marks it loaded and show clears it.
 */
package com.selvodex.hairtrimmer;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import com.google.android.gms.ads.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private final MainActivity activity = controller.get();

    {
        // The instance initializer runs before any activity step in every test, so each media
        // source the player opens reports a 1000 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void touch(int id, int action) {
        // Timestamps and coordinates are all zero because only the action code matters to the
        // handlers exercised here.
        activity.findViewById(id).dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
    }

    private InterstitialAd interstitial() {
        // The private field is read by name, so renaming it in MainActivity breaks these tests
        // only at run time.
        return ReflectionHelpers.getField(activity, "interstitial");
    }

    @Test
    public void start() {
        controller.create();
        assertEquals("Increase Device volume to Full", ShadowToast.getTextOfLatestToast());
        // The ad is already loaded after create alone, so create itself must request it.
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void trimmer() {
        controller.setup();
        AnimationDrawable animation = (AnimationDrawable) activity.findViewById(R.id.button1).getBackground();
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        MediaPlayer mp = activity.mp;
        touch(R.id.button1, ACTION_UP);
        // An UP with no earlier DOWN must leave animation, vibration and sound idle.
        assertFalse(animation.isRunning() || vibrator.isVibrating() || mp.isPlaying());
        for (int release : new int[] {ACTION_UP, ACTION_CANCEL}) {
            touch(R.id.button1, ACTION_DOWN);
            // Advancing the clock 350 ms lets the animation leave its first frame and the player
            // advance.
            ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
            assertTrue(animation.isRunning() && vibrator.isVibrating() && mp.isPlaying() && mp.isLooping());
            assertNotSame(animation.getFrame(0), animation.getCurrent());
            touch(R.id.button1, release);
            assertFalse(animation.isRunning() || vibrator.isVibrating() || mp.isPlaying());
            assertSame(animation.getFrame(0), animation.getCurrent());
        }
        // The position is checked after both holds, so playback must carry on from where a release
        // left it rather than restart from zero.
        assertTrue(mp.getCurrentPosition() > 700);
    }

    @Test
    public void otherApp() {
        controller.setup();
        touch(R.id.button2, ACTION_DOWN);
        // Nothing starts on press; the store link opens only on release.
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(R.id.button2, ACTION_UP);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.othersimulator", intent.getDataString());
    }

    @Test
    public void interstitialAndLeaving() {
        controller.setup();
        // Each step runs after the current player is captured and a fresh ad is loaded. Afterwards
        // the ad must have been shown and that captured player ended.
        for (Runnable step : new Runnable[] {controller::pause, controller::resume, activity::onBackPressed, controller::destroy}) {
            MediaPlayer mp = activity.mp;
            interstitial().loadAd(new AdRequest.Builder().build());
            step.run();
            assertFalse(interstitial().isLoaded());
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
        // Finishing comes from the back-press step.
        assertTrue(activity.isFinishing());
    }
}
