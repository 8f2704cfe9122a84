/*
 * Shows the basket items crawled by the loading screen as a two-column grid, reading them from a
 * JSON string passed in the intent. Tapping an item opens its detail link in whatever app handles
 * a VIEW intent. Toggling an item's ZZim control sends add or remove requests through the
 * presenter and publishes a refresh event on the common Rx bus. The presenter reports the outcome
 * through four view callbacks, each of which shows a toast on the UI thread.
 */
package com.melmero.shopping.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityGetBasketListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.presentation.getbasket.model.GetBasketCrawlingModel
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel
import com.melmero.shopping.presentation.getbasketlist.GetBasketListAdapter
import com.melmero.shopping.presentation.getbasketlist.GetBasketListContract
import com.melmero.shopping.presentation.getbasketlist.GetBasketListPresenter
import com.melmero.shopping.ui.BaseActionBarActivity

class GetBasketListActivity : BaseActionBarActivity(), GetBasketListContract.View {
	/**
	 * Created in onCreate with this activity as its view; results come back through the four ZZim
	 * callbacks below.
	 */
	var presenter : GetBasketListContract.Presenter? = null

	private lateinit var binding : ActivityGetBasketListBinding


	private var entity : GetBasketModel? = null
	var userId : String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_get_basket_list)
		val toolbar = binding.itemBinding.toolbar
		setToolbar(toolbar)
		setSupportActionBar(toolbar)
		mActionBar = supportActionBar
		setMyActionBar(mActionBar)

		presenter = GetBasketListPresenter(this)

		// These keys match the extras that GetBasketLoadingActivity.crawlingSuccess puts into the
		// intent.
		val crawlingResult = intent.getStringExtra("crawlingResult")
		entity = intent.getParcelableExtra("entity")
		userId = intent.getStringExtra("userID")


		// API 24 and later use the overload that takes flags; older releases only have the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binding.secondText.text = Html.fromHtml(entity!!.getBasketHeaderText, Html.FROM_HTML_MODE_LEGACY)
		}
		else {
			binding.secondText.text = Html.fromHtml(entity!!.getBasketHeaderText)
		}

		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
		// GetBasketCrawlingModel objects rather than generic maps.
		val model : MutableList<GetBasketCrawlingModel> = Gson().fromJson<MutableList<GetBasketCrawlingModel>>(crawlingResult, object : TypeToken<ArrayList<GetBasketCrawlingModel>>() {

		}.type)

		// True when the crawl returned no items, so the layout can react to an empty result.
		binding.selected = model.isEmpty()

		binding.list.layoutManager = GridLayoutManager(this, 2)
		// A null index is ignored, and an item without an itemDetail link does nothing when
		// tapped.
		val adapter = GetBasketListAdapter(model, onItemClick@{ index ->
			if (index == null) {
				return@onItemClick
			}
			val item = model[index]
			var link = item.itemDetail ?: return@onItemClick
			// Links without a scheme are opened over https
			if (link != null && !link.contains("http://") && !link.contains("https://")) {
				link = "https://$link"
			}
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
			startActivity(intent)
		})
		adapter.setOnZZimListener(object : GetBasketListAdapter.OnZZimClickListener {
			// Position indexes the same model list the adapter was built from; a missing userId,
			// goodsCode or shop is sent as an empty string.
			override fun onClick(isZZim : Boolean, position : Int) {
				SLog.e("isZZim : $isZZim")
				SLog.e("position : $position")

				val entity = model[position]
				SLog.e("entity : $entity")

				if (isZZim) {
					presenter?.addZZim(userId ?: "", entity.goodsCode ?: "", entity.shop ?: "")
				}
				else {
					presenter?.removeZZim(userId ?: "", entity.goodsCode ?: "", entity.shop ?: "")
				}

				// Published on every toggle right after the request is issued, before the
				// presenter reports success or failure.
				CommonRxBus.publish(CommonRxEvent.RefreshSmart())
			}

		})
		binding.list.adapter = adapter
	}

	override fun failedAddZZim() {
		// The toast is posted to the main thread, whichever thread the presenter calls back on.
		runOnUiThread {
			Toast.makeText(this, "찜목록 추가에 실패하였습니다.", Toast.LENGTH_LONG).show()
		}
	}

	override fun failedRemoveZZim() {
		runOnUiThread {
			Toast.makeText(this, "찜목록 삭제에 실패하였습니다.", Toast.LENGTH_LONG).show()
		}
	}

	override fun successAddZZim() {
		runOnUiThread {
			Toast.makeText(this, "찜목록에 추가되었어요!", Toast.LENGTH_LONG).show()
		}
	}

	override fun successRemoveZZim() {
		runOnUiThread {
			Toast.makeText(this, "찜목록에 삭제되었어요!", Toast.LENGTH_LONG).show()
		}
	}


}
