package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;

/**
 * Binds activity_app_info: no variables; each view of BaseTermsBinding is mapped by id.
 */
public class AppInfoBinding extends BaseTermsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.img_hangroo_arrow, 2);
        sViewsWithIds.put(R.id.img_privacy_arrow, 3);
        sViewsWithIds.put(R.id.img_shopping_privacy_arrow, 4);
        sViewsWithIds.put(R.id.img_shopping_use_terms, 5);
        sViewsWithIds.put(R.id.img_terms_arrow, 6);
        sViewsWithIds.put(R.id.layout_hangroo, 7);
        sViewsWithIds.put(R.id.layout_hangroo_info, 8);
        sViewsWithIds.put(R.id.layout_shopping_privacy, 9);
        sViewsWithIds.put(R.id.layout_shopping_term, 10);
        sViewsWithIds.put(R.id.layout_shopping_terms, 11);
        sViewsWithIds.put(R.id.layout_smartparcel_privacy, 12);
        sViewsWithIds.put(R.id.layout_smartparcel_term, 13);
        sViewsWithIds.put(R.id.layout_version, 14);
        sViewsWithIds.put(R.id.line_shopping_terms, 15);
        sViewsWithIds.put(R.id.line_terms, 16);
        sViewsWithIds.put(R.id.root_layout_smartparcel_terms, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.txt_current_version, 19);
        sViewsWithIds.put(R.id.txt_current_version_title, 20);
        sViewsWithIds.put(R.id.txt_hangroo, 21);
        sViewsWithIds.put(R.id.txt_hangroo_info, 22);
        sViewsWithIds.put(R.id.txt_privacy, 23);
        sViewsWithIds.put(R.id.txt_shopping_privacy, 24);
        sViewsWithIds.put(R.id.txt_shopping_terms, 25);
        sViewsWithIds.put(R.id.txt_shopping_use_terms, 26);
        sViewsWithIds.put(R.id.txt_smartparcel_terms, 27);
        sViewsWithIds.put(R.id.txt_terms, 28);
        sViewsWithIds.put(R.id.txt_title_version, 29);
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    public AppInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private AppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (com.google.android.material.appbar.AppBarLayout) bindings[1],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[5],
            (android.widget.ImageView) bindings[6],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
            (android.view.View) bindings[15],
            (android.view.View) bindings[16],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[17],
            (com.google.android.material.appbar.MaterialToolbar) bindings[18],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[20],
            (android.widget.TextView) bindings[21],
            (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[23],
            (android.widget.TextView) bindings[24],
            (android.widget.TextView) bindings[25],
            (android.widget.TextView) bindings[26],
            (android.widget.TextView) bindings[27],
            (android.widget.TextView) bindings[28],
            (android.widget.TextView) bindings[29]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
