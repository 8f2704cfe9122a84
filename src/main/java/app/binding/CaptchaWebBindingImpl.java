/*
 * Binds a captcha input layout that has no data variables. It maps the layout's views into typed
 * fields once, tags the root with this binding, then marks everything dirty so the first rebind
 * runs; that rebind only clears the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melmero.shopping.R;

public class CaptchaWebBindingImpl extends WebInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c_webView, 1);
        sViewsWithIds.put(R.id.btn_refresh, 2);
        sViewsWithIds.put(R.id.txt_captcha_info, 3);
        sViewsWithIds.put(R.id.c_edit, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CaptchaWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CaptchaWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observed fields and hands the slots over in the superclass's declared
        // order rather than slot order, so slot 2 (btn_refresh) comes first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (EditText) bindings[4]
                , (WebView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag now that a field holds it, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting all-ones value with the single full-refresh bit before
            // scheduling a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, a pass only clears the flags, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
