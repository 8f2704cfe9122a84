/*
 * Extracts parcel tracking data from an SMS text. It drops non-delivery messages, finds a carrier
 * whose name or sub-name appears and that yields at least one valid invoice, reads a delivery time
 * window and a product memo, then keeps the invoice nearest the carrier mention. getSmsParsing
 * drives this path, and getMiningCompany and getInvoice both rely on isCheckInvoiceNumber, which
 * joins isValidNumber with the per-carrier rules of isValidInvoice, many of them a mod-7 check
 * digit. The only shared state is the carrier list given at construction, and its order decides
 * which carrier wins and which entry's lengths apply to a code.
 */
package com.melmero.smartparcel.resolver;

import android.text.TextUtils;

import com.melmero.commons.resolver.model.FunneledData;
import com.melmero.commons.resolver.model.MiningCompany;
import com.melmero.commons.resolver.model.ParcelCompany;
import com.melmero.commons.resolver.model.RefineMemo;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.internal.StringUtil;

public class Funnel {

    /**
     * Carrier definitions, searched in list order: the first pass of getMiningCompany keeps the
     * first hit, and isValidInvoice reads the lengths of the first entry whose code matches.
     */
    private ArrayList<ParcelCompany> parcelCompanies;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are seen by every
     * lookup; a null list makes any lookup throw.
     */
    public Funnel(ArrayList<ParcelCompany> parcelCompanies) {
        this.parcelCompanies = parcelCompanies;
    }

    /**
     * Collects distinct candidate invoice numbers for one carrier, in the order found. Code "12"
     * works on the carrier's regex matches, fitting each to its configured lengths; every other
     * code scans all digit runs of the body. In the digit-run path for code "08", a valid 12-digit
     * number ends the search at once with the list so far.
     */
    private List<String> getInvoice(String smsBody, ParcelCompany parcelCompany) {
        List<String> listNumber = new ArrayList();
        String invoiceRegex = parcelCompany.getRegex();
        List<String> listInvoice = findMatchesInvoiceNum(invoiceRegex, smsBody);
        int invoiceSize = parcelCompany.getMaxLength();
        List<Integer> lengthList = parcelCompany.getLengths();
        // Regex path, taken only for code "12": each match is tried against every configured
        // length.
        if (MixedStringUtils.equals(parcelCompany.getCode(), "12")) {
            for (String strNumber : listInvoice) {
                System.out.println("strNumber : " + strNumber);
                // The lengths are reversed on a copy, so the carrier's own list keeps its order
                // while the last configured length is tried first.
                List<Integer> reversedLengths = new ArrayList<>(lengthList);
                Collections.reverse(reversedLengths);
                for (Integer length : reversedLengths) {
                    int intLength = length.intValue();
                    String number = strNumber;
                    // A match that already has this length, or the maximum length, is kept whole;
                    // otherwise it is cut to its first intLength characters, or kept whole when
                    // shorter. Example: lengths [10, 12], maximum 12 and a 13-character match give
                    // a 12-character prefix first, then a 10-character prefix, each validated on
                    // its own.
                    if (strNumber.length() == intLength) {
                        intLength = strNumber.length();
                    } else if (strNumber.length() == invoiceSize) {
                        intLength = strNumber.length();
                    } else if (!MixedStringUtils.equals("01", parcelCompany.getCode())) {
                        if (strNumber.length() > intLength) {
                            number = strNumber.substring(0, intLength);
                        } else {
                            number = strNumber.substring(0, strNumber.length());
                        }
                        intLength = number.length();
                    } else {
                        continue;
                    }
                    System.out.println("length : " + intLength);
                    // Each fitted candidate is validated at its own length, and a duplicate
                    // produced by another length is not added twice.
                    if (isCheckInvoiceNumber(number, parcelCompany.getCode(), intLength)) {
                        if (!listNumber.contains(number)) {
                            listNumber.add(number);
                        }
                        if (intLength == 12) {
                            if (MixedStringUtils.equals("08", parcelCompany.getCode())) {
                                return listNumber;
                            }
                        }
                    }
                }
            }
        } else {
            // Digit-run path: candidates come from findNumbers, and the regex only gates the
            // result. Because the caller strips dashes, dots and underscores, "1234-5678-9012"
            // arrives as one 12-digit run.
            for (String strNumber : findNumbers(smsBody)) {
                int intLength = strNumber.length();
                // Runs shorter than 9 digits are never candidates.
                if (intLength < 9) {
                    continue;
                }
                // isValidNumber is given the run's own length here, so only its leading-zero rule
                // can reject.
                if (isCheckInvoiceNumber(strNumber, parcelCompany.getCode(), strNumber.length())) {
                    if (!listNumber.contains(strNumber)) {
                        // A valid run is added only when the carrier regex matched somewhere in
                        // the body, yet the early return below still applies when it did not.
                        if (listInvoice.size() > 0) {
                            listNumber.add(strNumber);
                        }
                    }
                    if (intLength == 12) {
                        if (MixedStringUtils.equals("08", parcelCompany.getCode())) {
                            return listNumber;
                        }
                    }
                }
            }
        }
        return listNumber;
    }

    /**
     * Picks the carrier mentioned in the message, paired with the position of that mention. The
     * first pass takes enabled carriers other than codes "07" and "27" whose name of two or more
     * characters appears, ignoring case, and the first one for which getInvoice finds an invoice
     * wins. Only if none does, a second pass tries the sub-names of every carrier with SMS
     * parsing, without the enabled or code filter. Returns null when neither pass succeeds.
     */
    private MiningCompany getMiningCompany(String message) {
        MiningCompany miningCompany = null;
        for (ParcelCompany parcelCompany : this.parcelCompanies) {
            if (parcelCompany.getUse() && !MixedStringUtils.equals("07", parcelCompany.getCode())
                    && !MixedStringUtils.equals("27", parcelCompany.getCode())) {
                String parcelName = parcelCompany.getName();
                if (parcelCompany.getUseSmsParsing()
                        && !TextUtils.isEmpty(parcelName)
                        && parcelName.length() >= 2
                        && MixedStringUtils.containsIgnoreCase(message, parcelName)) {
                    // A case-sensitive search comes first; the upper-cased search finds a mention
                    // written in another case, so the offset still points at it.
                    int offset = message.indexOf(parcelName);
                    if (offset < 0) {
                        offset = message.toUpperCase().indexOf(parcelName.toUpperCase());
                    }
                    // A name mention alone is not enough: the carrier must also yield at least one
                    // invoice from this same body.
                    if (getInvoice(message, parcelCompany).size() > 0) {
                        miningCompany = new MiningCompany(parcelCompany, Integer.valueOf(offset));
                        break;
                    }
                }
            }
        }
        if (miningCompany == null) {
            for (ParcelCompany parcelCompany : this.parcelCompanies) {
                if (parcelCompany.getUseSmsParsing()){
                    String name = parcelCompany.getName();
                    // The break below leaves only this sub-name loop, so the outer loop goes on
                    // and a later carrier with a matching sub-name and an invoice replaces the
                    // earlier result; the last such carrier is returned.
                    for (String subName : parcelCompany.getSubNames()) {
                        if(MixedStringUtils.containsIgnoreCase(message, subName)){
                            int offset = message.indexOf(subName);
                            if (offset < 0) {
                                offset = message.toUpperCase().indexOf(subName.toUpperCase());
                            }

                            if(getInvoice(message,parcelCompany).size()>0){
                                miningCompany = new MiningCompany(parcelCompany, Integer.valueOf(offset));
                                break;
                            }
                        }
                    }

                }
            }
        }
        return miningCompany;
    }

    /**
     * Mod-7 check digit: the first length-1 characters, read as a number, must leave a remainder
     * equal to the number formed by everything from position length-1 to the end. Example: for
     * "1234567891" at length 10, 123456789 mod 7 is 1, equal to the last digit, so it passes.
     * Non-digit text throws NumberFormatException, which isValidInvoice turns into false.
     */
    static boolean invoiceProcess(String invoice, int length) {
        if (Double.parseDouble(invoice.substring(0, length - 1)) % 7.0d == ((double) Integer.parseInt(invoice.substring(length - 1)))) {
            return true;
        }
        return false;
    }

    /**
     * True when the first character of number equals any entry of call; an empty number throws
     * from substring, and an empty call array gives false.
     */
    public boolean check_first(String number, String[] call) {
        boolean rtnValue = false;
        for (int i = 0; i < call.length; i++) {
            if (number.substring(0, 1).equals(call[i])) {
                return true;
            }
        }
        return rtnValue;
    }

    /**
     * Splits off the last character as the check digit and applies the mod-7 rule through check; a
     * string shorter than two characters or holding non-digits throws.
     */
    public boolean check_last(String number) {
        return check(number.substring(0, number.length() - 1), number.substring(number.length() - 1, number.length()));
    }

    /**
     * True when the number holds characters an invoice may not have, which makes isValidInvoice
     * reject it. The first test flags anything other than Hangul syllables, ASCII letters, digits
     * and whitespace, except for code "90"; the second flags any Hangul letter or syllable for
     * every code. Example: "1234-5678" is flagged by its dash unless the code is "90".
     */
    public boolean chkInvoiceRegex(String number, String parcelCode) {
        if (java.util.regex.Pattern.compile("[^\uac00-\ud7a3xfe0-9a-zA-Z\\s]").matcher(number.trim()).find()
                && !parcelCode.equalsIgnoreCase("90")) {
            return true;
        }
        if (java.util.regex.Pattern.compile("[\u3131-\u314e\u314f-\u3163\uac00-\ud7a3]").matcher(number.trim()).find()) {
            return true;
        }
        return false;
    }

    /**
     * Returns every non-overlapping match in order, duplicates included; the pattern is compiled
     * on each call, and an invalid one throws PatternSyntaxException.
     */
    public List<String> findMatchesInvoiceNum(String invoiceNumRegex, String smsBody) {
        Matcher matcher = Pattern.compile(invoiceNumRegex).matcher(smsBody);
        List<String> matches = new ArrayList<>();
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /**
     * Turns each run of non-digits into one space and splits, giving the digit runs in order.
     * Example: "A12-345" gives ["12", "345"]. A body with no digits yields a single empty string,
     * and the returned list is fixed-size.
     */
    public List<String> findNumbers(String smsBody) {
        return Arrays.asList(smsBody.replaceAll("[^0-9]+", " ").trim().split(" "));
    }

    /**
     * Finds a delivery time window, trying three shapes in order and returning the first hit with
     * every dash turned into a tilde: two digits, a range mark, two digits and the hour character;
     * the same with the hour character after both numbers; or a clock range of hh:mm to hh:mm.
     * Example: "14-16시" becomes "14~16시". Returns null when no shape matches.
     */
    public String getEstimate(String smsBody) {
        String estimate = null;
        Matcher matcher;
        // Each shape is tested with find and then searched again on a fresh matcher, so the inner
        // find repeats the same search and returns that first hit.
        if (java.util.regex.Pattern.compile("[0-9]{2}[~-][0-9]{2}시").matcher(smsBody.trim()).find()) {
            matcher = java.util.regex.Pattern.compile("[0-9]{2}[~-][0-9]{2}시").matcher(smsBody.trim());
            if (matcher.find()) {
                estimate = matcher.group(0);
                return estimate.replace("-", "~");
            }
        }
        if (java.util.regex.Pattern.compile("[0-9]{2}시[~-][0-9]{2}시").matcher(smsBody.trim()).find()) {
            matcher = java.util.regex.Pattern.compile("[0-9]{2}시[~-][0-9]{2}시").matcher(smsBody.trim());
            if (matcher.find()) {
                estimate = matcher.group(0);
                return estimate.replace("-", "~");
            }
        }
        if (java.util.regex.Pattern.compile("[0-9]{2}:[0-9]{2}[~-][0-9]{2}:[0-9]{2}").matcher(smsBody.trim()).find()) {
            matcher = java.util.regex.Pattern.compile("[0-9]{2}:[0-9]{2}[~-][0-9]{2}:[0-9]{2}").matcher(smsBody.trim());
            if (matcher.find()) {
                estimate = matcher.group(0);
                return estimate.replace("-", "~");
            }
        }
        return estimate;
    }

    /**
     * Builds a product memo and a shop kind from the bracketed tag that opens the message. For
     * most known tags the memo is the text before a marker (a double dot, a label word, a tilde or
     * a fixed phrase) with the tag removed, and the kind is the tag's name. Any index error is
     * caught and printed, and the result keeps only what was assigned before it.
     */
    public RefineMemo getParcelMemo(String smsBody) {
        String memo = null;
        String kind = null;
        try {
            String substring;
            // Tags are matched with startsWith, so a tag placed anywhere but the very start falls
            // through to the later branches.
            if (smsBody.startsWith("[옥션]")) {
                int offset = smsBody.indexOf("..");
                if (offset > 0) {
                    substring = smsBody.substring(0, offset);
                } else {
                    // Without the marker a fixed 20-character prefix is taken, which throws for a
                    // shorter body and leaves both memo and kind null.
                    substring = smsBody.substring(0, 20);
                }

                memo = substring.replace("[옥션]", "");
                kind = "옥션";
            } else {
                if (smsBody.startsWith("[G마켓]")) {
                    int productNameOffset = smsBody.indexOf("상품");
                    if (productNameOffset > 0) {
                        substring = smsBody.substring(0, productNameOffset);
                    } else {
                        substring = smsBody.substring(0, 20);
                    }

                    memo = substring.replace("[G마켓]", "");
                    kind = "G마켓";
                } else {
                    if (smsBody.startsWith("[인터파크]")) {
                        int offset = smsBody.indexOf("..");
                        if (offset > 0) {
                            substring = smsBody.substring(0, offset);
                        } else {
                            substring = smsBody.substring(0, 20);
                        }

                        memo = substring.replace("[인터파크]", "").trim();
                        kind = "인터파크";
                    } else {
                        if (smsBody.startsWith("[쿠팡]")) {
                            if (smsBody.indexOf("로켓배송상품:") > 0) {
                                // The memo runs from the first colon to the next opening
                                // parenthesis after it; with no parenthesis the end index is -1,
                                // substring throws and both values stay null.
                                substring = smsBody.substring(smsBody.indexOf(":"), smsBody.indexOf("(", smsBody.indexOf(":")));
                                memo = substring.replace(":", "").trim();
                                kind = "쿠팡";
                            } else if (smsBody.indexOf("상품") > 0) {
                                // The memo is the text between the tag and the first label word;
                                // when neither marker is present only the kind is set.
                                substring = smsBody.substring(smsBody.indexOf("[쿠팡]"), smsBody.indexOf("상품"));
                                memo = substring.replace("[쿠팡]", "").trim();
                                kind = "쿠팡";
                            } else {
                                memo = null;
                                kind = "쿠팡";
                            }
                        } else if (smsBody.startsWith("[신세계몰]")) {
                            int productNameOffset = smsBody.indexOf("상품");
                            if (productNameOffset > 0) {
                                substring = smsBody.substring(0, productNameOffset);
                            } else {
                                substring = smsBody.substring(0, 16);
                            }

                            memo = substring.replace("[신세계몰]", "").trim();
                            kind = "신세계몰";
                        } else if (smsBody.startsWith("[네이버체크아웃]")) {
                            int productNameOffset = smsBody.indexOf("상품");
                            if (productNameOffset > 0) {
                                substring = smsBody.substring(0, productNameOffset).replace("'", "").trim();
                            } else {
                                substring = smsBody.substring(0, 16);
                            }

                            memo = substring.replace("[네이버체크아웃]", "").trim();
                            kind = "네이버체크아웃";
                        } else if (smsBody.startsWith("[현대Hmall]")) {
                            int offset = smsBody.indexOf("~");
                            if (offset > 0) {
                                substring = smsBody.substring(0, offset).replace("'", "").replace("\n", "").trim();
                            } else {
                                substring = smsBody.substring(0, 16);
                            }

                            memo = substring.replace("[현대Hmall]", "").trim();
                            kind = "현대Hmall";
                        } else if (smsBody.startsWith("[11번가]")) {
                            int offset = smsBody.indexOf("발송되었습니다");
                            if (offset > 0) {
                                substring = smsBody.substring(0, offset)
                                        .replace("'", "")
                                        .replace(".", "")
                                        .replace("상품명:","")
                                        .replace(":", "")
                                        .trim();
                            } else {
                                substring = smsBody.substring(0, 16);
                            }

                            memo = substring.replace("[11번가]", "").trim();
                            kind = "11번가";
                        } else if (smsBody.startsWith("[티몬/")) {
                            if (smsBody.indexOf("]") > 0) {
                                String startPos = "[티몬/";
                                String endPos = "]";
                                // The tag starts at index 0, so the memo is everything before the
                                // first closing bracket minus the opening tag text; with no
                                // closing bracket only the kind is set.
                                substring = smsBody.substring(smsBody.indexOf(startPos), smsBody.indexOf(endPos));
                                memo = substring.replace(startPos, "").trim();
                            }
                            kind = "티몬";
                        } else if (smsBody.startsWith("티몬에서")) {
                            // The greedy group runs from the first single quote to the last one
                            // before a line break; without quotes neither value is set.
                            Matcher matcherTmon = java.util.regex.Pattern.compile("'(.+)'").matcher(smsBody);
                            if (matcherTmon.find()) {
                                memo = matcherTmon.group(1);
                                kind = "티몬";
                            }
                        } else {
                            // Messenger-forwarded messages: the shop is read from a second
                            // bracketed tag inside the body rather than from the prefix.
                            if (smsBody.startsWith("[카카오톡]")) {
                                int offset = smsBody.indexOf("..");
                                // With a double dot and the second tag present, the memo is the
                                // prefix with the messenger tag and all brackets removed, and the
                                // shop word is then bracketed again.
                                if (offset > 0 && smsBody.contains("[위메프]")) {
                                    memo = smsBody.substring(0, offset).replace("[카카오톡]", "").replace("[", "").replace("]", "")
                                            .replace("위메프", "[위메프]");
                                    kind = "위메프";
                                } else {
                                    // The greedy pattern makes each match span from an opening
                                    // bracket to the last closing bracket on the same line.
                                    Matcher matcher = java.util.regex.Pattern.compile("\\[(.+)\\]").matcher(smsBody);
                                    int productNameOffset = 0;
                                    if (smsBody.contains("상품명") || smsBody.contains("물품명")) {
                                        if (smsBody.contains("상품명")) {
                                            productNameOffset = smsBody.indexOf("상품명");
                                        } else {
                                            if (smsBody.contains("물품명") ) {
                                                productNameOffset = smsBody.indexOf("물품명");
                                            }
                                        }
                                    }
                                    // The label must not sit at index 0; the memo is the rest of
                                    // its line with labels, colons and arrow marks removed, and a
                                    // label on the last line, with no break after it, throws into
                                    // the catch.
                                    if (productNameOffset > 0) {
                                        String productPart = smsBody.substring(productNameOffset, smsBody.length());
                                        memo = productPart.substring(0, productPart.indexOf("\n"))
                                                .replace("상품명", "")
                                                .replace("물품명", "")
                                                .replace(":", "")
                                                .replace("\n", "")
                                                .replace("▶", "")
                                                .trim();
                                    } else if (matcher.find()) {
                                        // The fallback memo is the first bracketed span itself,
                                        // brackets included; if it is only the messenger tag, no
                                        // memo is kept.
                                        memo = matcher.group(0);
                                        if (memo.equalsIgnoreCase("[카카오톡]")) {
                                            memo = null;
                                        }
                                    }

                                    // The next bracketed tag names the shop that sent the message
                                    if (matcher.find()
                                            && (matcher.group(0).contains("옥션") ||
                                            matcher.group(0).contains("G마켓") ||
                                            matcher.group(0).contains("인터파크") ||
                                            matcher.group(0).contains("쿠팡") ||
                                            matcher.group(0).contains("신세계몰") ||
                                            matcher.group(0).contains("네이버체크아웃") ||
                                            matcher.group(0).contains("현대Hmall") ||
                                            matcher.group(0).contains("11번가") ||
                                            matcher.group(0).contains("티몬")
                                    )) {
                                        // After the label path no find has run yet, so this find
                                        // examines the first span; after the fallback path it
                                        // examines the second. The kind is that span with the
                                        // messenger tag, dashes and brackets stripped.
                                        kind = matcher.group(0).replace("[카카오톡]", "").replace("-", "").replace("[", "").replace("]", "").trim();
                                    } else {
                                        kind = null;
                                    }

                                }
                            } else {
                                // Other messages: the first bracketed span is compared with four
                                // fixed tags through containsIgnoreCase, and only then is a
                                // labelled product line used as the memo; kind stays null on this
                                // path.
                                Matcher matcherCommon = java.util.regex.Pattern.compile("\\[(.+)\\]").matcher(smsBody);
                                String codeCheck = matcherCommon.find() ? matcherCommon.group(0) : null;
                                if (codeCheck != null
                                        && (MixedStringUtils.containsIgnoreCase("[WEB발신]", codeCheck)
                                        || MixedStringUtils.containsIgnoreCase("[FW]", codeCheck)
                                        || MixedStringUtils.containsIgnoreCase("[회신변경]", codeCheck)
                                        || MixedStringUtils.containsIgnoreCase("[한진택배]", codeCheck))){
                                    if (smsBody.contains("상품명") || smsBody.contains("물품명")) {
                                        int productNameOffset = 0;
                                        if (smsBody.contains("상품명")) {
                                            productNameOffset = smsBody.indexOf("상품명");
                                        } else if (smsBody.contains("물품명")) {
                                            productNameOffset = smsBody.indexOf("물품명");
                                        }

                                        if (productNameOffset > 0) {
                                            String productPart = smsBody.substring(productNameOffset, smsBody.length());
                                            // Kept as the memo when no line break follows the product name
                                            memo = productPart;
                                            memo = productPart.substring(0, productPart.indexOf("\n"))
                                                    .replace("상품명", "")
                                                    .replace("상품명 : ","")
                                                    .replace("물품명", "")
                                                    .replace(":", "")
                                                    .replace("\n", "")
                                                    .replace("▶", "")
                                                    .trim();
                                        } else {
                                            // A label at index 0 leaves the bracketed span itself
                                            // as the memo.
                                            memo = codeCheck;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Failures are only printed; the method still returns a memo object, never null.
            ex.printStackTrace();
        }
        return new RefineMemo(memo, kind);
    }

    /**
     * Returns null for a filtered message, when no carrier is found, or when no invoice is found;
     * otherwise the result carries the carrier with its offset, the time window, the memo and one
     * invoice number.
     */
    public FunneledData getSmsParsing(String smsBody) {
        FunneledData funnelData = new FunneledData();
        if (!isParcelMessage(smsBody)) {
            return null;
        }
        // Spaces are removed before every later step, so a number split by spaces becomes one run;
        // line breaks stay, and the memo parsing relies on them.
        smsBody = smsBody.replaceAll(" ", "");
        // The carrier search uses a body also stripped of underscores, dashes, dots and one Hangul
        // letter, the same text as smsBody1 below, so the carrier offset and the invoice offsets
        // are measured in the same string.
        MiningCompany bestMiningCompany = getMiningCompany(smsBody.replace("_", "").replace("-", "").replace(".", "").replace("ㅡ", ""));
        if (bestMiningCompany == null) {
            return null;
        }

        funnelData.setMiningCompany(bestMiningCompany);

        // The time window is read from the body that still has dashes, which getEstimate needs for
        // ranges such as "14-16시".
        String estimate = getEstimate(smsBody);

        funnelData.setEstimate(estimate);

        RefineMemo needRefineMemo = getParcelMemo(smsBody);
        funnelData.setRefineMemo(needRefineMemo);

        String smsBody1 = smsBody.replace("_", "").replace("-", "").replace(".", "").replace("ㅡ", "");
        List<String> invoices = new ArrayList();
        invoices = getInvoice(smsBody1, bestMiningCompany.getParcel());
        // The first invoice is always taken, since any distance inside the body is below its
        // length; each later one is compared with the stored value, the carrier offset minus the
        // chosen invoice's first occurrence.
        int bestMatchOffset = smsBody1.length();
        if (invoices.size() == 0) {
            return null;
        }
        for (String invoiceNumber : invoices) {
            int invoiceNumberOffset = smsBody1.indexOf(invoiceNumber);
            if (Math.abs(funnelData.getMiningCompany().getOffset().intValue() - invoiceNumberOffset) < bestMatchOffset) {
                bestMatchOffset = funnelData.getMiningCompany().getOffset().intValue() - invoiceNumberOffset;
                funnelData.setInvoiceNumber(invoiceNumber);
            }
        }

        return funnelData;
    }

    /**
     * The && short-circuits, so isValidInvoice runs only on numbers whose shape isValidNumber
     * accepts.
     */
    public boolean isCheckInvoiceNumber(String number, String parcelCode, int length) {
        return isValidNumber(number, parcelCode, length) && isValidInvoice(parcelCode, number);
    }

    /**
     * Nineteen codes; isValidInvoice accepts their numbers after the character and
     * carrier-existence checks, with no length or check-digit rule.
     */
    public boolean isOverseas(String parcelCode) {
        return MixedStringUtils.equals(parcelCode, "12") || MixedStringUtils.equals(parcelCode, "14")
                || MixedStringUtils.equals(parcelCode, "21") || MixedStringUtils.equals(parcelCode, "25")
                || MixedStringUtils.equals(parcelCode, "26") || MixedStringUtils.equals(parcelCode, "27")
                || MixedStringUtils.equals(parcelCode, "28") || MixedStringUtils.equals(parcelCode, "29")
                || MixedStringUtils.equals(parcelCode, "30") || MixedStringUtils.equals(parcelCode, "33")
                || MixedStringUtils.equals(parcelCode, "34") || MixedStringUtils.equals(parcelCode, "35")
                || MixedStringUtils.equals(parcelCode, "37") || MixedStringUtils.equals(parcelCode, "48")
                || MixedStringUtils.equals(parcelCode, "49") || MixedStringUtils.equals(parcelCode, "50")
                || MixedStringUtils.equals(parcelCode, "51") || MixedStringUtils.equals(parcelCode, "52")
                || MixedStringUtils.equals(parcelCode, "95");
    }

    /**
     * Filters out messages that are not delivery notices: a body holding both of two fixed words,
     * a notice holding three fixed phrases together, or one holding either of two transaction
     * words or a fixed address. Every other body, empty included, is accepted.
     */
    public boolean isParcelMessage(String smsBody) {
        String compactBody = smsBody.trim();
        compactBody = compactBody.replace("\n", "").replace(" ", "");
        // This test reads the raw body, while the later ones read the body without line breaks and
        // spaces, so phrases split across lines still match them.
        if (MixedStringUtils.contains(smsBody, "우체국") && MixedStringUtils.contains(smsBody, "계좌")) {
            return false;
        }
        if (MixedStringUtils.containsIgnoreCase(compactBody, "[네이버페이]")
                && MixedStringUtils.containsIgnoreCase(compactBody, "배송이시작되었습니다!")
                && MixedStringUtils.containsIgnoreCase(compactBody, "주문/배송조회")) {
            return false;
        }
        for (String str : new String[]{"출금", "입금", "http://first.mobile.olleh.com/map.aspx"}) {
            if (MixedStringUtils.containsIgnoreCase(compactBody, str)) {
                return false;
            }
        }
        if (compactBody.contains("test")) {
            return true;
        }
        return true;
    }

    /**
     * True for seven codes, each of which is also in the isOverseas set.
     */
    boolean isValid(String parcelCode) {
        return TextUtils.equals(parcelCode, "12") ||
                TextUtils.equals(parcelCode, "14") ||
                TextUtils.equals(parcelCode, "21") ||
                TextUtils.equals(parcelCode, "25") ||
                TextUtils.equals(parcelCode, "26") ||
                TextUtils.equals(parcelCode, "33") ||
                TextUtils.equals(parcelCode, "34");
    }

    /**
     * Applies carrier rules in a fixed order: code "107" passes outright, forbidden characters
     * fail, unknown codes fail, overseas codes pass, then a fixed number and code "90" pass, and
     * length rules come before the per-code check. Any exception, such as letters reaching a
     * numeric parse or a null length list, returns false.
     */
    public boolean isValidInvoice(String parcelCode, String invoiceNumber) {
        try {

            if (MixedStringUtils.equals("107", parcelCode)) {
                return true;
            }

            // This runs before whitespace is removed, and the whitespace class lets an inner space
            // pass here; it is deleted just below.
            if (this.chkInvoiceRegex(invoiceNumber,parcelCode)) return false;

            int invoiceLength = -1;
            List<Integer> invoiceLengths = null;
            boolean exist = false;
            // The list is scanned for the code here and again below; if the code appears more than
            // once, the first entry supplies the lengths.
            for (ParcelCompany parcel : this.parcelCompanies) {
                if (parcel.getCode().equals(parcelCode)) {
                    exist = true;
                }
            }

            if (!exist) return false;

            invoiceNumber = MixedStringUtils.deleteWhitespace(invoiceNumber);
            if (this.isOverseas(parcelCode)) {
                return true;
            }

            if (MixedStringUtils.equals("123123123", invoiceNumber)) {
                return true;
            }

            if (MixedStringUtils.equals("90", parcelCode)) {
                return true;
            }

            // For code "01" a 14-character number is rejected before its length list is consulted.
            if (MixedStringUtils.equals("01", parcelCode) && invoiceNumber.length() == 14) {
                return false;
            }

            for (ParcelCompany parcel : this.parcelCompanies) {
                if (parcel.getCode().equals(parcelCode)) {
                    invoiceLength = parcel.getMaxLength();
                    invoiceLengths = parcel.getLengths();
                    break;
                }
            }
            if (invoiceLength == -1) {
                return false;
            }

            // The number's length must equal one of the configured lengths, and invoiceLength
            // becomes that length, so the per-code rules below measure the number as it is.
            // Example: lengths [10, 12] and a 12-digit number give invoiceLength 12; an 11-digit
            // number fails here.
            int noMatchLength = 0;
            for (int index : invoiceLengths) {
                if (invoiceNumber.length() == index) {
                    invoiceLength = index;
                } else {
                    noMatchLength++;
                }
            }
            if (noMatchLength == invoiceLengths.size()) {
                return false;
            }

            // Code "06": a 10-digit number needs a leading 5 or 8 instead of a check digit.
            if (MixedStringUtils.equals("06", parcelCode)) {
                if (invoiceNumber.length() == 10) {
                    return invoiceNumber.substring(0, 1).equals("5") || invoiceNumber.substring(0, 1).equals("8");
                } else {
                    return invoiceProcess(invoiceNumber, invoiceLength);
                }
            } else if (MixedStringUtils.equals("07", parcelCode)
                    || MixedStringUtils.equals("15", parcelCode)
                    || MixedStringUtils.equals("10", parcelCode)
                    || MixedStringUtils.equals("39", parcelCode)
                    || MixedStringUtils.equals("56", parcelCode)
                    || MixedStringUtils.equals("59", parcelCode)) {
                return invoiceProcess(invoiceNumber, invoiceLength);
            } else if (MixedStringUtils.equals("01", parcelCode)) {
                return invoiceNumber.length() == invoiceLength;

            } else if (MixedStringUtils.equals("05", parcelCode)) {

                if (invoiceNumber.length() != 10 && invoiceNumber.length() != invoiceLength) {

                    return false;
                }

                if (invoiceNumber.length() == 10) {
                    return invoiceProcess(invoiceNumber, 10);
                }

                return invoiceProcess(invoiceNumber, invoiceLength);

            } else if (MixedStringUtils.equals("08", parcelCode)) {

                if (invoiceNumber.length() != 10 && invoiceNumber.length() != invoiceLength) {

                    return false;
                }

                if (invoiceNumber.length() == 10) {
                    return invoiceProcess(invoiceNumber, 10);
                }

                // Code "08" accepts 13-digit numbers without a check digit.
                if (invoiceNumber.length() == 13) {
                    return true;
                }

                return invoiceProcess(invoiceNumber, invoiceLength);

            } else if (!MixedStringUtils.equals("03", parcelCode) && !MixedStringUtils.equals("04", parcelCode)) {
                // Every code other than "03" and "04" lands here; a code with no rule of its own
                // passes once its length has matched.
                if (MixedStringUtils.equals("11", parcelCode)) {

                    // The numeric test reads parcelCode, not the invoice; digits in the invoice
                    // are enforced by the parse inside invoiceProcess.
                    if (!StringUtil.isNumeric(parcelCode)) {
                        return false;
                    }

                    return invoiceProcess(invoiceNumber, invoiceNumber.length());

                } else if (MixedStringUtils.equals("54", parcelCode)) {
                    if (invoiceNumber.length() != invoiceLength) {
                        return false;
                    }

                    if (!StringUtil.isNumeric(parcelCode)) {
                        return false;
                    }

                    // Code "54" needs no check digit, only a length of 10 to 15 characters.
                    return invoiceNumber.length() >= 10 && invoiceNumber.length() <= 15;

                } else if (MixedStringUtils.equals("58", parcelCode)) {

                    if (invoiceNumber.length() != invoiceLength) {
                        return false;
                    }

                    if (!StringUtil.isNumeric(parcelCode)) {
                        return false;
                    }

                    // Code "58": exactly 12 digits and the mod-7 check written out in place, the
                    // same test invoiceProcess applies at length 12.
                    if (invoiceNumber.length() != 12 || Double.parseDouble(invoiceNumber.substring(0, invoiceLength - 1)) % 7.0d != ((double) Integer.parseInt(invoiceNumber.substring(invoiceLength - 1, invoiceLength)))) {
                        return false;
                    }

                    return true;
                } else if (MixedStringUtils.equals("61", parcelCode)) {

                    if (invoiceNumber.length() == 10) {
                        return true;
                    }

                    if (invoiceNumber.length() != invoiceLength) {
                        return false;
                    }

                    // Code "61" skips the first two digits when forming the dividend. Example: for
                    // "991234567891", 123456789 leaves remainder 1, equal to the last digit,
                    // whatever the first two digits are.
                    if (Double.parseDouble(invoiceNumber.substring(2, invoiceLength - 1)) % 7.0d == ((double) Integer.parseInt(invoiceNumber.substring(invoiceLength - 1, invoiceLength)))) {
                        return true;
                    }

                    return false;
                } else if (MixedStringUtils.equals("67", parcelCode)) {
                    if (invoiceNumber.length() != invoiceLength) {
                        return false;
                    }

                    if (invoiceNumber.length() != 12) {
                        return false;
                    }

                    return invoiceProcess(invoiceNumber, 12);

                } else if (MixedStringUtils.equals("88", parcelCode)) {
                    if (invoiceNumber.length() != invoiceLength) {
                        return false;
                    } else if (invoiceNumber.length() != 12) {
                        return false;
                    }
                    return invoiceProcess(invoiceNumber, 12);
                }
                return true;
            } else {

                // With 10 digits, "04" rejects three fixed four-digit prefixes and accepts the
                // rest, while "03" uses the plain mod-7 check.
                if (invoiceNumber.length() == 10) {
                    if (MixedStringUtils.equals("04", parcelCode)) {
                        return (invoiceNumber.startsWith("2015") || invoiceNumber.startsWith("2016") || invoiceNumber.startsWith("2017")) ? false : true;
                    }

                    if (MixedStringUtils.equals("03", parcelCode)) {
                        return invoiceProcess(invoiceNumber, 10);
                    }

                }

                if (invoiceNumber.length() != invoiceLength) {

                    return false;
                }

                if (!StringUtil.isNumeric(parcelCode)) {

                    return false;
                }

                // Longer "03" and "04" numbers use the same check as code "61", skipping the first
                // two digits.
                if (Double.parseDouble(invoiceNumber.substring(2, invoiceLength - 1)) % 7.0d == ((double) Integer.parseInt(invoiceNumber.substring(invoiceLength - 1)))) {
                    return true;
                }
                return false;
            }
        } catch (Exception ex) {

            // Every exception, including NumberFormatException from the digit parsing and
            // substring errors on short numbers, counts as invalid.
            return false;
        }
    }

    /**
     * Shape check: a leading zero rejects the number for every code but "10", which is accepted at
     * once without a length test; any other number must have exactly the given length.
     */
    public boolean isValidNumber(String number, String parcelCode, int length) {
        if (number.startsWith("0")) {
            if (MixedStringUtils.equals("10", parcelCode)) {
                return true;
            }
            return false;
        }
        return number.length() == length;
    }

    /**
     * Long-based mod-7 test of number against the digit in call, used by check_last; non-numeric
     * input or a value outside the long range throws NumberFormatException.
     */
    public boolean check(String number, String call) {
        if (Long.parseLong(number) % 7 == Long.parseLong(call)) {
            return true;
        } else
            return false;
    }
}
