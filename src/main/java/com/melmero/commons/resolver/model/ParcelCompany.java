/*
 * Describes one parcel carrier, built from a raw property map whose keys, such as strCode, nVerity
 * and strVerifylist, are read by the map constructor. That constructor also derives subNames from
 * a comma list, lengths from a comma list of integers, and a ruleMap of lookup Rules chosen by the
 * isXML and isPolling flags. getMajorRule and getMaxLength read those derived collections, so
 * their answers depend on insertion order. Only code and name carry @Expose, so an expose-only
 * Gson writes just those two when this object is nested in MiningCompany.
 */
package com.melmero.commons.resolver.model;

import com.google.gson.annotations.Expose;
import com.melmero.commons.resolver.utils.MixedStringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ParcelCompany {

  /**
   * Never filled by either constructor; only setRegex assigns it.
   */
  private String regex;
  @Expose
  private String                code;
  @Expose
  private String                name;
  private String                tel;
  private String                homepageUrl;
  private String                webTrackingUrl;
  /**
   * Read straight from nVerity; getMaxLength returns it only when lengths is empty.
   */
  private Integer               maxLength;
  private List<String>          subNames      = new ArrayList<>();
  private Boolean               trendsAve;
  private Boolean               darkTheme;
  private Boolean               tracking;
  private List<Integer>         lengths       = new ArrayList<>();
  /**
   * Insertion order matters: getMajorRule returns the first entry, and putting an existing kind
   * again keeps its old position.
   */
  private Map<Rule.RuleKind, Rule> ruleMap       = new LinkedHashMap<>();
  private Boolean   useSmsParsing;
  private Boolean   isNumber;
  private String    logoFile;
  private String    backGroundColor;
  private Boolean   use;
  private String    logoImgUrl;
  private Boolean   international;

  /**
   * Starts at -1 and stays there after either constructor; only setSortId changes it.
   */
  private int sortId = -1;

  @SuppressWarnings("unused")
  public ParcelCompany() {
  }

  /**
   * Returns the rule put first: the XML rule for XML carriers, the WEB rule for polling ones, and
   * null when neither flag was set and the map is empty.
   */
  public Rule getMajorRule() {
    if (ruleMap.entrySet().size() > 0) {
      Map.Entry<Rule.RuleKind, Rule> first = ruleMap.entrySet().iterator().next();
      return first.getValue();
    } else return null;
  }

  /**
   * Returns the last entry by position, not the largest by value, so strVerifylist "10,12,11"
   * gives 11. With no entries it falls back to maxLength, which may be null.
   */
  public Integer getMaxLength() {
    if (lengths.size() > 0)
      return (lengths.get(lengths.size() - 1));

    return (maxLength);
  }

  @SuppressWarnings({"static-access", "unchecked"})
  public ParcelCompany(final Map<String, Object> map) {
    code = (String) map.get("strCode");
    name = (String) map.get("strName");
    tel = (String) map.get("strTel");
    homepageUrl = (String) map.get("strHomepage");
    webTrackingUrl = (String) map.get("strUrl");
    maxLength = (Integer) map.get("nVerity");
    trendsAve = (Boolean) map.get("isTransAve");
    darkTheme = (Boolean) map.get("isDarkTheme");

    final String rawSubNames = (String) map.get("strSubName");
    // strSubName is required, because a missing value makes split throw NullPointerException.
    // String.split returns at least one piece, so an empty value adds one entry, while trailing
    // empty pieces are dropped.
    final String[] subNamesSplit = rawSubNames.split(",");

    if (subNamesSplit.length > 0)
      for (final String subName : subNamesSplit)
        subNames.add(MixedStringUtils.deleteWhitespace(subName));

    final String strVerifyList = (String) map.get("strVerifylist");
    // A missing strVerifylist leaves lengths empty, so getMaxLength falls back to nVerity.
    final String[] strVerifyListSplit = strVerifyList == null ? new String[0] : strVerifyList.split(",");

    if (strVerifyListSplit.length > 0) {
      // Every non-empty piece must be a number once whitespace is removed, or NumberFormatException
      // aborts construction. Order is kept, which getMaxLength depends on.
      for (final String strRegex: strVerifyListSplit) {
        final String piece = MixedStringUtils.deleteWhitespace(strRegex);
        // Pieces that come out empty, such as the gap in "10,,12", are skipped instead of parsed.
        if (!piece.isEmpty())
          lengths.add(Integer.parseInt(piece));
      }
    }

    final Boolean isPolling = (Boolean) map.get("isPolling");
    final Boolean isXml = (Boolean) map.get("isXML");
    final Boolean isLastXML = (Boolean) map.get("isLastXML");

    // XML takes precedence over polling. The XML rule is put before the XML_ONLY_LAST rule so that
    // getMajorRule returns it, and isPolling is unboxed only when isXML is false, so XML carriers
    // may omit it.
    if (isXml) {
      final String strTrackingUrl = (String) map.get("strTrackingUrl");
      final String strLastXMLUrl = (String) map.get("strLastXMLUrl");
      final Rule ruleXml = new Rule(strTrackingUrl, Rule.RuleKind.XML);
      final Rule ruleXmlLid = new Rule(strLastXMLUrl, Rule.RuleKind.XML_ONLY_LAST);
      ruleMap.put(ruleXml.getKind(), ruleXml);
      ruleMap.put(ruleXmlLid.getKind(), ruleXmlLid);
    } else if (isPolling) {
      final String strTrackingUrl = (String) map.get("strTrackingUrl");
      final String strTrackingInfo = (String) map.get("strTrackingInfo");
      final String strTrackingDetail = (String) map.get("strTrackingDetail");
      final Rule.MethodKind method = (Rule.MethodKind) map.get("method");
      final Rule rule = new Rule(strTrackingUrl, strTrackingInfo, strTrackingDetail, method);
      ruleMap.put(Rule.RuleKind.WEB, rule);
    }

    // Stored as a Boolean, but isNumber() returns a primitive, so a missing isNumber key makes
    // that getter throw NullPointerException.
    isNumber = (Boolean) map.get("isNumber");
    logoFile = (String)map.get("logoFile");
    backGroundColor = (String)map.get("backGroundColor");
    use = (Boolean) map.get("use");
    logoImgUrl = (String)map.get("logoImgUrl");
    international = (Boolean) map.get("international");
  }

  public String getBackGroundColor() {
    return (backGroundColor);
  }

  public String getCode() {
    return (code);
  }

  public Boolean getDarkTheme() {
    return (darkTheme);
  }

  public String getHomepageUrl() {
    return (homepageUrl);
  }

  public Boolean getInternational() {
    return (international);
  }

  /**
   * Returns the live list, so changes made through it also change what getMaxLength returns.
   */
  public List<Integer> getLengths() {
    return (lengths);
  }

  public String getLogoFile() {
    return (logoFile);
  }

  public String getLogoImgUrl() {
    return (logoImgUrl);
  }

  public String getName() {
    return (name);
  }

  public String getRegex() {
    return (regex);
  }

  public Map<Rule.RuleKind, Rule> getRuleMap() {
    return (ruleMap);
  }

  public int getSortId() {
    return (sortId);
  }

  public List<String> getSubNames() {
    return (subNames);
  }

  public String getTel() {
    return (tel);
  }

  public Boolean getTracking() {
    return (tracking);
  }

  public Boolean getTrendsAve() {
    return (trendsAve);
  }

  public Boolean getUse() {
    return (use);
  }

  public Boolean getUseSmsParsing() {
    return (useSmsParsing);
  }

  public String getWebTrackingUrl() {
    return (webTrackingUrl);
  }

  public boolean isNumber() {
    return (isNumber);
  }

  public void setBackGroundColor(String backGroundColor) {
    this.backGroundColor = backGroundColor;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDarkTheme(Boolean darkTheme) {
    this.darkTheme = darkTheme;
  }

  public void setHomepageUrl(String homepageUrl) {
    this.homepageUrl = homepageUrl;
  }

  public void setInternational(Boolean international) {
    this.international = international;
  }

  public void setLengths(List<Integer> lengths) {
    this.lengths = lengths;
  }

  public void setLogoFile(String logoFile) {
    this.logoFile = logoFile;
  }

  public void setLogoImgUrl(String logoImgUrl) {
    this.logoImgUrl = logoImgUrl;
  }

  public void setMaxLength(Integer maxLength) {
    this.maxLength = maxLength;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumber(boolean number) {
    isNumber = number;
  }

  public void setRegex(String regex) {
    this.regex = regex;
  }

  /**
   * The replacement map's iteration order decides what getMajorRule returns.
   */
  public void setRuleMap(Map<Rule.RuleKind, Rule> ruleMap) {
    this.ruleMap = ruleMap;
  }

  public void setSortId(int sortId) {
    this.sortId = sortId;
  }

  public void setSubNames(List<String> subNames) {
    this.subNames = subNames;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }

  public void setTracking(Boolean tracking) {
    this.tracking = tracking;
  }

  public void setTrendsAve(Boolean trendsAve) {
    this.trendsAve = trendsAve;
  }

  public void setUse(Boolean use) {
    this.use = use;
  }

  public void setUseSmsParsing(Boolean useSmsParsing) {
    this.useSmsParsing = useSmsParsing;
  }

  public void setWebTrackingUrl(String webTrackingUrl) {
    this.webTrackingUrl = webTrackingUrl;
  }

  @Override
  public String toString() {
    return "ParcelCompany{" +
      "code='" + code + '\'' +
      ", name='" + name + '\'' +
      ", tel='" + tel + '\'' +
      ", homepageUrl='" + homepageUrl + '\'' +
      ", webTrackingUrl='" + webTrackingUrl + '\'' +
      ", maxLength=" + maxLength +
      ", subNames=" + subNames +
      ", trendsAve=" + trendsAve +
      ", darkTheme=" + darkTheme +
      ", tracking=" + tracking +
      ", lengths=" + lengths +
      ", regex='" + regex + '\'' +
      ", ruleMap=" + ruleMap +
      ", isNumber=" + isNumber +
      ", logoFile='" + logoFile + '\'' +
      ", backGroundColor='" + backGroundColor + '\'' +
      ", use=" + use +
      ", international=" + international +
      ", logoImgUrl='" + logoImgUrl + '\'' +
      '}';
  }
}
