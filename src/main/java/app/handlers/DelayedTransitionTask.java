/*
 * Animates the splash screen's root ConstraintLayout into the constraints held by a given
 * ConstraintSet when posted as a Runnable. run starts a two-second AutoTransition on the root
 * layout and only then applies the set, so the change is animated rather than instant.
 */
package app.handlers;

import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.demo.firebasedemo.activities.SplashScreenActivity;

public class DelayedTransitionTask implements Runnable {
    public final SplashScreenActivity activity;
    public final ConstraintSet constraintSet;

    public DelayedTransitionTask(SplashScreenActivity activity, ConstraintSet constraintSet) {
        this.activity = activity;
        this.constraintSet = constraintSet;
    }

    @Override
    public void run() {
        Transition transition = new AutoTransition();
        transition.setDuration(2000);
        // beginDelayedTransition must run before applyTo so the constraint change is captured;
        // applied first, the new layout would appear at once.
        TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transition);
        ConstraintLayout layout = activity.binding.rootLayout;
        constraintSet.applyTo(layout);
        layout.setConstraintSet(null);
    }
}
