package cn.lorrilia.aijia.alex.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads network pictures into image views through Glide.
 */
public class ImageHelper {

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * round is the corner radius in pixels.
     */
    public static void loadWithRoundCorner(ImageView imageView, String url, int round) {
        Glide.with(imageView.getContext()).load(url).transform(new RoundedCorners(round)).into(imageView);
    }
}
