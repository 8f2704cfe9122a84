package helpers

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps the shop connection screen's list of all shops one item at a time, as its caller's name
 * (pagerSnapHelper) says.
 */
class ShopListSnapHelper : PagerSnapHelper()
