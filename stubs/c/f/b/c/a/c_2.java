/** Stand-in for the Mobile Ads SDK's AdListener, named as the app calls it. */
package c.f.b.c.a;

/** k_2 calls e() when an ad is loaded and a() when a shown ad is closed; the others it never calls. */
public abstract class c_2 {

    public void a() {
    }

    public void b(int errorCode) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void p() {
    }
}
