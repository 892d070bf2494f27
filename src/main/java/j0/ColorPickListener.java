/*
 * Passes each colour the picker reports straight to the owning BlowerActivity's SpinView as its
 * background colour, through setBkColor.
 */
package j0;

import colorpicker.OnColorChangedListener;

import com.evbero.free.blower_candleblower.BlowerActivity;

/**
 * The colour picked on the colour picker repaints SpinView's background.
 */
public final class ColorPickListener implements OnColorChangedListener {
    public final int type;
    public final BlowerActivity owner;

    @Override
    public final void onColorChanged(int color) {
        this.owner.spinView.setBkColor(color);
    }

    public ColorPickListener(int type, BlowerActivity blowerActivity) {
        this.type = type;
        this.owner = blowerActivity;
    }
}
