/** Stand-in for the Mobile Ads SDK's RewardItem, named as the app calls it. */
package c.f.b.c.g.a;

public class xg {
}
