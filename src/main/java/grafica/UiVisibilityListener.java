/*
 * Hides the system bars again after they are shown: when the fullscreen flag is missing from the
 * new visibility, it asks the transitioner for a delayed hide of the given type, with no views.
 */
package grafica;

import android.view.View;

// Quando le barre di sistema ricompaiono le nasconde di nuovo dopo il ritardo
public class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final ViewTransitioner transitioner;
    private final long ritardo;
    private final int tipo;

    public UiVisibilityListener(ViewTransitioner transitioner, long ritardo, int tipo) {
        this.transitioner = transitioner;
        this.ritardo = ritardo;
        this.tipo = tipo;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            transitioner.scheduleHide(ritardo, tipo);
        }
    }
}
