/*
 * Base for screen transitions; it keeps the activity and its decor view in public fields so
 * subclasses and their runnables can reach both, and animateVisibility is its only behaviour.
 */
package helpers;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

public class ViewTransitioner {
    public Activity activity;
    public View decorView;

    public ViewTransitioner(Activity activity, View decorView) {
        this.activity = activity;
        this.decorView = decorView;
    }

    // Avvia l'animazione su ogni vista e le dà la visibilità indicata
    public void animateVisibility(Animation animazione, int visibilita, View... viste) {
        for (View vista : viste) {
            vista.startAnimation(animazione);
            vista.setVisibility(visibilita);
        }
    }
}
