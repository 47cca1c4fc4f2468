/*
 * Shows one of two HTML texts in a WebView, with a matching title in the asset font, chosen by the
 * integer "key" extra of the launching intent. The header's three buttons close the screen or pass
 * this activity to the shared Setting helper's two sharing methods.
 */
package ir.zenrotra.arbaeen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import ir.zenrotra.arbaeen.utils.Setting;

public class Matn extends AppCompatActivity {

    Setting setting = new Setting();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matn);

        // The "key" extra picks the text shown below; when it is absent, getInt falls back to 1,
        // so the first text is used.
        Bundle extras = getIntent().getExtras();

        Typeface FontAll = Typeface.createFromAsset(getAssets(), "font/sans.ttf");

        WebView webView = findViewById(R.id.webview1);
        webView.setVerticalScrollBarEnabled(false);

        // Only keys 1 and 2 are handled; any other value leaves the title and web view as the
        // layout defines them.
        if (extras.getInt("key", 1) == 1) {
            ((TextView) findViewById(R.id.textView)).setText("زیارت در روز اربعین");
            ((TextView) findViewById(R.id.textView)).setTypeface(FontAll);
            // The string resource is treated as HTML markup, and the UTF-8 charset lets the
            // Persian text render correctly.
            webView.loadData(getString(R.string.text1), "text/html; charset=utf-8", "utf-8");

        } else if(extras.getInt("key",1)==2){

            ((TextView) findViewById(R.id.textView)).setText("چند روایت");
            ((TextView) findViewById(R.id.textView)).setTypeface(FontAll);
            webView.loadData(getString(R.string.text2), "text/html; charset=utf-8", "utf-8");

        }



        findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whichever screen opened it.
                finish();
            }
        });

        findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper gets this activity as its context for the share action.
                setting.share(Matn.this);
            }
        });

        findViewById(R.id.imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.sharcollection(Matn.this);

            }
        });


    }
}
