/*
 * Pairs a drawable resource id with a display title for the exit dialog's gallery. createDemoList
 * returns a new list of ten fixed entries each time it is called, in the order they are added.
 */
package app.rating;

import com.evbero.blowly.blower_candleblower.R;

import java.util.ArrayList;

public final class DemoItem {
    public final int iconRes;
    public final String title;

    public DemoItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }

    /**
     * Nothing is cached, so a caller may change the returned list without affecting later calls.
     */
    public static ArrayList<DemoItem> createDemoList() {
        ArrayList<DemoItem> arrayList = new ArrayList<>();

        arrayList.add(new DemoItem(R.drawable.sleep_well_hypnosis, "Sleep well hypnosis"));
        arrayList.add(new DemoItem(R.drawable.boxing_glove_simulator, "Boxing glove simulator"));
        arrayList.add(new DemoItem(R.drawable.saw_machine, "Saw machine simulator"));
        arrayList.add(new DemoItem(R.drawable.magic_wand, "Magic wand"));
        arrayList.add(new DemoItem(R.drawable.illusion_hypnosis, "Illusion hypnosis"));
        arrayList.add(new DemoItem(R.drawable.color_light, "Color light"));
        arrayList.add(new DemoItem(R.drawable.air_horn, "Air horn"));
        arrayList.add(new DemoItem(R.drawable.fart_sounds, "Fart sounds"));
        arrayList.add(new DemoItem(R.drawable.swf_player, "SWF Player"));
        arrayList.add(new DemoItem(R.drawable.speaker_cleaner, "Speaker Cleaner"));

        return arrayList;
    }
}
