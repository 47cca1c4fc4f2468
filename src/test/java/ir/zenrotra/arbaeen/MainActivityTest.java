/*
 * Checks the player screen under Robolectric: the passage cards, the play button, tapping a card
 * to seek, the second reader's timings, and settings applied on return. MainActivity keeps its
 * player, button and position in static fields, so the tests read those directly. @Before
 * registers each recitation's length for the shadow player. Before looking up card holders, the
 * tests idle the main looper through list().
 */
package ir.zenrotra.arbaeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import ir.zenrotra.arbaeen.database.Rc_doaAdapter;
import ir.zenrotra.arbaeen.utils.Setting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The host's part: the length of each recitation, which Robolectric's player cannot read. */
    @Before
    public void registerRecitations() {
        // changemadah is static and outlives a test; if it were left true, the next onResume would
        // reload the recitation and reset the icon.
        Setting_activity.changemadah = false;
        for (int raw : new int[]{R.raw.madah1, R.raw.madah2}) {
            // 21 × 60000 = 1,260,000 ms, long enough for every seek these tests expect; the second
            // argument is the preparation delay, zero here.
            ShadowMediaPlayer.addMediaInfo(recitation(raw), new ShadowMediaPlayer.MediaInfo(21 * 60000, 0));
        }
    }

    static DataSource recitation(int raw) {
        // The URI is the package followed by the raw id, which is how the shadow names the source
        // of a player made by MediaPlayer.create, so the getDataSource checks compare equal.
        return DataSource.toDataSource("android.resource://ir.zenrotra.arbaeen/" + raw);
    }

    static RecyclerView list(MainActivity activity) {
        // Idling runs the pending layout so the RecyclerView has bound holders; without it card()
        // would get a null holder.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerView);
    }

    static CardView card(RecyclerView list, int position) {
        return (CardView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int icon() {
        // Reads back the drawable resource the button was last given, which is how the tests tell
        // pause_circle from play_circle.
        return shadowOf(MainActivity.play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsThePassagesInCards() {
        RecyclerView list = list(Robolectric.setupActivity(MainActivity.class));

        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("الفقرة ١", ((TextView) card(list, 0).findViewById(R.id.itm_arabi)).getText().toString());
        TextView farsi = card(list, 0).findViewById(R.id.itm_farsi);
        assertEquals("بند ۱", farsi.getText().toString());
        assertTrue(farsi.isShown());
    }

    @Test
    public void playButtonStartsAndPausesTheRecitation() {
        Robolectric.setupActivity(MainActivity.class);
        // With no reader saved, preference 0 selects madah1.
        assertEquals(recitation(R.raw.madah1), shadowOf(MainActivity.mp).getDataSource());

        MainActivity.play.performClick();
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.pause_circle, icon());

        MainActivity.play.performClick();
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.play_circle, icon());
    }

    @Test
    public void tapWhilePausedPlaysFromThePassageAndHighlightsIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = list(activity);
        int selected = activity.getResources().getColor(R.color.selected);

        // The tap comes while paused, so it seeks to passage 1's start, 174000 ms for the first
        // reader, starts playing and marks card 1 as selected.
        card(list, 1).performClick();
        // Idles again so the cards are rebound before their colors are read.
        list(activity);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(174000, MainActivity.mp.getCurrentPosition());
        assertEquals(R.drawable.pause_circle, icon());
        assertEquals(selected, card(list, 1).getCardBackgroundColor().getDefaultColor());
        assertNotEquals(selected, card(list, 0).getCardBackgroundColor().getDefaultColor());

        // While playing, a tap changes nothing.
        card(list, 3).performClick();
        list(activity);
        assertEquals(174000, MainActivity.mp.getCurrentPosition());
        // PlayingItemPost still names card 1, so neither the seek nor the highlight moved.
        assertEquals(1, MainActivity.PlayingItemPost);
    }

    @Test
    public void tapFollowsTheSecondReadersTimings() {
        // Saves reader 1 under the key the settings screen uses, before the activity is built, so
        // loadMadah picks madah2.
        new Setting().WritePreference(RuntimeEnvironment.getApplication(), "madah", 1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        card(list(activity), 1).performClick();
        list(activity);
        assertEquals(recitation(R.raw.madah2), shadowOf(MainActivity.mp).getDataSource());
        // The same card now seeks to 10000 ms instead of 174000, so passage timings depend on the
        // reader.
        assertEquals(10000, MainActivity.mp.getCurrentPosition());
    }

    @Test
    public void settingsTakeEffectOnReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing main first lets resume() run onResume, which is where the changed settings are
        // picked up.
        main.pause();
        Setting_activity settings = Robolectric.setupActivity(Setting_activity.class);
        ((SwitchCompat) settings.findViewById(R.id.switch1)).performClick();
        settings.findViewById(R.id.font3).performClick();
        settings.findViewById(R.id.madah2).performClick();
        settings.finish();
        // onResume sees changemadah set, reloads the second reader's recitation and clears the
        // flag, then a new adapter rebinds the cards with the new font and translation setting.
        main.resume();

        CardView first = card(list(main.get()), 0);
        assertEquals(View.GONE, first.findViewById(R.id.itm_farsi).getVisibility());
        assertEquals("Mj_Cordoba.ttf", shadowOf(((TextView) first.findViewById(R.id.itm_arabi))
                .getTypeface()).getFontDescription().getFamilyName());
        assertEquals(recitation(R.raw.madah2), shadowOf(MainActivity.mp).getDataSource());
        assertFalse(Setting_activity.changemadah);
    }

    @Test
    public void aPositionWithNoTimingEntryPlaysOnFromWhereItWas() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainActivity.mp.seekTo(5000);
        Rc_doaAdapter adapter = (Rc_doaAdapter) list(activity).getAdapter();

        // 30 is one past the last passage (0 to 29), so no seek happens; the player still starts,
        // from the 5000 ms set above.
        adapter.gotowithposition(30);
        list(activity);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(5000, MainActivity.mp.getCurrentPosition());
        assertEquals(R.drawable.pause_circle, icon());
    }
}
