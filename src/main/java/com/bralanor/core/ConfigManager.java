/*
 * Holds one process-wide settings object, created once at class load; CONFIG and getConfig() hand
 * out the same instance, so a change made by any caller is seen by every other caller.
 */
package com.bralanor.core;

public class ConfigManager {

    public final static VRShowGlobalConfig CONFIG = new VRShowGlobalConfig();

    public static VRShowGlobalConfig getConfig(){
        return CONFIG;
    }

    public static final class VRShowGlobalConfig{
        /**
         * Off unless set; the field is public, so writes may skip the setter.
         */
        public boolean mEnableForegroundOfflineModel = false;

        public boolean isEnableForegroundOfflineModel() {
            return mEnableForegroundOfflineModel;
        }

        /**
         * 设置是否启用前台离线模式
         * @param mEnableForegroundOfflineModel true 启用前台离线模式
         */
        public void setEnableForegroundOfflineModel(boolean mEnableForegroundOfflineModel) {
            this.mEnableForegroundOfflineModel = mEnableForegroundOfflineModel;
        }
    }
}
