/** Stand-in for Firebase Auth's GoogleAuthCredential, named as the app calls it. */
package c.f.d.m;

public class r {
    public final String idToken;

    public r(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
