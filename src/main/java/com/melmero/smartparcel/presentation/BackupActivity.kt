/*
 * Shows counts of the data kept on this device and the server backup for the current user and
 * phone, and opens popup activities to back up, restore or delete. onCreate makes sure the shared
 * database adapters exist and are open, builds a BackupUsecase from them and wraps it in
 * BackupRestoreVm. It then registers observers before asking the view model for local and remote
 * state, so the first results reach the screen. Bus events from the popups trigger fresh queries,
 * and LiveData results drive the layout. backupInformationModel keeps the last server backup seen
 * for the restore and delete buttons, and onDestroy releases the bus subscriptions and the view
 * model.
 */
package com.melmero.smartparcel.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.commons.RequestPreference
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.util.ReserveRecentPreference
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.smartparcel.data.BackupRepository
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.model.BackupInformationModel
import com.melmero.smartparcel.domain.usecase.BackupUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.backup.BackupRestoreVm
import com.melmero.smartparcel.presentation.backup.PopupDelete
import com.melmero.smartparcel.presentation.backup.PopupPincode
import com.melmero.smartparcel.presentation.backup.PopupRestore
import app.db.AccountDBAdapter
import app.db.PurchaseDao
import app.databinding.AccountInfoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat

class BackupActivity : NewBaseActivity() {
    /**
     * Subscription to RemoveRemoteBackup events. It is disposed in onDestroy, like the two below.
     */
    private var disposable: Disposable? = null
    /**
     * Subscription to RefreshRestore events, which re-checks the data on this device.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Subscription to RefreshBackup events, which queries the server backup again.
     */
    private var refreshLocalDisposable: Disposable? = null
    private lateinit var viewModel: BackupRestoreVm

    private lateinit var binding: AccountInfoBinding
    /**
     * Read once on first use, so every remote query and delete in this activity sends the same
     * user id and phone number.
     */
    private val userId: String by lazy {
        CommonFunction.getUserId(this)
    }
    private val phoneNo: String by lazy {
        CommonFunction.getPhoneNo(this)
    }

    /**
     * The last server record with a valid seq, or null after a failed or empty query. The click
     * listeners read it at click time, so they always use the latest result.
     */
    private var backupInformationModel: BackupInformationModel? = null

    /**
     * Groups thousands before filling the string resource, e.g. 12345 becomes "12,345" and 0 stays
     * "0".
     */
    private fun formatNumberString(number: Int): String {
        val formatter = DecimalFormat("#,###")
        val myNumber = formatter.format(number)
        return getString(R.string.backup_restore_data_count, myNumber)
    }

    /**
     * Must run before the first existLocalData and existRemoteData calls in onCreate, or their
     * results could be emitted before anything observes them.
     */
    private fun setupObservers() {
        refreshDisposable = CommonRxBus.listen(CommonRxEvent.RefreshRestore::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.existLocalData()
            }, { it.printStackTrace() })

        refreshLocalDisposable = CommonRxBus.listen(CommonRxEvent.RefreshBackup::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.existRemoteData(userId, phoneNo)
            }, { it.printStackTrace() })

        // The delete request carries the seq taken from the event, not from
        // backupInformationModel.
        disposable = CommonRxBus.listen(CommonRxEvent.RemoveRemoteBackup::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                viewModel.deleteRemoteBackup(userId, phoneNo, model.seq)
            }, { it.printStackTrace() })

        // After a delete, a success opens PopupDelete in its completed state. Either way the
        // server is queried again, so the remote section shows what is left.
        viewModel.deleteRemoteData.observe(this, { result ->
            if (result) {
                val intent = Intent(this, PopupDelete::class.java).apply {
                    putExtra("completed", true)
                }
                startActivity(intent)
            }
            viewModel.existRemoteData(userId, phoneNo)
        })

        viewModel.existRemoteData.observe(this, { model ->
            SLog.e("existRemoteData : $model")
            // Resets to the "no server data" state first, so every early return below leaves the
            // remote section hidden, the restore button disabled and no stored backup info.
            binding.remoteBackupInfoText.text = getString(R.string.restore_no_server_data_text)
            binding.remoteDataLayout.visibility = View.GONE
            binding.restoreButton.isEnabled = false
            backupInformationModel = null

            // Only an explicit false shows the network snackbar; the reset above has already
            // hidden the remote section.
            if (model.isSuccess == false) {
                val snackBar = Snackbar.make(binding.root, R.string.network_error_default, Snackbar.LENGTH_SHORT)
                // Reaches into the snackbar's own text view so it can use the app font.
                val text = snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                text?.typeface = CommonFunction.getFontNomal(this)
                snackBar.show()

                return@observe
            }

            // A null or -1 seq means no server backup. backupInformationModel stays cleared.
            if ((model.seq ?: -1) == -1) {
                return@observe
            }

            // Stored before the del_flag check. A backup marked deleted still gives the delete
            // button its seq, but the remote section stays hidden and restore stays disabled.
            backupInformationModel = model

            if (model.del_flag == 1) {
                return@observe
            }

            binding.remoteDataLayout.visibility = View.VISIBLE

            val binDt = model.reg_dt ?: ""
            val expDt = model.exp_dt ?: ""

            // Any devicetype other than "A", including null, is shown as iOS.
            val devicetype = if (model.devicetype == "A") "Android" else "iOS"
            // Both dates arrive as yyyy-MM-dd HH:mm:ss and are shown in a long local format. The
            // backup date also shows the weekday and the device type it came from.
            binding.remoteBackupInfoText.text = "${CommonFunction.convertDate(binDt, "yyyy-MM-dd HH:mm:ss", "yyyy년 MM월 dd일(E) HH:mm:ss")} / ${devicetype}에서 백업됨."
            binding.restorableDateText.text = "복원 가능 일자 : ${CommonFunction.convertDate(expDt, "yyyy-MM-dd HH:mm:ss", "yyyy년 MM월 dd일 HH:mm:ss")} 까지"

            // True only when all five counts are null. A single count of 0 keeps it false, so the
            // count rows stay shown.
            val isZero = model.linkedShopCount == null && model.deliveryReserveCount == null
                    && model.deliveryReserveAddressCount == null && model.trackingItemCount == null
                    && model.shoppingItemCount == null

            binding.setHidden(isZero)
            // A null count is shown as 0, the same as an empty category.
            binding.remoteLinkedShopCountText.text = formatNumberString(model.linkedShopCount ?: 0)
            binding.remoteReserveAddressCountText.text = formatNumberString(model.deliveryReserveAddressCount ?: 0)
            binding.remoteReserveCountText.text = formatNumberString(model.deliveryReserveCount ?: 0)
            binding.remoteTrackingCountText.text = formatNumberString(model.trackingItemCount ?: 0)
            binding.remoteShoppingCountText.text = formatNumberString(model.shoppingItemCount ?: 0)
            binding.restoreButton.isEnabled = true
            // Replaced on every successful result, so the click always uses the counts of the
            // latest model.
            binding.restoreButton.setOnClickListener {
                val intent = Intent(this, PopupRestore::class.java).apply {
                    // a missing model or key counts as a key being in use
                    val useKey = backupInformationModel?.usekey != 0
                    // Sum of the five counts with null taken as 0. For example, 3 shops, 2
                    // addresses, 1 reservation, 10 tracking items and 4 shopping items give 20.
                    val totalCount = ((model.linkedShopCount ?: 0) + (model.deliveryReserveAddressCount ?: 0)) + (model.deliveryReserveCount ?: 0) + (model.trackingItemCount ?: 0) + (model.shoppingItemCount ?: 0)
                    putExtra("totalCount", totalCount)
                    putExtra("useKey", useKey)

                    // Missing values are sent as empty strings, and the file size is converted to
                    // Long for the popup.
                    putExtra("sha1", backupInformationModel?.sha1 ?: "")
                    putExtra("fileUrl", backupInformationModel?.fileurl ?: "")
                    putExtra("fileSize", backupInformationModel?.filesize?.toLong())
                }

                startActivity(intent)
            }
        })

        // When local data exists, five separate count queries start, and each result arrives
        // through its own LiveData observed below. Otherwise the local section is hidden.
        viewModel.existLocalData.observe(this, { result ->
            if (result) {
                binding.localDataStatusText.text = getString(R.string.backup_exist_local_data)
                binding.localDataLayout.visibility = View.VISIBLE

                viewModel.getAccountCount()
                viewModel.getPurchaseCount()
                viewModel.getParcelCount()
                viewModel.getReserveCount()
                viewModel.getAddressCount()
            } else {
                binding.localDataLayout.visibility = View.GONE
                binding.localDataStatusText.text = getString(R.string.backup_no_local_data)
            }
        })

        // Each count LiveData feeds exactly one text view, formatted with formatNumberString.
        viewModel.accountSize.observe(this, { count ->
            binding.countAccountAktivasyon.text = formatNumberString(count)
        })

        viewModel.purchaseCount.observe(this, { count ->
            binding.countAccountKullanim.text = formatNumberString(count)
        })
        viewModel.addressCount.observe(this, { count ->
            binding.countAccountRezerv.text = formatNumberString(count)
        })
        viewModel.parcelCount.observe(this, { count ->
            binding.countAccountToplam.text = formatNumberString(count)
        })
        viewModel.reserveCount.observe(this, { count ->
            binding.countAccountYurtici.text = formatNumberString(count)
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Everything below reads binding, so it must be set first.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_backup)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Starts in the "no server data" state until the first remote result arrives.
        binding.remoteBackupInfoText.text = getString(R.string.restore_no_server_data_text)
        binding.remoteDataLayout.visibility = View.GONE

        // The account adapter is created and opened only when missing. Unlike the adapters below,
        // an existing but closed one is not reopened.
        if (ShoppingDiaryManager.getAccountDBAdapter() == null) {
            AccountDBAdapter(this).also { ShoppingDiaryManager.accountDBAdapter = it }.open()
        }

        // The purchase, favorite and address adapters are created when missing or reopened when
        // closed. BackupUsecase receives these shared instances directly, so they must be open
        // first.
        if (ShoppingDiaryManager.getPurchaseDBAdapter() == null) {
            PurchaseDao(this).also { ShoppingDiaryManager.purchaseDBAdapter = it }.open()
        } else if (!ShoppingDiaryManager.purchaseDBAdapter.isDatabaseOpen) {
            ShoppingDiaryManager.purchaseDBAdapter.open()
        }

        if (RequestManager.getInstance().getFavoriteDBAdapter() == null) {
            RequestManager.getInstance().setFavoriteDBAdapter(RequestFavoriteDBAdapter(this))
            RequestManager.getInstance().getFavoriteDBAdapter().open()
        } else if (!RequestManager.getInstance().getFavoriteDBAdapter().isOpen) {
            RequestManager.getInstance().getFavoriteDBAdapter().open()
        }

        if (RequestManager.getInstance().getfAddressDBAdapter() == null) {
            RequestManager.getInstance().setfAddressDBAdapter(FAddressDBAdapter(this))
            RequestManager.getInstance().getfAddressDBAdapter().open()
        } else if (!RequestManager.getInstance().getfAddressDBAdapter().isOpen) {
            RequestManager.getInstance().getfAddressDBAdapter().open()
        }

        // Gathers the repositories, preferences and managers that BackupUsecase needs.
        // TrackingUseCase is built from its own set of repository references.
        val parcelDBAdapter = ParcelDatabaseRepository.getInstance(this@BackupActivity)
        val trackingDBAdapter = TrackingDatabaseRepository(this@BackupActivity)
        val purchaseDBAdapter = ShoppingDiaryManager.getPurchaseDBAdapter()
        val giftDBAdapter = GiftDatabaseRepository.getInstance(this@BackupActivity)
        val favoriteAdapter = RequestManager.getInstance().getFavoriteDBAdapter()
        val fAddressAdapter = RequestManager.getInstance().getfAddressDBAdapter()
        val accountAdapter = ShoppingDiaryManager.getAccountDBAdapter()
        val safeLoginManager = SafeLoginManager.getInstance(this)
        val shoppingPreferences = AppPreferences(this)
        val shoppingDiaryManager = ShoppingDiaryManager.getInstance()
        val requestPreferences = RequestPreference(this)
        val recentPreferences = ReserveRecentPreference(this)
        val backupRepository = BackupRepository.getInstance()
        val shoppingAppInfo = ShoppingCoreInfoWrapper.getInstance(true)
        val hamaRepository = HamaRepository.getInstance()!!
        val trackingHamaRepository = HamaRepository.getInstance()
        val trackingParcelRepository = ParcelDatabaseRepository.getInstance(this@BackupActivity)
        val trackingRepository = TrackingDatabaseRepository(this@BackupActivity)
        val messageDBAdapter = MessageDataRepository(this@BackupActivity)
        val trackingPurchaseDBAdapter = ShoppingDiaryManager.getPurchaseDBAdapter()
        val errorRepository = ErrorRepository.getInstance()
        val parcelApiRepository = ParcelCrawlerApiRepository()
        val trackingRequestRepository = RequestFavoriteDBAdapter(this@BackupActivity)
        val trackingUseCase = TrackingUseCase(trackingHamaRepository, trackingParcelRepository, trackingRepository, messageDBAdapter, trackingPurchaseDBAdapter, errorRepository, parcelApiRepository, trackingRequestRepository)
        val cycleDBAdapter = ShoppingDiaryManager.getShopCycleDBAdapter()
        val useCase = BackupUsecase(parcelDBAdapter, trackingDBAdapter, purchaseDBAdapter, giftDBAdapter, favoriteAdapter, fAddressAdapter, accountAdapter, safeLoginManager, shoppingPreferences, shoppingDiaryManager, requestPreferences, recentPreferences, backupRepository, shoppingAppInfo, hamaRepository, trackingUseCase, cycleDBAdapter)

        // The view model owns the use case; onDestroy calls its destroy.
        viewModel = BackupRestoreVm(useCase)

        // Observers are registered first, then local and remote state are requested.
        setupObservers()
        viewModel.existLocalData()
        viewModel.existRemoteData(userId, phoneNo)

        // Backing up always starts in PopupPincode.
        binding.backupButton.setOnClickListener {
            val intent = Intent(this@BackupActivity, PopupPincode::class.java)
            startActivity(intent)
        }

        // Restore stays disabled until a remote result with a valid seq and no delete flag enables
        // it.
        binding.restoreButton.isEnabled = false
        binding.deleteButton.setOnClickListener {
            val intent = Intent(this@BackupActivity, PopupDelete::class.java).apply {
                // Sends -1 when no server backup is known, the same value the remote observer
                // treats as "no backup".
                putExtra("seq", backupInformationModel?.seq ?: -1)
            }
            startActivity(intent)
        }
    }

    /**
     * Each subscription is disposed only if present and still active, so bus events sent after
     * destruction no longer reach the view model.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        refreshDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        refreshLocalDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        viewModel.destroy()
    }
}
