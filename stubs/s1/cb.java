// Stand-in (stubs/) for the ad SDK's rewarded video delegate: the load, the listener and the lifecycle.
package s1;

import android.os.RemoteException;

public class cb {
    public boolean caricato;

    public void U3(kb richiesta) throws RemoteException {
        a.j_2.q("Rewarded video loaded: " + richiesta.unita);
        caricato = true;
    }

    public boolean w0() throws RemoteException {
        return caricato;
    }

    public void k0(lb ascoltatore) throws RemoteException {
    }

    public void J2(o1.b_2<?> contesto) throws RemoteException {
    }

    public void n2(o1.b_2<?> contesto) throws RemoteException {
    }

    public void k5(o1.b_2<?> contesto) throws RemoteException {
    }
}
