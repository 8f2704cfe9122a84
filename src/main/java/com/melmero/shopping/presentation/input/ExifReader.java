/*
 * Builds a platform ExifInterface that reads EXIF metadata from a stream; any IOException reaches
 * the caller.
 */
package com.melmero.shopping.presentation.input;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public abstract class ExifReader {

	public static ExifInterface readExif(InputStream in) throws IOException {
		return new ExifInterface(in);
	}
}
