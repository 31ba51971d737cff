/*
 * Robolectric tests that drive MainActivity through button clicks and its lifecycle, and watch
 * playback only through shadow media players. Before each test, a static create listener records
 * every player in the order it is made, so the nth entry belongs to the nth player the activity
 * builds. Buttons and raw sounds are looked up by name at runtime, so the tests also pin the
 * naming link from idsound_n to sound_n.
 */
package com.fensator.android.toussaintsoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled only by the create listener, so it holds exactly the players the activity has made
     * during the current test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Every media source reports a 300 ms duration and no preparation delay, so a player can
        // reach STARTED during the click without the tests advancing time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // setup() runs create, start and resume, so the buttons are laid out and clickable before
        // any test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Button button(String name) {
        // Resolves an id from its name in the id resource type, so a renamed button makes this
        // lookup fail instead of quietly matching another view.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    /**
     * Yields the raw resource id for sound_n, which is compared with the id each shadow player was
     * given as its source.
     */
    private int sound(int n) {
        return activity.getResources().getIdentifier("sound_" + n, "raw", activity.getPackageName());
    }

    @Test
    public void opensWithTheSoundButtonsAndTheInfoButton() {
        for (int n = 1; n <= 36; n++) {
            assertEquals("Son " + n, button("idsound_" + n).getText().toString());
            assertEquals(View.VISIBLE, button("idsound_" + n).getVisibility());
        }
        assertEquals("Infos", button("toInfos").getText().toString());
    }

    @Test
    public void firstPressPlaysItsSound() {
        button("idsound_7").performClick();
        assertEquals(1, players.size());
        assertEquals(sound(7), players.get(0).getSourceResId());
        assertEquals(STARTED, players.get(0).getState());
    }

    @Test
    public void eachPressReleasesThePreviousPlayerAndPlaysItsOwnSound() {
        // Tracing n = 2: the second press makes players[1], which must play sound_2, and
        // players[0] must already be END, meaning it was released.
        for (int n = 1; n <= 36; n++) {
            button("idsound_" + n).performClick();
            ShadowMediaPlayer player = players.get(n - 1);
            assertEquals(sound(n), player.getSourceResId());
            assertEquals(STARTED, player.getState());
            if (n > 1) {
                assertEquals(END, players.get(n - 2).getState());
            }
        }
    }

    @Test
    public void infoButtonOpensTheInfoScreenAndFinishesTheSoundboard() {
        button("toInfos").performClick();
        // Returns the intent the click recorded for starting an activity, and it is the only place
        // to check the target.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Apropos_Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Building the info screen from the same intent checks that the screen it names actually
        // loads.
        Apropos_Activity infos = Robolectric.buildActivity(Apropos_Activity.class, started).setup().get();
        // The child of the content frame is the root of the inflated layout, and its first two
        // children are expected to be the title and description text views.
        ViewGroup content = (ViewGroup) ((ViewGroup) infos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Toussaint Soundboard", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(infos.getString(R.string.apropos), ((TextView) content.getChildAt(1)).getText().toString());
    }

    @Test
    public void destroyingReleasesTheLastPlayer() {
        button("idsound_3").performClick();
        // Steps through the full teardown order, so that the release counted here happens by the
        // time destroy finishes.
        controller.pause().stop().destroy();
        assertEquals(END, players.get(0).getState());
    }

    @Test
    public void destroyingWithNothingPressedReleasesNothing() {
        controller.pause().stop().destroy();
        // No player exists until a button is pressed, so destroy has nothing to release and no
        // player was ever created.
        assertTrue(players.isEmpty());
    }
}
