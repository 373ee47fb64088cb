// Stand-in (stubs/) for the ad SDK's banner view: it shows nothing and logs the load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /**
     * Ignores adSize and adUnitId, unlike AdView.
     */
    public AdView(Context contesto, AttributeSet attributi) {
        super(contesto, attributi);
    }

    public void a(n0.c_2 richiesta) {
        a.j_2.q("Banner loaded");
    }
}
