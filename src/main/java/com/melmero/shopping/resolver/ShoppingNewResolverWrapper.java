package com.melmero.shopping.resolver;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShoppingNewResolverWrapper {
    static Class< ? > resolverNewResolver;
    private static volatile ShoppingNewResolverWrapper resolver;

    private ShoppingNewResolverWrapper () {
        loadNewResolverClass();
    }

    public static ShoppingNewResolverWrapper getInstance (boolean refresh) {
        if (refresh) {
            resolver = new ShoppingNewResolverWrapper();
        } else if (resolver == null) {
            synchronized (ShoppingCoreInfoWrapper.class) {
                if (resolver == null) {
                    resolver = new ShoppingNewResolverWrapper();
                }
            }
        } else if (resolverNewResolver == null) {
            loadNewResolverClass();
        }

        return resolver;
    }

    @SuppressLint ("NewApi")
    static void loadNewResolverClass () {
        Context ctx = ShoppingDiaryManager.getContext();
        AppPreferences prefsManager = new AppPreferences(ctx);
        String fullName = prefsManager.getString("RESOLVER_FILENAME", "");

        File fullPathFile = ctx.getFileStreamPath(fullName);
        String fullPath = fullPathFile.getAbsolutePath();
        File getDir = ctx.getDir("outdex", Context.MODE_PRIVATE);
        DexClassLoader classLoader = new DexClassLoader(fullPath, getDir.getAbsolutePath(), null, ctx.getClassLoader());

        try {
            resolverNewResolver = classLoader.loadClass("com.melmero.commons.shopping.resolver.ShoppingNewResolver");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String resolve (String shopCode, String userId) {
        if (resolverNewResolver == null) return null;

        String lastState = null;

        try {
            Method resolverMethod = resolverNewResolver.getMethod("getLastState", String.class, String.class);
            lastState = (String) resolverMethod.invoke(null, shopCode, userId);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return lastState;
    }

}
