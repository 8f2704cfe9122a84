/*
 * Builds a customer-support screen as a fragment. A list shows four fixed entries, and each tap
 * arrives as a CustomerCenterList value that onItemClick turns into one of these: an overlay, a
 * notice dialog, a chat activity, or a VIEW or SEND intent. The binding is created in
 * onCreateView, so onItemClick and the back button only work after it exists. From onResume on,
 * the fragment listens on RxBus for an account-drop event and finishes its activity when the event
 * carries true. That subscription is replaced on every resume and released in onDestroy.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.CustomerCenterItemModel
import com.melmero.smartparcel.presentation.customercenter.CustomerCenterAdapter
import com.melmero.smartparcel.presentation.customercenter.CustomerCenterAdapter.CustomerCenterList
import com.melmero.smartparcel.presentation.customercenter.CustomerCenterContract
import com.melmero.smartparcel.presentation.customercenter.CustomerCenterPresenter
import com.melmero.smartparcel.util.CommonFunction
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import app.databinding.RecyclerListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CustomerCenter : Fragment() , CustomerCenterContract.View {
    lateinit var binding: RecyclerListBinding
    lateinit var presenter: CustomerCenterContract.Presenter
    /**
     * Holds the current RxBus subscription; onResume replaces it and onDestroy disposes it, so at
     * most one listener from this fragment is live.
     */
    private var disposable : Disposable? = null

    /**
     * Entries are shown in insertion order. Only the first entry gets icon 0 and true as its flag;
     * the other three carry a drawable and false.
     */
    private fun getCustomerCenterList(): ArrayList<CustomerCenterItemModel> {
        val ret = arrayListOf<CustomerCenterItemModel>()
        ret.add(CustomerCenterItemModel("고객센터", 0,true))
        ret.add(CustomerCenterItemModel("1:1 문의", R.drawable.ic_customer_happytok,false))
        ret.add(CustomerCenterItemModel("이메일", R.drawable.ic_customer_mail,false))
        ret.add(CustomerCenterItemModel("인스타그램", R.drawable.ic_instagram,false))

        return ret
    }

    /**
     * Returns null when the fragment has no context, and "" when USER_ID was never stored in the
     * "parcelalarm" preferences.
     */
    private fun getUserId() : String?{
        val sharedPreferences = context?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        return sharedPreferences?.getString("USER_ID", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and without attaching, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.new_customer_center, null,false)

        // The presenter receives this fragment as its view and can reach a Context through
        // getViewContext, which is null while detached.
        presenter = CustomerCenterPresenter(this)

        val menuLayoutManager = LinearLayoutManager(context)
        binding.listRecyclerView.layoutManager = menuLayoutManager
        // The adapter may report a null type; such taps are dropped before reaching onItemClick.
        binding.listRecyclerView.adapter = CustomerCenterAdapter({ type ->
            if (type != null) {
                onItemClick(type)
            }
        }, getCustomerCenterList())

        // Hides the overlay that the REASON entry makes visible, so these two handlers toggle the
        // same frameLayout.
        binding.backButton.setOnClickListener {
            binding.frameLayout.visibility = View.GONE
        }
        return binding.root
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun onDestroy() {
        super.onDestroy()

        disposable?.let {
            if(!it.isDisposed)
                it.dispose()
        }
    }

    fun onItemClick(type: CustomerCenterList) {
        when(type){
            CustomerCenterList.REASON -> {
                binding.frameLayout.visibility = View.VISIBLE
            }
            CustomerCenterList.BLOG -> {
                goBlog()
            }
            CustomerCenterList.TWITTER -> {
                goTwitter()
            }
            CustomerCenterList.FACEBOOK -> {
                goFaceBook()
            }
            CustomerCenterList.EMAIL -> {
                goMail()
            }
            CustomerCenterList.HAPPYTALK -> {
                // The notice dialog is shown when SmartParcel.isFlagN is false or the stored id
                // equals that literal. The return inside let then skips the chat activity launch.
                if(!SmartParcel.isFlagN || getUserId() == "1000000") {
                    activity?.let { activity->
                        AlertDialog.Builder(activity)
                            .setMessage("아직 준비중입니다.\n조금만 기다려주세요!")
                            .setPositiveButton("확인",null).show()
                        return
                    }
                }
                // Leaves quietly if the fragment is detached, since an Intent needs a Context.
                val context = context ?: return
                startActivity(Intent(context,HappyTalkActivity::class.java))
            }
            CustomerCenterList.INSTAGRAM -> {
                goInstagram()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Disposes the subscription from an earlier resume first; without this, every resume would
        // add another listener.
        disposable?.dispose()
        disposable = RxBus.listen(RxEvent.AccountDrop::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only a true flag finishes the host activity; false events are ignored.
                if(it.boolean){
                    activity?.finish()
                }
            }
    }

    private fun goInstagram() {
        val instaPackage = "com.instagram.android"
        var url = "https://www.instagram.com/parceldesk"
        val intent = try{
            var appIntent: Intent? = null
            // getPackageInfo throws when the package is not installed, which jumps to the catch
            // block and builds a plain web VIEW intent instead. In both branches, the configured
            // instagramUrl wins over the literal.
            if(activity?.packageManager?.getPackageInfo(instaPackage, 0) != null){
                appIntent = Intent(ACTION_VIEW, Uri.parse(WebLinksConfig.getInstance()?.instagramUrl ?: "https://www.instagram.com/parceldesk"))
                appIntent.setPackage(instaPackage)
            }
            appIntent
        }catch (e:Exception) {
            url = WebLinksConfig.getInstance()?.instagramUrl ?: url
            Intent(ACTION_VIEW, Uri.parse(url))
        }

        startActivity(intent)
    }

    private fun goMail(){

        // EXTRA_EMAIL expects an array of addresses, so the single configured address is wrapped
        // in one; the literal is used when no config instance or link exists.
        val tos = arrayOf(WebLinksConfig.getInstance()?.emailLink ?: "support@parceldesk.example")
        val versionInfo = CommonFunction.getApplicationVersion(activity)
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Falls back to an empty carrier name when the telephony service is unavailable.
        val networkName = telephonyManager?.networkOperatorName?:""

        // The long run of leading newlines puts the device-info footer well below the start of the
        // body. Version, model, OS release, carrier and device id are filled in at the moment the
        // draft is built.
        val message = String.format("\n\n\n\n\n\n\n\n\n\n" +
                "\n\n" +
                "-------------------\n\n" +
                "[스마트택배 꿀팁!]\n" +
                "첫째! 항상 최신 버전 유지하기!\n" +
                "둘째! 기기 변경후 앱 재설치 전에 꼭! 백업/복원 이용하기!\n" +
                "셋째! 연결된 쇼핑몰의 계정 정보는 항상 최신화 하기!\n\n" +
                "-------------------\n\n" +
                "ⓘ 주의 : 아래 내용은 지우지 마세요! \n" +
                "※ 정확한 문제점 파악 및 신속한 답변을 드리기 위해 꼭 필요한 정보입니다\n\n" +
                "[스마트택배 설치환경 정보]\n" +
                "① 스마트택배 버전 : $versionInfo\n" +
                "② 기기 모델명 : ${Build.MODEL}\n" +
                "③ 운영체제 : Android\n" +
                "④ 운영체제 버전 : ${Build.VERSION.RELEASE}\n" +
                "⑤ 통신사 : $networkName\n" +
                "⑥ 스마트택배 시리얼번호 : ${getDeviceId()}\n" +
                "\n-------------------\n" +
                "10년이 넘도록 스마트택배를 운영할 수 있었던 것은, 모두 고객님 덕분입니다. \n" +
                "진심으로 감사드립니다.\n")
                val newIntent = Intent(Intent.ACTION_SEND)
                newIntent.type = "plain/text"
                // The subject carries the same version string as the body footer.
                newIntent.putExtra(Intent.EXTRA_SUBJECT, "[스마트택배 문의] ver $versionInfo")
                newIntent.putExtra(Intent.EXTRA_TEXT, message)
                newIntent.putExtra(Intent.EXTRA_EMAIL, tos)
                startActivity(newIntent)

    }

    private fun getDeviceId(): String {
        // requireContext throws IllegalStateException if the fragment is not attached; goMail
        // calls this while building the message.
        return com.melmero.commonlibrary.CommonFunction.getDeviceID(requireContext())
    }

    private fun goTwitter(){
        val twitterPackage = "com.twitter.android"
        val url = "http://www.twitter.com/ParcelDesk"
        val uri = try{
            // The returned info is ignored; only whether the call throws decides between the app
            // URI and the web URL.
            context?.packageManager?.getPackageInfo(twitterPackage, 0)
            Uri.parse("twitter://user?screen_name=ParcelDesk")
        }catch (e:Exception) {
            Uri.parse(url)
        }

        val intent = Intent(ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun goBlog(){
        startActivity(Intent(ACTION_VIEW, Uri.parse("http://blog.naver.com/parceldesk")))
    }

    private fun goFaceBook(){
        val facebookPackage = "com.facebook.katana"
        val url = "http://www.facebook.com/ParcelDesk"
        val uri = try{
            // As in goTwitter, only a thrown exception switches to the web URL; a successful
            // lookup keeps the app-scheme URI.
            activity?.packageManager?.getPackageInfo(facebookPackage, 0)
            Uri.parse("fb://page/100000000000000")
        }catch (e: Exception){
            Uri.parse(url)
        }

        val intent = Intent(ACTION_VIEW, uri)
        startActivity(intent)
    }
}
