/*
 * Robolectric tests of the four database managers against the data MyAppNew seeds at start. They
 * check the seeded row counts, one sample row's fields, that running onCreate again adds nothing,
 * and that a delete by id removes only that row.
 */
package com.renrevan.freecall;

import static org.junit.Assert.assertEquals;

import com.renrevan.freecall.dbManager.DBChatManagerNew;
import com.renrevan.freecall.dbManager.DBManagerNew;
import com.renrevan.freecall.dbManager.DBStarManagerNew;
import com.renrevan.freecall.dbManager.DBStoryManagerNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Opens fresh helpers each time; because files are found by name, they reach the same database
     * files, so the counts reflect what is stored.
     */
    private int[] counts() {
        MyAppNew app = MyAppNew.getInstance();
        return new int[]{new DBManagerNew(app).getAllUserLive().size(),
                new DBChatManagerNew(app).getAllUserChat().size(),
                new DBStarManagerNew(app).getAllUserStar().size(),
                new DBStoryManagerNew(app).getAllUserStory().size()};
    }

    @Test
    public void firstStartSeedsTheDatabasesAndASecondStartAddsNothing() {
        // Robolectric has started MyAppNew from the manifest: that is the first start.
        int[] first = counts();
        assertEquals(4, first[0]);
        assertEquals(3, first[1]);
        assertEquals(4, first[2]);
        assertEquals(4, first[3]);
        InfoUserNew live = new DBManagerNew(MyAppNew.getInstance()).getAllUserLive().get(1);
        assertEquals("Linh", live.getName());
        assertEquals("http://media.example/app/video_live/2.mp4", live.getUrlVideo());

        // Running the application's onCreate again plays the second start against the databases
        // the first start filled.
        RuntimeEnvironment.getApplication().onCreate();

        // Compared as strings so that a failure shows all four counts.
        assertEquals(java.util.Arrays.toString(first), java.util.Arrays.toString(counts()));
    }

    @Test
    public void aBlockDeletesExactlyTheRowWithThatId() {
        DBChatManagerNew chats = new DBChatManagerNew(MyAppNew.getInstance());
        ArrayList<InfoUserNew> before = chats.getAllUserChat();

        // Deleting the middle one of the three seeded chats shows that both neighbours survive, in
        // their original order.
        chats.deleteUserChat(String.valueOf(before.get(1).getId()));

        ArrayList<InfoUserNew> after = chats.getAllUserChat();
        assertEquals(2, after.size());
        assertEquals(before.get(0).getId(), after.get(0).getId());
        assertEquals(before.get(2).getId(), after.get(1).getId());
    }
}
