// Stand-in for AndroidX View Binding's runtime helper, which no registry here serves.
package io.nn.lpop;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    /**
     * The view with the given id below rootView (rootView itself not included), or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootGroup.getChildCount(); i++) {
            View view = rootGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
