/*
 * Kept in a row's tag so a recycled row reuses its image view without another lookup.
 */
package com.prinovex.yilian.adapter;

import android.widget.ImageView;

class ImageRowHolder {

    final ImageListAdapter adapter;

    ImageView imageView;

    ImageRowHolder(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

}
