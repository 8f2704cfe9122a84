/*
 * Empty fragment subclass with no layout, state or behavior of its own.
 */
package com.melmero.shopping.ui;

import androidx.fragment.app.Fragment;

public class FragmentShopDiaryChart extends Fragment {
}
