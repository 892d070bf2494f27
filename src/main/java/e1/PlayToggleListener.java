/*
 * Handles BlowerActivity's play toggle. Checking it creates a looping player for the blower sound
 * and stores it in playerOne, and unchecking it releases all three players the activity holds.
 */
package e1;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.evbero.blowly.blower_candleblower.R;
import com.evbero.free.blower_candleblower.BlowerActivity;

/**
 * Play toggle: checked plays the blower sound in a loop, unchecked stops and releases every
 * player.
 */
public final class PlayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BlowerActivity owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BlowerActivity blowerActivity = this.owner;
        if (isChecked) {
            MediaPlayer player = MediaPlayer.create(blowerActivity, R.raw.blower_sound);
            // Kept on the activity so the later uncheck can reach it through releasePlayerOne.
            blowerActivity.playerOne = player;
            player.setLooping(true);
            player.start();
        } else {
            // All three players are released, not only the one started above.
            blowerActivity.releasePlayerOne();
            blowerActivity.releasePlayerTwo();
            blowerActivity.releasePlayerThree();
        }
    }

    public PlayToggleListener(BlowerActivity blowerActivity, int type) {
        this.type = type;
        this.owner = blowerActivity;
    }
}
