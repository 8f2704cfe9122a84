package com.melmero.shopping.ui

/**
 * The shop's login guide that NewLoginActivity opens from its notice text: the guide page given as
 * extra "url", shown in the diary's web screen.
 */
class ShopDiaryGuideActivity : ShoppingWebActivity()
