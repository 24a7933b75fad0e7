/** Stand-in for Firebase's FirebaseApp (the default app, no options), named as the app calls it. */
package c.f.d;

public class d_2 {
}
