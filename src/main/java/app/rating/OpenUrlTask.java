/*
 * Zero-argument Kotlin function that opens a URL in whatever app handles a VIEW intent. It reports
 * failures as toasts through the RateDialog it was built with.
 */
package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evbero.blowly.blower_candleblower.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final String url;
    public final RateDialog rateDialog;

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
        RateDialog rateDialog = this.rateDialog;
        Activity activity = this.activity;
        // Calling getClass() here acts as a null check: a null dialog throws a
        // NullPointerException before the activity starts.
        rateDialog.getClass();
        Intrinsics.checkNotNullParameter(activity, "<this>");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            String string = activity.getString(R.string.no_app_found);
            Intrinsics.checkNotNullExpressionValue(string, "getString(id)");
            rateDialog.showMessage(0, activity, string);
        } catch (Exception e) {
            String exc = e.toString();
            String string2 = activity.getString(R.string.an_error_occurred);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.an_error_occurred)");
            // an_error_occurred takes one argument, the toString text of the exception, which is
            // then shown in a long toast.
            String format = String.format(string2, Arrays.copyOf(new Object[]{exc}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            rateDialog.showMessage(1, activity, format);
        }
        // Function0 must return a value, so Unit stands for none.
        return kotlin.Unit.INSTANCE;
    }

    public OpenUrlTask(String str, RateDialog rateDialog, Activity activity) {
        super(0);
        this.url = str;
        this.rateDialog = rateDialog;
        this.activity = activity;
    }
}
