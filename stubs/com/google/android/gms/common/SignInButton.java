/** Stand-in for the sign-in SDK's SignInButton. */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    public static final int SIZE_ICON_ONLY = 2;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSize(SIZE_STANDARD);
    }

    /** Standard, wide or icon only (no text). */
    public void setSize(int size) {
        // Wide gets the same "Sign in" text as standard here, unlike the SDK, whose wide button
        // shows a longer label.
        setText(size == SIZE_ICON_ONLY ? "" : "Sign in");
    }
}
