/*
 * Stand-in for androidx.viewbinding.ViewBinding: the androidx viewbinding library
 * (androidx.databinding:viewbinding) is not served here, so this replaces it.
 */
package androidx.viewbinding;

import android.view.View;

/** A class made for one layout that holds its views; the root is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
