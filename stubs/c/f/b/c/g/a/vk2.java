/** Stand-in for the Mobile Ads SDK's InitializationStatus, named as the app calls it. */
package c.f.b.c.g.a;

public class vk2 {

    public final uk2 a;

    public vk2(uk2 manager) {
        this.a = manager;
    }
}
