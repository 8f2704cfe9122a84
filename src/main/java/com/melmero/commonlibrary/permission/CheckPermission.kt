/*
 * Wraps Android runtime permission requests for notifications, image storage and the camera,
 * reporting each outcome to a CheckPermissionListener. Most flows first run a silent TedPermission
 * check and only show UI when it reports a denial. For notifications that UI is a
 * NotificationPermissionDialog that can open the app's system settings page. For storage and
 * camera, a denial triggers a second TedPermission request that carries rationale and denied
 * messages. Below API 33, the notification flows skip the request and report granted.
 */
package com.melmero.commonlibrary.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.presentation.NotificationPermissionDialog
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

/**
 * The constructor is private, so the class is never instantiated and every entry point lives in
 * the companion object.
 */
class CheckPermission private constructor() {
    companion object {
        /**
         * Request code passed to requestPermissions, so the activity's onRequestPermissionsResult
         * can match the notification result against this value.
         */
        val NOTIFICATION_PERMISSION_CODE = 1
        /**
         * Request code for the settings screen launched below, so the activity's onActivityResult
         * can tell when the user returns from it.
         */
        val NOTIFICATION_PERMISSION_SETTING_VIEW = 2

        /**
         * The cancel button forwards the clicked View to the caller's lambda, and the settings
         * button opens this app's details page in system settings.
         */
        fun showDeniedPostNotificationDialog(
            context: Activity,
            listener: (View) -> Unit
        ) {
            NotificationPermissionDialog(context).setImage(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.notification_permission_2
                )
            ).setCancelBtn(listener::invoke).setGotoSettingBtn("권한설정") {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.packageName)
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // startActivityForResult is an Activity method, which is why this function takes
                // an Activity instead of a Context.
                context.startActivityForResult(intent, NOTIFICATION_PERMISSION_SETTING_VIEW)
            }.show()
        }
        /**
         * POST_NOTIFICATIONS exists only from API 33, so callers must check the SDK level first;
         * the answer arrives in onRequestPermissionsResult with code 1.
         */
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        fun requestNotificationPermission(activity: Activity) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_CODE
            )
        }

        /**
         * On a denial, the first call shows an explanatory dialog and reports a denial. Later
         * calls see the stored flag and report granted without showing anything.
         */
        fun showFirstPostNotificationDialog(
            context: Activity,
            listener: CheckPermissionListener
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.create().setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        listener.onPermissionGranted()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String?>?) {
                        // Example: on the first denial the flag is unset, so the dialog appears
                        // and the listener gets onPermissionDenided(). On the next denial the flag
                        // is set, so onPermissionGranted() fires with no dialog.
                        if (CommonFunction.isShownFirstNotificationPermissionDialog(context)) {
                            listener.onPermissionGranted()
                        } else {
                            NotificationPermissionDialog(context).setImage(
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.notification_permission_1
                                )
                            ).setGotoSettingBtn("확인") {
                                // The flag is saved before the listener runs, so any later call
                                // already sees the dialog as shown.
                                CommonFunction.setShownFirstNotificationPermissionDialog(
                                    context
                                )
                                listener.onPermissionDenided()
                            }.show()
                        }
                    }
                }).setPermissions(Manifest.permission.POST_NOTIFICATIONS).check()
            } else {
                // Before API 33 notifications need no runtime grant, so the listener is told
                // granted without any request.
                listener.onPermissionGranted()
            }
        }

        /**
         * Unlike the first-time flow, this shows the settings dialog on every denial and takes a
         * plain Context.
         */
        fun showPostNotificationDialog(context: Context, listener: CheckPermissionListener) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                TedPermission.create().setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        listener.onPermissionGranted()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String?>?) {
                        NotificationPermissionDialog(context)
                            .setCancelBtn {
                                listener.onPermissionDenided()
                            }
                            .setGotoSettingBtn("권한설정") {
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + context.packageName)
                                )
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                // Starting an activity from a non-Activity context needs
                                // FLAG_ACTIVITY_NEW_TASK. No result returns to the caller, and the
                                // listener is not called on this path.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }.setImage(
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.notification_permission_3
                                )
                            ).show()
                    }
                })
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS).check()
            } else {
                listener.onPermissionGranted()
            }
        }

        fun showStoragePermissionDialog(context: Context, listener: CheckPermissionListener) {
            // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
            // The same name is used in both the silent check and the retry.
            val readPermissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    listener.onPermissionGranted()
                }

                // The silent check failed, so the permission is requested again. This time
                // TedPermission gets rationale text, a denied message and a settings button, and
                // desc names the permission as the system labels it on this API level.
                override fun onPermissionDenied(deniedPermissions: List<String?>?) {
                    val desc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        "[사진 및 동영상]"
                    } else {
                        "[기기 사진, 미디어, 파일에 접근]"
                    }
                    TedPermission.create()
                        .setRationaleMessage("사진에 접근하기 위해서는 $desc 권한을 허용하셔야 합니다.")
                        .setDeniedMessage("[설정] -> [권한]에서 ${desc}을 허용하면 사진에 접근이 가능합니다.")
                        .setGotoSettingButtonText("권한 설정").setPermissionListener(
                            object : PermissionListener {
                                override fun onPermissionGranted() {
                                    listener.onPermissionGranted()
                                }

                                override fun onPermissionDenied(deniedPermissions: List<String>?) {
                                    // A null denial list produces no callback at all, so the
                                    // listener hears nothing in that case.
                                    if (deniedPermissions != null) {
                                        listener.onPermissionDenided(deniedPermissions)
                                    }
                                }

                            }
                        ).setDeniedCloseButtonText("닫기").setPermissions(readPermissionName).check()

                }
            }).setPermissions(readPermissionName).check()
        }

        /**
         * Follows the same two-stage pattern for CAMERA. Unlike the storage flow, the second
         * denial forwards the list to the listener even when it is null.
         */
        fun showCameraPermissionDialog(context: Context, listener: CheckPermissionListener) {

            TedPermission.create().setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    listener.onPermissionGranted()
                }

                override fun onPermissionDenied(deniedPermissions: List<String?>?) {
                    TedPermission.create()
                        .setRationaleMessage("바코드 인식을 수신하기 위해서는 [카메라]권한을 허용하셔야 합니다.")
                        .setDeniedMessage("[설정] -> [권한]에서 [카메라]권한을 허용하면 바코드기능을 다시 사용가능합니다.")
                        .setGotoSettingButtonText("권한 설정")
                        .setPermissionListener(object : PermissionListener {
                            override fun onPermissionGranted() {
                                listener.onPermissionGranted()
                            }

                            override fun onPermissionDenied(deniedPermissions: List<String>?) {
                                listener.onPermissionDenided(deniedPermissions)
                            }

                        }).setPermissions(Manifest.permission.CAMERA).check()
                }
            }).setPermissions(Manifest.permission.CAMERA).check()
        }
    }

    /**
     * onPermissionDenided() without arguments is called by the notification flows, while the list
     * overload is called by the storage and camera flows.
     */
    interface CheckPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenided()
        fun onPermissionDenided(deniedPermissions: List<String>?)

        fun onClickCloseButton()
    }
}
