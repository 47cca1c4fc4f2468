/*
 * Drives the other screens under Robolectric: the eight drawer rows, the header icons, the
 * Powergram launch, the text screen Matn, the settings screen, the title-list adapter and
 * Setting.SetFont. Each test starts from a fresh MainActivity set up in @Before. drawerRow opens
 * the drawer from the menu icon, clicks a row, lets the drawer slide shut and hands back the
 * intent that the row started. This lets most tests assert on intents rather than on the screens
 * those intents would open.
 */
package ir.zenrotra.arbaeen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.webkit.WebView;

import ir.zenrotra.arbaeen.database.List_itm;
import ir.zenrotra.arbaeen.database.List_itm_Adapter;
import ir.zenrotra.arbaeen.utils.Setting;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    MainActivity main;
    DrawerLayout drawer;
    ListView rows;

    @Before
    public void startMain() {
        // Cleared so that a value left by another test cannot make MainActivity's onResume reload
        // the recitation.
        Setting_activity.changemadah = false;
        main = Robolectric.setupActivity(MainActivity.class);
        drawer = main.findViewById(R.id.drawer_layout);
        // The drawer's ListView, whose rows the tests click.
        rows = main.findViewById(R.id.right_drawer);
    }

    /** Runs a second of frames, as the screen would, so that the drawer slides open or shut. */
    void frames() {
        // 60 × 17 ms = 1020 ms of looper time. DrawerLayout advances its slide in computeScroll,
        // which normally runs while drawing, and a test draws nothing; without this call the
        // drawer would stop part way and the isDrawerOpen checks would fail.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            drawer.computeScroll();
        }
    }

    /** Opens the drawer from the menu icon, clicks a row, and returns the intent it started. */
    Intent drawerRow(int position) {
        main.findViewById(R.id.menu).performClick();
        frames();
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        shadowOf(rows).performItemClick(position);
        frames();
        // Every row, help included, must close the drawer.
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the intent of the row just clicked, and it returns null when that row started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    String link(int id) {
        return main.getString(id);
    }

    @Test
    public void drawerHasEightRowsThatEachCloseItAndAct() {
        assertEquals(8, rows.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate the row fresh, as DrawerAdapter
        // does on first use.
        View row = rows.getAdapter().getView(7, null, rows);
        assertEquals("راهنما", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(R.drawable.help, shadowOf(((ImageView) row.findViewById(R.id.imageViewIcon)).getDrawable()).getCreatedFromResId());

        // Row 0 opens the settings screen; rows 1 and 2 open Matn with key 1 and key 2; rows 3 to
        // 6 open rate, share, other apps and, with Powergram absent, its store link.
        assertEquals(Setting_activity.class.getName(), drawerRow(0).getComponent().getClassName());
        for (int key = 1; key <= 2; key++) {
            Intent matn = drawerRow(key);
            assertEquals(Matn.class.getName(), matn.getComponent().getClassName());
            assertEquals(key, matn.getIntExtra("key", 0));
        }
        assertEquals(link(R.string.link_rate), drawerRow(3).getDataString());
        // The share row starts a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = drawerRow(4).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link(R.string.link_app)));
        assertEquals(link(R.string.link_other_apps), drawerRow(5).getDataString());
        // No Powergram package is installed in this test, so PowergramApp falls back to the store
        // link.
        assertEquals(link(R.string.link_powergram), drawerRow(6).getDataString());
    }

    @Test
    public void helpDialogShowsTheHelpTextAndOkClosesIt() {
        // Help starts no activity, so the queue is empty; a dialog is shown instead.
        assertEquals(null, drawerRow(7));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(link(R.string.help), ((TextView) help.findViewById(R.id.texthelp)).getText().toString());
        help.findViewById(R.id.okhelp).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void headerIconsShareTheAppAndOpenTheGiftPage() {
        main.findViewById(R.id.imageView2).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text is checked whole, newline included.
        assertEquals(link(R.string.share_text) + "\n" + link(R.string.link_app), share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.imageView).performClick();
        Intent gift = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gift.getAction());
        assertEquals(link(R.string.link_gift), gift.getDataString());
    }

    @Test
    public void powergramIsLaunchedWhenInstalled() {
        String powergram = link(R.string.powergram_package);
        PackageInfo info = new PackageInfo();
        info.packageName = powergram;
        // Installing the package makes isAppInstalled true, and the launcher ResolveInfo lets
        // getLaunchIntentForPackage resolve to one of its activities; without that second step the
        // launch intent would be null.
        shadowOf(main.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = powergram;
        launcher.activityInfo.name = powergram + ".Launcher";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(powergram), launcher);

        Intent started = drawerRow(6);
        assertEquals(powergram, started.getComponent().getPackageName());
        assertEquals(powergram + ".Launcher", started.getComponent().getClassName());
    }

    static Matn matn(int key) {
        // The "key" extra chooses which text Matn shows; setup() runs the activity through to
        // resumed.
        return Robolectric.buildActivity(Matn.class, new Intent().putExtra("key", key)).setup().get();
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    static String page(Matn matn) {
        WebView web = matn.findViewById(R.id.webview1);
        // Null when the WebView was never given data, as happens for a key with no text.
        return shadowOf(web).getLastLoadData() == null ? null : shadowOf(web).getLastLoadData().data;
    }

    @Test
    public void textScreenShowsTheTextOfItsKeyAndMenuClosesIt() {
        Matn first = matn(1);
        // Key 1 and key 2 each set their own title and load their own string resource into the
        // WebView.
        assertEquals("زیارت در روز اربعین", title(first));
        assertEquals(first.getString(R.string.text1), page(first));
        Matn second = matn(2);
        assertEquals("چند روایت", title(second));
        assertEquals(second.getString(R.string.text2), page(second));

        second.findViewById(R.id.menu).performClick();
        // On Matn the menu icon finishes the screen rather than opening a drawer.
        assertTrue(second.isFinishing());
    }

    static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void settingsScreenSavesTheChoicesAndShowsThemAgain() {
        Setting_activity settings = Robolectric.setupActivity(Setting_activity.class);
        SwitchCompat tarjome = settings.findViewById(R.id.switch1);
        // The defaults with nothing saved: translation on, font2 and the first reader.
        assertTrue(tarjome.isChecked());
        assertTrue(checked(settings, R.id.font2));
        assertTrue(checked(settings, R.id.madah1));

        tarjome.performClick();
        settings.findViewById(R.id.font5).performClick();
        settings.findViewById(R.id.madah2).performClick();
        // Each choice is written at once to the "setting" preferences file, without leaving the
        // screen.
        SharedPreferences saved = settings.getSharedPreferences("setting", Context.MODE_PRIVATE);
        assertEquals(0, saved.getInt("tarjome", 1));
        assertEquals("OsmanTaha.ttf", saved.getString("font_type", null));
        // The font choices act as one group, so picking font5 unchecks font2.
        assertFalse(checked(settings, R.id.font2));
        assertEquals(1, saved.getInt("madah", 0));
        // Choosing a reader raises the static flag that MainActivity's onResume reads to reload
        // the recitation.
        assertTrue(Setting_activity.changemadah);

        // A second settings screen reads the saved values back into its controls.
        Setting_activity again = Robolectric.setupActivity(Setting_activity.class);
        assertFalse(((SwitchCompat) again.findViewById(R.id.switch1)).isChecked());
        assertTrue(checked(again, R.id.font5));
        assertFalse(checked(again, R.id.font2));
        assertTrue(checked(again, R.id.madah2));
        assertFalse(checked(again, R.id.madah1));
    }

    static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void titleListShowsEachTitleInItsRow() {
        List_itm_Adapter adapter = new List_itm_Adapter(main, Arrays.asList(new List_itm("یک"), new List_itm("دو")));
        assertEquals(2, adapter.getCount());
        // The parent is only used for inflating; row 1 is asked for directly, with no ListView.
        TextView second = adapter.getView(1, null, new LinearLayout(main)).findViewById(R.id.itm_arabi);
        assertEquals("دو", second.getText().toString());
        assertEquals("sans.TTF", font(second));
    }

    @Test
    public void setFontFitsTheCastToTheKindOfView() {
        Setting setting = new Setting();
        View[] views = {new TextView(main), new Button(main), new EditText(main), new RadioButton(main)};
        // Items 1 to 4 name the kind of view the target is cast to (TextView, Button, EditText,
        // RadioButton), and each of them gets font/sans.ttf.
        for (int item = 1; item <= 4; item++) {
            setting.SetFont(main, views[item - 1], item);
            assertEquals("font/sans.ttf", font((TextView) views[item - 1]));
        }
        TextView other = new TextView(main);
        Typeface before = other.getTypeface();
        // Item 5 matches no kind, so the view keeps the face it had.
        setting.SetFont(main, other, 5);
        assertEquals(before, other.getTypeface());
        try {
            // Item 2 casts a plain TextView to Button and throws ClassCastException; reaching the
            // catch is the passing path.
            setting.SetFont(main, new TextView(main), 2);
            throw new AssertionError("a TextView is not a Button");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void textScreenWithAnUnknownKeyKeepsItsLayout() {
        // Key 3 has no text, so the title stays app_name and nothing is loaded into the WebView.
        Matn other = matn(3);
        assertEquals(other.getString(R.string.app_name), title(other));
        assertEquals(null, page(other));
    }
}
