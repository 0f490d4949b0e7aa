/*
 * Serializable carrier for compressed content, with the original content length and the number of
 * compression passes. It has no logic: unset ints read as 0 and an unset zipData as null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

import java.io.Serializable;

public class ZipResult implements Serializable{

    private static final long serialVersionUID = 8973552151861029263L;


    /**
     *  原始数据内容长度
     */
    private int length;

    /**
     * 压缩后内容
     */
    private String zipData;

    /**
     * 压缩次数
     */
    private int compressionNum;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getZipData() {
        return zipData;
    }

    public void setZipData(String zipData) {
        this.zipData = zipData;
    }

    public int getCompressionNum() {
        return compressionNum;
    }

    public void setCompressionNum(int compressionNum) {
        this.compressionNum = compressionNum;
    }
}
