/*
 * Binds a statistics layout that has no expressions of its own but embeds an included chart
 * layout, whose binding lands in slot 2 and becomes summarySection. Its dirty bits mark a full
 * refresh (0x2) and a viewModel change reported by the child (0x1). Each rebind clears them and
 * then runs the child's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.LineChart;
import com.melmero.shopping.R;

import com.melmero.smartparcel.db.BR;

/**
 * Binds the statistics screen. It owns an included chart binding, summarySection, and forwards
 * invalidation, pending checks, lifecycle and passes to it.
 */
public class ChartStatsBindingImpl extends StatisticsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares 21 slots and records that the view in slot 1 holds one include,
        // view_kakao_chart, whose binding goes in slot 2 and is inflated from that layout
        // resource.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(1
                , new String[]{"view_kakao_chart"}
                , new int[]{2}
                , new int[]{R.layout.view_kakao_chart});
        // Slots 0 to 2 have no id entry: the root, the include's parent and the include itself are
        // filled without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.view_empty, 4);
        sViewsWithIds.put(R.id.txt_event, 5);
        sViewsWithIds.put(R.id.img_event, 6);
        sViewsWithIds.put(R.id.chartParentView, 7);
        sViewsWithIds.put(R.id.topCardView, 8);
        sViewsWithIds.put(R.id.year_spinner, 9);
        sViewsWithIds.put(R.id.month_spinner, 10);
        sViewsWithIds.put(R.id.txtTotlePrice, 11);
        sViewsWithIds.put(R.id.txtPrePrice, 12);
        sViewsWithIds.put(R.id.txtEmpty, 13);
        sViewsWithIds.put(R.id.chart1, 14);
        sViewsWithIds.put(R.id.showAllDiaryBtn, 15);
        sViewsWithIds.put(R.id.bottomCardView, 16);
        sViewsWithIds.put(R.id.shopCompaniesContainer, 17);
        sViewsWithIds.put(R.id.shops, 18);
        sViewsWithIds.put(R.id.category, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ChartStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ChartStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field, index 0, used for summarySection; views follow the
        // superclass's declared order, so bindings[2], the included chart binding, is passed near
        // the end.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[16]
                , (Button) bindings[19]
                , (LineChart) bindings[14]
                , (ScrollView) bindings[7]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[6]
                , (Spinner) bindings[10]
                , (ListView) bindings[20]
                , (LinearLayout) bindings[17]
                , (Button) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (View) bindings[4]
                , (KakaoChartBinding) bindings[2]
                , (Spinner) bindings[9]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers summarySection as a child so its property changes reach onFieldChange as field 0.
        setContainedBinding(this.summarySection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 as the full-refresh bit so it stays distinct from 0x1, which records a
            // viewModel change reported by the child.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh here also redraws the included chart
        // layout.
        summarySection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the child is dirty, because this binding runs the
        // child's bindings during its own pass.
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        summarySection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, summarySection, is observed; any other index returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((KakaoChartBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true for a viewModel change sets bit 0x1 and lets the base class schedule a
     * rebind; other property ids are ignored.
     */
    private boolean onViewModelChanged(KakaoChartBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR.viewModel: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after the flags are cleared, so a child change
        // arriving during the pass sets a new bit and earns another pass.
        ViewDataBinding.executeBindingsOn(summarySection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
