package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evbero.blowly.blower_candleblower.R;

import java.util.Arrays;

/**
 * Opens url with a VIEW intent and reports failures to the user as toasts.
 */
public final class OpenUrlTask extends g5.d_2 implements f5.a_2 {
    public final Activity activity;
    public final String url;
    public final RateDialog rateDialog;

    @Override
    public final Object a() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        RateDialog rateDialog = this.rateDialog;
        Activity activity = this.activity;
        rateDialog.getClass();
        g5.c.d(activity, "<this>");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            String string = activity.getString(R.string.no_app_found);
            g5.c.c(string, "getString(id)");
            rateDialog.showMessage(0, activity, string);
        } catch (Exception e) {
            String exc = e.toString();
            String string2 = activity.getString(R.string.an_error_occurred);
            g5.c.c(string2, "getString(R.string.an_error_occurred)");
            // The localized format takes the exception text as its single argument; it is shown
            // with the long duration.
            String format = String.format(string2, Arrays.copyOf(new Object[]{exc}, 1));
            g5.c.c(format, "format(format, *args)");
            rateDialog.showMessage(1, activity, format);
        }
        return z4.f_2.a;
    }

    public OpenUrlTask(String str, RateDialog rateDialog, Activity activity) {
        this.url = str;
        this.rateDialog = rateDialog;
        this.activity = activity;
    }
}
