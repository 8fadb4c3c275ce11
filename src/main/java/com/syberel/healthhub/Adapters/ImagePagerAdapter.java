/*
 * Supplies banner pages to a ViewPager. Each page inflates image_pager_item, loads the banner's
 * image URL with Picasso using rounded corners, and reports taps, with the URL and position, to
 * the ViewPagerClicker if one is set. instantiateItem adds each page to the container and
 * destroyItem removes it. Both isViewFromObject and destroyItem cast the page object to
 * LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.syberel.healthhub.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.syberel.healthhub.Helpers.RoundCornersTransform;
import com.syberel.healthhub.Interfaces.ViewPagerClicker;
import com.syberel.healthhub.Models.BannerResponse;
import com.syberel.healthhub.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    ArrayList<BannerResponse> banners;
    LayoutInflater mLayoutInflater;
    ViewPagerClicker mViewPagerClicker;
    Context context;

    public ImagePagerAdapter(Context context, ArrayList<BannerResponse> images, ViewPagerClicker viewPagerClicker) {
        this.context = context;
        this.banners = images;
        this.mViewPagerClicker = viewPagerClicker;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a reference comparison is
        // enough here.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.image_pager_item, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        // The lambda captures position when the page is created and reads the banner at that index
        // when tapped.
        imageView.setOnClickListener((view)->{
            if (mViewPagerClicker != null){
                mViewPagerClicker.onItemClicked(banners.get(position).getImage(), position);
            }
        });

        Picasso.get()
                .load(banners.get(position).getImage())
                .error(R.drawable.profile)
                .transform(new RoundCornersTransform())
                .placeholder(R.drawable.progress_animation)
                .into(imageView);

        // The view was inflated without attaching, so the pager only shows it once it is added
        // here.
        container.addView(itemView);
        return itemView;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

}
