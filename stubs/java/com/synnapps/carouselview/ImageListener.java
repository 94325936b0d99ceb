/*
 * Stand-in for the carouselview library's image listener, which no registry serves: CarouselView
 * calls it to fill each page's ImageView.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {

    void setImageForPosition(int position, ImageView imageView);
}
