package ir.zenrotra.arbaeen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import ir.zenrotra.arbaeen.utils.Setting;

/**
 * Settings screen that reads saved choices on start and writes each change at once. A switch
 * stores "tarjome" as 1 or 0 in the private "setting" preferences. Seven radio buttons store a
 * font asset file name under "font_type" and preview it on a sample text. Two further buttons
 * store 0 or 1 through the Setting helper under the key from KeyShared(0), and also raise the
 * static changemadah flag.
 */
public class Setting_activity extends AppCompatActivity {
    /**
     * Assigned to this activity in onCreate; the click handlers use it to reach the assets when
     * loading a preview font.
     */
    Context context;
    /**
     * Opened in onCreate before any read below, and before any listener can fire, so the handlers
     * can rely on it.
     */
    SharedPreferences shpSetting;
    /**
     * Static, so one value is shared by every instance; either madah button sets it to true, and
     * nothing in this class ever sets it back to false.
     */
    public static boolean changemadah = false;

    /**
     * Helper that supplies the font styling, the sharing actions and the preference reads and
     * writes used on this screen.
     */
    Setting setting = new Setting();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = Setting_activity.this;
        Typeface FontAll = Typeface.createFromAsset(getAssets(), "font/sans.ttf");
        setting.FontForAll(context);
        ((TextView) findViewById(R.id.textView)).setTypeface(FontAll);
        // Must be opened before the stored switch and font values are read further down.
        shpSetting = getSharedPreferences("setting", MODE_PRIVATE);

        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.share(Setting_activity.this);
            }
        });

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.sharcollection(Setting_activity.this);

            }
        });


        final SwitchCompat sw = findViewById(R.id.switch1);

        // None of the handlers below rely on grouping; each one checks its own button and unchecks
        // the other six, so exactly one font shows as selected after any click.
        final RadioButton font1, font2, font3, font4, font5, font6, font7;
        font1 = findViewById(R.id.font1);
        font2 = findViewById(R.id.font2);
        font3 = findViewById(R.id.font3);
        font4 = findViewById(R.id.font4);
        font5 = findViewById(R.id.font5);
        font6 = findViewById(R.id.font6);
        font7 = findViewById(R.id.font7);

        final TextView test = findViewById(R.id.testtext1);

        // Every font option, and both madah buttons further down, get the same helper styling call
        // with the argument 4.
        setting.SetFont(context, font1, 4);
        setting.SetFont(context, font2, 4);
        setting.SetFont(context, font3, 4);
        setting.SetFont(context, font4, 4);
        setting.SetFont(context, font5, 4);
        setting.SetFont(context, font6, 4);
        setting.SetFont(context, font7, 4);

        // "tarjome" defaults to 1, so the switch starts on when nothing has been saved yet; any
        // nonzero stored value also shows it checked.
        if (shpSetting.getInt("tarjome", 1) == 0) {
            sw.setChecked(false);
        } else {
            sw.setChecked(true);
        }

        // "font_type" defaults to "Neirizi.ttf", so font2 is checked on a first run. A stored name
        // that matches none of the seven literals leaves every button unchecked. These literals
        // must stay equal to the ones the click handlers save.
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("AlQalamQuran.ttf")) {
            font1.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Neirizi.ttf")) {
            font2.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Mj_Cordoba.ttf")) {
            font3.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("Mj_Moshfegh.ttf")) {
            font4.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("OsmanTaha.ttf")) {
            font5.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("PDMS_Saleem.ttf")) {
            font6.setChecked(true);
        }
        if (shpSetting.getString("font_type", "Neirizi.ttf").equals("QuranTaha.ttf")) {
            font7.setChecked(true);
        }


        // The preview loads the saved file name from the root of the assets, while the title font
        // comes from the "font/" folder; each name must exist there as an asset.
        final Typeface arabi = Typeface.createFromAsset(getAssets(), shpSetting.getString("font_type", "Neirizi.ttf"));
        test.setTypeface(arabi);


        // Each toggle is written as soon as it happens; apply() commits the change in memory right
        // away and writes it to disk in the background.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    shpSetting.edit().putInt("tarjome", 1).apply();

                } else {

                    shpSetting.edit().putInt("tarjome", 0).apply();

                }


            }
        });

        // Saves the file name and reloads the preview at once. For example, choosing font5 stores
        // "OsmanTaha.ttf", and the next onCreate matches that name and checks font5 again.
        font1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(true);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);

                // This literal is also the asset path loaded on the next line and the value
                // compared when the screen opens.
                shpSetting.edit().putString("font_type", "AlQalamQuran.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "AlQalamQuran.ttf");
                test.setTypeface(arabi);
            }
        });

        // Same pattern as font1: check this button, uncheck the rest, then save and preview
        // "Neirizi.ttf", which is also the default name.
        font2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(true);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);

                shpSetting.edit().putString("font_type", "Neirizi.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "Neirizi.ttf");
                test.setTypeface(arabi);
            }
        });

        // Selects "Mj_Cordoba.ttf", the name matched when restoring font3.
        font3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(true);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);

                shpSetting.edit().putString("font_type", "Mj_Cordoba.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "Mj_Cordoba.ttf");
                test.setTypeface(arabi);
            }
        });

        // Selects "Mj_Moshfegh.ttf", the name matched when restoring font4.
        font4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(true);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(false);

                shpSetting.edit().putString("font_type", "Mj_Moshfegh.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "Mj_Moshfegh.ttf");
                test.setTypeface(arabi);
            }
        });

        // Selects "OsmanTaha.ttf", the name matched when restoring font5.
        font5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(true);
                font6.setChecked(false);
                font7.setChecked(false);

                shpSetting.edit().putString("font_type", "OsmanTaha.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "OsmanTaha.ttf");
                test.setTypeface(arabi);
            }
        });

        // Selects "PDMS_Saleem.ttf", the name matched when restoring font6.
        font6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(true);
                font7.setChecked(false);

                shpSetting.edit().putString("font_type", "PDMS_Saleem.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "PDMS_Saleem.ttf");
                test.setTypeface(arabi);
            }
        });

        // Selects "QuranTaha.ttf", the name matched when restoring font7.
        font7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                font1.setChecked(false);
                font2.setChecked(false);
                font3.setChecked(false);
                font4.setChecked(false);
                font5.setChecked(false);
                font6.setChecked(false);
                font7.setChecked(true);

                shpSetting.edit().putString("font_type", "QuranTaha.ttf").apply();
                Typeface arabi = Typeface.createFromAsset(context.getAssets(), "QuranTaha.ttf");
                test.setTypeface(arabi);
            }
        });



        // These two options use the helper's preference methods with KeyShared(0) as the key, not
        // the shpSetting file used above.
        final RadioButton madah1,madah2;
        madah1 = findViewById(R.id.madah1);
        madah2 = findViewById(R.id.madah2);

        setting.SetFont(context,madah1,4);
        setting.SetFont(context, madah2,4);

        // The read defaults to 0, so madah1 is checked when nothing has been stored; a stored
        // value other than 0 or 1 leaves both buttons unchecked.
        if(setting.ReadPreference(context,setting.KeyShared(0),0)==0){
            madah1.setChecked(true);
        }
        if(setting.ReadPreference(context,setting.KeyShared(0),0)==1){
            madah2.setChecked(true);
        }

        madah1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                madah1.setChecked(true);
                madah2.setChecked(false);
                // Stores 0, the value that checks madah1 on the next start.
                setting.WritePreference(context,setting.KeyShared(0),0);

                // Set on every click, even when madah1 was already selected, so the flag does not
                // show whether the stored value actually changed.
                changemadah = true;
            }
        });


        madah2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                madah1.setChecked(false);
                madah2.setChecked(true);

                // Stores 1, the value that checks madah2 on the next start; the flag is raised
                // only after the write.
                setting.WritePreference(context, setting.KeyShared(0), 1);
                changemadah = true;
            }
        });


    }
}
