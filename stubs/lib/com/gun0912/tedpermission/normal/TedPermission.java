/*
 * Stand-in for TedPermission (io.github.ParkSangGwon:tedpermission-normal, not served by Maven here): only the
 * builder members the app calls. check() asks the system which of the permissions the app holds and tells the
 * listener: granted when it holds them all, otherwise denied with the missing ones. It shows no request dialog of
 * its own; the rationale and denied texts are kept for the caller's listener.
 */
package com.gun0912.tedpermission.normal;

import android.app.Application;
import android.content.pm.PackageManager;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private String[] permissions = new String[0];
        CharSequence rationaleMessage, deniedMessage, gotoSettingButtonText, deniedCloseButtonText;

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleMessage(CharSequence message) {
            rationaleMessage = message;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            deniedMessage = message;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            gotoSettingButtonText = text;
            return this;
        }

        public Builder setDeniedCloseButtonText(CharSequence text) {
            deniedCloseButtonText = text;
            return this;
        }

        public void check() {
            Application application = currentApplication();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (application.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (listener == null) return;
            if (denied.isEmpty()) listener.onPermissionGranted();
            else listener.onPermissionDenied(denied);
        }

        private static Application currentApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application running", e);
            }
        }
    }
}
