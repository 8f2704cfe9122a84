/*
 * Stand-in for TedPermission's listener (io.github.ParkSangGwon:tedpermission-normal, not served by Maven here):
 * only the members the app calls. See com.gun0912.tedpermission.normal.TedPermission.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
