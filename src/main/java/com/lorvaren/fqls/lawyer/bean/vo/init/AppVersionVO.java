/*
 * Describes an app version; version is text, so compare it as a version string rather than a
 * number. popup and force are ints that read 0 when absent, which by the class comment means no
 * dialog and no forced update.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;

/**
 * 版本信息；popup 0 不弹框；force 非 0 强制更新
 */
public class AppVersionVO implements Serializable {

    private static final long serialVersionUID = -2030337457742522191L;

    private String version;
    private int popup;
    private int force;
    private String filepath;
    private String describe;

    public String getVersion() {
        return version == null ? "" : version;
    }

    public int getPopup() {
        return popup;
    }

    public int getForce() {
        return force;
    }

    public String getFilepath() {
        return filepath == null ? "" : filepath;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }
}
