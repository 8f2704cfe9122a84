package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the gift block of the spending chart (view_kakao_chart). The chart screen binds none of its views.
 */
public abstract class KakaoChartBinding extends ViewDataBinding {

    protected KakaoChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
