/*
 * Shows a full-screen photo pager. The "dataList" JSON is parsed into PlistItem entries, and a
 * ViewPager shows one ImageView per entry, loaded from its src. A label shows the one-based page
 * out of the total. The inline PagerAdapter builds and removes pages on demand, and tapping any
 * photo closes the screen.
 */
package com.rallarix.lm.module.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rallarix.lm.R;

import java.util.List;

import app.data.model.PlistItem;
import app.util.GsonUtils;
import app.util.ImageLoader2;

/**
 * Full-screen photo viewer: pages through "dataList" (a JSON list of album items, their src)
 * from "position", with the page count on top; a tap closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    private List<PlistItem> photos;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Parsed once; getCount, the pages and the label all read this list for the pager's whole
        // life.
        photos = GsonUtils.parseList(getIntent().getStringExtra("dataList"), PlistItem.class);
        tvIndex = findViewById(R.id.tv_photo_index);
        ViewPager pager = findViewById(R.id.vp_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> finish());
                ImageLoader2.getInstance().load(photos.get(position).realmGet$src(), imageView);
                // Added to the container before it is returned, as PagerAdapter expects;
                // destroyItem removes the same view.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third photo, position 2, reads "3/N".
                tvIndex.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // The label is also set here because selecting page 0 while already on page 0 fires no
        // page-change event.
        tvIndex.setText((position + 1) + "/" + photos.size());
    }
}
