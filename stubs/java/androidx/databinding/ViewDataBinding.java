/*
 * Stand-in for androidx.databinding's ViewDataBinding: the data-binding runtime is not served here.
 * Only what the app's binding classes and its base fragment call.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Drops bindingComponent and localFieldCount, which the library keeps for binding.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);
}
