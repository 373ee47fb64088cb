// Stand-in (stubs/) for the ad SDK's settings manager: one instance, and the rewarded video it hands out.
package com.google.android.gms.internal.ads;

import android.content.Context;

import s1.cb;
import s1.cx;
import s1.gq0;
import s1.mb;

public class bf {
    public static final Object f = new Object();
    private static final bf ISTANZA = new bf();
    public gq0 a;
    public cx d;

    public static bf b() {
        return ISTANZA;
    }

    public y0.b_2 a(Context contesto) {
        mb video = new mb(contesto);
        video.a_5 = new cb();
        return video;
    }
}
