/** Stand-in for the Mobile Ads SDK's InitializationStatus, named as the app calls it. */
package c.f.b.c.g.a;

public class vk2 {

    public vk2(uk2 manager) {
    }
}
