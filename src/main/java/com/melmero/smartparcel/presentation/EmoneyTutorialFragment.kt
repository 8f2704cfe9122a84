/*
 * Shows one tutorial image whose drawable id is taken from the "img" argument. The layout is
 * inflated in onCreateView, and the image is set in onViewCreated once the binding exists.
 */
package com.melmero.smartparcel.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.ImageOverlayBinding

import com.melmero.smartparcel.R

class EmoneyTutorialFragment : Fragment() {
    private lateinit var binding: ImageOverlayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_emoney_tutorial, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val img = arguments?.getInt("img")
        // If the "img" argument is missing, img is null and the !! assertion throws.
        binding.imageView?.setImageResource(img!!)
    }
}
