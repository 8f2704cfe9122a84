package com.melmero.commonlibrary.presentation.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

/** Glide stores a transformed image under the transformation's disk cache key. */
public class SizeDependentTransFormationTest {

    private static byte[] key(float radius, int margin) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new SizeDependentTransFormation(null, radius, margin).updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void cacheKeyTellsRadiusAndMarginApart() throws Exception {
        assertArrayEquals(key(36f, 0), key(36f, 0));
        assertFalse(Arrays.equals(key(36f, 0), key(12f, 0)));
        assertFalse(Arrays.equals(key(36f, 0), key(36f, 4)));
    }
}
