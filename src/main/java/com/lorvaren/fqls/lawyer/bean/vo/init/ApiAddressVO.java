/*
 * One entry of the API address config: a title, a path and a description, plus two further
 * strings, param_class and result_class. Every getter returns an empty string for a missing value.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;

/**
 * 接口地址配置
 */
public class ApiAddressVO implements Serializable {

    private static final long serialVersionUID = 5176532121402280780L;

    private String title;
    private String path;
    private String descript;
    private String param_class;
    private String result_class;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getDescript() {
        return descript == null ? "" : descript;
    }

    public String getParam_class() {
        return param_class == null ? "" : param_class;
    }

    public String getResult_class() {
        return result_class == null ? "" : result_class;
    }
}
