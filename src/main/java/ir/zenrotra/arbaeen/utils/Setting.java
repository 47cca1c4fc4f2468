/*
 * Builds the navigation drawer menu from a fixed array of icon and label pairs, and maps each
 * tapped row to an action: opening the settings screen, opening Matn with an integer "key" extra,
 * calling the Share helper, or showing a help dialog. It also stores ints in the "setting"
 * preferences file, applies a bundled typeface to single views chosen by a numeric kind code, and
 * replaces a static Typeface field through reflection. ShowDrawerItem needs a Context that is an
 * Activity whose layout contains the right_drawer list.
 */
package ir.zenrotra.arbaeen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import ir.zenrotra.arbaeen.Matn;
import ir.zenrotra.arbaeen.R;
import ir.zenrotra.arbaeen.Setting_activity;

import java.lang.reflect.Field;

public class Setting {

    //کلاس جهت نمایش آیتم ناوبری

    Share sh = new Share();

    // تابع نمایش لیست منو
    public void ShowDrawerItem(final Context context, final DrawerLayout drawer) {
        //فراخوانی ساختار آبجکت آیتم ها
        ObjectItem data[] = new ObjectItem[]{
                new ObjectItem(R.drawable.settings, "تنظیمات"),
                new ObjectItem(R.drawable.check, "زیارت در روز اربعین"),
                new ObjectItem(R.drawable.pencil, "چند روایت"),
                new ObjectItem(R.drawable.star, "امتیاز دهی به برنامه"),
                new ObjectItem(R.drawable.share_variant, "ارسال برنامه به دوستان"),
                new ObjectItem(R.drawable.link, "سایر برنامه ها"),
                new ObjectItem(R.drawable.telegram, "تلگرام پیشرفته"),
                new ObjectItem(R.drawable.help, "راهنما"),
        };

        //فراخوانی طرح دلخواه جهت نمایش آیتم ها در لیست
        DrawerAdapter adapter = new DrawerAdapter(context, R.layout.drawer_item, data);
        // The cast fails with ClassCastException for a non-Activity context, and if the layout
        // lacks right_drawer, findViewById returns null and setAdapter below throws.
        ListView listViewItems = ((Activity) context).findViewById(R.id.right_drawer);
        // ست کردن طرح برای لیست
        listViewItems.setAdapter(adapter);
        //موقعیت آیتم ها از 0 شمارش میشود
        listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position follows the order of the data array, so reordering that array changes which
            // action each row triggers; every branch closes the END-side drawer before acting.
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    drawer.closeDrawer(Gravity.END);
                    Intent ir = new Intent(context, Setting_activity.class);
                    context.startActivity(ir);
                }
                if (position == 1) {
                    drawer.closeDrawer(Gravity.END);
                    Intent newintent = new Intent(context, Matn.class);
                    // Matn receives the same number as the row position, so this row sends 1 and
                    // the next row sends 2.
                    newintent.putExtra("key", 1);
                    context.startActivity(newintent);
                }
                if (position == 2) {
                    drawer.closeDrawer(Gravity.END);
                    Intent newintent = new Intent(context, Matn.class);
                    newintent.putExtra("key", 2);
                    context.startActivity(newintent);
                }
                if (position == 3) {
                    drawer.closeDrawer(Gravity.END);
                    sh.RateApp(context);
                }
                if (position == 4) {
                    drawer.closeDrawer(Gravity.END);
                    sh.ShareApp(context);
                }
                if (position == 5) {
                    drawer.closeDrawer(Gravity.END);
                    sh.OtherApp(context);
                }
                if (position == 6) {
                    drawer.closeDrawer(Gravity.END);
                    sh.PowergramApp(context);
                }
                // The help dialog is built anew on every tap of the last row, so no dialog state
                // carries over between openings.
                if (position == 7) {

                    drawer.closeDrawer(Gravity.END);
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.helpdialog);
                    // Cancelable lets back or an outside tap dismiss the dialog, in addition to
                    // the okhelp view below.
                    dialog.setCancelable(true);
                    TextView text = dialog.findViewById(R.id.texthelp);
                    // This loads sans.ttf from the assets root on each tap, unlike SetFont and
                    // FontForAll, which read it from the font folder.
                    Typeface FontAll = Typeface.createFromAsset(context.getAssets(), "sans.ttf");
                    text.setTypeface(FontAll);

                    TextView tv = dialog.findViewById(R.id.okhelp);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    // تابع اشتراک گذاری
    public void share(Context context) {
        sh.ShareApp(context);
    }

    /**
     * commit writes to disk synchronously and its result is ignored, so the method returns true
     * whatever happens.
     */
    public Boolean WritePreference(Context context,String key,int value)
    {
        SharedPreferences shared = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt(key, value);
        editor.commit();
        return true;
    }

    public int ReadPreference(Context context,String key,int defaultValue)
    {
        // Reads the same "setting" file that WritePreference writes, so a value stored there is
        // returned here, and defaultValue is returned when the key is absent.
        SharedPreferences shared = context.getSharedPreferences("setting",Context.MODE_APPEND);
        return shared.getInt(key,defaultValue);

    }

    /**
     * Item codes 1 to 4 select the cast for TextView, Button, EditText or RadioButton; any other
     * code leaves the view unchanged, and a view of a different class throws ClassCastException.
     */
    public void SetFont(Context context,View view,int item) {
        Typeface FontAll = Typeface.createFromAsset(context.getAssets(), "font/sans.ttf");
        if (item == 1) {
            TextView v = (TextView) view;
            v.setTypeface(FontAll);
        }
        if (item == 2) {
            Button v = (Button) view;
            v.setTypeface(FontAll);
        }
        if (item == 3) {
            EditText v = (EditText) view;
            v.setTypeface(FontAll);
        }
        if (item == 4) {
            RadioButton v = (RadioButton) view;
            v.setTypeface(FontAll);
        }
    }

    /**
     * Only item 0 maps to a key, "madah"; any other item returns null.
     */
    public String KeyShared(int item)
    {
        String value = null;
        switch (item)
        {
            case 0:
                value = "madah";
                break;
        }
        return value;

    }

    /**
     * Overwrites the static Typeface.SERIF field so that views resolving the serif family get the
     * custom font; any exception is swallowed, so on failure SERIF stays as it was.
     */
    public void FontForAll(Context context)
    {
        String defaultFontNameToOverride = "SERIF";
        String customFontFileNameInAssets = "font/sans.ttf";

        try
        {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Passes straight through to the Share helper's GiftApp, the same way share passes to
     * ShareApp.
     */
    public void sharcollection(Context context)
    {
        sh.GiftApp(context);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed; that
     * exception is turned into false, and any other exception passes to the caller.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getApplicationInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
