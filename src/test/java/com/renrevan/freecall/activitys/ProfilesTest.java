/*
 * Covers the profile, story, chat, voice call, premium and permission screens, each built directly
 * with its extras rather than reached by navigation. with wraps a Serializable model under a key,
 * and the screens here read it under "value". item finds a view inside a laid-out list row, and
 * block presses the block button of the newest dialog. Blocks are checked twice: the story and
 * chat databases must lose exactly the one entry, and lists on screens still open must follow.
 * BillingClient.answerPaidForTest switches purchases between paid and unpaid, and unpaid sets it
 * back to unpaid after each test.
 */
package com.renrevan.freecall.activitys;

import static com.renrevan.freecall.activitys.CallFlowTest.idle;
import static com.renrevan.freecall.activitys.CallFlowTest.next;
import static com.renrevan.freecall.activitys.CallFlowTest.videoPrepares;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.MyAppNew;
import com.renrevan.freecall.R;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBChatManagerNew;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @After
    public void unpaid() {
        // Returns billing to unpaid after each test, so the paid answer set in the premium test
        // reaches no other test.
        BillingClient.answerPaidForTest(false);
    }

    /**
     * putSerializable goes through a Bundle so the screen finds the model among the intent's
     * extras.
     */
    static Intent with(String key, Serializable value) {
        Bundle b = new Bundle();
        b.putSerializable(key, value);
        return new Intent().putExtras(b);
    }

    /**
     * Like MainScreenTest's item, this throws a NullPointerException for a row that is not laid
     * out.
     */
    static View item(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * A fresh manager on each call, so the result counts the blocks already made.
     */
    private static InfoUserNew firstStory() {
        return new DBStoryManagerNew(MyAppNew.getInstance()).getAllUserStory().get(0);
    }

    private static void block() {
        ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    }

    @Test
    public void theChatsListOpensAProfileAndAChatAndABlockFromTheProfileRemovesThatChat() {
        // Three chats at first; the second user is kept before the block removes it.
        Activity chats = Robolectric.buildActivity(ChatsActivityNew.class).setup().get();
        RecyclerView list = chats.findViewById(R.id.mRecycleView);
        assertEquals(3, list.getAdapter().getItemCount());
        InfoUserNew second = new DBChatManagerNew(chats).getAllUserChat().get(1);

        // The chat button on row 1 opens ChatActivity with that user's name.
        item(chats, R.id.mRecycleView, 1, R.id.chat).performClick();
        Activity chat = next(chats, ChatActivity.class);
        assertEquals(second.getName(), ((TextView) chat.findViewById(R.id.name)).getText().toString());

        // A click on the row itself opens the profile, and its block finishes the profile.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity profile = next(chats, DetailInfoActivityNew.class);
        profile.findViewById(R.id.report).performClick();
        block();
        idle(10);
        assertTrue(profile.isFinishing());
        // The database no longer has that name, and the chats screen, still open, lists two.
        ArrayList<String> left = new ArrayList<>();
        for (InfoUserNew user : new DBChatManagerNew(chats).getAllUserChat()) {
            left.add(user.getName());
        }
        assertFalse(left.contains(second.getName()));
        assertEquals(2, ((RecyclerView) chats.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
    }

    @Test
    public void theProfilePlaysItsVideoListsTheStoriesAndSendsAnUnpaidUserToPremium() {
        InfoUserNew story = firstStory();
        // The profile of the first story plays that story's video, with lt showing until the video
        // is prepared.
        Activity profile = Robolectric.buildActivity(DetailInfoActivityNew.class, with("value", story)).setup().get();
        VideoView video = profile.findViewById(R.id.videoView);
        assertEquals(story.getUrlVideo(), shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lt).getVisibility());
        videoPrepares(profile, R.id.videoView);
        assertEquals(View.GONE, profile.findViewById(R.id.lt).getVisibility());
        // The profile's list shows the four stories.
        assertEquals(4, ((RecyclerView) profile.findViewById(R.id.rcl)).getAdapter().getItemCount());

        // Each of the three buttons sends an unpaid user to premium with "khong" as the check
        // extra; each round reads only its own start.
        for (int button : new int[]{R.id.videos, R.id.chats, R.id.calls}) {
            profile.findViewById(button).performClick();
            Intent premium = shadowOf(profile).getNextStartedActivity();
            assertEquals(InAppActivity.class.getName(), premium.getComponent().getClassName());
            assertEquals("khong", premium.getStringExtra("check"));
        }
    }

    @Test
    public void aStoryPlaysAndItsBlockRemovesItWhereverItsProfileCameFrom() {
        DBStoryManagerNew stories = new DBStoryManagerNew(MyAppNew.getInstance());
        InfoUserNew story = firstStory();
        // A closed profile no longer takes the story blocks sent after it.
        Robolectric.buildActivity(DetailInfoActivityNew.class, with("value", story)).setup().pause().stop().destroy();
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).sendBroadcast(new Intent("blockstory")
                .putExtra("id", String.valueOf(story.getId())));
        idle(10);
        assertEquals(4, stories.getAllUserStory().size());

        // The story screen shows the story's video and name, while a profile of the second story
        // stays open beside it.
        Activity play = Robolectric.buildActivity(StoryActivityNew.class, with("value", story)).setup().get();
        assertEquals(story.getUrlVideo(), shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoURIString());
        assertEquals(story.getName(), ((TextView) play.findViewById(R.id.name)).getText().toString());
        Activity profile = Robolectric.buildActivity(DetailInfoActivityNew.class, with("value", stories.getAllUserStory().get(1))).setup().get();

        // A block from the story screen finishes it, and both the database and the open profile's
        // list drop to three.
        play.findViewById(R.id.report).performClick();
        block();
        idle(10);
        assertTrue(play.isFinishing());
        assertEquals(3, stories.getAllUserStory().size());
        assertEquals(3, ((RecyclerView) profile.findViewById(R.id.rcl)).getAdapter().getItemCount());

        // The Stories tab opens a profile without "key": its block removes that story too.
        profile.findViewById(R.id.report).performClick();
        // The profile's own block finishes it and leaves two stories.
        block();
        idle(10);
        assertTrue(profile.isFinishing());
        assertEquals(2, stories.getAllUserStory().size());
    }

    @Test
    public void aChatSendsAMessageAndRefusesAnEmptyOne() {
        InfoGirls girl = new InfoGirls();
        girl.setName("Rose");
        // The flag text is shown as the chat's first message.
        girl.setFlag("I will respond soon!!!");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, with("value", girl)).setup().get();
        LinearLayout messages = chat.findViewById(R.id.content);
        assertEquals("I will respond soon!!!", ((TextView) messages.getChildAt(0)).getText().toString());

        // Sending with an empty field adds nothing.
        chat.findViewById(R.id.send).performClick();
        assertEquals(1, messages.getChildCount());
        ((EditText) chat.findViewById(R.id.message_text)).setText("Hello Rose");
        chat.findViewById(R.id.send).performClick();
        assertEquals(2, messages.getChildCount());
        assertEquals("Hello Rose", ((TextView) messages.getChildAt(1)).getText().toString());
    }

    @Test
    public void aVoiceCallRingsThenSheCallsBackAndTheAnswerDependsOnPremium() {
        // Every player reports a 4000 ms length with no preparation delay, and each created player
        // is kept in order of creation.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        InfoUserNew star = firstStory();
        Activity call = Robolectric.buildActivity(VoiceCallActivity.class, with("value", star)).setup().get();
        assertEquals(star.getName(), ((TextView) call.findViewById(R.id.name)).getText().toString());
        // Nothing at 3900 ms and the incoming call screen by 4100 ms, on either side of the 4000
        // ms media length; the voice call screen finishes.
        idle(3900);
        assertNull(shadowOf(call).getNextStartedActivity());
        idle(200);
        Activity incoming = next(call, AcceptCallActivity.class);
        assertTrue(call.isFinishing());
        assertEquals(star.getName(), ((TextView) incoming.findViewById(R.id.name)).getText().toString());
        // The newest player, the incoming call's, is looping.
        assertTrue(players.get(players.size() - 1).isLooping());
        // A second incoming screen is built, and its player is the newest one created. After Back
        // and destroy, that player must have reached END.
        ActivityController<AcceptCallActivity> left = Robolectric.buildActivity(AcceptCallActivity.class, with("value", star)).setup();
        MediaPlayer ring = players.get(players.size() - 1);
        left.get().getOnBackPressedDispatcher().onBackPressed();
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());

        // An unpaid accept shows the recharge dialog, whose button opens premium.
        incoming.findViewById(R.id.acc).performClick();
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue(recharge.isShowing());
        recharge.findViewById(R.id.recharge).performClick();
        assertEquals(InAppActivity.class.getName(), shadowOf(incoming).getNextStartedActivity().getComponent().getClassName());

        // With "weekly" in the purchase key, accept leads to the loading screen.
        SessionApp.getDatabaseInstance().setKeySaveInApp("weekly");
        Activity paid = Robolectric.buildActivity(AcceptCallActivity.class, with("value", star)).setup().get();
        paid.findViewById(R.id.acc).performClick();
        next(paid, LoadingActivityNew.class);

        // diss finishes both the incoming screen and the voice call screen.
        Activity dismissed = Robolectric.buildActivity(AcceptCallActivity.class, with("value", star)).setup().get();
        dismissed.findViewById(R.id.diss).performClick();
        assertTrue(dismissed.isFinishing());

        Activity hungUp = Robolectric.buildActivity(VoiceCallActivity.class, with("value", star)).setup().get();
        hungUp.findViewById(R.id.diss).performClick();
        assertTrue(hungUp.isFinishing());
    }

    @Test
    public void thePremiumScreenStaysUnpaidUnderTheStandInAndKeepsAPaidPurchase() {
        Activity premium = Robolectric.buildActivity(InAppActivity.class, new Intent().putExtra("check", "check")).setup().get();
        // With billing answering unpaid, the yearly purchase leaves the purchase key empty, shows
        // this toast and keeps the screen open.
        premium.findViewById(R.id.cardYear).performClick();
        premium.findViewById(R.id.btnBuyNow).performClick();
        assertEquals("", SessionApp.getDatabaseInstance().getKeySaveInApp());
        assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
        assertFalse(premium.isFinishing());

        // With billing answering paid, the same press stores "yearly" and closes the screen.
        BillingClient.answerPaidForTest(true);
        premium.findViewById(R.id.btnBuyNow).performClick();
        assertEquals("yearly", SessionApp.getDatabaseInstance().getKeySaveInApp());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void thePermissionScreenAsksForWhatIsMissing() {
        // Only the camera is granted before the screen is built, and the screen shows each
        // permission's state when it opens.
        shadowOf(MyAppNew.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        Activity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals("Camera: allowed", ((TextView) permission.findViewById(R.id.cameraV)).getText().toString());
        assertEquals("Microphone: not allowed", ((TextView) permission.findViewById(R.id.microphone)).getText().toString());

        // Start asks only for the permission still missing, the microphone.
        permission.findViewById(R.id.start).performClick();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(asked));
        // After the grant and a result of 0, which is PERMISSION_GRANTED, the microphone line
        // shows allowed.
        shadowOf(MyAppNew.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        permission.onRequestPermissionsResult(100, asked, new int[]{0});
        assertEquals("Microphone: allowed", ((TextView) permission.findViewById(R.id.microphone)).getText().toString());
    }
}
