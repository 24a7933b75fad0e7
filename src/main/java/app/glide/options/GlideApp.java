package app.glide.options;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

/** The entry point of the app's Glide API: request managers of the generated-API type. */
public final class GlideApp {

    private static Glide glide;
    private static RequestManagerRetriever requestManagers;

    private GlideApp() {
    }

    /** The app's Glide request manager, bound to the application's lifecycle. */
    public static AppRequestManager with(Context context) {
        Glide current = Glide.get(context);
        if (current != glide) {
            glide = current;
            requestManagers = new RequestManagerRetriever(AppRequestManager::new);
        }
        return (AppRequestManager) requestManagers.get(context.getApplicationContext());
    }
}
