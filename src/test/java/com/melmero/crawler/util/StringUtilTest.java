package com.melmero.crawler.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class StringUtilTest {
    @Test
    public void substringBetweenTakesTheTextBetweenOpenAndClose() {
        assertEquals("1234", StringUtil.substringBetween("<b>no:1234</b>", "no:", "</b>"));
        // no close: from open, inclusive, to the end
        assertEquals("no:1234", StringUtil.substringBetween("<b>no:1234", "no:", "</i>"));
        // no open: the prefix before close
        assertEquals("<b>", StringUtil.substringBetween("<b>1234", "id=", "1234"));
    }

    @Test
    public void parsedTextIsGroupOneOfEachMatch() {
        assertEquals(Arrays.asList("111", "222"),
                StringUtil.getParsedText("inv=111&x=1&inv=222", "inv=(\\d+)"));
    }

    @Test
    public void gzipCompressPacksTheTextForTheUpload() throws Exception {
        String packed = StringUtil.gzipCompress("주문 <order no=\"1\"/>");
        byte[] text = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(packed, Base64.NO_WRAP))).readAllBytes();
        assertEquals("주문 <order no=\"1\"/>", new String(text, StandardCharsets.UTF_8));
    }
}
