/*
 * Full-screen image preview that pages through a list of image paths starting at a chosen image.
 * start packs a 0-based index and the list into the Intent. onCreate reads them back and builds a
 * banner whose pages each load one image. Tapping any page closes the preview with a fade.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.utils.ImageLoader;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppCompatActivity {

    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * 0-based page to open, taken from the Intent in onCreate.
     */
    int index;
    List<String> list = new ArrayList<>();

    /**
     * 启动查看大图
     *
     * @param context
     * @param index
     * @param list
     */
    public static void start(Context context, int index, ArrayList<String> list) {
        Intent intent = new Intent();
        intent.setClass(context, PreviewActivity.class);
        // 从0开始
        intent.putExtra("index", index - 1);
        intent.putStringArrayListExtra("list", list);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.enlarge, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);

        // An Intent without the extra opens the first page.
        index = getIntent().getIntExtra("index", 0);
        list = getIntent().getStringArrayListExtra("list");

        showBanner();
    }

    private void showBanner() {
        banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Each page gets its own LocalImageHolderView built by the constructor reference.
        // Auto-paging every 3000 ms is started, and then looping is turned off.
        banner.setPages(LocalImageHolderView::new, list)
                .setOnItemClickListener(position -> {
                    finish();
                    overridePendingTransition(0, R.anim.fade_out);
                }) //开始自动翻页
                .startTurning(3000)
                .setCanLoop(false);
        // The starting page is set after the pages exist, so the index points into the loaded
        // list.
        banner.setcurrentitem(index);
    }

    private class LocalImageHolderView implements Holder<String> {

        /**
         * Created in createView and reused by UpdateUI, so createView must run before UpdateUI on
         * the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The context is cast to Activity for ImageLoader, so the banner must be shown inside
            // an Activity.
            ImageLoader.load((Activity) context, data, imageView);
        }
    }

}
