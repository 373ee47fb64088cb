/*
 * Smoke start under Robolectric: resolves the launcher activity from the manifest, brings it up,
 * runs pending main-thread tasks, then draws the decor view into a bitmap and saves it as a PNG.
 */
package it.NOME;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: Robolectric as the Android host. It launches the activity that the manifest gives
 * for the launcher intent on a 1080 x 1920 px screen and writes the window to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Avvio {

    /** The host's part: MediaPlayer plays the app's raw sounds. */
    public static void registraSuoni() {
        // Every data source gets the same media info, 300 ms long with no preparation delay, so
        // creating the app's players succeeds under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(sorgente -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @Test
    public void avvia() throws Exception {
        registraSuoni();
        Context contesto = RuntimeEnvironment.getApplication();
        // Needs a launcher activity in the manifest; without one this intent is null and the next
        // line throws.
        Intent avvio = contesto.getPackageManager().getLaunchIntentForPackage(contesto.getPackageName());
        Class<? extends Activity> classe = Class.forName(avvio.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(classe, avvio).setup().get();
        // Runs every task already posted before the window is drawn.
        shadowOf(getMainLooper()).idle();
        View finestra = activity.getWindow().getDecorView();
        // The decor view's measured size sets the bitmap size, so the window must be laid out by
        // this point.
        Bitmap schermo = Bitmap.createBitmap(finestra.getWidth(), finestra.getHeight(), Bitmap.Config.ARGB_8888);
        finestra.draw(new Canvas(schermo));
        try (FileOutputStream file = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument has no effect.
            schermo.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Avvio: " + classe.getSimpleName() + " started, screen in target/home.png");
    }
}
