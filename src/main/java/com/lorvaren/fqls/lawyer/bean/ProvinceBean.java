/*
 * Holds one province row for the city picker: its name, the city names under it, and a flag the
 * picker toggles to show or hide them.
 */
package com.lorvaren.fqls.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One province of the city picker with its city names; isopen tells whether it is expanded.
 */
public class ProvinceBean implements Serializable {

    private static final long serialVersionUID = -1489512604578260843L;

    private String provinceName;
    private List<String> cityNames;
    private boolean isopen;

    /**
     * Returns an empty string, never null, so views can bind the name without a null check.
     */
    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns the stored list itself, not a copy; it stays null until setCityNames is called.
     */
    public List<String> getCityNames() {
        return cityNames;
    }

    public void setCityNames(List<String> cityNames) {
        this.cityNames = cityNames;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }
}
