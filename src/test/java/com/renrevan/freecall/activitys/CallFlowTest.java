/*
 * Walks the call flow screens one by one under Robolectric and holds helpers the other test
 * classes import. next checks which activity a screen started and builds it from that intent; idle
 * advances the main looper's virtual clock. Permission prompts are answered with grant, and video
 * playback is driven by calling the listeners the screens set on their VideoView. A front camera
 * is added to the camera service before the live screen is built, so it has one to open. Timed
 * screens are checked by advancing the clock to just before and just after each delay.
 */
package com.renrevan.freecall.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.cusotm.AutoFitTextureView;
import com.renrevan.freecall.data.SessionApp;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {

    /** The cameras Robolectric's camera service has opened. */
    static class OpenedCameras extends ShadowCameraManager {
        static CameraDeviceImpl last() {
            // Exactly one camera must have been opened before the single entry is returned.
            assertEquals(1, createdCameras.size());
            return createdCameras.iterator().next();
        }
    }

    /**
     * Takes the next started intent, checks its class, and builds the activity from that same
     * intent so its extras reach the new screen; setup runs create, start and resume. If nothing
     * was started, getComponent on null throws a NullPointerException.
     */
    public static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Runs every main looper task due within millis of virtual time; longer delays stay pending. A
     * 6000 ms delay fires after idle(5900) plus idle(100), not after the first call alone.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Checks that the first permission requested is the expected one, and marks it granted for the
     * app. Robolectric does not answer the prompt, so the result callback is called by hand with
     * request code 100.
     */
    private static void grant(Activity activity, String permission) {
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(100, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The video view's player reports the video ready, or played to its end. */
    static void videoPrepares(Activity activity, int videoViewId) {
        // Calls the screen's prepared listener with a fresh MediaPlayer, as if the video were
        // ready; a screen that set no listener makes this throw.
        shadowOf((VideoView) activity.findViewById(videoViewId)).getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    static void videoEnds(Activity activity, int videoViewId) {
        // Likewise calls the completion listener, as if the video had played to its end.
        shadowOf((VideoView) activity.findViewById(videoViewId)).getOnCompletionListener().onCompletion(new MediaPlayer());
    }

    @Test
    public void aFirstTimeUserGoesFromHisNameToTheLiveCallAndClosesIt() {
        Activity name = Robolectric.buildActivity(NameActivityNew.class).setup().get();
        ((EditText) name.findViewById(R.id.edtName)).setText("Tom");
        // The start click stores the typed name before the next screen opens.
        name.findViewById(R.id.start).performClick();
        assertEquals("Tom", SessionApp.getDatabaseInstance().getKeyNames());

        Activity age = next(name, AgeActivityNew.class);
        ((NumberPicker) age.findViewById(R.id.age)).setValue(25);
        age.findViewById(R.id.start).performClick();
        assertEquals("25", SessionApp.getDatabaseInstance().getKeyAge());

        Activity camera = next(age, CameraActivityNew.class);
        // Start asks for the camera permission, and only after it is granted does the microphone
        // screen start.
        camera.findViewById(R.id.start).performClick();
        grant(camera, Manifest.permission.CAMERA);
        Activity micro = next(camera, MicroActivityNew.class);
        micro.findViewById(R.id.start).performClick();
        grant(micro, Manifest.permission.RECORD_AUDIO);

        Activity gender = next(micro, GenderActivityNew.class);
        // ln1 on the gender screen stores "female".
        gender.findViewById(R.id.ln1).performClick();
        gender.findViewById(R.id.start).performClick();
        assertEquals("female", SessionApp.getDatabaseInstance().getKeyGender());

        Activity loading = next(gender, LoadingActivityNew.class);
        // After four seconds the loading screen starts BeforeActivity and finishes itself.
        idle(4000);
        Activity before = next(loading, BeforeActivity.class);
        assertTrue(loading.isFinishing());
        before.findViewById(R.id.call).performClick();

        // The front camera with id "1" is added before the live screen is built, so it has a
        // front-facing camera to find.
        CameraManager cameras = (CameraManager) MyAppNew.getInstance().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(cameras).addCamera("1", front);
        Activity live = next(before, LiveActivityNew.class);
        // The video must be one of the live videos, checked by the prefix of its URI.
        String video = shadowOf((VideoView) live.findViewById(R.id.myVideoView)).getVideoURIString();
        assertTrue(video, video.startsWith("http://media.example/app/video_live/"));
        // Once the video is prepared, rlRlShow is GONE and top is VISIBLE.
        videoPrepares(live, R.id.myVideoView);
        assertEquals(View.GONE, live.findViewById(R.id.rlRlShow).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.top).getVisibility());
        AutoFitTextureView preview = live.findViewById(R.id.cameraV);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Robolectric never makes the preview's surface available, so the listener is called by
        // hand with a 300 by 400 texture.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 300, 400);
        // A hundred milliseconds let the camera open run; the camera opened must be the front one
        // added above.
        idle(100);
        assertEquals("1", OpenedCameras.last().getId());

        // rlClose finishes the live screen.
        live.findViewById(R.id.rlClose).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void theLiveCallEndsWithItsVideoAndItsReportBlocks() {
        // A live screen whose video ends finishes itself.
        Activity ended = Robolectric.buildActivity(LiveActivityNew.class).setup().get();
        videoEnds(ended, R.id.myVideoView);
        assertTrue(ended.isFinishing());

        // The block in the report dialog also finishes the live screen.
        Activity reported = Robolectric.buildActivity(LiveActivityNew.class).setup().get();
        reported.findViewById(R.id.imgReport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
        assertTrue(reported.isFinishing());
    }

    @Test
    public void anEmptyNameAndAnAgeUnder18AreRefused() {
        Activity name = Robolectric.buildActivity(NameActivityNew.class).setup().get();
        // An empty name gives this toast and starts nothing.
        name.findViewById(R.id.start).performClick();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());

        Activity age = Robolectric.buildActivity(AgeActivityNew.class).setup().get();
        ((NumberPicker) age.findViewById(R.id.age)).setValue(17);
        age.findViewById(R.id.start).performClick();
        assertEquals("Age > 17", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(age).getNextStartedActivity());
    }

    @Test
    public void chooseGirlsLeadsToTheLoadingScreen() {
        Activity choose = Robolectric.buildActivity(ChooseGirlsActivityNew.class).setup().get();
        // Picking female leads straight to the loading screen.
        choose.findViewById(R.id.female).performClick();
        next(choose, LoadingActivityNew.class);
    }

    @Test
    public void chooseRandomStartsTheLiveCallAfterSixSecondsUnlessLeftBefore() {
        // Left by Back after one second and destroyed; six more seconds pass and nothing is
        // started, so leaving cancels the pending start.
        ActivityController<ChooseRandomActivityNew> left = Robolectric.buildActivity(ChooseRandomActivityNew.class).setup();
        idle(1000);
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();
        idle(6000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // Nothing at 5900 ms and the live screen at 6000 ms, so the delay is six seconds.
        Activity random = Robolectric.buildActivity(ChooseRandomActivityNew.class).setup().get();
        idle(5900);
        assertNull(shadowOf(random).getNextStartedActivity());
        idle(100);
        next(random, LiveActivityNew.class);
    }

    @Test
    public void findGirlsCountsDownToItsErrorAndCloses() {
        // One second in, the countdown reads 8.
        Activity find = Robolectric.buildActivity(FindGirlsActivityNew.class).setup().get();
        TextView text = find.findViewById(R.id.name);
        idle(1000);
        assertEquals("Waiting for 8", text.getText().toString());
        // At ten seconds the error shows, and the screen is still open.
        idle(9000);
        assertEquals("Error, please try again later!", text.getText().toString());
        assertTrue(!find.isFinishing());
        // It finishes by thirteen seconds.
        idle(3000);
        assertTrue(find.isFinishing());
    }

    @Test
    public void theLoveTestShowsTheResultOfTwoNamesAndRefusesNone() throws Exception {
        Activity test = Robolectric.buildActivity(LoveTestActivityNew.class).setup().get();
        // Submitting with no names gives this toast, trailing spaces included.
        test.findViewById(R.id.submit).performClick();
        assertEquals("Error! Enter user name  ", ShadowToast.getTextOfLatestToast());

        ((EditText) test.findViewById(R.id.user_name)).setText("Tom");
        ((EditText) test.findViewById(R.id.other_name)).setText("Anna");
        test.findViewById(R.id.submit).performClick();
        // The wait is real time, not looper time; idle would not bring the result screen.
        Thread.sleep(2500);
        Activity success = next(test, SuccessActivityNew.class);
        assertEquals("Tom", ((TextView) success.findViewById(R.id.user_result)).getText().toString());
        assertEquals("Anna", ((TextView) success.findViewById(R.id.other_result)).getText().toString());
        String result = ((TextView) success.findViewById(R.id.result_message)).getText().toString();
        // The result reads as one to three digits, a percent sign, " - " and a message.
        assertTrue(result, result.matches("\\d{1,3}% - .+"));

        // Built directly under the "User" and "Patner" keys, with the names swapped and their case
        // changed, the screen gives the same result.
        Intent swapped = new Intent().putExtra("User", "anna").putExtra("Patner", "TOM");
        Activity again = Robolectric.buildActivity(SuccessActivityNew.class, swapped).setup().get();
        assertEquals(result, ((TextView) again.findViewById(R.id.result_message)).getText().toString());
    }
}
