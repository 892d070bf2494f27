package e1;

import android.view.View;

import com.evbero.free.blower_candleblower.BlowerActivity;

/**
 * Type 0 (background button) shows the colour picker when it is hidden and hides it when it
 * shows.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final int type;
    public final BlowerActivity owner;

    @Override
    public final void onClick(View view) {
        BlowerActivity blowerActivity = this.owner;
        if (blowerActivity.colorPicker.getVisibility() == View.VISIBLE) {
            blowerActivity.colorPicker.setVisibility(View.GONE);
        } else {
            blowerActivity.colorPicker.setVisibility(View.VISIBLE);
        }
    }

    public BackgroundClickListener(int type, BlowerActivity blowerActivity) {
        this.type = type;
        this.owner = blowerActivity;
    }
}
