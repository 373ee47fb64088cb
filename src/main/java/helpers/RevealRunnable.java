/*
 * Lets a handler post run the activity's startRevealAnimation later; it holds no state of its own.
 */
package helpers;

import it.NOME.MainActivity;

public class RevealRunnable implements Runnable {
    private final MainActivity activity;

    public RevealRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startRevealAnimation();
    }
}
