/*
 * Screen whose single button sends the user to LoginActivity; start opens it from a given Context.
 */
package cn.lorrilia.aijia.newui.activate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.baselibrary.base.BaseActivity;

/**
 * Shown after the account is cancelled: the store has to be activated again by logging in.
 */
public class ActivateActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivateActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_activate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing after starting login keeps this screen off the back stack, so pressing back
        // from login does not return here.
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            LoginActivity.start(this);
            finish();
        });
    }
}
