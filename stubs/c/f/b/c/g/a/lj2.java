/** Stand-in for the Mobile Ads SDK's settings service, named as the app calls it; it runs in-process. */
package c.f.b.c.g.a;

import android.os.RemoteException;

import c.f.b.c.e.b_2;

public class lj2 {

    /** The start-up callback. */
    public uk2.a_2 a;
    /** The last request configuration sent. */
    public pl2 c;

    public void f2(uk2.a_2 callback) throws RemoteException {
        a = callback;
    }

    /** Takes the adapter creator: there are no adapters, as nothing is fetched. */
    public void q2(ua creator) throws RemoteException {
    }

    /** Starts up: nothing is fetched, so start-up completes at once. */
    public void a0() throws RemoteException {
        a.a();
    }

    /** Runs the wrapped task. */
    public void E7(String adUnitId, b_2<Runnable> task) throws RemoteException {
        task.a.run();
    }

    public void l7(pl2 configuration) throws RemoteException {
        c = configuration;
    }
}
