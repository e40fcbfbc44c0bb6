/*
 * The constructor builds a centred vertical layout of a 24dp icon over a 12sp title. initialize
 * stores both drawables and the title and resets the tab to unchecked. The colour setters reapply
 * whatever checked state the view already has. All drawing of the state goes through setChecked.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Bottom tab of the main screen: an icon over a title. Checking swaps both the icon and the title
 * colour.
 */
public class SpecialTab extends BaseTabItem {
    private ImageView mIcon;
    private TextView mTitle;
    /**
     * Drawable resource ids, 0 until initialize stores them.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Colour ints, 0 until their setters run; 0 as a colour is fully transparent, so the title
     * stays invisible until the colours are set.
     */
    private int mDefaultTextColor;
    private int mCheckedTextColor;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        mTitle.setGravity(Gravity.CENTER);
        layout.addView(mIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        layout.addView(mTitle);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Truncates rather than rounds: at density 1.33, 24 dp gives 31.92, which becomes 31 px.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        setChecked(isSelected());
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        setChecked(isSelected());
    }

    @Override
    public void setChecked(boolean checked) {
        // The checked state lives in the view's selected flag, which is what isSelected reads back
        // in the colour setters.
        setSelected(checked);
        mIcon.setImageResource(checked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(checked ? mCheckedTextColor : mDefaultTextColor);
    }
}
