/*
 * Shows one full-page tutorial image. The view is inflated in onCreateView, and onViewCreated then
 * sets the image from the drawable id passed as the "img" argument.
 */
package com.melmero.shopping.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ImageOverlayBinding
import com.melmero.shopping.R

class FragmentShopListTutorial : Fragment() {
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding : ImageOverlayBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_shop_list_tutorial,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val imageResource = arguments?.getInt("img")
        // Throws if the fragment has no arguments, so it must be created with them, as
        // FragmentAdapter does.
        binding.imageView.setImageResource(imageResource!!)
    }

}
