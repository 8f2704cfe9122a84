/*
 * Holds references to the views of one inflated layout as public final fields, so calling code
 * reads a view straight from the binding object instead of searching the view tree. A concrete
 * subclass finds the views and hands them all, in a fixed positional order, to the protected
 * constructor. That constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each reference once. ViewDataBinding keeps the rebind machinery;
 * this class adds no behavior beyond holding the references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because it only stores views; a subclass must supply the ViewDataBinding methods that
 * track pending changes and run bindings.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.CheckBox checkBox1;

    @NonNull
    public final android.widget.CheckBox checkBox2;

    @NonNull
    public final android.widget.CheckBox checkBox3;

    @NonNull
    public final android.widget.CheckBox checkBox4;

    /**
     * The four check boxes are independent fields; nothing in this class links their checked
     * states.
     */
    @NonNull
    public final android.widget.TextView textView1;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.ImageView imageView1;

    /**
     * editText1 and editText2 hand out the live EditText views, so text read from them is whatever
     * is typed at that moment, not a copy taken at construction.
     */
    @NonNull
    public final android.widget.EditText editText1;

    @NonNull
    public final android.widget.ImageView imageView2;

    @NonNull
    public final android.widget.LinearLayout linearLayout1;

    @NonNull
    public final android.widget.LinearLayout linearLayout2;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;

    /**
     * Uses the imported LinearLayout, which is the same android.widget.LinearLayout as the fully
     * qualified fields around it.
     */
    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * formSection and formHeader are typed ChartContainerBinding and SnsLoginBinding rather than a
     * view class; anything inside them is reached through those types, not through fields of this
     * class.
     */
    @NonNull
    public final ChartContainerBinding formSection;

    @NonNull
    public final android.widget.LinearLayout linearLayout4;

    /**
     * Typed as plain View, so only base View operations are available without a cast.
     */
    @NonNull
    public final android.view.View view1;

    @NonNull
    public final android.widget.TextView textView5;

    @NonNull
    public final android.widget.LinearLayout linearLayout5;

    @NonNull
    public final android.widget.EditText editText2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final SnsLoginBinding formHeader;

    @NonNull
    public final android.widget.ImageView imageView3;

    @NonNull
    public final android.widget.TextView textView6;

    @NonNull
    public final android.widget.LinearLayout linearLayout6;

    @NonNull
    public final android.widget.TextView textView7;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView textView10;

    @NonNull
    public final android.widget.TextView textView11;

    @NonNull
    public final android.widget.TextView textView12;

    @NonNull
    public final android.widget.TextView textView13;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final android.widget.TextView textView14;

    @NonNull
    public final android.widget.TextView textView15;

    /**
     * Arguments are matched purely by position. Many neighbours share a type (runs of TextViews,
     * several LinearLayouts), so two of them passed in swapped order still compile and the fields
     * silently point at the wrong views; a subclass must follow this exact parameter order.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,com.google.android.material.appbar.AppBarLayout appBarLayout,android.widget.CheckBox checkBox1,android.widget.CheckBox checkBox2,android.widget.CheckBox checkBox3,android.widget.CheckBox checkBox4,android.widget.TextView textView1,android.widget.TextView textView2,android.widget.TextView textView3,android.widget.TextView textView4,android.widget.ImageView imageView1,android.widget.EditText editText1,android.widget.ImageView imageView2,android.widget.LinearLayout linearLayout1,android.widget.LinearLayout linearLayout2,android.widget.RelativeLayout relativeLayout,androidx.constraintlayout.widget.ConstraintLayout constraintLayout1,LinearLayout linearLayout3,ChartContainerBinding formSection,android.widget.LinearLayout linearLayout4,android.view.View view1,android.widget.TextView textView5,android.widget.LinearLayout linearLayout5,android.widget.EditText editText2,androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,android.view.View view2,android.widget.FrameLayout frameLayout,SnsLoginBinding formHeader,android.widget.ImageView imageView3,android.widget.TextView textView6,android.widget.LinearLayout linearLayout6,android.widget.TextView textView7,android.widget.TextView textView8,android.widget.TextView textView9,android.widget.TextView textView10,android.widget.TextView textView11,android.widget.TextView textView12,android.widget.TextView textView13,com.google.android.material.appbar.MaterialToolbar toolbar,androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,android.widget.TextView textView14,android.widget.TextView textView15) {
        // ViewDataBinding keeps the binding component and root and sizes its table of observed
        // local fields from _localFieldCount; zero means no observable objects are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a reference; because the fields are final, these lines are the
        // only place they are set, and no view can be swapped after construction.
        this.appBarLayout = appBarLayout;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView1 = imageView1;
        this.editText1 = editText1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout3 = linearLayout3;
        this.formSection = formSection;
        this.linearLayout4 = linearLayout4;
        this.view1 = view1;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.editText2 = editText2;
        this.constraintLayout2 = constraintLayout2;
        this.view2 = view2;
        this.frameLayout = frameLayout;
        this.formHeader = formHeader;
        this.imageView3 = imageView3;
        this.textView6 = textView6;
        this.linearLayout6 = linearLayout6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        // The toolbar is only stored here; nothing in this class installs it as an activity's
        // action bar.
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }
}
