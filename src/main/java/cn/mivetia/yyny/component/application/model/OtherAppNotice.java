/*
 * Wraps an extras bundle and reads string values from it by key.
 */
package cn.mivetia.yyny.component.application.model;

import android.os.Bundle;

public record OtherAppNotice(Bundle extras) {

    public String getData(String key) {
        return extras.getString(key);
    }
}
