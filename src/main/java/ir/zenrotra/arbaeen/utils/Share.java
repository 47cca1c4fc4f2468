/*
 * Turns each share, rate or store action into an intent started on the given Context. ShareApp
 * wraps a plain-text send in a chooser, and the other actions open a link taken from string
 * resources. PowergramApp launches the installed app instead when there is one.
 */
package ir.zenrotra.arbaeen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.zenrotra.arbaeen.R;

/**
 * Share, rate and store actions. Each starts an intent for the system or the app store; the
 * links and texts live in strings.xml.
 */
public class Share {

    public void ShareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The body is share_text, a newline, then link_app; ScreensTest checks this exact joining.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text) + "\n" + context.getString(R.string.link_app));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
    }

    public void RateApp(Context context) {
        open(context, R.string.link_rate);
    }

    public void OtherApp(Context context) {
        open(context, R.string.link_other_apps);
    }

    public void PowergramApp(Context context) {
        String packageName = context.getString(R.string.powergram_package);
        // A launch intent is asked for only when the package is installed, so
        // getLaunchIntentForPackage is never consulted for an absent app and the store link is
        // opened instead.
        if (Setting.isAppInstalled(context, packageName)) {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } else {
            open(context, R.string.link_powergram);
        }
    }

    public void GiftApp(Context context) {
        open(context, R.string.link_gift);
    }

    private void open(Context context, int link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(link))));
    }
}
