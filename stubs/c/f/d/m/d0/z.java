/** Stand-in for Firebase Auth's user info record, named in the style the app uses. */
package c.f.d.m.d0;

public class z {
    /** Display name. */
    public final String d;
    /** Email. */
    public final String f;

    public z(String name, String email) {
        this.d = name;
        this.f = email;
    }
}
