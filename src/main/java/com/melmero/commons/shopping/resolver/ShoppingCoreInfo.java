package com.melmero.commons.shopping.resolver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.commons.shopping.utils.AES256Cipher;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Holds the shop table keyed by shop code. It is loaded once when the class is initialised, and
 * every static lookup here reads that shared map.
 */
public class ShoppingCoreInfo {

    /**
     * Stays null when loading fails. getShop, getShopList and the image getters dereference it
     * without a check.
     */
    private static Map<String, ShopDiaryCompany> shopMap = null;

    static {
        try {
            Gson gson = new Gson();

            // 암호화된 쇼핑몰 목록 리소스를 복호화하여 코드별 맵으로 읽는다.
            InputStream is = ShoppingNewResolver.class.getClassLoader().getResourceAsStream("shopping_shops");
            // The TypeToken keeps the generic type so Gson builds ShopDiaryCompany values.
            // LinkedHashMap keeps the resource's key order, which decides which shop wins in
            // ShoppingFunnel.getShopDiaryCompany.
            Type type = new TypeToken<LinkedHashMap<String, ShopDiaryCompany>>(){}.getType();
            // Every exception below is only printed, so a failed decode or parse leaves shopMap
            // null rather than stopping class loading.
            shopMap = gson.fromJson(AES256Cipher.AES_Decode(readFileAsString(is)), type);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    public static Map<String, ShopDiaryCompany> getShopMap() {
        return shopMap;
    }

    /**
     * Replaces the table for every caller, including ShoppingFunnel, since both read this one
     * static field.
     */
    public static void setShopMap(Map<String, ShopDiaryCompany> shopMap) {
        ShoppingCoreInfo.shopMap = shopMap;
    }

    /**
     * 스트림을 읽어서 스트링 형태로 리턴해 (줄바꿈 없이 이어 붙임)
     * @param is : 읽을 입력 스트림
     * @return contents  : 스트링으로 된 형태를 리턴
     * @throws java.io.IOException
     */
    public static String readFileAsString(InputStream is) throws IOException {
        //1. 변수 선언
        String results = "";

        //2. 스트림을 읽는다.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        //3. 스트링형태에 담아준다( 모든 결과를)
        while(true) {
            // The stream is decoded with the platform default charset, because no charset is given
            // to InputStreamReader.
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            results += line;
        }
        //4. 열었기에 닫기를 해준다.
        reader.close();

        return results;
    }

    /**
     * 쇼핑몰 정보를 가져온다.
     * @param code : 쇼핑 코드
     * @return 지정된 코드에 쇼핑정보를 반환해
     */
    public static ShopDiaryCompany getShop(String code) {
        // Returns null for a code that is not in the map.
        return shopMap.get(code);
    }

    /**
     * 특정 샵의 코드번호를 가져온다.
     * @param shopName : 파라메터의 쇼핑명을 요청해
     * @return : 특정 샵의 코드를 리턴해
     */
    public static String getShopCode(String shopName) {
        //1. 변수선언
        String strCode = "";

        //2. 저장된 MAP을 가져온다.
        Map<String, ShopDiaryCompany> shopMap = getShopMap();

        //3, 저장된 MAP자료구조를 반복해
        for (Map.Entry<String, ShopDiaryCompany> entry : shopMap.entrySet()) {
            //4. 요청된 쇼핑명칭이 해당 MAP에 쇼핑명칭과 일치한지 판단해
            if(MixedStringUtils.equals(shopName, entry.getValue().getName())) {
                //5. 일치했다면 해당 쇼핑의 키값을 담아
                strCode = entry.getKey();
            }
        }
        //6.해당 쇼핑의 키값을 리턴해
        return strCode;
    }

    /**
     * 매개변수로 넘어온 업체코드에 맞는 로그인 이미지를 가져옵니다.
     * @param code
     * 						업체 코드
     * @return
     * 			리소스 이미지 파일을 읽은 Byte배열을 반환합니다.
     */
    public static byte[] getShopLoginImg (String code){
        //1. 변수선언
        byte[] loginImage = null;
        //2. 특정코드에 이미지를 호출해(해당 이미지 파일의 이름을 호출)
        String fileName = shopMap.get(code).getLoginImg();

        //3. 해당 이미지의 fileName이 존재하는지 판단
        if(!MixedStringUtils.isEmpty(fileName)) {

            // The image file name from the table is used directly as a class loader resource path.
            InputStream is = ShoppingNewResolver.class.getClassLoader().getResourceAsStream
                    (shopMap.get(code).getLoginImg());
            try {
                //4. 리소스를 바이트 배열로 읽는다.
                loginImage = streamToByte(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeStream(is);
            }
        }
        // Null when the shop has no login image name or when reading throws IOException.
        return loginImage;
    }

    /**
     * 매개변수로 넘어온 업체코드에 맞는 아이콘 이미지를 가져옵니다.
     * @param code
     * 						업체 코드
     * @return
     * 			리소스 이미지 파일을 읽은 Byte배열을 반환합니다.
     */
    public static byte[] getShopIconImg (String code){
        //1. 변수선언
        byte[] iconImage = null;
        //2. 특정코드에 이미지를 호출해(해당 이미지 파일의 이름을 호출)
        String fileName = shopMap.get(code).getIconImg();

        //3. 해당 이미지의 fileName이 존재하는지 판단
        if (!MixedStringUtils.isEmpty(fileName)) {
            //4. 리소스파일(인풋스트림) 만들기
            InputStream is = ShoppingNewResolver.class.getClassLoader().getResourceAsStream
                    (shopMap.get(code).getIconImg());
            try {
                //5. 리소스를 바이트 배열로 읽는다.
                iconImage = streamToByte(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeStream(is);
            }
        }
        //6.해당 아이콘 이미지 파일을 바이트 배열로 리턴해
        return iconImage;
    }

    /**
     * Reads the whole stream into memory in 8192-byte chunks until end of stream. The stream is
     * not closed here.
     */
    public static byte[] streamToByte(InputStream input) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        return output.toByteArray();
    }

    private static void closeStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A view over the values of the current map, in key order. After setShopMap, a view returned
     * earlier still reflects the old map.
     */
    public static Collection<ShopDiaryCompany> getShopList() {
        return shopMap.values();
    }

    // 옥션 로그인 실패 메시지인지 확인
    public static boolean isAuctionLoginError(String msg) {
        // Exact comparison against two fixed texts, so any change in spacing or punctuation
        // returns false.
        return MixedStringUtils.equals(msg, "비밀번호가 정확하지 않습니다.확인 후 다시 입력해 주세요.") ||
                MixedStringUtils.equals(msg, "아이디 또는 비밀번호를 잘못 입력하셨습니다.");
    }
}
