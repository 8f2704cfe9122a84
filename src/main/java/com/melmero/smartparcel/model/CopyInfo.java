package com.melmero.smartparcel.model;

/**
 * A database file name and the name its backup copy takes (CommonFunction.backupLocalDBFile).
 */
public class CopyInfo {
    private final String source;
    private final String dest;

    public CopyInfo(String source, String dest) {
        this.source = source;
        this.dest = dest;
    }

    public String getSource() {
        return source;
    }

    public String getDest() {
        return dest;
    }
}
