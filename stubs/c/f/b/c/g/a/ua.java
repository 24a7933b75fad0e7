/** Stand-in for the Mobile Ads SDK's adapter creator, named as the app calls it. */
package c.f.b.c.g.a;

public class ua {
}
