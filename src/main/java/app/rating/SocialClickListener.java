/*
 * Click handler for the social and info buttons of the hosting StartActivity. The index fixed at
 * construction chooses one of four targets: a fixed web address, the store address from resources,
 * the AboutDialog, or a page link. The page link switches to an app scheme when a given package is
 * installed.
 */
package app.rating;

import android.view.View;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.main.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SocialClickListener implements View.OnClickListener {
    public final int index;
    public final StartActivity host;

    public SocialClickListener(StartActivity startActivity, int i) {
        this.index = i;
        this.host = startActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        StartActivity host = this.host;
        // Any index other than 0 to 4 takes the default branch.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://www.instagram.com/examplestudio/");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://www.linkedin.com/in/examplestudio/");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The store address comes from the storeURL string resource, not from code.
                String string = host.getString(R.string.storeURL);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.storeURL)");
                host.openUrl(host, string);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // AboutDialog is built for its side effect, and the instance is not kept.
                new AboutDialog(host);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                String url = "https://web.facebook.com/ExampleStudio-100000000000000/";
                // Use the app link when the package is installed
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // the empty catch then keeps the web address.
                    host.getPackageManager().getPackageInfo("com.facebook.examplestudio", 0);
                    url = "fb://page/100000000000000";
                } catch (Exception unused) {
                }
                host.openUrl(host, url);
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.openUrl(host, "https://www.youtube.com/channel/UC0000000000000000000000");
                return;
        }
    }
}
