/*
 * Opens a URL through a view intent as a zero-argument Kotlin function object, so that
 * StartActivity.openUrl can either invoke it directly or hand it to a runnable; any failure is
 * reported as a toast through the starting activity's showToast.
 */
package com.evbero.free.blower_candleblower.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evbero.blowly.blower_candleblower.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import kotlin.Unit;

public final class UriOpener extends Lambda implements Function0 {
    public final String url;
    public final StartActivity starter;
    public final Activity target;

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Activity activity = target;
        StartActivity startActivity = starter;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            String string = activity.getString(R.string.no_app_found);
            Intrinsics.checkNotNullExpressionValue(string, "getString(id)");
            startActivity.showToast(0, activity, string);
        } catch (Exception e) {
            String string2 = activity.getString(R.string.an_error_occurred);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.an_error_occurred)");
            // The exception is the only format argument, so a %s in the message resource is
            // replaced by its toString; the result is shown as a long toast (duration 1).
            String format = String.format(string2, Arrays.copyOf(new Object[]{e}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            startActivity.showToast(1, activity, format);
        }
        return Unit.INSTANCE;
    }

    public UriOpener(String url, StartActivity starter, Activity target) {
        super(0);
        this.url = url;
        this.starter = starter;
        this.target = target;
    }
}
