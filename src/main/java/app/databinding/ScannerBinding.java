package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Holds the views of a layout with both a barcode view and a crop view. All references are final
 * and fixed at construction.
 */
public abstract class ScannerBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  public final Button actionButton;

  public final LinearLayout topContainer;

  public final LinearLayout bottomContainer;

  public final MaterialToolbar scannerToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView statusView;

  public final DecoratedBarcodeView barcodeView;

  public final CropImageView cropView;

  public final FrameLayout cropContainer;

  protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout leftContainer, LinearLayout rightContainer,
      Button actionButton, LinearLayout topContainer, LinearLayout bottomContainer,
      MaterialToolbar scannerToolbar, CoordinatorLayout coordinatorLayout, TextView statusView,
      DecoratedBarcodeView barcodeView, CropImageView cropView, FrameLayout cropContainer) {
    // The superclass is built first, then the twelve views are assigned in parameter order. A
    // swapped argument puts the wrong view into a field of the same type, such as leftContainer
    // and rightContainer.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.actionButton = actionButton;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.scannerToolbar = scannerToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.statusView = statusView;
    this.barcodeView = barcodeView;
    this.cropView = cropView;
    this.cropContainer = cropContainer;
  }
}
