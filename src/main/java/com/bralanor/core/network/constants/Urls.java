/*
 * Holds the root address of the open API as one constant.
 */
package com.bralanor.core.network.constants;

public interface Urls {

    String OPEN_BASE_URL = "https://open.vrsdk.example/";

}
