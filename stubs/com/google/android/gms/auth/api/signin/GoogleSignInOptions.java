/** Stand-in for the sign-in SDK's GoogleSignInOptions, named as the app calls it. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import c.f.b.c.b.a.d.c.a_2;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    /** The OpenID scope. */
    public static final Scope m = new Scope("openid");
    /** The basic profile scope. */
    public static final Scope n = new Scope("profile");
    /** The games-lite scope, dropped when the games scope is requested. */
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope p = new Scope("https://www.googleapis.com/auth/games");
    /** Default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions q = new GoogleSignInOptions(3, new ArrayList<>(Collections.singletonList(n)), null, false, false, false, null, null, new HashMap<Integer, a_2>(), null);

    /** Requested scopes. */
    public final ArrayList<Scope> c_4;
    public final Account d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    /** Server client id that the ID token is issued for. */
    public final String h;
    public final String i;
    public final ArrayList<a_2> j;
    public final String k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, a_2> extensions, String logSessionId) {
        this.c_4 = scopes;
        this.d = account;
        this.e = idTokenRequested;
        this.f = serverAuthCodeRequested;
        this.g = forceCodeForRefreshToken;
        this.h = serverClientId;
        this.i = hostedDomain;
        this.j = new ArrayList<>(extensions.values());
        this.k = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, a_2> h(List<a_2> extensions) {
        Map<Integer, a_2> map = new HashMap<>();
        for (a_2 extension : extensions) {
            map.put(extension.type, extension);
        }
        return map;
    }
}
