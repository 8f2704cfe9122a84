package com.melmero.smartparcel.halibut;

public class DiskUsageInfo {
    String type;
    long read;
    long write;
    long diffRead;
    long diffWrite;

    public DiskUsageInfo(String type, long read, long write, long diffRead, long diffWrite) {
        this.type = type;
        this.read = read;
        this.write = write;
        this.diffRead = diffRead;
        this.diffWrite = diffWrite;
    }

    public long getDiffRead() {
        return diffRead;
    }

    public long getDiffWrite() {
        return diffWrite;
    }

    public long getRead() {
        return read;
    }

    public String getType() {
        return type;
    }

    public long getWrite() {
        return write;
    }

    public void setDiffRead(long diffRead) {
        this.diffRead = diffRead;
    }

    public void setDiffWrite(long diffWrite) {
        this.diffWrite = diffWrite;
    }

    public void setRead(long read) {
        this.read = read;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWrite(long write) {
        this.write = write;
    }

    @Override
    public String toString() {
        return "DiskUsageInfo{" +
                "type='" + type + '\'' +
                ", read=" + read +
                ", write=" + write +
                ", diffRead=" + diffRead +
                ", diffWrite=" + diffWrite +
                '}';
    }
}
