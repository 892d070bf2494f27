/*
 * Click handler shared by the menu items of the hosting StartActivity. The index fixed at
 * construction picks one action: opening a fixed web address, launching BlowerActivity, showing
 * the rating dialog, or offering a share chooser.
 */
package app.rating;

import android.content.Intent;
import android.view.View;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.BlowerActivity;
import com.evbero.free.blower_candleblower.main.StartActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final StartActivity host;

    public MenuClickListener(StartActivity startActivity, int i) {
        this.index = i;
        this.host = startActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        StartActivity host = this.host;
        // Indexes 0 to 4 each have their own case; any other value takes the default branch and
        // opens the last address.
        switch (index) {
            case 0:
                // checkNotNullParameter throws a NullPointerException if the host is null.
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://twitter.com/examplestudio/");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.startActivity(new Intent(host, BlowerActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The RateDialog constructor shows the dialog itself, so the instance is not kept.
                new RateDialog(host);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                String string = host.getString(R.string.share_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.share_text)");
                // Fills the two placeholders of share_text with the app name and a store-listing
                // address that ends in this package's name.
                String format = String.format(string, Arrays.copyOf(new Object[]{host.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=" + host.getPackageName()}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", host.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", format);
                intent.setType("text/plain");
                // Wraps the SEND intent in a chooser titled with invite_via, so the user picks the
                // target app each time.
                host.startActivity(Intent.createChooser(intent, host.getString(R.string.invite_via)));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://www.reddit.com/r/ExampleStudio/");
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://www.pinterest.com/examplestudio/");
                return;
        }
    }
}
