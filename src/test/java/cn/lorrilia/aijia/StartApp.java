/*
 * Runs the app's launcher screen once and saves what it shows. The server must come first, so that
 * the base URL and network client point at it before any screen sends a request. The launcher
 * activity is then looked up in the manifest rather than named, started and idled through
 * AppTestSupport, and its decor view is drawn into a bitmap whose PNG and text list are written
 * side by side.
 */
package cn.lorrilia.aijia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the host's part only. Robolectric is the device: it creates App,
 * this starts the stand-in server and the launcher activity of the manifest, then writes a PNG of
 * the screen and its visible texts to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // This must run before the activity starts: it sets Global.BASE_URL and rebuilds the
        // network client, so the screen's requests reach this server.
        AppTestSupport.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // This takes the first matching launcher; with none, get(0) throws and the run fails.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = AppTestSupport.start(launcher);
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only because start has set the activity up and idled the
        // looper; the NATIVE graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // The mkdirs result is ignored; an existing directory is reused and both files are
        // overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String texts = String.join("\n", AppTestSupport.texts(root));
        Files.write(new File(dir, "texts.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println("started " + launcher.getSimpleName() + "; screen: " + new File(dir, "screen.png").getAbsolutePath() + "\n" + texts);
    }
}
