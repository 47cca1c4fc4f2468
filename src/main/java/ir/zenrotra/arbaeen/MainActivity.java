package ir.zenrotra.arbaeen;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import ir.zenrotra.arbaeen.database.Doa;
import ir.zenrotra.arbaeen.database.Rc_doaAdapter;
import ir.zenrotra.arbaeen.utils.Setting;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /** The recitation of the reader chosen in settings. */
    public static MediaPlayer mp;
    /** The play button: pause_circle while playing, play_circle while paused. */
    public static ImageView play;
    /** The passage that playback was last moved to; its card is highlighted. */
    public static int PlayingItemPost = 0;

    Setting setting = new Setting();
    RecyclerView recyclerView;
    List<Doa> list_doa = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        setting.ShowDrawerItem(this, drawer);

        String[] arabi = getResources().getStringArray(R.array.doa_arabi);
        String[] farsi = getResources().getStringArray(R.array.doa_farsi);
        for (int i = 0; i < arabi.length; i++) {
            list_doa.add(new Doa(arabi[i], farsi[i]));
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        loadMadah();
        play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp.isPlaying()) {
                    mp.pause();
                    play.setImageResource(R.drawable.play_circle);
                } else {
                    mp.start();
                    play.setImageResource(R.drawable.pause_circle);
                }
            }
        });

        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.END);
            }
        });

        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.share(MainActivity.this);
            }
        });

        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.sharcollection(MainActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from settings: a changed reader loads that reader's recitation, and a new adapter
        // makes new holders, which read the font and translation settings again.
        if (Setting_activity.changemadah) {
            Setting_activity.changemadah = false;
            loadMadah();
            play.setImageResource(R.drawable.play_circle);
        }
        recyclerView.setAdapter(new Rc_doaAdapter(this, list_doa));
    }

    /**
     * Loads the recitation of the reader saved under KeyShared(0), 0 the first and 1 the second,
     * in place of the one loaded before; playback starts again at the first passage.
     */
    private void loadMadah() {
        if (mp != null) {
            mp.release();
        }
        PlayingItemPost = 0;
        int madah = setting.ReadPreference(this, setting.KeyShared(0), 0);
        mp = MediaPlayer.create(this, madah == 1 ? R.raw.madah2 : R.raw.madah1);
    }
}
