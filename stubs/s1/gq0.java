// Stand-in (stubs/) for the ad SDK's settings manager interface.
package s1;

import android.os.RemoteException;

public class gq0 {
    public void q5(v6 ascoltatore) throws RemoteException {
    }

    public void t0() throws RemoteException {
    }

    public void v2(String applicazione, o1.b_2<?> contesto) throws RemoteException {
    }

    public String i5() throws RemoteException {
        return "stubs-1.0";
    }
}
