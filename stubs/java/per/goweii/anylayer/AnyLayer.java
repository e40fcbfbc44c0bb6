// Stand-in for AnyLayer's entry point. dialog() without an activity uses the resumed one, found in
// ActivityThread's activity records (the library tracks it itself; the app gives it no hook).
package per.goweii.anylayer;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;

import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public class AnyLayer {
    public static DialogLayer dialog() {
        return new DialogLayer(topActivity());
    }

    public static DialogLayer dialog(Activity activity) {
        return new DialogLayer(activity);
    }

    public static PopupLayer popup(View anchor) {
        return new PopupLayer(anchor);
    }

    private static Activity topActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field records = threadClass.getDeclaredField("mActivities");
            records.setAccessible(true);
            Field resumed = Activity.class.getDeclaredField("mResumed");
            resumed.setAccessible(true);
            Activity top = null;
            for (Object record : ((Map<?, ?>) records.get(thread)).values()) {
                Field field = record.getClass().getDeclaredField("activity");
                field.setAccessible(true);
                Activity activity = (Activity) field.get(record);
                if (activity != null && !activity.isFinishing() && (top == null || resumed.getBoolean(activity))) {
                    top = activity;
                }
            }
            if (top != null) {
                return top;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("AnyLayer.dialog() needs a running activity");
    }
}
