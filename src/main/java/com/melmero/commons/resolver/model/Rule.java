/*
 * Describes how to look up tracking for a carrier: a URL, a RuleKind and, for WEB rules, a Query
 * and a GET or POST MethodKind. ParcelCompany creates these and keys its ruleMap by kind.
 */
package com.melmero.commons.resolver.model;

@SuppressWarnings("unused")
public class Rule {

  public enum MethodKind {GET, POST}

  public enum RuleKind {
    WEB(1), AUCTION(2), XML(3), XML_ONLY_LAST(4);

    private int value;

    /**
     * Scans the constants in order by numeric value: parse(3) gives XML, and an id with no match,
     * such as 5, gives null.
     */
    public static RuleKind parse(int id){
      RuleKind status = null; // Default
      for (final RuleKind item : RuleKind.values()) { if (item.getValue() == id) { status = item;  break; } }
      return status;
    }
    RuleKind(final int value) { this.value = value; }
    public int getValue() { return value; }
  }

  private String encoding;
  private String url;
  private Query query;
  private RuleKind kind;
  private MethodKind method;

  @SuppressWarnings("unused")
  public Rule() {}

  /**
   * Leaves query and method null; ParcelCompany uses this constructor for the two XML kinds.
   */
  public Rule(String url, RuleKind kind) {
    this.url = url;
    this.kind = kind;
  }

  /**
   * Always sets kind to WEB, and any error from Query parsing the JSON strings propagates out of
   * this constructor.
   */
  public Rule(String url, String infoString, String queryString, MethodKind method) {
    this.url = url;
    this.query = new Query(infoString, queryString);
    this.kind = RuleKind.WEB;
    this.method = method;
  }

  public String getEncoding() {
    return (encoding);
  }

  public RuleKind getKind() {
    return (kind);
  }

  public MethodKind getMethod() {
    return (method);
  }

  public Query getQuery() {
    return (query);
  }

  public String getUrl() {
    return (url);
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public void setKind(RuleKind kind) {
    this.kind = kind;
  }

  public void setMethod(MethodKind method) {
    this.method = method;
  }

  public void setQuery(Query query) {
    this.query = query;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return "Rule{" +
      "url='" + url + '\'' +
      ", kind=" + kind +
      ", encoding='" + encoding + '\'' +
      ", query=" + query +
      ", method=" + method +
      '}';
  }
}
