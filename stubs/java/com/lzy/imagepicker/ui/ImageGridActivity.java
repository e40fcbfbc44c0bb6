// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui): no grid of its own. It
// sends the system picker for images at once, copies the picked pictures to local files and
// returns them as ImagePicker.EXTRA_RESULT_ITEMS (ArrayList<ImageItem>). Nothing picked: no data.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    /** Earlier picks; the system picker cannot show them as chosen. */
    public static final String EXTRAS_IMAGES = "IMAGES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().isMultiMode()), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<ImageItem> items = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(toItem(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                items.add(toItem(data.getData()));
            }
            if (!items.isEmpty()) {
                setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
            }
        }
        finish();
    }

    private ImageItem toItem(Uri uri) {
        ImageItem item = new ImageItem();
        item.path = uri.getPath();
        if (!"file".equals(uri.getScheme())) {
            File file = new File(getCacheDir(), "picked_" + System.nanoTime());
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + uri, e);
            }
            item.path = file.getPath();
        }
        return item;
    }
}
