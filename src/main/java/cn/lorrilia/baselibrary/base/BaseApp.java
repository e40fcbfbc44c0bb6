/*
 * Initialises the utility and toast libraries once with the application context, before any screen
 * uses them.
 */
package cn.lorrilia.baselibrary.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;

public class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
    }
}
