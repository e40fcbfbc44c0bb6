/*
 * Shows an order-success screen that counts down from three seconds and then closes itself. A
 * Handler message fires once a second and decrements the shared count. It then either refreshes
 * the text and re-posts itself, or finishes the screen at zero. On destroy, pending messages are
 * dropped and a local ACTION_ORDER_SUCCEED broadcast is sent.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.assistant.book.receiver.OrderSucceedReceiver;
import cn.lorrilia.baselibrary.base.BaseActivity;

/*
 * 点单成功页面
 * */
public class IOrderCommittedActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, IOrderCommittedActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * Trace: the text shows 3, then 2 after one second and 1 after two seconds; at three seconds
     * count reaches 0 and the activity finishes.
     */
    int count = 3;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            count--;
            if (count <= 0) {
                finish();
            } else {
                setCountDownText();
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iorder_committed;
    }

    @Override
    protected void initTitleBar() {
        setCountDownText();
        // Starts the loop; the first tick arrives one second after the initial text is shown.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void setCountDownText() {
        tvCountDown.setText(String.format("%s秒后自动跳转到主页面", count));
    }

    @Override
    protected void onDestroy() {
        // Clearing messages first stops a queued tick from updating the text or finishing after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        // Sent on every destroy, whether the countdown reached zero or the screen was left
        // earlier.
        LocalBroadcastManager.getInstance(IOrderCommittedActivity.this).sendBroadcast(new Intent(OrderSucceedReceiver.ACTION_ORDER_SUCCEED));
        super.onDestroy();
    }
}
