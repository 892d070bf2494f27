package colorpicker;

/**
 * Stand-in for the line colour picker's listener: told the colour of each cell the user picks.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
