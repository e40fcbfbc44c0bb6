/*
 * Broadcast receiver that forwards every broadcast it is given to the listener passed at
 * construction. It calls onOrderSucceed without looking at the intent or its action.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OrderSucceedReceiver extends BroadcastReceiver {
    public static String ACTION_ORDER_SUCCEED = "action_order_succeed";

    onOrderCommittedListener listener;

    public OrderSucceedReceiver(onOrderCommittedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes this throw NullPointerException.
        listener.onOrderSucceed();
    }

    public interface onOrderCommittedListener {

        void onOrderSucceed();
    }
}
