/** Stand-in for the Mobile Ads SDK's RewardedVideoAdListener, named as the app calls it. */
package c.f.b.c.a.b0;

import c.f.b.c.g.a.xg;

/** fh calls K() when an ad is loaded and H() when a shown ad is closed; the others it never calls. */
public interface c_2 {

    void K();

    void K0(xg reward);

    void q0(int errorCode);

    void A0();

    void H();

    void y0();

    void J0();

    void B0();
}
