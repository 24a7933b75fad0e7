/** Stand-in for the Mobile Ads SDK's task that tells the start-up listener its status, named as the app calls it. */
package c.f.b.c.g.a;

public class wk2 implements Runnable {

    private final uk2 manager;
    private final c.f.b.c.a.w.c_2 listener;

    public wk2(uk2 manager, c.f.b.c.a.w.c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.f);
    }
}
