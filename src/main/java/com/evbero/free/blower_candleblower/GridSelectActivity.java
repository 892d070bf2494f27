/*
 * Shows a full-screen grid of the drawable ids passed in the "imgs" extra and returns the chosen
 * id to the caller under "select". A tap stores the tapped id in selectedImage and calls
 * onBackPressed, which sets RESULT_OK with that id and then finishes. Pressing back without a tap
 * returns the fan drawable default. GridAdapter turns each id into one ImageView cell, reusing
 * recycled views.
 */
package com.evbero.free.blower_candleblower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evbero.blowly.blower_candleblower.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class GridSelectActivity extends AppCompatActivity {

    public GridView gridView;
    public int[] imageIds;
    /**
     * Returned on back even when nothing was tapped, so the caller always gets RESULT_OK with some
     * id.
     */
    public int selectedImage = R.drawable.blower_fan;
    public final int[] emptyImageIds = new int[0];

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // sees the default cancelled result.
        intent.putExtra("select", selectedImage);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        try {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.hide();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
        setContentView(R.layout.activity_spring_grid);
        this.gridView = findViewById(R.id.gridView);
        int[] intArrayExtra = getIntent().getIntArrayExtra("imgs");
        this.imageIds = intArrayExtra;
        // A missing extra becomes an empty array, so the adapter reports zero cells instead of
        // failing on null.
        if (intArrayExtra == null) {
            intArrayExtra = emptyImageIds;
        }
        this.imageIds = intArrayExtra;
        GridAdapter gridAdapter = new GridAdapter(this.imageIds, this);
        gridView.setAdapter(gridAdapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                GridSelectActivity gridSelectActivity = GridSelectActivity.this;
                // position comes from the same array the adapter shows, so it always lies within
                // imageIds.
                gridSelectActivity.selectedImage = imageIds[position];
                gridSelectActivity.onBackPressed();
            }
        });
    }

    /**
     * Adapter over a fixed id array; getItem and getItemId carry no data, so clicks are resolved
     * by position alone.
     */
    public final class GridAdapter extends BaseAdapter {
        public final int[] images;
        public final LayoutInflater inflater;

        public GridAdapter(int[] images, Context context) {
            this.images = images;
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A row is inflated only when the grid has none to recycle; either way its image is
            // then set from images[position].
            if (view == null) {
                view = inflater.inflate(R.layout.row_items, viewGroup, false);
            }
            ((ImageView) view.findViewById(R.id.imageView)).setImageResource(images[position]);
            return view;
        }
    }
}
