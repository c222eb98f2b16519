// Stand-in for androidx.databinding:databinding-runtime/adapters (not served here): the base of
// every generated binding class; it keeps the root view of the bound layout.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
