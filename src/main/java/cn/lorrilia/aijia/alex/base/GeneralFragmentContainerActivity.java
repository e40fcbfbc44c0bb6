/*
 * Hosts any Fragment class named in its launch Intent, under an optional title. start puts the
 * fragment class, an argument bundle and the title into extras. onCreate reads them back and
 * creates the fragment through its no-argument constructor. It adds the fragment to fl_container
 * only on first creation, because after recreation the FragmentManager restores the fragment that
 * was added before.
 */
package cn.lorrilia.aijia.alex.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseActivity;

public class GeneralFragmentContainerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    public static void start(Context context, Class<? extends Fragment> fragmentClass, String toolbarTitle, Bundle data) {
        Intent intent = new Intent(context, GeneralFragmentContainerActivity.class);
        // A Class object is Serializable, so it can travel as an extra; onCreate reads it back
        // with getSerializableExtra.
        intent.putExtra("class", fragmentClass);
        intent.putExtra("data", data);
        intent.putExtra("title", toolbarTitle);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // The title is shown in this layout's own tv_title view rather than in a title bar from
        // the base activity.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_general_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        Bundle data = getIntent().getBundleExtra("data");
        String title = getIntent().getStringExtra("title");
        // A missing or empty title leaves the text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        Class<Fragment> fragmentClass = (Class<Fragment>) getIntent().getSerializableExtra("class");
        try {
            // Needs an accessible no-argument constructor; if creation fails, the exception is
            // only printed and the container stays empty.
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(data);
            // On recreation the instance just made is thrown away, since adding it again would
            // stack a second copy over the restored fragment.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void initStatusBar() {
    }

    @Override
    protected void initTitleBar() {

    }
}
