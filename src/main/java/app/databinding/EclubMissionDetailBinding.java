/*
 * Binds a mission detail screen made of a root CoordinatorLayout and eighteen other views, and
 * applies two variables: a button type that picks which one of three views is shown, and a loading
 * flag passed to a shared loading binder. Each setter stores its value, sets a bit in mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings then takes a snapshot of those
 * bits, clears them and updates only the views whose inputs changed. The constructor maps the
 * views, clears their binding tags and calls invalidateAll, so the first pass applies both
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmero.smartparcel.R;
import com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity;

public class EclubMissionDetailBinding extends ShopDiaryCallbacks {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 4 have no id entry because
        // mapBindings fills them from the root and the tagged views instead.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.img_event, 7);
        viewIds.put(R.id.event_title, 8);
        viewIds.put(R.id.event_comment, 9);
        viewIds.put(R.id.emoney_point, 10);
        viewIds.put(R.id.emptyView1, 11);
        viewIds.put(R.id.mission_info, 12);
        viewIds.put(R.id.mission_description, 13);
        viewIds.put(R.id.emptyView2, 14);
        viewIds.put(R.id.attention, 15);
        viewIds.put(R.id.attention_description, 16);
        viewIds.put(R.id.check_button_layout, 17);
        viewIds.put(R.id.lottie_view, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public EclubMissionDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one more than the highest index, 18, read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }
    private EclubMissionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Binding tags are only needed while the views are being mapped, so they are cleared on
        // the root layout and the four bound views.
        this.checkMission.setTag(null);
        this.checkShodaGame.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.point.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full invalidation bit. On its own it passes both masks tested in
                // executeBindings, 0x5 for the button type and 0x6 for loading, so every bound
                // view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 23 are the ones these setters pass to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails with ClassCastException.
        if (7 == variableId) {
            setBtnType((EclubMissionDetailActivity.BtnType) variable);
        }
        else if (23 == variableId) {
            setHideLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnType(@Nullable EclubMissionDetailActivity.BtnType BtnType) {
        this.btnType = BtnType;
        synchronized(this) {
            // Bit 0x1 marks only the button type as changed. The views change later, in the
            // executeBindings pass that requestRebind schedules, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHideLoading(@Nullable Boolean HideLoading) {
        this.hideLoading = HideLoading;
        synchronized(this) {
            // Bit 0x2 marks only the loading flag, so the next pass leaves the three button views
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets a later pass of its own, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EclubMissionDetailActivity.BtnType btnType = this.btnType;
        java.lang.Boolean hideLoading = this.hideLoading;
        boolean btnTypeIsFirst = false;
        int btnTypeIsFirstViewVISIBLEViewGONE = 0;
        boolean btnTypeIsSecond = false;
        int btnTypeIsSecondViewVISIBLEViewGONE = 0;
        int btnTypeValue = 0;
        boolean btnTypeIsThird = false;
        int btnTypeIsThirdViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null button type leaves btnTypeValue at 0.
                if (btnType != null) {
                    btnTypeValue = btnType.getValue();
                }


                // value 1 shows the first button, 2 the second, 0 the third
                btnTypeIsFirst = (btnTypeValue) == (1);
                btnTypeIsSecond = (btnTypeValue) == (2);
                btnTypeIsThird = (btnTypeValue) == (0);
        if((dirtyFlags & 0x5L) != 0) {
            if(btnTypeIsFirst) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(btnTypeIsSecond) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(btnTypeIsThird) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
                // Example: if getValue() returns 2, checkShodaGame becomes VISIBLE while
                // checkMission and point become GONE. A value such as 3 matches none of the cases
                // and hides all three.
                btnTypeIsFirstViewVISIBLEViewGONE = ((btnTypeIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btnTypeIsSecondViewVISIBLEViewGONE = ((btnTypeIsSecond) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btnTypeIsThirdViewVISIBLEViewGONE = ((btnTypeIsThird) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkMission.setVisibility(btnTypeIsFirstViewVISIBLEViewGONE);
            this.checkShodaGame.setVisibility(btnTypeIsSecondViewVISIBLEViewGONE);
            this.point.setVisibility(btnTypeIsThirdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // hideLoading is passed on unchanged and may be null.
            app.shopping.helpers.ShoppingStatusBindings.bindLoading(this.loadingView, hideLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
