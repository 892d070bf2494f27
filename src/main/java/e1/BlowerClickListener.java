package e1;

import android.content.Intent;
import android.view.View;

import com.evbero.free.blower_candleblower.BlowerActivity;
import com.evbero.free.blower_candleblower.GridSelectActivity;

/**
 * Type 0 (speed button) shows the speed bar when it is hidden and hides it when it shows. Type 1
 * (image button) asks GridSelectActivity for a picture, request 101.
 */
public final class BlowerClickListener implements View.OnClickListener {
    public final int type;
    public final BlowerActivity owner;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BlowerActivity blowerActivity = this.owner;
        switch (type) {
            case 0:
                if (blowerActivity.speedBar.getVisibility() == View.VISIBLE) {
                    blowerActivity.speedBar.setVisibility(View.GONE);
                } else {
                    blowerActivity.speedBar.setVisibility(View.VISIBLE);
                }
                return;
            default:
                Intent intent = new Intent(blowerActivity, GridSelectActivity.class);
                intent.putExtra("imgs", blowerActivity.imageIds);
                blowerActivity.startActivityForResult(intent, 101);
                return;
        }
    }

    public BlowerClickListener(int type, BlowerActivity blowerActivity) {
        this.type = type;
        this.owner = blowerActivity;
    }
}
