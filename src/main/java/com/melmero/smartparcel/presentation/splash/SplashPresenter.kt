/*
 * Sits between the splash screen view and SplashModel: requests from the view go to the model, and
 * the callback methods pass results back to the view. The view is held only weakly, so every call
 * toward it goes through get() and does nothing once the view has been garbage collected. The
 * model is created here with this presenter as its argument, and onStop is handed on to the model.
 */
package com.melmero.smartparcel.presentation.splash

import android.content.Context
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.SplashConfig
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.RoomApiRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.PreferenceRepository
import com.melmero.smartparcel.domain.SplashModel
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.tracking.TrackingInfoStore
import java.lang.ref.WeakReference

class SplashPresenter(splashView: SplashContract.View) :
    SplashContract.Presenter, SplashContract.ActivityNavigation {

    /**
     * A weak holder keeps no strong reference to the view, so get() may return null on any later
     * call.
     */
    private val splashView: WeakReference<SplashContract.View> = WeakReference(splashView)
    /**
     * Declaration order sets splashView first, so the view reference already exists while
     * SplashModel's constructor runs with this presenter.
     */
    private val splashModel: SplashModel = SplashModel(this)

    override fun convertAccountDB() {
        splashModel.convertAccountDB()
    }

    override fun convertAccountDBComplete(isComplete: Boolean) {
        splashView.get()?.convertAccountDBComplete(isComplete)
    }

    /**
     * Returns null once the view has been collected; otherwise returns the view's own context.
     */
    override fun getContext(): Context? {
        val view = splashView.get()
        if (view == null) {
            return null
        }

        return view.context
    }

    override fun dbSync(
        localdb: ParcelDao,
        trackingDB: TrackingInfoStore,
        parcelDatabaseRepository: ParcelDatabaseRepository,
        trackingDatabaseRepository: TrackingDatabaseRepository,
        preferenceRepository: PreferenceRepository,
        roomApiRepository: RoomApiRepository,
        hamaRepository: HamaRepository
    ) {
        // All seven arguments go to the model's convertRoom unchanged; dbSync does no work of its
        // own.
        splashModel.convertRoom(localdb, trackingDB, parcelDatabaseRepository, trackingDatabaseRepository, preferenceRepository, roomApiRepository, hamaRepository)
    }

    override fun getMobileData(
        mobileInfoRepository: MobileInfoRepository?,
        remoteConfigUtil: RemoteConfigUtil,
        remoteConfig: SplashConfig?,
        isDebug: Boolean
    ) {
        // Puts the default remote config XML resource id as the first argument, ahead of the
        // caller's values.
        splashModel.getInformation(
            R.xml.default_remote_config,
            mobileInfoRepository,
            remoteConfigUtil,
            remoteConfig,
            isDebug
        )
    }

    override fun getShodaData() {
        splashModel.getShodaData()
    }

    override fun hideDBSyncDialog() {
        splashView.get()?.hideDBSyncDialog()
    }

    override fun onStop() {
        splashModel.onStop()
    }

    override fun showDBSyncDialog() {
        splashView.get()?.showDBSyncDialog()
    }

    override fun onSuccessSync() {
        splashView.get()?.onSuccessSync()
    }

    override fun onFailedSync() {
        splashView.get()?.onFailedSync()
    }

    override fun onSuccessDBSync() {
        splashView.get()?.onSuccessDBSync()
    }

    override fun onFailedDBSync() {
        splashView.get()?.onFailedDBSync()
    }

    override fun startSplashImage(url: String) {
        splashView.get()?.startSplashImage(url)
    }
}
