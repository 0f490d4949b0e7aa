/*
 * Represents one node of the province, city and district tree: a province keeps its cities in
 * cityList, and a municipality keeps its districts in regionList, each entry being another AreaVO.
 * Identity goes by code alone, through equals and hashCode.
 */
package com.lorvaren.fqls.lawyer.bean.vo.area;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区；cityList 城市, regionList 直辖市的区
 */
public class AreaVO implements Serializable {

    private static final long serialVersionUID = 2046492817027440339L;

    /**
     * Server id with no setter; equality ignores it, so two areas with the same code but different
     * ids count as one.
     */
    private int id;
    private String code;
    private String name;
    private String letter;//首字母
    private String pre_code;//上级编码
    private List<AreaVO> cityList;
    private List<AreaVO> regionList;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter == null ? "" : letter;
    }

    public String getPre_code() {
        return pre_code == null ? "" : pre_code;
    }

    public List<AreaVO> getCityList() {
        return cityList;
    }

    public void setCityList(List<AreaVO> cityList) {
        this.cityList = cityList;
    }

    public List<AreaVO> getRegionList() {
        return regionList;
    }

    /**
     * An area is the same area by its code: the settings are parsed anew on every read, and
     * AddressSetActivity finds the chosen cities in the province's city list with contains/remove.
     */
    @Override
    public boolean equals(Object o) {
        // A null code reads as an empty string through getCode, so two areas that both lack a code
        // are equal and hash alike.
        return o instanceof AreaVO && getCode().equals(((AreaVO) o).getCode());
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same code string gives the same hash, so equal areas land in the
        // same HashSet or HashMap bucket.
        return getCode().hashCode();
    }
}
