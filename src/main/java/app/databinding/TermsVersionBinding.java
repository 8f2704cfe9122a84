/*
 * Finds the views of a FrameLayout-rooted screen and hands all 29 of them to BaseTermsBinding. The
 * screen has an app bar and toolbar, a version block, and three groups of rows that pair a label
 * with an arrow image, plus two plain View lines. The id table fixes each view's slot for
 * mapBindings, which fills 30 slots with the root at 0. The private constructor casts the slots
 * and forwards them, then tags the root and requests the first pass. With no bound variables,
 * executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

public class TermsVersionBinding extends BaseTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 29 in table order. Adding an id needs a new slot number, a larger size
     * in the mapBindings call and a matching superclass argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layout_version, 3);
        sViewsWithIds.put(R.id.txt_title_version, 4);
        sViewsWithIds.put(R.id.txt_current_version_title, 5);
        sViewsWithIds.put(R.id.txt_current_version, 6);
        sViewsWithIds.put(R.id.root_layout_smartparcel_terms, 7);
        sViewsWithIds.put(R.id.txt_smartparcel_terms, 8);
        sViewsWithIds.put(R.id.layout_smartparcel_term, 9);
        sViewsWithIds.put(R.id.txt_terms, 10);
        sViewsWithIds.put(R.id.img_terms_arrow, 11);
        sViewsWithIds.put(R.id.line_terms, 12);
        sViewsWithIds.put(R.id.layout_smartparcel_privacy, 13);
        sViewsWithIds.put(R.id.txt_privacy, 14);
        sViewsWithIds.put(R.id.img_privacy_arrow, 15);
        sViewsWithIds.put(R.id.layout_shopping_terms, 16);
        sViewsWithIds.put(R.id.txt_shopping_terms, 17);
        sViewsWithIds.put(R.id.layout_shopping_term, 18);
        sViewsWithIds.put(R.id.txt_shopping_use_terms, 19);
        sViewsWithIds.put(R.id.img_shopping_use_terms, 20);
        sViewsWithIds.put(R.id.line_shopping_terms, 21);
        sViewsWithIds.put(R.id.layout_shopping_privacy, 22);
        sViewsWithIds.put(R.id.txt_shopping_privacy, 23);
        sViewsWithIds.put(R.id.img_shopping_privacy_arrow, 24);
        sViewsWithIds.put(R.id.layout_hangroo, 25);
        sViewsWithIds.put(R.id.txt_hangroo, 26);
        sViewsWithIds.put(R.id.layout_hangroo_info, 27);
        sViewsWithIds.put(R.id.txt_hangroo_info, 28);
        sViewsWithIds.put(R.id.img_hangroo_arrow, 29);
    }
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = 0xffffffffffffffffL;

    public TermsVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot, 29 (img_hangroo_arrow), because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private TermsVersionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not the slots. The app bar (slot 1) comes first,
        // the five arrow images follow as slots 29, 15, 24, 20 and 11, and the last argument is
        // slot 4 (txt_title_version).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ImageView) bindings[29]
            , (ImageView) bindings[15]
            , (ImageView) bindings[24]
            , (ImageView) bindings[20]
            , (ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root itself, so this cast depends on the layout's outer element being a
        // FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    /**
     * The empty switch matches no field id because none are observed. Returning false tells the
     * caller that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings from reading a half-updated long value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
