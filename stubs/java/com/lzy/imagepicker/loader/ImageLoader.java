// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader): the loader our
// GlideImageLoader implements. The system picker shows the pictures itself, so nothing is asked of it.
package com.lzy.imagepicker.loader;

public interface ImageLoader {
}
