package cn.lorrilia.aijia.widget;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's picture loader. ImagePicker asks nothing of it in this app.
 */
public class GlideImageLoader implements ImageLoader {
}
