package cn.lorrilia.baselibrary.base;

import androidx.fragment.app.Fragment;

/**
 * Calls onFragmentFirstVisible once, the first time the fragment is resumed.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean isFirstVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {
    }
}
