/*
 * Holds a context and a view for subclasses; both fields are public and can be reassigned after
 * construction.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

/**
 * Base of a controller for one view: keeps the context it was made with and the view.
 */
public class ViewController {
    public Context hostContext;
    public View view;

    public ViewController(Context context, View view) {
        this.hostContext = context;
        this.view = view;
    }
}
