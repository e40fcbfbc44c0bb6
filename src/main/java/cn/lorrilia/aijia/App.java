/*
 * Initializes the app's shared services once, after the base class setup: the network helper, the
 * LitePal database, then the text-to-speech helper.
 */
package cn.lorrilia.aijia;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.utils.TtsUtils;
import cn.lorrilia.baselibrary.base.BaseApp;

import org.litepal.LitePal;

public class App extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkUtils.getInstance().init();
        LitePal.initialize(this);
        TtsUtils.getInstance().init(this);
    }
}
