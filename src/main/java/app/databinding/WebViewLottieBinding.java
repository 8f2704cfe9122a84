/*
 * Concrete binding for a layout holding a web view, an app bar with a toolbar and a Lottie
 * animation area. mapBindings fills eight slots: seven go to AbstractWebViewLottieBinding, and the
 * root FrameLayout stays in a private field. With no variables, the rebind cycle does no view
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.smartparcel.R;

/**
 * Binding with no variables. It only holds the web view, toolbarInclude and Lottie views, so
 * executeBindings just clears the dirty state.
 */
public class WebViewLottieBinding extends AbstractWebViewLottieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 come from these ids, and the root takes slot 0, so the array has eight
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.lottie_layout, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public WebViewLottieBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WebViewLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the app bar (2), close_btn as a LinearLayout
        // (7), lottie_layout (5), lottie_view (6), the toolbar (3), topLayout as a
        // CoordinatorLayout (1) and the web view (4).
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[5], (LottieAnimationView) bindings[6]
                , (MaterialToolbar) bindings[3], (CoordinatorLayout) bindings[1]
                , (WebView) bindings[4]);
        // The root is the only slot not handed to the superclass, so this class keeps it itself.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
