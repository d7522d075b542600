/*
 * Drives the main screen under Robolectric: the onboarding reached from the launch intent, the
 * five bottom tabs, and what each tab's items start. Each test builds NewMainActivity, clicks
 * views, and advances the main looper with idle from CallFlowTest. It then reads the next started
 * intent from the activity's shadow, and next builds the expected activity from that intent so a
 * flow can go on. SessionApp's stored keys, the star and story databases and RoomFragment's static
 * lists carry state between screens, so several assertions read what a click left there. Counts
 * such as four hot entries or one first chat depend on the data those stores start with.
 */
package com.renrevan.freecall;

import static com.renrevan.freecall.activitys.CallFlowTest.idle;
import static com.renrevan.freecall.activitys.CallFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrevan.freecall.activitys.AvatarActivity;
import com.renrevan.freecall.activitys.ChatActivity;
import com.renrevan.freecall.activitys.ChatsActivityNew;
import com.renrevan.freecall.activitys.ChooseGirlsActivityNew;
import com.renrevan.freecall.activitys.ChooseOptionActivityNew;
import com.renrevan.freecall.activitys.DetailInfoActivityNew;
import com.renrevan.freecall.activitys.FindGirlsActivityNew;
import com.renrevan.freecall.activitys.IdealActivity;
import com.renrevan.freecall.activitys.InAppActivity;
import com.renrevan.freecall.activitys.LiveChatItem_ModelClass;
import com.renrevan.freecall.activitys.LoveTestActivityNew;
import com.renrevan.freecall.activitys.NameActivityNew;
import com.renrevan.freecall.activitys.PermissionActivity;
import com.renrevan.freecall.activitys.StoryActivityNew;
import com.renrevan.freecall.activitys.UCActivityNew;
import com.renrevan.freecall.activitys.VoiceCallActivity;
import com.renrevan.freecall.data.SessionApp;
import com.renrevan.freecall.dbManager.DBStarManagerNew;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;
import com.renrevan.freecall.fragment.HomeFragment;
import com.renrevan.freecall.fragment.HotFragment;
import com.renrevan.freecall.fragment.RoomFragment;
import com.renrevan.freecall.fragment.SettingsFragment;
import com.renrevan.freecall.fragment.StoriesFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Robolectric's simulated Android lets the test thread drive the activities, dialogs, toasts and
 * the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startAsAndroidDoes() {
        // Android starts the manifest's providers with the app, Robolectric does not: Picasso's
        // provider gives it its context. And a share to a missing app throws, as on a device.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renrevan.freecall.com.squareup.picasso");
        shadowOf(MyAppNew.getInstance()).checkActivities(true);
    }

    /**
     * Builds the main activity through create, start and resume, then clicks the tab-th child of
     * the tab strip. Ten milliseconds of looper time let the fragment switch run before the caller
     * reads shown(). By theTabsSwitch, child 0 is Home through child 4, Settings.
     */
    private static FragmentActivity mainOnTab(int tab) {
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.tabLayout)).getChildAt(tab).performClick();
        idle(10);
        return main;
    }

    /**
     * Whatever fragment currently sits in the frag_in container; null if none has been added.
     */
    private static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frag_in);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws a
     * NullPointerException unless the row is on screen; that is why the Room test scrolls before
     * calling it.
     */
    private static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity takes the oldest unread start off the shadow's queue, so each call
     * checks one start, and a start nobody read before would be the one compared here.
     */
    private static void tap(Activity activity, int id, Class<? extends Activity> expected) {
        activity.findViewById(id).performClick();
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Presses later in the newest dialog; in these tests the start checked right after comes from
     * that press, not from the click that opened the dialog.
     */
    private static void later() {
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
    }

    @Test
    public void theFirstStartGoesThroughTheOnboardingToTheMainScreen() {
        // The launch intent gives the start screen the launcher action and category it would get
        // on a device.
        Intent launch = MyAppNew.getInstance().getPackageManager().getLaunchIntentForPackage(MyAppNew.getInstance().getPackageName());
        Activity start = Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
        start.findViewById(R.id.floating_button_agree).performClick();
        // Agreeing finishes the start screen as it hands over to the terms screen.
        assertTrue(start.isFinishing());
        Activity terms = next(start, UCActivityNew.class);
        terms.findViewById(R.id.agree).performClick();

        Activity avatar = next(terms, AvatarActivity.class);
        // A click on ln3 makes s3_1 VISIBLE and s1_1 INVISIBLE rather than GONE, so the hidden
        // mark keeps its space in the layout.
        avatar.findViewById(R.id.ln3).performClick();
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.s3_1).getVisibility());
        assertEquals(View.INVISIBLE, avatar.findViewById(R.id.s1_1).getVisibility());
        avatar.findViewById(R.id.start).performClick();

        Activity ideal = next(avatar, IdealActivity.class);
        // After ln1 then ln2, the check expects s2_1 INVISIBLE and s3_1 VISIBLE; changing which
        // mark each row toggles breaks it.
        ideal.findViewById(R.id.ln1).performClick();
        ideal.findViewById(R.id.ln2).performClick();
        assertEquals(View.INVISIBLE, ideal.findViewById(R.id.s2_1).getVisibility());
        assertEquals(View.VISIBLE, ideal.findViewById(R.id.s3_1).getVisibility());
        ideal.findViewById(R.id.start).performClick();

        Activity option = next(ideal, ChooseOptionActivityNew.class);
        option.findViewById(R.id.ln2).performClick();
        assertEquals(View.VISIBLE, option.findViewById(R.id.s2_1).getVisibility());
        option.findViewById(R.id.start).performClick();
        // The cast holds because NewMainActivity is a FragmentActivity, which shown() needs for
        // its support fragment manager; Home is the fragment the main screen opens on.
        FragmentActivity main = (FragmentActivity) next(option, NewMainActivity.class);
        assertEquals(HomeFragment.class, shown(main).getClass());
    }

    @Test
    public void theTabsSwitch() {
        // Built directly rather than with mainOnTab, so no tab is clicked before the loop and the
        // first click is a switch away from Home.
        FragmentActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        LinearLayout tabs = main.findViewById(R.id.tabLayout);
        List<Class<?>> expected = List.of(HomeFragment.class, HotFragment.class, RoomFragment.class,
                StoriesFragment.class, SettingsFragment.class);
        // Visits every tab once out of order and ends on Home, so each click leaves a different
        // tab; expected is indexed by the child position clicked.
        for (int tab : new int[]{3, 1, 4, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            idle(10);
            assertEquals(expected.get(tab), shown(main).getClass());
        }
    }

    @Test
    public void eachHomeTileGoesWhereItsCodeSays() {
        FragmentActivity main = mainOnTab(0);
        // ln1 first shows a dialog, so the shadow is read directly after later(); tap would click
        // ln1 a second time.
        main.findViewById(R.id.ln1).performClick();
        later();
        assertEquals(NameActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.ln2, LoveTestActivityNew.class);
        tap(main, R.id.ln3, ChatsActivityNew.class);
        tap(main, R.id.ln4, NameActivityNew.class);
        tap(main, R.id.ln5, NameActivityNew.class);
        tap(main, R.id.ln6, FindGirlsActivityNew.class);

        // With the first-save key at "1", ln4 leads to ChooseGirlsActivityNew instead of
        // NameActivityNew, and the click also leaves "1" in the stream key.
        SessionApp.getDatabaseInstance().setKeySaveFirst("1");
        tap(main, R.id.ln4, ChooseGirlsActivityNew.class);
        assertEquals("1", SessionApp.getDatabaseInstance().getKeySaveStream());

        // With checkActivities on, no activity resolves the share intent; the screen reports that
        // with this toast instead of the exception reaching the test.
        main.findViewById(R.id.share).performClick();
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHotGridOpensAProfileAndCallsAndAStarsBlockRemovesIt() {
        FragmentActivity main = mainOnTab(1);
        RecyclerView grid = main.findViewById(R.id.rcl);
        // Four entries at first; the grid count after the profile's block and the star count after
        // the late broadcast both go on from these four.
        assertEquals(4, grid.getAdapter().getItemCount());
        // A row's videoCall button starts the voice call without opening the profile; reading that
        // start here keeps it from being taken by next() below.
        item(main, R.id.rcl, 0).findViewById(R.id.videoCall).performClick();
        assertEquals(VoiceCallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A row click opens the profile, and the block in its report dialog removes that star.
        item(main, R.id.rcl, 0).performClick();
        Activity profile = next(main, DetailInfoActivityNew.class);
        profile.findViewById(R.id.report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
        idle(10);
        // The grid, still alive behind the profile, shows three once ten milliseconds of looper
        // time have run.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rcl)).getAdapter().getItemCount());

        // The star database keeps three after the late broadcast, so only the first block removed
        // anything.
        DBStarManagerNew stars = new DBStarManagerNew(main);
        blockLeftBehind(main, "blockstar", stars.getAllUserStar().get(0).getId());
        assertEquals(3, stars.getAllUserStar().size());
    }

    /** A block sent once the user has gone to Home: the grid left behind must not take it. */
    private static void blockLeftBehind(FragmentActivity main, String action, int id) {
        ((LinearLayout) main.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        idle(10);
        LocalBroadcastManager.getInstance(MyAppNew.getInstance()).sendBroadcast(new Intent(action).putExtra("id", String.valueOf(id)));
        idle(10);
    }

    @Test
    public void theStoriesGridOpensAStoryAndItsCallStartsAVoiceCall() {
        // The story row click shows a dialog before the story opens, so later() comes before
        // next().
        FragmentActivity main = mainOnTab(3);
        item(main, R.id.rcl, 1).performClick();
        later();
        Activity story = next(main, StoryActivityNew.class);
        // The story screen must show the same name as the row it was opened from.
        assertEquals(((TextView) item(main, R.id.rcl, 1).findViewById(R.id.name)).getText().toString(),
                ((TextView) story.findViewById(R.id.name)).getText().toString());

        // The row's videocall button starts a voice call at once, while the screen's call button
        // goes through a dialog to NameActivityNew.
        item(main, R.id.rcl, 1).findViewById(R.id.videocall).performClick();
        assertEquals(VoiceCallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.call).performClick();
        later();
        assertEquals(NameActivityNew.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The count is taken before the broadcast, so the check holds whatever number of stories
        // the database starts with.
        DBStoryManagerNew stories = new DBStoryManagerNew(main);
        int count = stories.getAllUserStory().size();
        blockLeftBehind(main, "blockstory", stories.getAllUserStory().get(0).getId());
        assertEquals(count, stories.getAllUserStory().size());
    }

    /** The Room waits for the database read and shows its first chat. */
    private static RecyclerView firstChat(FragmentActivity main) throws InterruptedException {
        RecyclerView chats = main.findViewById(R.id.recyclerview);
        for (int wait = 0; wait < 100 && (chats.getAdapter() == null || chats.getAdapter().getItemCount() == 0); wait++) {
            Thread.sleep(20);
            idle(1);
        }
        assertEquals(1, chats.getAdapter().getItemCount());
        return chats;
    }

    @Test
    public void theRoomOpenedAgainAddsEachChatOnce() throws Exception {
        FragmentActivity main = mainOnTab(2);
        firstChat(main);
        // Leaving to Home and coming back runs the Room's start a second time on the same static
        // lists.
        LinearLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getChildAt(0).performClick();
        idle(10);
        tabs.getChildAt(2).performClick();
        // Ten minutes of looper time let every timed chat arrive; equal sizes of the two static
        // lists mean the second visit added no duplicates.
        idle(600000);
        assertEquals(RoomFragment.userList.size(), RoomFragment.userListTemp.size());
    }

    @Test
    public void theRoomStartsTheCallFlowItsChatsArriveAndTheDatabasesBotsShowOnALaterVisit() throws Exception {
        FragmentActivity main = mainOnTab(2);
        // The Room's ln2 starts the call flow at the name screen; that start is read before the
        // chats are waited for.
        tap(main, R.id.ln2, NameActivityNew.class);
        RecyclerView chats = firstChat(main);
        // Twenty seconds of looper time bring the second chat.
        idle(20000);
        assertEquals(2, chats.getAdapter().getItemCount());
        item(main, R.id.recyclerview, 0).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // A later visit goes on from the two chats on screen with the bots of the database.
        main.finish();
        FragmentActivity later = mainOnTab(2);
        // Three minutes of looper time let the database bots join the list.
        idle(180000);
        // Keeps the last shown entry that has a question. If none has one, bot stays null and the
        // next check throws a NullPointerException.
        LiveChatItem_ModelClass bot = null;
        for (LiveChatItem_ModelClass shown : RoomFragment.userListTemp) {
            if (shown.getQuestionWithAns() != null) {
                bot = shown;
            }
        }
        assertTrue(List.of("Sakura", "Olivia", "Elena").contains(bot.getName()));
        RecyclerView laterChats = later.findViewById(R.id.recyclerview);
        int row = RoomFragment.userListTemp.indexOf(bot);
        // The bot's row may be off screen, and item() needs a laid-out holder.
        laterChats.scrollToPosition(row);
        idle(10);
        assertEquals(bot.getName(), ((TextView) item(later, R.id.recyclerview, row).findViewById(R.id.userName)).getText().toString());
        item(later, R.id.recyclerview, row).performClick();
        Activity question = next(later, ChatActivity.class);

        // Child 1 of the message list holds the bot's question.
        LinearLayout messages = question.findViewById(R.id.content);
        assertEquals(bot.getQuestionWithAns().getQuestion(), ((TextView) messages.getChildAt(1)).getText().toString());
        LinearLayout answers = question.findViewById(R.id.tapToReplyView);
        // One tappable view per answer; tapping the first clears them all.
        assertEquals(bot.getQuestionWithAns().getAnswers().size(), answers.getChildCount());
        answers.getChildAt(0).performClick();
        assertEquals(0, answers.getChildCount());
        // The chosen answer goes to child 2 and the bot's reply to child 3, then one view per
        // replyToUser entry; with two entries the list holds 4 + 2 = 6 children.
        assertEquals(bot.getQuestionWithAns().getAnswers().get(0), ((TextView) messages.getChildAt(2)).getText().toString());
        assertEquals(bot.getQuestionWithAns().getReply(), ((TextView) messages.getChildAt(3)).getText().toString());
        assertEquals(4 + bot.getQuestionWithAns().getReplyToUser().size(), messages.getChildCount());
    }

    @Test
    public void settingsShowTheStoredProfileAndOpenPremiumAndPermissions() {
        // Stored before the main screen is built, so the settings fragment reads them when it is
        // created.
        SessionApp.getDatabaseInstance().setKeyNames("Tom");
        SessionApp.getDatabaseInstance().setKeyAge("25");
        SessionApp.getDatabaseInstance().setKeyGender("male");
        FragmentActivity main = mainOnTab(4);
        assertEquals("Tom", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("25", ((TextView) main.findViewById(R.id.age)).getText().toString());
        // A stored gender of "male" must show the icon_malee drawable, compared by the resource it
        // was created from.
        assertEquals(R.drawable.icon_malee, shadowOf(((ImageView) main.findViewById(R.id.gender)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.pre).performClick();
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(InAppActivity.class.getName(), premium.getComponent().getClassName());
        // From settings the premium screen gets "check" as the check extra; from a profile it gets
        // "khong" (see ProfilesTest).
        assertEquals("check", premium.getStringExtra("check"));
        tap(main, R.id.permission, PermissionActivity.class);
    }
}
