// Stand-in for AndroidX View Binding's runtime interface, which no registry here serves.
package io.nn.lpop;

import android.view.View;

/**
 * A binding of a layout's views; getRoot gives the layout's root.
 */
public interface ViewBinding {
    View getRoot();
}
