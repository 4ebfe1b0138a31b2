// Stand-in for the gzuliyujiang AndroidPicker 4.x wheel pickers, not served by Maven Central:
// a region with its code and name; a wheel shows its name.
package com.github.gzuliyujiang.wheelpicker.entity;

public abstract class AddressEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
